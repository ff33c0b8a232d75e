/*
 * Shows a text input prefilled with the current user name; confirm reports the entered name and
 * the skip button reports onSkip. Both buttons close the dialog before calling the listener, and
 * taps outside do not close it. setUserName must be called before bindViews for the prefill to
 * appear.
 */
package com.norritra.ani.ui.dialogs;

import android.content.Context;
import android.view.View;

import com.norritra.ani.R;

/** Asks a newly signed-up user for a display name; skipping keeps the given one. */
public class ChangeNameDialog extends CommonDialog {

    private String userName;
    private ChangeNameListener changeNameListener;

    public ChangeNameDialog(Context context) {
        super(context);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setChangeNameListener(ChangeNameListener listener) {
        this.changeNameListener = listener;
    }

    @Override
    protected void bindViews() {
        setCanceledOnTouchOutside(false);
        titleView.setText(R.string.dialog_change_name_title);
        inputView.setVisibility(View.VISIBLE);
        inputView.setHint(R.string.dialog_change_name_hint);
        // Prefills the input, so confirming without edits returns the same name.
        setText(inputView, userName);
        cancelView.setText(R.string.dialog_skip);
    }

    @Override
    protected void onConfirmClick() {
        dismiss();
        if (changeNameListener != null) {
            // The text is trimmed, so whitespace-only input reaches the listener as an empty
            // string; no check is made here for an empty name.
            changeNameListener.onConfirm(inputView.getText().toString().trim());
        }
    }

    @Override
    protected void onCancelClick() {
        dismiss();
        if (changeNameListener != null) {
            changeNameListener.onSkip();
        }
    }

    public interface ChangeNameListener {
        void onSkip();

        void onConfirm(String userName);
    }
}
