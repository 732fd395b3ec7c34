/*
 * Pairs a Presenter that loads an order by order number with a View that renders coupon and course
 * lists. Both View methods take the same nested NameBean list type.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.OrderDetailEntity;

import java.util.List;

public interface OrderDetailContract {

    interface View extends BaseViewI<OrderDetailEntity> {
        //渲染优惠券列表数据
        void setOrderCoupon(List<OrderDetailEntity.EntityBean.NameBean> nameBeans);

        //渲染课程列表数据
        void setOrderCourse(List<OrderDetailEntity.EntityBean.NameBean> nameBeans);


    }

    interface Presenter {

        void getOrderInfoActivity(String orderNo);
    }


}
