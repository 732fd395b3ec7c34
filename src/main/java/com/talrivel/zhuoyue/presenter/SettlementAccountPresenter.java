/*
 * Fetches the settlement account's available income and its income details for the stored user,
 * showing results or errors on the bound view. Both methods reset the static ParameterUtils
 * parameters, put the user id and any extra values, sign the resulting map, and send its timestamp
 * entry with the model call. Each subscription is registered with addSubscription.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.SettlementAccountContract;
import com.talrivel.zhuoyue.entity.SettlementIncomeEntity;
import com.talrivel.zhuoyue.model.SettlementAccountModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * 结算账户
 */

public class SettlementAccountPresenter extends BasePresenter<SettlementAccountContract.View> implements SettlementAccountContract.Presenter {

    private final SettlementAccountModel settlementAccountModel;
    private final Context mContext;
    /**
     * Read once from preferences in the constructor as an int and turned into a string; both
     * requests use this value.
     */
    private final String userId;

    public SettlementAccountPresenter(Context mContext) {
        this.settlementAccountModel = new SettlementAccountModel();
        this.mContext = mContext;
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    /**
     * 计算价格
     */

    @Override
    public void countAvailableIncome(String agentId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(settlementAccountModel.countAvailableIncome(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), agentId).subscribe(agentInfoEntityBaseBean -> {
            // A response with the success flag set goes to showDataSuccess; otherwise the server's
            // message is shown as an error.
            if (agentInfoEntityBaseBean.isSuccess()) {
                mView.showDataSuccess(agentInfoEntityBaseBean);
            } else {
                mView.showDataError(agentInfoEntityBaseBean.getMessage());
            }
        }, throwable -> {
            // The throwable's message is shown with a prefix and logged, and showContentView is
            // called after showDataError, so the content view is the last state set.
            mView.showDataError("结算账户,计算价格异常::" + throwable.getMessage());
            Log.e("zqerror", "结算账户,计算价格异常::" + throwable.getMessage());
            mView.showContentView();
        }));
    }

    /**
     * 获取提现收入信息
     *
     * @param settlementFrom 结算来源
     */

    @Override
    public void settlementIncomeInfo(int settlementFrom) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // settlementFrom is concatenated with "" to become the string value in the signed map,
        // while the int itself goes to the model.
        ParameterUtils.putParams("settlementFrom", settlementFrom + "");
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(settlementAccountModel.settlementIncomeInfo(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), userId, settlementFrom).subscribe(new Consumer<SettlementIncomeEntity>() {
            @Override
            public void accept(SettlementIncomeEntity settlementIncomeEntity) throws Exception {
                // Success hands the whole entity to showSettlementDataSuccess; otherwise the
                // server's message is shown as an error.
                if (settlementIncomeEntity.isSuccess()) {
                    mView.showSettlementDataSuccess(settlementIncomeEntity);
                } else {
                    mView.showDataError(settlementIncomeEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("结算账户,计算价格异常::" + throwable.getMessage());
                Log.e("zqerror", "结算账户,计算价格异常::" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }
}
