/*
 * Offers share-link, copy and close actions for one item, and reports each display and button
 * press through EventReporter with itemId. When shareCode is empty, the share button opens the
 * system chooser with shareText plus the link, and the copy button puts the same text on the
 * clipboard. When shareCode is set, share hands shareText and link to SharePopup, and show() hides
 * the copy button. Every button dismisses the dialog, while touches outside and key events do not.
 */
package com.norritra.ani.ui.dialogs;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norritra.ani.R;
import com.norritra.ani.ui.popwindow.SharePopup;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.util.ToastUtils;

public class ShareDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.disM)
    TextView tvTitle;
    @BindView(R.id.dGiq)
    TextView tvDes;
    @BindView(R.id.dcqH)
    TextView tvShareLink;
    @BindView(R.id.dIgl)
    TextView tvCopy;
    @BindView(R.id.deFD)
    TextView tvClose;
    private String shareText;
    private Activity activity;
    private String link;
    private String shareCode;
    private int itemId;

    /**
     * c is kept both as the base dialog's context and as activity, which the copy branch uses for
     * the clipboard service and the toast.
     */
    public ShareDialog(Activity c, String shareText, String link, int itemId, String shareCode) {
        super(c, R.style.NoBackGroundDialog);
        this.shareText = shareText;
        this.activity = c;
        this.link = link;
        this.shareCode = shareCode;
        this.itemId = itemId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.f23paths_operation;
    }

    @Override
    public void populateViews() {
        tvTitle.setText(StringDecoder.getInstance().getString(241));
        tvDes.setText(StringDecoder.getInstance().getString(673));
        tvShareLink.setText(StringDecoder.getInstance().getString(312));
        tvCopy.setText(StringDecoder.getInstance().getString(618));
        tvClose.setText(StringDecoder.getInstance().getString(589));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @OnClick({R.id.dcqH, R.id.dIgl, R.id.deFD})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dcqH:// 分享链接
                // Report codes follow the button: 1 for share, 2 for copy, 3 for close.
                EventReporter.reportShareClick(1, itemId);
                // With a null or empty shareCode the link is appended after a newline and sent as
                // plain text through the chooser; otherwise the unchanged shareText and link go to
                // SharePopup.
                if (TextUtils.isEmpty(shareCode)) {
                    // Appends to the field itself, so the added link stays on this instance after
                    // the dialog closes.
                    shareText = shareText + "\n" + link;
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, shareText);
                    mContext.startActivity(Intent.createChooser(intent, StringDecoder.getInstance().getString(331)));
                } else {
                    new SharePopup(activity, shareText, link);
                }
                dismiss();
                break;
            case R.id.dIgl://复制
                shareText = shareText + "\n" + link;
                EventReporter.reportShareClick(2, itemId);
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(shareText);
                ToastUtils.show(activity, StringDecoder.getInstance().getString(542));
                dismiss();
                break;
            case R.id.deFD:
                EventReporter.reportShareClick(3, itemId);
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        if (((Activity) mContext).isFinishing()) return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();

        p.width = ScreenUtil.getScreenWidth(mContext) / 5 * 4;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
        window.setGravity(Gravity.CENTER);
        // Reported on each show that passes the finishing check, after the window is sized.
        EventReporter.reportShareShown(itemId);
        // The copy view is hidden after super.show(), so the bound view exists. With a shareCode,
        // only share and close remain.
        if (!TextUtils.isEmpty(shareCode)) {
            tvCopy.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consuming every key, back included, leaves the three buttons as the only way out.
        return true;
    }
}
