/*
 * Receives the product details for queryFreeTrialPrice and runs a TrialPriceRunnable through
 * ThreadUtil, without checking the billing result; an empty list becomes a failure in the
 * runnable.
 */
package com.norritra.ani.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.norritra.ani.core.common.ThreadUtil;

import java.util.List;

class TrialPriceDetailsListener implements ProductDetailsResponseListener {

    final TrialPriceLoader loader;

    TrialPriceDetailsListener(TrialPriceLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> skuDetailsList) {
        ThreadUtil.execute(new TrialPriceRunnable(this, skuDetailsList));
    }
}
