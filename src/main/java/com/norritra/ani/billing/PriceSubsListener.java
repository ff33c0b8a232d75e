/*
 * Receives the active-subscription reply for the price chain and posts a PriceSubsTask through
 * ThreadUtil with the list.
 */
package com.norritra.ani.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.norritra.ani.core.common.ThreadUtil;

import java.util.List;

class PriceSubsListener implements PurchasesResponseListener {

    final PriceQueryTask task;

    PriceSubsListener(PriceQueryTask task) {
        this.task = task;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        ThreadUtil.post(new PriceSubsTask(this, list));
    }
}
