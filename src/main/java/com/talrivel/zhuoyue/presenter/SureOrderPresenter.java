/*
 * Sends a payment request for an order and passes the reply to the view. gotoPay shows a loading
 * state, fills the shared ParameterUtils store with the order fields, and signs that map. It then
 * calls SubmitOrderModel.gotoPay with the signature, the map's timestamp and the raw arguments.
 * The subscription goes through addSubscription, and each outcome restores the content view before
 * reporting.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.SureOrderContract;
import com.talrivel.zhuoyue.entity.GoToPayEntity;
import com.talrivel.zhuoyue.model.SubmitOrderModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class SureOrderPresenter extends BasePresenter<SureOrderContract.View> implements SureOrderContract.Presenter {
    private final Context mContext;
    private final String userId;
    private final SubmitOrderModel submitOrderModel;

    public SureOrderPresenter(Context context) {
        this.mContext = context;
        // Read once at construction, so a stored id changed later is not seen by this presenter.
        this.userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        submitOrderModel = new SubmitOrderModel();
    }


    @Override
    public void gotoPay(String multitermRestrict, String shareKey, String orderNo, String orderType, String payType) {
        mView.showLoadingView();
        // The store is shared, so it is reset before this request's keys are put into it.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("shopData", multitermRestrict);
        if (!TextUtils.isEmpty(orderNo)) {
            ParameterUtils.putParams("shareKey", shareKey);
        }
        ParameterUtils.putParams("orderNo", orderNo);
        ParameterUtils.putParams("orderType", orderType);
        ParameterUtils.putParams("payType", payType);
        // The same "ANDROID" literal is passed to the model below, so the signed value and the
        // sent value must stay equal.
        ParameterUtils.putParams("payFormClient", "ANDROID");
        // The signature and timestamp both come from this one map, so the timestamp sent is the
        // one that was signed.
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(submitOrderModel.gotoPay(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId, multitermRestrict, shareKey, orderNo, orderType, payType, "ANDROID")
                .subscribe(new Consumer<GoToPayEntity>() {
                    @Override
                    public void accept(GoToPayEntity entity) throws Exception {
                        // Runs before the branch, so the loading state ends whether or not the
                        // reply reports success.
                        mView.showContentView();
                        if (entity.isSuccess()) {
                            mView.showPayResult(entity);
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The loading state also ends on a transport error, and the throwable's
                        // message is shown.
                        mView.showContentView();
                        mView.showDataError(throwable.getMessage());
                    }
                }));
    }
}
