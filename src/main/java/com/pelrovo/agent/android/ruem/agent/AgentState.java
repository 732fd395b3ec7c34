package com.pelrovo.agent.android.ruem.agent;

import com.pelrovo.agent.android.ruem.agent.request.VisitSettings;
import com.pelrovo.agent.android.ruem.agent.support.AgentLog;
import com.pelrovo.agent.android.ruem.app.AgentController;
import com.pelrovo.agent.android.ruem.util.LocationHelper;
import com.pelrovo.agent.android.ruem.util.UuidStore;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What the collector allows the agent to do, from the last visit response.
 */
public final class AgentState {
    private static final String TAG = AgentConfig.TAG_PREFIX + "AgentState";

    public static final AtomicBoolean anrSwitch = new AtomicBoolean(false);
    public static final AtomicBoolean dnsCallbackEnabled = new AtomicBoolean(false);

    private AgentState() {
    }

    /**
     * Apply the collector's answer to a visit start.
     *
     * @return true when the settings were applied
     */
    public static boolean update(VisitSettings settings) {
        if (settings == null) {
            return false;
        }
        anrSwitch.set(settings.enabled && settings.anrCollected);
        dnsCallbackEnabled.set(settings.enabled && settings.dnsCollected);
        if (UuidStore.currentUuid != null) {
            UuidStore.visitId = UuidStore.currentUuid;
        }
        AgentController.getInstance().setEnabled(settings.enabled);
        AgentLog.debug(TAG, "agent state updated, enabled=" + settings.enabled);
        return true;
    }

    /**
     * The collector gave no usable answer: turn the switches it controls off.
     */
    public static void disable() {
        anrSwitch.set(false);
        dnsCallbackEnabled.set(false);
    }

    public static void onLocationRefreshed() {
        AdkSettings.getInstance().location = LocationHelper.getLocation();
    }

    /**
     * Record a socket connect or DNS lookup in the current session.
     */
    public static void saveSegment(IpAndDnsSegment segment) {
        if (segment == null || !dnsCallbackEnabled.get() || !AgentController.getInstance().isEnabled()) {
            return;
        }
        try {
            JSONObject data = new JSONObject(segment.describe());
            Session session = Session.obtain("Network", Action.TYPE_SOCKET);
            Action action = new Action("Socket " + data.optString("type"), Action.TYPE_SOCKET, session);
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                action.addDetail(key, data.get(key));
            }
            action.end();
        } catch (JSONException e) {
            AgentLog.warn(TAG, e.getMessage());
        }
    }
}
