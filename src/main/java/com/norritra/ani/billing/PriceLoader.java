package com.norritra.ani.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.a0;
import com.android.billingclient.api.h_2;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.data.bean.ConfigResponse;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

class PriceLoader implements com.android.billingclient.api.f {

    final BillingManager manager;
    final String currentId;
    final ConfigResponse.PriceData weekPrice;
    final ConfigResponse.PriceData monthPrice;
    final ConfigResponse.PriceData yearPrice;
    final ConfigResponse.PriceData trailPrice;
    final LaunchCallback callback;
    final ConfigResponse.Data data;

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
    public void b(@NonNull h_2 billingResult) {
        if (billingResult.b() == 0) {

            List<String> skuIds = new ArrayList<>();
            skuIds.add(ConfigConstants.weekSku);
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

            a0.a builder = a0.c();
            builder.b(skuIds).c("subs");
            BillingManager.billingClient.o(builder.a(), new PriceQueryListener(this));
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
