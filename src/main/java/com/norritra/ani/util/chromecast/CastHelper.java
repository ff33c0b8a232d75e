/*
 * When a cast session starts, bumps the stored cast counter through ChromecastUtil.
 */
package com.norritra.ani.util.chromecast;

import android.content.Context;

public class CastHelper {

    public static void onSessionStarted(Context context) {
        ChromecastUtil.start(context);
    }
}
