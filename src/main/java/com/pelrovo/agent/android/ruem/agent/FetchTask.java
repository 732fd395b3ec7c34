package com.pelrovo.agent.android.ruem.agent;

import com.pelrovo.agent.android.ruem.agent.support.AgentLog;

/**
 * Runs on the scheduler: stores the ended actions, checks the visit timeout and wakes
 * the send thread.
 */
class FetchTask implements Runnable {
    private final CommunicationManager manager;

    FetchTask(CommunicationManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            ActionManager.flush();
            manager.checkVisitTimeout();
            manager.wakeSendThread();
        } catch (Throwable t) {
            // an exception would cancel the periodic task
            AgentLog.warn(CommunicationManager.getLogTag(), "fetch task failed: " + t);
        }
    }
}
