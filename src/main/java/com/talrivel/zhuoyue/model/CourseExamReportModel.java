/*
 * Loads an exam report by recordId and returns the SelfEvaluationEntity as an Observable that
 * subscribes on the IO scheduler and emits on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.exam.entity.SelfEvaluationEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseExamReportModel {

    public Observable<SelfEvaluationEntity> getExamReport(String userId, String siteId, String token,String sign, String recordId) {
        return RetrofitUtil.getDemoApi().getExamReport(userId, siteId, token,sign, recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
