// Stand-in for AgentWeb 4.0.x com.just.agentweb.AgentWebConfig (library not served): cookies and cache
// through the framework CookieManager and WebView.
package com.just.agentweb;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebView;

public class AgentWebConfig {
    private AgentWebConfig() {
    }

    /** Stores one "name=value" cookie for url. */
    public static void syncCookie(String url, String cookie) {
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        manager.setCookie(url, cookie);
        manager.flush();
    }

    public static void removeAllCookies() {
        CookieManager.getInstance().removeAllCookies(null);
    }

    /** Clears the WebView disk cache of the app. */
    public static void clearDiskCache(Context context) {
        WebView webView = new WebView(context);
        webView.clearCache(true);
        webView.destroy();
    }
}
