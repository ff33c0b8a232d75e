package com.norritra.ani.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.r;
import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.billing.BillingManager;
import com.norritra.ani.billing.LaunchCallback;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.core.toast.ToastUtil;
import com.norritra.ani.ui.dialogs.BindAccountDialog;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.TextFormatter;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.TimeUtil;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.StringDecoder;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SubscriptionActivity extends BaseActivity {

    @BindView(R.id.disM)
    TextView tv_title;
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


    private int mType;
    private String mSource = "1";

    // Maps a subscription product id to its display name.
    private String getGoogleSubName(String sku) {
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

        if (mType == 0) {
            tv_ed_title.setVisibility(View.GONE);
            rl_ed.setVisibility(View.GONE);
            List<r> purchases = BillingManager.getInstance().getPurchases();
            if (purchases.size() > 0) {
                r purchase = purchases.get(0);
                String sku = purchase.f().get(0);
                if (!TextUtils.isEmpty(sku)) {
                    if (sku.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        mSource = "2";
                    }
                }
                String subName = getGoogleSubName(sku);
                if (!TextUtils.isEmpty(subName)) {
                    tv_current_plan_text.setText(subName);
                }
                if (!purchase.n()) {
                    tvCancelSub.setVisibility(View.GONE);
                    tv_re_sub.setVisibility(View.VISIBLE);
                } else {
                    tvCancelSub.setVisibility(View.VISIBLE);
                    tv_re_sub.setVisibility(View.GONE);
                }
            } else {
                tv_user_name.setVisibility(View.VISIBLE);
                tv_user_email.setVisibility(View.VISIBLE);
                tv_sync.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(UserSession.getUser().pid)) {
                    String subName = getGoogleSubName(UserSession.getUser().pid);
                    if (!TextUtils.isEmpty(subName)) {
                        tv_current_plan_text.setText(subName);
                    }
                    if (UserSession.getUser().pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        mSource = "2";
                    }
                }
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
            if (UserSession.isLoggedIn()) {
                if (!TextUtils.isEmpty(UserSession.getUser().pid)) {
                    if (UserSession.getUser().pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        mSource = "2";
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

        if (isNeedReportEvent) {
            if (UserSession.isLoggedIn()) {
                EventReporter.reportSubscriptionShow(mSource, "1", UserSession.getUser().bb ? "1" : "2");
            } else {
                EventReporter.reportSubscriptionShow(mSource, "2", "");
            }
        }
    }

    private void showBindAccountDialog(String firstText, String title) {
        BindAccountDialog dialog = new BindAccountDialog(this, title, StringDecoder.getInstance().getString(948), StringDecoder.getInstance().getString(941), StringDecoder.getInstance().getString(589), new BindAccountDialog.BindAccountDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                BillingManager.getInstance().verifySubscription(new BillingManager.ActionCallback() {
                    @Override
                    public void onSuccess() {
                        tv_user_name.setVisibility(View.VISIBLE);
                        tv_user_email.setVisibility(View.VISIBLE);
                        tv_sync.setVisibility(View.GONE);
                        ToastUtil.show(StringDecoder.getInstance().getString(972));
                    }

                    @Override
                    public void onFailure() {
                        ToastUtil.show(StringDecoder.getInstance().getString(970));
                    }
                });
            }
        });
        dialog.show();
        dialog.setMessage(firstText);
    }

    public static void startActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, SubscriptionActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        activity.startActivity(intent);
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        loadData(true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.p11size_referable;
    }

    @OnClick({R.id.daZZ, R.id.djKT, R.id.dHBH, R.id.dIWr, R.id.dEkv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.daZZ:
                finish();
                break;
            case R.id.dEkv:   //订阅
                EventReporter.reportSubscriptionClick(mSource, "3");
                r purchase = BillingManager.getInstance().getLatestPurchase();
                if (purchase != null) {
                    String sku = purchase.l().get(0);
                    ScreenUtil.openUrl(this, StringDecoder.decode(new byte[]{}, new byte[]{}) + sku + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPackageName());
                }

                break;
            case R.id.dHBH:   //去登录
                EventReporter.reportSubscriptionClick(mSource, "1");
                Navigator.startLogin(this, "21");
                break;
            case R.id.dIWr: //验证订阅
                EventReporter.reportSubscriptionClick(mSource, "2");
                showBindAccountDialog(StringDecoder.getInstance().getString(958), "1");
                break;
            case R.id.djKT:   //取消订阅
                EventReporter.reportSubscriptionClick(mSource, "4");
                Navigator.startCancelSubscription(this, 0);
                break;
        }
    }

    @Override
    protected void setViewText() {
        iv_s_icon_go_band.setMyImageDrawable(261);
        tv_title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tvCancelSub.setText(StringDecoder.getInstance().getString(930));
        tv_re_sub.setText(StringDecoder.getInstance().getString(890));
    }

    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable().Y2(AndroidSchedulers.mainThread()).g1(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o != null) {
                    if (o.equals(ConfigConstants.PURCHASE_REFRESH) || o.equals(ConfigConstants.SUBSCRIPTION_REFRESH) ||
                            o.equals(ConfigConstants.ACCOUNT_REFRESH)) {
                        BillingManager.getInstance().setCallback(new LaunchCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                if (BillingManager.getInstance().getLatestPurchase() != null) {
                                    if (UserSession.isLoggedIn()) {
                                        if (!UserSession.getUser().tbu && !UserSession.getUser().ubt) {
                                            showBindAccountDialog(StringDecoder.getInstance().getString(969), "2");
                                        }
                                    }
                                }
                                loadData(false);
                            }

                            @Override
                            public void onFailure(Object result) {

                            }
                        });
                    }
                }
            }
        }).H4(RxBus.defaultAction());
    }
}
