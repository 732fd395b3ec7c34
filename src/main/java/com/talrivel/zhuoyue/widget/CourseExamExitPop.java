/*
 * Exit confirmation for a course exercise. Yes dismisses the popup and calls the exit listener if
 * one is set; no only dismisses through ConfirmPop's empty onNo. Outside touches do not close it.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.zhuoyue.R;

/**
 * 课程练习中途退出提示框
 */
public class CourseExamExitPop extends ConfirmPop {

    /**
     * Optional; when it is null, the yes button only closes the popup.
     */
    private OnExamExitClickListener onExamExitClickListener;

    public CourseExamExitPop(Context context) {
        super(context, false, R.id.course_exam_exit_yes, R.id.course_exam_exit_no);
    }

    public void setOnExamExitClickListener(OnExamExitClickListener onExamExitClickListener) {
        this.onExamExitClickListener = onExamExitClickListener;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_course_exam_exit);
    }

    @Override
    protected void onYes() {
        if (onExamExitClickListener != null) {
            onExamExitClickListener.onExamExitClick();
        }
    }

    public interface OnExamExitClickListener {
        void onExamExitClick();
    }
}
