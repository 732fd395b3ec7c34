/*
 * Shows the answer options of one question. Each row has the option key in a circle, filled blue
 * when the option is clicked and outlined gray when it is not, beside the option text rendered
 * from HTML by RichText. setCheckPosition makes a single selection, and setMultiCheckPosition
 * toggles one option for multiple choice. The click flags are stored on the option objects of the
 * list passed in. Tapping an image inside an option's HTML opens ExamPhotoActivity for that image.
 */
package com.talrivel.zhuoyue.exam.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.exam.acticity.ExamPhotoActivity;
import com.talrivel.zhuoyue.exam.entity.ExamQuestionEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.List;

public class ExamOptionAdapter extends BaseQuickAdapter<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean, BaseViewHolder> implements OnImageClickListener {
    private List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean> data;
    /**
     * Set only by setMultiCheckPosition; both branches in convert style a row the same way
     * whatever its value.
     */
    private boolean isMulti;
    /**
     * Built once in the constructor and reused for the rich text of every row.
     */
    private ImageFixCallback imageFixCallback;


    public ExamOptionAdapter(int layoutResId, List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean> data, Context mContext) {
        super(layoutResId, data);
        this.data = data;
        // Fills the base class's mContext, which is later used to read resources and start the
        // photo activity.
        this.mContext = mContext;
        imageFixCallback = new ImageFixCallback() {
            @Override
            public void onInit(ImageHolder holder) {

            }

            @Override
            public void onLoading(ImageHolder holder) {

            }

            @Override
            public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                // Every image gets a size of 300 by 300 whatever its reported width and height, so
                // a 1200 by 800 image is also set to 300 by 300.
                sizeHolder.setSize(300, 300);

            }

            @Override
            public void onImageReady(ImageHolder holder, int width, int height) {
                // Once the image is loaded, the holder takes the width and height RichText
                // reports.
                holder.setSize(width, height);

            }

            @Override
            public void onFailure(ImageHolder holder, Exception e) {
            }
        };
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean item) {
        helper.setText(R.id.begin_tab_tv, item.getKey());
        TextView textView = helper.getView(R.id.begin_tab_tv);
        if (isMulti) {
            if (item.isClick()) {
                textView.setBackgroundResource(R.drawable.oval_line_blue_select);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                textView.setBackgroundResource(R.drawable.oval_line_option_gray);
                textView.setTextColor(mContext.getResources().getColor(R.color.col_3e83e5));
            }
        } else {
            if (item.isClick()) {
                textView.setBackgroundResource(R.drawable.oval_line_blue_select);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                textView.setBackgroundResource(R.drawable.oval_line_option_gray);
                textView.setTextColor(mContext.getResources().getColor(R.color.col_3e83e5));
            }
        }
        TextView textView1 = helper.getView(R.id.item_option_content);
        RichText.fromHtml(item.getValue())
                .autoFix(true)
                .scaleType(ImageHolder.ScaleType.fit_center)
                .errorImage((holder, config, target) -> mContext.getResources()
                        .getDrawable(R.drawable.richtext_placeholder))
                .clickable(true)
                .fix(imageFixCallback)
                .imageClick(this)
                .into(textView1);

    }

    /**
     * Sets the flag only on the option at position and clears all others; with four options and
     * position 2, only the third is marked. A position outside 0 to count-1 clears every flag. All
     * rows are then redrawn.
     */
    public void setCheckPosition(int position) {
        int count = data.size();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                data.get(i).setClick(true);
            } else {
                data.get(i).setClick(false);
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Flips the flag of one option and redraws only that row, so other selections stay. position
     * must be a valid index into data, or get throws.
     */
    public void setMultiCheckPosition(boolean isMulti, int position) {
        this.isMulti = isMulti;
        if (data.get(position).isClick()) {
            data.get(position).setClick(false);
        } else {
            data.get(position).setClick(true);
        }
        refreshNotifyItemChanged(position);
    }

    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra(Constant.EXAM_PHOTOS, imageUrls.get(position));
        intent.setClass(mContext, ExamPhotoActivity.class);
        mContext.startActivity(intent);

    }

}
