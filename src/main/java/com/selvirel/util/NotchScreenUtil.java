/*
 * Checks the top activity from ActivityTaskManager for a display cutout. It gives false while no
 * activity is resumed, below Android P, or before the decor view has insets.
 */
package com.selvirel.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

public class NotchScreenUtil {
    /** True when the top activity's window reports a display cutout. */
    public static boolean hasNotch() {
        Activity activity = ActivityTaskManager.getTopActivity();
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
