/*
 * Binds a recommended course card from each entry's data-type map. The card shows the title,
 * summary, price label, first teacher with buyer count, course and teacher images, and a
 * course-type tab. The price label has three forms: free in green, a plain price, or a price with
 * a member-course tag. The teacher line and teacher image are set only when the teacher list is
 * non-empty. An unrecognized course type key leaves the tab text unchanged.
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

public class MainNewChoiceCourseAdapter extends BaseQuickAdapter<StudyNewEntity.EntityBean.ChoiceCourseListBean, BaseViewHolder> {
	
	private Context context;
	
	public MainNewChoiceCourseAdapter(Context context, int layoutResId, List<StudyNewEntity.EntityBean.ChoiceCourseListBean> data) {
		super(layoutResId, data);
		this.context = context;
	}
	
	@Override
	protected void convert(BaseViewHolder helper, StudyNewEntity.EntityBean.ChoiceCourseListBean item) {
		helper.setText(R.id.course_title, item.getDataTypeMap().getCourseName());
		helper.setText(R.id.content, item.getDataTypeMap().getSummary());
		// A real price of 0 always shows as free, whatever the member flag. Example: price 99 with
		// memberCourse 0 gives "￥99", and with memberCourse 1 gives "￥99  会员课".
		if (item.getDataTypeMap().getRealPrice() == 0) {
			helper.setText(R.id.price, "免费");
			helper.setTextColor(R.id.price, context.getResources().getColor(R.color.col_3ec89f));
		} else if (item.getDataTypeMap().getMemberCourse() == 0) {
			helper.setText(R.id.price, "￥" + item.getDataTypeMap().getRealPrice());
		} else {
			helper.setText(R.id.price, "￥" + item.getDataTypeMap().getRealPrice() + "  会员课");
		}
		// The buyer count adds initBuyNum to the profile's buyCount. For example, 100 plus 23
		// gives "name · 123位学员". With no teachers, the view keeps whatever it showed before.
		if (item.getDataTypeMap().getTeacherList() != null && !item.getDataTypeMap().getTeacherList().isEmpty()) {
			helper.setText(R.id.teacher_name, item.getDataTypeMap().getTeacherList().get(0).getTeacherName() +
					" · " + (item.getDataTypeMap().getInitBuyNum() + item.getDataTypeMap().getCourseProfile().getBuyCount()) + "位学员");
		}
		ImageView userImg = (ImageView) helper.getView(R.id.user_img);
		ImageView courseImg = (ImageView) helper.getView(R.id.course_img);
		// The course image URL is read through the image map and mobile URL map without null
		// checks.
		GlideUtil.loadCourseImage(item.getDataTypeMap().getImageMap().getMobileUrlMap().getLarge(), courseImg);
		if (item.getDataTypeMap().getTeacherList() != null && !item.getDataTypeMap().getTeacherList().isEmpty()) {
			GlideUtil.loadRoundedImage(item.getDataTypeMap().getTeacherList().get(0).getImageMap().getMobileUrlMap().getLarge(), userImg);
		}
		TextView tabType = (TextView) helper.getView(R.id.tab_type);
		String courseTypeKey = item.getDataTypeMap().getCourseTypeKey();
		// Calls equals on the key itself, so a null courseTypeKey throws. Keys other than the five
		// listed leave the tab's existing text.
		if (courseTypeKey.equals("COLUMNS")) {
			tabType.setText("专栏");
		} else if (courseTypeKey.equals("PACKAGE")) {
			tabType.setText("套餐");
		} else if (courseTypeKey.equals("ARTICLE")) {
			tabType.setText("文章");
		} else if (courseTypeKey.equals("VIDEO")) {
			tabType.setText("录播");
		} else if (courseTypeKey.equals("LIVE")) {
			tabType.setText("直播");
		}
	}
}
