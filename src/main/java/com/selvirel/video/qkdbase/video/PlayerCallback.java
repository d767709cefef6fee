/*
 * Implements every VideoPlayerCallback method with an empty body, so a subclass overrides only the
 * events it needs and every other call is ignored.
 */
package com.selvirel.video.qkdbase.video;

import android.view.View;

import com.selvirel.sdk.video.model.VideoItemModel;

/**
 * Base for callers that want a VideoPlayerCallback without implementing the whole interface.
 */
public class PlayerCallback implements VideoPlayerCallback {
    @Override
    public void onVideoBind(VideoItemModel videoInfo, VideoPlayerLayout playerLayout) {

    }

    @Override
    public void onCategoryChanged(int categoryType) {

    }

    @Override
    public void onAction(int actionType, View extraInfo) {

    }

    @Override
    public void onVisibleToUserChanged(boolean isViewVisibleToUser, VideoPlayerLayout currentView) {

    }

    @Override
    public void onControllerVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void onSlide(float originValue, float distance, boolean isLeft) {

    }

    @Override
    public void onPlayStateReport(boolean isFirstStart, boolean isFullscreen, boolean isCompleted, VideoPlayerLayout currentView, VideoReportInfo videoReportInfo) {

    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {

    }

    /**
     * PlayerFullscreenStatusManager.setFullscreen calls this after the player has moved and the
     * orientation is applied.
     */
    @Override
    public void onFullscreenChanged(boolean isFullscreen) {

    }

    @Override
    public void onReportEvent(String reportEventName) {

    }

    @Override
    public void onReportAction(String reportEventName) {

    }

    @Override
    public void onReady() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onRelease() {

    }

    /**
     * PlayerPercentManager calls this once per armed play, when position reaches 30% of duration
     * while not paused.
     */
    @Override
    public void onThirtyPercentPlayed(VideoPlayerInfo playerInfo) {

    }

    /**
     * PlayerPercentManager calls this once when two seconds or less remain.
     */
    @Override
    public void onNearCompletion(VideoPlayerInfo playerInfo) {

    }

    @Override
    public void onReportStart(VideoReportInfo reportInfo) {

    }

    @Override
    public void onReportPause(VideoReportInfo reportInfo) {

    }

    @Override
    public void onReportEnd(VideoReportInfo reportInfo) {

    }

    /**
     * Called either on crossing the start percent or, from reportPausedState, immediately with the
     * pause flag.
     */
    @Override
    public void onStartPercentReached(boolean isPause, VideoPlayerInfo playerInfo) {

    }

    @Override
    public void onMidPercentReached(boolean isPause, VideoPlayerInfo playerInfo) {

    }

    /**
     * Called once when position reaches the configured number of seconds.
     */
    @Override
    public void onPlayTimeReached(boolean isPause, VideoPlayerInfo playerInfo) {

    }

    @Override
    public void onEndPercentReached(boolean isPause, VideoPlayerInfo playerInfo) {

    }
}
