/*
 * Fills the activity's bound view fields. Each view is looked up by id from a root view and cast
 * to the field's type, and a missing view fails immediately. The one-argument constructor uses the
 * window's decor view as that root. unbind nulls every field so the activity no longer holds its
 * views.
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
import butterknife.internal.Utils;

import com.norritra.ani.R;

public class TvSeasonListActivity_ViewBinding implements Unbinder {
  private TvSeasonListActivity target;

  @UiThread
  public TvSeasonListActivity_ViewBinding(TvSeasonListActivity target) {
    // Binding from the decor view means the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }


  @Override
  @CallSuper
  public void unbind() {
    TvSeasonListActivity target = this.target;
    // Clearing target before the fields means a second unbind throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_season_select = null;
    target.ly_all = null;
    target.tv_Season_now = null;
    target.episodeRecycler = null;
    target.toolbar_title = null;
    target.iv_back = null;
    target.control_progress_bar = null;
    target.btn_retry = null;
  }

  @UiThread
  public TvSeasonListActivity_ViewBinding(TvSeasonListActivity target, View source) {
    this.target = target;

    target.ly_season_select = Utils.findRequiredViewAsType(source, R.id.daWQ, "field 'ly_season_select'", LinearLayout.class);
    // ly_all is declared as a plain View, so it needs no type check.
    target.ly_all = Utils.findRequiredView(source, R.id.djYc, "field 'ly_all'");
    target.tv_Season_now = Utils.findRequiredViewAsType(source, R.id.dBFh, "field 'tv_Season_now'", TextView.class);
    target.episodeRecycler = Utils.findRequiredViewAsType(source, R.id.dDMJ, "", RecyclerView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.dfRc, "field 'toolbar_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dCgb, "field 'iv_back'", ImageView.class);
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dkIv, "field 'control_progress_bar'", LinearLayout.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dEuD, "field 'btn_retry'", Button.class);
  }
}
