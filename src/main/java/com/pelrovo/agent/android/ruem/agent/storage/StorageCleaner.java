package com.pelrovo.agent.android.ruem.agent.storage;

import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.support.AgentLog;

/**
 * Keeps the event database small: events older than a week are dropped, and everything
 * is dropped when too many events could not be sent.
 */
public final class StorageCleaner {
    private static final String TAG = AgentConfig.TAG_PREFIX + "StorageCleaner";
    private static final long MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;
    private static final int MAX_EVENTS = 5000;
    private static final StorageCleaner instance = new StorageCleaner();

    private StorageCleaner() {
    }

    public static StorageCleaner getInstance() {
        return instance;
    }

    public void clean() {
        EventDatabase db = EventDatabase.getInstance();
        if (!db.isReady()) {
            return;
        }
        try {
            db.deleteEvents(System.currentTimeMillis() - MAX_AGE_MS, true);
            int count = db.countEvents();
            if (count > MAX_EVENTS) {
                AgentLog.warn(TAG, count + " unsent events, dropping them");
                db.deleteAllEvents();
            }
        } catch (Exception e) {
            AgentLog.warn(TAG, "clean failed: " + e);
        }
    }
}
