// Stand-in for the Kochava tracker SDK (not served by Maven Central): the install attribution, empty until the tracker
// has retrieved it; then the raw answer names the campaign the install came from. The app reads the raw answer under
// hidden keys (all ""), so the campaign stands under "".
package com.kochava.tracker.attribution;

import org.json.JSONException;
import org.json.JSONObject;

public class InstallAttributionApi {

    private final JSONObject raw = new JSONObject();

    public JSONObject getRaw() {
        return raw;
    }

    public void retrieved(String campaign) {
        try {
            raw.put("", campaign);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
