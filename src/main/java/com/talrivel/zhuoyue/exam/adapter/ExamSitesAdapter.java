/*
 * Shows knowledge points as a two-level expandable list: chapter rows of type 0 expand and
 * collapse on tap, and section rows of type 1 sit under them. Both levels have a practice button,
 * shown only when the point has questions, that reports the chosen point to an
 * OnLoreIdClickListener as a comma-joined id string. Each click handler is wrapped in
 * Callback.onClick_ENTER and onClick_EXIT calls.
 */
package com.talrivel.zhuoyue.exam.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrovo.agent.android.ruem.callback.Callback;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.exam.entity.ExamSitesEntity;

import java.util.List;

public class ExamSitesAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_EXAMPROGRAM = 1;
    public static final int TYPE_EXAMCHAPTER = 0;
    private OnLoreIdClickListener onLoreIdClickListener;

    /**
     * Maps each view type to its layout. Because convert casts by type, each item must report type
     * 0 or 1 and be the matching entity class.
     */
    public ExamSitesAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_EXAMCHAPTER, R.layout.item_exam_sites_one);
        addItemType(TYPE_EXAMPROGRAM, R.layout.item_exam_sites_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case TYPE_EXAMCHAPTER://章分类
                ExamSitesEntity.EntityBean one = (ExamSitesEntity.EntityBean) item;
                helper.setText(R.id.sites_one_name, one.getPointName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Callback.onClick_ENTER(v);
                        } catch (Exception e) {
                        }
                        // The position is read at tap time, not at bind time, so it stays correct
                        // after chapters above have expanded or collapsed.
                        int adapterPosition = helper.getAdapterPosition();
                        if (one.isExpanded()) {
                            collapse(adapterPosition);
                        }else {
                            expand(adapterPosition);
                        }
                        Callback.onClick_EXIT();
                    }
                });
                helper.getView(R.id.sites_goto_exam).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Callback.onClick_ENTER(v);
                        } catch (Exception e) {
                        }
                        // The listener is called without a null check, so setOnLoreIdClickListener
                        // must run before any tap. A chapter sends "loresetId,id".
                        onLoreIdClickListener.onLoreIdClick(one.getLoresetId() + "," + one.getId());
                        Callback.onClick_EXIT();
                    }
                });

                // setVisible hides the button but keeps its space, so rows keep the same layout
                // with or without questions.
                if (one.getQuestionCount() == 0) {
                    helper.setVisible(R.id.sites_goto_exam, false);
                } else {
                    helper.setVisible(R.id.sites_goto_exam, true);
                }
                break;
            case TYPE_EXAMPROGRAM://节分类
                ExamSitesEntity.EntityBean.SonLoresetPointBean two = (ExamSitesEntity.EntityBean.SonLoresetPointBean) item;
                // The parent chapter is looked up in the current data so that the section can also
                // send its chapter id.
                ExamSitesEntity.EntityBean two2 = (ExamSitesEntity.EntityBean) getData().get(getParentPosition(item));
                helper
                        .setText(R.id.sites_two_name, two.getPointName());
                if (two.getQuestionCount() == 0) {
                    helper.setVisible(R.id.sites_goto_exam_child, false);
                } else {
                    helper.setVisible(R.id.sites_goto_exam_child, true);
                }
                ((LinearLayout) helper.getView(R.id.sites_goto_exam_child)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Callback.onClick_ENTER(v);
                        } catch (Exception e) {
                        }
                        // A section sends three ids, "loresetId,chapterId,sectionId"; for example,
                        // loreset 7, chapter 12 and section 30 give "7,12,30".
                        onLoreIdClickListener.onLoreIdClick(two.getLoresetId() + "," + two2.getId() + "," + two.getId());
                        Callback.onClick_EXIT();
                    }
                });
                break;

        }
    }

    public void setOnLoreIdClickListener(OnLoreIdClickListener onLoreIdClickListener) {
        this.onLoreIdClickListener = onLoreIdClickListener;
    }

    public interface OnLoreIdClickListener {
        void onLoreIdClick(String loreId);
    }
}
