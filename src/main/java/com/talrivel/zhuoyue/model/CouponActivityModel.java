/*
 * Lists the user's coupons and claims a coupon by id; both are returned as Observables that
 * subscribe on the IO scheduler and emit on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.CouponActivityEntity;
import com.talrivel.zhuoyue.entity.CourseCouponEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CouponActivityModel {
    public Observable<CouponActivityEntity> getUsersCouponList(String userId, String siteId, String token, String sign) {
        return RetrofitUtil.getDemoApi().getUsersCouponList(userId, siteId, token, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Makes the same API call with the same arguments as CourseDetailModel.takeCourseCoupon, so
     * both screens get the same CourseCouponEntity response.
     */
    public Observable<CourseCouponEntity> takeCourseCoupon(String userId, String siteId, String token, String sign,String couponId) {
        return RetrofitUtil.getDemoApi().takeCourseCoupon(userId, siteId, token, sign,couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
