/*
 * Exposes one singleton object to pages in WebViews under a fixed JavaScript name. The page script
 * calls onPageTiming with a JSON object, and each call becomes one ended WebView action in the
 * current session, or in a new one when none is current. Registration is refused until the agent
 * controller is initialized, and timings are dropped while it is disabled.
 */
package com.pelrovo.agent.android.ruem.agent;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.pelrovo.agent.android.ruem.agent.support.AgentLog;
import com.pelrovo.agent.android.ruem.app.AgentController;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The JavaScript interface through which the injected page script
 * ({@link com.pelrovo.agent.android.ruem.util.ScriptInjector}) reports page timings.
 */
public final class JsNativeBridge {
    public static final String INTERFACE_NAME = "PelroVoAgent";
    private static final String TAG = AgentConfig.TAG_PREFIX + "JsNativeBridge";
    private static final JsNativeBridge instance = new JsNativeBridge();

    private JsNativeBridge() {
    }

    public static JsNativeBridge getInstance() {
        return instance;
    }

    /**
     * @return true if the bridge was added to the WebView
     */
    public boolean registerWebView(WebView webView) {
        // Returns false without touching the WebView when it is null or the agent is not
        // initialized yet, so the page gets no interface object.
        if (webView == null || !AgentController.getInstance().isInitialized()) {
            return false;
        }
        webView.addJavascriptInterface(this, INTERFACE_NAME);
        return true;
    }

    /**
     * Same checks for the other WebView class, which has its own addJavascriptInterface.
     */
    public boolean registerX5WebView(com.tencent.smtt.sdk.WebView webView) {
        if (webView == null || !AgentController.getInstance().isInitialized()) {
            return false;
        }
        webView.addJavascriptInterface(this, INTERFACE_NAME);
        return true;
    }

    /**
     * Called by the page script with the page's navigation timings as JSON.
     */
    @JavascriptInterface
    public void onPageTiming(String json) {
        if (!AgentController.getInstance().isEnabled()) {
            return;
        }
        try {
            JSONObject timing = new JSONObject(json);
            // Query string and fragment are cut off, so "a/p?x=1#t" becomes "a/p"; this short form
            // names the session and the action and replaces the raw url detail.
            String url = AgentLog.normalizeUrl(timing.optString("url"));
            Session session = Session.obtain("WebView " + url, Action.TYPE_WEBVIEW);
            Action action = new Action("WebView timing " + url, Action.TYPE_WEBVIEW, session);
            Iterator<String> keys = timing.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Every other key is copied with its raw JSON value.
                action.addDetail(key, "url".equals(key) ? url : timing.get(key));
            }
            action.end();
        } catch (JSONException e) {
            // Bad JSON from the page is only logged.
            AgentLog.warn(TAG, "bad page timing: " + e.getMessage());
        }
    }
}
