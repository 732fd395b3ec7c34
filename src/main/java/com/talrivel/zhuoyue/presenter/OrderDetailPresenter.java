/*
 * Fetches one order's details for the signed-in user and passes its coupon and course lists to the
 * view. The user id is read from preferences once, in the constructor. Each request rebuilds the
 * static parameter set in ParameterUtils, signs it, and registers the model's observable through
 * addSubscription. The content view is restored on every outcome, whether the result succeeds,
 * fails or errors.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.OrderDetailContract;
import com.talrivel.zhuoyue.model.OrderDetailModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import java.util.TreeMap;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    private OrderDetailModel orderDetailModel;
    /**
     * Read once as a string at construction, so a later change to the stored id is not seen by
     * this instance.
     */
    private String userId;

    public OrderDetailPresenter(Context mContext) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        orderDetailModel = new OrderDetailModel();
    }

    /**
     * 请求订单详情
     *
     * @param orderId
     */
    @Override
    public void getOrderInfoActivity(String orderId) {
        // Reset first so that parameters left over from another request do not enter this
        // signature.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("orderId", orderId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The timestamp sent is read from the same map that was signed, which keeps the sign and
        // timestamp arguments consistent.
        addSubscription(orderDetailModel.getOrderInfoActivity(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                userId,
                orderId)
                .subscribe(result -> {
                    // Called before the success check, so the view leaves its loading state even
                    // when the server reports failure.
                    mView.showContentView();
                    if (result.isSuccess()) {
                        // Each list reaches the view only when it is non-null and non-empty;
                        // otherwise its setter is not called at all.
                        if (result.getEntity().getCoupon() != null && !result.getEntity().getCoupon().isEmpty()) {
                            mView.setOrderCoupon(result.getEntity().getCoupon());
                        }
                        if (result.getEntity().getCourse() != null && !result.getEntity().getCourse().isEmpty()) {
                            mView.setOrderCourse(result.getEntity().getCourse());
                        }
                    }

                }, (Throwable throwable) -> {
                    // On error the message is only logged and the content view is restored, so the
                    // view shows no error.
                    Log.i("wtf", "throwable:" + throwable.getMessage());
                    mView.showContentView();
                }));

    }
}
