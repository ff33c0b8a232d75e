/*
 * Connects a TabContentFragment's view fields to the views found in its inflated layout, and
 * routes taps on the retry button to retryClick. The constructor does every lookup at once. Each
 * lookup is required, so a missing id makes binding fail instead of leaving a null field. unbind
 * reverses the work: it nulls the fields and removes the click listener, and it may run only once
 * per binding.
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

public class TabContentFragment_ViewBinding implements Unbinder {
  private TabContentFragment target;

  /**
   * Held only so that unbind can take the click listener off the retry button.
   */
  private View view1;

  @UiThread
  public TabContentFragment_ViewBinding(final TabContentFragment target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.dHWv, "field 'rootView'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dcGl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dDMJ, "field 'recyclerView'", CustomRecyclerView.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dBzz, "field 'ly_progress'", View.class);
    view = Utils.findRequiredView(source, R.id.dEuD, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dEuD, "field 'btnRetry'", Button.class);
    view1 = view;
    // The listener is debounced, so a second tap that arrives right after the first is dropped
    // instead of calling retryClick again.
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
    TabContentFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.ly_progress = null;
    target.btnRetry = null;

    view1.setOnClickListener(null);
    view1 = null;
  }
}
