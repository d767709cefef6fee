/*
 * Holds one list entry. It is either a video, built from a title, a cover and a VideoModel, or an
 * ad, built by ad() with only its source and image set. itemType stays 0 except on ads, where it
 * is TYPE_AD. isValidVideoModel combines that type with the presence of a playable resolution to
 * decide whether the entry can be played.
 */
package com.selvirel.sdk.video.model;

import java.io.Serializable;

/**
 * One item of a video list. The no-arg instance is the placeholder page.
 */
public class VideoItemModel implements Serializable {
    public static final int TYPE_AD = 4;

    private int itemType;
    private String title;
    private String firstCoverImgUrl;
    private String coverImgUrl;
    private String adFrom;
    private String adImageUrl;
    private VideoModel videoInfo;

    public VideoItemModel() {
    }

    public VideoItemModel(String title, String coverImgUrl, VideoModel videoInfo) {
        this.title = title;
        this.coverImgUrl = coverImgUrl;
        this.videoInfo = videoInfo;
    }

    public static VideoItemModel ad(String adFrom, String adImageUrl) {
        VideoItemModel item = new VideoItemModel();
        item.itemType = TYPE_AD;
        item.adFrom = adFrom;
        item.adImageUrl = adImageUrl;
        return item;
    }

    /** False for the placeholder and for ad items. */
    public boolean isValidVideoModel() {
        // Passing true asks for the Wi-Fi pick, but either pick works here: the result is non-null
        // exactly when the resolution list has an entry.
        return itemType != TYPE_AD && videoInfo != null && videoInfo.getUsableVideoResDependOnNewWork(true) != null;
    }

    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getFirstCoverImgUrl() {
        return firstCoverImgUrl;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getAdFrom() {
        return adFrom;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public VideoModel getVideoInfo() {
        return videoInfo;
    }
}
