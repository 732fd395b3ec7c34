/*
 * Shows subjects and their child subjects as a two-level RecyclerView list, with the row type
 * chosen from each MultiItemEntity's item type. Top-level subject rows carry a clickable add-child
 * area. A click there reports the subject's id through the OnStudyListener set by the caller. The
 * click is wrapped in Callback.onClick_ENTER and onClick_EXIT calls around the listener call.
 */
package com.talrivel.zhuoyue.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrovo.agent.android.ruem.callback.Callback;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.LearningEntity;

import java.util.List;

public class LearningHorSubTestAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Each entity's item type must be one of these two values, because convert casts by row type.
     * Type 0 is cast to SubjectListBean and type 1 to SubjectListBean.ChildSubjectListBean.
     */
    public static final int TYPE_SUBJECTONE = 0;//一级分类
    public static final int TYPE_SUBJECTWO = 1;//二级分类
    private OnStudyListener onStudyListener;

    public LearningHorSubTestAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_SUBJECTONE, R.layout.item_learning_layout);
        addItemType(TYPE_SUBJECTWO, R.layout.item_learning_child_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_SUBJECTONE:
                // Declared final so the click listener below can read this row's id when it is
                // tapped.
                final LearningEntity.EntityBean.SubjectListBean oneItem = (LearningEntity.EntityBean.SubjectListBean) item;
                holder.setText(R.id.sub_name, oneItem.getSubjectName());
                LinearLayout navigationLayout = (LinearLayout) holder.getView(R.id.add_child_subject);
                // A new listener is set on every bind, so a recycled row always reports the
                // subject currently bound to it.
                navigationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Any exception from the enter hook is swallowed, so the study
                            // callback still runs.
                            Callback.onClick_ENTER(view);
                        } catch (Exception e) {}
                        // setOnStudyListener must be called before a click, or this call throws
                        // NullPointerException.
                        onStudyListener.onStudyListener(oneItem.getId());
                        Callback.onClick_EXIT();
                    }
                });

                break;
            case TYPE_SUBJECTWO:
                final LearningEntity.EntityBean.SubjectListBean.ChildSubjectListBean item1 = (LearningEntity.EntityBean.SubjectListBean.ChildSubjectListBean) item;
                // Appends a semicolon so that adjacent child names read as a list.
                holder.setText(R.id.sub_child_name, item1.getSubjectName() + ";");
                break;
            default:
                break;
        }
    }

    /**
     * 自定义回调接口回调
     */
    public interface OnStudyListener {
        void onStudyListener(int id);
    }

    /**
     * Replaces any earlier listener, and only one listener is kept.
     */
    public void setOnStudyListener(OnStudyListener onStudyListener) {
        this.onStudyListener = onStudyListener;
    }
}
