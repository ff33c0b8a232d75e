/*
 * Singleton that keeps one MaxRewardedAd bound to the current activity and one listener supplied
 * by a screen. A fixed dispatcher forwards every SDK callback to that listener. Before forwarding,
 * the dispatcher updates the static loaded and adShowing flags and AdRewardChecker.rewarded, so
 * these change even when no listener is registered. The usual call order is init or
 * setRewardedListener, then load, isReady and show. unregister clears the listener only for the
 * activity that registered it, and hiding an ad starts the next load automatically.
 */
package com.norritra.ani.core.manager.ad;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

// Rewarded video ads through AppLovin MAX; screens register the listener that gets the reward.
public class AdListenerRegistry {
    /**
     * Ad unit id passed to MaxRewardedAd.getInstance each time the instance is fetched.
     */
    static final String REWARDED_UNIT = "norritra_rewarded";
    private static final AdListenerRegistry INSTANCE = new AdListenerRegistry();

    /**
     * Set by the dispatcher: loaded turns true on onAdLoaded and false on hide or load failure,
     * and adShowing is true between display and either hide or display failure. enabled gates
     * isReady.
     */
    public static boolean loaded;
    public static boolean enabled = true;
    public static boolean adShowing;

    private MaxRewardedAd rewardedAd;
    private MaxRewardedAdListener listener;
    private Activity owner;

    private final MaxRewardedAdListener dispatcher = new MaxRewardedAdListener() {
        @Override
        public void onRewardedVideoStarted(MaxAd ad) {
            if (listener != null) {
                listener.onRewardedVideoStarted(ad);
            }
        }

        @Override
        public void onRewardedVideoCompleted(MaxAd ad) {
            if (listener != null) {
                listener.onRewardedVideoCompleted(ad);
            }
        }

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            // The flag is set before forwarding, so the reward is recorded even when no screen
            // listener is registered.
            AdRewardChecker.rewarded = true;
            if (listener != null) {
                listener.onUserRewarded(ad, reward);
            }
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            adShowing = true;
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            adShowing = false;
            loaded = false;
            if (listener != null) {
                listener.onAdHidden(ad);
            }
            // Starts the next load right after hiding so a later show can find an ad ready.
            rewardedAd.loadAd();
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            if (listener != null) {
                listener.onAdClicked(ad);
            }
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            loaded = false;
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, error);
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            adShowing = false;
            if (listener != null) {
                listener.onAdDisplayFailed(ad, error);
            }
        }
    };

    public static AdListenerRegistry getInstance() {
        return INSTANCE;
    }

    private MaxRewardedAd ad(Activity activity) {
        // A new instance is fetched when the requested activity differs by identity from the
        // current one. The dispatcher is attached each time, so every instance reports through it.
        if (rewardedAd == null || rewardedAd.getActivity() != activity) {
            rewardedAd = MaxRewardedAd.getInstance(REWARDED_UNIT, activity);
            rewardedAd.setListener(dispatcher);
        }
        return rewardedAd;
    }

    public void init(MaxRewardedAdListener listener, Activity activity) {
        this.listener = listener;
        // Records which activity registered, for the identity check in unregister.
        this.owner = activity;
        ad(activity);
    }

    public void setRewardedListener(MaxRewardedAdListener listener, Activity activity) {
        init(listener, activity);
    }

    public void unregister(Activity activity) {
        // Only the registering activity can clear the listener. If a later screen called init
        // afterwards, that screen keeps its listener when the earlier one unregisters.
        if (owner == activity) {
            listener = null;
            owner = null;
        }
    }

    public void load(Activity activity) {
        // ad(activity) first switches the instance if the activity changed, so the rewardedAd used
        // below is the current one. The load is skipped when an ad is already ready.
        if (!ad(activity).isReady()) {
            rewardedAd.loadAd();
        }
    }

    public void loadAd(Activity activity) {
        load(activity);
    }

    public void loadRewardedAd(Activity activity) {
        load(activity);
    }

    public void preload(Activity activity) {
        load(activity);
    }

    public boolean isReady(Activity activity) {
        // Returns false whenever enabled is false, even if the SDK has an ad ready, which makes
        // show fall back to a load.
        return enabled && ad(activity).isReady();
    }

    public boolean isAdReady(Activity activity) {
        return isReady(activity);
    }

    public boolean isAvailable(Activity activity) {
        return isReady(activity);
    }

    public void show(Activity activity) {
        // When no ad is ready this only starts a load, and nothing here shows the ad once that
        // load completes.
        if (isReady(activity)) {
            rewardedAd.showAd();
        } else {
            load(activity);
        }
    }

    public void showAd(Activity activity) {
        show(activity);
    }

    public void showRewardedAd(Activity activity) {
        show(activity);
    }
}
