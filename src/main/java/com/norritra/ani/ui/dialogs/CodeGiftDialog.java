/*
 * Reads the stored gift string from preferences once, in the constructor, and shows the part
 * before the first "##" as the code. Confirm copies the code to the clipboard and shows a toast
 * when the clipboard service is available, and it always closes the dialog.
 */
package com.norritra.ani.ui.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.norritra.ani.R;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.PrefUtils;

/** Shows the gift code the server granted (stored as "code##expiry") and copies it. */
public class CodeGiftDialog extends CommonDialog {

    /**
     * Stays an empty string unless a stored gift string exists, so the message and the clip never
     * get null.
     */
    private String code = "";

    public CodeGiftDialog(Context context) {
        super(context);
        String codeGift = PrefUtils.getString(context, EncodedStrings.KEY_CODE_GIFT, "");
        if (!TextUtils.isEmpty(codeGift)) {
            // "ABC##123" gives "ABC", and a string without "##" is used whole.
            code = codeGift.split("##")[0];
        }
    }

    @Override
    protected void bindViews() {
        titleView.setText(R.string.dialog_code_gift_title);
        messageView.setText(code);
        confirmView.setText(R.string.dialog_copy);
    }

    @Override
    protected void onConfirmClick() {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service, nothing is copied and no toast appears, but the dialog
        // still closes.
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("code", code));
            Toast.makeText(mContext, R.string.dialog_copied, Toast.LENGTH_SHORT).show();
        }
        dismiss();
    }
}
