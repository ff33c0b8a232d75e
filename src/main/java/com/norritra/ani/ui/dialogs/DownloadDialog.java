/*
 * Builds the player's download menu in the constructor. There are four rows: premium, favorite,
 * download and play-and-download. Each row dismisses the dialog and then calls the matching
 * listener method, and cancelling the dialog calls onCancel. listener is called with no null
 * check, so it must not be null. When uiMode is 2 the window docks to the end half of the screen;
 * otherwise it spans the bottom at full width.
 */
package com.norritra.ani.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.norritra.ani.R;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.util.ScreenUtil;

public class DownloadDialog extends Dialog {

    public DownloadDialog(Context context, final DownloadDialogListener listener, int uiMode, int playerHeight,
                          String movieKey, boolean isPlayAndD) {
        super(context, R.style.NoBackGroundDialog);
        setContentView(R.layout.dialog_player_download);
        View premium = findViewById(R.id.tv_dl_premium);
        // Premium state is read once here, so a change while this dialog exists is not reflected.
        premium.setVisibility(AccountManager.getInstance().isPremium() ? View.GONE : View.VISIBLE);
        premium.setOnClickListener(v -> {
            dismiss();
            listener.onPremiumClick();
        });
        findViewById(R.id.tv_dl_favorite).setOnClickListener(v -> {
            dismiss();
            listener.onFavoriteClick();
        });
        findViewById(R.id.tv_dl_download).setOnClickListener(v -> {
            dismiss();
            listener.onDownloadClick();
        });
        View playAndDownload = findViewById(R.id.tv_dl_play_download);
        // Disabling keeps the click listener below from firing, and the 0.4 alpha only shows that
        // state.
        playAndDownload.setEnabled(!isPlayAndD);
        playAndDownload.setAlpha(isPlayAndD ? 0.4f : 1f);
        playAndDownload.setOnClickListener(v -> {
            dismiss();
            listener.onPlayAndDownloadClick();
        });
        // This fires for cancel, such as a back press or an outside tap. The row handlers use
        // dismiss, which does not trigger it.
        setOnCancelListener(dialog -> listener.onCancel());

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (uiMode == 2) {
                lp.gravity = Gravity.END;
                // Half the screen width at full height: a 2340 px wide screen gives a 1170 px
                // panel.
                lp.width = ScreenUtil.getScreenWidth(context) / 2;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            window.setAttributes(lp);
        }
    }

    public interface DownloadDialogListener {
        void onPremiumClick();

        void onFavoriteClick();

        void onDownloadClick();

        void onPlayAndDownloadClick();

        void onCancel();
    }
}
