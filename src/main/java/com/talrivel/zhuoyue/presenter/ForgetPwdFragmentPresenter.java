/*
 * Drives the forgot-password screen: it checks the phone, code and password input, sends signed
 * requests through the models and reports each outcome to the view. Every request is built the
 * same way through ParameterUtils' shared static parameter set: reset, add the fields, read the
 * map, take its timestamp and sign the map, then pass sign, timestamp and the raw fields to the
 * model call. Subscriptions go through addSubscription so the base presenter holds them. Resetting
 * the password is a chained call: a public key and sign are fetched first, and both passwords are
 * encrypted with that key before the reset request is built.
 */
package com.talrivel.zhuoyue.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.zhuoyue.base.BasePresenter;
import com.talrivel.zhuoyue.constant.Address;
import com.talrivel.zhuoyue.contract.ForgetPwdFragmentContract;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.entity.PublicStringEntity;
import com.talrivel.zhuoyue.entity.RsaEntity;
import com.talrivel.zhuoyue.model.ChangeUserInfoModel;
import com.talrivel.zhuoyue.model.ForgetPwdFragmentModel;
import com.talrivel.zhuoyue.model.RsaModel;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.ParameterUtils;
import com.talrivel.zhuoyue.util.RSAUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.TreeMap;

/**
 * 忘记密码
 */
public class ForgetPwdFragmentPresenter extends BasePresenter<ForgetPwdFragmentContract.View> implements ForgetPwdFragmentContract.Presenter {

    /**
     * Model for the code-sending and password-reset requests; package-private and created in the
     * constructor.
     */
    ForgetPwdFragmentModel forgetPwdFragmentModel;
    private final Context mContext;
    private final ChangeUserInfoModel changeUserInfoModel;
    /**
     * Supplies the public key and sign that resetAccountPwd must have before it can encrypt the
     * passwords.
     */
    private RsaModel rsaModel = new RsaModel();

    public ForgetPwdFragmentPresenter(Context context) {
        forgetPwdFragmentModel=new ForgetPwdFragmentModel();
        changeUserInfoModel=new ChangeUserInfoModel();
        this.mContext = context;
    }

    @Override
    public void getVerificationCode(String phoneNum) {
        //获取手机验证码
        ParameterUtils.resetParams();
        ParameterUtils.putParams("mobile",phoneNum);
        // Constant.SENDFINDPWDCODE goes in as status both in the signed parameters and in the
        // model call, so the signature covers the same value the request carries.
        ParameterUtils.putParams("status",Constant.SENDFINDPWDCODE);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // The timestamp is read from the map rather than made here, so it is the same value that
        // getSign computes over in the next line.
        String timeStamp = map.get(Constant.TIME_STAMP);
        String sign = ParameterUtils.getSign(map);
        addSubscription(forgetPwdFragmentModel.sendMobileCode(Address.AUTHORIZATION_CODE,
                sign, timeStamp, phoneNum, Constant.SENDFINDPWDCODE)
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity publicEntity) throws Exception {
                        // On success the view gets the whole entity and the content view; on a
                        // server-side failure only the message is shown and the content view is
                        // not restored here.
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
                        // A transport or parsing error reports the exception message, restores the
                        // content view and logs under the zqerror tag.
                        mView.showDataError("获取手机验证码异常:"+throwable.getMessage());
                        mView.showContentView();
                        Log.e("zqerror","获取手机验证码异常:"+throwable.getMessage());
                    }
                }));
    }

    @Override
    public void moveToPageTwo(String phoneNum, String verification) {
        // Only an empty code is rejected here; no request is made before the view advances through
        // applyResult.
        if (TextUtils.isEmpty(verification)) {
            mView.showDataError("验证码不能为空!");
            return;
        }
        mView.applyResult();
    }

    @Override
    public void resetAccountPwd(final String phoneNum, final String verification, final String newPwd, final String againPwd) {
        // Checks run in order and stop at the first failure, so an empty new password is reported
        // before the confirmation is looked at; the final comparison is exact, so a trailing space
        // in one field counts as a mismatch.
        if (TextUtils.isEmpty(newPwd)) {
            mView.showDataError("新密码不得为空");
            return;
        }
        if (TextUtils.isEmpty(againPwd)) {
            mView.showDataError("确认密码不得为空");
            return;
        }
        if (!newPwd.equals(againPwd)) {
            mView.showDataError("两次输入的密码不一致,请检查后重新输入");
            return;
        }
        // The loading view is shown only after all three checks pass, so rejected input leaves the
        // screen unchanged.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        // The key request is signed over a parameter set with no business fields.
        ParameterUtils.noParams();
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        String timeStamp = map.get(Constant.TIME_STAMP);
        String sign = ParameterUtils.getSign(map);

        addSubscription(rsaModel.getRsaSgin(Address.AUTHORIZATION_CODE,
                sign, timeStamp)
                .flatMap(new Function<RsaEntity, Observable<PublicEntity>>() {
                    @Override
                    public Observable<PublicEntity> apply(RsaEntity rsaEntity) throws Exception {
                        // Both passwords are encrypted with the same public key from this
                        // response, and the sign from that response is sent back as rsaSign.
                        String RSApwd = RSAUtils.encodePwd(newPwd, rsaEntity.getEntity().getPublicKey());
                        String RSAPwd1 = RSAUtils.encodePwd(againPwd, rsaEntity.getEntity().getPublicKey());
                        // The parameter set is reset again because the key request already used
                        // it; this signature covers the encrypted passwords, not the plain ones.
                        ParameterUtils.resetParams();
                        ParameterUtils.putParams("mobile",phoneNum);
                        ParameterUtils.putParams("mobileCode",verification);
                        ParameterUtils.putParams("password",RSApwd);
                        ParameterUtils.putParams("confirmPwd",RSAPwd1);
                        ParameterUtils.putParams("rsaSign",rsaEntity.getEntity().getSign());
                        TreeMap<String, String> map = ParameterUtils.getParamsMap();
                        String timeStamp = map.get(Constant.TIME_STAMP);
                        String sign = ParameterUtils.getSign(map);
                        return forgetPwdFragmentModel.findBackPassword(Address.AUTHORIZATION_CODE,sign,timeStamp,
                                phoneNum,verification,RSApwd,RSAPwd1,rsaEntity.getEntity().getSign());

                    }
                }).subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity publicEntity) throws Exception {
                        if (publicEntity.isSuccess()) {
                            // Success calls applyResult, the same view callback moveToPageTwo uses
                            // to advance.
                            mView.applyResult();
                            mView.showContentView();
                        } else {
                            mView.showDataError(publicEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from either the key request or the reset request land here.
                        mView.showDataError("重置密码异常:"+throwable.getMessage());
                        mView.showContentView();
                        Log.e("zqerror","重置密码异常:"+throwable.getMessage());
                    }
                }));
    }

    @Override
    public void findBackPassword(String mobile, String mobileCode, String password, String confirmPwd) {

    }

    @Override
    public void checkVercation(String phone, String verification) {
        // Unlike moveToPageTwo, this sends the code to the server, using the change-user-info
        // model's binding check with the phone and code.
        if (TextUtils.isEmpty(verification)) {
            mView.showDataError("验证码不能为空!");
            return;
        }

        ParameterUtils.resetParams();
        ParameterUtils.putParams("mobile",phone);
        ParameterUtils.putParams("mobileCode",verification);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        String timeStamp = map.get(Constant.TIME_STAMP);
        String sign = ParameterUtils.getSign(map);
        addSubscription(changeUserInfoModel.checkBindingPhoneNum(Address.AUTHORIZATION_CODE, sign,timeStamp,
                phone, verification)
                .subscribe(new Consumer<PublicStringEntity>() {
                    @Override
                    public void accept(PublicStringEntity publicStringEntity) throws Exception {
                        // A successful check passes the entity to checkVercationSuccess; a failed
                        // one shows only the server message.
                        if (publicStringEntity.isSuccess()) {
                            mView.checkVercationSuccess(publicStringEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(publicStringEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("校验验证码异常:"+throwable.getMessage());
                        mView.showContentView();
                        Log.e("zqerror","校验验证码异常:"+throwable.getMessage());
                    }
                }));
    }
}
