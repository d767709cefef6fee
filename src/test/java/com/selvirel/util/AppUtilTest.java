/*
 * Checks AppUtil and SpUtil against Robolectric's application, package manager, keyguard and
 * activity-start shadows. The channel tests build small APK files in a temporary folder and point
 * the application's sourceDir at them; channelOf clears the cached channel before each read. The
 * package tests install fake packages through the package-manager shadow and then query them. The
 * popup test needs a resumed activity, which it creates and then tears down.
 */
package com.selvirel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The same Robolectric application is used throughout, so sourceDir and the cached channel
     * carry over from one call to the next unless they are reset.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void channelComesFromTheInstalledApk() throws Exception {
        // A stored value of "d123" is expected back as "123", while a value without that prefix is
        // expected unchanged.
        assertEquals("123", channelOf(apk("{\"channel\":\"d123\"}")));
        assertEquals("huawei", channelOf(apk("{\"channel\":\"huawei\"}")));
        // Cached: a later call does not read again, until setChannel clears the cache.
        app.getApplicationInfo().sourceDir = "/missing.apk";
        // sourceDir now names a file that does not exist, so a fresh read could only give the
        // fallback; getting the earlier value shows the cached channel answered.
        assertEquals("huawei", AppUtil.getChannel(app));
    }

    @Test
    public void channelFallsBackToStrippedDefault() throws Exception {
        // The fallback "-1" is expected in three cases: a signing block without a channel key, a
        // plain zip with no signing block, and a missing file.
        assertEquals("-1", channelOf(apk("{\"other\":\"x\"}")));
        assertEquals("-1", channelOf(apk(null)));
        assertEquals("-1", channelOf(new File("/missing.apk")));
    }

    private String channelOf(File apk) {
        // The cache is cleared first, so this read uses the new sourceDir and not a value left by
        // an earlier call.
        AppUtil.setChannel(app, null);
        app.getApplicationInfo().sourceDir = apk.getAbsolutePath();
        return AppUtil.getChannel(app);
    }

    /** A zip; with json, an APK signing block holding it as the channel entry. */
    private File apk(String json) throws Exception {
        // The zip holds one entry with one byte, which is enough to give it a central directory
        // and an end record.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            out.write(1);
        }
        byte[] bytes = zip.toByteArray();
        File file = folder.newFile();
        if (json == null) {
            Files.write(file.toPath(), bytes);
            return file;
        }
        // With no archive comment, the end-of-central-directory record is exactly the last 22
        // bytes; offset 16 inside it holds the start of the central directory.
        ByteBuffer eocd = ByteBuffer.wrap(bytes, bytes.length - 22, 22).slice().order(ByteOrder.LITTLE_ENDIAN);
        int centralDir = eocd.getInt(16);
        byte[] value = json.getBytes(StandardCharsets.UTF_8);
        // The block size counts everything after its own leading 8-byte size field: the 8-byte
        // pair length, the 4-byte pair ID, the value, the repeated size and the 16-byte magic. For
        // the 18-byte value {"channel":"d123"}, that is 8 + 4 + 18 + 8 + 16 = 54 bytes, and the
        // buffer is 62 bytes.
        long blockSize = 8 + 4 + value.length + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate((int) blockSize + 8).order(ByteOrder.LITTLE_ENDIAN);
        // Layout: leading size, pair length (ID plus value), pair ID 0x71777777, JSON value,
        // repeated size, then the magic that marks the end of the block.
        block.putLong(blockSize).putLong(4 + value.length).putInt(0x71777777).put(value)
                .putLong(blockSize).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer apk = ByteBuffer.allocate(bytes.length + block.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        // The block is spliced in right before the central directory, which is where a signing
        // block must sit.
        apk.put(bytes, 0, centralDir).put(block.array()).put(bytes, centralDir, bytes.length - centralDir);
        // The central directory has moved forward by the block's length, so the offset field of
        // the end record (now at capacity - 22 + 16) is rewritten. With the 62-byte block, a
        // directory at 50 would now start at 112.
        apk.putInt(apk.capacity() - 22 + 16, centralDir + block.capacity());
        Files.write(file.toPath(), apk.array());
        return file;
    }

    @Test
    public void popupShowsOnlyInForegroundAndUnlocked() {
        // No activity is in the foreground yet, so a popup is expected to be refused.
        assertFalse(AppUtil.canShowPopup(app));
        // setup() takes the activity through resume, which makes the app count as foreground.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(AppUtil.canShowPopup(app));
        // Restricted input mode makes the keyguard shadow report a locked screen, which must block
        // the popup even in the foreground.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        assertFalse(AppUtil.canShowPopup(app));
        // The activity is torn down so that no resumed activity is left behind.
        controller.pause().stop().destroy();
    }

    /**
     * Mixes async putData and syncPutData across boolean, String, int, long, float and double,
     * then reads each value back with a default of the same type.
     */
    @Test
    public void spUtilStoresEachTypeAndRemoves() {
        SpUtil.putData("b", true);
        SpUtil.putData("s", "text");
        SpUtil.syncPutData("i", 3);
        SpUtil.putData("l", 4L);
        SpUtil.syncPutData("f", 1.5f);
        SpUtil.putData("d", 2.0);
        assertEquals(true, SpUtil.getData("b", false));
        assertEquals("text", SpUtil.getData("s", ""));
        assertEquals(3, (int) SpUtil.getData("i", 0));
        assertEquals(4L, (long) SpUtil.getData("l", 0L));
        assertEquals(1.5f, SpUtil.getData("f", 0f), 0f);
        // The double is expected not to be stored at all.
        assertFalse(SpUtil.containsKey("d"));
        // With a null default, null is expected even though "s" is stored, so callers must pass a
        // typed default.
        assertNull(SpUtil.getData("s", null));
        SpUtil.removeData("s");
        assertFalse(SpUtil.containsKey("s"));
        // After removal the default comes back.
        assertEquals("none", SpUtil.getData("s", "none"));
    }

    /**
     * Three fake packages are installed: a system app, an enabled user app and a disabled user
     * app.
     */
    @Test
    public void packageQueriesTellSystemDisabledAndUnknownApart() {
        install("sys.app", ApplicationInfo.FLAG_SYSTEM, true);
        install("user.app", 0, true);
        install("off.app", 0, false);
        List<String> names = new ArrayList<>();
        for (PackageInfo info : AppUtil.getNonSystemPackages(app)) {
            names.add(info.packageName);
        }
        assertTrue(names.contains("user.app"));
        // Packages flagged FLAG_SYSTEM must be left out of the non-system list.
        assertFalse(names.contains("sys.app"));
        assertTrue(AppUtil.isPackageEnabled(app, "user.app"));
        assertFalse(AppUtil.isPackageEnabled(app, "off.app"));
        // A disabled package, an unknown package and an empty name must all report not enabled and
        // must not throw.
        assertFalse(AppUtil.isPackageEnabled(app, "none.app"));
        assertFalse(AppUtil.isPackageEnabled(app, ""));
        // 42 is the lastUpdateTime that install gives every package; an unknown package is
        // expected to give 0.
        assertEquals(42L, AppUtil.getLastUpdateTime(app, "user.app"));
        assertEquals(0L, AppUtil.getLastUpdateTime(app, "none.app"));
    }

    /**
     * Installs a package through the package-manager shadow, with the flags and enabled state
     * given and lastUpdateTime fixed at 42.
     */
    private void install(String name, int flags, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.lastUpdateTime = 42L;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        info.applicationInfo.enabled = enabled;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * The file is never created; the test checks only the intent that is started.
     */
    @Test
    public void installApkViewsTheFileInANewTask() {
        File apk = new File("/sdcard/update.apk");
        AppUtil.installApk(app, apk);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.fromFile(apk), intent.getData());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context and not from an Activity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
