/*
 * Keeps the last SocialEvent, delivered on the posting thread. The bus holds a reference to the
 * presenter until release(), so an owner must call it when done.
 */
package com.selvirel.video.qkdbase.comment;

import com.selvirel.sdk.social.SocialEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives its events from creation until release().
 */
public class CommentDetailPresenter {
    /** The last SocialEvent received. */
    SocialEvent socialEvent;

    public CommentDetailPresenter() {
        EventBus.getDefault().register(this);
    }

    public void release() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSocialEvent(SocialEvent event) {
        socialEvent = event;
    }
}
