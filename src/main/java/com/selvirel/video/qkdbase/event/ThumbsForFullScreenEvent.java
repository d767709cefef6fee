/*
 * Immutable event pairing a like state with a like count, both fixed at construction.
 */
package com.selvirel.video.qkdbase.event;

public class ThumbsForFullScreenEvent {
    public final boolean isLike;
    public final int likeNum;

    public ThumbsForFullScreenEvent(boolean isLike, int likeNum) {
        this.isLike = isLike;
        this.likeNum = likeNum;
    }
}
