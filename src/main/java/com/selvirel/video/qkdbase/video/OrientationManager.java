/*
 * Maps raw sensor degrees to one of four screen orientations and calls the listener only when the
 * mapped value differs from the last one reported. Readings arrive only while the inherited
 * OrientationEventListener is enabled.
 */
package com.selvirel.video.qkdbase.video;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

/**
 * Turns the sensor's angle into ActivityInfo.SCREEN_ORIENTATION_* values, reported when they
 * change.
 */
public class OrientationManager extends OrientationEventListener {
    public interface OnOrientationChangeListener {
        void onOrientationChanged(int orientation);
    }

    private OnOrientationChangeListener listener;
    /**
     * -1 matches none of the four values, so the first known reading reaches a set listener.
     */
    private int lastOrientation = -1;

    public OrientationManager(Context context) {
        super(context);
    }

    public void setOrientationListener(OnOrientationChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        int orientation;
        // Each range spans 90 degrees around a right angle; e.g. 300 falls to the else branch,
        // landscape, and 100 to reverse landscape.
        if (degrees >= 315 || degrees < 45) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (degrees < 135) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (degrees < 225) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        // With no listener, lastOrientation is left unchanged, so the next reading after one is
        // set gets reported.
        if (orientation != lastOrientation && listener != null) {
            lastOrientation = orientation;
            listener.onOrientationChanged(orientation);
        }
    }
}
