/*
 * Shows a logout confirmation card that scales in and closes on back press or an outside touch.
 * Its cancel button closes the popup. Its confirm button only notifies the OnExitClickListener,
 * which leaves whether and when to close to the caller, so setOnExitClickListener must be called
 * before the popup is shown.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.pelrovo.agent.android.ruem.callback.Callback;
import com.talrivel.zhuoyue.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 退出登录的弹框
 */
public class ExitLoginPop extends BasePopupWindow implements View.OnClickListener {

    private OnExitClickListener onExitClickListener;
    private View groupView;

    public ExitLoginPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        bindEvent();
    }

    private void bindEvent() {
        // The buttons are wired only if onCreatePopupView has already filled groupView by this
        // point; because the field has no initializer, a value set during the base constructor is
        // kept.
        if (null != groupView) {
            groupView.findViewById(R.id.exit_no).setOnClickListener(this);
            groupView.findViewById(R.id.exit_yes).setOnClickListener(this);
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        groupView = LayoutInflater
                .from(getContext())
                .inflate(R.layout.popup_exit_login, null);
        return groupView;
    }

    @Override
    public View initAnimaView() {
        return groupView.findViewById(R.id.group_pop_card_view);
    }


    @Override
    public View getClickToDismissView() {
        return null;
    }

    public void setOnExitClickListener(OnExitClickListener onExitClickListener) {
        this.onExitClickListener = onExitClickListener;
    }

    @Override
    public void onClick(View v) {
        try {
            // Wrapped in a try so that a failure here does not block the click handling below it.
            Callback.onClick_ENTER(v);
        } catch (Exception e) {}
        switch (v.getId()) {
            case R.id.exit_no:
                dismiss();
                break;
            case R.id.exit_yes:
                onExitClickListener.onExitClick();
                break;
        }
        Callback.onClick_EXIT();
    }

    public interface OnExitClickListener {
        void onExitClick();
    }
}
