/*
 * Wraps a click listener so a click within one second of the last accepted click on the same
 * listener is dropped; accepted clicks go to onIClick.
 */
package com.talrivel.zhuoyue.util;

import android.os.SystemClock;
import android.view.View;

/**
 * 点击代理：1 秒内的重复点击被忽略，其余交给 onIClick
 */
public abstract class ClickProxy implements View.OnClickListener {

    private static final long INTERVAL = 1000;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // 0 means no click yet, and elapsedRealtime is monotonic. Example: a click accepted at t,
        // one at t+400 is dropped without moving the window, and one at t+1000 passes.
        if (lastClickTime != 0 && now - lastClickTime < INTERVAL) {
            return;
        }
        lastClickTime = now;
        onIClick(v);
    }

    protected abstract void onIClick(View v);
}
