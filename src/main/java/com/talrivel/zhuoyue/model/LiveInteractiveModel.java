/*
 * Requests getClassBindingCourse for one userId, forwarding the three common request fields
 * unchanged. The call runs on the io scheduler, and the LiveInteractiveEntity is delivered on the
 * Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.LiveInteractiveEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveInteractiveModel {

    public Observable<LiveInteractiveEntity> getClassBindingCourse(
            String authorizationCode,
            String sign,
            String timeStamp,
            String userId) {
        return RetrofitUtil.getDemoApi()
                .getClassBindingCourse(authorizationCode,
                        sign,
                        timeStamp,
                        userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
