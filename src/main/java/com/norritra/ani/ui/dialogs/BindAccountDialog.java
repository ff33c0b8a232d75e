/*
 * Shows a title, a message and up to two buttons through CommonDialog, and reports the answer to a
 * BindAccountDialogListener after the dialog closes. setPositiveOnly and the constructor texts
 * take effect when bindViews runs. setMessage works at any time: before the views exist it only
 * stores the text for bindViews to use.
 */
package com.norritra.ani.ui.dialogs;

import android.content.Context;
import android.view.View;

/** A question about the account a purchase belongs to, answered with confirm or cancel. */
public class BindAccountDialog extends CommonDialog {

    private final String title;
    private String message;
    private final String confirmText;
    private final String cancelText;
    private final BindAccountDialogListener listener;
    private boolean singleButton;

    public BindAccountDialog(Context context, String title, String confirmText, String cancelText, BindAccountDialogListener listener) {
        this(context, title, null, confirmText, cancelText, listener);
    }

    public BindAccountDialog(Context context, String title, String message, String confirmText, String cancelText, BindAccountDialogListener listener) {
        super(context);
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.listener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
        // The message view is null before the dialog is bound; the stored text is then applied by
        // bindViews.
        if (messageView != null) {
            setText(messageView, message);
        }
    }

    public void setPositiveOnly() {
        singleButton = true;
    }

    @Override
    protected void bindViews() {
        // A tap outside does not close the dialog, so it ends through a button.
        setCanceledOnTouchOutside(false);
        setText(titleView, title);
        // The title row collapses when the title text ends up empty.
        titleView.setVisibility(titleView.length() == 0 ? View.GONE : View.VISIBLE);
        setText(messageView, message);
        setText(confirmView, confirmText);
        setText(cancelView, cancelText);
        if (singleButton) {
            cancelView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onConfirmClick() {
        // The dialog is closed before the listener runs, and the listener may be null.
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    protected void onCancelClick() {
        // Cancel also closes the dialog first, then reports onCancel.
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface BindAccountDialogListener {
        void onConfirm();

        void onCancel();
    }
}
