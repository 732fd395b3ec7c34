// Stand-in for PhotoView 2.x com.github.chrisbanes.photoview.PhotoView (not served): the 1.x
// uk.co.senab.photoview.PhotoView bundled in bga-photopicker under the 2.x name.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
