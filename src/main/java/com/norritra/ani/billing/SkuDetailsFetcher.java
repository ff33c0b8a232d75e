/*
 * Connects and queries details for the single SKU given to loadSingleProduct, with
 * SkuDetailsListener taking the reply. A failed setup or a disconnect calls onFailure(null).
 */
package com.norritra.ani.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.norritra.ani.data.bean.ConfigResponse;

import java.util.ArrayList;
import java.util.List;

class SkuDetailsFetcher implements BillingClientStateListener {

    final BillingManager manager;
    final LaunchCallback callback;
    final String targetId;
    final ConfigResponse.PriceData priceData;


    SkuDetailsFetcher(BillingManager manager,
                      LaunchCallback callback,
                      String targetId,
                      ConfigResponse.PriceData priceData) {
        this.manager = manager;
        this.callback = callback;
        this.targetId = targetId;
        this.priceData = priceData;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            List<String> skuIds = new ArrayList<>();
            // Only the subscription type is queried, so an id that is not a subscription SKU
            // returns no details.
            skuIds.add(targetId);

            SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
            builder.setSkusList(skuIds).setType("subs");
            BillingManager.billingClient.querySkuDetailsAsync(
                    builder.build(),
                    new SkuDetailsListener(this));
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
