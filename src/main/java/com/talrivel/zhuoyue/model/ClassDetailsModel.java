/*
 * Groups four requests: class details, the class's topic list, joining the class and course
 * details. Each is wrapped as an Observable that subscribes on the IO scheduler and emits on the
 * Android main thread. The methods share no state, so a screen can issue them independently or in
 * sequence.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.AddClassEntity;
import com.talrivel.zhuoyue.entity.ClassDetailEntity;
import com.talrivel.zhuoyue.entity.ClassTopicListEntity;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassDetailsModel {
    public Observable<ClassDetailEntity> getClassDetails(String userId, String siteId, String token, String sign, String classId) {
        return RetrofitUtil.getDemoApi().getClassDetails(userId, siteId, token, sign, classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * classId is an int here but a String in getClassDetails and addClass, so callers convert
     * between the two forms.
     */
    public Observable<ClassTopicListEntity> getClassTopicList(String userId, String siteId, String token, String sign, int classId) {
        return RetrofitUtil.getDemoApi().getClassTopicList(userId, siteId, token, sign, classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Makes the same API call as ClassAllListModel.addClass, with the same argument order (classId
     * before sign).
     */
    public Observable<AddClassEntity> addClass(String userId, String siteId, String token, String classId, String sign) {
        return RetrofitUtil.getDemoApi().addClass(userId, siteId, token, classId, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the nested CourseDetailEntity.DetailEntity type through the same API call that
     * CourseDetailModel.getCourseDetail uses.
     */
    public Observable<CourseDetailEntity.DetailEntity> getCourseDetail(String userId, String siteId, String token, String sign, String courseId) {
        return RetrofitUtil.getDemoApi().getCourseDetail(userId, siteId, token, sign, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
