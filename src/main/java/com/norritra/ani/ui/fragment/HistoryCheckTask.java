/*
 * Runs on the UI thread after a purchases query for one product. It sets the fragment's issub
 * field when a returned purchase matches the listener's productId. If nothing matches, it falls
 * back to a product list query handled by HistoryProductCallback; otherwise it switches the
 * fragment to the layout of the owned plan.
 */
package com.norritra.ani.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.billing.BillingManager;

import java.util.List;

class HistoryCheckTask implements Runnable {
    final PurchaseHistoryListener listener;
    /**
     * Raw list of Purchase objects from the billing query; each element is cast when read.
     */
    final List purchases;

    HistoryCheckTask(PurchaseHistoryListener listener, List purchases) {
        this.listener = listener;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        /*
          Check the already purchased orders.
         */
        for (int uu = 0; uu < purchases.size(); uu++) {
            Purchase pur = (Purchase) purchases.get(uu);
            // Only the first product ID of each purchase is compared, so a purchase holding
            // several products matches only by its first one.
            String product = pur.getSkus().get(0);

            if (listener.productId.equals(product)) {

                listener.fragment.issub = product;
                break;
            }
        }
        // issub is not cleared here, so a value left by an earlier run also counts as a match and
        // skips the product list query.
        if (TextUtils.isEmpty(listener.fragment.issub)) {
            BillingManager.getInstance().queryProductList(new HistoryProductCallback(this));
        } else if (!TextUtils.isEmpty(listener.fragment.issub)) {
            // The introductory offer views are hidden, and only the layout of the matching plan is
            // shown; an issub equal to none of the three IDs shows no plan layout.
            listener.fragment.ly_introductory.setVisibility(View.GONE);
            listener.fragment.tv_intr_price.setVisibility(View.GONE);
            listener.fragment.tv_intr_price1.setVisibility(View.GONE);
            if (TextUtils.equals(listener.fragment.issub, ConfigConstants.ProductId2)) {
                listener.fragment.ly_month.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(listener.fragment.issub, ConfigConstants.ProductId1)) {
                listener.fragment.ly_year.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(listener.fragment.issub, ConfigConstants.ProductId3)) {
                listener.fragment.ly_month2.setVisibility(View.VISIBLE);
            }
        }
    }
}
