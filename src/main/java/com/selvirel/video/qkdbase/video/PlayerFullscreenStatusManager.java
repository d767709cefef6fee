/*
 * Switches one VideoPlayerLayout between inline and fullscreen. It moves the player between its
 * inline container and the activity's content view, requests an orientation, sets the window's
 * fullscreen flag and system UI flags, updates controls, and notifies the callback and EventBus.
 * init needs an Activity context and must come first. setPlayerLayout and setScreenSize must come
 * before setFullscreen, which does nothing without them. Once listening is started and enabled
 * through updateRotationLock, device orientation changes are debounced by 500 ms and drive
 * setFullscreen. reset drops references and stops listening.
 */
package com.selvirel.video.qkdbase.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.util.ActivityTaskManager;
import com.selvirel.util.NotchScreenUtil;
import com.selvirel.util.ScreenUtil;
import com.selvirel.util.TextUtil;
import com.selvirel.util.WeakHandler;
import com.selvirel.video.qkdbase.event.FullScreenEvent;
import com.selvirel.video.qkdbase.util.CacheVideoListUtil;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;

class PlayerFullscreenStatusManager {
    /**
     * The last state fully applied. Asking for the same state again only reapplies orientation and
     * refreshes controls.
     */
    private boolean isFullscreen;
    private VideoPlayerLayout playerLayout;
    private View contentView;
    private ViewGroup container;
    private boolean nextLastVisible;
    private int pageType;
    private VideoPlayerCallback callback;
    private OrientationManager orientationManager;
    private WeakHandler handler;
    private boolean isAdLayout;
    private VideoPlayerInfo playerInfo;

    /**
     * Last orientation reported by the listener. It keeps reverse landscape when fullscreen is
     * entered.
     */
    private int orientation;
    /**
     * Together with screenHeight, this comes from setScreenSize. A wider-than-tall size means
     * landscape fullscreen, and either value being 0 disables setFullscreen.
     */
    private int screenWidth;
    private int screenHeight;

    void init(Context context, int pageType, VideoPlayerInfo playerInfo, VideoPlayerCallback callback) {
        this.pageType = pageType;
        this.playerInfo = playerInfo;
        this.callback = callback;
        // The cast throws ClassCastException if the context is not an Activity.
        this.contentView = ((Activity)context).findViewById(android.R.id.content);
        orientationManager = new OrientationManager(context);
    }

    void setPlayerLayout(VideoPlayerLayout playerLayout) {
        this.playerLayout = playerLayout;
    }

    void setContainer(ViewGroup container) {
        this.container = container;
    }

    void setNextLastVisible(boolean nextLastVisible) {
        this.nextLastVisible = nextLastVisible;
    }

    void setAdLayout(boolean adLayout) {
        isAdLayout = adLayout;
    }

    void setScreenSize(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    void setFullscreen(boolean fullscreen) {
        if (screenHeight == 0 || screenWidth == 0 || playerLayout == null) {
            return;
        }
        // Same-state path: orientation is reapplied, and in fullscreen the last button and
        // like/comment counts are refreshed, but nothing moves and no callback fires.
        if (isFullscreen == fullscreen) {
            applyOrientation(fullscreen, screenWidth, screenHeight);
            if (isFullscreen) {
                // The last button is hidden when the current item is first in the cached list.
                playerLayout.setLastPlayBtnShouldShow(!CacheVideoListUtil.isFirstInCacheList());
                if (AbTestManager.getInstance().isFullscreenLikeEnabled() && playerInfo != null) {
                    playerLayout.mTvLike.setSelected(playerInfo.isLike);
                    playerLayout.mTvLike.setText(TextUtil.formatCount(playerInfo.likeNum));
                    playerLayout.mTvComment.setText(TextUtil.formatCount(playerInfo.commentNum));
                }
            }
            return;
        }
        playerLayout.setContainerState(true);
        playerLayout.switchFullscreen(fullscreen);
        // Title handling applies only to these four page types.
        if (pageType == 1002
                || pageType == 1004
                || pageType == 1006
                || pageType == 1007) {
            if (playerInfo == null || (playerInfo.isVideoAlbum() && !playerInfo.isDetailFeedTop)) {
                playerLayout.setTitleMargins(fullscreen ? 0 : ScreenUtil.dp2px(25.0F), fullscreen ? 0 : ScreenUtil.dp2px(5.0F),
                        ScreenUtil.dp2px(25.0F), 0);
            } else {
                playerLayout.setTitleVisibility(fullscreen ? View.VISIBLE : View.GONE);
            }
        }
        // setFlags changes only the bits in the mask. Passing ~FLAG_FULLSCREEN as the value
        // therefore clears the flag, because that bit is 0 in it.
        if (!VideoPlayerType.isWindowFlagsFixed(pageType)) {
            ((Activity) playerLayout.getContext()).getWindow().setFlags(fullscreen ? WindowManager.LayoutParams.FLAG_FULLSCREEN
                    : ~WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Status visibility changes only on notched devices with a taller-than-wide size.
        if (NotchScreenUtil.hasNotch() && screenHeight > screenWidth) {
            playerLayout.setStatusVisibility(fullscreen);
        }
        // The player is moved before orientation is applied. isFullscreen is updated only
        // afterwards, so it still holds the old state during both steps.
        moveToContainer(fullscreen);
        applyOrientation(fullscreen, screenWidth, screenHeight);
        isFullscreen = fullscreen;
        if (callback != null) {
            callback.onFullscreenChanged(fullscreen);
        }
        playerLayout.setPalyerBtnDrawable(fullscreen);
        if (fullscreen) {
            enterImmersiveMode();
            // When nextLastVisible is true, entering fullscreen leaves the next/last buttons as
            // they are.
            if (!nextLastVisible) {
                updateNextLastVisibility();
            }
            if (AbTestManager.getInstance().isFullscreenLikeEnabled() && playerInfo != null) {
                playerLayout.mTvLike.setSelected(playerInfo.isLike);
                playerLayout.mTvLike.setText(TextUtil.formatCount(playerInfo.likeNum));
                playerLayout.mTvComment.setText(TextUtil.formatCount(playerInfo.commentNum));
            }
        } else {
            exitImmersiveMode();
            if (nextLastVisible) {
                updateNextLastVisibility();
            } else {
                playerLayout.setLastPlayVisibility(false);
                playerLayout.setNextPlayVisibility(false);
            }
        }
    }

    private void enterImmersiveMode() {
        // IMMERSIVE_STICKY exists only from KitKat, so older versions get a different flag value.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (ActivityTaskManager.getTopActivity() != null) {
                ActivityTaskManager.getTopActivity().getWindow().getDecorView().setSystemUiVisibility(8);
            }
        } else {
            if (ActivityTaskManager.getTopActivity() != null) {
                ActivityTaskManager.getTopActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    private void exitImmersiveMode() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (ActivityTaskManager.getTopActivity() != null) {
                ActivityTaskManager.getTopActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        } else {
            if (ActivityTaskManager.getTopActivity() != null) {
                // Exiting keeps content laid out under the status bar, with a light status bar,
                // instead of clearing all flags.
                ActivityTaskManager.getTopActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * For a fullscreen 1920x1080 size, this requests sensor landscape, or reverse landscape if
     * that was the last sensor reading. A 1080x1920 size gets portrait. Every call posts a
     * FullScreenEvent, including calls from the same-state path.
     */
    private void applyOrientation(boolean fullscreen, int width, int height) {
        if (playerLayout == null) {
            return;
        }
        if (fullscreen) {
            if (width > height) {
                if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    setOrientation((Activity) playerLayout.getContext(), ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else {
                    setOrientation((Activity) playerLayout.getContext(), ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
            } else {
                setOrientation((Activity) playerLayout.getContext(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            setOrientation((Activity) playerLayout.getContext(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (playerLayout.mGestureView != null) {
            playerLayout.mGestureView.setFullScreenStatus(fullscreen);
        }
        playerLayout.setTopVBStatus(height > width);
        EventBus.getDefault().post(new FullScreenEvent(fullscreen));
    }

    private void setOrientation(Activity activity, int orientation) {
        // Posted to the UI thread. Any failure to set the orientation is swallowed.
        activity.runOnUiThread(() -> {
            try {
                activity.setRequestedOrientation(orientation);
            } catch (Throwable ignore) {
            }
        });
    }

    private synchronized void moveToContainer(boolean fullscreen) {
        if (playerLayout == null) {
            return;
        }
        ViewParent parent = playerLayout.getParent();
        // A player that is not attached is never moved, though setFullscreen still goes on to
        // change the state.
        if (parent == null) {
            return;
        }
        try {
            ((ViewGroup) parent).removeView(playerLayout);
        } catch (Exception e) {
            // A failed removal is reported to Bugly, and the add below is still attempted.
            CrashReport.postCatchedException(e);
        }
        if (fullscreen) {
            playerLayout.setAdStyle(false, false);
            // Fullscreen adds the player at the end of the content view, matching its size.
            if (contentView != null) {
                ((ViewGroup) contentView).addView(playerLayout, -1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            if (isAdLayout) {
                playerLayout.setAdStyle(true, AbTestManager.getInstance().isAdStyleEnabled());
            } else {
                playerLayout.setAdStyle(false, false);
            }
            if (container != null) {
                // The inline player is sized to the container's current pixel width and height.
                container.addView(playerLayout, -1, new ViewGroup.LayoutParams(container.getWidth(), container.getHeight()));
            }
        }
    }

    private void updateNextLastVisibility() {
        if (playerLayout == null) {
            return;
        }
        // The next/last buttons are hidden for offline cache, sub-channel items, the small-video
        // detail page and page type 10014.
        if ((playerInfo != null && (playerInfo.isOfflineCache || playerInfo.isSubChannel())) || (pageType == VideoPlayerType.SMALL_VIDEO_DETAIL || pageType == 10014)) {
            playerLayout.setFullScreenNextLastVisibility(false);
        } else {
            playerLayout.setFullScreenNextLastVisibility(true);
        }
    }

    @SuppressLint("CheckResult")
    void startOrientationListening() {
        if (orientationManager == null) {
            return;
        }
        if (handler == null) {
            handler = new WeakHandler();
        }
        orientationManager.setOrientationListener(orientation -> {
            if (handler == null) {
                return;
            }
            // Clearing pending messages first means only the last change in each 500 ms window
            // applies. For example, three readings 200 ms apart end in one setFullscreen call.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> onOrientationChanged(orientation), 500);
        });
    }

    private void onOrientationChanged(Integer orientation) {
        this.orientation = orientation;
        // Only the two landscape values mean fullscreen. Any other reading exits fullscreen.
        setFullscreen(orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    void updateRotationLock() {
        if (orientationManager == null || playerLayout == null) {
            return;
        }
        // The listener runs only while the system auto-rotate setting is on. Callers need to call
        // this again to follow changes to that setting.
        boolean autoRotateEnabled = Settings.System.getInt(playerLayout.getContext().getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
        if (autoRotateEnabled) {
            orientationManager.enable();
        } else {
            orientationManager.disable();
        }
    }

    /**
     * Nulling handler also makes any late listener call return at its null check. After this,
     * startOrientationListening does nothing until init runs again.
     */
    void stopOrientationListening() {
        if (orientationManager != null) {
            orientationManager.disable();
            orientationManager = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    /**
     * Screen size, pageType and isFullscreen are kept. Only references are dropped.
     */
    void reset() {
        playerLayout = null;
        contentView = null;
        container = null;
        callback = null;
        playerInfo = null;
        stopOrientationListening();
    }
}
