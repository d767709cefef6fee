/*
 * Keeps, in one static field shared by the whole process, the index of the playing video within
 * the cached list.
 */
package com.selvirel.video.qkdbase.util;

/**
 * Where the video playing now stands in the cached play list.
 */
public class CacheVideoListUtil {
    private static int currentIndex;

    public static void setCurrentIndex(int index) {
        currentIndex = index;
    }

    /** True while the first video of the list plays, so there is no last one to go back to. */
    public static boolean isFirstInCacheList() {
        // A negative index counts as first too.
        return currentIndex <= 0;
    }
}
