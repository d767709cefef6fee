/*
 * Keeps one process-wide record of playback milestones for the current video. init reads the
 * start, mid and end percents and their switches from AbTestManager, and the timed-report seconds
 * from AdManager2. resetPending arms every milestone. Each reportProgress call then fires a
 * milestone's callback at most once, when position crosses its threshold. reportPausedState fires
 * every enabled, still-armed percent report at once. clear drops the callback and the video info.
 */
package com.selvirel.video.qkdbase.video;

import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.video.qkdbase.ad.AdManager2;

class PlayerPercentManager {
    private int startReportPercent = -1;
    private int midReportPercent = -1;
    private int endReportPercent = -1;
    private int timedReportSeconds = -1;
    private boolean timedReportEnabled;
    private VideoPlayerCallback callback;
    private VideoPlayerInfo playerInfo;
    private boolean enableStartReport;
    private boolean enableMidReport;
    private boolean enableEndReport;
    private boolean pendingPlayStart;
    private boolean pendingStartReport;
    private boolean pendingMidReport;
    private boolean pendingTimedReport;
    private boolean pendingEndReport;
    private boolean pendingCompletion;

    /**
     * Holder-class idiom: the instance is built on first use of getInstance.
     */
    private static class Holder {
        static PlayerPercentManager instance = new PlayerPercentManager();
    }

    static PlayerPercentManager getInstance() {
        return PlayerPercentManager.Holder.instance;
    }

    /**
     * The pending flags are left as they are, so resetPending is needed before a new video
     * reports.
     */
    void init(VideoPlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
        this.enableStartReport = AbTestManager.getInstance().isStartReportEnabled();
        this.startReportPercent = AbTestManager.getInstance().getStartReportPercent();
        this.enableMidReport = AbTestManager.getInstance().isMidReportEnabled();
        this.midReportPercent = AbTestManager.getInstance().getMidReportPercent();
        this.enableEndReport = AbTestManager.getInstance().isEndReportEnabled();
        this.endReportPercent = AbTestManager.getInstance().getEndReportPercent();
        this.timedReportSeconds = AdManager2.getInstance().getTimedReportSeconds();
        // Zero or negative seconds become one second.
        if (this.timedReportSeconds <= 0) {
            this.timedReportSeconds = 1;
        }
        // A play resumed past a threshold skips that report. For example, percent 40 with a start
        // percent of 10 disables the start report. The mid report has no such check.
        if (playerInfo.percent > 0 && playerInfo.percent > startReportPercent) {
            this.enableStartReport = false;
        }
        if (playerInfo.percent > 0 && playerInfo.percent > endReportPercent) {
            this.enableEndReport = false;
        }
    }

    void setTimedReportEnabled(boolean timedReportEnabled) {
        this.timedReportEnabled = timedReportEnabled;
    }

    void setCallback(VideoPlayerCallback callback) {
        this.callback = callback;
    }

    /**
     * All flags start false, so nothing fires until this is called.
     */
    void resetPending() {
        pendingPlayStart = true;
        pendingStartReport = true;
        pendingMidReport = true;
        pendingEndReport = true;
        pendingTimedReport = true;
        pendingCompletion = true;
    }

    /**
     * Ignores position, and skips the timed, 30% and completion milestones.
     */
    void reportPausedState(boolean isPaused) {
        if (enableStartReport && pendingStartReport) {
            pendingStartReport = false;
            if (callback != null) {
                callback.onStartPercentReached(isPaused, playerInfo);
            }
        }
        if (enableMidReport && pendingMidReport) {
            pendingMidReport = false;
            if (callback != null) {
                callback.onMidPercentReached(isPaused, playerInfo);
            }
        }
        if (enableEndReport && pendingEndReport) {
            pendingEndReport = false;
            if (callback != null) {
                callback.onEndPercentReached(isPaused, playerInfo);
            }
        }
    }

    void reportProgress(int currentPosition, int duration, boolean isPause) {
        // With a duration of 60000, this fires at 18000. When paused, the flag is still cleared
        // but the callback is skipped, so that play never reports 30%.
        if (pendingPlayStart && currentPosition >= (0.3 * duration)) {
            pendingPlayStart = false;
            if (callback != null && !isPause) {
                callback.onThirtyPercentPlayed(playerInfo);
            }
        }
        if (enableStartReport && startReportPercent >= 0
                && pendingStartReport && currentPosition >= 0.01f * startReportPercent * duration) {
            pendingStartReport = false;
            if (callback != null) {
                callback.onStartPercentReached(isPause, playerInfo);
            }
        }
        if (enableMidReport && midReportPercent >= 0 && pendingMidReport
                && currentPosition >= 0.01f * midReportPercent * duration) {
            pendingMidReport = false;
            if (callback != null) {
                callback.onMidPercentReached(isPause, playerInfo);
            }
        }
        if (enableEndReport && endReportPercent >= 0 && pendingEndReport
                && currentPosition >= 0.01f * endReportPercent * duration) {
            pendingEndReport = false;
            if (callback != null) {
                callback.onEndPercentReached(isPause, playerInfo);
            }
        }
        if (timedReportEnabled && timedReportSeconds >= 0 && pendingTimedReport
                && currentPosition >= timedReportSeconds * 1000) {
            pendingTimedReport = false;
            if (callback != null) {
                callback.onPlayTimeReached(isPause, playerInfo);
            }
        }
        // Integer division truncates. With a duration of 60000, position 57500 gives 2 and fires,
        // while 57000 gives 3 and does not. A duration of 0 fires at once.
        if (pendingCompletion && (duration - currentPosition) / 1000 <= 2) {
            pendingCompletion = false;
            if (callback != null) {
                callback.onNearCompletion(playerInfo);
            }
        }
    }

    /**
     * Thresholds and pending flags survive, so init and resetPending are still needed before
     * reuse.
     */
    void clear() {
        callback = null;
        playerInfo = null;
    }
}
