/*
 * Builds one VideoPlayerLayout sized to fill its parent, binds it to a shared VideoPlayerInfo and
 * the screen's callback, and then subscribes to the default EventBus. Like and comment events
 * update both that info object and the layout's like and comment text views, so the model the
 * player reads and the visible counts stay in step; other events are only stored. release()
 * unsubscribes first, then stops playback and clears PlayerPercentManager, and must be called when
 * the owning screen ends.
 */
package com.selvirel.video.qkdbase.video;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selvirel.sdk.config.ColdStartEvent;
import com.selvirel.util.TextUtil;
import com.selvirel.video.qkdbase.event.CommentAddForFullScreenEvent;
import com.selvirel.video.qkdbase.event.NetWorkChangeEvent;
import com.selvirel.video.qkdbase.event.RelationVideoSelectedEvent;
import com.selvirel.video.qkdbase.event.ThumbsForFullScreenEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Owns a screen's shared player and keeps its like and comment counts current. Receives its
 * events from creation until release().
 */
public class PlayerViewManager {
    private final VideoPlayerLayout playerLayout;
    /**
     * The same object is handed to the layout in setUp, so writes here are what the layout sees.
     */
    final VideoPlayerInfo playerInfo = new VideoPlayerInfo();
    /** The last events of these kinds received. */
    ColdStartEvent coldStartEvent;
    NetWorkChangeEvent netWorkChangeEvent;
    RelationVideoSelectedEvent relationVideoSelectedEvent;

    public PlayerViewManager(Context context, int pageType, VideoPlayerCallback callback) {
        playerLayout = new VideoPlayerLayout(context);
        playerLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        playerLayout.setUp(pageType, playerInfo, callback);
        // Registering last means no handler runs before the layout is set up.
        EventBus.getDefault().register(this);
    }

    public VideoPlayerLayout getPlayerLayout() {
        return playerLayout;
    }

    public void release() {
        // Unregistered before stopping, so no count event reaches the layout after this point.
        EventBus.getDefault().unregister(this);
        playerLayout.stop();
        PlayerPercentManager.getInstance().clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onColdStartEvent(ColdStartEvent event) {
        coldStartEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThumbsEvent(ThumbsForFullScreenEvent event) {
        playerInfo.isLike = event.isLike;
        playerInfo.likeNum = event.likeNum;
        playerLayout.mTvLike.setSelected(event.isLike);
        // The count text is whatever TextUtil.formatCount gives, while likeNum keeps the raw
        // number.
        playerLayout.mTvLike.setText(TextUtil.formatCount(event.likeNum));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(CommentAddForFullScreenEvent event) {
        playerInfo.commentNum = event.commentNum;
        playerLayout.mTvComment.setText(TextUtil.formatCount(event.commentNum));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkChangeEvent(NetWorkChangeEvent event) {
        netWorkChangeEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationVideoSelectedEvent(RelationVideoSelectedEvent event) {
        relationVideoSelectedEvent = event;
    }
}
