/*
 * Ties layout inflation, ButterKnife binding, one optional Rx subscription, page analytics and a
 * reusable loading dialog to the activity lifecycle. Subclasses may override getLayoutId, pageName
 * and subscribeEvents, and must implement setViewText, which runs in onPostCreate after the
 * subclass's whole onCreate has finished. onDestroy tears these down in order: it dismisses the
 * dialog, unsubscribes, unbinds, and only then calls super.
 */
package com.norritra.ani.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.norritra.ani.R;
import com.norritra.ani.ui.popwindow.MessageDialog;
import com.umeng.analytics.MobclickAgent;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscription;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    private Unbinder unbinder;
    private Subscription subscription;
    private MessageDialog progressDialog;

    protected int getLayoutId() {
        return 0;
    }

    protected String pageName() {
        return null;
    }

    protected abstract void setViewText();

    protected Subscription subscribeEvents() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // A layout id of 0 means the subclass sets its own content. Binding is then skipped and
        // unbinder stays null, which onDestroy checks for.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
        }
        // Runs after setContentView and binding, so subscribers can use bound views. A null return
        // is allowed, and onDestroy skips it.
        subscription = subscribeEvents();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate follows onCreate, so views bound or set up in the subclass's onCreate
        // already exist when text is applied.
        setViewText();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null pageName turns off both the start and the end report, which keeps onPageStart and
        // onPageEnd paired for every page.
        if (pageName() != null) {
            MobclickAgent.onPageStart(pageName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pageName() != null) {
            MobclickAgent.onPageEnd(pageName());
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity it belongs to.
        dismissProgressDialog();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    protected void setFragment(Fragment fragment, int containerId) {
        // commitAllowingStateLoss lets the replace go through even after the state has been saved.
        // The cost is that the change can be lost if the activity is later restored from that
        // state.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    protected void initToolBar(String title) {
        // Needs a view with id toolbar in the current layout. Without one, findViewById returns
        // null and setTitle throws.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    public void showProgressDialog() {
        showProgressDialog(R.string.text_loading);
    }

    /**
     * The dialog is created once and reused. A messageId of 0 keeps the previous message. The show
     * call is skipped while the activity is finishing, so no window is opened on a closing screen.
     */
    public void showProgressDialog(int messageId) {
        if (progressDialog == null) {
            progressDialog = new MessageDialog(this);
        }
        if (messageId != 0) {
            progressDialog.setMessage(getString(messageId));
        }
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        dismissProgressDialog(progressDialog);
    }

    /**
     * Accepts any dialog or null and dismisses it only when it is currently showing, so repeated
     * calls are harmless.
     */
    public void dismissProgressDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
