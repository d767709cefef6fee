/*
 * A mutable record of the current video's state, passed by reference to PlayerViewManager,
 * VideoPlayerLayout and the fullscreen and percent managers, so a write by one is seen by all.
 */
package com.selvirel.video.qkdbase.video;

/**
 * What the player knows of the video it plays.
 */
public class VideoPlayerInfo {
    /** Where playback resumes, in percent of the duration; 0 for a fresh start. */
    public int percent;
    public boolean isLike;
    public int likeNum;
    public int commentNum;
    public boolean isOfflineCache;
    public boolean isDetailFeedTop;
    public boolean subChannel;
    public boolean videoAlbum;

    public boolean isSubChannel() {
        return subChannel;
    }

    public boolean isVideoAlbum() {
        return videoAlbum;
    }
}
