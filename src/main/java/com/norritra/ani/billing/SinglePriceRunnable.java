/*
 * Fills one PriceData from the details of a single subscription product, reading the offer's
 * pricing phases by position. With three phases they are a free period, an intro price and the
 * regular price; with two, an intro then the regular price; with one, just the regular price. Only
 * offers whose first phase has recurrence mode 1 are read, and each later qualifying offer
 * overwrites the earlier one. The callback then gets the PriceData, filled or not; an empty or
 * null list fails it with null.
 */
package com.norritra.ani.billing;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

class SinglePriceRunnable implements Runnable {

    final SinglePriceDetailsListener listener;
    final List details;

    SinglePriceRunnable(SinglePriceDetailsListener listener, List details) {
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
                        // Recurrence mode 1 is INFINITE_RECURRING in the billing library; offers
                        // whose first phase has any other mode are skipped.
                        if (phases.size() > 0 && phases.get(0).getRecurrenceMode() == 1) {
                            if (phases.size() == 3) {
                                String freeCycle = phases.get(0).getBillingPeriod();
                                // freeDays comes from formatPeriodDays, so a free period with
                                // count 7 in the day branch gives "7 Days".
                                String freeDays = listener.loader.owner.formatPeriodDays(freeCycle);
                                String introCycle = phases.get(1).getBillingPeriod();
                                String introPrice = phases.get(1).getFormattedPrice();
                                String regularCycle = phases.get(2).getBillingPeriod();
                                // The long text describes the intro period, while name comes from
                                // the regular period.
                                String regularCycleLong = listener.loader.owner.describePeriodLong(introCycle);
                                listener.loader.priceData.setFreeDays(freeDays);
                                // For intro price "$0.99" and long text "3 months", cntNew becomes
                                // "$0.99##3 months".
                                listener.loader.priceData.setCntNew(introPrice + "##" + regularCycleLong);
                                listener.loader.priceData.setName(listener.loader.owner.periodUnitName(regularCycle));
                                listener.loader.priceData.setOfferToken(offerToken);
                                listener.loader.priceData.setProductDetails(productDetails);
                                listener.loader.priceData.setId(productDetails.getProductId());
                                // price is the last phase's price, which applies after the free
                                // and intro phases.
                                listener.loader.priceData.setPrice(phases.get(2).getFormattedPrice());
                            } else if (phases.size() == 2) {
                                String introCycle = phases.get(0).getBillingPeriod();
                                String introPrice = phases.get(0).getFormattedPrice();
                                String regularCycle = phases.get(1).getBillingPeriod();
                                String regularCycleLong = listener.loader.owner.describePeriodLong(introCycle);
                                listener.loader.priceData.setCntNew(introPrice + "##" + regularCycleLong);
                                listener.loader.priceData.setName(listener.loader.owner.periodUnitName(regularCycle));
                                listener.loader.priceData.setOfferToken(offerToken);
                                listener.loader.priceData.setProductDetails(productDetails);
                                listener.loader.priceData.setId(productDetails.getProductId());
                                listener.loader.priceData.setPrice(phases.get(1).getFormattedPrice());
                            } else if (phases.size() == 1) {
                                String basePlan = phases.get(0).getBillingPeriod();
                                listener.loader.priceData.setName(listener.loader.owner.periodUnitName(basePlan));
                                listener.loader.priceData.setOfferToken(offerToken);
                                listener.loader.priceData.setProductDetails(productDetails);
                                listener.loader.priceData.setId(productDetails.getProductId());
                                listener.loader.priceData.setPrice(phases.get(0).getFormattedPrice());
                            }
                        }
                    }
                }
            }
            // Success is reported even when no offer qualified; then priceData carries only the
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
