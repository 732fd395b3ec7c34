package com.talrivel.zhuoyue.exam.model;

import com.talrivel.zhuoyue.exam.entity.ExamSelectSubject;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamSitesModel {
    /**
     * 获取考试分组科目
     * @param siteId   拿到考试分组id
     * @param token
     * @param moduleId
     * @param openSign
     * @return
     */
    public Observable<ExamSelectSubject> getExamSubject(String siteId, String token, String moduleId, String openSign){
        return RetrofitUtil.getDemoApi().getExamSubject(siteId, token, moduleId, openSign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 选择科目
     * @param subjectId
     * @param token
     * @param moduleId
     * @param openSign
     * @param subjectName
     * @return
     */
    public Observable<ExamSelectSubject> setSubject(String subjectId,String token, String moduleId, String openSign, String subjectName){
        return RetrofitUtil.getDemoApi().setSubject(subjectId, token, moduleId, openSign, subjectName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
