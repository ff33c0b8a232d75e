/*
 * Runs the last step of email sign-up: the user types a verification code, which is sent along
 * with the email and password taken from the launching Intent. On success the code fetches the
 * user profile, saves the session, and offers a rename dialog. Control runs from the confirm
 * button through setVerifyAndSignUp and toVerifyAndSignUp to getUserInfo and
 * showChangeUserNameDialog, and then, when a new name is chosen, through submit and upUserInfo.
 * Server failures are routed by status code to an account-exists dialog, an inline code error, a
 * toast, or event reporting alone. onCreate must read the Intent extras before initView, which
 * formats the account address into the tips text.
 */
package com.norritra.ani.mvc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.base.App;
import com.norritra.ani.core.helper.ActivityLifecycleHelper;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.http.callback.ProgressCallback;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.data.DataSource;
import com.norritra.ani.data.bean.PushUserInfoResponse;
import com.norritra.ani.data.bean.LoginResponse;
import com.norritra.ani.data.event.ICallback;
import com.norritra.ani.data.event.UserUpdateEvent;
import com.norritra.ani.mvc.model.UserInfo;
import com.norritra.ani.mvc.model.UserInfoResponse;
import com.norritra.ani.ui.dialogs.AccountExistDialog;
import com.norritra.ani.ui.dialogs.ChangeNameDialog;
import com.norritra.ani.ui.popwindow.MessageDialog;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles taps on the back, clear and confirm views itself; the fields hold the views bound in
 * initView and the values read from the launching Intent.
 */
public class SignUpVerifyActivity extends BaseActivity implements View.OnClickListener{
    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_verify_tips1;
    private TextView tv_verify_tips2;
    private EditText  et_verify_code;
    private ImageView iv_verify_code_clear;
    private DrawableImageView  iv_verify_code_inputState;
    private TextView tv_verify_code_inputErrorState;
    private TextView tv_verify_code;
    private TextView tv_verify_code_tips;
    /**
     * These are the Intent extra keys under which the caller puts the email address and the
     * password; they are read in onCreate and again in onNewIntent.
     */
    public static final String EMAIL_ACCOUNT=StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EMAIL_PASSWARD=StringDecoder.decode(new byte[]{}, new byte[]{});
    private String emailAccountStr;
    private String emailPasswordStr;
    /**
     * Source tag passed to every EventReporter call on this page; it is read once in onCreate, and
     * onNewIntent does not refresh it.
     */
    private String msource;

    @Override
    protected void setViewText() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the finishAll calls made when sign-up completes close this page as
        // well.
        ActivityLifecycleHelper.register(this);
        setContentView(R.layout.m17current_devilry);
        msource = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = getIntent();
        this.emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
        this.emailPasswordStr = intent.getStringExtra(EMAIL_PASSWARD);
        // Runs after the fields are set because initView formats emailAccountStr into the tips; if
        // the extra is missing, String.format writes "null" there.
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the values used by the next submission are updated; initView is not run again, so
        // the tips text still shows the earlier address.
        this.emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
        this.emailPasswordStr = intent.getStringExtra(EMAIL_PASSWARD);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a page impression on every resume, so coming back from another screen counts
        // again.
        EventReporter.reportPageShow(msource,1);
    }

    /**
     * Called after a successful verification to clear the inline error: passes 104 to
     * setMyImageDrawable on the state icon and empties the error text.
     */
    private void correctUiState() {
        iv_verify_code_inputState.setMyImageDrawable(104);
        tv_verify_code_inputErrorState.setText("");
    }

    /**
     * Second request after verification: loads the profile for the uid in the login response, tags
     * it with logtype "2", saves it together with that response, and then shows the rename dialog.
     * Both callbacks dismiss the loading dialog.
     */
    private void getUserInfo(LoginResponse loginResponse) {
        MessageDialog loadingDialog = new MessageDialog(this.context);
        loadingDialog.setMessage(AppContext.getString(R.string.text_loading));
        loadingDialog.show();
        LoginResponse.DataBean data = loginResponse.data;
        String s = data.uid;
        final String fid = data.fav_plid;
        NorritraApi.requestUserInfo(s, new ResponseCallback() {
            @Override
            public void onSuccess(int statusCode, String content) {
                dismissProgressDialog(loadingDialog);
                UserInfo info = JsonParser.fromJson(content, UserInfoResponse.class).data;
                if (info != null) {
                    info.logtype = "2";
                    UserSession.saveSession(loginResponse, info);

                    // Sync mode returned by the server
                    if (TextUtils.equals(info.msync,"0")){
                        UserSession.clearSyncData();
                    }else if (TextUtils.equals(info.msync,"1")){
                        UserSession.markSyncPending();
                    }
                    showChangeUserNameDialog(info);
                } else {
                    ToastUtils.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(int statusCode, String content) {
                dismissProgressDialog(loadingDialog);
                // Only status -2 shows a toast; any other failure just closes the loading dialog,
                // and the user stays on this page.
                if (statusCode == -2) {
                    ToastUtils.showToast(StringDecoder.getInstance().getString(334));
                }
            }
        });
    }

    private void initUi() {
        // The watcher only toggles the clear button: it is shown while the field holds any text,
        // spaces included, because the text is not trimmed here as it is in setVerifyAndSignUp.
        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String Input = s.toString();
                if (TextUtils.isEmpty(Input)) {
                    iv_verify_code_clear.setVisibility(View.GONE);
                } else {
                    iv_verify_code_clear.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    /**
     * Binds each view by id, wires the click listeners, and fills the static texts from
     * StringDecoder entries looked up by index.
     */
    private void initView() {
        iv_back = findViewById(R.id.dCgb);
        tv_title = findViewById(R.id.disM);
        tv_verify_tips1 = findViewById(R.id.dikM);
        tv_verify_tips2 = findViewById(R.id.ddii);
        et_verify_code = findViewById(R.id.daZF);
        iv_verify_code_clear = findViewById(R.id.dDvh);
        iv_verify_code_inputState = findViewById(R.id.dbKj);
        tv_verify_code_inputErrorState = findViewById(R.id.dDrq);
        tv_verify_code = findViewById(R.id.dcNb);
        tv_verify_code_tips = findViewById(R.id.djBt);

        iv_back.setOnClickListener(this);
        iv_verify_code_clear.setOnClickListener(this);
        tv_verify_code.setOnClickListener(this);
        // onClick has no case for this view's id; taps on the link part are handled by the
        // ClickableSpan set in setShowAccountTipUI.
        tv_verify_code_tips.setOnClickListener(this);

        tv_verify_tips1.setText(StringDecoder.getInstance().getString(840));
        // The format string receives the account address as its only argument.
        String info = String.format(StringDecoder.getInstance().getString(835), this.emailAccountStr);
        tv_verify_tips2.setText(info);
        et_verify_code.setHint(StringDecoder.getInstance().getString(860));
        tv_verify_code.setText(StringDecoder.getInstance().getString(837));
        tv_title.setText(StringDecoder.getInstance().getString(337));

        initUi();
        setShowAccountTipUI();
    }

    /**
     * Builds the tip as plain text plus a trailing space, then appends a second string that is
     * clickable along its whole length.
     */
    private void setShowAccountTipUI() {
        String showTips1 = StringDecoder.getInstance().getString(627);
        String showTips2 = StringDecoder.getInstance().getString(361);

        tv_verify_code_tips.setText(showTips1 + " ");

        SpannableString spannableString = new SpannableString(showTips2);
        // Tapping the link reports a login event of type 2 with an empty detail and opens page "0"
        // through Navigator.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                EventReporter.reportLoginEvent(2,msource,"",1);
                Navigator.openPage(context, "0");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The super call keeps the default link styling, and only the color is replaced
                // afterwards.
                super.updateDrawState(ds);
                ds.setColor(App.getInstance().getResources().getColor(R.color.aae));
            }
        }, 0, showTips2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_verify_code_tips.append(spannableString);
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        tv_verify_code_tips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Checks the code, then submits it. Input is trimmed first, so "  " becomes "", which shows
     * error 850, reports an event, and sends no request. Any non-empty code is sent without checks
     * on its length or characters.
     */
    private void setVerifyAndSignUp() {
        boolean isVerifySuccess = true;
        // The state icon is made visible before the check so that either the error drawable or the
        // later reset state can appear.
        iv_verify_code_inputState.setVisibility(View.VISIBLE);
        String Input = et_verify_code.getText().toString().trim();
        if (TextUtils.isEmpty(Input)) {

            iv_verify_code_inputState.setImageDrawable(AppCompatResources.getDrawable(AppContext.getContext(),R.drawable.m10open_recommend));
            tv_verify_code_inputErrorState.setText(StringDecoder.getInstance().getString(850));
            isVerifySuccess = false;
            EventReporter.reportLoginEvent(1, msource, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        }
        if (!isVerifySuccess) {
            return;
        }
        toVerifyAndSignUp(this.emailAccountStr, this.emailPasswordStr, Input);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dCgb:
                finish();
                break;
            case R.id.dDvh:
                // Emptying the field also hides the clear button through the watcher set up in
                // initUi.
                et_verify_code.setText("");
                break;
            case R.id.dcNb:
                setVerifyAndSignUp();
                break;
        }
    }



    /**
     * Offers a rename after sign-up. Skipping, or confirming an empty or unchanged name, closes
     * every registered activity and posts LOGIN_FINISHED; a different name goes to submit.
     */
    private void showChangeUserNameDialog(final UserInfo info){
        ChangeNameDialog changeNameDialog=new ChangeNameDialog(this);
        changeNameDialog.setUserName(info.user_name);
        changeNameDialog.setChangeNameListener(new ChangeNameDialog.ChangeNameListener() {
            @Override
            public void onSkip() {
                ActivityLifecycleHelper.finishAll();
                RxBus.getInstance().post(ConfigConstants.LOGIN_FINISHED);
            }

            @Override
            public void onConfirm(String userName) {
                // An empty or unchanged name is treated like skipping
                if (TextUtils.isEmpty(userName)||TextUtils.equals(userName,info.user_name)){
                    ActivityLifecycleHelper.finishAll();
                    RxBus.getInstance().post(ConfigConstants.LOGIN_FINISHED);
                }else{
                    submit(userName);
                }
            }
        });
        changeNameDialog.show();
    }

    /**
     * Sends the new nickname together with the gender, birth date and phone from the session
     * profile saved in getUserInfo. The uid comes from preferences and defaults to "" when it is
     * missing.
     */
    private void submit(String nickName) {
        String uid = PrefUtils.getStringPref(App.getInstance(), EncodedStrings.KEY_UID, "");

        DataSource.pushUserInfo(nickName, UserSession.getUserInfo().user_gender,
                UserSession.getUserInfo().user_birth, uid, "",
                0, UserSession.getUserInfo().phone, new ICallback<PushUserInfoResponse>() {

                    @Override
                    public void onResponse(Call<PushUserInfoResponse> call, Response<PushUserInfoResponse> response) {
                        super.onResponse(call, response);

                        // Only a response with a non-null body and data moves on to upUserInfo;
                        // otherwise nothing more happens and the activities stay open.
                        if (null != response.body() && null != response.body().data) {
                           upUserInfo();
                        }
                    }

                    @Override
                    public void onFailure(Call<PushUserInfoResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        // The failure is shown as a toast with the throwable's message.
                        ToastUtils.showToast(SignUpVerifyActivity.this, t.getMessage());
                    }

                    @Override
                    public void setListener(ICallback.OnGetResponseTime time) {
                        super.setListener(time);
                    }
                });
    }







    /**
     * Sends the code for email sign-up. Error outcomes arrive in onProgress with a status code and
     * errorMessage, and the loading dialog is closed in onProgress and onSuccess.
     */
    private void toVerifyAndSignUp(String emailAccountStr, String emailPasswardStr, String verifyCode) {
        MessageDialog loadingDialog = new MessageDialog(this.context);
        loadingDialog.setMessage(AppContext.getString(R.string.text_loading));
        loadingDialog.show();
        NorritraApi.verifyEmailSignUp(1, emailAccountStr, emailPasswardStr, 0, verifyCode, new ProgressCallback() {
            @Override
            public void onFailure(int statusCode, String content) {
            }

            @Override
            public void onProgress(int statusCode, String content, String errorMessage) {
                dismissProgressDialog(loadingDialog);
                // Status 501: reports an event and shows AccountExistDialog for the typed email,
                // filled with the app name and icon link when errorMessage holds data.
                if (statusCode == 501) {
                    // Account already registered
                    EventReporter.reportLoginEvent(1,msource,StringDecoder.decode(new byte[]{}, new byte[]{}),1);
                    final AccountExistDialog mAccountExistDialog = new AccountExistDialog(context,msource);
                    mAccountExistDialog.setEmail(SignUpVerifyActivity.this.emailAccountStr);
                    // errorMessage is parsed as a LoginResponse and only its data part is used;
                    // the dialog is shown even when that part is null.
                    LoginResponse.DataBean dataBean = JsonParser.fromJson(errorMessage,LoginResponse.class).data;

                    if (dataBean != null) {
                        mAccountExistDialog.setAppInfo(dataBean.appname, dataBean.iconlink);
                    }

                    mAccountExistDialog.show();
                }else if (statusCode == 504) {
                    // Verification code rejected
                    iv_verify_code_inputState.setImageDrawable(AppCompatResources.getDrawable(AppContext.getContext(),R.drawable.m10open_recommend));
                    tv_verify_code_inputErrorState.setText(StringDecoder.getInstance().getString(841));
                    et_verify_code.setText("");
                } else if (statusCode == -2) {
                    EventReporter.reportLoginEvent(1, msource, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    ToastUtils.showToast(StringDecoder.getInstance().getString(334));
                } else {
                    // Any other status only reports the raw errorMessage, with nothing shown to
                    // the user.
                    EventReporter.reportLoginEvent(1,msource,errorMessage,1);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                EventReporter.reportLoginEvent(1, msource, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                dismissProgressDialog(loadingDialog);
                // The inline error state is reset before the response body is parsed.
                correctUiState();
                LoginResponse data = JsonParser.fromJson(content, LoginResponse.class);
                if (null != data.data) {
                    // The whole response is passed on so that saveSession in getUserInfo can store
                    // its fields alongside the profile.
                    getUserInfo(data);
                } else {
                    ToastUtils.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * Fetches the profile again after a rename and builds a LoginResponse from the stored uid and
     * the session profile's fid, master, val and pid. It then saves both, posts USER_INFO_UPDATED,
     * and closes every registered activity. Unlike the skip path, it does not post LOGIN_FINISHED.
     */
    private void upUserInfo(){
        String uid = PrefUtils.getStringPref(App.getInstance(), EncodedStrings.KEY_UID, "");
        NorritraApi.requestUserInfo(uid, new ResponseCallback() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // User Info
                UserInfo info = JsonParser.fromJson(content, UserInfoResponse.class).data;
                if (info != null) {
                    // Save User Info
                    String current_uid = uid;
                    UserInfo userInfo = UserSession.getUserInfo();
                    LoginResponse loginResponse1 = new LoginResponse();
                    // If there is no session profile, the new profile is saved with a
                    // LoginResponse whose data was not set here.
                    if (userInfo != null) {
                        LoginResponse.DataBean dataBean = new LoginResponse.DataBean();
                        dataBean.uid = current_uid;
                        dataBean.fid = userInfo.fid;
                        dataBean.master = userInfo.master;
                        dataBean.val = userInfo.val;
                        dataBean.pid = userInfo.pid;
                        loginResponse1.data = dataBean;

                    }

                    // The session is saved before the UserUpdateEvent is posted and before the
                    // activities are closed.
                    UserSession.saveSession(loginResponse1, info);
                    RxBus.getInstance().post(new UserUpdateEvent(ConfigConstants.USER_INFO_UPDATED, info));
                    ActivityLifecycleHelper.finishAll();
                } else {
                    ToastUtils.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(int statusCode, String content) {
                // As in getUserInfo, only status -2 gives feedback, and the activities stay open
                // on any failure.
                if (statusCode == -2) {
                    ToastUtils.showToast(StringDecoder.getInstance().getString(334));
                }
            }
        });
    }
}
