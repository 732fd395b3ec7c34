/*
 * Turns account-edit requests from the view into signed server calls and sends each outcome back
 * to the view; the requests cover profile fields, phone and email binding, verification codes and
 * password change. Each request method follows one order: call resetParams, put the request
 * fields, take the parameter map, sign it, then pass the signature and that map's timestamp to a
 * ChangeUserInfoModel call along with the same fields. The parameter store is reached only through
 * static ParameterUtils calls, so every method shares it. Each response is handled by two
 * consumers registered through addSubscription: one reads isSuccess and drives the view, the other
 * reports the error after checking connectivity. The password change chains two calls, fetching an
 * RSA key and sign from RsaModel before the update.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.ChangeUserInfoContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.entity.PublicStringEntity;
import com.talrivel.zhuoyue.entity.RsaEntity;
import com.talrivel.zhuoyue.model.ChangeUserInfoModel;
import com.talrivel.zhuoyue.model.RsaModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.NetWorkUtils;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.PhoneUtil;
import com.talrivel.zhuoyue.util.PreferencesUtils;
import com.talrivel.zhuoyue.util.RSAUtils;
import com.talrivel.zhuoyue.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.TreeMap;

/**
 * Every view callback goes through mView from BasePresenter, so the view must be attached before
 * any request method is called.
 */
public class ChangeUserInfoPresenter extends BasePresenter<ChangeUserInfoContract.View>
        implements ChangeUserInfoContract.Presenter {
    /**
     * Stateless use here: each method asks it for one Observable and subscribes to it straight
     * away.
     */
    private final ChangeUserInfoModel changeUserInfoModel = new ChangeUserInfoModel();
    private final Context mContext;
    /**
     * Read once in the constructor, so a login change after construction is not seen by this
     * presenter.
     */
    private final String userId;//登录用户的userId
    /**
     * Used only by updateUserPwd, to fetch the public key and sign that the encrypted password
     * request needs.
     */
    private RsaModel rsaModel = new RsaModel();

    /**
     * The stored int is turned into text, so a stored 42 is sent as "42" in every request that
     * carries userId.
     */
    public ChangeUserInfoPresenter(Context context) {
        this.mContext = context;
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));//登录用户的userId
    }

    /**
     * Checks the length of each field the user supplied, then sends one update; a null argument
     * means that field is left unchanged and is not put into the signed map.
     */
    @Override
    public void updateUserInfo(String nickname, String realName, String sex, String birthday,String signText) {
        // Clears the shared store first, so fields put for an earlier request are not carried into
        // this signature.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        if (nickname != null) {
          // nickLength returns a double, so the limit compares a possibly fractional count: 15.0
          // passes, while 15.5 fails because it is greater than 15.
          double nickLength = StringUtils.nickLength(nickname);
          if (nickLength > 15){
            // Returning here, before any request, leaves the store half filled; the next request
            // method resets it before reuse.
            mView.showDataError("昵称不能超过15个字符");
            mView.showContentView();
            return;
          }
          ParameterUtils.putParams("nickname", nickname);
        }
        if (realName != null) {
          double nickLength = StringUtils.nickLength(realName);
          if (nickLength > 15){
            mView.showDataError("姓名不能超过15个字符");
            mView.showContentView();
            return;
          }
          ParameterUtils.putParams("realName", realName);
        }
        if (sex != null) {
            ParameterUtils.putParams("gender", sex);
        }
        if (birthday != null) {
            ParameterUtils.putParams("birthday", birthday);
        }
        if (signText != null) {
          // The same check as the names but with a limit of 100: a count of 100.0 is accepted, and
          // 100.5 is rejected.
          double signTextLength = StringUtils.signTextLength(signText);
          if (signTextLength > 100){
            mView.showDataError("签名不能超过100个字符哦~~~");
            mView.showContentView();
            return;
          }
          ParameterUtils.putParams("userInfo", signText);
        }
        // The timestamp is read from the same map that was signed, so the value sent matches the
        // one covered by the signature.
        final TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // All five fields go to the model even when null, while the signature covers only the
        // non-null ones put above.
        addSubscription(changeUserInfoModel.updateUserInfo(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP),
                userId, nickname,realName, sex, birthday,signText)
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity entity) throws Exception {
                        // On success the content view is restored before applyResult; on failure
                        // the server message is shown in the empty view instead.
                        if (entity.isSuccess()) {
                            mView.showContentView();
                            mView.applyResult();
                        } else {
                            mView.showEmptyView(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Only the offline branch skips showContentView, so the view stays in
                        // whatever state it had before the call.
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showDataError("没有网络连接,请检查网络!");
                        } else {
                            mView.showDataError("修改个性签名异常:" + e.getMessage());
                            mView.showContentView();
                            Log.e("zqerror", "修改个性签名异常:" + e.getMessage());
                        }
                    }
                }));
    }

    /**
     * Sends no loading view of its own and does no validation; the caller is expected to have
     * checked the inputs.
     */
    @Override
    public void bindingPhoneNum(String sessionId, String userNum, String phoneNum) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("sessionId", sessionId);
        // The verification code is signed under the key "mobileCode", even though the parameter is
        // called userNum.
        ParameterUtils.putParams("mobileCode", userNum);
        ParameterUtils.putParams("mobile", phoneNum);
        final TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(changeUserInfoModel.bindingPhoneNum(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP),
                sessionId, userNum, phoneNum)
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity entity) throws Exception {
                        if (entity.isSuccess()) {
                            mView.showContentView();
                            mView.applyResult();
                        } else {
                            mView.showEmptyView(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showDataError("没有网络连接,请检查网络!");
                        } else {
                            mView.showDataError("绑定手机号异常:" + e.getMessage());
                            mView.showContentView();
                            Log.e("zqerror", "绑定手机号异常:" + e.getMessage());
                        }
                    }
                }));
    }

    /**
     * Shows loading first, so every exit below must restore or replace that view; oldCode is
     * optional and is put only when non-null.
     */
    @Override
    public void bindingEmailNum(String email, String code, String oldCode) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("email", email);
        ParameterUtils.putParams("code", code);
        // With oldCode null the signed map has three keys, email, code and userId, while the model
        // still receives the null.
        if (oldCode != null) {
            ParameterUtils.putParams("oldCode", oldCode);
        }
        ParameterUtils.putParams("userId", userId);
        final TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(changeUserInfoModel.bindingEmailNum(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP),
                email, code, oldCode, userId)
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity entity) throws Exception {
                        if (entity.isSuccess()) {
                            mView.showContentView();
                            mView.applyResult();
                        } else {
                            mView.showEmptyView(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showDataError("没有网络连接,请检查网络!");
                        } else {
                            mView.showDataError("绑定邮箱异常:" + e.getMessage());
                            mView.showContentView();
                            Log.e("zqerror", "绑定邮箱异常:" + e.getMessage());
                        }
                    }
                }));
    }

    /**
     * Validates locally before any request; each failed check shows an error and restores the
     * content view, so loading is shown only once all three checks pass.
     */
    @Override
    public void checkBindingPhoneNum(String phoneNum, String userNum, String sessionId) {
        // The format check runs before the empty check, so an empty number is reported by
        // whichever of these two checks rejects it first.
        if (!PhoneUtil.isMobile(phoneNum)) {
            mView.showDataError("手机号码不正确!");
            mView.showContentView();
            return;
        }
        if (TextUtils.isEmpty(phoneNum)) {
            mView.showDataError("手机号码不正确!");
            mView.showContentView();
            return;
        }
        if (TextUtils.isEmpty(userNum)) {
            mView.showDataError("验证码不能为空!");
            mView.showContentView();
            return;
        }
        mView.showLoadingView();
        ParameterUtils.resetParams();
        // Only mobile and mobileCode are signed and sent; sessionId is accepted but takes no part
        // in this request.
        ParameterUtils.putParams("mobile", phoneNum);
        ParameterUtils.putParams("mobileCode", userNum);
        final TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(changeUserInfoModel.checkBindingPhoneNumUser(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP),
                phoneNum, userNum)
                .subscribe(new Consumer<PublicStringEntity>() {
                    // The response type here is PublicStringEntity, but the handling matches the
                    // other methods: success leads to applyResult, failure to the empty view.
                    @Override
                    public void accept(PublicStringEntity entity) throws Exception {
                        if (entity.isSuccess()) {
                            mView.showContentView();
                            mView.applyResult();
                        } else {
                            mView.showEmptyView(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showDataError("没有网络连接,请检查网络!");
                        } else {
                            mView.showDataError("检查绑定手机号异常:" + e.getMessage());
                            mView.showContentView();
                            Log.e("zqerror", "检查绑定手机号异常:" + e.getMessage());
                        }
                    }
                }));
    }

    /**
     * Unlike the phone variant, no local checks are made; loading is shown at once and the email
     * and code go out as given.
     */
    @Override
    public void checkBindingEmailNum(String email, String userNum) {
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("email", email);
        // The code is signed under "emailCode", a different key from the "mobileCode" used by the
        // phone check.
        ParameterUtils.putParams("emailCode", userNum);
        final TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(changeUserInfoModel.checkBindingEmailNum(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP),
                email, userNum)
                .subscribe(new Consumer<PublicStringEntity>() {
                    @Override
                    public void accept(PublicStringEntity entity) throws Exception {
                        if (entity.isSuccess()) {
                            mView.showContentView();
                            mView.applyResult();
                        } else {
                            mView.showEmptyView(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showDataError("没有网络连接,请检查网络!");
                        } else {
                            mView.showDataError("检查绑定邮箱异常:" + e.getMessage());
                            mView.showContentView();
                            Log.e("zqerror", "检查绑定邮箱异常:" + e.getMessage());
                        }
                    }
                }));
    }

    /**
     * Failed checks here show only the error, with no showContentView, because loading has not
     * been shown yet at that point.
     */
    @Override
    public void sendMobileCode(String phoneNum, String type) {
        if (!PhoneUtil.isMobile(phoneNum)) {
            mView.showDataError("手机号码不正确!");
            return;
        }
        if (TextUtils.isEmpty(phoneNum)) {
            mView.showDataError("手机号码不能为空!");
            return;
        }
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("mobile", phoneNum);
        // type is signed under the key "status" and passed on unchanged.
        ParameterUtils.putParams("status", type);
        final TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(changeUserInfoModel.sendMobileCode(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP),
                phoneNum, type)
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity entity) throws Exception {
                        // On success the server message is handed to sendCodeNum rather than to
                        // applyResult; on failure it is shown as an error and the content view
                        // comes back.
                        if (entity.isSuccess()) {
                            mView.showContentView();
                            mView.sendCodeNum(entity.getMessage());
                        } else {
                          mView.showDataError(entity.getMessage());
                          mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showDataError("没有网络连接,请检查网络!");
                        } else {
                            mView.showDataError("发送手机验证码异常:" + e.getMessage());
                            mView.showContentView();
                            Log.e("zqerror", "发送手机验证码异常:" + e.getMessage());
                        }
                    }
                }));
    }

    /**
     * newPwd must be non-null, since equals is called on it; confirmPwd may be null, which fails
     * the match and returns early.
     */
    @Override
    public void updateUserPwd(final String nowPwd, final String newPwd,final String confirmPwd) {
        if (TextUtils.isEmpty(nowPwd)) {
            mView.showDataError("原密码不能为空");
            mView.showContentView();
            return;
        }
        // Only newPwd and confirmPwd are compared locally; nowPwd is checked for emptiness and is
        // otherwise checked by the server.
        if (!newPwd.equals(confirmPwd)) {
            mView.showDataError("两次密码输入不一致,请检查输入");
            mView.showContentView();
            return;
        }
        mView.showLoadingView();
        ParameterUtils.resetParams();
        // The key request carries no fields of its own, so its signed map holds only what
        // resetParams and noParams leave in the store.
        ParameterUtils.noParams();
        final TreeMap<String, String> rsaParams = ParameterUtils.getParamsMap();
        // 先取RSA公钥，再用它加密密码后提交修改
        addSubscription(rsaModel.getRsaSgin(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(rsaParams),
                rsaParams.get(Constant.TIME_STAMP))
                .flatMap(new Function<RsaEntity, Observable<PublicEntity>>() {
                    // Runs once the RSA response arrives; the inner request is built only after
                    // this point because it needs that response's key and sign.
                    @Override
                    public Observable<PublicEntity> apply(RsaEntity entity) throws Exception {
                        // All three passwords are encrypted with the same public key, so the
                        // update always pairs these values with this response's sign.
                        String encodeNowPwd = RSAUtils.encodePwd(nowPwd, entity.getEntity().getPublicKey());
                        String encodeNewPwd = RSAUtils.encodePwd(newPwd, entity.getEntity().getPublicKey());
                        String encodeConfirmPwd = RSAUtils.encodePwd(confirmPwd,entity.getEntity().getPublicKey());
                        // The store is reset again inside the chain, because the key request's
                        // fields must not be signed into the update request.
                        ParameterUtils.resetParams();
                        ParameterUtils.putParams("userId", userId);
                        ParameterUtils.putParams("nowPwd", encodeNowPwd);
                        ParameterUtils.putParams("newPwd", encodeNewPwd);
                        ParameterUtils.putParams("confirmPwd", encodeConfirmPwd);
                        // The RSA sign is both signed as "rsaSign" and passed as the last model
                        // argument, tying the update to the key that was fetched.
                        ParameterUtils.putParams("rsaSign", entity.getEntity().getSign());
                        final TreeMap<String, String> params = ParameterUtils.getParamsMap();
                        // Returning the model Observable lets flatMap forward its result
                        // downstream, so one pair of consumers handles both calls.
                        return changeUserInfoModel.updateUserPwd(
                                Address.AUTHORIZATION_CODE,
                                ParameterUtils.getSign(params),
                                params.get(Constant.TIME_STAMP),
                                userId, encodeNowPwd, encodeNewPwd, encodeConfirmPwd, entity.getEntity().getSign());
                    }
                }).subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity entity) throws Exception {
                        // A failure from either call, the key fetch or the update, reaches the
                        // single error consumer below.
                        if (entity.isSuccess()) {
                            mView.showContentView();
                            // Only this method calls showDataSuccess, passing the whole response
                            // entity before applyResult.
                            mView.showDataSuccess(entity);
                            mView.applyResult();
                        } else {
                          mView.showDataError(entity.getMessage());
                          mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showDataError("没有网络连接,请检查网络!");
                        } else {
                            mView.showDataError("更改用户密码异常:" + e.getMessage());
                            mView.showContentView();
                            Log.e("zqerror", "更改用户密码异常:" + e.getMessage());
                        }
                    }
                })
        );
    }

    /**
     * Checks emptiness before format, the reverse of the mobile code method; both failures return
     * without touching the loading state.
     */
    @Override
    public void sendEmailCode(String emailNum, String type) {
        if (TextUtils.isEmpty(emailNum)) {
            mView.showDataError("邮箱不能为空!");
            return;
        }
        // The email format check goes through PhoneUtil, the same helper used for phone numbers.
        if (!PhoneUtil.isEmail(emailNum)) {
            mView.showDataError("邮箱格式错误!");
            return;
        }
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("email", emailNum);
        ParameterUtils.putParams("status", type);
        final TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(changeUserInfoModel.sendEmailCode(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP),
                emailNum, type)
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity entity) throws Exception {
                        if (entity.isSuccess()) {
                            mView.showContentView();
                            // The server message goes to sendEmailCodeNum, the email counterpart
                            // of sendCodeNum.
                            mView.sendEmailCodeNum(entity.getMessage());
                        } else {
                          mView.showDataError(entity.getMessage());
                          mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showDataError("没有网络连接,请检查网络!");
                        } else {
                            mView.showDataError("发送邮箱验证码异常:" + e.getMessage());
                            mView.showContentView();
                            Log.e("zqerror", "发送邮箱验证码异常:" + e.getMessage());
                        }
                    }
                }));
    }

    /**
     * Signs the number, code, sessionId and userId, with sessionId sent under the key "oldCode";
     * no local checks and no loading view come first.
     */
    @Override
    public void bindingPhoneNumNew(String phoneNum, String userNum, String sessionId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("mobile", phoneNum);//电话号码
        ParameterUtils.putParams("code", userNum);  //短信验证码
        ParameterUtils.putParams("oldCode", sessionId);
        ParameterUtils.putParams("userId", userId);
        final TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(changeUserInfoModel.bindingPhoneNumNew(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP),
                phoneNum, userNum, sessionId, userId)
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity entity) throws Exception {
                        // Success calls showDataError with an empty string after applyResult, in
                        // addition to the content view and result callbacks used by the other
                        // binding methods.
                        if (entity.isSuccess()) {
                            mView.showContentView();
                            mView.applyResult();
                            mView.showDataError("");
                        } else {
                            mView.showEmptyView(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (!NetWorkUtils.isNetConnected(mContext)) {
                            mView.showDataError("没有网络连接,请检查网络!");
                        } else {
                            mView.showDataError("绑定手机号异常:" + e.getMessage());
                            mView.showContentView();
                            Log.e("zqerror", "绑定手机号异常:" + e.getMessage());
                        }
                    }
                }));
    }
}
