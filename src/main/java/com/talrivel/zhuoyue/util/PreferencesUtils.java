/*
 * Typed wrappers over one private SharedPreferences file. Every helper reopens the file by the
 * same name through prefs, so all keys share one namespace. Writes use apply, which updates the
 * in-memory values at once and saves to disk asynchronously, so a read right after a put already
 * sees the new value. Getters without a default fall back to null, the Constant.USERDEFAULTID
 * value, -1 or false.
 */
package com.talrivel.zhuoyue.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，全部存放在同一个文件中
 */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "zhuoyue";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        // As with SharedPreferences itself, reading a key that was saved under another type throws
        // ClassCastException.
        return prefs(context).getString(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /** 未保存时返回 Constant.USERDEFAULTID (-1) */
    public static int getInt(Context context, String key) {
        return getInt(context, key, Constant.USERDEFAULTID);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        // An unsaved key yields -1, so a stored -1 cannot be told apart from a missing key.
        return prefs(context).getLong(key, -1);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }
}
