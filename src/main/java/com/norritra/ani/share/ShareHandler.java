/*
 * Single-method contract that every share target implements to launch its own share from an
 * activity.
 */
package com.norritra.ani.share;

import android.app.Activity;

public interface ShareHandler {
    void share(Activity activity, ShareContent content);
}
