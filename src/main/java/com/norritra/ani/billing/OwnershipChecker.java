/*
 * Starts the ownership check from BillingManager.checkProductOwnership. Once connected, it queries
 * subscription details for the week, month and year SKUs, substituting the current product id as
 * PriceLoader does, and passes the reply to OwnershipQueryListener. A failed setup or a disconnect
 * reports true, the same answer as "no matching purchase found".
 */
package com.norritra.ani.billing;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

class OwnershipChecker implements BillingClientStateListener {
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
    public void onBillingSetupFinished(BillingResult billingResult) {

        if (billingResult.getResponseCode() == 0) {

            List<String> skuIds = new ArrayList<>();
            skuIds.add(ConfigConstants.weekSku);

            // The current id takes the month slot only when it contains the decoded marker, and
            // the year slot below when it contains that slot's marker; otherwise the
            // ConfigConstants defaults are queried.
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

            SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
            builder.setSkusList(skuIds).setType("subs");
            BillingManager.billingClient.querySkuDetailsAsync(builder.build(), new OwnershipQueryListener(this));

        } else {
            // Any non-OK setup result gives the same answer as a disconnect.
            callback.onResult(true);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        System.out.println();
        callback.onResult(true);
    }
}
