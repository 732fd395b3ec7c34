package com.pelrovo.agent.android.ruem.agent;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelrovo.agent.android.ruem.bean.LocationBean;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The agent's settings: the application context, the identifiers sent to the collector
 * and values kept across runs in the agent's own preferences.
 */
public class AdkSettings {
    private static final String PREFS_NAME = "_pelrovo_adk_settings";
    public static final String NEW_VISITOR_SENT_KEY = "NewVisitorSent";

    /** Application id given in the agent's properties ("AppId"). */
    public static String applId = "";
    private static volatile AdkSettings instance;

    public final AtomicBoolean newVisitorSent = new AtomicBoolean(false);
    public final AtomicBoolean newVisitorSentPending = new AtomicBoolean(false);
    public String serverId = "";
    public String agentVersion = "1.0.0";
    public String appGeoHost;
    /** Base URL of the collector ("CollectorUrl"); null keeps the agent off. */
    public String collectorUrl;
    public LocationBean location;
    private Context context;

    private AdkSettings() {
    }

    public static AdkSettings getInstance() {
        if (instance == null) {
            synchronized (AdkSettings.class) {
                if (instance == null) {
                    instance = new AdkSettings();
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Keep the application context; a null context leaves the known one in place.
     */
    public void setContext(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        newVisitorSent.set(Boolean.parseBoolean(loadPrefValue(NEW_VISITOR_SENT_KEY, "false")));
    }

    public String loadPrefValue(String key, String defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    /**
     * Save a value; a null value removes the key.
     */
    public void savePrefValue(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    private SharedPreferences prefs() {
        Context c = context;
        return c == null ? null : c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
