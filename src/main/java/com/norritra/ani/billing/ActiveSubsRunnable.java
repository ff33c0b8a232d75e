/*
 * Finishes the price-table load started by checkAd, using the subscriptions the user already owns.
 * It records whether any exist and hides the trial entry for an owned product. It then delivers
 * the filled table to the loader's callback.
 */
package com.norritra.ani.billing;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.norritra.ani.core.manager.account.AccountManager;

import java.util.List;

class ActiveSubsRunnable implements Runnable {

    final ActiveSubsListener listener;
    /**
     * Purchase objects from the owned-subscription query, cast one by one in run.
     */
    final List details;

    ActiveSubsRunnable(ActiveSubsListener listener, List details) {
        this.listener = listener;
        this.details = details;
    }

    @Override
    public void run() {
        // Any owned subscription sets the account flag; an empty list clears it.
        if (details.size() > 0) {
            AccountManager.getInstance().setHasSubscription(true);
            for (int i1 = 0; i1 < details.size(); i1++) {
                Purchase purchase = (Purchase) details.get(i1);
                List<String> skus = purchase.getProducts();
                String productId = skus.get(0);
                // Only the first product id of each purchase is compared. When
                // PriceDetailsRunnable selected no intro product, selectedProductId is empty, and
                // then any owned subscription hides the trial entry.
                if (TextUtils.equals(listener.runnable.listener.loader.selectedProductId, productId) || TextUtils.isEmpty(listener.runnable.listener.loader.selectedProductId)) {
                    listener.runnable.listener.loader.trailPrice.setShow("0");
                }
            }
        } else {
            AccountManager.getInstance().setHasSubscription(false);
        }
        // The table goes out whether or not subscriptions exist, so callers still get the week,
        // month and year prices when the trial is hidden.
        if (listener.runnable.listener.loader.callback != null) {
            listener.runnable.listener.loader.callback.onSuccess(listener.runnable.listener.loader.result);
        }
    }
}
