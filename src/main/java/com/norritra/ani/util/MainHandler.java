/*
 * Supplies one lazily created Handler bound to the main looper and shared by all callers; the
 * synchronized getter ensures only one is built even when first calls race.
 */
package com.norritra.ani.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    private static MainHandler instance;

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized MainHandler get(Context context) {
        if (instance == null) {
            instance = new MainHandler();
        }
        return instance;
    }

    public static MainHandler from(Context context) {
        return get(context);
    }
}
