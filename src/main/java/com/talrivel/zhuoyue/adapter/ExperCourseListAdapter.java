/*
 * Lists one expert's courses. Each row loads the large mobile cover through UriUtils with
 * Constant.ONLINEPIC, and shows the course name and a type label that
 * CourseListAdapter.courseTypeName makes from the course type key.
 */
package com.talrivel.zhuoyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.CourseListEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.UriUtils;

import java.util.List;

/**
 * 讲师详情:讲师的课程列表
 */
public class ExperCourseListAdapter extends BaseQuickAdapter<CourseListEntity.EntityBean.ListBean, BaseViewHolder> {

    public ExperCourseListAdapter(int layoutResId, List<CourseListEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListEntity.EntityBean.ListBean item) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.course_recommend_item_simg);
        // Uses the same cover, name and type binding as MyCourseAdapter, but reads the fields
        // straight off the list item instead of from a nested course.
        simpleDraweeView.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getImageMap().getMobileUrlMap().getLarge()));
        helper.setText(R.id.course_recommend_item_courseName_tv, item.getCourseName())
                .setText(R.id.course_type, CourseListAdapter.courseTypeName(item.getCourseTypeKey()));
    }
}
