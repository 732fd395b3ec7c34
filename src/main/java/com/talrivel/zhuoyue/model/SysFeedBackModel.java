/*
 * Sends a feedback submission with its text, images and phone number. It returns an Observable
 * that runs on the io scheduler and emits on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SysFeedBackModel {
    public Observable<PublicEntity> putSysFeedback(String userId, String token, String siteId, String yoursipt, String images, String telephone) {
        // yoursipt and images are forwarded as strings exactly as given.
        return RetrofitUtil.getDemoApi().putSysFeedback(userId, token, siteId, yoursipt, images, telephone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
