/*
 * Loads the signed-in user's orders page by page and cancels single orders, reporting each result
 * to the view. Both requests reset and fill ParameterUtils, sign the resulting map, and pass its
 * timestamp with the authorization code to MyOrderModel. Each subscription is registered through
 * addSubscription. The user id is read from preferences once, when the presenter is built.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.MyOrderContract;
import com.talrivel.zhuoyue.model.MyOrderModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.ToastUtil;

import java.util.TreeMap;

/**
 * 我的订单
 */

public class MyOrderPresenter extends BasePresenter<MyOrderContract.View> implements MyOrderContract.Presenter {
    private final MyOrderModel myOrderModel;
    private final Context mContext;
    private final String userId;

    public MyOrderPresenter(Context context) {
        mContext = context;
        myOrderModel = new MyOrderModel();
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void getMyOrderList(String currentPage) {
        // Parsed only to tell the first page from later ones; a non-numeric value throws before
        // any request starts.
        int page = Integer.parseInt(currentPage);
        // The parameters are held statically, so clearing them keeps keys from an earlier request
        // out of this sign.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(params);
        addSubscription(
                myOrderModel
                        .getMyOrderList(Address.AUTHORIZATION_CODE, sign, params.get(Constant.TIME_STAMP), userId, currentPage)
                        .subscribe(entity -> {
                            // A successful response with at least one item shows the list.
                            if (entity.isSuccess() && entity.getEntity() != null && entity.getEntity().getList() != null && entity.getEntity().getList().size() != 0) {
                                mView.showContentView();
                                mView.showDataSuccess(entity);
                            } else if (entity.isSuccess() && (entity.getEntity() == null || entity.getEntity().getList() == null || entity.getEntity().getList().size() == 0) && page != 1) {
                                // An empty result on a later page, for example page 3 with zero
                                // items, goes to applyResult instead of the empty view.
                                mView.applyResult();
                            } else if (entity.isSuccess() && (entity.getEntity() == null || entity.getEntity().getList().size() == 0) && page == 1) {
                                // Only an empty first page means the user has no orders at all.
                                mView.showEmptyView("您还没有任何订单数据呢,快去选课吧!");
                            } else {
                                // Failed responses are only logged, leaving the view unchanged.
                                Log.i("zq", "我的订单异常:" + entity.getMessage());
                            }
                        }, throwable -> {
                            Log.e("zqerror", "获取我的订单列表异常" + throwable.getMessage());
                            // The content view is restored after the error so the screen does not
                            // stay in its loading state.
                            mView.showDataError("获取我的订单列表异常" + throwable.getMessage());
                            mView.showContentView();
                        }));
    }

    @Override
    public void cancelOrder(int orderId, int position) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("orderId", String.valueOf(orderId));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(paramsMap);
        addSubscription(myOrderModel.cancelOrder(Address.AUTHORIZATION_CODE, sign, paramsMap.get(Constant.TIME_STAMP), String.valueOf(orderId))
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        // The list position is handed back so the view can update that row.
                        mView.cancelOrderSuccess(position);
                    }
                    // The server message is toasted whether or not the cancel succeeded.
                    ToastUtil.showShort(entity.getMessage());
                }, throwable -> Log.i("wtf", "取消订单：" + throwable.getMessage())));
    }
}
