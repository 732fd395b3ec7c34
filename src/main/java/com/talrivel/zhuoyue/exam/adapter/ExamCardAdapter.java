/*
 * Renders an exam answer card as a sectioned list. Header rows show a section name. Item rows show
 * a numbered circle that is filled blue when its question is finished and outlined gray when it is
 * not.
 */
package com.talrivel.zhuoyue.exam.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.exam.entity.ExamCardEntity;
import com.talrivel.zhuoyue.exam.entity.ExamCardSection;

import java.util.List;

public class ExamCardAdapter extends BaseSectionQuickAdapter<ExamCardSection, BaseViewHolder> {
    /**
     * head is the header row layout and layoutResId is the item row layout, passed to the base
     * class in that order.
     */
    public ExamCardAdapter( int head, int layoutResId, List<ExamCardSection> data) {
        super(head,layoutResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ExamCardSection item) {
        // Removes any click listener the header view holds after its text is set.
        helper.setText(R.id.exam_card_typeName,item.header)
                .getView(R.id.exam_card_head).setOnClickListener(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamCardSection item) {
        ExamCardEntity entity = item.t;
        // The label is getTrueIndex as text, so an index of 3 shows "3".
        helper.setText(R.id.exma_card_option,String.valueOf(entity.getTrueIndex()));
        // Each branch sets both the text color and the background, so a recycled row never keeps
        // the other state's look.
        if(entity.isFinish()){
            helper.setTextColor(R.id.exma_card_option, Color.parseColor("#ffffff"));
            helper.setBackgroundRes(R.id.exma_card_option,R.drawable.oval_line_blue_select);
        }else{
            helper.setTextColor(R.id.exma_card_option,Color.parseColor("#3e83e5"));
            helper.setBackgroundRes(R.id.exma_card_option,R.drawable.oval_line_option_gray);
        }
    }

}
