/*
 * Fetches the exam summary counts from getExamData on RetrofitUtil.getDemoApi(), subscribing the
 * request on the IO scheduler and emitting the MyExamCountEntity on the Android main thread.
 */
package com.talrivel.zhuoyue.exam.model;

import com.talrivel.zhuoyue.exam.entity.MyExamCountEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamMainModel {
    public Observable<MyExamCountEntity> getExamData(String token, String openSign, String siteId, String siteName) {
        return RetrofitUtil.getDemoApi().getExamData(token, openSign, siteId, siteName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
