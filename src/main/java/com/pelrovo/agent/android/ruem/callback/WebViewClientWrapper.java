/*
 * Wraps the app's WebViewClient so that page loads are timed. onPageStarted stamps a start time
 * and clears the error, the error callbacks store a message, and onPageFinished reports the URL,
 * start and error to AgentCore. Each callback is then passed to the app's client, or to the
 * WebViewClient default when there is none. When isWebView is set, the timing script is also run
 * in the page after each load.
 */
package com.pelrovo.agent.android.ruem.callback;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelrovo.agent.android.ruem.util.ScriptInjector;

/**
 * Stands between a WebView and the app's WebViewClient: records page loads, runs the
 * timing script when the agent's JavaScript interface is in the page, and hands every
 * call on to the app's client.
 */
class WebViewClientWrapper extends WebViewClient {
    /**
     * Decides whether the timing script is run after each page finishes.
     */
    private final boolean isWebView;
    private final WebViewClient original;
    /**
     * Start of the current load in milliseconds; it is zero after a finish, so a finish with no
     * start reports zero.
     */
    private long pageStart;
    /**
     * Last error seen since the page started; it is cleared on each start.
     */
    private String pageError;

    WebViewClientWrapper(boolean isWebView, WebViewClient original) {
        this.isWebView = isWebView;
        this.original = original;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return original != null ? original.shouldOverrideUrlLoading(view, url)
                : super.shouldOverrideUrlLoading(view, url);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return original != null ? original.shouldOverrideUrlLoading(view, request)
                : super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        pageStart = System.currentTimeMillis();
        pageError = null;
        if (original != null) {
            original.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Reported before the app's onPageFinished runs, using the state gathered since
        // onPageStarted.
        AgentCore.recordWebPage(url, pageStart, pageError);
        pageStart = 0;
        if (isWebView) {
            // The script tags are removed so only the JavaScript body is executed.
            String script = ScriptInjector.getScript().replaceAll("</?script[^>]*>", "");
            // evaluateJavascript exists from KitKat on; older versions run the code through a
            // javascript: URL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.evaluateJavascript(script, null);
            } else {
                view.loadUrl("javascript:" + script);
            }
        }
        if (original != null) {
            original.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if (original != null) {
            original.onLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Kept as the code and the description; a later error in the same load replaces an earlier
        // one.
        pageError = errorCode + " " + description;
        if (original != null) {
            original.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Only the primary error code is kept; whether to proceed or cancel is left to the
        // forwarded call.
        pageError = "SSL error " + error.getPrimaryError();
        if (original != null) {
            original.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return original != null ? original.shouldInterceptRequest(view, url)
                : super.shouldInterceptRequest(view, url);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return original != null ? original.shouldInterceptRequest(view, request)
                : super.shouldInterceptRequest(view, request);
    }
}
