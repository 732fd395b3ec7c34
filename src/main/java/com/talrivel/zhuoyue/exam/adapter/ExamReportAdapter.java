/*
 * Draws one numbered circle per question in an exam report, colored by comparing the user's score
 * with the question's full score.
 */
package com.talrivel.zhuoyue.exam.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.exam.entity.ExamReportQuestionEntity;

import java.util.List;

public class ExamReportAdapter extends BaseQuickAdapter<ExamReportQuestionEntity, BaseViewHolder> {
    public ExamReportAdapter(int layoutResId, List<ExamReportQuestionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamReportQuestionEntity item) {
        TextView tv = helper.getView(R.id.exma_report_option);
        // The label is the 1-based adapter position, not a field of the question.
        tv.setText(String.valueOf(helper.getAdapterPosition() + 1));
        // Equality is tested first, so a question worth 0 that scored 0 is green rather than red.
        // A question with a full score of 5 and a user score of 2 gets the half-circle background.
        if (item.getScore() == item.getUserScore()) {//回答正确
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.oval_line_green_select));
        } else {
            if (item.getUserScore() == 0) {//回答错误
                tv.setBackground(mContext.getResources().getDrawable(R.drawable.oval_line_red_select));
            } else {
                if (item.getUserScore() > 0 && item.getUserScore() < item.getScore()) {
                    tv.setBackgroundResource(R.drawable.semicircle);
                }
            }
        }
    }
}
