package com.norritra.ani.ui.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.norritra.ani.R;

/** Last question before leaving for the store to cancel a subscription, with a way to manage it instead. */
public class CancelConfirmDialog extends CommonDialog {

    private final String purchasePid;
    private final String orderId;
    private final String serverPid;
    private final boolean subscribed;
    private final CancelConfirmListener listener;

    public CancelConfirmDialog(Context context, String purchasePid, String orderId, String serverPid, boolean subscribed, CancelConfirmListener listener) {
        super(context);
        this.purchasePid = purchasePid;
        this.orderId = orderId;
        this.serverPid = serverPid;
        this.subscribed = subscribed;
        this.listener = listener;
    }

    @Override
    protected void bindViews() {
        titleView.setText(R.string.dialog_cancel_subscription_title);
        String plan = TextUtils.isEmpty(purchasePid) ? serverPid : purchasePid;
        String message = mContext.getString(R.string.dialog_cancel_subscription_message, plan == null ? "" : plan);
        if (!TextUtils.isEmpty(orderId)) {
            message = message + "\n" + orderId;
        }
        messageView.setText(message);
        confirmView.setText(R.string.dialog_cancel_subscription_confirm);
        cancelView.setText(R.string.dialog_keep);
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
