/*
 * Lists every notification the player layout sends to its screen: binding of a video, play state
 * changes, fullscreen and controller visibility, slides, report hooks carrying VideoReportInfo,
 * and progress milestones carrying the shared VideoPlayerInfo. Within this code, VideoPlayerLayout
 * calls onVideoBind after starting a video and onComplete when VideoView finishes, and the same
 * callback is handed to PlayerPercentManager; implementers must define every method, since none
 * has a default.
 */
package com.selvirel.video.qkdbase.video;

import android.view.View;

import com.selvirel.sdk.video.model.VideoItemModel;

/**
 * What the player tells its screen.
 */
public interface VideoPlayerCallback {
    void onVideoBind(VideoItemModel videoInfo, VideoPlayerLayout playerLayout);

    void onCategoryChanged(int categoryType);

    void onAction(int actionType, View extraInfo);

    void onVisibleToUserChanged(boolean isViewVisibleToUser, VideoPlayerLayout currentView);

    void onControllerVisibilityChanged(boolean isVisible);

    void onSlide(float originValue, float distance, boolean isLeft);

    void onPlayStateReport(boolean isFirstStart, boolean isFullscreen, boolean isCompleted, VideoPlayerLayout currentView, VideoReportInfo videoReportInfo);

    void onPlayStateChanged(boolean isPlaying);

    void onFullscreenChanged(boolean isFullscreen);

    void onReportEvent(String reportEventName);

    void onReportAction(String reportEventName);

    void onReady();

    void onStart();

    void onPause();

    void onResume();

    void onComplete();

    void onRelease();

    void onThirtyPercentPlayed(VideoPlayerInfo playerInfo);

    void onNearCompletion(VideoPlayerInfo playerInfo);

    void onReportStart(VideoReportInfo reportInfo);

    void onReportPause(VideoReportInfo reportInfo);

    void onReportEnd(VideoReportInfo reportInfo);

    void onStartPercentReached(boolean isPause, VideoPlayerInfo playerInfo);

    void onMidPercentReached(boolean isPause, VideoPlayerInfo playerInfo);

    void onPlayTimeReached(boolean isPause, VideoPlayerInfo playerInfo);

    void onEndPercentReached(boolean isPause, VideoPlayerInfo playerInfo);
}
