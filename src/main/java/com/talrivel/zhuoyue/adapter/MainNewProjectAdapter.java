/*
 * Shows each subject from StudyNewMajorEntity as a row with its name and a background icon loaded
 * through GlideUtil.loadMainTypeBg.
 */
package com.talrivel.zhuoyue.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.StudyNewMajorEntity;
import com.talrivel.zhuoyue.util.GlideUtil;

import java.util.List;

public class MainNewProjectAdapter extends BaseQuickAdapter<StudyNewMajorEntity.EntityBean.SubjectListBean, BaseViewHolder> {
    public MainNewProjectAdapter( int layoutResId, List<StudyNewMajorEntity.EntityBean.SubjectListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, StudyNewMajorEntity.EntityBean.SubjectListBean item) {
        helper.setText(R.id.course_title, item.getSubjectName());
         ImageView iv = helper.getView(R.id.icon);
        // When the subject has no image map, no load is started, so a reused row keeps the icon of
        // its previous subject.
        if (item.getImageMap()!=null) {
            GlideUtil.loadMainTypeBg(item.getImageMap().getUrl(), iv);
        }
        }

}
