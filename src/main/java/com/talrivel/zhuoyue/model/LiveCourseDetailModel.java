/*
 * Gathers three requests: the live course detail page, a video play sign for one resource and a
 * video play code for an activity. Each is built on RetrofitUtil.getDemoApi(), subscribed on the
 * io scheduler and observed on the Android main thread. None of them depends on another's result
 * inside this class.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.LiveCourseDetailEntity;
import com.talrivel.zhuoyue.entity.PlayCodeInfoEntity;
import com.talrivel.zhuoyue.entity.PlayInfoEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveCourseDetailModel {

    /**
     * Page and size are ints here, unlike the String paging used elsewhere in this package. The
     * request carries no course or user id.
     */
    public Observable<LiveCourseDetailEntity> getLiveDetailData(String authorizationCode,
                                                                String sign,
                                                                String timeStamp,
                                                                int currentPage,
                                                                int pageSize) {
        return RetrofitUtil.getDemoApi()
                .getLiveDetailData(authorizationCode,
                        sign,
                        timeStamp,
                        currentPage,
                        pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Five identifiers follow the common request fields: userId, testRecordId, lessonId,
     * resourcesId and resType. They are forwarded unchanged and in this order, and since all are
     * strings, swapping two of them would not be caught by the compiler.
     */
    public Observable<PlayInfoEntity> getVideoPlaySign(String authorizationCode,
                                                       String sign,
                                                       String timeStamp,
                                                       String userId,
                                                       String testRecordId,
                                                       String lessonId,
                                                       String resourcesId,
                                                       String resType) {
        return RetrofitUtil.getDemoApi()
                .getVideoPlaySign(authorizationCode,
                        sign,
                        timeStamp,
                        userId,
                        testRecordId,
                        lessonId,
                        resourcesId,
                        resType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Needs only activityId beyond the common fields and returns a PlayCodeInfoEntity, a different
     * type from getVideoPlaySign's PlayInfoEntity.
     */
    public Observable<PlayCodeInfoEntity> getVideoPlayCode(String authorizationCode,
                                                           String sign,
                                                           String timeStamp,
                                                           String activityId) {
        return RetrofitUtil.getDemoApi()
                .getVideoPlayCode(authorizationCode,
                        sign,
                        timeStamp,
                        activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
