/*
 * Builds, posts and cancels custom-layout push notifications through one process-wide instance. A
 * caller turns an incoming Bundle into a NotificationItem with parseBundle, then calls
 * showNotification or showNotificationWithImage. Each of these loads the item's image URL
 * asynchronously and, whether the load succeeds or fails, fills a collapsed and an expanded
 * RemoteViews with the same image, text and tap intent. On Android O and later it then makes sure
 * a high-importance channel exists, and it posts the notification under the item's Fb_Id parsed as
 * an int. Tapping the notification opens HomeActivity with action code 1007 and the item attached.
 */
package com.norritra.ani.ui.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.NotificationItem;
import com.norritra.ani.ui.activity.HomeActivity;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.receiver.StringConstants;

import java.util.Set;

public class NotificationHelper {
    /**
     * Created lazily by getInstance and kept for the process.
     */
    private static NotificationHelper instance;
    private static int DEFAULT_NOTIFICATION_ID = 321;
    NotificationManager notificationManager;
    /**
     * This fixed id is the only one cancelNotification removes. The show methods post under each
     * item's Fb_Id instead.
     */
    private int notificationId = 123;
    Notification.Builder notificationBuilder;

    //In constructor: we need to get
    //NotificationManager, BuilderInstance
    private static Context appContext;

    /**
     * Private, so the only instance comes from getInstance. The system NotificationManager is
     * looked up once here and reused by every post and cancel.
     */
    private NotificationHelper(Context context) {
        this.appContext = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new Notification.Builder(context);
    }
    /**
     * Posts the notification for showNotification. str2 becomes the first text line, and str is
     * overwritten with a label built from the item. With mname "Foo" and a non-empty mid, the
     * label is "<Foo>". With an empty mid, ttname "Show" and tteps "12", it is "<Show>  12".
     */
    private void buildNotification(Bitmap bitmap, NotificationItem item, NotificationCompat.Builder builder, String str, String str2) {

                RemoteViews remoteViews = new RemoteViews(appContext.getPackageName(), R.layout.e8gesture_decompress);
                RemoteViews remoteViews2 = new RemoteViews(appContext.getPackageName(), R.layout.q13insertion_operation);
                // When the image load failed, the bitmap is null and the layouts keep their
                // default image.
                if (bitmap != null) {
                    remoteViews.setImageViewBitmap(R.id.dEpg, bitmap);
                    remoteViews2.setImageViewBitmap(R.id.dEpg, bitmap);
                }

                // The item is attached whole together with code 1007, so HomeActivity receives
                // everything needed to act on the tap.
                Intent intent = new Intent(appContext, HomeActivity.class);
                intent.putExtra(EncodedStrings.PUSH_ACTION_KEY, NotificationConstants.ACTION_CODE_1007);
                intent.putExtra(EncodedStrings.PUSH_ITEM_KEY, item);
                // Create the TaskStackBuilder
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(appContext);
                // Adding the parent stack means Back from the opened screen goes up through
                // HomeActivity's declared parents instead of leaving the app.
                stackBuilder.addNextIntentWithParentStack(intent);
                PendingIntent contentPendingIntent;
                // Android 12 and later require an explicit mutability flag, so FLAG_IMMUTABLE is
                // used there. Older versions use FLAG_UPDATE_CURRENT, which refreshes the extras
                // when a request code is reused. This path uses item.hashCode() as the request
                // code.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    contentPendingIntent = stackBuilder.getPendingIntent(item.hashCode(), PendingIntent.FLAG_IMMUTABLE);
                } else {
                    contentPendingIntent = stackBuilder.getPendingIntent(item.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);
                }

                remoteViews.setOnClickPendingIntent(R.id.dbcw, contentPendingIntent);
                remoteViews2.setOnClickPendingIntent(R.id.dbcw, contentPendingIntent);

                remoteViews.setTextViewText(R.id.dKZl, str2);
                remoteViews2.setTextViewText(R.id.dKZl, str2);
                str =  "<" + item.getMname() + ">";
                if (TextUtils.isEmpty(item.getMid())) {
                    str = "<" + item.getTTname() + ">  " + item.getTTeps();
                }
                remoteViews.setTextViewText(R.id.dKYE, str);
                remoteViews2.setTextViewText(R.id.dKYE, str);
                // DecoratedCustomViewStyle places the custom views inside the system header.
                // Auto-cancel removes the notification once it is tapped.
                builder.setCustomContentView(remoteViews)
                        .setCustomBigContentView(remoteViews2)
                        .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setContentTitle(AppContext.getString(R.string.app_name))
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.l10session_scale);


                // Channels exist only from Android O. The app name serves as both channel id and
                // name, matching the channel id the show methods give the builder. Creating a
                // channel that already exists does not make a second one.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel notificationChannel = new NotificationChannel(AppContext.getString(R.string.app_name) + "", AppContext.getString(R.string.app_name) + "", importance);
                    notificationChannel.setLockscreenVisibility(4);
                    builder.setChannelId(AppContext.getString(R.string.app_name));
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                Notification buildNotification = builder.build();
                // Fb_Id is also the notification id, so a later item with the same Fb_Id replaces
                // this notification. A null or non-numeric Fb_Id throws NumberFormatException, and
                // this method does not catch it.
                notificationManager.notify(Integer.parseInt(item.getFb_Id()), buildNotification);
    }

    /**
     * Posts the notification for showNotificationWithImage. The item's title is the first line,
     * and the label is always "<ttname>  tteps". Any exception, such as a non-numeric Fb_Id, is
     * caught here and no notification is posted.
     */
    private void buildFallbackNotification(Bitmap bitmap, NotificationItem item, NotificationCompat.Builder builder) {
        try {
            RemoteViews remoteViews = new RemoteViews(appContext.getPackageName(), R.layout.e8gesture_decompress);
            RemoteViews remoteViews2 = new RemoteViews(appContext.getPackageName(), R.layout.q13insertion_operation);
            if (bitmap != null) {
                remoteViews.setImageViewBitmap(R.id.dEpg, bitmap);
                remoteViews2.setImageViewBitmap(R.id.dEpg, bitmap);
            }
            Intent intent = new Intent(appContext, HomeActivity.class);
            intent.putExtra(EncodedStrings.PUSH_ACTION_KEY, NotificationConstants.ACTION_CODE_1007);
            intent.putExtra(EncodedStrings.PUSH_ITEM_KEY, item);
            // Create the TaskStackBuilder
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(appContext);
            stackBuilder.addNextIntentWithParentStack(intent);
            // Get the PendingIntent containing the entire back stack
            PendingIntent contentPendingIntent;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                // Using Fb_Id as the request code gives each item its own PendingIntent. Two
                // notifications waiting at the same time therefore do not overwrite each other's
                // extras.
                contentPendingIntent = stackBuilder.getPendingIntent(Integer.parseInt(item.getFb_Id()), PendingIntent.FLAG_IMMUTABLE);
            } else {
                contentPendingIntent = stackBuilder.getPendingIntent(Integer.parseInt(item.getFb_Id()), PendingIntent.FLAG_UPDATE_CURRENT);
            }
            remoteViews.setOnClickPendingIntent(R.id.dbcw, contentPendingIntent);
            remoteViews2.setOnClickPendingIntent(R.id.dbcw, contentPendingIntent);
            remoteViews.setTextViewText(R.id.dKZl, item.getTitle());
            remoteViews2.setTextViewText(R.id.dKZl, item.getTitle());
            String  str = "<" + item.getTTname() + ">  " + item.getTTeps();
            remoteViews.setTextViewText(R.id.dKYE, str);
            remoteViews2.setTextViewText(R.id.dKYE, str);
            builder.setCustomContentView(remoteViews)
                    .setCustomBigContentView(remoteViews2)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setContentTitle(AppContext.getString(R.string.app_name))
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.l10session_scale);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(AppContext.getString(R.string.app_name) + "", AppContext.getString(R.string.app_name) + "", importance);
                notificationChannel.setLockscreenVisibility(4);
                builder.setChannelId(AppContext.getString(R.string.app_name));
                notificationManager.createNotificationChannel(notificationChannel);
            }
            Notification buildNotification = builder.build();
            notificationManager.notify(Integer.parseInt(item.getFb_Id()), buildNotification);

        } catch (Exception exception) {
            System.out.println();
        }
    }

    /**
     * Creates the instance on the first call under a class lock. The second check inside the lock
     * makes two threads that both passed the first check build only one instance. Contexts passed
     * on later calls are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null)
                    instance = new NotificationHelper(context);
            }
        }
        return instance;
    }

    //Method to cancel notification
    public void cancelNotification() {
        // Removes only the notification with the fixed id 123. A notification posted by the show
        // methods is not removed unless its Fb_Id is also 123. Errors are logged and swallowed.
        try {
            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Method to cancel all notifications
    public void cancelAllNotifications() {
        try {
            if (notificationManager != null) {
                // Removes every notification this app currently shows, including all those posted
                // under Fb_Ids.
                notificationManager.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing an item's Fb_Id as an int removes the notification the show methods posted for that
     * item, since they use the same id.
     */
    public void cancelNotificationById(int notificationId) {
        try {
            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the recognised keys from a push Bundle into a new NotificationItem. Unknown and null
     * keys are skipped, and each read has its own try, so a bad value leaves only that field
     * unset. An empty bundle gives an item with every field at its default. The type key is the
     * only one read as an int, so a type sent as a string leaves it at 0.
     */
    public NotificationItem parseBundle(Bundle bundle) {
        NotificationItem item = new NotificationItem();
        // fill data
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            if (null != key) {
                try {
                    if (key.equals(StringConstants.KEY_FLAG)) {
                        item.setFlag(bundle.getString(StringConstants.KEY_FLAG));
                    } else if (key.equals(StringConstants.KEY_CTYPE)) {
                        item.setCtype(bundle.getString(StringConstants.KEY_CTYPE));
                    } else if (key.equals(StringConstants.KEY_PID)) {
                        item.setPid(bundle.getString(StringConstants.KEY_PID));
                    } else if (key.equals(StringConstants.KEY_SID)) {
                        item.setSid(bundle.getString(StringConstants.KEY_SID));
                    } else if (key.equals(StringConstants.KEY_SONG_NAME)) {
                        item.setSongname(bundle.getString(StringConstants.KEY_SONG_NAME));
                    } else if (key.equals(StringConstants.KEY_TYPE)) {
                        item.setType(bundle.getInt(StringConstants.KEY_TYPE));
                    } else if (key.equals(StringConstants.KEY_PUSH_TYPE)) {
                        item.setPush_type(bundle.getString(StringConstants.KEY_PUSH_TYPE));
                    } else if (key.equals(StringConstants.KEY_WORD)) {
                        item.setWord(bundle.getString(StringConstants.KEY_WORD));
                    } else if (key.equals(StringConstants.KEY_URL)) {
                        item.setUrl(bundle.getString(StringConstants.KEY_URL));
                    } else if (key.equals(StringConstants.KEY_MID)) {
                        item.setMid(bundle.getString(StringConstants.KEY_MID));
                    } else if (key.equals(StringConstants.KEY_MNAME)) {

                        item.setMname(bundle.getString(StringConstants.KEY_MNAME));
                    } else if (key.equals(StringConstants.KEY_TT_ID)) {
                        item.setTTid(bundle.getString(StringConstants.KEY_TT_ID));
                    } else if (key.equals(StringConstants.KEY_TT_EPS)) {
                        item.setTTeps(bundle.getString(StringConstants.KEY_TT_EPS));
                    } else if (key.equals(StringConstants.KEY_TT_NAME)) {
                        item.setTTname(bundle.getString(StringConstants.KEY_TT_NAME));
                    } else if (key.equals(StringConstants.KEY_JOB_ID)) {
                        item.setJobid(bundle.getString(StringConstants.KEY_JOB_ID));
                    } else if (key.equals(StringConstants.KEY_TEXT)) {
                        item.setText(bundle.getString(StringConstants.KEY_TEXT));
                    } else if (key.equals(StringConstants.KEY_FB_ID)) {
                        item.setFb_Id(bundle.getString(StringConstants.KEY_FB_ID));
                    } else if (key.equals(StringConstants.KEY_FB_UPDATE_TIME)) {
                        item.setFb_update_time(bundle.getString(StringConstants.KEY_FB_UPDATE_TIME));
                    }
                } catch (Exception e) {
                }
            }
        }
        return item;
    }

    /**
     * The builder is created on the app-name channel before the image is loaded, and the
     * notification is posted from the load callback either way, so it appears even without an
     * image. Nothing happens while appContext is null.
     */
    public void showNotification(NotificationItem item, String str, String str2) {
        try {
            if (appContext != null) {
                final NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, AppContext.getString(R.string.app_name));
                ImageLoader.loadBitmap(appContext, item.getUrl(), new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onLoadFailed() {
                        buildNotification(null, item, builder, str, str2);
                    }

                    @Override
                    public void onLoadSuccess(Bitmap resource) {
                        buildNotification(resource, item, builder, str, str2);
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Follows the same flow as showNotification but posts through buildFallbackNotification, which
     * takes all its text from the item itself. There is no outer try here; the build step catches
     * its own errors.
     */
    public void showNotificationWithImage(NotificationItem item) {
        if (appContext != null) {
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, AppContext.getString(R.string.app_name));
            ImageLoader.loadBitmap(appContext, item.getUrl(), new ImageLoader.ImageLoadCallback() {
                @Override
                public void onLoadFailed() {
                    buildFallbackNotification(null, item, builder);
                }

                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    buildFallbackNotification(bitmap, item, builder);
                }
            });
        }
    }
}
