/*
 * Converts subscription purchase history records into ProductInfo objects by parsing each record's
 * original JSON. It appends them to the loader's shared list and then hands that list to the
 * callback. The list is delivered empty when no records came back.
 */
package com.norritra.ani.billing;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.data.bean.ProductInfo;

import java.util.List;

class PurchaseHistoryRunnable implements Runnable {

    final PurchaseHistoryListener listener;
    final List details;

    PurchaseHistoryRunnable(PurchaseHistoryListener listener, List details) {
        this.listener = listener;
        this.details = details;
    }

    @Override
    public void run() {
        if (details != null && details.size() > 0) {
            for (int i = 0; i < details.size(); i++) {
                PurchaseHistoryRecord purchase = (PurchaseHistoryRecord) details.get(i);
                // Entries are appended, so anything already in the list stays ahead of them.
                listener.loader.history.add(JsonParser.fromJson(purchase.getOriginalJson(), ProductInfo.class));
            }
        }
        // Runs for null and empty input as well; callback is not null-checked.
        listener.loader.callback.onHistoryLoaded(listener.loader.history);
    }
}
