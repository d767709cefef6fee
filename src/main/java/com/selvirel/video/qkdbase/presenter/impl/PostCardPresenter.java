/*
 * Keeps the last ConfigEvent, delivered on the main thread. AdManager2 and ConfigPresenter receive
 * the same events on their own, and the bus keeps this presenter until release().
 */
package com.selvirel.video.qkdbase.presenter.impl;

import com.selvirel.sdk.config.ConfigEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives its events from creation until release().
 */
public class PostCardPresenter {
    /** The last ConfigEvent received. */
    ConfigEvent configEvent;

    public PostCardPresenter() {
        EventBus.getDefault().register(this);
    }

    public void release() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigEvent(ConfigEvent event) {
        configEvent = event;
    }
}
