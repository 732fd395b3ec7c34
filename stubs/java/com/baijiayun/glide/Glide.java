// Stand-in for BaijiaYun's repackaged Glide 4 com.baijiayun.glide.Glide (SDK not served): the calls used,
// over the served Glide 3 (com.bumptech.glide).
package com.baijiayun.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.baijiayun.glide.request.target.Target;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class Glide {
    /** The Glide 3 target loading for each of our targets, for clear(); Glide 3 holds it while it is in use. */
    private static final Map<Target<?>, WeakReference<com.bumptech.glide.request.target.Target<?>>> LOADS = new WeakHashMap<>();

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static class RequestManager {
        private final Context context;

        RequestManager(Context context) {
            this.context = context;
        }

        public RequestBuilder asBitmap() {
            return new RequestBuilder(context, true);
        }

        public RequestBuilder load(String url) {
            return new RequestBuilder(context, false).load(url);
        }

        /** Cancels the load into target. */
        public void clear(Target<?> target) {
            WeakReference<com.bumptech.glide.request.target.Target<?>> ref = LOADS.remove(target);
            com.bumptech.glide.request.target.Target<?> load = ref == null ? null : ref.get();
            if (load != null) {
                com.bumptech.glide.Glide.clear(load);
            }
        }
    }

    public static class RequestBuilder {
        private final Context context;
        private final boolean bitmap;
        private String url;

        RequestBuilder(Context context, boolean bitmap) {
            this.context = context;
            this.bitmap = bitmap;
        }

        public RequestBuilder load(String url) {
            this.url = url;
            return this;
        }

        public void into(ImageView view) {
            // into(ImageView) returns nothing here, whereas Glide 4 returns the ViewTarget it
            // loads into.
            if (bitmap) {
                com.bumptech.glide.Glide.with(context).load(url).asBitmap().into(view);
            } else {
                com.bumptech.glide.Glide.with(context).load(url).into(view);
            }
        }

        /** Loads the picture as a Bitmap at its original size into target. */
        public Target<Bitmap> into(Target<Bitmap> target) {
            SimpleTarget<Bitmap> load = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                    target.onResourceReady(resource, null);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    target.onLoadFailed(errorDrawable);
                }
            };
            LOADS.put(target, new WeakReference<>(load));
            com.bumptech.glide.Glide.with(context).load(url).asBitmap().into(load);
            return target;
        }
    }
}
