/*
 * Binds the options of one answered question in an analysis view. Each row shows the option key in
 * a round badge, colored by whether the user picked it and whether it is in the correct answer.
 * The option text is rendered from HTML with RichText. Single-choice mode compares the key with
 * the answer directly, while multi-choice mode first splits the answer into a list of keys. All
 * rows share one image size callback, and tapping an image refreshes the list and opens
 * ExamPhotoActivity for that image.
 */
package com.talrivel.zhuoyue.exam.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.exam.acticity.ExamPhotoActivity;
import com.talrivel.zhuoyue.exam.entity.ExamQuestionEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

public class ExamOptionAnalysisAdapter extends BaseQuickAdapter<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean, BaseViewHolder> implements OnImageClickListener {
    private final List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean> data;
    private final String answer;
    private final boolean isMulti;
    /**
     * Built once in the constructor and reused by every row's RichText load.
     */
    private ImageFixCallback imageFixCallback;

    public ExamOptionAnalysisAdapter(int layoutResId, List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean> data, Context mContext, String answer, boolean isMulti) {
        super(layoutResId, data);
        this.data = data;
        // Assigns the inherited mContext here so that convert and imageClicked can read resources
        // and start activities with the context passed in.
        this.mContext = mContext;
        this.answer = answer;
        this.isMulti = isMulti;
        imageFixCallback = new ImageFixCallback() {
            @Override
            public void onInit(ImageHolder holder) {

            }

            @Override
            public void onLoading(ImageHolder holder) {

            }

            // The requested size ignores imageWidth and imageHeight, so an 800 by 200 source is
            // still requested at 300 by 300.
            @Override
            public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                //使图片可以宽高固定
                sizeHolder.setSize(300, 300);
            }

            @Override
            public void onImageReady(ImageHolder holder, int width, int height) {
                // Once loaded, the drawn size follows the width and height RichText reports for
                // the ready image.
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
        // The four branches cover every pairing of picked (isClick) with key equals answer. The
        // correct key is green whether or not it was picked, a wrong pick is red, and an unpicked
        // wrong option is gray; with answer "B", a picked "A" is red and an unpicked "B" is green.
        if (!isMulti) {
            if (item.isClick() && item.getKey().equals(answer)) {
                textView.setBackgroundResource(R.drawable.oval_line_green_select);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (!item.isClick() && !item.getKey().equals(answer)) {
                textView.setBackgroundResource(R.drawable.oval_line_option_gray);
                textView.setTextColor(mContext.getResources().getColor(R.color.col_3e83e5));
            } else if (item.isClick() && !item.getKey().equals(answer)) {
                textView.setBackgroundResource(R.drawable.oval_line_red_select);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (!item.isClick() && item.getKey().equals(answer)) {
                textView.setBackgroundResource(R.drawable.oval_line_green_select);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            // Answer keys may be separated by "@" or ","; both become commas before splitting, so
            // "A@B,C" yields A, B and C.
            String[] split = answer.replace("@", ",").split(",");
            ArrayList<String> strings = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                strings.add(split[i]);
            }
            // Same color rules as single choice, but the key is looked up in the list, so every
            // correct key turns green and each picked key outside it turns red.
            if (item.isClick() && strings.contains(item.getKey())) {
                textView.setBackgroundResource(R.drawable.oval_line_green_select);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (item.isClick() && !strings.contains(item.getKey())) {
                textView.setBackgroundResource(R.drawable.oval_line_red_select);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (!item.isClick() && strings.contains(item.getKey())) {
                textView.setBackgroundResource(R.drawable.oval_line_green_select);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (!item.isClick() && !strings.contains(item.getKey())) {
                textView.setBackgroundResource(R.drawable.oval_line_option_gray);
                textView.setTextColor(mContext.getResources().getColor(R.color.col_3e83e5));
            }
        }

        TextView view = helper.getView(R.id.item_option_content);
        // With autoFix and the shared callback, embedded images are sized, a failed image shows
        // the placeholder drawable, and image taps go to imageClicked.
        RichText.fromHtml(item.getValue())
                .autoFix(true)
                .scaleType(ImageHolder.ScaleType.fit_center)
                .clickable(true)
                .fix(imageFixCallback)
                .errorImage(new DrawableGetter() {
                    @Override
                    public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
                        return mContext.getResources().getDrawable(R.drawable.richtext_placeholder);
                    }
                })
                .imageClick(this)
                .into(view);
    }

    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        // Refreshes all rows, then passes only the tapped URL, chosen from imageUrls by position,
        // to the photo screen.
        notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra(Constant.EXAM_PHOTOS, imageUrls.get(position));
        intent.setClass(mContext, ExamPhotoActivity.class);
        mContext.startActivity(intent);
    }
}
