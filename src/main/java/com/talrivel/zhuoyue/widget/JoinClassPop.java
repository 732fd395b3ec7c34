/*
 * Popup telling the user that joining a class first needs its linked course, either enrolled in
 * for free or bought, with the message and yes label chosen once from isFree. Both buttons go
 * through the shared onClick, which always closes the popup and notifies the listener only for the
 * yes button.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 加入班级需先报名(免费)或购买关联课程的提示框
 */
public class JoinClassPop extends BasePopupWindow implements View.OnClickListener {

    private OnJoinClickListener onJoinClickListener;

    public JoinClassPop(Context context, boolean isFree) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        ((TextView) findViewById(R.id.join_class_info)).setText(isFree ? "加入班级需要先报名关联课程" : "加入班级需要先购买关联课程");
        TextView yes = (TextView) findViewById(R.id.join_class_yes);
        yes.setText(isFree ? "去报名" : "去购买");
        yes.setOnClickListener(this);
        findViewById(R.id.join_class_no).setOnClickListener(this);
    }

    public void setOnJoinClickListener(OnJoinClickListener onJoinClickListener) {
        this.onJoinClickListener = onJoinClickListener;
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_join_class);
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
        // The no button, or yes with no listener set, only closes the popup.
        if (v.getId() == R.id.join_class_yes && onJoinClickListener != null) {
            onJoinClickListener.onJoinClassClick();
        }
    }

    public interface OnJoinClickListener {
        void onJoinClassClick();
    }
}
