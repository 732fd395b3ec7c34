/*
 * Issues the order-list and order-cancel requests through RetrofitUtil.getDemoApi(), returning
 * each as an Observable that subscribes on the IO scheduler and emits on the Android main thread.
 * The list is paged by currentPage and tied to userId. Cancellation identifies the order only by
 * orderId, together with the authorization code, sign and timestamp.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.MyOrderEntity;
import com.talrivel.zhuoyue.entity.PublicEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的订单
 */
public class MyOrderModel {

    /**
     * 我的订单接口
     */
    public Observable<MyOrderEntity> getMyOrderList(String authorizationCode, String sign,
                                                    String timeStamp, String userId, String currentPage) {
        Observable<MyOrderEntity> myCourseList = RetrofitUtil.getDemoApi().getMyOrderList
                (authorizationCode, sign, timeStamp, userId, currentPage);
        return myCourseList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

    /**
     * 取消待付款的的订单
     *
     * @param authorizationCode
     * @param sign
     * @param timeStamp
     * @param orderId
     * @return
     */
    public Observable<PublicEntity> cancelOrder(String authorizationCode, String sign,
                                                String timeStamp, String orderId) {
        // The result is the general PublicEntity rather than an order type, so callers read the
        // outcome from that shared response shape.
        Observable<PublicEntity> myCourseList = RetrofitUtil.getDemoApi().cancelOrder
                (authorizationCode, sign, timeStamp, orderId);
        return myCourseList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread());
    }

}
