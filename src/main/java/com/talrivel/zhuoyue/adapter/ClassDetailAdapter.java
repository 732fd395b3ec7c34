/*
 * Adapter for PublicEntity rows on the group topic-list layout; convert sets no views, so each row
 * shows the layout as inflated.
 */
package com.talrivel.zhuoyue.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.PublicEntity;

import java.util.List;

public class ClassDetailAdapter extends BaseQuickAdapter<PublicEntity, BaseViewHolder> {
    /**
     * Stores the given context in the inherited mContext.
     */
    public ClassDetailAdapter(List<PublicEntity> data, Context mContext) {
        super(R.layout.item_group_detail_topic_list, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicEntity item) {

    }
}
