/*
 * Wraps two account requests, sending a code to a mobile number and submitting profile data along
 * with that number. Both are returned as Observables that subscribe on the IO scheduler and are
 * observed on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CompleteInformationModel {

    /**
     * optionValue and mobile follow the four common arguments in that order, and the reply is
     * parsed into the generic PublicEntity.
     */
    public Observable<PublicEntity> completeInformation(String userId, String siteId, String token, String sign,String optionValue,String mobile) {
        return RetrofitUtil.getDemoApi().completeInformation(userId, siteId, token, sign,optionValue,mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PublicEntity> sendMobileCode(String userId, String siteId, String token, String sign,String mobile) {
        return RetrofitUtil.getDemoApi().sendMobileCode(userId, siteId, token, sign,mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
