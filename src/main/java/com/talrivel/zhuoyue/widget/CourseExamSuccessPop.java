/*
 * Pass notice with caller-supplied text. Yes dismisses the popup and notifies the listener if one
 * is set, and no only dismisses through ConfirmPop's empty onNo. Outside touches are ignored
 * because the constructor passes false.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;

/**
 * 课程练习通过提示框
 */
public class CourseExamSuccessPop extends ConfirmPop {

    private OnExamExitClickListener onExamExitClickListener;

    public CourseExamSuccessPop(Context context) {
        super(context, false, R.id.course_exam_success_yes, R.id.course_exam_success_no);
    }

    /**
     * Replaces the text of the layout's course_exam_success_info view on each call.
     */
    public void setInfo(String info) {
        ((TextView) findViewById(R.id.course_exam_success_info)).setText(info);
    }

    public void setOnExamExitClickListener(OnExamExitClickListener onExamExitClickListener) {
        this.onExamExitClickListener = onExamExitClickListener;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_course_exam_success);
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
