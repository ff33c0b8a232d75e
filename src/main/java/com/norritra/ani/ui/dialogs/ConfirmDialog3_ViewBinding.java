/*
 * Connects a ConfirmDialog3 to the views in its window by assigning the title, message and confirm
 * TextViews into the dialog's fields. It also attaches debouncing click listeners that call onYes
 * and onClose. The confirm view is both a field and a click target, so a single lookup serves
 * both. unbind reverses these assignments and keeps no reference to the dialog afterwards.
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

public class ConfirmDialog3_ViewBinding implements Unbinder {
  private ConfirmDialog3 target;

  private View yesView;

  private View closeView;

  @UiThread
  public ConfirmDialog3_ViewBinding(ConfirmDialog3 target) {
    // Looks views up in the decor view, so the dialog's content must already be in its window.
    // findRequiredView throws with the quoted description when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog3_ViewBinding(final ConfirmDialog3 target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.disM, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.deXa, "field 'tv_yes' and method 'onYes'");
    target.tv_yes = Utils.castView(view, R.id.deXa, "field 'tv_yes'", TextView.class);
    yesView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap does not confirm
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYes();
      }
    });
    target.cb_downloadding_select = Utils.findRequiredViewAsType(source, R.id.dcxV, "field 'cb_downloadding_select'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ddZx, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog3 target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_yes = null;
    target.cb_downloadding_select = null;

    // Listeners are removed through the stored views, because the dialog's fields were nulled just
    // above.
    yesView.setOnClickListener(null);
    yesView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
