/*
 * Asks whether to leave a recharge, reusing the order popup's button ids in its own layout. It
 * opens with a scale animation and closes on back press but not on outside touches. After either
 * button reports code 1 or 2 to the OnRechargeExitClickListener, the popup dismisses itself, so
 * the caller need not close it.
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
 * 充值返回的请求
 */
public class ExitRechargePop extends BasePopupWindow implements View.OnClickListener {

    private OnRechargeExitClickListener onRechargeExitClickListener;
    private View groupView;

    public ExitRechargePop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(false);
        bindEvent();
    }

    private void bindEvent() {
        // Wiring depends on onCreatePopupView having filled groupView before this call; otherwise
        // the buttons are left without a listener.
        if (null != groupView) {
            groupView.findViewById(R.id.order_still_exit).setOnClickListener(this);
            groupView.findViewById(R.id.goon_pay).setOnClickListener(this);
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
                .inflate(R.layout.popup_recharge_exit, null);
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

    public void setOnExamExitClickListener(OnRechargeExitClickListener onRechargeExitClickListener) {
        this.onRechargeExitClickListener = onRechargeExitClickListener;
    }

    @Override
    public void onClick(View v) {
        try {
            Callback.onClick_ENTER(v);
        } catch (Exception e) {}
        switch (v.getId()) {
            case R.id.order_still_exit:
                // The listener runs before dismiss, so it still sees the popup as showing; 1 comes
                // from the still-exit button and 2 from the continue-paying one.
                onRechargeExitClickListener.onRechargeExitClick(1);
                dismiss();
                break;
            case R.id.goon_pay:
                onRechargeExitClickListener.onRechargeExitClick(2);
                dismiss();
                break;
        }
        Callback.onClick_EXIT();
    }


    public interface OnRechargeExitClickListener {
        void onRechargeExitClick(int integer);
    }
}
