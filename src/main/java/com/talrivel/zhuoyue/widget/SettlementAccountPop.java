/*
 * Notice that a settlement request has been submitted; back press and outside taps are off, so the
 * know button is the only way to close it, and it dismisses before calling the optional listener.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.talrivel.zhuoyue.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 结算申请已提交提示框
 */
public class SettlementAccountPop extends BasePopupWindow {

    private OnKnowClickListener onKnowClickListener;

    public SettlementAccountPop(Context context) {
        super(context);
        setBackPressEnable(false);
        setDismissWhenTouchOuside(false);
        findViewById(R.id.settlement_account_know).setOnClickListener(v -> {
            dismiss();
            if (onKnowClickListener != null) {
                onKnowClickListener.onKnowClick();
            }
        });
    }

    /**
     * Registers the listener for the know button; it may be set before or after show, since the
     * field is read at click time.
     */
    public void setOnOnKnowClickListener(OnKnowClickListener onKnowClickListener) {
        this.onKnowClickListener = onKnowClickListener;
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_settlement_account);
    }

    @Override
    public View initAnimaView() {
        // Target of the default scale animation.
        return findViewById(R.id.group_pop_card_view);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    public interface OnKnowClickListener {
        void onKnowClick();
    }
}
