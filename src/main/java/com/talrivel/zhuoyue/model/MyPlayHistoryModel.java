/*
 * Fetches one page of the user's play history from RetrofitUtil.getDemoApi().getPlayHisTory,
 * forwarding all five arguments unchanged. The returned Observable does its subscription work on
 * the IO scheduler and delivers the MyPlayHistoryEntity on the Android main thread, so callers can
 * bind it to views straight away.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.MyPlayHistoryEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyPlayHistoryModel {
    public Observable<MyPlayHistoryEntity> getDataList(String authorizationCode,
                                                       String sign,
                                                       String timeStamp,
                                                       String userId,
                                                       String currentPage) {
        Observable<MyPlayHistoryEntity> getPlayHisTory =
                RetrofitUtil.getDemoApi().getPlayHisTory(authorizationCode, sign, timeStamp, userId, currentPage);
        return getPlayHisTory.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
