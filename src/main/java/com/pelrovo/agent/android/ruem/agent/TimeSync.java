package com.pelrovo.agent.android.ruem.agent;

/**
 * Tracks whether syncing with the collector clock is worth trying: it gives up after a
 * number of failed responses in a row, until it is resumed.
 */
class TimeSync {
    private final int maxFailures;
    private int failures;
    private boolean stopped;

    TimeSync(int maxFailures) {
        this.maxFailures = maxFailures;
    }

    synchronized void onResponse(boolean success) {
        failures = success ? 0 : failures + 1;
    }

    synchronized void resume() {
        stopped = false;
        failures = 0;
    }

    synchronized void stop() {
        stopped = true;
    }

    synchronized boolean isActive() {
        return !stopped && failures < maxFailures;
    }
}
