/*
 * Receives the owned-subscription query that PriceDetailsRunnable starts at the end of a
 * price-table load. It ignores the billing result code and hands the purchase list to an
 * ActiveSubsRunnable through ThreadUtil.
 */
package com.norritra.ani.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.norritra.ani.core.common.ThreadUtil;

import java.util.List;

class ActiveSubsListener implements PurchasesResponseListener {

    /**
     * Kept so the runnable can reach the PriceTableLoader through runnable.listener.loader.
     */
    final PriceDetailsRunnable runnable;

    ActiveSubsListener(PriceDetailsRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        ThreadUtil.execute(new ActiveSubsRunnable(this, list));
    }
}
