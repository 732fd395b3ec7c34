/*
 * Renders each of the user's circles as a row with its large mobile image, a full badge when the
 * full flag is 1, and its name, summary, member count and topic count. The sub-name view is always
 * hidden.
 */
package com.talrivel.zhuoyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.ClassAllEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.UriUtils;

import java.util.List;

/**
 * 我的圈子Adapter
 */

public class ClassMyListAdapter extends BaseQuickAdapter<ClassAllEntity.EntityBean.ListBean, BaseViewHolder> {
    public ClassMyListAdapter(int layoutResId, List<ClassAllEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassAllEntity.EntityBean.ListBean item) {
        SimpleDraweeView iv = helper.getView(R.id.item_class_all_img);
        // Uses the large mobile image URL, joined to the Constant.ONLINEPIC base.
        iv.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getImageMap().getMobileUrlMap().getLarge()));
        //是否爆满[1是/0否]
        if (item.getFull() == 1) {
            helper.setVisible(R.id.item_class_all_full, true);
        } else {
            // setVisible(false) makes the badge invisible but keeps its space, so rows line up
            // whether or not the circle is full; both branches are set so a reused row is reset.
            helper.setVisible(R.id.item_class_all_full, false);
        }

        // Hidden with setGone, so it takes no space, unlike the full badge.
        helper.setGone(R.id.item_class_all_subName, false);
        helper.setText(R.id.item_class_all_name, item.getName());//圈子名称
        helper.setText(R.id.item_class_all_desc, item.getSummary());//圈子简介
        helper.setText(R.id.item_class_all_member, item.getStudentCount());//成员数
        helper.setText(R.id.item_class_all_topic, item.getTopicCount());//话题数

    }
}
