package com.pelrovo.agent.android.ruem.agent.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.pelrovo.agent.android.ruem.agent.AdkSettings;
import com.pelrovo.agent.android.ruem.agent.support.AgentLog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Follows which activity is in front, so that requests can be attributed to it, and
 * gives the time on the collector's clock.
 */
public final class ActivityHooks implements Application.ActivityLifecycleCallbacks {
    private static final ActivityHooks instance = new ActivityHooks();
    private static final AtomicBoolean installed = new AtomicBoolean(false);
    private volatile String currentActivityName = "NA";

    private ActivityHooks() {
    }

    public static ActivityHooks getInstance() {
        return instance;
    }

    /**
     * Register with the application known to the agent's settings.
     */
    public static void install() {
        Context context = AdkSettings.getInstance().getContext();
        if (context instanceof Application && installed.compareAndSet(false, true)) {
            ((Application) context).registerActivityLifecycleCallbacks(instance);
        }
    }

    public String getCurrentActivityName() {
        return currentActivityName;
    }

    /**
     * @return the device time corrected by the offset to the collector's clock
     */
    public long currentTimeMillis() {
        return System.currentTimeMillis() + AgentLog.getTimeOffset();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivityName = activity.getClass().getSimpleName();
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivityName = activity.getClass().getSimpleName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
