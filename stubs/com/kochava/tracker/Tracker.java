// Stand-in for the Kochava tracker SDK (not served by Maven Central): analytics that sends nothing, and an install
// attribution that the tracker "retrieves" a second after start (the real SDK asks its servers): an install from a
// campaign, named by the app GUID it was started with. Delivered on the main thread.
package com.kochava.tracker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kochava.tracker.attribution.InstallAttributionApi;
import com.kochava.tracker.attribution.RetrievedInstallAttributionListener;

public class Tracker {

    private static final long RETRIEVAL_MILLIS = 1000L;

    private static final Tracker INSTANCE = new Tracker();

    private InstallAttributionApi installAttribution = new InstallAttributionApi();
    private String appGuid = "";

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void startWithAppGuid(Context context, String appGuid) {
        this.appGuid = appGuid;
        this.installAttribution = new InstallAttributionApi();
    }

    public InstallAttributionApi getInstallAttribution() {
        return installAttribution;
    }

    public void retrieveInstallAttribution(RetrievedInstallAttributionListener listener) {
        final InstallAttributionApi attribution = installAttribution;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            attribution.retrieved(appGuid);
            listener.onRetrievedInstallAttribution(attribution);
        }, RETRIEVAL_MILLIS);
    }
}
