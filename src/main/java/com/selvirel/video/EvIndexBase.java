/*
 * Gives EventBus a prebuilt table of subscriber methods, so registering these classes needs no
 * reflective scan for annotated methods. The static block fills SUBSCRIBER_INDEX once through
 * putIndex, keyed by subscriber class; getSubscriberInfo looks a class up when an instance
 * registers, which only happens if this index has been added to the EventBus builder. Each entry
 * names a method, its event type and its delivery thread. Entries without a ThreadMode use POSTING
 * and run on whichever thread posted the event; MAIN entries run on the main thread.
 */
package com.selvirel.video;

import com.selvirel.sdk.account.AccountEvent;
import com.selvirel.sdk.config.ColdStartEvent;
import com.selvirel.sdk.config.ConfigEvent;
import com.selvirel.sdk.event.EBSessionTimeOutEvent;
import com.selvirel.sdk.push.model.PushRequestEvent;
import com.selvirel.sdk.share.ShareEvent;
import com.selvirel.sdk.social.SocialEvent;
import com.selvirel.sdk.video.HighLightEvent;
import com.selvirel.sdk.video.VideoEvent;
import com.selvirel.share.otto.ShareBusEvent;
import com.selvirel.share.otto.SharePageEvent;
import com.selvirel.video.qkdbase.event.CheckTabEvent;
import com.selvirel.video.qkdbase.event.CheckVolumeTooSmallEvent;
import com.selvirel.video.qkdbase.event.CommentAddForFullScreenEvent;
import com.selvirel.video.qkdbase.event.CommentEvent;
import com.selvirel.video.qkdbase.event.FollowAuthorEvent;
import com.selvirel.video.qkdbase.event.FullScreenEvent;
import com.selvirel.video.qkdbase.event.LiveEvent;
import com.selvirel.video.qkdbase.event.LoadFinishEvent;
import com.selvirel.video.qkdbase.event.LoginClosedEvent;
import com.selvirel.video.qkdbase.event.LoginOrLogoutEvent;
import com.selvirel.video.qkdbase.event.NetWorkChangeEvent;
import com.selvirel.video.qkdbase.event.PersonDotEvent;
import com.selvirel.video.qkdbase.event.RelationVideoSelectedEvent;
import com.selvirel.video.qkdbase.event.RemoveVideoDetailEvent;
import com.selvirel.video.qkdbase.event.SystemVolumeEvent;
import com.selvirel.video.qkdbase.event.TaskToastEvent;
import com.selvirel.video.qkdbase.event.ThumbsForFullScreenEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EvIndexBase implements SubscriberInfoIndex {
    /**
     * Written only during class initialization and only read afterwards, so lookups take no lock.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each name and event type must match a method declared in that class: EventBus resolves
        // it with getDeclaredMethod and throws EventBusException if the method is renamed or its
        // parameter type changes.
        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.ad.AdManager2.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onConfigEvent", ConfigEvent.class, ThreadMode.MAIN),
        }));

        // ConfigEvent reaches several subscribers on different threads: AdManager2, this
        // presenter, VersionCheckPresenter and UpdateApkManger get it on the main thread,
        // ConfigPresenter on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.presenter.impl.PostCardPresenter.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onConfigEvent", ConfigEvent.class, ThreadMode.MAIN),
        }));

        // Without a ThreadMode this runs on the thread that posts the SocialEvent, unlike
        // SpeechButton, SpeechLayout and LiveView, which receive it on the main thread.
        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.comment.CommentDetailPresenter.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSocialEvent", SocialEvent.class),
        }));

        // SystemVolumeEvent goes to this view, VolumeManager and PlayerTouchListener, each on the
        // main thread.
        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.widget.VideoContainerLayout.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSystemVolumeEvent", SystemVolumeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.presenter.impl.SharePresenter.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onShareEvent", ShareEvent.class),
        }));

        // Three methods share the name onEventMainThread; they are told apart by their event type,
        // so each overload needs its own entry.
        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.activity.MainActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", PersonDotEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventRemoveDetail", RemoveVideoDetailEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onTaskToastEvent", TaskToastEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", LoadFinishEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onHighLightEvent", HighLightEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEventMainThread", EBSessionTimeOutEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onColdStartEvent", ColdStartEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onLoginOrLogoutEvent", LoginOrLogoutEvent.class, ThreadMode.MAIN),
        }));

        // HighLightEvent goes to this dialog and to MainActivity, both on the main thread.
        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.widget.dialog.VideoListCardDialog.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onHighLightEvent", HighLightEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.widget.TextWithLoadingView.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onCheckAttentionStatus", FollowAuthorEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.util.VolumeManager.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onCheckTabEvent", CheckTabEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onFullScreenEvent", FullScreenEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onSystemVolumeEvent", SystemVolumeEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onCheckVolumeTooSmallEvent", CheckVolumeTooSmallEvent.class, ThreadMode.MAIN),
        }));

        // Runs on the posting thread, so whatever thread posts PushRequestEvent executes
        // onPushRedPacketEvent.
        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.presenter.impl.PushRequestPresenter.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onPushRedPacketEvent", PushRequestEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.activity.push.PushRouterManagerActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onEventMainThread", LiveEvent.class, ThreadMode.MAIN),
        }));

        // Subscribes to ConfigEvent under the name onVersionEvent; the name only has to match the
        // declared method, not the event type.
        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.presenter.impl.VersionCheckPresenter.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onVersionEvent", ConfigEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.presenter.impl.ConfigPresenter.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onConfigEvent", ConfigEvent.class),
        }));

        // ShareBusEvent goes to this activity and to ShareEventPresenter, both on the posting
        // thread.
        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.activity.SocialShareActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onShareBusEvent", ShareBusEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.comment.CommentPresenter.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSocialEvent", SocialEvent.class),
                new SubscriberMethodInfo("onCommentEvent", CommentEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.widget.SpeechButton.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSocialEvent", SocialEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.presenter.impl.ShareEventPresenter.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onShareBusEvent", ShareBusEvent.class),
                new SubscriberMethodInfo("onSharePageEvent", SharePageEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.video.PlayerTouchListener.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSystemVolumeEvent", SystemVolumeEvent.class, ThreadMode.MAIN),
        }));

        // NetWorkChangeEvent reaches PushHelper, UpdateApkManger, PhoneSignalManager and
        // PlayerViewManager, all on the main thread.
        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.util.PushHelper.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onNetWorkChangeEvent", NetWorkChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.widget.SpeechLayout.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSocialEvent", SocialEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.update.UpdateApkManger.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onVersionEvent", ConfigEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onNetWorkChangeEvent", NetWorkChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.video.PhoneSignalManager.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onNetWorkChangeEvent", NetWorkChangeEvent.class, ThreadMode.MAIN),
        }));

        // onVideoEvent runs on the posting thread while both login events arrive on the main
        // thread, so state shared between them can be touched from two threads.
        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.config.LoginPopupManager.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onLoginClosedEvent", LoginClosedEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onLoginOrLogoutEvent", LoginOrLogoutEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onVideoEvent", VideoEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.presenter.impl.AccountPresenter.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onAccountEvent", AccountEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.widget.LiveView.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSocialEvent", SocialEvent.class, ThreadMode.MAIN),
        }));

        // onCommentEvent here takes CommentAddForFullScreenEvent, not the CommentEvent that
        // CommentPresenter's method of the same name takes.
        putIndex(new SimpleSubscriberInfo(com.selvirel.video.qkdbase.video.PlayerViewManager.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onColdStartEvent", ColdStartEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onThumbsEvent", ThumbsForFullScreenEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onCommentEvent", CommentAddForFullScreenEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onNetWorkChangeEvent", NetWorkChangeEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onRelationVideoSelectedEvent", RelationVideoSelectedEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * A class listed twice would keep only its last entry, because the map is keyed by subscriber
     * class.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Returns null for any class not listed; EventBus then finds that class's subscriber methods
     * by reflection instead.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        return SUBSCRIBER_INDEX.get(subscriberClass);
    }
}
