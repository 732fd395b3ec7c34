// The PPT part's OnPageSelectedListener.
package com.baijiayun.ppt.view;

public interface OnPageSelectedListener {
    void onPageSelected(int page);
}
