// Stand-in for the BaijiaYun fork of PhotoView, com.baijiayun.photoview.OnScaleChangedListener (SDK not served).
package com.baijiayun.photoview;

public interface OnScaleChangedListener {
    /** The user pinched by scaleFactor around (focusX, focusY). */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
