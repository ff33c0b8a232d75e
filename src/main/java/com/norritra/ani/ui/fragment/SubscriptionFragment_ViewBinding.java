/*
 * Connects the views of a SubscriptionFragment layout to the fragment's fields and click handlers,
 * then undoes that wiring when the view is torn down. The constructor searches the given root view
 * for each id and writes each result into a field of the fragment. For each clickable view it
 * attaches a debouncing listener that forwards to one of two fragment callbacks, and it also keeps
 * that view in one of this object's viewN fields. unbind later nulls the same fragment fields and
 * detaches those listeners, so construction must come first and unbind may succeed only once per
 * instance. Every lookup is optional, so a layout that lacks an id leaves the matching field null
 * instead of failing.
 */
package com.norritra.ani.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norritra.ani.R;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.ui.widget.ProgressLine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder, so the owning fragment can hold this object and call unbind
 * when its view hierarchy goes away. One instance covers exactly one root view passed to the
 * constructor.
 */
public class SubscriptionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is set in the constructor and cleared at the start
   * of unbind, and unbind treats a null value here as proof that it has already run.
   */
  private SubscriptionFragment target;

  /**
   * Holds the view found under rl_go_to_family, or null when the layout has none, so unbind can
   * detach the listener attached to it. The fields view2 to view32 follow the same rule for the
   * later clickable views, numbered in the order they are looked up.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  /**
   * view10 through view32 hold views found by literal numeric ids. The fragment has no field for
   * them, so these are the only references through which unbind can remove their listeners.
   */
  private View view10;

  private View view11;

  private View view12;

  private View view13;

  private View view14;

  private View view15;

  private View view16;

  private View view17;

  private View view18;

  private View view19;

  private View view20;

  private View view21;

  private View view22;

  private View view23;

  private View view24;

  private View view25;

  private View view26;

  private View view27;

  private View view28;

  private View view29;

  private View view30;

  private View view31;

  /**
   * Last of the listener slots; it stays null when the final numeric-id lookup finds nothing.
   */
  private View view32;

  /**
   * Must run on the main thread, as the annotation marks. source is the root searched for every id
   * and target receives the results. Neither argument is checked for null here.
   */
  @UiThread
  public SubscriptionFragment_ViewBinding(final SubscriptionFragment target, View source) {
    // Stored before any lookup so unbind can reach the fragment later. The anonymous listeners
    // below capture the final target parameter directly rather than reading this field, so
    // clearing this field alone would not release them.
    this.target = target;

    // Scratch reference reused by every clickable-view block below. Each block overwrites it, so
    // it only ever means the most recent findViewById result.
    View view;
    // findOptionalViewAsType returns null when no view has the id and casts the match to the
    // requested class otherwise. The quoted text names the field in the exception raised when the
    // found view has another type. Every assignment of this form leaves the fragment field null on
    // a layout that omits the id, so fragment code must null-check these fields before use.
    target.ivSocialWhatsapp = Utils.findOptionalViewAsType(source, R.id.dLFf, "field 'ivSocialWhatsapp'", DrawableImageView.class);
    target.ivSocialTelegram = Utils.findOptionalViewAsType(source, R.id.dKoY, "field 'ivSocialTelegram'", DrawableImageView.class);
    target.ivSocialTrello = Utils.findOptionalViewAsType(source, R.id.dCRd, "field 'ivSocialTrello'", DrawableImageView.class);
    target.ivSocialReddit = Utils.findOptionalViewAsType(source, R.id.djhE, "field 'ivSocialReddit'", DrawableImageView.class);
    target.ivGoogle = Utils.findOptionalViewAsType(source, R.id.dKCe, "field 'ivGoogle'", DrawableImageView.class);
    target.tvUserFree = Utils.findOptionalViewAsType(source, R.id.dlEM, "field 'tvUserFree'", TextView.class);
    target.tvUserCurrentType = Utils.findOptionalViewAsType(source, R.id.dgYM, "field 'tvUserCurrentType'", TextView.class);
    target.tvUserCurrentProduct = Utils.findOptionalViewAsType(source, R.id.dgle, "field 'tvUserCurrentProduct'", TextView.class);
    target.ivSocialItop = Utils.findOptionalViewAsType(source, R.id.dGIA, "field 'ivSocialItop'", DrawableImageView.class);
    target.ivRight = Utils.findOptionalViewAsType(source, R.id.dKHF, "field 'ivRight'", DrawableImageView.class);
    target.ivLeft = Utils.findOptionalViewAsType(source, R.id.dfJg, "field 'ivLeft'", DrawableImageView.class);
    target.ivPaypal = Utils.findOptionalViewAsType(source, R.id.dKGZ, "field 'ivPaypal'", DrawableImageView.class);
    target.scroll_view = Utils.findOptionalViewAsType(source, R.id.dhbQ, "field 'scroll_view'", NestedScrollView.class);
    // The refresh layout is looked up under one id first. refresh_layout is tried only when that
    // lookup returns null, so a layout with either id fills swipeRefresh, and if both ids exist
    // the first one wins.
    target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.daRS, "field 'swipeRefresh'", SmartRefreshLayout.class);
    if (target.swipeRefresh == null) {
      target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.refresh_layout, "field 'swipeRefresh'", SmartRefreshLayout.class);
    }
    target.card_identity = Utils.findOptionalViewAsType(source, R.id.dDBp, "field 'card_identity'", CardView.class);
    target.cardPlan = Utils.findOptionalViewAsType(source, R.id.dbUl, "field 'cardPlan'", CardView.class);
    target.llAddFamily = Utils.findOptionalViewAsType(source, R.id.djzA, "field 'llAddFamily'", RelativeLayout.class);
    target.ll_product = Utils.findOptionalViewAsType(source, R.id.dlBz, "field 'll_product'", RelativeLayout.class);
    target.tv_p_d_1 = Utils.findOptionalViewAsType(source, R.id.dbLH, "field 'tv_p_d_1'", TextView.class);
    target.tv_fam = Utils.findOptionalViewAsType(source, R.id.dKtk, "field 'tv_fam'", TextView.class);
    target.tv_ind = Utils.findOptionalViewAsType(source, R.id.dfLQ, "field 'tv_ind'", TextView.class);
    target.tvIndMonthOldPrice = Utils.findOptionalViewAsType(source, R.id.djsr, "field 'tvIndMonthOldPrice'", TextView.class);
    target.tvIndMonthPercentage = Utils.findOptionalViewAsType(source, R.id.dBsM, "field 'tvIndMonthPercentage'", TextView.class);
    target.tv_one_month_price = Utils.findOptionalViewAsType(source, R.id.dCnl, "field 'tv_one_month_price'", TextView.class);
    target.tv_one_week_price = Utils.findOptionalViewAsType(source, R.id.dKdh, "field 'tv_one_week_price'", TextView.class);
    target.tv_one_week_title = Utils.findOptionalViewAsType(source, R.id.dbbH, "field 'tv_one_week_title'", TextView.class);
    target.tv_one_month_title = Utils.findOptionalViewAsType(source, R.id.dCOg, "field 'tv_one_month_title'", TextView.class);
    target.tv_one_year_title = Utils.findOptionalViewAsType(source, R.id.dhVV, "field 'tv_one_year_title'", TextView.class);
    target.tv_one_year_price = Utils.findOptionalViewAsType(source, R.id.dFux, "field 'tv_one_year_price'", TextView.class);
    target.iv_free_flag = Utils.findOptionalViewAsType(source, R.id.djlG, "field 'iv_free_flag'", DrawableImageView.class);
    target.ll_one_week = Utils.findOptionalViewAsType(source, R.id.dCwU, "field 'll_one_week'", LinearLayout.class);
    target.llIndMonth = Utils.findOptionalViewAsType(source, R.id.dKXv, "field 'llIndMonth'", LinearLayout.class);
    target.ll_one_month = Utils.findOptionalViewAsType(source, R.id.dJpl, "field 'll_one_month'", LinearLayout.class);
    target.ll_one_year = Utils.findOptionalViewAsType(source, R.id.diGI, "field 'll_one_year'", LinearLayout.class);
    target.ll_product_retry = Utils.findOptionalViewAsType(source, R.id.dIfb, "field 'll_product_retry'", FrameLayout.class);
    target.llIndTrial = Utils.findOptionalViewAsType(source, R.id.dAaw, "field 'llIndTrial'", LinearLayout.class);
    target.ll_n_d = Utils.findOptionalViewAsType(source, R.id.dCei, "field 'll_n_d'", LinearLayout.class);
    target.rl_bottom = Utils.findOptionalViewAsType(source, R.id.dCHb, "field 'rl_bottom'", LinearLayout.class);
    // btn_retry is bound here as a plain field only; this class attaches no click listener to it.
    target.btn_retry = Utils.findOptionalViewAsType(source, R.id.dEuD, "field 'btn_retry'", TextView.class);
    target.r_pay_pal = Utils.findOptionalViewAsType(source, R.id.dJvW, "field 'r_pay_pal'", RelativeLayout.class);
    target.r_pay_google = Utils.findOptionalViewAsType(source, R.id.dFhx, "field 'r_pay_google'", RelativeLayout.class);
    target.rb_google = Utils.findOptionalViewAsType(source, R.id.dexC, "field 'rb_google'", RadioButton.class);
    target.rb_paypal = Utils.findOptionalViewAsType(source, R.id.dbpq, "field 'rb_paypal'", RadioButton.class);
    target.tvSixTitle = Utils.findOptionalViewAsType(source, R.id.dAFc, "field 'tvSixTitle'", TextView.class);
    target.tvAddFamilyBtn = Utils.findOptionalViewAsType(source, R.id.ddAE, "field 'tvAddFamilyBtn'", TextView.class);
    target.tv_restore_text = Utils.findOptionalViewAsType(source, R.id.dafW, "field 'tv_restore_text'", TextView.class);
    // Same two-step lookup as for swipeRefresh: the named id tv_restore_text is consulted only
    // when the first id found nothing, so the first id always takes precedence.
    if (target.tv_restore_text == null) {
      target.tv_restore_text = Utils.findOptionalViewAsType(source, R.id.tv_restore_text, "field 'tv_restore_text'", TextView.class);
    }
    target.tv_terms_text = Utils.findOptionalViewAsType(source, R.id.dGMO, "field 'tv_terms_text'", TextView.class);
    target.tv_sub_terms = Utils.findOptionalViewAsType(source, R.id.dgCu, "field 'tv_sub_terms'", TextView.class);
    target.tvOneTitle = Utils.findOptionalViewAsType(source, R.id.dAiV, "field 'tvOneTitle'", TextView.class);
    target.tvTwoTitle = Utils.findOptionalViewAsType(source, R.id.dAhm, "field 'tvTwoTitle'", TextView.class);
    target.tvThreeTitle = Utils.findOptionalViewAsType(source, R.id.dDra, "field 'tvThreeTitle'", TextView.class);
    target.tvFourTitle = Utils.findOptionalViewAsType(source, R.id.dDmF, "field 'tvFourTitle'", TextView.class);
    target.tvFiveTitle = Utils.findOptionalViewAsType(source, R.id.dAgT, "field 'tvFiveTitle'", TextView.class);
    target.tvSevenTitle = Utils.findOptionalViewAsType(source, R.id.dDJc, "field 'tvSevenTitle'", TextView.class);
    target.tvIndTrialTitle = Utils.findOptionalViewAsType(source, R.id.dHJd, "field 'tvIndTrialTitle'", TextView.class);
    target.tvIndWeekTitle = Utils.findOptionalViewAsType(source, R.id.dDPT, "field 'tvIndWeekTitle'", TextView.class);
    target.tvIndMonthTitle = Utils.findOptionalViewAsType(source, R.id.dDOj, "field 'tvIndMonthTitle'", TextView.class);
    target.tvIndYearTitle = Utils.findOptionalViewAsType(source, R.id.daEB, "field 'tvIndYearTitle'", TextView.class);
    target.tvIndTrialOldPrice = Utils.findOptionalViewAsType(source, R.id.dITJ, "field 'tvIndTrialOldPrice'", TextView.class);
    target.tvIndTrialPrice = Utils.findOptionalViewAsType(source, R.id.dEdi, "field 'tvIndTrialPrice'", TextView.class);
    target.tvIndWeekPrice = Utils.findOptionalViewAsType(source, R.id.dARH, "field 'tvIndWeekPrice'", TextView.class);
    target.tvIndMonthPrice = Utils.findOptionalViewAsType(source, R.id.dHUW, "field 'tvIndMonthPrice'", TextView.class);
    target.tvIndYearPercentage = Utils.findOptionalViewAsType(source, R.id.dIXj, "field 'tvIndYearPercentage'", TextView.class);
    target.tvIndYearPrice = Utils.findOptionalViewAsType(source, R.id.dhIL, "field 'tvIndYearPrice'", TextView.class);
    target.tvIndYearOldPrice = Utils.findOptionalViewAsType(source, R.id.dDDz, "field 'tvIndYearOldPrice'", TextView.class);
    target.tv_ind_flag_trail = Utils.findOptionalViewAsType(source, R.id.deqP, "field 'tv_ind_flag_trail'", FrameLayout.class);
    target.tvCancelSub = Utils.findOptionalViewAsType(source, R.id.djKT, "field 'tvCancelSub'", TextView.class);
    target.tv_r_txt_des = Utils.findOptionalViewAsType(source, R.id.dIKZ, "field 'tv_r_txt_des'", TextView.class);
    target.tv_r_txt_title = Utils.findOptionalViewAsType(source, R.id.dDRs, "field 'tv_r_txt_title'", TextView.class);
    // view_div is requested as a plain View, so any view type under its id is accepted without a
    // cast failure.
    target.view_div = Utils.findOptionalViewAsType(source, R.id.ddDx, "field 'view_div'", View.class);
    target.tv_xcid = Utils.findOptionalViewAsType(source, R.id.ditC, "field 'tv_xcid'", TextView.class);
    target.tv_n_d_title = Utils.findOptionalViewAsType(source, R.id.dbMO, "field 'tv_n_d_title'", TextView.class);
    target.tv_n_d_txt = Utils.findOptionalViewAsType(source, R.id.dKgY, "field 'tv_n_d_txt'", TextView.class);
    target.tv_family_title = Utils.findOptionalViewAsType(source, R.id.dcJM, "field 'tv_family_title'", TextView.class);
    target.tv_n_d_update = Utils.findOptionalViewAsType(source, R.id.dcGB, "field 'tv_n_d_update'", TextView.class);
    target.tv_current_plan_text = Utils.findOptionalViewAsType(source, R.id.daKe, "field 'tv_current_plan_text'", TextView.class);
    target.tv_product_current_des = Utils.findOptionalViewAsType(source, R.id.dCaI, "field 'tv_product_current_des'", TextView.class);
    target.llChangTab = Utils.findOptionalViewAsType(source, R.id.dCik, "field 'llChangTab'", LinearLayout.class);
    target.tv_server_user_current_product = Utils.findOptionalViewAsType(source, R.id.daKF, "field 'tv_server_user_current_product'", TextView.class);
    target.tv_server_user_current_type = Utils.findOptionalViewAsType(source, R.id.dftJ, "field 'tv_server_user_current_type'", TextView.class);
    target.tv_user_syn = Utils.findOptionalViewAsType(source, R.id.dFRY, "field 'tv_user_syn'", TextView.class);
    target.ll_user_server_plan = Utils.findOptionalViewAsType(source, R.id.dGcO, "field 'll_user_server_plan'", LinearLayout.class);
    target.btn_buy_p1_p = Utils.findOptionalViewAsType(source, R.id.ddwk, "field 'btn_buy_p1_p'", TextView.class);
    target.llIndYear = Utils.findOptionalViewAsType(source, R.id.dfGt, "field 'llIndYear'", LinearLayout.class);
    target.iv_go_vp2 = Utils.findOptionalViewAsType(source, R.id.dAMt, "field 'iv_go_vp2'", ImageView.class);
    target.iv_go_vp1 = Utils.findOptionalViewAsType(source, R.id.dEhV, "field 'iv_go_vp1'", ImageView.class);
    target.llIndWeek = Utils.findOptionalViewAsType(source, R.id.dBtj, "field 'llIndWeek'", LinearLayout.class);
    target.btn_buy_p = Utils.findOptionalViewAsType(source, R.id.dDZd, "field 'btn_buy_p'", TextView.class);
    target.btn_buy_p1 = Utils.findOptionalViewAsType(source, R.id.dfHv, "field 'btn_buy_p1'", TextView.class);
    // Clickable views use plain findViewById and are skipped entirely when absent, so a missing id
    // sets no field, no listener and no viewN entry. When the view is found, castView checks its
    // type before it is stored, and the view is then kept in view1 for unbind.
    view = source.findViewById(R.id.rl_go_to_family);
    if (view != null) {
      target.rl_go_to_family = Utils.castView(view, R.id.rl_go_to_family, "field 'rl_go_to_family'", LinearLayout.class);
      view1 = view;
      // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks and calls doClick only
      // for the clicks it accepts. Each listener holds the captured target, which is why unbind
      // removes it from the view.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed through, so onRemoveAdViewClicked can tell the nine views
          // that route here (view1 to view9) apart only by inspecting its argument.
          target.onRemoveAdViewClicked(p0);
        }
      });
    }
    // Same pattern as rl_go_to_family, stored in view2. rl_invite is cast only to View, so any
    // view type under that id is accepted.
    view = source.findViewById(R.id.rl_invite);
    if (view != null) {
      target.rl_invite = Utils.castView(view, R.id.rl_invite, "field 'rl_invite'", View.class);
      view2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRemoveAdViewClicked(p0);
        }
      });
    }
    // ly_month2 is stored in view3 and also feeds onRemoveAdViewClicked.
    view = source.findViewById(R.id.ly_month2);
    if (view != null) {
      target.ly_month2 = Utils.castView(view, R.id.ly_month2, "field 'ly_month2'", LinearLayout.class);
      view3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRemoveAdViewClicked(p0);
        }
      });
    }
    // Plain optional bindings continue here, mixed in with the clickable blocks. Their position
    // relative to those blocks has no effect, because each lookup is independent of the others.
    target.tv_year_s = Utils.findOptionalViewAsType(source, R.id.tv_year_s, "field 'tv_year_s'", TextView.class);
    target.tv_month_s2 = Utils.findOptionalViewAsType(source, R.id.tv_month_s2, "field 'tv_month_s2'", TextView.class);
    target.tv_month_s = Utils.findOptionalViewAsType(source, R.id.tv_month_s, "field 'tv_month_s'", TextView.class);
    target.tvITitle = Utils.findOptionalViewAsType(source, R.id.tvITitle, "field 'tvITitle'", TextView.class);
    target.tvAllFull = Utils.findOptionalViewAsType(source, R.id.tvAllFull, "field 'tvAllFull'", TextView.class);
    // tvWatchVideo is stored in view4 and must be a TextView. Any other type under this id makes
    // castView throw during construction instead of leaving the field null.
    view = source.findViewById(R.id.tvWatchVideo);
    if (view != null) {
      target.tvWatchVideo = Utils.castView(view, R.id.tvWatchVideo, "field 'tvWatchVideo'", TextView.class);
      view4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRemoveAdViewClicked(p0);
        }
      });
    }
    target.tvInvite = Utils.findOptionalViewAsType(source, R.id.tvInvite, "field 'tvInvite'", TextView.class);
    // progressLine must be the app's ProgressLine widget for the cast in findOptionalViewAsType to
    // succeed.
    target.progressLine = Utils.findOptionalViewAsType(source, R.id.progressLine, "field 'progressLine'", ProgressLine.class);
    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_invite_text = Utils.findOptionalViewAsType(source, R.id.tv_invite_text, "field 'tv_invite_text'", TextView.class);
    target.ly_w_s = Utils.findOptionalViewAsType(source, R.id.ly_w_s, "field 'ly_w_s'", LinearLayout.class);
    target.ly_go_d = Utils.findOptionalViewAsType(source, R.id.ly_go_d, "field 'ly_go_d'", LinearLayout.class);
    target.ly_remove_m = Utils.findOptionalViewAsType(source, R.id.ly_remove_m, "field 'ly_remove_m'", LinearLayout.class);
    target.ly_w_d = Utils.findOptionalViewAsType(source, R.id.ly_w_d, "field 'ly_w_d'", LinearLayout.class);
    target.ly_cast = Utils.findOptionalViewAsType(source, R.id.ly_cast, "field 'ly_cast'", LinearLayout.class);
    // ly_restore is stored in view5 and shares the onRemoveAdViewClicked callback with the other
    // named clickable views.
    view = source.findViewById(R.id.ly_restore);
    if (view != null) {
      target.ly_restore = Utils.castView(view, R.id.ly_restore, "field 'ly_restore'", LinearLayout.class);
      view5 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRemoveAdViewClicked(p0);
        }
      });
    }
    target.tv_title2 = Utils.findOptionalViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_title3 = Utils.findOptionalViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.tv_title_5 = Utils.findOptionalViewAsType(source, R.id.tv_title_5, "field 'tv_title_5'", TextView.class);
    target.tv_title_7 = Utils.findOptionalViewAsType(source, R.id.tv_title_7, "field 'tv_title_7'", TextView.class);
    target.tv_s_title = Utils.findOptionalViewAsType(source, R.id.tv_s_title, "field 'tv_s_title'", TextView.class);
    target.tv_family_plan_txt = Utils.findOptionalViewAsType(source, R.id.tv_family_plan_txt, "field 'tv_family_plan_txt'", TextView.class);
    target.tv_title6 = Utils.findOptionalViewAsType(source, R.id.tv_title6, "field 'tv_title6'", TextView.class);
    target.tv_item_remove_ad_dev = Utils.findOptionalViewAsType(source, R.id.tv_item_remove_ad_dev, "field 'tv_item_remove_ad_dev'", TextView.class);
    // ly_introductory is stored in view6.
    view = source.findViewById(R.id.ly_introductory);
    if (view != null) {
      target.ly_introductory = Utils.castView(view, R.id.ly_introductory, "field 'ly_introductory'", LinearLayout.class);
      view6 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRemoveAdViewClicked(p0);
        }
      });
    }
    target.tv_plan_num = Utils.findOptionalViewAsType(source, R.id.tv_plan_num, "field 'tv_plan_num'", TextView.class);
    target.tv_month_m = Utils.findOptionalViewAsType(source, R.id.tv_month_m, "field 'tv_month_m'", TextView.class);
    target.tv_month_m2 = Utils.findOptionalViewAsType(source, R.id.tv_month_m2, "field 'tv_month_m2'", TextView.class);
    target.tv_introductory_m = Utils.findOptionalViewAsType(source, R.id.tv_introductory_m, "field 'tv_introductory_m'", TextView.class);
    target.tv_introductory_m2 = Utils.findOptionalViewAsType(source, R.id.tv_introductory_m2, "field 'tv_introductory_m2'", TextView.class);
    target.tv_month_price = Utils.findOptionalViewAsType(source, R.id.tv_month_price, "field 'tv_month_price'", TextView.class);
    target.tv_month_price2 = Utils.findOptionalViewAsType(source, R.id.tv_month_price2, "field 'tv_month_price2'", TextView.class);
    target.tv_month_price3 = Utils.findOptionalViewAsType(source, R.id.tv_month_price3, "field 'tv_month_price3'", TextView.class);
    target.tv_year_m = Utils.findOptionalViewAsType(source, R.id.tv_year_m, "field 'tv_year_m'", TextView.class);
    target.tv_year_price2 = Utils.findOptionalViewAsType(source, R.id.tv_year_price2, "field 'tv_year_price2'", TextView.class);
    target.tv_year_price3 = Utils.findOptionalViewAsType(source, R.id.tv_year_price3, "field 'tv_year_price3'", TextView.class);
    target.tv_intr_price = Utils.findOptionalViewAsType(source, R.id.tv_intr_price, "field 'tv_intr_price'", TextView.class);
    target.tv_intr_price1 = Utils.findOptionalViewAsType(source, R.id.tv_intr_price1, "field 'tv_intr_price1'", TextView.class);
    // ly_month is stored in view7.
    view = source.findViewById(R.id.ly_month);
    if (view != null) {
      target.ly_month = Utils.castView(view, R.id.ly_month, "field 'ly_month'", LinearLayout.class);
      view7 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRemoveAdViewClicked(p0);
        }
      });
    }
    // ly_introductory2 is stored in view8.
    view = source.findViewById(R.id.ly_introductory2);
    if (view != null) {
      target.ly_introductory2 = Utils.castView(view, R.id.ly_introductory2, "field 'ly_introductory2'", LinearLayout.class);
      view8 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRemoveAdViewClicked(p0);
        }
      });
    }
    // ly_year is stored in view9, the last view routed to onRemoveAdViewClicked.
    view = source.findViewById(R.id.ly_year);
    if (view != null) {
      target.ly_year = Utils.castView(view, R.id.ly_year, "field 'ly_year'", LinearLayout.class);
      view9 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRemoveAdViewClicked(p0);
        }
      });
    }
    // Last field binding of the constructor. Every block after it only attaches listeners.
    target.banner_container = Utils.findOptionalViewAsType(source, R.id.banner_container, "field 'banner_container'", LinearLayout.class);
    // From here on, views are found by literal numeric ids instead of R.id names. No fragment
    // field is assigned and no type cast is made, so any view type is accepted. Each view found
    // goes into the next viewN field, view10 through view32 in lookup order.
    view = source.findViewById(2131362965);
    if (view != null) {
      view10 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All 23 numeric-id blocks forward to onViewClicked with the clicked view, so that
          // method has to tell them apart itself, for example by the id of its argument.
          target.onViewClicked(p0);
        }
      });
    }
    // Stored in view11; an absent id leaves view11 null and attaches no listener.
    view = source.findViewById(2131362662);
    if (view != null) {
      view11 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(2131362113);
    if (view != null) {
      view12 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(2131362640);
    if (view != null) {
      view13 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // Stored in view14, following the same find, store, listen sequence as the blocks above it.
    view = source.findViewById(2131362956);
    if (view != null) {
      view14 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(2131362179);
    if (view != null) {
      view15 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(2131363177);
    if (view != null) {
      view16 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(2131362345);
    if (view != null) {
      view17 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(2131362842);
    if (view != null) {
      view18 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // Stored in view19.
    view = source.findViewById(2131363328);
    if (view != null) {
      view19 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(2131362085);
    if (view != null) {
      view20 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(2131362573);
    if (view != null) {
      view21 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(2131362368);
    if (view != null) {
      view22 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(2131362609);
    if (view != null) {
      view23 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(2131362385);
    if (view != null) {
      view24 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(2131362274);
    if (view != null) {
      view25 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // Stored in view26.
    view = source.findViewById(2131362958);
    if (view != null) {
      view26 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(2131363114);
    if (view != null) {
      view27 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(2131362602);
    if (view != null) {
      view28 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(2131362240);
    if (view != null) {
      view29 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(2131362328);
    if (view != null) {
      view30 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(2131362097);
    if (view != null) {
      view31 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // Final lookup, stored in view32. A layout that lacks all the numeric ids leaves view10 to
    // view32 null, which unbind tolerates because it null-checks each one.
    view = source.findViewById(2131362227);
    if (view != null) {
      view32 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  /**
   * CallSuper means any subclass that overrides unbind has to call this version, or the fragment
   * fields and click listeners would not be released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is cleared on the following lines, while the fragment's
    // fields still have to be nulled through this reference.
    SubscriptionFragment target = this.target;
    // A second call throws IllegalStateException with this message, so unbind must be called once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the guard above rejects every later call even while the
    // rest of this method is still running.
    this.target = null;

    // The fragment fields assigned in the constructor are nulled here, including those whose
    // lookup found nothing. Afterwards the fragment keeps no reference into the old view tree, and
    // any fragment code that runs later sees null for all of them.
    target.ivSocialWhatsapp = null;
    target.ivSocialTelegram = null;
    target.ivSocialTrello = null;
    target.ivSocialReddit = null;
    target.ivGoogle = null;
    target.tvUserFree = null;
    target.tvUserCurrentType = null;
    target.tvUserCurrentProduct = null;
    target.ivSocialItop = null;
    target.ivRight = null;
    target.ivLeft = null;
    target.ivPaypal = null;
    target.scroll_view = null;
    target.swipeRefresh = null;
    target.card_identity = null;
    target.cardPlan = null;
    target.llAddFamily = null;
    target.ll_product = null;
    target.tv_p_d_1 = null;
    target.tv_fam = null;
    target.tv_ind = null;
    target.tvIndMonthOldPrice = null;
    target.tvIndMonthPercentage = null;
    target.tv_one_month_price = null;
    target.tv_one_week_price = null;
    target.tv_one_week_title = null;
    target.tv_one_month_title = null;
    target.tv_one_year_title = null;
    target.tv_one_year_price = null;
    target.iv_free_flag = null;
    target.ll_one_week = null;
    target.llIndMonth = null;
    target.ll_one_month = null;
    target.ll_one_year = null;
    target.ll_product_retry = null;
    target.llIndTrial = null;
    target.ll_n_d = null;
    target.rl_bottom = null;
    target.btn_retry = null;
    target.r_pay_pal = null;
    target.r_pay_google = null;
    target.rb_google = null;
    target.rb_paypal = null;
    target.tvSixTitle = null;
    target.tvAddFamilyBtn = null;
    target.tv_restore_text = null;
    target.tv_terms_text = null;
    target.tv_sub_terms = null;
    target.tvOneTitle = null;
    target.tvTwoTitle = null;
    target.tvThreeTitle = null;
    target.tvFourTitle = null;
    target.tvFiveTitle = null;
    target.tvSevenTitle = null;
    target.tvIndTrialTitle = null;
    target.tvIndWeekTitle = null;
    target.tvIndMonthTitle = null;
    target.tvIndYearTitle = null;
    target.tvIndTrialOldPrice = null;
    target.tvIndTrialPrice = null;
    target.tvIndWeekPrice = null;
    target.tvIndMonthPrice = null;
    target.tvIndYearPercentage = null;
    target.tvIndYearPrice = null;
    target.tvIndYearOldPrice = null;
    target.tv_ind_flag_trail = null;
    target.tvCancelSub = null;
    target.tv_r_txt_des = null;
    target.tv_r_txt_title = null;
    target.view_div = null;
    target.tv_xcid = null;
    target.tv_n_d_title = null;
    target.tv_n_d_txt = null;
    target.tv_family_title = null;
    target.tv_n_d_update = null;
    target.tv_current_plan_text = null;
    target.tv_product_current_des = null;
    target.llChangTab = null;
    target.tv_server_user_current_product = null;
    target.tv_server_user_current_type = null;
    target.tv_user_syn = null;
    target.ll_user_server_plan = null;
    target.btn_buy_p1_p = null;
    target.llIndYear = null;
    target.iv_go_vp2 = null;
    target.iv_go_vp1 = null;
    target.llIndWeek = null;
    target.btn_buy_p = null;
    target.btn_buy_p1 = null;
    // The fields of the named clickable views are cleared along with the plain ones. Their
    // listeners are detached separately below, through view1 to view9.
    target.rl_go_to_family = null;
    target.rl_invite = null;
    target.ly_month2 = null;
    target.tv_year_s = null;
    target.tv_month_s2 = null;
    target.tv_month_s = null;
    target.tvITitle = null;
    target.tvAllFull = null;
    target.tvWatchVideo = null;
    target.tvInvite = null;
    target.progressLine = null;
    target.tv_title = null;
    target.tv_invite_text = null;
    target.ly_w_s = null;
    target.ly_go_d = null;
    target.ly_remove_m = null;
    target.ly_w_d = null;
    target.ly_cast = null;
    target.ly_restore = null;
    target.tv_title2 = null;
    target.tv_title3 = null;
    target.tv_title_5 = null;
    target.tv_title_7 = null;
    target.tv_s_title = null;
    target.tv_family_plan_txt = null;
    target.tv_title6 = null;
    target.tv_item_remove_ad_dev = null;
    target.ly_introductory = null;
    target.tv_plan_num = null;
    target.tv_month_m = null;
    target.tv_month_m2 = null;
    target.tv_introductory_m = null;
    target.tv_introductory_m2 = null;
    target.tv_month_price = null;
    target.tv_month_price2 = null;
    target.tv_month_price3 = null;
    target.tv_year_m = null;
    target.tv_year_price2 = null;
    target.tv_year_price3 = null;
    target.tv_intr_price = null;
    target.tv_intr_price1 = null;
    target.ly_month = null;
    target.ly_introductory2 = null;
    target.ly_year = null;
    // Last fragment field to clear. From here on only this object's own viewN references remain.
    target.banner_container = null;

    // Each stored clickable view has its listener removed and its reference dropped, and the null
    // checks skip ids the layout lacked. Removing the listener matters because it captured the
    // fragment: a view that outlives this binding would otherwise keep the fragment reachable and
    // could still call into it on a click.
    if (view1 != null) {
      view1.setOnClickListener(null);
      view1 = null;
    }
    if (view2 != null) {
      view2.setOnClickListener(null);
      view2 = null;
    }
    if (view3 != null) {
      view3.setOnClickListener(null);
      view3 = null;
    }
    if (view4 != null) {
      view4.setOnClickListener(null);
      view4 = null;
    }
    if (view5 != null) {
      view5.setOnClickListener(null);
      view5 = null;
    }
    if (view6 != null) {
      view6.setOnClickListener(null);
      view6 = null;
    }
    if (view7 != null) {
      view7.setOnClickListener(null);
      view7 = null;
    }
    if (view8 != null) {
      view8.setOnClickListener(null);
      view8 = null;
    }
    if (view9 != null) {
      view9.setOnClickListener(null);
      view9 = null;
    }
    // For view10 onward, the numeric-id views, this is the only cleanup, because the fragment
    // never had a field for them.
    if (view10 != null) {
      view10.setOnClickListener(null);
      view10 = null;
    }
    if (view11 != null) {
      view11.setOnClickListener(null);
      view11 = null;
    }
    if (view12 != null) {
      view12.setOnClickListener(null);
      view12 = null;
    }
    if (view13 != null) {
      view13.setOnClickListener(null);
      view13 = null;
    }
    if (view14 != null) {
      view14.setOnClickListener(null);
      view14 = null;
    }
    if (view15 != null) {
      view15.setOnClickListener(null);
      view15 = null;
    }
    if (view16 != null) {
      view16.setOnClickListener(null);
      view16 = null;
    }
    if (view17 != null) {
      view17.setOnClickListener(null);
      view17 = null;
    }
    if (view18 != null) {
      view18.setOnClickListener(null);
      view18 = null;
    }
    if (view19 != null) {
      view19.setOnClickListener(null);
      view19 = null;
    }
    if (view20 != null) {
      view20.setOnClickListener(null);
      view20 = null;
    }
    // view21 is released the same way: its listener is removed only if the lookup found it.
    if (view21 != null) {
      view21.setOnClickListener(null);
      view21 = null;
    }
    if (view22 != null) {
      view22.setOnClickListener(null);
      view22 = null;
    }
    if (view23 != null) {
      view23.setOnClickListener(null);
      view23 = null;
    }
    if (view24 != null) {
      view24.setOnClickListener(null);
      view24 = null;
    }
    if (view25 != null) {
      view25.setOnClickListener(null);
      view25 = null;
    }
    if (view26 != null) {
      view26.setOnClickListener(null);
      view26 = null;
    }
    if (view27 != null) {
      view27.setOnClickListener(null);
      view27 = null;
    }
    if (view28 != null) {
      view28.setOnClickListener(null);
      view28 = null;
    }
    if (view29 != null) {
      view29.setOnClickListener(null);
      view29 = null;
    }
    if (view30 != null) {
      view30.setOnClickListener(null);
      view30 = null;
    }
    if (view31 != null) {
      view31.setOnClickListener(null);
      view31 = null;
    }
    // Last release. After this the object holds no views and no target, and a further unbind call
    // fails at the guard.
    if (view32 != null) {
      view32.setOnClickListener(null);
      view32 = null;
    }
  }
}
