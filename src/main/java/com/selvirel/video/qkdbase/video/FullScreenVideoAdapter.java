/*
 * Shows one full-screen page per VideoItemModel, with a cover image, a title and a back button,
 * inside a pager. startUpdate records the pager's container, and removeNativeAdViews and
 * refreshAdView later use it to reach live page views. updateVideoItems rebinds the page at child
 * index 1 when that slot holds no valid video, replaces the list, optionally appends an empty
 * placeholder and then notifies the pager. Each page view gets its position as its id. destroyItem
 * uses that id to find the page, and FullScreenVideoPlayLayout's page transformer compares it with
 * the current page.
 */
package com.selvirel.video.qkdbase.video;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.selvirel.sdk.video.model.VideoItemModel;
import com.selvirel.sdk.video.model.VideoModel;
import com.selvirel.util.ContextUtil;
import com.selvirel.util.ListUtils;
import com.selvirel.util.LoadImageUtil;
import com.selvirel.util.NetworkUtil;
import com.selvirel.util.ScreenUtil;
import com.selvirel.video.qkdbase.R;
import com.selvirel.video.qkdbase.ad.utils.AdUtil;
import com.weiqi.slog.SLog;

import java.util.ArrayList;
import java.util.List;

public class FullScreenVideoAdapter extends PagerAdapter {
    /**
     * The container from the latest startUpdate. It stays null until the pager first updates, and
     * until then removeNativeAdViews and refreshAdView do nothing.
     */
    private ViewGroup pagerContainer;
    /**
     * The adapter's own list. updateVideoItems copies the candidates into it, so it can be one
     * item longer than the caller's list when a placeholder is added.
     */
    private List<VideoItemModel> videoItems = new ArrayList<>();
    private OnBackClickListener backClickListener;

    /**
     * Target width and height that bindItemView puts into cover image URLs.
     */
    private ResizeOptions resizeOptions;

    /**
     * Called when the back image on any page is tapped.
     */
    interface OnBackClickListener {
        void onBackClick();
    }

    public FullScreenVideoAdapter(ResizeOptions resizeOptions) {
        this.resizeOptions = resizeOptions;
    }

    public void setOnBackClickListener(OnBackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        pagerContainer = container;
    }

    /**
     * Looks only at the direct children of each page view, not deeper, and removes at most one
     * NativeExpressADView per page. removeViewInLayout skips the layout request that removeView
     * would make.
     */
    public void removeNativeAdViews() {
        if (pagerContainer != null) {
            for (int i = 0; i < pagerContainer.getChildCount(); i++) {
                View child = pagerContainer.getChildAt(i);
                if (child != null && child instanceof ViewGroup) {
                    for (int j = 0; j < ((ViewGroup) child).getChildCount(); j++) {
                        View view = ((ViewGroup) child).getChildAt(j);
                        if (view instanceof NativeExpressADView) {
                            ((ViewGroup) child).removeViewInLayout(view);
                            // Stopping after the first match also avoids skipping the child that
                            // shifts into index j after the removal.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * A null or empty list is ignored, so the old pages stay. refreshAdView runs before the list
     * is replaced, so getAdPosition still checks the old item 1. If that item was not a valid
     * video, the existing page view is rebound with the new item 1.
     */
    public void updateVideoItems(List<VideoItemModel> candidateItems, boolean addHolder) {
        if (candidateItems != null && candidateItems.size() > 0) {
            refreshAdView(candidateItems);
            videoItems.clear();
            videoItems.addAll(candidateItems);

            // The placeholder is an empty VideoItemModel at the end. removeTrailingInvalidItem can
            // drop it later.
            if (addHolder) {
                addPlaceholderItem();
            }

            notifyDataSetChanged();
        }
    }

    private void refreshAdView(List<VideoItemModel> candidateItems) {
        if (candidateItems == null || candidateItems.size() == 0) {
            return;
        }
        // 1 when the current item 1 holds no valid video, else -1, so only index 1 is ever rebound
        // here.
        int adPosition = getAdPosition();
        if (pagerContainer == null || adPosition <= 0 || pagerContainer.getChildCount() <= adPosition) {
            return;
        }

        if (pagerContainer.getChildAt(adPosition) == null
                || !(pagerContainer.getChildAt(adPosition) instanceof ViewGroup)) {
            return;
        }

        // The new list must reach index 1 as well, or nothing is rebound.
        if (ListUtils.isIndexValid(adPosition, candidateItems)) {
            bindVideoItem((ViewGroup) pagerContainer.getChildAt(adPosition), candidateItems.get(adPosition));
        }
    }

    /**
     * Removes at most one item per call, and only when the last item is not a valid video.
     */
    public void removeTrailingInvalidItem() {
        if (ListUtils.isEmpty(videoItems)) {
            return;
        }
        if (!videoItems.get(videoItems.size() - 1).isValidVideoModel()) {
            videoItems.remove(videoItems.size() - 1);
            notifyDataSetChanged();
        }
    }

    // The second page is treated as the ad page when it holds no valid video.
    private int getAdPosition() {
        // This also returns 1 when the list has fewer than two items, because isValidVideoAt is
        // false past the end.
        if (!isValidVideoAt(1)) {
            return 1;
        }
        return -1;
    }

    /**
     * False for out-of-range positions and for null items.
     */
    public boolean isValidVideoAt(int position) {
        if (ListUtils.isIndexValid(position, videoItems)) {
            return videoItems.get(position) != null && videoItems.get(position).isValidVideoModel();
        }
        return false;
    }

    private void addPlaceholderItem() {
        videoItems.add(new VideoItemModel());
    }

    @Override
    public int getCount() {
        return videoItems != null ? videoItems.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View root = createItemView(container, position);
        // Page ids equal page positions, which lets destroyItem and the transformer in
        // FullScreenVideoPlayLayout find a page by position.
        root.setId(position);
        container.addView(root);
        return root;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Finds the page by id instead of using object, and removes the first child whose id
        // equals position.
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child.getId() == position) {
                container.removeView(container.getChildAt(i));
                break;
            }
        }
    }

    private View createItemView(@NonNull ViewGroup container, int position) {
        // Inflating with a null parent drops the root's XML layout params, so the next line sets
        // MATCH_PARENT explicitly.
        View root = LayoutInflater.from(container.getContext()).inflate(R.layout.item_fullscreen_video, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (videoItems != null) {
            // Relies on position being below getCount, which the pager guarantees.
            VideoItemModel item = videoItems.get(position);
            if (item != null) {
                // Pages built here fall back to a black rectangle when the image is missing or
                // fails. bindVideoItem passes -1, which means no fallback.
                bindItemView((ViewGroup) root, item, R.drawable.shape_rect_black);
            }
        }
        return root;
    }

    public void bindVideoItem(ViewGroup holder, VideoItemModel videoItem) {
        if (holder == null) {
            return;
        }
        bindItemView(holder, videoItem, -1);
    }

    private void bindItemView(ViewGroup holder, VideoItemModel videoItem, int errorResId) {
        if (holder == null || videoItem == null) {
            return;
        }
        try {
            SimpleDraweeView sdvImage = holder.findViewById(R.id.sdv_image);
            TextView tvTitle = holder.findViewById(R.id.tv_title);

            ImageView ivBack = holder.findViewById(R.id.iv_back);
            // The listener reads backClickListener at click time, so a listener set after binding
            // still takes effect.
            ivBack.setOnClickListener(unused -> {
                if (backClickListener != null) {
                    backClickListener.onBackClick();
                }
            });
            String imgUrl;
            // Ad items take their image from AdUtil and hide the title. All others show the
            // title and a resized cover.
            if (videoItem.getItemType() == VideoItemModel.TYPE_AD) {
                imgUrl = AdUtil.getAdImageUrl(videoItem);
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(videoItem.getTitle());
                tvTitle.setVisibility(View.VISIBLE);
                // The first cover URL wins. When it is null or empty the plain cover URL is used.
                String coverImg = TextUtils.isEmpty(videoItem.getFirstCoverImgUrl()) ? videoItem.getCoverImgUrl() : videoItem.getFirstCoverImgUrl();
                // For example, a 1080x1920 screen gives 360x640 here through
                // FullScreenVideoPlayLayout's one-third ResizeOptions.
                imgUrl = LoadImageUtil.getResizeUrl(coverImg, resizeOptions.width, resizeOptions.height);
            }
            SLog.d("QuKan", "itemType:" + videoItem.getItemType() + " adType:" + videoItem.getAdFrom() + " url:" + imgUrl);
            if (!TextUtils.isEmpty(imgUrl)) {
                ScalingUtils.ScaleType scaleType;
                if (videoItem.getItemType() == VideoItemModel.TYPE_AD) {
                    scaleType = ScalingUtils.ScaleType.FIT_CENTER;
                } else {
                    // Covers whose video ratio is close to the screen ratio are cropped to fill
                    // the page. Others are fitted.
                    scaleType = isRatioCompatible(getDefaultVideoRes(videoItem.getVideoInfo())) ? ScalingUtils.ScaleType.CENTER_CROP
                            : ScalingUtils.ScaleType.FIT_CENTER;
                }
                LoadImageUtil.loadImage(sdvImage, imgUrl, errorResId, ScreenUtil.dpToPx(0), null, scaleType);
            } else if (errorResId != -1) {
                sdvImage.setActualImageResource(errorResId);
            }
        } catch (Exception e) {
            // Any exception, such as a missing view id, ends binding quietly and leaves the page
            // partly bound.
            return;
        }
    }

    public VideoModel.VideoRes getDefaultVideoRes(VideoModel videoInfo) {
        // The chosen resolution depends on whether Wi-Fi is connected at the moment of the call.
        return getUsableVideoRes(videoInfo, NetworkUtil.isWifiConnected(ContextUtil.getContext()));
    }

    public VideoModel.VideoRes getUsableVideoRes(VideoModel videoInfo, boolean isWifiMode) {
        if (videoInfo != null) {
            return videoInfo.getUsableVideoResDependOnNewWork(isWifiMode);
        }
        return null;
    }

    /**
     * Divides videoRatio by the screen's width/height ratio and accepts results up to 1.33. On a
     * 1080x1920 screen the ratio is 0.5625, so a videoRatio of 0.7 gives 1.244 (compatible) and
     * 0.75 gives 1.333 (not compatible). A null resolution or an unknown screen size counts as
     * compatible.
     */
    public static boolean isRatioCompatible(VideoModel.VideoRes videoRes) {
        if (videoRes == null) {
            return true;
        }
        int screenWidth = ScreenUtil.getScreenWidth();
        int screenHeight = ScreenUtil.getScreenHeight();
        if (screenWidth > 0 && screenHeight > 0) {
            float screenRatio = (float) screenWidth / screenHeight;
            if (screenRatio == 0.0F) {
                return true;
            }
            return videoRes.videoRatio() / screenRatio <= 1.33;
        }
        return true;
    }
}
