/*
 * Binds TermsActivity's two text fields and its back control, and sends the back click to
 * onViewClicked. unbind clears the fields and detaches the listener, and may run only once.
 */
package com.norritra.ani.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norritra.ani.R;

public class TermsActivity_ViewBinding implements Unbinder {
  private TermsActivity target;

  private View backView;

  @UiThread
  public TermsActivity_ViewBinding(TermsActivity target) {
    // Lookups start at the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_sub_terms = null;

    backView.setOnClickListener(null);
    backView = null;
  }

  @UiThread
  public TermsActivity_ViewBinding(TermsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.disM, "field 'tv_title'", TextView.class);
    target.tv_sub_terms = Utils.findRequiredViewAsType(source, R.id.dgCu, "field 'tv_sub_terms'", TextView.class);

    //返回按钮
    view = Utils.findRequiredView(source, R.id.daZZ, "method 'onViewClicked'");
    // The back view has no field; it is kept only so unbind can remove its listener.
    backView = view;
    // A repeat click while one is still pending is dropped; the rest go to onViewClicked, which
    // finishes on daZZ.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

  }
}
