/*
 * Binds HomeActivity's view fields and click handlers through ButterKnife's Unbinder contract. The
 * constructor finds each required view inside a source view and assigns it to the activity. It
 * then attaches debounced click listeners that forward to the activity's handler methods. The
 * eighteen clickable views are kept in numbered fields so that unbind can detach exactly those
 * listeners. unbind clears the activity's view fields and the listeners and can succeed only once;
 * a second call throws IllegalStateException.
 */
package com.norritra.ani.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norritra.ani.R;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.ui.widget.HomeViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HomeActivity target;

  /**
   * view1 to view18 hold the clickable views in binding order, one per listener block below, so
   * unbind can remove each listener set here.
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

  private View view10;

  private View view11;

  private View view12;

  private View view13;

  private View view14;

  private View view15;

  private View view16;

  private View view17;

  /**
   * view18 is the last; the number of these fields must match the listener blocks in the
   * constructor and the clearing pairs in unbind.
   */
  private View view18;

  /**
   * The one-argument form binds against the window's decor view, so every lookup searches the
   * whole activity layout.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view that contains all the ids below. A missing one fails the whole
   * binding partway through, leaving earlier fields already assigned.
   */
  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view before it is stored in its numbered field.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class. The quoted text names the field in that message.
    target.action_br = Utils.findRequiredViewAsType(source, R.id.dJRb, "field 'action_br'", DrawableImageView.class);
    target.action_home_examine1 = Utils.findRequiredViewAsType(source, R.id.dkOZ, "field 'action_home_examine1'", ImageView.class);
    target.action_home_examine2 = Utils.findRequiredViewAsType(source, R.id.dkpb, "field 'action_home_examine2'", ImageView.class);
    target.action_home_movie = Utils.findRequiredViewAsType(source, R.id.djkT, "field 'action_home_movie'", ImageView.class);
    target.action_remove = Utils.findRequiredViewAsType(source, R.id.dhYe, "field 'action_remove'", DrawableImageView.class);
    target.action_setting = Utils.findRequiredViewAsType(source, R.id.dAai, "field 'action_setting'", ImageView.class);
    target.action_tv = Utils.findRequiredViewAsType(source, R.id.dIsa, "field 'action_tv'", DrawableImageView.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dEuD, "field 'btn_retry'", Button.class);
    target.fl_notice = Utils.findRequiredViewAsType(source, R.id.dIbt, "field 'fl_notice'", FrameLayout.class);
    target.fl_record = Utils.findRequiredViewAsType(source, R.id.dDzF, "field 'fl_record'", RelativeLayout.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.dhEL, "field 'ivMine'", ImageView.class);
    target.iv_code_gift = Utils.findRequiredViewAsType(source, R.id.deiz, "field 'iv_code_gift'", DrawableImageView.class);
    target.iv_icon_adtime = Utils.findRequiredViewAsType(source, R.id.dfCM, "field 'iv_icon_adtime'", ImageView.class);
    target.iv_icon_message = Utils.findRequiredViewAsType(source, R.id.dHNP, "field 'iv_icon_message'", DrawableImageView.class);
    target.iv_icon_setting = Utils.findRequiredViewAsType(source, R.id.dBrX, "field 'iv_icon_setting'", ImageView.class);
    target.iv_movie_screen = Utils.findRequiredViewAsType(source, R.id.dcRz, "field 'iv_movie_screen'", LinearLayout.class);
    target.iv_movie_tv_history = Utils.findRequiredViewAsType(source, R.id.dbzw, "field 'iv_movie_tv_history'", DrawableImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.dlIu, "field 'iv_share'", DrawableImageView.class);
    // Declared as plain View, so any widget type carrying this id satisfies the binding.
    target.ll_botton_view = Utils.findRequiredViewAsType(source, R.id.dJfk, "field 'll_botton_view'", View.class);
    target.ll_examine = Utils.findRequiredViewAsType(source, R.id.dfER, "field 'll_examine'", LinearLayout.class);
    target.ll_home_examine1 = Utils.findRequiredViewAsType(source, R.id.dInv, "field 'll_home_examine1'", LinearLayout.class);
    target.ll_home_examine2 = Utils.findRequiredViewAsType(source, R.id.dImv, "field 'll_home_examine2'", LinearLayout.class);
    target.ll_me = Utils.findRequiredViewAsType(source, R.id.dKLJ, "field 'll_me'", RelativeLayout.class);
    target.ll_normal = Utils.findRequiredViewAsType(source, R.id.deSx, "field 'll_normal'", LinearLayout.class);
    target.mIvIconTask = Utils.findRequiredViewAsType(source, R.id.dDAX, "field 'mIvIconTask'", LinearLayout.class);
    target.mLlSetting = Utils.findRequiredViewAsType(source, R.id.dith, "field 'mLlSetting'", RelativeLayout.class);
    target.mMediaRouteButton = Utils.findRequiredViewAsType(source, R.id.dgRE, "field 'mMediaRouteButton'", MediaRouteButton.class);
    target.mRlRight = Utils.findRequiredViewAsType(source, R.id.dJzD, "field 'mRlRight'", RelativeLayout.class);
    target.mRlTv = Utils.findRequiredViewAsType(source, R.id.dHxe, "field 'mRlTv'", RelativeLayout.class);
    // The layout must declare HomeViewPager, or a subclass, under this id, or the cast check
    // fails.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dgjN, "field 'mViewPager'", HomeViewPager.class);
    target.me_2 = Utils.findRequiredViewAsType(source, R.id.dihC, "field 'me_2'", DrawableImageView.class);
    target.rl_br = Utils.findRequiredViewAsType(source, R.id.dHmt, "field 'rl_br'", RelativeLayout.class);
    target.rl_home_cast = Utils.findRequiredViewAsType(source, R.id.dCLH, "field 'rl_home_cast'", RelativeLayout.class);
    target.rl_home_movie = Utils.findRequiredViewAsType(source, R.id.dCsk, "field 'rl_home_movie'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.dfRc, "field 'title'", TextView.class);
    target.tvMeDownedNew = Utils.findRequiredViewAsType(source, R.id.debV, "field 'tvMeDownedNew'", TextView.class);
    target.tv_br = Utils.findRequiredViewAsType(source, R.id.dHSz, "field 'tv_br'", TextView.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.ddmp, "field 'tv_filter'", TextView.class);
    target.tv_home_examine1 = Utils.findRequiredViewAsType(source, R.id.dgBn, "field 'tv_home_examine1'", TextView.class);
    target.tv_home_examine2 = Utils.findRequiredViewAsType(source, R.id.dBgP, "field 'tv_home_examine2'", TextView.class);
    target.tv_home_movie = Utils.findRequiredViewAsType(source, R.id.dfqW, "field 'tv_home_movie'", TextView.class);
    target.tv_main_search = Utils.findRequiredViewAsType(source, R.id.dBCe, "field 'tv_main_search'", TextView.class);
    target.tv_message_size = Utils.findRequiredViewAsType(source, R.id.diHq, "field 'tv_message_size'", TextView.class);
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.dEGh, "field 'tv_mine'", TextView.class);
    target.tv_movie_gosearch = Utils.findRequiredViewAsType(source, R.id.dKft, "field 'tv_movie_gosearch'", LinearLayout.class);
    target.tv_record_go = Utils.findRequiredViewAsType(source, R.id.daSn, "field 'tv_record_go'", TextView.class);
    target.tv_record_txt = Utils.findRequiredViewAsType(source, R.id.dFVj, "field 'tv_record_txt'", TextView.class);
    target.tv_remove = Utils.findRequiredViewAsType(source, R.id.dGhE, "field 'tv_remove'", TextView.class);
    target.tv_setting = Utils.findRequiredViewAsType(source, R.id.dKmC, "field 'tv_setting'", TextView.class);
    target.tv_tv = Utils.findRequiredViewAsType(source, R.id.dJht, "field 'tv_tv'", TextView.class);
    // This is the last field binding; from here on, the views found are bound only to click
    // handlers, and the activity receives no field for them.
    target.view_chromecast_cover = Utils.findRequiredViewAsType(source, R.id.dhLU, "field 'view_chromecast_cover'", View.class);
    // Click targets are found by numeric id, and findRequiredView throws IllegalStateException if
    // the source does not contain one. The quoted text names the method for that message.
    view = Utils.findRequiredView(source, 2131362650, "method 'goSearchMovie'");
    view1 = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable is posted back
    // to the main thread. A fast double tap therefore calls goSearchMovie only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearchMovie();
      }
    });
    // view2 to view9 all forward to onAction with the clicked view. onAction must tell them apart
    // by the view it receives.
    view = Utils.findRequiredView(source, 2131362628, "method 'onAction'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed on unchanged.
        target.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363164, "method 'onAction'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362236, "method 'onAction'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362514, "method 'onAction'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362502, "method 'onAction'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362556, "method 'onAction'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362554, "method 'onAction'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362943, "method 'onAction'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    // view10 to view15 forward to onClickListener the same way, with the clicked view as the
    // argument.
    view = Utils.findRequiredView(source, 2131363070, "method 'onClickListener'");
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362176, "method 'onClickListener'");
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362814, "method 'onClickListener'");
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362345, "method 'onClickListener'");
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362475, "method 'onClickListener'");
    view14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362797, "method 'onClickListener'");
    view15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // onCodeGiftClick takes no view, so the clicked view is dropped here.
    view = Utils.findRequiredView(source, 2131362913, "method 'onCodeGiftClick'");
    view16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeGiftClick();
      }
    });
    // onMainClick receives the clicked view like onAction does.
    view = Utils.findRequiredView(source, 2131363294, "method 'onMainClick'");
    view17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainClick(p0);
      }
    });
    // This is the last click binding. onViewTask takes no argument, and view18 keeps the view for
    // unbind.
    view = Utils.findRequiredView(source, 2131362809, "method 'onViewTask'");
    view18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTask();
      }
    });
  }

  /**
   * Drops the references this binding created so the activity and its views are no longer
   * reachable through it.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled, so the clearing below still
    // reaches the activity.
    HomeActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means any later unbind hits the check above, even if a step below
    // throws.
    this.target = null;

    // Every view field the constructor assigned is reset to null in the same order. A field added
    // to the constructor needs a matching line here.
    target.action_br = null;
    target.action_home_examine1 = null;
    target.action_home_examine2 = null;
    target.action_home_movie = null;
    target.action_remove = null;
    target.action_setting = null;
    target.action_tv = null;
    target.btn_retry = null;
    target.fl_notice = null;
    target.fl_record = null;
    target.ivMine = null;
    target.iv_code_gift = null;
    target.iv_icon_adtime = null;
    target.iv_icon_message = null;
    target.iv_icon_setting = null;
    target.iv_movie_screen = null;
    target.iv_movie_tv_history = null;
    target.iv_share = null;
    target.ll_botton_view = null;
    target.ll_examine = null;
    target.ll_home_examine1 = null;
    target.ll_home_examine2 = null;
    target.ll_me = null;
    target.ll_normal = null;
    target.mIvIconTask = null;
    target.mLlSetting = null;
    target.mMediaRouteButton = null;
    target.mRlRight = null;
    target.mRlTv = null;
    target.mViewPager = null;
    target.me_2 = null;
    target.rl_br = null;
    target.rl_home_cast = null;
    target.rl_home_movie = null;
    target.title = null;
    target.tvMeDownedNew = null;
    target.tv_br = null;
    target.tv_filter = null;
    target.tv_home_examine1 = null;
    target.tv_home_examine2 = null;
    target.tv_home_movie = null;
    target.tv_main_search = null;
    target.tv_message_size = null;
    target.tv_mine = null;
    target.tv_movie_gosearch = null;
    target.tv_record_go = null;
    target.tv_record_txt = null;
    target.tv_remove = null;
    target.tv_setting = null;
    target.tv_tv = null;
    // This is the last view field. The numbered click views follow.
    target.view_chromecast_cover = null;

    // Each stored view drops its listener, and with it the listener's reference to target. The
    // numbered field is then cleared.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    // view10 to view15, the onClickListener group, are released the same way.
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
    view14.setOnClickListener(null);
    view14 = null;
    view15.setOnClickListener(null);
    view15 = null;
    view16.setOnClickListener(null);
    view16 = null;
    view17.setOnClickListener(null);
    view17 = null;
    // view18 comes last. A new click binding needs its own field, a listener block and a pair of
    // lines here.
    view18.setOnClickListener(null);
    view18 = null;
  }
}
