/*
 * Keeps app-wide state about the player's screen mode and the volume: fullscreen events update
 * isFullScreen, while tab, system-volume and too-small-volume events are only stored as the latest
 * of each kind. The single instance is created on the first getInstance() call, and its
 * constructor subscribes it to the default EventBus with no matching unregister, so it receives
 * events for the rest of the process. All four handlers run on the main thread, so readers there
 * see each update in order.
 */
package com.selvirel.video.qkdbase.util;

import com.selvirel.video.qkdbase.event.CheckTabEvent;
import com.selvirel.video.qkdbase.event.CheckVolumeTooSmallEvent;
import com.selvirel.video.qkdbase.event.FullScreenEvent;
import com.selvirel.video.qkdbase.event.SystemVolumeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Follows the player's fullscreen state and the volume events. Registered once, when the single
 * instance is created.
 */
public class VolumeManager {
    private static final VolumeManager INSTANCE = new VolumeManager();

    private boolean isFullScreen;
    /** The last CheckTabEvent received. */
    CheckTabEvent checkTabEvent;
    /** The last SystemVolumeEvent received. */
    SystemVolumeEvent systemVolumeEvent;
    /** The last CheckVolumeTooSmallEvent received. */
    CheckVolumeTooSmallEvent checkVolumeTooSmallEvent;

    private VolumeManager() {
        EventBus.getDefault().register(this);
    }

    public static VolumeManager getInstance() {
        return INSTANCE;
    }

    /**
     * False until the first FullScreenEvent arrives after the instance exists.
     */
    public boolean isFullScreen() {
        return isFullScreen;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckTabEvent(CheckTabEvent event) {
        checkTabEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFullScreenEvent(FullScreenEvent event) {
        isFullScreen = event.isFullScreen;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemVolumeEvent(SystemVolumeEvent event) {
        systemVolumeEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckVolumeTooSmallEvent(CheckVolumeTooSmallEvent event) {
        checkVolumeTooSmallEvent = event;
    }
}
