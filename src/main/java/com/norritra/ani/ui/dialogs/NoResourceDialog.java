/*
 * Shows a fixed no-source message with only the confirm button. It reports to the listener onShow
 * once the window is really up and onClose whenever the dialog is dismissed.
 */
package com.norritra.ani.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.norritra.ani.R;

/** Tells that no source could be found for the video. */
public class NoResourceDialog extends CommonDialog {

    private final NoResourceListener listener;

    public NoResourceDialog(Context context, NoResourceListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void bindViews() {
        titleView.setText(R.string.dialog_no_resource_title);
        messageView.setText(R.string.dialog_no_resource_message);
        cancelView.setVisibility(View.GONE);
        // A dismiss listener fires for button taps, cancels and direct dismiss calls alike, so
        // every way of closing reports onClose.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // show can return without showing, as CommonDialog.show does for a finishing Activity, and
        // then onShow is not called.
        if (isShowing() && listener != null) {
            listener.onShow();
        }
    }

    public interface NoResourceListener {
        void onShow();

        void onClose();
    }
}
