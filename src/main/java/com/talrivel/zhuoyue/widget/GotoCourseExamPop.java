/*
 * Prompt shown when the current chapter has practice questions, offering to go to them; only the
 * yes choice notifies the listener, and this class adds nothing for the no choice.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.zhuoyue.R;

/**
 * 当前章节有练习题,提示前去做题
 */
public class GotoCourseExamPop extends ConfirmPop {

    /**
     * Optional; a yes press with no listener set calls nothing.
     */
    private OnGotoCourseExamClickListener listener;

    public GotoCourseExamPop(Context context) {
        super(context, true, R.id.goto_course_exam_yes, R.id.goto_course_exam_no);
    }

    public void setOnGotoCourseExamClickListener(OnGotoCourseExamClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_goto_course_exam);
    }

    @Override
    protected void onYes() {
        if (listener != null) {
            listener.onGotoCourseExamClick();
        }
    }

    public interface OnGotoCourseExamClickListener {
        void onGotoCourseExamClick();
    }
}
