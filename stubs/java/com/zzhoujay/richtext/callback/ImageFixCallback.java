// Stand-in for RichText 3.0.x (not served): only the members zhuoyue calls.
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.ImageHolder;

/** Follows an image of a rich text from parsing to display and may change its size. */
public interface ImageFixCallback {
    void onInit(ImageHolder holder);

    void onLoading(ImageHolder holder);

    /** The decoded size is known; sizeHolder may be changed to load the image at another size. */
    void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder);

    /** The image is loaded; holder.setSize may change the size it is shown at. */
    void onImageReady(ImageHolder holder, int width, int height);

    void onFailure(ImageHolder holder, Exception e);
}
