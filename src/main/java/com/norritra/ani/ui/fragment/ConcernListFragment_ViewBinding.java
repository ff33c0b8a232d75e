/*
 * Binds ConcernListFragment's view fields by id and routes taps on the retry button to retryClick.
 * Routing goes through a DebouncingOnClickListener, which drops a repeat tap that arrives before
 * the previous one has finished. unbind nulls the fields and detaches that listener. Each required
 * lookup throws if its id is absent from the layout.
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

public class ConcernListFragment_ViewBinding implements Unbinder {
  private ConcernListFragment target;

  /**
   * Kept so that unbind can remove the click listener it installed on this view.
   */
  private View clickView;

  @UiThread
  public ConcernListFragment_ViewBinding(final ConcernListFragment target, View view) {
      this.target = target;

    target.rcyv = Utils.findRequiredViewAsType(view, R.id.dDMJ, "", RecyclerView.class);
    target.ly_progress = Utils.findRequiredView(view, R.id.dBzz, "field 'ly_progress'");
    // One view serves both the btnRetry field and the retryClick handler, so it is looked up once
    // and cast separately.
    View view1 = Utils.findRequiredView(view, R.id.dEuD, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view1, R.id.dEuD, "field 'btnRetry'", Button.class);
    clickView = view1;
      view1.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.retryClick();
          }
      });
      target.tv_select_all = Utils.findRequiredViewAsType(view, R.id.dkoV, "field 'tv_select_all'", TextView.class);
      target.tv_delete = Utils.findRequiredViewAsType(view, R.id.dEbJ, "field 'tv_delete'", TextView.class);
      target.ly_button = Utils.findRequiredViewAsType(view, R.id.dbBo, "field 'ly_button'", LinearLayout.class);
  }

    @Override
    @CallSuper
  public void unbind() {
    ConcernListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyv = null;
    target.ly_progress = null;
    target.btnRetry = null;
    target.tv_select_all = null;
    target.tv_delete = null;
    target.ly_button = null;

      // Detaching the listener drops its captured reference to the fragment, so the view no longer
      // holds it after unbinding.
      clickView.setOnClickListener(null);
    clickView = null;
  }
}
