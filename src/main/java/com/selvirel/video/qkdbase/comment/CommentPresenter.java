/*
 * Keeps the last SocialEvent and the last CommentEvent it receives. SocialEvent arrives on
 * whichever thread posts it, CommentEvent on the main thread. The bus holds the presenter until
 * release(), which its owner must call when done.
 */
package com.selvirel.video.qkdbase.comment;

import com.selvirel.sdk.social.SocialEvent;
import com.selvirel.video.qkdbase.event.CommentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives its events from creation until release().
 */
public class CommentPresenter {
    /** The last SocialEvent received. */
    SocialEvent socialEvent;
    /** The last CommentEvent received. */
    CommentEvent commentEvent;

    public CommentPresenter() {
        EventBus.getDefault().register(this);
    }

    public void release() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSocialEvent(SocialEvent event) {
        socialEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(CommentEvent event) {
        commentEvent = event;
    }
}
