/*
 * Runs a subscription screen in one of two modes, chosen by the remove_ad_page argument: a plan
 * picker driven by config data from LaunchManager, and a remove-ads page that uses the Play
 * Billing client directly. Each lifecycle hook (getLayoutId, onViewCreated, lazyLoad, onResume,
 * setUserVisibleHint, setViewText) first checks the remove-ads flag and hands off to the matching
 * variant, so the bound fields of both layouts live in this one class. On the plan page,
 * getPriceData stores a ConfigResponse.Data in productBean, setProductValue copies its PriceData
 * entries into fields, setPriceShow fills the price rows and picks a default, and selectBuyProduct
 * records the choice in selectTrailType for the buy buttons to hand to buyProduct. On the
 * remove-ads page, initGooglePay connects the billing client and queries SKU details, setTextSub
 * and setText fill the rows and tag them with SkuDetails, and buyTopicProduct launches the billing
 * flow; handlePurchase then verifies and acknowledges the result.
 */
package com.norritra.ani.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.norritra.ani.R;
import com.norritra.ani.base.BaseFragment;
import com.norritra.ani.base.App;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.billing.BillingManager;
import com.norritra.ani.billing.LaunchCallback;
import com.norritra.ani.billing.LaunchManager;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.data.bean.InviteResponse;
import com.norritra.ani.data.bean.ConfigResponse;
import com.norritra.ani.data.event.SubscriptionChangedEvent;
import com.norritra.ani.ui.activity.SubscriptionActivity;
import com.norritra.ani.ui.activity.TermsActivity;
import com.norritra.ani.ui.activity.HomeActivity;
import com.norritra.ani.ui.dialogs.BindAccountDialog;
import com.norritra.ani.ui.dialogs.UpdateDialog;
import com.norritra.ani.ui.dialogs.EmailPurchaseDialog;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.TextFormatter;
import com.norritra.ani.util.StoragePaths;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.ClickGuard;
import com.norritra.ani.util.ShareUtils;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.TimeUtil;
import com.norritra.ani.util.ToastUtils;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.AppInfoUtil;
import com.norritra.ani.util.TextHighlighter;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.view.RestoreSpan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import android.view.LayoutInflater;
import android.widget.PopupWindow;
import androidx.annotation.NonNull;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.core.common.ThreadUtil;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.core.manager.ad.AdListenerRegistry;
import com.norritra.ani.core.manager.ad.AdManager;
import com.norritra.ani.data.DataSource;
import com.norritra.ani.data.bean.ChannelResponse;
import com.norritra.ani.data.bean.ProductInfo;
import com.norritra.ani.data.bean.VerifyResponse;
import com.norritra.ani.mvc.model.UserInfo;
import com.norritra.ani.ui.dialogs.ShareDialog;
import com.norritra.ani.ui.popwindow.CenterPopup;
import com.norritra.ani.ui.popwindow.MessageDialog;
import com.norritra.ani.ui.widget.ProgressLine;
import com.norritra.ani.util.NetworkUtils;
import com.norritra.ani.util.PrefsUtil;
import java.util.ArrayList;

/**
 * One fragment class serves both pages. Fields bound before the remove-ads marker belong to the
 * plan layout and those after it to the remove-ads layout, and only the layout returned by
 * getLayoutId is inflated for a given instance.
 */
public class SubscriptionFragment extends BaseFragment {

    /**
     * These image views get their drawables in setViewText through setMyImageDrawable with numeric
     * indexes, rather than from the layout.
     */
    @BindView(R.id.dLFf)
    DrawableImageView ivSocialWhatsapp;
    @BindView(R.id.dKoY)
    DrawableImageView ivSocialTelegram;
    @BindView(R.id.dCRd)
    DrawableImageView ivSocialTrello;
    @BindView(R.id.djhE)
    DrawableImageView ivSocialReddit;
    @BindView(R.id.dKCe)
    DrawableImageView ivGoogle;
    /**
     * Shown only in the signed-out branch of setSubStatus, where the identity and plan cards are
     * hidden.
     */
    @BindView(R.id.dlEM)
    TextView tvUserFree;
    /**
     * The type and product labels are filled by the setUser*CurrentPlan methods. The product label
     * is overwritten with lookup(1148) when the first Play purchase is not auto-renewing.
     */
    @BindView(R.id.dgYM)
    TextView tvUserCurrentType;
    @BindView(R.id.dgle)
    TextView tvUserCurrentProduct;
    @BindView(R.id.dGIA)
    DrawableImageView ivSocialItop;
    @BindView(R.id.dKHF)
    DrawableImageView ivRight;
    @BindView(R.id.dfJg)
    DrawableImageView ivLeft;
    @BindView(R.id.dKGZ)
    DrawableImageView ivPaypal;
    @BindView(R.id.dhbQ)
    NestedScrollView scroll_view;
    /**
     * On the plan page, pulling to refresh runs verifySp, and verifySp's callbacks call
     * finishRefresh. On the remove-ads page the listener is replaced in initRemoveAdView so that
     * it runs loadData instead.
     */
    @BindView(R.id.daRS)
    SmartRefreshLayout swipeRefresh;
    /**
     * Both cards are visible only when AccountManager reports a signed-in account; setSubStatus
     * toggles them.
     */
    @BindView(R.id.dDBp)
    CardView card_identity;
    @BindView(R.id.dbUl)
    CardView cardPlan;
    /**
     * Hidden by every method that shows a current plan, so the add-family entry appears only while
     * no plan text has been set.
     */
    @BindView(R.id.djzA)
    RelativeLayout llAddFamily;
    /**
     * ll_product, ll_product_retry and ll_n_d take turns being visible. Products show after a
     * successful load, the retry frame shows after a failure, and the notice shows when update
     * info is present.
     */
    @BindView(R.id.dlBz)
    RelativeLayout ll_product;
    @BindView(R.id.dbLH)
    TextView tv_p_d_1;
    @BindView(R.id.dKtk)
    TextView tv_fam;
    @BindView(R.id.dfLQ)
    TextView tv_ind;
    /**
     * The old-price labels get a strike-through in initView, and setDiscountPrice fills them with
     * the weekly price scaled to a month or a year.
     */
    @BindView(R.id.djsr)
    TextView tvIndMonthOldPrice;
    @BindView(R.id.dBsM)
    TextView tvIndMonthPercentage;
    @BindView(R.id.dCnl)
    TextView tv_one_month_price;
    @BindView(R.id.dKdh)
    TextView tv_one_week_price;
    @BindView(R.id.dbbH)
    TextView tv_one_week_title;
    @BindView(R.id.dCOg)
    TextView tv_one_month_title;
    @BindView(R.id.dhVV)
    TextView tv_one_year_title;
    @BindView(R.id.dFux)
    TextView tv_one_year_price;
    /**
     * Starts hidden in every selectBuyProduct call. It is shown only for the personal trial when
     * the first part of its cntNew contains a particular marker.
     */
    @BindView(R.id.djlG)
    DrawableImageView iv_free_flag;
    @BindView(R.id.dCwU)
    LinearLayout ll_one_week;
    @BindView(R.id.dKXv)
    LinearLayout llIndMonth;

    @BindView(R.id.dJpl)
    LinearLayout ll_one_month;
    @BindView(R.id.diGI)
    LinearLayout ll_one_year;

    /**
     * Shown when LaunchManager's config callback fails or returns something other than
     * ConfigResponse.Data, and also when setPriceShow throws.
     */
    @BindView(R.id.dIfb)
    FrameLayout ll_product_retry;
    @BindView(R.id.dAaw)
    LinearLayout llIndTrial;

    /**
     * The no-subscription notice area, filled by setNoSubNotice whenever UpdateDialog.updateInfo
     * is set.
     */
    @BindView(R.id.dCei)
    LinearLayout ll_n_d;

    /**
     * Hidden for VIP accounts at the end of setSubStatus, and also while the update notice is
     * shown.
     */
    @BindView(R.id.dCHb)
    LinearLayout rl_bottom;

    /**
     * Tapping it calls swipeRefresh.autoRefresh, which fires the refresh listener set in initView
     * rather than calling getPriceData directly.
     */
    @BindView(R.id.dEuD)
    TextView btn_retry;

    /**
     * Tapping either payment row switches payLine between 0 and 1 and re-renders prices.
     * resetProductStatus hides both rows, so they only respond after some other code makes them
     * visible.
     */
    @BindView(R.id.dJvW)
    RelativeLayout r_pay_pal;

    @BindView(R.id.dFhx)
    RelativeLayout r_pay_google;
    @BindView(R.id.dexC)
    RadioButton rb_google;

    @BindView(R.id.dbpq)
    RadioButton rb_paypal;

    @BindView(R.id.dAFc)
    TextView tvSixTitle;
    @BindView(R.id.ddAE)
    TextView tvAddFamilyBtn;

    @BindView(R.id.dafW)
    TextView tv_restore_text;

    @BindView(R.id.dGMO)
    TextView tv_terms_text;

    @BindView(R.id.dgCu)
    TextView tv_sub_terms;


    @BindView(R.id.dAiV)
    TextView tvOneTitle;
    @BindView(R.id.dAhm)
    TextView tvTwoTitle;
    @BindView(R.id.dDra)
    TextView tvThreeTitle;
    @BindView(R.id.dDmF)
    TextView tvFourTitle;
    @BindView(R.id.dAgT)
    TextView tvFiveTitle;
    @BindView(R.id.dDJc)
    TextView tvSevenTitle;


    @BindView(R.id.dHJd)
    TextView tvIndTrialTitle;
    @BindView(R.id.dDPT)
    TextView tvIndWeekTitle;
    @BindView(R.id.dDOj)
    TextView tvIndMonthTitle;
    @BindView(R.id.daEB)
    TextView tvIndYearTitle;


    @BindView(R.id.dITJ)
    TextView tvIndTrialOldPrice;
    @BindView(R.id.dEdi)
    TextView tvIndTrialPrice;
    @BindView(R.id.dARH)
    TextView tvIndWeekPrice;
    @BindView(R.id.dHUW)
    TextView tvIndMonthPrice;
    @BindView(R.id.dIXj)
    TextView tvIndYearPercentage;
    @BindView(R.id.dhIL)
    TextView tvIndYearPrice;

    @BindView(R.id.dDDz)
    TextView tvIndYearOldPrice;

    /**
     * The trial badge frame. selectBuyProduct swaps its background to the highlighted drawable
     * when a trial is selected.
     */
    @BindView(R.id.deqP)
    FrameLayout tv_ind_flag_trail;

    @BindView(R.id.djKT)
    TextView tvCancelSub;

    @BindView(R.id.dIKZ)
    TextView tv_r_txt_des;

    @BindView(R.id.dDRs)
    TextView tv_r_txt_title;

    @BindView(R.id.ddDx)
    View view_div;

    @BindView(R.id.ditC)
    TextView tv_xcid;

    @BindView(R.id.dbMO)
    TextView tv_n_d_title;

    @BindView(R.id.dKgY)
    TextView tv_n_d_txt;

    @BindView(R.id.dcJM)
    TextView tv_family_title;

    @BindView(R.id.dcGB)
    TextView tv_n_d_update;

    @BindView(R.id.daKe)
    TextView tv_current_plan_text;

    @BindView(R.id.dCaI)
    TextView tv_product_current_des;

    @BindView(R.id.dCik)
    LinearLayout llChangTab;

    @BindView(R.id.daKF)
    TextView tv_server_user_current_product;

    @BindView(R.id.dftJ)
    TextView tv_server_user_current_type;

    @BindView(R.id.dFRY)
    TextView tv_user_syn;

    /**
     * Shows the server-side plan next to the local Play plan. It is visible only in the ubt branch
     * of setSubStatus.
     */
    @BindView(R.id.dGcO)
    LinearLayout ll_user_server_plan;

    /**
     * Holds the second half of a split trial price when cntNew is used; otherwise it is set to
     * empty.
     */
    @BindView(R.id.ddwk)
    TextView btn_buy_p1_p;

    @BindView(R.id.dfGt)
    LinearLayout llIndYear;

    @BindView(R.id.dAMt)
    ImageView iv_go_vp2;

    @BindView(R.id.dEhV)
    ImageView iv_go_vp1;

    @BindView(R.id.dBtj)
    LinearLayout llIndWeek;

    /**
     * Static, so the double-billing dialog in checkUserDoubleBill shows at most once per process,
     * across all instances of this fragment.
     */
    private static boolean isShowDBDialog = true;

    @BindView(R.id.dDZd)
    TextView btn_buy_p;

    @BindView(R.id.dfHv)
    TextView btn_buy_p1;

    /**
     * The config object from LaunchManager. setPriceShow and setFamilyPriceShow return early while
     * it is null, and resetProductStatus copies its entries into the PriceData fields below.
     */
    private ConfigResponse.Data productBean;
    /**
     * Personal product ids, copied from getData1().getPerson() in setProductValue. They are passed
     * as mSubId to selectBuyProduct and keep their previous values when the config lacks that
     * section.
     */
    private String p_week_id;
    private String p_month_id;
    private String p_year_id;
    private String p_trial_id;

    /**
     * Subscription price entries for the personal (g_p_*) and family (g_f_*) tiers.
     * selectBuyProduct and getProductUrl tell them apart by reference identity, so they must be
     * the exact objects stored here, not equal copies.
     */
    private ConfigResponse.PriceData g_p_week_id;
    private ConfigResponse.PriceData g_f_week_id;
    private ConfigResponse.PriceData g_p_month_id;
    private ConfigResponse.PriceData g_f_month_id;
    private ConfigResponse.PriceData g_p_year_id;
    private ConfigResponse.PriceData g_f_year_id;
    /**
     * The trial entries are not set by setProductValue. setPriceShow and setFamilyPriceShow assign
     * them from the config's trial objects when their show flag is "1".
     */
    private ConfigResponse.PriceData g_p_trial_id;
    private ConfigResponse.PriceData g_f_trial_id;

    /**
     * One-time purchase entries for the personal and family tiers. As with the subscription
     * entries, selectBuyProduct matches them by reference.
     */
    private ConfigResponse.PriceData one_week_id;
    private ConfigResponse.PriceData one_month_id;
    private ConfigResponse.PriceData one_year_id;
    private ConfigResponse.PriceData one_f_week_id;
    private ConfigResponse.PriceData one_f_month_id;
    private ConfigResponse.PriceData one_f_year_id;


    /**
     * Family product ids, filled from getData1().getFamily() in setProductValue.
     */
    private String f_trial_id;
    private String f_week_id;
    private String f_month_id;
    private String f_year_id;


    /**
     * Read from the arguments and passed to ShareDialog on the remove-ads page.
     */
    private String mtID;
    /**
     * Source code used in analytics events and passed to the cancel screen. It defaults to 1 until
     * onViewCreated reads the arguments, and the value 7 suppresses the page-show event in both
     * view-created paths.
     */
    private int mSource = 1;
    private boolean load = false;

    /**
     * Tier selector: 0 renders and buys personal entries, and 1 uses family entries. It is set
     * only by setSelectInd and setSelectFam, and buyProduct requires login when it is 1.
     */
    private int productFlag = 0;
    /**
     * Payment line passed to setPriceShow as flag. Flag 0 reads the top-level subscription entries
     * and trial, while flag 1 reads the per-tier prices under getData1().
     */
    private int payLine = 0;
    /**
     * Price text for the plan a trial converts into, built in setPriceShow or setFamilyPriceShow.
     * selectBuyProduct reads it when composing the trial description.
     */
    String indTrailOldPrice = "";

    /**
     * The currently selected PriceData, which the buy buttons pass to buyProduct. When it is null,
     * setPriceShow picks a default. resetProductStatus clears it so that a fresh config always
     * gets a default selection.
     */
    private ConfigResponse.PriceData selectTrailType;

    /**
     * Set in onViewCreated; lazyLoad only loads once this is true, so bound views exist before
     * prices are rendered.
     */
    private boolean viewCreated = false;
    private boolean forceLoad;
    static final String ARG_REMOVE_AD_PAGE = "remove_ad_page";
    private boolean removeAdPage;

    /**
     * Re-reads the flag from the arguments and caches it in removeAdPage; a missing bundle or key
     * gives false. getLayoutId and onViewCreated call this, while lazyLoad, onResume,
     * setUserVisibleHint, setViewText and the event subscriber read the cached field, so they see
     * the right mode only after one of those two has run.
     */
    boolean isRemoveAdPage() {
        removeAdPage = getArguments() != null && getArguments().getBoolean(ARG_REMOVE_AD_PAGE, false);
        return removeAdPage;
    }

    /**
     * Decides whether a purchase starts immediately, needs confirmation, or is blocked with a
     * notice. The decision depends on the latest cached Play purchase and the session flags tbu,
     * ubt and bb. When the chosen product matches both the Play purchase and the server plan, only
     * an informational dialog is shown. Confirmed paths end in getProductUrl, or in
     * getProductUrlGoogle for the email choice.
     */
    private void buyProduct(String mSubId, String productId, ConfigResponse.PriceData productBean) {

        // Drops rapid repeat taps before any dialog or network work.
        if (ClickGuard.isFastClick()) return;
        // Family plans require a logged-in session, so a logged-out user is sent to screen "5"
        // instead.
        if (productFlag == 1 && !UserSession.isLoggedIn()) {
            Navigator.openScreen(getActivity(), "5");
            return;
        }
        // A null price entry means config data has not arrived. The method asks for it again and
        // shows a toast, and the user has to tap again.
        if (productBean == null) {
            getPriceData();
            ToastUtils.show(AppContext.getString(R.string.no_login_google_text));
            return;
        }
        // A non-null latest purchase means Play already holds a subscription on this device. The
        // branches below compare its first product id with the chosen one, which assumes the
        // purchase lists at least one product.
        Purchase curPurchase = BillingManager.getInstance().getLatestPurchase();
        if (UserSession.isLoggedIn()) {
            if (curPurchase != null) {
                // With tbu, ubt and bb all true, the purchase proceeds with no confirmation
                // dialog.
                if (UserSession.getInfo().tbu) {
                    if (UserSession.getInfo().ubt) {
                        if (UserSession.getInfo().bb) {
                            getProductUrl(mSubId, productBean);
                        } else {
                            // Same Play product and same server product: the user already owns it,
                            // so only a single-button notice is shown.
                            if (TextUtils.equals(curPurchase.getProducts().get(0), productBean.getId()) && isSameProduct(productBean.getId())) {
                                showUserBuyStatusDialog(StringDecoder.getInstance().lookup(957), StringDecoder.getInstance().lookup(619), "", true);
                            } else if (TextUtils.equals(curPurchase.getProducts().get(0), productBean.getId()) && !isSameProduct(productBean.getId())) {
                                // Same Play product but a different server plan. The notice text
                                // depends on the session: shelf "1" gets one message, app_id "404"
                                // another, and otherwise a message formatted with app_name.
                                if (TextUtils.equals(UserSession.getInfo().shelf, "1")) {
                                    showUserBuyStatusDialog(StringDecoder.getInstance().lookup(955), StringDecoder.getInstance().lookup(619), "", true);
                                } else if (TextUtils.equals("404", UserSession.getInfo().app_id)) {
                                    showUserBuyStatusDialog(StringDecoder.getInstance().lookup(956), StringDecoder.getInstance().lookup(619), "", true);
                                } else {
                                    showUserBuyStatusDialog(TextFormatter.format(StringDecoder.getInstance().lookup(953), UserSession.getInfo().app_name), StringDecoder.getInstance().lookup(619), "", true);
                                }
                            } else if (!TextUtils.equals(curPurchase.getProducts().get(0), productBean.getId()) && isSameProduct(productBean.getId())) {
                                // Different Play product but matching server plan. A confirmation
                                // dialog naming the plan through getGoogleSubName must be accepted
                                // before getProductUrl runs.
                                BindAccountDialog dialog = new BindAccountDialog(getActivity(), "", StringDecoder.getInstance().lookup(942), StringDecoder.getInstance().lookup(589), new BindAccountDialog.BindAccountDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        getProductUrl(mSubId, productBean);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                dialog.show();
                                dialog.setMessage(TextFormatter.format(StringDecoder.getInstance().lookup(954), getGoogleSubName(productBean.getId())));
                            } else if (!TextUtils.equals(curPurchase.getProducts().get(0), productBean.getId()) && !isSameProduct(productBean.getId())) {

                                // Neither id matches. The purchase also needs confirmation, and
                                // the message follows the same shelf and app_id rules as the
                                // notices above.
                                BindAccountDialog dialog = new BindAccountDialog(getActivity(), "", StringDecoder.getInstance().lookup(942), StringDecoder.getInstance().lookup(589), new BindAccountDialog.BindAccountDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        getProductUrl(mSubId, productBean);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                dialog.show();
                                if (TextUtils.equals(UserSession.getInfo().shelf, "1")) {
                                    dialog.setMessage(StringDecoder.getInstance().lookup(951));
                                } else if (TextUtils.equals("404", UserSession.getInfo().app_id)) {
                                    dialog.setMessage(StringDecoder.getInstance().lookup(952));
                                } else {
                                    dialog.setMessage(TextFormatter.format(StringDecoder.getInstance().lookup(959), UserSession.getInfo().app_name));
                                }
                            }
                        }

                    } else {
                        // tbu without ubt: the dialog offers the session email and brand_mail, and
                        // each choice buys under the matching uid or brand_uid through
                        // getProductUrlGoogle.
                        EmailPurchaseDialog dialog = new EmailPurchaseDialog(getActivity(), "", UserSession.getInfo().brand_mail, UserSession.getInfo().email, StringDecoder.getInstance().lookup(589), new EmailPurchaseDialog.EmailPurchaseDialogListener() {
                            @Override
                            public void onConfirm() {
                                getProductUrlGoogle(productBean, UserSession.getInfo().uid);
                            }

                            @Override
                            public void onBrandConfirm() {
                                getProductUrlGoogle(productBean, UserSession.getInfo().brand_uid);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.show();
                        dialog.setMessage(StringDecoder.getInstance().lookup(960));
                    }
                } else {
                    // Without tbu, the ubt flag alone decides. With ubt it uses the same four-way
                    // comparison as above; without it the purchase starts directly.
                    if (UserSession.getInfo().ubt) {
                        if (TextUtils.equals(curPurchase.getProducts().get(0), productBean.getId()) && isSameProduct(productBean.getId())) {
                            showUserBuyStatusDialog(StringDecoder.getInstance().lookup(957), StringDecoder.getInstance().lookup(619), "", true);
                        } else if (TextUtils.equals(curPurchase.getProducts().get(0), productBean.getId()) && !isSameProduct(productBean.getId())) {
                            if (TextUtils.equals(UserSession.getInfo().shelf, "1")) {
                                showUserBuyStatusDialog(StringDecoder.getInstance().lookup(955), StringDecoder.getInstance().lookup(619), "", true);
                            } else if (TextUtils.equals("404", UserSession.getInfo().app_id)) {
                                showUserBuyStatusDialog(StringDecoder.getInstance().lookup(956), StringDecoder.getInstance().lookup(619), "", true);
                            } else {
                                showUserBuyStatusDialog(TextFormatter.format(StringDecoder.getInstance().lookup(953), UserSession.getInfo().app_name), StringDecoder.getInstance().lookup(619), "", true);
                            }
                        } else if (!TextUtils.equals(curPurchase.getProducts().get(0), productBean.getId()) && isSameProduct(productBean.getId())) {

                            BindAccountDialog dialog = new BindAccountDialog(getActivity(), "", StringDecoder.getInstance().lookup(942), StringDecoder.getInstance().lookup(589), new BindAccountDialog.BindAccountDialogListener() {
                                @Override
                                public void onConfirm() {
                                    getProductUrl(mSubId, productBean);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            dialog.show();
                            dialog.setMessage(TextFormatter.format(StringDecoder.getInstance().lookup(954), getGoogleSubName(productBean.getId())));
                        } else if (!TextUtils.equals(curPurchase.getProducts().get(0), productBean.getId()) && !isSameProduct(productBean.getId())) {

                            BindAccountDialog dialog = new BindAccountDialog(getActivity(), "", StringDecoder.getInstance().lookup(942), StringDecoder.getInstance().lookup(589), new BindAccountDialog.BindAccountDialogListener() {
                                @Override
                                public void onConfirm() {
                                    getProductUrl(mSubId, productBean);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            dialog.show();
                            if (TextUtils.equals(UserSession.getInfo().shelf, "1")) {
                                dialog.setMessage(StringDecoder.getInstance().lookup(951));
                            } else if (TextUtils.equals("404", UserSession.getInfo().app_id)) {
                                dialog.setMessage(StringDecoder.getInstance().lookup(952));
                            } else {
                                dialog.setMessage(TextFormatter.format(StringDecoder.getInstance().lookup(959), UserSession.getInfo().app_name));
                            }
                        }
                    } else {
                        getProductUrl(mSubId, productBean);
                    }

                }


            } else {
                // No cached Play purchase. When subscriptions are supported, a stored
                // purchase-source preference can skip the ownership checks.
                if (BillingManager.getInstance().isSubscriptionSupported()) {

                    // If the stored purchase source is non-empty and lacks a particular marker
                    // substring, the purchase starts at once. An empty value falls through to the
                    // ubt checks below.
                    String ad_product = PrefUtils.getStringPref(App.getAppContext(), EncodedStrings.PREF_PURCHASE_SOURCE, "");
                    if (!TextUtils.isEmpty(ad_product) && (TextUtils.isEmpty(ad_product) || !ad_product.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                        getProductUrl(mSubId, productBean);
                    else {
                        // With ubt set, a matching server plan only shows a notice. A different
                        // plan shows one of three messages, picked by shelf "1", app_id "404" or
                        // neither; the latter two name the chosen plan through getGoogleSubName.
                        if (UserSession.getInfo().ubt) {
                            if (isSameProduct(productBean.getId())) {
                                showUserBuyStatusDialog(StringDecoder.getInstance().lookup(957), StringDecoder.getInstance().lookup(619), "", true);
                            } else {
                                if (TextUtils.equals(UserSession.getInfo().shelf, "1")) {
                                    showUserBuyStatusDialog(StringDecoder.getInstance().lookup(961), StringDecoder.getInstance().lookup(619), "", true);
                                } else if (TextUtils.equals("404", UserSession.getInfo().app_id)) {
                                    showUserBuyStatusDialog(TextFormatter.format(StringDecoder.getInstance().lookup(962), getGoogleSubName(productBean.getId())), StringDecoder.getInstance().lookup(619), "", true);
                                } else {
                                    showUserBuyStatusDialog(TextFormatter.format(StringDecoder.getInstance().lookup(963), getGoogleSubName(productBean.getId()), UserSession.getInfo().app_name), StringDecoder.getInstance().lookup(619), "", true);
                                }
                            }

                        } else {
                            getProductUrl(mSubId, productBean);
                        }
                    }
                } else {
                    // Subscriptions unsupported: the same ubt checks apply without the preference
                    // shortcut.
                    if (UserSession.getInfo().ubt) {
                        if (isSameProduct(productBean.getId())) {
                            showUserBuyStatusDialog(StringDecoder.getInstance().lookup(957), StringDecoder.getInstance().lookup(619), "", true);
                        } else {
                            if (TextUtils.equals(UserSession.getInfo().shelf, "1")) {
                                showUserBuyStatusDialog(StringDecoder.getInstance().lookup(961), StringDecoder.getInstance().lookup(619), "", true);
                            } else if (TextUtils.equals("404", UserSession.getInfo().app_id)) {
                                showUserBuyStatusDialog(TextFormatter.format(StringDecoder.getInstance().lookup(962), getGoogleSubName(productBean.getId())), StringDecoder.getInstance().lookup(619), "", true);
                            } else {
                                showUserBuyStatusDialog(TextFormatter.format(StringDecoder.getInstance().lookup(963), getGoogleSubName(productBean.getId()), UserSession.getInfo().app_name), StringDecoder.getInstance().lookup(619), "", true);
                            }
                        }

                    } else {
                        getProductUrl(mSubId, productBean);
                    }
                }
            }
        } else {
            // Logged-out users with a personal plan skip every ownership check.
            getProductUrl(mSubId, productBean);
        }
    }


    /**
     * Only a signed-in account can reach the cancel screen; anyone else gets a not-subscribed
     * toast.
     */
    private void cancelSub() {
        if (!AccountManager.getInstance().isSignedIn()) {
            ToastUtils.showToast(mActivity, AppContext.getString(R.string.Not_subscribed));
            return;
        }
        Navigator.openCancelScreen(getActivity(), mSource);
    }

    /**
     * Runs each time the plan page becomes visible. The dialog requires more than one Play
     * purchase, the preference not switched off (it defaults to true), and the static
     * once-per-process flag still set.
     */
    private void checkUserDoubleBill() {
        //    如果当前有两份谷歌订单 Dialog
        if (BillingManager.getInstance().getPurchases().size() > 1 && PrefUtils.getBooleanPref(getContext(), EncodedStrings.PREF_SHOW_DOUBLE_BILL, true) && isShowDBDialog) {
            BindAccountDialog dialog = new BindAccountDialog(getActivity(), StringDecoder.getInstance().lookup(1145), StringDecoder.getInstance().lookup(930), StringDecoder.getInstance().lookup(1147), new BindAccountDialog.BindAccountDialogListener() {
                @Override
                public void onConfirm() {
                    ScreenUtil.openLink(getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
            dialog.setMessage(StringDecoder.getInstance().lookup(1146));
            // Shows only the positive button; confirming opens a link through ScreenUtil.
            dialog.setPositiveOnly();
            isShowDBDialog = false;
        }
    }

    /**
     * Maps a product id to a display name by substring tests, and the first match in each group
     * wins. An empty id or no match gives "". The callers split the result on "-" and read both
     * halves, so every name must contain a hyphen.
     */
    private String getGoogleSubName(String productId) {
        String subName = "";
        if (TextUtils.isEmpty(productId)) return "";
        if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
                subName = StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
                subName = StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
                subName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
                subName = StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
                subName = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            else if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
                subName = StringDecoder.decode(new byte[]{},
                        new byte[]{});
        }
        return subName;
    }

    /**
     * Starts the plan load. When update info is present, the product area is replaced by the
     * notice and no config is requested. Otherwise the product area is shown, and LaunchManager's
     * checkAd callback either stores the data and renders it or switches to the retry frame.
     */
    final void getPriceData() {
        if (UpdateDialog.updateInfo != null) {
            ll_product.setVisibility(View.GONE);
            ll_n_d.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.GONE);
            setNoSubNotice();
            return;
        }
        rl_bottom.setVisibility(View.VISIBLE);
        ll_product.setVisibility(View.VISIBLE);
        ll_n_d.setVisibility(View.GONE);
        LaunchManager.getInstance().checkAd(new LaunchCallback() {
            @Override
            public void onSuccess(Object o) {
                if (o instanceof ConfigResponse.Data) {
                    productBean = (ConfigResponse.Data) o;
                    setFinalShowData();
                } else {
                    // Null-checked because the callback can run when the bound views are no longer
                    // available.
                    if (ll_product_retry != null) {
                        ll_product_retry.setVisibility(View.VISIBLE);
                        ll_product.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Object o) {
                if (ll_product_retry != null) {
                    ll_product_retry.setVisibility(View.VISIBLE);
                    ll_product.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the analytics tag for the purchase start event and then hands the product to
     * LaunchManager.showAd. For a PriceData: a trial entry gives "9"; an id with the first marker
     * gives "20" when pType is "1", else "2"; an id with the second marker gives "21" or "3"; an
     * id with the third marker gives "19" when pType is "1", otherwise the default "7" stays; any
     * other id gives "".
     */
    private void getProductUrl(String mSubId, Object productBean) {
        String productTag = "7";
        if (productBean instanceof String) {
            if (!((String) productBean).contains(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                if (((String) productBean).contains(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    productTag = "3";
                } else if (!((String) productBean).contains(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    productTag = "";
                }
            } else {
                productTag = "2";
            }
        } else if (productBean instanceof ConfigResponse.PriceData) {
            // Trials are recognised by reference to the stored trial entries, not by id text.
            if (productBean == g_p_trial_id || productBean == g_f_trial_id) {
                productTag = "9";
            } else {
                if (!((ConfigResponse.PriceData) productBean).getId().contains(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    if (((ConfigResponse.PriceData) productBean).getId().contains(StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                        if (TextUtils.equals("1", ((ConfigResponse.PriceData) productBean).getpType())) {
                            productTag = "21";
                        } else {
                            productTag = "3";
                        }
                    } else if (((ConfigResponse.PriceData) productBean).getId().contains(StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                        if (TextUtils.equals("1", ((ConfigResponse.PriceData) productBean).getpType())) {
                            productTag = "19";
                        }
                    } else {
                        productTag = "";
                    }
                } else {
                    if (TextUtils.equals("1", ((ConfigResponse.PriceData) productBean).getpType())) {
                        productTag = "20";
                    } else {
                        productTag = "2";
                    }

                }
            }
        } else {
            productTag = "";
        }
        // A selected entry whose cntNew contains the marker overrides the tag: "35" for ids
        // containing "year", "34" for "month", and for neither the earlier tag stays.
        if (selectTrailType != null && !TextUtils.isEmpty(selectTrailType.getCntNew()) && selectTrailType.getCntNew().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            if (!TextUtils.isEmpty(selectTrailType.getId()) && selectTrailType.getId().contains("year")) {
                productTag = "35";
            } else if (!TextUtils.isEmpty(selectTrailType.getId()) && selectTrailType.getId().contains("month")) {
                productTag = "34";
            }
        }
        String method;
        String isSameProduct;
        // The reported method is "1" for the personal tier and "3" for the family tier.
        if (productFlag == 0) {
            method = "1";
        } else {
            method = "3";
        }
        // "1" when the product id passed in equals AccountManager's userProductId, else "2".
        // buyProduct passes userProductId itself as mSubId, so from the buy buttons this always
        // reports "1".
        if (TextUtils.equals(mSubId, AccountManager.getInstance().userProductId)) {
            isSameProduct = "1";
        } else {
            isSameProduct = "2";
        }
        EventReporter.reportPurchaseStart(productTag, mSource, method, isSameProduct, TextUtils.equals(mSubId, AccountManager.getInstance().userProductId) ? "1" : "2");

        // No callback is passed, so nothing here learns the outcome; status refreshes come through
        // verifySp and the event bus.
        LaunchManager.getInstance().showAd(getActivity(), mSubId, productBean, null);
    }

    /**
     * verifySp only installs a LaunchManager callback. The purchase under the chosen uid starts
     * from that callback's onToggle, so it begins only after LaunchManager reports success, and
     * its own result callbacks do nothing.
     */
    private void getProductUrlGoogle(ConfigResponse.PriceData productBean, String uid) {
        verifySp(new LaunchManager.ToggleListener() {
            @Override
            public void onToggle(boolean data) {
                LaunchManager.getInstance().showWithExtra(getActivity(), "", productBean, uid, new LaunchCallback() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onFailure(Object msg) {

                    }
                });
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private String getSubName(String productId) {
        if (TextUtils.equals(productId, p_week_id)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(productId, p_month_id)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals(productId, p_year_id)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return "";
    }

    /**
     * Sets all static labels, strikes through the old prices, and wires pull-to-refresh plus two
     * clickable spans: restore and terms. setProductName(0) gives the week, month and year rows
     * their flag-0 titles before any prices arrive.
     */
    private void initView() {
        tv_one_year_title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tv_one_month_title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tv_one_week_title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tv_xcid.setText(AppInfoUtil.getVersionName(App.getInstance()));
        tv_family_title.setText(StringDecoder.getInstance().lookup(931));
        tv_p_d_1.setText(StringDecoder.getInstance().lookup(920));
        tv_user_syn.setText(StringDecoder.getInstance().lookup(948));
        tv_fam.setText(StringDecoder.getInstance().lookup(919));
        tv_ind.setText(StringDecoder.getInstance().lookup(921));
        tvOneTitle.setText(StringDecoder.getInstance().lookup(923));
        tvTwoTitle.setText(StringDecoder.getInstance().lookup(933));
        tvThreeTitle.setText(StringDecoder.getInstance().lookup(920));
        tvFourTitle.setText(StringDecoder.getInstance().lookup(925));
        tvFiveTitle.setText(StringDecoder.getInstance().lookup(915));
        tvSevenTitle.setText(StringDecoder.getInstance().lookup(915));
        tvSixTitle.setText(StringDecoder.getInstance().lookup(1223));
        tv_current_plan_text.setText(StringDecoder.getInstance().lookup(916));
        tvCancelSub.setText(StringDecoder.getInstance().lookup(930));
        setProductName(0);
        tv_r_txt_title.setText(StringDecoder.getInstance().lookup(1126));
        tv_r_txt_des.setText(StringDecoder.getInstance().lookup(1135));
        // Paint.setFlags replaces the whole flag set, so these labels end up with the
        // strike-through flag alone.
        tvIndYearOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvIndMonthOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvIndTrialOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The refresh listener runs verifySp with an empty listener. The spinner stops when
        // verifySp's success or failure callback calls finishRefresh.
        swipeRefresh.setOnRefreshListener(refreshLayout -> verifySp(new LaunchManager.ToggleListener() {
            @Override
            public void onToggle(boolean data) {

            }

            @Override
            public void onError(String error) {

            }
        }));

        // The restore link covers the last occurrence of rStr2 inside rStr. For example, a
        // 30-character rStr ending with a 7-character rStr2 gives a span from 23 to 30. If rStr2
        // is absent, lastIndexOf returns -1 and setSpan throws, and this block is not inside the
        // try.
        String rStr = AppContext.getString(R.string.tap_Restore_text);
        String rStr2 = AppContext.getString(R.string.tap_Restore_text2);
        SpannableString spannableString = new SpannableString(rStr);
        //设置不同样式的文本
        RestoreSpan clickSpan = new RestoreSpan(getContext(), "", new RestoreSpan.onClockRestore() {
            @Override
            public void clockRestore() {
                // Tapping restore reports option 5, then refreshes through verifySp and shows the
                // refresh-success toast once LaunchManager succeeds.
                EventReporter.reportPremiumOptionClick(5, mSource, 1);
                verifySp(new LaunchManager.ToggleListener() {
                    @Override
                    public void onToggle(boolean data) {
                        ToastUtils.show(AppContext.getString(R.string.refresh_success));
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
            }
        });
        spannableString.setSpan(clickSpan, rStr.lastIndexOf(rStr2), rStr.lastIndexOf(rStr2) + rStr2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps to the span; without it the span would draw but
        // never fire.
        tv_restore_text.setMovementMethod(LinkMovementMethod.getInstance());
        tv_restore_text.setHighlightColor(getResources().getColor(R.color.aAu));
        tv_restore_text.setText(spannableString);
        // The terms span is built inside try, so a missing substring leaves the terms text unset
        // instead of crashing view setup.
        try {
            String tStr = StringDecoder.getInstance().lookup(1295);
            String tStr2 = StringDecoder.getInstance().lookup(728);
            SpannableString spannableString2 = new SpannableString(tStr);
            //设置不同样式的文本
            RestoreSpan clickSpan2 = new RestoreSpan(getContext(), "", new RestoreSpan.onClockRestore() {
                @Override
                public void clockRestore() {
                    TermsActivity.startActivity(getActivity());
                }
            });
            spannableString2.setSpan(clickSpan2, tStr.lastIndexOf(tStr2), tStr.lastIndexOf(tStr2) + tStr2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_terms_text.setMovementMethod(LinkMovementMethod.getInstance());
            tv_terms_text.setHighlightColor(getResources().getColor(R.color.aAu));
            tv_terms_text.setText(spannableString2);
        } catch (Exception e) {

        }
        tv_sub_terms.setText(StringDecoder.getInstance().lookup(1025));

        // The Google row starts checked, matching payLine's initial value of 0.
        rb_google.setChecked(true);
    }

    /**
     * Returns false when the session has no pid and true for an exact match. Ids where only one
     * side has the first marker never match. When neither has it, sharing any of three further
     * markers counts as the same product, so two different ids from the same marker group compare
     * as equal.
     */
    private boolean isSameProduct(String productId) {
        String userProductId = UserSession.getInfo().pid;
        if (TextUtils.isEmpty(userProductId)) return false;
        if (TextUtils.equals(productId, userProductId)) {
            return true;
        } else {
            if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (userProductId.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    return TextUtils.equals(productId, userProductId);
                else return false;
            } else {
                if (userProductId.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    return false;
                else {
                    if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            && userProductId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        return true;
                    } else if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            && userProductId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        return true;
                    } else return productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && userProductId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

        }
    }

    /**
     * Builds the plan-page instance. ARG_REMOVE_AD_PAGE is never put here, so isRemoveAdPage reads
     * false.
     */
    public static SubscriptionFragment newInstance(boolean forceLoad, int source, String id) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        SubscriptionFragment fragment = new SubscriptionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The plan page loads only after onViewCreated has run. The remove-ads variant of this hook
     * does nothing.
     */
    @Override
    protected void lazyLoad() {
        if (removeAdPage) {
            lazyLoadRemoveAd();
            return;
        }
        if (viewCreated && !load) {
            getPriceData();
            setSubStatus();
        }
    }

    /**
     * On the plan page only logged-out users get a status refresh on resume; logged-in users rely
     * on verifySp and bus events. The remove-ads page re-shows the banner and refreshes billing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (removeAdPage) {
            onResumeRemoveAd();
            return;
        }
        if (!UserSession.isLoggedIn())
            setSubStatus();
    }

    /**
     * The order matters. The selection is cleared before setPriceShow so that it picks a default,
     * setSelectInd forces the personal tier, and setProductValue must run before rendering because
     * setPriceShow reads the fields it fills.
     */
    private void resetProductStatus(int flag) {
        payLine = flag;
        selectTrailType = null;
        r_pay_google.setVisibility(View.GONE);
        r_pay_pal.setVisibility(View.GONE);
        setSelectInd();
        setProductValue(productBean);
        setPriceShow(flag);
    }

    private void resumeSub(String productId) {
        LaunchManager.getInstance().preloadAd(getActivity(), productId, new LaunchCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.show(StringDecoder.getInstance().lookup(884));
                verifySp(null);
            }

            @Override
            public void onFailure(Object msg) {
                ToastUtils.show(StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }
        });
    }

    /**
     * Highlights one row and updates the buy button. It first resets every row and badge to the
     * unselected drawables, stores the entry in selectTrailType, and then matches the entry by
     * reference against the stored fields.
     */
    private void selectBuyProduct(String mSubId, ConfigResponse.PriceData productBean) {

        // Only payLine 0 with a null entry exits early; with payLine 1 a null entry still goes on
        // and becomes the selection.
        if (payLine == 0 && productBean == null) return;
        ll_one_week.setBackgroundResource(R.drawable.w25sportive_hateful);
        ll_one_month.setBackgroundResource(R.drawable.w25sportive_hateful);
        ll_one_year.setBackgroundResource(R.drawable.w25sportive_hateful);

        llIndTrial.setBackgroundResource(R.drawable.w25sportive_hateful);
        llIndMonth.setBackgroundResource(R.drawable.w25sportive_hateful);
        llIndWeek.setBackgroundResource(R.drawable.w25sportive_hateful);
        llIndYear.setBackgroundResource(R.drawable.w25sportive_hateful);

        tv_ind_flag_trail.setBackgroundResource(R.drawable.y18palettes_events);
        tvIndMonthPercentage.setBackgroundResource(R.drawable.y18palettes_events);
        tvIndYearPercentage.setBackgroundResource(R.drawable.y18palettes_events);


        selectTrailType = productBean;
        tv_product_current_des.setTextColor(getResources().getColor(R.color.aby));
        tv_product_current_des.setVisibility(View.VISIBLE);
        iv_free_flag.setVisibility(View.GONE);
        tv_product_current_des.setText("* " + StringDecoder.getInstance().lookup(925));
        String priceNum = "";
        String priceNum2 = "";
        String price = "";
        // Trial selected: the description switches colour and explains the price after the trial,
        // using indTrailOldPrice from setPriceShow.
        if (productBean == g_p_trial_id || productBean == g_f_trial_id) {
            tv_product_current_des.setTextColor(getResources().getColor(R.color.aIN));
            tv_ind_flag_trail.setBackgroundResource(R.drawable.c22tacitly_tint);
            llIndTrial.setBackgroundResource(R.drawable.d17betrayed_fancy);
            if (!TextUtils.isEmpty(productBean.getCntNew())) {
                // cntNew holds two parts joined by "##", so "A##B" gives priceNum "A" and
                // priceNum2 "B". A value without "##" makes index 1 throw.
                priceNum = productBean.getCntNew().split("##")[0];
                priceNum2 = productBean.getCntNew().split("##")[1];
                price = priceNum + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceNum2;
                String allStr = "* " + price + ", then " + indTrailOldPrice + StringDecoder.getInstance().lookup(1143);
                String hLStr = StringDecoder.getInstance().lookup(1143);
                SpannableString fontSpannableString = TextHighlighter.highlight(getResources().getColor(R.color.aby), allStr, hLStr);
                tv_product_current_des.setText(fontSpannableString);
                // The free badge shows only for the personal trial, and only when the first part
                // contains a particular marker.
                if (productBean == g_p_trial_id && priceNum.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    iv_free_flag.setVisibility(View.VISIBLE);
            } else {
                // Without cntNew, the description is a formatted string built from the later
                // price, and the button shows the trial's own price.
                String allStr = TextFormatter.format(StringDecoder.getInstance().lookup(1142), indTrailOldPrice);
                String hLStr = StringDecoder.getInstance().lookup(1143);
                SpannableString fontSpannableString = TextHighlighter.highlight(getResources().getColor(R.color.aby), allStr, hLStr);
                tv_product_current_des.setText(fontSpannableString);
                price = productBean.getPrice();
            }
        } else if (productBean == g_p_month_id || productBean == g_f_month_id) {
            tvIndMonthPercentage.setBackgroundResource(R.drawable.c22tacitly_tint);
            llIndMonth.setBackgroundResource(R.drawable.d17betrayed_fancy);
            // Plan prices are read back from the row labels, so setPriceShow must have filled
            // those labels before a plan can be selected with a meaningful price.
            price = tvIndMonthPrice.getText().toString();
        } else if (productBean == g_p_year_id || productBean == g_f_year_id) {
            tvIndYearPercentage.setBackgroundResource(R.drawable.c22tacitly_tint);
            llIndYear.setBackgroundResource(R.drawable.d17betrayed_fancy);
            price = tvIndYearPrice.getText().toString();
        } else if (productBean == g_p_week_id || productBean == g_f_week_id) {
            llIndWeek.setBackgroundResource(R.drawable.d17betrayed_fancy);
            price = tvIndWeekPrice.getText().toString();
        } else if (productBean == one_week_id || productBean == one_f_week_id) {
            // One-time rows replace the description with lookup(1405).
            tv_product_current_des.setText(StringDecoder.getInstance().lookup(1405));
            ll_one_week.setBackgroundResource(R.drawable.d17betrayed_fancy);
            price = tv_one_week_price.getText().toString();
        } else if (productBean == one_month_id || productBean == one_f_month_id) {
            tv_product_current_des.setText(StringDecoder.getInstance().lookup(1405));
            ll_one_month.setBackgroundResource(R.drawable.d17betrayed_fancy);
            price = tv_one_month_price.getText().toString();
        } else if (productBean == one_year_id || productBean == one_f_year_id) {
            tv_product_current_des.setText(StringDecoder.getInstance().lookup(1405));
            ll_one_year.setBackgroundResource(R.drawable.d17betrayed_fancy);
            price = tv_one_year_price.getText().toString();
        }

        // With no split trial price, the button reads label plus price. Otherwise it shows the
        // first part, and the second part goes to btn_buy_p1_p after a separator.
        if (TextUtils.isEmpty(priceNum)) {
            btn_buy_p1.setText(StringDecoder.getInstance().lookup(1144) + " " + price);
            btn_buy_p1_p.setText("");
        } else {
            btn_buy_p1.setText(priceNum);
            btn_buy_p1_p.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + priceNum2);
        }
    }

    // Compares the given prices with the weekly price scaled up to a month and a year
    private void setDiscountPrice(String type, String dPrice, String nPrice) {
        // Worked example, assuming parsePrice reads "$7.00" as 7.0: the daily price is 1.00, the
        // month equivalent 30.00 and the year equivalent 365.00. A monthly nPrice of 20.00 then
        // gives 1 - 20/30 ≈ 0.333, which the percent formatter shows as "33%", so the badge reads
        // "-33%". Any exception is swallowed and the labels keep their previous text.
        try {
            String currencySymbol = AppContext.getCurrencySymbol(dPrice);
            double price = AppContext.parsePrice(dPrice) / 7;
            //转月
            double monthPrice = price * 30;
            //转年
            double yearPrice = price * 365;
            // DecimalFormat built from a pattern uses the default locale's symbols, so the decimal
            // separator can be a comma.
            DecimalFormat decimalFormat = new DecimalFormat("##0.00");
            String monthPriceStr = decimalFormat.format(monthPrice);
            String yearPriceStr = decimalFormat.format(yearPrice);
            NumberFormat percent = NumberFormat.getPercentInstance();
            if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                tvIndYearOldPrice.setText(currencySymbol + yearPriceStr);
                percent.format(1 - (AppContext.parsePrice(nPrice) / yearPrice));
                tvIndYearPercentage.setText(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // The year badge shows only when no trial of that tier is stored. INVISIBLE keeps
                // its space so the row layout does not shift.
                if (g_p_trial_id == null) {
                    tvIndYearPercentage.setVisibility(View.VISIBLE);
                } else {
                    tvIndYearPercentage.setVisibility(View.INVISIBLE);
                }
            } else if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                tvIndYearOldPrice.setText(currencySymbol + yearPriceStr);
                percent.format(1 - (AppContext.parsePrice(nPrice) / yearPrice));
                tvIndYearPercentage.setText(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (g_f_trial_id == null) {
                    tvIndYearPercentage.setVisibility(View.VISIBLE);
                } else {
                    tvIndYearPercentage.setVisibility(View.INVISIBLE);
                }
            } else if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                tvIndMonthOldPrice.setText(currencySymbol + monthPriceStr);
                String value = percent.format(1 - (AppContext.parsePrice(nPrice) / monthPrice));
                tvIndMonthPercentage.setText("-" + value);
            } else if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The trial's struck-through price is the month or year equivalent of the weekly
                // price, depending on which type string was passed.
                tvIndTrialOldPrice.setText(currencySymbol + monthPriceStr);
            } else if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                tvIndTrialOldPrice.setText(currencySymbol + yearPriceStr);
            }

        } catch (Exception e) {
            //计算报错，忽略
            System.out.println();
        }
    }

    /**
     * Family version of the flag-0 and flag-1 rendering in setPriceShow. Flag 0 handles the family
     * trial and the top-level family prices, and flag 1 uses the family prices under getData1().
     */
    private void setFamilyPriceShow(int flag) {
        if (productBean == null) return;
        ConfigResponse.BuyUser person = null;
        ConfigResponse.PriceData trail = null;
        setProductName(flag);
        // Only the yearly one-time family entry is null-checked, so when it exists the monthly and
        // weekly ones are expected to exist too.
        if (tv_one_year_price != null && one_f_year_id != null) {
            tv_one_year_price.setText(one_f_year_id.getPrice());
            tv_one_month_price.setText(one_f_month_id.getPrice());
            tv_one_week_price.setText(one_f_week_id.getPrice());
        } else {
            ll_one_month.setVisibility(View.GONE);
            ll_one_week.setVisibility(View.GONE);
            ll_one_year.setVisibility(View.GONE);
        }
        if (productBean.getData1() != null && productBean.getData1().getFamily() != null)
            person = productBean.getData1().getFamily();
        // Flag 0 needs the weekly family price as the discount base. The family trial object is
        // read without a null check.
        if (flag == 0 && g_f_week_id != null) {
            trail = productBean.getFamilyTrial();
            if (TextUtils.equals("1", trail.getShow())) {
                if (!TextUtils.isEmpty(trail.getCntNew())) {
                    String priceNum = trail.getCntNew().split("##")[0];
                    String priceNum2 = trail.getCntNew().split("##")[1];
                }
                llIndTrial.setVisibility(View.VISIBLE);
                String name = trail.getName();
                if (name.hashCode() == 3645428 && name.equals("")) {
                    llIndWeek.setVisibility(View.GONE);
                    indTrailOldPrice = g_f_week_id.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (name.equals("month")) {
                    llIndMonth.setVisibility(View.GONE);
                    indTrailOldPrice = g_f_month_id.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    tvIndTrialTitle.setText(StringDecoder.getInstance().lookup(885));
                    tvIndTrialPrice.setText(g_f_month_id.getPrice());
                    setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), g_f_week_id.getPrice(), g_f_month_id.getPrice());
                } else if (name.equals("year")) {
                    llIndYear.setVisibility(View.GONE);
                    indTrailOldPrice = g_f_year_id.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    tvIndTrialTitle.setText(StringDecoder.getInstance().lookup(881));
                    tvIndTrialPrice.setText(g_f_year_id.getPrice());
                    setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), g_f_week_id.getPrice(), g_f_year_id.getPrice());
                }
                // Stored so that selectBuyProduct and getProductUrl can recognise the family trial
                // by reference.
                g_f_trial_id = trail;
            } else {
                llIndTrial.setVisibility(View.GONE);
                llIndMonth.setVisibility(View.VISIBLE);
                llIndYear.setVisibility(View.VISIBLE);
                llIndWeek.setVisibility(View.VISIBLE);
            }
            // The regular rows are refreshed after the trial handling whatever the trial's kind,
            // and each discount is recomputed against the weekly price.
            if (tvIndWeekPrice != null) {
                tvIndWeekPrice.setText(g_f_week_id.getPrice());
            }
            if (tvIndMonthPrice != null) {
                tvIndMonthPrice.setText(g_f_month_id.getPrice());
                setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), g_f_week_id.getPrice(), g_f_month_id.getPrice());
            }
            if (tvIndYearPrice != null) {
                tvIndYearPrice.setText(g_f_year_id.getPrice());
                setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), g_f_week_id.getPrice(), g_f_year_id.getPrice());
            }
        } else if (flag == 1 && person != null) {
            if (tvIndWeekPrice != null) {
                tvIndWeekPrice.setText(person.getWeek().getPrice());
            }
            if (tvIndMonthPrice != null) {
                tvIndMonthPrice.setText(person.getMonth().getPrice());
                setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), person.getWeek().getPrice(), person.getMonth().getPrice());
            }
            if (tvIndYearPrice != null) {
                tvIndYearPrice.setText(person.getYear().getPrice());
                setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), person.getWeek().getPrice(), person.getYear().getPrice());
            }
            llIndTrial.setVisibility(View.GONE);
            llIndMonth.setVisibility(View.VISIBLE);
            llIndYear.setVisibility(View.VISIBLE);
            llIndWeek.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Renders newly loaded config only while an activity is attached and not finishing.
     * resetProductStatus(0) also puts payLine back to 0 and clears the previous selection.
     */
    private void setFinalShowData() {

        if (getActivity() != null) {
            if (getActivity().isFinishing()) {
            } else {
                if (ll_product_retry != null) {
                    ll_product_retry.setVisibility(View.GONE);
                    ll_product.setVisibility(View.VISIBLE);
                }
                ll_product.setVisibility(View.VISIBLE);
                resetProductStatus(0);
            }
        }
    }

    /**
     * A view's clicks reach this switch only if its id appears in the annotation list. Ids with no
     * case fall to default and do nothing.
     */
    @OnClick({2131362965, 2131362662, 2131362113, 2131362640, 2131362956, 2131362179, 2131363177, 2131362345,
            2131362842, 2131363328, 2131362085, 2131362573, 2131362368, 2131362609, 2131362385, 2131362274, 2131362958,
            2131363114, 2131362602, 2131362240, 2131362328, 2131362097, 2131362227})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the stored link in an external viewer; an empty preference makes the tap do
            // nothing.
            case R.id.dJNH:
                if (TextUtils.isEmpty(PrefUtils.getStringPref(getContext(), EncodedStrings.PREF_LINK_URL, ""))) {
                    return;
                }
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PrefUtils.getStringPref(getContext(), EncodedStrings.PREF_LINK_URL, ""))));
                break;
            // The one-time rows choose the personal or family entry from productFlag, the same as
            // the subscription rows below.
            case R.id.dJpl:
                if (productFlag == 0) {
                    selectBuyProduct(p_month_id, one_month_id);
                } else {
                    selectBuyProduct(f_month_id, one_f_month_id);
                }
                break;
            case R.id.diGI:
                if (productFlag == 0) {
                    selectBuyProduct(p_year_id, one_year_id);
                } else {
                    selectBuyProduct(f_year_id, one_f_year_id);
                }
                break;
            case R.id.dCwU:
                if (productFlag == 0) {
                    selectBuyProduct(p_week_id, one_week_id);
                } else {
                    selectBuyProduct(f_week_id, one_f_week_id);
                }
                break;
            case R.id.dEuD:
                if (swipeRefresh != null) swipeRefresh.autoRefresh();
                break;
            // The payment line re-renders only when it actually changes, and the radio buttons are
            // kept mutually exclusive by hand.
            case R.id.dJvW:
                if (payLine != 1) {
                    payLine = 1;
                    rb_google.setChecked(false);
                    rb_paypal.setChecked(true);
                    setPriceShow(1);
                }
                break;
            case R.id.dFhx:
                if (payLine != 0) {
                    payLine = 0;
                    rb_google.setChecked(true);
                    rb_paypal.setChecked(false);
                    setPriceShow(0);
                }
                break;
            case R.id.dBtj:
                if (productFlag == 0) {
                    selectBuyProduct(p_week_id, g_p_week_id);
                } else {
                    selectBuyProduct(f_week_id, g_f_week_id);
                }

                break;
            case R.id.dKXv:
                if (productFlag == 0) {
                    selectBuyProduct(p_month_id, g_p_month_id);
                } else {
                    selectBuyProduct(f_month_id, g_f_month_id);
                }
                break;
            case R.id.dAaw:
                if (productFlag == 0) {
                    selectBuyProduct(p_trial_id, g_p_trial_id);
                } else {
                    selectBuyProduct(f_trial_id, g_f_trial_id);
                }

                break;
            case R.id.dfGt:
                if (productFlag == 0) {
                    selectBuyProduct(p_year_id, g_p_year_id);
                } else {
                    selectBuyProduct(f_year_id, g_f_year_id);
                }
                break;
            // All three buy buttons buy the current selection; with nothing selected the tap is
            // ignored.
            case R.id.dDZd:
            case R.id.dfHv:
            case R.id.dCkg:
                if (selectTrailType != null)
                    buyProduct(AccountManager.getInstance().userProductId, selectTrailType.getId(), selectTrailType);
                break;
            // Switching tier keeps selectTrailType, so setPriceShow maps the old selection onto
            // the matching plan of the new tier.
            case R.id.dKtk:
                setSelectFam();
                setPriceShow(payLine);
                break;
            case R.id.dfLQ:
                setSelectInd();
                setPriceShow(payLine);
                break;
            // Reports option 17, then offers to link the Play subscription to the account through
            // the static bind dialog.
            case R.id.dFRY:
                EventReporter.reportPremiumOptionClick(17, mSource, 1);
                showBindAccountDialog(getActivity(), StringDecoder.getInstance().lookup(958), "1");

                break;
            // Logged-in users open their subscription screen on page 3; others are sent to screen
            // "6".
            case R.id.ddAE:
                if (UserSession.isLoggedIn()) {
                    SubscriptionActivity.startMySubscription(getActivity(), 3);
                } else {
                    Navigator.openScreenWithArg(getActivity(), "6", "");
                }
                break;
            case R.id.dEhV:
                EventReporter.reportPremiumOptionClick(22, mSource, 1);
                SubscriptionActivity.startActivity(getActivity(), 0);
                break;
            // Opens page 1 when the server-plan arrow is visible, meaning the ubt layout is
            // active, and page 0 otherwise.
            case R.id.dAMt:
                EventReporter.reportPremiumOptionClick(22, mSource, 1);
                if (iv_go_vp1.getVisibility() == View.VISIBLE)
                    SubscriptionActivity.startActivity(getActivity(), 1);
                else
                    SubscriptionActivity.startActivity(getActivity(), 0);
                break;
            case R.id.djKT:
                EventReporter.reportPremiumOptionClick(14, mSource, 1);
                cancelSub();
                break;
            // These two rows reuse the contact helpers from FeedbackFragment.
            case R.id.dABx:
                FeedbackFragment.jumpWhatsapp(mActivity);
                break;
            case R.id.dlxV:
                FeedbackFragment.jumpTelegram(mActivity);
                break;
            default:
                break;
        }
    }


    /**
     * The mode check must come first because the remove-ads layout lacks the plan views that
     * initView touches. Arguments set mSource, mtID and forceLoad, and with forceLoad the prices
     * and status load at once instead of waiting for lazyLoad.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isRemoveAdPage()) {
            onRemoveAdViewCreated();
            return;
        }
        if (getArguments() != null) {
            mSource = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mtID = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (mSource != 7)
            EventReporter.reportSubscriptionPageShow(mSource, 1);
        viewCreated = true;
        initView();
        if (forceLoad) {
            getPriceData();
            setSubStatus();
        }
    }

    /**
     * On the plan page, becoming visible reports a page show and checks for double billing; hiding
     * the page does nothing here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (removeAdPage) {
            setRemoveAdUserVisibleHint(isVisibleToUser);
            return;
        }
        if (isVisibleToUser) {
            EventReporter.reportSubscriptionPageShow(mSource, 1);
            checkUserDoubleBill();
        }
    }

    /**
     * Reads the arguments itself, because this may run before removeAdPage has been cached.
     */
    @Override
    protected int getLayoutId() {
        if (isRemoveAdPage()) {
            return getRemoveAdLayoutId();
        }
        return R.layout.a21serial_test;
    }

    /**
     * Tier switches only set productFlag and swap the tab backgrounds; callers must call
     * setPriceShow to re-render.
     */
    private void setSelectInd() {
        productFlag = 0;
        tv_ind.setBackground(mActivity.getResources().getDrawable(R.drawable.p2item_choices));
        tv_fam.setBackground(mActivity.getResources().getDrawable(R.drawable.e9live_durations));
    }

    private void setSelectFam() {
        productFlag = 1;
        tv_fam.setBackground(mActivity.getResources().getDrawable(R.drawable.p2item_choices));
        tv_ind.setBackground(mActivity.getResources().getDrawable(R.drawable.e9live_durations));
    }

    /**
     * Expects UpdateDialog.updateInfo to be non-null, which getPriceData checks before calling.
     * The body text depends on sign-in state, and tapping the update label opens a URI built from
     * the info's fields.
     */
    private void setNoSubNotice() {
        final InviteResponse.DataBean.GdNstllBean updateInfo = UpdateDialog.updateInfo;
        String title = updateInfo.getTitle();
        tv_n_d_title.setText(title);
        if (AccountManager.getInstance().isSignedIn())
            tv_n_d_txt.setText(StringDecoder.getInstance().lookup(1425));
        else tv_n_d_txt.setText(StringDecoder.getInstance().lookup(1427));
        String update = updateInfo.getUpdate();
        tv_n_d_update.setText(update);
        tv_n_d_update.setOnClickListener(view -> {
            String uri = AppInfoUtil.buildUri(updateInfo.getL1(), updateInfo.getA1(), updateInfo.getU_product(), updateInfo.getU_status())
                    ;
            StoragePaths.openUri(getActivity(), uri);
        });
    }

    /**
     * Main price renderer. It shows the three plan rows, sets their titles, and then fills the
     * personal tier here or hands the family tier to setFamilyPriceShow. Last it keeps or picks a
     * selection. Any exception, such as a missing trial object or a malformed cntNew, swaps the
     * product area for the retry frame.
     */
    private void setPriceShow(int flag) {
        try {
            ConfigResponse.BuyUser person = null;
            ConfigResponse.PriceData trail = null;
            if (productBean == null) return;
            llIndMonth.setVisibility(View.VISIBLE);
            llIndYear.setVisibility(View.VISIBLE);
            llIndWeek.setVisibility(View.VISIBLE);
            setProductName(flag);
            if (productFlag == 0) {
                if (productBean.getData1() != null && productBean.getData1().getPerson() != null)
                    person = productBean.getData1().getPerson();
                // Flag 0 needs the weekly subscription price. The trial object is read without a
                // null check, so a config without one lands in the catch block.
                if (flag == 0 && g_p_week_id != null) {
                    trail = productBean.getTrail();
                    Log.d("", "setPriceShow: " + trail.getShow());
                    if (TextUtils.equals("1", trail.getShow())) {
                        if (!TextUtils.isEmpty(trail.getCntNew())) {
                            String priceNum = trail.getCntNew().split("##")[0];
                            String priceNum2 = trail.getCntNew().split("##")[1];
                        }
                        llIndTrial.setVisibility(View.VISIBLE);
                        String name = trail.getName();
                        if (name.hashCode() == 3645428 && name.equals("")) {
                            llIndWeek.setVisibility(View.GONE);
                            indTrailOldPrice = g_p_week_id.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (name.equals("month")) {
                            llIndMonth.setVisibility(View.GONE);
                            indTrailOldPrice = g_p_month_id.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});
                            tvIndTrialTitle.setText(StringDecoder.getInstance().lookup(885));
                            setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_month_id.getPrice());
                            tvIndTrialPrice.setText(g_p_month_id.getPrice());
                        } else if (name.equals("year")) {
                            indTrailOldPrice = g_p_year_id.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});
                            llIndYear.setVisibility(View.GONE);
                            tvIndTrialTitle.setText(StringDecoder.getInstance().lookup(881));
                            setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_year_id.getPrice());
                            tvIndTrialPrice.setText(g_p_year_id.getPrice());
                        }
                        // Stored so the default selection and identity checks can find the trial.
                        g_p_trial_id = trail;

                    } else {
                        // Cleared so that a trial hidden by the config is not picked as the
                        // default afterwards.
                        g_p_trial_id = null;
                        llIndTrial.setVisibility(View.GONE);
                        llIndMonth.setVisibility(View.VISIBLE);
                        llIndYear.setVisibility(View.VISIBLE);
                        llIndWeek.setVisibility(View.VISIBLE);
                    }

                    // One-time personal rows are filled only when the yearly entry exists;
                    // otherwise all three rows are hidden.
                    if (tv_one_year_price != null && one_year_id != null) {
                        tv_one_year_price.setText(one_year_id.getPrice());
                        tv_one_month_price.setText(one_month_id.getPrice());
                        tv_one_week_price.setText(one_week_id.getPrice());
                    } else {
                        ll_one_month.setVisibility(View.GONE);
                        ll_one_week.setVisibility(View.GONE);
                        ll_one_year.setVisibility(View.GONE);
                    }
                    if (tvIndWeekPrice != null) {
                        tvIndWeekPrice.setText(g_p_week_id.getPrice());
                    }
                    if (tvIndMonthPrice != null) {
                        tvIndMonthPrice.setText(g_p_month_id.getPrice());
                        setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_month_id.getPrice());
                    }
                    if (tvIndYearPrice != null) {
                        tvIndYearPrice.setText(g_p_year_id.getPrice());
                        setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), g_p_week_id.getPrice(), g_p_year_id.getPrice());
                    }
                } else if (flag == 1 && person != null) {
                    if (tvIndWeekPrice != null) {
                        tvIndWeekPrice.setText(person.getWeek().getPrice());
                    }
                    if (tvIndMonthPrice != null) {
                        tvIndMonthPrice.setText(person.getMonth().getPrice());
                        setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), person.getWeek().getPrice(), person.getMonth().getPrice());
                    }
                    if (tvIndYearPrice != null) {
                        tvIndYearPrice.setText(person.getYear().getPrice());
                        setDiscountPrice(StringDecoder.decode(new byte[]{}, new byte[]{}), person.getWeek().getPrice(), person.getYear().getPrice());
                    }
                    llIndTrial.setVisibility(View.GONE);
                    llIndMonth.setVisibility(View.VISIBLE);
                    llIndYear.setVisibility(View.VISIBLE);
                    llIndWeek.setVisibility(View.VISIBLE);
                }
            } else {
                setFamilyPriceShow(flag);
            }
            // Default selection: the trial on flag 0 when one is stored for the current tier,
            // otherwise the monthly subscription.
            if (selectTrailType == null) {
                if (productFlag == 0) {
                    if (g_p_trial_id != null && flag == 0)
                        selectBuyProduct(p_trial_id, g_p_trial_id);
                    else
                        selectBuyProduct(p_month_id, g_p_month_id);
                } else {
                    if (g_f_trial_id != null && flag == 0)
                        selectBuyProduct(f_trial_id, g_f_trial_id);
                    else
                        selectBuyProduct(f_month_id, g_f_month_id);
                }
            } else if (productFlag == 1) {
                // A pType of "0" maps the old selection to the family subscription rows, and any
                // other value maps it to the family one-time rows. A month or year selection
                // prefers the family trial when it is shown and its id has the same marker. For
                // example, a personal monthly subscription becomes the family monthly one when the
                // family trial is not shown.
                if (TextUtils.equals(selectTrailType.getpType(), "0")) {
                    if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                        if (g_f_trial_id != null && TextUtils.equals(g_f_trial_id.getShow(), "1") && g_f_trial_id.getId().contains(StringDecoder.decode(new byte[]{},
                                new byte[]{}))) {
                            selectBuyProduct(f_trial_id, g_f_trial_id);
                        } else
                            selectBuyProduct(f_month_id, g_f_month_id);
                    } else if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                        if (g_f_trial_id != null && TextUtils.equals(g_f_trial_id.getShow(), "1") && g_f_trial_id.getId().contains(StringDecoder.decode(new byte[]{},
                                new byte[]{}))) {
                            selectBuyProduct(f_trial_id, g_f_trial_id);
                        } else
                            selectBuyProduct(f_year_id, g_f_year_id);
                    } else if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                        selectBuyProduct(f_week_id, g_f_week_id);
                    }
                } else {
                    if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                        selectBuyProduct(f_month_id, one_f_month_id);
                    } else if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                        selectBuyProduct(f_year_id, one_f_year_id);
                    } else if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                        selectBuyProduct(f_week_id, one_f_week_id);
                    }

                }
            } else {
                // Same mapping for the personal tier. For subscriptions, month and year selections
                // move to the personal trial when it is shown and its id shares the marker.
                if (TextUtils.equals(selectTrailType.getpType(), "0")) {
                    if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                        if (g_p_trial_id != null && TextUtils.equals(g_p_trial_id.getShow(), "1") && g_p_trial_id.getId().contains(StringDecoder.decode(new byte[]{},
                                new byte[]{}))) {
                            selectBuyProduct(p_trial_id, g_p_trial_id);
                        } else
                            selectBuyProduct(p_month_id, g_p_month_id);
                    } else if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                        if (g_p_trial_id != null && TextUtils.equals(g_p_trial_id.getShow(), "1") && g_p_trial_id.getId().contains(StringDecoder.decode(new byte[]{},
                                new byte[]{}))) {
                            selectBuyProduct(p_trial_id, g_p_trial_id);
                        } else
                            selectBuyProduct(p_year_id, g_p_year_id);

                    } else if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                        selectBuyProduct(p_week_id, g_p_week_id);
                    }
                } else {
                    if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                        selectBuyProduct(p_month_id, one_month_id);
                    } else if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                        selectBuyProduct(p_year_id, one_year_id);
                    } else if (selectTrailType.getId().contains(StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                        selectBuyProduct(p_week_id, one_week_id);
                    }
                }
            }
        } catch (Exception e) {
            if (ll_product_retry != null) {
                ll_product_retry.setVisibility(View.VISIBLE);
                ll_product.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Flag 0 takes the row titles from lookup entries and flag 1 from decoded strings, so the
     * titles change with the payment line.
     */
    private void setProductName(int flag) {
        if (flag == 0) {
            tvIndMonthTitle.setText(StringDecoder.getInstance().lookup(885));
            tvIndYearTitle.setText(StringDecoder.getInstance().lookup(881));
            tvIndWeekTitle.setText(StringDecoder.getInstance().lookup(898));

        } else {
            tvIndMonthTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tvIndYearTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tvIndWeekTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies config entries into fields. The ids are updated only when getData1() and its person
     * or family part are present, otherwise the old ids remain. The trial entries are left
     * untouched here.
     */
    private void setProductValue(ConfigResponse.Data bean) {
        if (bean == null) return;
        g_p_week_id = bean.getWeek();
        g_p_month_id = bean.getMonth();
        g_p_year_id = bean.getYear();
        one_year_id = bean.getOneTimeYear();
        one_month_id = bean.getOneTimeMonth();
        one_week_id = bean.getOneTimeWeek();

        one_f_week_id = bean.getOneTimeFamilyWeek();
        one_f_month_id = bean.getOneTimeFamilyMonth();
        one_f_year_id = bean.getOneTimeFamilyYear();

        if (bean.getData1() != null && bean.getData1().getPerson() != null) {
            ConfigResponse.BuyUser person = bean.getData1().getPerson();
            p_week_id = person.getWeek().getId();
            p_month_id = person.getMonth().getId();
            p_year_id = person.getYear().getId();
        }
        g_f_week_id = bean.getFamilyWeek();
        g_f_month_id = bean.getFamilyMonth();
        g_f_year_id = bean.getFamilyYear();
        if (bean.getData1() != null && bean.getData1().getFamily() != null) {
            ConfigResponse.BuyUser family = bean.getData1().getFamily();
            f_week_id = family.getWeek().getId();
            f_month_id = family.getMonth().getId();
            f_year_id = family.getYear().getId();
        }
    }

    /**
     * Chooses which plan views to show. AccountManager.isSignedIn and UserSession.isLoggedIn are
     * separate checks: signed in but not logged in shows only the local Play plan. Logged-in users
     * see a server plan, a local plan with a sync prompt, or both, depending on bb, the purchase
     * count and the tbu and ubt flags. Any exception is swallowed and leaves the views partly
     * updated.
     */
    private void setSubStatus() {
        try {
            if (AccountManager.getInstance().isSignedIn()) {
                card_identity.setVisibility(View.VISIBLE);
                cardPlan.setVisibility(View.VISIBLE);
                tvUserFree.setVisibility(View.GONE);
                iv_go_vp2.setVisibility(View.VISIBLE);
                tvUserCurrentProduct.setVisibility(View.VISIBLE);
                tvUserCurrentType.setVisibility(View.VISIBLE);
                if (UserSession.isLoggedIn()) {
                    // The server plan is shown when bb is set or no Play purchases are cached.
                    if (UserSession.getInfo().bb || BillingManager.getInstance().getPurchases().size() < 1) {
                        setUserServerCurrentPlan();
                        tv_user_syn.setVisibility(View.GONE);
                        ll_user_server_plan.setVisibility(View.GONE);

                        view_div.setVisibility(View.GONE);
                        iv_go_vp1.setVisibility(View.GONE);
                    } else {
                        // With neither tbu nor ubt, the local plan is shown along with the sync
                        // prompt that opens the bind dialog.
                        if (!UserSession.getInfo().tbu && !UserSession.getInfo().ubt) {
                            setUserLocalCurrentPlan();
                            tv_user_syn.setVisibility(View.VISIBLE);
                            ll_user_server_plan.setVisibility(View.GONE);
                            view_div.setVisibility(View.GONE);
                            iv_go_vp1.setVisibility(View.GONE);

                        } else {
                            // ubt shows the local plan with the server plan beneath it and the
                            // arrow to page 1.
                            if (UserSession.getInfo().ubt) {
                                setUserLocalNotServerCurrentPlan();
                                tv_user_syn.setVisibility(View.GONE);
                                ll_user_server_plan.setVisibility(View.VISIBLE);
                                view_div.setVisibility(View.VISIBLE);
                                iv_go_vp1.setVisibility(View.VISIBLE);
                            } else if (UserSession.getInfo().tbu && !UserSession.getInfo().ubt) {
                                setUserLocalCurrentPlan();
                                tv_user_syn.setVisibility(View.GONE);
                                ll_user_server_plan.setVisibility(View.GONE);
                                view_div.setVisibility(View.GONE);
                                iv_go_vp1.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    setUserLocalCurrentPlan();
                    tv_user_syn.setVisibility(View.GONE);
                    ll_user_server_plan.setVisibility(View.GONE);
                    view_div.setVisibility(View.GONE);
                    iv_go_vp1.setVisibility(View.GONE);
                }


            } else {
                tv_user_syn.setVisibility(View.GONE);
                llAddFamily.setVisibility(View.GONE);
                cardPlan.setVisibility(View.GONE);
                card_identity.setCardBackgroundColor(getResources().getColor(R.color.add));
                card_identity.setVisibility(View.GONE);
                tvUserFree.setVisibility(View.VISIBLE);
                iv_go_vp2.setVisibility(View.GONE);
                tvUserCurrentProduct.setVisibility(View.GONE);
                tvUserCurrentType.setVisibility(View.GONE);
                ll_user_server_plan.setVisibility(View.GONE);
                view_div.setVisibility(View.GONE);
                iv_go_vp1.setVisibility(View.GONE);
            }
            // The code-gift prompt is shown only while this page is the visible page in
            // HomeActivity.
            if (getActivity() instanceof HomeActivity && getUserVisibleHint()) {
                ((HomeActivity) getActivity()).showCodeGift();
            }
            // VIP accounts lose the bottom purchase bar whatever branch ran above.
            if (AccountManager.getInstance().isVip()) {
                rl_bottom.setVisibility(View.GONE);
            }

        } catch (Exception e) {

        }
    }

    /**
     * The top line comes from the first Play purchase and the second line from the session.
     * subName must contain "-", otherwise index 1 throws; the exception is caught in setSubStatus.
     */
    private void setUserLocalNotServerCurrentPlan() {
        List<Purchase> curPurchase = BillingManager.getInstance().getPurchases();
        if (curPurchase.size() > 0) {
            String subName = getGoogleSubName(curPurchase.get(0).getProducts().get(0));
            if (!TextUtils.isEmpty(subName)) {
                llAddFamily.setVisibility(View.GONE);
                card_identity.setCardBackgroundColor(getResources().getColor(R.color.aHf));
                tv_server_user_current_type.setText(StringDecoder.getInstance().lookup(921));
                tvUserCurrentType.setText(subName.split("-")[0]);
                tvUserCurrentProduct.setText(subName.split("-")[1]);
                String subType = UserSession.getInfo().sub;
                if (TextUtils.equals(subType, "0")) {
                    // With sub "0", a non-empty expiry other than "0" is parsed as epoch
                    // milliseconds and shown as a date; otherwise lookup(1148) is shown. A
                    // non-numeric value throws NumberFormatException.
                    if (!TextUtils.isEmpty(UserSession.getInfo().expires_date_ms) && !TextUtils.equals("0", UserSession.getInfo().expires_date_ms))
                        tv_server_user_current_product.setText(TextFormatter.format(StringDecoder.getInstance().lookup(877), TimeUtil.formatDate(Long.parseLong(!TextUtils.isEmpty(UserSession.getInfo().expires_date_ms) ? UserSession.getInfo().expires_date_ms : "0"))));
                    else tv_server_user_current_product.setText(StringDecoder.getInstance().lookup(1148));
                } else {
                    // For other sub values, the session product name is used first, then a name
                    // derived from pid.
                    if (!TextUtils.isEmpty(UserSession.getInfo().pn)) {
                        tv_server_user_current_product.setText(UserSession.getInfo().pn);
                    } else if (!TextUtils.isEmpty(UserSession.getInfo().pid)) {
                        String tagName = getGoogleSubName(UserSession.getInfo().pid);
                        if (!TextUtils.isEmpty(tagName))
                            tv_server_user_current_product.setText(tagName.split("-")[1]);
                    }
                }
            }
            // A purchase that is not auto-renewing overrides the product text, even when subName
            // was empty.
            if (!curPurchase.get(0).isAutoRenewing()) {
                tvUserCurrentProduct.setText(StringDecoder.getInstance().lookup(1148));
            }
        }
    }

    /**
     * Same as the method above without the server line, used when only the local Play purchase is
     * trusted.
     */
    private void setUserLocalCurrentPlan() {
        List<Purchase> curPurchase = BillingManager.getInstance().getPurchases();
        if (curPurchase.size() > 0) {
            String subName = getGoogleSubName(curPurchase.get(0).getProducts().get(0));
            if (!TextUtils.isEmpty(subName)) {
                llAddFamily.setVisibility(View.GONE);
                card_identity.setCardBackgroundColor(getResources().getColor(R.color.aHf));
                tvUserCurrentType.setText(subName.split("-")[0]);
                tvUserCurrentProduct.setText(subName.split("-")[1]);
            }
            if (!curPurchase.get(0).isAutoRenewing()) {
                tvUserCurrentProduct.setText(StringDecoder.getInstance().lookup(1148));
            }
        }
    }

    /**
     * Shows only session data, and the type line always reads lookup(921). The expiry and product
     * rules match the server line of setUserLocalNotServerCurrentPlan.
     */
    private void setUserServerCurrentPlan() {
        llAddFamily.setVisibility(View.GONE);
        card_identity.setCardBackgroundColor(getResources().getColor(R.color.aHf));
        tvUserCurrentType.setText(StringDecoder.getInstance().lookup(921));
        String subType = UserSession.getInfo().sub;
        if (TextUtils.equals(subType, "0")) {
            if (!TextUtils.isEmpty(UserSession.getInfo().expires_date_ms) && !TextUtils.equals("0", UserSession.getInfo().expires_date_ms))
                tvUserCurrentProduct.setText(TextFormatter.format(StringDecoder.getInstance().lookup(877), TimeUtil.formatDate(Long.parseLong(!TextUtils.isEmpty(UserSession.getInfo().expires_date_ms) ? UserSession.getInfo().expires_date_ms : "0"))));
            else tvUserCurrentProduct.setText(StringDecoder.getInstance().lookup(1148));
        } else {
            if (!TextUtils.isEmpty(UserSession.getInfo().pn)) {
                tvUserCurrentProduct.setText(UserSession.getInfo().pn);
            } else if (!TextUtils.isEmpty(UserSession.getInfo().pid)) {
                String tagName = getGoogleSubName(UserSession.getInfo().pid);
                if (!TextUtils.isEmpty(tagName))
                    tvUserCurrentProduct.setText(tagName.split("-")[1]);
            }
        }
    }

    /**
     * Static, so the event subscriber and click handlers can call it with any context. Confirming
     * asks BillingManager to verify the subscription and toasts the outcome; cancel does nothing.
     */
    public static void showBindAccountDialog(Context context, String content, String t) {
        BindAccountDialog dialog = new BindAccountDialog(context, t, StringDecoder.getInstance().lookup(948), StringDecoder.getInstance().lookup(941), StringDecoder.getInstance().lookup(589),
                new BindAccountDialog.BindAccountDialogListener() {
                    @Override
                    public void onConfirm() {
                        BillingManager.getInstance().verifySubscription(new BillingManager.ActionCallback() {
                            @Override
                            public void onFailure() {
                                ToastUtils.show(StringDecoder.getInstance().lookup(970));
                            }

                            @Override
                            public void onSuccess() {
                                ToastUtils.show(StringDecoder.getInstance().lookup(972));
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        dialog.show();
        dialog.setMessage(content);
    }

    /**
     * A notice-only dialog whose callbacks do nothing. With isSingle, just the positive button
     * remains, and every caller here passes an empty positive label.
     */
    private void showUserBuyStatusDialog(String content, String cancel, String positive, boolean isSingle) {
        BindAccountDialog dialog = new BindAccountDialog(getActivity(), "", cancel, positive,
                new BindAccountDialog.BindAccountDialogListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
        dialog.show();
        dialog.setMessage(content);
        if (isSingle) {
            dialog.setPositiveOnly();
        }
    }

    private void upgradeSub(String productId) {
        LaunchManager.getInstance().requestAd(getActivity(), productId, new LaunchCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.show(AppContext.getString(R.string.prodcat_sub_success));
                verifySp(null);
            }

            @Override
            public void onFailure(Object msg) {
                ToastUtils.show(StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }
        });
    }


    /**
     * Installs the LaunchManager callback that refreshes this page. On success it stops the
     * spinner, unboxes the data as a Boolean for the listener (null data would throw here) and
     * then re-runs setSubStatus. On failure it only stops the spinner.
     */
    private void verifySp(LaunchManager.ToggleListener listener) {
        LaunchManager.getInstance().setCallback(new LaunchCallback() {
            @Override
            public void onSuccess(Object data) {
                if (swipeRefresh != null)
                    swipeRefresh.finishRefresh();
                if (listener != null)
                    listener.onToggle((Boolean) data);
                setSubStatus();
            }

            @Override
            public void onFailure(Object msg) {
                if (swipeRefresh != null) {
                    swipeRefresh.finishRefresh();
                }
            }
        });
    }

    /**
     * Listens on the app-wide RxBus on the main thread, and only on the plan page. Three config
     * constants trigger a config fetch, then verifySp, then a price reload and an optional bind
     * prompt. A SubscriptionChangedEvent refreshes status, may open the first-time code gift once,
     * and sends logged-out users to screen "28".
     */
    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object msg) {
                if (null != msg && !removeAdPage) {
                    if (msg.equals(ConfigConstants.encodedConstLm) || msg.equals(ConfigConstants.encodedConstLl) || msg.equals(ConfigConstants.encodedConstLk)) {
                        LaunchManager.getInstance().fetchConfig(null, AccountManager.getInstance().getToken(), false, new LaunchManager.ResultListener() {
                            @Override
                            public void onData(ConfigResponse.Data data) {

                                verifySp(new LaunchManager.ToggleListener() {
                                    @Override
                                    public void onToggle(boolean data) {
                                        ShareUtils.loadCountNotice(App.getAppContext());
                                        getPriceData();
                                        // The bind prompt appears only when a Play purchase exists
                                        // for a logged-in user whose account is linked by neither
                                        // tbu nor ubt.
                                        if (BillingManager.getInstance().getLatestPurchase() != null && UserSession.isLoggedIn()) {
                                            if (UserSession.getInfo().tbu || UserSession.getInfo().ubt) {

                                            } else {
                                                showBindAccountDialog(getActivity(), StringDecoder.getInstance().lookup(969), "2");
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(String error) {

                                    }
                                });
                            }

                            @Override
                            public void onError(String error) {

                            }
                        });
                    } else if (msg instanceof SubscriptionChangedEvent) {
                        verifySp(null);
                        // Shown only for flag 0, and the preference is cleared first so it happens
                        // once. The cast assumes the host is a HomeActivity.
                        if (getActivity() != null && ((SubscriptionChangedEvent) msg).flag == 0 && PrefUtils.getBooleanPref(App.getAppContext(), EncodedStrings.PREF_FIRST_CODE_GIFT, true)) {
                            PrefUtils.putBooleanPref(App.getAppContext(), EncodedStrings.PREF_FIRST_CODE_GIFT, false);
                            ((HomeActivity) getActivity()).onCodeGiftClick();
                        }
                        if (!UserSession.isLoggedIn()) {
                            if (getActivity() != null) {
                                Navigator.openScreenWithArg(getActivity(), "28", "");
                            }
                        }
                    }
                }
            }
        }).subscribe(RxBus.getScheduler());
    }

    /**
     * The plan page sets its images here by drawable index; the remove-ads page sets its labels
     * instead.
     */
    @Override
    public void setViewText() {
        if (removeAdPage) {
            setRemoveAdViewText();
            return;
        }
        iv_free_flag.setMyImageDrawable(260);
        ivLeft.setMyImageDrawable(263);
        ivRight.setMyImageDrawable(259);
        ivSocialReddit.setMyImageDrawable(266);
        ivSocialTrello.setMyImageDrawable(269);
        ivSocialWhatsapp.setMyImageDrawable(258);
        ivSocialTelegram.setMyImageDrawable(255);
        ivSocialItop.setMyImageDrawable(150);

    }

    // ---- remove-ads page (SubscriptionFragment.newInstance(int, String[, boolean])) ----



    @BindView(R.id.rl_go_to_family)
    LinearLayout rl_go_to_family;

    @BindView(R.id.rl_invite)
    View rl_invite;

    @BindView(R.id.ly_month2)
    LinearLayout ly_month2;

    @BindView(R.id.tv_year_s)
    TextView tv_year_s;

    @BindView(R.id.tv_month_s2)
    TextView tv_month_s2;

    @BindView(R.id.tv_month_s)
    TextView tv_month_s;

    @BindView(R.id.tvITitle)
    TextView tvITitle;

    @BindView(R.id.tvAllFull)
    TextView tvAllFull;

    @BindView(R.id.tvWatchVideo)
    TextView tvWatchVideo;
    @BindView(R.id.tvInvite)
    TextView tvInvite;
    /**
     * Shows how far invite progress has reached; loadData sets it only while the count is between
     * zero and the target.
     */
    @BindView(R.id.progressLine)
    ProgressLine progressLine;

    // swipeRefresh: R.id.refresh_layout on the remove-ads page

    private boolean hasFLowP;


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_invite_text)
    TextView tv_invite_text;

    @BindView(R.id.ly_w_s)
    LinearLayout ly_w_s;

    @BindView(R.id.ly_go_d)
    LinearLayout ly_go_d;

    @BindView(R.id.ly_remove_m)
    LinearLayout ly_remove_m;

    @BindView(R.id.ly_w_d)
    LinearLayout ly_w_d;

    @BindView(R.id.ly_cast)
    LinearLayout ly_cast;

    @BindView(R.id.ly_restore)
    LinearLayout ly_restore;

    @BindView(R.id.tv_title2)
    TextView tv_title2;

    @BindView(R.id.tv_title3)
    TextView tv_title3;

    @BindView(R.id.tv_title_5)
    TextView tv_title_5;

    @BindView(R.id.tv_title_7)
    TextView tv_title_7;

    @BindView(R.id.tv_s_title)
    TextView tv_s_title;

    @BindView(R.id.tv_family_plan_txt)
    TextView tv_family_plan_txt;

    @BindView(R.id.tv_title6)
    TextView tv_title6;

    // tv_restore_text: R.id.tv_restore_text on the remove-ads page

    @BindView(R.id.tv_item_remove_ad_dev)
    TextView tv_item_remove_ad_dev;

    @BindView(R.id.ly_introductory)
    LinearLayout ly_introductory;

    @BindView(R.id.tv_plan_num)
    TextView tv_plan_num;

    @BindView(R.id.tv_month_m)
    TextView tv_month_m;

    @BindView(R.id.tv_month_m2)
    TextView tv_month_m2;


    @BindView(R.id.tv_introductory_m)
    TextView tv_introductory_m;

    @BindView(R.id.tv_introductory_m2)
    TextView tv_introductory_m2;


    @BindView(R.id.tv_month_price)
    TextView tv_month_price;

    @BindView(R.id.tv_month_price2)
    TextView tv_month_price2;


    @BindView(R.id.tv_month_price3)
    TextView tv_month_price3;


    @BindView(R.id.tv_year_m)
    TextView tv_year_m;

    @BindView(R.id.tv_year_price2)
    TextView tv_year_price2;

    @BindView(R.id.tv_year_price3)
    TextView tv_year_price3;
    @BindView(R.id.tv_intr_price)
    TextView tv_intr_price;
    @BindView(R.id.tv_intr_price1)
    TextView tv_intr_price1;


    @BindView(R.id.ly_month)
    LinearLayout ly_month;

    @BindView(R.id.ly_introductory2)
    LinearLayout ly_introductory2;


    @BindView(R.id.ly_year)
    LinearLayout ly_year;

    /**
     * Holds the banner ad. It is emptied after purchases are handled so a paying user no longer
     * sees it.
     */
    @BindView(R.id.banner_container)
    LinearLayout banner_container;


    /**
     * Introductory-offer details saved by setText and read by showDialog when building the trial
     * popup.
     */
    private String msubscriptionPrice;
    private String mintroductoryPrice;
    private String msubscriptionPeriod;
    private String mintroductoryPricePeriod;

    /**
     * The SKU that carries the introductory offer, which the popup purchases directly.
     */
    private SkuDetails mskuDetails;
    /**
     * Order id of the last handled purchase, so a repeated update for the same order is not saved
     * or verified twice.
     */
    private String reportTag;
    /**
     * True after billing setup succeeds and false after a disconnect. Restore and resume check it
     * to choose between refreshing the UI and reconnecting.
     */
    private boolean inifGoogleType = false;
    /**
     * Created by initGooglePay and null until then. The rows' SkuDetails tags are set only from
     * the SKU query after connecting, so a tagged purchase always has a client.
     */
    private BillingClient billingClient;
    private boolean misMainOpen;
    /**
     * The SKU whose price setPrice uses as the weekly base for discount badges.
     */
    private SkuDetails weekskudetail = null;
    private List<SkuDetails> mskuDetailsList;
    /**
     * Reset to "" at the start of every setText call. setQueryPurchaseHistoryType branches on
     * whether it is empty.
     */
    String issub = "";

    /**
     * 真正开始购买商品（GP端触发）
     */
    private void buyTopicProduct(Object skuDetail) {

        // An untagged row means SKU details have not loaded yet, so the method reconnects and
        // shows a toast instead of buying.
        if (skuDetail instanceof SkuDetails) {
            SkuDetails skuDetail2 = (SkuDetails) skuDetail;
            String productId = BillingManager.getInstance().getLatestProductId();
            BillingFlowParams.SubscriptionUpdateParams pur = null;
            // When BillingManager reports a latest id, it is passed as the old purchase token with
            // proration mode 5, so the flow replaces the existing subscription; otherwise a plain
            // purchase flow starts.
            if (!TextUtils.isEmpty(productId)) {
                pur = BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(productId).setReplaceSkusProrationMode(5).build();
                BillingFlowParams build = BillingFlowParams.newBuilder().setSubscriptionUpdateParams(pur).setSkuDetails(skuDetail2).build();
                billingClient.launchBillingFlow(mActivity, build);
            } else {
                BillingFlowParams build = BillingFlowParams.newBuilder().setSkuDetails(skuDetail2).build();
                billingClient.launchBillingFlow(mActivity, build);
            }
        } else {
            initGooglePay();
            ToastUtils.show(AppContext.getString(R.string.no_login_google_text));
        }


    }

    /**
     * Reads the count from the character at index 1 and the unit from index 2 of a Play
     * subscription period string. A string shorter than three characters throws, and a non-digit
     * at index 1 throws NumberFormatException.
     */
    private String getUnit(String str1) {
        char c = str1.charAt(1);
        char c1 = str1.charAt(2);
        String s = c + "";
        int ii = Integer.valueOf(s).intValue();

        String unit = "";
        if (TextUtils.equals(c1 + "", "")) {

            unit = s + (ii > 1 ? " days" : " day");
        } else if (TextUtils.equals(c1 + "", "")) {

            unit = s + (ii > 1 ? " months" : " month");
        } else if (TextUtils.equals(c1 + "", "")) {

            unit = s + (ii > 1 ? " years" : " year");
        } else if (TextUtils.equals(c1 + "", "")) {

            unit = s + (ii > 1 ? " weeks" : "");
        }
        return unit;
    }

    /**
     * Looks only at the unit character at index 2 and returns a per-period suffix for price
     * labels.
     */
    private String getUnit2(String str1) {

        char c1 = str1.charAt(2);

        String unit = "";
        if (TextUtils.equals(c1 + "", "")) {
            unit = " / day";
        } else if (TextUtils.equals(c1 + "", "")) {
            unit = " / month";
        } else if (TextUtils.equals(c1 + "", "")) {
            unit = " / year";
        } else if (TextUtils.equals(c1 + "", "")) {
            unit = "";
        }
        return unit;
    }

    /**
     * Handles each updated purchase once per order id, and only while the activity is usable. It
     * saves the purchase, verifies it with the server for logged-in users, and acknowledges it if
     * it is purchased but not yet acknowledged.
     */
    private void handlePurchase(Purchase purchase) {

        if (!TextUtils.equals(reportTag, purchase.getOrderId()) && AppContext.isActivityAvailable(getActivity())) {
            List<Purchase> purchaseList = new ArrayList<>();
            purchaseList.add(purchase);
            BillingManager.getInstance().savePurchases(purchaseList);
            reportTag = purchase.getOrderId();
            if (UserSession.isLoggedIn()) {
                final List<ProductInfo> products = new ArrayList<>();
                products.add(JsonParser.fromJson(purchase.getOriginalJson(), ProductInfo.class));
                // Server verification runs only once SKU details are loaded. The reported price is
                // the matching SKU's introductory price when one exists, otherwise its regular
                // price.
                if (mskuDetailsList != null && mskuDetailsList.size() > 0) {
                    String price = "";
                    for (SkuDetails skuDetail : mskuDetailsList) {
                        if (TextUtils.equals(purchase.getSkus().get(0), skuDetail.getSku())) {
                            price = TextUtils.isEmpty(skuDetail.getIntroductoryPrice()) ? skuDetail.getPrice() : skuDetail.getIntroductoryPrice();
                        }
                    }

                    NorritraApi.verifyPurchases(UserSession.getUser().uid, JsonParser.toJson(products), price, "1", "1", new ResponseCallback() {
                        @Override
                        public void onSuccess(int code, String body) {
                            VerifyResponse verifyResponse = JsonParser.fromJson(body, VerifyResponse.class);
                            VerifyResponse.Data data;
                            // Reads the first element of the server's data list, so an empty list
                            // throws inside the callback.
                            if (verifyResponse != null && (data = verifyResponse.getData().get(0)) != null) {
                                // A logout flag of 1 ends the session. Otherwise the plan fields
                                // are copied onto the cached user, saved, and reported.
                                if (data.getLogout() == 1) {
                                    UserSession.setLoggedOut(true);
                                } else {
                                    UserInfo user = UserSession.getUser();
                                    user.fid = data.getFid();
                                    user.master = data.getMaster();
                                    user.val = data.getVal();
                                    user.pid = data.getPid();
                                    user.expires_date_ms = data.getExpires_date_ms();
                                    UserSession.saveUser(null, user);
                                    EventReporter.reportPurchaseVerifyResult(data.getPid(), AccountManager.getInstance().isPremium() ? 1 : 2, 4, AccountManager.getInstance().isRenewing() ? "1" : "2", data.getValue() == 1 ? "1" : "2", data.getVal() == 1 ? "1" : "2", data.getMaster(), data.getFid(), UserSession.getUser().email, data.getStartTimeMillis());
                                }

                            }
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            EventReporter.reportPurchaseVerifyResult("0", 0, 4, "0", "0", "0", "0", "0", message, "0");
                        }
                    });
                }
            }

            AcknowledgePurchaseResponseListener ackPurchase = new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                    int responseCode = billingResult.getResponseCode();
                    // Response code 0 is the billing library's OK code. The UI update is posted to
                    // the activity's main thread, and the purchase query only sends analytics.
                    if (responseCode == 0) {
                        if (mActivity != null) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setTextSub(true);
                                }
                            });

                        }
                        if (billingClient != null) {
                            //查询订阅的情况
                            billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {

                                    if (list.size() > 0) {
                                        for (int uu = 0; uu < list.size(); uu++) {
                                            Purchase opr = list.get(uu);
                                            EventReporter.reportSubscriptionStatus(opr.getSkus().get(0), 1, 3, opr.getPurchaseTime());

                                        }

                                    }

                                }
                            });
                        }
                    }

                    System.out.println();
                }
            };

            // State 1 is the library's purchased state; pending purchases are saved but not
            // acknowledged until a later update reports them as purchased.
            if (purchase.getPurchaseState() == 1) {

                // Acknowledge the purchase
                if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                                ackPurchase);

                }
            }

        }
    }

    /**
     * Builds a new billing client each call and connects it. Purchase updates go to
     * handlePurchase. Once setup succeeds, the three configured subscription SKUs are queried and
     * their details rendered on the UI thread.
     */
    private void initGooglePay() {
        PurchasesUpdatedListener purchasesUpdatedListener =
                new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(@NonNull BillingResult billingResult,
                                                   List<Purchase> purchases) {
                        // Code 0 with a list handles each purchase and clears the banner; code 1,
                        // the library's user-cancel code, and other errors only print.
                        int responseCode = billingResult.getResponseCode();
                        if (responseCode == 0 && purchases != null) {
                            for (Purchase purchase : purchases) {
                                handlePurchase(purchase);
                            }
                            banner_container.removeAllViews();

                        } else if (responseCode == 1) {
                            System.out.println();
                        } else {
                            System.out.println();
                        }
                    }
                };


        billingClient = BillingClient.newBuilder(getActivity()).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    inifGoogleType = true;
                    System.out.println();
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    List<String> skuList = new ArrayList<>();
                    skuList.add(ConfigConstants.ProductId1);
                    skuList.add(ConfigConstants.ProductId2);
                    skuList.add(ConfigConstants.ProductId3);
                    // to get the details of the products.
                    params.setSkusList(skuList).setType("subs");

                    billingClient.querySkuDetailsAsync(
                            params.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(@NonNull BillingResult result, @Nullable List<SkuDetails> skuDetailsList) {
                                    // The details callback is posted to the UI thread because
                                    // everything after it touches views.
                                    ThreadUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mskuDetailsList = skuDetailsList;
                                            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                                // Uses ProductId2 as the base price for the discount
                                                // labels on the other two SKUs.
                                                for (int ii = 0; ii < skuDetailsList.size(); ii++) {
                                                    SkuDetails skuDetails1 = skuDetailsList.get(ii);
                                                    if (TextUtils.equals(skuDetails1.getSku(), ConfigConstants.ProductId2)) {
                                                        weekskudetail = skuDetails1;
                                                        break;
                                                    }
                                                }
                                                if (weekskudetail != null) {
                                                    String price = weekskudetail.getPrice();
                                                    if (!TextUtils.isEmpty(price)) {
                                                        setPrice(skuDetailsList, price);
                                                    }
                                                }
                                                // Fewer than three details hides the second monthly
                                                // row.
                                                if (skuDetailsList.size() < 3) {
                                                    ly_month2.setVisibility(View.GONE);
                                                }
                                            }
                                            // Runs even when no details came back, so the family
                                            // entry and purchase query still refresh.
                                            setTextSub(false);
                                        }
                                    });
                                }
                            }
                    );


                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                System.out.println();
                inifGoogleType = false;
            }
        });
    }

    /**
     * Replaces the refresh listener with loadData. In normal mode, the extra feature rows and
     * titles appear only once a stored preference is true.
     */
    private void initRemoveAdView() {
        swipeRefresh.setOnRefreshListener(refreshLayout -> loadData());



        if (DataSource.isNormalMode()) {
            boolean isClocked = (boolean) PrefsUtil.get(AppContext.getAppContext(), EncodedStrings.encodedText40, false);
            if(isClocked){
                ly_cast.setVisibility(View.VISIBLE);
                ly_w_d.setVisibility(View.VISIBLE);
                ly_go_d.setVisibility(View.VISIBLE);
                ly_remove_m.setVisibility(View.VISIBLE);
                ly_w_s.setVisibility(View.VISIBLE);
                tv_title2.setText(StringDecoder.getInstance().getText(779));
                tv_title3.setText(StringDecoder.getInstance().getText(780));
            }

        }



        // Paint.setFlags replaces the flag set, so these labels carry the strike-through flag
        // alone.
        tv_month_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_year_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


    }

    /**
     * Fetches invite progress. Reaching the target shows the full label and sets a preference.
     * Zero hides all three views. Anything in between clears two preferences and shows the
     * progress, for example "(2/5)" for 2 of 5.
     */
    private void loadData() {

        NorritraApi.getInviteProgress(new ResponseCallback() {
            @Override
            public void onSuccess(int code, String body) {
                if (swipeRefresh != null)
                    swipeRefresh.finishRefresh();
                ChannelResponse channelResponse = JsonParser.fromJson(body, ChannelResponse.class);
                if (channelResponse.getData() != null) {

                    int cnts = channelResponse.getData().getCnts();
                    int berror = channelResponse.getData().getCur_cnts();

                    if (berror >= cnts) {


                        progressLine.setVisibility(View.GONE);
                        tvInvite.setVisibility(View.GONE);
                        tvAllFull.setVisibility(View.VISIBLE);
                        PrefUtils.putBooleanPref(getContext(), EncodedStrings.encodedText60, true);
                    } else if (berror == 0) {

                        progressLine.setVisibility(View.GONE);
                        tvInvite.setVisibility(View.GONE);
                        tvAllFull.setVisibility(View.GONE);
                    } else {
                        PrefUtils.putBooleanPref(getContext(), EncodedStrings.encodedText60, false);
                        PrefUtils.putBooleanPref(getContext(), EncodedStrings.encodedText61, false);
                        tvAllFull.setVisibility(View.GONE);
                        progressLine.setVisibility(View.VISIBLE);
                        progressLine.setProgress(cnts, berror);
                        tvInvite.setVisibility(View.VISIBLE);
                        tvInvite.setText("(" + berror + "/" + cnts + ")");


                    }


                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (swipeRefresh != null)
                    swipeRefresh.finishRefresh();

            }
        });
    }


    /**
     * Builds a remove-ads instance by setting ARG_REMOVE_AD_PAGE to true.
     */
    public static SubscriptionFragment newInstance(int mSource, String mtID) {

        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), mSource);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), mtID);
        bundle.putBoolean(ARG_REMOVE_AD_PAGE, true);

        SubscriptionFragment mRecFragment = new SubscriptionFragment();
        mRecFragment.setArguments(bundle);

        return mRecFragment;
    }

    final void resetSub(boolean show) {
        if (show) {
            ToastUtils.show(AppContext.getString(R.string.Not_subscribed));
            EventReporter.reportSubscriptionStatus("", 2, 2, 0);
        }
        AccountManager.getInstance().setSubscribed(false);
    }

    /**
     * Takes the first character of the weekly price as the currency symbol and parses the rest as
     * a float. For "$7.00" the daily price is 1.0, the month equivalent 30.00 and the year
     * equivalent 365.00. A yearly SKU at "$99.99" then shows 1 - 99.99/365 ≈ 0.726, formatted as
     * "73%" off. Symbols longer than one character or grouping separators make parsing throw, and
     * the exception is silently ignored.
     */
    private void setPrice(List<SkuDetails> skuDetailsList, String price) {
        try {
            String pre;
            String sufix;
            pre = price.substring(0, 1);
            sufix = price.substring(1, price.length());
            float p = Float.valueOf(sufix);
            //每天价格
            float weekp = (p / 7);
            //月价格
            float monthp = weekp * 30;
            //年
            float yearp = weekp * 365;
            DecimalFormat df = new DecimalFormat("##0.00");
            String monthps = df.format(monthp);
            String yearps = df.format(yearp);

            NumberFormat percent = NumberFormat.getPercentInstance();

            for (int ii = 0; ii < skuDetailsList.size(); ii++) {
                SkuDetails skuDetails1 = skuDetailsList.get(ii);
                String pid = skuDetails1.getSku();
                String priceY = skuDetails1.getPrice();
                if (TextUtils.equals(pid, ConfigConstants.ProductId1)) {
                    tv_year_price2.setText(pre + yearps);
                    float subp = Float.valueOf(priceY.substring(1, priceY.length()));
                    String zhe = percent.format(1 - subp / yearp);
                    tv_year_price3.setText(String.format(AppContext.getString(R.string.off), zhe));
                } else if (TextUtils.equals(pid, ConfigConstants.ProductId3)) {
                    tv_month_price2.setText(pre + monthps);
                    float subp = Float.valueOf(priceY.substring(1, priceY.length()));
                    String zhe = percent.format(1 - subp / monthp);
                    tv_month_price3.setText(String.format(AppContext.getString(R.string.off), zhe));
                }

            }


        } catch (Exception e) {

            System.out.println();
        }

    }

    /**
     * With issub empty, the introductory row is shown and the plain row of the given SKU hidden.
     * Otherwise the introductory row is hidden and the row of the SKU named by issub is shown
     * again.
     */
    final void setQueryPurchaseHistoryType(String pid) {
        ly_introductory2.setVisibility(View.GONE);
        if (TextUtils.isEmpty(issub)) {
            ly_introductory.setVisibility(View.VISIBLE);
            tv_intr_price.setVisibility(View.VISIBLE);
            tv_intr_price1.setVisibility(View.VISIBLE);

            if (TextUtils.equals(pid, ConfigConstants.ProductId2)) {
                ly_month.setVisibility(View.GONE);
            } else if (TextUtils.equals(pid, ConfigConstants.ProductId1)) {
                ly_year.setVisibility(View.GONE);
            } else if (TextUtils.equals(pid, ConfigConstants.ProductId3)) {
                ly_month2.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(issub)) {
            ly_introductory.setVisibility(View.GONE);
            tv_intr_price.setVisibility(View.GONE);
            tv_intr_price1.setVisibility(View.GONE);
            if (TextUtils.equals(issub, ConfigConstants.ProductId2)) {

                ly_month.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(issub, ConfigConstants.ProductId1)) {
                ly_year.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(issub, ConfigConstants.ProductId3)) {
                ly_month2.setVisibility(View.VISIBLE);
            }
        }



    }

    /**
     * Renders one SKU's row and stores the SkuDetails as the row's tag for purchase. SKUs with an
     * introductory period, and without a particular marker in their id, also become the popup
     * offer and start a purchase query that decides which rows stay visible.
     */
    private void setText(SkuDetails skuDetails, int i1) {
        issub = "";
        try {
            String price = skuDetails.getPrice();
            String pid = skuDetails.getSku();
            String introductoryPrice = skuDetails.getIntroductoryPrice();
            String introductoryPricePeriod = skuDetails.getIntroductoryPricePeriod();
            String subscriptionPeriod = skuDetails.getSubscriptionPeriod();
            String unit2 = getUnit2(subscriptionPeriod);


            // The plan-count text is filled from the first marked SKU with an introductory period,
            // and hasFLowP stops later SKUs from overwriting it.
            if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !hasFLowP) {


                if (!TextUtils.isEmpty(introductoryPricePeriod)) {

                    // The count comes from an int preference that defaults to 5, followed by the
                    // introductory price.
                    tv_plan_num.setText(TextFormatter.format(StringDecoder.getInstance().getText(822), PrefUtils.getIntPref(mActivity, EncodedStrings.encodedText86, 5), introductoryPrice));
                    hasFLowP = true;
                }
            }




            if (!TextUtils.isEmpty(introductoryPricePeriod) && !pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                mintroductoryPricePeriod = introductoryPricePeriod;
                mintroductoryPrice = introductoryPrice;
                msubscriptionPeriod = subscriptionPeriod;
                msubscriptionPrice = price;
                mskuDetails = skuDetails;
                String unit = getUnit(introductoryPricePeriod);
                ly_introductory.setTag(skuDetails);
                tv_introductory_m.setText(introductoryPrice + " Trial" );
                tv_introductory_m2.setText(AppContext.getString(R.string.Free_Trial));
                tv_intr_price.setText(String.format(AppContext.getString(R.string.intr_price), introductoryPrice, unit));
                tv_intr_price1.setText(String.format(AppContext.getString(R.string.intr_price2),price + unit2));

                billingClient.queryPurchasesAsync("subs", new PurchaseHistoryListener(this, pid));

            }

            // The tag is what buyTopicProduct checks, so a row is purchasable only after this
            // assignment.
            if (TextUtils.equals(pid, ConfigConstants.ProductId2)) {
                tv_month_m.setText(price + " " + unit2);
                ly_month.setTag(skuDetails);
            } else if (TextUtils.equals(pid, ConfigConstants.ProductId1)) {
                tv_year_m.setText(price + " " + unit2);
                ly_year.setTag(skuDetails);
            } else if (TextUtils.equals(pid, ConfigConstants.ProductId3)) {
                tv_month_m2.setText(price + " " + unit2);
                ly_month2.setTag(skuDetails);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Re-renders every loaded SKU, sets the family entry's visibility from the session and mode,
     * and queries current subscriptions. The subscribed suffix labels are hidden before the
     * asynchronous query, and the proce flag is passed on to its listener.
     */
    private void setTextSub(boolean proce) {
        if (mskuDetailsList != null) {
            for (int ii = 0; ii < mskuDetailsList.size(); ii++) {
                setText(mskuDetailsList.get(ii), ii);
            }
        }

        if (UserSession.isLoggedIn()) {
            if (UserSession.isFamilyMember()) {
                rl_go_to_family.setVisibility(View.GONE);
            } else {
                rl_go_to_family.setVisibility(View.VISIBLE);
            }
        } else {
            if (DataSource.isNormalMode()) {
                rl_go_to_family.setVisibility(View.VISIBLE);
            } else {
                rl_go_to_family.setVisibility(View.GONE);
            }
        }


        tv_month_s.setVisibility(View.GONE);
        tv_month_s2.setVisibility(View.GONE);
        tv_year_s.setVisibility(View.GONE);
        if (billingClient != null) {

            billingClient.queryPurchasesAsync("subs", new RestorePurchasesListener(this, proce));
        }
        tv_title.setText(AppContext.getString(R.string.all_ads_removed_on));
    }


    int getRemoveAdLayoutId() {
        return R.layout.fragment_subscription;
    }


    void lazyLoadRemoveAd() {


    }

    /**
     * Shows the banner and refreshes SKUs when billing is connected, or connects first.
     */
    void onResumeRemoveAd() {
        if (getActivity() != null) {
            AdManager.getInstance().showBanner(banner_container, getActivity());
        }
        if (inifGoogleType) {
            setTextSub(false);
        } else {
            initGooglePay();
        }
    }

    /**
     * The introductory, month and year rows buy through their tags. Restore refreshes or
     * reconnects. The second introductory row and the family entry only report the click.
     */
    @OnClick({R.id.ly_introductory, R.id.ly_month, R.id.ly_month2, R.id.ly_year, R.id.ly_introductory2, R.id.ly_restore, R.id.tvWatchVideo, R.id.rl_invite, R.id.rl_go_to_family})
    public void onRemoveAdViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_month: {
                EventReporter.reportPremiumOptionClick(7, mSource, 1);
                buyTopicProduct(ly_month.getTag());
                break;


            }
            case R.id.ly_month2: {
                EventReporter.reportPremiumOptionClick(2, mSource, 1);
                buyTopicProduct(ly_month2.getTag());
                break;


            }
            case R.id.ly_year: {
                EventReporter.reportPremiumOptionClick(3, mSource, 1);

                buyTopicProduct(ly_year.getTag());
                break;


            }

            case R.id.ly_restore: {

                EventReporter.reportPremiumOptionClick(5, mSource, 1);
                if(inifGoogleType){
                    setTextSub(true);
                }

                else {
                    initGooglePay();
                    ToastUtils.show(AppContext.getString(R.string.no_login_google_text));
                }
                break;


            }


            case R.id.ly_introductory: {
                EventReporter.reportPremiumOptionClick(9, mSource, 1);
                buyTopicProduct(ly_introductory.getTag());
                break;
            }
            case R.id.ly_introductory2: {
                EventReporter.reportPremiumOptionClick(12, mSource, 1);

                break;
            }
            case R.id.tvWatchVideo: {

                EventReporter.reportPremiumOptionClick(4, mSource, 1);
                showAdRewardedDialog();
                break;

            }
            case R.id.rl_invite: {

                EventReporter.reportPremiumOptionClick(6, mSource, 1);
                showShareDialog(1);
                break;

            }
            case R.id.rl_go_to_family: {

                EventReporter.reportPremiumOptionClick(10, mSource, 1);

                break;

            }
            default:
                break;
        }
    }


    /**
     * Reads the remove-ads arguments, including the main-open flag, then loads invite progress and
     * sets up the views. The page-show event is skipped when the source is 7.
     */
    void onRemoveAdViewCreated() {

        if (getArguments() != null) {
            mSource = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mtID = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            misMainOpen = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        loadData();
        initRemoveAdView();
        if (mSource != 7) {
            EventReporter.reportSubscriptionPageShow(mSource, 1);
        }
    }

    /**
     * When visible, it reports the page, shows the banner, reloads invite progress, and may show
     * the trial popup once. When hidden, it hides the banner.
     */
    void setRemoveAdUserVisibleHint(boolean isVisibleToUser) {

        if (isVisibleToUser) {
            EventReporter.reportSubscriptionPageShow(mSource, 1);
            if (getActivity() != null) {
                AdManager.getInstance().showBanner(banner_container, getActivity());
            }

            loadData();


            try {
                // The popup requires normal mode, a preference showing it has not yet appeared, a
                // non-premium account, and ads enabled.
                boolean isDialogShowed = (boolean) PrefsUtil.get(getActivity(), EncodedStrings.encodedText81, false);

                if (DataSource.isNormalMode() && !isDialogShowed
                        && !AccountManager.getInstance().isPremium()
                        && AccountManager.getInstance().shouldShowAd()) {
                    showDialog();
                }
            } catch (Exception e) {

                System.out.println();
            }


        } else {

            if (getActivity() != null && banner_container != null) {
                AdManager.getInstance().hideBanner();
            }

        }
        try {
            // The watch-video entry is hidden whenever ads should show, or while visible with
            // account status 1.
            if ((isVisibleToUser && AccountManager.getInstance().status == 1) || AccountManager.getInstance().shouldShowAd()) {
                if (tvITitle != null) {
                    tvITitle.setText(StringDecoder.getInstance().getText(459));
                    tvWatchVideo.setVisibility(View.GONE);
                }


            }
        } catch (Exception e) {

        }


    }


    /**
     * Sets the remove-ads labels and a restore span that refreshes SKUs when billing is connected
     * and otherwise reconnects.
     */
    void setRemoveAdViewText() {
        tvAllFull.setText(StringDecoder.getInstance().getText(517));
        tvWatchVideo.setText(StringDecoder.getInstance().getText(314));
        tvITitle.setText(StringDecoder.getInstance().getText(459));
        tv_invite_text.setText(StringDecoder.getInstance().getText(787));
        tv_title.setText(AppContext.getString(R.string.all_ads_removed_on));
        tv_month_s.setText(" (" + AppContext.getString(R.string.prodcat_sub_success) + ")");
        tv_month_s2.setText(" (" + AppContext.getString(R.string.prodcat_sub_success) + ")");
        tv_year_s.setText(" (" + AppContext.getString(R.string.prodcat_sub_success) + ")");
        tv_item_remove_ad_dev.setText(AppInfoUtil.getVersionName(App.getInstance()));
        tv_title6.setText(StringDecoder.getInstance().getText(799));
        tv_title_5.setText(StringDecoder.getInstance().getText(798));
        tv_title_7.setText(StringDecoder.getInstance().getText(795));
        tv_s_title.setText(StringDecoder.getInstance().getText(847));
        String textRestore = AppContext.getString(R.string.tap_Restore_text);
        String textRestore2 = AppContext.getString(R.string.tap_Restore_text2);

        SpannableString spannableText = new SpannableString(textRestore);
        RestoreSpan clickableSpan = new RestoreSpan(getContext(), "", new RestoreSpan.onClockRestore() {
            @Override
            public void clockRestore() {
                EventReporter.reportPremiumOptionClick(5, mSource, 1);
                if(inifGoogleType){
                    setTextSub(true);
                }
                else {
                    initGooglePay();
                    ToastUtils.show(AppContext.getString(R.string.no_login_google_text));
                }
            }
        });
        // As on the plan page, textRestore2 must occur inside textRestore, otherwise spanStart is
        // -1 and setSpan throws.
        int spanStart = textRestore.lastIndexOf(textRestore2);
        int spanEnd = spanStart + textRestore2.length();

        spannableText.setSpan(clickableSpan, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_restore_text.setMovementMethod(LinkMovementMethod.getInstance());
        tv_restore_text.setHighlightColor(getResources().getColor(R.color.restore_highlight));
        tv_restore_text.setText(spannableText);
    }


    /**
     * The show event is reported only when an ad is ready, but the show request is made either
     * way.
     */
    private void showAdRewardedDialog() {

        if (AdListenerRegistry.getInstance().isAdReady(getActivity())) {
            EventReporter.reportRewardedAdShow(3);
        }
        AdListenerRegistry.getInstance().showRewardedAd(getActivity());


    }


    /**
     * Shows a loading dialog, fetches the share data, and caches the link, text and client IP in
     * StoragePaths before pinging the link and opening ShareDialog. On failure a toast appears;
     * both paths dismiss the loading dialog first.
     */
    public void showShareDialog(int mFromSelect) {

        MessageDialog messageDialog = new MessageDialog(mActivity);
        messageDialog.show();

        NorritraApi.getShareInfo(new ResponseCallback() {

            @Override
            public void onSuccess(int code, String body) {
                if (messageDialog != null && messageDialog.isShowing()) messageDialog.dismiss();
                InviteResponse invites = JsonParser.fromJson(body, InviteResponse.class);
                if (invites.getData() != null) {


                    StoragePaths.cachedName = invites.getData().getInvite_link();
                    StoragePaths.cachedTitle = invites.getData().getInvite_text();
                    StoragePaths.cachedPath = invites.getData().getClient_ip();

                    NetworkUtils.pingUrl(StoragePaths.cachedName + PrefUtils.getStringPref(App.getAppContext(), EncodedStrings.encodedText52, "") + "&para2=404&para3=" + StoragePaths.cachedPath);
                    final String text = invites.getData().getInvite_text();
                    ShareDialog shareDialog = new ShareDialog(mActivity, text, invites.getData().getInvite_link() + PrefUtils.getStringPref(App.getAppContext(), EncodedStrings.encodedText52, "") + "&para2=404", mFromSelect, mtID);
                    shareDialog.show();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (messageDialog != null && messageDialog.isShowing()) messageDialog.dismiss();
                ToastUtils.showToast(mActivity, StringDecoder.getInstance().getText(275));
            }
        });
    }

    /**
     * Like the two-argument factory, but it also stores the main-open flag that
     * onRemoveAdViewCreated reads into misMainOpen.
     */
    public static SubscriptionFragment newInstance(int mSource, String mtID, boolean isMainOn) {

        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), mSource);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), mtID);
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isMainOn);
        bundle.putBoolean(ARG_REMOVE_AD_PAGE, true);

        SubscriptionFragment mRecFragment = new SubscriptionFragment();
        mRecFragment.setArguments(bundle);

        return mRecFragment;
    }


    /**
     * Builds the trial-offer popup only while a trial is active and an introductory period has
     * been stored by setText. The preference that blocks it from appearing again is set once the
     * views are built.
     */
    private void showDialog() {
        if (!AccountManager.getInstance().isTrialActive()) {
            return;
        }
        if (TextUtils.isEmpty(mintroductoryPricePeriod)) {
            return;
        }

        try {
            CenterPopup centerPopup;
            View popuwindowView;
            popuwindowView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_trial_offer, null);
            centerPopup = new CenterPopup(popuwindowView, null);
            final PopupWindow popupWindow = centerPopup.getWindow();
            TextView tv_title = popuwindowView.findViewById(R.id.tv_title);
            TextView tv_sub_t = popuwindowView.findViewById(R.id.tv_sub_t);
            TextView tv_item_show_price = popuwindowView.findViewById(R.id.tv_item_show_price);
            LinearLayout ly_introductory = popuwindowView.findViewById(R.id.ly_introductory);
            TextView tv_introductory_m = popuwindowView.findViewById(R.id.tv_introductory_m);
            TextView tv_dismiss = popuwindowView.findViewById(R.id.tv_dismiss);
            String unit = getUnit(mintroductoryPricePeriod);
            tv_title.setText(String.format(AppContext.getString(R.string.Premium2), unit));
            // The price line reads introductory price, " for ", the unit, ", then ", the regular
            // price and the period suffix, all taken from the values setText stored.
            String p2 = mintroductoryPrice + " for " + unit + ", then " + msubscriptionPrice + getUnit2(msubscriptionPeriod);
            tv_sub_t.setText(StringDecoder.getInstance().getText(790));
            tv_item_show_price.setText(p2);
            tv_introductory_m.setText(mintroductoryPrice + " Trial" );

            tv_dismiss.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            popuwindowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventReporter.reportPopupButtonClick(6, 4);
                    popupWindow.dismiss();
                }
            });
            // Tapping the offer buys the stored introductory SKU directly, without the replacement
            // parameters used by buyTopicProduct. It reconnects when no SKU has been stored yet.
            ly_introductory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventReporter.reportPopupButtonClick(4, 4);
                    if (mskuDetails != null) {
                        SkuDetails skuDetail = mskuDetails;
                        BillingFlowParams build = BillingFlowParams.newBuilder().setSkuDetails(skuDetail).build();
                        billingClient.launchBillingFlow(getActivity(), build).getResponseCode();
                    } else {
                        initGooglePay();
                        ToastUtils.show(AppContext.getString(R.string.no_login_google_text));
                    }
                    popupWindow.dismiss();
                }
            });
            tv_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventReporter.reportPopupButtonClick(2, 4);
                    popupWindow.dismiss();
                }
            });
            PrefsUtil.put(getActivity(), EncodedStrings.encodedText81, true);
            EventReporter.reportTrialOfferPopupShow(4);

        } catch (Exception e) {

            System.out.println();
        }

    }
}
