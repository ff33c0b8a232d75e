/*
 * Binds an UpdateDialog to its window's views. The two DrawableImageViews, the title and text
 * views, and root_view are plain field assignments. The update, sign and cancel views are each
 * looked up once, stored in a field and given a debouncing listener. All three listeners call the
 * same onViewClicked with the tapped view, which picks the action by its id, so the ids used here
 * must match the cases there. unbind nulls all nine fields, detaches the three listeners and drops
 * the dialog reference.
 */
package com.norritra.ani.ui.dialogs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norritra.ani.R;
import com.norritra.ani.ui.widget.DrawableImageView;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View updateView;

  private View signView;

  private View cancelView;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target) {
    // Searches the dialog's decor view, so the layout must be in the window first. Any missing
    // required id makes the lookup throw, naming the field in its message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    target.iv_l = Utils.findRequiredViewAsType(source, R.id.dfJg, "field 'iv_l'", DrawableImageView.class);
    target.iv_r = Utils.findRequiredViewAsType(source, R.id.dKHF, "field 'iv_r'", DrawableImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.disM, "field 'tv_title'", TextView.class);
    target.tv_txt2 = Utils.findRequiredViewAsType(source, R.id.dIcM, "field 'tv_txt2'", TextView.class);
    target.tv_txt1 = Utils.findRequiredViewAsType(source, R.id.dIDm, "field 'tv_txt1'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ddsI, "field 'tv_update' and method 'onViewClicked'");
    target.tv_update = Utils.castView(view, R.id.ddsI, "field 'tv_update'", TextView.class);
    updateView = view;
    // Passing p0 on lets onViewClicked read the tapped view's id, and debouncing keeps a quick
    // double tap from reporting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbuh, "field 'tv_sign' and method 'onViewClicked'");
    target.tv_sign = Utils.castView(view, R.id.dbuh, "field 'tv_sign'", TextView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dHNV, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.dHNV, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.root_view = Utils.findRequiredViewAsType(source, R.id.dbcw, "field 'root_view'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    // A cleared binding throws on a second unbind instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_l = null;
    target.iv_r = null;
    target.tv_title = null;
    target.tv_txt2 = null;
    target.tv_txt1 = null;
    target.tv_update = null;
    target.tv_sign = null;
    target.tv_cancel = null;
    target.root_view = null;

    // Listeners are removed from the stored views, since the dialog's fields were nulled just
    // above.
    updateView.setOnClickListener(null);
    updateView = null;
    signView.setOnClickListener(null);
    signView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
