/*
 * Tracks when the app goes to the background and comes back, and renews a stale app start session.
 * When the UI is hidden, onTrimMemory sets the backgrounded flag before the superclass queues a
 * BackgroundTask. The next resumed activity clears the flag and queues a ForegroundTask on the
 * same one-thread executor, so the two tasks run in the order they were queued. Starting an
 * activity checks the age of the controller's app start session.
 */
package com.pelrovo.agent.android.ruem.agent.intf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.pelrovo.agent.android.ruem.agent.Session;
import com.pelrovo.agent.android.ruem.app.AgentController;

import java.util.concurrent.atomic.AtomicBoolean;

public class ActivityLifecycleListener extends MemoryTrimListener implements Application.ActivityLifecycleCallbacks {
    private AtomicBoolean backgrounded = new AtomicBoolean(false);
    private int backgroundThresholdMs = 5000;
    public AgentController controller;

    public ActivityLifecycleListener(AgentController agentController) {
        this.controller = agentController;
    }

    /**
     * Renews the app start session only when it is older than the threshold. For example, with
     * timestamp 1000 and now 7000, the age is 6000 > 5000, so renew(7000) runs. An age of exactly
     * 5000 leaves the session unchanged. A null session is skipped.
     */
    private void checkSessionTimeout() {
        Session appStartSession = this.controller.appStartSession;
        long now = System.currentTimeMillis();
        if (appStartSession != null && now - appStartSession.getTimestamp() > ((long) this.backgroundThresholdMs)) {
            appStartSession.renew(now);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.backgrounded.set(false);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        this.backgrounded.set(false);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // getAndSet clears the flag in one atomic step, so several resumes after one background
        // period queue only one ForegroundTask.
        if (this.backgrounded.getAndSet(false)) {
            this.executor.submit(new ForegroundTask(this));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        checkSessionTimeout();
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onTrimMemory(int level) {
        // 20 is TRIM_MEMORY_UI_HIDDEN: remember that the UI went to the background
        if (20 == level) {
            this.backgrounded.set(true);
        }
        super.onTrimMemory(level);
    }
}
