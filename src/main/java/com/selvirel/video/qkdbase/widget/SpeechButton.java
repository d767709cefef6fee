/*
 * Keeps the latest SocialEvent, delivered on the main thread, only while the button is attached.
 * Attach subscribes it to the default EventBus and detach unsubscribes it before the super call,
 * so a detached button neither receives events nor stays referenced by the bus.
 */
package com.selvirel.video.qkdbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selvirel.sdk.social.SocialEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives its events while attached to a window.
 */
public class SpeechButton extends TextView {
    /** The last SocialEvent received. */
    SocialEvent socialEvent;

    public SpeechButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocialEvent(SocialEvent event) {
        socialEvent = event;
    }
}
