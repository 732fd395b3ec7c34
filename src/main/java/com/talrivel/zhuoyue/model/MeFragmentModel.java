/*
 * Gathers four per-user requests: profile data, an agent check, the user's coupon list and
 * claiming one coupon. Each forwards its arguments to RetrofitUtil.getDemoApi(), runs on the io
 * scheduler and delivers on the Android main thread. The class keeps no state, so the calls can be
 * issued in parallel.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.BaseBean;
import com.talrivel.zhuoyue.entity.CouponActivityEntity;
import com.talrivel.zhuoyue.entity.CourseCouponEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MeFragmentModel {

    /**
     * Maps to the API's getUserInfo and returns the generic PublicEntity rather than a dedicated
     * profile type.
     */
    public Observable<PublicEntity> getPersonalData(String authorizationCode,
                                                    String sign,
                                                    String timeStamp,
                                                    String userId) {
        return RetrofitUtil.getDemoApi()
                .getUserInfo(authorizationCode, sign, timeStamp, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns BaseBean<Integer>, so the answer is a wrapped integer rather than a boolean; the
     * caller decides what each value means.
     */
    public Observable<BaseBean<Integer>> checkAgentUser(String authorizationCode,
                                                         String sign,
                                                         String timeStamp,
                                                         String userId) {
        return RetrofitUtil.getDemoApi()
                .checkAgentUser(authorizationCode, sign, timeStamp, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CouponActivityEntity> getUsersCouponList(String authorizationCode,
                                                      String sign,
                                                      String timeStamp,
                                                      String userId) {
        return RetrofitUtil.getDemoApi()
                .getUsersCouponList(authorizationCode, sign, timeStamp, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The only call here that takes a second id: couponId picks the coupon. Its reply type,
     * CourseCouponEntity, differs from the list's CouponActivityEntity.
     */
    public Observable<CourseCouponEntity> takeCourseCoupon(String authorizationCode,
                                                      String sign,
                                                      String timeStamp,
                                                      String userId,
                                                      String couponId) {
        return RetrofitUtil.getDemoApi()
                .takeCourseCoupon(authorizationCode, sign, timeStamp, userId, couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
