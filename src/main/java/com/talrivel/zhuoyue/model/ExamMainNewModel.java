/*
 * Wraps the Retrofit getMajorTv request in an Observable whose work runs on the IO scheduler and
 * whose result arrives on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.ExamMajorTvEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamMainNewModel {

    public Observable<ExamMajorTvEntity> getMajorTv(String token, String sign, String siteId, String requestTime) {
        // Nothing runs until subscription; observeOn lets subscribers update views directly.
        return RetrofitUtil.getDemoApi().getMajorTv(token, sign, siteId, requestTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
