/*
 * Fills the CommonDialog views to say that an e-mail already has an account, optionally adding the
 * app name and showing its icon, and turns confirm into a log-in button. bindViews reads the
 * e-mail and app fields, so setEmail and setAppInfo must be called before it runs. Confirming
 * opens LoginActivity with the e-mail as an extra and then closes the dialog.
 */
package com.norritra.ani.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.norritra.ani.R;
import com.norritra.ani.mvc.activity.LoginActivity;
import com.norritra.ani.util.ImageLoader;

/** Tells that the e-mail is already registered and offers to log in with it. */
public class AccountExistDialog extends CommonDialog {

    private final String source;
    private String email;
    private String appName;
    private String iconLink;

    public AccountExistDialog(Context context, String source) {
        super(context);
        this.source = source;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAppInfo(String appName, String iconLink) {
        this.appName = appName;
        this.iconLink = iconLink;
    }

    @Override
    protected void bindViews() {
        titleView.setText(R.string.dialog_account_exist_title);
        // A null e-mail is formatted as an empty string so the message does not read "null".
        String message = mContext.getString(R.string.dialog_account_exist_message, email == null ? "" : email);
        if (!TextUtils.isEmpty(appName)) {
            message = message + "\n" + appName;
        }
        messageView.setText(message);
        // The image is made visible only when an icon link is present; otherwise its visibility is
        // left unchanged.
        if (!TextUtils.isEmpty(iconLink)) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, imageView, iconLink, R.drawable.dialog_placeholder);
        }
        confirmView.setText(R.string.dialog_log_in);
    }

    @Override
    protected void onConfirmClick() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        // The extra is passed as given, so LoginActivity may receive null if setEmail was never
        // called.
        intent.putExtra(LoginActivity.EMAIL_ACCOUNT, email);
        mContext.startActivity(intent);
        dismiss();
    }
}
