/*
 * Prompt that a chapter's practice is being opened; the yes choice calls onExamExitClick on this
 * class's own nested listener interface, which is a separate type that only shares a name with
 * ExamExitPop's.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.zhuoyue.R;

/**
 * 课程章节练习开启提示框
 */
public class OpenExamPop extends ConfirmPop {

    private OnExamExitClickListener onExamExitClickListener;

    public OpenExamPop(Context context) {
        super(context, false, R.id.open_exam_yes, R.id.open_exam_no);
    }

    public void setOnExamExitClickListener(OnExamExitClickListener onExamExitClickListener) {
        this.onExamExitClickListener = onExamExitClickListener;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_open_exam);
    }

    @Override
    protected void onYes() {
        // There is no onNo override, so the no choice reaches no listener.
        if (onExamExitClickListener != null) {
            onExamExitClickListener.onExamExitClick();
        }
    }

    public interface OnExamExitClickListener {
        void onExamExitClick();
    }
}
