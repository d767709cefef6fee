/*
 * Keeps the latest NetWorkChangeEvent, written on the main thread. The single instance is created
 * on the first getInstance() call, and its constructor subscribes it to the default EventBus with
 * no unregister, so earlier events are missed.
 */
package com.selvirel.video.qkdbase.video;

import com.selvirel.video.qkdbase.event.NetWorkChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered once, when the single instance is created.
 */
public class PhoneSignalManager {
    /** The last NetWorkChangeEvent received. */
    NetWorkChangeEvent netWorkChangeEvent;

    private static final PhoneSignalManager INSTANCE = new PhoneSignalManager();

    private PhoneSignalManager() {
        EventBus.getDefault().register(this);
    }

    public static PhoneSignalManager getInstance() {
        return INSTANCE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkChangeEvent(NetWorkChangeEvent event) {
        netWorkChangeEvent = event;
    }
}
