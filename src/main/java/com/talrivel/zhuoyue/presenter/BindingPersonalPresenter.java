/*
 * Drives the flows for binding a phone number or email to the account and for setting the login
 * password. Each view request becomes one signed network call through BindingPersonalModel, and
 * the outcome is reported back to mView. Every request method follows the same order: reset the
 * parameter set held by ParameterUtils, put the request fields, take the sorted map, derive a sign
 * from it and read the timestamp from that map, then pass all of these to the model with the raw
 * fields. Results reach two consumers: one checks isSuccess on the response, the other picks an
 * error message by testing connectivity. setPerfectPwd chains two calls, fetching an RSA key
 * before it sends the encrypted passwords.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.zhuoyue.app.DemoApplication;
import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.BindingPersonalContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.entity.PublicStringEntity;
import com.talrivel.zhuoyue.entity.RsaEntity;
import com.talrivel.zhuoyue.model.BindingPersonalModel;
import com.talrivel.zhuoyue.model.RsaModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NetWorkUtils;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PhoneUtil;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RSAUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.TreeMap;

/**
 * Gets mView and addSubscription from BasePresenter; each subscription made here is handed to
 * addSubscription.
 */
public class BindingPersonalPresenter extends BasePresenter<BindingPersonalContract.View> implements BindingPersonalContract.Presenter {
    /**
     * Used for preference reads and writes and for the connectivity check in every error consumer.
     */
    private final Context mContext;
    /**
     * Performs every request here except the RSA key fetch.
     */
    private final BindingPersonalModel bindingPersonalModel = new BindingPersonalModel();
    /**
     * Used only by setPerfectPwd, to fetch the RSA public key and its sign.
     */
    private RsaModel rsaModel = new RsaModel();
    /**
     * Read once in the constructor and kept for the life of this instance, so a later write to
     * Constant.USERIDKEY, as in bindingPhoneNum, does not change it.
     */
    private final String userId;

    public BindingPersonalPresenter(Context context) {
        this.mContext = context;
        // String.valueOf turns the stored int into decimal text, e.g. 42 becomes "42", because
        // every request parameter is a string.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    /**
     * Binds a new mobile number, sending the code for the new number, the code for the old one and
     * userId. No loading view is shown first, and the view is restored only on success or on an
     * error.
     */
    @Override
    public void bindingPhoneNumNew(final String mobile, String mobileCode, String oldMobileCode) {
        // Clears whatever the previous request left in the parameter set; without this, keys such
        // as email or sessionId from an earlier call would be signed along with these.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("mobile", mobile);
        ParameterUtils.putParams("code", mobileCode);
        ParameterUtils.putParams("oldCode", oldMobileCode);
        ParameterUtils.putParams("userId", userId);
        // The map is a TreeMap, so its keys are sorted. The sign is computed over this map and the
        // timestamp is read back from it, so both must come after the last putParams.
        final TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // The model gets the same fields both inside the signed map and as separate arguments,
        // alongside the authorization code, sign and timestamp.
        addSubscription(bindingPersonalModel.bindingPhoneNumNew(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP),
                mobile, mobileCode, oldMobileCode, userId
        ).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {
                // A response that arrives but reports failure shows its message and makes no
                // showContentView call.
                if (publicEntity.isSuccess()) {
                    mView.showContentView();
                    mView.applyResult(publicEntity.getMessage());
                } else {
                    mView.showDataError(publicEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any error from the request lands here. The connectivity check decides between
                // the no-network message and the throwable's own message, which is also logged
                // under the tag zqerror.
                if (!NetWorkUtils.isNetConnected(mContext)) {
                    mView.showDataError("没有网络连接,请检查网络!");
                } else {
                    mView.showDataError("绑定手机号异常:"+throwable.getMessage());
                    Log.e("zqerror", "绑定手机号异常:" + throwable.getMessage());
                }
                mView.showContentView();
            }
        }));
    }

    @Override
    public void sendMobileCode(String mobile, String status) {
        // An empty or null mobile stops here before the loading view is shown, so no request is
        // made.
        if (TextUtils.isEmpty(mobile)){
            mView.showDataError("手机号码不能为空!");
            return;
        }
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("mobile", mobile);
        ParameterUtils.putParams("status", status);
        final TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(bindingPersonalModel.sendMobileCode(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP),
                mobile, status
        ).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {
                if (publicEntity.isSuccess()) {
                    mView.showContentView();
                    // On success the whole response entity goes to the view, not just its message.
                    mView.sendCodeNum(publicEntity);
                } else {
                    mView.showDataError(publicEntity.getMessage());
                    mView.showContentView();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (!NetWorkUtils.isNetConnected(mContext)) {
                    mView.showDataError("没有网络连接,请检查网络!");
                } else {
                    mView.showDataError("发送手机验证码异常:"+throwable.getMessage());
                    Log.e("zqerror", "发送手机验证码异常:" + throwable.getMessage());
                }
                mView.showContentView();
            }
        }));
    }

    /**
     * Binds a mobile number to the session given by sessionId. On success the response decides
     * between the administrator path, which saves the login locally, and an ordinary binding.
     */
    @Override
    public void bindingPhoneNum(String sessionId, final String mobileCode, String mobile) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("sessionId", sessionId);
        ParameterUtils.putParams("mobileCode", mobileCode);
        ParameterUtils.putParams("mobile", mobile);
        final TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(bindingPersonalModel.bindingPhoneNum(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP),
                sessionId, mobileCode, mobile
        ).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(final PublicEntity publicEntity) throws Exception {
                if (publicEntity.isSuccess()) {
                    mView.showContentView();
                    //管理员身份
                    if (publicEntity.isAdministrator()) {

                        // Stores the returned session id under SESSIONID and USER_LOGIN_TOKEN and
                        // in the static DemoApplication.userLoginToken, together with the id,
                        // nickname and avatar from getEntity(). setPerfectPwd later reads
                        // SESSIONID as its token.
                        PreferencesUtils.putString(mContext, Constant.SESSIONID, publicEntity.getSessionId());
                        PreferencesUtils.putInt(mContext, Constant.USERIDKEY, publicEntity.getEntity().getId());
                        PreferencesUtils.putString(mContext, Constant.USER_NAME_KEY, publicEntity.getEntity().getNickname());//用户昵称
                        PreferencesUtils.putString(mContext, Constant.USER_LOGIN_TOKEN, publicEntity.getSessionId());
                        DemoApplication.userLoginToken = publicEntity.getSessionId();
                        PreferencesUtils.putString(mContext, Constant.USER_HEAD_URL, publicEntity.getEntity().getAvatar());
                        Log.i("wtf", "不需要选择专 业");
                        // The view is asked to go on to setting a login password only after all
                        // these values are saved.
                        mView.setLoginPwd();
                    } else {
                        // The view gets the status when it is non-empty, otherwise the message; a
                        // null or "" status both fall back to getMessage().
                        if (TextUtils.isEmpty(publicEntity.getStatus())){
                            mView.applyResult(publicEntity.getMessage());
                        }else{
                            mView.applyResult(publicEntity.getStatus());
                        }
                        // For a non-administrator only the session id is stored; the user id,
                        // name, token and avatar keys are not written.
                        PreferencesUtils.putString(mContext, Constant.SESSIONID, publicEntity.getSessionId());
                        Log.i("wtf", "手机号绑定成功");
                    }

                } else {
                    mView.showDataError(publicEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // When offline only the error is shown; showContentView is called only in the
                // other branch.
                if (!NetWorkUtils.isNetConnected(mContext)) {
                    mView.showDataError("没有网络连接,请检查网络!");
                } else {
                    mView.showDataError("绑定手机号异常:"+throwable.getMessage());
                    mView.showContentView();
                    Log.e("zqerror", "绑定手机号异常:" + throwable.getMessage());
                }
            }
        }));
    }

    @Override
    public void checkBindingPhoneNum(String mobile, String mobileCode, String status) {
        // Both fields are checked with TextUtils.isEmpty, so null counts as empty. Each failure
        // shows its message, restores the content view and returns before any request.
        if (TextUtils.isEmpty(mobile)) {
            mView.showDataError("手机号码不正确!");
            mView.showContentView();
            return;
        }
        if (TextUtils.isEmpty(mobileCode)) {
            mView.showDataError("验证码不能为空!");
            mView.showContentView();
            return;
        }
        // The loading view is shown only after validation passes, and every outcome below calls
        // showContentView to end it.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("mobile", mobile);
        ParameterUtils.putParams("mobileCode", mobileCode);
        final TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // The answer is a PublicStringEntity rather than PublicEntity; only its success flag and
        // message are used.
        addSubscription(bindingPersonalModel.checkBindingPhoneNumUser(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP),
                mobile, mobileCode
        ).subscribe(new Consumer<PublicStringEntity>() {
            @Override
            public void accept(PublicStringEntity publicStringEntity) throws Exception {
                if (publicStringEntity.isSuccess()) {
                    mView.showContentView();
                    mView.applyResult(publicStringEntity.getMessage());
                } else {
                    mView.showContentView();
                    mView.showDataError(publicStringEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (!NetWorkUtils.isNetConnected(mContext)) {
                    mView.showDataError("没有网络连接,请检查网络!");
                    mView.showContentView();
                } else {
                    mView.showDataError("检查绑定手机号异常:"+throwable.getMessage());
                    mView.showContentView();
                    Log.e("zqerror", "检查绑定手机号异常:" + throwable.getMessage());
                }
            }
        }));
    }

    @Override
    public void sendEmailCode(String email, String status) {
        // The address must be non-empty and pass PhoneUtil.isEmail. Either failure returns before
        // the loading view, so no request is made.
        if (TextUtils.isEmpty(email)) {
            mView.showDataError("邮箱不能为空!");
            return;
        }
        if (!PhoneUtil.isEmail(email)){
            mView.showDataError("邮箱格式错误!");
            return;
        }
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("email", email);
        ParameterUtils.putParams("status", status);
        final TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(bindingPersonalModel.sendEmailCode(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP),
                email, status
        ).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {
                if (publicEntity.isSuccess()) {
                    mView.showContentView();
                    // Only the message text goes to sendEmailCodeNum, whereas sendMobileCode hands
                    // over the whole entity.
                    mView.sendEmailCodeNum(publicEntity.getMessage());

                } else {
                    mView.showDataError(publicEntity.getMessage());
                    mView.showContentView();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (!NetWorkUtils.isNetConnected(mContext)) {
                    mView.showDataError("没有网络连接,请检查网络!");
                    mView.showContentView();
                } else {
                    mView.showDataError("发送邮箱验证码异常:"+throwable.getMessage());
                    mView.showContentView();
                    Log.e("zqerror", "发送邮箱验证码异常:" + throwable.getMessage());
                }
            }
        }));
    }

    @Override
    public void bindingEmailNum(String email, String emailCode, String oldEmailCode) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("email", email);
        ParameterUtils.putParams("code", emailCode);
        // oldCode joins the signed set only when oldEmailCode is non-null. For a first binding
        // with null, the keys added here are email, code and userId, while the model still gets
        // the null argument; an empty string is non-null and is included.
        if (oldEmailCode != null){
            ParameterUtils.putParams("oldCode", oldEmailCode);

        }
        ParameterUtils.putParams("userId", userId);
        final TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(bindingPersonalModel.bindingEmailNum(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP),
                email, emailCode, oldEmailCode, userId
        ).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {
                if (publicEntity.isSuccess()) {
                    mView.showContentView();
                    mView.applyResult(publicEntity.getMessage());
                } else {
                    mView.showContentView();
                    mView.showDataError(publicEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (!NetWorkUtils.isNetConnected(mContext)) {
                    mView.showDataError("没有网络连接,请检查网络!");
                    mView.showContentView();
                } else {
                    mView.showDataError("绑定邮箱异常:"+throwable.getMessage());
                    mView.showContentView();
                    Log.e("zqerror", "绑定邮箱异常:" + throwable.getMessage());
                }
            }
        }));
    }

    @Override
    public void checkBindingEmailNum(String email, String emailCode) {
        // No input checks are made here; an empty email or code goes straight into the request.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("email", email);
        ParameterUtils.putParams("emailCode", emailCode);
        final TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // Like checkBindingPhoneNum, the answer is a PublicStringEntity, and success and failure
        // both end the loading view.
        addSubscription(bindingPersonalModel.checkBindingEmailNum(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP),
                email, emailCode
        ).subscribe(new Consumer<PublicStringEntity>() {
            @Override
            public void accept(PublicStringEntity publicStringEntity) throws Exception {
                if (publicStringEntity.isSuccess()) {
                    mView.showContentView();
                    mView.applyResult(publicStringEntity.getMessage());
                } else {
                    mView.showContentView();
                    mView.showDataError(publicStringEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (!NetWorkUtils.isNetConnected(mContext)) {
                    mView.showDataError("没有网络连接,请检查网络!");
                    mView.showContentView();
                } else {
                    mView.showDataError("检查绑定邮箱异常:"+throwable.getMessage());
                    mView.showContentView();
                    Log.e("zqerror", "检查绑定邮箱异常:" + throwable.getMessage());
                }
            }
        }));
    }

    @Override
    public void setPerfectPwd(final String userPassword, final String confirmPassword) {
        // Setting the password takes two requests in sequence, and the loading view stays up
        // across both.
        mView.showLoadingView();
        //获取RSA公钥和签名
        ParameterUtils.resetParams();
        // The key request carries no fields of its own, only the authorization code, sign and
        // timestamp.
        ParameterUtils.noParams();
        final TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(rsaModel.getRsaSgin(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP)
        ).flatMap(new Function<RsaEntity, Observable<PublicEntity>>(){
            // flatMap runs this only after the key response arrives and subscribes to the returned
            // password request. Its result, or an error from either request, reaches the consumers
            // below.
            @Override
            public Observable<PublicEntity> apply(RsaEntity rsaEntity) throws Exception {
                // The password and its confirmation are both encrypted with the public key from
                // this response, and the response's sign is sent back with them as rsaSign.
                String pwd = RSAUtils.encodePwd(userPassword, rsaEntity.getEntity().getPublicKey());
                String confirmPwd = RSAUtils.encodePwd(confirmPassword, rsaEntity.getEntity().getPublicKey());
                // The parameter set is reset again because it still holds the key request's state;
                // the params declared here shadows the outer one.
                ParameterUtils.resetParams();
                ParameterUtils.putParams("userId", userId);
                // The token is read from SESSIONID at this moment, so it reflects a value saved by
                // an earlier bindingPhoneNum. It is read a second time for the model argument
                // below.
                ParameterUtils.putParams("token", PreferencesUtils.getString(mContext, Constant.SESSIONID));
                ParameterUtils.putParams("userPassword", pwd);
                ParameterUtils.putParams("confirmPassword", confirmPwd);
                ParameterUtils.putParams("rsaSign", rsaEntity.getEntity().getSign());
                final TreeMap<String, String> params = ParameterUtils.getParamsMap();
                return bindingPersonalModel.setPerfectPwd(
                        Address.AUTHORIZATION_CODE,
                        ParameterUtils.getSign(params),
                        params.get(Constant.TIME_STAMP),
                        userId, PreferencesUtils.getString(mContext, Constant.SESSIONID), pwd, confirmPwd, rsaEntity.getEntity().getSign()
                );
            }
        }).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {
                // Both branches end the loading view; only success reports through
                // setPerfectPwdSuccess.
                if (publicEntity.isSuccess()) {
                    mView.showContentView();
                    mView.setPerfectPwdSuccess(publicEntity.getMessage());
                }else{
                    mView.showContentView();
                    mView.showDataError(publicEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors from the key request, from encryption inside flatMap or from the password
                // request all end here.
                if (!NetWorkUtils.isNetConnected(mContext)) {
                    mView.showDataError("没有网络连接,请检查网络!");
                    mView.showContentView();
                } else {
                    mView.showDataError("设置登录密码异常:"+throwable.getMessage());
                    mView.showContentView();
                    Log.e("zqerror", "设置登录密码异常:" + throwable.getMessage());
                }
            }
        }));
    }
}
