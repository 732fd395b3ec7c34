/*
 * Runs a daemon loop that wakes every ten seconds, or sooner when notified on the thread object.
 * Each round asks the state updater whether a clock sync is due, runs the sync if so, and then
 * calls onSendTrigger with whether the clock is synced. The loop stops when interrupted or when
 * the manager's send thread is no longer this one, so a replacement thread retires the old one.
 * Failures in a round are logged, so the loop keeps running.
 */
package com.pelrovo.agent.android.ruem.agent;

import com.pelrovo.agent.android.ruem.agent.request.TimeRange;
import com.pelrovo.agent.android.ruem.agent.support.AgentLog;
import com.pelrovo.agent.android.ruem.util.LocationHelper;

/**
 * The thread that talks to the collector: it syncs the clock when needed and lets the
 * communication manager start the visit or send the stored events each time it is woken.
 */
class SendThread extends Thread {
    private static final long WAIT_MS = 10000L;
    private final CommunicationManager manager;

    SendThread(CommunicationManager manager) {
        super("PelroVoSendThread");
        this.manager = manager;
        // Daemon, so a waiting send thread does not keep the process alive.
        setDaemon(true);
    }

    @Override
    public void run() {
        try {
            // A failed location refresh must not stop the send loop from starting.
            LocationHelper.refreshLocation(true);
        } catch (Throwable t) {
            AgentLog.warn(CommunicationManager.getLogTag(), "location refresh failed: " + t);
        }
        while (!isInterrupted() && CommunicationManager.getSendThread(manager) == this) {
            synchronized (this) {
                try {
                    // Waiting needs this thread's monitor, which StateUpdater.wake also takes to
                    // notify it early.
                    wait(WAIT_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
            try {
                StateUpdater updater = CommunicationManager.getStateUpdater(manager);
                // No updater yet: skip this round and wait again.
                if (updater == null) {
                    continue;
                }
                if (updater.needTimeSync() && !updater.isTimeSyncRunning()) {
                    syncTime(updater);
                }
                // needTimeSync is read after the possible sync, so a failed sync sends with false.
                manager.onSendTrigger(!updater.needTimeSync());
            } catch (Throwable t) {
                AgentLog.warn(CommunicationManager.getLogTag(), "send failed: " + t);
            }
        }
    }

    private void syncTime(StateUpdater updater) {
        TimeSync timeSync = CommunicationManager.getTimeSync(manager);
        if (timeSync != null && !timeSync.isActive()) {
            // The collector does not answer time requests: keep the device clock.
            updater.setNeedTimeSync(false);
            return;
        }
        manager.startTimeSync(false);
        updater.onTimeSyncStarted();
        TimeRange range = new TimeRange();
        manager.eventSender.sendVisitTimes(range);
        // sendRequest leaves t2 at 0 unless a 2xx answer was read, so a positive t2 is the success
        // test.
        boolean success = range.t2 > 0;
        if (timeSync != null) {
            timeSync.onResponse(success);
        }
        manager.onTimeSyncCompleted(success);
    }
}
