/*
 * Binds a ContinueDialog to its window's views. The cancel and continue TextViews are each looked
 * up once, stored in the dialog's fields and given debouncing listeners that call onClose and
 * onContinue. The title TextView is assigned without a listener. unbind clears the three fields
 * and both listeners, and drops its reference to the dialog.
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

public class ContinueDialog_ViewBinding implements Unbinder {
  private ContinueDialog target;

  private View closeView;

  private View continueView;

  @UiThread
  public ContinueDialog_ViewBinding(ContinueDialog target) {
    // Uses the dialog's decor view as the search root, so the layout must already be set. A
    // missing required id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContinueDialog_ViewBinding(final ContinueDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dDmH, "field 'tv_calcle' and method 'onClose'");
    target.tv_calcle = Utils.castView(view, R.id.dDmH, "field 'tv_calcle'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.ddPy, "field 'tv_continue' and method 'onContinue'");
    target.tv_continue = Utils.castView(view, R.id.ddPy, "field 'tv_continue'", TextView.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinue();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.disM, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContinueDialog target = this.target;
    // Calling unbind a second time throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_calcle = null;
    target.tv_continue = null;
    target.tvTitle = null;

    // The stored views are needed here because the dialog's fields were just nulled.
    closeView.setOnClickListener(null);
    closeView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
