/*
 * Pairs a view typed on CouponEntity with a presenter that pages coupons and loads the shops for
 * one coupon. The shop request and setCouponShopData both carry a position, which lets the view
 * tie a result to a list item.
 */
package com.talrivel.zhuoyue.contract;

import com.talrivel.zhuoyue.base.BaseViewI;
import com.talrivel.zhuoyue.entity.CouponEntity;
import com.talrivel.zhuoyue.entity.CouponShopDataEntity;

import java.util.List;

public interface CouponContract {

    interface View extends BaseViewI<CouponEntity> {
        void showCouponData(CouponEntity couponEntity);

        void setCouponShopData(List<CouponShopDataEntity.EntityBean> shopData, int position);
    }

    interface Presenter {
        void getCouponList(String pageIndex);

        void getCouponShopData(String couponId, int position);
    }
}
