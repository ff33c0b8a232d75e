/*
 * Butter Knife binding for FragmentHostActivity. The constructor looks up six views by id under
 * the given root and stores them in the activity's public fields; findRequiredViewAsType fails
 * when an id is missing or has the wrong view type. unbind nulls those fields again and may run
 * once only.
 */
package com.norritra.ani.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norritra.ani.R;

public class FragmentHostActivity_ViewBinding implements Unbinder {
  private FragmentHostActivity target;

  @UiThread
  public FragmentHostActivity_ViewBinding(FragmentHostActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FragmentHostActivity_ViewBinding(FragmentHostActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dfRc, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.dCgb, "field 'iv_back'", ImageView.class);
    target.iv_icon_play = Utils.findRequiredViewAsType(source, R.id.dGyf, "field 'iv_icon_play'", ImageView.class);
    target.my_music = Utils.findRequiredViewAsType(source, R.id.dFmi, "field 'my_music'", ImageView.class);
    target.ly_header_all = Utils.findRequiredViewAsType(source, R.id.dGgc, "field 'ly_header_all'", LinearLayout.class);
    target.red_point = Utils.findRequiredViewAsType(source, R.id.dBZw, "field 'red_point'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHostActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.iv_icon_play = null;
    target.my_music = null;
    target.ly_header_all = null;
    target.red_point = null;
  }
}
