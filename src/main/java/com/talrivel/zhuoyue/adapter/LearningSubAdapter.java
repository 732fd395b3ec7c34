/*
 * Shows a list of subjects with checkboxes, where the adapter keeps at most one selected position
 * in mSelectedPos. A full bind sets the name and checkbox. A bind with a payload only refreshes
 * the checkbox. Tapping an unselected row checks it and re-notifies the old row with a payload, so
 * that row rebinds and unchecks. getSelectedPos lets the caller read the choice, where -1 means
 * nothing has been picked.
 */
package com.talrivel.zhuoyue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelrovo.agent.android.ruem.callback.Callback;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.AllSubjectEntity;

import java.util.ArrayList;
import java.util.List;

public class LearningSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<AllSubjectEntity.EntityBean> mList;
    /**
     * -1 means no subject is selected. Any other value is an index into mList.
     */
    private int mSelectedPos = -1;
    private LayoutInflater mInflater;


    public LearningSubAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mList = new ArrayList<>();
    }

    /**
     * Only swaps the list reference. The caller must notify the adapter afterwards, and
     * mSelectedPos is not reset.
     */
    public void setDataSource(List<AllSubjectEntity.EntityBean> list) {
        mList = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(R.layout.item_guide_choose_lesson_list, parent, false);
        return new ContactHolder(view);
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, which does all the
     * binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List payloads) {
        final ContactHolder contact = (ContactHolder) holder;
        // An empty payload list means a full bind. A non-empty one comes from notifyItemChanged
        // with a payload in the click handler.
        if (payloads.isEmpty()) {
            String subjectName = mList.get(position).getSubjectName();
            contact.subjectName.setText(subjectName);
            contact.checkBox.setChecked(mSelectedPos == position);
        } else {
            // payloads不为空时只刷新选中状态，避免整个布局刷新导致闪烁
            contact.checkBox.setChecked(mSelectedPos == position);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    Callback.onClick_ENTER(view);
                } catch (Exception e) {}
                // Tapping the row that is already selected changes nothing, so a selection can't
                // be cleared by tapping. Example: with 2 selected, tapping row 5 checks row 5's
                // box, notifies row 2 with payload 0, and sets mSelectedPos to 5. Row 2 then
                // rebinds through the payload path and unchecks, since 2 is no longer 5.
                if (mSelectedPos != position) {
                    contact.checkBox.setChecked(true);
                    // Skipped on the first selection, when there is no earlier row to uncheck.
                    if (mSelectedPos != -1) {
                        notifyItemChanged(mSelectedPos, 0);
                    }
                    // Set after the notify call, so the old index is the one passed to
                    // notifyItemChanged.
                    mSelectedPos = position;
                }
                Callback.onClick_EXIT();
            }
        });
    }

    /**
     * Returns -1 until the user taps a row.
     */
    public int getSelectedPos() {//获取当前选择学科的位置
        return mSelectedPos;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ContactHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView subjectName;

        public ContactHolder(View view) {
            super(view);
            checkBox = (CheckBox) view.findViewById(R.id.item_guide_choose_lesson_ckb);
            subjectName = (TextView) view.findViewById(R.id.item_guide_choose_lesson_subjectName);
        }
    }
}
