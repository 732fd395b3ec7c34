/*
 * Presenter for binding a mobile number to an account: it checks the input, asks the model to send
 * an SMS code, then submits the code with the session id to complete the account. Both requests
 * run the same steps on the static ParameterUtils map (reset, put, read the map, sign), then pass
 * the signature and timestamp to the model and register the subscription through addSubscription.
 * Server replies with isSuccess false are shown as messages, while thrown errors are reported as
 * offline or as an exception. A successful completion stores the user id, nickname, login token
 * and avatar in preferences.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.CompleteInformationContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.model.CompleteInformationModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NetWorkUtils;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PhoneUtil;
import com.talrivel.zhuoyue.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class CompleteInformationPresenter extends BasePresenter<CompleteInformationContract.View> implements CompleteInformationContract.Presenter {
    private final Context mContext;
    CompleteInformationModel registerAccountModel = new CompleteInformationModel();
    private String userId;

    public CompleteInformationPresenter(Context context) {
        mContext = context;
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void getVerificationCode(String mobile) {
        if (!PhoneUtil.isMobile(mobile)) {
            mView.showDataError("手机号码不正确!");
            return;
        }
        // ParameterUtils keeps its parameters in static state shared by every presenter, so it
        // must be reset first; otherwise keys left from an earlier request would be signed too.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("mobile", mobile);
        ParameterUtils.putParams("status", Constant.COMPLETEINFORCODE);
        TreeMap<String, String> newParams = ParameterUtils.getParamsMap();
        // The signature covers only the map built above, and the mobile and status are also passed
        // as separate arguments. The timestamp comes from the same map given to getSign.
        addSubscription(registerAccountModel.sendMobileCode(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(newParams),
                newParams.get(Constant.TIME_STAMP), mobile, Constant.COMPLETEINFORCODE).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {
                // isSuccess separates a server-side refusal, whose message is shown as is, from
                // transport failures, which go to the error consumer below.
                if (publicEntity.isSuccess()) {
                    mView.showDataSuccess(publicEntity);
                    mView.showContentView();
                } else {
                    mView.showDataError(publicEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only the connected branch restores the content view and logs the throwable; the
                // offline branch shows just the no-network message.
                if (!NetWorkUtils.isNetConnected(mContext)) {
                    mView.showDataError("没有网络连接,请检查网络!");
                } else {
                    mView.showDataError("获取手机验证码异常:" + throwable.getMessage());
                    mView.showContentView();
                    Log.e("zqerror", "获取手机验证码异常:" + throwable.getMessage());
                }
            }
        }));
    }

    @Override
    public void completeInformation(String code, String sessionId, String mobile, boolean selected) {
        // Checks run in order (phone format, empty phone, empty code, agreement box), and the
        // first one that fails returns before any request is built.
        if (!PhoneUtil.isMobile(mobile)) {
            mView.showDataError("手机号码不正确!");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            mView.showDataError("手机号不能为空!");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mView.showDataError("验证码不能为空!");
            return;
        }
        if (!selected) {
            mView.showDataError("请同意示例学堂用户协议");
            return;
        }
        // The loading view appears only after every check has passed, so a rejected input never
        // leaves a spinner showing.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("sessionId", sessionId);
        // The code goes into the signed map under "mobileCode", while the model receives it as a
        // plain argument.
        ParameterUtils.putParams("mobileCode", code);
        ParameterUtils.putParams("mobile", mobile);
        TreeMap<String, String> newParams = ParameterUtils.getParamsMap();
        addSubscription(registerAccountModel.completeInformation(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(newParams),
                newParams.get(Constant.TIME_STAMP), sessionId, code, mobile).subscribe(homeEntityResponse -> {
            if (homeEntityResponse.isSuccess()) {
                mView.showContentView();
                // applyResult runs before the preference writes below, so anything it reads from
                // preferences synchronously still sees the earlier values.
                mView.applyResult();
                PreferencesUtils.putInt(mContext, Constant.USERIDKEY, homeEntityResponse.getEntity().getId());
                PreferencesUtils.putString(mContext, Constant.USER_NAME_KEY, homeEntityResponse.getEntity().getNickname());
                PreferencesUtils.putString(mContext, Constant.USER_LOGIN_TOKEN, homeEntityResponse.getSessionId());
                // The token is written to preferences and also assigned to the static
                // DemoApplication field, so in-memory readers get it without loading preferences
                // again.
                DemoApplication.userLoginToken = homeEntityResponse.getSessionId();
                PreferencesUtils.putString(mContext, Constant.USER_HEAD_URL, homeEntityResponse.getEntity().getAvatar());
            } else {
                mView.showDataError(homeEntityResponse.getMessage());
            }
        }, throwable -> {
            if (!NetWorkUtils.isNetConnected(mContext)) {
                mView.showDataError("没有网络连接,请检查网络!");
            } else {
                mView.showDataError("注册账号异常:" + throwable.getMessage());
                mView.showContentView();
                Log.e("zqerror", "注册账号异常:" + throwable.getMessage());
            }
        }));
    }
}
