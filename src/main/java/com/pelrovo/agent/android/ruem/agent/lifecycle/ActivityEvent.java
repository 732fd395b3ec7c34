package com.pelrovo.agent.android.ruem.agent.lifecycle;

/**
 * The activity lifecycle events the agent follows.
 */
public enum ActivityEvent {
    CREATE,
    POST_CREATE,
    START,
    RESTART,
    RESUME,
    POST_RESUME,
    PAUSE,
    STOP
}
