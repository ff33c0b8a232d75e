/*
 * Binds a ResubscribeDialog to its window's views. It assigns the cancel, resubscribe and tv_ts
 * TextViews and the iv_pf_logo DrawableImageView to the dialog's fields. Through debouncing
 * listeners, clicks on the cancel view go to onClose and clicks on the resubscribe view go to
 * onSub. unbind nulls those four fields, detaches both listeners and forgets the dialog, and
 * throws if it was already called.
 */
package com.norritra.ani.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norritra.ani.R;
import com.norritra.ani.ui.widget.DrawableImageView;

public class ResubscribeDialog_ViewBinding implements Unbinder {
  private ResubscribeDialog target;

  private View subView;

  private View cancelView;

  @UiThread
  public ResubscribeDialog_ViewBinding(ResubscribeDialog target) {
    // The decor view is the search root, so the dialog's layout must already be in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResubscribeDialog_ViewBinding(final ResubscribeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dHNV, "field 'tv_cancel' and method 'onClose'");
    target.tv_cancel = Utils.castView(view, R.id.dHNV, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    // Debouncing suppresses rapid repeat taps, so one quick double tap does not call onClose
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    target.tv_ts = Utils.findRequiredViewAsType(source, R.id.dJGy, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dEkv, "field 'tv_re_sub' and method 'onSub'");
    target.tv_re_sub = Utils.castView(view, R.id.dEkv, "field 'tv_re_sub'", TextView.class);
    subView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSub();
      }
    });
    target.iv_pf_logo = Utils.findRequiredViewAsType(source, R.id.dawT, "field 'iv_pf_logo'", DrawableImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResubscribeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_ts = null;
    target.tv_re_sub = null;
    target.iv_pf_logo = null;

    // Listeners are removed through the kept views, since the dialog's fields are already null at
    // this point.
    cancelView.setOnClickListener(null);
    cancelView = null;
    subView.setOnClickListener(null);
    subView = null;
  }
}
