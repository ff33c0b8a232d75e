/*
 * Finds the single RecyclerView of a TrendingFragment by id in the given root and clears it on
 * unbind. A missing or mistyped view makes findRequiredViewAsType throw, here with an empty field
 * description.
 */
package com.norritra.ani.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norritra.ani.R;

public class TrendingFragment_ViewBinding implements Unbinder {
  private TrendingFragment target;

  @UiThread
  public TrendingFragment_ViewBinding(TrendingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dbNw, "", RecyclerView.class);
  }

  /**
   * {@inheritDoc}.
   */
  @Override
  @CallSuper
  public void unbind() {
    TrendingFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the field so a second unbind call fails the check above instead of running
    // twice.
    this.target = null;

    target.recyclerView = null;
  }
}
