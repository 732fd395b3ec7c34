package com.pelrovo.agent.android.ruem.agent;

import android.content.Context;
import android.text.TextUtils;

import com.pelrovo.agent.android.ruem.agent.support.AgentLog;
import com.pelrovo.agent.android.ruem.util.RuemUtil;
import com.pelrovo.agent.android.ruem.util.UuidStore;

/**
 * Owns the agent's communication with the collector.
 */
public class EventHandler {
    private static final String TAG = AgentConfig.TAG_PREFIX + "EventHandler";
    private static EventHandler instance;
    private CommunicationManager manager;

    private EventHandler() {
    }

    /**
     * Start the visit and the periodic sending of events to the collector at the given URL.
     */
    static synchronized void start(String collectorUrl) {
        if (instance != null || TextUtils.isEmpty(collectorUrl)) {
            return;
        }
        Context context = AdkSettings.getInstance().getContext();
        if (UuidStore.currentUuid == null) {
            RuemUtil.regenerateUuid(context);
        }
        if (UuidStore.currentUuid != null) {
            UuidStore.visitId = UuidStore.currentUuid;
        }
        UuidStore.visitStartTime.set(System.currentTimeMillis());

        EventHandler handler = new EventHandler();
        CommunicationManager manager = new CommunicationManager(handler);
        if (manager.initialize(collectorUrl, true) != 2) {
            AgentLog.warn(TAG, "agent not started");
            return;
        }
        handler.manager = manager;
        instance = handler;
        manager.startScheduler(true);
    }

    /**
     * @return the running communication manager, or null when the agent is off
     */
    public static synchronized CommunicationManager getCommunicationManager() {
        return instance == null ? null : instance.manager;
    }

    /**
     * The app went to the background: store and send what has been recorded.
     */
    void onSchedulerStopped() {
        ActionManager.flush();
        if (manager != null) {
            manager.wakeSendThread();
        }
    }
}
