/*
 * Shows a fixed invitation with join and close buttons. After dismissing, it calls onJoinTelegram
 * or onClose on the listener, and a null listener leaves both buttons only dismissing.
 */
package com.norritra.ani.ui.dialogs;

import android.content.Context;

import com.norritra.ani.R;

/** Invites the user to the app's Telegram group. */
public class JoinTelegramDialog extends CommonDialog {

    private final OnJoinListener listener;

    public JoinTelegramDialog(Context context, OnJoinListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void bindViews() {
        titleView.setText(R.string.dialog_telegram_title);
        messageView.setText(R.string.dialog_telegram_message);
        confirmView.setText(R.string.dialog_join);
        cancelView.setText(R.string.dialog_close);
    }

    @Override
    protected void onConfirmClick() {
        dismiss();
        if (listener != null) {
            listener.onJoinTelegram();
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

    public interface OnJoinListener {
        void onJoinTelegram();

        void onClose();
    }
}
