// Stand-in for the Kochava tracker SDK (not served by Maven Central): analytics/attribution that sends nothing and
// reports no install attribution (an empty raw result, delivered on the main thread).
package com.kochava.tracker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kochava.tracker.attribution.InstallAttributionApi;
import com.kochava.tracker.attribution.RetrievedInstallAttributionListener;

public class Tracker {

    private static final Tracker INSTANCE = new Tracker();

    private final InstallAttributionApi installAttribution = new InstallAttributionApi();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void startWithAppGuid(Context context, String appGuid) {
    }

    public InstallAttributionApi getInstallAttribution() {
        return installAttribution;
    }

    public void retrieveInstallAttribution(RetrievedInstallAttributionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRetrievedInstallAttribution(installAttribution));
    }
}
