/*
 * Shows teachers in a list, in one of two forms chosen by the question-expert flag. Non-experts
 * show only a course count. Experts show student and solved-question counts, an expert tag, a
 * question button and a price, which reads "免费" when the fee is 0.
 */
package com.talrivel.zhuoyue.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.ExperListEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.UriUtils;

import java.util.List;

/**
 * 专家列表Adapter
 */

public class ChooseLessonExperAdapter extends BaseQuickAdapter<ExperListEntity.EntityBean.ListBean, BaseViewHolder> {


    /**
     * Stores the context in the inherited mContext, which convert uses to resolve the green color
     * for free questions.
     */
    public ChooseLessonExperAdapter(int layoutResId, List<ExperListEntity.EntityBean.ListBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperListEntity.EntityBean.ListBean item) {
        helper.setText(R.id.exper_name, item.getTeacherName());
        helper.setText(R.id.exper_teacher_introduction, item.getDepict());
        //问答专家[0否1是] 不是专家
        if (item.getIsQuestion() == 0) {
            // Non-experts hide the question button, the price block and the expert tag, so only
            // the course count is left.
            helper.setText(R.id.exper_student_count, "课程数：" + String.valueOf(item.getCourseNum()));
            helper.setGone(R.id.exper_put_question, false);
            helper.setGone(R.id.price_layout, false);
            helper.setGone(R.id.exper_is_specialist, false);//专家标签
            //是问答专家
        } else {
            // For example, userNum 30 and questionNum 5 produce "学生数：30 解决问题数：5".
            helper.setText(R.id.exper_student_count, "学生数：" + String.valueOf(item.getUserNum()) + " " + "解决问题数：" + String.valueOf(item.getQuestionNum()));
            helper.setGone(R.id.exper_put_question, true);
            helper.setGone(R.id.exper_is_specialist, true);//专家标签
            helper.setGone(R.id.price_layout, true);
            //提问费用为0即免费
            if (item.getQuestionFee() == 0) {
                helper.setGone(R.id.exper_dollar, false);
                helper.setGone(R.id.exper_count, false);
                // setText returns the holder, so the color call chains onto it; the color is
                // looked up through mContext's resources.
                helper.setText(R.id.exper_price, "免费").setTextColor(R.id.exper_price, mContext.getResources().getColor(R.color.col_3ec89f));
            } else {
                helper.setGone(R.id.exper_dollar, true);
                helper.setGone(R.id.exper_count, true);
                // For example, a fee of 20 shows "20" between the currency and count views, which
                // are made visible above.
                helper.setText(R.id.exper_price, String.valueOf(item.getQuestionFee()));
            }
        }
        SimpleDraweeView draweeView = helper.getView(R.id.exper_teacher_avatar);
        draweeView.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getImageMap().getMobileUrlMap().getLarge()));
        // Taps on the question button go to the adapter's child-click listener with this row's
        // position.
        helper.addOnClickListener(R.id.exper_put_question);
    }

}
