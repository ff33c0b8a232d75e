/*
 * Shows a centred confirmation dialog with a title, a message, a confirm button and a close
 * control, taking its texts from the four-argument constructor. ConfirmDialog3_ViewBinding fills
 * the annotated views and routes the two clicks to onClose and onYes, which notify the
 * ConfirmDialogListener and then dismiss. show() sizes the window and only then applies the texts.
 * Wherever a string is null or empty, the layout's own text stays.
 */
package com.norritra.ani.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norritra.ani.R;
import com.norritra.ani.util.ScreenUtil;

public class ConfirmDialog3 extends BaseDialog {

    @BindView(R.id.disM)
    TextView tv_title;
    @BindView(R.id.deXa)
    TextView tv_yes;
    @BindView(R.id.dcxV)
    TextView cb_downloadding_select;
    private String title;
    private String message;
    private String yesText;

    private ConfirmDialogListener callback;

    /**
     * Leaves the title, message and yes text null, so show() keeps the layout's texts. setCallback
     * must still be called before either button is clicked, because both handlers call the
     * listener without checking it.
     */
    public ConfirmDialog3(Context c) {
        super(c, R.style.NoBackGroundDialog);
    }

    private void applyTexts() {
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            cb_downloadding_select.setText(message);
        }
        if (!TextUtils.isEmpty(yesText)) {
            tv_yes.setText(yesText);
        }
    }


    public void setCallback(ConfirmDialogListener callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.s12decreases_head;
    }

    @Override
    public void populateViews() {

    }


    @OnClick(R.id.ddZx)
    public void onClose() {
        callback.onCancel();
        dismiss();
    }

    @OnClick(R.id.deXa)
    public void onYes() {
        callback.onConfirm();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // mContext must be an Activity or this cast throws, and a finishing activity gets no
        // dialog.
        if (((Activity) mContext).isFinishing()) return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();

        // Integer division happens first, so a 1080 px screen gives 1080/5*4 = 864 px, while a
        // 1078 px screen gives 215*4 = 860 px.
        p.width = ScreenUtil.getScreenWidth(mContext) / 5 * 4;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
        window.setGravity(Gravity.CENTER);
        // Runs after super.show() because the first show triggers onCreate, and the layout does
        // not exist before that.
        applyTexts();
    }

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    public ConfirmDialog3(Context context, String title, String message, String yes) {
        super(context, R.style.NoBackGroundDialog);
        this.title = title;
        this.message = message;
        this.yesText = yes;
    }
}
