/*
 * Creates daemon threads named with a fixed prefix and a running count, so the process can exit
 * while they are still running.
 */
package com.pelrovo.agent.android.ruem.agent.support;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes daemon threads named after the agent component that owns them.
 */
public class NamedThreadFactory implements ThreadFactory {
    private final String name;
    private final AtomicInteger count = new AtomicInteger(0);

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The counter starts at zero and is incremented before use, so names run prefix-1,
        // prefix-2 and so on.
        Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
