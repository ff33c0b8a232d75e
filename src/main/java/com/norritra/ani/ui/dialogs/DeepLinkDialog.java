/*
 * Picks its title by whether type equals ConfigConstants.DEEPLINK_TYPE_SAVED. On confirm it reads
 * the invite link from preferences and hands it to whatever app handles ACTION_VIEW for that URI.
 */
package com.norritra.ani.ui.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.norritra.ani.R;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.PrefUtils;

/** Offers to open the invite link the app was reached by (or saved earlier) in its own app. */
public class DeepLinkDialog extends CommonDialog {

    private final int type;
    private final String linkType;

    public DeepLinkDialog(Context context, int type, String linkType) {
        super(context);
        this.type = type;
        this.linkType = linkType;
    }

    @Override
    protected void bindViews() {
        titleView.setText(type == ConfigConstants.DEEPLINK_TYPE_SAVED ? R.string.dialog_deeplink_saved_title : R.string.dialog_deeplink_title);
        messageView.setText(R.string.dialog_deeplink_message);
        confirmView.setText(R.string.dialog_open);
    }

    @Override
    protected void onConfirmClick() {
        dismiss();
        // The link is read when the user taps, not at construction, so it is the value stored at
        // that moment. A missing or empty value ends the tap right after dismissing.
        String link = PrefUtils.getString(mContext, EncodedStrings.KEY_INVITE_LINK, "");
        if (TextUtils.isEmpty(link)) {
            return;
        }
        try {
            // If no installed app can open the link, the ActivityNotFoundException is caught and
            // the tap does nothing more.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
