/*
 * ButterKnife binder that fills SearchFragment's three view fields from the inflated layout and
 * later clears them. The constructor looks each id up as a required view of the given type. unbind
 * nulls both the target link and the fields, so the fragment stops holding those views once
 * unbinding is done.
 */
package com.norritra.ani.ui.search;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norritra.ani.R;
import com.norritra.ani.ui.widget.DrawableImageView;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.iv_remove_ad = Utils.findRequiredViewAsType(source, R.id.dFgn, "field 'iv_remove_ad'", DrawableImageView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.dDtx, "field 'edit_search'", EditText.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.deNX, "", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind call reaches this check with a null target and throws, so each binding can
    // be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the link before clearing the fields is what makes any repeat call fail at the check
    // above.
    this.target = null;

    target.iv_remove_ad = null;
    target.edit_search = null;
    target.rcyv = null;
  }
}
