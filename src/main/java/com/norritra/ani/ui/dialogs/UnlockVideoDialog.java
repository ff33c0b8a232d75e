/*
 * Shows a video's title with unlock, share and close actions and reports the user's choice to an
 * UnlockDialogListener. The unlock and share buttons dismiss the dialog before calling back, while
 * close calls onCancel first and then cancel().
 */
package com.norritra.ani.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.norritra.ani.R;

public class UnlockVideoDialog extends Dialog {

    public UnlockVideoDialog(Context context, String type, String title, String movieId,
                             final UnlockDialogListener listener, int orientation) {
        super(context, R.style.NoBackGroundDialog);
        setContentView(R.layout.dialog_unlock_video);
        ((TextView) findViewById(R.id.tv_unlock_title)).setText(title);
        findViewById(R.id.tv_unlock).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onUnlock();
            }
        });
        findViewById(R.id.tv_unlock_share).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onShare();
            }
        });
        // Unlike dismiss(), cancel() also fires any OnCancelListener set on the dialog.
        findViewById(R.id.tv_unlock_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            cancel();
        });
    }

    public interface UnlockDialogListener {
        void onUnlock();

        /**
         * These default no-ops let callers implement only onUnlock.
         */
        default void onShare() {
        }

        default void onCancel() {
        }
    }
}
