/*
 * Runs the account sign-up screen, which offers an email tab, a phone tab, and Facebook and Google
 * sign-in. onCreate reads the source tag and an optional prefilled email from the intent, initView
 * builds the UI, and getCountryCode2 loads and caches the country list so the device's country is
 * preselected. The email path goes setSendCode, then toSendCode, then SignUpVerifyActivity. The
 * phone path goes validatePhoneAndSendCode, then getVCode, then Navigator.toSignUpVerify.
 * Third-party sign-in goes through a toLogin overload, then getUserInfo, which saves the session
 * and broadcasts the login event. msource, emailAccountStr, the cached country list and the two
 * countdown timers are shared across these paths.
 */
package com.norritra.ani.mvc.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.ui.activity.WebViewActivity;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.base.App;
import com.norritra.ani.core.helper.ActivityLifecycleHelper;
import com.norritra.ani.core.helper.InputValidator;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.http.callback.ProgressCallback;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.util.ToastUtils;
import com.norritra.ani.data.bean.CountryCodeResponse;
import com.norritra.ani.data.bean.LoginResponse;
import com.norritra.ani.data.bean.SendCodeResponse;
import com.norritra.ani.mvc.model.UserInfo;
import com.norritra.ani.mvc.model.UserInfoResponse;
import com.norritra.ani.ui.adapter.CountryCodeAdapter;
import com.norritra.ani.ui.dialogs.AccountExistDialog;
import com.norritra.ani.ui.popwindow.MessageDialog;
import com.norritra.ani.ui.popwindow.CenterPopup;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.FacebookLogin;
import com.norritra.ani.util.GoogleLoginHelper;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.StringDecoder;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A single onClick serves every button registered in initView and switches on the view id, so a
 * new clickable view needs both a listener registration and a case there.
 */
public class SignUpActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key for a prefilled email address; onCreate and onNewIntent both read it, and
     * goSignUpVerifyPage uses the verify screen's own key rather than this one.
     */
    public static final String EMAIL_ACCOUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private ImageView iv_back;
    private EditText et_create_password;
    private EditText et_account;
    private TextView tv_account_inputErrorState;
    private TextView tv_createPassword_inputErrorState;
    private TextView tv_next;
    private DrawableImageView cb_create_eyeShow;
    private DrawableImageView cb_phone_create_eyeShow;
    private TextView tv_account_tip;
    /**
     * Source tag from the launching intent; it is passed to every EventReporter call and forwarded
     * to the login and verify screens, and the values "8" or "9" also reveal the tv_from_buy text.
     */
    private String msource;
    /**
     * Starts as the prefilled email from the intent, is overwritten with the trimmed input on each
     * submit in setSendCode, and is what AccountExistDialog is given when the account already
     * exists.
     */
    private String emailAccountStr;
    /**
     * Visibility flag for the email-tab password, flipped on each tap of its eye icon; the phone
     * tab keeps a separate flag, isChecked2.
     */
    boolean isChecked;
    private LinearLayout ly_phone_type, ly_email_type;
    private View email_view, phone_view;
    private TextView tv_email_title, tv_phone_title;
    private View view_email_line, view_phone_line;
    private TextView tv_country_code, tv_phone_next;
    private EditText et_phone_account, et_phone_create_password;
    private TextView tv_phone_account_inputErrorState, tv_phone_createPassword_inputErrorState;
    private TextView tv_introduce_policy;
    private LinearLayout ll_login_fb;
    private LinearLayout ll_login_google;
    /**
     * Created in initFacebookLogin and fed every activity result in onActivityResult, which is how
     * the Facebook SDK gets its login result back.
     */
    private CallbackManager callbackManager;
    private FacebookLogin mFacebookLogin;
    private DrawableImageView iv_s_google;

    private GoogleLoginHelper googleLoginUtils;
    /**
     * Request code passed to the Google sign-in call; onActivityResult uses it to pick out the
     * Google result.
     */
    private int requestCode_google = 1001;
    private TextView tv_from_buy;
    /**
     * ll_in is measured on every layout pass to detect the soft keyboard, and ll_top_viw is hidden
     * while the keyboard is up.
     */
    private LinearLayout ll_in;
    private ScrollView scroll_view;
    private LinearLayout ll_top_viw;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views. The extras are read before
        // initView because its setRecoverData and source checks use them.
        ActivityLifecycleHelper.register(this);
        setContentView(R.layout.m12topics_extension);
        msource = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        emailAccountStr = getIntent().getStringExtra(EMAIL_ACCOUNT);
        // Created here so the Google click handler can call isSignedIn on it; that handler
        // replaces it with a fresh helper on every click.
        googleLoginUtils = GoogleLoginHelper.create(this);

        initView();
        // Called after initView because its callback writes the preselected country into
        // tv_country_code.
        getCountryCode2();
    }

    @Override
    protected void setViewText() {
        iv_s_google.setMyImageDrawable(2);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance only refreshes the email and refills the field; msource keeps its
        // first value. An intent without the extra sets emailAccountStr to null, and
        // setRecoverData then leaves the field untouched.
        emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
        setRecoverData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request code, so the Facebook SDK filters out results that are not
        // its own.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == requestCode_google) {
            GoogleSignInAccount signInAccount = googleLoginUtils.getAccount(data);
            // A null account (cancelled or failed sign-in) leads to nothing further here. A
            // non-null one closes the progress dialog opened by the Google click and starts the
            // server login.
            if (signInAccount != null) {
                try {
                    dismissProgressDialog();
                    toLogin(signInAccount);
                    // Success is reported once the request has been sent, not when the server
                    // answers; only an exception thrown synchronously while building the request
                    // reaches the catch and is reported as "2".
                    EventReporter.reportThirdPartyLogin("1", "1", "");
                } catch (Exception e) {
                    EventReporter.reportThirdPartyLogin("1", "2", e.getMessage());
                    ToastUtils.show(e.getMessage());
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //发送邮箱注册pv统计
        EventReporter.reportPageShow(msource, "1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers update TextViews on each tick, so they are cancelled here to stop callbacks
        // from reaching views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownTimerPhone != null) {
            countDownTimerPhone.cancel();
        }
    }

    /**
     * Binds every view, registers click listeners, sets the email tab as the initial tab and fills
     * hints and labels. It then calls initUi before setRecoverData, so the text watchers already
     * exist when a restored email is written and the button style is updated.
     */
    private void initView() {
        iv_s_google = (DrawableImageView) findViewById(R.id.dlRW);
        tv_from_buy = (TextView) findViewById(R.id.dGzw);
        ll_login_fb = (LinearLayout) findViewById(R.id.dfOj);
        tv_introduce_policy = (TextView) findViewById(R.id.dHPm);
        ll_login_google = (LinearLayout) findViewById(R.id.dltW);
        scroll_view = (ScrollView) findViewById(R.id.dhbQ);
        ll_in = (LinearLayout) findViewById(R.id.dALv);
        ll_top_viw = (LinearLayout) findViewById(R.id.dKwC);
        iv_back = (ImageView) findViewById(R.id.dCgb);
        et_account = (EditText) findViewById(R.id.dhCY);
        tv_account_inputErrorState = (TextView) findViewById(R.id.dCkZ);
        cb_create_eyeShow = (DrawableImageView) findViewById(R.id.dDyd);
        et_create_password = (EditText) findViewById(R.id.djkU);
        tv_createPassword_inputErrorState = (TextView) findViewById(R.id.dkaJ);
        tv_next = (TextView) findViewById(R.id.dfWx);

        tv_account_tip = (TextView) findViewById(R.id.dHEl);
        //切换
        ly_phone_type = (LinearLayout) findViewById(R.id.dCmh);
        ly_email_type = (LinearLayout) findViewById(R.id.dAFN);
        email_view = findViewById(R.id.dkBi);
        phone_view = findViewById(R.id.dDCQ);
        tv_email_title = (TextView) findViewById(R.id.dDYf);
        tv_phone_title = (TextView) findViewById(R.id.diSs);
        view_email_line = findViewById(R.id.dbWS);
        view_phone_line = findViewById(R.id.dDwS);
        //切换  phone
        tv_country_code = (TextView) findViewById(R.id.dDVf);
        tv_phone_next = (TextView) findViewById(R.id.dHeH);
        et_phone_account = (EditText) findViewById(R.id.dLEp);
        tv_phone_account_inputErrorState = (TextView) findViewById(R.id.dfKy);
        et_phone_create_password = (EditText) findViewById(R.id.dcMA);
        cb_phone_create_eyeShow = (DrawableImageView) findViewById(R.id.dgiB);
        // Both eye icons start with the same drawable that onClick sets when the password is
        // masked.
        cb_phone_create_eyeShow.setMyImageDrawable(47);
        cb_create_eyeShow.setMyImageDrawable(47);
        tv_phone_createPassword_inputErrorState = (TextView) findViewById(R.id.dauS);
        tv_email_title.setText(StringDecoder.getInstance().getString(596));
        tv_phone_title.setText(StringDecoder.getInstance().getString(1051));
        //初始化点击事件
        iv_back.setOnClickListener(this);
        cb_create_eyeShow.setOnClickListener(this);
        cb_phone_create_eyeShow.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        tv_phone_next.setOnClickListener(this);
        ll_login_fb.setOnClickListener(this);
        ly_email_type.setOnClickListener(this);
        ly_phone_type.setOnClickListener(this);
        tv_country_code.setOnClickListener(this);

        // Only the tab selection and visibility are set here; selectEditType is not called, so the
        // initial title and underline colours come from the layout.
        ly_email_type.setSelected(true);
        ly_phone_type.setSelected(false);
        email_view.setVisibility(View.VISIBLE);
        phone_view.setVisibility(View.GONE);
        // The hint under each password field starts with the same string that the invalid-password
        // branch and correctUiState show.
        tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(523));
        tv_phone_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(523));
        setNextTv();
        setNextTvPhone();
        TextView tv_email_alert = (TextView) findViewById(R.id.disM);
        tv_email_alert.setText(StringDecoder.getInstance().getString(337));
        ll_login_google.setOnClickListener(this);
        et_account.setHint(StringDecoder.getInstance().getString(596));
        et_phone_account.setHint(StringDecoder.getInstance().getString(793));
        et_create_password.setHint(StringDecoder.getInstance().getString(676));
        et_phone_create_password.setHint(StringDecoder.getInstance().getString(676));
        initUi();
        setRecoverData();
        setShowAccountTipUI();
        setShowPolicyServiceUI();
        initFacebookLogin();
        //来源为商品，展示前置文案
        if (TextUtils.equals(msource, "8") || TextUtils.equals(msource, "9")) {
            tv_from_buy.setVisibility(View.VISIBLE);
            tv_from_buy.setText(StringDecoder.getInstance().getString(875));
        }
    }

    /**
     * Registers the four watchers that restyle the next buttons after each edit (the email pair
     * calls checkFillStatus, the phone pair checkFillStatusPhone) and adds the keyboard-height
     * listener.
     */
    private void initUi() {

        et_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkFillStatus();
            }
        });

        et_phone_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkFillStatusPhone();
            }
        });
        et_create_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkFillStatus();
            }
        });

        et_phone_create_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkFillStatusPhone();
            }
        });
        // Treats the gap between the root view's height and the visible frame's bottom as the
        // keyboard height. For example, root 2000 and visible bottom 1200 give 800, which is above
        // 200, so the top view hides; when the keyboard closes the gap drops near 0 and it shows
        // again. The threshold is in raw pixels.
        ll_in.getViewTreeObserver().

                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        ll_in.getWindowVisibleDisplayFrame(r);

                        int screenHeight = ll_in.getRootView().getHeight();
                        int keypadHeight = screenHeight - r.bottom;
                        if (keypadHeight <= 200) {
                            ll_top_viw.setVisibility(View.VISIBLE);
                        } else {
                            ll_top_viw.setVisibility(View.GONE);
                        }

                    }
                });
    }

    /**
     * Builds the legal sentence in one TextView: setText resets it to the prefix, then two
     * ClickableSpan pieces joined by a connector are appended, each opening WebViewActivity with
     * its own URL.
     */
    private void setShowPolicyServiceUI() {
        //根据文案展示 服务条款+隐私政策
        String txt_login = StringDecoder.getInstance().getString(694);
        String txt_polic_pp = StringDecoder.getInstance().getString(693);
        String txt_and = StringDecoder.getInstance().getString(692);
        String txt_user_provie = StringDecoder.getInstance().getString(691);
        String txt_news_press = StringDecoder.getInstance().getString(690);
        tv_introduce_policy.setText(txt_login + " ");
        SpannableString spannableString1 = new SpannableString(txt_polic_pp);//不可编辑
        // updateDrawState keeps the default link styling from super and then replaces only the
        // colour.
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, ConfigConstants.POLICY_URL);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getInstance().getResources().getColor(R.color.aae));
            }
        }, 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_introduce_policy.append(spannableString1);
        tv_introduce_policy.append(" " + txt_and + " ");
        SpannableString spannableString2 = new SpannableString(txt_user_provie);//不可编辑
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, ConfigConstants.TERMS_URL);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getInstance().getResources().getColor(R.color.aae));
            }
        }, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_introduce_policy.append(spannableString2);
        if ("".equalsIgnoreCase(StringDecoder.getInstance().getString(633))) {
            tv_introduce_policy.append(" " + txt_news_press);
        }
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tv_introduce_policy.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Builds the "already have an account" line with a clickable part that reports sign-up step 5
     * and opens LoginActivity, carrying msource along.
     */
    private void setShowAccountTipUI() {
        //根据文案展示：已有账户，去登录
        String txt_exitmsg = StringDecoder.getInstance().getString(627);
        String txt_to_login = StringDecoder.getInstance().getString(361);
        tv_account_tip.setText(txt_exitmsg + " ");
        SpannableString spannableString = new SpannableString(txt_to_login);//不可编辑
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //发送邮箱注册dc事件
                EventReporter.reportSignUpStep(msource, 5, "1", "", "");
                //去登录
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), msource);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getInstance().getResources().getColor(R.color.aae));
            }
        }, 0, txt_to_login.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_account_tip.append(spannableString);
        tv_account_tip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Creates the callback manager that onActivityResult feeds, and a listener that reports the
     * outcome and closes the progress dialog opened by the Facebook click. On profile success it
     * takes the id and name, assembles the image address around the id, and passes them to the
     * Facebook toLogin.
     */
    private void initFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();
        mFacebookLogin = new FacebookLogin(this, callbackManager);
        mFacebookLogin.setListener(new FacebookLogin.FacebookLoginListener() {
            @Override
            public void onLoginError(FacebookException error) {
                EventReporter.reportThirdPartyLogin("2", "2", error.getMessage());
                dismissProgressDialog();
                ToastUtils.show(error.getMessage());
            }

            @Override
            public void onProfileSuccess(JSONObject object, GraphResponse response) {
                EventReporter.reportThirdPartyLogin("2", "1", "");
                dismissProgressDialog();
                String id = object.optString("");
                String name = object.optString("name");
                String image = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{});
                toLogin(id, name, image);

            }

            @Override
            public void onProfileError(JSONObject object, GraphResponse response) {
                EventReporter.reportThirdPartyLogin("2", "2", response.toString());
                dismissProgressDialog();
                ToastUtils.show(response.toString());
            }
        });

    }

    /**
     * google登录
     */
    private void toLogin(GoogleSignInAccount signInAccount) {
        // Google step two: shows its own loading dialog, separate from the base progress dialog,
        // and sends the account's email as both account fields with login type 1. String
        // concatenation turns a missing photo URL into the text "null". Only error code -2 shows a
        // toast; other failures close the dialog silently.
        final MessageDialog dialog = new MessageDialog(context);
        dialog.setMessage(AppContext.getString(R.string.text_loading));
        dialog.show();
        NorritraApi.thirdPartyLogin(2, signInAccount.getEmail(), signInAccount.getEmail(), "", 1, signInAccount.getId(), "" + signInAccount.getPhotoUrl(), signInAccount.getDisplayName(), new ResponseCallback() {
            @Override
            public void onFailure(int errorCode, String error) {
                dismissProgressDialog(dialog);
                if (errorCode == -2) {
                    ToastUtils.show(StringDecoder.getInstance().getString(334));
                }
            }

            @Override
            public void onSuccess(int errorCode, String result) {
                dismissProgressDialog(dialog);
                LoginResponse response = JsonParser.parse(result, LoginResponse.class);
                // A login response with data moves on to fetching the profile; one without data
                // only shows a toast.
                if (response.data != null) {
                    getUserInfo(response);
                } else {
                    ToastUtils.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * facebook登录
     */
    private void toLogin(String id, String name, String image) {

        final MessageDialog dialog = new MessageDialog(context);
        dialog.setMessage(AppContext.getString(R.string.text_loading));
        dialog.show();
        // The Facebook variant sends empty email fields and login type 2, with the Facebook id,
        // assembled image address and display name.
        NorritraApi.thirdPartyLogin(2, "", "", "", 2, id, image, name, new ResponseCallback() {
            @Override
            public void onFailure(int errorCode, String error) {
                dismissProgressDialog(dialog);
                if (errorCode == -2) {
                    ToastUtils.show(StringDecoder.getInstance().getString(334));
                }
            }

            @Override
            public void onSuccess(int errorCode, String result) {
                dismissProgressDialog(dialog);
                LoginResponse response = JsonParser.parse(result, LoginResponse.class);
                if (response.data != null) {
                    getUserInfo(response);
                } else {
                    ToastUtils.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(LoginResponse loginResponse) {

        final MessageDialog dialog = new MessageDialog(context);
        dialog.setMessage(AppContext.getString(R.string.text_loading));
        dialog.show();
        String token = loginResponse.data.uid;
        String plid = loginResponse.data.fav_plid;
        NorritraApi.requestUserInfo(token, new ResponseCallback() {
            @Override
            public void onFailure(int errorCode, String error) {
                dismissProgressDialog(dialog);
                if (errorCode == -2) {
                    ToastUtils.show(StringDecoder.getInstance().getString(334));
                }
            }

            @Override
            public void onSuccess(int errorCode, String result) {
                dismissProgressDialog(dialog);
                UserInfoResponse userinfoResponse = JsonParser.parse(result, UserInfoResponse.class);
                UserInfo userInfo = userinfoResponse.data;
                if (userInfo != null) {
                    userInfo.logtype = "1";
                    UserSession.saveSession(loginResponse, userInfo);
                    // msync "0" clears sync and "1" enables it; any other value leaves the stored
                    // sync state unchanged.
                    if (TextUtils.equals(userInfo.msync, "0")) {
                        UserSession.clearSync();
                    } else if (TextUtils.equals(userInfo.msync, "1")) {
                        UserSession.enableSync();
                    }
                    // The lifecycle helper is notified before the RxBus event is posted. This
                    // screen does not finish itself here; it relies on subscribers to the event.
                    ActivityLifecycleHelper.notifyLoginChanged();
                    RxBus.getInstance().post(ConfigConstants.EVENT_LOGIN_SUCCESS);
                } else {
                    ToastUtils.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // Handles every registered click in one switch on the view id.
        switch (view.getId()) {
            case R.id.dCgb:
                finish();
                break;
            case R.id.dfWx:
                setSendCode();
                break;
            case R.id.dAFN:
                // Tab switches set the selected state of both tab containers and let
                // selectEditType swap visibility and colours.
                ly_email_type.setSelected(true);
                ly_phone_type.setSelected(false);
                selectEditType(1);
                break;
            case R.id.dCmh:
                ly_email_type.setSelected(false);
                ly_phone_type.setSelected(true);
                selectEditType(2);
                break;
            case R.id.dDVf:
                getCountryCode();
                break;
            case R.id.dDyd:
                // Flips the flag, swaps the transformation between plain and masked text, then
                // moves the cursor back to the end so it stays after the last character.
                isChecked = !isChecked;
                et_create_password.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                et_create_password.setSelection(et_create_password.length());
                if (isChecked) {
                    cb_create_eyeShow.setMyImageDrawable(99);
                } else {
                    cb_create_eyeShow.setMyImageDrawable(47);
                }
                break;
            case R.id.dgiB:
                isChecked2 = !isChecked2;
                et_phone_create_password.setTransformationMethod(isChecked2 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                et_phone_create_password.setSelection(et_phone_create_password.length());
                if (isChecked2) {
                    cb_phone_create_eyeShow.setMyImageDrawable(99);
                } else {
                    cb_phone_create_eyeShow.setMyImageDrawable(47);
                }
                break;
            case R.id.dHeH:
                validatePhoneAndSendCode();
                break;
            case R.id.dfOj:
                // The progress dialog shown here is closed by one of the Facebook listener
                // callbacks.
                showProgressDialog();
                if (mFacebookLogin != null) {
                    mFacebookLogin.logIn();
                }
                //发送邮箱注册dc事件
                EventReporter.reportSignUpStep(msource, 8, "1", "", "");
                break;
            case R.id.dltW:
                showProgressDialog();
                // An existing Google session is signed out first. Both branches build a fresh
                // helper and start sign-in with requestCode_google, so the result arrives in
                // onActivityResult.
                if (googleLoginUtils.isSignedIn()) {
                    googleLoginUtils.signOut();
                    googleLoginUtils = GoogleLoginHelper.create(this);
                    if (googleLoginUtils != null) {
                        googleLoginUtils.signIn(requestCode_google);
                    }
                } else {
                    googleLoginUtils = GoogleLoginHelper.create(this);
                    if (googleLoginUtils != null) {
                        googleLoginUtils.signIn(requestCode_google);
                    }
                }
                EventReporter.reportSignUpStep(msource, 7, "1", "", "");
                break;
        }
    }

    /**
     * Writes the remembered email into the field and puts the cursor at its end; a null or empty
     * value leaves the field as it is.
     */
    private void setRecoverData() {
        if (!TextUtils.isEmpty(emailAccountStr)) {
            et_account.setText(emailAccountStr);
            et_account.setSelection(emailAccountStr.length());
        }
    }

    /**
     * Checks the email and the password independently, so one tap updates both error labels, and
     * it reports a failed step for each failing check. For example, an empty email with a valid
     * password shows the email error, clears the password label and sends no request.
     */
    private void setSendCode() {
        emailAccountStr = et_account.getText().toString().trim();
        boolean emailOption = true;
        if (TextUtils.isEmpty(emailAccountStr)) {
            emailOption = false;
            tv_account_inputErrorState.setText(StringDecoder.getInstance().getString(521));
            EventReporter.reportSignUpStep(msource, 2, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (InputValidator.isValidEmail(emailAccountStr)) {
                tv_account_inputErrorState.setText("");
                emailOption = true;
            } else {
                emailOption = false;
                tv_account_inputErrorState.setText(StringDecoder.getInstance().getString(536));
                EventReporter.reportSignUpStep(msource, 2, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String password = et_create_password.getText().toString().trim();
        boolean pwOption = true;
        //请输入密码
        if (TextUtils.isEmpty(password)) {
            pwOption = false;
            tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(524));
            tv_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.abR));
            EventReporter.reportSignUpStep(msource, 2, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            //验证密码
            if (InputValidator.isValidPassword(password)) {
                tv_createPassword_inputErrorState.setText("");
                pwOption = true;
            } else {
                pwOption = false;
                tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(523));
                tv_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.abR));
                EventReporter.reportSignUpStep(msource, 2, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The request is sent only when both checks pass.
        if (!emailOption || !pwOption) {
            return;
        }
        toSendCode(emailAccountStr, password);
    }

    /**
     * 验证邮箱是否存在
     */
    private void toSendCode(final String email, final String password) {
        // Shows a loading dialog and asks the server to send an email code. A progress code of 502
        // opens AccountExistDialog with the entered email; other progress codes and failures only
        // close the dialog.
        final MessageDialog dialog = new MessageDialog(context);
        dialog.setMessage(AppContext.getString(R.string.text_loading));
        dialog.show();

        NorritraApi.sendEmailCode(email, new ProgressCallback() {
            @Override
            public void onFailure(int errorCode, String error) {
                dismissProgressDialog(dialog);
            }

            @Override
            public void onProgress(int progress, String error, String netcode) {
                dismissProgressDialog(dialog);
                if (progress == 502) {
                    EventReporter.reportSignUpStep(msource, 2, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AccountExistDialog accountExistDialog = new AccountExistDialog(context, msource);
                    accountExistDialog.setEmail(emailAccountStr);
                    accountExistDialog.show();
                }

            }

            @Override
            public void onSuccess(int code, String result) {
                dismissProgressDialog(dialog);
                // Error labels are reset before the status is checked, so they are cleared even
                // when the status is not 200.
                correctUiState();
                SendCodeResponse sendCodeResponse = JsonParser.parse(result, SendCodeResponse.class);
                if (sendCodeResponse != null && sendCodeResponse.status == 200) {

                    EventReporter.reportSignUpStep(msource, 2, "1", "1", StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Starts the six-second lockout of tv_next. Integer division gives whole
                    // seconds, so a tick at 4990 ms left shows "(4)".
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }

                    goSignUpVerifyPage(email, password);
                } else {
                    ToastUtils.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * 去Verify邮箱验证码和密码页面
     */
    private void goSignUpVerifyPage(String email, String password) {
        // Passes the source, email and password to the verify screen as extras; this activity is
        // not finished, so back returns to the form.
        Intent intent = new Intent(context, SignUpVerifyActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), msource);
        intent.putExtra(SignUpVerifyActivity.EMAIL_ACCOUNT, email);
        intent.putExtra(SignUpVerifyActivity.EMAIL_PASSWARD, password);
        context.startActivity(intent);
    }

    /**
     * 重置验证结果UI
     */
    private void correctUiState() {
        // Clears the email error and puts the password hint back in the normal colour instead of
        // the error colour used by the validators.
        tv_account_inputErrorState.setText("");
        tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(523));
        tv_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.aah));
    }

    /**
     * Visibility flag for the phone-tab password, toggled by its eye icon in onClick.
     */
    boolean isChecked2;

    /**
     * 还原邮箱输入框样式
     */
    private void setEmailCursor() {
        // setCompoundDrawables draws a drawable only within bounds already set, so the bounds are
        // set to its minimum size first.
        Drawable underline = getResources().getDrawable(R.drawable.b5cudgel_interface);
        underline.setBounds(0, 0, underline.getMinimumWidth(), underline.getMinimumHeight());
        et_account.setCompoundDrawables(null, null, null, underline);
    }

    /**
     * 邮箱输入框展示错误状态样式
     */
    private void setEmailErrorCursor() {
        Drawable underline = getResources().getDrawable(R.drawable.h24side_accurse);
        underline.setBounds(0, 0, underline.getMinimumWidth(), underline.getMinimumHeight());
        et_account.setCompoundDrawables(null, null, null, underline);
    }

    /**
     * 检查输入框填写状态
     */
    private void checkFillStatus() {

        // The next button looks active only when both trimmed fields are non-empty, so
        // whitespace-only input counts as empty. It changes styling only; the button stays
        // clickable and setSendCode still validates.
        String password = et_create_password.getText().toString().trim();
        String email = et_account.getText().toString().trim();
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(email)) {
            tv_next.setBackground(getResources().getDrawable(R.drawable.z13change_comments));
            tv_next.setTextColor(getResources().getColor(R.color.afj));
        } else {
            tv_next.setBackground(getResources().getDrawable(R.drawable.r17frontiers_body));
            tv_next.setTextColor(getResources().getColor(R.color.aek));
        }
    }

    /**
     * 还原密码输入框样式
     */
    private void setPWDCursor() {
        Drawable underline = getResources().getDrawable(R.drawable.b5cudgel_interface);
        underline.setBounds(0, 0, underline.getMinimumWidth(), underline.getMinimumHeight());
        et_create_password.setCompoundDrawables(null, null, null, underline);
    }

    /**
     * 密码输入框展示错误状态样式
     */
    private void setPWDErrorCursor() {
        Drawable underline = getResources().getDrawable(R.drawable.h24side_accurse);
        underline.setBounds(0, 0, underline.getMinimumWidth(), underline.getMinimumHeight());
        et_create_password.setCompoundDrawables(null, null, null, underline);
    }

    private void setNextTv() {
        tv_next.setText(StringDecoder.getInstance().getString(856));
    }

    private void setNextTvPhone() {
        tv_phone_next.setText(StringDecoder.getInstance().getString(856));
    }

    /**
     * Lockout timer for tv_next: each one-second tick disables the button and appends the
     * remaining whole seconds to its label, and onFinish re-enables it and restores the plain
     * label.
     */
    CountDownTimer countDownTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String next_txt = StringDecoder.getInstance().getString(856);
            tv_next.setEnabled(false);
            tv_next.setText(next_txt + "(" + (millisUntilFinished / 1000) + ")");
        }

        @Override
        public void onFinish() {
            tv_next.setEnabled(true);
            setNextTv();
        }
    };
    /**
     * Phone lockout timer: 60000 ms with one-second ticks, so the label counts down from about
     * "(59)" to "(1)" before onFinish re-enables the button.
     */
    CountDownTimer countDownTimerPhone = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String next_txt = StringDecoder.getInstance().getString(856);
            tv_phone_next.setEnabled(false);
            tv_phone_next.setText(next_txt + "(" + (millisUntilFinished / 1000) + ")");
        }

        @Override
        public void onFinish() {
            tv_phone_next.setEnabled(true);
            setNextTvPhone();
        }
    };

    /**
     * Type 1 shows the email form; any other value shows the phone form. The active tab gets the
     * highlight colour on both its title and underline.
     */
    private void selectEditType(int type) {
        if (type == 1) {
            email_view.setVisibility(View.VISIBLE);
            phone_view.setVisibility(View.GONE);
            tv_email_title.setTextColor(AppContext.getColor(R.color.afj));
            view_email_line.setBackgroundColor(AppContext.getColor(R.color.afj));
            tv_phone_title.setTextColor(AppContext.getColor(R.color.aek));
            view_phone_line.setBackgroundColor(AppContext.getColor(R.color.aho));
        } else {
            email_view.setVisibility(View.GONE);
            phone_view.setVisibility(View.VISIBLE);
            tv_email_title.setTextColor(AppContext.getColor(R.color.aek));
            view_email_line.setBackgroundColor(AppContext.getColor(R.color.aho));
            tv_phone_title.setTextColor(AppContext.getColor(R.color.afj));
            view_phone_line.setBackgroundColor(AppContext.getColor(R.color.afj));
        }
    }

    /**
     * Opens the picker straight from the cached list when it has at least one entry; otherwise it
     * fetches the list, caches it and then opens the picker. A fetch failure only shows the error
     * text.
     */
    private void getCountryCode() {
        if (countryCodeBeans != null && countryCodeBeans.data != null && countryCodeBeans.data.size() > 0) {
            showDialog1(countryCodeBeans);
            return;
        }
        NorritraApi.getCountryCodes(new ResponseCallback() {
            @Override
            public void onFailure(int errorCode, String error) {
                ToastUtils.show(error);
            }

            @Override
            public void onSuccess(int errorCode, String result) {
                countryCodeBeans = JsonParser.parse(result, CountryCodeResponse.class);
                showDialog1(countryCodeBeans);
            }
        });
    }


    /**
     * Holds the search results and is reused across searches; it is cleared when the picker opens
     * and on every edit of the search box.
     */
    private List<List<String>> Countrydatas = new ArrayList<>();

    /**
     * Shows the country picker in a centred popup with the full list. Entries are string lists
     * where index 1 is the name, 2 the ISO code and 3 the dial code. Picking one shows "ISO dial"
     * and stores the dial code as the tag that validatePhoneAndSendCode prefixes to the number.
     */
    private void showDialog1(CountryCodeResponse countryCodeBeans) {
        Countrydatas.clear();
        View invite_friend_view = LayoutInflater.from(this).inflate(R.layout.f11surety_atlanta, null);
        CenterPopup centerPopup = new CenterPopup(invite_friend_view, null);
        final PopupWindow popupWindow = centerPopup.getWindow();

        RecyclerView rv_code = (RecyclerView) invite_friend_view.findViewById(R.id.dDMJ);
        EditText et_search = (EditText) invite_friend_view.findViewById(R.id.dbNX);
        View view = invite_friend_view.findViewById(R.id.deiB);
        DrawableImageView drawableImageView = (DrawableImageView) invite_friend_view.findViewById(R.id.dIXD);
        drawableImageView.setMyImageDrawable(265);
        et_search.setHint(StringDecoder.getInstance().getString(1065));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_code.setLayoutManager(layoutManager);
        final CountryCodeAdapter countryCodeAdapter = new CountryCodeAdapter(this);

        countryCodeAdapter.setDatas(countryCodeBeans.data);
        countryCodeAdapter.setItemClickListener(new CountryCodeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> list) {
                tv_country_code.setText(list.get(2) + " " + list.get(3));
                tv_country_code.setTag(list.get(3));
                popupWindow.dismiss();
            }
        });
        rv_code.setAdapter(countryCodeAdapter);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            // Case-insensitive prefix search on name, then ISO code, then dial code; the continue
            // statements add an entry at most once per search. For a three-character dial code
            // whose digits are 44, typing "4" or "44" compares substring(1,2) or substring(1,3)
            // and matches, while a three-character query is not compared against it.
            @Override
            public void afterTextChanged(Editable editable) {
                Countrydatas.clear();
                String str_con = editable.toString().trim();
                if (!TextUtils.isEmpty(str_con)) {
                    for (List<String> list : countryCodeBeans.data) {
                        String country_name = list.get(1);
                        String country_code = list.get(2);
                        String dialCode = list.get(3);
                        int len_edit = str_con.length();
                        if (len_edit <= country_name.length()) {
                            String country_name_cut = country_name.substring(0, len_edit);
                            if (country_name_cut.toLowerCase().equals(str_con.toLowerCase())) {
                                Countrydatas.add(list);
                                continue;
                            }
                        }
                        if (len_edit <= country_code.length()) {
                            String country_code_cut = country_code.substring(0, len_edit);
                            if (country_code_cut.toLowerCase().equals(str_con.toLowerCase())) {
                                Countrydatas.add(list);
                                continue;
                            }
                        }
                        // the dialling code starts with a prefix character that the search skips
                        if (len_edit < dialCode.length()) {
                            String contry_pone_cut = dialCode.substring(1, len_edit + 1);
                            if (contry_pone_cut.toLowerCase().equals(str_con.toLowerCase())) {
                                Countrydatas.add(list);
                            }
                        }
                    }
                    countryCodeAdapter.setDatas(Countrydatas);
                    countryCodeAdapter.notifyDataSetChanged();
                } else {
                    Countrydatas.clear();
                    countryCodeAdapter.setDatas(countryCodeBeans.data);
                    countryCodeAdapter.notifyDataSetChanged();
                }
            }
        });

        // Taps on the popup's outer area dismiss it; the inner view has its own empty listener, so
        // taps on the content are consumed there and do not close it.
        invite_friend_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Same rule as checkFillStatus, applied to the phone number and phone password fields and the
     * phone next button.
     */
    private void checkFillStatusPhone() {
        String password = et_phone_create_password.getText().toString().trim();
        String account = et_phone_account.getText().toString().trim();
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(account)) {
            tv_phone_next.setBackground(getResources().getDrawable(R.drawable.z13change_comments));
            tv_phone_next.setTextColor(getResources().getColor(R.color.afj));
        } else {
            tv_phone_next.setBackground(getResources().getDrawable(R.drawable.r17frontiers_body));
            tv_phone_next.setTextColor(getResources().getColor(R.color.aek));
        }
    }

    /**
     * Runs once at creation: caches the country list for the picker and preselects the entry whose
     * ISO code matches the device's country ISO, ignoring case. The loop does not stop at a match,
     * so a later duplicate wins. With no match the tag stays unset until the user picks a country.
     */
    private void getCountryCode2() {
        NorritraApi.getCountryCodes(new ResponseCallback() {
            @Override
            public void onFailure(int errorCode, String error) {
                ToastUtils.show(error);
            }

            @Override
            public void onSuccess(int errorCode, String result) {
                countryCodeBeans = JsonParser.parse(result, CountryCodeResponse.class);
                String countryCodeIso = ScreenUtil.getCountryIso(AppContext.get());
                if (countryCodeBeans != null && countryCodeBeans.data != null && countryCodeBeans.data.size() > 0) {
                    for (List<String> list : countryCodeBeans.data) {
                        String countryIso = list.get(2);
                        if (countryIso.toLowerCase().equals(countryCodeIso.toLowerCase())) {
                            tv_country_code.setText(list.get(2) + " " + list.get(3));
                            tv_country_code.setTag(list.get(3));
                        }
                    }
                }
            }
        });
    }

    /**
     * Shared cache filled by both fetch methods; getCountryCode reuses it, so the picker can open
     * without another request.
     */
    private CountryCodeResponse countryCodeBeans;

    /**
     * The phone number is only checked for being non-empty; the password follows the same rules as
     * the email tab. Every check runs, so all error labels update together.
     */
    private void validatePhoneAndSendCode() {
        boolean phoneOption = true;
        String phone_num = et_phone_account.getText().toString().trim();
        if (TextUtils.isEmpty(phone_num)) {
            phoneOption = false;
            tv_phone_account_inputErrorState.setText(StringDecoder.getInstance().getString(1052));
            EventReporter.reportSignUpStep(msource, 9, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            tv_phone_account_inputErrorState.setText("");
        }
        String password = et_phone_create_password.getText().toString().trim();
        //请输入密码
        if (TextUtils.isEmpty(password)) {
            phoneOption = false;
            tv_phone_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(524));
            tv_phone_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.abR));
            EventReporter.reportSignUpStep(msource, 9, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            //验证密码
            if (InputValidator.isValidPassword(password)) {
                tv_phone_createPassword_inputErrorState.setText("");
            } else {
                phoneOption = false;
                tv_phone_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(523));
                tv_phone_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.abR));
                EventReporter.reportSignUpStep(msource, 9, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (!phoneOption) {
            return;
        }
        // Without a selected dial code nothing is sent and only a failed step is reported.
        // Otherwise the dial code and the number are concatenated with no separator, so code "44"
        // plus "7700" becomes "447700".
        String code = (String) tv_country_code.getTag();
        if (!TextUtils.isEmpty(code)) {
            getVCode(code + phone_num, password);
            EventReporter.reportSignUpStep(msource, 9, "1", "0", StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else {
            EventReporter.reportSignUpStep(msource, 9, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //获取验证码
    public void getVCode(final String phone, final String password) {
        showProgressDialog(0);
        if (countDownTimerPhone != null) {
            countDownTimerPhone.start();
        }
        NorritraApi.sendPhoneCode(phone, 0, new ProgressCallback() {
            @Override
            public void onFailure(int errorCode, String error) {
                dismissProgressDialog();
                EventReporter.reportVerifyCode(4, msource, error, 2);
                ToastUtils.show(error);
            }

            @Override
            public void onProgress(int progress, String error, String netcode) {
                dismissProgressDialog();
                tv_phone_account_inputErrorState.setText(error);
                EventReporter.reportVerifyCode(4, msource, error, 2);
            }

            @Override
            public void onSuccess(int code, String result) {
                dismissProgressDialog();

                tv_phone_account_inputErrorState.setText("");
                Navigator.toSignUpVerify(SignUpActivity.this, phone, password, msource);
                ToastUtils.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter.reportVerifyCode(4, msource, StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            }
        });
    }

}
