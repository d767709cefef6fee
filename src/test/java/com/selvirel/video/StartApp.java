/*
 * Starts an activity under Robolectric, prints what it shows and saves a picture of it. The launch
 * intent comes from the package manager or, for a route, from Routes.find. The activity is then
 * set up, its queued work is run, visible texts are printed by a recursive walk, and the window's
 * decor view is drawn into a bitmap and saved as a PNG.
 */
package com.selvirel.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvirel.sdk.video.model.VideoItemModel;
import com.selvirel.sdk.video.model.VideoModel;
import com.selvirel.video.qkdcontent.view.activity.SmallVideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Starts the app under Robolectric as the launcher does, or at the route given as -Droute=...,
 * and prints the screen that opened and its texts (README). Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // An empty property means no route was given, and the launch intent is used.
        String route = System.getProperty("route", "");
        Intent intent;
        if (route.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            Class<?> target = Routes.find(route);
            // Unknown routes and fragment routes cannot be started as an activity, so the method
            // reports which case applies and stops.
            if (target == null || !Activity.class.isAssignableFrom(target)) {
                System.out.println("route " + route + ": " + (target == null ? "not registered" : "fragment " + target.getName()));
                return;
            }
            // The route goes into the intent's data, as Routes would set it, so screens that read
            // their URI behave as they would when routed.
            intent = new Intent(RuntimeEnvironment.getApplication(), target).setData(Uri.parse(route));
        }
        // SmallVideoDetailActivity reads its video list from this extra, so sample items are added
        // whichever way the intent was built.
        if (SmallVideoDetailActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent.putExtra(SmallVideoDetailActivity.EXTRA_VIDEO_LIST, sampleVideos());
        }
        // The class is loaded from the component name because the launcher path gives only an
        // intent and no Class object.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // Work that the activity posted during setup is run before the screen is read, so texts
        // set by posted code are printed too.
        ShadowLooper.idleMainLooper();
        System.out.println("screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Bitmap.createBitmap throws on a zero width or height, so each side is at least 1 pixel
        // even if layout gave the root no size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes this draw real pixels rather than an empty bitmap.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream fails to open.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first and prints non-empty TextView texts; an invisible or gone
     * view is skipped together with everything under it.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Two 720x1280 sample videos followed by one ad item.
     */
    private static ArrayList<VideoItemModel> sampleVideos() {
        ArrayList<VideoItemModel> items = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            VideoModel video = new VideoModel();
            video.videoResList.add(new VideoModel.VideoRes("file:///sdcard/sample" + i + ".mp4", 720, 1280));
            items.add(new VideoItemModel("Sample video " + i, "file:///sdcard/cover" + i + ".jpg", video));
        }
        items.add(VideoItemModel.ad("sample", "file:///sdcard/ad.jpg"));
        return items;
    }
}
