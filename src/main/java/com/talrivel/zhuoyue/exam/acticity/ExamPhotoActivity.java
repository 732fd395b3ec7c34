/*
 * Shows a single exam image full size. initView reads the image URL from the intent extra, and
 * initData has Glide load it into the bound photo view with a cross-fade. The photo view and back
 * image are filled by the generated binding class, and a back click finishes the activity. The
 * remaining overrides exist only to satisfy BaseActivity and do nothing.
 */
package com.talrivel.zhuoyue.exam.acticity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.util.Constant;

/**
 * 查看试题大图
 */

public class ExamPhotoActivity extends BaseActivity {
    PhotoView photoPager;
    private String imgUrl;
    ImageView back;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.photo_pager);
    }

    @Override
    public void showDataSuccess(Object o) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_photo;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataError(String message) {

    }

    @Override
    protected void initView() {
        // Yields null when the intent carries no such extra.
        imgUrl = getIntent().getStringExtra(Constant.EXAM_PHOTOS);
        Log.i("wtf", "imgUrls:" + imgUrl);

    }

    @Override
    protected void initData() {
        // Depends on imgUrl already being set by initView and on photoPager being bound.
        Glide.with(this).load(imgUrl).crossFade().into(photoPager);
    }

    public void onViewClicked() {
        finish();
    }
}
