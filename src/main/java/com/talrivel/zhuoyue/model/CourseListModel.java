/*
 * Gets one page of the course list with the given filters, order and signed credentials. The call
 * runs on the IO scheduler and delivers results on the Android main thread, so subscribers can
 * update views directly. All parameters, even page number and year, are passed through as strings.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.CourseListEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 课程列表
 */
public class CourseListModel {

    public Observable<CourseListEntity> getCourseListData(String authorizationCode, String sign, String timeStamp,
                                                          String currentPage, String orderType, String courseName,
                                                          String subjectIds, String year, String courseTypeKey) {
        // subscribeOn moves the network work off the calling thread, and observeOn moves emissions
        // back to the main thread. The Observable does nothing until it is subscribed.
        return RetrofitUtil.getDemoApi()
                .getCourseListData(authorizationCode, sign, timeStamp, currentPage, orderType, courseName, subjectIds, year, courseTypeKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
