/*
 * Shows one of two screens, chosen by a boolean intent extra: the premium purchase page, or the
 * current-plan page opened through startMySubscription. That flag decides the layout, the texts
 * set in setViewText and whether onCreate fills the views at once. On the purchase page, tapping a
 * plan row passes the row's tag to buyTopicProduct, which needs a logged-in session and starts the
 * Google Play billing flow with that SkuDetails. handlePurchase then stores the purchase, asks the
 * server to verify it, copies the server's answer into the saved UserInfo and acknowledges the
 * purchase. On the current-plan page, loadData fills the account and plan views from UserSession
 * and BillingManager, and the RxBus listener runs it again when a refresh event arrives.
 */
package com.norritra.ani.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.billing.LaunchCallback;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.core.common.ThreadUtil;
import com.norritra.ani.util.ToastUtils;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.core.manager.ad.AdManager;
import com.norritra.ani.billing.BillingManager;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.data.bean.VerifyResponse;
import com.norritra.ani.data.bean.ProductInfo;
import com.norritra.ani.mvc.model.UserInfo;
import com.norritra.ani.ui.dialogs.BindAccountDialog;
import com.norritra.ani.ui.popwindow.CenterPopup;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.util.TextFormatter;
import com.norritra.ani.util.TimeUtil;
import com.norritra.ani.view.RestoreSpan;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SubscriptionActivity extends BaseActivity {
    /**
     * SubscriptionActivity_ViewBinding fills these fields; apart from tv_title, every field lookup
     * there is optional, so a view whose id is not in the inflated layout stays null.
     */
    @BindView(R.id.disM)
    TextView tv_title;
    @BindView(R.id.dICo)
    LinearLayout ly_month;
    @BindView(R.id.dfBE)
    LinearLayout ly_month2;
    @BindView(R.id.dDpL)
    LinearLayout ly_year;
    @BindView(R.id.dfsj)
    LinearLayout ly_restore;
    @BindView(R.id.dAVJ)
    LinearLayout banner_container;
    @BindView(R.id.dfUT)
    TextView tv_month_m;
    @BindView(R.id.dIIo)
    TextView tv_month_m2;
    @BindView(R.id.dgOV)
    TextView tv_year_m;
    @BindView(R.id.dlQF)
    TextView tv_month_s2;
    @BindView(R.id.dfvi)
    TextView tv_month_s;
    @BindView(R.id.dghA)
    TextView tv_year_s;
    @BindView(R.id.diGS)
    TextView tv_month_price;
    @BindView(R.id.dDlT)
    TextView tv_month_price2;
    @BindView(R.id.dAot)
    TextView tv_month_price3;
    @BindView(R.id.dfdS)
    TextView tv_year_price2;
    @BindView(R.id.dfDD)
    TextView tv_year_price3;
    @BindView(R.id.dafW)
    TextView tv_restore_text;
    @BindView(R.id.dIGY)
    LinearLayout ly_introductory;
    @BindView(R.id.dBNn)
    TextView tv_introductory_m;
    @BindView(R.id.dalI)
    TextView tv_intr_price;
    @BindView(R.id.ddXb)
    TextView tv_intr_price1;
    @BindView(R.id.dlHq)
    TextView tv_tip_f;
    @BindView(R.id.ddzH)
    TextView tv_tip_f_w;
    @BindView(R.id.dDBG)
    TextView tv_tip_f_m;
    @BindView(R.id.ddxi)
    TextView tv_tip_f_y;
    @BindView(R.id.dKRm)
    TextView tv_tip_nor;
    @BindView(R.id.dksM)
    TextView tv_family_plan_txt;
    @BindView(R.id.djyW)
    TextView tv_family_plan_txt_s;
    @BindView(R.id.daaa)
    TextView tv_context1;
    @BindView(R.id.dabS)
    TextView tv_context2;
    @BindView(R.id.daAt)
    TextView tv_context3;
    @BindView(R.id.dAQe)
    TextView tv_context4;
    @BindView(R.id.dcWE)
    LinearLayout ll_tips;
    @BindView(R.id.djKT)
    TextView tvCancelSub;
    @BindView(R.id.dihT)
    RelativeLayout rl_al_login;
    @BindView(R.id.dfCz)
    ImageView iv_user_head;
    @BindView(R.id.dFNh)
    TextView tv_user_name;
    @BindView(R.id.dKtb)
    TextView tv_user_email;
    @BindView(R.id.dIWr)
    LinearLayout tv_sync;
    @BindView(R.id.dHBH)
    TextView tv_login;
    @BindView(R.id.daKe)
    TextView tv_current_plan_text;
    @BindView(R.id.dhxa)
    TextView tv_current_plan_ex_data;
    @BindView(R.id.dHAe)
    TextView tv_ed_title;
    @BindView(R.id.djLe)
    RelativeLayout rl_ed;
    @BindView(R.id.dEkv)
    TextView tv_re_sub;
    @BindView(R.id.dids)
    DrawableImageView iv_s_icon_go_band;
    /**
     * Intent extra that switches the screen into current-plan mode; startMySubscription sets it to
     * true and isMySubscription reads it with a default of false.
     */
    public static final String EXTRA_MY_SUBSCRIPTION = "my_subscription";
    /**
     * Assigned only inside isMySubscription, so setViewText, onResume and the RxBus handler see
     * the value from its latest call.
     */
    private boolean mySubscription;
    /**
     * Type given to startMySubscription; loadData takes the device-purchase path for 0 and the
     * stored-account path for any other value, such as the 6 sent by the help link.
     */
    private int mType;
    /**
     * Source value sent with subscription-page events; loadData changes it to "2" when the current
     * product id contains a marker string.
     */
    private String mSubSource = "1";
    private BillingClient billingClient;
    /**
     * Searched in handlePurchase for the bought product's price; while it is null or empty, no
     * verification request is sent.
     */
    private List<SkuDetails> mskuDetailsList;
    private String mtID;
    /**
     * Order id of the last purchase that passed through handlePurchase, used to ignore a second
     * delivery of the same order.
     */
    private String reportTag;
    private boolean isadshowing;
    /**
     * Passed as the second argument of every premium-option click report, including the one from
     * the restore text span.
     */
    private int mSource = 1;
    /**
     * While false, a tap on the restore row shows a toast after the click is reported.
     */
    private boolean inifGoogleType = false;
    private SkuDetails weekskudetail = null;
    String family_w_p;
    String family_m_p;
    String family_y_p;
    String issub = "";

    /**
     * Builds a centered login prompt from its own layout; the ids are looked up in that popup
     * view, not in the activity. The primary row reports click "1", opens login with source "5"
     * and dismisses; the secondary text reports "2" and only dismisses.
     */
    private void ShowLoginDialog() {
        EventReporter.reportLoginDialogShow("1");
        View contentView = LayoutInflater.from(this).inflate(R.layout.b19length_user, null);
        CenterPopup f = new CenterPopup(contentView, null);
        PopupWindow window = f.getWindow();
        final TextView tv_pc_title = contentView.findViewById(R.id.disM);
        final TextView tv_f_txt = contentView.findViewById(R.id.dhAy);
        final LinearLayout ly_dl = contentView.findViewById(R.id.dIGY);
        final TextView tv_dl = contentView.findViewById(R.id.dBNn);
        final TextView tv_gq = contentView.findViewById(R.id.deFD);
        tv_pc_title.setText(StringDecoder.getInstance().getString(820));
        // The second text line of the prompt is not used here, so it is removed from the layout.
        tv_f_txt.setVisibility(View.GONE);
        tv_dl.setText(StringDecoder.getInstance().getString(473));
        ly_dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportLoginDialogClick("1", "1");
                Navigator.toLogin(SubscriptionActivity.this, "5");
                window.dismiss();
            }
        });
        tv_gq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportLoginDialogClick("1", "2");
                window.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // In current-plan mode the type extra is read and the views are filled at once with the
        // show event reported, and initView is skipped; in purchase mode only initView runs.
        super.onCreate(savedInstanceState);
        if (isMySubscription()) {
            // The key comes from the same decode call that startActivity and startMySubscription
            // use when they put the extra; the default is 0.
            mType = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            loadData(true);
            return;
        }
        initView();
    }

    boolean isMySubscription() {
        // Reads the extra again on every call and caches it; getLayoutId and onCreate both go
        // through here, so the field is set in either path.
        mySubscription = getIntent().getBooleanExtra(EXTRA_MY_SUBSCRIPTION, false);
        return mySubscription;
    }

    private void initView() {
        // setFlags replaces the paint's whole flag set rather than adding a flag, so only the
        // strike-through flag stays on these two original-price texts.
        tv_month_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tv_year_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // Reports entry to the purchase page with the launch source extra, 0 when it is absent.
        EventReporter.reportSubscriptionEntry(getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0), 3);

    }

    @Override
    protected int getLayoutId() {
        // The layout is chosen from the same extra, so the views bound afterwards come from the
        // current-plan layout or from the purchase layout.
        if (isMySubscription()) {
            return R.layout.p11size_referable;
        }
        return R.layout.v24disobeyed_subtitle;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
        // In current-plan mode only the title, the cancel and resubscribe labels and the icon are
        // set before returning; every other text below belongs to the purchase page.
        if (mySubscription) {
            iv_s_icon_go_band.setMyImageDrawable(261);
            tv_title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tvCancelSub.setText(StringDecoder.getInstance().getString(930));
            tv_re_sub.setText(StringDecoder.getInstance().getString(890));
            return;
        }
        tv_title.setText(AppContext.formatText(StringDecoder.getInstance().getString(819)));
        // The same localized suffix, wrapped in parentheses with a leading space, is added after
        // the two monthly labels and the yearly label.
        tv_month_s.setText(" (" + AppContext.getString(R.string.prodcat_sub_success) + ")");
        tv_month_s2.setText(" (" + AppContext.getString(R.string.prodcat_sub_success) + ")");
        tv_year_s.setText(" (" + AppContext.getString(R.string.prodcat_sub_success) + ")");
        tv_tip_nor.setText(StringDecoder.getInstance().getString(830));

        tv_family_plan_txt.setText(StringDecoder.getInstance().getString(849));
        tv_family_plan_txt_s.setText(StringDecoder.getInstance().getString(842));
        tv_context1.setText(StringDecoder.getInstance().getString(816));
        tv_context2.setText(StringDecoder.getInstance().getString(861));
        tv_context3.setText(StringDecoder.getInstance().getString(846));
        tv_context4.setText(StringDecoder.getInstance().getString(853));

        // Only the part of the restore sentence that equals the second string becomes tappable,
        // and a tap reports a restore option click.
        String tap_Restore_text = AppContext.getString(R.string.tap_Restore_text);
        String tap_Restore_text2 = AppContext.getString(R.string.tap_Restore_text2);
        SpannableString spannableString = new SpannableString(tap_Restore_text);
        RestoreSpan clickableSpan2 = new RestoreSpan(this, "", new RestoreSpan.onClockRestore() {
            @Override
            public void clockRestore() {
                EventReporter.reportPremiumOptionClick(5, mSource, 3);
            }
        });
        // The span starts at the last occurrence of the inner phrase. For example, a 30-character
        // sentence ending in a 7-character phrase gives i = 23 and a span of 23 to 30. If the
        // phrase is absent, lastIndexOf returns -1 and setSpan throws.
        int i = tap_Restore_text.lastIndexOf(tap_Restore_text2);
        spannableString.setSpan(clickableSpan2, i, i + tap_Restore_text2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A TextView only sends taps to clickable spans when it has a LinkMovementMethod; the
        // highlight color is drawn behind the span while it is pressed.
        tv_restore_text.setMovementMethod(LinkMovementMethod.getInstance());
        tv_restore_text.setHighlightColor(getResources().getColor(R.color.aAu));
        tv_restore_text.setText(spannableString);


    }

    @OnClick({R.id.dICo, R.id.dfBE, R.id.dDpL, R.id.dfsj, R.id.dIGY, R.id.daZZ, R.id.dfCQ, R.id.djKT, R.id.dHBH, R.id.dIWr, R.id.dEkv})
    public void onViewClicked(View v) {
        // One handler serves all eleven ids wired in SubscriptionActivity_ViewBinding; every case
        // except close reports the click before it acts.
        switch (v.getId()) {
            case R.id.dEkv:   //订阅
                EventReporter.reportSubscriptionClick(mSubSource, "3");
                // Resubscribing needs a latest purchase from BillingManager; without one the click
                // is only reported.
                Purchase purchase = BillingManager.getInstance().getLatestPurchase();
                if (purchase != null) {
                    String sku = purchase.getSkus().get(0);
                    // The store URL is built from a decoded prefix, the purchase's first sku, a
                    // decoded separator and this app's package name.
                    ScreenUtil.openUrl(this, StringDecoder.decode(new byte[]{}, new byte[]{}) + sku + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPackageName());
                }

                break;
            case R.id.dHBH:   //去登录
                EventReporter.reportSubscriptionClick(mSubSource, "1");
                Navigator.startLogin(this, "21");
                break;
            case R.id.dIWr: //验证订阅
                EventReporter.reportSubscriptionClick(mSubSource, "2");
                // Opens the bind dialog with title argument "1"; its confirm button runs
                // BillingManager's subscription check.
                showBindAccountDialog(StringDecoder.getInstance().getString(958), "1");
                break;
            case R.id.djKT:   //取消订阅
                EventReporter.reportSubscriptionClick(mSubSource, "4");
                Navigator.startCancelSubscription(this, 0);
                break;
            // Each plan row passes its tag. buyTopicProduct buys only when that tag is a
            // SkuDetails, so a row whose tag was never set shows the Google-login toast.
            case R.id.dDpL:
                EventReporter.reportPremiumOptionClick(3, mSource, 3);
                buyTopicProduct(ly_year.getTag());
                break;
            case R.id.dICo:
                EventReporter.reportPremiumOptionClick(7, mSource, 3);
                buyTopicProduct(ly_month.getTag());
                break;
            case R.id.dfBE:
                EventReporter.reportPremiumOptionClick(2, mSource, 3);
                buyTopicProduct(ly_month2.getTag());
                break;
            case R.id.dfsj:
                EventReporter.reportPremiumOptionClick(5, mSource, 3);

                if (!inifGoogleType) {
                    ToastUtils.show(AppContext.getString(R.string.no_login_google_text));
                }
                break;
            case R.id.dIGY:
                EventReporter.reportPremiumOptionClick(9, mSource, 3);
                buyTopicProduct(ly_introductory.getTag());
                break;
            case R.id.daZZ:
                finish();
                break;
            case R.id.dfCQ:
                EventReporter.reportPremiumOptionClick(11, mSource, 3);
                // The help link opens this same activity in current-plan mode with type 6, which
                // loadData handles on its nonzero, account-data path.
                startMySubscription(this, 6);
                break;

        }
    }

    /**
     * Opens the purchase page; initView reads source back under the same decoded key and reports
     * it.
     */
    public static void startActivity(Context context, int source) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        context.startActivity(intent);
    }

    /**
     * Same launch as the two-argument form; only source reaches the intent.
     */
    public static void startActivity(Context context, int source, String id, int from) {
        startActivity(context, source);
    }

    /**
     * Opens the current-plan page: type goes under the decoded key that onCreate reads into mType,
     * and the mode flag is set to true.
     */
    public static void startMySubscription(Activity activity, int type) {
        Intent intent = new Intent(activity, SubscriptionActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        intent.putExtra(EXTRA_MY_SUBSCRIPTION, true);
        activity.startActivity(intent);
    }

    /**
     * 获取货币单位
     */
    private String getCurrencySymbol(String priceC) {
        // Returns everything before the first ASCII digit. For example, "$4.99" gives "$", "US$
        // 9.99" gives "US$ " and a text without a digit gives "".
        Pattern p = Pattern.compile("[0-9]");//定义正则表达式
        Matcher m = p.matcher(priceC);
        //进行搜索操作
        if (m.find()) {//如果存在
            //获得第一次出现的第一个数字的地址
            String price = priceC.substring(0, m.start());
            return price;
        } else {
            return "";
        }
    }

    /**
     * 价格转换
     */
    private double getSubscriptionDailyUnitPrice(String priceC, int soursec) {
        // Drops everything before the first digit, parses the rest as BigDecimal and divides it by
        // soursec to 10 decimals, rounding half up. For example, "$29.99" and 30 give
        // 0.9996666667. The remaining text must be a plain number or BigDecimal throws
        // NumberFormatException, a soursec of 0 throws ArithmeticException, and a text without a
        // digit returns 0.
        Pattern p = Pattern.compile("[0-9]");//定义正则表达式
        Matcher m = p.matcher(priceC);
        if (m.find()) {
            String price = priceC.substring(m.start());
            BigDecimal tt = new BigDecimal(price);
            BigDecimal pArr = tt.divide(new BigDecimal(soursec), 10, BigDecimal.ROUND_HALF_UP);
            return Double.parseDouble(pArr.toString());
        }
        return 0;

    }

    // 周期字符串第二位为数量，第三位为单位
    private String getUnit(String periodC) {
        // The period string needs at least three characters, and its second character must be a
        // decimal digit, or Integer.valueOf throws NumberFormatException; so only single-digit
        // counts are read. The count picks the plural form when it is above 1.
        char xx_pid = periodC.charAt(1);
        char xx_pd = periodC.charAt(2);
        String count = String.valueOf(xx_pid);
        int num = Integer.valueOf(count);
        String oo_time = "";
        if (TextUtils.equals("" + xx_pd, "")) {
            oo_time = count + (num > 1 ? " days" : " day");
        } else if (TextUtils.equals("" + xx_pd, "")) {
            oo_time = count + (num > 1 ? " months" : " month");
        } else if (TextUtils.equals("" + xx_pd, "")) {
            oo_time = count + (num > 1 ? " years" : " year");
        } else if (TextUtils.equals("" + xx_pd, "")) {
            oo_time = count + (num > 1 ? " weeks" : "");
        }
        return oo_time;
    }

    /**
     * Reads only the unit character, but still needs a string of at least three characters;
     * returns "" when no unit matches.
     */
    private String getUnit2(String periodC) {
        periodC.charAt(1);
        char xx_pd = periodC.charAt(2);
        String oo_time = "";
        if (TextUtils.equals("" + xx_pd, "")) {
            oo_time = (" / day");
        } else if (TextUtils.equals("" + xx_pd, "")) {
            oo_time = (" / month");
        } else if (TextUtils.equals("" + xx_pd, "")) {
            oo_time = (" / year");
        } else if (TextUtils.equals("" + xx_pd, "")) {
            oo_time = "";
        }
        return oo_time;
    }

    /**
     * 去购买
     */
    private void buyTopicProduct(Object tag) {
        // Without a login, only the login prompt is shown and no billing call is made.
        if (!UserSession.isLogin()) {
            ShowLoginDialog();
            return;
        }
        if (tag instanceof SkuDetails) {
            SkuDetails skuDetails = (SkuDetails) tag;
            // When BillingManager reports a latest product, the flow is built as a subscription
            // update that carries that value as the old purchase token and uses proration mode 5;
            // otherwise it is a plain purchase of the chosen product.
            String oldSku = BillingManager.getInstance().getLatestProductId();
            if (!TextUtils.isEmpty(oldSku)) {
                BillingFlowParams.SubscriptionUpdateParams updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(oldSku).setReplaceSkusProrationMode(5).build();
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSubscriptionUpdateParams(updateParams).setSkuDetails(skuDetails).build();
                billingClient.launchBillingFlow(this, flowParams);
            } else {
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                billingClient.launchBillingFlow(this, flowParams);
            }

        } else {
            // Reached for any tag that is not a SkuDetails, including null.
            ToastUtils.show(AppContext.getString(R.string.no_login_google_text));
        }
    }

    /**
     * Handle a notification that we've obtained a purchase.
     */
    private void handlePurchase(Purchase purchase) {
        // A purchase with the same order id as the previous call returns at once, so it is not
        // saved, verified or acknowledged twice.
        if (TextUtils.equals(reportTag, purchase.getOrderId())) {
            return;
        }
        reportTag = purchase.getOrderId();
        List<Purchase> list = new ArrayList<>();
        list.add(purchase);
        // The purchase is stored through BillingManager, as a one-element list, before any server
        // answer arrives.
        BillingManager.getInstance().savePurchases(list);
        //写pid入库
        if (UserSession.isLogin()) {
            UserInfo userInfo = UserSession.getUserInfo();
            // The first sku is written to the saved user's pid right away; a successful
            // verification overwrites it with the pid sent by the server.
            userInfo.pid = (String) purchase.getSkus().get(0);
            UserSession.saveUserInfo(null, userInfo);
            ProductInfo info = JsonParser.fromJson(purchase.getOriginalJson(), ProductInfo.class);
            List<ProductInfo> productInfoList = new ArrayList<>();
            productInfoList.add(info);
            if (mskuDetailsList != null && mskuDetailsList.size() > 0) {
                String productId = "";
                for (SkuDetails item : mskuDetailsList) {
                    if (TextUtils.equals((String) purchase.getSkus().get(0), item.getSku())) {
                        // The introductory price is preferred when it is not empty. If several
                        // entries match, the last one wins, and with no match an empty string is
                        // sent.
                        productId = TextUtils.isEmpty(item.getIntroductoryPrice()) ? item.getPrice() : item.getIntroductoryPrice();
                    }
                }
                NorritraApi.verifyPurchases(UserSession.getUserInfo().uid, JsonParser.toJson(productInfoList), productId, "1", "1", new ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String jsonBody) {
                        VerifyResponse inappInfo = JsonParser.fromJson(jsonBody, VerifyResponse.class);
                        if (inappInfo != null) {
                            List<VerifyResponse.Data> data = inappInfo.getData();
                            // Only the first entry of the server's data list is read.
                            VerifyResponse.Data item = data.get(0);
                            if (item != null) {
                                // A logout flag of 1 ends the session and skips every update
                                // below.
                                if (item.getLogout() == 1) {
                                    UserSession.logout(true);
                                    return;
                                }
                                // VIP state follows value == 1. The server's fid, master, val, pid
                                // and expiry replace the saved fields, and the tips row is then
                                // shown or hidden by the old-balance state.
                                AccountManager.getInstance().setVip(item.getValue() == 1);
                                UserInfo userInfo = UserSession.getUserInfo();
                                userInfo.fid = item.getFid();
                                userInfo.master = item.getMaster();
                                userInfo.val = item.getVal();
                                userInfo.pid = item.getPid();
                                userInfo.expires_date_ms = item.getExpires_date_ms();
                                UserSession.saveUserInfo(null, userInfo);
                                setOldBalanceInfo();
                                EventReporter.reportPurchaseVerifyResult(item.getPid(), AccountManager.getInstance().isVip() ? 1 : 2, 4, AccountManager.getInstance().hasOldBalance() ? "1" : "2", item.getValue() == 1 ? "1" : "2", item.getVal() == 1 ? "1" : "2", item.getMaster(), item.getFid(), UserSession.getUserInfo().email, item.getStartTimeMillis());
                            }

                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Failure is reported with "0" in the numeric slots and the error message
                        // where success passes the user's email.
                        EventReporter.reportPurchaseVerifyResult("0", 0, 4, "0", "0", "0", "0", "0", message, "0");

                    }

                });
            }
        }
        // Runs after the acknowledgement. On response code 0 (BillingResponseCode.OK), the active
        // "subs" purchases are queried and each one's first sku and purchase time are reported
        // with status 1 on a ThreadUtil worker.
        AcknowledgePurchaseResponseListener consumeResponseListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                    if (billingClient != null) {
                        billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {
                            @Override
                            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                                ThreadUtil.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (list.size() > 0) {
                                            for (int i = 0; i < list.size(); i++) {
                                                Purchase purchase = list.get(i);
                                                EventReporter.reportSubscriptionStatus((String) purchase.getSkus().get(0), 1, 3, purchase.getPurchaseTime());
                                            }

                                        }
                                    }
                                });
                            }
                        });
                    }
                }
            }
        };
        // State 1 is Purchase.PurchaseState.PURCHASED, so pending purchases are not acknowledged
        // here, and purchases already acknowledged are skipped.
        if (purchase.getPurchaseState() == 1) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(params, consumeResponseListener);
            }
        }

    }

    /**
     * 重置订阅信息
     */
    private void resetSub(boolean toast) {
        // The toast and the "not subscribed" status report appear only when toast is true; the
        // subscribed flag is cleared in both cases.
        if (toast) {
            ToastUtils.show(AppContext.getString(R.string.Not_subscribed));
            EventReporter.reportSubscriptionStatus("", 2, 2, 0L);
        }
        AccountManager.getInstance().setSubscribed(false);
    }

    private void setOldBalanceInfo() {
        // The tips row is visible exactly when AccountManager reports an old balance.
        if (AccountManager.getInstance().hasOldBalance()) {
            ll_tips.setVisibility(View.VISIBLE);
        } else {
            ll_tips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner ad is requested on every resume, but only on the purchase page.
        if (!mySubscription) {
            AdManager.getInstance().showBanner(banner_container, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the billing connection when a client was set.
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    // Maps a subscription product id to its display name.
    private String getGoogleSubName(String sku) {
        // A null or empty sku gives "". A first marker picks one of two groups of three checks;
        // inside a group the first marker found decides the name, and with no match the result is
        // "", so callers keep their previous text.
        if (TextUtils.isEmpty(sku)) {
            return "";
        }
        String skuName = "";
        if (sku.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (sku.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                skuName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (sku.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                skuName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (sku.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                skuName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            if (sku.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                skuName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (sku.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                skuName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (sku.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                skuName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        return skuName;
    }

    private void loadData(boolean isNeedReportEvent) {
        // The cancel button is hidden only for a subscribed user with no account subscription and
        // no latest device purchase; in all other cases it is shown, though the type-0 path below
        // can change this again.
        if (UserSession.isSubscribed()) {
            if (UserSession.hasAccountSubscription()) {
                tvCancelSub.setVisibility(View.VISIBLE);
            } else {
                if (BillingManager.getInstance().getLatestPurchase() == null) {
                    tvCancelSub.setVisibility(View.GONE);
                } else {
                    tvCancelSub.setVisibility(View.VISIBLE);
                }
            }
        } else {
            tvCancelSub.setVisibility(View.VISIBLE);
        }

        // For a logged-in user, bb shows name and email and hides sync. With bb false and neither
        // ubt nor tbu set, sync replaces name and email; with bb false but ubt or tbu set, their
        // visibility is left as it was.
        if (UserSession.isLoggedIn()) {
            rl_al_login.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.GONE);
            if (UserSession.getUser().bb) {
                tv_user_name.setVisibility(View.VISIBLE);
                tv_user_email.setVisibility(View.VISIBLE);
                tv_sync.setVisibility(View.GONE);
            } else {
                if (!UserSession.getUser().ubt && !UserSession.getUser().tbu) {
                    tv_user_name.setVisibility(View.GONE);
                    tv_user_email.setVisibility(View.GONE);
                    tv_sync.setVisibility(View.VISIBLE);
                }
            }
            // The avatar uses a placeholder drawable; the contact line prefers email, falls back
            // to phone and otherwise keeps its previous text.
            ImageLoader.loadImage(this, this.iv_user_head, UserSession.getUser().user_face, R.drawable.n9callback_guide);
            this.tv_user_name.setText(UserSession.getUser().user_name);
            if (!TextUtils.isEmpty(UserSession.getUser().email)) {
                tv_user_email.setText(UserSession.getUser().email);
            } else {
                if (!TextUtils.isEmpty(UserSession.getUser().phone)) {
                    tv_user_email.setText(UserSession.getUser().phone);
                }
            }
        } else {
            rl_al_login.setVisibility(View.GONE);
            tv_login.setVisibility(View.VISIBLE);
        }

        // Type 0 first hides the expiry row. The first stored purchase's first product then sets
        // the plan name and the source, and its auto-renew state decides whether cancel or
        // resubscribe is shown.
        if (mType == 0) {
            tv_ed_title.setVisibility(View.GONE);
            rl_ed.setVisibility(View.GONE);
            List<Purchase> purchases = BillingManager.getInstance().getPurchases();
            if (purchases.size() > 0) {
                Purchase purchase = purchases.get(0);
                String sku = purchase.getProducts().get(0);
                if (!TextUtils.isEmpty(sku)) {
                    if (sku.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        mSubSource = "2";
                    }
                }
                String subName = getGoogleSubName(sku);
                if (!TextUtils.isEmpty(subName)) {
                    tv_current_plan_text.setText(subName);
                }
                if (!purchase.isAutoRenewing()) {
                    tvCancelSub.setVisibility(View.GONE);
                    tv_re_sub.setVisibility(View.VISIBLE);
                } else {
                    tvCancelSub.setVisibility(View.VISIBLE);
                    tv_re_sub.setVisibility(View.GONE);
                }
            } else {
                // With no stored device purchase, name and email are shown and sync is hidden even
                // if the block above chose sync; the plan name and source come from the saved pid.
                tv_user_name.setVisibility(View.VISIBLE);
                tv_user_email.setVisibility(View.VISIBLE);
                tv_sync.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(UserSession.getUser().pid)) {
                    String subName = getGoogleSubName(UserSession.getUser().pid);
                    if (!TextUtils.isEmpty(subName)) {
                        tv_current_plan_text.setText(subName);
                    }
                    if (UserSession.getUser().pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        mSubSource = "2";
                    }
                }
                // A sub value of "0" shows the expiry row. It shows the formatted date when
                // expires_date_ms is neither empty nor "0", and a fallback string otherwise; the
                // value must be numeric or Long.parseLong throws NumberFormatException.
                if (TextUtils.equals(UserSession.getUser().sub, "0")) {
                    if (!TextUtils.isEmpty(UserSession.getUser().expires_date_ms) && !TextUtils.equals("0", UserSession.getUser().expires_date_ms)) {
                        tv_current_plan_ex_data.setText(TextFormatter.format(StringDecoder.getInstance().getString(877), TimeUtil.formatDate(Long.parseLong(!TextUtils.isEmpty(UserSession.getUser().expires_date_ms) ? UserSession.getUser().expires_date_ms : "0"))));
                    } else {
                        tv_current_plan_ex_data.setText(StringDecoder.getInstance().getString(1148));
                    }
                    tv_ed_title.setVisibility(View.VISIBLE);
                    rl_ed.setVisibility(View.VISIBLE);


                }

            }
        } else {
            // Nonzero types use only the saved account, and only when logged in: the plan comes
            // from pid, and the expiry row is hidden unless sub is "0".
            if (UserSession.isLoggedIn()) {
                if (!TextUtils.isEmpty(UserSession.getUser().pid)) {
                    if (UserSession.getUser().pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        mSubSource = "2";
                    }
                    String subName = getGoogleSubName(UserSession.getUser().pid);
                    if (!TextUtils.isEmpty(subName)) {
                        tv_current_plan_text.setText(subName);
                    }
                }
                tv_ed_title.setVisibility(View.GONE);
                rl_ed.setVisibility(View.GONE);
                if (TextUtils.equals(UserSession.getUser().sub, "0")) {
                    tv_ed_title.setVisibility(View.VISIBLE);
                    rl_ed.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(UserSession.getUser().expires_date_ms) && !TextUtils.equals("0", UserSession.getUser().expires_date_ms)) {
                        tv_current_plan_ex_data.setText(TextFormatter.format(StringDecoder.getInstance().getString(877), TimeUtil.formatDate(Long.parseLong(!TextUtils.isEmpty(UserSession.getUser().expires_date_ms) ? UserSession.getUser().expires_date_ms : "0"))));
                    } else {
                        tv_current_plan_ex_data.setText(StringDecoder.getInstance().getString(1148));
                    }
                }
            }
        }

        // Logged-in views report "1" with "1" or "2" for bb; logged-out views report "2" with an
        // empty third value.
        if (isNeedReportEvent) {
            if (UserSession.isLoggedIn()) {
                EventReporter.reportSubscriptionShow(mSubSource, "1", UserSession.getUser().bb ? "1" : "2");
            } else {
                EventReporter.reportSubscriptionShow(mSubSource, "2", "");
            }
        }
    }

    private void showBindAccountDialog(String firstText, String title) {
        // The title argument goes to the dialog as its second constructor argument; cancel does
        // nothing, and confirm runs BillingManager's subscription check.
        BindAccountDialog dialog = new BindAccountDialog(this, title, StringDecoder.getInstance().getString(948), StringDecoder.getInstance().getString(941), StringDecoder.getInstance().getString(589), new BindAccountDialog.BindAccountDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                BillingManager.getInstance().verifySubscription(new BillingManager.ActionCallback() {
                    @Override
                    public void onSuccess() {
                        // After a successful check, the same rows that loadData uses for a linked
                        // account are shown, and sync is hidden.
                        tv_user_name.setVisibility(View.VISIBLE);
                        tv_user_email.setVisibility(View.VISIBLE);
                        tv_sync.setVisibility(View.GONE);
                        ToastUtils.show(StringDecoder.getInstance().getString(972));
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils.show(StringDecoder.getInstance().getString(970));
                    }
                });
            }
        });
        dialog.show();
        // The message text is applied after show().
        dialog.setMessage(firstText);
    }

    @Override
    protected Subscription subscribeEvents() {
        // Bus events are delivered on the main thread and are ignored unless the screen is in
        // current-plan mode.
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o != null && mySubscription) {
                    // Any of the three refresh events registers a new LaunchCallback on
                    // BillingManager instead of reloading at once.
                    if (o.equals(ConfigConstants.PURCHASE_REFRESH) || o.equals(ConfigConstants.SUBSCRIPTION_REFRESH) ||
                            o.equals(ConfigConstants.ACCOUNT_REFRESH)) {
                        BillingManager.getInstance().setCallback(new LaunchCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                // The bind dialog, with title "2", is offered only when a latest
                                // purchase exists and the logged-in user has neither tbu nor ubt
                                // set.
                                if (BillingManager.getInstance().getLatestPurchase() != null) {
                                    if (UserSession.isLoggedIn()) {
                                        if (!UserSession.getUser().tbu && !UserSession.getUser().ubt) {
                                            showBindAccountDialog(StringDecoder.getInstance().getString(969), "2");
                                        }
                                    }
                                }
                                // Reloads the views without reporting another show event; a
                                // failure result leaves the views unchanged.
                                loadData(false);
                            }

                            @Override
                            public void onFailure(Object result) {

                            }
                        });
                    }
                }
            }
        }).subscribe(RxBus.defaultAction());
    }
}
