/*
 * Sets the controller's start time to now, if there is a controller, then tells every hub listener
 * that the app is in the foreground.
 */
package com.pelrovo.agent.android.ruem.agent.intf;

/**
 * Runs when the app comes back to the foreground.
 */
class ForegroundTask implements Runnable {
    private final ActivityLifecycleListener listener;

    ForegroundTask(ActivityLifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.controller != null) {
            listener.controller.setStartTime(System.currentTimeMillis());
        }
        ListenerHub.getInstance().notifyForeground();
    }
}
