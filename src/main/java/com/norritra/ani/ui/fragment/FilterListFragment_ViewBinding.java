/*
 * Looks up every view a FilterListFragment needs by resource id and stores each one in the
 * fragment's fields. These are the refresh layout with its RecyclerView, the progress and no-data
 * areas, the retry button, and a row, icon and label for each filter in the filter bar. Only the
 * retry button gets a click handler, which calls the fragment's retryClick. unbind undoes all of
 * this and works once per binding.
 */
package com.norritra.ani.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class FilterListFragment_ViewBinding implements Unbinder {
  private FilterListFragment target;

  /**
   * Kept only so unbind can still reach the retry button and detach its listener after the
   * fragment's field has been nulled.
   */
  private View view1;

  /**
   * Every lookup is required, so a view missing from the layout, or one whose type does not match
   * the field, throws here instead of leaving a null field.
   */
  @UiThread
  public FilterListFragment_ViewBinding(final FilterListFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dcGl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dDMJ, "field 'rcyv'", RecyclerView.class);
    // Bound as a plain View, so the layout may use any view class for the progress and no-data
    // areas.
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dBzz, "field 'ly_progress'", View.class);
    target.ly_no_data = Utils.findRequiredViewAsType(source, R.id.dcJV, "field 'ly_no_data'", View.class);
    view = Utils.findRequiredView(source, R.id.dEuD, "field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view, R.id.dEuD, "field 'btnRetry'", Button.class);
    view1 = view;
    // The debounced listener drops repeat taps that arrive while a click is still being handled,
    // so a fast double tap gives a single retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryClick();
      }
    });
    // This binding attaches no listeners to the filter rows, icons or labels.
    target.ll_country = Utils.findRequiredViewAsType(source, R.id.dlNg, "field 'll_country'", LinearLayout.class);
    target.ll_release = Utils.findRequiredViewAsType(source, R.id.dIoB, "field 'll_release'", LinearLayout.class);
    target.ll_genres = Utils.findRequiredViewAsType(source, R.id.daRO, "field 'll_genres'", LinearLayout.class);
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.dinh, "field 'll_sort'", LinearLayout.class);
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.dkTw, "field 'll_filter'", LinearLayout.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.dBLE, "field 'll_type'", LinearLayout.class);
    target.iv_country = Utils.findRequiredViewAsType(source, R.id.diWk, "field 'iv_country'", ImageView.class);
    target.iv_release = Utils.findRequiredViewAsType(source, R.id.dGZq, "field 'iv_release'", ImageView.class);
    target.iv_genres = Utils.findRequiredViewAsType(source, R.id.dcnS, "field 'iv_genres'", ImageView.class);
    target.iv_sort = Utils.findRequiredViewAsType(source, R.id.dkcA, "field 'iv_sort'", ImageView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.diOT, "field 'iv_type'", ImageView.class);
    target.tv_genres = Utils.findRequiredViewAsType(source, R.id.dgFe, "field 'tv_genres'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.dLAn, "field 'tv_country'", TextView.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.dGSM, "field 'tv_release'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.dDZt, "field 'tv_type'", TextView.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.dLgF, "field 'tv_sort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterListFragment target = this.target;
    // Fails on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rcyv = null;
    target.ly_progress = null;
    target.ly_no_data = null;
    target.btnRetry = null;
    target.ll_country = null;
    target.ll_release = null;
    target.ll_genres = null;
    target.ll_sort = null;
    target.ll_filter = null;
    target.ll_type = null;
    target.iv_country = null;
    target.iv_release = null;
    target.iv_genres = null;
    target.iv_sort = null;
    target.iv_type = null;
    target.tv_genres = null;
    target.tv_country = null;
    target.tv_release = null;
    target.tv_type = null;
    target.tv_sort = null;

    // Detaching the listener releases the anonymous class, which holds the fragment through the
    // captured target.
    view1.setOnClickListener(null);
    view1 = null;
  }
}
