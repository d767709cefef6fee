package com.selvirel.video.qkdbase.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvirel.sdk.event.EBSessionTimeOutEvent;
import com.selvirel.video.qkdbase.R;
import com.selvirel.video.qkdbase.event.PersonDotEvent;
import com.selvirel.video.qkdbase.event.TaskToastEvent;
import com.selvirel.video.qkduser.view.activity.LoginActivity;
import com.selvirel.video.qkduser.view.fragment.PersonFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Builds MainActivity up to resumed; a null route leaves the intent without data.
     */
    private ActivityController<MainActivity> start(String route) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (route != null) {
            intent.setData(Uri.parse(route));
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void routePicksTheTabAndItsFragment() {
        // The index of each route is the tab it must select: no route and main_video give 0 and 1,
        // main_small_video gives 2, and main_person gives 3.
        String[] routes = {null, "qkan://app/main_video", "qkan://app/main_small_video", "qkan://app/main_person"};
        for (int i = 0; i < routes.length; i++) {
            ActivityController<MainActivity> controller = start(routes[i]);
            MainActivity activity = controller.get();
            assertEquals(i, activity.currentTab);
            // The person tab view must be selected only for the person route.
            assertEquals(i == 3, activity.findViewById(R.id.tab_person).isSelected());
            // Each activity is torn down before the next starts, so no two are registered at once.
            controller.pause().stop().destroy();
        }
        MainActivity person = start("qkan://app/main_person").get();
        assertEquals(PersonFragment.class,
                person.getSupportFragmentManager().findFragmentById(R.id.main_container).getClass());
    }

    @Test
    public void eventsReachTheMainScreen() {
        ActivityController<MainActivity> controller = start("qkan://app/main");
        MainActivity activity = controller.get();
        View dot = activity.findViewById(R.id.person_dot);
        EventBus.getDefault().post(new PersonDotEvent(true));
        assertEquals(View.VISIBLE, dot.getVisibility());
        EventBus.getDefault().post(new PersonDotEvent(false));
        assertEquals(View.GONE, dot.getVisibility());

        EventBus.getDefault().post(new TaskToastEvent("task done"));
        assertEquals("task done", ShadowToast.getTextOfLatestToast());

        EventBus.getDefault().post(new EBSessionTimeOutEvent());
        Intent login = shadowOf(activity).getNextStartedActivity();
        // Session timeout must open LoginActivity with the login route as its data.
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("qkan://app/account_login", login.getDataString());

        // After teardown the activity must no longer receive events: the dot stays GONE even
        // though true is posted.
        controller.pause().stop().destroy();
        EventBus.getDefault().post(new PersonDotEvent(true));
        assertEquals(View.GONE, dot.getVisibility());
    }
}
