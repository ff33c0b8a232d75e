/*
 * Binds the three view fields of SharePopup to their ids in the inflated layout. Utils throws with
 * a message naming the field if a view is missing or of the wrong type. unbind clears the fields
 * again.
 */
package com.norritra.ani.ui.popwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norritra.ani.R;

public class SharePopup_ViewBinding implements Unbinder {
  private SharePopup target;

  @UiThread
  public SharePopup_ViewBinding(SharePopup target, View source) {
    this.target = target;

    target.root_view = Utils.findRequiredViewAsType(source, R.id.dbcw, "field 'root_view'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.dDxj, "field 'rv'", RecyclerView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.dHNV , "field 'tv_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePopup target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) {
     throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.root_view = null;
    target.rv = null;
    target.tv_cancel = null;
  }
}
