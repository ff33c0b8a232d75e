/*
 * Toggles the keep-screen-on window flag of an activity: set when playback starts so the display
 * does not sleep, cleared again on pause.
 */
package com.norritra.ani.util;

import android.app.Activity;
import android.view.WindowManager;

public class ActivityUtil {

    public static void onPlayStart(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void onPlayPause(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
