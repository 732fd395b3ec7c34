/*
 * Renders each detail line of an order in the second-level list of My Orders, showing the item's
 * price and its shop name.
 */
package com.talrivel.zhuoyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.MyOrderEntity;

import java.util.List;

/**
 * 我的订单二级列表Adapter
 */

public class SubmitChildOrderAdapter extends BaseQuickAdapter<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean, BaseViewHolder> {
    public SubmitChildOrderAdapter(int layoutResId, List<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean item) {
        // The price is turned into text with String.valueOf before it is displayed.
        helper.setText(R.id.commodity_price,String.valueOf(item.getPrice()));
//        课程类型
        item.getShopType();
//        课程名称
        helper.setText(R.id.commodity_name,item.getShopName());

    }
}
