/*
 * Inflates the player layout and wires its controls, then plays videos through VideoView. setUp()
 * must come first: it stores the page type, info and callback and gives the callback to
 * PlayerPercentManager. Attaching to a window then passes them to PlayerFullscreenStatusManager
 * along with this view, the screen size and, when not fullscreen, the parent as container, and
 * starts orientation listening. play() stops any current video, starts the new one and posts a
 * task that reports position every 500 ms until stop(); the package-private setters drive the
 * visible controls.
 */
package com.selvirel.video.qkdbase.video;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.selvirel.sdk.video.model.VideoItemModel;
import com.selvirel.sdk.video.model.VideoModel;
import com.selvirel.util.NetworkUtil;
import com.selvirel.util.ScreenUtil;
import com.selvirel.video.qkdbase.R;

/**
 * The shared player view. It plays one video at a time with Android's VideoView, switches between
 * its inline container and fullscreen through PlayerFullscreenStatusManager, and hands the
 * playback position to PlayerPercentManager.
 */
public class VideoPlayerLayout extends FrameLayout {
    /**
     * Period of progressTask; a 10 second video gets about 20 progress reports.
     */
    private static final int PROGRESS_INTERVAL_MS = 500;

    TextView mTvLike;
    TextView mTvComment;
    PlayerGestureView mGestureView;
    private final VideoView videoView;
    private final TextView tvTitle;
    private final View statusView;
    private final View topView;
    private final View fullscreenBar;
    private final View adTag;
    private final ImageView ivFullscreen;
    private final ImageView ivLastPlay;
    private final ImageView ivNextPlay;

    /**
     * One per layout, re-initialized with the current fields on every attach.
     */
    private final PlayerFullscreenStatusManager statusManager = new PlayerFullscreenStatusManager();
    private int pageType;
    private VideoPlayerInfo playerInfo;
    private VideoPlayerCallback callback;
    /**
     * Set only through switchFullscreen; the fullscreen button requests the opposite of it.
     */
    private boolean fullscreen;
    /**
     * Remembers whether a previous video exists, so the last button can come back together with
     * the next button.
     */
    private boolean lastPlayBtnShouldShow;
    /**
     * Set by the completion listener and cleared by play(), so stop() does not report a finished
     * video as paused.
     */
    private boolean completed;
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Any moment the view is not playing is reported as paused.
            PlayerPercentManager.getInstance().reportProgress(videoView.getCurrentPosition(),
                    videoView.getDuration(), !videoView.isPlaying());
            // Reposts itself, so the loop runs until stop() removes it; play() posts it once per
            // video.
            postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public VideoPlayerLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_video_player, this, true);
        videoView = findViewById(R.id.video_view);
        tvTitle = findViewById(R.id.tv_player_title);
        statusView = findViewById(R.id.status_view);
        topView = findViewById(R.id.top_view);
        fullscreenBar = findViewById(R.id.fullscreen_bar);
        adTag = findViewById(R.id.tv_ad_tag);
        ivFullscreen = findViewById(R.id.iv_fullscreen);
        ivLastPlay = findViewById(R.id.iv_last_play);
        ivNextPlay = findViewById(R.id.iv_next_play);
        mTvLike = findViewById(R.id.tv_like);
        mTvComment = findViewById(R.id.tv_comment);
        mGestureView = findViewById(R.id.gesture_view);
        ivFullscreen.setOnClickListener(v -> statusManager.setFullscreen(!fullscreen));
        videoView.setOnCompletionListener(mp -> {
            // Marked before the callback, so a stop() that the callback triggers skips the paused
            // report.
            completed = true;
            if (callback != null) {
                callback.onComplete();
            }
        });
    }

    /**
     * Must be called before the player is attached; context must be an Activity.
     */
    public void setUp(int pageType, VideoPlayerInfo playerInfo, VideoPlayerCallback callback) {
        this.pageType = pageType;
        this.playerInfo = playerInfo;
        this.callback = callback;
        // Done here rather than in play(), so the callback is in place before the first video
        // starts.
        PlayerPercentManager.getInstance().setCallback(callback);
    }

    /**
     * Plays the item's video, at the resolution that the network allows; an item with no valid
     * video only stops the one playing.
     */
    public void play(VideoItemModel item) {
        // Stopping first ends the progress loop and reports the old video's pending state before
        // anything of the new one is set.
        stop();
        tvTitle.setText(item.getTitle());
        // An invalid item still leaves its title showing, but gets no playback and no onVideoBind.
        if (!item.isValidVideoModel()) {
            return;
        }
        // The resolution is chosen once, from whether Wi-Fi is connected at this moment; a later
        // switch does not change it.
        VideoModel.VideoRes res = item.getVideoInfo()
                .getUsableVideoResDependOnNewWork(NetworkUtil.isWifiConnected(getContext()));
        PlayerPercentManager.getInstance().init(playerInfo);
        PlayerPercentManager.getInstance().resetPending();
        completed = false;
        videoView.setVideoURI(Uri.parse(res.url));
        videoView.start();
        post(progressTask);
        if (callback != null) {
            callback.onVideoBind(item, this);
        }
    }

    /** Leaving a video before its end reports its pending milestones as paused. */
    public void stop() {
        removeCallbacks(progressTask);
        // A video that finished or was never started reports nothing here.
        if (videoView.isPlaying() && !completed) {
            PlayerPercentManager.getInstance().reportPausedState(true);
        }
        videoView.stopPlayback();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Repeated on every attach, so moving the view to a new parent updates the status manager.
        statusManager.init(getContext(), pageType, playerInfo, callback);
        statusManager.setPlayerLayout(this);
        statusManager.setScreenSize(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight());
        // When attached while fullscreen, setContainer is skipped, so the parent at that moment is
        // not recorded as the container.
        if (!fullscreen) {
            statusManager.setContainer((ViewGroup) getParent());
        }
        statusManager.startOrientationListening();
        statusManager.updateRotationLock();
    }

    @Override
    protected void onDetachedFromWindow() {
        statusManager.stopOrientationListening();
        super.onDetachedFromWindow();
    }

    void setLastPlayBtnShouldShow(boolean shouldShow) {
        lastPlayBtnShouldShow = shouldShow;
        // The last button shows only when wanted and the next button is already visible; e.g. true
        // while next is GONE keeps last hidden until setFullScreenNextLastVisibility(true).
        setLastPlayVisibility(shouldShow && ivNextPlay.getVisibility() == VISIBLE);
    }

    /** Inside a container the video shows; outside one it is hidden. */
    void setContainerState(boolean inContainer) {
        // INVISIBLE keeps the video's space in the layout, unlike GONE.
        videoView.setVisibility(inContainer ? VISIBLE : INVISIBLE);
    }

    void switchFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        fullscreenBar.setVisibility(fullscreen ? VISIBLE : GONE);
    }

    void setTitleMargins(int left, int top, int right, int bottom) {
        MarginLayoutParams params = (MarginLayoutParams) tvTitle.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        tvTitle.setLayoutParams(params);
    }

    void setTitleVisibility(int visibility) {
        tvTitle.setVisibility(visibility);
    }

    void setStatusVisibility(boolean visible) {
        statusView.setVisibility(visible ? VISIBLE : GONE);
    }

    void setPalyerBtnDrawable(boolean fullscreen) {
        ivFullscreen.setImageResource(fullscreen ? R.drawable.ic_fullscreen_exit : R.drawable.ic_fullscreen);
    }

    void setLastPlayVisibility(boolean visible) {
        ivLastPlay.setVisibility(visible ? VISIBLE : GONE);
    }

    void setNextPlayVisibility(boolean visible) {
        ivNextPlay.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The top shade shows over portrait content only. */
    void setTopVBStatus(boolean portrait) {
        topView.setVisibility(portrait ? VISIBLE : GONE);
    }

    void setAdStyle(boolean isAd, boolean adStyleEnabled) {
        adTag.setVisibility(isAd ? VISIBLE : GONE);
        // The tag's selected state carries adStyleEnabled even while the tag is hidden.
        adTag.setSelected(adStyleEnabled);
    }

    /** Next always follows the given state; last shows only where there is a video before. */
    void setFullScreenNextLastVisibility(boolean visible) {
        setNextPlayVisibility(visible);
        setLastPlayVisibility(visible && lastPlayBtnShouldShow);
    }
}
