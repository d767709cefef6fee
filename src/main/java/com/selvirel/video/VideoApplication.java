/*
 * Sets up process-wide state at start: the application context, activity tracking, the default
 * EventBus with its index, Fresco, and the singletons that subscribe to the bus.
 */
package com.selvirel.video;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.selvirel.util.ActivityTaskManager;
import com.selvirel.util.ContextUtil;
import com.selvirel.video.qkdbase.ad.AdManager2;
import com.selvirel.video.qkdbase.config.LoginPopupManager;
import com.selvirel.video.qkdbase.update.UpdateApkManger;
import com.selvirel.video.qkdbase.util.PushHelper;
import com.selvirel.video.qkdbase.util.VolumeManager;
import com.selvirel.video.qkdbase.video.PhoneSignalManager;

import org.greenrobot.eventbus.EventBus;

public class VideoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtil.setContext(this);
        registerActivityLifecycleCallbacks(new ActivityTaskManager());
        try {
            // This must run before any EventBus.getDefault() call; otherwise a default bus built
            // without the index would already exist.
            EventBus.builder().addIndex(new EvIndexBase()).installDefaultEventBus();
        } catch (Exception alreadyInstalled) {
            // The default bus lives as long as the process; an Application made anew keeps it.
        }
        Fresco.initialize(this);
        // The app-wide subscribers listen from the start.
        AdManager2.getInstance();
        VolumeManager.getInstance();
        UpdateApkManger.getInstance();
        PushHelper.getInstance();
        PhoneSignalManager.getInstance();
        LoginPopupManager.getInstance();
    }
}
