/*
 * A broadcast receiver that accepts any broadcast delivered to it and does nothing, because
 * onReceive has an empty body.
 */
package com.norritra.ani.ui.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EmptyNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

    }

}
