/*
 * Hosts a vertical pager of full-screen pages backed by FullScreenVideoAdapter, plus one shared
 * VideoPlayerLayout that is moved into whichever page settles as current and then plays that
 * page's item. The constructor inflates the layout, binds the pager and builds the adapter.
 * Callers then set the player and items, and call setupPager, which installs a page listener and a
 * transformer and attaches the adapter last. release undoes the view binding.
 */
package com.selvirel.video.qkdbase.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.selvirel.sdk.video.model.VideoItemModel;
import com.selvirel.util.ListUtils;
import com.selvirel.util.ScreenUtil;
import com.selvirel.video.qkdbase.R;
import com.selvirel.video.qkdbase.util.CacheVideoListUtil;
import com.selvirel.video.qkdbase.widget.viewpager.VideoVerticalViewpager;

public class FullScreenVideoPlayLayout extends FrameLayout {
    @BindView(R.id.vp_video_container)
    VideoVerticalViewpager mVpVideoContainer;

    private boolean touchBlocked = false;

    /**
     * The last selected page. The transformer compares each page's id, which is its position,
     * against this value.
     */
    private int currentPage;

    private FullScreenVideoAdapter adapter;
    /**
     * The caller's list as passed in, used to look up the item to play. The adapter holds its own
     * copy, which may end with a placeholder.
     */
    private List<VideoItemModel> videoItems;
    private VideoPlayerLayout playerLayout;
    private Unbinder unbinder;

    public FullScreenVideoPlayLayout(@NonNull Context context) {
        this(context, null);
    }

    public FullScreenVideoPlayLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenVideoPlayLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setmPlayerLayout(VideoPlayerLayout playerLayout) {
        this.playerLayout = playerLayout;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_fullscreen_video, this, true);
        unbinder = ButterKnife.bind(this);
        mVpVideoContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch before the pager's own onTouchEvent runs, so
                // the pager gets every touch unless touch is blocked.
                return touchBlocked;
            }
        });
        // Covers are requested at one third of the screen size, for example 360x640 on a 1080x1920
        // screen.
        adapter = new FullScreenVideoAdapter(new ResizeOptions(ScreenUtil.getScreenWidth() / 3, ScreenUtil.getScreenHeight() / 3));
    }

    /** The pages to show; see FullScreenVideoAdapter.updateVideoItems. */
    public void setVideoItems(List<VideoItemModel> videoItems, boolean addHolder) {
        this.videoItems = videoItems;
        adapter.updateVideoItems(videoItems, addHolder);
    }

    public void setOnBackClickListener(Runnable onBack) {
        // Wraps the Runnable in the adapter's listener interface.
        adapter.setOnBackClickListener(onBack::run);
    }

    public void setupPager() {
        // Keeps one page alive on each side of the current one.
        mVpVideoContainer.setOffscreenPageLimit(1);
        mVpVideoContainer.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPage = position;
                // Records the selected position in CacheVideoListUtil as well as locally.
                CacheVideoListUtil.setCurrentIndex(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        mVpVideoContainer.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                ViewGroup container = ((ViewGroup) page);
                // Move the player into the page once it has settled as the current one.
                if (container.getId() == currentPage) {
                    // position 0 means the page is fully settled. setmPlayerLayout must be called
                    // before paging starts. A player with no parent is never added here, and one
                    // already in this page stays and plays on.
                    if (position == 0 && playerLayout.getParent() != null && playerLayout.getParent() != container) {
                        ((ViewGroup) playerLayout.getParent()).removeView(playerLayout);
                        container.addView(playerLayout);
                        if (ListUtils.isIndexValid(currentPage, videoItems)) {
                            playerLayout.play(videoItems.get(currentPage));
                        }
                    }
                }
            }
        });
        // Set last, so the listener and transformer are already installed when the adapter first
        // creates pages.
        mVpVideoContainer.setAdapter(adapter);
    }

    public void release() {
        // Call at most once. A second unbind throws IllegalStateException, as the binding class
        // shows.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
