/*
 * Fetches one page of the information list through the API's getFindInfo call, subscribing on the
 * io scheduler and delivering the InformationListEntity on the Android main thread. Only
 * currentPage selects the page; there is no page size argument.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.InformationListEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InformationListFragmentModel {

    public Observable<InformationListEntity> getInformationListData(
            String authorizationCode,
            String sign,
            String timeStamp,
            String currentPage) {
        return RetrofitUtil.getDemoApi()
                .getFindInfo(authorizationCode,
                        sign,
                        timeStamp,
                        currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
