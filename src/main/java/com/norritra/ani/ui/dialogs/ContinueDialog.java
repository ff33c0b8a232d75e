/*
 * Asks the user to continue or cancel. The title is built from a decoded string plus the caller's
 * content, and the button labels also come from StringDecoder. ContinueDialog_ViewBinding wires
 * the two buttons to onClose and onContinue, which call the optional listener and then dismiss.
 * Touches outside are ignored and every key event is consumed, so these buttons are the user's
 * only way to close it.
 */
package com.norritra.ani.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norritra.ani.R;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.util.TextFormatter;

public class ContinueDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dDmH)
    TextView tv_calcle;
    @BindView(R.id.ddPy)
    TextView tv_continue;
    @BindView(R.id.disM)
    TextView tvTitle;
    /**
     * content is used only as the argument to TextFormatter.format when the title is set.
     */
    private final String content;
    private final ContinueDialogListener callback;

    @Override
    public int getLayoutId() {
        return R.layout.i21updates_error;
    }

    @Override
    public void populateViews() {
        tvTitle.setText(TextFormatter.format(StringDecoder.getInstance().getString(744), content));
        tv_calcle.setText(StringDecoder.getInstance().getString(629));
        tv_continue.setText(StringDecoder.getInstance().getString(473));
    }


    @OnClick({R.id.dDmH})
    public void onClose() {
        // callback may be null, in which case the buttons only dismiss.
        if (callback != null) {
            callback.onCancel();
        }
        dismiss();
    }

    @OnClick({R.id.ddPy})
    public void onContinue() {
        if (callback != null) {
            callback.onConfirm();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        if (((Activity) mContext).isFinishing()) return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();

        // Integer division happens first, so a 720 px wide screen gives 720/5*4 = 576 px.
        p.width = ScreenUtil.getScreenWidth(mContext) / 5 * 4;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
        window.setGravity(Gravity.CENTER);
    }

    public interface ContinueDialogListener {
        void onConfirm();

        void onCancel();
    }

    public ContinueDialog(Context c, ContinueDialogListener callback, String content) {
        super(c, R.style.NoBackGroundDialog);
        this.mContext = c;
        this.content = content;
        this.callback = callback;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true marks every key, back included, as handled, so the dialog never cancels
        // from the keyboard.
        return true;
    }

}
