/*
 * On each broadcast, asks NetworkUtils for a network type. For types 1 and 2 it starts
 * DownloadService with a matching action and myDloadType extra; any other type does nothing.
 */
package com.norritra.ani.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.norritra.ani.dservice.mservice.DownloadService;
import com.norritra.ani.util.NetworkUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int networkType = NetworkUtils.getNetworkType(context);

        switch (networkType) {
            // Type 1 sends action ALL_START with the string extra ALL_STOP.
            case 1:
                // On Android 8 (O) and later the service is started with startForegroundService.
                // Any exception from starting it is caught and dropped, so the receiver still
                // returns normally.
                try {
                    Intent serviceIntent = new Intent(context, DownloadService.class);
                    serviceIntent.setAction("ALL_START");
                    serviceIntent.putExtra("myDloadType", "ALL_STOP");
                    //安卓8以上适配
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(serviceIntent);
                    } else {
                        context.startService(serviceIntent);
                    }
                } catch (Exception e) {
                }
                break;
            // Type 2 sends action NOTWORK with the integer extra 800, so the service has to read
            // myDloadType with the value type each action uses.
            case 2:
                try {
                    Intent serviceIntent = new Intent(context, DownloadService.class);

                    serviceIntent.putExtra("myDloadType", 800);
                    serviceIntent.setAction("NOTWORK");
                    //安卓8以上适配
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(serviceIntent);
                    } else {
                        context.startService(serviceIntent);
                    }
                } catch (Exception e) {

                }

                break;
            // Any other network type returns without starting the service.
            default:

                break;
        }
    }
}
