/*
 * Connection listener for queryFreeTrialPrice. Once billing is ready it requests the details of
 * one subscription product and passes them to TrialPriceDetailsListener. A setup result other than
 * 0 (OK), or a disconnect, fails the callback with null.
 */
package com.norritra.ani.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.norritra.ani.data.bean.ConfigResponse;
import com.google.common.collect.ImmutableList;

import java.util.List;

class TrialPriceLoader implements BillingClientStateListener {

    final BillingManager2 owner;
    final LaunchCallback callback;
    final String productId;
    /**
     * Preset with the requested id by queryFreeTrialPrice and filled in place by
     * TrialPriceRunnable only when a free-trial offer is found.
     */
    final ConfigResponse.PriceData priceData;

    TrialPriceLoader(BillingManager2 owner, LaunchCallback callback, String productId, ConfigResponse.PriceData priceData) {
        this.owner = owner;
        this.callback = callback;
        this.productId = productId;
        this.priceData = priceData;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            // Only productId is requested, typed as a subscription.
            List<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType("subs").build());
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
            BillingManager2.billingClient.queryProductDetailsAsync(params, new TrialPriceDetailsListener(this));
        } else {
            if (callback != null) {
                callback.onFailure(null);
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        if (callback != null) {
            callback.onFailure(null);
        }
    }
}
