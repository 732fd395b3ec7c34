/*
 * Wraps two API calls, a recommendation list and a banner. Each is returned as an Observable that
 * subscribes on the IO scheduler and is observed on the Android main thread. The two methods share
 * no state, so a screen can call them in any order.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.ChooseBannerEntity;
import com.talrivel.zhuoyue.entity.RecommendEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChooseLessonRecommendModel {
    public Observable<RecommendEntity> getRecommendList(String userId, String siteId, String token, String sign) {
       return RetrofitUtil.getDemoApi().getRecommendList(userId, siteId, token, sign)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike getRecommendList, this call takes no sign argument, so only userId, siteId and token
     * are sent.
     */
    public Observable<ChooseBannerEntity> getBanner(String userId, String siteId, String token) {
        return RetrofitUtil.getDemoApi().getBanner(userId, siteId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
