/*
 * Builds its own frame from dialog_resubscribe with ButterKnife-bound views instead of the shared
 * layout. Close only dismisses. Resubscribe opens SubscriptionActivity with the source given at
 * construction and then dismisses. Outside taps don't cancel it, and show sizes the window to four
 * fifths of the screen width.
 */
package com.norritra.ani.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norritra.ani.R;
import com.norritra.ani.ui.activity.SubscriptionActivity;
import com.norritra.ani.ui.widget.DrawableImageView;

/** Tells that the subscription has run out and offers to subscribe again. */
public class ResubscribeDialog extends BaseDialog {

    /**
     * These fields stay null until ButterKnife binds them, so populateViews must only run after
     * that binding.
     */
    @BindView(R.id.dHNV)
    TextView tv_cancel;
    @BindView(R.id.dJGy)
    TextView tv_ts;
    @BindView(R.id.dEkv)
    TextView tv_re_sub;
    @BindView(R.id.dawT)
    DrawableImageView iv_pf_logo;

    private final int source;

    public ResubscribeDialog(Context context, int source) {
        super(context, R.style.NoBackGroundDialog);
        this.source = source;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_resubscribe;
    }

    @Override
    public void populateViews() {
        iv_pf_logo.setMyImageDrawable(246);
        tv_ts.setText(R.string.dialog_resubscribe_message);
    }

    @OnClick(R.id.dHNV)
    public void onClose() {
        dismiss();
    }

    @OnClick(R.id.dEkv)
    public void onSub() {
        // The activity is started before dismissing, with source passed on unchanged.
        SubscriptionActivity.startActivity(mContext, source);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        // Same integer math as the shared dialogs: a 1080 px screen gives 1080 / 5 * 4 = 864 px.
        p.width = mContext.getResources().getDisplayMetrics().widthPixels / 5 * 4;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
        window.setGravity(Gravity.CENTER);
    }
}
