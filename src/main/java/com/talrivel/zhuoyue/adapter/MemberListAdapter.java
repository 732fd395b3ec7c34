/*
 * Lists membership plans, with each row showing the plan name and price, an orange border for the
 * checked plan and a gray border otherwise.
 */
package com.talrivel.zhuoyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.UserMemberListEntity;

import java.util.List;

public class MemberListAdapter extends BaseQuickAdapter<UserMemberListEntity.EntityBean, BaseViewHolder> {
    public MemberListAdapter( int layoutResId, List<UserMemberListEntity.EntityBean> data) {
        super(layoutResId,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, UserMemberListEntity.EntityBean item) {
        helper.setText(R.id.member_title,item.getMemberName())
        .setText(R.id.member_price, String.valueOf(item.getPrice()));
        // The border follows isCheck only when a row is bound, so after the checked entry changes,
        // the adapter must be refreshed for the rows to update.
        if (item.isCheck()){
            helper.setBackgroundRes(R.id.member_layout,R.drawable.btn_shape_orange_null);
        }else{
            helper.setBackgroundRes(R.id.member_layout,R.drawable.btn_shape_gray_small);

        }
    }
}
