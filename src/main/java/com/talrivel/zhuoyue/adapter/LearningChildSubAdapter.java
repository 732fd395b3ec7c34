/*
 * Binds each child-subject entry to a tag view inside a TagFlowLayout, where each tag is a
 * TextView inflated from a layout and filled with the subject name.
 */
package com.talrivel.zhuoyue.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.AllChildSubjectEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class LearningChildSubAdapter extends TagAdapter<AllChildSubjectEntity.EntityBean> {

    /**
     * Used as the layout parent during inflation so the tag picks up that parent's layout params.
     * The view is not attached here, because the flow layout adds the returned view itself.
     */
    private final TagFlowLayout flowLayout;

    public LearningChildSubAdapter(List<AllChildSubjectEntity.EntityBean> datas, TagFlowLayout flowLayout2) {
        super(datas);
        flowLayout = flowLayout2;
    }

    @Override
    public View getView(FlowLayout parent, int position, AllChildSubjectEntity.EntityBean entity) {
        // Inflating with attachToRoot set to false returns the inflated TextView itself, which is
        // why the cast is valid.
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_choose_lesson_tv,
                flowLayout, false);
        tv.setText(entity.getSubjectName());
        return tv;

    }
}
