/*
 * Binds FillInEntity rows to a number label and an editable answer field. Text the user types is
 * written back into the entity at that row's position, so the caller's list holds the current
 * answers.
 */
package com.talrivel.zhuoyue.exam.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.exam.entity.FillInEntity;

import java.util.List;

public class FillInAdapter extends RecyclerView.Adapter<FillInAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, and edits update its entities in place.
     */
    private final  List<FillInEntity>  data ;

    public FillInAdapter(List<FillInEntity> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fill_in_answer, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.questionNum.setText(data.get(position).getQuestionNum());
        holder.questionContent.setText(data.get(position).getQuestionContent());

        // The tag and the focus check together limit writes. Text set during binding, while the
        // field is unfocused, is not written back. A watcher left from an earlier bind at another
        // position sees a mismatched tag and does nothing.
        holder.questionContent.setTag(position);
        holder.questionContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ((int) holder.questionContent.getTag() == position
                        && holder.questionContent.hasFocus()) {
                    data.get(position).setQuestionContent(s.toString());
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        // The row count follows the shared list's current size.
        return data.size();
    }

    public  static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView questionNum;
        private EditText questionContent;

        public ViewHolder(View itemView) {
            super(itemView);
            questionNum = itemView.findViewById(R.id.exam_fill_num);
            questionContent = itemView.findViewById(R.id.exam_fill_edit);
        }
    }

}
