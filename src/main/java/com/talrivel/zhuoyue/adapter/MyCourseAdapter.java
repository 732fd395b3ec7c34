/*
 * Lists the user's bought courses with cover, name and type label. The price, buyer-count and
 * record views of the shared course row layout are hidden on every row.
 */
package com.talrivel.zhuoyue.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.MyCourseEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.UriUtils;

import java.util.List;

/**
 * 我的课程列表适配器
 */
public class MyCourseAdapter extends BaseQuickAdapter<MyCourseEntity.EntityBean.ListBean, BaseViewHolder> {

    public MyCourseAdapter(int layoutResId, List<MyCourseEntity.EntityBean.ListBean> data, Context context) {
        super(layoutResId, data);
        // Writes the given context into the inherited mContext field.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseEntity.EntityBean.ListBean item) {
        //已购买的课程不显示价格和购买人数
        helper.setGone(R.id.course_recommend_item_buyNum_tv, false)
                .setGone(R.id.course_recommend_item_new_price_tv, false)
                .setVisible(R.id.course_recommend_item_record, false);
        // Rows whose course is null stop here. The hiding above still applies to them, but nothing
        // else is bound.
        if (item.getCourse() == null) {
            return;
        }
        // The image is the course's large mobile picture, resolved against Constant.ONLINEPIC by
        // UriUtils.
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.course_recommend_item_simg);
        simpleDraweeView.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getCourse().getImageMap().getMobileUrlMap().getLarge()));
        helper.setText(R.id.course_recommend_item_courseName_tv, item.getCourse().getCourseName())
                .setText(R.id.course_type, CourseListAdapter.courseTypeName(item.getCourse().getCourseTypeKey()));
    }
}
