package com.pelrovo.agent.android.ruem.agent.support;

import android.util.Log;

import com.pelrovo.agent.android.ruem.agent.AgentConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The agent's log, and the small helpers the agent shares with it: URL encoding and
 * normalising, bounded number parsing and the offset between the device clock and the
 * collector clock.
 */
public final class AgentLog {
    private static volatile long timeOffset = 0;

    private AgentLog() {
    }

    public static void debug(String tag, String msg) {
        if (AgentConfig.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (AgentConfig.DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg, Throwable t) {
        if (AgentConfig.DEBUG) {
            Log.i(tag, String.valueOf(msg), t);
        }
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    /**
     * Forget the collector clock offset: times fall back to the device clock until the
     * next time sync.
     */
    public static void reset() {
        timeOffset = 0;
    }

    /**
     * @return milliseconds to add to the device clock to get the collector's time
     */
    public static long getTimeOffset() {
        return timeOffset;
    }

    public static void setTimeOffset(long offset) {
        timeOffset = offset;
    }

    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Parse a number that must lie in [min, max].
     *
     * @return the number, or null if it is missing, malformed or out of range
     */
    public static Long parseLong(String name, String value, long min, long max) {
        if (value == null) {
            warn(AgentConfig.TAG_PREFIX + "AgentLog", "missing value for " + name);
            return null;
        }
        try {
            long parsed = Long.parseLong(value.trim());
            if (parsed < min || parsed > max) {
                warn(AgentConfig.TAG_PREFIX + "AgentLog", name + " out of range: " + value);
                return null;
            }
            return parsed;
        } catch (NumberFormatException e) {
            warn(AgentConfig.TAG_PREFIX + "AgentLog", "invalid " + name + ": " + value);
            return null;
        }
    }

    /**
     * Strip the query string and fragment, so that parameters are not reported.
     */
    public static String normalizeUrl(String url) {
        if (url == null) {
            return null;
        }
        int end = url.length();
        int query = url.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = url.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return url.substring(0, end);
    }
}
