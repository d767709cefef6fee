/*
 * A plain view whose enabled state follows the player's fullscreen state, so
 * setFullScreenStatus(false) disables it.
 */
package com.selvirel.video.qkdbase.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The player's gesture area; it takes gestures only while the player is in fullscreen.
 */
public class PlayerGestureView extends View {
    public PlayerGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFullScreenStatus(boolean fullScreen) {
        setEnabled(fullScreen);
    }
}
