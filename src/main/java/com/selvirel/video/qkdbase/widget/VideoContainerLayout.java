/*
 * Stores the latest SystemVolumeEvent, delivered on the main thread, while the container is
 * attached to a window. It subscribes to the default EventBus on attach and unsubscribes on
 * detach, so events posted while it is detached are missed and a detached container is not held by
 * the bus.
 */
package com.selvirel.video.qkdbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.selvirel.video.qkdbase.event.SystemVolumeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives its events while attached to a window.
 */
public class VideoContainerLayout extends FrameLayout {
    /** The last SystemVolumeEvent received. */
    SystemVolumeEvent systemVolumeEvent;

    public VideoContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemVolumeEvent(SystemVolumeEvent event) {
        systemVolumeEvent = event;
    }
}
