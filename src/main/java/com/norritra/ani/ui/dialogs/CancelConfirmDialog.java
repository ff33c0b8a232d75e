/*
 * Asks whether to cancel a subscription plan, naming the plan by the purchase product id, or by
 * the server's id when that is empty. Confirm is hidden for a subscription that does not
 * auto-renew, and a third manage button appears only when subscribed. Each of the three buttons
 * closes the dialog and then reports onConfirm, onDismiss or onManage to the listener.
 */
package com.norritra.ani.ui.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.norritra.ani.R;

/** Last question before leaving for the store to cancel a subscription, with a way to manage it instead. */
public class CancelConfirmDialog extends CommonDialog {

    private final String purchasePid;
    private final boolean autoRenewing;
    private final String serverPid;
    private final boolean subscribed;
    private final CancelConfirmListener listener;

    public CancelConfirmDialog(Context context, String purchasePid, boolean autoRenewing, String serverPid, boolean subscribed, CancelConfirmListener listener) {
        super(context);
        this.purchasePid = purchasePid;
        this.autoRenewing = autoRenewing;
        this.serverPid = serverPid;
        this.subscribed = subscribed;
        this.listener = listener;
    }

    @Override
    protected void bindViews() {
        titleView.setText(R.string.dialog_cancel_subscription_title);
        // With purchasePid "" and serverPid "p1", the message names p1; if both are null, the name
        // is empty.
        String plan = TextUtils.isEmpty(purchasePid) ? serverPid : purchasePid;
        messageView.setText(mContext.getString(R.string.dialog_cancel_subscription_message, plan == null ? "" : plan));
        confirmView.setText(R.string.dialog_cancel_subscription_confirm);
        // a subscription that no longer renews has nothing left to cancel
        if (!autoRenewing) {
            confirmView.setVisibility(View.GONE);
        }
        cancelView.setText(R.string.dialog_keep);
        // The extra button is changed only when subscribed; otherwise it stays as CommonDialog set
        // it.
        if (subscribed) {
            extraView.setVisibility(View.VISIBLE);
            extraView.setText(R.string.dialog_manage_subscription);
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
    protected void onCancelClick() {
        // Cancel keeps the subscription and is reported as onDismiss, not as a separate cancel
        // callback.
        dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    protected void onExtraClick() {
        dismiss();
        if (listener != null) {
            listener.onManage();
        }
    }

    public interface CancelConfirmListener {
        void onDismiss();

        void onConfirm();

        void onManage();
    }
}
