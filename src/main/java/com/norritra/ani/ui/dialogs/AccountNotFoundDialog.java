/*
 * Fills the CommonDialog views to say that no account matches the e-mail, and turns confirm into a
 * sign-up button. Confirming starts SignUpActivity carrying the source given to the constructor,
 * then closes the dialog.
 */
package com.norritra.ani.ui.dialogs;

import android.content.Context;
import android.content.Intent;

import com.norritra.ani.R;
import com.norritra.ani.mvc.activity.SignUpActivity;
import com.norritra.ani.util.StringDecoder;

/** Tells that no account holds the e-mail and offers to sign up. */
public class AccountNotFoundDialog extends CommonDialog {

    private final String source;
    private String email;

    public AccountNotFoundDialog(Context context, String source) {
        super(context);
        this.source = source;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    protected void bindViews() {
        titleView.setText(R.string.dialog_account_not_found_title);
        // A null e-mail is formatted as an empty string instead of "null".
        messageView.setText(mContext.getString(R.string.dialog_account_not_found_message, email == null ? "" : email));
        confirmView.setText(R.string.dialog_sign_up);
    }

    @Override
    protected void onConfirmClick() {
        Intent intent = new Intent(mContext, SignUpActivity.class);
        intent.putExtra(StringDecoder.decodeBytes(new byte[]{}, new byte[]{}), source);
        mContext.startActivity(intent);
        dismiss();
    }
}
