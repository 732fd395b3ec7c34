/*
 * Requests a signing key from getSignKey on RetrofitUtil.getDemoApi() using the authorization
 * code, sign and timestamp. It returns the RsaEntity Observable with work on the IO scheduler and
 * delivery on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.RsaEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * rsa加密
 */
public class RsaModel {

    /**
     * android 加密
     *
     * @param authorizationCode
     * @param sign
     * @param timeStamp
     * @return
     */
    public Observable<RsaEntity> getRsaSgin(String authorizationCode, String sign, String
            timeStamp) {
        Observable<RsaEntity> signResult = RetrofitUtil.getDemoApi().getSignKey
                (authorizationCode, sign, timeStamp);
        return signResult.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

}
