/*
 * Builds analytics events as flat string maps and posts them to the backend. Most public reporters
 * start from buildCommonParams, which creates a fresh HashMap of app version, screen, device,
 * locale, network, timestamps, install time, identifiers and referral preferences. The reporter
 * then adds a constant from EventType and its own arguments, each under a key produced by
 * StringDecoder at call time, and passes the map to postEvent. postEvent drops the map unless
 * DataSource reports normal mode, turns null values into empty strings and posts through
 * NorritraApi.postDataPoint without looking at the response. The only state shared between calls
 * is the StorageManager that hasRemovableStorage caches, so the reporters need no particular call
 * order.
 */
package com.norritra.ani.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import com.norritra.ani.base.App;
import com.norritra.ani.data.DataSource;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.billing.BillingManager;
import com.norritra.ani.core.user.UserSession;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * All members are static and each reporter builds, fills and posts its own map. Every key is
 * decoded at the moment of the put, and HashMap.put overwrites. If two puts in one map decode to
 * the same text, only the later value survives. That includes an event field whose key matches one
 * of the common keys.
 */
public class EventReporter {

    /**
     * Stays null until the first event reaches hasRemovableStorage, then is reused for the rest of
     * the process. It is fetched from whatever context that first call supplies.
     */
    private static StorageManager storageManager;

    /**
     * Sends eight caller strings under STRING_FIELDS. Each string is put unchanged, so a null
     * argument arrives as an empty string after postEvent's null pass rather than as the text
     * null.
     */
    public static void reportContentClick(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth) {
        // buildCommonParams returns a new HashMap on every call, so the event fields go into a map
        // that no other call can see or change.
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.STRING_FIELDS);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth);
        postEvent(params);
    }

    /**
     * Numbers become text through + "": timeSpent 90 is sent as "90" and ts 1234567L as "1234567".
     * Appending "" to appName turns a null name into the four-letter text null, which postEvent
     * cannot clear. The renew variant below puts appName directly, so there a null name is sent as
     * "".
     */
    public static void reportSubscriptionStatus(String appName, int timeSpent, int firstOpenTs, long ts) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.PURCHASE);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appName + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeSpent + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstOpenTs + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ts + "");
        postEvent(params);
    }
    /**
     * Uses the same STRING_FIELDS constant as reportContentClick but carries thirteen caller
     * strings instead of eight. Every string goes in unchanged, so each null argument ends up as
     * "".
     */
    public static void reportContentClickWithFilters(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth, String eleventh, String twelfth, String thirteenth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.STRING_FIELDS);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventh);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twelfth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thirteenth);
        postEvent(params);
    }

    /**
     * Differs from reportSubscriptionStatus by one extra networkType field and by putting appName
     * without + "". With networkType 2 and timeSpent 0 the map gains "2" and "0"; a null appName
     * becomes "".
     */
    public static void reportSubscriptionStatusWithRenew(String appName, int timeSpent, int firstOpenTs, long ts, int networkType) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.PURCHASE);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appName);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeSpent + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstOpenTs + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ts + "");
        postEvent(params);
    }

    /**
     * Adds two fields from outside the arguments after the four caller strings. One is the stored
     * level preference, sent as "0" when the lookup falls back to its default. The other is the
     * exit flag from AppExitUtil.
     */
    public static void reportListLoadResult(String first, String second, String third, String fourth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.NETWORK_STATUS);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        // The level is read at send time, so each event carries whatever value was stored last
        // rather than the value at app start.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrefUtils.getStringPref(AppContext.getContext(), EncodedStrings.KEY_LEVEL, "0"));
        // The two states are encoded as "1" for exiting and "2" for not exiting, not as 1 and 0.
        // reportFeaturedLoadResult and reportFeaturedShow use the same encoding.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppExitUtil.isExiting(AppContext.getContext()) ? "1" : "2");
        postEvent(params);
    }
    /**
     * first is a String but still goes through + "", so a null first is sent as "null". fourth to
     * tenth are put directly and become "" when null. second and third are ints, so 0 is sent as
     * "0".
     */
    public static void reportPurchaseVerifyResult(String first, int second, int third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.PURCHASE);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenth);
        postEvent(params);
    }

    /**
     * Combines caller strings, the level preference, the exit flag and four numbers. With sixth =
     * 2500L and seventh = 3, the map gains "2500" and "3". The level and exit values are read from
     * AppContext.getContext() when the event is built.
     */
    public static void reportFeaturedLoadResult(String first, String second, String third, String fourth, String fifth, long sixth, int seventh, int eighth, int ninth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.NETWORK_STATUS);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrefUtils.getStringPref(AppContext.getContext(), EncodedStrings.KEY_LEVEL, "0"));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppExitUtil.isExiting(AppContext.getContext()) ? "1" : "2");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth + "");
        postEvent(params);
    }

    /**
     * Carries twelve verification fields and, when BillingManager holds a purchase, a thirteenth
     * product field. The String fields are put directly, so missing values arrive as "".
     * autoRenew, activationSuccess and signatureState are ints and are sent as decimal text.
     */
    public static void reportSubscriptionVerifyResult(String purchaseState, int autoRenew, int activationSuccess, String shopId, String payload, String hash, String receipt, String sign, String orderId, String purchaseTime,
                                                  int signatureState, String sdkPayload) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.PURCHASE);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), purchaseState);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), autoRenew + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activationSuccess + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), shopId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), receipt);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), purchaseTime);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signatureState + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkPayload);

        // Reads whatever purchase BillingManager holds as latest at the moment of reporting. When
        // it holds none, the product key is left out of the map entirely instead of being sent
        // empty.
        com.android.billingclient.api.Purchase purchase = BillingManager.getInstance().getLatestPurchase();
        if (purchase != null) {
            // Only the first SKU of the purchase is reported. get(0) needs the list to hold at
            // least one entry.
            String productId = (String) purchase.getSkus().get(0);
            String productKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            params.put(productKey, productId);
        }
        postEvent(params);
    }


    /**
     * Shares ENTRY_DETAILS with sendIntStringEvent, reportContentAction and sendIntStringEvent10b,
     * which each send a different set of fields under the same type. entryPoint 4 and sessionCount
     * 12 are sent as "4" and "12".
     */
    public static void reportSubscriptionEntry(int entryPoint, int sessionCount) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.ENTRY_DETAILS);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entryPoint + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionCount + "");
        postEvent(params);
    }
    /**
     * Sends two caller strings under STRING_PAIR. Both are put unchanged, so a null argument
     * becomes "".
     */
    public static void reportLoginDialogClick(String first, String second) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.STRING_PAIR);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        postEvent(params);
    }
    /**
     * Every argument passes through + "", including the Strings, so a null String here is sent as
     * "null" rather than "". first 1 and sixth 0 are sent as "1" and "0".
     */
    public static void sendIntStringEvent(int first, String second, String third, String fourth, String fifth, int sixth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.ENTRY_DETAILS);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth + "");
        postEvent(params);
    }
    /**
     * Sends a single caller string under SINGLE_VALUE, plus the common fields. A null first is
     * sent as "".
     */
    public static void reportLoginDialogShow(String first) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SINGLE_VALUE);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        postEvent(params);
    }
    /**
     * The put order does not matter, for example adId going in before registrationStatus, because
     * a HashMap keeps no insertion order. eventName to eventData use + "", so nulls become "null".
     * adId, registrationStatus, timestamp and accentColor are put directly, so nulls become "".
     */
    public static void reportContentAction(int appCreatedTs, String eventName, String eventLabel, String eventValue, String eventData, int resumeCount, String registrationStatus, String adId, String timestamp, String accentColor) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.ENTRY_DETAILS);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appCreatedTs + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventLabel + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventValue + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resumeCount + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), registrationStatus);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accentColor);
        postEvent(params);
    }
    /**
     * Sends one caller string under SINGLE_TEXT. With a null argument the value field is "" once
     * postEvent has run.
     */
    public static void sendSingleStringW(String first) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SINGLE_TEXT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        postEvent(params);
    }
    /**
     * first to sixth go through + "", while seventh to tenth are put directly. A null sixth is
     * therefore sent as "null" but a null seventh as "". first 5 is sent as "5".
     */
    public static void sendIntStringEvent10b(int first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.ENTRY_DETAILS);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenth);
        postEvent(params);
    }
    /**
     * Sends under INT_WITH_TEXTS. The int first is written as decimal text, for example 7 as "7".
     * The String fields that are added use + "", so a null one is sent as "null".
     */
    public static void sendIntStringEvent5(int first, String second, String third, String fourth, String fifth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.INT_WITH_TEXTS);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth + "");
        postEvent(params);
    }
    /**
     * Appends the exit flag ("1" or "2") after entryPoint, videoName and sessionCount. videoName
     * uses + "", so a null name is sent as "null".
     */
    public static void reportFeaturedShow(int entryPoint, String videoName, int sessionCount) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.ENTRY_SESSION);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entryPoint + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), videoName + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionCount + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppExitUtil.isExiting(AppContext.getContext()) ? "1" : "2");
        postEvent(params);
    }

    /**
     * Puts both strings directly under TEXT_PAIR, so either one being null yields "".
     */
    public static void sendStringPairB(String first, String second) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.TEXT_PAIR);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        postEvent(params);
    }
    /**
     * Two ints under INT_PAIR. For example, (3, -1) is sent as "3" and "-1", with no range check
     * on either value.
     */
    public static void sendIntPairA(int first, int second) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.INT_PAIR);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        postEvent(params);
    }

    /**
     * Central send path used by every reporter that builds a map. It filters on DataSource,
     * normalises nulls and posts. It works on the caller's map in place, so the map holds "" where
     * it held null once this returns.
     */
    public static void postEvent(Map<String, String> map) {
        // Outside normal mode the event is dropped with no queueing or retry. The caller has
        // already built the common parameters, and that work is simply discarded.
        if (!DataSource.isNormalMode()) {
           return;
        }
        // Runs before the post, so the map handed to postDataPoint contains no null values.
        sanitizeNullValues(map);
        // Both callbacks are empty, so a failed post is neither retried nor surfaced. Reporters
        // return before the outcome is known and cannot learn it.
        NorritraApi.postDataPoint(map, new ResponseCallback() {
            @Override
            public void onSuccess(int status, String message) {
            }

            @Override
            public void onFailure(int status, String message) {
            }
        });
    }
    /**
     * Puts second, third and fourth before first. Since a HashMap keeps no order, this changes
     * nothing about what is sent unless two keys decode to the same text, in which case the later
     * put wins.
     */
    public static void reportUnlockDialogAction(String first, String second, String third, String fourth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.STRING_QUAD);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        postEvent(params);
    }
    /**
     * Three ints under INT_TRIPLE, each sent as its decimal text: (1, 0, 2) gives "1", "0" and
     * "2".
     */
    public static void reportPremiumOptionClick(int first, int second, int third) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.INT_TRIPLE);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        postEvent(params);
    }
    /**
     * Sends three strings under STRING_TRIPLE with first put last. Every value is put directly, so
     * a null one arrives as "".
     */
    public static void sendStringTriple(String first, String second, String third) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.STRING_TRIPLE);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        postEvent(params);
    }
    /**
     * Sends five fields under the INT_TRIPLE constant. first and third use + "", so a null first
     * is sent as "null". fourth and fifth are put directly, so a null fourth is sent as "".
     */
    public static void reportPurchaseStart(String first, int second, String third, String fourth, String fifth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.INT_TRIPLE);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        postEvent(params);
    }
    /**
     * One int under SINGLE_INT. For example, 42 is sent as "42".
     */
    public static void sendIntEvent(int first) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SINGLE_INT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        postEvent(params);
    }
    /**
     * Puts second before first under REVERSED_PAIR. Since the map keeps no order, the keys alone
     * tell the two values apart.
     */
    public static void sendStringPairC(String first, String second) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.REVERSED_PAIR);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        postEvent(params);
    }

    /**
     * Returns true when the platform lists at least one removable storage volume and the primary
     * external storage reports MEDIA_MOUNTED. The result feeds the storage flag that
     * buildCommonParams adds to every event.
     */
    private static boolean hasRemovableStorage(Context context) {
        List<StorageVolume> volumes = null;
        // Lazily fetches and caches the service on first use. Later calls reuse it whatever
        // context they pass.
        if(storageManager == null){
            storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        }
        // 安卓版本不低于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getStorageVolumes exists only from API 24. On older devices volumes stays null, the
            // loop is skipped and the method returns false.
            volumes = storageManager.getStorageVolumes();
        }
        if(volumes != null){
            for (StorageVolume volume : volumes) {
                // 检查存储设备是否可移除
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && volume.isRemovable()) {
                    // The mounted test reads Environment.getExternalStorageState(), the state of
                    // the primary shared storage, not a per-volume state. So the result is true as
                    // soon as any listed volume is removable while primary storage is mounted.
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        // 存储已挂载且可移除
                        return true;
                    }
                }
            }
        }
        // Reached when the volume list is absent or empty, when no volume is removable, or when
        // primary storage is not mounted.
        return false;
    }

    /**
     * Three strings under TEXT_TRIPLE, put unchanged, so nulls become "".
     */
    public static void sendStringTripleB(String first, String second, String third) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.TEXT_TRIPLE);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        postEvent(params);
    }
    /**
     * Sends the int plus UserSession's logtype field, read from the singleton at send time. If
     * logtype is null at that moment it is sent as "".
     */
    public static void sendIntWithLogType(int param) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.LOG_TYPE_RESULT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getInstance().logtype);
        postEvent(params);
    }
    /**
     * Two ints under NUMBER_PAIR. For example, (2, 10) is sent as "2" and "10".
     */
    public static void reportSubscriptionPageShow(int first, int second) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.NUMBER_PAIR);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        postEvent(params);
    }

    /**
     * Adds a login flag encoded as "2" when UserSession.isLoggedIn() is true and "1" otherwise,
     * plus the session's logtype. Only param is written from the arguments.
     */
    public static void sendIntWithLogTypeAndNetwork(int param, String appName, String versionName) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.LOG_TYPE_RESULT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.isLoggedIn() ? "2" : "1");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getInstance().logtype);
        postEvent(params);
    }
    /**
     * Two ints under COUNT_PAIR, written as decimal text with no bounds check.
     */
    public static void reportPopupButtonClick(int first, int second) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.COUNT_PAIR);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        postEvent(params);
    }
    /**
     * Carries no caller value: only the common fields, LOG_TYPE and the session's current logtype.
     */
    public static void sendLogTypeEvent() {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.LOG_TYPE);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getInstance().logtype);
        postEvent(params);
    }
    /**
     * One int under SINGLE_NUMBER. For example, 0 is sent as "0".
     */
    public static void reportTrialOfferPopupShow(int first) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SINGLE_NUMBER);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        postEvent(params);
    }
    public static void dumpParams(Map<String, String> params) {
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
        }
    }
    /**
     * Three strings under VALUE_TRIPLE, each put unchanged.
     */
    public static void sendStringTripleC(String first, String second, String third) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.VALUE_TRIPLE);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        postEvent(params);
    }
    /**
     * All six arguments use + "": ints become decimal text and a null String becomes "null". For
     * example, (1, null, "a", "b", "c", 9) sends "1", "null", "a", "b", "c" and "9".
     */
    public static void reportSubtitleToggle(int first, String second, String third, String fourth, String fifth, int sixth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.INT_STRINGS_INT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth + "");
        postEvent(params);
    }
    /**
     * Three strings under FIELD_TRIPLE, with null values becoming "".
     */
    public static void sendStringTripleD(String first, String second, String third) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.FIELD_TRIPLE);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        postEvent(params);
    }
    /**
     * The int second is written in the middle of the string fields. Because HashMap has no order,
     * this placement has no effect on the payload. second 250 is sent as "250".
     */
    public static void reportSubtitleDelayChange(String first, int second, String third, String fourth, String fifth, String sixth, String seventh) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.MIXED_SEVEN);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh);
        postEvent(params);
    }
    /**
     * Six strings under STRING_SIX. third goes in before second, which only matters if their keys
     * decode alike.
     */
    public static void reportChartAction(String first, String second, String third, String fourth, String fifth, String sixth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.STRING_SIX);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        postEvent(params);
    }
    /**
     * Five strings under STRING_FIVE, with the same third-before-second put order as
     * reportChartAction.
     */
    public static void reportChartShow(String first, String second, String third, String fourth, String fifth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.STRING_FIVE);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        postEvent(params);
    }
    /**
     * One caller string under SINGLE_FIELD. A null becomes "".
     */
    public static void reportPictureInPicture(String first) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SINGLE_FIELD);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        postEvent(params);
    }
    /**
     * One int under SINGLE_CODE, sent as decimal text.
     */
    public static void sendIntEventC(int first) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SINGLE_CODE);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        postEvent(params);
    }
    /**
     * Every one of the twelve arguments goes through + "". A null String is therefore sent as
     * "null", and ints such as fourth = 3 become "3".
     */
    public static void sendLongFormEvent(String first, String second, String third, int fourth, String fifth, int sixth, int seventh, String eighth, String ninth,
                                         String tenth, String eleventh, String twelfth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.LONG_FORM);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twelfth + "");
        postEvent(params);
    }
    /**
     * Sends under LONG_MIXED. seventh is put before fifth and sixth; fifth and sixth go in
     * directly, so nulls there become "". first and second use + "", so nulls there become "null".
     */
    public static void reportChartItemClick(String first, String second, int third, int fourth, String fifth, String sixth, int seventh) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.LONG_MIXED);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        postEvent(params);
    }
    /**
     * Puts second before first under INT_TRIPLE_SWAPPED. Each int is written as decimal text.
     */
    public static void sendIntTripleB(int first, int second, int third) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.INT_TRIPLE_SWAPPED);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        postEvent(params);
    }

    /**
     * Another LONG_MIXED sender, with ten fields. All go through + "" except ninth, which is put
     * directly, so only a null ninth becomes "" while other null Strings become "null".
     */
    public static void reportPlayerControlClick(String first, String second, int third, int fourth, String fifth, String sixth, int seventh, int eighth, String ninth,
                                       int tenth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.LONG_MIXED);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth);
        postEvent(params);
    }
    /**
     * One int under SINGLE_STATUS, sent as decimal text.
     */
    public static void sendIntEventD(int first) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SINGLE_STATUS);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        postEvent(params);
    }
    /**
     * LONG_MIXED with twelve fields, all converted with + "". A null first is sent as "null", and
     * tenth to twelfth as ints, for example 0 as "0".
     */
    public static void reportEpisodeDownloadClick(String first, String second, int third, int fourth, String fifth, String sixth, int seventh, int eighth, String ninth,
                                          int tenth, int eleventh, int twelfth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.LONG_MIXED);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twelfth + "");
        postEvent(params);
    }
    /**
     * Builds the common fields from App.getContext() instead of
     * App.getInstance().getApplicationContext(). This is the only reporter here that does so.
     */
    public static void sendAppStringEvent(String first) {
        Map params = buildCommonParams(App.getContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.APP_STRING);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        postEvent(params);
    }
    /**
     * Sends only the common fields plus the EMPTY type, with no caller data.
     */
    public static void sendEmptyEvent() {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.EMPTY);
        postEvent(params);
    }
    /**
     * LONG_MIXED with thirteen fields. thirteenth is put before twelfth, and twelfth is the only
     * String put without + "", so only its null becomes "".
     */
    public static void sendLongMixedEventB(String first, String second, int third, int fourth, String fifth, String sixth, int seventh, int eighth, String ninth,
                                           int tenth, int eleventh, String twelfth, int thirteenth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.LONG_MIXED);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thirteenth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twelfth);
        postEvent(params);
    }
    /**
     * Combines caller ints with several device and preference reads taken at send time: the stored
     * launch count, a root flag, the level preference and the carrier name. third is a long sent
     * as decimal text.
     */
    public static void sessionStart(int first, int second, long third) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SESSION_START);
        // PrefsUtil.get is given 1 as its default. The result is cast to Integer and unboxed, so
        // it must be a non-null Integer or the call fails here before anything is sent.
        int launchCount = (Integer) PrefsUtil.get(App.getInstance(), EncodedStrings.KEY_LAUNCH_COUNT, 1);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), launchCount + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        // The root check is encoded as "1" when ScreenUtil.isRooted() returns true and "0"
        // otherwise.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.isRooted() ? "1" : "0");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrefUtils.getStringPref(AppContext.getContext(), EncodedStrings.KEY_LEVEL, "0"));
        // The carrier comes from ScreenUtil.getCarrier with App.getContext(). A null carrier is
        // sent as "".
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getCarrier(App.getContext()));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        postEvent(params);
    }
    /**
     * Four strings under STRING_QUAD_TEXT, put unchanged.
     */
    public static void sendStringQuadB(String first, String second, String third, String fourth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.STRING_QUAD_TEXT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        postEvent(params);
    }
    /**
     * LONG_MIXED with twelve fields. ninth to eleventh are put directly (null becomes ""), and
     * twelfth 5 is sent as "5".
     */
    public static void sendLongMixedEventC(String first, String second, int third, int fourth, String fifth, String sixth, int seventh, int eighth, String ninth,
                                           String tenth, String eleventh, int twelfth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.LONG_MIXED);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventh);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twelfth + "");
        postEvent(params);
    }
    /**
     * Uses the same SESSION_START type as sessionStart but carries only appName, the level
     * preference and sessionCount.
     */
    public static void sendStringIntEvent(String appName, int sessionCount) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SESSION_START);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appName);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrefUtils.getStringPref(AppContext.getContext(), EncodedStrings.KEY_LEVEL, "0"));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionCount + "");
        postEvent(params);
    }
    /**
     * One string under SINGLE_OR_TRIPLE. sendStringTripleE sends three strings under the same
     * constant.
     */
    public static void sendSingleStringD(String first) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SINGLE_OR_TRIPLE);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        postEvent(params);
    }
    /**
     * All twenty-two arguments go through + "", so long values like sixth = 90000L are sent as
     * "90000" and null Strings as "null". sendPlayTimePoint takes the same parameter list but puts
     * Strings directly.
     */
    public static void sendLargeMetricsEvent(String first, String second, String third, String fourth, int fifth, long sixth, int seventh, long eighth,
                                             long ninth, long tenth, long eleventh, long twelfth, long thirteenth, String fourteenth, long fifteenth, long sixteenth, String seventeenth,
                                             long eighteenth, long nineteenth, long twentieth, int twentyFirst, long twentySecond) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.METRICS);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twelfth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thirteenth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourteenth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifteenth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixteenth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventeenth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighteenth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nineteenth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twentieth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twentyFirst + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twentySecond + "");
        postEvent(params);
    }

    /**
     * Puts second before first under PAIR_SWAPPED, and both become "" when null.
     */
    public static void sendStringPairD(String first, String second) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.PAIR_SWAPPED);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        postEvent(params);
    }
    /**
     * Three strings under SINGLE_OR_TRIPLE, the constant also used by sendSingleStringD with one
     * value.
     */
    public static void sendStringTripleE(String first, String second, String third) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SINGLE_OR_TRIPLE);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        postEvent(params);
    }
    /**
     * ints and first to fifth pass through + "", while tenth to thirteenth are put directly. A
     * null second is sent as "null" but a null tenth as "".
     */
    public static void sendLargeIntEvent(int first, String second, String third, String fourth, String fifth, int sixth, int seventh, int eighth, int ninth, String tenth,
                                         String eleventh, String twelfth, String thirteenth, int fourteenth, int fifteenth, int sixteenth, int seventeenth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.LARGE_INT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventh);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twelfth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thirteenth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourteenth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifteenth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixteenth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventeenth + "");
        postEvent(params);
    }
    /**
     * One string under SINGLE_ENTRY, with null becoming "".
     */
    public static void sendSingleStringE(String first) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SINGLE_ENTRY);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        postEvent(params);
    }
    /**
     * Eleven strings under STRING_ELEVEN, put unchanged. seventh goes in before sixth, which
     * changes nothing unless their keys decode alike.
     */
    public static void sendStringEvent11(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth,
                                         String ninth, String tenth, String eleventh) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.STRING_ELEVEN);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventh);
        postEvent(params);
    }
    /**
     * Three ints under INT_TRIPLE_WITH_TEXT. sendIntTripleStr uses the same constant with an extra
     * string.
     */
    public static void sendIntTripleC(int first, int second, int third) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.INT_TRIPLE_WITH_TEXT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        postEvent(params);
    }
    /**
     * second is put before first. Both use + "", so a null first is sent as "null".
     */
    public static void reportPushOpened(String first, int second) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.STRING_WITH_INT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        postEvent(params);
    }
    /**
     * Four strings under FOUR_STRINGS, each null becoming "".
     */
    public static void sendStringQuadC(String first, String second, String third, String fourth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.FOUR_STRINGS);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        postEvent(params);
    }
    /**
     * Shares INT_TRIPLE_WITH_TEXT with sendIntTripleC and adds fourth via + "". A null fourth is
     * sent as "null".
     */
    public static void sendIntTripleStr(int first, int second, int third, String fourth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.INT_TRIPLE_WITH_TEXT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        postEvent(params);
    }
    /**
     * One int under SINGLE_FLAG, sent as decimal text.
     */
    public static void sendIntEventE(int first) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SINGLE_FLAG);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        postEvent(params);
    }
    /**
     * All three values use + "". For example, (2, "x", null) sends "2", "x" and "null".
     */
    public static void reportSavedItemClick(int first, String second, String third) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.INT_STRING_PAIR);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        postEvent(params);
    }
    /**
     * MIXED_DETAILS with the int as decimal text and second put directly, so a null second becomes
     * "".
     */
    public static void sendIntStringEventB(int first, String second) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.MIXED_DETAILS);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        postEvent(params);
    }
    /**
     * The six leading Strings are put directly (null becomes ""). Later Strings such as eighth and
     * twelfth go through + "" (null becomes "null").
     */
    public static void sendLargeStringEvent(String first, String second, String third, String fourth, String fifth, String sixth, int seventh, String eighth, String ninth,
                                            int tenth, int eleventh, String twelfth, int thirteenth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.LARGE_STRING);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twelfth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thirteenth + "");
        postEvent(params);
    }
    /**
     * Four ints under INT_QUAD. For example, (1, 2, 3, 4) gives "1", "2", "3" and "4".
     */
    public static void sendIntQuad(int first, int second, int third, int fourth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.INT_QUAD);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        postEvent(params);
    }

    /**
     * MIXED_DETAILS again, here with one int and two strings put directly.
     */
    public static void sendIntStringPairB(int first, String second, String third) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.MIXED_DETAILS);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        postEvent(params);
    }
    /**
     * Three strings under THREE_STRINGS, put unchanged.
     */
    public static void sendStringTripleF(String first, String second, String third) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.THREE_STRINGS);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        postEvent(params);
    }
    /**
     * MIXED_DETAILS with the int third put first. fourth goes through + "" while fifth to seventh
     * do not, so their nulls map differently: "null" against "".
     */
    public static void sendMixedEventJ(String first, String second, int third, String fourth, String fifth, String sixth, String seventh,
                                       int eighth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.MIXED_DETAILS);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth + "");
        postEvent(params);
    }
    /**
     * Replaces every '&' in third with a space before sending. "Tom & Jerry" becomes "Tom   Jerry"
     * with three spaces, and the length is unchanged.
     */
    public static void sendEventSanitizedA(int first, int second, String third, int fourth, int fifth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        // The replacement is skipped for null or empty text. A null third then reaches + "" below
        // and is sent as "null".
        if (!TextUtils.isEmpty(third)) {
            third = third.replace('&', ' ');
        }

        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SANITIZED_TEXT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth + "");
        postEvent(params);
    }

    /**
     * Rewrites null values to "" in place through Map.Entry.setValue, which changes the value
     * without changing the map's structure, so no ConcurrentModificationException arises.
     */
    private static void sanitizeNullValues(Map<String, String> params) {
        // A null or empty map is left as is and passed on untouched.
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Only values are checked. A null key, if one were present, would be kept as it
                // is.
                if (entry.getValue() == null) {
                    entry.setValue("");
                }
            }
        }
    }

    /**
     * MIXED_DETAILS with ten fields. eighth goes in before seventh, and the Strings other than
     * fourth are put directly.
     */
    public static void sendMixedEventK(String first, String second, int third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth,
                                       int tenth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.MIXED_DETAILS);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenth + "");
        postEvent(params);
    }
    /**
     * fourth has '&' replaced by spaces when non-empty and is then put directly, so a null fourth
     * is sent as "", not as "null".
     */
    public static void reportSearchAction(int first, String second, String third, String fourth, int fifth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        if (!TextUtils.isEmpty(fourth)) {
            fourth = fourth.replace('&', ' ');
        }
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SANITIZED_LABEL);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        postEvent(params);
    }
    /**
     * Sends under STRING_LIST. The first five Strings are put directly and the rest go through +
     * "", so a null eighth is sent as "null". The ints sixth and seventh are written as decimal
     * text.
     */
    public static void sendStringEventL(String first, String second, String third, String fourth, String fifth, int sixth, int seventh, String eighth, String ninth,
                                        String tenth, String eleventh) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.STRING_LIST);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventh + "");
        postEvent(params);
    }
    /**
     * MIXED_DETAILS with thirteen fields: the int third as decimal text, fourth via + "", and the
     * remaining Strings put directly.
     */
    public static void reportFilterResultClick(String first, String second, int third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth,
                                             String tenth, String eleventh, String twelfth, String thirteenth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.MIXED_DETAILS);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventh);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twelfth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thirteenth);
        postEvent(params);
    }
    /**
     * Requires fifth to be non-null, because replace is called on it without a check. '&' in fifth
     * becomes a space, as in "A&B" to "A B".
     */
    public static void sendPlayEvent(String first, int second, String third, int fourth, String fifth, String sixth, int seventh, int eighth, int ninth,
                                     int tenth, String eleventh) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        String cleaned = fifth.replace('&', ' ');
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.PLAY);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cleaned + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth + "");
        // TextUtils.equals tolerates a null first. Only the exact text "5" adds the extra field
        // taken from StoragePaths.selectedPath, and that field is sent as "" when selectedPath is
        // null.
        if (TextUtils.equals(first, "5")) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StoragePaths.selectedPath);
        }
        postEvent(params);
    }
    /**
     * Puts third, second, fourth and first in that order under REORDERED_QUAD. The map itself
     * keeps no order.
     */
    public static void reportCollectionShow(String first, String second, String third, String fourth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.REORDERED_QUAD);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        postEvent(params);
    }
    /**
     * The int is written as decimal text and second is put directly.
     */
    public static void sendIntStringEventC(int first, String second) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.INT_WITH_TEXT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        postEvent(params);
    }
    /**
     * One int under SINGLE_LEVEL, sent as decimal text.
     */
    public static void reportBatchEditAction(int first) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SINGLE_LEVEL);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        postEvent(params);
    }
    /**
     * Two ints and a string, all through + "", so a null third is sent as "null".
     */
    public static void reportSavedListAction(int first, int second, String third) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.INT_INT_TEXT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        postEvent(params);
    }
    public static void noopStringTriple(String first, String second, String third) {
    }
    /**
     * One int under SINGLE_STEP. For example, 0 downloads is sent as "0".
     */
    public static void reportDownloadedCount(int first) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SINGLE_STEP);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        postEvent(params);
    }
    /**
     * Three strings under TRIPLE_TEXT, put unchanged.
     */
    public static void reportPushReceived(String first, String second, String third) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.TRIPLE_TEXT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        postEvent(params);
    }
    public static void noopStringC(String first) {
    }
    /**
     * Two ints under STEP_PAIR, written as decimal text.
     */
    public static void sendIntPairD(int first, int second) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.STEP_PAIR);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        postEvent(params);
    }
    /**
     * One int under SINGLE_INDEX.
     */
    public static void reportRewardedAdShow(int first) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SINGLE_INDEX);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        postEvent(params);
    }
    /**
     * int, string, int. The string goes through + "", so null becomes "null".
     */
    public static void reportShareChannelClick(int first, String second, int third) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.INT_TEXT_INT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        postEvent(params);
    }
    /**
     * Two ints under INDEX_PAIR.
     */
    public static void sendIntPairE(int first, int second) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.INDEX_PAIR);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        postEvent(params);
    }
    /**
     * Only fourth is cleaned of '&', and only when non-empty. fourth is then put directly, so a
     * null fourth is sent as "". eighth is also put directly; second uses + "".
     */
    public static void sendEventSanitizedC(int first, String second, int third, String fourth, int fifth, int sixth, int seventh, String eighth, int ninth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        if (!TextUtils.isEmpty(fourth)) {
            fourth = fourth.replace('&', ' ');
        }

        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SANITIZED_DETAILS);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth + "");
        postEvent(params);
    }
    /**
     * Sends under MIXED_FIVE, with second (as text) put first and fourth before first. The put
     * order does not change the payload.
     */
    public static void reportEmailSignUpStep(String first, int second, String third, String fourth, String fifth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.MIXED_FIVE);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        postEvent(params);
    }
    /**
     * Two strings put directly and third as decimal text, under STRINGS_WITH_INT.
     */
    public static void sendStringStringInt(String first, String second, int third) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.STRINGS_WITH_INT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        postEvent(params);
    }
    /**
     * third has '&' replaced by spaces when non-empty but then goes through + "", so a null third
     * is still sent as "null". sixth is also converted with + "".
     */
    public static void sendEventSanitizedD(int first, String second, String third, int fourth, int fifth, String sixth, int seventh, int eighth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        if (!TextUtils.isEmpty(third)) {
            third = third.replace('&', ' ');
        }

        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SANITIZED_MIXED);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth + "");
        postEvent(params);
    }
    /**
     * Two strings under FINAL_PAIR, with null becoming "".
     */
    public static void sendStringPairE(String first, String second) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.FINAL_PAIR);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        postEvent(params);
    }
    /**
     * Shares STRINGS_WITH_INT with sendStringStringInt, sendStringEventT and
     * reportFilterBrowseClick, each sending a different number of fields.
     */
    public static void sendStringEventS(String first, String second, int third, String fourth, String fifth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.STRINGS_WITH_INT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        postEvent(params);
    }
    /**
     * sixth loses its '&' characters when non-empty and is put directly. eighth goes through + "",
     * so nulls there become "null".
     */
    public static void reportSeasonEpisodeSelect(int first, String second, int third, int fourth, int fifth, String sixth, int seventh, String eighth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        if (!TextUtils.isEmpty(sixth)) {
            sixth = sixth.replace('&', ' ');
        }

        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SANITIZED_COUNTS);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth + "");
        postEvent(params);
    }
    /**
     * Fills the nine-argument sendDetailedEvent with blanks and zeros. For example,
     * sendDefaultEvent(3, 7, "x") becomes sendDetailedEvent(3, "", 0, "", 0, 7, 0, "x", ""), so
     * second lands in the sixth field and third in the eighth.
     */
    public static void sendDefaultEvent(int first, int second, String third) {
        sendDetailedEvent(first, "", 0, "", 0, second, 0, third, "");
    }
    /**
     * Another STRINGS_WITH_INT sender: five strings put directly and the int third as text.
     */
    public static void sendStringEventT(String first, String second, int third, String fourth, String fifth, String sixth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.STRINGS_WITH_INT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        postEvent(params);
    }
    /**
     * Two ints under POSITION_PAIR.
     */
    public static void sendIntPairF(int first, int second) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.POSITION_PAIR);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second + "");
        postEvent(params);
    }
    /**
     * Used directly and by sendDefaultEvent. second is put directly, and the other Strings go
     * through + "", so a null eighth is sent as "null".
     */
    public static void sendDetailedEvent(int first, String second, int third, String fourth, int fifth, int sixth, int seventh, String eighth, String ninth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.DETAILED);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth + "");
        // Every DETAILED event carries this extra field with a fixed empty value, whatever the
        // arguments.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        postEvent(params);
    }
    /**
     * first and second are put directly, and the rest through + "". A null fourth is sent as
     * "null", and third 6 as "6".
     */
    public static void reportFilterBrowseClick(String first, String second, int third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.STRINGS_WITH_INT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth + "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth + "");
        postEvent(params);
    }
    /**
     * One string under SINGLE_NAME.
     */
    public static void reportSharePopupShow(String first) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SINGLE_NAME);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        postEvent(params);
    }
    /**
     * Three strings under NAME_TRIPLE, with null becoming "".
     */
    public static void reportEmailSignUpSocialResult(String first, String second, String third) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.NAME_TRIPLE);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        postEvent(params);
    }
    /**
     * One string under SINGLE_LABEL.
     */
    public static void reportFilterBrowseShow(String first) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SINGLE_LABEL);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        postEvent(params);
    }
    public static void noopIntPairB(int param1, int param2) {
    }
    /**
     * Sends under INT_AND_TEXTS. param is written as decimal text, and param1 and param2 are put
     * directly, so nulls there become "".
     */
    public static void sendIntStringPairC(int param, String param1, String param2){
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        String eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.put(eventKey, EventType.INT_AND_TEXTS);

        String end = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.put(end, param1);

        String gid = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.put(gid,param+ "");

        String type = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.put(type, param2);

        postEvent(params);
    }

    /**
     * Sends under OPTIONAL_PAIR, where the first value is optional and the second always has a
     * field.
     */
    public static void sendStringPairOptional(String param1,String param2){
        Map params = buildCommonParams(App.getInstance().getApplicationContext());

        String eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventType = EventType.OPTIONAL_PAIR;
        params.put(eventKey,eventType);

        String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null or empty param1 leaves its key out of the map entirely. param2 is always put, so
        // a null param2 is sent as "".
        if(!TextUtils.isEmpty(param1)){
            params.put(firstKey,param1);
        }

        String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.put(secondKey,param2);

        postEvent(params);
    }



    /**
     * Shares INT_AND_TEXTS with sendIntStringPairC and adds a fourth, numeric field. For example,
     * freeStorageAvailable 0 is sent as "0".
     */
    public static void sendIntStringIntEvent2(int param,  String paramList, String param1, int freeStorageAvailable){
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        String eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.put(eventKey, EventType.INT_AND_TEXTS);

        String get = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.put(get,paramList);

        String gid = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.put(gid,param+ "");

        String end = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.put(end, param1);

        String type = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.put(type, freeStorageAvailable + "");

        postEvent(params);
    }
    public static void noopIntB(int param) {
    }
    /**
     * One string under STRING_WITH_OPTIONAL_INT. sendStringIntEventF uses the same constant and
     * also sends an int.
     */
    public static void sendSingleStringH(String param) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        String eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.put(eventKey,EventType.STRING_WITH_OPTIONAL_INT);
        String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.put(valueKey,param);
        postEvent(params);
    }

    /**
     * Builds a new map of the fields shared by every event, reading device information and
     * preferences on each call. The preference reads use AppContext.getContext() or
     * App.getContext(), not appCtx, so changing appCtx affects only the ScreenUtil lookups, the
     * referrer and the storage check.
     */
    private static Map<String, String> buildCommonParams(Context appCtx) {
        // A fresh map per event, so callers may add and overwrite entries without affecting other
        // events.
        Map<String, String> commonParams = new HashMap<>();
        String channelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Channel, version name, version code and screen width all come from ScreenUtil with the
        // caller's context. Numbers are written as decimal text.
        commonParams.put(channelKey,ScreenUtil.getChannel(appCtx));
        String versionNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        commonParams.put(versionNameKey,ScreenUtil.getVersionName(appCtx));
        String versionCodeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        commonParams.put(versionCodeKey,String.valueOf(ScreenUtil.getVersionCode(appCtx)));
        String screenWidthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        commonParams.put(screenWidthKey,ScreenUtil.getScreenWidth(appCtx) + "");
        String modelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        commonParams.put(modelKey,ScreenUtil.getDeviceModel());
        String osVersionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        commonParams.put(osVersionKey,ScreenUtil.getOsVersion());
        String sdkKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        commonParams.put(sdkKey,String.valueOf(ScreenUtil.getSdkInt()));
        String brandKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        commonParams.put(brandKey,ScreenUtil.getBrand());
        String languageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        commonParams.put(languageKey,ScreenUtil.getLanguage());
        String pushIdPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The preference key is itself decoded at call time. A missing preference falls back to
        // "".
        String pushId = PrefUtils.getStringPref(AppContext.getContext(), pushIdPrefKey, "");
        // An empty or null stored id is sent as "" under one decoded key, and a present id under
        // another decoded key. Which key appears therefore depends on whether an id was saved.
        if (pushId == null || pushId.length() <= 0) {
            String emptyPushIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            commonParams.put(emptyPushIdKey,"");
        } else {
            String pushIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            commonParams.put(pushIdKey,pushId);
        }
        String screenHeightKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Screen height, the time zone offset and the country follow, each as text from
        // ScreenUtil.
        commonParams.put(screenHeightKey,String.valueOf(ScreenUtil.getScreenHeight(appCtx)));
        String timeZoneKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        commonParams.put(timeZoneKey,ScreenUtil.getTimeZoneOffset() + "");
        String countryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        commonParams.put(countryKey,ScreenUtil.getCountry());
        String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // This field and the token-channel field below carry fixed values ("1" and "0") on every
        // event.
        commonParams.put(flagKey,"1");
        String deviceIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        commonParams.put(deviceIdKey,ScreenUtil.getDeviceId());
        // The saved token is read twice, once for the check and once for the value. The token key
        // is absent from the map when no token is saved.
        if (!TextUtils.isEmpty(ShareUtils.getSavedToken())) {
            String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            commonParams.put(tokenKey, ShareUtils.getSavedToken() + "");
        }
        String tokenChannelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        commonParams.put(tokenChannelKey, "0");
        String networkKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        commonParams.put(networkKey,ScreenUtil.getNetworkType(appCtx) + "");
        String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Whole seconds, with integer division dropping the milliseconds. For example, 12,999 ms
        // gives 12.
        long timestamp = System.currentTimeMillis() / 1000L;
        commonParams.put(timestampKey, timestamp + "");
        String startTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // ScreenUtil's start time is also divided by 1000. For example, 5,500 ms gives "5".
        long startTime = ScreenUtil.getStartTime();
        commonParams.put(startTimeKey,(startTime / 1000L) + "");
        try {
            String packageName = AppContext.getPackageName();
            // PackageInfo.firstInstallTime is in milliseconds and is reduced to seconds in the
            // same way.
            long firstInstallTime = AppContext.getContext().getPackageManager().getPackageInfo(packageName, 0).firstInstallTime / 1000L;
            String installTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            commonParams.put(installTimeKey,firstInstallTime + "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String statusKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A fixed value sent with every event regardless of state.
        commonParams.put(statusKey,"404");
        // This key alone passes its decoded text through StringDecoder.toKey. The value is a
        // stored preference that defaults to "".
        String savedIdKey = StringDecoder.toKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String savedIdPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String savedId = PrefUtils.getStringPref(App.getContext(), savedIdPrefKey, "");
        commonParams.put(savedIdKey, savedId);
        String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Recomputed for every event, giving "1" when hasRemovableStorage reports true and "0"
        // otherwise.
        if (hasRemovableStorage(appCtx)) {
            commonParams.put(storageKey,"1");
        } else {
            commonParams.put(storageKey,"0");
        }

        // The from value is always present, as "" when nothing is stored.
        String from = PrefUtils.getStringPref(AppContext.getContext(), EncodedStrings.KEY_FROM, "");
        String fromKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        commonParams.put(fromKey, from);
        // The referrer is read through PrefsUtil with appCtx rather than through PrefUtils, and is
        // cast to String.
        String refer = (String) PrefsUtil.get(appCtx, EncodedStrings.KEY_REFERRER, "");

        // Unlike the from and referral fields, the referrer key is added only when the stored
        // value is non-empty.
        if (!TextUtils.isEmpty(refer)) {
            String referKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            commonParams.put(referKey, refer + "");
        }

        // The referral-from value is always present and defaults to "".
        String referralFrom = PrefUtils.getStringPref(App.getContext(), EncodedStrings.KEY_REFERRAL_FROM, "");
        String referralFromKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        commonParams.put(referralFromKey, referralFrom);

        // The caller takes ownership and adds its event fields. Nothing else keeps a reference.
        return commonParams;
    }

    /**
     * Sends under STRING_WITH_STATUS. second is written as decimal text, so -1 gives "-1".
     */
    public static void sendStringIntEventE(String first, int second) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        String eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.put(eventKey, EventType.STRING_WITH_STATUS);
        String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.put(valueKey, first);
        String status = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.put(status, "" + second);
        postEvent(params);
    }

    /**
     * Same shape as sendStringIntEventE but under STRING_WITH_OPTIONAL_INT, the constant
     * sendSingleStringH also uses.
     */
    public static void sendStringIntEventF(String first, int second) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        String eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.put(eventKey, EventType.STRING_WITH_OPTIONAL_INT);
        String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.put(valueKey, first);
        String status = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.put(status, second + "");
        postEvent(params);
    }

    /**
     * Shares STRING_FIELDS with reportContentClick, here with only two caller strings.
     */
    public static void reportTabButtonClick(String first, String second) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        String eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventType = EventType.STRING_FIELDS;
        params.put(eventKey, eventType);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        postEvent(params);
    }


    /**
     * One string under SINGLE_MESSAGE, with null becoming "".
     */
    public static void sendSingleStringI(String param) {
        Map params = buildCommonParams(App.getInstance().getApplicationContext());
        String eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.put(eventKey,EventType.SINGLE_MESSAGE);
        String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        params.put(valueKey,param);
        postEvent(params);
    }

    public static void noopStringA(String param){};
    public static void noopA(){};
    public static void noopIntPairA(int first, int second) {
    }
    public static void noopIntA(int param){};
    public static void noopStringB(String param){}
    public static void noopStringPair(String param1,String param2){};
    public static void noopB(){};
    public static void noopC(){};
    public static void noopD(){};

    /**
     * ints are converted with String.valueOf and the Strings are put directly, so every null
     * String is sent as "". For example, sixth 3 is sent as "3".
     */
    public static void logDownload(String first, String second, String third, String fourth, String fifth, int sixth, int seventh, String eighth, String ninth, String tenth, String eleventh) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.DOWNLOAD);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(sixth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(seventh));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventh);
        postEvent(params);
    }

    /**
     * Two ints under POPUP_CLICK via String.valueOf, which gives the same text as + "" for ints.
     */
    public static void logPopupClick(int first, int second) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.POPUP_CLICK);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(second));
        postEvent(params);
    }

    /**
     * One int under POPUP_SHOW.
     */
    public static void logPopupShow(int first) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.POPUP_SHOW);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        postEvent(params);
    }

    /**
     * One int under AD_EVENT.
     */
    public static void reportAdEvent(int first) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.AD_EVENT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        postEvent(params);
    }

    /**
     * One int under AD_SHOW.
     */
    public static void reportAdShow(int first) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.AD_SHOW);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        postEvent(params);
    }

    /**
     * Eleven strings under CAST, each put unchanged.
     */
    public static void reportCast(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth, String eleventh) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.CAST);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventh);
        postEvent(params);
    }

    /**
     * Eight-string form of reportClick. Java picks this overload or the three-int one by argument
     * types at compile time, and both send under CLICK.
     */
    public static void reportClick(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.CLICK);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth);
        postEvent(params);
    }

    /**
     * Three-int overload of reportClick. For example, (1, 2, 3) gives "1", "2" and "3" under the
     * same CLICK constant.
     */
    public static void reportClick(int first, int second, int third) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.CLICK);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(second));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(third));
        postEvent(params);
    }

    /**
     * Three strings under DEEP_LINK.
     */
    public static void reportDeepLink(String first, String second, String third) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.DEEP_LINK);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        postEvent(params);
    }

    /**
     * Eight strings under EVENT, the constant trackEvent also uses with two fields.
     */
    public static void reportEvent(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.EVENT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth);
        postEvent(params);
    }

    /**
     * Two strings under HOME_CLICK.
     */
    public static void reportHomeClick(String first, String second) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.HOME_CLICK);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        postEvent(params);
    }

    /**
     * Eight strings under HOME_CLICK_DETAIL.
     */
    public static void reportHomeClickDetail(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.HOME_CLICK_DETAIL);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth);
        postEvent(params);
    }

    /**
     * Two ints under HOME_ENTRY.
     */
    public static void reportHomeEntry(int first, int second) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.HOME_ENTRY);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(second));
        postEvent(params);
    }

    /**
     * One int under INTERSTITIAL_SHOWN.
     */
    public static void reportInterstitialShown(int first) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.INTERSTITIAL_SHOWN);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        postEvent(params);
    }

    /**
     * Same parameter list as reportPlayError and sendLargeStringEvent. Here the Strings are put
     * directly (null becomes "") and the ints go through String.valueOf.
     */
    public static void reportLinkShare(String first, String second, String third, String fourth, String fifth, String sixth, int seventh, String eighth, String ninth, int tenth, int eleventh, String twelfth, int thirteenth) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.LINK_SHARE);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(seventh));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(tenth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(eleventh));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twelfth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(thirteenth));
        postEvent(params);
    }

    /**
     * One of two reportLoginEvent overloads, both sending LOGIN_EVENT with different field sets.
     * This one takes five values with an int in second place.
     */
    public static void reportLoginEvent(String first, int second, String third, String fourth, String fifth) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.LOGIN_EVENT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(second));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        postEvent(params);
    }

    /**
     * Four-argument overload. first and fourth are ints, and the two strings are put directly.
     */
    public static void reportLoginEvent(int first, String second, String third, int fourth) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.LOGIN_EVENT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(fourth));
        postEvent(params);
    }

    /**
     * Three ints under MINE_CLICK.
     */
    public static void reportMineClick(int first, int second, int third) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.MINE_CLICK);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(second));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(third));
        postEvent(params);
    }

    /**
     * Three ints under MOVIE_SWITCH.
     */
    public static void reportMovieSwitch(int first, int second, int third) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.MOVIE_SWITCH);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(second));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(third));
        postEvent(params);
    }

    /**
     * Same as reportMovieSwitch but under MOVIE_SWITCH_FAIL and with a fourth, string field.
     */
    public static void reportMovieSwitchFail(int first, int second, int third, String fourth) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.MOVIE_SWITCH_FAIL);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(second));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(third));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        postEvent(params);
    }

    /**
     * Two ints under NOTICE_EVENT.
     */
    public static void reportNoticeEvent(int first, int second) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.NOTICE_EVENT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(second));
        postEvent(params);
    }

    /**
     * Three strings under NOTIFICATION_CLICK.
     */
    public static void reportNotificationClick(String first, String second, String third) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.NOTIFICATION_CLICK);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        postEvent(params);
    }

    /**
     * String-pair overload of reportPageShow. The int overload below also sends PAGE_SHOW, so the
     * argument types decide which fields are sent.
     */
    public static void reportPageShow(String first, String second) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.PAGE_SHOW);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        postEvent(params);
    }

    /**
     * int overload: second 0 is sent as "0".
     */
    public static void reportPageShow(String first, int second) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.PAGE_SHOW);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(second));
        postEvent(params);
    }

    /**
     * Seventeen fields under PLAY, the constant sendPlayEvent also uses with a different field
     * set.
     */
    public static void reportPlay(int first, String second, String third, String fourth, String fifth, int sixth, int seventh, int eighth, int ninth, String tenth, String eleventh, String twelfth, String thirteenth, int fourteenth, Integer fifteenth, int sixteenth, int seventeenth) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.PLAY);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(sixth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(seventh));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(eighth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ninth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventh);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twelfth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thirteenth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(fourteenth));
        // fifteenth is an Integer, so String.valueOf takes the Object overload. A null fifteenth
        // is sent as "null" without unboxing or throwing.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(fifteenth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(sixteenth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(seventeenth));
        postEvent(params);
    }

    /**
     * Thirteen fields under PLAY_ERROR, with nulls in the String fields sent as "".
     */
    public static void reportPlayError(String first, String second, String third, String fourth, String fifth, String sixth, int seventh, String eighth, String ninth, int tenth, int eleventh, String twelfth, int thirteenth) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.PLAY_ERROR);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(seventh));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(tenth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(eleventh));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twelfth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(thirteenth));
        postEvent(params);
    }

    /**
     * Ten fields under PLAYER_ACTION.
     */
    public static void reportPlayerAction(String first, String second, int third, int fourth, String fifth, String sixth, int seventh, int eighth, String ninth, Integer tenth) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.PLAYER_ACTION);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(third));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(fourth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(seventh));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(eighth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth);
        // tenth is an Integer, so a null value becomes "null" through String.valueOf(Object)
        // rather than throwing.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(tenth));
        postEvent(params);
    }

    /**
     * Same fields as reportPlayerAction under PLAYER_EVENT. Its Integer tenth is handled the same
     * way.
     */
    public static void reportPlayerEvent(String first, String second, int third, int fourth, String fifth, String sixth, int seventh, int eighth, String ninth, Integer tenth) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.PLAYER_EVENT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(third));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(fourth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(seventh));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(eighth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(tenth));
        postEvent(params);
    }

    /**
     * Sends under PURCHASE, the constant shared with the subscription status and verify reporters.
     * fourth is a long, so 60000L is sent as "60000".
     */
    public static void reportPurchase(String first, int second, int third, long fourth, int fifth) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.PURCHASE);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(second));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(third));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(fourth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(fifth));
        postEvent(params);
    }

    /**
     * Two ints under RECORD_CLICK.
     */
    public static void reportRecordClick(int first, int second) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.RECORD_CLICK);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(second));
        postEvent(params);
    }

    /**
     * A string and an int under REGION_TAG.
     */
    public static void reportRegionTag(String first, int second) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.REGION_TAG);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(second));
        postEvent(params);
    }

    /**
     * Two ints under REMIND.
     */
    public static void reportRemind(int first, int second) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.REMIND);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(second));
        postEvent(params);
    }

    /**
     * Two ints under REMIND_CLICK.
     */
    public static void reportRemindClick(int first, int second) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.REMIND_CLICK);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(second));
        postEvent(params);
    }

    /**
     * One int under REMIND_EVENT.
     */
    public static void reportRemindEvent(int first) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.REMIND_EVENT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        postEvent(params);
    }

    public static void reportRequestTime(String first, String second, String third) {
        // the data point request itself is not timed, or each report would send another
        if (first != null && first.contains("/datapoint/")) {
            return;
        }
        // A null first passes the guard above and is posted. postEvent then turns it into "".
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.REQUEST_TIME);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        postEvent(params);
    }

    /**
     * Six fields under SEARCH, with the middle strings put directly.
     */
    public static void reportSearch(int first, String second, String third, String fourth, String fifth, int sixth) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SEARCH);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(sixth));
        postEvent(params);
    }

    /**
     * One string under SHARE.
     */
    public static void reportShare(String first) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SHARE);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        postEvent(params);
    }

    /**
     * Two ints under SHARE_CLICK.
     */
    public static void reportShareClick(int first, int second) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SHARE_CLICK);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(second));
        postEvent(params);
    }

    /**
     * One int under SHARE_SHOWN.
     */
    public static void reportShareShown(int first) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SHARE_SHOWN);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        postEvent(params);
    }

    /**
     * Two ints under SHOW.
     */
    public static void reportShow(int first, int second) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SHOW);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(second));
        postEvent(params);
    }

    /**
     * Same parameter shape as reportEmailSignUpStep but under SIGN_UP_STEP, putting the fields in
     * argument order.
     */
    public static void reportSignUpStep(String first, int second, String third, String fourth, String fifth) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SIGN_UP_STEP);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(second));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        postEvent(params);
    }

    /**
     * Twelve fields under SUBSCRIPTION, with two ints after first and one at eleventh.
     */
    public static void reportSubscription(String first, int second, int third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth, int eleventh, String twelfth) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SUBSCRIPTION);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(second));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(third));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(eleventh));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twelfth);
        postEvent(params);
    }

    /**
     * Two strings under SUBSCRIPTION_CLICK.
     */
    public static void reportSubscriptionClick(String first, String second) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SUBSCRIPTION_CLICK);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        postEvent(params);
    }

    /**
     * Three strings under SUBSCRIPTION_SHOW.
     */
    public static void reportSubscriptionShow(String first, String second, String third) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.SUBSCRIPTION_SHOW);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        postEvent(params);
    }

    /**
     * Four strings under TAB_LOAD.
     */
    public static void reportTabLoad(String first, String second, String third, String fourth) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.TAB_LOAD);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        postEvent(params);
    }

    /**
     * Three strings under THIRD_PARTY_LOGIN.
     */
    public static void reportThirdPartyLogin(String first, String second, String third) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.THIRD_PARTY_LOGIN);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        postEvent(params);
    }

    /**
     * One string under TOPIC_ERROR, with null becoming "".
     */
    public static void reportTopicError(String first) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.TOPIC_ERROR);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        postEvent(params);
    }

    /**
     * Four strings under UNLOCK.
     */
    public static void reportUnlock(String first, String second, String third, String fourth) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.UNLOCK);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        postEvent(params);
    }

    /**
     * Four strings under UPDATE_CLICK.
     */
    public static void reportUpdateClick(String first, String second, String third, String fourth) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.UPDATE_CLICK);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        postEvent(params);
    }

    /**
     * Three strings under UPDATE_SHOWN.
     */
    public static void reportUpdateShown(String first, String second, String third) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.UPDATE_SHOWN);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        postEvent(params);
    }

    /**
     * Two ints under USER_CLICK.
     */
    public static void reportUserClick(int first, int second) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.USER_CLICK);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(second));
        postEvent(params);
    }

    /**
     * Sends under VERIFY_CODE: the ints as decimal text and the two strings directly.
     */
    public static void reportVerifyCode(int first, String second, String third, int fourth) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.VERIFY_CODE);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(fourth));
        postEvent(params);
    }

    /**
     * One int under AD_POINT.
     */
    public static void sendAdPoint(int first) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.AD_POINT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        postEvent(params);
    }

    /**
     * thirteenth is an Integer and is sent as "null" when absent. The other ints use
     * String.valueOf(int).
     */
    public static void sendFavoritePoint(String first, String second, int third, int fourth, String fifth, String sixth, int seventh, int eighth, String ninth, int tenth, int eleventh, String twelfth, Integer thirteenth) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.FAVORITE_POINT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(third));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(fourth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(seventh));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(eighth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(tenth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(eleventh));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twelfth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(thirteenth));
        postEvent(params);
    }

    /**
     * Eight fields under LIST_EVENT: third and eighth as text, the rest put directly.
     */
    public static void sendListEvent(String first, String second, int third, String fourth, String fifth, String sixth, String seventh, int eighth) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.LIST_EVENT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(third));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(eighth));
        postEvent(params);
    }

    /**
     * Same parameters as sendLargeMetricsEvent, but the Strings are put directly, so a null first
     * is sent as "" here rather than "null". The longs are sent as decimal text.
     */
    public static void sendPlayTimePoint(String first, String second, String third, String fourth, int fifth, long sixth, int seventh, long eighth, long ninth, long tenth, long eleventh, long twelfth, long thirteenth, String fourteenth, long fifteenth, long sixteenth, String seventeenth, long eighteenth, long nineteenth, long twentieth, int twentyFirst, long twentySecond) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.PLAY_TIME_POINT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(fifth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(sixth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(seventh));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(eighth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ninth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(tenth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(eleventh));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(twelfth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(thirteenth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourteenth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(fifteenth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(sixteenth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventeenth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(eighteenth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(nineteenth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(twentieth));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(twentyFirst));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(twentySecond));
        postEvent(params);
    }

    /**
     * Two strings under RESUME_EVENT.
     */
    public static void sendResumeEvent(String first, String second) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.RESUME_EVENT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        postEvent(params);
    }

    /**
     * Ten fields under TAB_LIST_EVENT, with the ints third and tenth as text.
     */
    public static void sendTabListEvent(String first, String second, int third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, int tenth) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.TAB_LIST_EVENT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(third));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventh);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninth);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(tenth));
        postEvent(params);
    }

    /**
     * Shares EVENT with reportEvent but carries one string and one int.
     */
    public static void trackEvent(String first, int second) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.EVENT);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(second));
        postEvent(params);
    }

    /**
     * One int under NOTIFICATION_STATUS, sent as decimal text.
     */
    public static void trackNotificationStatus(int first) {
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventType.NOTIFICATION_STATUS);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(first));
        postEvent(params);
    }
}
