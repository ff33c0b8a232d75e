package com.norritra.ani.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.norritra.ani.core.tool.ThreadUtil;

import java.util.List;

class PurchaseHistoryListener implements PurchaseHistoryResponseListener {

    final PurchaseHistoryLoader loader;

    PurchaseHistoryListener(PurchaseHistoryLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> subsList) {
        ThreadUtil.execute(new PurchaseHistoryRunnable(this, subsList));
    }
}
