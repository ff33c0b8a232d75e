package com.norritra.ani.core.manager.ad;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.norritra.ani.base.App;
import com.norritra.ani.core.manager.account.AccountManager;

// Interstitial ads through AppLovin MAX; `rewarded` records that the last rewarded video paid out.
public class AdRewardChecker {
    static final String INTERSTITIAL_UNIT = "norritra_interstitial";
    private static final AdRewardChecker INSTANCE = new AdRewardChecker();

    public static boolean enabled = true;
    public static boolean rewarded;

    private Activity host;
    private MaxInterstitialAd interstitialAd;
    private MaxAdListener listener;

    private final MaxAdListener dispatcher = new MaxAdListener() {
        @Override
        public void onAdLoaded(MaxAd ad) {
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            if (listener != null) {
                listener.onAdHidden(ad);
            }
            interstitialAd.loadAd();
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            if (listener != null) {
                listener.onAdClicked(ad);
            }
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, error);
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            if (listener != null) {
                listener.onAdDisplayFailed(ad, error);
            }
        }
    };

    public static AdRewardChecker getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        host = activity;
        load(activity, null);
    }

    private MaxInterstitialAd ad(Context context) {
        Activity activity = context instanceof Activity ? (Activity) context
                : App.currentActivity != null ? App.currentActivity : host;
        if (interstitialAd == null || interstitialAd.getActivity() != activity) {
            interstitialAd = new MaxInterstitialAd(INTERSTITIAL_UNIT, activity);
            interstitialAd.setListener(dispatcher);
        }
        return interstitialAd;
    }

    public void load(Context context, MaxAdListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
        if (!ad(context).isReady()) {
            interstitialAd.loadAd();
        }
    }

    public boolean tryShowAd(Context context, MaxAdListener listener) {
        if (!enabled || AccountManager.getInstance().isPremium()) {
            return false;
        }
        if (ad(context).isReady()) {
            if (listener != null) {
                this.listener = listener;
            }
            interstitialAd.showAd();
            return true;
        }
        load(context, listener);
        return false;
    }

    public void showAd(Context context, MaxAdListener listener) {
        tryShowAd(context, listener);
    }

    public boolean show(Context context, MaxAdListener listener) {
        return tryShowAd(context, listener);
    }

    public void release() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        listener = null;
        host = null;
    }
}
