/*
 * Fills the activity's bound view fields by looking up each id under a root view with a type
 * check, and clears them again in unbind. The target reference marks whether bindings are live:
 * set in the constructor, nulled on unbind.
 */
package com.norritra.ani.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norritra.ani.R;
import com.norritra.ani.ui.widget.DrawableImageView;

public class CancelReasonActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live; unbind uses null to detect a second call.
   */
  private CancelReasonActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public CancelReasonActivity_ViewBinding(CancelReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelReasonActivity_ViewBinding(CancelReasonActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.daZZ, "field 'ivBack'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.dIRk, "field 'iv_close'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.disM, "field 'tvTitle'", TextView.class);
    target.rb_01 = Utils.findRequiredViewAsType(source, R.id.dblH, "field 'rb_01'", DrawableImageView.class);
    target.rb_02 = Utils.findRequiredViewAsType(source, R.id.dgoC, "field 'rb_02'", DrawableImageView.class);
    target.rb_03 = Utils.findRequiredViewAsType(source, R.id.dgOr, "field 'rb_03'", DrawableImageView.class);
    target.rb_04 = Utils.findRequiredViewAsType(source, R.id.dgNh, "field 'rb_04'", DrawableImageView.class);
    target.rb_05 = Utils.findRequiredViewAsType(source, R.id.ddJs, "field 'rb_05'", DrawableImageView.class);
    target.rb_06 = Utils.findRequiredViewAsType(source, R.id.dgMK, "field 'rb_06'", DrawableImageView.class);
    target.rb_07 = Utils.findRequiredViewAsType(source, R.id.dgnF, "field 'rb_07'", DrawableImageView.class);
    target.rb_08 = Utils.findRequiredViewAsType(source, R.id.dgly, "field 'rb_08'", DrawableImageView.class);
    target.ly_other = Utils.findRequiredViewAsType(source, R.id.dKxZ, "field 'ly_other'", LinearLayout.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dGui, "field 'tv_desc'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.dJlg, "field 'et_content'", EditText.class);
    target.tv_continue = Utils.findRequiredViewAsType(source, R.id.ddPy, "field 'tv_continue'", TextView.class);
    target.tv_text_num = Utils.findRequiredViewAsType(source, R.id.dhoD, "field 'tv_text_num'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.dhbQ, "field 'scroll_view'", ScrollView.class);
    target.tv_01 = Utils.findRequiredViewAsType(source, R.id.dGvA, "field 'tv_01'", TextView.class);
    target.tv_02 = Utils.findRequiredViewAsType(source, R.id.dGum, "field 'tv_02'", TextView.class);
    target.tv_03 = Utils.findRequiredViewAsType(source, R.id.dfun, "field 'tv_03'", TextView.class);
    target.tv_04 = Utils.findRequiredViewAsType(source, R.id.derc, "field 'tv_04'", TextView.class);
    target.tv_05 = Utils.findRequiredViewAsType(source, R.id.dGsn, "field 'tv_05'", TextView.class);
    target.tv_06 = Utils.findRequiredViewAsType(source, R.id.dGpa, "field 'tv_06'", TextView.class);
    target.tv_07 = Utils.findRequiredViewAsType(source, R.id.dGti, "field 'tv_07'", TextView.class);
    target.tv_08 = Utils.findRequiredViewAsType(source, R.id.dGfo, "field 'tv_08'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because target is cleared before the fields are
   * nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    CancelReasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; touching them after unbind
    // gives null.
    target.ivBack = null;
    target.iv_close = null;
    target.tvTitle = null;
    target.rb_01 = null;
    target.rb_02 = null;
    target.rb_03 = null;
    target.rb_04 = null;
    target.rb_05 = null;
    target.rb_06 = null;
    target.rb_07 = null;
    target.rb_08 = null;
    target.ly_other = null;
    target.tv_desc = null;
    target.et_content = null;
    target.tv_continue = null;
    target.tv_text_num = null;
    target.scroll_view = null;
    target.tv_01 = null;
    target.tv_02 = null;
    target.tv_03 = null;
    target.tv_04 = null;
    target.tv_05 = null;
    target.tv_06 = null;
    target.tv_07 = null;
    target.tv_08 = null;
  }
}
