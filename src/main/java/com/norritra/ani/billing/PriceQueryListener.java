/*
 * Receives the SKU details reply for PriceLoader and posts a PriceQueryTask through ThreadUtil
 * with the list; the billing result code is not examined.
 */
package com.norritra.ani.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.norritra.ani.core.common.ThreadUtil;

import java.util.List;

class PriceQueryListener implements SkuDetailsResponseListener {

    final PriceLoader loader;

    PriceQueryListener(PriceLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
        ThreadUtil.post(new PriceQueryTask(this, list));
    }
}
