/*
 * Pairs order listing by user id and cancelling by orderId and id with a View whose cancel
 * callback gets a single int id.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.MyOrderEntity;

public interface MyOrderContract {

    interface View extends BaseViewI<MyOrderEntity> {


        void cancelOrderSuccess(int id);
    }

    interface Presenter {

        void getMyOrderList(String userId);


        void cancelOrder(int orderId, int id);
    }


}
