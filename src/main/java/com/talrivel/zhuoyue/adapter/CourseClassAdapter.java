/*
 * Binds each live interactive entry to a row of the fixed course-class layout, showing its name,
 * its topic count with the "个话题" suffix, and its small mobile image loaded through Glide.
 */
package com.talrivel.zhuoyue.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.LiveInteractiveEntity;

public class CourseClassAdapter extends BaseQuickAdapter<LiveInteractiveEntity.EntityBean, BaseViewHolder> {

    public CourseClassAdapter( ) {
        super(R.layout.layout_item_course_class_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveInteractiveEntity.EntityBean item) {
        helper.setText(R.id.class_title,item.getName());
        helper.setText(R.id.class_topic,item.getTopicCount()+"个话题");
        ImageView imageView= helper.getView(R.id.class_image);
        // The small URL is reached through two nested maps, so the image map and its mobile map
        // must both be non-null.
        Glide.with(mContext)
                .load(item.getImageMap().getMobileUrlMap().getSmall())
                .into(imageView);
    }
}
