package com.norritra.ani.core.helper;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

// Keeps the screens of the login / sign-up flow so they close together once the account is in.
public class ActivityLifecycleHelper {
    private static final List<WeakReference<Activity>> ACTIVITIES = new ArrayList<>();

    public static void register(Activity activity) {
        ACTIVITIES.add(new WeakReference<>(activity));
    }

    public static void finishAll() {
        for (WeakReference<Activity> reference : ACTIVITIES) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        ACTIVITIES.clear();
    }

    public static void clearStack() {
        finishAll();
    }

    public static void notifyLoginChanged() {
        finishAll();
    }
}
