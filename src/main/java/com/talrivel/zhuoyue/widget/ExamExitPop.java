package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.talrivel.zhuoyue.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 考试中途退出提示框
 */
public class ExamExitPop extends BasePopupWindow implements View.OnClickListener {

    private OnExamExitClickListener onExamExitClickListener;

    public ExamExitPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(false);
        findViewById(R.id.exam_exit_yes).setOnClickListener(this);
        findViewById(R.id.exam_exit_no).setOnClickListener(this);
    }

    public void setOnExamExitClickListener(OnExamExitClickListener onExamExitClickListener) {
        this.onExamExitClickListener = onExamExitClickListener;
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_exam_exit);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.group_pop_card_view);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (onExamExitClickListener == null) {
            return;
        }
        if (v.getId() == R.id.exam_exit_yes) {
            onExamExitClickListener.onExamExitClick();
        } else {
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
