/*
 * Keeps the last PushRequestEvent, delivered on the posting thread. The handler's name differs
 * from the event type, but the bus matches on the parameter type.
 */
package com.selvirel.video.qkdbase.presenter.impl;

import com.selvirel.sdk.push.model.PushRequestEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives its events from creation until release().
 */
public class PushRequestPresenter {
    /** The last PushRequestEvent received. */
    PushRequestEvent pushRequestEvent;

    public PushRequestPresenter() {
        EventBus.getDefault().register(this);
    }

    public void release() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPushRedPacketEvent(PushRequestEvent event) {
        pushRequestEvent = event;
    }
}
