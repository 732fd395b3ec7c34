/*
 * Declares a Presenter for a user page covering user info, coupons and an agent check. The View is
 * typed on PublicEntity and has callbacks for the other results.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.BaseBean;
import com.talrivel.zhuoyue.entity.CouponActivityEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;

import java.util.List;

public interface MeFragmentContract {
    interface Presenter {

        void getUserInfo();

        void getCouponList(String userId);

        /**
         * takeCouponSuccess on the View also takes a shareCoupon flag.
         */
        void takeCourseCoupon(String couponId, String mobile, boolean shareCoupon);

        void checkAgentUser();

    }

    interface View extends BaseViewI<PublicEntity> {

        void showCouponData(List<CouponActivityEntity.EntityBean> list);

        void showCheckAgentSuccess(BaseBean<Integer> result);

        void takeCouponSuccess(boolean shareCoupon);
    }
}
