/*
 * Wraps two settlement-period queries from the Retrofit API. Each method builds the request
 * Observable, subscribes it on the RxJava io scheduler and delivers results on the Android main
 * thread. Nothing is sent until a caller subscribes, and that caller holds and disposes of the
 * subscription.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.BaseBean;
import com.talrivel.zhuoyue.entity.SettlementIncomeEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettlementAccountModel {

    /**
     * 查询结算区间可结算内容
     *
     * @param userId
     * @param token
     * @param startTime
     * @param endTime
     * @return
     */
    public Observable<BaseBean<Double>> countAvailableIncome(String userId, String token, String startTime, String endTime) {
        // subscribeOn keeps the network call off the main thread, and observeOn lets subscribers
        // update views directly.
        return RetrofitUtil.getDemoApi().countAvailableIncome(userId, token, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询结算区间收入，比例信息
     *
     * @param userId
     * @param token
     * @param startTime
     * @param endTime
     * @param sortIndex
     * @return
     */
    public Observable<SettlementIncomeEntity> settlementIncomeInfo(String userId, String token, String startTime, String endTime, int sortIndex) {
        return RetrofitUtil.getDemoApi().settlementIncomeInfo(userId, token, startTime, endTime, sortIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
