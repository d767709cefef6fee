package com.selvirel.video.qkdbase.video;

/**
 * The play report that the player hands to its callback.
 */
public class VideoReportInfo {
}
