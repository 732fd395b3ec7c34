/*
 * Asks the server whether a newer app version exists and reports the outcome to the bound view.
 * checkVersion builds an empty signed parameter set and calls the model. A successful response
 * goes to showDataSuccess, a failure flag to showDataError, and a thrown error to the log plus
 * showContentView.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.VersionCheckContract;
import com.talrivel.zhuoyue.entity.VersionCheckEntity;
import com.talrivel.zhuoyue.model.VersionCheckModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class VersionCheckPresenter extends BasePresenter<VersionCheckContract.View> implements VersionCheckContract.Presenter {
    private final VersionCheckModel versionCheckModel;
    private final Context mContext;

    public VersionCheckPresenter(Context context) {
        this.mContext = context;
        versionCheckModel = new VersionCheckModel();
    }

    @Override
    public void checkVersion() {
        //版本检查
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // The subscription is handed to addSubscription from BasePresenter. The signature is
        // computed over the same map whose timestamp entry is sent, so both describe one request.
        addSubscription(versionCheckModel.checkVersion(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP)).subscribe(new Consumer<VersionCheckEntity>() {
            @Override
            public void accept(VersionCheckEntity versionCheckEntity) throws Exception {
                if (versionCheckEntity.isSuccess()) {
                    mView.showDataSuccess(versionCheckEntity);
                } else {
                    mView.showDataError(versionCheckEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            // A network or parsing error is only logged and the content view restored; unlike the
            // failure-flag case, no message reaches the user.
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror","检查版本更新异常:"+throwable.getMessage());
                mView.showContentView();
            }
        }));
    }
}
