// Stand-in for the Kochava tracker SDK (not served by Maven Central): an install attribution with nothing in it.
package com.kochava.tracker.attribution;

import org.json.JSONObject;

public class InstallAttributionApi {

    public JSONObject getRaw() {
        return new JSONObject();
    }
}
