/*
 * Stores the latest HighLightEvent, delivered on the main thread, while the dialog's window is
 * attached. It subscribes to the default EventBus when the window attaches and unsubscribes when
 * it detaches, so events sent while the dialog is not attached are missed.
 */
package com.selvirel.video.qkdbase.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.selvirel.sdk.video.HighLightEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives its events while its window is attached.
 */
public class VideoListCardDialog extends Dialog {
    /** The last HighLightEvent received. */
    HighLightEvent highLightEvent;

    public VideoListCardDialog(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHighLightEvent(HighLightEvent event) {
        highLightEvent = event;
    }
}
