/*
 * Binds each hot-course item to a recycled list row: course name, summary, price label, first
 * teacher with a buyer count, cover and teacher images, and a course-type tag. The base adapter
 * calls convert once per bound row, and the context passed to the constructor supplies the colour
 * resource for free courses.
 */
package com.talrivel.zhuoyue.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.StudyNewEntity;
import com.talrivel.zhuoyue.util.GlideUtil;

import java.util.List;

public class MainNewHotCourseAdapter extends BaseQuickAdapter<StudyNewEntity.EntityBean.HotCourseListBean, BaseViewHolder> {
    /**
     * Used only to resolve the colour resource for the free-price label.
     */
    private Context context;

    public MainNewHotCourseAdapter(Context context, int layoutResId, List<StudyNewEntity.EntityBean.HotCourseListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, StudyNewEntity.EntityBean.HotCourseListBean item) {
        helper.setText(R.id.course_title, item.getDataTypeMap().getCourseName());
        helper.setText(R.id.content, item.getDataTypeMap().getSummary());
        // A real price of exactly 0 shows the free label in the resource colour; other prices show
        // a yuan sign and the number.
        if (item.getDataTypeMap().getRealPrice() == 0) {
            helper.setText(R.id.price, "免费");
            helper.setTextColor(R.id.price, context.getResources().getColor(R.color.col_3ec89f));
        } else {
            // A member-course flag of 0 shows only the price; any other value appends the
            // member-course suffix after two spaces.
            if (item.getDataTypeMap().getMemberCourse() == 0) {
                helper.setText(R.id.price, "￥" + item.getDataTypeMap().getRealPrice());
            } else {
                helper.setText(R.id.price, "￥" + item.getDataTypeMap().getRealPrice() + "  会员课");

            }
        }
        if (item.getDataTypeMap().getTeacherList()!=null && !item.getDataTypeMap().getTeacherList().isEmpty()){
            // The count adds the initial buy number to the profile's buy count, so 100 and 23
            // display as "name · 123位学员".
            helper.setText(R.id.teacher_name, item.getDataTypeMap().getTeacherList().get(0).getTeacherName() + " · " + (item.getDataTypeMap().getInitBuyNum() + item.getDataTypeMap().getCourseProfile().getBuyCount()) + "位学员");
        }
        ImageView iv = helper.getView(R.id.user_img);
        ImageView course_img = helper.getView(R.id.course_img);
        GlideUtil.loadCourseImage(item.getDataTypeMap().getImageMap().getMobileUrlMap().getLarge(), course_img);
        // Only the first teacher's avatar is loaded, under the same non-empty-list check as the
        // name.
        if (item.getDataTypeMap().getTeacherList()!=null && !item.getDataTypeMap().getTeacherList().isEmpty()) {
            GlideUtil.loadCircleHeadImage(item.getDataTypeMap().getTeacherList().get(0).getImageMap().getMobileUrlMap().getLarge(), iv);
        }
        TextView tabType = helper.getView(R.id.tab_type);
        String type = item.getDataTypeMap().getCourseTypeKey();
        // A key matching none of these five constants leaves the tag text as it already was.
        if (type.equals("COLUMNS")) {
            tabType.setText("专栏");
        } else if (type.equals("PACKAGE")) {
            tabType.setText("套餐");
        } else if (type.equals("ARTICLE")) {
            tabType.setText("文章");
        } else if (type.equals("VIDEO")) {
            tabType.setText("录播");
        } else if (type.equals("LIVE")) {
            tabType.setText("直播");
        }
    }
}
