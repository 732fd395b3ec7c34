/*
 * One-off explanation popup for past exam papers with no listener: it can be closed with the know
 * button, the back key or a tap outside, and nothing is reported to the caller.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.talrivel.zhuoyue.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 历年真题说明(首次进入时提示)
 */
public class RealMsgPop extends BasePopupWindow {

    public RealMsgPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        findViewById(R.id.real_msg_know).setOnClickListener(v -> dismiss());
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_real_msg);
    }

    @Override
    public View initAnimaView() {
        // The card view receives the default scale animation.
        return findViewById(R.id.group_pop_card_view);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }
}
