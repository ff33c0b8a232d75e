/*
 * Copies each returned SKU's price and details into the week, month or year PriceData. Any
 * non-family SKU with an introductory period becomes the trial offer and is marked shown. Next it
 * queries active subscriptions, with PriceSubsListener handling the reply. A null or empty list
 * ends the chain with onFailure(null).
 */
package com.norritra.ani.billing;

import android.text.TextUtils;

import com.android.billingclient.api.SkuDetails;
import com.norritra.ani.http.callback.ConfigConstants;

import java.util.List;

class PriceQueryTask implements Runnable {
    final PriceQueryListener listener;
    final List skus;

    PriceQueryTask(PriceQueryListener listener, List skus) {
        this.listener = listener;
        this.skus = skus;
    }

    @Override
    public void run() {

        if (skus != null && skus.size() > 0) {

            for (SkuDetails det : (List<SkuDetails>) skus) {
                // Several month ids share the month slot and several year ids share the year slot,
                // so a later match in the list overwrites an earlier one.
                if (TextUtils.equals(det.getSku(), ConfigConstants.weekSku)) {
                    listener.loader.weekPrice.setPrice(det.getPrice());
                    listener.loader.weekPrice.setSkuDetails(det);
                } else if (TextUtils.equals(det.getSku(), ConfigConstants.monthSku)
                        || TextUtils.equals(det.getSku(), ConfigConstants.monthSkuExtra)
                        || TextUtils.equals(det.getSku(), ConfigConstants.monthSkuSpare)
                        || TextUtils.equals(det.getSku(), ConfigConstants.monthSkuAlt)) {
                    listener.loader.monthPrice.setPrice(det.getPrice());
                    listener.loader.monthPrice.setSkuDetails(det);
                } else if (TextUtils.equals(det.getSku(), ConfigConstants.yearSku)
                        || TextUtils.equals(det.getSku(), ConfigConstants.yearSkuAlt)
                        || TextUtils.equals(det.getSku(), ConfigConstants.yearSkuExtra)) {
                    listener.loader.yearPrice.setPrice(det.getPrice());
                    listener.loader.yearPrice.setSkuDetails(det);
                }

                String introText = det.getIntroductoryPricePeriod();
                String priceText = det.getIntroductoryPrice();
                String period = det.getSubscriptionPeriod();

                // Computed for every SKU; formatPeriodText returns "" for one with no introductory
                // period.
                String cntNew =
                        listener.loader.manager.formatPeriodText(introText);

                // A product with a trial period, other than family plans, becomes the trial offer
                if (!TextUtils.isEmpty(introText)) {

                    // When several SKUs qualify, the last one in the list becomes the trial.
                    // cntNew holds the introductory price and the period text joined with "##".
                    if (!det.getSku().contains("family")) {

                        listener.loader.selectedProductId = det.getSku();

                        listener.loader.trailPrice.setCntNew(priceText + "##" + cntNew);
                        // The name comes from the regular subscription period, not the
                        // introductory one.
                        listener.loader.trailPrice.setName(listener.loader.manager.getPeriodName(period));
                        listener.loader.trailPrice.setId(det.getSku());
                        listener.loader.trailPrice.setSkuDetails(det);
                        listener.loader.trailPrice.setShow("1");
                        listener.loader.trailPrice.setPrice(det.getPrice());
                    }
                }
            }

            // Runs whether or not a trial was chosen, so the callback is reached through the later
            // steps in both cases.
            BillingManager.billingClient.queryPurchasesAsync("subs", new PriceSubsListener(this));
        } else {
            if (listener.loader.callback != null) {
                listener.loader.callback.onFailure(null);
            }
        }
    }
}
