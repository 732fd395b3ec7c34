/*
 * Holds the HTML script block that the WebView wrappers strip of its tags and run after each page
 * load.
 */
package com.pelrovo.agent.android.ruem.util;

/**
 * The script put into web pages: once the page has loaded it hands the page's navigation
 * timings to the agent's JavaScript interface (JsNativeBridge, "PelroVoAgent").
 */
public final class ScriptInjector {
    /**
     * A window flag stops a second run in the same page from adding another reporter. Timings are
     * sent through a zero-delay timeout after load, so loadEventEnd is already set. Each phase is
     * an end minus a start in milliseconds; for example, dns is domainLookupEnd minus
     * domainLookupStart. Nothing is sent if the bridge or performance.timing is missing, and
     * errors are ignored.
     */
    private static final String SCRIPT = "<script type=\"text/javascript\">"
            + "(function(){"
            + "if(window.__pelrovoTiming){return;}window.__pelrovoTiming=true;"
            + "function report(){setTimeout(function(){try{"
            + "var b=window.PelroVoAgent,p=window.performance,t=p&&p.timing;"
            + "if(!b||!t){return;}"
            + "b.onPageTiming(JSON.stringify({url:location.href,title:document.title,"
            + "navigationStart:t.navigationStart,"
            + "dns:t.domainLookupEnd-t.domainLookupStart,"
            + "connect:t.connectEnd-t.connectStart,"
            + "request:t.responseStart-t.requestStart,"
            + "response:t.responseEnd-t.responseStart,"
            + "domReady:t.domContentLoadedEventEnd-t.navigationStart,"
            + "load:t.loadEventEnd-t.navigationStart}));"
            + "}catch(e){}},0);}"
            + "if(document.readyState==='complete'){report();}"
            + "else{window.addEventListener('load',report);}"
            + "})();"
            + "</script>";

    private ScriptInjector() {
    }

    public static String getScript() {
        return SCRIPT;
    }
}
