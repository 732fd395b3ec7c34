/*
 * Debounces taps with one static timestamp shared by every caller, so a tap anywhere blocks taps
 * everywhere for a second.
 */
package com.talrivel.zhuoyue.util;

import android.os.SystemClock;

/**
 * 防止连续点击
 */
public class PreventClicks {

    private static final long INTERVAL = 1000;
    private static long lastClickTime;

    /** 距上次有效点击已超过 1 秒时返回 true (这次点击有效) */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: a tap at 5000 ms is accepted; a tap at 5600 is refused without moving the mark;
        // a tap at 6000 passes, since 1000 is not below INTERVAL.
        if (lastClickTime != 0 && now - lastClickTime < INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
