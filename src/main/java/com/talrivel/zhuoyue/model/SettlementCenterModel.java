/*
 * Provides the settlement list query as an Observable that runs on the RxJava io scheduler and
 * emits on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.SettlementListEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettlementCenterModel {

    /**
     * 查询结算列表
     *
     * @param userId
     * @param token
     * @param status
     * @param startTime
     * @param endTime
     * @return
     */
    public Observable<SettlementListEntity> querySettlementList(String userId, String token, String status, String startTime, String endTime) {
        // All five arguments pass to the API unchanged. status and the time bounds are strings, so
        // any formatting is up to the caller.
        return RetrofitUtil.getDemoApi().querySettlementList(userId, token, status, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
