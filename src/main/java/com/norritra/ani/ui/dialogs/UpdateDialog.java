/*
 * Shows a full-screen update prompt whose texts, button labels and cancel visibility come from an
 * InviteResponse.DataBean.GdNstllBean held in a static field. Because that field is static, the
 * bean from the most recently constructed dialog is what every instance reads. The constructor and
 * updateData write status and product both into that bean and into instance fields. populateViews
 * fills the views and reports the display, and onViewClicked handles update, sign and cancel taps,
 * reporting each with the current status and product. Touches outside and all keys are ignored.
 */
package com.norritra.ani.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norritra.ani.R;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.data.bean.InviteResponse;
import com.norritra.ani.ui.fragment.SubscriptionFragment;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.AppInfoUtil;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.StoragePaths;
import com.norritra.ani.util.StringDecoder;

public class UpdateDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dfJg)
    DrawableImageView iv_l;
    @BindView(R.id.dKHF)
    DrawableImageView iv_r;
    @BindView(R.id.disM)
    TextView tv_title;
    @BindView(R.id.dIcM)
    TextView tv_txt2;
    @BindView(R.id.dIDm)
    TextView tv_txt1;
    @BindView(R.id.ddsI)
    TextView tv_update;
    @BindView(R.id.dbuh)
    TextView tv_sign;
    @BindView(R.id.dHNV)
    TextView tv_cancel;
    private Context context;
    private String status = "0";
    private String product = "";
    /**
     * Public and static, so constructing another UpdateDialog replaces it for all instances, and
     * updateData changes it in place.
     */
    public static InviteResponse.DataBean.GdNstllBean updateInfo;
    @BindView(R.id.dbcw)
    FrameLayout root_view;

    /**
     * updateBean must be non-null, since its setters run before it is stored.
     */
    public UpdateDialog(Context context, String status, String product, InviteResponse.DataBean.GdNstllBean updateBean) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.status = status;
        this.product = product;
        updateBean.setU_product(product);
        updateBean.setU_status(status);
        updateInfo = updateBean;
    }

    /**
     * Unlike the constructor, this tolerates a null static bean and then changes only the instance
     * fields. The new values are used by the next populateViews call or click.
     */
    public void updateData(String up_status, String url) {
        if (updateInfo != null) {
            updateInfo.setU_product(url);
            updateInfo.setU_status(up_status);
        }
        status = up_status;
        product = url;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a8language_line;
    }

    @Override
    public void populateViews() {
        iv_l.setMyImageDrawable(263);
        iv_r.setMyImageDrawable(259);
        tv_title.setText(updateInfo.getTitle());
        tv_txt1.setText(updateInfo.getText());
        tv_txt2.setText(updateInfo.getT3());
        // An empty t3 hides the second text line instead of leaving a blank gap.
        if (TextUtils.isEmpty(updateInfo.getT3())) {
            tv_txt2.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(updateInfo.getUpdate())) {
            tv_update.setText(StringDecoder.getInstance().getString(679));
        } else {
            tv_update.setText(updateInfo.getUpdate());
        }
        if (TextUtils.isEmpty(updateInfo.getCancel())) {
            tv_cancel.setText(StringDecoder.getInstance().getString(589));
        } else {
            tv_cancel.setText(updateInfo.getCancel());
        }
        // Only status 2 shows cancel. With any other status, for example 1, the cancel view is
        // gone, and since keys and outside touches are ignored and update does not dismiss, the
        // dialog stays open.
        if (updateInfo.getStatus() == 2) {
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            tv_cancel.setVisibility(View.GONE);
        }

        // tv_sign is made visible only here. It needs a non-empty product that passes the
        // substring checks, and then either no logged-in user or one with neither tbu nor ubt set;
        // otherwise it keeps its layout visibility.
        if (!TextUtils.isEmpty(product)) {
            if (product.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (!product.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (UserSession.isLoggedIn()) {
                        if (!UserSession.getUserInfo().tbu && !UserSession.getUserInfo().ubt) {
                            tv_sign.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tv_sign.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        EventReporter.reportUpdateShown("" + updateInfo.getStatus(), status, product);
        // setFlags replaces every paint flag with the underline flag, so anti-aliasing has to be
        // switched back on afterwards.
        tv_cancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_cancel.getPaint().setAntiAlias(true);
    }

    @OnClick({R.id.ddsI, R.id.dbuh, R.id.dHNV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ddsI://更新
                EventReporter.reportUpdateClick("" + updateInfo.getStatus(), "1", status, product);
                // Update does not dismiss, so the prompt is still there when the user returns.
                StoragePaths.openUri(context, AppInfoUtil.buildUpdateUrl(updateInfo.getL1(),updateInfo.getA1(),product, status));
                break;
            case R.id.dbuh://注册
                EventReporter.reportUpdateClick("2", "3", status, product);
                // A logged-in user with tbu or ubt set gets only the report.
                if (UserSession.isLoggedIn()) {
                    if (!UserSession.getUserInfo().tbu && !UserSession.getUserInfo().ubt) {
                        SubscriptionFragment.showBindAccountDialog(mContext, StringDecoder.getInstance().getString(958), "1");
                    }
                } else {
                    Navigator.openSignUp(mContext, "29");
                }
                break;
            case R.id.dHNV://取消
                EventReporter.reportUpdateClick("2", "2", status, product);
                dismiss();
                break;
        }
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

        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(p);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    public void hideSignButton() {
        // Hides the sign view whatever populateViews decided for it.
        tv_sign.setVisibility(View.GONE);
    }

}
