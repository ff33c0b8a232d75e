/*
 * Third step of the price chain. It sets the subscribed flag from whether any active subscription
 * exists and hides the trial offer when it is already subscribed. Then it loads the purchase
 * history, which FamilyPriceHandler finishes.
 */
package com.norritra.ani.billing;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.norritra.ani.core.manager.account.AccountManager;

import java.util.List;

class PriceSubsTask implements Runnable {

    final PriceSubsListener listener;
    final List items;

    PriceSubsTask(PriceSubsListener listener, List items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void run() {

        // Hide the trial offer when its product is already subscribed
        if (items.size() > 0) {
            // Any active subscription sets the flag, even one unrelated to the trial product.
            AccountManager.getInstance().setSubscribed(true);

            Purchase purchase;
            for (int i = 0; i < items.size(); i++) {
                purchase = (Purchase) items.get(i);

                List<String> skus = purchase.getSkus();
                // Only each purchase's first SKU is compared with the trial product.
                String id = skus.get(0);

                if (TextUtils.equals(listener.task.listener.loader.selectedProductId, id)) {
                    listener.task.listener.loader.trailPrice.setShow("0");
                } else if (TextUtils.isEmpty(listener.task.listener.loader.selectedProductId)) {
                    listener.task.listener.loader.trailPrice.setShow("0");
                }
            }
        } else {
            AccountManager.getInstance().setSubscribed(false);
        }


        // Runs in both branches, so the history check and the final callback always follow.
        listener.task.listener.loader.manager.queryProductList(
                new FamilyPriceHandler(this)
        );
    }
}
