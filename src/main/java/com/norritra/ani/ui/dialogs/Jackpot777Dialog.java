/*
 * Offers a share reward and reports three separate outcomes: onConfirm for the share button,
 * onCancel for the cancel button, and onClose when the dialog is cancelled, for example by a back
 * press or an outside tap.
 */
package com.norritra.ani.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import com.norritra.ani.R;

/** Offers a reward for sharing the app. */
public class Jackpot777Dialog extends CommonDialog {

    private final Listener listener;

    public Jackpot777Dialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void bindViews() {
        titleView.setText(R.string.dialog_jackpot_title);
        messageView.setText(R.string.dialog_jackpot_message);
        confirmView.setText(R.string.dialog_share);
        // A cancel listener fires only on cancel, not on the dismiss the buttons use, so a button
        // tap never also triggers onClose.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
    }

    @Override
    protected void onConfirmClick() {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    protected void onCancelClick() {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface Listener {
        void onConfirm();

        void onCancel();

        void onClose();
    }
}
