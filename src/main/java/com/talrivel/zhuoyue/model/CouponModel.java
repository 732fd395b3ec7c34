/*
 * Fetches coupon shop data and a coupon list filtered by status, each as an Observable that
 * subscribes on the IO scheduler and is observed on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.CouponEntity;
import com.talrivel.zhuoyue.entity.CouponShopDataEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CouponModel {
    public Observable<CouponShopDataEntity> getCouponShopData(String userId, String siteId, String token, String sign) {
        return RetrofitUtil.getDemoApi().getCouponShopData(userId, siteId, token, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This method's name differs from the API call it makes, getCouponList; status is forwarded
     * unchanged as a String.
     */
    public Observable<CouponEntity> getCouponDatas(String userId, String siteId, String token, String sign, String status) {
        return RetrofitUtil.getDemoApi().getCouponList(userId, siteId, token, sign, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
