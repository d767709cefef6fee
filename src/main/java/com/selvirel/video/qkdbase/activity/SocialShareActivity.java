/*
 * Subscribes to the bus from onCreate until onDestroy and keeps the last ShareBusEvent. The
 * subscriber has no thread mode, so it runs on whichever thread posts the event.
 */
package com.selvirel.video.qkdbase.activity;

import android.app.Activity;
import android.os.Bundle;

import com.selvirel.share.otto.ShareBusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SocialShareActivity extends Activity {
    /** The last ShareBusEvent received. */
    ShareBusEvent shareBusEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onShareBusEvent(ShareBusEvent event) {
        shareBusEvent = event;
    }
}
