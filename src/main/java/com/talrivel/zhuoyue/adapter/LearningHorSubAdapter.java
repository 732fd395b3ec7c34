/*
 * Fills a quick-adapter list row with a subject's name, reading it from each subject-list entry
 * into the view with id sub_name.
 */
package com.talrivel.zhuoyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.LearningEntity;

import java.util.List;

public class LearningHorSubAdapter extends BaseQuickAdapter<LearningEntity.EntityBean.SubjectListBean, BaseViewHolder> {
	public LearningHorSubAdapter(int layoutResId, List<LearningEntity.EntityBean.SubjectListBean> data) {
		super(layoutResId, data);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, LearningEntity.EntityBean.SubjectListBean item) {
		// Only the name is bound, so every other view in the row keeps the layout's defaults.
		helper.setText(R.id.sub_name, item.getSubjectName());
	}
}
