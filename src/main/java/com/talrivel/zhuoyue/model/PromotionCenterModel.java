/*
 * Gathers promotion center data by issuing two requests, the main promotion info and the promotion
 * QR code, and merging their replies into one PromotionDataEntity. getPopularizeMainData and
 * extension are plain wrappers over RetrofitUtil.getDemoApi() with IO subscription and main-thread
 * delivery. getPromotionData builds the sign and timestamp for each request from ParameterUtils,
 * whose parameter set is shared and must be reset and refilled before each request's values are
 * read.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.entity.ExtensionEntity;
import com.talrivel.zhuoyue.entity.PromotionDataEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

/**
 * 推广中心
 */
public class PromotionCenterModel {

    /**
     * 获取推广中心信息
     *
     * @param authorizationCode
     * @param sign
     * @param timeStamp
     * @param userId
     * @return
     */
    public Observable<PublicEntity> getPopularizeMainData(String authorizationCode, String sign,
                                                          String timeStamp, String userId) {
        Observable<PublicEntity> popularizeInfo = RetrofitUtil.getDemoApi().popularizeMain
                (authorizationCode, sign, timeStamp, userId);
        return popularizeInfo.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * 获取推广二维码
     *
     * @param authorizationCode
     * @param sign
     * @param timeStamp
     * @param userId
     * @param popularize
     * @return
     */
    public Observable<ExtensionEntity> extension(String authorizationCode, String sign, String
            timeStamp, String userId, String popularize) {
        Observable<ExtensionEntity> extensionEntityObservable = RetrofitUtil.getDemoApi()
                .extension(authorizationCode, sign, timeStamp, userId, popularize);
        return extensionEntityObservable.subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread());
    }

    /**
     * 获取推广中心数据接口
     *
     * @param userId
     */
    public Observable<PromotionDataEntity> getPromotionData(final String userId, final String
            popularize) {

        // The first parameter set holds only userId. Its sign and timestamp are read below, before
        // the next resetParams, so clearing the set for the second request cannot change what the
        // first one sends.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        Observable<PublicEntity> popularizeMainData = getPopularizeMainData(Address
                .AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant
                .TIME_STAMP), userId);

        ParameterUtils.resetParams();
        // The second set carries currentPage, taken from popularize, alongside userId, so it is
        // signed over a different set of fields than the first.
        ParameterUtils.putParams("currentPage", popularize);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map1 = ParameterUtils.getParamsMap();
        // This parse happens before either request is subscribed, so a null or non-numeric
        // popularize throws NumberFormatException here; for example "2" gives 2, which is later
        // stored in the combined entity. The value is final so the anonymous BiFunction can
        // capture it.
        final int currentPage = Integer.parseInt(popularize);
        final Observable<ExtensionEntity> extensionEntityObservable = extension(Address
                .AUTHORIZATION_CODE, ParameterUtils.getSign(map1), map1.get(Constant
                .TIME_STAMP), userId, popularize);
        // zip pairs the first reply of each source, so one PromotionDataEntity is emitted once
        // both requests have answered. An error from either request ends the combined stream with
        // that error.
        return Observable.zip(popularizeMainData, extensionEntityObservable, new BiFunction
                <PublicEntity, ExtensionEntity, PromotionDataEntity>() {
            @Override
            public PromotionDataEntity apply(PublicEntity entity, ExtensionEntity
                    extensionEntity) throws Exception {
                return new PromotionDataEntity(entity, extensionEntity, currentPage);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

}
