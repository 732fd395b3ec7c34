/*
 * Applies one shared set of WebView settings: JavaScript and DOM storage on, page fitted to width,
 * no zoom, no file access and no vertical scrollbar.
 */
package com.talrivel.zhuoyue.util;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 的通用设置
 */
public class DemoWebViewHelper {

    public static void initWebView(Context context, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        // Chosen once at setup from the current connection; offline, pages come from cache even if
        // stale, and a later change in connectivity does not update it.
        settings.setCacheMode(NetWorkUtils.isNetConnected(context) ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(false);
        webView.setVerticalScrollBarEnabled(false);
    }
}
