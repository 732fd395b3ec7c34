/*
 * Shows a two-level subject list in one RecyclerView, with top-level attached subjects and their
 * child subjects as separate row types. Each MultiItemEntity's item type chooses both the layout
 * and the bean class that convert casts it to. Top-level rows get a fixed icon and have their
 * add-child area hidden. Child rows show the name followed by a semicolon.
 */
package com.talrivel.zhuoyue.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.LearningEntity;

import java.util.List;

public class LearningHorSubChildAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item types must match what each entity returns as its item type. Type 0 rows are treated as
     * AttachSubjectListBean and type 1 rows as ChildSubjectListBean.
     */
    public static final int TYPE_SUBJECTONE = 0;//一级分类
    public static final int TYPE_SUBJECTWO = 1;//二级分类
    private LearningHorSubTestAdapter.OnStudyListener onStudyListener;

    public LearningHorSubChildAdapter(List<MultiItemEntity> data) {
        super(data);
        // Registers the layout for each item type, so convert can find sub_name, icon and
        // add_child_subject in type 0 rows and sub_child_name in type 1 rows.
        addItemType(TYPE_SUBJECTONE, R.layout.item_learning_layout);
        addItemType(TYPE_SUBJECTWO, R.layout.item_learning_child_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_SUBJECTONE:
                // Throws ClassCastException if a type 0 entity is not an AttachSubjectListBean.
                final LearningEntity.EntityBean.AttachSubjectListBean oneItem = (LearningEntity.EntityBean.AttachSubjectListBean) item;
                holder.setText(R.id.sub_name, oneItem.getSubjectName());
                ImageView icon = (ImageView) holder.getView(R.id.icon);
                // The icon is the same drawable for every top-level row, and the add-child area is
                // always hidden in this adapter.
                icon.setBackgroundResource(R.drawable.add_major_icon);
                LinearLayout navigationLayout = (LinearLayout) holder.getView(R.id.add_child_subject);
                navigationLayout.setVisibility(View.GONE);
                break;
            case TYPE_SUBJECTWO:
                final LearningEntity.EntityBean.AttachSubjectListBean.ChildSubjectListBean item1 = (LearningEntity.EntityBean.AttachSubjectListBean.ChildSubjectListBean) item;
                // The trailing semicolon separates child names when several are shown next to each
                // other.
                holder.setText(R.id.sub_child_name, item1.getSubjectName() + ";");
                break;
            default:
                break;
        }
    }

    /**
     * Takes the listener type declared in LearningHorSubTestAdapter, not the OnStudyListener
     * nested in this class.
     */
    public void setOnStudyListener(LearningHorSubTestAdapter.OnStudyListener onStudyListener) {
        this.onStudyListener = onStudyListener;
    }

    public interface OnStudyListener {
        void onStudyListener(int id);
    }
}
