/*
 * Keeps timedReportSeconds from the newest ConfigEvent, delivered on the main thread. It never
 * unregisters, so it follows configs for the whole process; before the first config the value is
 * 0.
 */
package com.selvirel.video.qkdbase.ad;

import com.selvirel.sdk.config.ConfigEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Ad settings from the app config. Registered once, when the single instance is created.
 */
public class AdManager2 {
    private static final AdManager2 INSTANCE = new AdManager2();

    private int timedReportSeconds;

    private AdManager2() {
        EventBus.getDefault().register(this);
    }

    public static AdManager2 getInstance() {
        return INSTANCE;
    }

    public int getTimedReportSeconds() {
        return timedReportSeconds;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigEvent(ConfigEvent event) {
        timedReportSeconds = event.timedReportSeconds;
    }
}
