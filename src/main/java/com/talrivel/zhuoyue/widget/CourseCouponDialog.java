/*
 * Coupon dialog for course details that allows taking only one coupon at a time. It hides the
 * take-all button after the parent has built the view, and it adapts a one-method listener onto
 * the parent's two-method listener.
 */
package com.talrivel.zhuoyue.widget;

import android.os.Bundle;
import android.view.View;

import com.talrivel.zhuoyue.R;

/**
 * 课程详情:可领取的课程优惠券列表 (单张领取,没有一键领取)
 */
public class CourseCouponDialog extends TakeCouponDialog {

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        super.initComponent(view, savedInstanceState);
        view.findViewById(R.id.coupon_dialog_take_all).setVisibility(View.GONE);
    }

    public void setOnTakeCouponListener(OnTakeCouponListener onTakeCouponListener) {
        super.setOnTakeCouponListener(new TakeCouponDialog.OnTakeCouponListener() {
            @Override
            public void onTakeCoupon(String couponId) {
                onTakeCouponListener.onTakeCoupon(couponId);
            }

            @Override
            public void onTakeAllCoupon(String couponIds) {
            }
        });
    }

    public interface OnTakeCouponListener {
        void onTakeCoupon(String couponId);
    }
}
