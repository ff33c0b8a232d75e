/*
 * Shows a fixed login prompt with log-in and close buttons. After dismissing, it calls onLogin or
 * onClose on the listener, which may be null.
 */
package com.norritra.ani.ui.dialogs;

import android.content.Context;

import com.norritra.ani.R;

/** Invites a guest to log in before the feature loginType names. */
public class GuideLoginDialog extends CommonDialog {

    private final String loginType;
    private final Listener listener;

    public GuideLoginDialog(Context context, String loginType, Listener listener) {
        super(context);
        this.loginType = loginType;
        this.listener = listener;
    }

    @Override
    protected void bindViews() {
        titleView.setText(R.string.dialog_guide_login_title);
        messageView.setText(R.string.dialog_guide_login_message);
        confirmView.setText(R.string.dialog_log_in);
        cancelView.setText(R.string.dialog_close);
    }

    @Override
    protected void onConfirmClick() {
        // Dismiss is called in the same click before onLogin, so listener code runs with this
        // dialog already closing.
        dismiss();
        if (listener != null) {
            listener.onLogin();
        }
    }

    @Override
    protected void onCancelClick() {
        // Only the close button reports onClose from this class.
        dismiss();
        if (listener != null) {
            listener.onClose();
        }
    }

    public interface Listener {
        void onClose();

        void onLogin();
    }
}
