/*
 * Handles the user-config response requested by LaunchManager.fetchConfig. On success it parses
 * the JSON, saves the link and a download-mode value to preferences, and updates the
 * AccountManager status from the k5/k6 flags. When the mode, activity, ad, premium and
 * elapsed-time conditions all hold, it starts a billing check whose listener may open the launch
 * screen. It then hands the parsed data to the ResultListener. Unparseable bodies return silently,
 * and request failures forward only the message to onError.
 */
package com.norritra.ani.billing;

import android.app.Activity;
import android.text.TextUtils;

import com.norritra.ani.base.App;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.data.DataSource;
import com.norritra.ani.data.bean.ConfigResponse;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.ScreenUtil;

class ConfigFetchCallback implements ResponseCallback {
    final LaunchManager owner;
     final  Activity activity;
    final  boolean showAd;
     final    LaunchManager.ResultListener listener;

    ConfigFetchCallback(LaunchManager launchManager, Activity activity, boolean showAd, LaunchManager.ResultListener resultListener) {
        this.owner = launchManager;
        this.activity = activity;
        this.showAd = showAd;
        this.listener = resultListener;
    }

    @Override
    public void onFailure(int i, String str) {
        LaunchManager.ResultListener resultListener = listener;
        if (resultListener != null) {
            resultListener.onError(str);
        }
    }

    @Override
    public void onSuccess(int i, String str) {
        ConfigResponse.Data data;
        ConfigResponse configResponse = JsonParser.fromJson(str, ConfigResponse.class);
        // An unparseable body or missing data ends here without calling the listener, so callers
        // get neither onData nor onError.
        if (configResponse == null || (data = configResponse.getData()) == null) {
            return;
        }
        String link = data.getLink();
        PrefUtils.putStringPref(activity, EncodedStrings.encodedText89, link);
        // k5 "1" with k6 not "1" enables the status; k5 and k6 both not "1" disable it; k6 equal
        // to "1" leaves the status untouched.
        if (TextUtils.equals(data.getK5(), "1") && !TextUtils.equals(data.getK6(), "1")) {
            AccountManager.getInstance().setStatus(AccountManager.getInstance().statusEnabled);
            if (activity != null && showAd) {
                // Clears BillingManager's callback through the owner, only when an activity exists
                // and showAd was requested.
                owner.setCallback(null);
            }
        } else if (!TextUtils.equals(data.getK5(), "1") && !TextUtils.equals(data.getK6(), "1")) {
            AccountManager.getInstance().setStatus(AccountManager.getInstance().statusDisabled);
        }
        String[] downloadMode = data.getK3();
        // The third k3 entry is stored only when k3[0] is "1" and k3 has at least three entries;
        // every other case stores an empty string, overwriting any earlier value.
        if (downloadMode != null && downloadMode.length > 0 && TextUtils.equals("1", downloadMode[0])) {
            if (downloadMode.length >= 3) {
                PrefUtils.putStringPref(App.getContext(), EncodedStrings.encodedText108, downloadMode[2]);
            } else {
                PrefUtils.putStringPref(App.getContext(), EncodedStrings.encodedText108, "");
            }
        } else {
            PrefUtils.putStringPref(App.getContext(), EncodedStrings.encodedText108, "");
        }
        // The billing check below runs only in normal data mode, for a non-finishing activity,
        // with showAd true and a non-premium account.
        if (DataSource.isNormalMode() && activity != null && !activity.isFinishing() && showAd && !AccountManager.getInstance().isPremium()) {
            long[] k2 = data.getK2();
            if (k2 != null && k2.length > 1) {
                long status = k2[0];
                long targetTime = k2[1];
                // k2 holds {status, threshold}, and elapsed time is the current seconds minus
                // getFirstLaunchTime(); e.g. {1, 86400} with 90000 elapsed and k4 "1" passes,
                // since 90000 > 86400.
                if (status == 1) {
                    long beginTime = ScreenUtil.getFirstLaunchTime();
                    long leftTime = (System.currentTimeMillis() / 1000) - beginTime;
                    if (leftTime > targetTime && TextUtils.equals(data.getK4(), "1")) {
                        // Set before the check starts; launchActivity resets it to false once a
                        // launch actually happens.
                        owner.downloadPending = true;
                        // Both listeners receive k3 and read k3[1] as the link; subscription
                        // support selects BillingManager2's intro-eligibility check, otherwise
                        // BillingManager's ownership check.
                        if (BillingManager.getInstance().isSubscriptionSupported()) {
                            BillingManager2.getInstance().checkIntroEligibility(new ConfigOkListener(this, downloadMode));
                        } else {
                            BillingManager.getInstance().checkProductOwnership(new ConfigFallbackListener(this, downloadMode));
                        }
                    }
                }
            }
        }
        // Reached after every successful parse, whether or not a billing check was started.
        LaunchManager.ResultListener resultListener = listener;
        if (resultListener != null) {
            resultListener.onData(data);
        }
    }

}
