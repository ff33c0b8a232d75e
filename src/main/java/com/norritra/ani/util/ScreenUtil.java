/*
 * Static helpers that report display metrics, package data, clock values, locale, telephony,
 * network and hardware facts, and that open links. The no-argument overloads take their Context
 * from App.getContext(). The only state is the device id: it is cached in a static field and
 * persisted through PrefUtils, so it stays the same across launches. Many methods are aliases that
 * forward to another one here.
 */
package com.norritra.ani.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.norritra.ani.base.App;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class ScreenUtil {
    /**
     * Null until the first getDeviceId call; after that it holds the id for the rest of the
     * process.
     */
    private static String deviceId;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return getScreenWidth(App.getContext());
    }

    public static int getScreenHeight() {
        return getScreenHeight(App.getContext());
    }

    /**
     * Returns the shorter side whatever the current orientation; getLandscapeWidth returns the
     * longer one.
     */
    public static int getPortraitWidth(Context context) {
        return Math.min(getScreenWidth(context), getScreenHeight(context));
    }

    public static int getLandscapeWidth(Context context) {
        return Math.max(getScreenWidth(context), getScreenHeight(context));
    }

    public static float getAspectRatio() {
        DisplayMetrics dm = App.getContext().getResources().getDisplayMetrics();
        // Divides the longer side by the shorter, so the result is at least 1 in either
        // orientation. For 1080 by 2340 pixels it gives about 2.17.
        return (float) Math.max(dm.widthPixels, dm.heightPixels) / Math.min(dm.widthPixels, dm.heightPixels);
    }

    public static String getScreenSize(Context context) {
        // Gives width then height in the current orientation, for example "1080x2340".
        return getScreenWidth(context) + "x" + getScreenHeight(context);
    }

    public static String getDensity(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().density);
    }

    public static boolean isTablet() {
        // True for the large and xlarge size classes, because those constants sort above small and
        // normal.
        return (App.getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks the platform dimension up by name. If the system has no such resource, the id is 0
        // and the height reported is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 5 dp at density
        // 2.75 is 13.75, plus 0.5 is 14.25, which gives 14.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * If no app can handle the link, the exception is printed and the call returns without opening
     * anything.
     */
    public static void openLink(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void open(Context context, String url) {
        openLink(context, url);
    }

    public static void openUrl(Context context, String url) {
        openLink(context, url);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Looks up the app's own package with no extra flags. A lookup failure is rethrown
            // unchecked rather than returning null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static int getVersionCode() {
        return getVersionCode(App.getContext());
    }

    public static long getInstallTime() {
        // firstInstallTime is in milliseconds since the epoch, so dividing by 1000 gives seconds.
        // getFirstLaunchTime returns this same value.
        return getPackageInfo(App.getContext()).firstInstallTime / 1000L;
    }

    public static long getFirstLaunchTime() {
        return getInstallTime();
    }

    public static long getStartTime() {
        // elapsedRealtime minus the process start on the same clock is how long the process has
        // run. Taking that from the wall clock gives the process start as wall-clock milliseconds.
        return System.currentTimeMillis() - (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime());
    }

    public static long getBootTime() {
        // Applies the same method to the whole of elapsedRealtime, which counts from boot
        // including deep sleep.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String getChannel(Context context) {
        return ShareUtils.getChannel();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String formatRegion(Locale locale) {
        return locale.getCountry();
    }

    public static String getTopicTag() {
        // Builds a tag from the default locale, for example "#en_US". With no country set, the tag
        // ends in an underscore.
        return "#" + getLanguage() + "_" + getCountry();
    }

    public static String getCountryIso(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = tm == null ? null : tm.getSimCountryIso();
        // Prefers the SIM's country code, upper-cased with a fixed locale so the result does not
        // depend on the device language. With no telephony service or an empty SIM code, it falls
        // back to the default locale's country.
        return TextUtils.isEmpty(iso) ? getCountry() : iso.toUpperCase(Locale.US);
    }

    public static String getCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns an empty string when there is no telephony service.
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    public static int getTimeZoneOffset() {
        // Integer division truncates toward zero, so +5:30 (19,800,000 ms) gives 5 and -3:30 gives
        // -3. The offset includes any daylight saving in effect now.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000;
    }

    public static int getNetworkType(Context context) {
        return NetworkUtils.getNetworkType(context);
    }

    public static String getDeviceId(Context context) {
        // The id is resolved once per process. It tries the stored value first, then ANDROID_ID,
        // then a random UUID with its dashes removed (32 hex characters). When nothing was stored,
        // whichever value is found is written back, so later launches read it from preferences.
        if (deviceId == null) {
            deviceId = PrefUtils.getStringPref(context, EncodedStrings.KEY_DEVICE_ID, "");
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = UUID.randomUUID().toString().replace("-", "");
                }
                PrefUtils.putStringPref(context, EncodedStrings.KEY_DEVICE_ID, deviceId);
            }
        }
        return deviceId;
    }

    public static String getDeviceId() {
        return getDeviceId(App.getContext());
    }

    public static String getDeviceNumber() {
        return getDeviceId();
    }

    public static String getIdfa() {
        return getDeviceId();
    }

    public static String getMacAddress() {
        try {
            // Walks every network interface and takes the hardware address of the one named wlan0,
            // compared without regard to case.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (ni.getName().equalsIgnoreCase("wlan0") && mac != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        // Each byte becomes two upper-case hex digits and a colon, and the final
                        // colon is cut off, so bytes 0A and 1B become "0A:1B". Any failure, or no
                        // wlan0 with an address, gives an empty string.
                        sb.append(String.format("%02X:", b));
                    }
                    return sb.substring(0, sb.length() - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getWifiSsid(Context context) {
        return NetworkUtils.getWifiSsid();
    }

    public static boolean isProxyEnabled() {
        // Checks only the JVM system property; an empty or absent host counts as no proxy.
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }

    public static boolean isRooted() {
        // Returns true when an su file exists in any of these four directories. The file is only
        // checked, never run.
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static int getBatteryLevel(Context context) {
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // Reads the remaining charge as a percentage from BatteryManager.
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
