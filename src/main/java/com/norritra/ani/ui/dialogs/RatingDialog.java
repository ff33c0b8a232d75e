package com.norritra.ani.ui.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norritra.ani.R;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.PrefUtils;

/** Asks for a rating in the store; once rated it is not asked again. */
public class RatingDialog extends CommonDialog {

    public RatingDialog(Context context) {
        super(context);
    }

    @Override
    protected void bindViews() {
        titleView.setText(R.string.dialog_rating_title);
        messageView.setText(R.string.dialog_rating_message);
        confirmView.setText(R.string.dialog_rate);
        cancelView.setText(R.string.dialog_later);
    }

    @Override
    protected void onConfirmClick() {
        PrefUtils.putBooleanPref(mContext, EncodedStrings.encodedText65, false);
        dismiss();
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName())));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
