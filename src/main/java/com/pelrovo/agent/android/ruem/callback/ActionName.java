package com.pelrovo.agent.android.ruem.callback;

/**
 * Names of the actions the agent opens by itself.
 */
public final class ActionName {
    public static final String APP_START = "AppStart";

    private ActionName() {
    }
}
