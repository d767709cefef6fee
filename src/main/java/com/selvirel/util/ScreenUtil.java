/*
 * Reads the system Resources, so no context is needed.
 */
package com.selvirel.util;

import android.content.res.Resources;

/**
 * Screen size and dp conversion from the display metrics.
 */
public class ScreenUtil {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, which gives 5 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Gives the same result as dp2px, for callers that hold an int.
     */
    public static int dpToPx(int dp) {
        return dp2px(dp);
    }
}
