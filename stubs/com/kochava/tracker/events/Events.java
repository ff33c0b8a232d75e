// Stand-in for the Kochava tracker SDK (not served by Maven Central): analytics events, logged and not sent anywhere.
package com.kochava.tracker.events;

import android.util.Log;

public class Events {

    private static final Events INSTANCE = new Events();

    public static Events getInstance() {
        return INSTANCE;
    }

    public void send(String eventName) {
        Log.d("Events", "send " + eventName);
    }
}
