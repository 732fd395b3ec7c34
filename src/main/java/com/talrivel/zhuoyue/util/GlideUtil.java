/*
 * Loads remote images into ImageViews through Glide: plain course covers and backgrounds, plus
 * circular and rounded-corner versions. The shaped loads first center-crop to the view, then pass
 * the cropped bitmap to RoundTransform. RoundTransform paints it through a shader inside a rounded
 * rectangle; a negative radius turns that rectangle into a circle.
 */
package com.talrivel.zhuoyue.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Glide 图片加载
 */
public class GlideUtil {

    /** 课程封面 */
    public static void loadCourseImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).centerCrop().crossFade().into(imageView);
    }

    /** 首页分类背景 */
    public static void loadMainTypeBg(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).crossFade().into(imageView);
    }

    /** 圆形头像 */
    public static void loadCircleHeadImage(String url, ImageView imageView) {
        Context context = imageView.getContext();
        // -1 selects the circle branch in RoundTransform; because CenterCrop runs first, a square
        // view yields a square bitmap and thus a true circle.
        Glide.with(context).load(url).bitmapTransform(new CenterCrop(context), new RoundTransform(context, -1)).into(imageView);
    }

    /** 圆角图片 */
    public static void loadRoundedImage(String url, ImageView imageView) {
        Context context = imageView.getContext();
        // 6 dp in pixels, truncated: density 2.75 gives 16.5, stored as 16.
        int radius = (int) (6 * context.getResources().getDisplayMetrics().density);
        Glide.with(context).load(url).bitmapTransform(new CenterCrop(context), new RoundTransform(context, radius)).into(imageView);
    }

    /** 圆角裁剪，radius 小于 0 时裁成圆形 */
    private static class RoundTransform extends BitmapTransformation {
        private final int radius;

        RoundTransform(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // Reuses a bitmap from Glide's pool when one of this size is free; the output keeps
            // the input size and ignores outWidth and outHeight.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            // Half the shorter side, e.g. 200x120 gives 60, which rounds both short ends fully, so
            // a non-square bitmap becomes a pill rather than a circle.
            float r = radius < 0 ? Math.min(width, height) / 2f : radius;
            new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key, and radius is part of it, so each radius caches
            // separately; a change to how transform draws needs a new id.
            return "GlideUtil.RoundTransform(" + radius + ")";
        }
    }
}
