/*
 * Shows each first-level subject as a row, with its second-level subjects as tags in a
 * TagFlowLayout. datamap maps a parent id, as a string, to its children. Tapping the row's name or
 * a tag both end in onClick, which passes the chosen subject's id and name to the listener set
 * with setOnClassificationClickListener, if there is one.
 */
package com.talrivel.zhuoyue.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 课程列表筛选弹框中的专业分类:一级专业及其下的二级专业标签
 */
public class CourseListClassificationAdapter extends BaseQuickAdapter<VocationNewEntity.chilllBean, BaseViewHolder> {

    /**
     * Keys are subject ids in string form, and each value is that subject's second-level list.
     */
    private final HashMap<String, List<VocationNewEntity.chilllBean>> datamap;
    private OnClassificationClickListener listener;

    public CourseListClassificationAdapter(int layoutResId, HashMap<String, List<VocationNewEntity.chilllBean>> datamap,
                                           List<VocationNewEntity.chilllBean> data) {
        super(layoutResId, data);
        this.datamap = datamap;
    }

    @Override
    protected void convert(BaseViewHolder helper, VocationNewEntity.chilllBean item) {
        helper.setText(R.id.item_classification_vocationName, item.getSubjectName());
        helper.getView(R.id.item_classification_vocationName).setOnClickListener(view -> onClick(item));
        TagFlowLayout tagFlowLayout = helper.getView(R.id.item_choose_lesson_flowlayout);
        // The key is the int id with "" appended, so id 7 looks up "7"; datamap must be keyed in
        // that form.
        List<VocationNewEntity.chilllBean> childList = datamap.get(item.getId() + "");
        // A new TagAdapter is set on every bind because recycled rows may have shown another
        // subject's tags.
        tagFlowLayout.setAdapter(new TagAdapter<VocationNewEntity.chilllBean>(childList) {
            @Override
            public View getView(FlowLayout parent, int position, VocationNewEntity.chilllBean bean) {
                // Inflating with the flow layout as parent and false gives the tag its layout
                // params without attaching it, leaving the adding to TagFlowLayout.
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_choose_lesson_tv, tagFlowLayout, false);
                tv.setText(bean.getSubjectName());
                return tv;
            }
        });
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            // The tag position indexes childList, the same list given to the TagAdapter, so the
            // tapped tag and the reported subject match.
            onClick(childList.get(position));
            return true;
        });
    }

    private void onClick(VocationNewEntity.chilllBean bean) {
        // Taps are ignored until a listener has been set.
        if (listener != null) {
            listener.onClassificationClick(bean.getId(), bean.getSubjectName());
        }
    }

    public void setOnClassificationClickListener(OnClassificationClickListener listener) {
        this.listener = listener;
    }

    public interface OnClassificationClickListener {
        /**
         * @param id   专业id
         * @param name 专业名称
         */
        void onClassificationClick(int id, String name);
    }
}
