/*
 * Drives the order flow: it loads order data for a basket, refreshes its price with an optional
 * activity and coupon, creates the order, re-queries an existing order to pay again, lists pay
 * types, and asks for payment info for a chosen pay type. Each method clears the static
 * ParameterUtils parameters, puts its fields, signs the sorted map, and passes the signature, the
 * map's timestamp and the same field values to SubmitOrderModel, registering the subscription with
 * addSubscription. The user id is read once at construction and reused by every request that needs
 * it. Results go to view show methods, and failures are logged and reported through showDataError.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.SubmitOrderContract;
import com.talrivel.zhuoyue.entity.CreatOrderEntity;
import com.talrivel.zhuoyue.entity.GoToPayEntity;
import com.talrivel.zhuoyue.entity.PayAgainEnity;
import com.talrivel.zhuoyue.entity.QueryPayTypeEntity;
import com.talrivel.zhuoyue.entity.SubmitOrderEntity;
import com.talrivel.zhuoyue.model.SubmitOrderModel;
import com.talrivel.zhuoyue.model.SureOrderModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class SubmitOrderPresenter extends BasePresenter<SubmitOrderContract.View> implements SubmitOrderContract.Presenter {

    private final Context mContext;
    private final SubmitOrderModel submitOrderModel;
    private final SureOrderModel sureOrderModel;
    /**
     * Captured once from preferences in the constructor, so requests keep using the id stored when
     * the presenter was built.
     */
    private final String userId;

    public SubmitOrderPresenter(Context mContext) {
        this.mContext = mContext;
        submitOrderModel = new SubmitOrderModel();
        sureOrderModel = new SureOrderModel();
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));

    }

    @Override
    public void getOrderData(String shopData) {
        String orderType;
        // orderType is COMMON unless shopData mentions ACCOUNT without COMMON: text with only
        // ACCOUNT gives ACCOUNT, and text with both or neither gives COMMON. shopData must not be
        // null, because contains would throw.
        if (shopData.contains("COMMON") || !shopData.contains("ACCOUNT")) {
            orderType = "COMMON";
        } else {
            orderType = "ACCOUNT";
        }
        // The reset must precede the puts, or fields from an earlier order request would be signed
        // along with these.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("orderType", orderType);
        ParameterUtils.putParams("shopData", shopData);
        // type "1" is signed here and passed as the model's last argument, so the two must stay
        // equal.
        ParameterUtils.putParams("type", "1");
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // The field values passed to the model repeat those put into the signed map, so any change
        // must be made in both places.
        addSubscription(submitOrderModel.getOrderData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId, orderType, shopData, "1")
                .subscribe(new Consumer<SubmitOrderEntity>() {
                    @Override
                    public void accept(SubmitOrderEntity entity) throws Exception {
                        if (entity.isSuccess()) {
                            mView.showDataSuccess(entity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取订单数据异常:" + throwable.getMessage());
                        // A load failure shows a generic message and offers the retry view instead
                        // of the exception text.
                        mView.showDataError("服务器开小差了~~~");
                        mView.showRetryView();
                    }
                }));
    }

    /**
     * 获取商品价格
     */
    @Override
    public void getCommodityPrice(String shopData, String activityId, String couponCode) {
        String orderType;
        if (shopData.contains("COMMON") || !shopData.contains("ACCOUNT")) {
            orderType = "COMMON";
        } else {
            orderType = "ACCOUNT";
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("orderType", orderType);
        ParameterUtils.putParams("shopData", shopData);
        // Optional fields enter the signed map only when non-null, while the model still receives
        // them as given, possibly null.
        if (activityId != null) {
            ParameterUtils.putParams("activityId", activityId);
        }
        if (couponCode != null) {
            ParameterUtils.putParams("couponCode", couponCode);
        }
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(submitOrderModel.getCommodityPrice(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId, orderType, shopData, activityId, couponCode)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        // A success reply refreshes only the price data, not the whole order.
                        mView.showRefreshPriceData(entity);
                        mView.showContentView();
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, throwable -> {
                    mView.showDataError("获取页面价格异常:" + throwable.getMessage());
                    Log.e("zqerror", "获取页面价格异常:" + throwable.getMessage());
                    // A price failure keeps the page visible through showContentView rather than
                    // offering a retry.
                    mView.showContentView();
                }));
    }

    /**
     * 创建订单
     */
    @Override
    public void createAppOrder(String payType, String shopData, String activityId, String couponCode) {
        // The loading view is shown before the request; both the success and error consumers call
        // showContentView to end it.
        mView.showLoadingView();
        String orderType;
        // Same orderType rule as getOrderData: COMMON unless ACCOUNT appears without COMMON.
        if (shopData.contains("COMMON") || !shopData.contains("ACCOUNT")) {
            orderType = "COMMON";
        } else {
            orderType = "ACCOUNT";
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("orderType", orderType);
        ParameterUtils.putParams("shopData", shopData);
        // payType is signed together with the order fields, so the created order is tied to the
        // chosen method.
        ParameterUtils.putParams("payType", payType);
        if (activityId != null) {
            ParameterUtils.putParams("activityId", activityId);
        }
        if (couponCode != null) {
            ParameterUtils.putParams("couponCode", couponCode);
        }
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(submitOrderModel.createAppOrder(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId, payType, orderType, shopData, activityId, couponCode, "1")
                .subscribe(new Consumer<CreatOrderEntity>() {
                    @Override
                    public void accept(CreatOrderEntity entity) throws Exception {
                        // Content is restored before branching, so the loading view ends whether
                        // the reply succeeded or not.
                        mView.showContentView();
                        if (entity.isSuccess()) {
                            mView.showCreatOrderData(entity);
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("提交订单异常:" + throwable.getMessage());
                        Log.e("zqerror", "提交订单异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                })
        );
    }

    /**
     * 查询订单信息,再次支付的时候使用orderId
     */
    @Override
    public void queryOrderData(String orderId) {
        ParameterUtils.resetParams();
        // Only orderId is signed, because the existing order already carries its other details.
        ParameterUtils.putParams("orderId", orderId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(submitOrderModel.queryOrderData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), orderId)
                .subscribe(new Consumer<PayAgainEnity>() {
                    @Override
                    public void accept(PayAgainEnity entity) throws Exception {
                        if (entity.isSuccess()) {
                            // The reply is handed to showPayAgain for paying an existing order.
                            mView.showPayAgain(entity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("查询订单信息异常:" + throwable.getMessage());
                        Log.e("zqerror", "查询订单信息异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                })
        );
    }

    /**
     * 获取支付方式
     */
    @Override
    public void queryPayTypeList() {
        ParameterUtils.resetParams();
        // The pay-type list takes no fields beyond what ParameterUtils adds itself.
        ParameterUtils.noParams();
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(submitOrderModel.queryPayTypeList(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP))
                .subscribe(new Consumer<QueryPayTypeEntity>() {
                    @Override
                    public void accept(QueryPayTypeEntity entity) throws Exception {
                        // The loading state ends before the outcome is shown.
                        mView.showContentView();
                        if (entity.isSuccess()) {
                            mView.showPayType(entity);
                        } else {
                            // A non-success reply shows the fixed Constant.ONLY_ACCOUNT text
                            // instead of the server's message.
                            mView.showDataError(Constant.ONLY_ACCOUNT);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("获取支付类型异常:" + throwable.getMessage());
                        Log.e("zqerror", "获取支付类型异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                })
        );
    }

    /**
     * 选中了支付类型获取支付信息
     */
    @Override
    public void gotoPay(String shopData, String shareKey, String orderNo, String orderType, String payType) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("shopData", shopData);
        // shareKey is optional: it is signed only when non-null, but it is always passed to the
        // model.
        if (shareKey != null) {
            ParameterUtils.putParams("shareKey", shareKey);
        }
        // orderNo, orderType and payType are put unconditionally, so the caller must supply them
        // for the signature to cover them.
        ParameterUtils.putParams("orderNo", orderNo);
        ParameterUtils.putParams("orderType", orderType);
        ParameterUtils.putParams("payType", payType);
        // The client marker ANDROID is signed under the key payFormClient and sent as the model's
        // last argument; the two copies must match.
        ParameterUtils.putParams("payFormClient", "ANDROID");
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(submitOrderModel.gotoPay(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId, shopData, shareKey, orderNo, orderType, payType, "ANDROID")
                .subscribe(new Consumer<GoToPayEntity>() {
                    @Override
                    public void accept(GoToPayEntity entity) throws Exception {
                        if (entity.isSuccess()) {
                            // A success reply hands the payment info to showPayResult before
                            // revealing content.
                            mView.showPayResult(entity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("获取支付信息异常:" + throwable.getMessage());
                        Log.e("zqerror", "获取支付信息异常:" + throwable.getMessage());
                        // Every failure path in this presenter except getOrderData ends with
                        // showContentView, so a pending loading view is cleared.
                        mView.showContentView();
                    }
                })
        );
    }
}
