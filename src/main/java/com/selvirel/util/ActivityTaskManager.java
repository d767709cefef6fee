/*
 * Records the resumed activity and a count of started activities from lifecycle callbacks, which
 * VideoApplication registers before any activity runs. Other code, such as NotchScreenUtil, reads
 * them through the static getters.
 */
package com.selvirel.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks the app's activities through the lifecycle callbacks that the Application registers.
 */
public class ActivityTaskManager implements Application.ActivityLifecycleCallbacks {
    private static Activity topActivity;
    private static int startedCount;

    /** The resumed activity on top, or null when none is resumed. */
    public static Activity getTopActivity() {
        return topActivity;
    }

    public static boolean isAppInForeground() {
        // Each started activity adds one and each stopped one removes it, so a count above zero
        // means some activity is between onStart and onStop.
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The field is cleared only when the pausing activity is the recorded one, so a pause that
        // arrives after another activity has already resumed keeps the newer one.
        if (topActivity == activity) {
            topActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
