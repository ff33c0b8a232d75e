/*
 * Drives the sign-in screen: the user picks an email or phone tab and types an account and
 * password, or signs in through Google or Facebook. Each path ends in a login request, and a
 * successful one hands the returned uid to getUserInfo. onCreate binds the views in initView, sets
 * up the Facebook callback and prefetches the country code list. That list seeds the phone prefix
 * and later backs the searchable picker in showDialog1. The isSelected flags of the two tab
 * layouts decide which pair of fields onClick and checkFillStatus read. Each login and profile
 * request shows its own loading dialog and dismisses it in both callbacks, and a stored profile
 * leads to clearing the activity stack and posting the login-success event.
 */
package com.norritra.ani.mvc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.base.App;
import com.norritra.ani.core.helper.ActivityLifecycleHelper;
import com.norritra.ani.core.helper.InputValidator;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.util.ToastUtils;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.data.bean.CountryCodeResponse;
import com.norritra.ani.data.bean.LoginResponse;
import com.norritra.ani.mvc.model.UserInfo;
import com.norritra.ani.mvc.model.UserInfoResponse;
import com.norritra.ani.ui.adapter.CountryCodeAdapter;
import com.norritra.ani.ui.dialogs.AccountNotFoundDialog;
import com.norritra.ani.ui.dialogs.ForgetPasswordDialog;
import com.norritra.ani.ui.popwindow.MessageDialog;
import com.norritra.ani.ui.popwindow.CenterPopup;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.FacebookLogin;
import com.norritra.ani.util.GoogleLoginHelper;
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
 * One switch keyed on view id handles every tap, so each click listener registered in initView
 * needs a matching case in onClick.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout ll_login_google, ll_login_fb;
    private LinearLayout ly_email_type, ly_phone_type;
    private View email_view, phone_view;
    private TextView tv_email_title, tv_phone_title;
    private View view_email_line, view_phone_line;

    private DrawableImageView iv_s_google;

    private EditText et_account, et_create_password;
    private EditText et_phone_account, et_phone_create_password;

    private TextView tv_account_inputErrorState, tv_createPassword_inputErrorState;
    private TextView tv_phone_account_inputErrorState, tv_phone_createPassword_inputErrorState;
    private TextView tv_forgetPassword, tv_phone_forgetPassword;
    private DrawableImageView cb_create_eyeShow, cb_phone_create_eyeShow;
    private TextView tv_country_code;
    private TextView tv_sign_up, tv_login;
    private ImageView iv_back;
    private LinearLayout ll_in;
    private LinearLayout ll_top_view;
    private TextView tv_from_buy;
    private TextView tv_from_buy2;

    /**
     * Intent extra key under which callers pass an email to prefill; onCreate and onNewIntent both
     * read it, so senders must use this same constant.
     */
    public final static String EMAIL_ACCOUNT = StringDecoder.decodeBytes(new byte[]{}, new byte[] {});

    /**
     * Whether the email password is shown as plain text; it starts false to match the masked field
     * and the icon set in initView, and flips on each eye tap.
     */
    boolean isChecked = false;
    /**
     * Same plain-text toggle for the phone tab's password field, kept separate so the two tabs
     * switch independently.
     */
    boolean isChecked2 = false;
    /**
     * Source tag from the launching intent; it goes into every analytics call, to the sign-up
     * screens and to AccountNotFoundDialog, and it picks which banner initView shows.
     */
    private String msource;
    /**
     * Email to prefill, first taken from the intent; setLogin and the forgot-password tap
     * overwrite it with the trimmed typed text, and the 502 handler passes it to
     * AccountNotFoundDialog.
     */
    private String emailAccountStr;
    /**
     * Created in initFacebookLogin; the Facebook tap starts the login flow through it.
     */
    private FacebookLogin mFacebookLogin;
    /**
     * Receives Facebook activity results forwarded from onActivityResult; null until
     * initFacebookLogin runs.
     */
    private CallbackManager callbackManager;
    /**
     * Replaced by a fresh helper on every Google tap; onActivityResult reads the signed-in account
     * through whichever instance is current.
     */
    private GoogleLoginHelper googleLoginUtils;
    /**
     * Request code passed to startSignIn; onActivityResult parses a Google account only when the
     * result carries this code.
     */
    private int requestCode_google = 101;
    /**
     * Tab requested by the caller: 1 opens the email tab, 2 the phone tab, and any other value,
     * including null, keeps the email default set in initView.
     */
    private String mSelectType;
    /**
     * Reused result list for the country search; it is cleared each time the popup opens and on
     * each query, then handed to the adapter when the query is non-empty.
     */
    private List<List<String>> Countrydatas = new ArrayList<>();

    @Override
    protected void setViewText() {
        iv_s_google.setMyImageDrawable(2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLifecycleHelper.register(this);
        setContentView(R.layout.n23skip_front);

        // The source tag and the requested tab may be null; TextUtils.equals treats null as
        // unequal, so the checks below fall through safely to the defaults.
        msource = getIntent().getStringExtra(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}));
        mSelectType = getIntent().getStringExtra(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}));
        emailAccountStr = getIntent().getStringExtra(EMAIL_ACCOUNT);
        googleLoginUtils = GoogleLoginHelper.create(this);
        initView();
        initFacebookLogin();
        // Fetches country codes in the background; the callback presets the phone prefix and
        // caches the list for the picker.
        getCountryCode2();
        // Runs after initView has already selected the email tab, so only an explicit 1 or 2
        // changes anything, and the matching account field then gets focus plus a delayed
        // keyboard.
        if (TextUtils.equals(mSelectType, "1")) {
            ly_email_type.setSelected(true);
            ly_phone_type.setSelected(false);
            selectEditType(1);
            showKeyboard(et_account);
        } else if (TextUtils.equals(mSelectType, "2")) {
            ly_email_type.setSelected(false);
            ly_phone_type.setSelected(true);
            selectEditType(2);
            showKeyboard(et_phone_account);
        }
    }

    /**
     * Copies the stored email into the email field and moves the cursor to its end; a null or
     * empty value leaves whatever the field already shows.
     */
    private void setRecoverData() {
        if (!TextUtils.isEmpty(emailAccountStr)){
            et_account.setText(emailAccountStr);
            et_account.setSelection(emailAccountStr.length());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a page view on every resume, not just the first show, so coming back from
        // another activity counts again.
        EventReporter.reportPageShow(msource, "2");
    }

    /**
     * Binds every view, attaches this activity as the click listener, fills labels and hints from
     * StringDecoder, then starts the text watchers and the prefill; the email tab selected here is
     * the default that onCreate may override.
     */
    private void initView() {
        iv_s_google = findViewById(R.id.dlRW);
        ll_login_fb = findViewById(R.id.dfOj);
        tv_from_buy = findViewById(R.id.dGzw);
        tv_from_buy2 = findViewById(R.id.dDAR);
        ll_in = findViewById(R.id.dALv);
        ll_top_view = findViewById(R.id.dKsd);
        iv_back = findViewById(R.id.dCgb);
        et_account = findViewById(R.id.dhCY);
        tv_account_inputErrorState = findViewById(R.id.dCkZ);
        cb_create_eyeShow = findViewById(R.id.dDyd);
        tv_sign_up = findViewById(R.id.dhEW);
        ll_login_google = findViewById(R.id.dltW);
        et_create_password = findViewById(R.id.djkU);
        tv_createPassword_inputErrorState = findViewById(R.id.dkaJ);
        tv_forgetPassword = findViewById(R.id.dKWg);
        tv_phone_forgetPassword = findViewById(R.id.dDGW);
        tv_login = findViewById(R.id.dHBH);
        ly_phone_type = findViewById(R.id.dCmh);
        ly_email_type = findViewById(R.id.dAFN);
        email_view = findViewById(R.id.dkBi);
        phone_view = findViewById(R.id.dDCQ);
        tv_email_title = findViewById(R.id.dDYf);
        tv_phone_title = findViewById(R.id.diSs);
        view_email_line = findViewById(R.id.dbWS);
        view_phone_line = findViewById(R.id.dDwS);
        tv_country_code = findViewById(R.id.dDVf);
        et_phone_account = findViewById(R.id.dLEp);
        tv_phone_account_inputErrorState = findViewById(R.id.dfKy);
        et_phone_create_password = findViewById(R.id.dcMA);
        cb_phone_create_eyeShow = findViewById(R.id.dgiB);
        tv_phone_createPassword_inputErrorState = findViewById(R.id.dauS);
        cb_phone_create_eyeShow.setMyImageDrawable(47);
        cb_create_eyeShow.setMyImageDrawable(47);

        // These two labels are hidden on this screen.
        TextView tv_register_1 = findViewById(R.id.dfWx);
        TextView tv_register_2 = findViewById(R.id.dHeH);
        tv_register_1.setVisibility(View.GONE);
        tv_register_2.setVisibility(View.GONE);

        // Titles and hints come from StringDecoder by numeric id; the email title and the email
        // hint share one id, and the login button and tv_register share another.
        tv_email_title.setText(StringDecoder.getDecoder().decode(596));
        tv_phone_title.setText(StringDecoder.getDecoder().decode(1051));

        iv_back.setOnClickListener(this);
        cb_create_eyeShow.setOnClickListener(this);
        cb_phone_create_eyeShow.setOnClickListener(this);
        tv_forgetPassword.setOnClickListener(this);
        tv_phone_forgetPassword.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        ll_login_google.setOnClickListener(this);
        ll_login_fb.setOnClickListener(this);
        ly_email_type.setOnClickListener(this);
        ly_phone_type.setOnClickListener(this);
        tv_country_code.setOnClickListener(this);
        tv_sign_up.setOnClickListener(this);

        // Default state: email tab selected and shown, phone form hidden. The login button and
        // checkFillStatus read the selection flag, not visibility.
        ly_email_type.setSelected(true);
        ly_phone_type.setSelected(false);
        email_view.setVisibility(View.VISIBLE);
        phone_view.setVisibility(View.GONE);
        tv_sign_up.setText(StringDecoder.getDecoder().decode(324));
        // Paint.setFlags replaces all paint flags with the underline flag alone rather than adding
        // it to the existing ones.
        tv_sign_up.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_login.setText(StringDecoder.getDecoder().decode(421));
        tv_forgetPassword.setText(StringDecoder.getDecoder().decode(438));
        tv_phone_forgetPassword.setText(StringDecoder.getDecoder().decode(438));

        TextView tv_register = findViewById(R.id.disM);
        tv_register.setText(StringDecoder.getDecoder().decode(421));

        et_account.setHint(StringDecoder.getDecoder().decode(596));
        et_create_password.setHint(StringDecoder.getDecoder().decode(676));

        et_phone_account.setHint(StringDecoder.getDecoder().decode(793));
        et_phone_create_password.setHint(StringDecoder.getDecoder().decode(676));

        // initUi must follow the view binding because it attaches watchers to the fields.
        // setRecoverData runs after it, so its setText fires the email watcher and the login
        // button restyles for the prefilled email.
        initUi();
        setRecoverData();
        // Source values 8 and 9 show the first banner with the same text. Value 28 shows the
        // second banner and hides the first. Any other source leaves both as the layout defines
        // them.
        if (TextUtils.equals(msource, "8")) {
            tv_from_buy.setVisibility(View.VISIBLE);
            tv_from_buy.setText(StringDecoder.getDecoder().decode(875));
        } else if (TextUtils.equals(msource, "9")) {
            tv_from_buy.setVisibility(View.VISIBLE);
            tv_from_buy.setText(StringDecoder.getDecoder().decode(875));
        } else if (TextUtils.equals(msource, "28")) {
            tv_from_buy2.setVisibility(View.VISIBLE);
            tv_from_buy.setVisibility(View.GONE);
            tv_from_buy2.setText(StringDecoder.getDecoder().decode(1305));
        }
    }

    /**
     * Type 1 selects the email form and any other value selects the phone form. It swaps which
     * form is visible and which title and underline get the active color, but the callers must set
     * the isSelected flags themselves.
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
     * Restyles the login button from the selected tab's fields: when both trimmed values are
     * non-empty it gets the active background and color, otherwise the inactive ones. For example,
     * a password of three spaces trims to empty and keeps the button inactive. This only changes
     * the look; the login handlers validate again on tap.
     */
    private void checkFillStatus() {
        String password;
        String account;
        if (ly_email_type.isSelected()) {
            password = et_create_password.getText().toString().trim();
            account = et_account.getText().toString().trim();
        } else {
            password = et_phone_create_password.getText().toString().trim();
            account = et_phone_account.getText().toString().trim();
        }
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(account)) {
            tv_login.setBackground(getResources().getDrawable(R.drawable.r17frontiers_body));
            tv_login.setTextColor(AppContext.getColor(R.color.aek));
        } else {
            tv_login.setBackground(getResources().getDrawable(R.drawable.z13change_comments));
            tv_login.setTextColor(AppContext.getColor(R.color.afj));
        }
    }

    /**
     * Adds one watcher per input field so that any edit re-runs checkFillStatus, plus a layout
     * listener that hides the top area while the keyboard covers the screen.
     */
    private void initUi() {
        et_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkFillStatus();
            }
        });

        et_phone_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkFillStatus();
            }
        });

        et_create_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkFillStatus();
            }
        });

        et_phone_create_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkFillStatus();
            }
        });

        ll_in.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                ll_in.getWindowVisibleDisplayFrame(r);
                // Root height minus the bottom of the visible frame is the height covered from
                // below, in raw pixels. With a 2000 px root and a visible bottom of 1200 the
                // difference is 800, so the top view is hidden; a difference of 100 keeps it
                // shown.
                int heightDiff = ll_in.getRootView().getHeight() - r.bottom;
                if (heightDiff > 200) { // if more than 200 means keyboard is open
                    ll_top_view.setVisibility(View.GONE);
                } else {
                    ll_top_view.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Ids without a case fall through the switch and are ignored.
        switch (v.getId()) {
            case R.id.dCgb:
                finish();
                break;
            // The login button runs the phone flow when the phone tab is selected and the email
            // flow otherwise.
            case R.id.dHBH:

                if (ly_phone_type.isSelected()) {
                    setLoginPhone();
                } else {
                    setLogin();
                }


                break;
            // Each tap flips the flag, swaps between HideReturnsTransformationMethod (plain text)
            // and PasswordTransformationMethod (masked), moves the cursor to the end of the text
            // and sets the icon; the id used while hidden matches the one set in initView.
            case R.id.dDyd:
                isChecked = !isChecked;
                et_create_password.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                et_create_password.setSelection(et_create_password.length());
                if (isChecked) {
                    cb_create_eyeShow.setMyImageDrawable(99);
                } else {
                    cb_create_eyeShow.setMyImageDrawable(47);
                }
                break;
            // The phone tab's forgot-password link opens the sign-up screen through Navigator,
            // while the email tab's link opens a dialog.
            case R.id.dDGW:
                EventReporter.reportLoginEvent(msource, 10, "2", "", "");
                Navigator.openSignUp(context, msource);
                break;
            case R.id.dKWg:
                /*show forget password dialog*/
                EventReporter.reportLoginEvent(msource, 6, "2", "", "");
                // Reads the current email text so the dialog opens prefilled with what the user
                // typed, whether or not it is empty or a valid address.
                emailAccountStr = et_account.getText().toString().trim();
                ForgetPasswordDialog forgetDialog = new ForgetPasswordDialog(context);
                forgetDialog.setEmailAddress(emailAccountStr);
                forgetDialog.show();
                break;
            case R.id.dAFN:
                /*select email type*/
                ly_email_type.setSelected(true);
                ly_phone_type.setSelected(false);
                selectEditType(1);
                break;
            case R.id.dCmh:
                /*select phone type*/
                ly_email_type.setSelected(false);
                ly_phone_type.setSelected(true);
                selectEditType(2);
                break;
            case R.id.dltW:
                /*google login*/
                showProgressDialog();
                // A signed-in helper is signed out first, so an earlier Google session is dropped
                // before the new sign-in. Both branches create a fresh helper, and the null check
                // guards the start call.
                if (googleLoginUtils.isSignedIn()) {
                    googleLoginUtils.signOut();
                    googleLoginUtils = GoogleLoginHelper.create(this);
                    if (googleLoginUtils != null) {
                        googleLoginUtils.startSignIn(requestCode_google);
                    }
                } else {
                    googleLoginUtils = GoogleLoginHelper.create(this);
                    if (googleLoginUtils != null) {
                        googleLoginUtils.startSignIn(requestCode_google);
                    }
                }
                EventReporter.reportLoginEvent(msource, 7, "2", "", "");
                break;
            case R.id.dfOj:
                /*facebook login*/
                showProgressDialog();
                if (mFacebookLogin != null) {
                    mFacebookLogin.logIn();
                }
                EventReporter.reportLoginEvent(msource, 8, "2", "", "");
                break;
            case R.id.dDVf:
                //国家编号
                getCountryCode();
                break;
            case R.id.dhEW:
                //点击注册
                Intent intentSignUp = new Intent(context, SignUpActivity.class);
                // The sign-up screen receives the same source tag as this screen.
                intentSignUp.putExtra(StringDecoder.decodeBytes(new byte[]{}, new byte[]{}), msource);
                context.startActivity(intentSignUp);
                EventReporter.reportLoginEvent(msource, 5, "2", "", "");
                break;
            // Same toggle as the email eye icon, applied to the phone password field with its own
            // flag.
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
        }
    }

    /**
     * Facebook's CallbackManager sees every result first; the Google request code is handled after
     * it. On the Google path the click-time progress dialog is closed before toLogin shows its
     * own. The catch covers only exceptions thrown while starting the request, because its
     * callbacks run later. A null account just closes the dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == requestCode_google) {
            GoogleSignInAccount signInAccount = googleLoginUtils.getSignInAccount(data);
            if (signInAccount != null) {
                try {
                    dismissProgressDialog();
                    toLogin(signInAccount);
                    EventReporter.reportThirdPartyLogin("1", "1", "");
                } catch (Exception e) {
                    EventReporter.reportThirdPartyLogin("1", "2", e.getMessage());
                    ToastUtils.showToast(e.getMessage());
                }
            } else {
                dismissProgressDialog();
            }
        }
    }

    /**
     * Cached country list shared by the startup fetch and the picker. Each entry is a list of
     * strings: index 1 is matched as a name, index 2 as a short name, and index 3 as the code kept
     * in the prefix tag.
     */
    private CountryCodeResponse countryCodeBeans;

    /**
     * Startup fetch that caches the list and presets the prefix. Each entry whose short name
     * equals the formatted locale region, ignoring case, sets the text to short name plus code and
     * the tag to the code. The loop does not stop at a match, so the last matching entry wins;
     * with no match the tag stays null.
     */
    private void getCountryCode2() {
        NorritraApi.getCountryCodes(new ResponseCallback() {
            @Override
            public void onSuccess(int code, String response) {
                // The parsed response is cached even when it has no entries; getCountryCode treats
                // an empty list as missing and fetches again.
                countryCodeBeans = JsonParser.parse(response, CountryCodeResponse.class);
                String formatRegion =ScreenUtil.formatRegion(AppContext.getLocale());
                if (countryCodeBeans != null && countryCodeBeans.data != null && countryCodeBeans.data.size() > 0) {
                    for (List<String> list : countryCodeBeans.data) {
                        if (list.get(2).toLowerCase().equals(formatRegion.toLowerCase())) {
                            // The text shows short name and code, while the tag keeps only the
                            // code, which setLoginPhone puts in front of the typed number.
                            tv_country_code.setText(list.get(2) + " " + list.get(3));
                            tv_country_code.setTag(list.get(3));
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String error) {
                ToastUtils.showToast(error);
            }
        });
    }

    /**
     * Reuses the cached list when it has entries; otherwise it fetches again and opens the picker
     * from the fresh response. A failed fetch only shows a toast, so no picker appears.
     */
    private void getCountryCode() {
        if (countryCodeBeans == null || countryCodeBeans.data == null || countryCodeBeans.data.size() <= 0) {
            NorritraApi.getCountryCodes(new ResponseCallback() {
                @Override
                public void onSuccess(int code, String response) {
                    countryCodeBeans = JsonParser.parse(response, CountryCodeResponse.class);
                    showDialog1(countryCodeBeans);
                }

                @Override
                public void onFailure(int code, String error) {
                    ToastUtils.showToast(error);
                }
            });
        } else {
            showDialog1(countryCodeBeans);
        }
    }

    /**
     * Builds the picker popup over the full list and filters it as the user types. Picking an item
     * updates the prefix view and its tag and dismisses the popup.
     */
    private void showDialog1(CountryCodeResponse countryCodeResponse) {
        Countrydatas.clear();
        View view = LayoutInflater.from(this).inflate(R.layout.f11surety_atlanta, null);
        CenterPopup centerPopup = new CenterPopup(view, null);
        PopupWindow popupWindow = centerPopup.getWindow();
        RecyclerView recycleview = view.findViewById(R.id.dDMJ);
        View emptyView = view.findViewById(R.id.deiB);
        EditText edSearch = view.findViewById(R.id.dbNX);
        DrawableImageView iv_search = view.findViewById(R.id.dIXD);
        iv_search.setMyImageDrawable(265);
        edSearch.setHint(StringDecoder.getDecoder().decode(1065));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(manager);
        CountryCodeAdapter adapter = new CountryCodeAdapter(this);
        // The adapter starts with the complete list; the search watcher swaps in Countrydatas or
        // restores this list.
        adapter.setDatas(countryCodeResponse.data);
        adapter.setItemClickListener(new CountryCodeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> str) {
                // Writes the same text and tag as the startup preset, so a manual pick replaces
                // the locale-based choice.
                tv_country_code.setText(str.get(2) + " " + str.get(3));
                tv_country_code.setTag(str.get(3));
                popupWindow.dismiss();
            }
        });
        recycleview.setAdapter(adapter);
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each query starts from an empty result, so matches from the previous query do
                // not linger.
                Countrydatas.clear();
                String content = s.toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    //开始进行搜索
                    for (List<String> arrayList : countryCodeResponse.data) {
                        String name = arrayList.get(1);
                        String simpleName = arrayList.get(2);
                        String code = arrayList.get(3);
                        int length = content.length();
                        // A field matches only when the query is shorter than it and equals its
                        // leading characters, ignoring case; the code is compared from its second
                        // character on. For example, query fr against name France compares Fr, and
                        // query 44 against a three-character code compares its characters 1 and 2.
                        // Because of the else-if chain, an entry is added at most once.
                        if (length < name.length() && name.substring(0, length).toLowerCase().equals(content.toLowerCase())) {
                            Countrydatas.add(arrayList);
                        } else if (length < simpleName.length() && simpleName.substring(0, length).toLowerCase().equals(content.toLowerCase())) {
                            Countrydatas.add(arrayList);
                        } else if (length < code.length() && code.substring(1, length + 1).toLowerCase().equals(content.toLowerCase())) {
                            Countrydatas.add(arrayList);
                        }
                    }
                    adapter.setDatas(Countrydatas);
                    adapter.notifyDataSetChanged();
                } else {
                    Countrydatas.clear();
                    adapter.setDatas(countryCodeResponse.data);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Taps that reach the inflated root view close the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Giving this view a listener makes it clickable, so taps on it are consumed here and
        // never reach the root listener that closes the popup.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * 登录
     */
    private void setLoginPhone() {
        // Clears the error labels of both tabs before validating, so messages from an earlier
        // attempt or from the other tab do not remain.
        correctUiState();
        // Both fields are checked before returning, so an empty account and an empty password each
        // get their own error text and analytics event from one tap.
        boolean fill = true;

        String phoneAccountStr = et_phone_account.getText().toString().trim();
        if (TextUtils.isEmpty(phoneAccountStr)) {
            tv_phone_account_inputErrorState.setText(StringDecoder.getDecoder().decode(1052));
            tv_phone_account_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.abR));
            fill = false;
            EventReporter.reportLoginEvent(msource, 2, "2", "2", StringDecoder.decodeBytes(new byte[]{}, new byte[]{}));
        } else {
            tv_phone_account_inputErrorState.setText("");
        }

        String createPasswordStr = et_phone_create_password.getText().toString().trim();
        if (TextUtils.isEmpty(createPasswordStr)) {
            tv_phone_createPassword_inputErrorState.setText(StringDecoder.getDecoder().decode(524));
            tv_phone_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.abR));
            fill = false;
            EventReporter.reportLoginEvent(msource, 2, "2", "2", StringDecoder.decodeBytes(new byte[]{}, new byte[]{}));
        }
        if (!fill) return;
        // The full number is the picked country code followed by the typed digits. With tag 33 and
        // input 612345678 it becomes 33612345678; with no tag, only the typed digits are sent.
        String number = (tv_country_code.getTag() == null ? "" : tv_country_code.getTag()) + phoneAccountStr;
        toLoginPhone(number, createPasswordStr);

    }

    /**
     * 手机登录接口请求
     */
    private void toLoginPhone(String number, String createPasswordStr) {
        // Shows a loading dialog that both callbacks dismiss, then sends the phone login. On
        // success with data it reports and continues into getUserInfo with login type 2. A 503
        // failure marks the password field, -2 shows a toast, and any other failure is only
        // reported with the server error text.
        MessageDialog loadingDialog = new MessageDialog(this.context);
        loadingDialog.setMessage(AppContext.getString(R.string.text_loading));
        loadingDialog.show();
        NorritraApi.loginByPhone(2, number, createPasswordStr, 0, "", new ResponseCallback() {
            @Override
            public void onSuccess(int code, String response) {
                dismissProgressDialog(loadingDialog);
                correctUiState();
                LoginResponse loginResponse = JsonParser.parse(response, LoginResponse.class);
                // A response without data shows a toast and stops, so no profile request is sent.
                if (loginResponse.data != null) {
                    EventReporter.reportLoginEvent(msource, 2, "2", "1", StringDecoder.decodeBytes(new byte[]{}, new byte[]{}));
                    getUserInfo(loginResponse, "2");
                } else {
                    ToastUtils.showToast(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onFailure(int code, String error) {
                dismissProgressDialog(loadingDialog);
                if (code == 503) {
                    EventReporter.reportLoginEvent(msource, 2, "2", "2", StringDecoder.decodeBytes(new byte[]{}, new byte[]{}));
                    tv_phone_createPassword_inputErrorState.setText(StringDecoder.getDecoder().decode(684));
                    tv_phone_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.abR));
                } else if (code == -2) {
                    EventReporter.reportLoginEvent(msource, 2, "2", "2", StringDecoder.decodeBytes(new byte[]{}, new byte[]{}));
                    ToastUtils.showToast(StringDecoder.getDecoder().decode(334));
                } else EventReporter.reportLoginEvent(msource, 2, "2", "2", error);
            }
        });
    }

    /**
     * Email login: clears errors, checks the email for empty and then for format through
     * InputValidator, and checks the password for empty. The request goes out only when every
     * check passes. The trimmed email stays in emailAccountStr for the 502 handler in toLogin.
     */
    private void setLogin() {
        correctUiState();
        boolean fill = true;
        emailAccountStr = et_account.getText().toString().trim();
        if (TextUtils.isEmpty(emailAccountStr)) {
            tv_account_inputErrorState.setText(StringDecoder.getDecoder().decode(521));
            tv_account_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.abR));
            fill = false;
            EventReporter.reportLoginEvent(msource, 2, "2", "2", StringDecoder.decodeBytes(new byte[]{}, new byte[]{}));
        } else if (!InputValidator.isValidEmail(emailAccountStr)) {
            tv_account_inputErrorState.setText(StringDecoder.getDecoder().decode(536));
            tv_account_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.abR));
            fill = false;
            EventReporter.reportLoginEvent(msource, 2, "2", "2", StringDecoder.decodeBytes(new byte[]{}, new byte[]{}));
        } else {
            tv_account_inputErrorState.setText("");
        }

        String createPasswordStr = et_create_password.getText().toString().trim();
        if (TextUtils.isEmpty(createPasswordStr)) {
            tv_createPassword_inputErrorState.setText(StringDecoder.getDecoder().decode(524));
            tv_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.abR));
            fill = false;
            EventReporter.reportLoginEvent(msource, 2, "2", "2", StringDecoder.decodeBytes(new byte[]{}, new byte[]{}));
        }
        if (!fill) return;
        toLogin(emailAccountStr, createPasswordStr);
    }

    /**
     * google账号登录接口请求
     */
    private void toLogin(GoogleSignInAccount googleSignInAccount) {
        // Google login sends the account email twice, then its id, photo URL and display name,
        // with provider type 1. The photo URL is concatenated with an empty string, so a null URL
        // is sent as the text null. Success with data continues into getUserInfo with login type
        // 1, and only a -2 failure shows a message.
        MessageDialog loadingDialog = new MessageDialog(this.context);
        loadingDialog.setMessage(AppContext.getString(R.string.text_loading));
        loadingDialog.show();
        NorritraApi.thirdPartyLogin(2, googleSignInAccount.getEmail(),
                googleSignInAccount.getEmail(), "",
                1, googleSignInAccount.getId(),
                googleSignInAccount.getPhotoUrl() + "",
                googleSignInAccount.getDisplayName(), new ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String response) {
                        dismissProgressDialog(loadingDialog);
                        LoginResponse loginResponse = JsonParser.parse(response, LoginResponse.class);
                        if (loginResponse.data != null) {
                            getUserInfo(loginResponse, "1");
                        } else {
                            ToastUtils.showToast(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        dismissProgressDialog(loadingDialog);
                        if (code == -2) {
                            ToastUtils.showToast(StringDecoder.getDecoder().decode(334));
                        }
                    }
                });
    }

    /**
     * 初始化facebook登录对象
     */
    private void initFacebookLogin() {
        // Creates the CallbackManager that onActivityResult forwards to, and the FacebookLogin
        // that uses it. Each listener callback reports the outcome and closes the progress dialog
        // opened by the tap; profile success also starts the server login.
        callbackManager = CallbackManager.Factory.create();
        mFacebookLogin = new FacebookLogin(this, callbackManager);
        mFacebookLogin.setListener(new FacebookLogin.FacebookLoginListener() {
            @Override
            public void onProfileSuccess(JSONObject response, GraphResponse graphResponse) {
                EventReporter.reportThirdPartyLogin("2", "1", "");
                dismissProgressDialog();
                // Reads two profile fields by key and builds the third argument for toLogin from
                // the name placed between two decoded strings.
                String name = response.optString(StringDecoder.decodeBytes(new byte[]{}, new byte[]{}));
                String personId = response.optString(StringDecoder.decodeBytes(new byte[]{}, new byte[]{}));
                String account = StringDecoder.decodeBytes(new byte[]{}, new byte[]{}) + name + StringDecoder.decodeBytes(new byte[]{}, new byte[]{});
                toLogin(name, personId, account);
            }

            @Override
            public void onProfileError(JSONObject response, GraphResponse graphResponse) {
                EventReporter.reportThirdPartyLogin("2", "2", graphResponse.toString());
                dismissProgressDialog();
                ToastUtils.showToast(graphResponse.toString());
            }

            @Override
            public void onLoginError(FacebookException exception) {
                EventReporter.reportThirdPartyLogin("2", "2", exception.getMessage());
                dismissProgressDialog();
                ToastUtils.showToast(exception.getMessage());
            }
        });
    }

    /**
     * Facebook login sends provider type 2 with empty email fields, passing name, photoUrl and
     * personId in the positions shown. Success with data continues into getUserInfo with login
     * type 1, and only a -2 failure shows a message.
     */
    private void toLogin(String name, String personId, String photoUrl) {
        MessageDialog loadingDialog = new MessageDialog(this.context);
        loadingDialog.setMessage(AppContext.getString(R.string.text_loading));
        loadingDialog.show();
        NorritraApi.thirdPartyLogin(2, "", "", "",
                2, name, photoUrl,
                personId, new ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String response) {
                        dismissProgressDialog(loadingDialog);
                        LoginResponse loginResponse = JsonParser.parse(response, LoginResponse.class);
                        if (loginResponse.data != null) {
                            getUserInfo(loginResponse, "1");
                        } else {
                            ToastUtils.showToast(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        dismissProgressDialog(loadingDialog);
                        if (code == -2) {
                            ToastUtils.showToast(StringDecoder.getDecoder().decode(334));
                        }
                    }
                });
    }

    /**
     * Second step shared by all four login paths. It fetches the profile with the login response's
     * uid, tags the profile with the login type (1 for Google and Facebook, 2 for email and
     * phone), and stores it together with the login response.
     */
    private void getUserInfo(LoginResponse loginResponse, final String logType) {
        MessageDialog loadingDialog = new MessageDialog(this.context);
        loadingDialog.setMessage(AppContext.getString(R.string.text_loading));
        loadingDialog.show();
        LoginResponse.DataBean data = loginResponse.data;
        // The uid field is what the profile request receives as the user token.
        String userToken = data.uid;
        String fav_plid = data.fav_plid;
        NorritraApi.fetchUserInfo(userToken, new ResponseCallback() {
            @Override
            public void onFailure(int code, String error) {
                dismissProgressDialog(loadingDialog);
                if (code == -2)
                    ToastUtils.showToast(StringDecoder.getDecoder().decode(334));
            }

            @Override
            public void onSuccess(int code, String response) {
                dismissProgressDialog(loadingDialog);
                UserInfoResponse parse = JsonParser.parse(response, UserInfoResponse.class);
                UserInfo userInfo = parse.data;
                if (userInfo != null) {
                    userInfo.logtype = logType;
                    UserSession.saveUserInfo(loginResponse, userInfo);
                    // msync 0 clears the sync setting, 1 enables it, and any other value leaves
                    // the stored setting unchanged.
                    if (TextUtils.equals(userInfo.msync, "0")) {
                        UserSession.clearSync();
                    } else if (TextUtils.equals(userInfo.msync, "1")) {
                        UserSession.enableSync();
                    }
                    // These run only after saveUserInfo and only when the profile parsed with
                    // data; a response without data shows a toast and leaves the stack untouched.
                    ActivityLifecycleHelper.clearStack();
                    RxBus.getInstance().post(ConfigConstants.EVENT_LOGIN_SUCCESS);
                } else {
                    ToastUtils.showToast(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}));
                }
            }
        });

    }

    /**
     * Blanks all four error labels across both tabs; text colors set by earlier failed checks are
     * left as they are.
     */
    private void correctUiState() {
        tv_account_inputErrorState.setText("");
        tv_createPassword_inputErrorState.setText("");
        tv_phone_account_inputErrorState.setText("");
        tv_phone_createPassword_inputErrorState.setText("");
    }

    /**
     * Email login request. Failure 502 opens AccountNotFoundDialog with the last validated email
     * and the source tag, 503 marks the password field, -2 shows a toast, and other codes are only
     * reported. Success with data reports and continues into getUserInfo with login type 2.
     */
    private void toLogin(String account, String createPasswordStr) {
        MessageDialog loadingDialog = new MessageDialog(this.context);
        loadingDialog.setMessage(AppContext.getString(R.string.text_loading));
        loadingDialog.show();
        NorritraApi.loginByEmail(2, account, createPasswordStr, 0, "", new ResponseCallback() {
            @Override
            public void onSuccess(int code, String response) {
                dismissProgressDialog(loadingDialog);
                correctUiState();
                LoginResponse loginResponse = JsonParser.parse(response, LoginResponse.class);
                if (loginResponse.data != null) {
                    EventReporter.reportLoginEvent(msource, 2, "2", "1", "success");
                    getUserInfo(loginResponse, "2");
                } else {
                    ToastUtils.showToast(StringDecoder.decodeBytes(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onFailure(int code, String error) {
                dismissProgressDialog(loadingDialog);
                if (code == 502) {
                    EventReporter.reportLoginEvent(msource, 2, "2", "2", StringDecoder.decodeBytes(new byte[]{}, new byte[]{}));
                    tv_account_inputErrorState.setText("");
                    AccountNotFoundDialog accountNotFoundDialog = new AccountNotFoundDialog(context, msource);
                    accountNotFoundDialog.setEmail(emailAccountStr);
                    accountNotFoundDialog.show();
                } else if (code == 503) {
                    EventReporter.reportLoginEvent(msource, 2, "2", "2", StringDecoder.decodeBytes(new byte[]{}, new byte[]{}));
                    tv_createPassword_inputErrorState.setText(StringDecoder.getDecoder().decode(684));
                    tv_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.abR));
                } else if (code == -2) {
                    EventReporter.reportLoginEvent(msource, 2, "2", "2", StringDecoder.decodeBytes(new byte[]{}, new byte[]{}));
                    ToastUtils.showToast(StringDecoder.getDecoder().decode(334));
                } else
                    EventReporter.reportLoginEvent(msource, 2, "2", "2", error);
            }
        });
    }


    /**
     * Requests focus at once, then asks the input method to show 300 ms later through a Handler on
     * the calling thread's looper. The request is skipped when the input method service is
     * unavailable.
     */
    public static void showKeyboard(View v) {
        v.requestFocus();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) v.getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(v, 0);
                }
            }
        }, 300);
    }

    /**
     * When this activity is brought back with a new intent, the email extra replaces
     * emailAccountStr and refills the field. A missing extra sets it to null and leaves the field
     * text as it was.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        {
            emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
            setRecoverData();
        }
    }

    private void setEmailCursor() {
        final Drawable backdrop = getResources().getDrawable(R.drawable.b5cudgel_interface);
        backdrop.setBounds(0, 0, backdrop.getMinimumWidth(), backdrop.getMinimumHeight());
        et_account.setCompoundDrawables(null, null, null, backdrop);
    }

    private void setPWDCursor() {
        final Drawable backdrop = getResources().getDrawable(R.drawable.b5cudgel_interface);
        backdrop.setBounds(0, 0, backdrop.getMinimumWidth(), backdrop.getMinimumHeight());
        et_create_password.setCompoundDrawables(null, null, null, backdrop);
    }

    private void setEmailErrorCursor() {
        final Drawable backdrop1 = getResources().getDrawable(R.drawable.h24side_accurse);
        backdrop1.setBounds(0, 0, backdrop1.getMinimumWidth(), backdrop1.getMinimumHeight());
        et_account.setCompoundDrawables(null, null, null, backdrop1);
    }

    private void setPWDErrorCursor() {
        final Drawable backdrop = getResources().getDrawable(R.drawable.h24side_accurse);
        backdrop.setBounds(0, 0, backdrop.getMinimumWidth(), backdrop.getMinimumHeight());
        et_create_password.setCompoundDrawables(null, null, null, backdrop);
    }

}
