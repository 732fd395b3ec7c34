/*
 * Wraps the login requests: password login, account binding by a third-party openId, and the
 * getThirdPartySign call. Each is built on RetrofitUtil.getDemoApi(), runs on the io scheduler and
 * delivers on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.JudgeThirdPartySignEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginModel {

    /**
     * rememberFlag is a String forwarded as given, so its accepted values are set by the API, not
     * here.
     */
    public Observable<PublicEntity> logIn(String authorizationCode, String sign, String timeStamp, String userCode, String userPassword, String rememberFlag) {
        return RetrofitUtil.getDemoApi()
                .gotoLogin(authorizationCode, sign, timeStamp, userCode, userPassword, rememberFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * openId, nickName and headImgUrl follow type and password in the forwarded order.
     */
    public Observable<PublicEntity> loginBinding(String authorizationCode, String sign, String timeStamp, String type, String password, String openId, String nickName, String headImgUrl) {
        return RetrofitUtil.getDemoApi()
                .loginBinding(authorizationCode, sign, timeStamp, type, password, openId, nickName, headImgUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<JudgeThirdPartySignEntity> thirdPartySign(String authorizationCode, String sign, String timeStamp) {
        return RetrofitUtil.getDemoApi()
                .getThirdPartySign(authorizationCode, sign, timeStamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
