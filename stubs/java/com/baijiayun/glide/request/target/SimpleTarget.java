// Stand-in for BaijiaYun's repackaged Glide com.baijiayun.glide.request.target.SimpleTarget (SDK not served).
package com.baijiayun.glide.request.target;

import android.graphics.drawable.Drawable;

/** A target that receives the resource at its original size. */
public abstract class SimpleTarget<R> implements Target<R> {

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }
}
