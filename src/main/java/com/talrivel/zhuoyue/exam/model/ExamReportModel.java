/*
 * Backs the exam report screen: it lists self-evaluation reports, restarts an exam either by
 * typeName or by typeId, and loads a paper's questions. Each method is a thin call on
 * RetrofitUtil.getDemoApi(), subscribed on the RxJava IO scheduler and observed on the Android
 * main thread.
 */
package com.talrivel.zhuoyue.exam.model;

import com.talrivel.zhuoyue.exam.entity.CreateCustomExamEntity;
import com.talrivel.zhuoyue.exam.entity.ExamQuestionEntity;
import com.talrivel.zhuoyue.exam.entity.SelfEvaluationEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamReportModel  {
    public Observable<SelfEvaluationEntity> getExamReport(String token, String openSign, String size, String sort, String sortField){
        // size, sort and sortField are passed as Strings unchanged, and this class does no paging
        // or sorting itself.
        return RetrofitUtil.getDemoApi().getExamReport(token,openSign,size,sort,sortField).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CreateCustomExamEntity> startAgainExam(String calculateRules, String openSign, String recordId, String token, String typeName){
        return RetrofitUtil.getDemoApi().startAgainExam(calculateRules,openSign,recordId,token,typeName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CreateCustomExamEntity> startNumAgainExam(String calculateRules, String openSign, String recordId, String token, String typeId){
        // Same shape as startAgainExam, except that the last argument is typeId rather than
        // typeName.
        return RetrofitUtil.getDemoApi().startNumAgainExam(calculateRules,openSign,recordId,token,typeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<ExamQuestionEntity> getExamQuestion(String paperId, String examId, String openSign, String courseId, String token, String createTime, String paperName){
        // Makes the same call as ExamBeginModel.getExamQuestion.
        return RetrofitUtil.getDemoApi().getExamQuestion(paperId,examId,openSign,courseId,token,createTime,paperName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
