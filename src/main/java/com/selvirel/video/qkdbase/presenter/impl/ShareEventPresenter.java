/*
 * Keeps the last ShareBusEvent and the last SharePageEvent, both delivered on whichever thread
 * posts them. SocialShareActivity also receives ShareBusEvent. The bus holds the presenter until
 * release(), which its owner must call.
 */
package com.selvirel.video.qkdbase.presenter.impl;

import com.selvirel.share.otto.ShareBusEvent;
import com.selvirel.share.otto.SharePageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives its events from creation until release().
 */
public class ShareEventPresenter {
    /** The last ShareBusEvent received. */
    ShareBusEvent shareBusEvent;
    /** The last SharePageEvent received. */
    SharePageEvent sharePageEvent;

    public ShareEventPresenter() {
        EventBus.getDefault().register(this);
    }

    public void release() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onShareBusEvent(ShareBusEvent event) {
        shareBusEvent = event;
    }

    @Subscribe
    public void onSharePageEvent(SharePageEvent event) {
        sharePageEvent = event;
    }
}
