/*
 * Pairs network calls for the full class list and for joining a class with an RxCache lookup that
 * keeps the class list per user and site. A caller builds the network Observable with
 * getClassAllList and hands it to getLocalClassAllList. That method returns a stored copy when one
 * exists; otherwise it subscribes to the given Observable and stores its result.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.cacheprovider.CacheProvider;
import com.talrivel.zhuoyue.entity.AddClassEntity;
import com.talrivel.zhuoyue.entity.ClassAllEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;

public class ClassAllListModel {
    /**
     * The cache key is only the (userId, siteId) pair, and EvictDynamicKey(false) keeps any stored
     * entry. So lists fetched with partId 1 and with partId 2 for the same user and site share one
     * entry.
     */
    public Observable<ClassAllEntity> getLocalClassAllList(Observable<ClassAllEntity> observable, String userId, String siteId) {
        return CacheProvider.getUserCache().getClassAllList(observable, new DynamicKeyGroup(userId, siteId),
                new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ClassAllEntity> getClassAllList(String userId, String siteId, String token, String sign, int partId) {
        return RetrofitUtil.getDemoApi().getAllClassList(userId, siteId, token, sign, partId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * classId comes before sign here, matching the API method's parameter order rather than the
     * other calls in this class.
     */
    public Observable<AddClassEntity> addClass(String userId, String siteId, String token, String classId, String sign) {
        return RetrofitUtil.getDemoApi().addClass(userId, siteId, token, classId, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
