/*
 * Connects TrialPurchaseFragment's bound fields and its onViewClicked handler to views in the
 * inflated layout. The constructor looks up each required id and assigns the matching fragment
 * field. For the three clickable ids it also keeps the view and attaches a debouncing listener
 * that forwards to onViewClicked. unbind reverses this once: it nulls the fields, detaches the
 * listeners and drops the stored views, and a second call throws.
 */
package com.norritra.ani.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norritra.ani.R;
import com.norritra.ani.ui.widget.DrawableImageView;

public class TrialPurchaseFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the binding has already been
   * released.
   */
  private TrialPurchaseFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View llIndTrialView;

  private View tvChooseView;

  /**
   * The fragment has no field for the close view, so this is the only reference used to detach its
   * listener.
   */
  private View closeView;

  @UiThread
  public TrialPurchaseFragment_ViewBinding(final TrialPurchaseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the layout or has another
    // type, so a layout change surfaces when the binding is created.
    target.tvIndTrialPrice = Utils.findRequiredViewAsType(source, R.id.dEdi, "field 'tvIndTrialPrice'", TextView.class);
    target.tvIndTrialBtn = Utils.findRequiredViewAsType(source, R.id.dLac, "field 'tvIndTrialBtn'", TextView.class);
    View  view;
    // The shared local lets one lookup serve two purposes: assigning the field and storing the
    // view for listener cleanup.
    target.llIndTrial = Utils.castView(view = Utils.findRequiredView(source, R.id.dAaw, "field 'llIndTrial' and method 'onViewClicked'"), R.id.dAaw, "field 'llIndTrial'", LinearLayout.class);
    llIndTrialView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on the trial row leads
    // to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

            target.onViewClicked(v);
          }
        });
    target.tvChoose = Utils.castView(view = Utils.findRequiredView(source, R.id.dlOg, "field 'tvChoose' and method 'onViewClicked'"), R.id.dlOg, "field 'tvChoose'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

            target.onViewClicked(v);
          }
        });
    target.t1 = Utils.findRequiredViewAsType(source, R.id.dAiV, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.dAhm, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.dDra, "field 't3'", TextView.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.dDmF, "field 't4'", TextView.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.dAgT, "field 't5'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.dKZl, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.dKYE, "field 'tv_title2'", TextView.class);
    target.iv_s_icon_p_bg_new = Utils.findRequiredViewAsType(source, R.id.dara, "field 'iv_s_icon_p_bg_new'", DrawableImageView.class);
    // The close view is only looked up so that its click can be routed to onViewClicked.
    closeView = Utils.findRequiredView(source, R.id.dIRk, "method 'onViewClicked'");
    view = closeView;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

            target.onViewClicked(v);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrialPurchaseFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.tvIndTrialPrice = null;
    target.tvIndTrialBtn = null;
    target.llIndTrial = null;
    target.tvChoose = null;
    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.t4 = null;
    target.t5 = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.iv_s_icon_p_bg_new = null;

    // Removing the listeners drops the anonymous listeners, which keep a reference to the
    // fragment.
    llIndTrialView.setOnClickListener(null);
    llIndTrialView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
