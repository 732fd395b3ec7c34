/*
 * Lists question types, each with a seek bar for choosing how many questions of that type to
 * include. The chosen counts are kept in a parallel list that getTypeList returns. That list is
 * built once in the constructor, with one entry per type in the same order and a count of zero.
 * Each seek-bar change writes the progress into the entry at the row's adapter position.
 */
package com.talrivel.zhuoyue.exam.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.SeekBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.exam.entity.CustomQuestionEntity;
import com.talrivel.zhuoyue.exam.entity.QuestionType;

import java.util.ArrayList;
import java.util.List;

public class ExamFreeTestAdapter extends BaseQuickAdapter<QuestionType.EntityBean, BaseViewHolder> {
    private final List<QuestionType.EntityBean> data;
    /**
     * Index-aligned with data, matching the entries present when the adapter was constructed.
     */
    private final List<CustomQuestionEntity.ComposeBean.TypeBean> typeData = new ArrayList<>();

    public ExamFreeTestAdapter( int layoutResId, List<QuestionType.EntityBean> data, RecyclerView recyclerView) {
        super(layoutResId, data);
        this.data = data;
        int size =data.size();
        for(int i = 0;i<size;i++){
            CustomQuestionEntity.ComposeBean.TypeBean typeBean = new CustomQuestionEntity.ComposeBean.TypeBean();
            typeBean.setTypeId(data.get(i).getTemplateId());
            // Counts start at 0 and are stored as strings, like the progress values written later.
            typeBean.setNumber(String.valueOf(0));
            typeData.add(typeBean);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionType.EntityBean item) {
        helper.setText(R.id.free_question_type,item.getTemplateName());
        SeekBar skb =  helper.getView(R.id.free_question_totalNum_seek);
        helper.setText(R.id.free_question_totalNum,String.valueOf(item.getQuestionCount()));
        // The count string must parse as an integer or parseInt throws; it bounds the bar, so a
        // count of 20 allows choices from 0 to 20.
        skb.setMax(Integer.parseInt(item.getQuestionCount()));
        // Position that guards the listener against updates meant for a recycled row.
        skb.setTag(helper.getAdapterPosition());
        // Setting a new listener replaces the one from a previous bind of this view.
        skb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                int tagPosition =(int)skb.getTag();
                if(tagPosition ==helper.getAdapterPosition()){
                    // Updates both the stored count and the visible number as the bar moves.
                    typeData.get(helper.getAdapterPosition()).setNumber(String.valueOf(seekBar.getProgress()));
                    helper.setText(R.id.free_question_Num,String.valueOf(seekBar.getProgress()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int tagPosition =(int)skb.getTag();
                if(tagPosition ==helper.getAdapterPosition()){
                    // Writes the final progress again when the drag ends.
                    typeData.get(helper.getAdapterPosition()).setNumber(String.valueOf(seekBar.getProgress()));
                }
            }
        });
    }

    public List<CustomQuestionEntity.ComposeBean.TypeBean> getTypeList(){
        for(int i = 0;i<typeData.size();i++){
            Log.i("wtf", "position:" + typeData.get(i).getNumber());
        }
        // Returns the adapter's own list rather than a copy, so later seek-bar changes show
        // through to the caller.
        return typeData;
    }


}
