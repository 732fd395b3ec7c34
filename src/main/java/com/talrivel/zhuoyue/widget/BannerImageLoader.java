/*
 * Adapts the banner library's image loader so that each banner image is a SimpleDraweeView and
 * each url is loaded through Fresco.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner图片加载器
 */
public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object url, ImageView imageView) {
        // url must be a String or the cast throws; because the view is a SimpleDraweeView,
        // setImageURI loads the image through Fresco.
        imageView.setImageURI(Uri.parse((String) url));
    }

    @Override
    public ImageView createImageView(Context context) {
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
        return simpleDraweeView;
    }
}
