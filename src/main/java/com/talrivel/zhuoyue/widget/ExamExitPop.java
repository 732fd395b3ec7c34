/*
 * Popup asking whether to leave an exam in progress; unlike the other ConfirmPop dialogs in this
 * package it maps both choices to the listener, yes to onExamExitClick and no to
 * onExamExitContinueClick.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.zhuoyue.R;

/**
 * 考试中途退出提示框
 */
public class ExamExitPop extends ConfirmPop {

    private OnExamExitClickListener onExamExitClickListener;

    public ExamExitPop(Context context) {
        super(context, false, R.id.exam_exit_yes, R.id.exam_exit_no);
    }

    public void setOnExamExitClickListener(OnExamExitClickListener onExamExitClickListener) {
        this.onExamExitClickListener = onExamExitClickListener;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_exam_exit);
    }

    /**
     * Both callbacks are skipped when no listener is registered, so the caller must set one to
     * learn which choice was made.
     */
    @Override
    protected void onYes() {
        if (onExamExitClickListener != null) {
            onExamExitClickListener.onExamExitClick();
        }
    }

    @Override
    protected void onNo() {
        if (onExamExitClickListener != null) {
            onExamExitClickListener.onExamExitContinueClick();
        }
    }

    public interface OnExamExitClickListener {
        /**
         * 退出考试(保存记录)
         */
        void onExamExitClick();

        /**
         * 继续答题
         */
        void onExamExitContinueClick();
    }
}
