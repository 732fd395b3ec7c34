/*
 * Shows a list of plain strings, one per row, each written unchanged into the row's content view,
 * so the caller's list order is the display order.
 */
package com.talrivel.zhuoyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;

import java.util.List;

/**
 * 专家详情页评论列表
 */
public class ExperDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ExperDetailsAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.expert_details_item_content, item);
    }
}
