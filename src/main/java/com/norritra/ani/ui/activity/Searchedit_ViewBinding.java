/*
 * Butter Knife binding for Searchedit. It looks up ten views by id and wires three of them,
 * tv_search_txt, btnRetry and im_back, to the activity's single onClick(View). That method has to
 * tell them apart by the view it is given. The listeners are DebouncingOnClickListener instances,
 * which ignore rapid repeat clicks. The three clickable views are also kept in private fields so
 * that unbind can detach their listeners after nulling the target's fields; unbind may run once
 * only.
 */
package com.norritra.ani.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norritra.ani.R;
import com.norritra.ani.ui.widget.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Searchedit_ViewBinding implements Unbinder {
  private Searchedit target;

  /**
   * Holds the untyped tv_search_txt view so unbind can remove its listener after the target field
   * is nulled.
   */
  private View viewTvSearchTxt;

  private View viewBtnRetry;

  private View viewImBack;

  @UiThread
  public Searchedit_ViewBinding(Searchedit target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Searchedit_ViewBinding(final Searchedit target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.dFBK, "field 'et_search'", SearchEditText.class);
    // The view is found untyped and then cast, because it is needed both as a typed field and as a
    // plain View for the listener. The message names the field and the method, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.dCmv, "field 'tv_search_txt' and method 'onClick'");
    target.tv_search_txt = Utils.castView(view, R.id.dCmv, "field 'tv_search_txt'", TextView.class);
    viewTvSearchTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a click listener, so taps on tv_cancel are not routed to onClick by this
    // binding.
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.dHNV, "field 'tv_cancel'", TextView.class);
    target.rvMovieTv = Utils.findRequiredViewAsType(source, R.id.dbNw, "field 'rvMovieTv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dEuD, "field 'btnRetry' and method 'onClick'");
    target.btnRetry = Utils.castView(view, R.id.dEuD, "field 'btnRetry'", Button.class);
    viewBtnRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lyProgress and smartRefreshLayout are plain lookups; only the three views with listeners are
    // kept in this class's own fields.
    target.lyProgress = Utils.findRequiredViewAsType(source, R.id.dBzz, "field 'lyProgress'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dcGl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.dAZD, "field 'im_back' and method 'onClick'");
    target.im_back = Utils.castView(view, R.id.dAZD, "field 'im_back'", ImageView.class);
    viewImBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.diFN, "field 'iv_search'", ImageView.class);
    target.tv_search_title = Utils.findRequiredViewAsType(source, R.id.dhlH, "field 'tv_search_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Searchedit target = this.target;
    // The target is read and cleared first, so a repeated unbind fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_search_txt = null;
    target.tv_cancel = null;
    target.rvMovieTv = null;
    target.btnRetry = null;
    target.lyProgress = null;
    target.smartRefreshLayout = null;
    target.im_back = null;
    target.iv_search = null;
    target.tv_search_title = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    viewTvSearchTxt.setOnClickListener(null);
    viewTvSearchTxt = null;
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
    viewImBack.setOnClickListener(null);
    viewImBack = null;
  }
}
