/*
 * Offers the subscription page from the shared CommonDialog layout. Confirm dismisses the dialog,
 * notifies the listener and then opens SubscriptionActivity with the source given at construction,
 * while cancel only dismisses and notifies.
 */
package com.norritra.ani.ui.dialogs;

import android.content.Context;

import com.norritra.ani.R;
import com.norritra.ani.ui.activity.SubscriptionActivity;

/** Tells that a title is for premium members and offers the subscription page. */
public class VipDialog extends CommonDialog {

    private final VipDialogListener listener;
    /**
     * This class uses it only as the argument to SubscriptionActivity.startActivity.
     */
    private final int source;

    public VipDialog(Context context, VipDialogListener listener, int source) {
        super(context);
        this.listener = listener;
        this.source = source;
    }

    @Override
    protected void bindViews() {
        titleView.setText(R.string.dialog_vip_title);
        messageView.setText(R.string.dialog_vip_message);
        confirmView.setText(R.string.dialog_premium);
    }

    @Override
    protected void onConfirmClick() {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
        // Runs even when listener is null, because only the callback is guarded.
        SubscriptionActivity.startActivity(mContext, source);
    }

    @Override
    protected void onCancelClick() {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface VipDialogListener {
        void onConfirm();

        void onCancel();
    }
}
