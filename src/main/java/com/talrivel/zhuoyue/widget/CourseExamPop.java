/*
 * Prompt with caller-supplied text. Yes dismisses the popup and notifies the exit listener if one
 * is set, and no only dismisses. Outside touches do not close it, because the constructor passes
 * false to ConfirmPop.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;

/**
 * 课程练习未达到设定得分率提示框
 */
public class CourseExamPop extends ConfirmPop {

    private OnExamExitClickListener onExamExitClickListener;

    public CourseExamPop(Context context) {
        super(context, false, R.id.course_exam_yes, R.id.course_exam_no);
    }

    /**
     * Replaces the text of the layout's course_exam_info view on each call.
     */
    public void setInfo(String info) {
        ((TextView) findViewById(R.id.course_exam_info)).setText(info);
    }

    public void setOnExamExitClickListener(OnExamExitClickListener onExamExitClickListener) {
        this.onExamExitClickListener = onExamExitClickListener;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_course_exam);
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
