// Stand-in for the BaijiaYun fork of PhotoView, com.baijiayun.photoview.OnViewTapListener (SDK not served).
package com.baijiayun.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
