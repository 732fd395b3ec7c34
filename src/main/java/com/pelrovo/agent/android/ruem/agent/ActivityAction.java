package com.pelrovo.agent.android.ruem.agent;

/**
 * The display of an activity, from its first lifecycle event until it is shown.
 * Each lifecycle state reached is reported with its time.
 */
public class ActivityAction extends Action {
    private ActivityAction(String name, Session session) {
        super(name, TYPE_ACTIVITY_DISPLAY, session);
    }

    public static ActivityAction create(String name, Session session) {
        return new ActivityAction(name, session);
    }

    public void setActivityName(String activityName) {
        addDetail("activity", activityName);
    }

    public void setLifecycleState(String state) {
        addDetail(state, System.currentTimeMillis());
    }
}
