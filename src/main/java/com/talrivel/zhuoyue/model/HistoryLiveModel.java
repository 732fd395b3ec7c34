/*
 * Fetches a paged history list and sends an appointment request, both as Observables on
 * RetrofitUtil.getDemoApi() that run on the io scheduler and deliver on the Android main thread.
 * The list reply uses FreeLiveEntity, the same type FreeLiveModel's list returns, so one handler
 * can read both.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.FreeLiveEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HistoryLiveModel {

    /**
     * Two filters, liveType and type, follow the paging pair and are forwarded in that order; the
     * class does not interpret either of them.
     */
    public Observable<FreeLiveEntity> getHistoryLiveList(String authorizationCode,
                                                        String sign,
                                                        String timeStamp,
                                                        String userId,
                                                        String currentPage,
                                                        String pageSize,
                                                        String liveType,
                                                        String type) {
        return RetrofitUtil.getDemoApi()
                .getHistoryLiveList(authorizationCode,
                        sign,
                        timeStamp,
                        userId,
                        currentPage,
                        pageSize,
                        liveType,
                        type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes the same five arguments that FreeLiveModel.saveCourseOpenBespeak forwards to the same
     * API method.
     */
    public Observable<PublicEntity> saveCourseOpenBespeak(String authorizationCode,
                                                          String sign,
                                                          String timeStamp,
                                                          String userId,
                                                          String courseId) {
        return RetrofitUtil.getDemoApi()
                .saveCourseOpenBespeak(authorizationCode,
                        sign,
                        timeStamp,
                        userId,
                        courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
