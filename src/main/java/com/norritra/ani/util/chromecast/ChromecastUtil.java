/*
 * Counts cast session starts in preferences.
 */
package com.norritra.ani.util.chromecast;

import android.content.Context;

import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.PrefsUtil;

public class ChromecastUtil {

    public static void start(Context context) {
        // If the key holds no Integer, get returns the 0 default, so the count starts again at 1.
        int count = (Integer) PrefsUtil.get(context, EncodedStrings.KEY_CAST_COUNT, 0);
        PrefsUtil.put(context, EncodedStrings.KEY_CAST_COUNT, count + 1);
    }
}
