/*
 * Binds a ShareDialog's title, description and three tappable text views to its fields by resource
 * id, and sends taps on the share-link, copy and close views to the dialog's single onViewClicked
 * method. The constructor does every lookup at once and throws if a required view is missing from
 * the layout. unbind reverses this by nulling the dialog's fields and detaching the listeners, and
 * it can run only once per binding.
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

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * Kept only so unbind can detach the click listener after the dialog's field is cleared;
   * copyView and closeView serve the same purpose.
   */
  private View shareLinkView;

  private View copyView;

  private View closeView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.disM, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.dGiq, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dcqH, "field 'tvShareLink' and method 'onViewClicked'");
    target.tvShareLink = Utils.castView(view, R.id.dcqH, "field 'tvShareLink'", TextView.class);
    shareLinkView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same method with the tapped view, so onViewClicked has to tell
        // them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dIgl, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.dIgl, "field 'tvCopy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deFD, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.deFD, "field 'tvClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDes = null;
    target.tvShareLink = null;
    target.tvCopy = null;
    target.tvClose = null;

    shareLinkView.setOnClickListener(null);
    shareLinkView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
