/*
 * Supplies the group-exam record screens with three Observables built on
 * RetrofitUtil.getDemoApi(): the group exam records, the subjects for a set of subject ids, and
 * starting a free custom exam. Every method subscribes on the RxJava IO scheduler and observes on
 * the Android main thread, so subscribers receive results on the UI thread.
 */
package com.talrivel.zhuoyue.exam.model;

import com.talrivel.zhuoyue.exam.entity.CreateCustomExamEntity;
import com.talrivel.zhuoyue.exam.entity.ExamSelectSubject;
import com.talrivel.zhuoyue.exam.entity.GroupExamRecordEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamFreeRecordModel {

    /**
     * 获取分组模拟记录
     *
     * @param token
     * @param name
     * @param openSign
     * @param parentId
     * @return
     */
    public Observable<GroupExamRecordEntity> getGroupExamRecord(String token, String name, String openSign, String parentId) {
        return RetrofitUtil.getDemoApi().getGroupExamRecord(token, name, openSign, parentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取分组考试子数据
     *
     * @param token
     * @param name
     * @param openSign
     * @param subjectIds
     * @return
     */
    public Observable<ExamSelectSubject> getExamSubject(String token, String name, String openSign, String subjectIds) {
        // subjectIds is a single String passed through as given, so joining several ids into it is
        // left to the caller.
        return RetrofitUtil.getDemoApi().getExamSubject(token, name, openSign, subjectIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CreateCustomExamEntity> startExamFreeCustom(String token, String calculateRules, String openSign, String recordId, String typeName) {
        return RetrofitUtil.getDemoApi().startExamFreeCustom(token, calculateRules, openSign, recordId, typeName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
