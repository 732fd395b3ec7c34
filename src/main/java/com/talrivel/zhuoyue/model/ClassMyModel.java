/*
 * Loads the user's own class list from the network and can route that request through an RxCache
 * entry keyed by userId and siteId. Pass the Observable from getMyClassList into
 * getLocalMyClassList. A stored result is returned without a request; otherwise the network result
 * is fetched and saved.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.cacheprovider.CacheProvider;
import com.talrivel.zhuoyue.entity.ClassAllEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;

public class ClassMyModel {
    /**
     * EvictDynamicKey(false) keeps the stored entry, so this call never forces fresh data for a
     * user and site that are already cached.
     */
    public Observable<ClassAllEntity> getLocalMyClassList(Observable<ClassAllEntity> observable, String userId, String siteId) {
        return CacheProvider.getUserCache().getMyClassList(observable, new DynamicKeyGroup(userId, siteId),
                new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ClassAllEntity> getMyClassList(String userId, String siteId, String token, String sign,int partId) {
        return RetrofitUtil.getDemoApi().getMyClassList(userId, siteId, token, sign, partId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
