/*
 * Shows the options of one question as rows, each with an option key in a badge and its HTML
 * content drawn by RichText. The items are the option keys, and the options map gives the content
 * for each key. userAnswer holds the chosen keys as one string; an outside click handler sets it
 * and then redraws the list. A badge is drawn as selected when userAnswer contains its key, and
 * drawing a selected key also marks the shared answer-card entry as finished.
 */
package com.talrivel.zhuoyue.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.exam.acticity.ExamPhotoActivity;
import com.talrivel.zhuoyue.exam.entity.ExamCardEntity;
import com.talrivel.zhuoyue.util.Constant;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 题库选项
 */

public class CourseExamOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements OnImageClickListener {

    private List<String> data;
    /**
     * convert looks up every item here, so each key in data needs an entry in this map.
     */
    private LinkedHashMap<String, String> options;
    /**
     * Starts empty, so no option is highlighted until a click handler sets it. For multiple choice
     * it holds several keys joined together, such as "AC".
     */
    private String userAnswer = "";
    private ImageFixCallback imageFixCallback;
    /**
     * Shared with the other adapters of the same question. convert marks it finished whenever a
     * selected option is drawn, and nothing here sets it back to unfinished.
     */
    private ExamCardEntity examCardEntity;
    private boolean isMulti;


    public CourseExamOptionAdapter(int layoutResId, List<String> data, Context mContext, LinkedHashMap<String, String> options, ExamCardEntity examCardEntity, boolean isMulti) {
        super(layoutResId, data);
        this.data = data;
        // mContext is the base adapter's field. convert and imageClicked use it to load resources
        // and to start activities.
        this.mContext = mContext;
        this.examCardEntity = examCardEntity;
        this.options = options;
        this.isMulti = isMulti;
        imageFixCallback = new ImageFixCallback() {
            @Override
            public void onInit(ImageHolder holder) {

            }

            @Override
            public void onLoading(ImageHolder holder) {

            }

            @Override
            public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                // While an image loads it gets a 300 by 300 size. onImageReady then replaces that
                // with the loaded image's own width and height.
                sizeHolder.setSize(300, 300);
            }

            @Override
            public void onFailure(ImageHolder holder, Exception e) {

            }

            @Override
            public void onImageReady(ImageHolder holder, int width, int height) {
                holder.setSize(width, height);
            }
        };
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.begin_tab_tv, item);
        TextView textView = helper.getView(R.id.begin_tab_tv);
        // Both modes use the same test: an option counts as chosen when its key appears anywhere
        // in userAnswer. With userAnswer "AC", keys A and C are drawn blue and key B is drawn
        // gray.
        if (isMulti) {
            if (TextUtils.isEmpty(userAnswer) || !userAnswer.contains(item)) {
                textView.setBackgroundResource(R.drawable.oval_line_option_gray);
                textView.setTextColor(mContext.getResources().getColor(R.color.col_3e83e5));
            } else {
                examCardEntity.setFinish(true);
                textView.setBackgroundResource(R.drawable.oval_line_blue_select);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            if (TextUtils.isEmpty(userAnswer) || !userAnswer.contains(item)) {
                textView.setBackgroundResource(R.drawable.oval_line_option_gray);
                textView.setTextColor(mContext.getResources().getColor(R.color.col_3e83e5));
            } else {
                examCardEntity.setFinish(true);
                textView.setBackgroundResource(R.drawable.oval_line_blue_select);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }
        TextView richTextView = helper.getView(R.id.item_option_content);
        // The content is looked up by key. autoFix and the fix callback control image sizing, and
        // imageClick sends taps on images to imageClicked below.
        RichText.fromHtml(options.get(item)).
                autoFix(true)
                .scaleType(ImageHolder.ScaleType.fit_center)
                .errorImage((imageHolder, config, v) -> mContext.getResources().getDrawable(R.drawable.richtext_placeholder))
                .clickable(true).fix(imageFixCallback)
                .imageClick(this)
                .into(richTextView);

    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        // Only stores the value. Callers call notifyDataSetChanged afterwards so the badges are
        // redrawn.
        this.userAnswer = userAnswer;
    }

    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        notifyDataSetChanged();
        Intent intent = new Intent();
        // Passes only the URL of the tapped image, picked from the list by position, under
        // Constant.EXAM_PHOTOS.
        intent.putExtra(Constant.EXAM_PHOTOS, imageUrls.get(position));
        intent.setClass(mContext,ExamPhotoActivity.class);
        mContext.startActivity(intent);
    }
}
