/*
 * Shows a two-level subject list. Type-0 rows are top-level ExamSelectSubject.EntityBean items
 * that expand or collapse their children when tapped. Type-1 rows are ChildSubjectListBean
 * children. Each row's go-to-exam view reports two ids to the registered OnLoreIdClickListener:
 * (0, id) for a top-level row and (parentId, id) for a child. Every click handler is wrapped in
 * Callback.onClick_ENTER and onClick_EXIT, and any exception from ENTER is ignored.
 */
package com.talrivel.zhuoyue.exam.adapter;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrovo.agent.android.ruem.callback.Callback;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.exam.entity.ExamSelectSubject;

import java.util.List;

public class ExamSubjectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type codes, each paired with its layout in the constructor and matched by the case
     * labels in convert.
     */
    public static final int TYPE_EXAMCHAPTER = 0;
    public static final int TYPE_EXAMPROGRAM = 1;

    public ExamSubjectAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_EXAMCHAPTER, R.layout.item_exam_sites_one);
        addItemType(TYPE_EXAMPROGRAM, R.layout.item_exam_sites_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity item) {
        Log.i("ceshilala",helper.getAdapterPosition()+"-----------1");
        // Items must match their view type for the casts below: type 0 must be an EntityBean and
        // type 1 a ChildSubjectListBean.
        switch (helper.getItemViewType()) {
            case 0://章
                Log.i("ceshilala",helper.getAdapterPosition()+"-----------2");
                final ExamSelectSubject.EntityBean lvfather = (ExamSelectSubject.EntityBean) item;
                helper.setText(R.id.sites_one_name, lvfather.getSubjectName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Callback.onClick_ENTER(v);
                        } catch (Exception e) {
                        }
                        // The position is read at click time rather than bind time, so expand or
                        // collapse targets the row's current place after earlier expansions have
                        // shifted rows.
                        int adapterPosition = helper.getAdapterPosition();
                        if (lvfather.isExpanded()) {
                            collapse(adapterPosition);
                        } else {
                            expand(adapterPosition);
                        }
                        // EXIT sits outside the try, so an exception from it is not swallowed.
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
                        // A first id of 0 marks a top-level selection.
                        onLoreIdClickListener.onLoreIdClick(0,lvfather.getId());
                        Callback.onClick_EXIT();
                    }
                });
                break;
            case 1://节
                final ExamSelectSubject.EntityBean.ChildSubjectListBean lv1 = (ExamSelectSubject.EntityBean.ChildSubjectListBean) item;
                helper.setText(R.id.sites_two_name, lv1.getSubjectName());
                helper.setVisible(R.id.sites_goto_exam_child,true) ;
                LinearLayout linearLayout = helper.getView(R.id.sites_goto_exam_child);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Callback.onClick_ENTER(v);
                        } catch (Exception e) {
                        }
                        // A child reports its parent's id first and its own id second.
                        onLoreIdClickListener.onLoreIdClick(lv1.getParentId(),lv1.getId());
                        Callback.onClick_EXIT();
                    }
                });
                break;
        }
    }
    /**
     * Null until setOnLoreIdClickListener is called; it must be set before any go-to-exam view is
     * tapped.
     */
    private ExamSubjectAdapter.OnLoreIdClickListener onLoreIdClickListener ;

    public void setOnLoreIdClickListener(ExamSubjectAdapter.OnLoreIdClickListener onLoreIdClickListener) {
        this.onLoreIdClickListener = onLoreIdClickListener;
    }

    /**
     * The first argument is the parent id, or 0 for a top-level item; the second is the id of the
     * selected item.
     */
    public interface OnLoreIdClickListener{
        void onLoreIdClick(int loreLvId,int loreLvId1);
    }

}
