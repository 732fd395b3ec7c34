/*
 * Wraps six order and payment requests against the Retrofit API. Each is returned as an Observable
 * that runs on the RxJava io scheduler and emits on the Android main thread. The class keeps no
 * state, so any ids, coupon choices or signatures that link one request to another are supplied by
 * the caller on each call.
 */
package com.talrivel.zhuoyue.model;

import com.talrivel.zhuoyue.entity.CreatOrderEntity;
import com.talrivel.zhuoyue.entity.GoToPayEntity;
import com.talrivel.zhuoyue.entity.PayAgainEnity;
import com.talrivel.zhuoyue.entity.QueryPayTypeEntity;
import com.talrivel.zhuoyue.entity.RefreshPriceEntity;
import com.talrivel.zhuoyue.entity.SubmitOrderEntity;
import com.talrivel.zhuoyue.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubmitOrderModel {
    //订单确认
    public Observable<SubmitOrderEntity> getOrderData(String userId, String token, String siteId, String ids, String classId, String couponId, String couponType) {
        // All seven arguments pass through in order; ids, couponId and couponType arrive as plain
        // strings and are not checked here.
        return RetrofitUtil.getDemoApi().getOrderData(userId, token, siteId, ids, classId, couponId, couponType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //计算商品价格
    public Observable<RefreshPriceEntity> getCommodityPrice(String userId, String token, String siteId, String categoryId, String ids, String couponId, String couponType, String shoppingIds) {
        // ids and shoppingIds are separate arguments, and both are forwarded untouched alongside
        // the coupon values.
        return RetrofitUtil.getDemoApi().getCommodityPrice(userId, token, siteId, categoryId, ids, couponId, couponType, shoppingIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //提交订单 创建订单
    public Observable<CreatOrderEntity> createAppOrder(String userId, String token, String siteId, String categoryId, String sign, String couponId, String couponType, String orderIds, String shoppingIds, String timestamp) {
        return RetrofitUtil.getDemoApi().createAppOrder(userId, token, siteId, categoryId, sign, couponId, couponType, orderIds, shoppingIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //查询订单
    public Observable<PayAgainEnity> queryOrderData(String userId, String token, String siteId, String orderId) {
        // Reads an existing order by orderId; the result is typed as PayAgainEnity.
        return RetrofitUtil.getDemoApi().queryOrderData(userId, token, siteId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //支付方式列表
    public Observable<QueryPayTypeEntity> queryPayTypeList(String userId, String token, String siteId) {
        // Needs only the three identity values (userId, token, siteId) that every method in this
        // class also takes.
        return RetrofitUtil.getDemoApi().queryPayTypeList(userId, token, siteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //去支付
    public Observable<GoToPayEntity> gotoPay(String userId, String token, String siteId, String orderId, String payType, String usePoint, String cashBack, String securityPayPassWord, String fundIds, String timestamp) {
        // All ten values are forwarded in order exactly as supplied.
        return RetrofitUtil.getDemoApi().gotoPay(userId, token, siteId, orderId, payType,usePoint,cashBack,securityPayPassWord,fundIds,timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
