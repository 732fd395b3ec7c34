/*
 * Binds each activity offered on the order page: its name, its description with HTML tags removed
 * by HtmlUtils.delHTMLTag, and a rule line built from the ask and sub amounts.
 */
package com.talrivel.zhuoyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.SubmitOrderEntity;
import com.talrivel.zhuoyue.util.HtmlUtils;

import java.util.List;

/**
 * 提交订单 活动列表 Adapter
 */
public class OrderActivityAdapter extends BaseQuickAdapter<SubmitOrderEntity.EntityBean.ActivityBean, BaseViewHolder> {
    public OrderActivityAdapter(int layoutResId, List<SubmitOrderEntity.EntityBean.ActivityBean> activityList) {
        super(layoutResId, activityList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitOrderEntity.EntityBean.ActivityBean item) {
        String activityType = item.getActivityType();
        // Types "1" and "2" differ only in the character placed between the two amounts, e.g.
        // askAmount 100 and subAmount 20 give a character, 100, another character, 20. Any other
        // type leaves activity_content untouched, so a recycled row keeps its previous text.
        if (activityType.equals("1")) { // 优惠活动
            helper.setText(R.id.activity_content, "\u6ee1" + item.getAskAmount() + "\u51cf" + item.getSubAmount());
        } else if (activityType.equals("2")) {
            helper.setText(R.id.activity_content, "\u6ee1" + item.getAskAmount() + "\u8d60" + item.getSubAmount());
        }
        helper
                .setText(R.id.activity_name, item.getActivityName())
                .setText(R.id.activity_des, HtmlUtils.delHTMLTag(item.getDepict()));
    }
}
