/*
 * Serves course directory and playback requests. These cover the catalog for a lesson and class, a
 * play signature for a video, a play code that needs only the four common arguments, and the
 * course list of a package. Each call returns an Observable that subscribes on the IO scheduler
 * and is observed on the Android main thread. The methods share no state.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.entity.PlayCodeInfoEntity;
import com.talrivel.zhuoyue.entity.PlayInfoEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseDirPlayModel {

    public Observable<CourseDetailEntity.DirectoryNewCatalogEntity> getCourseDirectory(String userId, String siteId,
                                                                    String token, String sign, String lessonId, String classId) {
        // lessonId precedes classId both in this signature and in the API call.
        return RetrofitUtil.getDemoApi().getCourseDirectory(userId, siteId, token, sign, lessonId, classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PlayInfoEntity> getVideoPlaySign(String userId, String siteId, String token, String sign,
                                             String videoId, String courseId, String classId,String lessonId) {
        // All eight arguments are forwarded in order. courseId, classId and lessonId follow
        // videoId, an order different from getCourseDirectory's.
        return RetrofitUtil.getDemoApi().getVideoPlaySign(userId, siteId, token, sign, videoId, courseId, classId,lessonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PlayCodeInfoEntity> getVideoPlayCode(String userId, String siteId, String token, String sign) {
        // Takes no video or course id, only the common user, site, token and sign values.
        return RetrofitUtil.getDemoApi().getVideoPlayCode(userId, siteId, token, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取包课程列表
    public Observable<CourseDetailEntity.DirectoryNewCourseEntity> getPackageCourseLit(String userId, String siteId,
                                                                    String token, String sign, String cId) {
        // cId is passed as the fifth argument, and the reply is the nested
        // DirectoryNewCourseEntity type rather than the catalog type.
        return RetrofitUtil.getDemoApi().getPackageCourseLit(userId, siteId, token, sign, cId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
