/*
 * Turns a broadcast whose action equals redPointAction into a "HOME_RED_POINT" event posted on
 * RxBus.
 */
package com.norritra.ani.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.StringDecoder;

public class HomeRedPointReceiver  extends BroadcastReceiver {
    public static final String redPointAction = ""+StringDecoder.decode(new byte[]{}, new byte[]{});
    @Override
    public void onReceive(Context context, Intent intent) {
        // Null intents or actions are ignored, and any other action posts nothing.
        if(intent!=null&&intent.getAction()!=null&&intent.getAction().equals(redPointAction)){
            RxBus.getInstance().post("HOME_RED_POINT");
        }
    }
}
