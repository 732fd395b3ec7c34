// Stand-in for youth Banner 1.4.x (not served): only the members zhuoyue calls.
package com.youth.banner.listener;

/** Told the position, in the image list, of the banner page that was clicked. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
