// Stand-in for youth Banner 1.4.x (not served): only the members zhuoyue calls.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Makes the view of a banner page and loads an image into it. */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
