/*
 * Serves the real-exam list screen with three Observables from RetrofitUtil.getDemoApi(): the
 * paper list, a free order, and starting a real exam. Each runs its request on the RxJava IO
 * scheduler and emits on the Android main thread.
 */
package com.talrivel.zhuoyue.exam.model;

import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.exam.entity.CreateCustomExamEntity;
import com.talrivel.zhuoyue.exam.entity.ExamListEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamRealTopicModel {

    public Observable<ExamListEntity> getExamListData(String openSign, String price, String siteId, String groupFileId, String token, String type, String width, String height) {
        // price, width and height are sent as Strings, so formatting them is the caller's job.
        return RetrofitUtil.getDemoApi().getExamListData(openSign, price, siteId, groupFileId, token, type, width, height).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PublicEntity> createFreeOrder(String token, String openSign, String term, String price, String groupId, String groupName, String siteId) {
        return RetrofitUtil.getDemoApi().createFreeOrder(token, openSign, term, price, groupId, groupName, siteId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CreateCustomExamEntity> startTrueExam(String token, String openSign, String typeId, String typeName, String whoId) {
        // whoId is forwarded untouched as the last argument.
        return RetrofitUtil.getDemoApi().startTrueExam(token, openSign, typeId, typeName, whoId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
