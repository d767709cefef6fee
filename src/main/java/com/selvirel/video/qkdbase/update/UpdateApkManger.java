/*
 * Keeps the app-wide record of whether a newer version is offered and of the latest network
 * change. The single instance is built when the class is initialized, which subscribes it to the
 * default EventBus for the life of the process; events posted before then are never seen, and both
 * fields are written on the main thread.
 */
package com.selvirel.video.qkdbase.update;

import com.selvirel.sdk.config.ConfigEvent;
import com.selvirel.util.AppUtil;
import com.selvirel.video.qkdbase.event.NetWorkChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Notes whether a newer version is offered. Registered once, when the single instance is created.
 */
public class UpdateApkManger {
    private static final UpdateApkManger INSTANCE = new UpdateApkManger();

    private boolean hasNewVersion;
    /** The last NetWorkChangeEvent received. */
    NetWorkChangeEvent netWorkChangeEvent;

    private UpdateApkManger() {
        EventBus.getDefault().register(this);
    }

    public static UpdateApkManger getInstance() {
        return INSTANCE;
    }

    public boolean hasNewVersion() {
        return hasNewVersion;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersionEvent(ConfigEvent event) {
        // Recomputed on every ConfigEvent, so a later config offering an equal or lower code sets
        // it back to false.
        hasNewVersion = event.versionCode > AppUtil.getVersionCode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkChangeEvent(NetWorkChangeEvent event) {
        netWorkChangeEvent = event;
    }
}
