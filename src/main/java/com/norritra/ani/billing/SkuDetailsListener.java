package com.norritra.ani.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.b0;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.z;
import com.norritra.ani.core.common.ThreadUtil;

import java.util.List;

class SkuDetailsListener implements b0 {

    final SkuDetailsFetcher fetcher;

    SkuDetailsListener(SkuDetailsFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void c(@NonNull h_2 billingResult, @Nullable List<z> list) {
        ThreadUtil.post(new SkuDetailsTask(this, list));
    }
}
