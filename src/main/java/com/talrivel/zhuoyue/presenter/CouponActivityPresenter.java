/*
 * Presenter for the user's coupon screen: it loads the coupon list and claims coupons through
 * CouponActivityModel. Each request resets the static ParameterUtils map, adds its keys, signs the
 * map and passes the signature and the map's timestamp to the model. A failed reply or a null or
 * empty list ends in applyResult, and only a non-empty list reaches showCouponData.
 */
package com.talrivel.zhuoyue.presenter;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.CouponActivityContract;
import com.talrivel.zhuoyue.model.CouponActivityModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.ToastUtil;

import java.util.TreeMap;

/**
 * Describe: 我的优惠券
 */
public class CouponActivityPresenter extends BasePresenter<CouponActivityContract.View> implements CouponActivityContract.Presenter {

    private CouponActivityModel couponActivityModel = new CouponActivityModel();

    /**
     * 获取优惠券信息
     *
     * @param userId
     */
    @Override
    public void getCouponList(String userId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> newParams = ParameterUtils.getParamsMap();
        addSubscription(couponActivityModel.getUsersCouponList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(newParams),
                newParams.get(Constant.TIME_STAMP), userId).subscribe(couponInfoEntityEntityResponse -> {
            if (couponInfoEntityEntityResponse.isSuccess()) {
                // A successful reply with a null or empty entity is handled like a failure:
                // applyResult plus a toast of the server message.
                if (couponInfoEntityEntityResponse.getEntity() == null || couponInfoEntityEntityResponse.getEntity().isEmpty()) {
                    mView.applyResult();
                    ToastUtil.showShort(couponInfoEntityEntityResponse.getMessage());
                } else {
                    mView.showCouponData(couponInfoEntityEntityResponse.getEntity());
                }
            } else {
                mView.applyResult();
                ToastUtil.showShort(couponInfoEntityEntityResponse.getMessage());
            }
        }, throwable -> {
            // A thrown error only calls applyResult, with no toast, so the view cannot tell it
            // apart from an empty list.
            mView.applyResult();
        }));
    }

    /**
     * 领取优惠券
     *
     * @param userId
     * @param couponId
     */
    @Override
    public void takeCourseCoupon(String userId, String couponId, boolean showResult) {
        // Both the success and the error consumer call showContentView, so this loading view is
        // cleared on either outcome of the request.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // The single couponId is sent under the key "couponIds", both in the signed map and as a
        // model argument.
        ParameterUtils.putParams("couponIds", couponId);
        TreeMap<String, String> newParams = ParameterUtils.getParamsMap();
        addSubscription(couponActivityModel.takeCourseCoupon(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(newParams),
                newParams.get(Constant.TIME_STAMP), userId, couponId).subscribe(apiEntityEntityResponse -> {
            mView.showContentView();
            if (apiEntityEntityResponse.isSuccess()) {
                // showResult is passed to the view unchanged, and the server message is toasted
                // whether or not the claim succeeded.
                mView.takeCouponSuccess(showResult);
                ToastUtil.showShort(apiEntityEntityResponse.getMessage());
            } else {
                ToastUtil.showShort(apiEntityEntityResponse.getMessage());
            }
        }, throwable -> {
            mView.showContentView();
        }));
    }
}
