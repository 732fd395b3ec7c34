/*
 * Pairs a view typed on CouponActivityEntity with a presenter that lists a user's coupons and
 * takes one by coupon id. The take call carries a showResult flag, and the view's success callback
 * carries an isTakeAllCoupon flag.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.CouponActivityEntity;

import java.util.List;

public interface CouponActivityContract {

    interface View extends BaseViewI<CouponActivityEntity> {
        void showCouponData(List<CouponActivityEntity.EntityBean> data);

        void takeCouponSuccess(boolean isTakeAllCoupon);
    }

    interface Presenter {
        void getCouponList(String userId);

        void takeCourseCoupon(String userId, String couponId, boolean showResult);
    }
}
