package com.pelrovo.agent.android.ruem.agent.request;

/**
 * Decides whether the agent may talk to the collector at all.
 */
public final class SwitchStatus {
    private static final SwitchStatus instance = new SwitchStatus();

    private SwitchStatus() {
    }

    public static SwitchStatus getInstance() {
        return instance;
    }

    /**
     * @return true when the agent runs and the collector URL is an http(s) URL
     */
    public boolean isOn(String collectorUrl, boolean agentRunning) {
        if (!agentRunning || collectorUrl == null) {
            return false;
        }
        String url = collectorUrl.toLowerCase();
        return url.startsWith("http://") || url.startsWith("https://");
    }
}
