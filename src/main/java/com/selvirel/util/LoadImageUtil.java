/*
 * Builds resized image URLs and binds a URL to a Fresco SimpleDraweeView; both rely on
 * Fresco.initialize having run in VideoApplication first.
 */
package com.selvirel.util;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class LoadImageUtil {
    /** Asks the image server for a resized copy; an empty url stays empty. */
    public static String getResizeUrl(String url, int width, int height) {
        // A zero or negative size also returns the URL unchanged.
        if (TextUtils.isEmpty(url) || width <= 0 || height <= 0) {
            return url;
        }
        // Existing query parameters stay, so "a.jpg?x=1" at 200 by 100 becomes
        // "a.jpg?x=1&w=200&h=100".
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("w", String.valueOf(width))
                .appendQueryParameter("h", String.valueOf(height))
                .build().toString();
    }

    public static void loadImage(SimpleDraweeView view, String url, int errorResId, int radius,
                                 ControllerListener listener, ScalingUtils.ScaleType scaleType) {
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        hierarchy.setActualImageScaleType(scaleType);
        // Setting null when the radius is 0 clears any rounding left by an earlier call on the
        // same reused view.
        hierarchy.setRoundingParams(radius > 0 ? RoundingParams.fromCornersRadius(radius) : null);
        // Passing -1 leaves whatever failure image the hierarchy already has.
        if (errorResId != -1) {
            hierarchy.setFailureImage(errorResId);
        }
        // Passing the old controller lets Fresco reuse it instead of building a fresh one for
        // every load.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setControllerListener(listener)
                .setOldController(view.getController())
                .build());
    }
}
