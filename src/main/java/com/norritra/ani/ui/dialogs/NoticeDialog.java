package com.norritra.ani.ui.dialogs;

import android.content.Context;
import android.view.View;

import com.norritra.ani.R;
import com.norritra.ani.util.PrefUtils;

/** The one-time notice of the review mode; confirming it keeps it from coming back. */
public class NoticeDialog extends CommonDialog {

    public NoticeDialog(Context context) {
        super(context);
    }

    @Override
    protected void bindViews() {
        setCanceledOnTouchOutside(false);
        titleView.setText(R.string.dialog_notice_title);
        messageView.setText(R.string.dialog_notice_message);
        cancelView.setVisibility(View.GONE);
    }

    @Override
    protected void onConfirmClick() {
        PrefUtils.putBoolean(mContext, "SHOW_NOTICE", true);
        dismiss();
    }
}
