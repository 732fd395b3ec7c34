// Stand-in for the BaijiaYun fork of PhotoView, com.baijiayun.photoview.OnDoubleTapListener (SDK not served).
package com.baijiayun.photoview;

public interface OnDoubleTapListener {
    void onDoubleTapConfirmed();
}
