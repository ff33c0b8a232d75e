/*
 * Contract for check, preload, request, load and show operations, implemented by LaunchManager,
 * with each operation reporting through a LaunchCallback.
 */
package com.norritra.ani.billing;

import android.app.Activity;

public interface LaunchHandler {
    void checkAd(LaunchCallback listener);
    void setCallback(LaunchCallback listener);
    void preloadAd(Activity activity, String tag, LaunchCallback listener);
    void requestAd(Activity activity, String tag, LaunchCallback listener);
    void loadAd(Activity activity, String tag, LaunchCallback listener);
    void showAd(Activity activity, String tag, Object obj, LaunchCallback listener);

}
