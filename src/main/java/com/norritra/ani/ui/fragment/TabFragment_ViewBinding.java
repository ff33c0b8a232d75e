/*
 * Binds TabFragment's fields to views in its inflated layout and wires the retry button to
 * retryClick, then clears those references on unbind. The constructor looks up each required view
 * by id and casts it to the field's type. unbind may run only once, because a second call finds
 * target null and throws.
 */
package com.norritra.ani.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norritra.ani.R;
import com.norritra.ani.ui.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TabFragment_ViewBinding implements Unbinder {
  private TabFragment target;

  private View retryView;

  @UiThread
  public TabFragment_ViewBinding(final TabFragment fragment, View source) {
    this.target = fragment;

    fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dcGl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    fragment.rcyv = Utils.findRequiredViewAsType(source, R.id.dDMJ, "", CustomRecyclerView.class);
    fragment.ly_progress = Utils.findRequiredView(source, R.id.dBzz, "field 'ly_progress'");
    View view = Utils.findRequiredView(source, R.id.dEuD, "field 'btnRetry' and method 'retryClick'");
    fragment.btnRetry = Utils.castView(view, R.id.dEuD, "field 'btnRetry'", Button.class);
    this.retryView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not start retryClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.retryClick();
      }
    });
    fragment.rootView = Utils.findRequiredViewAsType(source, R.id.dHWv, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.rootView = null;

    // Removing the listener stops the button from holding a reference to the fragment.
    this.retryView.setOnClickListener(null);
    this.retryView = null;
  }
}
