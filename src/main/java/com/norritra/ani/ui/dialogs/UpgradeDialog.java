/*
 * Fills the shared CommonDialog with the texts of a server upgrade entry and, on confirm, opens
 * the entry's link with an ACTION_VIEW intent. A status of 2 keeps the dialog on screen both
 * before and after confirm, so neither the back key nor the confirm button closes it.
 */
package com.norritra.ani.ui.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.InviteResponse;

/** Announces a new version of the app from the server's upgrade entry and opens its link. */
public class UpgradeDialog extends CommonDialog {

    private final InviteResponse.DataBean.GdNstllBean upgrade;
    private final int source;

    public UpgradeDialog(Context context, InviteResponse.DataBean.GdNstllBean upgrade, int source) {
        super(context);
        this.upgrade = upgrade;
        this.source = source;
    }

    @Override
    protected void bindViews() {
        setText(titleView, upgrade.getTitle(), R.string.dialog_upgrade_title);
        setText(messageView, upgrade.getT3());
        setText(confirmView, upgrade.getUpdate());
        setText(cancelView, upgrade.getCancel());
        // status 2: the upgrade is required, the dialog can't be put away
        if (upgrade.getStatus() == 2) {
            cancelView.setVisibility(View.GONE);
            setCancelable(false);
        }
    }

    @Override
    protected void onConfirmClick() {
        String link = upgrade.getL1();
        // A null or empty link falls back to the store page of this app's own package.
        if (TextUtils.isEmpty(link)) {
            link = "market://details?id=" + mContext.getPackageName();
        }
        // If no app handles the URI, the ActivityNotFoundException is swallowed and the tap does
        // nothing more; a forced upgrade dialog then simply stays open.
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException ignored) {
        }
        if (upgrade.getStatus() != 2) {
            dismiss();
        }
    }
}
