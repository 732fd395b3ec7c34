/*
 * Forwards each instrumented activity lifecycle callback to the current AgentController. A display
 * action is opened on create, restart, start and resume, each event is added to it, and it is
 * closed on post-resume or stop. The first onCreate seen by a tracker also starts the app start,
 * and every post-resume asks the controller to end the app start and its session. The controller
 * is looked up on each call rather than kept in a field.
 */
package com.pelrovo.agent.android.ruem.app;

import android.app.Activity;

import com.pelrovo.agent.android.ruem.agent.Action;
import com.pelrovo.agent.android.ruem.agent.lifecycle.ActivityEvent;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Turns the instrumented activity lifecycle calls into app start and activity display
 * actions.
 */
public class LifecycleTracker {
    /**
     * True until the first onCreate; getAndSet lets only one caller see true, even if two
     * activities are created on different threads.
     */
    private final AtomicBoolean appStartPending = new AtomicBoolean(true);

    LifecycleTracker() {
    }

    private static AgentController controller() {
        return AgentController.getInstance();
    }

    public void onCreate(Activity activity) {
        AgentController c = controller();
        // startAppStart runs once per tracker and before startActivityAction, so the app start is
        // already open when the first display action begins.
        if (appStartPending.getAndSet(false)) {
            c.startAppStart();
        }
        c.startActivityAction(activity, ActivityEvent.CREATE, Action.TYPE_ACTIVITY_DISPLAY);
        c.updateActionEvent(activity, ActivityEvent.CREATE);
        c.recordEventTime(activity, System.currentTimeMillis());
    }

    public void onPostCreate(Activity activity) {
        controller().updateActionEvent(activity, ActivityEvent.POST_CREATE);
    }

    public void onRestart(Activity activity) {
        controller().startActivityAction(activity, ActivityEvent.RESTART, Action.TYPE_ACTIVITY_DISPLAY);
        controller().updateActionEvent(activity, ActivityEvent.RESTART);
    }

    public void onStart(Activity activity) {
        controller().startActivityAction(activity, ActivityEvent.START, Action.TYPE_ACTIVITY_DISPLAY);
        controller().updateActionEvent(activity, ActivityEvent.START);
    }

    public void onResume(Activity activity) {
        controller().startActivityAction(activity, ActivityEvent.RESUME, Action.TYPE_ACTIVITY_DISPLAY);
        controller().updateActionEvent(activity, ActivityEvent.RESUME);
    }

    /**
     * The activity is shown: its display action and the app start are over.
     */
    public void onPostResume(Activity activity) {
        // The event is added to the action before endActivityAction closes it, then the app start
        // is ended, and the time is recorded last.
        AgentController c = controller();
        c.updateActionEvent(activity, ActivityEvent.POST_RESUME);
        c.endActivityAction(activity, ActivityEvent.POST_RESUME);
        c.endAppStartIfIdle();
        c.endAppStartSession(activity);
        c.recordEventTime(activity, System.currentTimeMillis());
    }

    public void onPause(Activity activity) {
        controller().updateActionEvent(activity, ActivityEvent.PAUSE);
        controller().recordEventTime(activity, System.currentTimeMillis());
    }

    /**
     * STOP ends the activity action too, so an action that never reached post-resume is closed
     * here.
     */
    public void onStop(Activity activity) {
        controller().updateActionEvent(activity, ActivityEvent.STOP);
        controller().endActivityAction(activity, ActivityEvent.STOP);
    }
}
