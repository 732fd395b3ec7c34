/*
 * When the listener is an activity lifecycle listener with a controller, this stamps the
 * background time on that controller with a null name. Then it tells every hub listener that the
 * app is in the background.
 */
package com.pelrovo.agent.android.ruem.agent.intf;

/**
 * Runs when the app's UI went to the background.
 */
class BackgroundTask implements Runnable {
    private final MemoryTrimListener listener;

    BackgroundTask(MemoryTrimListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener instanceof ActivityLifecycleListener) {
            ActivityLifecycleListener lifecycle = (ActivityLifecycleListener) listener;
            if (lifecycle.controller != null) {
                lifecycle.controller.recordEventTime(null, System.currentTimeMillis());
            }
        }
        ListenerHub.getInstance().notifyBackground();
    }
}
