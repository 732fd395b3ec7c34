package com.pelrovo.agent.android.ruem.agent;

import com.pelrovo.agent.android.ruem.agent.request.TimeRange;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds whether the send thread must sync with the collector clock before sending, and
 * wakes the send thread when sending may go on.
 */
class StateUpdater {
    private final Thread sendThread;
    private final AtomicBoolean needTimeSync = new AtomicBoolean(false);
    private final AtomicBoolean timeSyncRunning = new AtomicBoolean(false);

    StateUpdater(Thread sendThread) {
        this.sendThread = sendThread;
    }

    void setNeedTimeSync(boolean need) {
        needTimeSync.set(need);
    }

    boolean needTimeSync() {
        return needTimeSync.get();
    }

    boolean isTimeSyncRunning() {
        return timeSyncRunning.get();
    }

    void onTimeSyncStarted() {
        timeSyncRunning.set(true);
    }

    void stopTimeSync() {
        timeSyncRunning.set(false);
    }

    void onTimeSyncCompleted(boolean success) {
        timeSyncRunning.set(false);
        needTimeSync.set(!success);
        if (success) {
            wake();
        }
    }

    /**
     * After a visit start: sync the clock first when the agent is on.
     */
    void onUemStateChanged(boolean enabled) {
        needTimeSync.set(enabled);
        if (enabled) {
            wake();
        }
    }

    void onEventResult(TimeRange timeRange, TimeRange vsts) {
        needTimeSync.set(timeRange == null || timeRange.t2 <= 0);
    }

    private void wake() {
        if (sendThread != null && sendThread != Thread.currentThread()) {
            synchronized (sendThread) {
                sendThread.notify();
            }
        }
    }
}
