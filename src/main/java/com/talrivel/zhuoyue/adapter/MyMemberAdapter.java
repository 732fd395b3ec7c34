/*
 * Lists membership purchases, each with the membership name, the purchase time, and an end date
 * shown after "有效期至：".
 */
package com.talrivel.zhuoyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.UserMemberBuyRecord;

/**
 * 我的会员:开通记录
 */
public class MyMemberAdapter extends BaseQuickAdapter<UserMemberBuyRecord.EntityBean.ListBean, BaseViewHolder> {

    /**
     * Takes only the row layout, so the list has no rows until data is supplied later.
     */
    public MyMemberAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMemberBuyRecord.EntityBean.ListBean item) {
        helper.setText(R.id.item_member_name, item.getMemberName())
                .setText(R.id.item_member_time, item.getCreateTime())
                .setText(R.id.item_member_end_time, "有效期至：" + item.getEndTime());
    }
}
