/*
 * Keeps one shared Google Play Billing client and keeps the app's subscription state in step with
 * both the store and the app's server. getInstance creates the singleton and the static
 * BillingClient together. The client's purchase listener sends each new purchase to trackPurchase,
 * which uploads it, caches it in preferences and in the static purchases list, and acknowledges
 * it. Server replies from the sync, check and upload calls are copied into the stored UserInfo and
 * the AccountManager flags, then reported through EventReporter. Price, single-product and
 * ownership lookups are handed to listener objects that start a connection and chain further
 * asynchronous queries, writing back into fields of this class.
 */
package com.norritra.ani.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.norritra.ani.base.App;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.core.common.ThreadUtil;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.data.bean.ConfigResponse;
import com.norritra.ani.data.bean.ProductInfo;
import com.norritra.ani.data.bean.VerifyResponse;
import com.norritra.ani.data.event.SubscriptionChangedEvent;
import com.norritra.ani.data.event.SubscriptionRefreshedEvent;
import com.norritra.ani.mvc.model.UserInfo;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.StringDecoder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kochava.tracker.events.Events;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BillingManager implements LaunchHandler {

    /**
     * Held through a weak reference, so this field alone does not stop the context from being
     * garbage collected.
     */
    WeakReference<Context> contextRef;
    /**
     * Lazily created by getInstance, together with billingClient.
     */
    private static BillingManager instance;

    /**
     * Static and null until getInstance first runs; package-private so the listener classes in
     * this package can issue queries on it directly.
     */
    static BillingClient billingClient;
    /**
     * Replaced wholesale by savePurchases; element 0 is treated as the latest purchase by
     * getLatestPurchase and getLatestProductId. getPurchases returns this same list, so callers
     * see later changes.
     */
    private static List<Purchase> purchases = new ArrayList<>();
    /**
     * Written by OwnershipQueryListener as it scans SKU details: the SKU examined and its
     * introductory price period. OwnershipResultHandler then compares productId against the
     * purchase history.
     */
    String productId;
    String subsTitle;
    /**
     * Reset to false by checkProductOwnership before each check; OwnershipResultHandler sets
     * hasMatchingProduct and OwnershipQueryListener sets queryDone. Both persist on the singleton
     * between checks.
     */
    boolean hasMatchingProduct = false;
    boolean queryDone = false;

    /**
     * Product id recorded by purchaseProduct and cleared to "" by showAd; trackPurchase sends it
     * with the purchase upload.
     */
    private static String pendingProductId;

    BillingManager(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Caches purchases in two forms. Each purchase's original JSON is parsed into a ProductInfo,
     * and the list is serialised under purchasesKey; the in-memory purchases list holds the
     * Purchase objects. Null or empty input clears both, storing "". The stored string is what
     * refreshSubscription, verifySubscription, setCallback and trackPurchase send to the server.
     */
    public static void savePurchases(List<Purchase> list) {

        if (list != null && list.size() > 0) {

            List<ProductInfo> productInfos = new ArrayList<>();
            Purchase purchase;
            for (int i = 0; i < list.size(); i++) {
                purchase = list.get(i);
                productInfos.add(JsonParser.fromJson(purchase.getOriginalJson(),
                        ProductInfo.class));
            }

            PrefUtils.putString(App.getContext(),
                    EncodedStrings.purchasesKey,
                    JsonParser.toJson(productInfos));

            // Clearing before addAll makes the cache equal to the given list instead of growing.
            // For example, two earlier purchases followed by savePurchases of one purchase leaves
            // exactly one entry.
            purchases.clear();
            purchases.addAll(list);
        } else {
            PrefUtils.putString(App.getContext(),
                    EncodedStrings.purchasesKey,
                    "");

            purchases.clear();
        }
    }

    /**
     * Applies the first Data entry of a server reply to the local session. A logout flag of 1 ends
     * the session and stops there. Otherwise it sets premium, copies the fields into the stored
     * user, saves the server codes once, reports, and posts SubscriptionChangedEvent with
     * eventType (trackPurchase passes 0, verifySubscription passes 1). getData must hold at least
     * one element, because get(0) on an empty list throws IndexOutOfBoundsException.
     */
    private static void applySubscriptionData(VerifyResponse response, int eventType) {
        List<VerifyResponse.Data> list = response.getData();
        VerifyResponse.Data data = list.get(0);


        if (data != null) {

            if (data.getLogout() == 1) {
                UserSession.logout(true);
                return;
            }

            // Premium when either flag equals 1. For example, value 0 and val 1 gives premium
            // true; both 0 gives false.
            AccountManager.getInstance().setPremium(data.getValue() == 1 || data.getVal() == 1);
            UserInfo userInfo = UserSession.getUser();
            userInfo.fid = data.getFid();
            userInfo.master = data.getMaster();
            userInfo.val = data.getVal();
            userInfo.pid = data.getPid();
            userInfo.sub = data.getSub();
            userInfo.bb = data.isBb();
            userInfo.app_id = data.getApp_id();
            userInfo.shelf = data.getShelf();
            userInfo.app_os = data.getApp_os();
            userInfo.brand_uid = data.getUid();
            userInfo.brand_mail = data.getMail();
            userInfo.app_name = data.getApp_name();
            userInfo.tbu = data.isTbu();
            userInfo.ubt = data.isUbt();

            userInfo.expires_date_ms = data.getExpires_date_ms();

            String c1 = data.getC1();
            String c2 = data.getC2();
            String c3 = data.getC3();

            // Stored only once, the first time non-zero codes arrive
            if (!TextUtils.isEmpty(c1) && !TextUtils.isEmpty(c2)) {

                // The codes are joined with "##". Because this is string concatenation, a null c3
                // is written as the text "null": c1 "a", c2 "b" and c3 null store "a##b##null".
                if (!TextUtils.equals(c1, "0") && TextUtils.isEmpty(PrefUtils.getString(App.getInstance(), EncodedStrings.serverCodesKey, ""))) {
                    PrefUtils.putString(App.getInstance(), EncodedStrings.serverCodesKey, c1 + "##" + c2 + "##" + c3);
                }
            }
            // Saved before the report and the event below, so both read the updated user.
            UserSession.saveUser(null, userInfo);


            Purchase rec = BillingManager
                    .getInstance()
                    .getLatestPurchase();
            // Defaults to 2 when no purchase is cached. It becomes 1 only when the latest cached
            // purchase is auto-renewing.
            int recurringPeriod = 2;
            if (rec != null) {
                boolean autoRenew = rec.isAutoRenewing();
                recurringPeriod = autoRenew ? 1 : 2;
            }

            // Every string flag uses "1" for set and "2" for unset. The last argument is "2" when
            // either tbu or ubt is true.
            EventReporter.reportSubscription(
                    data.getPid(),
                    AccountManager.getInstance().isSubscribed() ? 1 : 2,
                    4,
                    AccountManager.getInstance().isPremium() ? "1" : "2",
                    data.getValue() == 1 ? "1" : "2",
                    data.getVal() == 1 ? "1" : "2",
                    data.getMaster(),
                    data.getFid(),
                    UserSession.getUser().email,
                    data.getStartTimeMillis(),
                    recurringPeriod,
                    data.isTbu() || data.isUbt() ? "2" : "1"
            );

            // Posted last, after the user is saved, so subscribers observe the new session state.
            RxBus.getDefault().post(new SubscriptionChangedEvent(eventType));
        }
    }


    /**
     * Builds the singleton and the shared client on first call. The client's
     * PurchasesUpdatedListener is the only entry point for purchases made through
     * launchBillingFlow. The initial startConnection ignores its results; each query method below
     * calls startConnection again and does its work in that connection's callback.
     */
    public static BillingManager getInstance() {

        if (instance == null) {
            instance = new BillingManager(App.getContext());
            billingClient = BillingClient
                    .newBuilder(App.getContext())
                    .setListener(
                            new PurchasesUpdatedListener() {
                                @Override
                                public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {

                                    // Response code 0 is BillingResponseCode.OK. Any other result,
                                    // such as a cancelled flow, or a null list is ignored.
                                    if (billingResult.getResponseCode() != 0 || list == null) {
                                        return;
                                    }


                                    Purchase purchase;
                                    for (Purchase purchase1 : list) {

                                        purchase = purchase1;

                                        // Analytics failures must not block purchase handling
                                        try {
                                            Events.getInstance().send(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            FirebaseAnalytics.getInstance(App.getInstance()).logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                                        } catch (Exception ignore) {
                                        }

                                        // State 1 is Purchase.PurchaseState.PURCHASED, so a
                                        // pending purchase does not set the subscribed flag here.
                                        if (purchase.getPurchaseState() == 1) {
                                            AccountManager.getInstance().setSubscribed(true);
                                        }

                                        // Called for every purchase in the list, pending ones
                                        // included; trackPurchase checks the state again before
                                        // acknowledging.
                                        BillingManager.trackPurchase(purchase);
                                    }
                                }
                            }

                    )
                    .enablePendingPurchases().build();

            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });
        }

        return instance;
    }

    /**
     * Builds display text from a period string shaped like the billing library's ISO 8601 periods.
     * The digit at index 1 is the count and the character at index 2 selects the unit; "P3D", for
     * example, gives count "3" and unit 'D'. A count above 1 uses the plural form and a count of 1
     * uses the "1st" form. Null or empty input returns "". The input needs a digit at index 1 and
     * at least three characters, otherwise Integer.valueOf or charAt throws. The result stays ""
     * when no branch matches.
     */
    final String formatPeriodText(String data) {


        if (TextUtils.isEmpty(data)) {
            return "";
        }

        char c1 = data.charAt(1);
        char c2 = data.charAt(2);
        String text = String.valueOf(c1);
        int i = Integer.valueOf(text);
        String temp;
        String result = "";

        temp = "";
        // Prepending the empty temp turns the char into a one-character String so TextUtils.equals
        // can compare it.
        if (TextUtils.equals(temp + c2, "")) {
            result = i > 1 ? text + " days" : text + "st day";
        } else if (TextUtils.equals(temp + c2, "")) {
            result = i > 1 ? text + " months" : text + "st month";
        } else if (TextUtils.equals(temp + c2, "")) {
            result = i > 1 ? text + " years" : text + "st year";
        } else if (TextUtils.equals(temp + c2, "")) {
            result = i > 1 ? text + " weeks" : text + "";
        }

        return result;
    }


    /**
     * Picks a period name from the unit character at index 2 and returns "" when no branch
     * matches. Unlike formatPeriodText there is no empty check, so null input throws
     * NullPointerException and input shorter than three characters throws
     * StringIndexOutOfBoundsException.
     */
    final String getPeriodName(String data) {

        char c2 = data.charAt(2);
        String name, temp;
        name = "";
        temp = "";
        if (TextUtils.equals(temp + c2, "")) {
            name = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(temp + c2, "")) {
            name = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(temp + c2, "")) {
            name = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return name;
    }


    /**
     * Converts a period string into a day count using fixed factors: 30 days per month, 365 per
     * year and 7 per week. For example, a count of 3 in the ×30 branch gives "90 Days", and a
     * count of 2 in the ×7 branch gives "14 Days". Null or empty input, which SkuDetailsTask
     * passes when a product has no free trial, returns "".
     */
    final String formatPeriodDays(String data) {

        if (TextUtils.isEmpty(data)) {
            return "";
        }

        char c1 = data.charAt(1);
        char c2 = data.charAt(2);
        String text = String.valueOf(c1);
        int i = Integer.valueOf(text);
        String temp;
        String result = "";
        temp = "";
        if (TextUtils.equals(temp + c2, "")) {
            result = i > 1 ? text + " Days" : text + "st day";
        } else if (TextUtils.equals(temp + c2, "")) {
            result = i * 30 + " Days";
        } else if (TextUtils.equals(temp + c2, "")) {
            result = i * 365 + " Days";
        } else if (TextUtils.equals(temp + c2, "")) {
            result = i * 7 + " Days";
        }
        return result;
    }

    /**
     * Reports true only when the client answers with response code 0. Requires getInstance to have
     * run, since billingClient is otherwise null.
     */
    public boolean isSubscriptionSupported() {

        BillingResult billingResult = billingClient.isFeatureSupported("fff");
        int i = billingResult.getResponseCode();
        return i == 0;
    }

    /**
     * Sends the cached purchases JSON to the server through syncPurchases. On success it applies
     * the first reply entry to the session in the same way as applySubscriptionData, but it skips
     * the server codes and the change event. callback.onSuccess runs even when the reply fails to
     * parse; only the logout path returns without calling back.
     */
    public void refreshSubscription(
            ActionCallback callback
    ) {

        String v = PrefUtils.getString(App.getContext(), EncodedStrings.purchasesKey, "");

        NorritraApi.syncPurchases(UserSession.getUser().uid, v, "", "1", "0", new ResponseCallback() {
            @Override
            public void onFailure(int code, String response) {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onSuccess(int code, String response) {

                VerifyResponse verifyResponse = JsonParser.fromJson(response,
                        VerifyResponse.class);
                if (verifyResponse != null) {

                    List<VerifyResponse.Data> list = verifyResponse.getData();
                        // Needs a non-empty data list; get(0) throws otherwise.
                        VerifyResponse.Data data = list.get(0);

                        if (data != null) {
                            if (data.getLogout() == 1) {

                                UserSession.logout(true);
                                return;
                            }


                            AccountManager.getInstance().setPremium(data.getValue() == 1 || data.getVal() == 1);


                            UserInfo userInfo = UserSession.getUser();
                            userInfo.fid = data.getFid();
                            userInfo.master = data.getMaster();
                            userInfo.val = data.getVal();
                            userInfo.pid = data.getPid();
                            userInfo.sub = data.getSub();
                            userInfo.bb = data.isBb();
                            userInfo.app_id = data.getApp_id();
                            userInfo.shelf = data.getShelf();
                            userInfo.app_os = data.getApp_os();
                            userInfo.brand_uid = data.getUid();
                            userInfo.brand_mail = data.getMail();
                            userInfo.app_name = data.getApp_name();
                            userInfo.tbu = data.isTbu();
                            userInfo.ubt = data.isUbt();

                            userInfo.expires_date_ms = data.getExpires_date_ms();
                            UserSession.saveUser(null, userInfo);


                            Purchase rec = BillingManager
                                    .getInstance()
                                    .getLatestPurchase();
                            int recurringPeriod = 2;
                            if (rec != null) {
                                boolean autoRenew = rec.isAutoRenewing();
                                recurringPeriod = autoRenew ? 1 : 2;
                            }

                            EventReporter.reportSubscription(
                                    data.getPid(),
                                    AccountManager.getInstance().isSubscribed() ? 1 : 2,
                                    4,
                                    AccountManager.getInstance().isPremium() ? "1" : "2",
                                    data.getValue() == 1 ? "1" : "2",
                                    data.getVal() == 1 ? "1" : "2",
                                    data.getMaster(),
                                    data.getFid(),
                                    UserSession.getUser().email,
                                    data.getStartTimeMillis(),
                                    recurringPeriod,
                                    data.isTbu() || data.isUbt() ? "2" : "1"
                            );
                        }
                    }
                // Reached both after the data is applied and when the reply did not parse.
                if (callback != null) {
                    callback.onSuccess();
                }
                }
        });
    }


    /**
     * Part of LaunchHandler and has no effect here; so does requestAd below.
     */
    @Override
    public void preloadAd(Activity activity, String adId, LaunchCallback callback) {

    }

    @Override
    public void requestAd(Activity activity, String adType, LaunchCallback callback) {

    }

    /**
     * Starts a purchase flow for the ConfigResponse.PriceData passed as adObject; any other type
     * fails the cast with ClassCastException. A null or finishing activity, or a null adObject,
     * returns silently without calling back. If a purchase is cached, its token is passed as the
     * old purchase so the new SKU replaces it under proration mode 5. The outcome arrives later in
     * the client's PurchasesUpdatedListener.
     */
    @Override
    public void showAd(Activity activity, String adType, Object adObject, LaunchCallback callback) {

        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (adObject == null) {
            return;
        }

        // Cleared here, so a purchase started from this path is uploaded with an empty product id,
        // unlike one started through purchaseProduct.
        pendingProductId = "";
        ConfigResponse.PriceData priceData =
                (ConfigResponse.PriceData) adObject;

        // Without SkuDetails, which PriceQueryTask or SkuDetailsTask fill in, no flow is launched,
        // yet the callback below still reports success.
        if (priceData.getSkuDetails() != null) {
            String id = BillingManager.getInstance().getLatestProductId();
            // Replace the existing subscription when there is one
            if (!TextUtils.isEmpty(id)) {

                BillingFlowParams.SubscriptionUpdateParams update = BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(id).setReplaceSkusProrationMode(5).build();
                BillingFlowParams params = BillingFlowParams.newBuilder().setSubscriptionUpdateParams(update).setSkuDetails(priceData.getSkuDetails()).build();
                billingClient.launchBillingFlow(activity, params);
            } else {
                BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(priceData.getSkuDetails()).build();
                billingClient.launchBillingFlow(activity, params);
            }
        }

        // onSuccess(true) means only that the request was handled, not that anything was bought.
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    /**
     * Opens a screen through ScreenUtil, then reports success at once.
     */
    @Override
    public void loadAd(Activity activity, String adType, LaunchCallback callback) {

        ScreenUtil.open(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    /**
     * Builds the price bundle behind the week, month, year and trial offers and hands it to
     * PriceLoader to fill asynchronously. Each PriceData starts with only its id and pType "0",
     * and the trial starts hidden with show "0". The callback receives the same data object once
     * the chain ends in FamilyPriceHandler, or onFailure(null) if a step fails. With a null
     * billingClient nothing is called back.
     */
    @Override
    public void checkAd(LaunchCallback callback) {

        ConfigResponse.Data data = new ConfigResponse.Data();

        String productId = getCurrentProductId();

        ConfigResponse.PriceData week = new ConfigResponse.PriceData();
        week.setId(ConfigConstants.weekSku);
        week.setpType("0");
        data.setWeek(week);

        ConfigResponse.PriceData always = new ConfigResponse.PriceData();
        // The stored product id replaces the default monthly id only when it contains the decoded
        // marker; otherwise the ConfigConstants default is used. The year slot below follows the
        // same rule with its own marker.
        if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            always.setId(productId);
        } else {
            always.setId(ConfigConstants.monthSku);
        }

        always.setpType("0");
        data.setMonth(always);

        ConfigResponse.PriceData year = new ConfigResponse.PriceData();
        if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            year.setId(productId);
        } else {
            year.setId(ConfigConstants.yearSku);
        }

        year.setpType("0");
        data.setYear(year);

        ConfigResponse.PriceData free = new ConfigResponse.PriceData();
        free.setShow("0");

        free.setpType("0");
        data.setTrail(free);
        if (billingClient != null) {

            billingClient.startConnection(
                    new PriceLoader(
                            BillingManager.this,
                            productId,
                            week,
                            always,
                            year,
                            free,
                            callback,
                            data));
        }
    }

    /**
     * Does nothing, and calls nothing back, unless a user is logged in. Sends the cached purchases
     * to checkSubscription and applies the reply with event type 1. The callback reports success
     * only when the first entry has both tbu and ubt true, and failure for any other combination.
     * When the reply does not parse, or getData is null, the callback is never called.
     */
    public void verifySubscription(
            ActionCallback callback) {
        if (UserSession.isLoggedIn()) {
            String v = PrefUtils.getString(App.getContext(), EncodedStrings.purchasesKey, "");

            NorritraApi.checkSubscription(UserSession.getUser().uid, v, new ResponseCallback() {
                @Override
                public void onFailure(int code, String response) {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }

                @Override
                public void onSuccess(int code, String response) {


                    VerifyResponse verifyResponse = JsonParser.fromJson(response,
                            VerifyResponse.class);
                    if (verifyResponse != null) {

                            BillingManager.applySubscriptionData(verifyResponse, 1);

                        if (callback != null) {
                            if (verifyResponse.getData() != null) {
                                if (verifyResponse.getData().get(0).isTbu() && verifyResponse.getData().get(0).isUbt()) {
                                    callback.onSuccess();
                                } else {
                                    callback.onFailure();
                                }
                            }
                        }
                        }
                }
            });
        }
    }


    /**
     * Collects the subscription purchase history into a fresh list through PurchaseHistoryFetcher.
     * The callback receives the list even when setup fails or the service disconnects, in which
     * case it is empty. With a null client nothing is called back.
     */
    public void queryProductList(BillingManager.ProductListCallback callback) {
        if (billingClient != null) {

            List<ProductInfo> products = new ArrayList<>();

            billingClient.startConnection(new PurchaseHistoryFetcher(this,
                    products, callback));
        }
    }


    /**
     * Handles one purchase from the client's listener. It uploads the purchase with the previously
     * cached purchases, caches it as the only purchase, and, if it is purchased but not yet
     * acknowledged, acknowledges it. After a successful acknowledgement it queries active
     * subscriptions and reports each one. The upload reply is applied through
     * applySubscriptionData with event type 0.
     */
    private static void trackPurchase(Purchase purchase) {


        BillingManager manager = BillingManager.getInstance();

        if (manager.isSubscriptionSupported()) {
            return;
        }

        List<ProductInfo> products = new ArrayList<>();
        products.add(JsonParser.fromJson(purchase.getOriginalJson(), ProductInfo.class));

        // Read before savePurchases below overwrites the key, so the server receives the earlier
        // cache alongside the new purchase; swapping the two steps would send the new purchase
        // twice.
        String old = PrefUtils.getString(App.getContext(), EncodedStrings.purchasesKey, "");

        NorritraApi.uploadPurchase(UserSession.getUser().uid,
                pendingProductId,
                old,
                JsonParser.toJson(products),
                new ResponseCallback() {
                    @Override
                    public void onFailure(int code, String response) {

                    }

                    @Override
                    public void onSuccess(int code, String response) {

                        VerifyResponse verifyResponse = JsonParser.fromJson(response,
                                VerifyResponse.class);
                        if (verifyResponse != null) {
                            BillingManager.applySubscriptionData(verifyResponse,0);
                        }
                    }
                });


        List<Purchase> list = new ArrayList<>();
        list.add(purchase);


        // Leaves this purchase as the single cached entry, so getLatestPurchase and
        // getLatestProductId return it afterwards.
        BillingManager.savePurchases(list);


        AcknowledgePurchaseResponseListener billingClientStateListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {

                int status = billingResult.getResponseCode();

                // Code 0 is BillingResponseCode.OK; the follow-up query runs only after a
                // successful acknowledgement.
                if (status == 0 && billingClient != null) {
                    billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {


                            if (list.size() > 0) {
                                Purchase rec;
                                for (int i = 0; i < list.size(); i++) {
                                    rec = list.get(i);

                                    // Reports the first SKU of each active purchase; the last
                                    // argument is 1 for an auto-renewing purchase and 2 otherwise.
                                    EventReporter.reportPurchase(
                                            (String) rec.getSkus().get(0),
                                            1,
                                            3,
                                            rec.getPurchaseTime(),
                                            rec.isAutoRenewing() ? 1 : 2

                                    );
                                }
                            }
                        }
                    });


                }

                System.out.println();
            }
        };

        // Acknowledge a purchased item that has not been acknowledged yet
        if (purchase.getPurchaseState() == 1) {
            // Google Play refunds subscription purchases that are not acknowledged within three
            // days, so each purchased, unacknowledged purchase is acknowledged here; pending ones
            // wait for a later update.
            if (!purchase.isAcknowledged()) {

                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();

                billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingClientStateListener);
            }
        }
    }


    /**
     * Refreshes state from the store and the server. It queries active subscriptions, sets the
     * subscribed flag, caches the list, syncs it with the server, applies the reply, posts
     * SubscriptionRefreshedEvent and reports. The callback receives whether value or val equals 1.
     * A disconnect calls onFailure; a logout reply, an unparsed reply or a null first entry ends
     * with no callback.
     */
    @Override
    public void setCallback(LaunchCallback callback) {

        if (billingClient != null) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                    billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {


                            ThreadUtil.post(new Runnable() {
                                @Override
                                public void run() {
                                    AccountManager.getInstance().setSubscribed(list.size() > 0);
                                    // The cache is written before purchasesKey is read on the next
                                    // line, so the sync sends the list just returned by the store.
                                    BillingManager.savePurchases(list);


                                    String v = PrefUtils.getString(App.getContext(), EncodedStrings.purchasesKey, "");

                                    NorritraApi.syncPurchases(UserSession.getUser().uid, v, "", "1", "0", new ResponseCallback() {

                                        @Override
                                        public void onFailure(int code, String response) {
                                            if (callback != null) {
                                                callback.onFailure(response);
                                            }
                                        }


                                        @Override
                                        public void onSuccess(int code, String response) {

                                            VerifyResponse verifyResponse = JsonParser.fromJson(response,
                                                    VerifyResponse.class);
                                            if (verifyResponse != null) {
                                                List<VerifyResponse.Data> list = verifyResponse.getData();
                                                VerifyResponse.Data data = list.get(0);

                                                if (data != null) {
                                                    if (data.getLogout() == 1) {
                                                        UserSession.logout(true);
                                                        return;
                                                    }


                                                    AccountManager.getInstance().setPremium(data.getValue() == 1 || data.getVal() == 1);


                                                    UserInfo userInfo = UserSession.getUser();
                                                    userInfo.fid = data.getFid();
                                                    userInfo.master = data.getMaster();
                                                    userInfo.val = data.getVal();
                                                    userInfo.pid = data.getPid();
                                                    userInfo.sub = data.getSub();
                                                    userInfo.bb = data.isBb();
                                                    userInfo.app_id = data.getApp_id();
                                                    userInfo.shelf = data.getShelf();
                                                    userInfo.app_os = data.getApp_os();
                                                    userInfo.brand_uid = data.getUid();
                                                    userInfo.brand_mail = data.getMail();
                                                    userInfo.app_name = data.getApp_name();
                                                    userInfo.tbu = data.isTbu();
                                                    userInfo.ubt = data.isUbt();
                                                    userInfo.expires_date_ms = data.getExpires_date_ms();

                                                    UserSession.saveUser(null, userInfo);


                                                    // SubscriptionRefreshedEvent here, whereas
                                                    // applySubscriptionData posts
                                                    // SubscriptionChangedEvent.
                                                    RxBus.getDefault().post(new SubscriptionRefreshedEvent());


                                                    Purchase rec = getLatestPurchase();
                                                    int recurringPeriod = 2;
                                                    if (rec != null) {
                                                        boolean autoRenew = rec.isAutoRenewing();
                                                        recurringPeriod = autoRenew ? 1 : 2;
                                                    }

                                                    EventReporter.reportSubscription(
                                                            data.getPid(),
                                                            AccountManager.getInstance().isSubscribed() ? 1 : 2,
                                                            4,
                                                            AccountManager.getInstance().isPremium() ? "1" : "2",
                                                            data.getValue() == 1 ? "1" : "2",
                                                            data.getVal() == 1 ? "1" : "2",
                                                            data.getMaster(),
                                                            data.getFid(),
                                                            UserSession.getUser().email,
                                                            data.getStartTimeMillis(),
                                                            recurringPeriod,
                                                            data.isTbu() || data.isUbt() ? "2" : "1"
                                                    );

                                                    if (callback != null) {
                                                        // The same rule used for setPremium above, so the
                                                        // callback value matches the premium flag just set.
                                                        callback.onSuccess(data.getValue() == 1 || data.getVal() == 1);
                                                    }

                                                }
                                            }
                                        }
                                    });

                                }
                            });
                        }
                    });

                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (callback != null) {
                        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
    }


    /**
     * Same flow as showAd, except that productId is kept in pendingProductId so trackPurchase can
     * upload it with the resulting purchase.
     */
    public void purchaseProduct(Activity activity, String adType, Object adObject, String productId, LaunchCallback callback) {

        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (adObject == null) {
            return;
        }

        pendingProductId = productId;
        ConfigResponse.PriceData priceData =
                (ConfigResponse.PriceData) adObject;

        if (priceData.getSkuDetails() != null) {
            String id = BillingManager.getInstance().getLatestProductId();
            // Replace the existing subscription when there is one
            if (!TextUtils.isEmpty(id)) {

                BillingFlowParams.SubscriptionUpdateParams update = BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(id).setReplaceSkusProrationMode(5).build();
                BillingFlowParams params = BillingFlowParams.newBuilder().setSubscriptionUpdateParams(update).setSkuDetails(priceData.getSkuDetails()).build();
                billingClient.launchBillingFlow(activity, params);
            } else {
                BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(priceData.getSkuDetails()).build();
                billingClient.launchBillingFlow(activity, params);
            }
        }

        if (callback != null) {
            callback.onSuccess(true);
        }
    }


    /**
     * Queries active subscriptions, sets the subscribed flag when there is at least one, and
     * passes the raw Purchase list to callback.onSuccess. A disconnect calls onFailure. With a
     * null client nothing is called back.
     */
    public void queryActiveSubs(LaunchCallback callback) {

        if (billingClient != null) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                    billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {

                            ThreadUtil.post(new Runnable() {
                                @Override
                                public void run() {
                                    AccountManager.getInstance().setSubscribed(list.size() > 0);

                                    if (callback != null) {
                                        callback.onSuccess(list);
                                    }
                                }
                            });
                        }
                    });

                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (callback != null) {
                        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
    }

    // Maps the stored product type to its product id, monthly by default
    public String getCurrentProductId() {
        // The fallback when the stored type matches none of the listed values, including when
        // nothing is stored.
        String id = ConfigConstants.monthSku;

        // The stored type is compared against one decoded value per branch, and the first match
        // wins.
        String v = PrefUtils.getString(App.getInstance(), EncodedStrings.productTypeKey, "");

        if (TextUtils.equals(v, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            id = ConfigConstants.yearSku;
        } else if (TextUtils.equals(v, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            id = ConfigConstants.yearSkuAlt;
        } else if (TextUtils.equals(v, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            id = ConfigConstants.yearSkuExtra;
        } else if (TextUtils.equals(v, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            id = ConfigConstants.monthSkuAlt;
        } else if (TextUtils.equals(v, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            id = ConfigConstants.monthSku;
        } else if (TextUtils.equals(v, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            id = ConfigConstants.monthSkuExtra;
        } else if (TextUtils.equals(v, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            id = ConfigConstants.monthSkuSpare;
        }
        return id;
    }


    /**
     * Fetches the details of one subscription SKU through SkuDetailsFetcher. The callback receives
     * this priceData after SkuDetailsTask fills it, or onFailure(null). With a null client nothing
     * is called back.
     */
    public void loadSingleProduct(String id, final LaunchCallback callback) {

        final ConfigResponse.PriceData priceData = new ConfigResponse.PriceData();
        priceData.setId(id);

        if (billingClient != null) {
            billingClient.startConnection(new SkuDetailsFetcher(this,
                    callback, id, priceData));
        }
    }


    /**
     * Decides whether the current product's introductory offer still applies; see
     * OwnershipChecker. The flags are reset first because they live on the singleton and would
     * otherwise carry over from the previous check.
     */
    public void checkProductOwnership(final BillingManager.BooleanCallback resultHandler) {

        hasMatchingProduct = false;
        queryDone = false;
        String currentProductId = getCurrentProductId();

        if (billingClient != null) {
            billingClient.startConnection(new OwnershipChecker(this,
                    currentProductId, resultHandler));
        }
    }

    /**
     * The first cached purchase, or null when none is cached.
     */
    public Purchase getLatestPurchase() {

        if (purchases.size() < 1) {
            return null;
        }

        return purchases.get(0);
    }

    /**
     * Returns the purchase token of the first cached purchase, or "" when none is cached. showAd
     * and purchaseProduct use it as the old token to replace.
     */
    public String getLatestProductId() {
        if (purchases.size() < 1) {
            return "";
        }

        return purchases.get(0).getPurchaseToken();
    }

    /**
     * Returns the live static list rather than a copy.
     */
    public List<Purchase> getPurchases() {
        return purchases;
    }


    /**
     * Receives purchase history entries converted to ProductInfo; PurchaseHistoryFetcher and
     * PurchaseHistoryTask always pass a non-null list.
     */
    public interface ProductListCallback {
        void onProductsLoaded(List<ProductInfo> products);
    }

    /**
     * OwnershipChecker and its listeners call onResult(true) when no matching purchase history is
     * found, including on failures.
     */
    public interface BooleanCallback {
        void onResult(boolean result);
    }

    public interface ActionCallback {
        void onFailure();

        void onSuccess();
    }


}
