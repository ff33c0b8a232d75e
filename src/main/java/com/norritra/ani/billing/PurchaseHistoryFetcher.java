/*
 * Connects and queries the subscription purchase history, passing the reply to
 * PurchaseHistoryListener. A failed setup or a disconnect hands the still-empty product list
 * straight to the callback, so a caller always gets an answer.
 */
package com.norritra.ani.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import java.util.List;

class PurchaseHistoryFetcher implements BillingClientStateListener {

    final BillingManager manager;
    /**
     * The list created in queryProductList; PurchaseHistoryTask appends to it before passing it to
     * the callback.
     */
    final List products;
    final BillingManager.ProductListCallback callback;


    PurchaseHistoryFetcher(BillingManager manager,
                           List products,
                           BillingManager.ProductListCallback callback) {
        this.manager = manager;
        this.products = products;
        this.callback = callback;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            BillingManager.billingClient.queryPurchaseHistoryAsync("subs", new PurchaseHistoryListener(this));
        } else {
            callback.onProductsLoaded(products);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        callback.onProductsLoaded(products);
    }
}
