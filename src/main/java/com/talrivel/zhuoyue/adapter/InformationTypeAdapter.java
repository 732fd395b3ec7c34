/*
 * Draws type tabs and highlights the one whose adapter position equals the stored position, which
 * starts at 0. The highlighted tab uses one colour for both text and underline. The other tabs use
 * a grey text colour and a pale underline.
 */
package com.talrivel.zhuoyue.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.entity.InformationTypeListEntity;

import java.util.List;

public class InformationTypeAdapter extends BaseQuickAdapter<InformationTypeListEntity.EntityBean, BaseViewHolder> {

    private Context context;
    /**
     * Index of the highlighted tab. It is compared with helper.getAdapterPosition() on each bind.
     */
    private int position = 0;

    public InformationTypeAdapter(int layoutResId, Context context, List<InformationTypeListEntity.EntityBean> data) {
        super(layoutResId, data);

        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, InformationTypeListEntity.EntityBean item) {
        TextView line = helper.getView(R.id.line);
        TextView title = helper.getView(R.id.title);
        title.setText(item.getTypeName());
        // Both the title and the line view are recoloured in each branch, so a recycled row never
        // keeps the highlight from an earlier tab.
        if (position == helper.getAdapterPosition()) {
            title.setTextColor(context.getResources().getColor(R.color.col_4587F8));
            line.setBackgroundColor(context.getResources().getColor(R.color.col_4587F8));
        } else {
            title.setTextColor(context.getResources().getColor(R.color.col_666666));
            line.setBackgroundColor(context.getResources().getColor(R.color.col_f6f6f6));
        }


    }

    /**
     * Only stores the index; the caller must notify the adapter afterwards so that rows rebind
     * with the new highlight.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
