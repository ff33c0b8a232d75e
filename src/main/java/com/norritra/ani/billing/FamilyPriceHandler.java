/*
 * Ends the checkAd price chain. It receives the purchase history and hides the trial offer if the
 * chosen trial product was ever bought, or if any history exists and no trial product was chosen.
 * Then it hands the filled data bundle to the original callback.
 */
package com.norritra.ani.billing;

import android.text.TextUtils;

import com.norritra.ani.data.bean.ProductInfo;

import java.util.List;

class FamilyPriceHandler implements BillingManager.ProductListCallback {
    final PriceSubsTask task;

    FamilyPriceHandler(PriceSubsTask task) {
        this.task = task;
    }

    @Override
    public void onProductsLoaded(List<ProductInfo> list) {

        if (list != null) {

            // Walks back through the chain (PriceSubsTask, PriceSubsListener, PriceQueryTask,
            // PriceQueryListener) to reach the PriceLoader that owns the shared PriceData objects.
            PriceLoader loader = task.listener.task.listener.loader;

            // Hide the trial offer when its product appears in the purchase history
            for (ProductInfo item : list) {


                String id = item.getProductId();
                if (TextUtils.equals(loader.selectedProductId, id)) {
                    loader.trailPrice.setShow("0");
                } else if (TextUtils.isEmpty(loader.selectedProductId)) {
                    loader.trailPrice.setShow("0");
                }


            }


            // loader.data holds the same PriceData objects that earlier steps filled in place, so
            // the caller sees the prices and trial state.
            if (loader.callback != null) {
                loader.callback.onSuccess(loader.data);
            }
        }
    }
}
