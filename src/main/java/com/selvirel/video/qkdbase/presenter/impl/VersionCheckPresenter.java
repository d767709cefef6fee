/*
 * Tracks whether the config offers a newer version than the installed app: the constructor
 * subscribes to the default EventBus, each ConfigEvent recomputes the flag on the main thread, and
 * release() ends the subscription.
 */
package com.selvirel.video.qkdbase.presenter.impl;

import com.selvirel.sdk.config.ConfigEvent;
import com.selvirel.util.AppUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Compares the version that the config offers with the installed one, from creation until
 * release().
 */
public class VersionCheckPresenter {
    private boolean hasNewVersion;

    public VersionCheckPresenter() {
        EventBus.getDefault().register(this);
    }

    public void release() {
        EventBus.getDefault().unregister(this);
    }

    public boolean hasNewVersion() {
        return hasNewVersion;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersionEvent(ConfigEvent event) {
        // Strictly greater, so an equal code clears the flag: offered 120 against installed 120
        // gives false.
        hasNewVersion = event.versionCode > AppUtil.getVersionCode();
    }
}
