/*
 * Asks whether to leave a course, package or live-stream payment, using a scale-in card that
 * closes on back press but ignores outside touches. Each of its two buttons only reports a code to
 * the OnOrderExitClickListener and never dismisses the popup itself. The listener therefore owns
 * closing it and must be registered before a tap.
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
 * 课程/套餐/直播 支付返回的请求
 */
public class ExitOrderPop extends BasePopupWindow implements View.OnClickListener {

    private OnOrderExitClickListener onOrderExitClickListener;
    private View groupView;

    public ExitOrderPop(Context context) {
        super(context);
        setBackPressEnable(true);
        // Outside touches are turned off, so leaving the payment needs an explicit button choice
        // or the back key.
        setDismissWhenTouchOuside(false);
        bindEvent();
    }

    private void bindEvent() {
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
                .inflate(R.layout.popup_order_exit, null);
        return groupView;
    }

    @Override
    public View initAnimaView() {
        return groupView.findViewById(R.id.group_pop_card_view);
    }


    /**
     * Returning null gives the base class no view for click-to-dismiss, which matches the disabled
     * outside touch.
     */
    @Override
    public View getClickToDismissView() {
        return null;
    }

    public void setOnExamExitClickListener(OnOrderExitClickListener onOrderExitClickListener) {
        this.onOrderExitClickListener = onOrderExitClickListener;
    }

    @Override
    public void onClick(View v) {
        try {
            Callback.onClick_ENTER(v);
        } catch (Exception e) {}
        switch (v.getId()) {
            case R.id.order_still_exit:
                // Code 1 means the user still wants to leave; code 2 below means they keep paying.
                onOrderExitClickListener.onOrderExitClick(1);
                break;
            case R.id.goon_pay:
                onOrderExitClickListener.onOrderExitClick(2);
                break;
        }
        Callback.onClick_EXIT();
    }


    public interface OnOrderExitClickListener {
        void onOrderExitClick(int integer);
    }
}
