package com.pelrovo.agent.android.ruem.app;

import com.pelrovo.agent.android.ruem.agent.lifecycle.ActivityEvent;

/**
 * Case numbers for AgentController.startActivityAction's switch over the lifecycle event:
 * 1 first display (CREATE), 2-4 display again (RESTART, START, RESUME), 0 none.
 */
final class d {
    static final int[] a_3 = new int[ActivityEvent.values().length];

    static {
        a_3[ActivityEvent.CREATE.ordinal()] = 1;
        a_3[ActivityEvent.RESTART.ordinal()] = 2;
        a_3[ActivityEvent.START.ordinal()] = 3;
        a_3[ActivityEvent.RESUME.ordinal()] = 4;
    }

    private d() {
    }
}
