/*
 * Each action records its start when built and registers with its parent and with ActionManager;
 * end() stamps the end once, tells the parent a child closed and hands the action to
 * ActionManager, and toJson() joins the times, parent id and added details into one JSON object.
 */
package com.pelrovo.agent.android.ruem.agent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Something the agent measures, from its start to its end(). Actions form a tree whose
 * root is a {@link Session}; an ended action is queued for the event database.
 */
public class Action {
    public static final int TYPE_USER_ACTION = 1;
    public static final int TYPE_HTTP = 2;
    public static final int TYPE_WEBVIEW = 3;
    public static final int TYPE_CRASH = 4;
    public static final int TYPE_SOCKET = 5;
    public static final int TYPE_ACTIVITY_DISPLAY = 6;
    public static final int TYPE_APP_START = 8;
    public static final int TYPE_ACTIVITY_REDISPLAY = 26;

    // Ids stay unique across runs because the database keeps events of earlier runs.
    private static final AtomicLong ids = new AtomicLong(System.currentTimeMillis() * 1000);

    /**
     * Each id is one more than the last; the counter starts at the load-time clock in milliseconds
     * times 1000, so loaded at 5,000 ms the first id is 5,000,001.
     */
    final long actionId = ids.incrementAndGet();
    private final String name;
    private final Action parent;
    private final long startTime = System.currentTimeMillis();
    private final JSONObject details = new JSONObject();
    private volatile int type;
    private volatile long endTime = -1;
    /**
     * Count of children built and not yet ended, guarded by this object's lock; it never drops
     * below zero.
     */
    private int openChildren;

    public Action(String name, int type, Action parent) {
        this.name = name;
        this.type = type;
        this.parent = parent;
        if (parent != null) {
            parent.childOpened();
        }
        ActionManager.opened(this);
    }

    public void end() {
        // Check and stamp under the lock so only the first of several end() calls reaches the
        // parent and ActionManager; later calls return at once.
        synchronized (this) {
            if (endTime >= 0) {
                return;
            }
            endTime = System.currentTimeMillis();
        }
        if (parent != null) {
            parent.childEnded();
        }
        ActionManager.ended(this);
    }

    public boolean isRoot() {
        return parent == null;
    }

    public Action getParent() {
        return parent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Add a measured value to the action's report.
     */
    public Action addDetail(String key, Object value) {
        // JSONObject is not thread-safe, so writers and toJson share this lock; a value JSONObject
        // rejects, such as a NaN number, is dropped without notice.
        synchronized (details) {
            try {
                details.put(key, value);
            } catch (JSONException ignored) {
            }
        }
        return this;
    }

    boolean isEnded() {
        return endTime >= 0;
    }

    synchronized int openChildren() {
        return openChildren;
    }

    private synchronized void childOpened() {
        openChildren++;
    }

    private synchronized void childEnded() {
        if (openChildren > 0) {
            openChildren--;
        }
    }

    /**
     * @return the session at the root of this action's tree, or null
     */
    Session getSession() {
        Action root = this;
        // Walks up to the root; the result is null when the root is not a Session, and
        // ActionManager then queues nothing for the action when it ends.
        while (root.parent != null) {
            root = root.parent;
        }
        return root instanceof Session ? (Session) root : null;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", actionId);
            json.put("name", name);
            json.put("type", type);
            json.put("start", startTime);
            // Read once so end and duration come from the same value even if end() runs meanwhile.
            long end = endTime;
            if (end >= 0) {
                json.put("end", end);
                json.put("duration", end - startTime);
            }
            if (parent != null) {
                json.put("parentId", parent.actionId);
            }
            synchronized (details) {
                // Details are copied after the fixed fields, so a detail named id, name, type,
                // start, end, duration or parentId replaces that field.
                Iterator<String> keys = details.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    json.put(key, details.get(key));
                }
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}
