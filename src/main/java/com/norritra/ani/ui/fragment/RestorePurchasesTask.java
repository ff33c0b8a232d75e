/*
 * Runs on the UI thread after a purchases query and updates the fragment from the returned
 * purchases. It saves them all with BillingManager and keeps those in the purchased state. With at
 * least one kept, the account is marked subscribed, the plan text is chosen per product and
 * matching plan badges are shown. With none, the fragment's resetSub runs instead. The listener's
 * fromRestore flag gates the toast and event reporting.
 */
package com.norritra.ani.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.norritra.ani.R;
import com.norritra.ani.util.ToastUtils;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.billing.BillingManager;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

class RestorePurchasesTask implements Runnable {
    final List purchases;
    final RestorePurchasesListener listener;

    RestorePurchasesTask(RestorePurchasesListener listener, List purchases) {
        this.listener = listener;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        // Every purchase is saved before filtering, whatever its state.
        BillingManager.getInstance().savePurchases(purchases);
        List<Purchase> purchased = new ArrayList<>();
        for (Object item : purchases) {
            Purchase candidate = (Purchase) item;
            // State 1 is the billing library's PURCHASED value, so pending and unspecified
            // purchases are left out.
            if (candidate.getPurchaseState() == 1) {
                purchased.add(candidate);
            }
        }
        if (purchased.size() > 0) {
            // Default text set before the loop, which overwrites it for each purchase, so the last
            // purchase decides: a list whose last product ID contains "family" ends with text 819.
            listener.fragment.tv_family_plan_txt.setText(StringDecoder.getInstance().getText(827));
            AccountManager.getInstance().setSubscribed(true);
            if (listener.fromRestore)
                ToastUtils.show(AppContext.getString(R.string.prodcat_sub_success));
            for (int uu = 0; uu < purchased.size(); uu++) {
                Purchase pur = purchased.get(uu);
                String product = pur.getSkus().get(0);
                // Matching is by substring, so "family" anywhere in the ID selects the other text.
                if (!product.contains("family")) {
                    listener.fragment.tv_family_plan_txt.setText(StringDecoder.getInstance().getText(827));
                } else {
                    listener.fragment.tv_family_plan_txt.setText(StringDecoder.getInstance().getText(819));
                }
                if (listener.fromRestore) {
                    // Reported once per purchased item, with that item's purchase time.
                    EventReporter.reportSubscriptionStatus(product, 1, 2, pur.getPurchaseTime());
                }

                // The three checks are independent, so badges for several owned products stay
                // visible together; none are hidden here.
                if (TextUtils.equals(product, ConfigConstants.ProductId2)) {
                    listener.fragment.tv_month_s.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(product, ConfigConstants.ProductId1)) {
                    listener.fragment.tv_year_s.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(product, ConfigConstants.ProductId3)) {
                    listener.fragment.tv_month_s2.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // No purchased item: the text falls back and resetSub receives fromRestore.
            listener.fragment.tv_family_plan_txt.setText(StringDecoder.getInstance().getText(819));
            listener.fragment.resetSub(listener.fromRestore);
        }
    }
}
