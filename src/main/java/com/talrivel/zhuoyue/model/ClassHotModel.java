/*
 * Provides the hot-topic list from the network or from an RxCache entry, plus the user's own
 * topics. getLocalHotClassList expects the Observable returned by getHotClassList. If the cache
 * holds an entry for the (userId, siteId) key it returns that entry; otherwise it subscribes to
 * the passed Observable and stores what it emits.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.cacheprovider.CacheProvider;
import com.talrivel.zhuoyue.entity.ClassTopicListEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;

public class ClassHotModel {
    /**
     * The key ignores partId, so hot lists for different parts under the same user and site share
     * one cached entry, and EvictDynamicKey(false) means this call never clears it.
     */
    public Observable<ClassTopicListEntity> getLocalHotClassList(Observable<ClassTopicListEntity> observable, String userId, String siteId) {
        return CacheProvider.getUserCache().getLocalHotClassList(observable, new DynamicKeyGroup(userId, siteId),
                new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ClassTopicListEntity> getHotClassList(String userId, String siteId, String token, String sign, String partId) {
        return RetrofitUtil.getDemoApi().getHotClassList(userId, siteId, token, sign, partId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * partSource is the only int argument; partId stays a String here, unlike the int partId of
     * the class-list calls.
     */
    public Observable<ClassTopicListEntity> getMyTopic(String userId, String siteId, String token, String sign, String partId, int partSource) {
        return RetrofitUtil.getDemoApi().getMyTopic(userId, siteId, token, sign, partId, partSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
