/*
 * Robolectric tests that fix the video player's rules: which progress milestones reach a
 * PlayerCallback and in what order, how FullScreenVideoAdapter rebinds pages, trims trailing items
 * and picks resolutions, how PlayerFullscreenStatusManager places the title and shows the next and
 * last buttons, and how like and comment events reach the player. Milestones are set through
 * configure, which posts a ConfigEvent on the default EventBus. Callbacks are recorded as text
 * labels in calls, so each assertion compares the exact sequence of reports. PlayerPercentManager
 * is reached through getInstance, and the test that drives it directly clears it when done.
 */
package com.selvirel.video.qkdbase.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.selvirel.sdk.config.ConfigEvent;
import com.selvirel.sdk.video.model.VideoItemModel;
import com.selvirel.sdk.video.model.VideoModel;
import com.selvirel.video.qkdbase.R;
import com.selvirel.video.qkdbase.event.CommentAddForFullScreenEvent;
import com.selvirel.video.qkdbase.event.ThumbsForFullScreenEvent;
import com.selvirel.video.qkdbase.presenter.impl.ConfigPresenter;
import com.selvirel.video.qkdbase.util.CacheVideoListUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlayerRulesTest {
    /**
     * Labels in arrival order; each test compares the whole list, so an extra, missing or
     * reordered report fails it.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Start, mid and end labels gain a paused suffix when isPause is true, the timed label ignores
     * the flag, and the 30% and near-end callbacks carry none.
     */
    private final PlayerCallback recorder = new PlayerCallback() {
        @Override
        public void onThirtyPercentPlayed(VideoPlayerInfo playerInfo) {
            calls.add("30%");
        }

        @Override
        public void onNearCompletion(VideoPlayerInfo playerInfo) {
            calls.add("near end");
        }

        @Override
        public void onStartPercentReached(boolean isPause, VideoPlayerInfo playerInfo) {
            calls.add("start" + (isPause ? " paused" : ""));
        }

        @Override
        public void onMidPercentReached(boolean isPause, VideoPlayerInfo playerInfo) {
            calls.add("mid" + (isPause ? " paused" : ""));
        }

        @Override
        public void onPlayTimeReached(boolean isPause, VideoPlayerInfo playerInfo) {
            calls.add("timed");
        }

        @Override
        public void onEndPercentReached(boolean isPause, VideoPlayerInfo playerInfo) {
            calls.add("end" + (isPause ? " paused" : ""));
        }
    };

    /**
     * Sets the three milestone percents and the timed-report delay in seconds by posting a
     * ConfigEvent while a ConfigPresenter exists, then releases the presenter right after the
     * post.
     */
    private static void configure(int start, int mid, int end, int timedSeconds) {
        ConfigPresenter presenter = new ConfigPresenter();
        ConfigEvent config = new ConfigEvent();
        config.startReportPercent = start;
        config.midReportPercent = mid;
        config.endReportPercent = end;
        config.timedReportSeconds = timedSeconds;
        EventBus.getDefault().post(config);
        presenter.release();
    }

    @Test
    public void playedVideoReachesItsMilestonesAndLeavingReportsPaused() {
        configure(10, 50, 90, 5);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerViewManager manager = new PlayerViewManager(activity, 1002, recorder);
        FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);
        page.addView(manager.getPlayerLayout());
        // The setting goes to the instance from getInstance, the same one the second test drives
        // directly.
        PlayerPercentManager.getInstance().setTimedReportEnabled(true);
        manager.getPlayerLayout().play(FullScreenPlayerTest.video(1, 720, 1280));
        VideoView video = activity.findViewById(R.id.video_view);
        // With a 60000 ms duration, 10% is 6000 ms, 30% is 18000 ms, 50% is 30000 ms and 90% is
        // 54000 ms.
        shadowOf(video).setDuration(60000);
        // 7000 (about 11.7%) passes start, 20000 (33%) passes 30%, 35000 (about 58%) passes mid;
        // no position reaches 54000, so end is never reported, and 36000 adds nothing because each
        // milestone is reported once.
        int[] positions = {7000, 7500, 20000, 35000, 36000};
        for (int position : positions) {
            video.seekTo(position);
            // Advancing the main looper by 500 ms lets delayed work queued on it run, so the
            // reports for this position arrive before the next seek.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        assertEquals(Arrays.asList("start", "timed", "30%", "mid"), calls);

        calls.clear();
        // Switching to another video reports end with the paused flag at once, before any progress
        // of the new video.
        manager.getPlayerLayout().play(FullScreenPlayerTest.video(2, 720, 1280));
        assertEquals(Arrays.asList("end paused"), calls);
        // 59000 of 60000 is about 98%, past every milestone, so one jump delivers them all in this
        // fixed order, end now without the paused flag and near end last.
        video.seekTo(59000);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("end paused", "30%", "start", "mid", "end", "timed", "near end"), calls);
        manager.release();
    }

    @Test
    public void resumedPercentTurnsStartAndEndReportsOff() {
        // A timed delay of 0 together with setTimedReportEnabled(false) keeps timed reports out of
        // this test.
        configure(10, 50, 90, 0);
        PlayerPercentManager percent = PlayerPercentManager.getInstance();
        VideoPlayerInfo info = new VideoPlayerInfo();
        // A starting percent of 95 stands for a resumed video; the assertion requires that neither
        // start nor end is then reported.
        info.percent = 95;
        percent.init(info);
        percent.setCallback(recorder);
        percent.setTimedReportEnabled(false);
        percent.resetPending();
        percent.reportProgress(20000, 60000, true);
        percent.reportProgress(20000, 60000, false);
        percent.reportPausedState(true);
        // After both progress calls at 20000 of 60000 (33%) and the paused-state call, the only
        // report is mid with the paused suffix.
        assertEquals(Arrays.asList("mid paused"), calls);
        // The instance comes from getInstance, so it is cleared here rather than left to the next
        // test.
        percent.clear();
    }

    @Test
    public void adapterKeepsAdPageAndTrailingItems() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FullScreenVideoAdapter adapter = new FullScreenVideoAdapter(new ResizeOptions(100, 100));
        FrameLayout pages = new FrameLayout(activity);
        VideoItemModel ad = VideoItemModel.ad("ads", "file:///ad.jpg");
        // Item 1 is an ad, so page 1 holds no valid video; with the flag true, two items give a
        // count of three, which is why three pages are instantiated.
        List<VideoItemModel> items = new ArrayList<>(Arrays.asList(FullScreenPlayerTest.video(1, 720, 1280), ad));
        adapter.updateVideoItems(items, true);
        adapter.startUpdate(pages);
        for (int i = 0; i < 3; i++) {
            adapter.instantiateItem(pages, i);
        }
        assertTrue(adapter.isValidVideoAt(0));
        assertFalse(adapter.isValidVideoAt(1));
        // An index past the list gives false rather than an exception.
        assertFalse(adapter.isValidVideoAt(3));
        // The second page holds no valid video, so it is rebound with the new second item.
        items.set(1, FullScreenPlayerTest.video(2, 720, 1280));
        adapter.updateVideoItems(items, false);
        assertEquals("Video 2", ((TextView) pages.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // Page 1 now holds a valid video, so this update leaves it bound to Video 2 even though
        // the list now says Video 3.
        items.set(1, FullScreenPlayerTest.video(3, 720, 1280));
        adapter.updateVideoItems(items, false);
        assertEquals("Video 2", ((TextView) pages.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        adapter.updateVideoItems(items, true);
        assertEquals(3, adapter.getCount());
        adapter.removeTrailingInvalidItem();
        // The second call finds no trailing invalid item left and leaves the count at 2.
        adapter.removeTrailingInvalidItem();
        assertEquals(2, adapter.getCount());
        // An empty list leaves the items as they were, so the count stays 2.
        adapter.updateVideoItems(new ArrayList<>(), true);
        assertEquals(2, adapter.getCount());
    }

    @Test
    public void resolutionAndRatioChoices() {
        VideoModel model = new VideoModel();
        model.videoResList.add(new VideoModel.VideoRes("high", 1080, 1920));
        model.videoResList.add(new VideoModel.VideoRes("low", 360, 640));
        FullScreenVideoAdapter adapter = new FullScreenVideoAdapter(new ResizeOptions(1, 1));
        // True picks the 1080x1920 entry and false the 360x640 one.
        assertEquals("high", adapter.getUsableVideoRes(model, true).url);
        assertEquals("low", adapter.getUsableVideoRes(model, false).url);
        // A null model and a model with no resolutions both give null.
        assertNull(adapter.getUsableVideoRes(null, true));
        assertNull(new VideoModel().getUsableVideoResDependOnNewWork(true));
        // Portrait 720x1280 counts as compatible and landscape 1280x720 does not; a null
        // resolution is treated as compatible.
        assertTrue(FullScreenVideoAdapter.isRatioCompatible(new VideoModel.VideoRes("", 720, 1280)));
        assertFalse(FullScreenVideoAdapter.isRatioCompatible(new VideoModel.VideoRes("", 1280, 720)));
        assertTrue(FullScreenVideoAdapter.isRatioCompatible(null));
    }

    /** A status manager for a player in its inline container, on a page of the given type. */
    private PlayerFullscreenStatusManager statusManager(Activity activity, int pageType, VideoPlayerInfo info) {
        VideoPlayerLayout player = new VideoPlayerLayout(activity);
        FrameLayout container = new FrameLayout(activity);
        container.addView(player);
        // Each call replaces the activity's content, so activity.findViewById in the tests finds
        // only the newest player's views.
        activity.setContentView(container);
        PlayerFullscreenStatusManager manager = new PlayerFullscreenStatusManager();
        manager.init(activity, pageType, info, null);
        manager.setPlayerLayout(player);
        manager.setContainer(container);
        manager.setScreenSize(720, 1280);
        return manager;
    }

    @Test
    public void titleAndNextLastFollowPageTypeAndItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayerInfo album = new VideoPlayerInfo();
        album.videoAlbum = true;
        PlayerFullscreenStatusManager manager = statusManager(activity, 1002, album);
        View title = activity.findViewById(R.id.tv_player_title);
        manager.setFullscreen(true);
        // On an album page of type 1002, fullscreen puts the title at left margin 0, and inline
        // gives it a positive margin.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) title.getLayoutParams()).leftMargin);
        manager.setFullscreen(false);
        assertTrue(((ViewGroup.MarginLayoutParams) title.getLayoutParams()).leftMargin > 0);

        // Index 0 is the first item of the cached list, so there is no earlier video: last stays
        // hidden while next and the title show.
        CacheVideoListUtil.setCurrentIndex(0);
        statusManager(activity, 1004, new VideoPlayerInfo()).setFullscreen(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_player_title).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_next_play).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_last_play).getVisibility());

        // A repeated request refreshes the last button from the play list.
        CacheVideoListUtil.setCurrentIndex(2);
        PlayerFullscreenStatusManager second = statusManager(activity, 1004, new VideoPlayerInfo());
        second.setFullscreen(true);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_last_play).getVisibility());
        second.setFullscreen(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_last_play).getVisibility());

        VideoPlayerInfo offline = new VideoPlayerInfo();
        // An offline-cached video hides the next button in fullscreen.
        offline.isOfflineCache = true;
        statusManager(activity, 1004, offline).setFullscreen(true);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_next_play).getVisibility());
        // On a SMALL_VIDEO_DETAIL page with null info, next stays hidden in fullscreen and last
        // stays hidden after leaving it.
        PlayerFullscreenStatusManager small = statusManager(activity, VideoPlayerType.SMALL_VIDEO_DETAIL, null);
        small.setFullscreen(true);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_next_play).getVisibility());
        small.setFullscreen(false);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_last_play).getVisibility());
    }

    @Test
    public void likeAndCommentEventsUpdateThePlayer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerViewManager manager = new PlayerViewManager(activity, 1002, recorder);
        // Both events go to the default EventBus after the PlayerViewManager is built, and the
        // assertions show the player took them in with no further calls.
        EventBus.getDefault().post(new ThumbsForFullScreenEvent(true, 12345));
        EventBus.getDefault().post(new CommentAddForFullScreenEvent(8));
        VideoPlayerLayout player = manager.getPlayerLayout();
        assertTrue(player.mTvLike.isSelected());
        // 12345 likes read as 1.2w, one decimal of 12345 / 10000 = 1.2345, while 8 comments show
        // as the plain number.
        assertEquals("1.2w", player.mTvLike.getText().toString());
        assertEquals("8", player.mTvComment.getText().toString());
        // The like count is also kept in the manager's playerInfo, not only on screen.
        assertEquals(12345, manager.playerInfo.likeNum);
        manager.release();
    }
}
