/*
 * Binds each course in the promotion list: its large mobile image, name, first teacher, buy count
 * and real price. It also registers the promote button with the adapter's child-click listener.
 */
package com.talrivel.zhuoyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.ExtensionEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.UriUtils;

import java.util.List;

/**
 *  推广收益 课程列表
 */

public class PropeCenterAdapter extends BaseQuickAdapter<ExtensionEntity.Entity.EntityBean, BaseViewHolder> {
    public PropeCenterAdapter(int layoutResId, List<ExtensionEntity.Entity.EntityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtensionEntity.Entity.EntityBean item) {
        SimpleDraweeView simg = helper.getView(R.id.course_popularize_item_simg);
        simg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getImageMap().getMobileUrlMap().getLarge()));

        // The teacher column shows the first teacher's name, or an empty string when the list is
        // null or empty. The buy count and the price are turned into text by appending "".
        helper
                .setText(R.id.course_recommend_item_courseName_tv, item.getCourseName())
                .setText(R.id.course_recommend_item_author_tv, item.getTeacherList() != null && !item.getTeacherList().isEmpty() ? item.getTeacherList().get(0).getTeacherName() : "")
                .setText(R.id.course_recommend_item_buyNum_tv, item.getBuyCount() + "")
                .setText(R.id.course_recommend_item_new_price_tv, item.getRealPrice() + "")
                .addOnClickListener(R.id.course_popularize_btn);
    }
}
