/*
 * Issues six independent requests for courses, play history, messages and user data. Each forwards
 * its arguments unchanged to the Retrofit API, runs the call on the RxJava io scheduler and emits
 * on the Android main thread. The methods share no state, so a caller may issue them in any order
 * or in parallel. The caller must subscribe to and dispose of each one separately.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.LastPlayHistoryEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.entity.StudyNewEntity;
import com.talrivel.zhuoyue.entity.StudyNewFreeLiveEntity;
import com.talrivel.zhuoyue.entity.StudyNewMajorEntity;
import com.talrivel.zhuoyue.entity.UserUnreadMsgEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StudyNewModel {
    /** 加载推荐直播 */
    public Observable<StudyNewEntity> getLiveCourseLive(String userId,String token,String siteId) {
        // The API method behind this wrapper is getMainNewLiveCourseList, which is the name to
        // look for when tracing the endpoint.
        return RetrofitUtil.getDemoApi().getMainNewLiveCourseList(userId,token,siteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /** 加载专业列表 */
    public Observable<StudyNewMajorEntity> getMajorList(String userId,String token,String siteId) {
        return RetrofitUtil.getDemoApi().getMajorList(userId,token,siteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /** 加载公开课列表 */
    public Observable<StudyNewFreeLiveEntity> getFreeLive(String userId,String token,String siteId, String category) {
        // category is forwarded as a plain string, and no check is made on it here.
        return RetrofitUtil.getDemoApi().getFreeLive(userId,token,siteId, category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /** 加载免费讲堂播放记录 */
    public Observable<LastPlayHistoryEntity> getLastHistory(String userId,String token,String siteId, String category) {
        // Delegates to getLastPlayHisTory with the same four arguments in the same order.
        return RetrofitUtil.getDemoApi().getLastPlayHisTory(userId,token,siteId, category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /** 加载未读消息 */
    public Observable<UserUnreadMsgEntity> getUserUnreadMsg(String userId,String token,String siteId, String type) {
        return RetrofitUtil.getDemoApi().getUserUnreadMsg(userId,token,siteId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /** 加载用户数据 */
    public Observable<PublicEntity> getPersonalData(String userId, String token, String sign, String timestamp) {
        // Delegates to getUserInfo. sign and timestamp are taken as given and not computed here,
        // so the caller must produce them before calling.
        return RetrofitUtil.getDemoApi().getUserInfo(userId,token,sign,timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
