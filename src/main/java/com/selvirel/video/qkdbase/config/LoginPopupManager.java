/*
 * Keeps the last login-closed, login-or-logout and video events for the whole process: the single
 * instance registers in its constructor and never unregisters. VideoApplication touches
 * getInstance at start, so the instance hears events from then on. The two login events arrive on
 * the main thread, and VideoEvent on whichever thread posts it.
 */
package com.selvirel.video.qkdbase.config;

import com.selvirel.sdk.video.VideoEvent;
import com.selvirel.video.qkdbase.event.LoginClosedEvent;
import com.selvirel.video.qkdbase.event.LoginOrLogoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered once, when the single instance is created.
 */
public class LoginPopupManager {
    /** The last LoginClosedEvent received. */
    LoginClosedEvent loginClosedEvent;
    /** The last LoginOrLogoutEvent received. */
    LoginOrLogoutEvent loginOrLogoutEvent;
    /** The last VideoEvent received. */
    VideoEvent videoEvent;

    private static final LoginPopupManager INSTANCE = new LoginPopupManager();

    private LoginPopupManager() {
        EventBus.getDefault().register(this);
    }

    public static LoginPopupManager getInstance() {
        return INSTANCE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginClosedEvent(LoginClosedEvent event) {
        loginClosedEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOrLogoutEvent(LoginOrLogoutEvent event) {
        loginOrLogoutEvent = event;
    }

    @Subscribe
    public void onVideoEvent(VideoEvent event) {
        videoEvent = event;
    }
}
