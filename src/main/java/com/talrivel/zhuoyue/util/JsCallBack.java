/*
 * Bridge object exposed to a WebView page that forwards each page call to an OnJsActionListener.
 * Calls arrive on a WebView background thread, so every exposed method re-posts to a main-looper
 * Handler, which is why the listener may touch views.
 */
package com.talrivel.zhuoyue.util;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * H5 页面调用的原生方法 (注入名 "android")：android.back()、android.recharge()、
 * android.bindingWithWechat()、android.log(content)。回调在主线程执行。
 */
public class JsCallBack {

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set from the UI side and read inside posted tasks; while it is null, page calls are ignored.
     */
    private OnJsActionListener listener;

    public void setOnJsActionListener(OnJsActionListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void back() {
        // The listener is read when the posted task runs, not when the page called, so a listener
        // cleared in between drops the call.
        handler.post(() -> {
            if (listener != null) {
                listener.onBack();
            }
        });
    }

    @JavascriptInterface
    public void recharge() {
        handler.post(() -> {
            if (listener != null) {
                listener.onRecharge();
            }
        });
    }

    @JavascriptInterface
    public void bindingWithWechat() {
        handler.post(() -> {
            if (listener != null) {
                listener.onBindingWithWechat();
            }
        });
    }

    @JavascriptInterface
    public void log(final String content) {
        handler.post(() -> {
            if (listener != null) {
                listener.onJsLog(content);
            }
        });
    }

    public interface OnJsActionListener {
        void onBack();

        void onRecharge();

        void onBindingWithWechat();

        void onJsLog(String content);
    }
}
