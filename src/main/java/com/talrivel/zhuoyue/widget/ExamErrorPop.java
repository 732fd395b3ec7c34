/*
 * Blocking error notice for an exam or playback: back press and outside taps are disabled, so the
 * yes button is the only way out, and it closes the popup before calling the optional listener.
 * setErrorTitle changes the title text and can be used any time after construction.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 考试(播放)异常提示框
 */
public class ExamErrorPop extends BasePopupWindow {

    private OnExamErrorClickListener onExamErrorClickListener;

    public ExamErrorPop(Context context) {
        super(context);
        setBackPressEnable(false);
        setDismissWhenTouchOuside(false);
        findViewById(R.id.exam_error_yes).setOnClickListener(v -> {
            dismiss();
            if (onExamErrorClickListener != null) {
                onExamErrorClickListener.onExamErrorClick();
            }
        });
    }

    /**
     * Writes straight into the already inflated title view.
     */
    public void setErrorTitle(String title) {
        ((TextView) findViewById(R.id.exam_error_title)).setText(title);
    }

    public void setOnExamErrorClickListener(OnExamErrorClickListener onExamErrorClickListener) {
        this.onExamErrorClickListener = onExamErrorClickListener;
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_exam_error);
    }

    @Override
    public View initAnimaView() {
        // The card view is what the default scale animation from initShowAnimation is applied to.
        return findViewById(R.id.group_pop_card_view);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    public interface OnExamErrorClickListener {
        void onExamErrorClick();
    }
}
