/*
 * Provides the vocation data from the network and a cache-first wrapper around it.
 * getVocationDataNew returns the raw request. Passing that Observable into getLocalVocationDataNew
 * lets the user cache return a stored VocationNewEntity for the authorizationCode and test key,
 * loading through the given Observable only when no entry exists, since EvictDynamicKey(false)
 * does not evict it. Both methods deliver on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.cacheprovider.CacheProvider;
import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;

public class MajorSelectModel {

    public Observable<VocationNewEntity> getVocationDataNew(String token,
                                                            String sign,
                                                            String timestamp) {
        return RetrofitUtil.getDemoApi().getVocationDataText(token,sign,timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<VocationNewEntity> getLocalVocationDataNew(
            Observable<VocationNewEntity> observable,
            String authorizationCode,
            String test) {
        return CacheProvider.getUserCache().getVocationDataNew(observable,
                new DynamicKeyGroup(authorizationCode, test),
                new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
