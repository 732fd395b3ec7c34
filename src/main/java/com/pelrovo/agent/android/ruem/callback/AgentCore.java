/*
 * Starts the agent once and turns instrumented callbacks into actions of the current session;
 * every recording path first asks active(), which holds only after init has finished and the
 * controller is initialized and enabled. UI callbacks open an action when they start and end it
 * when they return, through a bounded stack per event type. Network calls have their start time
 * kept per connection or request object, and HTTP-client traces are kept per response handler
 * until they finish. recordTransaction then ends one HTTP action per transaction. Web page loads
 * end one action each, right away.
 */
package com.pelrovo.agent.android.ruem.callback;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrovo.agent.android.ruem.agent.Action;
import com.pelrovo.agent.android.ruem.agent.AdkSettings;
import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.ConfigLoader;
import com.pelrovo.agent.android.ruem.agent.Session;
import com.pelrovo.agent.android.ruem.agent.crash.CrashCatcher;
import com.pelrovo.agent.android.ruem.agent.lifecycle.ActivityHooks;
import com.pelrovo.agent.android.ruem.agent.support.AgentLog;
import com.pelrovo.agent.android.ruem.app.AgentController;
import com.pelrovo.agent.android.ruem.util.SharedPreferenceUtil;

import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpRequestBase;

import java.net.URLConnection;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts the agent and turns the instrumented calls (UI events, network calls, web pages)
 * into actions of the current session.
 */
public final class AgentCore {
    private static final String TAG = AgentConfig.TAG_PREFIX + "AgentCore";
    /**
     * Appended to the collector URL in init to form geoHost; for collector URL U, geoHost is U
     * followed by this path.
     */
    private static final String GEO_PATH = "/services/ip?ip=myip";
    /**
     * Bound per event type: when a push makes a stack hold 17 actions, the oldest one is removed
     * and ended.
     */
    private static final int MAX_OPEN_UI_ACTIONS = 16;
    /**
     * describe cuts view descriptions to this many characters.
     */
    private static final int MAX_NAME_LENGTH = 100;

    /**
     * Set only at the end of init, and also when the agent stays off, so init runs at most once
     * and active() is false while setup is under way.
     */
    static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static volatile Context appContext;
    static volatile Context context;
    public static volatile String geoHost;
    /**
     * Filled at PRE_EXEC in onRequest and emptied of a trace when that trace reaches a later
     * state.
     */
    static final Map<ResponseHandler<?>, RequestTrace> requestTraces = new ConcurrentHashMap<>();

    /**
     * Weak keys let an entry go once its connection or request object is collected; the
     * synchronized wrapper lets callbacks on any thread share it.
     */
    private static final Map<Object, Long> startTimes = Collections.synchronizedMap(new WeakHashMap<Object, Long>());
    /**
     * EnumMap is not thread-safe, so every read and write below happens inside synchronized
     * (uiActions).
     */
    private static final Map<UiEvent, ArrayDeque<Action>> uiActions = new EnumMap<>(UiEvent.class);

    private AgentCore() {
    }

    /**
     * Read the agent's properties and start it. Without a "CollectorUrl" the agent stays
     * off: nothing is recorded or sent.
     */
    static synchronized void init(Context ctx) {
        // Null context or a second call is ignored; the method is synchronized, so concurrent
        // first calls run one after the other.
        if (ctx == null || initialized.get()) {
            return;
        }
        // Uses the application context when the given context has one, otherwise the context
        // itself.
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        appContext = app;
        context = app;
        SharedPreferenceUtil.init(app);
        AdkSettings.getInstance().setContext(app);
        // The collector URL is read from the settings only after this load.
        ConfigLoader.load(AgentController.loadProperties(app));
        String collectorUrl = AdkSettings.getInstance().collectorUrl;
        // A null or empty URL leaves enabled false: no geoHost, no crash handler, and active()
        // stays false.
        boolean enabled = !TextUtils.isEmpty(collectorUrl);
        if (enabled) {
            geoHost = collectorUrl + GEO_PATH;
        }
        AgentController controller = new AgentController(app, enabled);
        controller.setStartTime(System.currentTimeMillis());
        if (enabled) {
            CrashCatcher.installUncaughtExceptionHandler();
        } else {
            AgentLog.info(TAG, "no CollectorUrl set: agent off");
        }
        initialized.set(true);
    }

    private static boolean active() {
        if (!initialized.get()) {
            return false;
        }
        AgentController controller = AgentController.getInstance();
        return controller.isInitialized() && controller.isEnabled();
    }

    // ----------------------------------------------------------------- UI events

    /**
     * A UI callback starts: open an action for it in the current session.
     */
    static void onUiEvent(UiEvent event, View view) {
        // Nothing is opened when the agent is inactive, so the matching onUiEvent(event) finds
        // nothing to end.
        if (!active()) {
            return;
        }
        // The event name, a colon and the view description: for a button showing OK, the name is
        // the event's name followed by ": OK".
        String name = event.name() + ": " + describe(view);
        Session session = Session.obtain(name, Action.TYPE_USER_ACTION);
        session.keepAlive();
        Action action = new Action(name, Action.TYPE_USER_ACTION, session)
                .addDetail("activity", ActivityHooks.getInstance().getCurrentActivityName());
        Action dropped = null;
        // Push puts the new action at the head; removeLast takes the oldest open action of this
        // event type.
        synchronized (uiActions) {
            ArrayDeque<Action> open = uiActions.get(event);
            if (open == null) {
                open = new ArrayDeque<>();
                uiActions.put(event, open);
            }
            open.push(action);
            if (open.size() > MAX_OPEN_UI_ACTIONS) {
                dropped = open.removeLast();
            }
        }
        // The dropped action is ended after the lock is released, so Action.end never runs while
        // uiActions is held.
        if (dropped != null) {
            dropped.end();
        }
        AgentController.getInstance().recordEventTime(null, System.currentTimeMillis());
    }

    /**
     * The UI callback returned: end its action.
     */
    static void onUiEvent(UiEvent event) {
        // This method does not check active(), so actions opened while the agent was on are still
        // ended.
        Action action = null;
        synchronized (uiActions) {
            ArrayDeque<Action> open = uiActions.get(event);
            if (open != null) {
                // poll takes the head, the most recently pushed action, so nested callbacks of one
                // event type end innermost first; an empty or absent stack gives null and nothing
                // is ended.
                action = open.poll();
            }
        }
        if (action != null) {
            action.end();
        }
    }

    /**
     * Tries the content description first, then the text of a non-editable TextView (an EditText's
     * text is never used), then the id's resource entry name, and finally the class's simple name.
     */
    private static String describe(View view) {
        if (view == null) {
            return "";
        }
        String text = null;
        CharSequence description = view.getContentDescription();
        if (!TextUtils.isEmpty(description)) {
            text = description.toString();
        } else if (view instanceof TextView && !(view instanceof EditText)
                && !TextUtils.isEmpty(((TextView) view).getText())) {
            text = ((TextView) view).getText().toString();
        } else if (view.getId() != View.NO_ID) {
            try {
                // An id with no resource entry throws NotFoundException; text then stays null and
                // the class name is used.
                text = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException ignored) {
            }
        }
        if (text == null) {
            text = view.getClass().getSimpleName();
        }
        return text.length() > MAX_NAME_LENGTH ? text.substring(0, MAX_NAME_LENGTH) : text;
    }

    // ----------------------------------------------------------------- network

    static void onConnection(URLConnection connection, boolean opened) {
        // Only the first callback for a connection stores a time, so later callbacks on the same
        // connection keep the earliest start.
        if (connection != null && active() && !startTimes.containsKey(connection)) {
            startTimes.put(connection, System.currentTimeMillis());
        }
    }

    static void onHttpRequest(HttpRequestBase request) {
        if (request != null && active()) {
            // Unlike onConnection, each call overwrites the stored start time.
            startTimes.put(request, System.currentTimeMillis());
        }
    }

    static void onRequest(RequestTrace trace, ResponseHandler<?> handler) {
        // At PRE_EXEC the trace is only parked under its handler. Any later state removes it from
        // the map and records it.
        if (trace.state == Config.PRE_EXEC) {
            if (handler != null && active()) {
                requestTraces.put(handler, trace);
            }
            return;
        }
        requestTraces.values().remove(trace);
        recordTransaction(trace);
    }

    static void onTransaction(HttpUrlConnectionTransaction transaction) {
        if (transaction.state == Config.PRE_EXEC) {
            return;
        }
        // An input-stream transaction that has an entry is left for that entry to record.
        if (transaction.operation == HttpOperation.getInputStream && transaction.entry != null) {
            // recorded by the Entry's StatusCallback once the body has been read
            return;
        }
        // With no status code and no error there is nothing to report yet, so the transaction
        // waits for a later callback.
        if (transaction.statusCode <= 0 && transaction.errorMessage == null) {
            // no answer yet (output stream opened, or status not read yet)
            return;
        }
        recordTransaction(transaction);
    }

    /**
     * Record a finished network call as an action of the current session, once.
     */
    static void recordTransaction(HttpTransactionBase transaction) {
        // The flag is checked and set under the transaction's lock, so two threads reporting one
        // transaction record it once. It is set even when the agent is inactive, so such a
        // transaction is never recorded later.
        synchronized (transaction) {
            if (transaction.recorded) {
                return;
            }
            transaction.recorded = true;
        }
        if (!active()) {
            return;
        }
        Object source = transaction instanceof HttpUrlConnectionTransaction
                ? ((HttpUrlConnectionTransaction) transaction).connection
                : ((RequestTrace) transaction).request;
        Long started = source == null ? null : startTimes.get(source);
        // Takes the earlier of the hook's time and the transaction's own start: 1000 and 1040 give
        // 1000, and the duration then runs from 1000.
        long start = started != null ? Math.min(started, transaction.startTime) : transaction.startTime;
        String url = transaction.getUrlString();
        String method = transaction.getMethod();

        Session session = Session.obtain(method + " " + url, Action.TYPE_HTTP);
        Action action = new Action(method + " " + url, Action.TYPE_HTTP, session)
                .addDetail("url", url)
                .addDetail("host", transaction.getHost2())
                .addDetail("method", method)
                .addDetail("operation", transaction.operation.name())
                .addDetail("statusCode", transaction.statusCode)
                .addDetail("requestSize", transaction.requestSize)
                .addDetail("responseSize", transaction.responseSize)
                .addDetail("duration", System.currentTimeMillis() - start)
                .addDetail("activity", transaction.activityName != null ? transaction.activityName
                        : ActivityHooks.getInstance().getCurrentActivityName());
        if (transaction.statusMessage != null) {
            action.addDetail("statusMessage", transaction.statusMessage);
        }
        if (transaction.errorMessage != null) {
            action.addDetail("error", transaction.errorMessage);
        }
        if (transaction.responseHeaders != null) {
            action.addDetail("responseHeaders", transaction.responseHeaders);
        }
        action.end();
    }

    // ----------------------------------------------------------------- web pages

    /**
     * Record a page load seen by a WebViewClient wrapper.
     */
    static void recordWebPage(String url, long start, String error) {
        if (!active() || url == null) {
            return;
        }
        // Query and fragment are removed before naming, so a URL ending in /page?a=1#top is
        // reported as ending in /page.
        String page = AgentLog.normalizeUrl(url);
        Session session = Session.obtain("WebView " + page, Action.TYPE_WEBVIEW);
        Action action = new Action("WebView " + page, Action.TYPE_WEBVIEW, session)
                .addDetail("url", page)
                .addDetail("duration", start > 0 ? System.currentTimeMillis() - start : -1)
                .addDetail("activity", ActivityHooks.getInstance().getCurrentActivityName());
        if (error != null) {
            action.addDetail("error", error);
        }
        action.end();
    }
}
