/*
 * Fetches order detail data through getOrderInfoActivity on RetrofitUtil.getDemoApi(), forwarding
 * userId and currentPage as given. It returns an Observable that runs on the IO scheduler and
 * emits on the Android main thread.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.OrderDetailEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailModel {

    public Observable<OrderDetailEntity> getOrderInfoActivity(String authorizationCode, String sign,
                                                              String timeStamp, String userId, String currentPage) {
        Observable<OrderDetailEntity> getOrderInfoActivity = RetrofitUtil.getDemoApi()
                .getOrderInfoActivity(authorizationCode, sign, timeStamp, userId, currentPage);
        return getOrderInfoActivity.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
