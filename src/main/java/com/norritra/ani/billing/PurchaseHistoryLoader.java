/*
 * Connection listener for queryPurchaseHistory. When billing is ready it queries subscription
 * purchase history and passes itself to PurchaseHistoryListener, whose runnable fills history and
 * calls the callback.
 */
package com.norritra.ani.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchaseHistoryParams;

import java.util.List;

class PurchaseHistoryLoader implements BillingClientStateListener {

    final BillingManager2 owner;
    /**
     * Shared list that PurchaseHistoryRunnable appends to before it is delivered.
     */
    final List history;
    final BillingManager2.PurchaseHistoryCallback callback;

    PurchaseHistoryLoader(BillingManager2 owner, List history, BillingManager2.PurchaseHistoryCallback callback) {
        this.owner = owner;
        this.history = history;
        this.callback = callback;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        // A setup result other than 0 (OK) produces no callback at all.
        if (billingResult.getResponseCode() == 0) {
            BillingManager2.billingClient.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder().setProductType("subs").build(), new PurchaseHistoryListener(this));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // On disconnect the list is delivered as it stands, possibly empty; callback is not
        // null-checked, so it must be set.
        callback.onHistoryLoaded(history);
    }
}
