/*
 * Binds article list rows with a fixed layout: title, a shortened time, click count, an optional
 * keyword headline and a cover image with rounded corners. The constructor takes no data, so items
 * are supplied later through the adapter's data methods.
 */
package com.talrivel.zhuoyue.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.InformationDataListEntity;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class InformationListFragmentAdapter extends BaseQuickAdapter<InformationDataListEntity.EntityBean.ListBean, BaseViewHolder> {

    public InformationListFragmentAdapter() {
        super(R.layout.item_information_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationDataListEntity.EntityBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        TextView view = helper.getView(R.id.tv_time);
        // The time is split on a space and both parts are needed. The first part drops its first
        // five characters; for a 10-character first part this keeps characters 5 through 9. The
        // second part keeps its first five characters.
        String[] createTime = item.getCreateTime().split(" ");
        String month_day = createTime[0].substring(5, createTime[0].length());
        String hour_min = createTime[1].substring(0, 5);
        view.setText(month_day + " " + hour_min);
        //设置浏览次数
        helper.setText(R.id.tv_count, item.getClickNum() + "浏览" + "   " + "·");
        // The headline is set only when a keyword exists; otherwise the view keeps whatever text
        // it already has.
        if (item.getKeyWord() != null) {
            helper.setText(R.id.tv_headline, item.getKeyWord());

        }
        ImageView iv_image = helper.getView(R.id.iv_image);
        // Glide loads the large mobile image with a 10-pixel corner radius and zero margin on all
        // corners, and cross-fades it in.
        Glide.with(mContext).load(item.getImageMap().getMobileUrlMap().getLarge()).bitmapTransform(new RoundedCornersTransformation(mContext, 10, 0, RoundedCornersTransformation.CornerType.ALL)).crossFade().into(iv_image);
    }

}
