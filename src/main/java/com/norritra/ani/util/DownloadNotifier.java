/*
 * Posts low-importance download notifications through a single shared instance built on the
 * application context, which on Android 8 and up first registers the notification channel those
 * notifications use.
 */
package com.norritra.ani.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class DownloadNotifier {
    private static final String CHANNEL_ID = "download";
    private static DownloadNotifier instance;

    private final NotificationManagerCompat manager;

    private DownloadNotifier(Context context) {
        manager = NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public static synchronized DownloadNotifier getInstance(Context context) {
        if (instance == null) {
            // Passing the application context means the singleton never holds the caller's
            // Activity.
            instance = new DownloadNotifier(context.getApplicationContext());
        }
        return instance;
    }

    public void notifyDownload(Context context, String title, String id, String text, String url) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true);
        // The notification id comes from the URL's hash, so a later call for the same URL replaces
        // its earlier notification; a null URL uses id 0.
        manager.notify(url == null ? 0 : url.hashCode(), builder.build());
    }
}
