/*
 * Static wrappers around Android SharedPreferences; each takes a file name, where null selects a
 * default file, plus a key. Writes use synchronous commit. Every wrapper catches all Throwables,
 * so failures come back as false, an empty string or the caller's default instead of exceptions.
 * init must be called with a Context first; until then getContext returns null, and getPreferences
 * then throws a NullPointerException that the wrapper logs. Files are opened in MODE_PRIVATE.
 */
package com.pelrovo.agent.android.ruem.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.support.AgentLog;

public class SharedPreferenceUtil {
    /**
     * Whatever Context init receives is held statically for the life of the class.
     */
    private static Context context;
    private static final String defaultCacheFileName = "_default_pelrovo_cache_file_name";
    private final static  String TAG = AgentConfig.TAG_PREFIX + SharedPreferenceUtil.class.getSimpleName();

    /**
     * Only logs when uninitialised; returning null moves the failure to getPreferences'
     * dereference.
     */
    private static Context getContext() {
        if (context == null) {
            AgentLog.debug(TAG,"u should init the SharePreferenceUtils first");
            return null;
        }
        return context;
    }

    public static void init(Context context){
        SharedPreferenceUtil.context = context;
    }

    public static boolean clear2(String fileName){
        try {
           // clear2 returns whether the commit succeeded, or false on any throwable.
           return getPreferences(fileName).edit().clear().commit();
        } catch (Throwable t) {
           AgentLog.info(TAG,t.getMessage());
           return false;
        }
    }

    public static boolean hasKey(String fileName, String key) {
        boolean result = false;
        try {
            // hasKey and containsKey both call contains and differ only in the log level used on
            // failure.
            result = getPreferences(fileName).contains(key);
        } catch (Throwable t) {
            AgentLog.debug(TAG,t.getMessage());
        }
        return result;
    }

    public static boolean putFloat2(String fileName, String key, float value) {
        boolean result = false;
        try {
            // commit() writes to disk synchronously and returns its success, so true means the
            // value was persisted, not merely changed in memory.
            result = getPreferences(fileName).edit().putFloat(key, value).commit();
        } catch (Throwable t) {
            AgentLog.info(TAG,t.getMessage());
        }
        return result;
    }

    public static boolean putInt2(String fileName, String key, int value) {
        boolean result = false;
        try {
             result =  getPreferences(fileName).edit().putInt(key, value).commit();
        } catch (Throwable t) {
            AgentLog.info(TAG,t.getMessage());
        }
        return result;
    }

    public static boolean putLong2(String fileName, String key, long value){
        boolean result = false;
        try {
            result = getPreferences(fileName).edit().putLong(key, value).commit();
        } catch (Throwable t) {
            AgentLog.info(TAG,t.getMessage());
        }
        return  result;
    }

    public static boolean putString2(String fileName, String key, String value) {
        boolean result = false;
        try {
            result =  getPreferences(fileName).edit().putString(key, value).commit();
        } catch (Throwable t) {
           AgentLog.info(TAG,t.getMessage());
        }
        return result;
    }

    public static boolean putBoolean2(String fileName, String key, boolean value) {
        boolean result = false;
        try {
            result = getPreferences(fileName).edit().putBoolean(key, value).commit();
        } catch (Throwable t) {
            AgentLog.info(TAG,t.getMessage());
        }
        return result;
    }

    public static float getFloat2(String fileName, String key, float defaultValue) {
        try {
            // The parameter is reassigned only on success, so a failure returns the caller's
            // default unchanged. That includes the ClassCastException from a key stored under
            // another type.
            defaultValue = getPreferences(fileName).getFloat(key, defaultValue);
        } catch (Throwable t) {
            AgentLog.info(TAG,t.getMessage());
        }
        return defaultValue;
    }

    public static int getInt2(String fileName, String key, int defaultValue) {
        try {
            defaultValue = getPreferences(fileName).getInt(key, defaultValue);

        } catch (Throwable t) {
            AgentLog.info(TAG,t.getMessage());
        }
        return defaultValue;
    }

    public static long getLong2(String fileName, String key, long defaultValue) {
        try {
            // For example, LocationHelper passes 0, so a missing or unreadable cache timestamp
            // comes back as 0.
            defaultValue = getPreferences(fileName).getLong(key, defaultValue);
        } catch (Throwable t) {
            AgentLog.info(TAG,t.getMessage());
        }
        return defaultValue;
    }

    public static SharedPreferences getPreferences(String fileName) {
        // Each distinct file name is a separate preferences file; the null check sends a null name
        // to defaultCacheFileName.
        return getContext().getSharedPreferences(fileName != null ? fileName : defaultCacheFileName,
                      Context.MODE_PRIVATE);
    }

    public static String getString2(String fileName, String key, String defaultValue) {
        // Unlike the numeric getters, a failure returns "" rather than defaultValue; a missing key
        // still returns defaultValue, which may be null.
        String result = "";
        try {
            result = getPreferences(fileName).getString(key, defaultValue);
        } catch (Throwable t) {
            AgentLog.info(TAG,t.getMessage());
        }
        return result;
    }

    public static boolean containsKey(String fileName, String key) {
        boolean containsKey = false;
        try {
            containsKey = getPreferences(fileName).contains(key);
        } catch (Throwable t) {
            AgentLog.info(TAG,t.getMessage());
        }
        return containsKey;
    }

    public static boolean getBoolean2(String fileName, String key, boolean isFirstRun) {
        // A missing key returns the passed default, but a failure returns false whatever default
        // was passed.
        boolean result = false;
        try {
            result = getPreferences(fileName).getBoolean(key, isFirstRun);
        } catch (Throwable t) {
            AgentLog.debug(TAG,t.getMessage());
        }
        return result;
    }

    public static boolean remove2(String fileName, String key) {
        boolean result = false;
        try {
            // Removing a key that is absent still commits and returns commit's result.
            result = getPreferences(fileName).edit().remove(key).commit();
        } catch (Throwable t) {
            AgentLog.info(TAG,t.getMessage());
        }
        return result;
    }
}
