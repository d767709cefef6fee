/*
 * Static helpers over Android's package manager and device state: the app's distribution channel,
 * package metadata and install times, installed user apps, a root check, launching an APK install,
 * hidden-API warning suppression and a popup gate. Each method takes the Context it needs per
 * call. The only state carried between calls is cachedChannel, which setChannel fills directly and
 * getChannel fills lazily from the APK. Most failures are logged and turned into null, 0, false or
 * an empty list rather than thrown.
 */
package com.selvirel.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppUtil {

    private static String cachedChannel = null;
    private static String cachedName = null;
    private static int cachedSdkVersion = -1;
    private static final String SP_DTU_KEY = "sp_dtu";

    /**
     * Overrides what getChannel returns; context is ignored. A null or empty value does not stick,
     * because getChannel then reads the APK again. A value set here is returned as is, so "d5"
     * stays "d5" and is not stripped.
     */
    public static void setChannel(Context context, String channel) {
        cachedChannel = channel;
    }

    /**
     * 获取渠道号
     */
    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }
        // "d-1" is both the fallback handed to Walle and the value used when Walle yields an empty
        // string; a read error also leaves it in place.
        String ch = "d-1";
        try {
            ch = WalleChannelReader.getChannel(context, ch);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cachedChannel = ch;
        if (TextUtils.isEmpty(cachedChannel)) {
            cachedChannel = "d-1";
        }

        // Drops one leading "d": the fallback "d-1" becomes "-1", and a read channel "d123" would
        // become "123". The stripped value is cached, so later calls return it through the early
        // return without stripping again.
        if (cachedChannel.startsWith("d")) {
            cachedChannel = cachedChannel.substring(1);
        }
        return cachedChannel;
    }

    /**
     * Returns null when the lookup of the app's own package name fails, so callers must check;
     * GET_SIGNATURES also fills the signatures field.
     */
    public static PackageInfo getPackageInfo2(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getApplicationContext().getPackageName(),
                    PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;

    }

    /**
     * Looks only for an su binary at these two paths; any exception while checking yields false.
     */
    public static boolean isDeviceRooted() {
        try {
            File rooted = new File("/system/bin/su");
            boolean isRooted = rooted.exists();
            if (!isRooted) {
                rooted = new File("/system/xbin/su");
                isRooted = rooted.exists();
            }
            return isRooted;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns 0 when the package is not installed or the lookup fails, so 0 means unknown rather
     * than a real time.
     */
    public static long getLastUpdateTime(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info != null) {
                return info.lastUpdateTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static long getFirstInstallTime(Context context) {
        long firstInstallTime = 0L;
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            firstInstallTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return firstInstallTime;
    }

    /**
     * 获取手机装的非系统应用
     */
    public static List<PackageInfo> getNonSystemPackages(Context context) {
        // The lock on AppUtil.class lets one caller at a time query the installed package list.
        // Every path returns a fresh list, empty when the package manager is missing or the query
        // throws or finds nothing.
        synchronized (AppUtil.class) {
            List<PackageInfo> allList = new ArrayList<>();
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return allList;
            }
            List<PackageInfo> packageInfoList = new ArrayList<>();
            try {
                packageInfoList = pm.getInstalledPackages(PackageManager.GET_PROVIDERS
                        | PackageManager.GET_META_DATA);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (packageInfoList == null || packageInfoList.isEmpty()) {
                return allList;
            }
            for (PackageInfo packageInfo : packageInfoList) {
                // Keeps packages whose FLAG_SYSTEM bit is clear.
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    allList.add(packageInfo);
                }
            }
            return allList;
        }
    }

    /**
     * False for an empty name, for a package that is not installed (the lookup throws) or for a
     * disabled one; otherwise the enabled flag of its ApplicationInfo.
     */
    public static boolean isPackageEnabled(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            if (info != null) {
                return info.applicationInfo.enabled;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static int getVersionCode() {
        // This BuildConfig is com.selvirel.util.BuildConfig, the one in this package, not the
        // application's.
        return BuildConfig.VERSION_CODE;
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    public static void installApk(Context context, File apk) {
        Intent intent = new Intent();
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // installer; a failure to start it is only logged.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void disableHiddenApiWarning() {
        // Hidden-API restrictions start at Android P, so nothing is done below it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            Class<?> packageClass = Class.forName("android.content.pm.PackageParser$Package");
            packageClass.getDeclaredConstructor(String.class).setAccessible(true);
        } catch (Throwable x) {

        }
        // A separate try, so a failure in the first reflective step does not skip this one; it
        // sets mHiddenApiWarningShown to true on the current ActivityThread, and any Throwable is
        // swallowed.
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = activityThreadClass.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = activityThreadClass.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Throwable x) {
        }
    }

    /**
     * False while the keyguard is shown; otherwise whatever ActivityTaskManager.isAppInForeground
     * reports.
     */
    public static boolean canShowPopup(Context context) {
        if (isKeyguardLocked(context)) {
            return false;
        }
        return ActivityTaskManager.isAppInForeground();
    }

    /**
     * A missing KeyguardManager counts as unlocked.
     */
    private static boolean isKeyguardLocked(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (km != null) {
            return km.inKeyguardRestrictedInputMode();
        }
        return false;
    }
}
