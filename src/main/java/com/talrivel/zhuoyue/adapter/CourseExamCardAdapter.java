/*
 * Draws the answer-card grid for a question bank. Each entry shows its question number in a round
 * badge: the badge is filled blue with white text once the entry is marked finished, and outlined
 * gray with blue text otherwise.
 */
package com.talrivel.zhuoyue.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.exam.entity.ExamCardEntity;

import java.util.List;

/**
 * 题库答题卡
 */

public class CourseExamCardAdapter extends BaseQuickAdapter<ExamCardEntity, BaseViewHolder> {
    public CourseExamCardAdapter(int layoutResId, List<ExamCardEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamCardEntity item) {
        // The badge text is the entry's trueIndex turned into a string.
        helper.setText(R.id.exma_card_option, String.valueOf(item.getTrueIndex()));
        // The finished flag is set elsewhere, for example by the option adapters when a chosen
        // option is drawn.
        if (item.isFinish()) {
            helper.setTextColor(R.id.exma_card_option, Color.parseColor("#ffffff"));
            helper.setBackgroundRes(R.id.exma_card_option, R.drawable.oval_line_blue_select);
        } else {
            helper.setTextColor(R.id.exma_card_option, Color.parseColor("#3e83e5"));
            helper.setBackgroundRes(R.id.exma_card_option, R.drawable.oval_line_option_gray);
        }
    }
}
