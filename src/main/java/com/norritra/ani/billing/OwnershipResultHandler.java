/*
 * Finishes the ownership check. It reports false when the purchase history contains the product id
 * chosen by OwnershipQueryListener, and true when it does not or when the history is empty.
 */
package com.norritra.ani.billing;

import com.norritra.ani.data.bean.ProductInfo;

import java.util.List;

class OwnershipResultHandler implements BillingManager.ProductListCallback {

    final OwnershipQueryListener listener;

    OwnershipResultHandler(OwnershipQueryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProductsLoaded(List<ProductInfo> list) {

        if (list.size() > 0) {
            ProductInfo item;
            for (int ii = 0; ii < list.size(); ii++) {
                item = list.get(ii);

                String id = item.getProductId();
                // productId was set from getSku in OwnershipQueryListener before this runs.
                if (listener.checker.manager.productId.equals(id)) {
                    listener.checker.manager.hasMatchingProduct = true;

                    break;
                }
            }


            // Inverted, so true means no past purchase of that product.
            listener.checker.callback.onResult(!listener.checker.manager.hasMatchingProduct);
        } else {
            listener.checker.callback.onResult(true);
        }
    }
}
