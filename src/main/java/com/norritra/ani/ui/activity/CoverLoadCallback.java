/*
 * Handles the result of a cover image load for HomeActivity. On success it shows a CoverDialog
 * with the bitmap and wires its buttons to a DialogActionListener, which reads this object's
 * activity, title and url. It then sets a boolean preference and reports a load event.
 */
package com.norritra.ani.ui.activity;

import android.graphics.Bitmap;

import com.norritra.ani.ui.dialogs.CoverDialog;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.PrefUtils;

class CoverLoadCallback implements ImageLoader.ImageLoadCallback {
    final HomeActivity activity;
    final String title;
    final String url;

    CoverLoadCallback(HomeActivity activity, String title, String url) {
        this.activity = activity;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onLoadSuccess(Bitmap bitmap) {
        CoverDialog coverDialog = new CoverDialog(activity, bitmap);
        coverDialog.setDialogListener(new DialogActionListener(this));
        coverDialog.show();

        PrefUtils.putBoolean(activity, EncodedStrings.encodedText88, true);
        EventReporter.reportFeaturedLoadResult("1", "", "Featured", "", "3", 0L, 0, 0, 0);
    }

    /**
     * A failed load shows no dialog, reports nothing and leaves the preference untouched.
     */
    @Override
    public void onLoadFailed() {
    }
}
