package com.pelrovo.agent.android.ruem.agent.request;

/**
 * The collector's answer to a visit start: what the agent may collect, and its timings.
 */
public class VisitSettings {
    public int appId;
    public boolean enabled;
    public boolean httpCollected;
    public boolean httpParameterCollected;
    public boolean httpRequestHeaderCollected;
    public boolean httpResponseHeaderCollected;
    public boolean errorHttpResponseCollected;
    public boolean webViewCollected;
    public boolean crashCollected;
    public boolean lifeCycleCollected;
    public boolean actionCollected;
    public boolean anrCollected;
    public boolean dnsCollected;
    /** Visit timeout in milliseconds. */
    public Integer visitTimeout;
    /** Send interval in seconds. */
    public int dataSendInterval;
    public Integer slowPageThreshold;

    public VisitSettings() {
    }
}
