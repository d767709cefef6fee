/*
 * Keeps the latest NetWorkChangeEvent for the process. The single instance is created on the first
 * getInstance() call, and its constructor subscribes it to the default EventBus with no
 * unregister, so events posted before then are missed.
 */
package com.selvirel.video.qkdbase.util;

import com.selvirel.video.qkdbase.event.NetWorkChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered once, when the single instance is created.
 */
public class PushHelper {
    /** The last NetWorkChangeEvent received. */
    NetWorkChangeEvent netWorkChangeEvent;

    private static final PushHelper INSTANCE = new PushHelper();

    private PushHelper() {
        EventBus.getDefault().register(this);
    }

    public static PushHelper getInstance() {
        return INSTANCE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkChangeEvent(NetWorkChangeEvent event) {
        netWorkChangeEvent = event;
    }
}
