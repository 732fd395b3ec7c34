/*
 * Checks the app version through the Retrofit API without sending a token. The call runs on the io
 * scheduler and emits on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.VersionCheckEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VersionCheckModel {
    /** 版本检测 */
    public Observable<VersionCheckEntity> checkVersion(String type, String userId, String interfaceId) {
        return RetrofitUtil.getDemoApi().checkVersion(type, userId, interfaceId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
}
