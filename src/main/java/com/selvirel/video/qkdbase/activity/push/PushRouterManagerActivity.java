/*
 * Subscribes to the bus from onCreate to onDestroy and keeps the last LiveEvent, delivered on the
 * main thread whatever thread posts it.
 */
package com.selvirel.video.qkdbase.activity.push;

import android.app.Activity;
import android.os.Bundle;

import com.selvirel.video.qkdbase.event.LiveEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushRouterManagerActivity extends Activity {
    /** The last LiveEvent received. */
    LiveEvent liveEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps the finished activity off the bus.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveEvent event) {
        liveEvent = event;
    }
}
