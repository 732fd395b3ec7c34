/*
 * Handles account registration in two requests. sendMobileCode asks for a dynamic code for a
 * mobile number, and registerAccount submits the mobile, password, verifyCode and isAgreement
 * values. Both pass their arguments unchanged to RetrofitUtil.getDemoApi() and return PublicEntity
 * Observables subscribed on the IO scheduler and observed on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterAccountModel {

    /**
     * 注册账号
     *
     * @param authorizationCode
     * @param sign
     * @param timeStamp
     * @param userId
     * @param mobile
     * @param password
     * @param verifyCode
     * @param isAgreement
     * @return
     */
    public Observable<PublicEntity> registerAccount(String authorizationCode, String sign, String
            timeStamp, String userId, String mobile, String password, String verifyCode, String
                                                            isAgreement) {
        // password is forwarded exactly as given. This method does no hashing, trimming or format
        // checks on it or on verifyCode.
        Observable<PublicEntity> registerAccount = RetrofitUtil.getDemoApi().registerAccount
                (authorizationCode, sign, timeStamp, userId, mobile, password, verifyCode,
                        isAgreement);
        return registerAccount.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * 发送动态码
     *
     * @param authorizationCode
     * @param sign
     * @param timeStamp
     * @param userId
     * @param mobile
     * @return
     */
    public Observable<PublicEntity> sendMobileCode(String authorizationCode, String sign, String
            timeStamp, String userId, String mobile) {
        Observable<PublicEntity> sendMobileCode = RetrofitUtil.getDemoApi().sendMobileCode
                (authorizationCode, sign, timeStamp, userId, mobile);
        return sendMobileCode.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }
}
