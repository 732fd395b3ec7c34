/*
 * Handles password login and third-party login through ShareSDK. Password login is a chain: an RSA
 * public key and sign are fetched, the password is encrypted with that key, and the login call is
 * flatMapped onto the key request so both run under one subscription. Third-party login authorizes
 * the platform, and its listener posts each outcome as a Message to a main-looper Handler.
 * handleMessage then copies the platform's user data into fields and calls loginBinding. Those
 * fields stay set, so tryLoginBinding can repeat the binding after an authorization has completed.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.LoginContract;
import com.talrivel.zhuoyue.entity.JudgeThirdPartySignEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.entity.RsaEntity;
import com.talrivel.zhuoyue.model.LoginModel;
import com.talrivel.zhuoyue.model.RsaModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.RSAUtils;
import com.talrivel.zhuoyue.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.TreeMap;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter,
        Handler.Callback {
    LoginModel loginModel = new LoginModel();
    private RsaModel rsaModel = new RsaModel();
    private final Context mContext;
    private Handler handler;

    public LoginPresenter(Context context) {
        this.mContext = context;
        // The handler is bound to the main looper, so handleMessage, which shows toasts and starts
        // loginBinding, runs on the UI thread whichever thread calls the platform listener.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public void login(final String accountId, final String pwd) {
        // An empty account or password returns before any request and before the loading view is
        // shown.
        if (TextUtils.isEmpty(accountId) || TextUtils.isEmpty(pwd)) {
            mView.showDataError("账号或密码不能为空");
            return;
        }
        // The loading view is shown before the key request, and each subscribe callback below
        // calls showContentView to remove it.
        mView.showLoadingView();
        //1.请求publicSgin
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> params2 = ParameterUtils.getParamsMap();
        addSubscription(rsaModel.getRsaSgin(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params2), params2.get(Constant.TIME_STAMP))
                //2.用公钥加密密码
                .flatMap(new Function<RsaEntity, Observable<PublicEntity>>() {
                    @Override
                    public Observable<PublicEntity> apply(RsaEntity rsaEntity) throws Exception {
                        // A new key is fetched for every login attempt. If the key reply's entity
                        // is null, the exception thrown inside flatMap is passed to the error
                        // consumer instead of the success path.
                        String generatePassword = RSAUtils.encodePwd(pwd, rsaEntity.getEntity().getPublicKey());
                        //3.登录
                        ParameterUtils.resetParams();
                        ParameterUtils.putParams("account", accountId);
                        ParameterUtils.putParams("userPassword", generatePassword);
                        ParameterUtils.putParams("rsaSign", rsaEntity.getEntity().getSign());
                        TreeMap<String, String> params = ParameterUtils.getParamsMap();
                        return loginModel.logIn(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP),
                                accountId, generatePassword, rsaEntity.getEntity().getSign());
                    }
                }).subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity publicEntity) throws Exception {
                        // Both outcomes pass the entity to the view and then clear the loading
                        // view.
                        if (publicEntity.isSuccess()) {
                            mView.onLoginSuccess(publicEntity);
                            mView.showContentView();
                        } else {
                            mView.onLoginFailure(publicEntity);
                            mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from either step, the key request or the login itself, arrive
                        // here.
                        mView.showDataError("登录异常:" + throwable.getMessage());
                        mView.showContentView();
                        Log.e("zqerror", "登录异常:" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void loginWith(String name) {
        // Any name other than "QQ" is recorded as type "WEIXIN", while the platform is still
        // looked up by the name given. For example, loginWith("QQ") sets type "QQ", and any other
        // string sets "WEIXIN".
        if (TextUtils.equals(name, "QQ")) {
            type = "QQ";
        } else {
            type = "WEIXIN";
        }
        Platform platform = ShareSDK.getPlatform(name);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Each callback notifies the view first, then forwards the outcome as a Message.
                // The result code goes in arg2 and either the Platform or the Throwable goes in
                // obj; handleMessage casts obj according to what.
                mView.loginWithCallback();
                Message msg = new Message();
                msg.what = MSG_COMPLETE;
                msg.arg2 = i;
                msg.obj = platform;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                mView.loginWithCallback();
                Message msg = new Message();
                msg.what = MSG_ERROR;
                msg.arg2 = i;
                msg.obj = throwable;
                handler.sendMessage(msg);
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                mView.loginWithCallback();
                Message msg = new Message();
                msg.what = MSG_CANCEL;
                msg.arg2 = i;
                msg.obj = platform;
                handler.sendMessage(msg);
            }
        });
        // The result arrives later through one of the three listener callbacks set above, not as a
        // return value.
        platform.authorize();//授权一次
    }

    private static final int MSG_CANCEL = 0x00001;
    private static final int MSG_ERROR = 0x00002;
    private static final int MSG_COMPLETE = 0x00003;

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false at the end leaves the message to the Handler's own handleMessage as
        // well, which is the default no-op here.
        switch (msg.what) {
            case MSG_CANCEL:    //取消
                // A cancel does nothing beyond the view callback already made in the listener.
                break;
            case MSG_ERROR:     //失败
                Throwable ths = (Throwable) msg.obj;
                ToastUtil.showLong("登录失败:" + ths.getMessage());
                ths.printStackTrace();
                break;
            case MSG_COMPLETE:   //成功
                Platform plat = (Platform) msg.obj;
                Log.e("wtf", "MSG_COMPLETE");
                Log.e("wtf", "getUserId" + plat.getDb().getUserId());
                Log.e("wtf", "getUserName" + plat.getDb().getUserName());
                Log.e("wtf", "getUserIcon" + plat.getDb().getUserIcon());
                Log.e("wtf", "unionid" + plat.getDb().get("unionid"));
                // The name, icon and unionid are kept in fields so tryLoginBinding can resend the
                // same binding. appId takes the unionid value, not the user id that is logged
                // above.
                userName = plat.getDb().getUserName();
                userIcon = plat.getDb().getUserIcon();
                appId = plat.getDb().get("unionid");
                loginBinding(type, appId, userName, userIcon);
                break;
        }
        return false;
    }

    private void loginBinding(String type, String appId, String userName, String userIcon) {
        // Both subscribe paths call showContentView. On success, the view also receives the type
        // that was sent.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("appType", type);
        ParameterUtils.putParams("appId", appId);
        ParameterUtils.putParams("cusName", userName);
        ParameterUtils.putParams("avatar", userIcon);
        // "from" is sent as "1" both in the signed map and as the model argument, so the two stay
        // equal.
        ParameterUtils.putParams("from", "1");
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(loginModel.loginBinding(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP), type, appId, userName, userIcon, "1")
                .subscribe(entity -> {
                    mView.showContentView();
                    if (entity.isSuccess()) {
                        mView.onLoginWithSuccess(entity, type);
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, throwable -> {
                    mView.showDataError("第三方登录异常:" + throwable.getMessage());
                    mView.showContentView();
                    Log.e("zqerror", "第三方登录异常:" + throwable.getMessage());
                }));
    }

    private String type;
    private String userName;
    private String userIcon;
    private String appId;

    /**
     * Resends the binding using the fields last filled by a completed authorization. Before any
     * MSG_COMPLETE, all four fields are null.
     */
    public void tryLoginBinding() {
        loginBinding(type, appId, userName, userIcon);
    }

    /**
     * Sends a request with no fields of its own. Only a success with a non-null entity reaches
     * thridPartySign; any other reply shows the server's message, and an error produces no view
     * callback at all.
     */
    public void ThirdPartySign() {
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> params2 = ParameterUtils.getParamsMap();
        addSubscription(loginModel.thirdPartySign(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params2), params2.get(Constant.TIME_STAMP))
                .subscribe(new Consumer<JudgeThirdPartySignEntity>() {
                    @Override
                    public void accept(JudgeThirdPartySignEntity judgeThirdPartySignEntity) throws Exception {
                        if (judgeThirdPartySignEntity.isSuccess() && judgeThirdPartySignEntity.getEntity() != null) {
                            mView.thridPartySign(judgeThirdPartySignEntity);
                        } else {
                            mView.showDataError(judgeThirdPartySignEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                })
        );
    }

}
