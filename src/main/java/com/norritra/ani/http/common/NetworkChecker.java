/*
 * Reports whether the active network is connected, using ConnectivityManager from the app context;
 * if the lookup throws, it answers true, so callers proceed as if online.
 */
package com.norritra.ani.http.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norritra.ani.base.App;

public class NetworkChecker {

    public static boolean isNetworkAvailable() {
        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        } catch (Exception e) {
            return true;
        }
    }
}
