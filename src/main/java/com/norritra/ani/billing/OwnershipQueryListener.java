/*
 * Looks through the returned SKU details for an introductory price period and records the result
 * in the manager's productId and subsTitle. If a period was found, it loads the purchase history
 * so OwnershipResultHandler can decide. Otherwise it reports false. A null or empty reply reports
 * true.
 */
package com.norritra.ani.billing;

import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class OwnershipQueryListener implements SkuDetailsResponseListener {

    final OwnershipChecker checker;

    OwnershipQueryListener(OwnershipChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

        if (skuDetailsList == null || skuDetailsList.size() == 0) {
            checker.callback.onResult(true);
            return;
        }


        // Each pass overwrites the fields, so they end on the current id's entry if that entry has
        // an introductory period, and otherwise on the last entry. For example, with [week, month
        // with intro, year] and current id year, the loop ends on year with an empty subsTitle,
        // and the result is false.
        for (int i = 0; i < skuDetailsList.size(); i++) {
            SkuDetails sd = skuDetailsList.get(i);


            checker.manager.productId = sd.getSku();


            checker.manager.subsTitle = sd.getIntroductoryPricePeriod();

            if (!TextUtils.isEmpty(checker.manager.subsTitle)) {
                if (TextUtils.equals(checker.manager.productId, checker.currentId)) {
                    break;
                }
            }
        }


        // Only a non-empty final subsTitle leads to the history lookup.
        if (!TextUtils.isEmpty(checker.manager.subsTitle)) {

            checker.manager.queryDone = true;

            checker.manager.queryProductList(
                    new OwnershipResultHandler(this)
            );
        } else {
            checker.callback.onResult(false);
        }
    }


}
