/*
 * Handles phone-number registration in two steps. getVerificationCode checks the number and asks
 * for a registration code. registerAccountId checks the form, fetches an RSA public key and sign,
 * encrypts the password with that key, and only then submits the registration. Each request is
 * signed through the shared static ParameterUtils map and registered with addSubscription, and
 * results go to mView. On a successful registration, the returned session id is saved to
 * preferences.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.RegisterAccountContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.entity.RsaEntity;
import com.talrivel.zhuoyue.model.RegisterAccountModel;
import com.talrivel.zhuoyue.model.RsaModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PhoneUtil;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RSAUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.TreeMap;

public class RegisterAccountPresenter extends BasePresenter<RegisterAccountContract.View> implements RegisterAccountContract.Presenter {

    RegisterAccountModel registerAccountModel = new RegisterAccountModel();
    private final Context mContext;

    private RsaModel rsaModel;

    public RegisterAccountPresenter(Context context) {
        rsaModel = new RsaModel();
        mContext = context;
    }

    @Override
    public void getVerificationCode(String mobile) {
        // An empty number is checked first, then the format through PhoneUtil.isMobile; only a
        // number that passes both reaches the network.
        if (TextUtils.isEmpty(mobile)) {
            mView.showDataError("手机号不能为空!");
            return;
        }

        if (!PhoneUtil.isMobile(mobile)) {
            mView.showDataError("手机号码不正确!");
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("mobile", mobile);
        // Constant.SENDREGISTERCODE is both signed and passed to the model as the status value, so
        // the two must stay the same.
        ParameterUtils.putParams("status", Constant.SENDREGISTERCODE);
        TreeMap<String, String> allParams = ParameterUtils.getParamsMap();
        addSubscription(
                registerAccountModel.sendMobileCode(Address.AUTHORIZATION_CODE,
                        ParameterUtils.getSign(allParams),
                        allParams.get(Constant.TIME_STAMP),
                        mobile, Constant.SENDREGISTERCODE)
                        .subscribe(new Consumer<PublicEntity>() {
                            @Override
                            public void accept(PublicEntity data) throws Exception {
                                if (data.isSuccess()) {
                                    mView.VerificationCodeSuccess(data);
                                    mView.showContentView();
                                } else {
                                    mView.showDataError(data.getMessage());
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.showDataError("获取验证码异常:" + throwable.getMessage());
                                Log.e("zqerror", "获取验证码异常:" + throwable.getMessage());
                                mView.showContentView();
                            }
                        })
        );
    }
    @Override
    public void registerAccountId(final String mobile,  final String code,  final String pwd, boolean isXiye) {
        // Fields are checked in order: mobile, code, password, then the agreement flag. Only the
        // first failure is reported, and each failure returns before the loading view is shown.
        if (TextUtils.isEmpty(mobile)) {
            mView.showDataError("手机号不能为空!");
            return;
        }else if (TextUtils.isEmpty(code)) {
            mView.showDataError("验证码不能为空!");
            return;
        }else if (TextUtils.isEmpty(pwd)) {
            mView.showDataError("密码不能为空!");
            return;
        }else if (!isXiye){
            mView.showDataError("请同意268课堂用户协议");
            return;
        }
        // The loading view is shown only after validation passes. Both the result handler and the
        // error handler later call showContentView to clear it.
        mView.showLoadingView();

        ParameterUtils.resetParams();
        // The key request carries no business fields, so after the reset only what noParams puts
        // is signed, together with the timestamp read from the map.
        ParameterUtils.noParams();
        TreeMap<String, String> allParams = ParameterUtils.getParamsMap();

        addSubscription(
                rsaModel.getRsaSgin(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(allParams), allParams.get(Constant.TIME_STAMP))
                        .flatMap(new Function<RsaEntity, Observable<PublicEntity>>() {
                            @Override
                            public Observable<PublicEntity> apply(RsaEntity entity) throws Exception {
                                final String password = RSAUtils.encodePwd(pwd, entity.getEntity().getPublicKey());
                                // The map is reset a second time because it still holds the key
                                // request's entries. This signature covers mobile, code, the
                                // encrypted password, from and rsaSign.
                                ParameterUtils.resetParams();
                                ParameterUtils.putParams("mobile", mobile);
                                ParameterUtils.putParams("code", code);
                                ParameterUtils.putParams("userPassword", password);
                                // "from" is fixed at "1" and the same literal is passed to the
                                // model, so the signed value and the sent value agree.
                                ParameterUtils.putParams("from", "1");
                                ParameterUtils.putParams("rsaSign", entity.getEntity().getSign());
                                TreeMap<String, String> allParams = ParameterUtils.getParamsMap();
                                return registerAccountModel.registerAccount(Address.AUTHORIZATION_CODE,
                                        ParameterUtils.getSign(allParams),
                                        allParams.get(Constant.TIME_STAMP),
                                        mobile, code, password, "1", entity.getEntity().getSign());
                            }
                        }).subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity data) throws Exception {
                        // The content view is restored before branching, so the loading state ends
                        // on both server success and server refusal.
                        mView.showContentView();
                        if (data.isSuccess()) {
                            // The session id is stored under Constant.SESSIONID before
                            // showDataSuccess runs, so it is already in preferences when the view
                            // reacts.
                            PreferencesUtils.putString(mContext, Constant.SESSIONID, data.getSessionId());
                            mView.showDataSuccess(data);
                        } else {
                            // A server refusal is reported through VerificationCodeError, not
                            // showDataError, whatever the cause.
                            mView.VerificationCodeError(data.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the key fetch, the encryption or the registration call are
                        // only logged. The view gets no message, just the end of its loading
                        // state.
                        Log.e("zqerror", "注册账号异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                })

        );

    }
}
