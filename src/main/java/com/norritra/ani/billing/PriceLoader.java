/*
 * Starts the checkAd price chain. It holds the four PriceData objects and the Data bundle that
 * later steps fill in place. It also carries selectedProductId, the SKU chosen as the trial offer,
 * which PriceSubsTask and FamilyPriceHandler read back. Once connected, it queries subscription
 * details for the week, month and year SKUs, substituting the current product id in the same way
 * as checkAd. A failed setup or a disconnect ends the chain with onFailure(null).
 */
package com.norritra.ani.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.data.bean.ConfigResponse;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

class PriceLoader implements BillingClientStateListener {

    final BillingManager manager;
    final String currentId;
    final ConfigResponse.PriceData weekPrice;
    final ConfigResponse.PriceData monthPrice;
    final ConfigResponse.PriceData yearPrice;
    final ConfigResponse.PriceData trailPrice;
    final LaunchCallback callback;
    final ConfigResponse.Data data;

    /**
     * Set by PriceQueryTask to the trial offer's SKU; stays "" when no product qualifies, which
     * later steps also treat as a reason to hide the trial.
     */
    String selectedProductId;
    String pendingId;

    PriceLoader(BillingManager manager,
                String currentId,
                ConfigResponse.PriceData weekPrice,
                ConfigResponse.PriceData monthPrice,
                ConfigResponse.PriceData yearPrice,
                ConfigResponse.PriceData trailPrice,
                LaunchCallback callback,
                ConfigResponse.Data data) {
        this.manager = manager;
        this.currentId = currentId;
        this.weekPrice = weekPrice;
        this.monthPrice = monthPrice;
        this.yearPrice = yearPrice;
        this.trailPrice = trailPrice;
        this.callback = callback;
        this.data = data;

        selectedProductId = "";
        pendingId = "";
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {

            List<String> skuIds = new ArrayList<>();
            skuIds.add(ConfigConstants.weekSku);
            // Mirrors checkAd's choice of month and year ids, so the SKUs queried match the ids
            // placed in the bundle.
            if (currentId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                skuIds.add(currentId);
            } else {
                skuIds.add(ConfigConstants.monthSku);
            }

            if (currentId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                skuIds.add(currentId);
            } else {
                skuIds.add(ConfigConstants.yearSku);
            }

            SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
            builder.setSkusList(skuIds).setType("subs");
            BillingManager.billingClient.querySkuDetailsAsync(builder.build(), new PriceQueryListener(this));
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
