/*
 * Holds the agent's per-activity actions, its app start session, an enable switch and timing
 * values. The tables are static and reset by every init. init resets the action tables, rereads
 * properties into Session and ConfigLoader, and, when lifecycle collection is requested, installs
 * hooks and registers listeners, including an ActivityLifecycleListener for activity and trim
 * callbacks. Activity events arrive through startActivityAction, updateActionEvent and
 * endActivityAction, which look up actions by a key built from the activity and a generation
 * counter. resetLifecycle closes everything and advances that counter, so keys from before the
 * reset stop matching.
 */
package com.pelrovo.agent.android.ruem.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.pelrovo.agent.android.ruem.agent.ActionManager;
import com.pelrovo.agent.android.ruem.agent.AdkSettings;
import com.pelrovo.agent.android.ruem.agent.Action;
import com.pelrovo.agent.android.ruem.agent.ActivityAction;
import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.ConfigLoader;
import com.pelrovo.agent.android.ruem.agent.EventListener;
import com.pelrovo.agent.android.ruem.agent.Session;
import com.pelrovo.agent.android.ruem.agent.lifecycle.ActivityEvent;
import com.pelrovo.agent.android.ruem.agent.lifecycle.ActivityHooks;
import com.pelrovo.agent.android.ruem.agent.support.AgentLog;
import com.pelrovo.agent.android.ruem.agent.intf.ActivityLifecycleListener;
import com.pelrovo.agent.android.ruem.agent.intf.ListenerHub;
import com.pelrovo.agent.android.ruem.callback.ActionName;

import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class AgentController {
    /**
     * Lists open actions in creation order; getLastAction reads the newest from the end.
     */
    private static Vector<ActivityAction> actions = null;
    private static final String APP_START_ACTION = "AppStartAction";
    /**
     * Holds the generation number appended to every activity key; resetLifecycle increments it so
     * earlier map entries are no longer found.
     */
    private static AtomicLong actionCounter = null;
    private static HashMap<String, ActivityAction> actionsByKey = null;
    /**
     * Set by each public constructor, so the last one built wins, or lazily by getInstance.
     */
    private static AgentController instance = null;
    /**
     * Cleared by init so each new init reads properties for its own context.
     */
    private static Properties cachedProperties = null;
    private static final String LOADING_PREFIX = "Loading ";
    private static final String TAG = (AgentConfig.LOG_PREFIX + AgentController.class.getSimpleName());
    public Session appStartSession = null;
    private LifecycleTracker lifecycleManager = null;
    private AtomicBoolean enabled = new AtomicBoolean(true);
    private AtomicBoolean lifecycleActive = new AtomicBoolean(false);
    /**
     * A value of -1 means no event has been recorded yet; getDuration then returns -1.
     */
    private AtomicLong lastEventTime = new AtomicLong(-1);
    private AtomicLong startTime;

    /**
     * Used only by getInstance; runs init with a null context and lifecycle off, so no listeners
     * are registered.
     */
    private AgentController() {
        init(null, false);
    }

    /**
     * instance is assigned after init returns, so getInstance hands out this object only once its
     * setup is done.
     */
    public AgentController(Context context, boolean lifecycle) {
        this.startTime = new AtomicLong(-1);
        init(context, lifecycle);
        instance = this;
    }

    /**
     * Reuses the current session and creates a new one only when none exists.
     */
    private Session createSession(String v, long time, int instanceTag) {
        Session s = Session.getCurrent();
        if (s == null) {
            s = Session.create(v, time, instanceTag);
        }
        return s;
    }

    public static AgentController getInstance() {
        if (instance == null) {
            instance = new AgentController();
        }
        return instance;
    }

    /**
     * Reads properties once and caches them, then returns a new Properties that uses the cache as
     * its defaults. Callers can add keys without changing the cache. If the reader yields null,
     * the cache stays null and the next call reads again.
     */
    public static Properties loadProperties(Context context) {
        if (cachedProperties == null) {
            cachedProperties = PropertiesReader.read(context);
        }
        return cachedProperties != null ? new Properties(cachedProperties) : null;
    }

    /**
     * Returns the same AtomicBoolean object, so package code that sets it changes what
     * isLifecycleActive reports.
     */
    static AtomicBoolean lifecycleFlagOf(AgentController agentController) {
        return agentController.lifecycleActive;
    }

    /**
     * The static tables and property cache are reset before loading, so loadProperties rereads
     * with this context. Session is configured before ConfigLoader applies the same properties.
     */
    private void init(Context context, boolean lifecycle) {
        actionCounter = new AtomicLong(0);
        cachedProperties = null;
        actionsByKey = new HashMap<>();
        actions = new Vector<>();
        AdkSettings.getInstance().setContext(context);
        Properties properties = loadProperties(context);
        Session.configure(properties);
        applyProperties(properties);
        if (lifecycle) {
            this.lifecycleManager = new LifecycleTracker();
            ActivityHooks.install();
            ListenerHub.getInstance().register(new AppStateListener(null));
            ListenerHub.getInstance().register(new EventListener());
            // Activity lifecycle callbacks exist from API 14. One listener object is registered
            // both for activity callbacks and for component callbacks, so its background flag
            // links trim events to resumes.
            if (Build.VERSION.SDK_INT >= 14) {
                ActivityLifecycleListener activityLifecycleListener = new ActivityLifecycleListener(this);
                // A failure here only prints the stack trace; the component callbacks below are
                // still registered.
                try {
                    if (context.getApplicationContext() instanceof Application) {
                        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(activityLifecycleListener);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                context.registerComponentCallbacks(activityLifecycleListener);
            }
        } else {
            AgentLog.d(TAG, "Lifecycle data collection is NOT in effect");
        }
    }

    /**
     * Accepts null because a map removal may find nothing. The action ends first, then its root
     * session closes, and only then does it leave the ordered list.
     */
    private void endAction(ActivityAction action) {
        if (action != null) {
            action.end();
            closeActionSession(action);
            actions.remove(action);
        }
    }

    private void applyProperties(Properties properties) {
        ConfigLoader.load(properties);
    }

    /**
     * Only a root parent is ended, and it is cast to Session and marked as ending before it ends.
     */
    private void closeActionSession(ActivityAction action) {
        if (action != null) {
            Action sess = action.getParent();
            if (sess != null && sess.isRoot()) {
                ((Session) sess).markEnding();
                sess.end();
            }
        }
    }

    /**
     * The event state is not used; the action name is the activity's simple class name.
     */
    private String actionName(Activity activity, ActivityEvent state) {
        return activity.getClass().getSimpleName();
    }

    static String getTag() {
        return TAG;
    }

    public void setStartTime(long startTime) {
        this.startTime.set(startTime);
    }

    /**
     * Clears the field after ending it, so getCurrentSession then returns only
     * Session.getCurrent().
     */
    void endAppStartSession(Activity activity) {
        if (this.appStartSession != null) {
            this.appStartSession.markEnding();
            this.appStartSession.end();
            this.appStartSession = null;
        }
    }

    /**
     * Stores the current wall-clock time; the lastEventTime argument is not read.
     */
    public void recordEventTime(Activity activity, long lastEventTime) {
        this.lastEventTime.set(System.currentTimeMillis());
    }

    /**
     * Ends the action mapped to this activity, if any, then ends the current session when its
     * state is 5.
     */
    void endActivityAction(Activity activity, ActivityEvent state) {
        if (activity != null) {
            endAction(actionsByKey.remove(activityKey(activity)));
            Session session = getCurrentSession();
            if (session != null && session.state == 5) {
                session.end();
            }
        }
    }

    /**
     * Creates at most one action per activity key. The session comes from, in order, the current
     * session, the app start session, or a new one. For example, MainActivity with neither gets
     * "Loading MainActivity", time -1 and the given action type.
     */
    void startActivityAction(Activity activity, ActivityEvent state, int actionType) {
        if (activity != null && isEnabled()) {
            String key = activityKey(activity);
            ActivityAction action = actionsByKey.get(key);
            if (action == null) {
                Session session = Session.getCurrent();
                if (session == null) {
                    session = this.appStartSession;
                }
                if (session == null) {
                    session = Session.create(LOADING_PREFIX + activity.getClass().getSimpleName(), -1, actionType);
                }
                if (session != null) {
                    session.keepAlive();
                }
                ActivityAction actionNew = ActivityAction.create(actionName(activity, state), session);
                actionNew.setActivityName(activity.getClass().getSimpleName());
                // Value 1 gives type 6 and values 2 to 4 give type 26; any other value leaves the
                // type ActivityAction.create set.
                switch (d.a_3[state.ordinal()]) {
                    case 1:
                        actionNew.setType(6);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        actionNew.setType(26);
                        break;
                }
                // Stored in both tables: the map serves lookup by key, the list serves
                // getLastAction and endAction's removal.
                actionsByKey.put(key, actionNew);
                actions.add(actionNew);
            }
        }
    }

    /**
     * Closes every action and session through ActionManager and Session. The local key map and
     * list are left as they are.
     */
    public void forceCloseActions(String reason) {
        if (AgentConfig.DEBUG) {
            AgentLog.log(TAG, String.format("%s ... force closed actions due to %s", new Object[]{Thread.currentThread().getName(), reason}));
        }
        ActionManager.closeAllActions();
        Session.closeAll();
    }

    public void setEnabled(boolean enabled) {
        this.enabled.set(enabled);
    }

    /**
     * Falls back to the app start session when no current session exists.
     */
    public Session getCurrentSession() {
        Session session = Session.getCurrent();
        if (session == null) {
            return this.appStartSession;
        }
        return session;
    }

    /**
     * Joins the class name, identity hash and generation with no separator. For example,
     * MainActivity, hash 12345 and counter 0 give "MainActivity123450".
     */
    String activityKey(Activity activity) {
        return activity.getClass().getSimpleName() + activity.hashCode() + actionCounter.get();
    }

    /**
     * When this activity has no mapped action, the newest open action receives the lifecycle state
     * instead.
     */
    void updateActionEvent(Activity activity, ActivityEvent state) {
        if (activity != null && isEnabled()) {
            ActivityAction action = actionsByKey.get(activityKey(activity));
            if (action == null) {
                action = (ActivityAction) getLastAction();
            }
            if (action != null) {
                action.setLifecycleState(state.toString());
            }
        }
    }

    /**
     * True only when the object was built with lifecycle collection on.
     */
    public boolean isInitialized() {
        return this.lifecycleManager != null;
    }

    public boolean isEnabled() {
        return this.enabled.get();
    }

    public LifecycleTracker getLifecycleManager() {
        return this.lifecycleManager;
    }

    /**
     * Sessions and actions close before the counter advances, so no new action is keyed under the
     * old generation while closing runs.
     */
    public synchronized void resetLifecycle() {
        forceCloseActions("resetLifecycle");
        AgentLog.reset();
        actionCounter.incrementAndGet();
    }

    /**
     * lastElement throws on an empty list, and the catch turns that into null.
     */
    public Action getLastAction() {
        try {
            return actions.lastElement();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The new session is created before the old one ends, and then replaces it.
     */
    void startAppStart() {
        if (isEnabled()) {
            Session newAppStart = Session.create(ActionName.APP_START, -1, 8);
            if (this.appStartSession != null) {
                this.appStartSession.end();
            }
            this.appStartSession = newAppStart;
        }
    }

    /**
     * When the app start session is idle, completes the current session from Session.getCurrent(),
     * which may differ from the app start session.
     */
    void endAppStartIfIdle() {
        if (isEnabled()) {
            if (this.appStartSession != null && this.appStartSession.isIdle()) {
                Session session = Session.getCurrent();
                if (session != null) {
                    session.complete();
                }
            }
        }
    }

    public long getStartTime() {
        return this.startTime.get();
    }

    /**
     * Returns -1 when no start time is set or the last event precedes the start. For example,
     * start 1000 and last event 4500 give 3500.
     */
    public long getDuration() {
        long begin = this.startTime.get();
        long end = this.lastEventTime.get();
        return (begin < 0 || end < begin) ? -1 : end - begin;
    }

    public boolean isLifecycleActive() {
        return this.lifecycleActive.get();
    }

    public long getLastEventTime() {
        return this.lastEventTime.get();
    }
}
