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
import com.norritra.ani.base.App;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.billing.BillingManager;
import com.norritra.ani.billing.LaunchCallback;
import com.norritra.ani.billing.LaunchManager;
import com.norritra.ani.core.toast.ToastUtil;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.data.bean.InviteResponse;
import com.norritra.ani.data.bean.ConfigResponse;
import com.norritra.ani.data.event.SubscriptionChangedEvent;
import com.norritra.ani.ui.activity.MembershipActivity;
import com.norritra.ani.ui.activity.VipPageActivity;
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

public class SubscriptionFragment extends BaseFragment {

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
    @BindView(R.id.dlEM)
    TextView tvUserFree;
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
    @BindView(R.id.daRS)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.dDBp)
    CardView card_identity;
    @BindView(R.id.dbUl)
    CardView cardPlan;
    @BindView(R.id.djzA)
    RelativeLayout llAddFamily;
    @BindView(R.id.dlBz)
    RelativeLayout ll_product;
    @BindView(R.id.dbLH)
    TextView tv_p_d_1;
    @BindView(R.id.dKtk)
    TextView tv_fam;
    @BindView(R.id.dfLQ)
    TextView tv_ind;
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

    @BindView(R.id.dIfb)
    FrameLayout ll_product_retry;
    @BindView(R.id.dAaw)
    LinearLayout llIndTrial;

    @BindView(R.id.dCei)
    LinearLayout ll_n_d;

    @BindView(R.id.dCHb)
    LinearLayout rl_bottom;

    @BindView(R.id.dEuD)
    TextView btn_retry;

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

    @BindView(R.id.dGcO)
    LinearLayout ll_user_server_plan;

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

    private static boolean isShowDBDialog = true;

    @BindView(R.id.dDZd)
    TextView btn_buy_p;

    @BindView(R.id.dfHv)
    TextView btn_buy_p1;

    private ConfigResponse.Data productBean;
    private String p_week_id;
    private String p_month_id;
    private String p_year_id;
    private String p_trial_id;

    private ConfigResponse.PriceData g_p_week_id;
    private ConfigResponse.PriceData g_f_week_id;
    private ConfigResponse.PriceData g_p_month_id;
    private ConfigResponse.PriceData g_f_month_id;
    private ConfigResponse.PriceData g_p_year_id;
    private ConfigResponse.PriceData g_f_year_id;
    private ConfigResponse.PriceData g_p_trial_id;
    private ConfigResponse.PriceData g_f_trial_id;

    private ConfigResponse.PriceData one_week_id;
    private ConfigResponse.PriceData one_month_id;
    private ConfigResponse.PriceData one_year_id;
    private ConfigResponse.PriceData one_f_week_id;
    private ConfigResponse.PriceData one_f_month_id;
    private ConfigResponse.PriceData one_f_year_id;


    private String f_trial_id;
    private String f_week_id;
    private String f_month_id;
    private String f_year_id;


    private String mtID;
    private int mSource = 1;
    private boolean load = false;

    private int productFlag = 0;
    private int payLine = 0;
    String indTrailOldPrice = "";

    private ConfigResponse.PriceData selectTrailType;

    private boolean viewCreated = false;
    private boolean forceLoad;

    private void buyProduct(String mSubId, String productId, ConfigResponse.PriceData productBean) {

        if (ClickGuard.isFastClick()) return;
        if (productFlag == 1 && !UserSession.isLoggedIn()) {
            Navigator.openScreen(getActivity(), "5");
            return;
        }
        if (productBean == null) {
            getPriceData();
            ToastUtil.show(AppContext.getString(R.string.no_login_google_text));
            return;
        }
        Purchase curPurchase = BillingManager.getInstance().getLatestPurchase();
        if (UserSession.isLoggedIn()) {
            if (curPurchase != null) {
                if (UserSession.getInfo().tbu) {
                    if (UserSession.getInfo().ubt) {
                        if (UserSession.getInfo().bb) {
                            getProductUrl(mSubId, productBean);
                        } else {
                            if (TextUtils.equals(curPurchase.f().get(0), productBean.getId()) && isSameProduct(productBean.getId())) {
                                showUserBuyStatusDialog(StringDecoder.getInstance().lookup(957), StringDecoder.getInstance().lookup(619), "", true);
                            } else if (TextUtils.equals(curPurchase.f().get(0), productBean.getId()) && !isSameProduct(productBean.getId())) {
                                if (TextUtils.equals(UserSession.getInfo().shelf, "1")) {
                                    showUserBuyStatusDialog(StringDecoder.getInstance().lookup(955), StringDecoder.getInstance().lookup(619), "", true);
                                } else if (TextUtils.equals("404", UserSession.getInfo().app_id)) {
                                    showUserBuyStatusDialog(StringDecoder.getInstance().lookup(956), StringDecoder.getInstance().lookup(619), "", true);
                                } else {
                                    showUserBuyStatusDialog(TextFormatter.format(StringDecoder.getInstance().lookup(953), UserSession.getInfo().app_name), StringDecoder.getInstance().lookup(619), "", true);
                                }
                            } else if (!TextUtils.equals(curPurchase.f().get(0), productBean.getId()) && isSameProduct(productBean.getId())) {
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
                            } else if (!TextUtils.equals(curPurchase.f().get(0), productBean.getId()) && !isSameProduct(productBean.getId())) {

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
                    if (UserSession.getInfo().ubt) {
                        if (TextUtils.equals(curPurchase.f().get(0), productBean.getId()) && isSameProduct(productBean.getId())) {
                            showUserBuyStatusDialog(StringDecoder.getInstance().lookup(957), StringDecoder.getInstance().lookup(619), "", true);
                        } else if (TextUtils.equals(curPurchase.f().get(0), productBean.getId()) && !isSameProduct(productBean.getId())) {
                            if (TextUtils.equals(UserSession.getInfo().shelf, "1")) {
                                showUserBuyStatusDialog(StringDecoder.getInstance().lookup(955), StringDecoder.getInstance().lookup(619), "", true);
                            } else if (TextUtils.equals("404", UserSession.getInfo().app_id)) {
                                showUserBuyStatusDialog(StringDecoder.getInstance().lookup(956), StringDecoder.getInstance().lookup(619), "", true);
                            } else {
                                showUserBuyStatusDialog(TextFormatter.format(StringDecoder.getInstance().lookup(953), UserSession.getInfo().app_name), StringDecoder.getInstance().lookup(619), "", true);
                            }
                        } else if (!TextUtils.equals(curPurchase.f().get(0), productBean.getId()) && isSameProduct(productBean.getId())) {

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
                        } else if (!TextUtils.equals(curPurchase.f().get(0), productBean.getId()) && !isSameProduct(productBean.getId())) {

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
                if (BillingManager.getInstance().isSubscriptionSupported()) {

                    String ad_product = PrefUtils.getStringPref(App.getAppContext(), EncodedStrings.PREF_PURCHASE_SOURCE, "");
                    if (!TextUtils.isEmpty(ad_product) && (TextUtils.isEmpty(ad_product) || !ad_product.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                        getProductUrl(mSubId, productBean);
                    else {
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
            getProductUrl(mSubId, productBean);
        }
    }


    private void cancelSub() {
        if (!AccountManager.getInstance().isSignedIn()) {
            ToastUtils.showToast(mActivity, AppContext.getString(R.string.Not_subscribed));
            return;
        }
        Navigator.openCancelScreen(getActivity(), mSource);
    }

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
            dialog.setPositiveOnly();
            isShowDBDialog = false;
        }
    }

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
        if (selectTrailType != null && !TextUtils.isEmpty(selectTrailType.getCntNew()) && selectTrailType.getCntNew().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            if (!TextUtils.isEmpty(selectTrailType.getId()) && selectTrailType.getId().contains("year")) {
                productTag = "35";
            } else if (!TextUtils.isEmpty(selectTrailType.getId()) && selectTrailType.getId().contains("month")) {
                productTag = "34";
            }
        }
        String method;
        String isSameProduct;
        if (productFlag == 0) {
            method = "1";
        } else {
            method = "3";
        }
        if (TextUtils.equals(mSubId, AccountManager.getInstance().userProductId)) {
            isSameProduct = "1";
        } else {
            isSameProduct = "2";
        }
        EventReporter.sendMixedEvent5(productTag, mSource, method, isSameProduct, TextUtils.equals(mSubId, AccountManager.getInstance().userProductId) ? "1" : "2");

        LaunchManager.getInstance().showAd(getActivity(), mSubId, productBean, null);
    }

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
        tvIndYearOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvIndMonthOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvIndTrialOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        swipeRefresh.setOnRefreshListener(refreshLayout -> verifySp(new LaunchManager.ToggleListener() {
            @Override
            public void onToggle(boolean data) {

            }

            @Override
            public void onError(String error) {

            }
        }));

        String rStr = AppContext.getString(R.string.tap_Restore_text);
        String rStr2 = AppContext.getString(R.string.tap_Restore_text2);
        SpannableString spannableString = new SpannableString(rStr);
        //设置不同样式的文本
        RestoreSpan clickSpan = new RestoreSpan(getContext(), "", new RestoreSpan.onClockRestore() {
            @Override
            public void clockRestore() {
                EventReporter.sendIntTriple(5, mSource, 1);
                verifySp(new LaunchManager.ToggleListener() {
                    @Override
                    public void onToggle(boolean data) {
                        ToastUtil.show(AppContext.getString(R.string.refresh_success));
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
            }
        });
        spannableString.setSpan(clickSpan, rStr.lastIndexOf(rStr2), rStr.lastIndexOf(rStr2) + rStr2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_restore_text.setMovementMethod(LinkMovementMethod.getInstance());
        tv_restore_text.setHighlightColor(getResources().getColor(R.color.aAu));
        tv_restore_text.setText(spannableString);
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

        rb_google.setChecked(true);
    }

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

    public static SubscriptionFragment newInstance(boolean forceLoad, int source, String id) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        SubscriptionFragment fragment = new SubscriptionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            getPriceData();
            setSubStatus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!UserSession.isLoggedIn())
            setSubStatus();
    }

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
                ToastUtil.show(StringDecoder.getInstance().lookup(884));
                verifySp(null);
            }

            @Override
            public void onFailure(Object msg) {
                ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }
        });
    }

    private void selectBuyProduct(String mSubId, ConfigResponse.PriceData productBean) {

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
        if (productBean == g_p_trial_id || productBean == g_f_trial_id) {
            tv_product_current_des.setTextColor(getResources().getColor(R.color.aIN));
            tv_ind_flag_trail.setBackgroundResource(R.drawable.c22tacitly_tint);
            llIndTrial.setBackgroundResource(R.drawable.d17betrayed_fancy);
            if (!TextUtils.isEmpty(productBean.getCntNew())) {
                priceNum = productBean.getCntNew().split("##")[0];
                priceNum2 = productBean.getCntNew().split("##")[1];
                price = priceNum + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceNum2;
                String allStr = "* " + price + ", then " + indTrailOldPrice + StringDecoder.getInstance().lookup(1143);
                String hLStr = StringDecoder.getInstance().lookup(1143);
                SpannableString fontSpannableString = TextHighlighter.highlight(getResources().getColor(R.color.aby), allStr, hLStr);
                tv_product_current_des.setText(fontSpannableString);
                if (productBean == g_p_trial_id && priceNum.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    iv_free_flag.setVisibility(View.VISIBLE);
            } else {
                String allStr = TextFormatter.format(StringDecoder.getInstance().lookup(1142), indTrailOldPrice);
                String hLStr = StringDecoder.getInstance().lookup(1143);
                SpannableString fontSpannableString = TextHighlighter.highlight(getResources().getColor(R.color.aby), allStr, hLStr);
                tv_product_current_des.setText(fontSpannableString);
                price = productBean.getPrice();
            }
        } else if (productBean == g_p_month_id || productBean == g_f_month_id) {
            tvIndMonthPercentage.setBackgroundResource(R.drawable.c22tacitly_tint);
            llIndMonth.setBackgroundResource(R.drawable.d17betrayed_fancy);
            price = tvIndMonthPrice.getText().toString();
        } else if (productBean == g_p_year_id || productBean == g_f_year_id) {
            tvIndYearPercentage.setBackgroundResource(R.drawable.c22tacitly_tint);
            llIndYear.setBackgroundResource(R.drawable.d17betrayed_fancy);
            price = tvIndYearPrice.getText().toString();
        } else if (productBean == g_p_week_id || productBean == g_f_week_id) {
            llIndWeek.setBackgroundResource(R.drawable.d17betrayed_fancy);
            price = tvIndWeekPrice.getText().toString();
        } else if (productBean == one_week_id || productBean == one_f_week_id) {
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
        try {
            String currencySymbol = AppContext.getCurrencySymbol(dPrice);
            double price = AppContext.parsePrice(dPrice) / 7;
            //转月
            double monthPrice = price * 30;
            //转年
            double yearPrice = price * 365;
            DecimalFormat decimalFormat = new DecimalFormat("##0.00");
            String monthPriceStr = decimalFormat.format(monthPrice);
            String yearPriceStr = decimalFormat.format(yearPrice);
            NumberFormat percent = NumberFormat.getPercentInstance();
            if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                tvIndYearOldPrice.setText(currencySymbol + yearPriceStr);
                percent.format(1 - (AppContext.parsePrice(nPrice) / yearPrice));
                tvIndYearPercentage.setText(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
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
                tvIndTrialOldPrice.setText(currencySymbol + monthPriceStr);
            } else if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                tvIndTrialOldPrice.setText(currencySymbol + yearPriceStr);
            }

        } catch (Exception e) {
            //计算报错，忽略
            System.out.println();
        }
    }

    private void setFamilyPriceShow(int flag) {
        if (productBean == null) return;
        ConfigResponse.BuyUser person = null;
        ConfigResponse.PriceData trail = null;
        setProductName(flag);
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
                g_f_trial_id = trail;
            } else {
                llIndTrial.setVisibility(View.GONE);
                llIndMonth.setVisibility(View.VISIBLE);
                llIndYear.setVisibility(View.VISIBLE);
                llIndWeek.setVisibility(View.VISIBLE);
            }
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

    @OnClick({2131362965, 2131362662, 2131362113, 2131362640, 2131362956, 2131362179, 2131363177, 2131362345,
            2131362842, 2131363328, 2131362085, 2131362573, 2131362368, 2131362609, 2131362385, 2131362274, 2131362958,
            2131363114, 2131362602, 2131362240, 2131362328, 2131362097, 2131362227})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dJNH:
                if (TextUtils.isEmpty(PrefUtils.getStringPref(getContext(), EncodedStrings.PREF_LINK_URL, ""))) {
                    return;
                }
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PrefUtils.getStringPref(getContext(), EncodedStrings.PREF_LINK_URL, ""))));
                break;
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
            case R.id.dDZd:
            case R.id.dfHv:
            case R.id.dCkg:
                if (selectTrailType != null)
                    buyProduct(AccountManager.getInstance().userProductId, selectTrailType.getId(), selectTrailType);
                break;
            case R.id.dKtk:
                setSelectFam();
                setPriceShow(payLine);
                break;
            case R.id.dfLQ:
                setSelectInd();
                setPriceShow(payLine);
                break;
            case R.id.dFRY:
                EventReporter.sendIntTriple(17, mSource, 1);
                showBindAccountDialog(getActivity(), StringDecoder.getInstance().lookup(958), "1");

                break;
            case R.id.ddAE:
                if (UserSession.isLoggedIn()) {
                    MembershipActivity.startActivity(getActivity(), "3");
                } else {
                    Navigator.openScreenWithArg(getActivity(), "6", "");
                }
                break;
            case R.id.dEhV:
                EventReporter.sendIntTriple(22, mSource, 1);
                VipPageActivity.startActivity(getActivity(), 0);
                break;
            case R.id.dAMt:
                EventReporter.sendIntTriple(22, mSource, 1);
                if (iv_go_vp1.getVisibility() == View.VISIBLE)
                    VipPageActivity.startActivity(getActivity(), 1);
                else
                    VipPageActivity.startActivity(getActivity(), 0);
                break;
            case R.id.djKT:
                EventReporter.sendIntTriple(14, mSource, 1);
                cancelSub();
                break;
            case R.id.dABx:
                SocialLinkHelper.jumpWhatsapp(mActivity);
                break;
            case R.id.dlxV:
                SocialLinkHelper.jumpTelegram(mActivity);
                break;
            default:
                break;
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mSource = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mtID = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (mSource != 7)
            EventReporter.sendIntPairB(mSource, 1);
        viewCreated = true;
        initView();
        if (forceLoad) {
            getPriceData();
            setSubStatus();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            EventReporter.sendIntPairB(mSource, 1);
            checkUserDoubleBill();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a21serial_test;
    }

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
                        g_p_trial_id = trail;

                    } else {
                        g_p_trial_id = null;
                        llIndTrial.setVisibility(View.GONE);
                        llIndMonth.setVisibility(View.VISIBLE);
                        llIndYear.setVisibility(View.VISIBLE);
                        llIndWeek.setVisibility(View.VISIBLE);
                    }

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
                    if (UserSession.getInfo().bb || BillingManager.getInstance().getPurchases().size() < 1) {
                        setUserServerCurrentPlan();
                        tv_user_syn.setVisibility(View.GONE);
                        ll_user_server_plan.setVisibility(View.GONE);

                        view_div.setVisibility(View.GONE);
                        iv_go_vp1.setVisibility(View.GONE);
                    } else {
                        if (!UserSession.getInfo().tbu && !UserSession.getInfo().ubt) {
                            setUserLocalCurrentPlan();
                            tv_user_syn.setVisibility(View.VISIBLE);
                            ll_user_server_plan.setVisibility(View.GONE);
                            view_div.setVisibility(View.GONE);
                            iv_go_vp1.setVisibility(View.GONE);

                        } else {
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
            if (getActivity() instanceof HomeActivity && getUserVisibleHint()) {
                ((HomeActivity) getActivity()).showCodeGift();
            }
            if (AccountManager.getInstance().isVip()) {
                rl_bottom.setVisibility(View.GONE);
            }

        } catch (Exception e) {

        }
    }

    private void setUserLocalNotServerCurrentPlan() {
        List<Purchase> curPurchase = BillingManager.getInstance().getPurchases();
        if (curPurchase.size() > 0) {
            String subName = getGoogleSubName(curPurchase.get(0).f().get(0));
            if (!TextUtils.isEmpty(subName)) {
                llAddFamily.setVisibility(View.GONE);
                card_identity.setCardBackgroundColor(getResources().getColor(R.color.aHf));
                tv_server_user_current_type.setText(StringDecoder.getInstance().lookup(921));
                tvUserCurrentType.setText(subName.split("-")[0]);
                tvUserCurrentProduct.setText(subName.split("-")[1]);
                String subType = UserSession.getInfo().sub;
                if (TextUtils.equals(subType, "0")) {
                    if (!TextUtils.isEmpty(UserSession.getInfo().expires_date_ms) && !TextUtils.equals("0", UserSession.getInfo().expires_date_ms))
                        tv_server_user_current_product.setText(TextFormatter.format(StringDecoder.getInstance().lookup(877), TimeUtil.formatDate(Long.parseLong(!TextUtils.isEmpty(UserSession.getInfo().expires_date_ms) ? UserSession.getInfo().expires_date_ms : "0"))));
                    else tv_server_user_current_product.setText(StringDecoder.getInstance().lookup(1148));
                } else {
                    if (!TextUtils.isEmpty(UserSession.getInfo().pn)) {
                        tv_server_user_current_product.setText(UserSession.getInfo().pn);
                    } else if (!TextUtils.isEmpty(UserSession.getInfo().pid)) {
                        String tagName = getGoogleSubName(UserSession.getInfo().pid);
                        if (!TextUtils.isEmpty(tagName))
                            tv_server_user_current_product.setText(tagName.split("-")[1]);
                    }
                }
            }
            if (!curPurchase.get(0).n()) {
                tvUserCurrentProduct.setText(StringDecoder.getInstance().lookup(1148));
            }
        }
    }

    private void setUserLocalCurrentPlan() {
        List<Purchase> curPurchase = BillingManager.getInstance().getPurchases();
        if (curPurchase.size() > 0) {
            String subName = getGoogleSubName(curPurchase.get(0).f().get(0));
            if (!TextUtils.isEmpty(subName)) {
                llAddFamily.setVisibility(View.GONE);
                card_identity.setCardBackgroundColor(getResources().getColor(R.color.aHf));
                tvUserCurrentType.setText(subName.split("-")[0]);
                tvUserCurrentProduct.setText(subName.split("-")[1]);
            }
            if (!curPurchase.get(0).n()) {
                tvUserCurrentProduct.setText(StringDecoder.getInstance().lookup(1148));
            }
        }
    }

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

    public static void showBindAccountDialog(Context context, String content, String t) {
        BindAccountDialog dialog = new BindAccountDialog(context, t, StringDecoder.getInstance().lookup(948), StringDecoder.getInstance().lookup(941), StringDecoder.getInstance().lookup(589),
                new BindAccountDialog.BindAccountDialogListener() {
                    @Override
                    public void onConfirm() {
                        BillingManager.getInstance().verifySubscription(new BillingManager.ActionCallback() {
                            @Override
                            public void onFailure() {
                                ToastUtil.show(StringDecoder.getInstance().lookup(970));
                            }

                            @Override
                            public void onSuccess() {
                                ToastUtil.show(StringDecoder.getInstance().lookup(972));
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
            dialog.setSingleButton();
        }
    }

    private void upgradeSub(String productId) {
        LaunchManager.getInstance().requestAd(getActivity(), productId, new LaunchCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtil.show(AppContext.getString(R.string.prodcat_sub_success));
                verifySp(null);
            }

            @Override
            public void onFailure(Object msg) {
                ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }
        });
    }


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

    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable().Y2(AndroidSchedulers.c()).g1(new Action1<Object>() {
            @Override
            public void call(Object msg) {
                if (null != msg) {
                    if (msg.equals(ConfigConstants.encodedConstLm) || msg.equals(ConfigConstants.encodedConstLl) || msg.equals(ConfigConstants.encodedConstLk)) {
                        LaunchManager.getInstance().fetchConfig(null, AccountManager.getInstance().getToken(), false, new LaunchManager.ResultListener() {
                            @Override
                            public void onData(ConfigResponse.Data data) {

                                verifySp(new LaunchManager.ToggleListener() {
                                    @Override
                                    public void onToggle(boolean data) {
                                        ShareUtils.loadCountNotice(App.getAppContext());
                                        getPriceData();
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
        }).H4(RxBus.getScheduler());
    }

    @Override
    public void setViewText() {
        iv_free_flag.setMyImageDrawable(260);
        ivLeft.setMyImageDrawable(263);
        ivRight.setMyImageDrawable(259);
        ivSocialReddit.setMyImageDrawable(266);
        ivSocialTrello.setMyImageDrawable(269);
        ivSocialWhatsapp.setMyImageDrawable(258);
        ivSocialTelegram.setMyImageDrawable(255);
        ivSocialItop.setMyImageDrawable(150);

    }
}
