/*
 * Settings screen: it sends taps on its rows to log in or out, the subscription page, feedback,
 * terms and the privacy page, and shows the app version. The account row's label comes from
 * UserSession and is refreshed in onResume, so returning from the login screen shows the current
 * state. A single onClick handles every row by view id.
 */
package com.norritra.ani.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.util.AppInfoUtil;
import com.norritra.ani.util.Navigator;

// Settings (Navigator.openSettings): account log in/out, my subscription, feedback, terms, privacy policy, version.
public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_account;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_account = findViewById(R.id.g_tv_account);
        // Every clickable row uses this activity as its listener. A row added to the layout must
        // also be added to this array, or its taps are ignored.
        int[] ids = {R.id.daZZ, R.id.g_tv_account, R.id.g_tv_my_sub, R.id.g_tv_feedback, R.id.g_tv_terms, R.id.g_tv_privacy};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        ((TextView) findViewById(R.id.g_tv_version)).setText(getString(R.string.g_version, AppInfoUtil.getVersionName(this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label is set in onResume, not onCreate, so it updates when the login screen closes.
        tv_account.setText(UserSession.isLoggedIn() ? R.string.g_log_out : R.string.g_log_in);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.daZZ) {
            finish();
        } else if (id == R.id.g_tv_account) {
            // When logged in, it logs out and switches the label at once, without waiting for
            // onResume. When logged out, it opens the login screen, and onResume updates the label
            // on return.
            if (UserSession.isLoggedIn()) {
                UserSession.logout(true);
                tv_account.setText(R.string.g_log_in);
            } else {
                Navigator.toLogin(this, "6");
            }
        } else if (id == R.id.g_tv_my_sub) {
            SubscriptionActivity.startMySubscription(this, 0);
        } else if (id == R.id.g_tv_feedback) {
            // Feedback opens through PageActivity with the FEEDBACK code, which PageType.valueOf
            // maps back to the feedback fragment.
            Intent intent = new Intent(this, PageActivity.class);
            intent.putExtra(PageActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK.getValue());
            startActivity(intent);
        } else if (id == R.id.g_tv_terms) {
            TermsActivity.startActivity(this);
        } else if (id == R.id.g_tv_privacy) {
            // The privacy policy opens in the app's WebViewActivity using the URL from
            // ConfigConstants.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra(WebViewActivity.BUNDLE_URL, ConfigConstants.POLICY_URL);
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g_activity_settings;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
        ((TextView) findViewById(R.id.disM)).setText(R.string.g_settings);
    }
}
