/*
 * Fetches one page of a live course catalogue through getLiveDetailCatalogData, taking an int page
 * number and page size like LiveCourseDetailModel.getLiveDetailData. The call runs on the io
 * scheduler, and the reply is delivered on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveDetailNewCatalogFrgModel {

    public Observable<LiveCourseDetailCatalogEntity> getLiveDetailCatalogData(
            String authorizationCode,
            String sign,
            String timeStamp,
            int currentPage,
            int pageSize) {
        return RetrofitUtil.getDemoApi()
                .getLiveDetailCatalogData(authorizationCode,
                        sign,
                        timeStamp,
                        currentPage,
                        pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
