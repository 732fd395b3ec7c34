/*
 * Wraps the getExperListData API call in an Observable that subscribes on the IO scheduler and
 * delivers its result on the Android main thread, so a subscriber can update views directly.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.ExperListEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChooseLessonExperFragmentModel {
    /**
     * All four strings go to the API unchanged and in this order; sign arrives ready-made from the
     * caller, and no signing happens here.
     */
    public Observable<ExperListEntity> getExperListData(String userId, String siteId, String token, String sign) {
        return  RetrofitUtil.getDemoApi().getExperListData( userId,  siteId,  token,  sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
