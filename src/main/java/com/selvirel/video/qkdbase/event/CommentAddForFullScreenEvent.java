/*
 * Immutable event carrying a comment count fixed at construction.
 */
package com.selvirel.video.qkdbase.event;

public class CommentAddForFullScreenEvent {
    public final int commentNum;

    public CommentAddForFullScreenEvent(int commentNum) {
        this.commentNum = commentNum;
    }
}
