package com.norritra.ani.ui.dialogs;

import android.content.Context;
import android.view.View;

import com.norritra.ani.R;

/** Tells how to get back into the account of the e-mail address typed on the login page. */
public class ForgetPasswordDialog extends CommonDialog {

    private String emailAddress;

    public ForgetPasswordDialog(Context context) {
        super(context);
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    @Override
    protected void bindViews() {
        titleView.setText(R.string.dialog_forget_password_title);
        messageView.setText(mContext.getString(R.string.dialog_forget_password_message, emailAddress == null ? "" : emailAddress));
        cancelView.setVisibility(View.GONE);
    }
}
