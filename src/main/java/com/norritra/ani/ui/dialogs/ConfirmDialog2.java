/*
 * Shows fixed reward texts with the cancel button relabelled as close. After dismissing, it tells
 * the listener which button was tapped: confirm calls onConfirm and cancel calls onClose.
 */
package com.norritra.ani.ui.dialogs;

import android.content.Context;

import com.norritra.ani.R;

/** Offers the reward a push message announced. */
public class ConfirmDialog2 extends CommonDialog {

    private final Listener listener;

    public ConfirmDialog2(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void bindViews() {
        titleView.setText(R.string.dialog_reward_title);
        messageView.setText(R.string.dialog_reward_message);
        cancelView.setText(R.string.dialog_close);
    }

    @Override
    protected void onConfirmClick() {
        // A null listener is allowed, and the buttons then only dismiss.
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    protected void onCancelClick() {
        dismiss();
        if (listener != null) {
            listener.onClose();
        }
    }

    public interface Listener {
        void onConfirm();

        void onClose();
    }
}
