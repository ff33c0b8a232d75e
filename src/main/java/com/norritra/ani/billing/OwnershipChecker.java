package com.norritra.ani.billing;

import com.android.billingclient.api.a0;
import com.android.billingclient.api.h_2;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

class OwnershipChecker implements com.android.billingclient.api.f {
    final BillingManager manager;
    final String currentId;
    final BillingManager.BooleanCallback callback;

    OwnershipChecker(BillingManager manager,
                     String currentId,
                     BillingManager.BooleanCallback callback) {
        this.manager = manager;
        this.currentId = currentId;
        this.callback = callback;
    }

    @Override
    public void b(h_2 billingResult) {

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
            BillingManager.billingClient.o(builder.a(), new OwnershipQueryListener(this));

        } else {
            callback.onResult(true);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        System.out.println();
        callback.onResult(true);
    }
}
