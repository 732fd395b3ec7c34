/*
 * WebView that strips three JavaScript interface names which older Android versions register on
 * every WebView by default, so scripts in loaded pages cannot reach them; the code constructor and
 * the XML-inflation constructor both run the same removal.
 */
package com.talrivel.zhuoyue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 移除系统默认注入的JS接口,避免addJavascriptInterface远程代码执行漏洞的WebView
 */
public class DemoSafeWebView extends WebView {

    public DemoSafeWebView(Context context) {
        super(context);
        removeUnsafeInterfaces();
    }

    public DemoSafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        removeUnsafeInterfaces();
    }

    private void removeUnsafeInterfaces() {
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }
}
