/*
 * Handles the product list loaded when HistoryCheckTask found no matching purchase: it sets the
 * fragment's issub if the listener's product is listed.
 */
package com.norritra.ani.ui.fragment;

import com.norritra.ani.billing.BillingManager;
import com.norritra.ani.data.bean.ProductInfo;

import java.util.List;

class HistoryProductCallback implements BillingManager.ProductListCallback {
    final HistoryCheckTask checkTask;

    HistoryProductCallback(HistoryCheckTask task) {
        checkTask = task;
    }

    @Override
    public void onProductsLoaded(List<ProductInfo> productList) {
        if (productList.size() > 0) {
            for (int uu = 0; uu < productList.size(); uu++) {
                String product = productList.get(uu).getProductId();

                if (checkTask.listener.productId.equals(product)) {

                    checkTask.listener.fragment.issub = product;
                }
            }

        }
        // Runs even for an empty list, so the fragment always gets the product ID.
        checkTask.listener.fragment.setQueryPurchaseHistoryType(checkTask.listener.productId);
    }
}
