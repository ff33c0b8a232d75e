/*
 * Turns the year, month and week product details into the price table that checkAd returns. A
 * single infinitely recurring phase fills the week, month or year entry, and a multi-phase offer
 * may fill the trial entry. The intro phase is chosen from the stored offer tag, or from the
 * subscription type when no tag branch applies. After the loop it queries owned subscriptions
 * through ActiveSubsListener, which makes the final callback. An empty or null details list fails
 * the callback at once instead.
 */
package com.norritra.ani.billing;

import android.text.TextUtils;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryPurchasesParams;
import com.norritra.ani.base.App;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.StringDecoder;

import java.util.List;

class PriceDetailsRunnable implements Runnable {

    /**
     * Path back to the PriceTableLoader whose PriceData objects are written in place.
     */
    final PriceDetailsListener listener;
    final List details;

    PriceDetailsRunnable(PriceDetailsListener listener, List details) {
        this.listener = listener;
        this.details = details;
    }

    @Override
    public void run() {
        if (details != null && details.size() > 0) {
            for (Object item : details) {
                ProductDetails productDetails = (ProductDetails) item;
                List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
                if (subscriptionOfferDetails != null) {
                    for (ProductDetails.SubscriptionOfferDetails offer : subscriptionOfferDetails) {
                        String offerToken = offer.getOfferToken();
                        List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
                        // The first phase's price, used only when the offer turns out to be a
                        // plain recurring base plan.
                        String basePlan = phases.get(0).getFormattedPrice();
                        // More than one phase means an intro phase comes before the regular price.
                        if (phases.size() > 1) {
                            String history = PrefUtils.getStringPref(App.getContext(), EncodedStrings.KEY_OFFER_TAG, "");
                            // Pick the intro phase matching the stored offer tag, else the configured subscription type
                            ProductDetails.PricingPhase record = null;
                            // First branch: a tag holding the decoded marker, for a logged-in user
                            // who is not premium, selects the year product's phase whose formatted
                            // price equals a decoded value.
                            if (!TextUtils.isEmpty(history) && history.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && UserSession.isLoggedIn() && !AccountManager.getInstance().isPremium()) {
                                for (ProductDetails.PricingPhase phase : phases) {
                                    if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), phase.getFormattedPrice()) && TextUtils.equals(productDetails.getProductId(), ConfigConstants.YEAR_PRODUCT_ID)) {
                                        record = phase;
                                        break;
                                    }
                                }
                            } else if (!TextUtils.isEmpty(history) && (history.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || history.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                                // Second branch: a tag holding either of two other decoded markers
                                // selects the month product's phase with a decoded formatted
                                // price; this branch does not check login or premium state.
                                for (ProductDetails.PricingPhase phase : phases) {
                                    if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), phase.getFormattedPrice()) && TextUtils.equals(productDetails.getProductId(), ConfigConstants.MONTH_PRODUCT_ID)) {
                                        record = phase;
                                        break;
                                    }
                                }
                            } else {
                                // Without a usable tag, the subscription type decides, as in
                                // checkIntroEligibility. For a month or year product that passes
                                // the first-part test, the phase whose billing period equals the
                                // part after "-" is chosen.
                                String[] typeArray = listener.loader.subsType.split("-");
                                if (TextUtils.equals("", typeArray[0]) && TextUtils.equals(productDetails.getProductId(), ConfigConstants.MONTH_PRODUCT_ID) || TextUtils.equals("", typeArray[0]) && TextUtils.equals(productDetails.getProductId(), ConfigConstants.YEAR_PRODUCT_ID)) {
                                    String planType = typeArray[1];
                                    for (ProductDetails.PricingPhase phase : phases) {
                                        if (TextUtils.equals(planType, phase.getBillingPeriod())) {
                                            record = phase;
                                            break;
                                        }
                                    }
                                }
                            }
                            // With no chosen phase this offer leaves the trial entry as it was.
                            if (record != null) {
                                String introCycle = record.getBillingPeriod();
                                String introPrice = record.getFormattedPrice();
                                // The regular cycle and price always come from the second phase,
                                // whichever phase was picked as the intro.
                                String regularCycle = phases.get(1).getBillingPeriod();
                                String regularCycleLong = listener.loader.owner.describePeriodLong(introCycle);
                                // Products whose id contains a decoded marker never fill the trial
                                // entry. A later matching offer overwrites an earlier one, and
                                // selectedProductId records the winner so that ActiveSubsRunnable
                                // can hide the trial if the user already owns it.
                                if (!TextUtils.isEmpty(introCycle) && !productDetails.getProductId().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    listener.loader.selectedProductId = productDetails.getProductId();
                                    // cntNew joins the intro price and the period text with "##",
                                    // so "$1.99" and "3 months" become "$1.99##3 months".
                                    listener.loader.trailPrice.setCntNew(introPrice + "##" + regularCycleLong);
                                    listener.loader.trailPrice.setName(listener.loader.owner.periodUnitName(regularCycle));
                                    listener.loader.trailPrice.setOfferToken(offerToken);
                                    listener.loader.trailPrice.setProductDetails(productDetails);
                                    listener.loader.trailPrice.setId(productDetails.getProductId());
                                    listener.loader.trailPrice.setShow("1");
                                    // show is set to "1" first; ActiveSubsRunnable may reset it to
                                    // "0" afterwards.
                                    listener.loader.trailPrice.setPrice(phases.get(1).getFormattedPrice());
                                }
                            }
                        } else if (phases.get(0).getRecurrenceMode() == 1) {
                            if (TextUtils.equals(productDetails.getProductId(), ConfigConstants.WEEK_PRODUCT_ID)) {
                                listener.loader.weekPrice.setPrice(basePlan);
                                listener.loader.weekPrice.setProductDetails(productDetails);
                                listener.loader.weekPrice.setOfferToken(offerToken);
                            } else if (TextUtils.equals(productDetails.getProductId(), ConfigConstants.MONTH_PRODUCT_ID)) {
                                listener.loader.monthPrice.setPrice(basePlan);
                                listener.loader.monthPrice.setProductDetails(productDetails);
                                listener.loader.monthPrice.setOfferToken(offerToken);
                            } else if (TextUtils.equals(productDetails.getProductId(), ConfigConstants.YEAR_PRODUCT_ID)) {
                                listener.loader.yearPrice.setPrice(basePlan);
                                listener.loader.yearPrice.setProductDetails(productDetails);
                                listener.loader.yearPrice.setOfferToken(offerToken);
                            }
                        }
                    }
                }
            }
            // Runs even when no entry was filled. It uses the static billingClient created by
            // getInstance.
            BillingManager2.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new ActiveSubsListener(this));
        } else {
            // Fails with null and skips the owned-subscription check, so the table is never
            // delivered in this case.
            if (listener.loader.callback != null) {
                listener.loader.callback.onFailure(null);
            }
        }
    }
}
