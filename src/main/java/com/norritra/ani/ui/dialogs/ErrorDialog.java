/*
 * Shows a fixed error title and message with the cancel button hidden, so confirm, whose default
 * handler only dismisses, is left to close it.
 */
package com.norritra.ani.ui.dialogs;

import android.content.Context;
import android.view.View;

import com.norritra.ani.R;

/** Tells that the video can't be played. */
public class ErrorDialog extends CommonDialog {

    public ErrorDialog(Context context) {
        super(context);
    }

    @Override
    protected void bindViews() {
        titleView.setText(R.string.dialog_error_title);
        messageView.setText(R.string.dialog_error_message);
        cancelView.setVisibility(View.GONE);
    }
}
