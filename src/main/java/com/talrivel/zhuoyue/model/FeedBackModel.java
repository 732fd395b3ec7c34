/*
 * Submits a course rating to the server and hands back the reply as an RxJava stream. The request
 * goes through the shared Retrofit API from RetrofitUtil. The network work runs on the IO
 * scheduler, and results come back on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 课程评价
 */
public class FeedBackModel {

    public Observable<PublicEntity> commentCourse(String authorizationCode, String sign, String timeStamp, String courseId,
                                                  String catalogId, String userId, String quality, String teach,
                                                  String comment, String feel) {
        // All ten strings are forwarded unchanged and in the same order; as with Retrofit
        // observables, nothing is sent until something subscribes.
        return RetrofitUtil.getDemoApi()
                .commentCourse(authorizationCode, sign, timeStamp, courseId, catalogId, userId, quality, teach, comment, feel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
