/*
 * Runs as a started, unbindable service that first promotes itself to the foreground. For an
 * intent with action "Priority_D" it reads a serialized DownloadEvent extra and passes it to
 * MovieDownloadManager.priority.
 */
package com.norritra.ani.dservice.mservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.norritra.ani.util.StringDecoder;

public class VideoDownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The notification id is one above DownloadService.NOTIFICATION_ID, so it is distinct from
        // that id.
        startForeground(DownloadService.NOTIFICATION_ID + 1, DownloadService.buildNotification(this));
        if (intent != null && "Priority_D".equals(intent.getAction())) {
            DownloadEvent event = (DownloadEvent) intent.getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing or unreadable extra yields null and is ignored.
            if (event != null) {
                MovieDownloadManager.getInstance().priority(event);
            }
        }
        return START_NOT_STICKY;
    }
}
