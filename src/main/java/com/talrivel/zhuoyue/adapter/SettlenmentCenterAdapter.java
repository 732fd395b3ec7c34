/*
 * Shows one settlement record per row in the distribution center. Each row has a period label
 * built from the cycle number, the creation time and the settled amount prefixed with a plus sign.
 */
package com.talrivel.zhuoyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.SettlementListEntity;

import java.util.List;

/**
 * 分销中心结算中心
 * 结算中心Adapter
 */

public class SettlenmentCenterAdapter extends BaseQuickAdapter<SettlementListEntity.EntityBean.SettlementListBean, BaseViewHolder> {
    public SettlenmentCenterAdapter(int layoutResId, List<SettlementListEntity.EntityBean.SettlementListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettlementListEntity.EntityBean.SettlementListBean item) {
        if (item.getStatus() == 1) {
            helper.setGone(R.id.under_review, false);
        } else {
            helper.setGone(R.id.under_review, false);
        }
        // For cycle number 3 the label reads 第3期. A balance of 12.5 shows as +12.5, because string
        // concatenation turns the number into text.
        helper.setText(R.id.agent_name, "第" + item.getCycleNum() + "期")
                .setText(R.id.income_date, item.getCreateTime())
                .setText(R.id.income_price, "+" + item.getBalancePrice());
    }
}
