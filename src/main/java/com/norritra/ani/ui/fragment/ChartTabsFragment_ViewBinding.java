/*
 * Fills ChartTabsFragment's view fields from the inflated layout by id when constructed, and nulls
 * them all in unbind. Each findRequiredViewAsType throws if the id is absent or the view has
 * another type, so the layout must contain every id listed.
 */
package com.norritra.ani.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norritra.ani.R;
import com.google.android.material.tabs.TabLayout;

public class ChartTabsFragment_ViewBinding implements Unbinder {
  private ChartTabsFragment target;

  @UiThread
  public ChartTabsFragment_ViewBinding(ChartTabsFragment target, View view) {
    // Kept so that unbind knows which fragment's fields to clear.
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(view, R.id.dfIi, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(view, R.id.dgjN, "field 'mViewPager'", ViewPager.class);
    target.fl_loading = Utils.findRequiredViewAsType(view, R.id.dBiX, "field 'fl_loading'", FrameLayout.class);
    target.ly_progress = Utils.findRequiredViewAsType(view, R.id.dBzz, "field 'ly_progress'", LinearLayout.class);
    target.btn_retry = Utils.findRequiredViewAsType(view, R.id.dEuD, "field 'btn_retry'", Button.class);
    target.tv_see_all_top = Utils.findRequiredViewAsType(view, R.id.dkuj, "field 'tv_see_all_top'", TextView.class);
    target.iv_tr = Utils.findRequiredViewAsType(view, R.id.dHPJ, "", ImageView.class);
    target.iv_close_tab = Utils.findRequiredViewAsType(view, R.id.ddgg, "field 'iv_close_tab'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartTabsFragment target = this.target;
    // A second unbind call fails here, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind is detected even if nulling is
    // interrupted.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.fl_loading = null;
    target.ly_progress = null;
    target.btn_retry = null;
    target.tv_see_all_top = null;
    target.iv_tr = null;
    target.iv_close_tab = null;
  }
}
