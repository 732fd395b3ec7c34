/*
 * Binds each follow-up of a question: the follow-up text and its reply, each with a label chosen
 * by row position. An empty follow-up hides its layout, and an empty reply or the literal text
 * "null" hides the reply layout.
 */
package com.talrivel.zhuoyue.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.QuestionTeacherDetailEntity;

import java.util.List;

/**
 *   问答详情
 */
public class QuestionAskjListAdapter extends BaseQuickAdapter<QuestionTeacherDetailEntity.EntityBean.QaAddListBean, BaseViewHolder> {

    public QuestionAskjListAdapter(int layoutResId, List<QuestionTeacherDetailEntity.EntityBean.QaAddListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionTeacherDetailEntity.EntityBean.QaAddListBean item) {

        // 追问文字
        String ask;
        // 追问内容和追问回复
        String context , answer;
        context = item.getAddContext();
        if ( TextUtils.isEmpty(context) ) {
            helper.setGone(R.id.add_context_layout,false);
        } else {
            helper.setText(R.id.add_context, context);
            // Position 0 gets the first label and every later position gets the second, so a third
            // follow-up would share the second one's label.
            if (helper.getLayoutPosition() == 0) {
                ask = "\u8ffd\u95ee\u4e00";
                helper.setText(R.id.text_question_ask, ask);
            } else {
                ask = "\u8ffd\u95ee\u4e8c";
                helper.setText(R.id.text_question_ask, ask);
            }
        }

        answer = item.getAddAnswer();
        // The "null" check catches a reply that arrives as that literal string rather than as a
        // Java null.
        if ( TextUtils.isEmpty(answer) || "null".equals(answer)) {
            helper.setGone(R.id.add_answer_layout,false);
        } else {
            helper.setText(R.id.add_answer, answer + "");
            if (helper.getLayoutPosition() == 0) {
                ask = "\u8ffd\u95ee\u4e00";
                helper.setText(R.id.text_question_answer, ask);
            } else {
                ask = "\u8ffd\u95ee\u4e8c";
                helper.setText(R.id.text_question_answer, ask);
            }
        }

    }
}
