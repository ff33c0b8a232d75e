/*
 * Searches the offers of one subscription product for a free trial and copies it into the loader's
 * PriceData. An offer qualifies only with exactly two phases, the first having recurrence mode 2
 * (FINITE_RECURRING) and the formatted price "Free"; the last qualifying offer wins. The callback
 * then gets the PriceData whether or not an offer matched. An empty or null list fails it with
 * null.
 */
package com.norritra.ani.billing;

import android.text.TextUtils;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

class TrialPriceRunnable implements Runnable {

    final TrialPriceDetailsListener listener;
    final List details;

    TrialPriceRunnable(TrialPriceDetailsListener listener, List details) {
        this.listener = listener;
        this.details = details;
    }

    @Override
    public void run() {
        if (details != null && details.size() > 0) {
            for (Object item : details) {
                ProductDetails productDetails = (ProductDetails) item;
                List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
                if (subscriptionOfferDetails != null) {
                    for (ProductDetails.SubscriptionOfferDetails offer : subscriptionOfferDetails) {
                        String offerToken = offer.getOfferToken();
                        List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
                        // "Free" is matched as exact text against the formatted price string.
                        if (phases.size() > 0 && phases.get(0).getRecurrenceMode() == 2 && phases.size() == 2 && TextUtils.equals(phases.get(0).getFormattedPrice(), "Free")) {
                            String trialPeriod = phases.get(0).getBillingPeriod();
                            // freeDays turns the trial period into days, so a count of 1 in the
                            // week branch gives "7 Days".
                            String freeDays = listener.loader.owner.formatPeriodDays(trialPeriod);
                            String introPrice = phases.get(0).getFormattedPrice();
                            String basePlan = phases.get(1).getBillingPeriod();
                            String introCycle = listener.loader.owner.describePeriodLong(trialPeriod);
                            listener.loader.priceData.setFreeDays(freeDays);
                            // cntNew is "Free##" plus the long period text, for example "Free##3
                            // days" for a count of 3 in the day branch.
                            listener.loader.priceData.setCntNew(introPrice + "##" + introCycle);
                            listener.loader.priceData.setName(listener.loader.owner.periodUnitName(basePlan));
                            listener.loader.priceData.setOfferToken(offerToken);
                            listener.loader.priceData.setProductDetails(productDetails);
                            listener.loader.priceData.setId(productDetails.getProductId());
                            // price holds the trial's own text, "Free", not the second phase's
                            // regular price.
                            listener.loader.priceData.setPrice(introPrice);
                        }
                    }
                }
            }
            // Success is reported even when no offer matched; then priceData carries only the
            // requested id.
            if (listener.loader.callback != null) {
                listener.loader.callback.onSuccess(listener.loader.priceData);
            }
        } else {
            if (listener.loader.callback != null) {
                listener.loader.callback.onFailure(null);
            }
        }
    }
}
