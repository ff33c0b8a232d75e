/*
 * Passes billing toggle callbacks to the subscription screen: each toggle, whatever its boolean
 * value, makes the owning fragment fetch its price data again.
 */
package com.norritra.ani.ui.fragment;

import com.norritra.ani.billing.LaunchManager;

class PriceDataListener implements LaunchManager.ToggleListener {
    final SubscriptionFragment owner;

    PriceDataListener(SubscriptionFragment subscriptionFragment) {
        this.owner = subscriptionFragment;
    }

    @Override
    public void onToggle(boolean z) {
        this.owner.getPriceData();
    }

    @Override
    public void onError(String str) {
    }
}
