/*
 * Holds page type codes and a test for pages whose window flags stay fixed; only
 * SMALL_VIDEO_DETAIL passes it.
 */
package com.selvirel.video.qkdbase.video;

public class VideoPlayerType {
    /** The small video detail pager, always full screen. */
    public static final int SMALL_VIDEO_DETAIL = 1005;

    /** Pages that are full screen anyway keep their window flags when the player switches. */
    public static boolean isWindowFlagsFixed(int pageType) {
        return pageType == SMALL_VIDEO_DETAIL;
    }
}
