package com.pelrovo.agent.android.ruem.agent;

import com.pelrovo.agent.android.ruem.agent.intf.ListenerHub;

/**
 * Starts the communication with the collector and follows the app between foreground
 * and background: sending is scheduled only while the app is in the foreground.
 */
public class EventListener implements ListenerHub.Listener {
    public EventListener() {
        EventHandler.start(AdkSettings.getInstance().collectorUrl);
    }

    @Override
    public void onForeground() {
        CommunicationManager manager = EventHandler.getCommunicationManager();
        if (manager != null) {
            manager.startScheduler(false);
            manager.startTimeSync(true);
        }
    }

    @Override
    public void onBackground() {
        CommunicationManager manager = EventHandler.getCommunicationManager();
        if (manager != null) {
            manager.stopScheduler();
        }
    }
}
