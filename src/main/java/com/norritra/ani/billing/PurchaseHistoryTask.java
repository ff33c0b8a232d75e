/*
 * Parses each purchase history record's original JSON into a ProductInfo, appends it to the
 * fetcher's list, and then calls the callback once. The callback runs even when the reply was null
 * or empty, in which case the list stays empty.
 */
package com.norritra.ani.billing;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.data.bean.ProductInfo;

import java.util.List;

class PurchaseHistoryTask implements Runnable {

    final PurchaseHistoryListener listener;
    final List records;

    PurchaseHistoryTask(PurchaseHistoryListener listener, List records) {
        this.listener = listener;
        this.records = records;
    }

    @Override
    public void run() {

        if (records != null && records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {
                PurchaseHistoryRecord rec = (PurchaseHistoryRecord) records.get(i);

                listener.fetcher.products.add(JsonParser.fromJson(rec.getOriginalJson(), ProductInfo.class));
            }
        }

        listener.fetcher.callback.onProductsLoaded(listener.fetcher.products);
    }
}
