/*
 * Handles the promoter sign-up screen with two signed requests: one opens promotion and one
 * applies as a promoter for the current user. The user id is read from preferences once, at
 * construction. Both methods rebuild the static ParameterUtils set and sign it. They pass the key,
 * the sign and that map's timestamp to the model and register the subscription through
 * addSubscription.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.PrePromotionCenterContract;
import com.talrivel.zhuoyue.model.PrePromotionCenterModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import java.util.TreeMap;

public class PrePromotionCenterPresenter extends BasePresenter<PrePromotionCenterContract.View> implements PrePromotionCenterContract.Presenter {

    private final PrePromotionCenterModel prePromotionCenterModel;
    private final Context mContext;
    /**
     * Captured at construction, so it reflects the id stored when this presenter was created.
     */
    private final String userId;

    public PrePromotionCenterPresenter(Context context) {
        mContext = context;
        prePromotionCenterModel = new PrePromotionCenterModel();
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
    }

    /**
     * 开通推广员
     */
    @Override
    public void openExtension() {
        ParameterUtils.resetParams();
        // Reset, then noParams: the signed map carries no userId, and the model call takes only
        // the key, sign and timestamp.
        ParameterUtils.noParams();
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(prePromotionCenterModel.openExtension(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP))
                .subscribe(bean -> {
                    // Neither result branch calls showContentView; only the error callback
                    // restores it.
                    if (bean.isSuccess()) {
                        mView.showDataSuccess(bean);
                    } else {
                        mView.showDataError(bean.getMessage());
                    }
                }, throwable -> {
                    mView.showDataError("开通推广员异常,请稍后重试");
                    Log.e("zqerror", "开通推广员异常:" + throwable.getMessage());
                    mView.showContentView();
                }));
    }

    /**
     * 申请成为推广员
     */
    @Override
    public void openAgentUser() {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(prePromotionCenterModel.openAgentUser(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                userId)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        // Success calls only applyResult; the entity itself is not passed to the
                        // view.
                        mView.applyResult();
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, (Throwable throwable) -> {
                    mView.showDataError("申请成为推广员异常,请稍后重试");
                    Log.e("zqerror", "申请成为推广员异常:" + throwable.getMessage());
                    mView.showContentView();
                }));
    }
}
