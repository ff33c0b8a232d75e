/*
 * Checks whether this app may post notifications and opens the system notification settings screen
 * for it; the other public methods forward to one of these two operations.
 */
package com.norritra.ani.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class AppExitUtil {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isExiting(Context context) {
        return isNotificationEnabled(context);
    }

    public static boolean canSaveSub(Activity activity) {
        return isNotificationEnabled(activity);
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // NEW_TASK is needed because the context may be a non-Activity one, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void exit(Context context) {
        openNotificationSettings(context);
    }
}
