package com.norritra.ani.core.manager.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.norritra.ani.core.manager.account.AccountManager;

// Banner and native (MREC) ads through AppLovin MAX.
public class AdManager {
    static final String BANNER_UNIT = "norritra_banner";
    static final String NATIVE_UNIT = "norritra_native";
    private static final AdManager INSTANCE = new AdManager();

    private MaxAdView bannerView;
    private MaxAdView nativeView;
    private MaxAdViewAdListener bannerListener;
    private MaxAdViewAdListener nativeListener;

    public interface AdListener {
        default void onRemove() {
        }

        default void onAdClosed() {
        }
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
    }

    public void preload(Activity activity) {
        loadBanner(bannerListener, activity);
    }

    public void registerListener(MaxAdViewAdListener listener, Activity activity) {
        bannerListener = listener;
        if (bannerView != null) {
            bannerView.setListener(listener);
        }
    }

    public void loadBanner(MaxAdViewAdListener listener, Activity activity) {
        bannerListener = listener;
        bannerView = new MaxAdView(BANNER_UNIT, activity);
        bannerView.setListener(listener);
        bannerView.loadAd();
    }

    public void loadNativeAd(MaxAdViewAdListener listener, Activity activity) {
        nativeListener = listener;
        nativeView = new MaxAdView(NATIVE_UNIT, MaxAdFormat.MREC, activity);
        nativeView.setListener(listener);
        nativeView.loadAd();
    }

    public void showBanner(ViewGroup container, Activity activity) {
        if (AccountManager.getInstance().isPremium()) {
            return;
        }
        if (bannerView == null || bannerView.getContext() != activity) {
            loadBanner(bannerListener, activity);
        }
        attach(container, bannerView);
    }

    public void showBanner(ViewGroup container, AdListener listener, Activity activity) {
        show(container, new MaxAdView(BANNER_UNIT, activity), listener);
    }

    public void showAd(ViewGroup container, AdListener listener, Activity activity) {
        show(container, new MaxAdView(NATIVE_UNIT, MaxAdFormat.MREC, activity), listener);
    }

    public void showNativeBanner(ViewGroup container, Activity activity) {
        if (AccountManager.getInstance().isPremium()) {
            return;
        }
        if (nativeView == null || nativeView.getContext() != activity) {
            loadNativeAd(nativeListener, activity);
        }
        attach(container, nativeView);
    }

    public boolean showAd(Context context, Object placement) {
        return AdRewardChecker.getInstance().tryShowAd(context, null);
    }

    public void hideBanner() {
        if (bannerView != null && bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
    }

    public void removeListeners() {
        bannerListener = null;
        nativeListener = null;
        if (bannerView != null) {
            bannerView.setListener(null);
        }
        if (nativeView != null) {
            nativeView.setListener(null);
        }
    }

    public void destroyAds() {
        hideBanner();
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        if (nativeView != null) {
            if (nativeView.getParent() != null) {
                ((ViewGroup) nativeView.getParent()).removeView(nativeView);
            }
            nativeView.destroy();
            nativeView = null;
        }
    }

    public void release() {
        removeListeners();
        destroyAds();
    }

    private void show(ViewGroup container, MaxAdView adView, AdListener listener) {
        if (AccountManager.getInstance().isPremium()) {
            return;
        }
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
                listener.onAdClosed();
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                listener.onAdClosed();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                listener.onRemove();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                listener.onRemove();
            }
        });
        attach(container, adView);
        adView.loadAd();
    }

    private void attach(ViewGroup container, MaxAdView adView) {
        if (adView.getParent() == container) {
            return;
        }
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
