/*
 * Lists orders with their number, time, status text, paid price and a nested list of the order's
 * goods. Each bind builds a new inner list setup with a MyOrderChildAdapter that hides per-item
 * prices and forwards product taps to the order row.
 */
package com.talrivel.zhuoyue.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.MyOrderEntity;

import java.util.List;

/**
 * 我的订单列表
 */
public class MyOrderAdapter extends BaseQuickAdapter<MyOrderEntity.EntityBean.ListBean, BaseViewHolder> {

    public MyOrderAdapter(int layoutResId, List<MyOrderEntity.EntityBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderEntity.EntityBean.ListBean item) {
        String status = item.getOrderStatus();
        String statusName;
        // Maps the status codes INIT, SUCCESS and CANCEL to their labels. Any other code,
        // including null, gets an empty label, because equals is called on the constant.
        if ("INIT".equals(status)) {
            statusName = "待支付";
        } else if ("SUCCESS".equals(status)) {
            statusName = "已完成";
        } else if ("CANCEL".equals(status)) {
            statusName = "已取消";
        } else {
            statusName = "";
        }
        // The cancel button appears only for INIT orders, and its taps are routed to the adapter's
        // child-click listener.
        helper.setText(R.id.item_order_num, "订单号：" + item.getOrderNo())
                .setText(R.id.item_order_time, item.getCreateTime())
                .setText(R.id.item_order_status, statusName)
                .setText(R.id.item_order_price, "¥" + item.getRealPrice())
                //只有待支付的订单可以取消
                .setGone(R.id.item_order_cancel, "INIT".equals(status))
                .addOnClickListener(R.id.item_order_cancel);
        RecyclerView childList = helper.getView(R.id.item_order_child_list);
        childList.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer one.
        childList.setNestedScrollingEnabled(false);
        MyOrderChildAdapter childAdapter = new MyOrderChildAdapter(R.layout.item_my_order_child_list, item.getOrderDetailsList(), false);
        //点击商品等同于点击订单
        childAdapter.setOnItemClickListener((adapter, view, position) -> helper.itemView.performClick());
        // performClick on the order row runs whatever item-click handling the outer adapter set on
        // that row.
        childList.setAdapter(childAdapter);
    }
}
