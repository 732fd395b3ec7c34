/*
 * Binds recommended articles to rows with title, creation time, click count and a cover image
 * loaded through GlideUtil. The headline view is hidden on every row.
 */
package com.talrivel.zhuoyue.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.InformationListEntity;
import com.talrivel.zhuoyue.util.GlideUtil;

import java.util.List;

public class InformationDetailsAdapter extends BaseQuickAdapter<InformationListEntity.EntityBean.RecommendListBean, BaseViewHolder> {
    public InformationDetailsAdapter(int layoutResId, List<InformationListEntity.EntityBean.RecommendListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationListEntity.EntityBean.RecommendListBean item) {
        TextView headline = helper.getView(R.id.tv_headline);
        // GONE also removes the headline's space from the row, so the title moves up in its place.
        headline.setVisibility(View.GONE);
        // The calls can be chained because each setText returns the same holder.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_count, item.getClickNum() + "浏览");
        ImageView img = helper.getView(R.id.iv_image);
        GlideUtil.loadCourseImage(item.getImageMap().getMobileUrlMap().getLarge(), img);
    }
}
