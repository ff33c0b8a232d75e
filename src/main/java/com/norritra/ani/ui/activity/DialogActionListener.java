/*
 * Handles the buttons of the cover dialog that CoverLoadCallback shows, reading that callback's
 * activity, title and url. Play reports a click and then opens the url, while skip does nothing.
 */
package com.norritra.ani.ui.activity;

import android.text.TextUtils;

import com.norritra.ani.ui.dialogs.CoverDialog;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.Navigator;

class DialogActionListener implements CoverDialog.DialogListener {
    final CoverLoadCallback coverLoadCallback;

    DialogActionListener(CoverLoadCallback callback) {
        this.coverLoadCallback = callback;
    }

    @Override
    public void onSkip() {
    }

    @Override
    public void onPlay() {
        // The reported label falls back to the url when the title is null or empty, so the event
        // still names the cover.
        EventReporter.reportContentClickWithFilters(
                "Featured",
                "6",
                TextUtils.isEmpty(coverLoadCallback.title) ? coverLoadCallback.url : coverLoadCallback.title,
                "",
                "10",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "2");

        // Opening needs a url: with a null or empty one the click is still reported above, but
        // nothing opens.
        if (!TextUtils.isEmpty(coverLoadCallback.url)) {
            Navigator.openUrl(
                    coverLoadCallback.activity,
                    coverLoadCallback.url,
                    "",
                    "",
                    18,
                    2,
                    "",
                    4,
                    "",
                    "",
                    false);
        }
    }
}
