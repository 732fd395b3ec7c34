package com.pelrovo.agent.android.ruem.agent.request;

/**
 * The two times of an exchange with the collector: when the request was sent (t1) and
 * when a good response came back (t2, 0 if none).
 */
public class TimeRange {
    public long t1;
    public long t2;

    public TimeRange() {
    }
}
