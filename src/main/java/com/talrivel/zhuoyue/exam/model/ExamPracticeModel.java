/*
 * Wraps two practice endpoints from RetrofitUtil.getDemoApi(), each subscribed on the RxJava IO
 * scheduler and observed on the Android main thread.
 */
package com.talrivel.zhuoyue.exam.model;

import com.talrivel.zhuoyue.exam.entity.CreateCustomExamEntity;
import com.talrivel.zhuoyue.exam.entity.ExamSitesEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamPracticeModel {
    public Observable<ExamSitesEntity> getExamSites(String token, String openSign, String parentId, String moduleId) {
        // This method is named getExamSites but calls the API's getTestSite, so search for that
        // name when tracing the endpoint.
        return RetrofitUtil.getDemoApi().getTestSite(token, openSign, parentId, moduleId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<CreateCustomExamEntity> startPointExam(String calculateRules, String openSign, String point, String token, String typeId, String typeName){
        // calculateRules comes first and token fourth, passed in the order received.
        return RetrofitUtil.getDemoApi().startPointExam(calculateRules,openSign,point,token,typeId,typeName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
