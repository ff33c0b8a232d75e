package com.norritra.ani.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.norritra.ani.R;
import com.norritra.ani.base.App;
import com.norritra.ani.base.BaseFragment;
import com.norritra.ani.core.common.JsonParser;
import com.norritra.ani.core.common.ThreadUtil;
import com.norritra.ani.core.common.ToastUtil;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.core.premium.account.AccountManager;
import com.norritra.ani.core.premium.ads.AdListenerRegistry;
import com.norritra.ani.core.premium.ads.AdManager;
import com.norritra.ani.billing.BillingManager;
import com.norritra.ani.core.session.UserSession;
import com.norritra.ani.data.DataSource;
import com.norritra.ani.data.bean.ChannelResponse;
import com.norritra.ani.data.bean.InviteResponse;
import com.norritra.ani.data.bean.ProductInfo;
import com.norritra.ani.data.bean.VerifyResponse;
import com.norritra.ani.mvc.model.UserInfo;
import com.norritra.ani.ui.dialogs.ShareDialog;
import com.norritra.ani.ui.popwindow.CenterPopup;
import com.norritra.ani.ui.popwindow.MessageDialog;
import com.norritra.ani.ui.widget.ProgressLine;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.AppInfoUtil;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.NetworkUtils;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.PrefsUtil;
import com.norritra.ani.util.StoragePaths;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.util.TextFormatter;
import com.norritra.ani.util.ToastUtils;
import com.norritra.ani.view.RestoreClickSpan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class SubscriptionFragment extends BaseFragment {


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
    @BindView(R.id.progressLine)
    ProgressLine progressLine;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout swipeRefresh;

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

    @BindView(R.id.tv_restore_text)
    TextView tv_restore_text;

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

    @BindView(R.id.banner_container)
    LinearLayout banner_container;

    private int mSource = 1;

    private String msubscriptionPrice;
    private String mintroductoryPrice;
    private String msubscriptionPeriod;
    private String mintroductoryPricePeriod;

    private SkuDetails mskuDetails;
    private String reportTag;
    private boolean inifGoogleType = false;
    private BillingClient billingClient;
    private String mtID;
    private boolean misMainOpen;
    private SkuDetails weekskudetail = null;
    private List<SkuDetails> mskuDetailsList;
    String issub = "";

    /**
     * 真正开始购买商品（GP端触发）
     */
    private void buyTopicProduct(Object skuDetail) {

        if (skuDetail instanceof SkuDetails) {
            SkuDetails skuDetail2 = (SkuDetails) skuDetail;
            String productId = BillingManager.getInstance().getLatestProductId();
            BillingFlowParams.SubscriptionUpdateParams pur = null;
            if (!TextUtils.isEmpty(productId)) {
                pur = BillingFlowParams.SubscriptionUpdateParams.a().c(productId).e(5).a();
                BillingFlowParams build = BillingFlowParams.a().setSubscriptionUpdateParams(pur).setSkuDetails(skuDetail2).a();
                billingClient.launchBillingFlow(mActivity, build);
            } else {
                BillingFlowParams build = BillingFlowParams.a().setSkuDetails(skuDetail2).a();
                billingClient.launchBillingFlow(mActivity, build);
            }
        } else {
            initGooglePay();
            ToastUtil.show(AppContext.getString(R.string.no_login_google_text));
        }


    }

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

    private void handlePurchase(Purchase purchase) {

        if (!TextUtils.equals(reportTag, purchase.c()) && AppContext.isActivityAvailable(getActivity())) {
            List<Purchase> purchaseList = new ArrayList<>();
            purchaseList.add(purchase);
            BillingManager.getInstance().savePurchases(purchaseList);
            reportTag = purchase.c();
            if (UserSession.isLoggedIn()) {
                final List<ProductInfo> products = new ArrayList<>();
                products.add(JsonParser.fromJson(purchase.d(), ProductInfo.class));
                if (mskuDetailsList != null && mskuDetailsList.size() > 0) {
                    String price = "";
                    for (SkuDetails skuDetail : mskuDetailsList) {
                        if (TextUtils.equals(purchase.l().get(0), skuDetail.n())) {
                            price = TextUtils.isEmpty(skuDetail.d()) ? skuDetail.k() : skuDetail.d();
                        }
                    }

                    NorritraApi.postFiveStrings(UserSession.getUser().uid, JsonParser.toJson(products), price, "1", "1", new ResponseCallback() {
                        @Override
                        public void onSuccess(int code, String body) {
                            VerifyResponse verifyResponse = JsonParser.fromJson(body, VerifyResponse.class);
                            VerifyResponse.Data data;
                            if (verifyResponse != null && (data = verifyResponse.getData().get(0)) != null) {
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
                                    EventReporter.sendMixedEvent10(data.getPid(), AccountManager.getInstance().isPremium() ? 1 : 2, 4, AccountManager.getInstance().isRenewing() ? "1" : "2", data.getValue() == 1 ? "1" : "2", data.getVal() == 1 ? "1" : "2", data.getMaster(), data.getFid(), UserSession.getUser().email, data.getStartTimeMillis());
                                }

                            }
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            EventReporter.sendMixedEvent10("0", 0, 4, "0", "0", "0", "0", "0", message, "0");
                        }
                    });
                }
            }

            AcknowledgePurchaseResponseListener ackPurchase = new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                    int responseCode = billingResult.b();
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
                                            EventReporter.sendTimedCounters(opr.l().get(0), 1, 3, opr.h());

                                        }

                                    }

                                }
                            });
                        }
                    }

                    System.out.println();
                }
            };

            if (purchase.g() == 1) {

                // Acknowledge the purchase
                if (!purchase.m()) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.b()
                                        .b(purchase.i())
                                        .a();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                                ackPurchase);

                }
            }

        }
    }

    private void initGooglePay() {
        PurchasesUpdatedListener purchasesUpdatedListener =
                new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(@NonNull BillingResult billingResult,
                                                   List<Purchase> purchases) {
                        int responseCode = billingResult.b();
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


        billingClient = BillingClient.newBuilder(getActivity()).setListener(purchasesUpdatedListener).b().a();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.b() == 0) {
                    inifGoogleType = true;
                    System.out.println();
                    SkuDetailsParams.Builder params = SkuDetailsParams.c();
                    List<String> skuList = new ArrayList<>();
                    skuList.add(ConfigConstants.ProductId1);
                    skuList.add(ConfigConstants.ProductId2);
                    skuList.add(ConfigConstants.ProductId3);
                    // to get the details of the products.
                    params.b(skuList).c("subs");

                    billingClient.querySkuDetailsAsync(
                            params.a(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(@NonNull BillingResult result, @Nullable List<SkuDetails> skuDetailsList) {
                                    ThreadUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mskuDetailsList = skuDetailsList;
                                            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                                for (int ii = 0; ii < skuDetailsList.size(); ii++) {
                                                    SkuDetails skuDetails1 = skuDetailsList.get(ii);
                                                    if (TextUtils.equals(skuDetails1.n(), ConfigConstants.ProductId2)) {
                                                        weekskudetail = skuDetails1;
                                                        break;
                                                    }
                                                }
                                                if (weekskudetail != null) {
                                                    String price = weekskudetail.k();
                                                    if (!TextUtils.isEmpty(price)) {
                                                        setPrice(skuDetailsList, price);
                                                    }
                                                }
                                                if (skuDetailsList.size() < 3) {
                                                    ly_month2.setVisibility(View.GONE);
                                                }
                                            }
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

    private void initView() {
        swipeRefresh.setOnRefreshListener(refreshLayout -> loadData());



        if (DataSource.isDowbload()) {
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



        tv_month_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_year_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


    }

    private void loadData() {

        NorritraApi.getPath182(new ResponseCallback() {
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


    public static SubscriptionFragment newInstance(int mSource, String mtID) {

        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), mSource);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), mtID);

        SubscriptionFragment mRecFragment = new SubscriptionFragment();
        mRecFragment.setArguments(bundle);

        return mRecFragment;
    }

    final void resetSub(boolean show) {
        if (show) {
            ToastUtil.show(AppContext.getString(R.string.Not_subscribed));
            EventReporter.sendTimedCounters("", 2, 2, 0);
        }
        AccountManager.getInstance().setSubscribed(false);
    }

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
                String pid = skuDetails1.n();
                String priceY = skuDetails1.k();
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

    private void setText(SkuDetails skuDetails, int i1) {
        issub = "";
        try {
            String price = skuDetails.k();
            String pid = skuDetails.n();
            String introductoryPrice = skuDetails.d();
            String introductoryPricePeriod = skuDetails.g();
            String subscriptionPeriod = skuDetails.o();
            String unit2 = getUnit2(subscriptionPeriod);


            if (pid.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !hasFLowP) {


                if (!TextUtils.isEmpty(introductoryPricePeriod)) {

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
            if (DataSource.isDowbload()) {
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


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscription;
    }


    @Override
    protected void lazyLoad() {


    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            AdManager.getInstance().showBanner(banner_container, getActivity());
        }
        if (inifGoogleType) {
            setTextSub(false);
        } else {
            initGooglePay();
        }
    }

    @OnClick({R.id.ly_introductory, R.id.ly_month, R.id.ly_month2, R.id.ly_year, R.id.ly_introductory2, R.id.ly_restore, R.id.tvWatchVideo, R.id.rl_invite, R.id.rl_go_to_family})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_month: {
                EventReporter.sendIntTriple(7, mSource, 1);
                buyTopicProduct(ly_month.getTag());
                break;


            }
            case R.id.ly_month2: {
                EventReporter.sendIntTriple(2, mSource, 1);
                buyTopicProduct(ly_month2.getTag());
                break;


            }
            case R.id.ly_year: {
                EventReporter.sendIntTriple(3, mSource, 1);

                buyTopicProduct(ly_year.getTag());
                break;


            }

            case R.id.ly_restore: {

                EventReporter.sendIntTriple(5, mSource, 1);
                if(inifGoogleType){
                    setTextSub(true);
                }

                else {
                    initGooglePay();
                    ToastUtil.show(AppContext.getString(R.string.no_login_google_text));
                }
                break;


            }


            case R.id.ly_introductory: {
                EventReporter.sendIntTriple(9, mSource, 1);
                buyTopicProduct(ly_introductory.getTag());
                break;
            }
            case R.id.ly_introductory2: {
                EventReporter.sendIntTriple(12, mSource, 1);

                break;
            }
            case R.id.tvWatchVideo: {

                EventReporter.sendIntTriple(4, mSource, 1);
                showAdRewardedDialog();
                break;

            }
            case R.id.rl_invite: {

                EventReporter.sendIntTriple(6, mSource, 1);
                showShareDialog(1);
                break;

            }
            case R.id.rl_go_to_family: {

                EventReporter.sendIntTriple(10, mSource, 1);

                break;

            }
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
            misMainOpen = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        loadData();
        initView();
        if (mSource != 7) {
            EventReporter.sendIntPairB(mSource, 1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            EventReporter.sendIntPairB(mSource, 1);
            if (getActivity() != null) {
                AdManager.getInstance().showBanner(banner_container, getActivity());
            }

            loadData();


            try {
                boolean isDialogShowed = (boolean) PrefsUtil.get(getActivity(), EncodedStrings.encodedText81, false);

                if (DataSource.isDowbload() && !isDialogShowed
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
            if ((isVisibleToUser && AccountManager.getInstance().status == 1) || AccountManager.getInstance().shouldShowAd()) {
                if (tvITitle != null) {
                    tvITitle.setText(StringDecoder.getInstance().getText(459));
                    tvWatchVideo.setVisibility(View.GONE);
                }


            }
        } catch (Exception e) {

        }


    }


    @Override
    public void setViewText() {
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
        RestoreClickSpan clickableSpan = new RestoreClickSpan(getContext(), "", new RestoreClickSpan.onClockRestore() {
            @Override
            public void clockRestore() {
                EventReporter.sendIntTriple(5, mSource, 1);
                if(inifGoogleType){
                    setTextSub(true);
                }
                else {
                    initGooglePay();
                    ToastUtil.show(AppContext.getString(R.string.no_login_google_text));
                }
            }
        });
        int spanStart = textRestore.lastIndexOf(textRestore2);
        int spanEnd = spanStart + textRestore2.length();

        spannableText.setSpan(clickableSpan, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_restore_text.setMovementMethod(LinkMovementMethod.getInstance());
        tv_restore_text.setHighlightColor(getResources().getColor(R.color.restore_highlight));
        tv_restore_text.setText(spannableText);
    }


    private void showAdRewardedDialog() {

        if (AdListenerRegistry.getInstance().isAdReady(getActivity())) {
            EventReporter.sendIntEventH(3);
        }
        AdListenerRegistry.getInstance().showRewardedAd(getActivity());


    }


    public void showShareDialog(int mFromSelect) {

        MessageDialog messageDialog = new MessageDialog(mActivity);
        messageDialog.show();

        NorritraApi.postEmptyPath78(new ResponseCallback() {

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

    public static SubscriptionFragment newInstance(int mSource, String mtID, boolean isMainOn) {

        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), mSource);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), mtID);
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isMainOn);

        SubscriptionFragment mRecFragment = new SubscriptionFragment();
        mRecFragment.setArguments(bundle);

        return mRecFragment;
    }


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
            String p2 = mintroductoryPrice + " for " + unit + ", then " + msubscriptionPrice + getUnit2(msubscriptionPeriod);
            tv_sub_t.setText(StringDecoder.getInstance().getText(790));
            tv_item_show_price.setText(p2);
            tv_introductory_m.setText(mintroductoryPrice + " Trial" );

            tv_dismiss.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            popuwindowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventReporter.sendIntPairC(6, 4);
                    popupWindow.dismiss();
                }
            });
            ly_introductory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventReporter.sendIntPairC(4, 4);
                    if (mskuDetails != null) {
                        SkuDetails skuDetail = mskuDetails;
                        BillingFlowParams build = BillingFlowParams.a().setSkuDetails(skuDetail).a();
                        billingClient.launchBillingFlow(getActivity(), build).b();
                    } else {
                        initGooglePay();
                        ToastUtil.show(AppContext.getString(R.string.no_login_google_text));
                    }
                    popupWindow.dismiss();
                }
            });
            tv_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventReporter.sendIntPairC(2, 4);
                    popupWindow.dismiss();
                }
            });
            PrefsUtil.put(getActivity(), EncodedStrings.encodedText81, true);
            EventReporter.sendIntEventB(4);

        } catch (Exception e) {

            System.out.println();
        }

    }

}
