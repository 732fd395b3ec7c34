/*
 * Supplies TagFlowLayout with one TextView tag per subject, and each tag shows that subject's
 * name.
 */
package com.talrivel.zhuoyue.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class GuideChooseLessonTwoAdapter extends TagAdapter<VocationNewEntity.chilllBean>{

    private final TagFlowLayout flowLayout;

    public GuideChooseLessonTwoAdapter(List<VocationNewEntity.chilllBean> datas, TagFlowLayout flowLayout) {
        super(datas);
        this.flowLayout = flowLayout;
    }

    @Override
    public View getView(FlowLayout parent, int position, VocationNewEntity.chilllBean chilllBean) {
        // The view is inflated against the flow layout so that it receives that layout's
        // parameters, with attachToRoot false because TagFlowLayout adds the view itself.
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_choose_lesson_tv, flowLayout, false);
        tv.setText(chilllBean.getSubjectName());
        return tv;
    }


}
