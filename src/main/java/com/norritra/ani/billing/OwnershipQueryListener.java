package com.norritra.ani.billing;

import android.text.TextUtils;

import com.android.billingclient.api.b0;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.z;

import java.util.List;

class OwnershipQueryListener implements b0 {

    final OwnershipChecker checker;

    OwnershipQueryListener(OwnershipChecker checker) {
        this.checker = checker;
    }

    @Override
    public void c(h_2 billingResult, List<z> skuDetailsList) {

        if (skuDetailsList == null || skuDetailsList.size() == 0) {
            checker.callback.onResult(true);
            return;
        }


        for (int i = 0; i < skuDetailsList.size(); i++) {
            z sd = skuDetailsList.get(i);


            checker.manager.productId = sd.n();


            checker.manager.subsTitle = sd.g();

            if (!TextUtils.isEmpty(checker.manager.subsTitle)) {
                if (TextUtils.equals(checker.manager.productId, checker.currentId)) {
                    break;
                }
            }
        }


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
