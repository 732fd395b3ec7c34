/*
 * Tracks open actions in creation order and turns each ended action that belongs to a Session into
 * an EventRecord; flush() later moves the whole queue to EventDatabase in one insert.
 */
package com.pelrovo.agent.android.ruem.agent;

import com.pelrovo.agent.android.ruem.agent.storage.EventDatabase;
import com.pelrovo.agent.android.ruem.agent.storage.EventRecord;
import com.pelrovo.agent.android.ruem.agent.support.AgentLog;
import com.pelrovo.agent.android.ruem.bean.VisitData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the open actions and the ended ones that wait to be written to the event database.
 */
public final class ActionManager {
    private static final String TAG = AgentConfig.TAG_PREFIX + "ActionManager";
    private static final int MAX_PENDING = 1000;

    private static final List<Action> openActions = new ArrayList<>();
    private static LinkedList<EventRecord> pending = new LinkedList<>();

    private ActionManager() {
    }

    static synchronized void opened(Action action) {
        openActions.add(action);
    }

    static void ended(Action action) {
        // Computed before taking the lock; it only walks the parent chain.
        Session session = action.getSession();
        synchronized (ActionManager.class) {
            openActions.remove(action);
            if (session == null) {
                return;
            }
            pending.add(new EventRecord(session, VisitData.getInstance(), action));
            // Keeps at most 1000 records: adding the 1001st drops the oldest.
            if (pending.size() > MAX_PENDING) {
                pending.removeFirst();
            }
        }
    }

    /**
     * End every open action that is not a session, newest first.
     */
    public static void closeAllActions() {
        List<Action> actions;
        synchronized (ActionManager.class) {
            // Works on a copy because end() calls ended(), which takes this lock and removes from
            // openActions.
            actions = new ArrayList<>(openActions);
        }
        // A child is built after its parent and so listed later, so going from the end ends each
        // child before its parent.
        for (int i = actions.size() - 1; i >= 0; i--) {
            Action action = actions.get(i);
            if (!action.isRoot()) {
                action.end();
            }
        }
    }

    /**
     * Write the ended actions to the event database.
     */
    public static void flush() {
        LinkedList<EventRecord> records;
        synchronized (ActionManager.class) {
            if (pending.isEmpty()) {
                return;
            }
            // The queue is swapped under the lock and written outside it, so new records can queue
            // while the database insert runs.
            records = pending;
            pending = new LinkedList<>();
        }
        try {
            EventDatabase db = EventDatabase.getInstance();
            if (db.isReady()) {
                db.insertEvents(records);
            }
        } catch (Exception e) {
            AgentLog.warn(TAG, "could not store events: " + e);
        }
    }
}
