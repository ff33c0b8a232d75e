/*
 * Confirms leaving the app and picks the warning message by the downloading flag. After
 * dismissing, it calls onExit for confirm or onCancel for the cancel button on the optional
 * OnActionListener.
 */
package com.norritra.ani.ui.dialogs;

import android.content.Context;

import com.norritra.ani.R;

/** Asks before leaving the app; warns when downloads are still running. */
public class DownloadingDialog extends CommonDialog {

    private final boolean downloading;
    private OnActionListener onActionListener;

    public DownloadingDialog(Context context, boolean downloading) {
        super(context);
        this.downloading = downloading;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.onActionListener = listener;
    }

    @Override
    protected void bindViews() {
        titleView.setText(R.string.dialog_exit_title);
        // The flag is final, so the message cannot follow downloads that start or finish after
        // construction.
        messageView.setText(downloading ? R.string.dialog_exit_downloading_message : R.string.dialog_exit_message);
        confirmView.setText(R.string.dialog_exit);
    }

    @Override
    protected void onConfirmClick() {
        dismiss();
        if (onActionListener != null) {
            onActionListener.onExit();
        }
    }

    @Override
    protected void onCancelClick() {
        // Only the cancel button reaches onCancel here, and only when a listener has been set.
        dismiss();
        if (onActionListener != null) {
            onActionListener.onCancel();
        }
    }

    public interface OnActionListener {
        void onCancel();

        void onExit();
    }
}
