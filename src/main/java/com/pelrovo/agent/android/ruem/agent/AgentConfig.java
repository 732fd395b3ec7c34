package com.pelrovo.agent.android.ruem.agent;

/**
 * Agent-wide switches and log tag prefixes. The debug switches are set from the
 * agent's properties by {@link ConfigLoader}.
 */
public final class AgentConfig {
    public static final String TAG_PREFIX = "caa-a";
    public static final String LOG_PREFIX = TAG_PREFIX;
    public static final String LOG_TAG_PREFIX = TAG_PREFIX;

    public static boolean DEBUG = false;
    public static boolean debug = false;
    public static boolean debugEnabled = false;
    public static final boolean TEST_MODE = false;

    private AgentConfig() {
    }
}
