/*
 * Receives the boolean result of BillingManager's product-ownership check. When no user is logged
 * in and AccountManager.launchEnabled is set, it opens the launch screen through the parent's
 * LaunchManager and activity. It passes the config link when the check succeeds, and an empty link
 * otherwise.
 */
package com.norritra.ani.billing;

import android.text.TextUtils;

import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.core.user.UserSession;

class ConfigFallbackListener implements BillingManager.BooleanCallback {
    final ConfigFetchCallback parent;
    final String[] values;

    ConfigFallbackListener(ConfigFetchCallback parent, String[] values) {
        this.parent = parent;
        this.values = values;
    }

    @Override
    public void onResult(boolean result) {
        if (!UserSession.getInstance().isLoggedIn() && AccountManager.getInstance().launchEnabled) {
            // A link launch needs values shaped {"1", link} plus a true result; e.g. {"1","x"}
            // with true launches "x", while {"0","x"} or false launches "" with checkStatus false.
            if (values != null && values.length > 1 && TextUtils.equals("1", values[0]) && !TextUtils.isEmpty(values[1]) && result) {
                ConfigFetchCallback fetch =  parent;
                LaunchManager manager = fetch.owner;
                String[] tags = values;
                // Recorded on the shared manager alongside the launch itself.
                manager.pendingLink = tags[1];
                manager.launchActivity(fetch.activity, tags[1], true);

            } else {
                ConfigFetchCallback fetch = parent;
                fetch.owner.launchActivity(fetch.activity, "", false);
            }

        }
    }

}
