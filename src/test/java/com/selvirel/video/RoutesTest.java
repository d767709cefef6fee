/*
 * Checks that every app route resolves through Routes, and that the login screen shows the title
 * for its route. Activity routes are opened on the application, the started intent's component is
 * checked, and the target is taken through its whole lifecycle to show that it starts and stops
 * without throwing. Fragment routes must resolve to a Fragment class but must not open.
 */
package com.selvirel.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvirel.video.qkduser.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
    /**
     * Every route the app registers; a new route should be added here so that it is resolved and
     * launched.
     */
    private static final String[] ROUTES = {
            "qkan://app/jump_small_video_feed_transition_activity", "qkan://app/jump_video_feed_transition_activity",
            "qkan://app/push_router_manager_activity", "qkan://app/jump", "qkan://app/network_error",
            "qkan://app/main", "qkan://app/main_video", "qkan://app/main_small_video", "qkan://app/main_person",
            "qkan://app/push_jump_transition_activity", "qkan://app/web_activity",
            "qkan://app/fragment/h5_web_fragment", "qkan://app/fragment/small_video_fragment",
            "qkan://app/fragment/carefully_fragment", "qkan://app/video_detail",
            "qkan://app/following_authors_video_list", "qkan://app/author_home_page", "qkan://app/upload_video",
            "qkan://app/fragment/novel_fragment", "qkan://app/small_video_detail_for_push",
            "qkan://app/fragment/fragment_label_video", "qkan://app/fullscreen_comment_activity",
            "qkan://app/relation_video_activity", "qkan://app/fragment/video_detail_feed_fragment",
            "qkan://app/label_video_list", "qkan://app/lock_screen_video_activity", "qkan://app/small_video_detail",
            "qkan://app/fragment/video_detail_fragment", "qkan://app/fragment/video_fragment", "qkan://app/follow_list",
            "qkan://app/account_login", "qkan://app/account_register", "qkan://app/account_setting",
            "qkan://app/grievance", "qkan://app/about_us", "qkan://app/offline_video", "qkan://app/setting",
            "qkan://app/bind_wechat", "qkan://app/collect", "qkan://app/bind_tel_for_qtt_live",
            "qkan://app/adolescent_model_home", "qkan://app/fragment/person_fragment",
            "qkan://app/set_nickname_avatar", "qkan://app/bind_tel_by_member", "qkan://app/adolescent_model_password",
    };

    @Test
    public void everyRouteOpensItsScreenOrFragment() {
        Application app = RuntimeEnvironment.getApplication();
        for (String route : ROUTES) {
            Class<?> target = Routes.find(route);
            assertNotNull(route, target);
            // Routes under the fragment prefix name fragments, which cannot be started as
            // activities, so open must return false.
            if (route.startsWith("qkan://app/fragment/")) {
                assertTrue(route, Fragment.class.isAssignableFrom(target));
                assertFalse(route, Routes.open(app, route));
                continue;
            }
            assertTrue(route, Routes.open(app, route));
            Intent started = shadowOf(app).getNextStartedActivity();
            // The route is passed as the assertion message, so a failure names the route that went
            // wrong.
            assertEquals(route, target.getName(), started.getComponent().getClassName());
            // The started intent is reused, so the activity gets the same data URI that
            // Routes.open set.
            Robolectric.buildActivity(target.asSubclass(Activity.class), started).setup().pause().stop().destroy();
        }
        assertFalse(Routes.open(app, "qkan://app/main/"));
    }

    @Test
    public void loginActivityShowsLoginOrRegisterByRoute() {
        // The expected texts are the default-locale values of the register and login string
        // resources.
        assertEquals("Log in", loginTitle("qkan://app/account_login"));
        assertEquals("Register", loginTitle("qkan://app/account_register"));
    }

    /**
     * Starts LoginActivity directly with the route as its data and returns the text of the single
     * TextView that it sets as content.
     */
    private String loginTitle(String route) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).setData(Uri.parse(route));
        Activity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }
}
