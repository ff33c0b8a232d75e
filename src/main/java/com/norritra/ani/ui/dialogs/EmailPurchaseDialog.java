/*
 * Shows two account choices as buttons. Confirm is labelled with the user's e-mail, and the extra
 * button carries the brand address and is made visible only when brandMail is non-empty. After
 * dismissing, it reports onConfirm, onBrandConfirm or onCancel. The message can come before or
 * after the views exist: setMessage stores it, and bindViews or setMessage applies it, whichever
 * runs last.
 */
package com.norritra.ani.ui.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/** Lets the user pick which of two accounts (own e-mail or the brand app's) a purchase goes to. */
public class EmailPurchaseDialog extends CommonDialog {

    private final String title;
    private final String brandMail;
    private final String email;
    private final String cancelText;
    private final EmailPurchaseDialogListener listener;
    private String message;

    public EmailPurchaseDialog(Context context, String title, String brandMail, String email, String cancelText, EmailPurchaseDialogListener listener) {
        super(context);
        this.title = title;
        this.brandMail = brandMail;
        this.email = email;
        this.cancelText = cancelText;
        this.listener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
        // messageView is null until populateViews runs; before then, bindViews applies the stored
        // message instead.
        if (messageView != null) {
            setText(messageView, message);
        }
    }

    @Override
    protected void bindViews() {
        setText(titleView, title);
        setText(messageView, message);
        // Null or empty strings leave the layout's own labels in place, because setText skips
        // them.
        setText(confirmView, email);
        setText(cancelView, cancelText);
        // With no brand address, the extra view keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(brandMail)) {
            extraView.setVisibility(View.VISIBLE);
            extraView.setText(brandMail);
        }
    }

    @Override
    protected void onConfirmClick() {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    protected void onExtraClick() {
        dismiss();
        if (listener != null) {
            listener.onBrandConfirm();
        }
    }

    @Override
    protected void onCancelClick() {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface EmailPurchaseDialogListener {
        void onConfirm();

        void onBrandConfirm();

        void onCancel();
    }
}
