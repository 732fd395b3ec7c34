/*
 * Copies the known property keys into AdkSettings and AgentConfig; a missing key keeps the value
 * already set, and null properties change nothing.
 */
package com.pelrovo.agent.android.ruem.agent;

import java.util.Properties;

/**
 * Applies the agent's properties (assets/pelrovo.properties) to the settings.
 * Keys: CollectorUrl, ServerId, AppId, GeoHost, DebugLogging.
 */
public final class ConfigLoader {
    private ConfigLoader() {
    }

    public static void load(Properties properties) {
        if (properties == null) {
            return;
        }
        AdkSettings settings = AdkSettings.getInstance();
        String url = properties.getProperty("CollectorUrl");
        if (url != null) {
            url = url.trim();
            // Trailing slashes are stripped, so "a/b//" becomes "a/b"; a value empty after
            // trimming becomes null.
            while (url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }
            settings.collectorUrl = url.length() == 0 ? null : url;
        }
        settings.serverId = properties.getProperty("ServerId", settings.serverId);
        AdkSettings.applId = properties.getProperty("AppId", AdkSettings.applId);
        settings.appGeoHost = properties.getProperty("GeoHost", settings.appGeoHost);
        // Only a case-insensitive "true" turns debug on, and the three debug flags always get the
        // same value.
        boolean debug = Boolean.parseBoolean(properties.getProperty("DebugLogging", "false"));
        AgentConfig.DEBUG = debug;
        AgentConfig.debug = debug;
        AgentConfig.debugEnabled = debug;
    }
}
