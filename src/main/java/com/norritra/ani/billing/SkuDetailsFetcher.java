package com.norritra.ani.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.a0;
import com.android.billingclient.api.h_2;
import com.norritra.ani.data.bean.ConfigResponse;

import java.util.ArrayList;
import java.util.List;

class SkuDetailsFetcher implements com.android.billingclient.api.f {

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
    public void b(@NonNull h_2 billingResult) {
        if (billingResult.b() == 0) {
            List<String> skuIds = new ArrayList<>();
            skuIds.add(targetId);

            a0.a builder = a0.c();
            builder.b(skuIds).c("subs");
            BillingManager.billingClient.o(
                    builder.a(),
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
