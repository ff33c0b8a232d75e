package com.norritra.ani.billing;

import com.android.billingclient.api.z;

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

            for (z skuDetail : (List<z>) products) {

                String introText = skuDetail.g();
                String priceText = skuDetail.d();
                String freeTrialPeriod = skuDetail.o();
                String period = skuDetail.b();

                String freeDays =
                        listener.fetcher.manager.formatPeriodDays(period);
                String cntNew =
                        listener.fetcher.manager.formatPeriodText(introText);


                listener.fetcher.priceData.setFreeDays(freeDays);
                listener.fetcher.priceData.setCntNew(priceText + "##" + cntNew);
                listener.fetcher.priceData.setName(listener.fetcher.manager.getPeriodName(freeTrialPeriod));
                listener.fetcher.priceData.setId(skuDetail.n());
                listener.fetcher.priceData.setSkuDetails(skuDetail);
                listener.fetcher.priceData.setShow("1");
                listener.fetcher.priceData.setPrice(skuDetail.k());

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
