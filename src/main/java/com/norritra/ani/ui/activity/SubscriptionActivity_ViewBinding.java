package com.norritra.ani.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.c;
import butterknife.internal.f;

import com.norritra.ani.R;

public class SubscriptionActivity_ViewBinding implements Unbinder {
  private SubscriptionActivity target;

  private View monthClickView;

  private View month2ClickView;

  private View yearClickView;

  private View restoreClickView;

  private View introductoryClickView;

  private View closeClickView;

  private View helpClickView;

  @UiThread
  public SubscriptionActivity_ViewBinding(SubscriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionActivity_ViewBinding(final SubscriptionActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = f.f(source, R.id.disM, "field 'tv_title'", TextView.class);
    view = f.e(source, R.id.dICo, "field 'ly_month' and method 'onViewClicked'");
    target.ly_month = f.c(view, R.id.dICo, "field 'ly_month'", LinearLayout.class);
    monthClickView = view;
    view.setOnClickListener(new c() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = f.e(source, R.id.dfBE, "field 'ly_month2' and method 'onViewClicked'");
    target.ly_month2 = f.c(view, R.id.dfBE, "field 'ly_month2'", LinearLayout.class);
    month2ClickView = view;
    view.setOnClickListener(new c() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = f.e(source, R.id.dDpL, "field 'ly_year' and method 'onViewClicked'");
    target.ly_year = f.c(view, R.id.dDpL, "field 'ly_year'", LinearLayout.class);
    yearClickView = view;
    view.setOnClickListener(new c() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = f.e(source, R.id.dfsj, "field 'ly_restore' and method 'onViewClicked'");
    target.ly_restore = f.c(view, R.id.dfsj, "field 'ly_restore'", LinearLayout.class);
    restoreClickView = view;
    view.setOnClickListener(new c() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner_container = f.f(source, R.id.dAVJ, "field 'banner_container'", LinearLayout.class);
    target.tv_month_m = f.f(source, R.id.dfUT, "field 'tv_month_m'", TextView.class);
    target.tv_month_m2 = f.f(source, R.id.dIIo, "field 'tv_month_m2'", TextView.class);
    target.tv_year_m = f.f(source, R.id.dgOV, "field 'tv_year_m'", TextView.class);
    target.tv_month_s2 = f.f(source, R.id.dlQF, "field 'tv_month_s2'", TextView.class);
    target.tv_month_s = f.f(source, R.id.dfvi, "field 'tv_month_s'", TextView.class);
    target.tv_year_s = f.f(source, R.id.dghA, "field 'tv_year_s'", TextView.class);
    target.tv_month_price = f.f(source, R.id.diGS, "field 'tv_month_price'", TextView.class);
    target.tv_month_price2 = f.f(source, R.id.dDlT, "field 'tv_month_price2'", TextView.class);
    target.tv_month_price3 = f.f(source, R.id.dAot, "field 'tv_month_price3'", TextView.class);
    target.tv_year_price2 = f.f(source, R.id.dfdS, "field 'tv_year_price2'", TextView.class);
    target.tv_year_price3 = f.f(source, R.id.dfDD, "field 'tv_year_price3'", TextView.class);
    target.tv_restore_text = f.f(source, R.id.dafW, "field 'tv_restore_text'", TextView.class);
    view = f.e(source, R.id.dIGY, "field 'ly_introductory' and method 'onViewClicked'");
    target.ly_introductory = f.c(view, R.id.dIGY, "field 'ly_introductory'", LinearLayout.class);
    introductoryClickView = view;
    view.setOnClickListener(new c() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_introductory_m = f.f(source, R.id.dBNn, "field 'tv_introductory_m'", TextView.class);
    target.tv_intr_price = f.f(source, R.id.dalI, "field 'tv_intr_price'", TextView.class);
    target.tv_intr_price1 = f.f(source, R.id.ddXb, "field 'tv_intr_price1'", TextView.class);
    target.tv_tip_f = f.f(source, R.id.dlHq, "", TextView.class);
    target.tv_tip_f_w = f.f(source, R.id.ddzH, "", TextView.class);
    target.tv_tip_f_m = f.f(source, R.id.dDBG, "", TextView.class);
    target.tv_tip_f_y = f.f(source, R.id.ddxi, "", TextView.class);
    target.tv_tip_nor = f.f(source, R.id.dKRm, "", TextView.class);
    target.tv_family_plan_txt = f.f(source, R.id.dksM, "field 'tv_family_plan_txt'", TextView.class);
    target.tv_family_plan_txt_s = f.f(source, R.id.djyW, "field 'tv_family_plan_txt_s'", TextView.class);
    target.tv_context1 = f.f(source, R.id.daaa, "field 'tv_context1'", TextView.class);
    target.tv_context2 = f.f(source, R.id.dabS, "field 'tv_context2'", TextView.class);
    target.tv_context3 = f.f(source, R.id.daAt, "field 'tv_context3'", TextView.class);
    target.tv_context4 = f.f(source, R.id.dAQe, "field 'tv_context4'", TextView.class);
    target.ll_tips = f.f(source, R.id.dcWE, "field 'll_tips'", LinearLayout.class);
    view = f.e(source, R.id.daZZ, "method 'onViewClicked'");
    closeClickView = view;
    view.setOnClickListener(new c() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = f.e(source, R.id.dfCQ, "method 'onViewClicked'");
    helpClickView = view;
    view.setOnClickListener(new c() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    SubscriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ly_month = null;
    target.ly_month2 = null;
    target.ly_year = null;
    target.ly_restore = null;
    target.banner_container = null;
    target.tv_month_m = null;
    target.tv_month_m2 = null;
    target.tv_year_m = null;
    target.tv_month_s2 = null;
    target.tv_month_s = null;
    target.tv_year_s = null;
    target.tv_month_price = null;
    target.tv_month_price2 = null;
    target.tv_month_price3 = null;
    target.tv_year_price2 = null;
    target.tv_year_price3 = null;
    target.tv_restore_text = null;
    target.ly_introductory = null;
    target.tv_introductory_m = null;
    target.tv_intr_price = null;
    target.tv_intr_price1 = null;
    target.tv_tip_f = null;
    target.tv_tip_f_w = null;
    target.tv_tip_f_m = null;
    target.tv_tip_f_y = null;
    target.tv_tip_nor = null;
    target.tv_family_plan_txt = null;
    target.tv_family_plan_txt_s = null;
    target.tv_context1 = null;
    target.tv_context2 = null;
    target.tv_context3 = null;
    target.tv_context4 = null;
    target.ll_tips = null;

    monthClickView.setOnClickListener(null);
    monthClickView = null;
    month2ClickView.setOnClickListener(null);
    month2ClickView = null;
    yearClickView.setOnClickListener(null);
    yearClickView = null;
    restoreClickView.setOnClickListener(null);
    restoreClickView = null;
    introductoryClickView.setOnClickListener(null);
    introductoryClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    helpClickView.setOnClickListener(null);
    helpClickView = null;
  }
}
