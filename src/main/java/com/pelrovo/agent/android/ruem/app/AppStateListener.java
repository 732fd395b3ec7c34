package com.pelrovo.agent.android.ruem.app;

import com.pelrovo.agent.android.ruem.agent.intf.ListenerHub;

/**
 * Closes what is open when the app goes to the background and starts afresh when it
 * comes back.
 */
class AppStateListener implements ListenerHub.Listener {
    private final AgentController controller;

    /**
     * @param controller the controller to drive; null for the current one
     */
    AppStateListener(AgentController controller) {
        this.controller = controller;
    }

    private AgentController controller() {
        return controller != null ? controller : AgentController.getInstance();
    }

    @Override
    public void onForeground() {
        controller().resetLifecycle();
    }

    @Override
    public void onBackground() {
        AgentController c = controller();
        c.endAppStartSession(null);
        c.forceCloseActions("background");
    }
}
