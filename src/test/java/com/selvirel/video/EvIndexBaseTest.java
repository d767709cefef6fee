/*
 * Checks the EventBus subscriber index EvIndexBase, and that config events reach their handlers on
 * the expected threads. The first test reads the private index map by reflection, checks its size
 * and resolves every class's handler methods, then builds a bus on the index. The second test
 * posts one ConfigEvent from a background thread and again from the test thread, and checks
 * AbTestManager, AdManager2, VersionCheckPresenter and UpdateApkManger before and after the main
 * looper runs.
 */
package com.selvirel.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.sdk.config.ConfigEvent;
import com.selvirel.util.AppUtil;
import com.selvirel.video.qkdbase.ad.AdManager2;
import com.selvirel.video.qkdbase.presenter.impl.ConfigPresenter;
import com.selvirel.video.qkdbase.presenter.impl.VersionCheckPresenter;
import com.selvirel.video.qkdbase.update.UpdateApkManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EvIndexBaseTest {
    @Test
    public void indexServesEverySubscriberClass() throws Exception {
        // SUBSCRIBER_INDEX is private and static, so it is read by reflection with a null
        // instance.
        Field field = EvIndexBase.class.getDeclaredField("SUBSCRIBER_INDEX");
        field.setAccessible(true);
        Map<Class<?>, SubscriberInfo> index = (Map<Class<?>, SubscriberInfo>) field.get(null);
        // 26 subscriber classes with 45 handler methods between them; adding or removing a
        // subscriber or handler means changing these counts.
        assertEquals(26, index.size());
        int handlers = 0;
        for (Class<?> subscriber : index.keySet()) {
            SubscriberInfo info = new EvIndexBase().getSubscriberInfo(subscriber);
            // Throws where the class lacks a named handler for its event class.
            handlers += info.getSubscriberMethods().length;
        }
        assertEquals(45, handlers);
        // The app's bus uses the index: a subscriber's handlers come from it.
        EventBus bus = EventBus.builder().addIndex(new EvIndexBase()).build();
        ConfigPresenter presenter = new ConfigPresenter();
        bus.register(presenter);
        assertTrue(bus.isRegistered(presenter));
        presenter.release();
    }

    @Test
    public void configReachesItsHandlersOnTheirThreads() throws Exception {
        // Both presenters are created before posting so that they are subscribed when the event
        // arrives; release() is called at the end.
        ConfigPresenter configPresenter = new ConfigPresenter();
        VersionCheckPresenter versionCheck = new VersionCheckPresenter();
        ConfigEvent config = new ConfigEvent();
        config.fullscreenLike = true;
        config.startReportPercent = 10;
        config.timedReportSeconds = 7;
        // One higher than the running version, so the version check is expected to report a new
        // version.
        config.versionCode = AppUtil.getVersionCode() + 1;
        // Posting from a separate thread, then join(), makes sure that posting-thread handlers
        // have finished and that main-thread handlers are still waiting in the looper queue.
        Thread poster = new Thread(() -> EventBus.getDefault().post(config));
        poster.start();
        poster.join();
        // ConfigPresenter runs on the posting thread; the MAIN handlers wait for the main looper.
        assertTrue(AbTestManager.getInstance().isFullscreenLikeEnabled());
        assertEquals(10, AbTestManager.getInstance().getStartReportPercent());
        // Nothing in the event enables the mid report, so it must stay off.
        assertFalse(AbTestManager.getInstance().isMidReportEnabled());
        // Still false, because this handler has not run yet on the main looper.
        assertFalse(versionCheck.hasNewVersion());
        // Running the queued main-looper work delivers the main-thread handlers.
        ShadowLooper.idleMainLooper();
        assertEquals(7, AdManager2.getInstance().getTimedReportSeconds());
        assertTrue(versionCheck.hasNewVersion());
        assertTrue(UpdateApkManger.getInstance().hasNewVersion());

        // An equal version code must clear the new-version flag in both the presenter and the
        // update manager.
        config.versionCode = AppUtil.getVersionCode();
        // Posted from the test's main thread, so the main-thread handlers run during post and no
        // looper idling is needed before the asserts.
        EventBus.getDefault().post(config);
        assertFalse(versionCheck.hasNewVersion());
        assertFalse(UpdateApkManger.getInstance().hasNewVersion());
        configPresenter.release();
        versionCheck.release();
    }
}
