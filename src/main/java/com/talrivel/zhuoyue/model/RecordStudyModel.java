/*
 * Reports study activity to the server through three requests: a play record flow, a page count
 * for a lesson, and a locally recorded play session. Each forwards its arguments unchanged to the
 * same-named call on RetrofitUtil.getDemoApi(). Each returns a PublicEntity Observable that runs
 * on the IO scheduler and emits on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 保存学习时长
 */
public class RecordStudyModel {
    /**
     * @param authorizationCode
     * @param sign
     * @param timeStamp
     * @param clientType
     * @param userId
     * @param courseId
     * @param liveId
     * @param classHourId
     * @param playFlowChart
     * @param studyTimeStr
     * @return
     */
    public Observable<PublicEntity> savePlayRecordFlow(String authorizationCode, String sign, String
            timeStamp, String clientType, String userId, String courseId, String liveId,
                                                       String classHourId, String playFlowChart,
                                                       String studyTimeStr, String extra) {
        // Eleven values are passed positionally, including clientType, liveId, playFlowChart and
        // studyTimeStr, so their order must match the API method's parameters. None is validated
        // or converted here.
        Observable<PublicEntity> publicEntityObservable = RetrofitUtil
                .getDemoApi().savePlayRecordFlow(authorizationCode, sign, timeStamp, clientType,
                        userId, courseId, liveId, classHourId, playFlowChart, studyTimeStr, extra);
        return publicEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * @param authorizationCode
     * @param sign
     * @param timeStamp
     * @param userId
     * @param lessonId
     * @return
     */
    public Observable<PublicEntity> savePageCount(String authorizationCode, String sign, String
            timeStamp, String userId, String lessonId) {
        // Only userId and lessonId identify what is counted; no course or class hour id is sent.
        Observable<PublicEntity> publicEntityObservable = RetrofitUtil
                .getDemoApi().savePageCount(authorizationCode, sign, timeStamp, userId,
                        lessonId);
        return publicEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * 保存本地视频记录
     *
     * @param authorizationCode
     * @param sign
     * @param timeStamp
     * @param userId
     * @param studyTime
     * @param classHourId
     * @param finishClassHour
     * @return
     */
    public Observable<PublicEntity> saveLocalPlayRecord(String authorizationCode, String sign,
                                                        String timeStamp, String userId, String
                                                                studyTime, String classHourId, String finishClassHour) {
        // studyTime, classHourId and finishClassHour all go as strings, so any numeric or flag
        // value must already be formatted by the caller before this call.
        Observable<PublicEntity> publicEntityObservable = RetrofitUtil
                .getDemoApi().saveLocalPlayRecord(authorizationCode, sign, timeStamp, userId,
                        studyTime, classHourId, finishClassHour);
        return publicEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

}
