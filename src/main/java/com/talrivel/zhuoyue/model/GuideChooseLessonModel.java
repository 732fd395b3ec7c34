/*
 * Submits a user's subject choices as one request built on RetrofitUtil.getDemoApi(). The request
 * runs on the io scheduler, and the PublicEntity reply is delivered on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GuideChooseLessonModel {

    /**
     * subjectIds and parentIds are each a single string, so any joining of several ids into one
     * value must happen in the caller before this call.
     */
    public Observable<PublicEntity> setUserSubjectData(String authorizationCode,
                                                       String sign,
                                                       String timeStamp,
                                                       String userId,
                                                       String subjectIds,
                                                       String parentIds) {
        return RetrofitUtil.getDemoApi()
                .setUserSubjectData(authorizationCode,
                        sign,
                        timeStamp,
                        userId,
                        subjectIds,
                        parentIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
