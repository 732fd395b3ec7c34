/*
 * Lists the goods in one order, each with its name and a "¥" price. The constructor flag decides
 * whether the price view is shown; the price text is set either way.
 */
package com.talrivel.zhuoyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.MyOrderEntity;

import java.util.List;

/**
 * 订单中的商品列表
 */
public class MyOrderChildAdapter extends BaseQuickAdapter<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean, BaseViewHolder> {

    /**
     * 是否显示每件商品的价格(订单详情中显示,订单列表中只显示订单总价)
     */
    private final boolean showPrice;

    public MyOrderChildAdapter(int layoutResId, List<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean> data, boolean showPrice) {
        super(layoutResId, data);
        this.showPrice = showPrice;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean item) {
        // When showPrice is false, setGone makes the price view GONE so it takes no space.
        helper.setText(R.id.commodity_name, item.getShopName())
                .setText(R.id.commodity_price, "¥" + item.getPrice())
                .setGone(R.id.commodity_price, showPrice);
    }
}
