/*
 * Stores the latest SystemVolumeEvent, delivered on the main thread. The constructor subscribes it
 * to the default EventBus; the owner must call release() once, or the bus keeps holding it and
 * delivering to it.
 */
package com.selvirel.video.qkdbase.video;

import com.selvirel.video.qkdbase.event.SystemVolumeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives its events from creation until release().
 */
public class PlayerTouchListener {
    /** The last SystemVolumeEvent received. */
    SystemVolumeEvent systemVolumeEvent;

    public PlayerTouchListener() {
        EventBus.getDefault().register(this);
    }

    public void release() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemVolumeEvent(SystemVolumeEvent event) {
        systemVolumeEvent = event;
    }
}
