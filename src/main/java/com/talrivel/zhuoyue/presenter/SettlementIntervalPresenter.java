/*
 * Loads one settlement period's summary and its paged list of settled items for the user stored in
 * preferences, passing results to the bound view. Each method resets the static ParameterUtils
 * parameters, puts the settlement id and user id (plus the page for the list), signs the map, and
 * sends its timestamp entry with the model call. The subscription is registered through
 * addSubscription. The user id is read from preferences on every call rather than kept in a field.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.SettlementIntervalContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.model.SettlementIntervalModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class SettlementIntervalPresenter extends BasePresenter<SettlementIntervalContract.View> implements SettlementIntervalContract.Presenter {

    private final Context mContext;
    private final SettlementIntervalModel settlementIntervalModel;

    public SettlementIntervalPresenter(Context mContext) {
        this.mContext = mContext;
        this.settlementIntervalModel = new SettlementIntervalModel();
    }

    @Override
    public void settlementInfoList(String settlementId, String currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("settlementId", settlementId);
        // The user id is read from preferences twice per call, once for the signed map and once
        // for the model argument; the two reads give the same value unless preferences change in
        // between.
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
        ParameterUtils.putParams("currentPage", currentPage);
        // Parsed up front, so a non-numeric currentPage throws NumberFormatException before any
        // request; the value then selects the paging branch below.
        int page = Integer.parseInt(currentPage);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(settlementIntervalModel.settlementInfoList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), settlementId, currentPage, String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY))).subscribe(settlementIntervalCourseEntityBaseBean -> {

            // A failed response or a missing entity shows the server's message as an error;
            // otherwise the content view is shown before the list is checked.
            if (settlementIntervalCourseEntityBaseBean.isSuccess() && settlementIntervalCourseEntityBaseBean.getEntity() != null) {
                mView.showContentView();
                // On page 1 an empty or null list shows the empty view; on later pages, e.g.
                // currentPage "2" returning no items, only applyResult is called.
                if (page == 1) {
                    if (settlementIntervalCourseEntityBaseBean.getEntity().getList() == null || settlementIntervalCourseEntityBaseBean.getEntity().getList().isEmpty()) {
                        mView.showEmptyView("没有累计结算的明细");
                    } else {
                        mView.showSettlementListData(settlementIntervalCourseEntityBaseBean);
                    }
                } else {
                    if (settlementIntervalCourseEntityBaseBean.getEntity().getList() == null || settlementIntervalCourseEntityBaseBean.getEntity().getList().isEmpty()) {
                        mView.applyResult();
                    } else {
                        mView.showSettlementListData(settlementIntervalCourseEntityBaseBean);
                    }
                }
            } else {
                mView.showDataError(settlementIntervalCourseEntityBaseBean.getMessage());
            }
        }, throwable -> {
            // Stream errors are shown with the throwable's message, logged, and showContentView is
            // called last.
            mView.showDataError("获取结算周期下列表异常:" + throwable.getMessage());
            Log.e("zqerror", "获取结算周期下列表异常:" + throwable.getMessage());
            mView.showContentView();
        }));
    }

    @Override
    public void findSettlementById(String settlementId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("settlementId", settlementId);
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();

        // The summary request is signed over the settlement id and user id only, with no page.
        addSubscription(settlementIntervalModel.findSettlementById(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), settlementId, String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY))).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity baseBean) throws Exception {
                // Success passes the whole PublicEntity to showDataSuccess; otherwise the server's
                // message is shown.
                if (baseBean.isSuccess()) {
                    mView.showDataSuccess(baseBean);
                } else {
                    mView.showDataError(baseBean.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // As in the list request, the error is shown and logged, and the content view is
                // restored last.
                mView.showDataError("结算周期:上部数据获取异常:" + throwable.getMessage());
                Log.e("zqerror", "结算周期:上部数据获取异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }
}
