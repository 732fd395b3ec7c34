/*
 * Keeps a static list of open sessions and one current session, all guarded by the Session class
 * lock. getCurrent lazily ends the current session once it has no open children and has been
 * untouched for longer than the timeout, then clears it; obtain falls back to create. Ending
 * removes a session from the list and from current. closeAll ends every open session from a copy
 * of the list.
 */
package com.pelrovo.agent.android.ruem.agent;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The root action that groups what happens during one app start, activity display or
 * user action. The newest open session is the current one; it expires after it has been
 * idle for the session timeout ("SessionTimeout" property, milliseconds).
 */
public class Session extends Action {
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_ENDING = 5;
    public static final int STATE_ENDED = 9;
    private static final long DEFAULT_TIMEOUT_MS = 5 * 60 * 1000L;

    private static final List<Session> openSessions = new ArrayList<>();
    private static Session current;
    /**
     * Defaults to 300000 ms (five minutes); configure resets it to the default and then may set it
     * from properties.
     */
    private static long timeoutMs = DEFAULT_TIMEOUT_MS;

    public final long id;
    /**
     * Goes from ACTIVE to ENDING to ENDED; ENDED is final, because markEnding and renew never
     * leave it.
     */
    public volatile int state = STATE_ACTIVE;
    private volatile long timestamp;
    private volatile long lastActive;

    private Session(String name, long time, int type) {
        super(name, type, null);
        // The session reuses the action id that the Action constructor assigned.
        this.id = actionId;
        // A negative time means now, as in obtain, which passes -1.
        this.timestamp = time < 0 ? System.currentTimeMillis() : time;
        this.lastActive = System.currentTimeMillis();
    }

    public static synchronized Session getCurrent() {
        Session s = current;
        if (s == null) {
            return null;
        }
        // With the default timeout, an idle session last touched 300001 ms ago ends here; a
        // session with open children never times out, however old it is.
        if (s.state != STATE_ENDED && s.isIdle()
                && System.currentTimeMillis() - s.lastActive > timeoutMs) {
            s.end();
        }
        if (s.state == STATE_ENDED) {
            current = null;
            return null;
        }
        return s;
    }

    public static synchronized Session create(String name, long time, int type) {
        Session s = new Session(name, time, type);
        openSessions.add(s);
        current = s;
        return s;
    }

    /**
     * @return the current session, or a new one with the given name and type
     */
    public static Session obtain(String name, int type) {
        Session s = getCurrent();
        return s != null ? s : create(name, -1, type);
    }

    public static void closeAll() {
        List<Session> sessions;
        synchronized (Session.class) {
            // Copy under the lock, end outside it: end takes the same lock and removes from
            // openSessions, which would break iteration over the live list.
            sessions = new ArrayList<>(openSessions);
        }
        for (Session s : sessions) {
            s.markEnding();
            s.end();
        }
    }

    public static synchronized void configure(Properties properties) {
        timeoutMs = DEFAULT_TIMEOUT_MS;
        if (properties == null) {
            return;
        }
        String timeout = properties.getProperty("SessionTimeout");
        if (timeout != null) {
            try {
                // Values below one second are raised to 1000, so "90000" gives 90 s and "500"
                // gives 1 s; a value that is not a number keeps the default.
                timeoutMs = Math.max(1000L, Long.parseLong(timeout.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    @Override
    public void end() {
        // A repeated call returns here, so the action ends once.
        if (state == STATE_ENDED) {
            return;
        }
        state = STATE_ENDED;
        super.end();
        // Locked because openSessions and current are shared with the static methods.
        synchronized (Session.class) {
            openSessions.remove(this);
            if (current == this) {
                current = null;
            }
        }
    }

    public void markEnding() {
        if (state != STATE_ENDED) {
            state = STATE_ENDING;
        }
    }

    /**
     * End now if nothing inside is still open, otherwise end with the last action.
     */
    public void complete() {
        if (isIdle()) {
            end();
        } else {
            markEnding();
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isIdle() {
        return openChildren() == 0;
    }

    public void keepAlive() {
        lastActive = System.currentTimeMillis();
    }

    public void renew(long time) {
        timestamp = time;
        lastActive = System.currentTimeMillis();
        // Does not revive an ENDED session, which is already out of openSessions.
        if (state != STATE_ENDED) {
            state = STATE_ACTIVE;
        }
    }
}
