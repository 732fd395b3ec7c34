package com.pelrovo.agent.android.ruem.agent.intf;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the registered listeners when the app comes to the foreground or goes to the
 * background, in the order they were registered.
 */
public final class ListenerHub {
    public interface Listener {
        void onForeground();

        void onBackground();
    }

    private static final ListenerHub instance = new ListenerHub();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private ListenerHub() {
    }

    public static ListenerHub getInstance() {
        return instance;
    }

    public void register(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void notifyForeground() {
        for (Listener listener : listeners) {
            listener.onForeground();
        }
    }

    void notifyBackground() {
        for (Listener listener : listeners) {
            listener.onBackground();
        }
    }
}
