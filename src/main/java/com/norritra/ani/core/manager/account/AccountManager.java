/*
 * Process-wide singleton holding membership flags, server-supplied ad and player settings, and
 * account ids. Most membership queries go through isPremium, which ORs the local flags with
 * UserSession.isVip, so either source is enough to count as premium. hasSubscription backs several
 * trial, renewal and balance queries, while status and awardVideoMode decide between the login,
 * upgrade and unlock checks. Public fields can be written directly and nothing here synchronizes
 * access. Everything is held in memory except the cast count, which is read from preferences.
 */
package com.norritra.ani.core.manager.account;

import android.app.Activity;
import android.text.TextUtils;

import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.data.DataSource;
import com.norritra.ani.data.bean.BusinessModeBean;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.PrefsUtil;

import java.util.List;

// Account, membership and ad-config state of this run. Every paid flag starts unpaid and changes only
// through the setters the billing and config code calls.
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    private boolean premium;
    private boolean vip;
    private boolean subscribed;
    private boolean hasSubscription;
    private boolean movieSwitch;
    private boolean brandAd;
    private boolean cmdButton;
    private boolean tab7Enabled;
    private boolean reducedLimit;
    private String whaleRegular;
    private BusinessModeBean.DataBean.Tab9Bean tab9;

    /**
     * These are instance constants compared against status. status starts disabled, so
     * isLoginRequired stays false until setStatus(1) is called.
     */
    public final int statusEnabled = 1;
    public final int statusDisabled = 0;
    public int status = statusDisabled;

    public List<String> links;
    public String subscribeType;
    public String userProductId = "";
    public String accountId = "";
    public String userId = "";
    public String marqueeText = "";
    public String searchUnion;
    public String c1Config;
    public String tel1;
    public String playlistReg;
    public String tab1Resolution;
    public String tab1Sword;
    public String tab9Resolution;
    public String targetResolution = "";

    public boolean launchEnabled;
    public boolean loginGuidePending = true;
    public boolean adReleased;
    public boolean interstitialPending;
    public boolean disableAutoSize;
    public boolean isInPlayer;

    public int adSwitch;
    public int adType;
    public int awardVideoMode;
    public int firstAdMode;
    public int rewardedAdType;
    public int xcdAvailable;
    public int myd;
    public int mReward;
    public int adPlaySec;
    public int bannerAdSecs;
    public int mBannerSecs;
    public int lineSwitchSec;
    public int playLockTimeLimit;
    /**
     * Free-tier cast threshold used by isCastLocked. With the default of 3, a free user is locked
     * once the stored count reaches 3.
     */
    public int freeCastCount = 3;
    public long adInterval = 600;
    public long bannerInterval = 300;
    public long lockTime = 300;
    public long remindCycle = 1200;
    public long remindInterval = 600;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setHasSubscription(boolean hasSubscription) {
        this.hasSubscription = hasSubscription;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMovieSwitch(boolean movieSwitch) {
        this.movieSwitch = movieSwitch;
    }

    public void setBrandAd(boolean brandAd) {
        this.brandAd = brandAd;
    }

    public void setCmdButton(boolean cmdButton) {
        this.cmdButton = cmdButton;
    }

    public void setTab7Enabled(boolean tab7Enabled) {
        this.tab7Enabled = tab7Enabled;
    }

    public void setTab9(BusinessModeBean.DataBean.Tab9Bean tab9) {
        this.tab9 = tab9;
    }

    public void setWhaleRegular(String whaleRegular) {
        this.whaleRegular = whaleRegular;
    }

    public boolean isPremium() {
        // True if any of the three local flags is set or the stored account has val 1. For
        // example, with premium false, a logged-in user whose val is 1 still returns true.
        return premium || vip || subscribed || UserSession.isVip();
    }

    public boolean isVip() {
        return isPremium();
    }

    public boolean isMember() {
        return isPremium();
    }

    public boolean isActive() {
        return isPremium();
    }

    public boolean hasPurchased() {
        return isPremium();
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public boolean isPlusMember() {
        // subscribeType "1", "2" and "3" select the tier. TextUtils.equals accepts null, so an
        // unset type makes all three tier checks false even for a premium user.
        return isPremium() && TextUtils.equals(subscribeType, "1");
    }

    public boolean isPremiumMember() {
        return isPremium() && TextUtils.equals(subscribeType, "2");
    }

    public boolean isProMember() {
        return isPremium() && TextUtils.equals(subscribeType, "3");
    }

    public boolean isFreeUser() {
        return !isPremium();
    }

    public boolean isTrialUsed() {
        return hasSubscription;
    }

    public boolean isTrialActive() {
        return hasSubscription;
    }

    public boolean isRenewing() {
        return hasSubscription;
    }

    public boolean hasOldBalance() {
        return hasSubscription;
    }

    public boolean isLoggedIn() {
        return UserSession.isLoggedIn();
    }

    public boolean isSignedIn() {
        return UserSession.isLoggedIn();
    }

    /**
     * Returns the hasSubscription flag as a boolean, the same value as isTrialUsed.
     */
    public boolean getToken() {
        return hasSubscription;
    }

    public boolean isUnrestricted() {
        return isPremium();
    }

    public boolean isLoginRequired() {
        return status == statusEnabled;
    }

    public boolean isUpgradeRequired() {
        // Asks for an upgrade only when status is disabled and awardVideoMode is not 1. When
        // awardVideoMode is 1, isUnlockRequired is true instead, so the two checks never both
        // return true.
        return status == statusDisabled && awardVideoMode != 1;
    }

    public boolean isUnlockRequired() {
        return awardVideoMode == 1;
    }

    public boolean isLoginGuideEnabled() {
        return isLoginRequired();
    }

    public boolean isReducedLimit() {
        return reducedLimit;
    }

    public boolean isCastLimitReduced() {
        return reducedLimit;
    }

    public int getCastCount() {
        // Reads the stored count with a default of 0. The cast assumes the stored value is an
        // Integer.
        return (Integer) PrefsUtil.get(AppContext.getContext(), EncodedStrings.KEY_CAST_COUNT, 0);
    }

    public boolean isCastLocked() {
        return isFreeUser() && getCastCount() >= freeCastCount;
    }

    public boolean isAdEnabled() {
        return isFreeUser();
    }

    public boolean shouldShowAd() {
        // Needs both a free user and the brandAd flag, and brandAd stays false until
        // setBrandAd(true) is called.
        return isFreeUser() && brandAd;
    }

    public boolean shouldShowDownloadAd() {
        return isFreeUser() && cmdButton;
    }

    public boolean isDownloadLimited() {
        return isFreeUser();
    }

    public boolean hasExtraFreeDownloads() {
        return UserSession.isLoggedIn();
    }

    public boolean isRecordEnabled() {
        return movieSwitch;
    }

    public boolean isReviewMode() {
        return !DataSource.isNormalMode();
    }

    public boolean matchesPassword(String input, Activity activity) {
        // Returns false for an empty pattern or empty input before matching. String.matches
        // requires the whole input to match the stored regex, and a malformed regex throws
        // PatternSyntaxException.
        return !TextUtils.isEmpty(whaleRegular) && !TextUtils.isEmpty(input) && input.matches(whaleRegular);
    }
}
