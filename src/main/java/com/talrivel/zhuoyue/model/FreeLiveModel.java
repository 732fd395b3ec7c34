/*
 * Loads the free live list over the network, can wrap that load in the user cache, and posts an
 * appointment request. Every returned Observable runs on the io scheduler and delivers on the
 * Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.cacheprovider.CacheProvider;
import com.talrivel.zhuoyue.entity.FreeLiveEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;

public class FreeLiveModel {
    public Observable<FreeLiveEntity> getFreeLiveListData(String authorizationCode, String sign,
            String timeStamp, String userId, String currentPage,
            String pageSize, String status) {
        return RetrofitUtil.getDemoApi().getFreeListListData(authorizationCode, sign, timeStamp, userId, currentPage, pageSize, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * The given observable is the loader RxCache falls back on. The entry is keyed by the
     * DynamicKeyGroup of authorizationCode and test, and EvictDynamicKey(false) keeps an existing
     * entry, so a stored list is returned when present instead of a fresh network result.
     */
    public Observable<FreeLiveEntity> getLocalFreeLiveListData(Observable<FreeLiveEntity> observable,String authorizationCode, String test) {
        return CacheProvider.getUserCache().getFreeListListData(observable, new DynamicKeyGroup(authorizationCode, test), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PublicEntity> saveCourseOpenBespeak(String authorizationCode, String sign,
                                                           String timeStamp, String userId, String liveId, String courseId) {
        return RetrofitUtil.getDemoApi().saveCourseOpenBespeak(authorizationCode, sign, timeStamp, userId, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
