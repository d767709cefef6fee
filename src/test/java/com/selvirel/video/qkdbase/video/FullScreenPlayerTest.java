/*
 * Drives the full-screen small-video pager and its shared player through Robolectric. start()
 * opens the detail screen through its route with two portrait videos and an ad, then finds the
 * pager layout and the single VideoPlayerLayout. The tests page by setting the item or by swiping,
 * toggle fullscreen, and feed orientation readings to the sensor found by reflection, checking
 * each time which view holds the player and what it plays.
 */
package com.selvirel.video.qkdbase.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.selvirel.sdk.video.model.VideoItemModel;
import com.selvirel.sdk.video.model.VideoModel;
import com.selvirel.video.Routes;
import com.selvirel.video.qkdbase.R;
import com.selvirel.video.qkdbase.util.VolumeManager;
import com.selvirel.video.qkdcontent.view.activity.SmallVideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FullScreenPlayerTest {
    static VideoItemModel video(int i, int width, int height) {
        VideoModel model = new VideoModel();
        model.videoResList.add(new VideoModel.VideoRes("file:///v" + i + ".mp4", width, height));
        return new VideoItemModel("Video " + i, "file:///c" + i + ".jpg", model);
    }

    /**
     * Set by start(): the activity's first content child, and the one player that moves between
     * pages and the content root.
     */
    private FullScreenVideoPlayLayout playLayout;
    private VideoPlayerLayout player;

    private Activity start() {
        ArrayList<VideoItemModel> items = new ArrayList<>();
        items.add(video(1, 720, 1280));
        items.add(video(2, 720, 1280));
        items.add(VideoItemModel.ad("ads", "file:///ad.jpg"));
        // The route is used only to obtain the intent that Routes builds; the activity is then
        // built from that intent with the list added.
        Routes.open(RuntimeEnvironment.getApplication(), "qkan://app/small_video_detail");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra(SmallVideoDetailActivity.EXTRA_VIDEO_LIST, items);
        Activity activity = Robolectric.buildActivity(SmallVideoDetailActivity.class, intent).setup().get();
        // Runs posted work, so the first page is laid out and the player is attached before the
        // fields are looked up.
        ShadowLooper.idleMainLooper();
        playLayout = (FullScreenVideoPlayLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The player is found as the parent of the video view, wherever it is attached at the
        // time.
        player = (VideoPlayerLayout) activity.findViewById(R.id.video_view).getParent();
        return activity;
    }

    /**
     * Finds the pager child whose view id equals the adapter position; returns null if that page
     * is not among the pager's children.
     */
    private ViewGroup page(int position) {
        for (int i = 0; i < playLayout.mVpVideoContainer.getChildCount(); i++) {
            if (playLayout.mVpVideoContainer.getChildAt(i).getId() == position) {
                return (ViewGroup) playLayout.mVpVideoContainer.getChildAt(i);
            }
        }
        return null;
    }

    private String playing() {
        return shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString();
    }

    @Test
    public void pagerShowsTheVideosAndPlaysTheCurrentOne() {
        Activity activity = start();
        assertSame(page(0), player.getParent());
        assertEquals("file:///v1.mp4", playing());
        assertEquals("Video 1", ((TextView) page(0).findViewById(R.id.tv_title)).getText().toString());

        // false skips the smooth scroll, so one idle is enough for the page change to happen.
        playLayout.mVpVideoContainer.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertSame(page(1), player.getParent());
        assertEquals("file:///v2.mp4", playing());
        // Page 2 is the ad item, and its title must be hidden.
        assertEquals(View.GONE, page(2).findViewById(R.id.tv_title).getVisibility());

        page(1).findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void verticalSwipePages() {
        start();
        View pager = playLayout.mVpVideoContainer;
        long time = SystemClock.uptimeMillis();
        // The finger moves from 90% of the height up by a tenth per step; after 8 steps at 10 ms
        // each it is at 10%, a drag of 0.8 of the height.
        float x = pager.getWidth() / 2f;
        float y = pager.getHeight() * 0.9f;
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, y - i * pager.getHeight() / 10f, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 90, MotionEvent.ACTION_UP, x, y - 0.8f * pager.getHeight(), 0));
        // Robolectric draws no frames: step the settling scroll as drawing would.
        for (int i = 0; i < 20; i++) {
            // Twenty 50 ms steps give one second of simulated time for the settle to finish.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            pager.computeScroll();
        }
        assertEquals(1, playLayout.mVpVideoContainer.getCurrentItem());
        assertEquals("file:///v2.mp4", playing());
    }

    @Test
    public void fullscreenButtonMovesThePlayerAndBack() {
        Activity activity = start();
        player.findViewById(R.id.iv_fullscreen).performClick();
        ShadowLooper.idleMainLooper();
        assertSame(activity.findViewById(android.R.id.content), player.getParent());
        assertEquals(View.VISIBLE, player.findViewById(R.id.fullscreen_bar).getVisibility());
        // The requested orientation must stay portrait while the player is in the fullscreen
        // state.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue(VolumeManager.getInstance().isFullScreen());

        player.findViewById(R.id.iv_fullscreen).performClick();
        ShadowLooper.idleMainLooper();
        assertSame(page(0), player.getParent());
        assertEquals(View.GONE, player.findViewById(R.id.fullscreen_bar).getVisibility());
        assertFalse(VolumeManager.getInstance().isFullScreen());
    }

    @Test
    public void stableLandscapeReadingSwitchesToFullscreen() throws Exception {
        // Turns on auto-rotate, so sensor readings are acted on.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        Activity activity = start();
        OrientationManager sensor = sensorOf(player);
        // A 270 reading held for 300 ms is followed by 0, and the test then waits 600 ms more.
        sensor.onOrientationChanged(270);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        sensor.onOrientationChanged(0);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // The landscape reading did not last 500 ms.
        assertSame(page(0), player.getParent());

        // A 90 reading held for 600 ms is longer than 500 ms, so the player must move to the
        // content root.
        sensor.onOrientationChanged(90);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertSame(activity.findViewById(android.R.id.content), player.getParent());
    }

    /**
     * Reaches the sensor through two private fields, VideoPlayerLayout.statusManager and then
     * PlayerFullscreenStatusManager.orientationManager; renaming either field breaks this helper.
     */
    private static OrientationManager sensorOf(VideoPlayerLayout player) throws Exception {
        Field status = VideoPlayerLayout.class.getDeclaredField("statusManager");
        status.setAccessible(true);
        Field sensor = PlayerFullscreenStatusManager.class.getDeclaredField("orientationManager");
        sensor.setAccessible(true);
        return (OrientationManager) sensor.get(status.get(player));
    }
}
