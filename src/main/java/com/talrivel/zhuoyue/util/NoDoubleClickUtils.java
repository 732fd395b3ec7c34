/*
 * Throttles clicks app-wide with one static timestamp.
 */
package com.talrivel.zhuoyue.util;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class NoDoubleClickUtils {

    private static final long INTERVAL = 1000;
    /**
     * Shared by every caller: a click on one button within 1 s of an accepted click on another is
     * also reported as fast.
     */
    private static long lastClickTime;

    /** 距上次点击不足 1 秒时返回 true (这次点击应忽略) */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
