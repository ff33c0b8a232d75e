/*
 * Connection listener behind checkAd. Once billing is ready it requests the year, month and week
 * subscription details and passes them to PriceDetailsListener, whose runnables fill the shared
 * entries and deliver result. A failed setup or a disconnect fails the callback with null.
 */
package com.norritra.ani.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.data.bean.ConfigResponse;
import com.google.common.collect.ImmutableList;

import java.util.List;

class PriceTableLoader implements BillingClientStateListener {

    final BillingManager2 owner;
    final String subsType;
    /**
     * The four PriceData objects are the same instances stored in result, so writing them fills
     * the table passed to the callback.
     */
    final ConfigResponse.PriceData trailPrice;
    final ConfigResponse.PriceData weekPrice;
    final ConfigResponse.PriceData monthPrice;
    final ConfigResponse.PriceData yearPrice;
    final LaunchCallback callback;
    /**
     * The ConfigResponse.Data built by checkAd; it is handed to the callback by
     * ActiveSubsRunnable.
     */
    final ConfigResponse.Data result;
    String pendingProductId = "";
    /**
     * Written by PriceDetailsRunnable when an intro offer fills the trial entry and read by
     * ActiveSubsRunnable; it stays empty when no intro product was chosen.
     */
    String selectedProductId = "";

    PriceTableLoader(BillingManager2 owner, String subsType, ConfigResponse.PriceData trailPrice, ConfigResponse.PriceData weekPrice, ConfigResponse.PriceData monthPrice, ConfigResponse.PriceData yearPrice, LaunchCallback callback, ConfigResponse.Data result) {
        this.owner = owner;
        this.subsType = subsType;
        this.trailPrice = trailPrice;
        this.weekPrice = weekPrice;
        this.monthPrice = monthPrice;
        this.yearPrice = yearPrice;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        // Code 0 is BillingResponseCode.OK; any other setup result fails the callback with null
        // and queries nothing.
        if (billingResult.getResponseCode() == 0) {
            List<QueryProductDetailsParams.Product> productList = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId(ConfigConstants.YEAR_PRODUCT_ID).setProductType("subs").build(), QueryProductDetailsParams.Product.newBuilder().setProductId(ConfigConstants.MONTH_PRODUCT_ID).setProductType("subs").build(), QueryProductDetailsParams.Product.newBuilder().setProductId(ConfigConstants.WEEK_PRODUCT_ID).setProductType("subs").build());
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
            BillingManager2.billingClient.queryProductDetailsAsync(params, new PriceDetailsListener(this));
        } else {
            if (callback != null) {
                callback.onFailure(null);
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A lost connection is reported as the same null failure.
        if (callback != null) {
            callback.onFailure(null);
        }
    }
}
