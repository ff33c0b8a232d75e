/*
 * Sets up process-wide state when the app starts: it stores itself in a static field, initializes
 * xUtils, Firebase and the Facebook SDK, and tracks activities through lifecycle callbacks. The
 * static accessors return that stored instance or its application context, so they work only after
 * onCreate has run. currentActivity follows the last resumed activity, and both activity fields
 * are cleared when the activity they point to is destroyed. The cache map is a plain static
 * HashMap that any caller can share, with no synchronization.
 */
package com.norritra.ani.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.norritra.ani.ui.activity.HomeActivity;

import org.xutils.x;

import java.util.HashMap;
import java.util.Map;

public class App extends Application {
    private static App instance;

    public static HomeActivity mainActivity;
    public static Activity currentActivity;
    public static boolean mainStarted;
    public static Map<String, Object> cache = new HashMap<>();

    public static App getInstance() {
        return instance;
    }

    public static App g() {
        return instance;
    }

    public static Context getContext() {
        // Dereferences instance directly, so a call made before onCreate assigns it throws
        // NullPointerException.
        return instance.getApplicationContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the SDK init calls so getInstance, g and getContext already return a
        // value while those calls run.
        instance = this;
        x.Ext.init(this);
        FirebaseApp.initializeApp(this);
        FacebookSdk.sdkInitialize(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only resume sets the field and pause leaves it alone, so it names the last
                // resumed activity even after that activity has gone to the background.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The identity check keeps the field intact when an older activity is destroyed
                // after a newer one has resumed and replaced the reference.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
                // mainActivity is never assigned in this class; it is only released here so the
                // static field does not keep a destroyed screen alive.
                if (mainActivity == activity) {
                    mainActivity = null;
                }
            }
        });
    }
}
