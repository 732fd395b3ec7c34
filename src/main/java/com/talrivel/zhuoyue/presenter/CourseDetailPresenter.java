/*
 * Drives a course detail screen: loading the course, its paged feedback, its coupons, claiming a
 * coupon, and placing a free order. Each method resets and fills the static ParameterUtils map,
 * signs it, reads its timestamp, then passes the same values to CourseDetailModel and subscribes.
 * Because the map is shared and static, a request's build must finish before the next one resets
 * it. Results go to mView; some outcomes only show a toast through ToastUtil. Loading and content
 * views are toggled around requests.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.CourseDetailContract;
import com.talrivel.zhuoyue.entity.CourseDetailEntity;
import com.talrivel.zhuoyue.model.CourseDetailModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * Describe: 课程详情
 */
public class CourseDetailPresenter extends BasePresenter<CourseDetailContract.View> implements CourseDetailContract.Presenter {

    private final CourseDetailModel courseDetailModel;
    private final Context mContext;
    private final String userId;

    public CourseDetailPresenter(Context context) {
        courseDetailModel = new CourseDetailModel();
        mContext = context;
        // Read without a default value, unlike CouponPresenter; fixed for the presenter's
        // lifetime.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    /**
     * 获取课程详情信息
     *
     * @param courseId
     */
    @Override
    public void getCourseDetail(String courseId) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> newParams = ParameterUtils.getParamsMap();
        addSubscription(courseDetailModel.getCourseDetail(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(newParams),
                newParams.get(Constant.TIME_STAMP), userId, courseId).subscribe(new Consumer<CourseDetailEntity.DetailEntity>() {
            @Override
            public void accept(CourseDetailEntity.DetailEntity courseDetailEntityEntityResponse) throws Exception {
                // Data is handed over before the content view is shown. An unsuccessful response
                // only reports its message.
                if (courseDetailEntityEntityResponse.isSuccess()) {
                    mView.showCourseDetailData(courseDetailEntityEntityResponse);
                    mView.showContentView();
                } else {
                    mView.showDataError(courseDetailEntityEntityResponse.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "获取课程详情信息:" + throwable.getMessage());
                mView.showRetryView();
            }
        }));
    }

    /**
     * 获取课程反馈列表
     *
     * @param courseId
     */
    @Override
    public void getCourseComment(String courseId, String catalogId, String currentPage) {
        // A non-numeric page throws here, before any request is sent.
        int page = Integer.parseInt(currentPage);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", courseId);
        // catalogId is signed only when present, yet the model always receives it, null included.
        if (catalogId != null)
            ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> newParams = ParameterUtils.getParamsMap();
        addSubscription(courseDetailModel.getCourseComment(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(newParams),
                newParams.get(Constant.TIME_STAMP), courseId, catalogId, currentPage).subscribe(courseFeedBackEntityEntityResponse -> {
            // A success with feedback shows it. An empty or null list on a later page marks the
            // end and restores content; on page 1 it shows the comment empty view. An unsuccessful
            // response matches no branch and leaves the view unchanged.
            if (courseFeedBackEntityEntityResponse.isSuccess() && courseFeedBackEntityEntityResponse.getEntity().getList() != null && courseFeedBackEntityEntityResponse.getEntity().getList().size() != 0) {
                mView.showContentView();
                mView.showCourseFeedBackData(courseFeedBackEntityEntityResponse);
            } else if (courseFeedBackEntityEntityResponse.isSuccess() && (courseFeedBackEntityEntityResponse.getEntity().getList() == null || courseFeedBackEntityEntityResponse.getEntity().getList().size() == 0) && page != 1) {
                mView.applyResult();
                mView.showContentView();
            } else if (courseFeedBackEntityEntityResponse.isSuccess() && (courseFeedBackEntityEntityResponse.getEntity().getList() == null || courseFeedBackEntityEntityResponse.getEntity().getList().size() == 0) && page == 1) {
                mView.showCommentEmptyView();
            }
        }, throwable -> {
            Log.e("zqerror", "获取课程反馈列表异常:" + throwable.getMessage());
            mView.showRetryView();
        }));
    }

    /**
     * 获取免费课程订单号
     *
     * @param type
     * @param shopId
     */
    @Override
    public void createFreeOrder(String type, String shopId, String orderForm, boolean ifCourse) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("payType", type);
        // The shop id is sent under the key "shopData"; the model receives it positionally.
        ParameterUtils.putParams("shopData", shopId);
        ParameterUtils.putParams("orderForm", orderForm);
        TreeMap<String, String> newParams = ParameterUtils.getParamsMap();
        addSubscription(courseDetailModel.createFreeOrder(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(newParams),
                newParams.get(Constant.TIME_STAMP), userId, type, shopId, orderForm).subscribe(payFreeCourseEnity -> {
            if (payFreeCourseEnity.isSuccess()) {
                // ifCourse is not sent; it is passed straight back so the view can tell which kind
                // of item was bought.
                mView.showBuyFeeResult(ifCourse);
            } else {
                mView.showDataError(payFreeCourseEnity.getMessage());
            }
        }, throwable -> {
            // Transport errors and unsuccessful responses both end in showDataError, here with the
            // exception message.
            mView.showDataError(throwable.getMessage());
        }));
    }

    /**
     * 获取课程优惠券集合
     *
     * @param courseId
     */
    @Override
    public void getCourseCouponList(String courseId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("courseId", courseId);
        TreeMap<String, String> newParams = ParameterUtils.getParamsMap();
        addSubscription(courseDetailModel.getCourseCouponList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(newParams),
                newParams.get(Constant.TIME_STAMP), userId, courseId).subscribe(courseCouponEntityEntityResponse -> {
            if (courseCouponEntityEntityResponse.isSuccess()) {
                // Every outcome calls either setCourseCoupon or applyResult. A null or empty list
                // toasts a fixed message; a failure toasts the server message.
                if (courseCouponEntityEntityResponse.getEntity() == null || courseCouponEntityEntityResponse.getEntity().isEmpty()) {
                    mView.applyResult();
                    ToastUtil.showShort("暂无优惠卷");
                } else {
                    mView.setCourseCoupon(courseCouponEntityEntityResponse.getEntity());
                }
            } else {
                mView.applyResult();
                ToastUtil.showShort(courseCouponEntityEntityResponse.getMessage());
            }
        }, throwable -> {
            // An error also ends with applyResult, and the exception message is toasted.
            mView.applyResult();
            ToastUtil.showShort(throwable.getMessage());
        }));
    }

    /**
     * 领取课程优惠券
     *
     * @param couponId
     */
    @Override
    public void takeCourseCoupon(String couponId) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // The single id is sent under the plural key "couponIds".
        ParameterUtils.putParams("couponIds", couponId);
        TreeMap<String, String> newParams = ParameterUtils.getParamsMap();
        addSubscription(courseDetailModel.takeCourseCoupon(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(newParams),
                newParams.get(Constant.TIME_STAMP), userId, couponId).subscribe(apiEntityEntityResponse -> {
            // The loading view shown above is cleared before the result is checked, and the error
            // path clears it too.
            mView.showContentView();
            if (apiEntityEntityResponse.isSuccess()) {
                mView.takeCouponSuccess();
                // The server message is toasted on both success and failure; only success also
                // calls takeCouponSuccess.
                ToastUtil.showShort(apiEntityEntityResponse.getMessage());
            } else {
                ToastUtil.showShort(apiEntityEntityResponse.getMessage());
            }
        }, throwable -> {
            // An error only clears loading; nothing is shown to the user.
            mView.showContentView();
        }));
    }
}
