// Stand-in for the Kochava tracker SDK (not served by Maven Central): callback of Tracker.retrieveInstallAttribution.
package com.kochava.tracker.attribution;

public interface RetrievedInstallAttributionListener {
    void onRetrievedInstallAttribution(InstallAttributionApi installAttribution);
}
