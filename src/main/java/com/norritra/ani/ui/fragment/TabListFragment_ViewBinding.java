/*
 * Binds the fragment's view fields from a source view by id and wires the retry view's clicks to
 * retryClick; unbind clears those fields and the listener again.
 */
package com.norritra.ani.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norritra.ani.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TabListFragment_ViewBinding implements Unbinder {
  private TabListFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View retryView;

  @UiThread
  public TabListFragment_ViewBinding(TabListFragment target, View source) {
    this.target = target;

    // Each required lookup fails if the id is absent from the source view or has the wrong type.
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dbNw, "", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dEuD, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dEuD, "field 'btnRetry'", Button.class);
    retryView = view;
    // The debouncing listener drops rapid repeat clicks, so retryClick does not start overlapping
    // loads from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryClick();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dcGl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.dhoO, "field 'tvProgress'", TextView.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dBzz, "field 'ly_progress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabListFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyv = null;
    target.btnRetry = null;
    target.smartRefreshLayout = null;
    target.tvProgress = null;
    target.ly_progress = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
