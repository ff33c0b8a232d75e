/*
 * Looks up each of the fragment's bound views by id in the inflated layout and assigns it to the
 * matching field, then sets those fields back to null on unbind.
 */
package com.norritra.ani.ui.fragment;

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

public class EpisodeListFragment_ViewBinding implements Unbinder {
  private EpisodeListFragment target;

  @UiThread
  public EpisodeListFragment_ViewBinding(EpisodeListFragment target, View source) {
    this.target = target;

    target.rcyv = Utils.findRequiredViewAsType(source, R.id.dDMJ, "", RecyclerView.class);
    target.h_rcyv = Utils.findRequiredViewAsType(source, R.id.dfQP, "", RecyclerView.class);
    target.tv_download_all = Utils.findRequiredViewAsType(source, R.id.dEsI, "field 'tv_download_all'", TextView.class);
    target.tv_manage_task = Utils.findRequiredViewAsType(source, R.id.dkQP, "field 'tv_manage_task'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.disM, "field 'tv_title'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.dIRk, "field 'iv_close'", ImageView.class);
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dkIv, "field 'control_progress_bar'", LinearLayout.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dEuD, "field 'btn_retry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpisodeListFragment target = this.target;
    // unbind works once; target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the fragment from holding on to a destroyed view
    // hierarchy.
    target.rcyv = null;
    target.h_rcyv = null;
    target.tv_download_all = null;
    target.tv_manage_task = null;
    target.tv_title = null;
    target.iv_close = null;
    target.control_progress_bar = null;
    target.btn_retry = null;
  }
}
