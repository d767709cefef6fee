/*
 * Wraps a Handler bound to the main looper, so posted runnables run on the main thread whichever
 * thread posts them.
 */
package com.selvirel.util;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the main looper.
 */
public class WeakHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public void removeCallbacksAndMessages(Object token) {
        // A null token removes every pending runnable and message.
        handler.removeCallbacksAndMessages(token);
    }
}
