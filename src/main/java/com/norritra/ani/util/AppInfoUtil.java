/*
 * Caches version name, version code and device language in static fields filled by init from
 * ScreenUtil and the default locale, and serves them along with build facts and store links.
 * getVersionName and getVersionCode fill the cache lazily on first use, with a null versionName
 * marking it empty, while refresh and getAppHeadType reload it on every call.
 */
package com.norritra.ani.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public class AppInfoUtil {
    private static String versionName;
    private static int versionCode;
    private static String language;

    public static void init(Context context) {
        versionName = ScreenUtil.getVersionName(context);
        versionCode = ScreenUtil.getVersionCode(context);
        language = Locale.getDefault().getLanguage();
    }

    public static void refresh(Context context) {
        init(context);
    }

    public static String getAppHeadType(Context context) {
        init(context);
        return getOsType();
    }

    public static String getVersionName(Context context) {
        if (versionName == null) {
            init(context);
        }
        return versionName;
    }

    public static int getVersionCode(Context context) {
        // Uses versionName as the empty-cache marker; init sets both fields together, so a
        // non-null name means the code is loaded as well.
        if (versionName == null) {
            init(context);
        }
        return versionCode;
    }

    /**
     * Falls back to the current default locale when init has not run; after init it returns the
     * language captured then, even if the locale changed since.
     */
    public static String getLanguage() {
        return language != null ? language : Locale.getDefault().getLanguage();
    }

    public static int getApiLevel(Context context) {
        return Build.VERSION.SDK_INT;
    }

    public static String getChannel(Context context) {
        return ShareUtils.getChannel();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsType() {
        return "android";
    }

    public static String buildUri(String link, String appId, String product, String status) {
        String base = TextUtils.isEmpty(link) ? "market://details?id=" + appId : link;
        return Uri.parse(base).buildUpon()
                .appendQueryParameter("u_product", product)
                .appendQueryParameter("u_status", status)
                .build().toString();
    }

    public static String buildUpdateUrl(String link, String appId, String product, String status) {
        return buildUri(link, appId, product, status);
    }

    public static void openAppStore(Context context) {
        ScreenUtil.openLink(context, "market://details?id=" + context.getPackageName());
    }
}
