/*
 * Submits answers to a course exam and loads an exam's content, both as Observables that subscribe
 * on the IO scheduler and emit on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.CourseExamEntity;
import com.talrivel.zhuoyue.entity.ExamForCourseEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseExamModel {
    /**
     * examAnswer is forwarded as a single String, so the caller packs every answer into it before
     * calling.
     */
    public Observable<ExamForCourseEntity> saveCourseExam(String userId, String siteId, String token,String sign, String courseId, String examId, String examAnswer) {
        return RetrofitUtil.getDemoApi().saveCourseExam(userId, siteId, token,sign, courseId, examId, examAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes the same courseId and examId that saveCourseExam takes, so a screen can load an exam
     * and later save answers with the same ids.
     */
    public Observable<CourseExamEntity> getCourseExam(String userId, String siteId, String token,String sign, String courseId, String examId) {
        return RetrofitUtil.getDemoApi().getCourseExam(userId, siteId, token,sign, courseId, examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
