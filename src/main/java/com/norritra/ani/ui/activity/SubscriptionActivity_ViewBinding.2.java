package com.norritra.ani.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norritra.ani.R;
import com.norritra.ani.ui.widget.DrawableImageView;

public class SubscriptionActivity_ViewBinding implements Unbinder {
  private SubscriptionActivity target;

  private View reSubView;

  private View cancelSubView;

  private View syncView;

  private View loginView;

  private View backView;

  @UiThread
  public SubscriptionActivity_ViewBinding(SubscriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionActivity_ViewBinding(final SubscriptionActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.f(source, R.id.disM, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.djKT, "field 'tvCancelSub' and method 'onViewClicked'");
    target.tvCancelSub = Utils.c(view, R.id.djKT, "field 'tvCancelSub'", TextView.class);
    cancelSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_al_login = Utils.f(source, R.id.dihT, "field 'rl_al_login'", RelativeLayout.class);
    target.iv_user_head = Utils.f(source, R.id.dfCz, "field 'iv_user_head'", ImageView.class);
    target.tv_user_name = Utils.f(source, R.id.dFNh, "field 'tv_user_name'", TextView.class);
    target.tv_user_email = Utils.f(source, R.id.dKtb, "field 'tv_user_email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dIWr, "field 'tv_sync' and method 'onViewClicked'");
    target.tv_sync = Utils.c(view, R.id.dIWr, "field 'tv_sync'", LinearLayout.class);
    syncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dHBH, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.c(view, R.id.dHBH, "field 'tv_login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_current_plan_text = Utils.f(source, R.id.daKe, "field 'tv_current_plan_text'", TextView.class);
    target.tv_current_plan_ex_data = Utils.f(source, R.id.dhxa, "field 'tv_current_plan_ex_data'", TextView.class);
    target.tv_ed_title = Utils.f(source, R.id.dHAe, "field 'tv_ed_title'", TextView.class);
    target.rl_ed = Utils.f(source, R.id.djLe, "", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dEkv, "field 'tv_re_sub' and method 'onViewClicked'");
    target.tv_re_sub = Utils.c(view, R.id.dEkv, "field 'tv_re_sub'", TextView.class);
    reSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_s_icon_go_band = Utils.f(source, R.id.dids, "field 'iv_s_icon_go_band'", DrawableImageView.class);
    view = Utils.findRequiredView(source, R.id.daZZ, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tvCancelSub = null;
    target.rl_al_login = null;
    target.iv_user_head = null;
    target.tv_user_name = null;
    target.tv_user_email = null;
    target.tv_sync = null;
    target.tv_login = null;
    target.tv_current_plan_text = null;
    target.tv_current_plan_ex_data = null;
    target.tv_ed_title = null;
    target.rl_ed = null;
    target.tv_re_sub = null;
    target.iv_s_icon_go_band = null;

    cancelSubView.setOnClickListener(null);
    cancelSubView = null;
    syncView.setOnClickListener(null);
    syncView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    reSubView.setOnClickListener(null);
    reSubView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
