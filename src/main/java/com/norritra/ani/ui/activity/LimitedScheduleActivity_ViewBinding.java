/*
 * Binds LimitedScheduleActivity's view fields by finding each id under a root view and casting it
 * to the field's type, then clears them again in unbind. The one-argument constructor uses the
 * window's decor view as that root, so the activity's content must already be set when it runs.
 */
package com.norritra.ani.ui.activity;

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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class LimitedScheduleActivity_ViewBinding implements Unbinder {
  private LimitedScheduleActivity target;

  @UiThread
  public LimitedScheduleActivity_ViewBinding(LimitedScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitedScheduleActivity_ViewBinding(LimitedScheduleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type, so no field is left silently null.
    target.iv_big_cover = Utils.findRequiredViewAsType(source, R.id.dGav, "field 'iv_big_cover'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dCgb, "field 'iv_back'", ImageView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.diFN, "field 'iv_search'", ImageView.class);
    target.tv_bar_title = Utils.findRequiredViewAsType(source, R.id.dLDR, "field 'tv_bar_title'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dImx, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dgjN, "field 'mViewPager'", ViewPager.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.dKmQ, "field 'mAppbarLayout'", AppBarLayout.class);
    target.fl_loading = Utils.findRequiredViewAsType(source, R.id.dBiX, "field 'fl_loading'", FrameLayout.class);
    target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dBzz, "field 'ly_progress'", LinearLayout.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dEuD, "field 'btn_retry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once: the target reference is dropped before the fields are nulled, so a
    // second call finds it null and throws.
    LimitedScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the activity must not touch any bound view after
    // unbinding.
    target.iv_big_cover = null;
    target.iv_back = null;
    target.iv_search = null;
    target.tv_bar_title = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mAppbarLayout = null;
    target.fl_loading = null;
    target.ly_progress = null;
    target.btn_retry = null;
  }
}
