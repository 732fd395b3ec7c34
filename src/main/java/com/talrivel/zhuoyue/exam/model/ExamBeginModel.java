/*
 * Gives the exam screens one Observable per exam endpoint: starting an exam or a course exam,
 * loading a paper and its answer card, and saving practice, exam and course-chapter records. Each
 * method forwards its String arguments in order to the same-named method of
 * RetrofitUtil.getDemoApi(). It subscribes on the RxJava IO scheduler so the request leaves the
 * main thread, and observes on the Android main thread so subscribers can touch views. No state is
 * kept between calls.
 */
package com.talrivel.zhuoyue.exam.model;

import com.talrivel.zhuoyue.entity.ExamForCourseEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.exam.entity.ExamCardEntity2;
import com.talrivel.zhuoyue.exam.entity.ExamQuestionEntity;
import com.talrivel.zhuoyue.exam.entity.ExamQusDetailsEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamBeginModel {
    //开始考试
    public Observable<ExamQusDetailsEntity> startExam(String courseId,String openSign,String paperId,String type,String token){
        return RetrofitUtil.getDemoApi().startExam(courseId,openSign,paperId,type,token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //通过id获取试卷信息
    public Observable<ExamQuestionEntity> getExamQuestion(String paperId, String examId, String openSign, String courseId, String token, String createTime, String paperName){
        // Every argument is a String matched by position, so reordering parameters here or in the
        // API swaps values silently instead of failing to compile.
        return RetrofitUtil.getDemoApi().getExamQuestion(paperId,examId,openSign,courseId,token,createTime,paperName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //获取答题卡
    public Observable<ExamCardEntity2> getExamCard(String examId,String paperId,String openSign,String courseId,String token){
        return RetrofitUtil.getDemoApi().getExamCard(examId,paperId,openSign,courseId, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //保存练习记录
    public Observable<PublicEntity> saveQuestionRecord(String answer,String choices, String examId, String ifReal, String openSign, String token, String paperId){
        return RetrofitUtil.getDemoApi().saveQuestionRecord(answer,choices,examId,ifReal,openSign,token,paperId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //开始课程考试
    public Observable<ExamQusDetailsEntity> getNewCourseExam(String courseId, String token, String typeId, String typeSign, String width, String height){
        // width and height are passed as Strings, exactly as the caller formats them.
        return RetrofitUtil.getDemoApi().getNewCourseExam(courseId,token,typeId,typeSign,width,height).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //保存考试记录
    public Observable<PublicEntity> saveExamRecord(String answer,String choices, String examId, String ifReal, String openSign, String type, String token){
        return RetrofitUtil.getDemoApi().saveExamRecord(answer,choices,examId,ifReal,openSign,type,token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //提交 课程内 章节考试
    public Observable<ExamForCourseEntity> saveCourseExam(String ifReal, String paperId, String recordAnswer, String recordChoice, String recordId, String subjectId, String cwId){
        // Unlike the other save methods here, this one takes no token and returns an
        // ExamForCourseEntity instead of a PublicEntity.
        return RetrofitUtil.getDemoApi().saveCourseExam(ifReal,paperId,recordAnswer,recordChoice,recordId,subjectId,cwId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
