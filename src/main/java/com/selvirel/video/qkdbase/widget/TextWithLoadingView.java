/*
 * Stores the latest FollowAuthorEvent while the view is attached, subscribing to the default
 * EventBus on attach and unsubscribing on detach. The subscription names no thread mode, so
 * EventBus uses its default and calls the handler on whatever thread posts the event, which may be
 * off the main thread.
 */
package com.selvirel.video.qkdbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selvirel.video.qkdbase.event.FollowAuthorEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives its events while attached to a window.
 */
public class TextWithLoadingView extends TextView {
    /** The last FollowAuthorEvent received. */
    FollowAuthorEvent followAuthorEvent;

    public TextWithLoadingView(Context context, AttributeSet attrs) {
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

    @Subscribe
    public void onCheckAttentionStatus(FollowAuthorEvent event) {
        followAuthorEvent = event;
    }
}
