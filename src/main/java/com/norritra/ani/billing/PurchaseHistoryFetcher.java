package com.norritra.ani.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.h_2;

import java.util.List;

class PurchaseHistoryFetcher implements com.android.billingclient.api.f {

    final BillingManager manager;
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
    public void b(@NonNull h_2 billingResult) {
        if (billingResult.b() == 0) {
            BillingManager.billingClient.l("subs", new PurchaseHistoryListener(this));
        } else {
            callback.onProductsLoaded(products);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        callback.onProductsLoaded(products);
    }
}
