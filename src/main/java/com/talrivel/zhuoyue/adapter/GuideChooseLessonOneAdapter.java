/*
 * Shows subjects as a single-choice list in which each row has a checkbox, and tracks the chosen
 * row in mSelectedPos (-1 means none). Tapping an unselected row checks its box at once and posts
 * a payload refresh for the old row, which unchecks it on rebind. Because setDataSource only swaps
 * the list reference, the caller must notify the adapter after calling it.
 */
package com.talrivel.zhuoyue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.VocationNewEntity;

import java.util.ArrayList;
import java.util.List;

public class GuideChooseLessonOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<VocationNewEntity.chilllBean> mList;
    /**
     * Index of the selected row. It stays -1 until the first tap, and tapping the selected row
     * again does not clear it.
     */
    private  int mSelectedPos = -1;

    public GuideChooseLessonOneAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mList = new ArrayList<>();
    }

    public void setDataSource(List<VocationNewEntity.chilllBean> list) {
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.item_guide_choose_lesson_list, parent, false);

        ContactHolder holder = new ContactHolder(convertView);

        return holder;
    }

    /**
     * Kept empty because RecyclerView calls the payload overload below, and all binding is done
     * there.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List payloads) {
        final ContactHolder contact = (ContactHolder) holder;

        // An empty payload list means a full bind, which also sets the subject name; a non-empty
        // list comes from notifyItemChanged(pos, 0) and only resets the checkbox.
        if (payloads.isEmpty()) {
            String subjectName = mList.get(position).getSubjectName();
            contact.subjectName.setText(subjectName);
            boolean myBoolean = true;
            contact.checkBox.setChecked(mSelectedPos == position ? myBoolean : false);
        } else {
            boolean myBoolean = true;
            contact.checkBox.setChecked(mSelectedPos == position ? myBoolean : false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 2 selected, tapping row 5 checks box 5 and posts a refresh for
                // row 2, then stores 5. The refresh runs on a later layout pass, so row 2 already
                // sees mSelectedPos == 5 and unchecks.
                if (mSelectedPos != position) {
                    contact.checkBox.setChecked(true);
                    if (mSelectedPos != -1) {
                        notifyItemChanged(mSelectedPos, 0);
                    }
                    mSelectedPos = position;
                }
            }
        });
    }

    public int getSelectedPos() {
        return mSelectedPos;
    }

    public class ContactHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;

        public TextView subjectName;

        public ContactHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.item_guide_choose_lesson_ckb);
            subjectName = itemView.findViewById(R.id.item_guide_choose_lesson_subjectName);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
