/*
 * Fills the fragment's five view fields from the inflated layout and routes retry-button clicks to
 * retryClick through a debouncing listener. unbind clears those fields and the listener, and it
 * may run only once per binding.
 */
package com.norritra.ani.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norritra.ani.R;
import com.norritra.ani.ui.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MovieHomeFragment_ViewBinding implements Unbinder {
  private MovieHomeFragment target;

  private View sourceView;

  @UiThread
  public MovieHomeFragment_ViewBinding(MovieHomeFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dcGl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dDMJ, "", CustomRecyclerView.class);
    target.ly_progress = Utils.findRequiredView(source, R.id.dBzz, "field 'ly_progress'");
    target.iv_bg_pro = Utils.findRequiredViewAsType(source, R.id.dBQv, "", ImageView.class);
    View view;
    // One lookup serves both the btnRetry field and the click handler. sourceView keeps it so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.dEuD, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dEuD, "field 'btnRetry'", Button.class);
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieHomeFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rcyv = null;
    target.ly_progress = null;
    target.iv_bg_pro = null;
    target.btnRetry = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
