/*
 * Lazily created singleton that routes ad and purchase calls to BillingManager2 when
 * BillingManager reports subscription support, and to BillingManager otherwise. It also starts the
 * user-config fetch. The config callbacks write pendingLink and downloadPending on this shared
 * instance and call launchActivity, which opens FestivalActivity and clears downloadPending.
 */
package com.norritra.ani.billing;

import android.app.Activity;
import android.content.Context;

import com.norritra.ani.base.App;
import com.norritra.ani.data.bean.ConfigResponse;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.ui.activity.FestivalActivity;

import java.lang.ref.WeakReference;

public class LaunchManager implements LaunchHandler {

    /**
     * Link taken from the config values, set just before a link launch; starts empty.
     */
    public String pendingLink = "";
    WeakReference<Context> contextRef;
    /**
     * Set true by the config callback before a billing check, and reset in launchActivity.
     */
    public boolean downloadPending = false;
    private static LaunchManager instance;

    public interface ResultListener {
        void onData(ConfigResponse.Data data);

        void onError(String msg);
    }

    public interface ToggleListener {
        void onToggle(boolean enabled);
        void onError(String msg);
    }

    LaunchManager(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Built on first call from the application instance, which contextRef holds only weakly.
     */
    public static LaunchManager getInstance() {
        if (instance == null) {
            instance = new LaunchManager(App.getInstance());
        }
        return instance;
    }

    /**
     * No-op: preload and request ignore their arguments and never invoke the callback.
     */
    @Override
    public void preloadAd(Activity activity, String str, LaunchCallback callback) {

    }

    @Override
    public void requestAd(Activity activity, String str, LaunchCallback callback) {

    }

    @Override
    public void checkAd(LaunchCallback callback) {
        // A null callback skips the check entirely.
        if (callback != null) {
            if (BillingManager.getInstance().isSubscriptionSupported()) {
                BillingManager2.getInstance().checkAd(callback);
            } else {
                BillingManager.getInstance().checkAd(callback);

            }
        }
    }

    @Override
    public void setCallback(LaunchCallback callback) {
        BillingManager.getInstance().setCallback(callback);
    }

    @Override
    public void loadAd(Activity activity, String str, LaunchCallback callback) {

        BillingManager.getInstance().loadAd(activity, str, callback);
    }

    @Override
    public void showAd(Activity activity, String tag, Object obj, LaunchCallback callback) {
        if (BillingManager.getInstance().isSubscriptionSupported()) {
            BillingManager2.getInstance().showAd(activity, "", obj, callback);
        } else {
            BillingManager.getInstance().showAd(activity, "", obj, callback);

        }
    }

    /**
     * Purchase path that forwards productId, obj and extra to whichever billing manager the
     * subscription check selects.
     */
    public void showWithExtra(Activity activity, String productId, Object obj, String extra, LaunchCallback listener) {
        if (BillingManager.getInstance().isSubscriptionSupported()) {
            BillingManager2.getInstance().launchPurchaseForAccount(activity, productId, obj, extra, listener);
        } else {
            BillingManager.getInstance().purchaseProduct(activity, productId, obj, extra, listener);
        }
    }

    public void fetchConfig(Activity activity, boolean enabled, boolean showAd, ResultListener listener) {
        // enabled is sent as "1" or "0", and the response goes to a new ConfigFetchCallback bound
        // to this activity, showAd and listener.
        NorritraApi.getUserConfig(enabled ? "1" : "0", new ConfigFetchCallback(this, activity, showAd, listener));
    }

    public void launchActivity(Activity activity, String str, boolean checkStatus) {
        // A missing or finishing activity skips the launch and leaves downloadPending unchanged.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        this.downloadPending = false;
        FestivalActivity.startActivity(activity, 14, str, checkStatus);
    }
}
