/*
 * Shows one row per top-level subject, with its name and a tag cloud of its child subjects, which
 * are looked up in a shared map keyed by parent id. Tapping the subject name or a child tag starts
 * CourseListActivity with that subject's id and name, plus the whole map. After a tag tap, the
 * flow layout is refreshed a second later.
 */
package com.talrivel.zhuoyue.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrovo.agent.android.ruem.callback.Callback;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.activity.CourseListActivity;
import com.talrivel.zhuoyue.entity.VocationNewEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 课程分类{圈子分类}
 */
public class ChooseLessonClassificationAdapter extends BaseQuickAdapter<VocationNewEntity.chilllBean, BaseViewHolder> {
    /**
     * Keyed by a parent subject's id as a string, mapping to that parent's child subjects; the
     * same map object is sent to CourseListActivity on every tap.
     */
    private HashMap<String, List<VocationNewEntity.chilllBean>> datamap;

    public ChooseLessonClassificationAdapter(int layoutResId, List<VocationNewEntity.chilllBean> data, HashMap<String, List<VocationNewEntity.chilllBean>> datamap) {
        super(layoutResId, data);
        this.datamap = datamap;
    }


    @Override
    protected void convert(BaseViewHolder helper, VocationNewEntity.chilllBean item) {
        helper.setText(R.id.item_classification_vocationName, item.getSubjectName());
        TagFlowLayout tagFlowLayout = helper.getView(R.id.item_choose_lesson_flowlayout);
        //全部课程
        helper.getView(R.id.item_classification_vocationName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception from Callback.onClick_ENTER is swallowed, so it cannot stop the
                // navigation below; onClick_EXIT is called after startActivity.
                try {
                    Callback.onClick_ENTER(view);
                } catch (Exception e) {}
                Intent intent = new Intent();
                intent.putExtra(Constant.COURSEID, item.getId());
                intent.putExtra(Constant.COURSE_NAME, item.getSubjectName());
                // The whole map is sent as one extra, so the list screen receives every parent's
                // children, not only this row's.
                intent.putExtra(Constant.VOCATIONKEY, ChooseLessonClassificationAdapter.this.datamap);
                intent.setClass(ChooseLessonClassificationAdapter.this.mContext, CourseListActivity.class);
                ChooseLessonClassificationAdapter.this.mContext.startActivity(intent);
                Callback.onClick_EXIT();
            }
        });

        // The key is the id turned into a string, so an item with id 12 looks up "12"; the lookup
        // result is the same list the tag adapter and the click handler below both index into.
        List<VocationNewEntity.chilllBean> childList = datamap.get(item.getId() + "");
        tagFlowLayout.setAdapter(new TagFlowLayoutAdapter(childList, tagFlowLayout));
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent();
                // position indexes childList directly because the tag adapter was built from that
                // same list in the same order.
                intent.putExtra(Constant.COURSEID, childList.get(position).getId());
                intent.putExtra(Constant.COURSE_NAME, childList.get(position).getSubjectName());
                intent.putExtra(Constant.VOCATIONKEY, ChooseLessonClassificationAdapter.this.datamap);
                intent.setClass(ChooseLessonClassificationAdapter.this.mContext, CourseListActivity.class);
                ChooseLessonClassificationAdapter.this.mContext.startActivity(intent);
                // The no-argument Handler binds to the click's thread, the main looper, so
                // onChanged redraws the tags there one second after the new screen is started.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tagFlowLayout.onChanged();
                    }
                }, 1000);
                return true;
            }
        });
    }


    /**
     * 课程列表响应
     */
    public class TagFlowLayoutAdapter extends TagAdapter<VocationNewEntity.chilllBean> {
        /**
         * Used only as the parent for inflating each tag view.
         */
        private final TagFlowLayout flowLayout;

        public TagFlowLayoutAdapter(List<VocationNewEntity.chilllBean> datas, TagFlowLayout flowLayout) {
            super(datas);
            this.flowLayout = flowLayout;
        }

        @Override
        public View getView(FlowLayout parent, int position, VocationNewEntity.chilllBean vocationBean) {
            // Inflating against flowLayout with attachToRoot false gives the TextView the flow
            // layout's layout params, while TagFlowLayout adds the view itself.
            TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_choose_lesson_tv, flowLayout, false);
            tv.setText(vocationBean.getSubjectName());

            return tv;
        }
    }
}
