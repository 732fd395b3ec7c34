/*
 * Coordinates how the agent delivers stored monitoring events, asks the collector for visit state,
 * and handles the answers that come back. `initialize` must run first: it opens the event
 * database, creates the `VisitReporter` and starts the send thread. A scheduled `FetchTask` and
 * explicit wakes then drive `onSendTrigger`, which either requests visit state or runs
 * `fetchAndSend`. `fetchAndSend` is guarded by a static flag and a file lock. Collector replies
 * come back through `onUemStateUpdate`, `onEventResult` and `onSessionEvent`, which update the
 * enabled flag, time sync and per-event retry bookkeeping.
 */
package com.pelrovo.agent.android.ruem.agent;

import android.os.Looper;
import android.util.Log;

import com.pelrovo.agent.android.ruem.agent.request.TimeRange;
import com.pelrovo.agent.android.ruem.agent.request.VisitReporter;
import com.pelrovo.agent.android.ruem.agent.request.VisitSettings;
import com.pelrovo.agent.android.ruem.agent.storage.StorageCleaner;
import com.pelrovo.agent.android.ruem.agent.storage.EventDatabase;
import com.pelrovo.agent.android.ruem.agent.support.AgentLog;
import com.pelrovo.agent.android.ruem.agent.support.NamedThreadFactory;
import com.pelrovo.agent.android.ruem.agent.lifecycle.ActivityHooks;
import com.pelrovo.agent.android.ruem.util.RuemUtil;
import com.pelrovo.agent.android.ruem.util.UuidStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class CommunicationManager {
    private static final String LOG_TAG = AgentConfig.LOG_TAG_PREFIX
            + "CommunicationManager.class";
    private static final String threadName = "thread_communication_manager";
    private static final int INVALID_ID = -1;
    private static final int ERROR_ID = -2;
    private static final int MAX_RETRIES = 3;

    private ScheduledExecutorService scheduler;
    private TimeSync timeSync;
    private StateUpdater stateUpdater;
    /**
     * Event ids handed out for sending and not yet answered; `handleEventRetry` removes an id once
     * its response arrives, whether it succeeded or failed.
     */
    private Vector<Long> pendingIds;
    /**
     * Countdown for the id currently in `lastId`; it is reset to MAX_RETRIES whenever a different
     * id fails.
     */
    private int retriesLeft;
    private Thread sendThread;
    private boolean isBusy = false;
    /**
     * Maps a parent event id to the child ids sent with it, so that one response settles the whole
     * group. It is static, so every manager in the process shares it.
     */
    private static Map<Long, ArrayList<Long>> parentChildIds = new HashMap<Long, ArrayList<Long>>();
    /**
     * Visit timeout in milliseconds, 30 * 60 * 1000 = 1,800,000 (30 minutes) by default; the
     * collector can raise it through `onUemStateUpdate`.
     */
    private AtomicLong timeout = new AtomicLong(30 * 60 * 1000L);
    /**
     * Static, so at most one `fetchAndSend` runs at a time across all managers in the process.
     */
    private static AtomicBoolean isFetching = new AtomicBoolean(false);
    public static int updateFailureCount = 0;

    public AtomicBoolean forceUemUpdate = new AtomicBoolean(true);
    protected AtomicBoolean forceSendEvent = new AtomicBoolean(false);
    protected AtomicBoolean uemStateEnabled = new AtomicBoolean(false); // prevents events from being sent when disabled
    private AtomicBoolean isSendPending = new AtomicBoolean(false);

    private boolean forceInitialSync = false;
    private long visitStartTime = 0;
    private Long lastId = -1L;
    private AtomicLong sessionId = new AtomicLong(-1);
    private AdkSettings settings = AdkSettings.getInstance();
    private EventHandler eventHandler;
    private WriteLock writeLock = null;
    private EventDatabase eventStore;
    private AtomicBoolean isTimeSyncPending = new AtomicBoolean(false);
    VisitReporter eventSender;

    CommunicationManager(EventHandler handler) {
        this.eventHandler = handler;
        writeLock = new WriteLock(this);
    }

    static long setVisitStartTime(CommunicationManager manager, long time) {
        manager.visitStartTime = time;
        return time;
    }

    static TimeSync setTimeSync(CommunicationManager manager, TimeSync timeSync) {
        manager.timeSync = timeSync;
        return timeSync;
    }

    static boolean isForceInitialSync(CommunicationManager manager) {
        return manager.forceInitialSync;
    }

    static boolean setForceInitialSync(CommunicationManager manager, boolean force) {
        manager.forceInitialSync = force;
        return force;
    }

    static EventHandler getEventHandler(CommunicationManager manager) {
        return manager.eventHandler;
    }

    static TimeSync getTimeSync(CommunicationManager manager) {
        return manager.timeSync;
    }

    static AtomicBoolean getSendPending(CommunicationManager manager) {
        return manager.isSendPending;
    }

    static Thread getSendThread(CommunicationManager manager) {
        return manager.sendThread;
    }

    static StateUpdater getStateUpdater(CommunicationManager manager) {
        return manager.stateUpdater;
    }

    static AdkSettings getSettings(CommunicationManager manager) {
        return manager.settings;
    }

    static String getLogTag() {
        return LOG_TAG;
    }

    private void handleEventRetry(long responseId, boolean responseStatus) {
        // This local shadows the field of the same name, so `this.lastId` below refers to the id
        // that failed last.
        Long lastId = responseId;
        // only count down retries when the eventId is the same.
        if (!responseStatus) {
            // A failure for the id that already failed last uses up one retry. Trace for id 7:
            // first failure sets `lastId` = 7 and retries = 3, then 2, then 1, and the fourth
            // failure reaches 0 and deletes the session.
            if (this.lastId.longValue() == lastId) {
                --retriesLeft;
                if (retriesLeft < 1) {
                    if (AgentConfig.DEBUG) {
                        AgentLog.warn(
                                LOG_TAG,
                                String.format("Id:%s retry limit, delete session",
                                        lastId));
                    }
                    eventStore.deleteSession(responseId, false);
                } else if (AgentConfig.DEBUG) {
                    AgentLog.debug(LOG_TAG, String.format("Id:%s retries left: %s",
                            lastId, retriesLeft));
                }
            } else {
                this.lastId = lastId;
                retriesLeft = MAX_RETRIES;
            }
        } else {
            removeEventData(responseId);
        }

        // Children of a successful parent have their stored data removed; on failure they only
        // leave `pendingIds`, so their data stays stored. The parent entry is dropped in both
        // cases.
        ArrayList<Long> childIds = parentChildIds.get(lastId);
        if (childIds != null) {
            for (Long childId : childIds) {
                if (responseStatus) {
                    removeEventData(childId);
                }
                pendingIds.remove(childId);
            }
            parentChildIds.remove(new Long(lastId));
        }
        pendingIds.remove(responseId);
    }

    private void updateTimeSyncOffset(ActivityHooks hook) {
        if (AgentConfig.DEBUG) {
            AgentLog.debug(LOG_TAG, "updateTimeSyncOffsetForEvents begin @"
                    + hook.currentTimeMillis());
        }

        try {
            // Each step is wrapped on its own so that a cleaning failure does not stop the offset
            // update.
            StorageCleaner.getInstance().clean();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            eventStore
                    .updateTimeSyncOffset(hook);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AgentConfig.DEBUG) {
            AgentLog.debug(LOG_TAG,
                    "updateTimeSyncOffsetForEvents end @" + hook.currentTimeMillis());
        }
    }

    private void fetchAndSend() {
        // `getAndSet` lets only one caller through. A caller that then fails to get the file lock
        // clears the flag, so a later tick can try again.
        if (isFetching.getAndSet(true)) {
            return;
        }
        if (!writeLock.acquireWriteLock()) {
            isFetching.set(false);
            return;
        }
        if (AgentConfig.DEBUG) {
            AgentLog.debug(
                    LOG_TAG,
                    "fetchsend begin @ "
                            + new Date(ActivityHooks.getInstance().currentTimeMillis()));
        }
        try {
            StorageCleaner.getInstance().clean();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Hands over the shared pending list, the parent/child map and the session id, so the
            // database can record what it sends and responses can be matched back through
            // `handleEventRetry`.
            eventStore.sendPendingEvents(pendingIds, settings,
                    parentChildIds, sessionId, eventSender, eventHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AgentConfig.DEBUG) {
            AgentLog.debug(
                    LOG_TAG,
                    "fetchsend end @ "
                            + new Date(ActivityHooks.getInstance().currentTimeMillis()));
        }
        // The flag is cleared before the file lock is released. Both are reached even when sending
        // throws, because the exceptions above are caught.
        isFetching.set(false);
        writeLock.releaseWriteLock();
    }

    private boolean removeEventData(long eventId) {
        boolean result = eventStore.removeEventData(eventId);
        if (!result) {
            AgentLog.warn(LOG_TAG, "removeEventData failed Id:" + eventId);
        }
        return result;
    }

    /*************************************************************************************************************************/

    int initialize(String configUrl, boolean initUemState) {
        // Returns 1 when the database is not ready, leaving the agent unstarted. Otherwise it
        // returns 2 after the sender and send thread are running.
        eventStore = EventDatabase.getInstance();
        if (!eventStore.isReady()) {
            AgentLog.warn(LOG_TAG, "Database error. Disabling Agent.");
            return 1;
        }
        pendingIds = new Vector<Long>();
        isSendPending.set(false);

        eventSender = new VisitReporter(this, configUrl,
                initUemState);
        // Interrupts a send thread left from an earlier `initialize` before a new one replaces it.
        if (this.sendThread != null && this.sendThread.isAlive()) {
            try {
                this.sendThread.interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        sendThread = new SendThread(this);
        sendThread.start();
        // `StateUpdater` is bound to the new thread, so it must be created after `sendThread` is
        // assigned.
        stateUpdater = new StateUpdater(sendThread);
        uemStateEnabled.set(true);
        return 2;
    }

    protected synchronized void stopScheduler() {
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
        scheduler = null;

        eventHandler.onSchedulerStopped();

        if (timeSync != null) {
            timeSync.stop();
        }
        // The scheduler is stopped, so no time sync is requested until it starts again.
        stateUpdater.setNeedTimeSync(false);
    }

    protected void shutdown(long timeoutInMillis) {
        stateUpdater.setNeedTimeSync(true);
        uemStateEnabled.set(false);
        final Thread sendThreadTmp = this.sendThread;
        if (AgentConfig.DEBUG) {
            AgentLog.debug(LOG_TAG, String.format(
                    "Shutdown allocated time: %s ms threadId=%s",
                    timeoutInMillis, sendThreadTmp.getId()));
        }
        long shutdownEnter = System.currentTimeMillis();
        // Sets the force flag and wakes the send thread under its monitor so it makes one last
        // sending pass.
        synchronized (sendThreadTmp) {
            forceSendEvent.set(true);
            forceInitialSync = false;
            sendThreadTmp.notify();
        }
        // drop events if it is updating uem state
        // or time left is not enough
        if (isSendPending.get() || timeoutInMillis < 100) {
            if (AgentConfig.DEBUG) {
                AgentLog.debug(LOG_TAG,
                        "UEM state update pending or limited time, skip events flush");
            }
        } else {
            if (sendThreadTmp != null && sendThreadTmp.isAlive()) {
                try {
                    sendThreadTmp.join(timeoutInMillis);
                } catch (InterruptedException ie) {
                    String logStr = String
                            .format("Thread to send final events Interrupted, allotted time: %s ms",
                                    timeoutInMillis);
                    AgentLog.error(LOG_TAG, logStr, ie);
                }
                if (sendThreadTmp.isAlive()) {
                    String logStr = String
                            .format("Thread to send final events didn't complete in allotted time:%s ms",
                                    timeoutInMillis);
                    AgentLog.warn(LOG_TAG, logStr);
                }
            }
        }
        // reset the counter.
        eventSender.resetAttempts();
        if (AgentConfig.DEBUG) {
            AgentLog.debug(
                    LOG_TAG,
                    String.format("Shutdown took: %s ms threadID=%s",
                            System.currentTimeMillis() - shutdownEnter,
                            sendThreadTmp.getId()));
        }
    }

    public void onUemStateUpdate(VisitSettings visitSettings,
                                 long vsid) {
        // A null `visitSettings` means the state request failed, so the agent is disabled.
        boolean tmp = visitSettings != null;
        boolean uemStateUpdated;
        if (!tmp) {
            uemStateEnabled.set(false);
            AgentState.disable();
            uemStateUpdated = false;
        } else {
            uemStateEnabled.set(visitSettings.enabled);
            updateFailureCount = 0;
            // Only timeouts above two minutes are accepted. For example, 60000 is ignored and the
            // default 1,800,000 stays, while 300000 replaces it.
            if (null != visitSettings.visitTimeout
                    && visitSettings.visitTimeout.intValue() > 120 * 1000) {
                timeout.set(visitSettings.visitTimeout.intValue());
            }

            // update visit start time
            UuidStore.visitStartTime.set(System.currentTimeMillis());
            uemStateUpdated = AgentState.update(visitSettings);
        }

        // check status && enable/disable timeSync
        if (scheduler != null && timeSync != null) {
            timeSync.onResponse(tmp);
        }

        // -1 is INVALID_ID, the id that `requestUemState` sends, so this reply ends the state
        // request and clears `isSendPending` to allow the next one. Positive ids belong to event
        // sends and go to retry handling.
        if (vsid == -1l) {
            isSendPending.set(false);
            if (uemStateUpdated) {
                stateUpdater.onUemStateChanged(uemStateEnabled.get());
            }

            if (AgentConfig.DEBUG) {
                AgentLog.debug(
                        LOG_TAG,
                        String.format(
                                "UEM state update: uemStateUpdated: %b UEM state: %b mForceUemUpdate: %b",
                                uemStateUpdated, uemStateEnabled.get(),
                                forceUemUpdate.get()));
            }
        } else if (vsid > 0) {
            handleEventRetry(vsid, tmp);
        }
    }

    public void onEventResult(TimeRange timeRange, TimeRange vsts) {
        if (timeRange == null) {
            uemStateEnabled.set(false);
        }
        // check sync when responded ok
        if (scheduler != null && timeSync != null) {
            timeSync.onResponse(timeRange != null);
        }
        stateUpdater.onEventResult(timeRange, vsts);
    }

    public void onSessionEvent(String ret, long vsid) {
        boolean tmp = ret != null;
        if (vsid > 0) {
            handleEventRetry(vsid, tmp);
        }
    }

    /*************************************************************************************************************************/

    protected synchronized void startScheduler(boolean isHarvestEnabled) {
        // Any running time sync handled by the state updater stops before the scheduler takes over
        // time sync.
        if (stateUpdater.isTimeSyncRunning()) {
            stateUpdater.stopTimeSync();
        }
        if (scheduler != null) {
            return;
        }

        // A fresh `TimeSync` is built when harvest is enabled or none exists yet; otherwise the
        // existing one resumes.
        if (isHarvestEnabled || timeSync == null) {
            timeSync = new TimeSync(3);
        } else {
            timeSync.resume();
        }

        // Uses a single worker. With DiscardPolicy, tasks rejected after `shutdown` are dropped
        // without an exception.
        scheduler = new ScheduledThreadPoolExecutor(1,
                new NamedThreadFactory(threadName),
                new ThreadPoolExecutor.DiscardPolicy());

        FetchTask task = new FetchTask(this);
        // Fetches every 10 s. The first run starts at once when an initial sync is forced,
        // otherwise after 10 ms.
        scheduler.scheduleAtFixedRate(task,
                forceInitialSync ? 0 : 10L, 10000L,
                TimeUnit.MILLISECONDS);
    }

    public synchronized boolean sendEventData(long id, String data) {
        if (isBusy) {
            return false;
        }
        isBusy = true;
        boolean result = eventSender.sendAnrReport(data);
        isBusy = false;
        return result;
    }

    public boolean sendEventOnThread(AgentEvent event, String name) {
        String data = event.getPayload().toString();
        // When called on the Android main thread, it sends from a helper thread and waits at most
        // 5 s for it. Otherwise it sends directly under ERROR_ID.
        boolean onUiThread = (Thread.currentThread() == Looper
                .getMainLooper().getThread());
        if (onUiThread) {
            EventSendThread t = new EventSendThread(this, data);
            t.start();
            try {
                t.join(5 * 1000);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            return EventSendThread.isSuccessful(t);
        }
        return eventSender.sendReport(2, ERROR_ID,
                data, false);
    }

    protected void onSendTrigger(boolean uemStateUpdated) {
        // When the UUID was marked invalid, this trigger only marks it valid again and sends
        // nothing; the next trigger does the work.
        if (!RuemUtil.uuidValid) {
            RuemUtil.uuidValid = true;
            return;
        }
        if (AgentConfig.DEBUG) {
            AgentLog.debug(LOG_TAG, String.format(
                    "EventSender active ... "
                            + "mForceSendEvent=%b mForceUemUpdate=%b, needTimeSync=%b isTimeSyncRunning=%b",
                    forceSendEvent.get(), forceUemUpdate.get(),
                    stateUpdater.needTimeSync(), stateUpdater.isTimeSyncRunning()));
        }
        // Order of precedence: a pending forced state update wins. Next comes a forced event send,
        // and only when no time sync is needed; `compareAndSet` consumes the flag so one wake
        // yields one send. Without an updated state, a time sync is requested.
        if (uemStateUpdated) {
            if (forceUemUpdate.get()) {
                forceUemUpdate.set(false);
                requestUemState();
            } else if (!stateUpdater.needTimeSync()) {
                if (forceSendEvent.compareAndSet(true, false)) {
                    fetchAndSend();
                    forceUemUpdate.set(false);
                }
            }
        } else {
            stateUpdater.setNeedTimeSync(true);
        }
    }

    public void requestUemState() {
        // Allows only one state request in flight. The flag is cleared by a -1 reply in
        // `onUemStateUpdate` or by `incrementFailureCount`.
        if (!isSendPending.compareAndSet(false, true)) {
            return;
        }
        eventSender.reportVisitStatus(INVALID_ID, new TimeRange());
    }

    protected void onTimeSyncCompleted(boolean success) {
        stateUpdater.onTimeSyncCompleted(success);
        isTimeSyncPending.set(false);
    }

    protected void wakeSendThread() {
        synchronized (sendThread) {
            forceSendEvent.set(true);
            // The force flag is set in every case, but the thread is woken only when no time sync
            // is needed or pending; otherwise the flag waits for a later wake.
            if (!stateUpdater.needTimeSync() && !isTimeSyncPending.get()) {
                sendThread.notify();
            }
        }
    }

    protected void startTimeSync(boolean async) {
        stateUpdater.setNeedTimeSync(true);
        isTimeSyncPending.set(true);
    }

    /************************************************************************************************************************/
    public void setForceUemUpdate(boolean force) {
        forceUemUpdate.set(force);
    }

    boolean isUemStateEnabled() {
        return uemStateEnabled.get();
    }

    public boolean getForceUemUpdate() {
        return forceUemUpdate.get();
    }

    public void incrementFailureCount() {
        // The first two failures re-arm a state request. From the third one on, `isSendPending`
        // stays set, so `requestUemState` returns at once until a successful update resets the
        // count to 0.
        updateFailureCount++;
        if (updateFailureCount >= 3) {
            return;
        }
        isSendPending.set(false);
        forceUemUpdate.set(true);
    }

    /**
     * The collector answered with a server error: count it and retry the visit start.
     */
    public void onServerError() {
        incrementFailureCount();
    }

    public void checkVisitTimeout() {
        // An unset start time is first set to the current time, so the first check gives a
        // difference near 0.
        if (UuidStore.visitStartTime.get() <= 0) {
            UuidStore.visitStartTime.set(ActivityHooks.getInstance()
                    .currentTimeMillis());
        }
        long diff = System.currentTimeMillis() - UuidStore.visitStartTime.get();
        Log.d(LOG_TAG, "visit timeout(ms) :" + timeout.get() + " diff:" + diff);
        // With the default timeout, once 1,800,000 ms have passed since the visit started, a new
        // UUID is generated and the next trigger requests fresh visit state.
        if (diff >= timeout.get()) {
            RuemUtil.regenerateUuid(AdkSettings.getInstance()
                    .getContext());
            forceUemUpdate.set(true);
        }
    }
}
