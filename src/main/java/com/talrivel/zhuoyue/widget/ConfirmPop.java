/*
 * Base for two-button confirm popups. Subclasses supply the layout, onYes and optionally onNo, and
 * pass in the two button ids. A click on either button dismisses the popup first, then runs onYes
 * for the yes id or onNo for any other id.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.talrivel.zhuoyue.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 确认框:布局的卡片 (group_pop_card_view) 缩放弹出,确定与取消都关闭弹框,再回调 onYes 或 onNo
 */
public abstract class ConfirmPop extends BasePopupWindow implements View.OnClickListener {

    private final int yesId;

    protected ConfirmPop(Context context, boolean dismissWhenTouchOutside, int yesId, int noId) {
        super(context);
        this.yesId = yesId;
        setBackPressEnable(true);
        setDismissWhenTouchOuside(dismissWhenTouchOutside);
        findViewById(yesId).setOnClickListener(this);
        findViewById(noId).setOnClickListener(this);
    }

    protected abstract void onYes();

    protected void onNo() {
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    /**
     * The scale animation runs on this card view, so every subclass layout must contain
     * group_pop_card_view.
     */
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
        if (v.getId() == yesId) {
            onYes();
        } else {
            onNo();
        }
    }
}
