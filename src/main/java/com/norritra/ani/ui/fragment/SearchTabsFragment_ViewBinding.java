/*
 * Looks up the four views of a SearchTabsFragment by id in the given root and writes them into its
 * package-visible fields, then clears those fields on unbind. findRequiredViewAsType throws if a
 * view is missing or has the wrong type, naming the field in its message.
 */
package com.norritra.ani.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norritra.ani.R;
import com.google.android.material.tabs.TabLayout;

public class SearchTabsFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which is how a second unbind call is detected.
   */
  private SearchTabsFragment target;

  @UiThread
  public SearchTabsFragment_ViewBinding(SearchTabsFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dfIi, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dgjN, "field 'mViewPager'", ViewPager.class);
    target.ly_go_youtube = Utils.findRequiredViewAsType(source, R.id.dIkw, "field 'ly_go_youtube'", LinearLayout.class);
    target.tv_search_context = Utils.findRequiredViewAsType(source, R.id.dFnn, "field 'tv_search_context'", TextView.class);
  }

  /**
   * {@inheritDoc}.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchTabsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so any later unbind call hits the check above; the view references
    // are then dropped so the fragment no longer holds them.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.ly_go_youtube = null;
    target.tv_search_context = null;
  }
}
