/*
 * Binds course list rows. convert loads the large mobile cover through UriUtils with
 * Constant.ONLINEPIC, hides the record marker, and fills in the course name, the first teacher's
 * name, the buy count, the real price and a type label. courseTypeName maps the four known type
 * keys to labels and returns an empty string for null or any other key.
 */
package com.talrivel.zhuoyue.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.CourseListEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.talrivel.zhuoyue.util.UriUtils;

/**
 * 课程列表(分类课程、搜索结果、讲师课程)适配器
 */
public class CourseListAdapter extends BaseQuickAdapter<CourseListEntity.EntityBean.ListBean, BaseViewHolder> {

    public CourseListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        // The constructor passes only the layout to the base class, so the context is stored in
        // mContext separately.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListEntity.EntityBean.ListBean item) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.course_recommend_item_simg);
        simpleDraweeView.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getImageMap().getMobileUrlMap().getLarge()));
        helper.setVisible(R.id.course_recommend_item_record, false);
        // Only the first teacher is shown. A null or empty teacher list gives an empty author text
        // instead of an exception.
        String nickname = item.getTeacherList() != null && !item.getTeacherList().isEmpty() ? item.getTeacherList().get(0).getTeacherName() : "";
        helper.setText(R.id.course_recommend_item_courseName_tv, item.getCourseName())
                .setText(R.id.course_recommend_item_author_tv, nickname)
                .setText(R.id.course_recommend_item_buyNum_tv, String.valueOf(item.getCourseProfile().getBuyCount()))
                .setText(R.id.course_recommend_item_new_price_tv, String.valueOf(item.getRealPrice()))
                .setText(R.id.course_type, courseTypeName(item.getCourseTypeKey()));
    }

    /**
     * 课程类型对应的标签文字
     */
    static String courseTypeName(String courseTypeKey) {
        // The null check must come first, because a switch on a null String throws
        // NullPointerException.
        if (courseTypeKey == null) {
            return "";
        }
        switch (courseTypeKey) {
            case "VIDEO":
                return "录播";
            case "COLUMNS":
                return "专栏";
            case "PACKAGE":
                return "套餐";
            case "LIVE":
                return "直播";
            // Keys such as "AUDIO" or lowercase "video" match no case and get no label.
            default:
                return "";
        }
    }
}
