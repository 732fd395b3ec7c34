/*
 * Sends the two requests of a password-recovery flow, one for a mobile verification code and one
 * submitting the new password, as Observables on RetrofitUtil.getDemoApi(). Both run on the io
 * scheduler and deliver on the Android main thread. The class holds no state and enforces no order
 * between the two calls.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgetPwdFragmentModel {

    /**
     * Both password and confirmPassword are forwarded exactly as given; no comparison happens
     * here, so checking for a mismatch is left to the caller or the server.
     */
    public Observable<PublicEntity> findBackPassword(String authorizationCode,
                                                     String sign,
                                                     String timeStamp,
                                                     String mobile,
                                                     String mobileCode,
                                                     String password,
                                                     String confirmPassword,
                                                     String type) {
        return RetrofitUtil.getDemoApi()
                .findBackPassword(authorizationCode,
                        sign,
                        timeStamp,
                        mobile,
                        mobileCode,
                        password,
                        confirmPassword,
                        type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the same PublicEntity type as findBackPassword, so one observer type can handle both
     * replies.
     */
    public Observable<PublicEntity> sendMobileCode(String authorizationCode,
                                                   String sign,
                                                   String timeStamp,
                                                   String mobile,
                                                   String type) {
        return RetrofitUtil.getDemoApi()
                .sendMobileCode(authorizationCode,
                        sign,
                        timeStamp,
                        mobile,
                        type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
