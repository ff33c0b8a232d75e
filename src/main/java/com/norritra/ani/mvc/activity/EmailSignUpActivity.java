/*
 * Runs the email sign-up screen: it reads a source value and an optional prefilled email from the
 * launching intent, builds the form and its clickable links, and starts SignUpVerifyActivity once
 * both fields pass validation. Facebook and Google sign-in are also offered; both are started from
 * onClick and their results arrive through onActivityResult, which forwards them to the Facebook
 * callback manager or the Google helper. msource is shared by nearly every method: it goes into
 * each event report and is forwarded to the verify and login screens. setContentView must run
 * before initView, and initFacebookLogin must run before any Facebook result arrives, or
 * callbackManager stays null.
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
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norritra.ani.R;
import com.norritra.ani.ui.activity.WebViewActivity;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.base.App;
import com.norritra.ani.core.helper.ActivityLifecycleHelper;
import com.norritra.ani.core.helper.InputValidator;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.util.ToastUtils;
import com.norritra.ani.ui.popwindow.MessageDialog;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.FacebookLogin;
import com.norritra.ani.util.GoogleLoginHelper;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.StringDecoder;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one onClick switch, keyed on view id, handles every
 * tappable view that initView registers with this.
 */
public class EmailSignUpActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Intent extra key for the prefilled email, read in both onCreate and onNewIntent.
     */
    public static final String EMAIL_ACCOUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private EditText et_account;
    private TextView tv_next;
    private EditText et_create_password;
    private TextView tv_createPassword_inputErrorState;
    private TextView tv_account_inputErrorState;
    private TextView tv_account_tip;
    private TextView tv_introduce_policy;
    /**
     * Source value taken from the launching intent; compared against "8" and "9" in initView,
     * passed to every reportEmailSignUpStep call and forwarded to the verify and login screens.
     */
    private String msource;
    private DrawableImageView cb_create_eyeShow;
    private TextView tv_from_buy;
    private LinearLayout ll_in;
    private LinearLayout ll_top_viw;
    private ScrollView scroll_view;
    private FacebookLogin mFacebookLogin;
    private LinearLayout ll_login_fb;
    private CallbackManager callbackManager;
    private DrawableImageView iv_g;
    private GoogleLoginHelper googleLoginUtils;
    private LinearLayout ll_login_google;
    private ImageView iv_back;

    /**
     * Starts as the intent's email extra and is overwritten with the trimmed field text each time
     * setSendCode runs.
     */
    private String emailAccountStr;
    /**
     * Passed to signIn; onActivityResult hands a result to the Google helper only when its request
     * code equals this value.
     */
    private int requestCode_google = 1001;


    @Override
    protected void setViewText() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLifecycleHelper.register(this);
        // The layout has to be in place before initView, because every findViewById there would
        // otherwise return null.
        setContentView(R.layout.m12topics_extension);
        msource = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        emailAccountStr = getIntent().getStringExtra(EMAIL_ACCOUNT);
        // Created here so googleLoginUtils is non-null before the Google button is tapped; onClick
        // replaces it with a fresh helper before each sign-in.
        googleLoginUtils = GoogleLoginHelper.create(EmailSignUpActivity.this);

        initView();


    }

    /**
     * The CallbackManager created here is the same instance that onActivityResult forwards results
     * to. Each listener callback closes the progress dialog that onClick opened for the Facebook
     * button. It reports the outcome with "1" as the second argument on success and "2" on error.
     */
    private void initFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();
        mFacebookLogin = new FacebookLogin(this, callbackManager);
        mFacebookLogin.setListener(new FacebookLogin.FacebookLoginListener() {
            @Override
            public void onLoginError(FacebookException e) {
                EventReporter.reportEmailSignUpSocialResult("2", "2", e.getMessage());
                dismissProgressDialog();
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void onProfileSuccess(JSONObject jsonObject, GraphResponse response) {
                EventReporter.reportEmailSignUpSocialResult("2", "1", "");
                dismissProgressDialog();
                String id = jsonObject.optString("");
                String name = jsonObject.optString("name");
                String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{});
                toLogin(id, name, url);
            }

            @Override
            public void onProfileError(JSONObject jsonObject, GraphResponse response) {
                // On a profile error, the GraphResponse's string form is used both as the report
                // detail and as the toast text.
                EventReporter.reportEmailSignUpSocialResult("2", "2", response.toString());
                dismissProgressDialog();
                ToastUtils.showToast(response.toString());
            }
        });
    }

    /**
     * Shows a loading MessageDialog and then finishes this activity straight away.
     */
    private void toLogin(String id, String name, String url) {
        MessageDialog loadingDialog = new MessageDialog(context);
        loadingDialog.setMessage(AppContext.getString(R.string.text_loading));
        loadingDialog.show();

        finish();

    }


    /**
     * Looks up every view, registers this as the click listener and sets the texts fetched from
     * StringDecoder by index. It then calls initUi, setRecoverData, setShowAccountTipUI,
     * setShowPolicyServiceUI and initFacebookLogin in that order. Because initUi attaches the
     * TextWatchers before setRecoverData fills in the email, a prefilled address fires
     * checkFillStatus at once.
     */
    private void initView() {
        iv_g = findViewById(R.id.dlRW);
        iv_g.setMyImageDrawable(2);
        tv_from_buy = findViewById(R.id.dGzw);
        ll_login_fb = findViewById(R.id.dfOj);
        tv_introduce_policy = findViewById(R.id.dHPm);
        ll_login_google = findViewById(R.id.dltW);
        scroll_view = findViewById(R.id.dhbQ);
        ll_in = findViewById(R.id.dALv);
        ll_top_viw = findViewById(R.id.dKwC);
        iv_back = findViewById(R.id.dCgb);
        et_account = findViewById(R.id.dhCY);
        tv_account_inputErrorState = findViewById(R.id.dCkZ);
        cb_create_eyeShow = findViewById(R.id.dDyd);
        cb_create_eyeShow.setMyImageDrawable(47);
        et_create_password = findViewById(R.id.djkU);
        tv_createPassword_inputErrorState = findViewById(R.id.dkaJ);
        tv_next = findViewById(R.id.dfWx);
        tv_account_tip = findViewById(R.id.dHEl);
        iv_back.setOnClickListener(this);

        cb_create_eyeShow.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        ll_login_fb.setOnClickListener(this);
        // The password label starts with the same text that the invalid-password branch of
        // setSendCode shows; an error only changes its color to abR.
        tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(523));
        setNextTv();

        ((TextView) findViewById(R.id.disM)).setText(StringDecoder.getInstance().getString(337));


        ll_login_google.setOnClickListener(this);
        et_account.setHint(StringDecoder.getInstance().getString(596));
        et_create_password.setHint(StringDecoder.getInstance().getString(676));
        initUi();
        setRecoverData();
        setShowAccountTipUI();
        setShowPolicyServiceUI();
        initFacebookLogin();

        // The extra purchase-related label is made visible only for these two source values; for
        // any other value its layout visibility is left as it is.
        if (TextUtils.equals(msource, "8") || TextUtils.equals(msource, "9")) {
            tv_from_buy.setVisibility(View.VISIBLE);
            tv_from_buy.setText(StringDecoder.getInstance().getString(875));
        }


    }


    /**
     * Shared by initView and the timer's onFinish, so the Next label is restored to the same text
     * once the countdown ends.
     */
    private void setNextTv() {
        tv_next.setText(StringDecoder.getInstance().getString(856));
    }

    /**
     * A null or empty emailAccountStr leaves the field untouched; otherwise the cursor is placed
     * after the last character.
     */
    private void setRecoverData() {
        if (!TextUtils.isEmpty(emailAccountStr)) {
            et_account.setText(emailAccountStr);
            et_account.setSelection(emailAccountStr.length());
        }
    }

    /**
     * Forwards msource together with the validated email and password as extras to the verify
     * screen.
     */
    private void goSignUpVerifyPage(String email, String password) {
        Intent intent = new Intent(context, SignUpVerifyActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), msource);
        intent.putExtra(SignUpVerifyActivity.EMAIL_ACCOUNT, email);
        intent.putExtra(SignUpVerifyActivity.EMAIL_PASSWARD, password);
        context.startActivity(intent);
    }

    /**
     * Clears the email error text and puts the password label back to its starting text and color
     * aah.
     */
    private void correctUiState() {
        tv_account_inputErrorState.setText("");
        tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(523));
        tv_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.aah));
    }

    /**
     * setCompoundDrawables draws with the drawable's current bounds, so the bounds are set to its
     * minimum size first; without that the underline would have empty bounds.
     */
    private void setEmailErrorCursor() {
        Drawable drawable = getResources().getDrawable(R.drawable.h24side_accurse);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        et_account.setCompoundDrawables(null, null, null, drawable);
    }

    /**
     * Same as setEmailErrorCursor but uses the normal underline drawable.
     */
    private void setEmailCursor() {
        Drawable drawable = getResources().getDrawable(R.drawable.b5cudgel_interface);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        et_account.setCompoundDrawables(null, null, null, drawable);
    }

    /**
     * Normal underline under the password field; setSendCode applies it when the password passes.
     */
    private void setPWDCursor() {
        Drawable drawable = getResources().getDrawable(R.drawable.b5cudgel_interface);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        et_create_password.setCompoundDrawables(null, null, null, drawable);
    }

    private void setPWDErrorCursor() {
        Drawable drawable = getResources().getDrawable(R.drawable.h24side_accurse);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        et_create_password.setCompoundDrawables(null, null, null, drawable);
    }

    /**
     * Checks email and password independently, so one tap can update both error labels. Only a
     * valid email followed by a valid password starts the timer and opens the verify page. An
     * empty email shows text 521, an invalid one shows 536, and a valid one clears the label.
     */
    private void setSendCode() {
        // This flag becomes true only when the email passes isValidEmail; the password branch
        // reads it before navigating.
        boolean isCU_emailNull = false;
        emailAccountStr = et_account.getText().toString().trim();
        if (TextUtils.isEmpty(emailAccountStr)) {
            isCU_emailNull = false;
            setEmailErrorCursor();
            tv_account_inputErrorState.setText(StringDecoder.getInstance().getString(521));
            EventReporter.reportEmailSignUpStep(msource, 2, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (InputValidator.isValidEmail(emailAccountStr)) {
            isCU_emailNull = true;
            tv_account_inputErrorState.setText("");

        } else {
            isCU_emailNull = false;
            setEmailErrorCursor();
            tv_account_inputErrorState.setText(StringDecoder.getInstance().getString(536));
            EventReporter.reportEmailSignUpStep(msource, 2, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The password is checked even when the email has already failed, so both errors appear
        // together.
        String createPassward = et_create_password.getText().toString().trim();
        if (TextUtils.isEmpty(createPassward)) {
            setPWDErrorCursor();
            tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(524));
            tv_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.abR));
            EventReporter.reportEmailSignUpStep(msource, 2, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!InputValidator.isValidPassword(createPassward)) {
            setPWDErrorCursor();
            tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(523));
            tv_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.abR));
            EventReporter.reportEmailSignUpStep(msource, 2, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            tv_createPassword_inputErrorState.setText("");
            setPWDCursor();
            // For example, a valid password with the email "abc" clears the password label and
            // restores its underline, but no navigation happens because the flag is false.
            if (isCU_emailNull) {
                // The timer starts before the verify screen opens, so the Next button is already
                // counting down and disabled if the user comes back within the six seconds.
                countDownTimer.start();
                goSignUpVerifyPage(emailAccountStr, createPassward);
            }
        }



    }


    /**
     * Runs for 6000 ms with a tick every 1000 ms. Ticks keep tv_next disabled and grayed with a
     * countdown suffix, and onFinish enables it again. onDestroy cancels it so no tick reaches the
     * views after the activity is gone.
     */
    CountDownTimer countDownTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String grayCode = StringDecoder.getInstance().getString(856);
            tv_next.setEnabled(false);
            tv_next.setTextColor(getResources().getColor(R.color.aHF));

            // Integer division floors the remaining time; for example, 4980 ms left shows as
            // "(4)".
            tv_next.setText(grayCode + "(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // Re-enables the button, restores its color and, through setNextTv, removes the
            // countdown suffix.
            tv_next.setEnabled(true);
            tv_next.setTextColor(getResources().getColor(R.color.aaV));
            setNextTv();
        }


    };

    /**
     * Attaches watchers to both fields and a layout listener that shows or hides the top area
     * depending on how much of the window is visible.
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
                // Every edit in either field re-evaluates the Next button background.
                checkFillStatus();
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


        ll_in.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Fires on every global layout pass, so keyboard show and hide events are
                        // both picked up.
                        Rect r = new Rect();
                        ll_in.getWindowVisibleDisplayFrame(r);
                        int screenHeight = ll_in.getRootView()
                                .getHeight();
                        // The hidden height is the root height minus the visible frame's bottom;
                        // for example, 2000 - 1200 = 800 is above 200, so the top view is set to
                        // GONE.
                        int heightDifference = screenHeight - (r.bottom);

                        // Hide the top view while the soft keyboard takes up the screen
                        if (heightDifference <= 200) {
                            ll_top_viw.setVisibility(View.VISIBLE);
                        } else {
                            ll_top_viw.setVisibility(View.GONE);
                        }


                    }
                });


    }


    /**
     * Sets the plain tip text and appends a clickable span for the login text. LinkMovementMethod
     * is required for a ClickableSpan inside a TextView to receive taps.
     */
    private void setShowAccountTipUI() {
        String tipName = StringDecoder.getInstance().getString(627);
        String loginName = StringDecoder.getInstance().getString(361);

        tv_account_tip.setText(tipName + " ");
        SpannableString ssLoginName = new SpannableString(loginName);
        ssLoginName.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    // Reports step 5 and opens LoginActivity with msource; this
                                    // activity is not finished, so it stays on the back stack.
                                    EventReporter.reportEmailSignUpStep(msource, 5, "1", "", "");
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), msource);
                                    context.startActivity(intent);
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);
                                    // super.updateDrawState is called first so the default link
                                    // styling is kept, and only the color is replaced with aae.
                                    ds.setColor(App.getInstance().getResources().getColor(R.color.aae));
                                }
                            }
                , 0
                , loginName.length()
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_account_tip.append(ssLoginName);
        tv_account_tip.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Builds a single line of the form "intro policy and service" in which the policy and service
     * words are separate clickable spans opening WebViewActivity with the policy or service URL
     * from ConfigConstants.
     */
    private void setShowPolicyServiceUI() {
        String temName = StringDecoder.getInstance().getString(694);
        String policyName = StringDecoder.getInstance().getString(693);
        String andName = StringDecoder.getInstance().getString(692);
        String serviceName = StringDecoder.getInstance().getString(691);
        String thereName = StringDecoder.getInstance().getString(690);

        tv_introduce_policy.setText(temName + " ");
        SpannableString ssPolicyName = new SpannableString(policyName);
        ssPolicyName.setSpan(new ClickableSpan() {
                                 @Override
                                 public void onClick(@NonNull View widget) {
                                     Intent intent = new Intent(context, WebViewActivity.class);
                                     intent.putExtra(WebViewActivity.BUNDLE_URL, ConfigConstants.policyUrl);
                                     context.startActivity(intent);
                                 }

                                 @Override
                                 public void updateDrawState(@NonNull TextPaint ds) {
                                     super.updateDrawState(ds);
                                     ds.setColor(App.getInstance().getResources().getColor(R.color.aae));
                                 }
                             }
                , 0
                , ssPolicyName.length()
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append keeps the spans of ssPolicyName, whereas setText with concatenated strings would
        // have dropped them.
        tv_introduce_policy.append(ssPolicyName);
        tv_introduce_policy.append(" " + andName + " ");


        SpannableString ssServiceName = new SpannableString(serviceName);
        ssServiceName.setSpan(new ClickableSpan() {
                                  @Override
                                  public void onClick(@NonNull View widget) {
                                      Intent intent = new Intent(context, WebViewActivity.class);
                                      intent.putExtra(WebViewActivity.BUNDLE_URL, ConfigConstants.serviceUrl);
                                      context.startActivity(intent);
                                  }

                                  @Override
                                  public void updateDrawState(@NonNull TextPaint ds) {
                                      super.updateDrawState(ds);
                                      ds.setColor(App.getInstance().getResources().getColor(R.color.aae));
                                  }
                              }
                , 0
                , ssServiceName.length()
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_introduce_policy.append(ssServiceName);


        String reservedValue = StringDecoder.getInstance().getString(633);
        if ("".equalsIgnoreCase(reservedValue)) {
            tv_introduce_policy.append(" " + thereName);
        }

        // Without this movement method the two spans would be drawn but taps on them would do
        // nothing.
        tv_introduce_policy.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Only checks that both trimmed fields are non-empty, not that they are valid; validity is
     * checked only in setSendCode. For example, "a" and "b" already switch Next to the filled
     * background.
     */
    private void checkFillStatus() {
        String pwd = et_create_password.getText().toString().trim();
        String email = et_account.getText().toString().trim();
        if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(email) ) {
            tv_next.setBackground(getResources().getDrawable(R.drawable.t12vertical_skipped));
        } else {
            tv_next.setBackground(getResources().getDrawable(R.drawable.c8network_cross));

        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view; each id matches a view that initView registered
        // with this listener.
        switch (v.getId()) {
            case R.id.dfWx:
                setSendCode();
                break;


            case R.id.dDyd:
                // isChecked true means the password is shown as plain text and the eye drawable
                // switches from 47 to 99.
                isChecked = !isChecked;
                et_create_password.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Keeps the cursor after the last character after the transformation method is
                // swapped.
                et_create_password.setSelection(et_create_password.length());
                if (isChecked) {
                    cb_create_eyeShow.setMyImageDrawable(99);
                } else {
                    cb_create_eyeShow.setMyImageDrawable(47);
                }

                break;
            case R.id.dfOj:
                // The progress dialog opened here is closed by the Facebook listener callbacks set
                // up in initFacebookLogin.
                showProgressDialog();
                if (mFacebookLogin != null) {
                    mFacebookLogin.logIn();
                }
                EventReporter.reportEmailSignUpStep(msource, 8, "1", "", "");
                break;
            case R.id.dltW:
                showProgressDialog();
                // Both branches create a fresh helper and call signIn with requestCode_google.
                // When an account is already signed in, it is signed out first, so sign-in always
                // starts from a signed-out state.
                if (googleLoginUtils.isSignedIn()) {
                    googleLoginUtils.signOut();
                    googleLoginUtils = GoogleLoginHelper.create(EmailSignUpActivity.this);
                    if (googleLoginUtils != null) {
                        googleLoginUtils.signIn(requestCode_google);
                    }
                } else {
                    googleLoginUtils = GoogleLoginHelper.create(EmailSignUpActivity.this);
                    if (googleLoginUtils != null) {
                        googleLoginUtils.signIn(requestCode_google);
                    }
                }
                EventReporter.reportEmailSignUpStep(msource, 7, "1", "", "");
                break;
            case R.id.dCgb:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Starts false, which matches the password field's initial masking and the eye drawable 47 set
     * in initView.
     */
    boolean isChecked = false;


    /**
     * Each result is first forwarded to the Facebook callback manager when it exists. It is then
     * treated as a Google result only when the request code matches requestCode_google.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == requestCode_google) {
            // Extracts the signed-in account from the result intent; when it is null nothing
            // further happens on this path.
            GoogleSignInAccount account = googleLoginUtils.getSignInAccount(data);
            if (account != null) {
                try {
                    // The dialog is dismissed before toLogin; any exception thrown in this block
                    // is reported with "2" and shown as a toast.
                    dismissProgressDialog();
                    toLogin(account);
                    EventReporter.reportEmailSignUpSocialResult("1", "1", "");
                } catch (Exception error) {
                    EventReporter.reportEmailSignUpSocialResult("1", "2", error.getMessage());
                    ToastUtils.showToast(error.getMessage());
                }
            }
        }
    }

    /**
     * Google counterpart of the other toLogin: it shows the same loading dialog and finishes the
     * activity.
     */
    private void toLogin(GoogleSignInAccount account) {
        MessageDialog loadingDialog = new MessageDialog(context);
        loadingDialog.setMessage(AppContext.getString(R.string.text_loading));
        loadingDialog.show();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks and onFinish from touching views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the extra from the new intent rather than getIntent(), and only the email is
        // refreshed; msource keeps its value from onCreate.
        emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
        setRecoverData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends a resume event with msource each time the screen returns to the foreground.
        EventReporter.sendResumeEvent(msource, "1");
    }
}
