/*
 * Runs a single sendReport call on its own named thread and keeps the result in a flag, which the
 * starting code reads through isSuccessful after the thread has finished.
 */
package com.pelrovo.agent.android.ruem.agent;

/**
 * Sends one event off the UI thread, which may not do network work.
 */
class EventSendThread extends Thread {
    private static final long ERROR_ID = -2;
    private final CommunicationManager manager;
    private final String data;
    /**
     * Volatile so the starting thread sees the value; it stays false until run returns.
     */
    private volatile boolean successful;

    EventSendThread(CommunicationManager manager, String data) {
        super("PelroVoEventSendThread");
        this.manager = manager;
        this.data = data;
    }

    static boolean isSuccessful(EventSendThread thread) {
        return thread.successful;
    }

    @Override
    public void run() {
        successful = manager.eventSender.sendReport(2, ERROR_ID, data, false);
    }
}
