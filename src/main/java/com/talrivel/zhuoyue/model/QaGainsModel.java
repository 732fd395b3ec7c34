/*
 * Wraps two Q&A earnings requests, a paged earnings list and a GoCash query, both made via
 * RetrofitUtil.getDemoApi() with IO-scheduler subscription and main-thread delivery.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.GoCash;
import com.talrivel.zhuoyue.entity.QaGainsEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QaGainsModel {
    public Observable<QaGainsEntity> getQaGainsList(String authorizationCode, String sign, String
            timeStamp, String userId, int currentPage) {
        // currentPage arrives as an int and is turned into its decimal string, so page 3 is sent
        // as "3"; negative values pass through the same way.
        Observable<QaGainsEntity> qaGainsList = RetrofitUtil.getDemoApi().getQaGainsList
                (authorizationCode, sign, timeStamp, userId, String.valueOf(currentPage));
        return qaGainsList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }


    public Observable<GoCash> getQaGains(String authorizationCode, String sign, String
            timeStamp, String userId) {
        Observable<GoCash> qaGains = RetrofitUtil.getDemoApi().getQaGains
                (authorizationCode, sign, timeStamp, userId);
        return qaGains.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }
}
