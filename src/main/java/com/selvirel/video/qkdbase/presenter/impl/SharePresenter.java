/*
 * Keeps the last ShareEvent, delivered on the posting thread. Until release() runs, the bus keeps
 * a reference to the presenter, so its owner must call release() when done.
 */
package com.selvirel.video.qkdbase.presenter.impl;

import com.selvirel.sdk.share.ShareEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives its events from creation until release().
 */
public class SharePresenter {
    /** The last ShareEvent received. */
    ShareEvent shareEvent;

    public SharePresenter() {
        EventBus.getDefault().register(this);
    }

    public void release() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onShareEvent(ShareEvent event) {
        shareEvent = event;
    }
}
