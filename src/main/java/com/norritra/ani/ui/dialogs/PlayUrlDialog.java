/*
 * Shows a stream address as selectable message text under the given title. On confirm it copies
 * the address to the clipboard, shows a short toast and then dismisses.
 */
package com.norritra.ani.ui.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.norritra.ani.R;

/** Shows the address of the stream being played, to copy it. */
public class PlayUrlDialog extends CommonDialog {

    private final String url;
    private final String movieId;
    private final String title;
    private final int source;

    public PlayUrlDialog(Context context, String url, String movieId, String title, int source) {
        super(context);
        this.url = url;
        this.movieId = movieId;
        this.title = title;
        this.source = source;
    }

    @Override
    protected void bindViews() {
        setText(titleView, title);
        // A null or empty url leaves the layout's message text. Selectable text also lets the user
        // copy part of it by hand.
        setText(messageView, url);
        messageView.setTextIsSelectable(true);
        confirmView.setText(R.string.dialog_copy);
    }

    @Override
    protected void onConfirmClick() {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The toast appears only when the clipboard service was obtained, so no copy also means no
        // toast.
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("url", url));
            Toast.makeText(mContext, R.string.dialog_copied, Toast.LENGTH_SHORT).show();
        }
        dismiss();
    }
}
