package com.norritra.ani.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.h_2;
import com.android.billingclient.api.s;
import com.android.billingclient.api.t;
import com.norritra.ani.core.common.ThreadUtil;

import java.util.List;

class PurchaseHistoryListener implements t {

    final PurchaseHistoryFetcher fetcher;

    PurchaseHistoryListener(PurchaseHistoryFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void f(@NonNull h_2 billingResult, @Nullable List<s> list) {
        ThreadUtil.post(new PurchaseHistoryTask(this, list));
    }
}
