/*
 * Receives a purchases query result made for one product of the subscription fragment and moves
 * the handling to the UI thread through HistoryCheckTask, which reads the stored fragment and
 * productId.
 */
package com.norritra.ani.ui.fragment;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.norritra.ani.core.common.ThreadUtil;

import java.util.List;

class PurchaseHistoryListener implements PurchasesResponseListener {
    final String productId;
    final SubscriptionFragment fragment;

    PurchaseHistoryListener(SubscriptionFragment fragment, String productId) {
        this.fragment = fragment;
        this.productId = productId;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        // Only the purchase list is passed on; HistoryCheckTask edits views, hence the switch to
        // the UI thread.
        ThreadUtil.runOnUiThread(new HistoryCheckTask(this, purchases));
    }
}
