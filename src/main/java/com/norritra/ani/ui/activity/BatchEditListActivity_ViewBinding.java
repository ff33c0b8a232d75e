/*
 * Binds the views of BatchEditListActivity by id. The one-argument constructor uses the window's
 * decor view as the root. The two-argument constructor looks up each required view and casts it to
 * its field type, assigning straight into the activity's package-private fields, which is why it
 * lives in the same package. unbind nulls those fields once; a second call throws.
 */
package com.norritra.ani.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norritra.ani.R;
import com.norritra.ani.ui.widget.DrawableImageView;

public class BatchEditListActivity_ViewBinding implements Unbinder {
  private BatchEditListActivity target;

  @UiThread
  public BatchEditListActivity_ViewBinding(BatchEditListActivity target) {
    // getWindow().getDecorView() only holds these views after the activity's layout has been set,
    // so binding has to come after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchEditListActivity_ViewBinding(BatchEditListActivity target, View source) {
    this.target = target;

    // A required lookup fails at once if the id is missing or the view has another type, rather
    // than leaving a null field that breaks later.
    target.iv_back = Utils.findRequiredViewAsType(source,R.id.dCgb,"field 'iv_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source,R.id.dfRc,"field 'toolbar_title'", TextView.class);
    target.iv_icon_play = Utils.findRequiredViewAsType(source,R.id.dGyf,"field 'iv_icon_play'", DrawableImageView.class);
    target.rcyv = Utils.findRequiredViewAsType(source,R.id.dDMJ,"", RecyclerView.class);
    target.tv_done = Utils.findRequiredViewAsType(source,R.id.dFSE,"field 'tv_done'", TextView.class);
    target.ly_button_view = Utils.findRequiredViewAsType(source,R.id.dCtU,"field 'ly_button_view'", LinearLayout.class);
    target.tv_select_all = Utils.findRequiredViewAsType(source,R.id.dkoV,"field 'tv_select_all'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source,R.id.dEbJ,"field 'tv_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchEditListActivity target = this.target;
    // Clearing target first makes a repeated unbind fail loudly instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.toolbar_title = null;
    target.iv_icon_play = null;
    target.rcyv = null;
    target.tv_done = null;
    target.ly_button_view = null;
    target.tv_select_all = null;
    target.tv_delete = null;
  }
}
