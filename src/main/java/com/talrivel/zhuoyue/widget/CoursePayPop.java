package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 课程未购买(或已过期)提示购买弹框
 */
public class CoursePayPop extends BasePopupWindow implements View.OnClickListener {

    private OnPayClickListener onPayClickListener;

    public CoursePayPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        findViewById(R.id.course_pay_cancel).setOnClickListener(this);
        findViewById(R.id.course_pay_yes).setOnClickListener(this);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.course_pay_title)).setText(title);
    }

    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_course_pay);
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
        if (v.getId() == R.id.course_pay_yes && onPayClickListener != null) {
            onPayClickListener.onPayClick();
        }
        dismiss();
    }

    public interface OnPayClickListener {
        /**
         * 去购买
         */
        void onPayClick();
    }
}
