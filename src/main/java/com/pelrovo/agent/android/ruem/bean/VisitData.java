/*
 * Builds a fresh JSON object on each toJson call, describing the agent, app, device, network
 * operator and location, from AdkSettings, UuidStore and the platform Build fields. One shared
 * instance comes from getInstance and keeps no state of its own. Keys that need a context are
 * skipped when AdkSettings has none. Failed package or operator lookups are logged and leave their
 * keys out, while the rest is still filled.
 */
package com.pelrovo.agent.android.ruem.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.pelrovo.agent.android.ruem.agent.AdkSettings;
import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.support.AgentLog;
import com.pelrovo.agent.android.ruem.util.RuemUtil;
import com.pelrovo.agent.android.ruem.util.UuidStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The context of a visit: agent, app, device, network and location. Sent with the visit
 * start and stored with every event.
 */
public class VisitData implements BeanWrapper {
    private static final String TAG = AgentConfig.TAG_PREFIX + VisitData.class.getSimpleName();
    private static final VisitData instance = new VisitData();

    private VisitData() {
    }

    public static VisitData getInstance() {
        return instance;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        AdkSettings settings = AdkSettings.getInstance();
        Context context = settings.getContext();
        try {
            json.put("agentId", RuemUtil.getAgentIdentifier());
            json.put("agentVersion", settings.agentVersion);
            json.put("appId", AdkSettings.applId);
            json.put("serverId", settings.serverId);
            json.put("uuid", RuemUtil.emptyIfNull(UuidStore.currentUuid));
            json.put("visitId", RuemUtil.emptyIfNull(UuidStore.visitId));
            json.put("os", "Android");
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("sdkInt", Build.VERSION.SDK_INT);
            json.put("manufacturer", Build.MANUFACTURER);
            json.put("model", Build.MODEL);
            if (context != null) {
                json.put("packageName", context.getPackageName());
                // The package lookup has its own try, so a failure here still lets the screen and
                // operator keys be added.
                try {
                    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    json.put("versionName", info.versionName);
                    json.put("versionCode", info.versionCode);
                } catch (Exception e) {
                    AgentLog.debug(TAG, e.toString());
                }
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                json.put("screen", metrics.widthPixels + "x" + metrics.heightPixels);
                try {
                    // The array is read by position: 0 is mcc, 1 is mnc, 2 is network type. An
                    // exception, including one from a short array, skips the remaining keys but
                    // keeps those already put.
                    int[] operator = RuemUtil.getNetworkOperatorInfo(context);
                    json.put("mcc", operator[0]);
                    json.put("mnc", operator[1]);
                    json.put("networkType", operator[2]);
                } catch (Exception e) {
                    AgentLog.debug(TAG, e.toString());
                }
            }
            LocationBean location = settings.location;
            if (location != null) {
                json.put("location", location.toJson());
            }
        } catch (JSONException e) {
            AgentLog.warn(TAG, e.getMessage());
        }
        return json;
    }
}
