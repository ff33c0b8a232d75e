package com.norritra.ani.ui.activity;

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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.d;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.r;
import com.android.billingclient.api.u;
import com.android.billingclient.api.z;
import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.core.common.JsonParser;
import com.norritra.ani.core.common.ThreadUtil;
import com.norritra.ani.core.common.ToastUtil;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.core.manager.ad.AdManager;
import com.norritra.ani.billing.BillingManager;
import com.norritra.ani.core.net.ApiClient;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.core.session.UserSession;
import com.norritra.ani.data.bean.VerifyResponse;
import com.norritra.ani.data.bean.ProductInfo;
import com.norritra.ani.mvc.model.UserInfo;
import com.norritra.ani.ui.popwindow.CenterPopup;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.view.RestoreClickableSpan;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubscriptionActivity extends BaseActivity {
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
    private d billingClient;
    private List<z> mskuDetailsList;
    private String mtID;
    private String reportTag;
    private boolean isadshowing;
    private int mSource = 1;
    private boolean inifGoogleType = false;
    private z weekskudetail = null;
    String family_w_p;
    String family_m_p;
    String family_y_p;
    String issub = "";

    private void ShowLoginDialog() {
        EventReporter.sendSingleString("1");
        View contentView = LayoutInflater.from(this).inflate(R.layout.b19length_user, null);
        CenterPopup f = new CenterPopup(contentView, null);
        PopupWindow window = f.getWindow();
        final TextView tv_pc_title = contentView.findViewById(R.id.disM);
        final TextView tv_f_txt = contentView.findViewById(R.id.dhAy);
        final LinearLayout ly_dl = contentView.findViewById(R.id.dIGY);
        final TextView tv_dl = contentView.findViewById(R.id.dBNn);
        final TextView tv_gq = contentView.findViewById(R.id.deFD);
        tv_pc_title.setText(StringDecoder.getInstance().getString(820));
        tv_f_txt.setVisibility(View.GONE);
        tv_dl.setText(StringDecoder.getInstance().getString(473));
        ly_dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.sendStringPair("1", "1");
                Navigator.toLogin(SubscriptionActivity.this, "5");
                window.dismiss();
            }
        });
        tv_gq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.sendStringPair("1", "2");
                window.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        tv_month_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tv_year_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        EventReporter.sendIntPair(getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0), 3);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.v24disobeyed_subtitle;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
        tv_title.setText(AppContext.formatText(StringDecoder.getInstance().getString(819)));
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

        String tap_Restore_text = AppContext.getString(R.string.tap_Restore_text);
        String tap_Restore_text2 = AppContext.getString(R.string.tap_Restore_text2);
        SpannableString spannableString = new SpannableString(tap_Restore_text);
        RestoreClickableSpan clickableSpan2 = new RestoreClickableSpan(this, "", new RestoreClickableSpan.onClockRestore() {
            @Override
            public void clockRestore() {
                EventReporter.sendIntTriple(5, mSource, 3);
            }
        });
        int i = tap_Restore_text.lastIndexOf(tap_Restore_text2);
        spannableString.setSpan(clickableSpan2, i, i + tap_Restore_text2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_restore_text.setMovementMethod(LinkMovementMethod.getInstance());
        tv_restore_text.setHighlightColor(getResources().getColor(R.color.aAu));
        tv_restore_text.setText(spannableString);


    }

    @OnClick({R.id.dICo, R.id.dfBE, R.id.dDpL, R.id.dfsj, R.id.dIGY, R.id.daZZ, R.id.dfCQ})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.dDpL:
                EventReporter.sendIntTriple(3, mSource, 3);
                buyTopicProduct(ly_year.getTag());
                break;
            case R.id.dICo:
                EventReporter.sendIntTriple(7, mSource, 3);
                buyTopicProduct(ly_month.getTag());
                break;
            case R.id.dfBE:
                EventReporter.sendIntTriple(2, mSource, 3);
                buyTopicProduct(ly_month2.getTag());
                break;
            case R.id.dfsj:
                EventReporter.sendIntTriple(5, mSource, 3);

                if (!inifGoogleType) {
                    ToastUtil.show(AppContext.getString(R.string.no_login_google_text));
                }
                break;
            case R.id.dIGY:
                EventReporter.sendIntTriple(9, mSource, 3);
                buyTopicProduct(ly_introductory.getTag());
                break;
            case R.id.daZZ:
                finish();
                break;
            case R.id.dfCQ:
                EventReporter.sendIntTriple(11, mSource, 3);
                MembershipActivity.startActivity(this, "6");
                break;

        }
    }

    public static void startActivity(Context context, int source) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        context.startActivity(intent);
    }

    /**
     * 获取货币单位
     */
    private String getCurrencySymbol(String priceC) {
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
        if (!UserSession.isLogin()) {
            ShowLoginDialog();
            return;
        }
        if (tag instanceof z) {
            z skuDetails = (z) tag;
            String oldSku = BillingManager.getInstance().getLatestProductId();
            if (!TextUtils.isEmpty(oldSku)) {
                g.d updateParams = g.d.a().c(oldSku).e(5).a();
                g flowParams = g.a().g(updateParams).f(skuDetails).a();
                billingClient.g(this, flowParams);
            } else {
                g flowParams = g.a().f(skuDetails).a();
                billingClient.g(this, flowParams);
            }

        } else {
            ToastUtil.show(AppContext.getString(R.string.no_login_google_text));
        }
    }

    /**
     * Handle a notification that we've obtained a purchase.
     */
    private void handlePurchase(r purchase) {
        if (TextUtils.equals(reportTag, purchase.c())) {
            return;
        }
        reportTag = purchase.c();
        List<r> list = new ArrayList<>();
        list.add(purchase);
        BillingManager.getInstance().savePurchases(list);
        //写pid入库
        if (UserSession.isLogin()) {
            UserInfo userInfo = UserSession.getUserInfo();
            userInfo.pid = (String) purchase.l().get(0);
            UserSession.saveUserInfo(null, userInfo);
            ProductInfo info = JsonParser.fromJson(purchase.d(), ProductInfo.class);
            List<ProductInfo> productInfoList = new ArrayList<>();
            productInfoList.add(info);
            if (mskuDetailsList != null && mskuDetailsList.size() > 0) {
                String productId = "";
                for (z item : mskuDetailsList) {
                    if (TextUtils.equals((String) purchase.l().get(0), item.n())) {
                        productId = TextUtils.isEmpty(item.d()) ? item.k() : item.d();
                    }
                }
                ApiClient.postFiveStrings(UserSession.getUserInfo().uid, JsonParser.toJson(productInfoList), productId, "1", "1", new ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String jsonBody) {
                        VerifyResponse inappInfo = JsonParser.fromJson(jsonBody, VerifyResponse.class);
                        if (inappInfo != null) {
                            List<VerifyResponse.Data> data = inappInfo.getData();
                            VerifyResponse.Data item = data.get(0);
                            if (item != null) {
                                if (item.getLogout() == 1) {
                                    UserSession.logout(true);
                                    return;
                                }
                                AccountManager.getInstance().setVip(item.getValue() == 1);
                                UserInfo userInfo = UserSession.getUserInfo();
                                userInfo.fid = item.getFid();
                                userInfo.master = item.getMaster();
                                userInfo.val = item.getVal();
                                userInfo.pid = item.getPid();
                                userInfo.expires_date_ms = item.getExpires_date_ms();
                                UserSession.saveUserInfo(null, userInfo);
                                setOldBalanceInfo();
                                EventReporter.sendMixedEvent10(item.getPid(), AccountManager.getInstance().isVip() ? 1 : 2, 4, AccountManager.getInstance().hasOldBalance() ? "1" : "2", item.getValue() == 1 ? "1" : "2", item.getVal() == 1 ? "1" : "2", item.getMaster(), item.getFid(), UserSession.getUserInfo().email, item.getStartTimeMillis());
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
        com.android.billingclient.api.c consumeResponseListener = new com.android.billingclient.api.c() {
            @Override
            public void e(@NonNull h_2 billingResult) {
                if (billingResult.b() == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                    if (billingClient != null) {
                        billingClient.n("subs", new u() {
                            @Override
                            public void a(@NonNull h_2 billingResult, @NonNull List<r> list) {
                                ThreadUtil.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (list.size() > 0) {
                                            for (int i = 0; i < list.size(); i++) {
                                                r purchase = list.get(i);
                                                EventReporter.sendTimedCounters((String) purchase.l().get(0), 1, 3, purchase.h());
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
        if (purchase.g() == 1) {
            if (!purchase.m()) {
                com.android.billingclient.api.b params = com.android.billingclient.api.b.b().b(purchase.i()).a();
                billingClient.a(params, consumeResponseListener);
            }
        }

    }

    /**
     * 重置订阅信息
     */
    private void resetSub(boolean toast) {
        if (toast) {
            ToastUtil.show(AppContext.getString(R.string.Not_subscribed));
            EventReporter.sendTimedCounters("", 2, 2, 0L);
        }
        AccountManager.getInstance().setSubscribed(false);
    }

    private void setOldBalanceInfo() {
        if (AccountManager.getInstance().hasOldBalance()) {
            ll_tips.setVisibility(View.VISIBLE);
        } else {
            ll_tips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance().showBanner(banner_container, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingClient != null) {
            billingClient.c();
        }
    }

}
