/*
 * Pairs a view typed on CourseDetailEntity with a presenter for one course. The presenter loads
 * the detail, pages comments by catalog, creates a free order, lists the course's coupons and
 * takes a coupon. The view has a result callback for each of these, plus onPlayCodeSuccess, which
 * carries a PlayInfoEntity.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.CourseCouponEntity;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.entity.PlayInfoEntity;

import java.util.List;

public interface CourseDetailContract {

    interface View extends BaseViewI<CourseDetailEntity> {
        void showCourseDetailData(CourseDetailEntity.DetailEntity entity);

        void showCourseFeedBackData(CourseDetailEntity.FeedBackEntity entity);

        void showBuyFeeResult(boolean isBuy);

        void setCourseCoupon(List<CourseCouponEntity.EntityBean> data);

        void takeCouponSuccess();

        void onPlayCodeSuccess(PlayInfoEntity playInfoEntity);
    }

    interface Presenter {
        void getCourseDetail(String courseId);

        /**
         * currentPage is a String here, while the class contracts pass their page numbers as ints.
         */
        void getCourseComment(String courseId, String catalogId, String currentPage);

        void createFreeOrder(String type, String shopId, String orderForm, boolean ifCourse);

        void getCourseCouponList(String courseId);

        void takeCourseCoupon(String couponId);
    }
}
