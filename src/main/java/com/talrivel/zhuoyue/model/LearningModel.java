/*
 * Serves academic records, top-level subjects and child subjects, each with a network method and a
 * cached twin, plus a call that adds a subject for a user. Network methods go straight to
 * RetrofitUtil.getDemoApi(). The cached twins pass a caller-supplied Observable to
 * CacheProvider.getUserCache(), which returns stored data under the given key or falls back on
 * that Observable. Every method subscribes on the io scheduler and observes on the Android main
 * thread, so observers can touch views.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.cacheprovider.CacheProvider;
import com.talrivel.zhuoyue.entity.AllChildSubjectEntity;
import com.talrivel.zhuoyue.entity.AllSubjectEntity;
import com.talrivel.zhuoyue.entity.LearningEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;

public class LearningModel {
    public Observable<LearningEntity> myAcademic(String token,String sign,String time,String userId) {
         return RetrofitUtil.getDemoApi().myAcademic(token,sign,time,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * EvictDynamicKey(false) leaves any stored LearningEntity in place. Passing the result of
     * myAcademic as the observable therefore gives cache-first loading, keyed by authorizationCode
     * and test.
     */
    public Observable<LearningEntity> getLocalMyAcademic(Observable<LearningEntity> observable,String authorizationCode, String test) {
        return CacheProvider.getUserCache().myAcademic(observable, new DynamicKeyGroup(authorizationCode, test), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<AllSubjectEntity> querySubjectList(String authorizationCode, String sign, String timeStamp, String userId) {
        return RetrofitUtil.getDemoApi().querySubjectList(authorizationCode,sign,timeStamp,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same key pattern as getLocalMyAcademic but goes through the cache's
     * querySubjectList provider.
     */
    public Observable<AllSubjectEntity> queryLocalSubjectList(Observable<AllSubjectEntity> observable, String authorizationCode, String test) {
        return CacheProvider.getUserCache().querySubjectList(observable, new DynamicKeyGroup(authorizationCode, test), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * parentId comes before userId here, unlike userAddSubject where userId leads; both are
     * forwarded in the order received.
     */
    public Observable<AllChildSubjectEntity> querySubjectByParentIds(String authorizationCode, String sign, String timeStamp, String parentId, String userId) {
        return RetrofitUtil.getDemoApi().querySubjectByParentIds(authorizationCode,sign,timeStamp,parentId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AllChildSubjectEntity> queryLocalSubjectByParentIds(Observable<AllChildSubjectEntity> observable, String authorizationCode, String test) {
        return CacheProvider.getUserCache().querySubjectByParentIds(observable, new DynamicKeyGroup(authorizationCode, test), new EvictDynamicKey(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PublicEntity> userAddSubject(String authorizationCode, String sign, String timeStamp, String userId, String subjectId) {
        return RetrofitUtil.getDemoApi().userAddSubject(authorizationCode,sign,timeStamp,userId,subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
