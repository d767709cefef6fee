/*
 * Hosts a four-tab screen whose selected tab holds a fragment looked up in Routes. The three tab
 * arrays are parallel by index: the launching route's position in TAB_ROUTES picks the tab, its
 * view in TAB_IDS gets selected, and its route in TAB_FRAGMENTS names the fragment class. Between
 * onCreate and onDestroy the activity owns a ConfigPresenter and a VersionCheckPresenter and
 * subscribes to the bus. It toasts task texts, toggles the person dot and opens the login route on
 * session timeout.
 */
package com.selvirel.video.qkdbase.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.selvirel.sdk.config.ColdStartEvent;
import com.selvirel.sdk.event.EBSessionTimeOutEvent;
import com.selvirel.sdk.video.HighLightEvent;
import com.selvirel.video.Routes;
import com.selvirel.video.qkdbase.R;
import com.selvirel.video.qkdbase.event.LoadFinishEvent;
import com.selvirel.video.qkdbase.event.LoginOrLogoutEvent;
import com.selvirel.video.qkdbase.event.PersonDotEvent;
import com.selvirel.video.qkdbase.event.RemoveVideoDetailEvent;
import com.selvirel.video.qkdbase.event.TaskToastEvent;
import com.selvirel.video.qkdbase.presenter.impl.ConfigPresenter;
import com.selvirel.video.qkdbase.presenter.impl.VersionCheckPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;
import java.util.List;

/**
 * The four main routes open this screen; the route that reached it picks the tab.
 */
public class MainActivity extends FragmentActivity {
    static final List<String> TAB_ROUTES = Arrays.asList("qkan://app/main", "qkan://app/main_video",
            "qkan://app/main_small_video", "qkan://app/main_person");
    static final String[] TAB_FRAGMENTS = {"qkan://app/fragment/carefully_fragment",
            "qkan://app/fragment/video_fragment", "qkan://app/fragment/small_video_fragment",
            "qkan://app/fragment/person_fragment"};
    private static final int[] TAB_IDS = {R.id.tab_carefully, R.id.tab_video, R.id.tab_small_video, R.id.tab_person};

    int currentTab;
    private ConfigPresenter configPresenter;
    private VersionCheckPresenter versionCheckPresenter;
    /** The last events of these kinds received. */
    RemoveVideoDetailEvent removeVideoDetailEvent;
    LoadFinishEvent loadFinishEvent;
    HighLightEvent highLightEvent;
    ColdStartEvent coldStartEvent;
    LoginOrLogoutEvent loginOrLogoutEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int tab = i;
            // Each listener captures its own copy of the index in tab, since i keeps changing.
            findViewById(TAB_IDS[i]).setOnClickListener(v -> showTab(tab));
        }
        // Started by the launcher there is no URI, and the first tab shows.
        String uri = getIntent().getDataString();
        showTab(Math.max(0, TAB_ROUTES.indexOf(uri)));
        // ConfigPresenter registers with the bus here and stores each config for AbTestManager
        // until release().
        configPresenter = new ConfigPresenter();
        versionCheckPresenter = new VersionCheckPresenter();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no event reaches the activity while it tears down.
        EventBus.getDefault().unregister(this);
        configPresenter.release();
        versionCheckPresenter.release();
        super.onDestroy();
    }

    void showTab(int tab) {
        currentTab = tab;
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Exactly one tab view ends up selected.
            findViewById(TAB_IDS[i]).setSelected(i == tab);
        }
        // Every call builds a new fragment, even for the tab already shown.
        Fragment fragment = Fragment.instantiate(this, Routes.find(TAB_FRAGMENTS[tab]).getName());
        // commitNow attaches the fragment before showTab returns, rather than on a later frame.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitNow();
    }

    /**
     * MAIN mode lets these handlers touch views even when the event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PersonDotEvent event) {
        findViewById(R.id.person_dot).setVisibility(event.show ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRemoveDetail(RemoveVideoDetailEvent event) {
        removeVideoDetailEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskToastEvent(TaskToastEvent event) {
        Toast.makeText(this, event.text, Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoadFinishEvent event) {
        loadFinishEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHighLightEvent(HighLightEvent event) {
        highLightEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBSessionTimeOutEvent event) {
        // The result is ignored, so nothing opens when the login URI has no activity route.
        Routes.open(this, "qkan://app/account_login");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onColdStartEvent(ColdStartEvent event) {
        coldStartEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOrLogoutEvent(LoginOrLogoutEvent event) {
        loginOrLogoutEvent = event;
    }
}
