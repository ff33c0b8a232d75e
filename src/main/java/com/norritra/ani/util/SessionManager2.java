/*
 * Keeps activities under keys chosen by the caller so one can be finished later from elsewhere.
 * record removes and finishes the activity; post only forgets it.
 */
package com.norritra.ani.util;

import android.app.Activity;
import android.content.Context;

import com.norritra.ani.base.App;

import java.util.HashMap;
import java.util.Map;

public class SessionManager2 {
    private static final SessionManager2 INSTANCE = new SessionManager2();
    private final Map<String, Activity> activities = new HashMap<>();

    public static SessionManager2 getInstance() {
        return INSTANCE;
    }

    public void put(String key, Activity activity) {
        activities.put(key, activity);
    }

    public void record(String key) {
        Activity activity = activities.remove(key);
        // Skips finish when the activity is already finishing. The entry is removed either way,
        // and an unknown key does nothing.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void post(String key) {
        activities.remove(key);
    }

    public boolean isAppRunning(Context context) {
        // The context argument is ignored; the app counts as running when App.mainActivity is set.
        return App.mainActivity != null;
    }
}
