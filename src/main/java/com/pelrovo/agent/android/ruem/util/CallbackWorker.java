package com.pelrovo.agent.android.ruem.util;

import com.pelrovo.agent.android.ruem.agent.support.AgentLog;

/**
 * Hands the messages of the native hook, queued by MyJNIHelper.onCallback, to
 * MyJNIHelper one at a time; it waits on itself until it is notified of a new message.
 */
class CallbackWorker implements Runnable {
    @Override
    public void run() {
        while (!Thread.currentThread().isInterrupted()) {
            String message;
            synchronized (this) {
                while ((message = (String) MyJNIHelper.getCallbackQueue().poll()) == null) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
            try {
                MyJNIHelper.dispatch(message);
            } catch (Throwable t) {
                AgentLog.warn(MyJNIHelper.getLogTag(), "callback failed: " + t);
            }
        }
    }
}
