/*
 * Maps route URIs to activity or fragment classes in a static map that the three route tables fill
 * once, when the class is first used. find looks a URI up. open starts an activity route with the
 * URI as intent data, which MainActivity reads to pick its tab.
 */
package com.selvirel.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norvarel.framework.router.Module_qkdbaseRouteTable;
import com.norvarel.framework.router.Module_qkdcontentRouteTable;
import com.norvarel.framework.router.Module_qkduserRouteTable;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's routes, filled from the three route tables.
 */
public class Routes {
    private static final Map<String, Class<?>> ROUTES = new HashMap<>();

    static {
        new Module_qkdbaseRouteTable().handle(ROUTES);
        new Module_qkdcontentRouteTable().handle(ROUTES);
        new Module_qkduserRouteTable().handle(ROUTES);
    }

    /** The class registered for the URI, or null. */
    public static Class<?> find(String uri) {
        // Lookup is by exact string, so a URI with added query parameters finds nothing.
        return ROUTES.get(uri);
    }

    /**
     * Starts the activity of an activity route with the URI as its data; false for an unknown
     * route or a fragment route.
     */
    public static boolean open(Context context, String uri) {
        Class<?> target = find(uri);
        if (target == null || !Activity.class.isAssignableFrom(target)) {
            return false;
        }
        Intent intent = new Intent(context, target).setData(Uri.parse(uri));
        if (!(context instanceof Activity)) {
            // A context that is not an activity, such as the application context, needs a new task
            // to start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
