/*
 * Pause dialog shown during an exam. The layout inflated in onCreatePopupView is kept in
 * examPauseView. The constructor fills in the pause time and binds the end and continue buttons,
 * and onClick reports the choice as a boolean before dismissing. setPauseTime later rewrites the
 * same TextView.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 继续考试或者结束考试弹框
 */
public class ExamPausePop extends BasePopupWindow implements View.OnClickListener {

    private View examPauseView;
    private TextView timeTv;
    private OnIsContinueClickListener onIsContinueClickListener;

    public ExamPausePop(Context context, String pauseTime) {
        super(context);
        bindEvent(pauseTime);
    }

    /**
     * Works only after bindEvent has found the TextView; if the layout was not inflated, timeTv is
     * still null.
     */
    public void setPauseTime(String time) {
        this.timeTv.setText(time);
    }

    private void bindEvent(String pauseTime) {
        // Skips binding when the layout has not been inflated yet. That leaves timeTv null and the
        // buttons unhandled.
        if (examPauseView == null) {
            return;
        }
        timeTv = (TextView) examPauseView.findViewById(R.id.pause_time_tv);
        timeTv.setText(pauseTime);
        examPauseView.findViewById(R.id.exam_end_test).setOnClickListener(this);
        examPauseView.findViewById(R.id.exam_goon_test).setOnClickListener(this);
    }


    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        examPauseView = LayoutInflater.from(getContext()).inflate(R.layout.popup_exam_pause, null);
        return examPauseView;
    }

    @Override
    public View initAnimaView() {
        return examPauseView.findViewById(R.id.activation_pop_view);
    }

    @Override
    public View getClickToDismissView() {
        // Null registers no view for tap-to-dismiss, so tapping the card itself does not close it.
        return null;
    }

    public interface OnIsContinueClickListener {
        void onIsContinueClick(boolean goon);
    }

    public void setOnIsContinueClickListener(OnIsContinueClickListener onIsContinueClickListener) {
        this.onIsContinueClickListener = onIsContinueClickListener;
    }

    @Override
    public void onClick(View v) {
        // End sends false and continue sends true. The listener is called without a null check, so
        // it must be set before either button is tapped.
        switch (v.getId()) {
            case R.id.exam_end_test:
                onIsContinueClickListener.onIsContinueClick(false);
                dismiss();
                break;
            case R.id.exam_goon_test:
                onIsContinueClickListener.onIsContinueClick(true);
                dismiss();
                break;
        }
    }
}
