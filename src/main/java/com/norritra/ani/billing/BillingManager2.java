/*
 * Drives Google Play subscription purchases and keeps the signed-in user's premium state in step
 * with a backend. A single lazily built instance owns the static BillingClient. showAd or
 * launchPurchaseForAccount launches a purchase, and each result returns through the client's
 * purchase listener into handlePurchase, which uploads, saves and acknowledges it. Backend
 * verification answers are copied onto the UserSession user and AccountManager flags, then
 * announced on RxBus. Price and history lookups go to loader classes that call startConnection,
 * finish on ThreadUtil threads and read billingClient and the period formatters from here.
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
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.norritra.ani.base.App;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.core.common.ThreadUtil;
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
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kochava.tracker.events.Events;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps the ad-named LaunchHandler methods onto billing work. showAd launches a purchase,
 * setCallback verifies existing subscriptions, loadAd opens a screen and checkAd loads the price
 * table; preloadAd and requestAd do nothing.
 */
public class BillingManager2 implements LaunchHandler {

    /**
     * Created on the first getInstance call, together with billingClient.
     */
    private static BillingManager2 instance;
    /**
     * Static so the loader classes in this package can call it directly; it is only created inside
     * getInstance, so getInstance must run before any billing query.
     */
    static BillingClient billingClient;
    /**
     * Account id sent with the next purchase upload in handlePurchase. showAd clears it and
     * launchPurchaseForAccount sets it just before launching the flow; it is static because
     * handlePurchase is static.
     */
    private static String pendingAccountId;
    String savedOfferId;
    /**
     * Held through a WeakReference, so this long-lived singleton does not by itself keep the
     * Context reachable.
     */
    WeakReference<Context> contextRef;
    String savedPlanId;
    boolean introChecked = false;
    boolean introEligible = false;

    BillingManager2(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Lazily builds the singleton and the shared BillingClient on the first call, both bound to
     * the App instance. Later calls return the same object without rebuilding the client or its
     * purchase listener.
     */
    public static BillingManager2 getInstance() {
        if (instance == null) {
            instance = new BillingManager2(App.getInstance());
            billingClient = BillingClient.newBuilder(App.getInstance())
                    .setListener(new PurchasesUpdatedListener() {
                        @Override
                        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
                            // Response code 0 is BillingResponseCode.OK. Any other code, including
                            // a user cancel, and a null purchase list are ignored here.
                            if (billingResult.getResponseCode() == 0 && purchases != null) {
                                for (Purchase purchase : purchases) {
                                    // Only a PURCHASED purchase sets the subscription flag, but
                                    // every purchase in the list, including pending ones, still
                                    // goes on to handlePurchase below.
                                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                        AccountManager.getInstance().setHasSubscription(true);
                                    }
                                    // Analytics calls are wrapped so that an exception there
                                    // cannot stop the purchase from being handled.
                                    try {
                                        Events.getInstance().send(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        FirebaseAnalytics.getInstance(App.getContext()).logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                                    } catch (Exception ignored) {
                                    }
                                    handlePurchase(purchase);
                                }
                            }
                        }
                    })
                    .enablePendingPurchases()
                    .build();
        }
        return instance;
    }

    /**
     * Turns an ISO 8601 billing period such as "P3M" into display text. The character at index 1
     * is read as the count and the one at index 2 as the unit, so "P3M" gives count 3 and unit
     * 'M'. The matching branch appends the plural unit word when the count is above 1, otherwise
     * an "st ..." suffix; with no matching branch the result stays empty. Empty or null input
     * returns "". Other input needs at least three characters and a digit at index 1.
     */
    final String describePeriodLong(String period) {
        if (TextUtils.isEmpty(period)) return "";

        char D = period.charAt(1);
        char M = period.charAt(2);
        String result = "";
        String str = String.valueOf(D);
        int s = Integer.valueOf(str);

        if (TextUtils.equals(M + "", "")) {
            result = str + (s > 1 ? " days" : "st day");
        } else if (TextUtils.equals(M + "", "")) {
            result = str + (s > 1 ? " months" : "st month");
        } else if (TextUtils.equals(M + "", "")) {
            result = str + (s > 1 ? " years" : "st year");
        } else if (TextUtils.equals(M + "", "")) {
            result = str + (s > 1 ? " weeks" : "");
        }
        return result;
    }

    /**
     * Maps the unit character at index 2 of a billing period to the unit word used as a PriceData
     * name; an unmatched unit gives "". Unlike the two formatters, it has no empty-input guard, so
     * it needs at least three characters.
     */
    final String periodUnitName(String period) {
        char M = period.charAt(2);
        String result = "";
        if (TextUtils.equals(M + "", "")) {
            result = "month";
        } else if (TextUtils.equals(M + "", "")) {
            result = "year";
        } else if (TextUtils.equals(M + "", "")) {
            result = "";
        }
        return result;
    }

    /**
     * Expresses a billing period as a day count for free-days labels, using fixed factors: months
     * count 30 days, years 365 and weeks 7. A count of 2 in the month branch gives "60 Days", and
     * 1 in the year branch gives "365 Days". The day branch keeps the count itself, with "st day"
     * for a count of 1. The input rules are the same as for describePeriodLong.
     */
    final String formatPeriodDays(String period) {
        if (TextUtils.isEmpty(period)) return "";

        char D = period.charAt(1);
        char M = period.charAt(2);
        String result = "";
        String str = String.valueOf(D);
        int s = Integer.valueOf(str);

        if (TextUtils.equals(M + "", "")) {
            result = str + (s > 1 ? " Days" : "st day");
        } else if (TextUtils.equals(M + "", "")) {
            result = (s * 30) + " Days";
        } else if (TextUtils.equals(M + "", "")) {
            result = (s * 365) + " Days";
        } else if (TextUtils.equals(M + "", "")) {
            result = (s * 7) + " Days";
        }
        return result;
    }

    /**
     * Handles one purchase from the update listener. It clears the stored offer tag when the
     * bought product matches it, then uploads the purchase JSON for backend verification. It saves
     * the purchase through BillingManager and acknowledges it when it is purchased but not yet
     * acknowledged. The acknowledgement does not wait on the upload's callback.
     */
    private static void handlePurchase(Purchase purchase) {
        // When BillingManager reports subscriptions as unsupported, nothing is uploaded, saved or
        // acknowledged.
        if (!BillingManager.getInstance().isSubscriptionSupported()) {
            return;
        }

        // The tag is cleared after the year product is bought and the tag holds the decoded
        // marker, or after the month product is bought whatever the non-empty tag holds.
        // PriceDetailsRunnable reads this tag to choose an intro phase, so clearing it ends that
        // choice.
        String stringPref = PrefUtils.getStringPref(App.getContext(), EncodedStrings.KEY_OFFER_TAG, "");
        if (!TextUtils.isEmpty(stringPref)) {
            if (stringPref.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && TextUtils.equals(purchase.getProducts().get(0), ConfigConstants.YEAR_PRODUCT_ID)) {
                PrefUtils.putStringPref(App.getContext(), EncodedStrings.KEY_OFFER_TAG, "");
            } else if (TextUtils.equals(purchase.getProducts().get(0), ConfigConstants.MONTH_PRODUCT_ID)) {
                PrefUtils.putStringPref(App.getContext(), EncodedStrings.KEY_OFFER_TAG, "");
            }
        }

        // The backend receives a JSON array holding one ProductInfo parsed from the purchase's
        // original JSON.
        List<ProductInfo> response = new ArrayList<>();
        response.add(JsonParser.fromJson(purchase.getOriginalJson(), ProductInfo.class));

        String stringPref1 = PrefUtils.getStringPref(App.getInstance(), EncodedStrings.KEY_ACCOUNT_TOKEN, "");
        // Sends the user id, pendingAccountId and the stored account token. A failed upload is
        // dropped without action, and a parsed success response is applied with type 0.
        NorritraApi.uploadPurchase(UserSession.getUser().uid, pendingAccountId, stringPref1, JsonParser.toJson(response), new ResponseCallback() {
            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onSuccess(int code, String response) {
                VerifyResponse json = JsonParser.fromJson(response, VerifyResponse.class);
                if (json != null) {
                    applyVerifiedData(json, 0);
                }
            }
        });

        // Saved locally whether or not the upload succeeds.
        List<Purchase> item = new ArrayList<>();
        item.add(purchase);
        BillingManager.savePurchases(item);

        // After a successful acknowledgement, owned subscriptions are queried again and each one
        // is reported with 1 when it auto-renews and 2 when it does not.
        AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0 && billingClient != null) {
                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                            if (list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    Purchase active = list.get(i);
                                    EventReporter.reportSubscriptionStatusWithRenew(active.getProducts().get(0), 1, 3, active.getPurchaseTime(), active.isAutoRenewing() ? 1 : 2);
                                }
                            }
                        }
                    });
                }
                System.out.println();
            }
        };

        // Acknowledge a completed purchase that is not acknowledged yet
        if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams param = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            // Uses the static billingClient directly, relying on getInstance having built it.
            billingClient.acknowledgePurchase(param, listener);
        }
    }

    /**
     * Applies a backend verification response from its first data entry only. A logout value of 1
     * logs the user out and stops. Otherwise premium is set when value or val is 1, the server
     * fields are copied onto the session user and saved, and a verify result is reported. Finally,
     * SubscriptionChangedEvent carries type: 0 after a purchase upload, 1 from
     * refreshSubscription.
     */
    private static void applyVerifiedData(VerifyResponse json, int type) {
        VerifyResponse.Data data = json.getData().get(0);
        if (data != null) {
            if (data.getLogout() == 1) {
                UserSession.logout(true);
                return;
            }
            AccountManager.getInstance().setPremium(data.getValue() == 1 || data.getVal() == 1);
            UserInfo user = UserSession.getUser();
            user.fid = data.getFid();
            user.master = data.getMaster();
            user.val = data.getVal();
            user.pid = data.getPid();
            user.sub = data.getSub();
            user.bb = data.isBb();
            user.app_id = data.getApp_id();
            user.shelf = data.getShelf();
            user.app_os = data.getApp_os();
            user.brand_uid = data.getUid();
            user.brand_mail = data.getMail();
            user.app_name = data.getApp_name();
            user.tbu = data.isTbu();
            user.ubt = data.isUbt();
            user.expires_date_ms = data.getExpires_date_ms();
            String part1 = data.getC1();
            String part2 = data.getC2();
            String part3 = data.getC3();
            // The c1##c2##c3 string is stored only once. It needs non-empty c1 and c2, c1 other
            // than "0", and no stored value yet, so later responses never replace it; parts "a",
            // "b" and "c" become "a##b##c".
            if (!TextUtils.isEmpty(part1) && !TextUtils.isEmpty(part2) && !TextUtils.equals(part1, "0") && TextUtils.isEmpty(PrefUtils.getStringPref(App.getContext(), EncodedStrings.KEY_C_VALUES, ""))) {
                PrefUtils.putStringPref(App.getContext(), EncodedStrings.KEY_C_VALUES, part1 + "##" + part2 + "##" + part3);
            }

            UserSession.saveUser(null, user);
            Purchase lastPurchase = BillingManager.getInstance().getLatestPurchase();
            // Report flags use 1 or "1" for yes and 2 or "2" for no. The auto-renew flag is 2 when
            // BillingManager has no latest purchase, and the last argument is "1" only when tbu
            // and ubt are both false.
            EventReporter.reportSubscriptionVerifyResult(data.getPid(), AccountManager.getInstance().isPremium() ? 1 : 2, 4, AccountManager.getInstance().isTrialUsed() ? "1" : "2", data.getValue() == 1 ? "1" : "2", data.getVal() == 1 ? "1" : "2", data.getMaster(), data.getFid(), UserSession.getUser().email,
                    data.getStartTimeMillis(), lastPurchase != null ? lastPurchase.isAutoRenewing() ? 1 : 2 : 2, !data.isTbu() && !data.isUbt() ? "1" : "2");
            // Posted after the user is saved, so subscribers read the updated session.
            RxBus.getDefault().post(new SubscriptionChangedEvent(type));
        }
    }

    /**
     * Opens the Play purchase sheet for the PriceData passed as detail, whose ProductDetails and
     * offer token were filled earlier by a price loader; without ProductDetails nothing happens.
     * The sku argument is not read. The callback gets true as soon as the sheet is launched, and
     * the purchase itself arrives later through the listener built in getInstance.
     */
    @Override
    public void showAd(Activity activity, String sku, Object detail, LaunchCallback callback) {
        if (activity == null || activity.isFinishing() || detail == null) {
            return;
        }
        // Cleared so a purchase started here uploads with an empty account id rather than one left
        // over from launchPurchaseForAccount.
        pendingAccountId = "";
        String savedPlanId = BillingManager.getInstance().getLatestProductId();
        ConfigResponse.PriceData price = (ConfigResponse.PriceData) detail;
        if (price.getProductDetails() == null) {
            return;
        }

        // With no latest product id this is a fresh purchase; otherwise that id is passed as the
        // old purchase token, so the new plan replaces the current subscription.
        if (TextUtils.isEmpty(savedPlanId)) {
            BillingFlowParams params = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(price.getProductDetails()).setOfferToken(price.getOfferToken()).build()))
                    .build();
            billingClient.launchBillingFlow(activity, params);

        } else {
            BillingFlowParams params = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(price.getProductDetails()).setOfferToken(price.getOfferToken()).build()))
                    .setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(savedPlanId).setReplaceProrationMode(5).build())
                    .build();
            billingClient.launchBillingFlow(activity, params);
        }
        if (callback != null)
            callback.onSuccess(true);
    }

    /**
     * After connecting, queries the owned subscriptions, records whether any exist, saves them and
     * asks the backend for the current state. The answer is applied like applyVerifiedData,
     * without the c-value store, and SubscriptionRefreshedEvent is posted instead. The callback
     * then gets whether value or val is 1. A logout answer, an unparsable body or a missing first
     * entry ends with no callback at all.
     */
    @Override
    public void setCallback(LaunchCallback callback) {
        if (billingClient != null) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                            // The bookkeeping and backend request run through ThreadUtil rather
                            // than inside the billing callback itself.
                            ThreadUtil.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // An empty owned list clears the subscription flag before the
                                    // backend answer arrives.
                                    AccountManager.getInstance().setHasSubscription(purchases.size() > 0);
                                    BillingManager.savePurchases(purchases);
                                    String accountId = PrefUtils.getStringPref(App.getInstance(), EncodedStrings.KEY_ACCOUNT_TOKEN, "");
                                    NorritraApi.querySubscription(UserSession.getUser().uid, accountId, "", "1", "0", new ResponseCallback() {
                                        @Override
                                        public void onFailure(int code, String message) {
                                            if (callback != null) {
                                                callback.onFailure(message);
                                            }
                                        }

                                        @Override
                                        public void onSuccess(int code, String response) {
                                            VerifyResponse json = JsonParser.fromJson(response, VerifyResponse.class);
                                            if (json != null) {
                                                VerifyResponse.Data data = json.getData().get(0);
                                                if (data != null) {
                                                    // A logout answer returns before the callback, so
                                                    // the caller hears nothing in that case.
                                                    if (data.getLogout() == 1) {
                                                        UserSession.logout(true);
                                                        return;
                                                    }
                                                    AccountManager.getInstance().setPremium(data.getValue() == 1 || data.getVal() == 1);
                                                    UserInfo user = UserSession.getUser();
                                                    user.fid = data.getFid();
                                                    user.master = data.getMaster();
                                                    user.val = data.getVal();
                                                    user.pid = data.getPid();
                                                    user.sub = data.getSub();
                                                    user.bb = data.isBb();
                                                    user.app_id = data.getApp_id();
                                                    user.shelf = data.getShelf();
                                                    user.app_os = data.getApp_os();
                                                    user.brand_uid = data.getUid();
                                                    user.brand_mail = data.getMail();
                                                    user.app_name = data.getApp_name();
                                                    user.tbu = data.isTbu();
                                                    user.ubt = data.isUbt();
                                                    user.expires_date_ms = data.getExpires_date_ms();
                                                    UserSession.saveUser(null, user);
                                                    RxBus.getDefault().post(new SubscriptionRefreshedEvent());
                                                    Purchase lastPurchase = BillingManager.getInstance().getLatestPurchase();
                                                    EventReporter.reportSubscriptionVerifyResult(data.getPid(), AccountManager.getInstance().isPremium() ? 1 : 2, 4, AccountManager.getInstance().isTrialUsed() ? "1" : "2", data.getValue() == 1 ? "1" : "2", data.getVal() == 1 ? "1" : "2", data.getMaster(), data.getFid(), UserSession.getUser().email,
                                                            data.getStartTimeMillis(), lastPurchase != null ? lastPurchase.isAutoRenewing() ? 1 : 2 : 2, !data.isTbu() && !data.isUbt() ? "1" : "2");
                                                    // Success here means premium: true only when value
                                                    // or val is 1.
                                                    if (callback != null) {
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
                    // A disconnect reports failure with a decoded message instead of null.
                    if (callback != null) {
                        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
    }

    @Override
    public void preloadAd(Activity activity, String placementId, LaunchCallback callback) {
    }

    @Override
    public void requestAd(Activity activity, String placementId, LaunchCallback callback) {
    }

    /**
     * Opens the screen that ScreenUtil resolves from a decoded string and reports success at once;
     * placementId is not read.
     */
    @Override
    public void loadAd(Activity activity, String placementId, LaunchCallback callback) {
        ScreenUtil.open(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (callback != null)
            callback.onSuccess(true);
    }

    /**
     * Builds the default price table: week, month and year entries with their product ids and
     * pType "0", and a trial entry hidden with show "0". PriceTableLoader fills these same objects
     * in place after billing connects, and the callback finally receives config itself.
     */
    @Override
    public void checkAd(LaunchCallback callback) {
        // Built on the calling thread before connecting, so the table exists even if billing never
        // answers.
        ConfigResponse.Data config = new ConfigResponse.Data();
        String subsType = getSubscriptionType();
        ConfigResponse.PriceData freeTrialPriceInfo = new ConfigResponse.PriceData();
        freeTrialPriceInfo.setId(ConfigConstants.WEEK_PRODUCT_ID);
        freeTrialPriceInfo.setpType("0");
        config.setWeek(freeTrialPriceInfo);
        ConfigResponse.PriceData priceInfo = new ConfigResponse.PriceData();
        priceInfo.setId(ConfigConstants.MONTH_PRODUCT_ID);
        priceInfo.setpType("0");
        config.setMonth(priceInfo);
        ConfigResponse.PriceData priceInfo1 = new ConfigResponse.PriceData();
        priceInfo1.setId(ConfigConstants.YEAR_PRODUCT_ID);
        priceInfo1.setpType("0");
        config.setYear(priceInfo1);
        ConfigResponse.PriceData trailInfo = new ConfigResponse.PriceData();
        trailInfo.setShow("0");
        trailInfo.setpType("0");
        config.setTrail(trailInfo);
        // When billingClient is null the callback is never called.
        if (billingClient != null) {
            billingClient.startConnection(new PriceTableLoader(this, subsType, trailInfo, freeTrialPriceInfo, priceInfo, priceInfo1, callback, config));
        }
    }

    /**
     * Asks the backend to restore the logged-in user's subscription and applies the answer with
     * type 1. The callback succeeds only when the first entry has both tbu and ubt true;
     * otherwise, or when the request fails, it fails. With nobody logged in, or an unparsable
     * response, the callback is never called.
     */
    public void refreshSubscription(SubscriptionCallback callback) {
        if (UserSession.isLoggedIn()) {
            String stringPref = PrefUtils.getStringPref(App.getInstance(), EncodedStrings.KEY_ACCOUNT_TOKEN, "");
            NorritraApi.restoreSubscription(UserSession.getUser().uid, stringPref, new ResponseCallback() {
                @Override
                public void onFailure(int code, String message) {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }

                @Override
                public void onSuccess(int code, String response) {
                    VerifyResponse json = JsonParser.fromJson(response, VerifyResponse.class);
                    if (json != null) {
                        applyVerifiedData(json, 1);
                        // The event and user update from applyVerifiedData happen before the
                        // callback decides success or failure.
                        if (callback != null && json.getData() != null) {
                            if (json.getData().get(0).isTbu() && json.getData().get(0).isUbt()) {
                                callback.onSuccess();
                            } else {
                                callback.onFailure();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Collects subscription purchase history into a fresh list that PurchaseHistoryLoader and its
     * runnable fill and pass to the callback. With no billingClient the callback is never called.
     */
    public void queryPurchaseHistory(PurchaseHistoryCallback callback) {
        if (billingClient != null) {
            ArrayList<ProductInfo> history = new ArrayList<>();
            billingClient.startConnection(new PurchaseHistoryLoader(this, history, callback));
        }
    }

    /**
     * Works like showAd but records accountId, so handlePurchase uploads the purchase for that
     * account; featureLabel is not read.
     */
    public void launchPurchaseForAccount(Activity activity, String featureLabel, Object target, String accountId, LaunchCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Set before the flow launches because the upload happens later, in the static purchase
        // listener.
        pendingAccountId = accountId;
        String savedPlanId = BillingManager.getInstance().getLatestProductId();
        ConfigResponse.PriceData detail = (ConfigResponse.PriceData) target;
        // target is cast and read before any null check, so it must be a non-null PriceData.
        if (detail.getProductDetails() == null) {
            return;
        }

        if (TextUtils.isEmpty(savedPlanId)) {
            BillingFlowParams params = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(detail.getProductDetails()).setOfferToken(detail.getOfferToken()).build()))
                    .build();
            billingClient.launchBillingFlow(activity, params);
        } else {
            BillingFlowParams params = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(detail.getProductDetails()).setOfferToken(detail.getOfferToken()).build()))
                    .setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(savedPlanId).setReplaceProrationMode(5).build())
                    .build();
            billingClient.launchBillingFlow(activity, params);
        }
        if (callback != null)
            callback.onSuccess(true);
    }

    /**
     * Maps the stored subscription type pref onto a type string through a chain of decoded
     * comparisons, falling back to the first decoded default when nothing matches. Callers split
     * the result on "-": the first part is tested together with the product id, and the second is
     * compared with pricing-phase billing periods.
     */
    public String getSubscriptionType() {
        String result = PrefUtils.getStringPref(App.getContext(), EncodedStrings.KEY_SUBSCRIPTION_TYPE, "");
        String TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (TextUtils.equals(result, StringDecoder.decode(new byte[]{}, new byte[]{}))
                || TextUtils.equals(result, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(result, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(result, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(result, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(result, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(result, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return TYPE;
    }

    /**
     * Starts a connection whose SinglePriceLoader fills a PriceData preset with the requested id;
     * when billingClient is null the callback is skipped entirely.
     */
    public void queryProductPrice(String feature, LaunchCallback callback) {
        ConfigResponse.PriceData data = new ConfigResponse.PriceData();
        data.setId(feature);
        if (billingClient != null) {
            billingClient.startConnection(new SinglePriceLoader(this, callback, feature, data));
        }
    }

    /**
     * Same pattern as queryProductPrice, but TrialPriceLoader fills the PriceData only from a
     * free-trial offer.
     */
    public void queryFreeTrialPrice(String productId, LaunchCallback callback) {
        ConfigResponse.PriceData priceData = new ConfigResponse.PriceData();
        priceData.setId(productId);
        if (billingClient != null) {
            billingClient.startConnection(new TrialPriceLoader(this, callback, productId, priceData));
        }
    }

    /**
     * Reports whether a configured intro phase exists. It queries the year, month and week
     * products, and for month or year offers that pass the subsType test it looks for a phase
     * whose billing period equals the part of subsType after "-". The result is true once any such
     * phase is found. A failed setup or a disconnect also reports true, so the offer counts as
     * available when billing is unreachable.
     */
    public void checkIntroEligibility(EligibilityCallback listener) {
        introChecked = false;
        introEligible = false;
        String subsType = getSubscriptionType();
        if (billingClient != null) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult responseCode) {
                    // Code 0 is BillingResponseCode.OK; any other setup result answers true
                    // without querying.
                    if (responseCode.getResponseCode() == 0) {
                        QueryProductDetailsParams.Product product1 = QueryProductDetailsParams.Product.newBuilder().setProductId(ConfigConstants.YEAR_PRODUCT_ID).setProductType("subs").build();
                        QueryProductDetailsParams.Product product2 = QueryProductDetailsParams.Product.newBuilder().setProductId(ConfigConstants.MONTH_PRODUCT_ID).setProductType("subs").build();
                        QueryProductDetailsParams.Product product3 = QueryProductDetailsParams.Product.newBuilder().setProductId(ConfigConstants.WEEK_PRODUCT_ID).setProductType("subs").build();
                        List<QueryProductDetailsParams.Product> products = ImmutableList.of(product1, product2, product3);
                        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(products).build();
                        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                            @Override
                            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> detailsList) {
                                // phase is declared outside the product loop, so a match on one
                                // product keeps the answer true even when later products have
                                // none.
                                ProductDetails.PricingPhase phase = null;
                                for (ProductDetails details : detailsList) {
                                    List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
                                    if (offers != null) {
                                        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                                            List<ProductDetails.PricingPhase> pricingPhases = offer.getPricingPhases().getPricingPhaseList();
                                            // Needs a "-" in subsType whenever the first test
                                            // passes, because typeArray[1] is then read.
                                            String[] typeArray = subsType.split("-");
                                            if (TextUtils.equals("", typeArray[0]) && TextUtils.equals(details.getProductId(), ConfigConstants.MONTH_PRODUCT_ID) || TextUtils.equals("", typeArray[0]) && TextUtils.equals(details.getProductId(), ConfigConstants.YEAR_PRODUCT_ID)) {
                                                String planType = typeArray[1];
                                                for (ProductDetails.PricingPhase pricingPhase : pricingPhases) {
                                                    if (TextUtils.equals(planType, pricingPhase.getBillingPeriod())) {
                                                        phase = pricingPhase;
                                                        break;
                                                    }
                                                }
                                                if (phase != null) {
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Called once per query, after every returned product has been
                                // checked.
                                listener.onResult(phase != null);
                            }
                        });
                    } else {
                        listener.onResult(true);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    System.out.println();
                    // A lost connection is treated like a failed setup and answers true.
                    listener.onResult(true);
                }
            });
        }
    }

    /**
     * Backend-only version of the verification in setCallback. It applies the queried state to the
     * session user without touching Play billing and posts no RxBus event. The callback succeeds
     * whenever the request succeeds, even if the body does not parse; a logout answer returns
     * before reaching it.
     */
    public void syncSubscription(SubscriptionCallback callback) {
        String stringPref = PrefUtils.getStringPref(App.getInstance(), EncodedStrings.KEY_ACCOUNT_TOKEN, "");
        NorritraApi.querySubscription(UserSession.getUser().uid, stringPref, "", "1", "0", new ResponseCallback() {
            @Override
            public void onFailure(int code, String message) {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onSuccess(int code, String response) {
                VerifyResponse json = JsonParser.fromJson(response, VerifyResponse.class);
                if (json != null) {
                    VerifyResponse.Data data = json.getData().get(0);
                    if (data != null) {
                        if (data.getLogout() == 1) {
                            UserSession.logout(true);
                            return;
                        }
                        AccountManager.getInstance().setPremium(data.getValue() == 1 || data.getVal() == 1);
                        UserInfo user = UserSession.getUser();
                        user.fid = data.getFid();
                        user.master = data.getMaster();
                        user.val = data.getVal();
                        user.pid = data.getPid();
                        user.sub = data.getSub();
                        user.bb = data.isBb();
                        user.app_id = data.getApp_id();
                        user.shelf = data.getShelf();
                        user.app_os = data.getApp_os();
                        user.brand_uid = data.getUid();
                        user.brand_mail = data.getMail();
                        user.app_name = data.getApp_name();
                        user.tbu = data.isTbu();
                        user.ubt = data.isUbt();
                        user.expires_date_ms = data.getExpires_date_ms();
                        UserSession.saveUser(null, user);
                        Purchase lastPurchase = BillingManager.getInstance().getLatestPurchase();
                        EventReporter.reportSubscriptionVerifyResult(data.getPid(), AccountManager.getInstance().isPremium() ? 1 : 2, 4, AccountManager.getInstance().isTrialUsed() ? "1" : "2", data.getValue() == 1 ? "1" : "2", data.getVal() == 1 ? "1" : "2", data.getMaster(), data.getFid(), UserSession.getUser().email,
                                data.getStartTimeMillis(), lastPurchase != null ? lastPurchase.isAutoRenewing() ? 1 : 2 : 2, !data.isTbu() && !data.isUbt() ? "1" : "2");
                    }
                }
                // Outside the data checks, so an empty or unparsable answer still counts as
                // success.
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Result of refreshSubscription and syncSubscription; it carries no payload.
     */
    public interface SubscriptionCallback {
        void onSuccess();
        void onFailure();
    }

    /**
     * Receives the list built by PurchaseHistoryLoader, which may be empty.
     */
    public interface PurchaseHistoryCallback {
        void onHistoryLoaded(List<ProductInfo> purchases);
    }

    /**
     * Answer from checkIntroEligibility, which is also true on billing errors.
     */
    public interface EligibilityCallback {
        void onResult(boolean eligible);
    }
}
