package com.norritra.ani.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.b0;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.z;
import com.norritra.ani.core.common.ThreadUtil;

import java.util.List;

class PriceQueryListener implements b0 {

    final PriceLoader loader;

    PriceQueryListener(PriceLoader loader) {
        this.loader = loader;
    }

    @Override
    public void c(@NonNull h_2 billingResult, @Nullable List<z> list) {
        ThreadUtil.post(new PriceQueryTask(this, list));
    }
}
