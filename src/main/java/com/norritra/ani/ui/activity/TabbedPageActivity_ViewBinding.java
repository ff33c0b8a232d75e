/*
 * Binds a TabbedPageActivity's view fields and its onClick handler to views found under a root
 * view, and later undoes that binding. The constructor looks up each view by id and fails if any
 * is missing. It keeps the clicked view so unbind can detach its listener. Unbind may run only
 * once.
 */
package com.norritra.ani.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norritra.ani.R;
import com.google.android.material.tabs.TabLayout;

public class TabbedPageActivity_ViewBinding implements Unbinder {
  private TabbedPageActivity target;

  private View clickView;

  @UiThread
  public TabbedPageActivity_ViewBinding(TabbedPageActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabbedPageActivity_ViewBinding(final TabbedPageActivity target, View source) {
    this.target = target;

    View view;
    target.ly_all = Utils.findRequiredViewAsType(source, R.id.djYc, "field 'ly_all'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dird, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dbaA, "field 'mViewPager'", ViewPager.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.dfRc, "field 'toolbar_title'", TextView.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.dAVJ, "field 'banner_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dCgb, "method 'onClick'");
    clickView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabbedPageActivity target = this.target;
    // A second call throws because target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_all = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.toolbar_title = null;
    target.banner_container = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
