package com.norritra.ani.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.h_2;
import com.android.billingclient.api.r;
import com.android.billingclient.api.u;
import com.norritra.ani.core.common.ThreadUtil;

import java.util.List;

class PriceSubsListener implements u {

    final PriceQueryTask task;

    PriceSubsListener(PriceQueryTask task) {
        this.task = task;
    }

    @Override
    public void a(@NonNull h_2 billingResult, @NonNull List<r> list) {
        ThreadUtil.post(new PriceSubsTask(this, list));
    }
}
