package com.norritra.ani.billing;

import android.text.TextUtils;

import com.android.billingclient.api.z;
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

            for (z det : (List<z>) skus) {
                if (TextUtils.equals(det.n(), ConfigConstants.weekSku)) {
                    listener.loader.weekPrice.setPrice(det.k());
                    listener.loader.weekPrice.setSkuDetails(det);
                } else if (TextUtils.equals(det.n(), ConfigConstants.monthSku)
                        || TextUtils.equals(det.n(), ConfigConstants.monthSkuExtra)
                        || TextUtils.equals(det.n(), ConfigConstants.monthSkuSpare)
                        || TextUtils.equals(det.n(), ConfigConstants.monthSkuAlt)) {
                    listener.loader.monthPrice.setPrice(det.k());
                    listener.loader.monthPrice.setSkuDetails(det);
                } else if (TextUtils.equals(det.n(), ConfigConstants.yearSku)
                        || TextUtils.equals(det.n(), ConfigConstants.yearSkuAlt)
                        || TextUtils.equals(det.n(), ConfigConstants.yearSkuExtra)) {
                    listener.loader.yearPrice.setPrice(det.k());
                    listener.loader.yearPrice.setSkuDetails(det);
                }

                String introText = det.g();
                String priceText = det.d();
                String period = det.o();

                String cntNew =
                        listener.loader.manager.formatPeriodText(introText);

                // A product with a trial period, other than family plans, becomes the trial offer
                if (!TextUtils.isEmpty(introText)) {

                    if (!det.n().contains("family")) {

                        listener.loader.selectedProductId = det.n();

                        listener.loader.trailPrice.setCntNew(priceText + "##" + cntNew);
                        listener.loader.trailPrice.setName(listener.loader.manager.getPeriodName(period));
                        listener.loader.trailPrice.setId(det.n());
                        listener.loader.trailPrice.setSkuDetails(det);
                        listener.loader.trailPrice.setShow("1");
                        listener.loader.trailPrice.setPrice(det.k());
                    }
                }
            }

            BillingManager.billingClient.n("subs", new PriceSubsListener(this));
        } else {
            if (listener.loader.callback != null) {
                listener.loader.callback.onFailure(null);
            }
        }
    }
}
