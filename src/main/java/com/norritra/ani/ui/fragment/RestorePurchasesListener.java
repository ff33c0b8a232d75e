/*
 * Receives a purchases query result for the subscription fragment and hands the list to
 * RestorePurchasesTask on the UI thread.
 */
package com.norritra.ani.ui.fragment;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.norritra.ani.core.common.ThreadUtil;

import java.util.List;

class RestorePurchasesListener implements PurchasesResponseListener {
    final SubscriptionFragment fragment;
    /**
     * When true, RestorePurchasesTask also shows the success toast and reports each purchased
     * item's status.
     */
    final boolean fromRestore;

    RestorePurchasesListener(SubscriptionFragment fragment, boolean fromRestore) {
        this.fragment = fragment;
        this.fromRestore = fromRestore;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        ThreadUtil.runOnUiThread(new RestorePurchasesTask(this, purchases));
    }
}
