/*
 * Lists the resolutions of one video and picks the one to play by network type.
 */
package com.selvirel.sdk.video.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoModel implements Serializable {
    public List<VideoRes> videoResList = new ArrayList<>();

    /** On Wi-Fi the highest resolution, otherwise the lowest; null when there is none. */
    public VideoRes getUsableVideoResDependOnNewWork(boolean wifi) {
        VideoRes chosen = null;
        for (VideoRes res : videoResList) {
            // The strict comparison keeps the first of equal heights. Heights 360, 720, 720 give
            // the first 720 on Wi-Fi and 360 otherwise. An empty list leaves chosen null.
            if (chosen == null || (wifi ? res.height > chosen.height : res.height < chosen.height)) {
                chosen = res;
            }
        }
        return chosen;
    }

    public static class VideoRes implements Serializable {
        public String url;
        public int width;
        public int height;

        public VideoRes(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        /** Width over height; 0 when the height is unknown. */
        public float videoRatio() {
            // The cast happens before the division, so 1280 by 720 gives about 1.78 rather than 1.
            return height > 0 ? (float) width / height : 0;
        }
    }
}
