/*
 * Does for the Tencent X5 WebView what the platform wrapper does for the system one. It times each
 * page from onPageStarted to onPageFinished, keeps the last load or SSL error, and reports them to
 * AgentCore. Each call is then forwarded to the app's client, or to the X5 default when none was
 * given. The constructor takes the client first and the flag second, unlike the platform wrapper.
 */
package com.pelrovo.agent.android.ruem.callback;

import android.graphics.Bitmap;

import com.pelrovo.agent.android.ruem.util.ScriptInjector;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The X5 (Tencent TBS) counterpart of {@link WebViewClientWrapper}.
 */
class X5WebViewClientWrapper extends WebViewClient {
    private final WebViewClient original;
    /**
     * When true, the timing script is evaluated in the page after each load.
     */
    private final boolean isWebView;
    /**
     * Zero after a finish, so a finish with no matching start is reported with a start of zero.
     */
    private long pageStart;
    private String pageError;

    X5WebViewClientWrapper(WebViewClient original, boolean isWebView) {
        this.original = original;
        this.isWebView = isWebView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return original != null ? original.shouldOverrideUrlLoading(view, url)
                : super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return original != null ? original.shouldOverrideUrlLoading(view, request)
                : super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // A new load starts clean: the time is stamped and any error from the previous page is
        // dropped.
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
        // Recorded before the app's client sees the finish, with the state gathered since the last
        // start.
        AgentCore.recordWebPage(url, pageStart, pageError);
        pageStart = 0;
        if (isWebView) {
            // evaluateJavascript is called with no version check, and the script tags are stripped
            // first so only the code runs.
            view.evaluateJavascript(ScriptInjector.getScript().replaceAll("</?script[^>]*>", ""), null);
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
        // A later error in the same load replaces the earlier message.
        pageError = errorCode + " " + description;
        if (original != null) {
            original.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Only the primary SSL error code is recorded; proceeding or cancelling is left to the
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

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return original != null ? original.shouldInterceptRequest(view, request)
                : super.shouldInterceptRequest(view, request);
    }
}
