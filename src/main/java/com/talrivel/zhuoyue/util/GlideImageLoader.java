/*
 * Lets the banner widget load its slides through Glide, center-cropped, with the placeholder
 * drawable shown until the image arrives.
 */
package com.talrivel.zhuoyue.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talrivel.zhuoyue.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 图片加载器 (Glide)
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path goes straight to Glide's Object overload, so the banner can hand over whatever
        // source object it holds.
        Glide.with(context).load(path).centerCrop().placeholder(R.drawable.placeholder).into(imageView);
    }
}
