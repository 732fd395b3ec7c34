package com.pelrovo.agent.android.ruem.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The visit identifiers: the current and the previous visitor UUID, the id of the visit
 * that events are stored under, and when that visit started.
 */
public final class UuidStore {
    public static volatile String currentUuid;
    public static volatile String lastUuid;
    public static volatile String visitId = "";
    public static final AtomicLong visitStartTime = new AtomicLong(0);

    private UuidStore() {
    }
}
