/*
 * Copies each returned SKU's details into the shared priceData and marks it shown. This covers
 * free trial days, introductory text, a period name, the id and the price. The callback then
 * receives that priceData. A null list calls onFailure(null). An empty list calls onSuccess with
 * priceData holding only the id set by loadSingleProduct.
 */
package com.norritra.ani.billing;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

class SkuDetailsTask implements Runnable {
    final SkuDetailsListener listener;
    final List products;

    SkuDetailsTask(SkuDetailsListener listener, List products) {
        this.listener = listener;
        this.products = products;
    }

    @Override
    public void run() {

        if (products != null) {

            for (SkuDetails skuDetail : (List<SkuDetails>) products) {

                String introText = skuDetail.getIntroductoryPricePeriod();
                String priceText = skuDetail.getIntroductoryPrice();
                String freeTrialPeriod = skuDetail.getSubscriptionPeriod();
                // This period holds the free-trial period, which formatPeriodDays turns into a day
                // count; "" when the SKU has no free trial.
                String period = skuDetail.getFreeTrialPeriod();

                String freeDays =
                        listener.fetcher.manager.formatPeriodDays(period);
                String cntNew =
                        listener.fetcher.manager.formatPeriodText(introText);


                listener.fetcher.priceData.setFreeDays(freeDays);
                // Joined as introductory price, "##" and period text, the same layout
                // PriceQueryTask uses for the trial offer.
                listener.fetcher.priceData.setCntNew(priceText + "##" + cntNew);
                // Takes the name from the regular subscription period held in freeTrialPeriod.
                listener.fetcher.priceData.setName(listener.fetcher.manager.getPeriodName(freeTrialPeriod));
                listener.fetcher.priceData.setId(skuDetail.getSku());
                listener.fetcher.priceData.setSkuDetails(skuDetail);
                listener.fetcher.priceData.setShow("1");
                listener.fetcher.priceData.setPrice(skuDetail.getPrice());

            }


            if (listener.fetcher.callback != null) {
                listener.fetcher.callback.onSuccess(listener.fetcher.priceData);
            }
        } else {
            if (listener.fetcher.callback != null) {
                listener.fetcher.callback.onFailure(null);
            }
        }
    }
}
