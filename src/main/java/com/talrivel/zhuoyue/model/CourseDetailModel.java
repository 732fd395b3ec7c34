/*
 * Handles the course detail screen's requests: course details, paged course feedback, free order
 * creation, and listing and claiming course coupons. Each method forwards its arguments to the
 * matching API call in the same order. Each returns an Observable that subscribes on the IO
 * scheduler and emits on the Android main thread. The methods share no state, so the screen
 * decides the order in which they run.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.CourseCouponEntity;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseDetailModel {
    /**
     * The parameter named classId fills the position that ClassDetailsModel.getCourseDetail fills
     * with courseId, and both methods call the same API method.
     */
    public Observable<CourseDetailEntity.DetailEntity> getCourseDetail(String userId, String siteId, String token, String sign, String classId) {
        return RetrofitUtil.getDemoApi().getCourseDetail(userId, siteId, token, sign, classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * page is a String here, unlike the int page of ClassCommentModel.getAllComment, and the
     * result is the nested FeedBackEntity type.
     */
    public Observable<CourseDetailEntity.FeedBackEntity> getCourseComment(String userId, String siteId, String token,
                                                       String sign, String classId, String page) {
        return RetrofitUtil.getDemoApi().getCourseComment(userId, siteId, token, sign, classId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes courseId, classId and address, and forwards all three unchanged; the reply is the
     * generic PublicEntity.
     */
    public Observable<PublicEntity> createFreeOrder(String userId, String siteId, String token,String sign, String courseId, String classId, String address) {
        return RetrofitUtil.getDemoApi().createFreeOrder(userId, siteId, token,sign, courseId, classId, address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 课程优惠券
     */
    public Observable<CourseCouponEntity> getCourseCouponList(String userId, String siteId, String token, String sign,String courseId) {
        // courseId selects which course's coupons are listed, and it is the only argument beyond
        // the common four.
        return RetrofitUtil.getDemoApi().getCourseCouponList(userId, siteId, token, sign,courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 领取课程优惠券
     */
    public Observable<CourseCouponEntity> takeCourseCoupon(String userId, String siteId, String token, String sign,String couponId) {
        // Makes the same call, with the same arguments, as CouponActivityModel.takeCourseCoupon.
        return RetrofitUtil.getDemoApi().takeCourseCoupon(userId, siteId, token, sign,couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
