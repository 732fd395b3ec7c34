/*
 * Declares the presenter and view for submitting an order: loading order data for a course,
 * creating the order, listing pay types, refreshing the price with a coupon, paying and checking
 * the payment. The view is typed to SubmitOrderEntity and has a separate callback for each other
 * result entity.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.CreatOrderEntity;
import com.talrivel.zhuoyue.entity.GoToPayEntity;
import com.talrivel.zhuoyue.entity.PayAgainEnity;
import com.talrivel.zhuoyue.entity.PaySuccessEntity;
import com.talrivel.zhuoyue.entity.QueryPayTypeEntity;
import com.talrivel.zhuoyue.entity.RefreshPriceEntity;
import com.talrivel.zhuoyue.entity.SubmitOrderEntity;

public interface SubmitOrderContract {
    interface View extends BaseViewI<SubmitOrderEntity> {
        void showCreatOrderData(CreatOrderEntity creatOrderEntity);

        void showPayResult(GoToPayEntity goToPayEntity);

        void showPaySuccess(PaySuccessEntity paySuccessEntity);//验证购买成功

        void showPayType(QueryPayTypeEntity queryPayTypeEntity);

        void showPayAgain(PayAgainEnity payAgainEnity);

        void showRefreshPriceData(RefreshPriceEntity refreshPriceEntity);
    }

    interface Presenter {
        void getOrderData(String courseId);

        void createAppOrder(String orderId, String userId, String classesId, String orederType);

        void gotoPay(String commodityId, String commodityUser, String payUserId, String payType, String paySign);

        void queryOrderData(String payNumText);//验证购买结果

        void queryPayTypeList();//类型

        /**
         * Takes a couponId, so the refreshed price can differ by coupon for the same commodity and
         * user.
         */
        void getCommodityPrice(String userId, String couponId, String commodityId);//刷新价格
    }
}
