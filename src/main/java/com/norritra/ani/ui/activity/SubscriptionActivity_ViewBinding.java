/*
 * Connects SubscriptionActivity's view fields and its onViewClicked handler to the inflated views,
 * and undoes that in unbind. The constructor searches the given root, by default the activity
 * window's decor view, for each id. tv_title and the close button must exist, because the
 * Butterknife required lookups throw when they are missing; every other view is optional and is
 * left null when absent. Each of the eleven clickable ids that is found gets a
 * DebouncingOnClickListener that forwards to onViewClicked, and that view is kept in a field so
 * unbind can remove the listener. unbind can run only once: it clears the activity's fields, then
 * the listeners.
 */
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
  /**
   * Set to null by unbind; a null value marks bindings that were already cleared.
   */
  private SubscriptionActivity target;

  /**
   * Views that received a click listener, kept so unbind can detach it; each stays null when its
   * id was not in the layout.
   */
  private View monthClickView;

  private View month2ClickView;

  private View yearClickView;

  private View restoreClickView;

  private View introductoryClickView;

  private View closeClickView;

  private View helpClickView;

  private View reSubView;

  private View cancelSubView;

  private View syncView;

  private View loginView;

  @UiThread
  public SubscriptionActivity_ViewBinding(SubscriptionActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionActivity_ViewBinding(final SubscriptionActivity target, View source) {
    // Each optional click view below follows the same steps: findViewById, a null check, castView
    // (which throws on a view of another type), then the field, the kept reference and the
    // listener, all set only when the view exists.
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing, so
    // every layout this activity inflates must contain it.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.disM, "field 'tv_title'", TextView.class);
    view = source.findViewById(R.id.dICo);
    if (view != null) {
      target.ly_month = Utils.castView(view, R.id.dICo, "field 'ly_month'", LinearLayout.class);
      monthClickView = view;
      // Butterknife's DebouncingOnClickListener shares one static enabled flag and posts its
      // re-enable after each click it accepts, so a second click on any bound view before that
      // post runs is dropped.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.dfBE);
    if (view != null) {
      target.ly_month2 = Utils.castView(view, R.id.dfBE, "field 'ly_month2'", LinearLayout.class);
      month2ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.dDpL);
    if (view != null) {
      target.ly_year = Utils.castView(view, R.id.dDpL, "field 'ly_year'", LinearLayout.class);
      yearClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.dfsj);
    if (view != null) {
      target.ly_restore = Utils.castView(view, R.id.dfsj, "field 'ly_restore'", LinearLayout.class);
      restoreClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // An optional lookup returns null when the id is absent and throws only when the view has
    // another type.
    target.banner_container = Utils.findOptionalViewAsType(source, R.id.dAVJ, "field 'banner_container'", LinearLayout.class);
    target.tv_month_m = Utils.findOptionalViewAsType(source, R.id.dfUT, "field 'tv_month_m'", TextView.class);
    target.tv_month_m2 = Utils.findOptionalViewAsType(source, R.id.dIIo, "field 'tv_month_m2'", TextView.class);
    target.tv_year_m = Utils.findOptionalViewAsType(source, R.id.dgOV, "field 'tv_year_m'", TextView.class);
    target.tv_month_s2 = Utils.findOptionalViewAsType(source, R.id.dlQF, "field 'tv_month_s2'", TextView.class);
    target.tv_month_s = Utils.findOptionalViewAsType(source, R.id.dfvi, "field 'tv_month_s'", TextView.class);
    target.tv_year_s = Utils.findOptionalViewAsType(source, R.id.dghA, "field 'tv_year_s'", TextView.class);
    target.tv_month_price = Utils.findOptionalViewAsType(source, R.id.diGS, "field 'tv_month_price'", TextView.class);
    target.tv_month_price2 = Utils.findOptionalViewAsType(source, R.id.dDlT, "field 'tv_month_price2'", TextView.class);
    target.tv_month_price3 = Utils.findOptionalViewAsType(source, R.id.dAot, "field 'tv_month_price3'", TextView.class);
    target.tv_year_price2 = Utils.findOptionalViewAsType(source, R.id.dfdS, "field 'tv_year_price2'", TextView.class);
    target.tv_year_price3 = Utils.findOptionalViewAsType(source, R.id.dfDD, "field 'tv_year_price3'", TextView.class);
    target.tv_restore_text = Utils.findOptionalViewAsType(source, R.id.dafW, "field 'tv_restore_text'", TextView.class);
    view = source.findViewById(R.id.dIGY);
    if (view != null) {
      target.ly_introductory = Utils.castView(view, R.id.dIGY, "field 'ly_introductory'", LinearLayout.class);
      introductoryClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    target.tv_introductory_m = Utils.findOptionalViewAsType(source, R.id.dBNn, "field 'tv_introductory_m'", TextView.class);
    target.tv_intr_price = Utils.findOptionalViewAsType(source, R.id.dalI, "field 'tv_intr_price'", TextView.class);
    target.tv_intr_price1 = Utils.findOptionalViewAsType(source, R.id.ddXb, "field 'tv_intr_price1'", TextView.class);
    // These pass an empty description, so a type-mismatch error for them names no field.
    target.tv_tip_f = Utils.findOptionalViewAsType(source, R.id.dlHq, "", TextView.class);
    target.tv_tip_f_w = Utils.findOptionalViewAsType(source, R.id.ddzH, "", TextView.class);
    target.tv_tip_f_m = Utils.findOptionalViewAsType(source, R.id.dDBG, "", TextView.class);
    target.tv_tip_f_y = Utils.findOptionalViewAsType(source, R.id.ddxi, "", TextView.class);
    target.tv_tip_nor = Utils.findOptionalViewAsType(source, R.id.dKRm, "", TextView.class);
    target.tv_family_plan_txt = Utils.findOptionalViewAsType(source, R.id.dksM, "field 'tv_family_plan_txt'", TextView.class);
    target.tv_family_plan_txt_s = Utils.findOptionalViewAsType(source, R.id.djyW, "field 'tv_family_plan_txt_s'", TextView.class);
    target.tv_context1 = Utils.findOptionalViewAsType(source, R.id.daaa, "field 'tv_context1'", TextView.class);
    target.tv_context2 = Utils.findOptionalViewAsType(source, R.id.dabS, "field 'tv_context2'", TextView.class);
    target.tv_context3 = Utils.findOptionalViewAsType(source, R.id.daAt, "field 'tv_context3'", TextView.class);
    target.tv_context4 = Utils.findOptionalViewAsType(source, R.id.dAQe, "field 'tv_context4'", TextView.class);
    target.ll_tips = Utils.findOptionalViewAsType(source, R.id.dcWE, "field 'll_tips'", LinearLayout.class);
    // The close button is the only click view bound with a required lookup, so binding fails when
    // the layout lacks it.
    view = Utils.findRequiredView(source, R.id.daZZ, "method 'onViewClicked'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = source.findViewById(R.id.djKT);
    if (view != null) {
      target.tvCancelSub = Utils.castView(view, R.id.djKT, "field 'tvCancelSub'", TextView.class);
      cancelSubView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    target.rl_al_login = Utils.findOptionalViewAsType(source, R.id.dihT, "field 'rl_al_login'", RelativeLayout.class);
    target.iv_user_head = Utils.findOptionalViewAsType(source, R.id.dfCz, "field 'iv_user_head'", ImageView.class);
    target.tv_user_name = Utils.findOptionalViewAsType(source, R.id.dFNh, "field 'tv_user_name'", TextView.class);
    target.tv_user_email = Utils.findOptionalViewAsType(source, R.id.dKtb, "field 'tv_user_email'", TextView.class);
    view = source.findViewById(R.id.dIWr);
    if (view != null) {
      target.tv_sync = Utils.castView(view, R.id.dIWr, "field 'tv_sync'", LinearLayout.class);
      syncView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.dHBH);
    if (view != null) {
      target.tv_login = Utils.castView(view, R.id.dHBH, "field 'tv_login'", TextView.class);
      loginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    target.tv_current_plan_text = Utils.findOptionalViewAsType(source, R.id.daKe, "field 'tv_current_plan_text'", TextView.class);
    target.tv_current_plan_ex_data = Utils.findOptionalViewAsType(source, R.id.dhxa, "field 'tv_current_plan_ex_data'", TextView.class);
    target.tv_ed_title = Utils.findOptionalViewAsType(source, R.id.dHAe, "field 'tv_ed_title'", TextView.class);
    target.rl_ed = Utils.findOptionalViewAsType(source, R.id.djLe, "", RelativeLayout.class);
    view = source.findViewById(R.id.dEkv);
    if (view != null) {
      target.tv_re_sub = Utils.castView(view, R.id.dEkv, "field 'tv_re_sub'", TextView.class);
      reSubView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    target.iv_s_icon_go_band = Utils.findOptionalViewAsType(source, R.id.dids, "field 'iv_s_icon_go_band'", DrawableImageView.class);
    view = source.findViewById(R.id.dfCQ);
    if (view != null) {
          // This help view only receives a click listener; no activity field holds it.
          helpClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionActivity target = this.target;
    // The null check stops a second unbind, since target is cleared right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is cleared, whether it was found or not, so the activity
    // keeps no view references after unbinding.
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

    // Removing the listeners drops their references to the activity; optional views are checked
    // for null because they may never have been found.
    if (monthClickView != null) {
      monthClickView.setOnClickListener(null);
      monthClickView = null;
    }
    if (month2ClickView != null) {
      month2ClickView.setOnClickListener(null);
      month2ClickView = null;
    }
    if (yearClickView != null) {
      yearClickView.setOnClickListener(null);
      yearClickView = null;
    }
    if (restoreClickView != null) {
      restoreClickView.setOnClickListener(null);
      restoreClickView = null;
    }
    if (introductoryClickView != null) {
      introductoryClickView.setOnClickListener(null);
      introductoryClickView = null;
    }
    // No null check is needed here, because the required lookup in the constructor would have
    // thrown if this view were missing.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    if (helpClickView != null) {
      helpClickView.setOnClickListener(null);
      helpClickView = null;
    }
    if (cancelSubView != null) {
      cancelSubView.setOnClickListener(null);
      cancelSubView = null;
    }
    if (syncView != null) {
      syncView.setOnClickListener(null);
      syncView = null;
    }
    if (loginView != null) {
      loginView.setOnClickListener(null);
      loginView = null;
    }
    if (reSubView != null) {
      reSubView.setOnClickListener(null);
      reSubView = null;
    }
  }
}
