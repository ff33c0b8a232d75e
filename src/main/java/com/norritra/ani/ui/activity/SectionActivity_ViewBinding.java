/*
 * Butter Knife binding for SectionActivity. It finds three views by id and routes ivBack clicks
 * through a debounced listener to onViewClicked. unbind may run once only; it nulls the fields and
 * detaches that listener.
 */
package com.norritra.ani.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norritra.ani.R;

public class SectionActivity_ViewBinding implements Unbinder {
  private SectionActivity target;

  private View viewIvBack;

  @UiThread
  public SectionActivity_ViewBinding(SectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SectionActivity_ViewBinding(final SectionActivity target, View source) {
    this.target = target;

    View view;
    // The view is found untyped so the listener can be attached to it and later removed through
    // viewIvBack.
    view = Utils.findRequiredView(source, R.id.dCgb, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.dCgb, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.dfRc, "field 'toolbar_title'", TextView.class);
    target.ly_all = Utils.findRequiredViewAsType(source, R.id.djYc, "field 'ly_all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionActivity target = this.target;
    // A repeated unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbar_title = null;
    target.ly_all = null;

    // Detaching the listener drops its captured reference to target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
