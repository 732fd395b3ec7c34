/*
 * Purchase prompt with a caller-set title. Yes dismisses the popup and calls the pay listener if
 * one is set, and cancel only dismisses. Unlike the exam popups, an outside touch also closes it.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;

/**
 * 课程未购买(或已过期)提示购买弹框
 */
public class CoursePayPop extends ConfirmPop {

    private OnPayClickListener onPayClickListener;

    public CoursePayPop(Context context) {
        // true lets an outside touch dismiss the popup.
        super(context, true, R.id.course_pay_yes, R.id.course_pay_cancel);
    }

    /**
     * Replaces the text of the layout's course_pay_title view on each call.
     */
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.course_pay_title)).setText(title);
    }

    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_course_pay);
    }

    @Override
    protected void onYes() {
        if (onPayClickListener != null) {
            onPayClickListener.onPayClick();
        }
    }

    public interface OnPayClickListener {
        /**
         * 去购买
         */
        void onPayClick();
    }
}
