/*
 * Binds FeedbackFragment's two input fields and text view by ID and sends debounced clicks on the
 * submit view to onViewClicked; unbind nulls the fields and drops that listener. The submit view
 * is held only in clickedView, not in a fragment field.
 */
package com.norritra.ani.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norritra.ani.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View clickedView;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.dksI, "field 'mEtDesc'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.dIbT, "field 'mEtEmail'", EditText.class);
    target.tv_remove_ads = Utils.findRequiredViewAsType(source, R.id.dAIQ, "field 'tv_remove_ads'", TextView.class);
    View view;
    // Looked up only for its click listener; it is stored so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.dCqe, "method 'onViewClicked'");
    clickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // Throws on a second unbind, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The basic submit callback checks mEtDesc for null because these fields are cleared here
    // while a request may still be running.
    target.mEtDesc = null;
    target.mEtEmail = null;
    target.tv_remove_ads = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
