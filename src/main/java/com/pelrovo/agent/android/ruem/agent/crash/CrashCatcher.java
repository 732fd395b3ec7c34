/*
 * Installs itself once as the default uncaught exception handler and wraps the handler found
 * before it. On a crash it builds a JSON crash event and tries to send it through the
 * communication manager on a separate thread. If there is no manager or that send does not return
 * true, it records the crash as an ended action in a session, ends the session and flushes the
 * action manager. In every case the earlier handler runs afterwards, or the process is killed.
 */
package com.pelrovo.agent.android.ruem.agent.crash;

import android.os.Process;
import android.util.Log;

import com.pelrovo.agent.android.ruem.agent.Action;
import com.pelrovo.agent.android.ruem.agent.ActionManager;
import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.AgentEvent;
import com.pelrovo.agent.android.ruem.agent.CommunicationManager;
import com.pelrovo.agent.android.ruem.agent.EventHandler;
import com.pelrovo.agent.android.ruem.agent.Session;
import com.pelrovo.agent.android.ruem.agent.lifecycle.ActivityHooks;
import com.pelrovo.agent.android.ruem.bean.VisitData;
import com.pelrovo.agent.android.ruem.util.UuidStore;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records uncaught exceptions and hands them on to the handler that was installed before.
 * A crash is sent to the collector's crash report at once; if that fails it is stored
 * with the other events and sent on the next run.
 */
public final class CrashCatcher implements Thread.UncaughtExceptionHandler {
    private static final String TAG = AgentConfig.TAG_PREFIX + "CrashCatcher";
    /**
     * Static, so a second install call cannot wrap this handler around itself.
     */
    private static final AtomicBoolean installed = new AtomicBoolean(false);
    private final Thread.UncaughtExceptionHandler previous;

    private CrashCatcher(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    public static void installUncaughtExceptionHandler() {
        if (installed.compareAndSet(false, true)) {
            // The earlier handler is read before this one replaces it, and it is kept for
            // chaining.
            Thread.setDefaultUncaughtExceptionHandler(
                    new CrashCatcher(Thread.getDefaultUncaughtExceptionHandler()));
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            record(thread, throwable);
        } catch (Throwable t) {
            // Any failure while recording is only logged; the finally block still passes the crash
            // on.
            Log.w(TAG, "could not record crash", t);
        } finally {
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            } else {
                // With no earlier handler, the process kills itself and exits with status 10, so
                // the crash still ends the app.
                Process.killProcess(Process.myPid());
                System.exit(10);
            }
        }
    }

    private static void record(Thread thread, Throwable throwable) throws JSONException {
        String activity = ActivityHooks.getInstance().getCurrentActivityName();
        String stack = Log.getStackTraceString(throwable);

        CommunicationManager manager = EventHandler.getCommunicationManager();
        if (manager != null) {
            JSONObject crash = new JSONObject();
            crash.put("type", "crash");
            // Time on the collector's clock: device time plus the offset from the last sync.
            crash.put("time", ActivityHooks.getInstance().currentTimeMillis());
            crash.put("visitId", UuidStore.visitId);
            crash.put("thread", thread.getName());
            crash.put("exception", throwable.getClass().getName());
            crash.put("message", String.valueOf(throwable.getMessage()));
            crash.put("stack", stack);
            crash.put("activity", activity);
            crash.put("obcv", VisitData.getInstance().toJson());
            // When this returns true, the local copy below is skipped, so the crash is not stored
            // twice.
            if (manager.sendEventOnThread(new AgentEvent(crash), "crash")) {
                return;
            }
        }

        // Fallback: joins the current session or opens a "Crash" session, then ends it at once
        // instead of waiting for the timeout.
        Session session = Session.obtain("Crash", Action.TYPE_CRASH);
        new Action("Crash " + throwable.getClass().getName(), Action.TYPE_CRASH, session)
                .addDetail("thread", thread.getName())
                .addDetail("message", String.valueOf(throwable.getMessage()))
                .addDetail("stack", stack)
                .addDetail("activity", activity)
                .end();
        session.end();
        // Flushed now, because the process is about to end and the periodic fetch task would not
        // run again.
        ActionManager.flush();
    }
}
