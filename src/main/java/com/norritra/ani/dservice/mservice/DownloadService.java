package com.norritra.ani.dservice.mservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.norritra.ani.util.StringDecoder;

public class DownloadService extends Service {

    public static final String CHANNEL_ID = "download";
    public static final int NOTIFICATION_ID = 1002;

    private final IBinder binder = new LocalBinder();
    private boolean foregroundStarted;

    public class LocalBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundMode();
        String action = intent != null ? intent.getAction() : null;
        if ("ALL_START".equals(action)) {
            VideoRecordManager.getInstance().resetDownloadTypes();
            VideoRecordManager.getInstance().refreshList();
            MovieDownloadManager.getInstance().resumeAll();
        } else if ("NOTWORK".equals(action)) {
            MovieDownloadManager.getInstance().stopAll();
        } else if ("ACTION_STOP_OR_START_TRY".equals(action)) {
            DownloadEvent event = (DownloadEvent) intent.getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (event != null) {
                MovieDownloadManager.getInstance().toggle(event);
            }
        }
        return START_NOT_STICKY;
    }

    public boolean isForegroundStarted() {
        return foregroundStarted;
    }

    public void startForegroundMode() {
        if (!foregroundStarted) {
            startForeground(NOTIFICATION_ID, buildNotification(this));
            foregroundStarted = true;
        }
    }

    static Notification buildNotification(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setOngoing(true)
                .build();
    }
}
