/*
 * Stores the given context's application context, so passing an activity never retains it;
 * getContext returns null until setContext runs.
 */
package com.selvirel.util;

import android.content.Context;

/**
 * Holds the application context; the Application sets it once at start.
 */
public class ContextUtil {
    private static Context context;

    public static void setContext(Context context) {
        ContextUtil.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
