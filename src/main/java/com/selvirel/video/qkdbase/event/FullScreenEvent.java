/*
 * Immutable event carrying one full-screen flag set at construction.
 */
package com.selvirel.video.qkdbase.event;

public class FullScreenEvent {
    public final boolean isFullScreen;

    public FullScreenEvent(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }
}
