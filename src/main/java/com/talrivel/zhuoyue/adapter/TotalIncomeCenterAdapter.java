/*
 * Shows each earnings record in the distribution center. A row shows the user's nickname, or the
 * mobile number when the nickname is empty, along with the income amount, the order's item names
 * and the creation time.
 */
package com.talrivel.zhuoyue.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.InComeListEntity;

import java.util.List;

/**
 * 总收益中心
 * 分销中心Adapter
 */

public class TotalIncomeCenterAdapter extends BaseQuickAdapter<InComeListEntity.EntityBean, BaseViewHolder> {
    public TotalIncomeCenterAdapter(int layoutResId, List<InComeListEntity.EntityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InComeListEntity.EntityBean item) {
        // Any exception, such as a missing user map or order, is logged by message. Fields set
        // before the failure keep their new values, and the rest keep their old text.
        try {
            String name;
            // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the
            // mobile number.
            if (TextUtils.isEmpty(item.getUserMap().getNickname())){
                name = item.getUserMap().getMobile();
            }else {
                name = item.getUserMap().getNickname();
            }
            // Income type 1 shows incomePrice, and any other type shows bonusPrice; both get a
            // plus sign in front.
            if (item.getIncomeType() == 1) {
                helper.setText(R.id.income_price, "+" + item.getIncomePrice());
            } else {
                helper.setText(R.id.income_price, "+" + item.getBonusPrice());
            }
            helper.setText(R.id.agent_name, name)
                    .setText(R.id.course_name, item.getOrder().getShopNames())
                    .setText(R.id.income_date, item.getCreateTime());
        }catch (Exception e){
            Logger.i(e.getMessage());
        }

    }
}
