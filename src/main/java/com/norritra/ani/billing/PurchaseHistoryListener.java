/*
 * Receives a purchase history reply for one of two owners; exactly one of fetcher and loader is
 * set, depending on the constructor used. A loader's reply is given to PurchaseHistoryRunnable
 * through ThreadUtil.execute, and a fetcher's reply to PurchaseHistoryTask through
 * ThreadUtil.post.
 */
package com.norritra.ani.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.norritra.ani.core.common.ThreadUtil;

import java.util.List;

class PurchaseHistoryListener implements PurchaseHistoryResponseListener {

    final PurchaseHistoryFetcher fetcher;
    final PurchaseHistoryLoader loader;

    PurchaseHistoryListener(PurchaseHistoryFetcher fetcher) {
        this.fetcher = fetcher;
        this.loader = null;
    }

    PurchaseHistoryListener(PurchaseHistoryLoader loader) {
        this.fetcher = null;
        this.loader = loader;
    }

    @Override
    public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> list) {
        // The loader check comes first; only the fetcher case falls through to
        // PurchaseHistoryTask, which reads listener.fetcher.
        if (loader != null) {
            ThreadUtil.execute(new PurchaseHistoryRunnable(this, list));
            return;
        }
        ThreadUtil.post(new PurchaseHistoryTask(this, list));
    }
}
