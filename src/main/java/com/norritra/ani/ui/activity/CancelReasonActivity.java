/*
 * Collects the reason a user gives for cancelling a subscription, then sends them down one of
 * several cancellation paths. Eight option images act as a single-choice group: a click resets
 * them all, marks the clicked one and records its position "1" to "8" in cancelPos. Options 4 to 7
 * also build a popup that can continue or leave, and option 8 reveals a free-text field.
 * checkBtnSelect keeps the continue button in step with that choice and text. cancelSub checks
 * login and subscription state, then opens a link, shows CancelConfirmDialog, or loads through
 * LaunchManager, and posts feedback through reportServerFB before the activity finishes on each
 * completing path.
 */
package com.norritra.ani.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.billingclient.api.Purchase;
import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.billing.BillingManager;
import com.norritra.ani.billing.LaunchCallback;
import com.norritra.ani.billing.LaunchManager;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.ui.dialogs.CancelConfirmDialog;
import com.norritra.ani.ui.popwindow.CenterPopup;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.util.ToastUtils;

import java.util.List;

public class CancelReasonActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.daZZ)
    ImageView ivBack;

    @BindView(R.id.dIRk)
    ImageView iv_close;

    @BindView(R.id.disM)
    TextView tvTitle;

    @BindView(R.id.dblH)
    DrawableImageView rb_01;
    @BindView(R.id.dgoC)
    DrawableImageView rb_02;
    @BindView(R.id.dgOr)
    DrawableImageView rb_03;
    @BindView(R.id.dgNh)
    DrawableImageView rb_04;
    @BindView(R.id.ddJs)
    DrawableImageView rb_05;
    @BindView(R.id.dgMK)
    DrawableImageView rb_06;
    @BindView(R.id.dgnF)
    DrawableImageView rb_07;
    @BindView(R.id.dgly)
    DrawableImageView rb_08;


    @BindView(R.id.dKxZ)
    LinearLayout ly_other;

    @BindView(R.id.dGui)
    TextView tv_desc;

    @BindView(R.id.dJlg)
    EditText et_content;

    @BindView(R.id.ddPy)
    TextView tv_continue;

    @BindView(R.id.dhoD)
    TextView tv_text_num;

    @BindView(R.id.dhbQ)
    ScrollView scroll_view;

    @BindView(R.id.dGvA)
    TextView tv_01;
    @BindView(R.id.dGum)
    TextView tv_02;
    @BindView(R.id.dfun)
    TextView tv_03;
    @BindView(R.id.derc)
    TextView tv_04;
    @BindView(R.id.dGsn)
    TextView tv_05;
    @BindView(R.id.dGpa)
    TextView tv_06;
    @BindView(R.id.dGti)
    TextView tv_07;
    @BindView(R.id.dGfo)
    TextView tv_08;


    /**
     * Read from the launching intent in onCreate; it is 1 when the extra is absent.
     */
    private int mSource;
    /**
     * Selected reason as "1" to "8"; "0" means nothing is chosen yet. checkBtnSelect treats "0"
     * like any value other than "8", so typing text before choosing an option already enables
     * continue.
     */
    private String cancelPos = "0";

    /**
     * Starts this screen from any Context, passing source as an int extra that onCreate reads
     * back.
     */
    public static void startActivity(Context context, int source) {
        Intent intent = new Intent(context, CancelReasonActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        context.startActivity(intent);
    }

    /**
     * Any child activity that returns RESULT_OK closes this screen as well; other result codes
     * leave it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSource = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.u24reacquire_history;
    }

    /**
     * resetUI runs first so every option shows the unselected drawable before the labels are set;
     * each label is looked up by index in the StringDecoder text table.
     */
    @Override
    protected void setViewText() {
        resetUI();
        tvTitle.setText(StringDecoder.texts().get(1035));
        tv_desc.setText(StringDecoder.texts().get(1055));
        tv_01.setText(StringDecoder.texts().get(1038));
        tv_02.setText(StringDecoder.texts().get(1037));
        tv_03.setText(StringDecoder.texts().get(1036));
        tv_04.setText(StringDecoder.texts().get(1081));
        tv_05.setText(StringDecoder.texts().get(1042));
        tv_06.setText(StringDecoder.texts().get(1041));
        tv_07.setText(StringDecoder.texts().get(1040));
        tv_08.setText(StringDecoder.texts().get(1046));

        tv_continue.setText(StringDecoder.texts().get(774));
    }

    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Continue starts disabled with a 0/300 counter; afterwards checkBtnSelect alone switches the
     * enabled state, background and text colour together.
     */
    private void initView(){
        tv_text_num.setText("0/300");
        tv_continue.setEnabled(false);
        tv_continue.setBackgroundResource(R.drawable.l10fetched_gentlest);
        tv_continue.setTextColor(getResources().getColor(R.color.aiA));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelSub();
            }
        });

        rb_01.setOnClickListener(this);
        rb_02.setOnClickListener(this);
        rb_03.setOnClickListener(this);
        rb_04.setOnClickListener(this);
        rb_05.setOnClickListener(this);
        rb_06.setOnClickListener(this);
        rb_07.setOnClickListener(this);
        rb_08.setOnClickListener(this);

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // The counter shows the raw length, whitespace included; for example "ab " shows
                // 3/300, while checkBtnSelect trims before testing for empty.
                tv_text_num.setText(content.length() + "/300");
                // The text only matters to the button when option 8 is selected, but it is
                // rechecked on every edit.
                checkBtnSelect();
            }
        });

        // Scroll to the bottom when the soft keyboard is shown
        et_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                et_content.getWindowVisibleDisplayFrame(r);
                // keypadHeight is the root height minus the bottom of the visible frame; for
                // example a 2000 px root with a visible bottom of 1200 gives 800, which is above
                // 200, so the keyboard counts as shown.
                int screenHeight = et_content.getRootView().getHeight();
                int keypadHeight = screenHeight - r.bottom;
                if (keypadHeight > 200) {
                    // Posting runs the scroll after the current layout pass; because
                    // onGlobalLayout fires on every layout, the view keeps scrolling to the bottom
                    // while the keyboard stays up.
                    scroll_view.post(new Runnable() {
                        @Override
                        public void run() {
                            scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
            }
        });
    }

    /**
     * Gives all eight options the value used for unselected state; onClick then gives only the
     * chosen one 254, so exactly one stays marked.
     */
    private void resetUI(){
        rb_01.setMyImageDrawable(267);
        rb_02.setMyImageDrawable(267);
        rb_03.setMyImageDrawable(267);
        rb_04.setMyImageDrawable(267);
        rb_05.setMyImageDrawable(267);
        rb_06.setMyImageDrawable(267);
        rb_07.setMyImageDrawable(267);
        rb_08.setMyImageDrawable(267);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onClick(View v) {
        // Resetting and hiding the free-text area first means that switching away from option 8
        // hides it again.
        resetUI();
        ly_other.setVisibility(View.GONE);
        switch (v.getId()){
            case R.id.dblH:
                rb_01.setMyImageDrawable(254);
                cancelPos = "1";
                break;
            case R.id.dgoC:
                rb_02.setMyImageDrawable(254);
                cancelPos = "2";
                break;
            case R.id.dgOr:
                rb_03.setMyImageDrawable(254);
                cancelPos = "3";
                break;
            case R.id.dgNh:
                rb_04.setMyImageDrawable(254);
                cancelPos = "4";
                // cancelPos and the marked image are already set before the popup is built, so
                // cancelling from the popup reports this option.
                showDialog1(4);
                break;
            case R.id.ddJs:
                rb_05.setMyImageDrawable(254);
                cancelPos = "5";
                showDialog1(5);
                break;
            case R.id.dgMK:
                rb_06.setMyImageDrawable(254);
                cancelPos = "6";
                showDialog1(6);
                break;
            case R.id.dgnF:
                rb_07.setMyImageDrawable(254);
                cancelPos = "7";
                showDialog1(7);
                break;
            case R.id.dgly:
                rb_08.setMyImageDrawable(254);
                cancelPos = "8";
                // Only option 8 reveals the free-text area, which is where its required text is
                // entered.
                ly_other.setVisibility(View.VISIBLE);
                break;
        }

        // Runs after the switch so the button reflects the new cancelPos; for example option 8
        // with an empty field disables it.
        checkBtnSelect();
    }

    /**
     * Disables continue only when option 8 is chosen and the trimmed text is empty. For example,
     * option 8 with "   " stays disabled, and option 3 with no text is enabled.
     */
    private void checkBtnSelect(){
        if (TextUtils.equals(cancelPos, "8") && TextUtils.isEmpty(et_content.getText().toString().trim())){
            tv_continue.setEnabled(false);
            tv_continue.setBackgroundResource(R.drawable.l10fetched_gentlest);
            tv_continue.setTextColor(getResources().getColor(R.color.aiA));
        } else {
            tv_continue.setEnabled(true);
            tv_continue.setBackgroundResource(R.drawable.z4despairs_left);
            tv_continue.setTextColor(getResources().getColor(R.color.afj));
        }
    }

    /**
     * Inflates a fresh popup layout on each call. fromPage sets the two option-specific texts for
     * 4 to 7; any other value leaves them as inflated.
     */
    private void showDialog1(int fromPage){
        View rewardView = LayoutInflater.from(this).inflate(R.layout.o16label_reward, null);
        CenterPopup popup = new CenterPopup(rewardView, null);
        PopupWindow temp = popup.getWindow();
        RelativeLayout rl = rewardView.findViewById(R.id.dbcw);
        // Tapping the root layout dismisses the popup without acting.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                temp.dismiss();
            }
        });
        TextView dia_tv_01 = rewardView.findViewById(R.id.dIFX);
        TextView dia_tv_02 = rewardView.findViewById(R.id.diNy);
        TextView dia_tv_03 = rewardView.findViewById(R.id.dHWZ);
        TextView dia_tv_04 = rewardView.findViewById(R.id.dfov);
        dia_tv_01.setText(StringDecoder.texts().get(1053));
        dia_tv_02.setText(StringDecoder.texts().get(1086));

        if (fromPage == 4){
            dia_tv_03.setText(StringDecoder.texts().get(1039));
            dia_tv_04.setText(StringDecoder.texts().get(1030));
        } else if (fromPage == 5){
            dia_tv_03.setText(StringDecoder.texts().get(1042));
            dia_tv_04.setText(StringDecoder.texts().get(1028));
        } else if (fromPage == 6){
            dia_tv_03.setText(StringDecoder.texts().get(1062));
            dia_tv_04.setText(StringDecoder.texts().get(1029));
        } else if (fromPage == 7){
            dia_tv_03.setText(StringDecoder.texts().get(1078));
            dia_tv_04.setText(StringDecoder.texts().get(1056));
        }

        // The first action dismisses the popup and continues into cancelSub with the current
        // cancelPos.
        dia_tv_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                temp.dismiss();
                cancelSub();
            }
        });

        // The second action dismisses the popup and closes this screen without cancelling.
        dia_tv_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                temp.dismiss();
                finish();
            }
        });
    }

    /**
     * Lower-cases the product id and runs substring checks, where the outer check picks which
     * group of three checks applies. The first match returns its name; null, empty or unmatched
     * ids return "".
     */
    private String getGoogleSubName(String pid){
        if (!TextUtils.isEmpty(pid)) {
            if (pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                if (pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }

        return "";
    }

    /**
     * Posts cancelPos as feedback with the user's email; the typed text is sent only for option 8,
     * otherwise an empty string.
     */
    private void reportServerFB() {
        String content = et_content.getText().toString();
        String content2 = "";
        if (TextUtils.equals(cancelPos, "8")) {
            content2 = content;
        }

        // Both callbacks ignore the outcome, so callers finish the activity without waiting for
        // the reply.
        NorritraApi.postFeedback(18, cancelPos, 0, "", content2, UserSession.getUser().email, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String response) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * When login is required, a logged-out user is sent to login, and a logged-in user must be
     * subscribed with sub not "0"; otherwise only isSubscribed is checked. Each failure shows a
     * toast and returns.
     */
    private void cancelSub(){
        if (AccountManager.getInstance().isLoginRequired()){
            if (!UserSession.isLoggedIn()) {
                Navigator.toLogin(this, "9");
                return;
            } else if (AccountManager.getInstance().isSubscribed() && !TextUtils.equals(UserSession.getUser().sub, "0")) {

            } else {
                ToastUtils.show(CancelReasonActivity.this, AppContext.getString(R.string.Not_subscribed));
                return;
            }
        } else {
            if (!AccountManager.getInstance().isSubscribed()) {
                ToastUtils.show(CancelReasonActivity.this, AppContext.getString(R.string.Not_subscribed));
                return;
            }
        }

        // Each branch that reads from this list first checks list.size() > 0, which keeps
        // list.get(0) in range.
        List<Purchase> list = BillingManager.getInstance().getPurchases();
        // A logged-in, paid user with a purchase opens a link, reports feedback and closes the
        // screen, without any dialog.
        if(list.size() > 0 && UserSession.isLoggedIn() && UserSession.isPaid()){
            ScreenUtil.openLink(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportServerFB();
            finish();
        } else if (UserSession.isLoggedIn() && !UserSession.getUser().bb && TextUtils.equals(UserSession.getUser().app_os, "1") && list.size() > 0)  {
            Purchase purchase1 = list.get(0);
            // Only the first product id of the first purchase is used; both ids go through
            // getGoogleSubName, so an unmatched id reaches the dialog as "".
            String purchasePID = getGoogleSubName(purchase1.getSkus().get(0));
            String serverPID = getGoogleSubName(UserSession.getUser().pid);

            // The dialog also gets whether the purchase auto-renews and whether sub equals "1".
            // Confirm and manage both report, open a link and finish, while dismiss leaves the
            // user here.
            CancelConfirmDialog cancelConfirmDialog = new CancelConfirmDialog(CancelReasonActivity.this, purchasePID, purchase1.isAutoRenewing(), serverPID, TextUtils.equals(UserSession.getUser().sub, "1"),
                    new CancelConfirmDialog.CancelConfirmListener() {
                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onConfirm() {
                            reportServerFB();
                            ScreenUtil.openLink(CancelReasonActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            finish();
                        }

                        @Override
                        public void onManage() {
                            reportServerFB();
                            ScreenUtil.openLink(CancelReasonActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            finish();
                        }
                    });
            cancelConfirmDialog.show();
        } else {
            // Every other case loads through LaunchManager: success reports and finishes, and
            // failure leaves the user on this screen with no message.
            LaunchManager.getInstance().loadAd(this, "", new LaunchCallback() {
                @Override
                public void onSuccess(Object ad) {
                    reportServerFB();
                    finish();
                }

                @Override
                public void onFailure(Object msg) {

                }
            });
        }
    }

}
