/*
 * Shows a purchase screen for a trial or monthly plan and starts the purchase through
 * LaunchManager. onViewCreated reads the source code from the arguments and reports a show event
 * unless that code is 7. It then underlines the choose link and asks checkAd for price data, which
 * setPriceShow uses to fill the button and price labels and to store the plan in g_p_trial_id.
 * Tapping the trial row reports a click and calls buyProduct, which goes through verifySp to
 * showAd. The other two clickable views either open SubscriptionActivity or only finish the host
 * activity.
 */
package com.norritra.ani.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseFragment;
import com.norritra.ani.billing.LaunchCallback;
import com.norritra.ani.billing.LaunchManager;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.data.bean.ConfigResponse;
import com.norritra.ani.ui.activity.SubscriptionActivity;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.TextFormatter;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.StringDecoder;

public class TrialPurchaseFragment extends BaseFragment {
    /**
     * The plan that buyProduct purchases. It holds the trail price data when its show flag is "1"
     * and the month price data otherwise, and stays null until a price callback has succeeded.
     */
    private ConfigResponse.PriceData g_p_trial_id;
    @BindView(R.id.dAaw)
    LinearLayout llIndTrial;
    @BindView(R.id.dEdi)
    TextView tvIndTrialPrice;
    @BindView(R.id.dLac)
    TextView tvIndTrialBtn;
    @BindView(R.id.dlOg)
    TextView tvChoose;
    @BindView(R.id.dAiV)
    TextView t1;
    @BindView(R.id.dAhm)
    TextView t2;
    @BindView(R.id.dDra)
    TextView t3;
    @BindView(R.id.dDmF)
    TextView t4;
    @BindView(R.id.dAgT)
    TextView t5;
    @BindView(R.id.dKZl)
    TextView tv_title1;
    @BindView(R.id.dKYE)
    TextView tv_title2;
    @BindView(R.id.dara)
    DrawableImageView iv_s_icon_p_bg_new;
    /**
     * Source code sent with event reports and to SubscriptionActivity. It is read from the
     * arguments as an int and keeps 1 when there are no arguments.
     */
    private int mSource = 1;

    /**
     * Both values go into the argument bundle through setArguments, so they are still there when
     * the fragment is recreated.
     */
    public static TrialPurchaseFragment newInstance(boolean from, int fromType) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), from);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), fromType);
        TrialPurchaseFragment fragment = new TrialPurchaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mSource = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Every source except 7 reports a show event.
        if (mSource != 7) {
            EventReporter.reportShow(mSource, 1);
        }

        initView();
        // The button and price labels keep their layout text until the checkAd callback reaches
        // setPriceShow.
        getPriceData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.x9inviolate_storage;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sends a new checkAd request. The listener is null, so the result is dropped.
        verifySp(null);
    }

    @Override
            public void setViewText() {
        iv_s_icon_p_bg_new.setMyImageDrawable(253);
        t1.setText(StringDecoder.getInstance().getString(923));
        t2.setText(StringDecoder.getInstance().getString(933));
        t4.setText(StringDecoder.getInstance().getString(925));
        t5.setText(StringDecoder.getInstance().getString(915));
        t3.setText(StringDecoder.getInstance().getString(1223));
        tv_title1.setText(StringDecoder.getInstance().getString(1193));
        tv_title2.setText(StringDecoder.getInstance().getString(1460));
    }

    /**
     * One handler serves three views, chosen by id: dAaw buys the stored plan, dlOg switches to
     * the subscription screen, and dIRk only closes.
     */
    @OnClick({R.id.dAaw, R.id.dlOg, R.id.dIRk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dAaw:

                // The click is reported before buyProduct runs, so it is counted even when no plan
                // is loaded yet.
                EventReporter.reportClick(
                        9,
                        mSource,
                        1
                );
                buyProduct(g_p_trial_id);
                break;
            case R.id.dlOg:
                // The host activity is finished after the launch, so pressing back from the
                // subscription screen does not return here.
                SubscriptionActivity.startActivity(getActivity(), mSource);
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.dIRk:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * When no plan is stored yet, a tap only starts another price fetch, and no purchase begins
     * until the user taps again after setPriceShow has run.
     */
    private void buyProduct(ConfigResponse.PriceData price) {
        if (price == null) {
            getPriceData();
        } else {
            getProductUrl(price);
        }
    }

    /**
     * Only a ConfigResponse.Data result updates the screen. Any other object, or a failure, leaves
     * the labels and g_p_trial_id as they were.
     */
    private void getPriceData() {
        LaunchManager.getInstance().checkAd(new LaunchCallback() {
            @Override
            public void onSuccess(Object object) {
                if (object instanceof ConfigResponse.Data) {
                    ConfigResponse.Data priceData = (ConfigResponse.Data) object;
                    setPriceShow(priceData);
                }
            }

            @Override
            public void onFailure(Object errorMsg) {
            }
        });
    }

    /**
     * A fresh checkAd runs through verifySp. When its listener fires, showAd is called with the
     * host activity, the current user id and the plan, whatever the toggle status is. Both showAd
     * outcomes are ignored here.
     */
    private void getProductUrl(Object price) {
        verifySp(new LaunchManager.ToggleListener() {
            @Override
            public void onToggle(boolean status) {
                LaunchManager.getInstance().showAd(getActivity(), AccountManager.getInstance().userId, price, new LaunchCallback() {
                    @Override
                    public void onSuccess(Object object) {
                    }

                    @Override
                    public void onFailure(Object errorMsg) {
                    }
                });
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    private void initView() {
        // Sets the paint flags to the underline flag so that the choose text is drawn underlined.
        tvChoose.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvChoose.setText(StringDecoder.getInstance().getString(924));
    }

    /**
     * Chooses which plan the button buys and what it shows. Example: trail shown with cntNew
     * "A##B" splits into "A" and "B", which go into intr_price, and the price label reads price
     * "/" name. Otherwise the button shows the month price with a decoded suffix and the price
     * label is hidden.
     */
    private void setPriceShow(ConfigResponse.Data priceData) {
        ConfigResponse.PriceData month = priceData.getMonth();
        ConfigResponse.PriceData trail = priceData.getTrail();
        // TextUtils.equals accepts null, so a missing show flag falls to the month branch. The
        // trail object itself must not be null.
        if (TextUtils.equals("1", trail.getShow())) {
            tvIndTrialPrice.setVisibility(View.VISIBLE);
            try{
                if (!TextUtils.isEmpty(trail.getCntNew())) {
                    // If cntNew has no "##", split returns one element and split[1] throws. The
                    // catch then shows the raw text: "X" becomes ["X"], the lookup fails, and the
                    // button reads "X".
                    String[] split = trail.getCntNew().split("##");
                    tvIndTrialBtn.setText(String.format(AppContext.getString(R.string.intr_price),split[0],split[1]));
                }
            }catch (Exception e){
                tvIndTrialBtn.setText(trail.getCntNew());
            }
            tvIndTrialPrice.setText(TextFormatter.format(StringDecoder.getInstance().getString(1170),
                    trail.getPrice() + "/" + trail.getName()));
            g_p_trial_id = trail;
        } else {
            tvIndTrialBtn.setText(month.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            tvIndTrialPrice.setVisibility(View.GONE);
            g_p_trial_id = month;
        }
    }

    /**
     * Wraps checkAd and hands the success object, unboxed as a boolean, to the listener. A null
     * listener or a failure means nothing is called back, so onError is never reached from here.
     */
    private void verifySp(LaunchManager.ToggleListener listener) {
        LaunchManager.getInstance().checkAd(new LaunchCallback() {
            @Override
            public void onSuccess(Object object) {
                if (listener != null) {
                    listener.onToggle((boolean) object);
                }
            }

            @Override
            public void onFailure(Object errorMsg) {
            }
        });
    }
}
