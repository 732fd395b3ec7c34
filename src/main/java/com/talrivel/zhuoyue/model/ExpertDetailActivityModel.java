/*
 * Wraps three read requests for one teacher, the question list, the teacher info and the course
 * list, as RxJava Observables built on RetrofitUtil.getDemoApi(). Each method forwards its
 * arguments unchanged and in the same order, runs the call on the io scheduler and hands results
 * to the Android main thread, so observers can update views directly. Nothing is sent until a
 * caller subscribes, and the class keeps no state, so the three methods can be called in any order
 * or together.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.CourseListEntity;
import com.talrivel.zhuoyue.entity.ExpertQuestionListEntity;
import com.talrivel.zhuoyue.entity.TeacherInfoEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExpertDetailActivityModel {

    /**
     * The paging arguments stay strings and go to the API exactly as given; no range or number
     * check happens here, so an empty, zero or non-numeric page is left to the server.
     */
    public Observable<ExpertQuestionListEntity> getExperQuestionByTeacherId(String authorizationCode,
                                                                            String sign,
                                                                            String timeStamp,
                                                                            String teacherId,
                                                                            String currentPage,
                                                                            String pageSize) {
        return RetrofitUtil.getDemoApi()
                .getExperQuestionListData(authorizationCode,
                        sign,
                        timeStamp,
                        teacherId,
                        currentPage,
                        pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the two list methods, it forwards only the three shared request fields and teacherId,
     * with no paging pair.
     */
    public Observable<TeacherInfoEntity> getTeacherInfoData(String authorizationCode,
                                                            String sign,
                                                            String timeStamp,
                                                            String teacherId) {
        return RetrofitUtil.getDemoApi()
                .getTeacherInfoData(authorizationCode,
                        sign,
                        timeStamp,
                        teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CourseListEntity> getCourseListData(String authorizationCode,
                                                            String sign,
                                                            String timeStamp,
                                                            String teacherId,
                                                            String currentPage,
                                                            String pageSize) {
        return RetrofitUtil.getDemoApi()
                .getCourseListData(authorizationCode,
                        sign,
                        timeStamp,
                        teacherId,
                        currentPage,
                        pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
