/*
 * Hands each ConfigEvent to AbTestManager.saveConfig on the posting thread. MainActivity creates
 * one in onCreate and releases it in onDestroy, so configs posted outside that span are not stored
 * by it.
 */
package com.selvirel.video.qkdbase.presenter.impl;

import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.sdk.config.ConfigEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Stores each config that arrives, for AbTestManager. Receives it from creation until release().
 */
public class ConfigPresenter {
    public ConfigPresenter() {
        EventBus.getDefault().register(this);
    }

    public void release() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onConfigEvent(ConfigEvent event) {
        AbTestManager.getInstance().saveConfig(event);
    }
}
