/*
 * Wraps two course-list requests, online recommendations and the user's own paged course list, as
 * RxJava Observables obtained from RetrofitUtil.getDemoApi(). Both methods hand their arguments to
 * the API unchanged and add the same threading. Subscription work runs on the IO scheduler and
 * results arrive on the Android main thread, so a subscriber can update views directly.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.MyCourseEntity;
import com.talrivel.zhuoyue.entity.RecommendEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的课程
 */
public class MyCourseModel {

    /**
     * 获取在线课程推荐列表
     *
     * @return
     */
    public Observable<RecommendEntity> getRecommendList(String authorizationCode, String sign,
                                                        String timeStamp, String userId) {
        Observable<RecommendEntity> recommendList = RetrofitUtil.getDemoApi().getRecommendList
                (authorizationCode, sign, timeStamp, userId);
        return recommendList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * 获取个人课程列表
     *
     * @param authorizationCode
     * @param sign
     * @param timeStamp
     * @param userId
     * @param currentPage
     * @return
     */
    public Observable<MyCourseEntity> getMyCourseList(String authorizationCode, String
            sign, String timeStamp, String userId, String currentPage) {
        // currentPage is forwarded as a string exactly as given; no parsing or range check happens
        // here.
        Observable<MyCourseEntity> myCourseList = RetrofitUtil.getDemoApi().getMyCourseList
                (authorizationCode, sign, timeStamp, userId, currentPage);
        return myCourseList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

}
