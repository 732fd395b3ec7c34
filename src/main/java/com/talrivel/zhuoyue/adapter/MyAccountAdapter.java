/*
 * Lists account records, each with its description, creation time and a signed amount.
 */
package com.talrivel.zhuoyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.MyAccountListEntity;

import java.util.List;

/**
 * 我的账户:收支记录
 */
public class MyAccountAdapter extends BaseQuickAdapter<MyAccountListEntity.EntityBean.ListBean, BaseViewHolder> {

    public MyAccountAdapter(int layoutResId, List<MyAccountListEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAccountListEntity.EntityBean.ListBean item) {
        // Positive amounts get a "+" prefix, negative ones already print with "-", and zero prints
        // with no sign. Examples: 12.5 gives "+12.5", -3.0 gives "-3.0", and 0.0 gives "0.0".
        double amount = item.getAmount();
        helper.setText(R.id.item_account_desc, item.getDescription())
                .setText(R.id.item_account_time, item.getCreateTime())
                .setText(R.id.item_account_amount, (amount > 0 ? "+" : "") + amount);
    }
}
