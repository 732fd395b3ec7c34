// Stand-in for the BaijiaYun live SDK's PPT module com.baijiayun.ppt.view.OnPageSelectedListener (SDK not served).
package com.baijiayun.ppt.view;

public interface OnPageSelectedListener {
    void onPageSelected(int page);
}
