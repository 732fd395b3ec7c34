/*
 * Fetches the promoter account record for the current user and passes it to the view. The id is
 * read from preferences on each call, both for the signed parameter and for the request argument.
 * The request is signed from the static ParameterUtils set and registered through addSubscription.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.PreSettlementAccountContract;
import com.talrivel.zhuoyue.entity.CheckAgentAccountEntity;
import com.talrivel.zhuoyue.model.PreSettlementAccountModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class PreSettlementAccountPresenter extends BasePresenter<PreSettlementAccountContract.View> implements PreSettlementAccountContract.Presenter {

    private final PreSettlementAccountModel preSettlementAccountModel;
    /**
     * Kept so the user id is read from preferences at call time rather than at construction.
     */
    private final Context mContext;

    public PreSettlementAccountPresenter(Context context) {
        mContext = context;
        preSettlementAccountModel = new PreSettlementAccountModel();
    }

    /**
     * 获取推广员账户信息
     */
    @Override
    public void queryAgentUserAccount() {
        ParameterUtils.resetParams();
        // The id is read twice, once here for signing and again as the request argument; both
        // reads use the same key with no default.
        ParameterUtils.putParams("userId", String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(preSettlementAccountModel.queryAgentUserAccount(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY)))
                .subscribe(new Consumer<CheckAgentAccountEntity>() {
                    @Override
                    public void accept(CheckAgentAccountEntity entity) throws Exception {
                        // Success passes the whole CheckAgentAccountEntity to the view. A failure
                        // result shows only the server message and does not restore the content
                        // view.
                        if (entity.isSuccess()) {
                            mView.showDataSuccess(entity);
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the observable shows a fixed notice, logs the message
                        // under the zqerror tag and restores the content view.
                        mView.showDataError("推广员查询结算状态异常,请稍后重试");
                        Log.e("zqerror", "推广员查询结算状态异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }
}
