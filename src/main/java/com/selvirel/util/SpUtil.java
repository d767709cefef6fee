/*
 * Wraps one private SharedPreferences file, opened once in the static initializer, with helpers
 * that choose the typed getter or setter from the runtime class of the value passed in. putData
 * writes with apply, syncPutData with commit, and getData uses its default both as fallback and as
 * type selector.
 */
package com.selvirel.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * 本地数据
 */

public class SpUtil {

    private static final String PREF_NAME = "qdk_global_config";

    private static SharedPreferences prefs;

    static {
        // Runs on first use of SpUtil, so ContextUtil.getContext() must already return a context
        // by then; otherwise class initialization fails and every later call fails with it.
        prefs = ContextUtil.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    // 保存数据
    public static void putData(String key, Object value) {
        Log.d("--SpUtil--", "--old way--putData--key--" + key + "--value--" + value);
        // Only Boolean, String, Integer, Long and Float are stored; any other type, or null, is
        // skipped without notice. apply updates memory at once and writes to disk in the
        // background.
        if (value instanceof Boolean) {
            prefs.edit().putBoolean(key, (boolean) value).apply();
        }
        else if (value instanceof String) {
            prefs.edit().putString(key, (String) value).apply();
        }
        else if (value instanceof Integer) {
            prefs.edit().putInt(key, (int) value).apply();
        }
        else if (value instanceof Long) {
            prefs.edit().putLong(key, (long) value).apply();
        }
        else if (value instanceof Float) {
            prefs.edit().putFloat(key, (float) value).apply();
        }
    }

    // 保存数据
    public static void syncPutData(String key, Object value) {
        Log.d("--SpUtil--", "--syncPutData--key--" + key + "--value--" + value);
        if (value instanceof Boolean) {
            // commit blocks until the write finishes; its success result is discarded here.
            prefs.edit().putBoolean(key, (boolean) value).commit();
        }
        else if (value instanceof String) {
            prefs.edit().putString(key, (String) value).commit();
        }
        else if (value instanceof Integer) {
            prefs.edit().putInt(key, (int) value).commit();
        }
        else if (value instanceof Long) {
            prefs.edit().putLong(key, (long) value).commit();
        }
        else if (value instanceof Float) {
            prefs.edit().putFloat(key, (float) value).commit();
        }
    }

    // 获取数据
    public static <T> T getData(String key, T value) {
        Object resultValue = null;
        // A null default or an unsupported type leaves resultValue null, so null is returned; a
        // key stored under a different type makes the typed getter throw ClassCastException.
        if (value instanceof Boolean) {
            resultValue = prefs.getBoolean(key, (Boolean) value);
        }
        else if (value instanceof String) {
            resultValue = prefs.getString(key, (String) value);
        }
        else if (value instanceof Integer) {
            resultValue = prefs.getInt(key, (Integer) value);
        }
        else if (value instanceof Long) {
            resultValue = prefs.getLong(key, (Long) value);
        }
        else if (value instanceof Float) {
            resultValue = prefs.getFloat(key, (Float) value);
        }
        Log.d("--SpUtil--", "--old way--getData--key--" + key + "--resultValue--" + resultValue);
        return (T) resultValue;
    }

    public static boolean containsKey(String key) {
        return prefs.contains(key);
    }

    public static void removeData(String key) {
        Log.d("--SpUtil--", "--remove--key--" + key);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

}
