/*
 * Reads an item's ad image URL, and returns null for a null item.
 */
package com.selvirel.video.qkdbase.ad.utils;

import com.selvirel.sdk.video.model.VideoItemModel;

public class AdUtil {
    /** The image of an ad item; null for any other item. */
    public static String getAdImageUrl(VideoItemModel item) {
        return item == null ? null : item.getAdImageUrl();
    }
}
