/*
 * Serves as a ComponentCallbacks2 base that acts only on the UI-hidden trim level, queuing a
 * BackgroundTask on an executor that subclasses share. Every other callback does nothing.
 */
package com.pelrovo.agent.android.ruem.agent.intf;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.pelrovo.agent.android.ruem.agent.support.NamedThreadFactory;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public class MemoryTrimListener implements ComponentCallbacks2 {
    /**
     * With one core thread, queued tasks run one at a time in submission order. DiscardPolicy
     * silently drops any task the executor rejects.
     */
    protected final ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(1,
            new NamedThreadFactory("UiBackgroundListener"), new ThreadPoolExecutor.DiscardPolicy());

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
        // 20 is TRIM_MEMORY_UI_HIDDEN: the app's UI went to the background
        if (level == 20) {
            this.executor.submit(new BackgroundTask(this));
        }
    }
}
