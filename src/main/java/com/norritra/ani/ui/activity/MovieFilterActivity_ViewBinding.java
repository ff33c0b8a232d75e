/*
 * Binds the views of MovieFilterActivity into its fields and routes five clickable views to its
 * onClick, in the pattern ButterKnife uses. The two-argument constructor finds each view by
 * resource id under the given root and fails with the quoted field description if one is absent or
 * of the wrong class. It also keeps the clickable views so unbind can detach their listeners.
 * unbind clears every bound field and listener and may run only once, since a second call throws
 * IllegalStateException. The one-argument constructor uses the activity's window decor view as the
 * root, so it must run after the content view is set.
 */
package com.norritra.ani.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norritra.ani.R;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MovieFilterActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private MovieFilterActivity target;
    /**
     * The five clickable views are kept apart from the target's fields so their listeners can
     * still be removed after those fields are nulled.
     */
    private View viewRetry;
    private View viewBack;
    private View viewSearch;
    private View viewTopCollected;
    private View viewTopShare;

    @UiThread
    public MovieFilterActivity_ViewBinding(MovieFilterActivity activity) {
        // The decor view contains the content view, so every lookup reaches the views inflated by
        // setContentView.
        this(activity, activity.getWindow().getDecorView());
    }

    @CallSuper
    @Override  // butterknife.Unbinder
    public void unbind() {
        MovieFilterActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes any repeat call fail at the check above instead of touching
        // views that were already released.
        this.target = null;
        target.rvMovieTv = null;
        target.btnRetry = null;
        target.lyProgress = null;
        target.smartRefreshLayout = null;
        target.adContainer = null;
        target.fl_header_con = null;
        target.tv_bar_title = null;
        target.tv_sort = null;
        target.tv_genres = null;
        target.tv_release = null;
        target.tv_country = null;
        target.iv_sort = null;
        target.iv_genres = null;
        target.iv_release = null;
        target.iv_country = null;
        target.iv_back = null;
        target.iv_search = null;
        target.iv_top_collected = null;
        target.iv_top_share = null;
        target.ll_sort = null;
        target.ll_genres = null;
        target.ll_release = null;
        target.ll_country = null;
        target.ll_filter = null;
        target.mAppbarLayout = null;
        // Resetting the listeners drops the anonymous click handlers, which hold a reference to
        // the activity.
        this.viewRetry.setOnClickListener(null);
        this.viewRetry = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewSearch.setOnClickListener(null);
        this.viewSearch = null;
        this.viewTopCollected.setOnClickListener(null);
        this.viewTopCollected = null;
        this.viewTopShare.setOnClickListener(null);
        this.viewTopShare = null;
    }

    @UiThread
    public MovieFilterActivity_ViewBinding(final MovieFilterActivity target, View view) {
        super();
        this.target = target;
        // The lookup throws when the id is missing or the view is not of the given class, and its
        // message includes the quoted description.
        target.rvMovieTv = Utils.findRequiredViewAsType(view, R.id.dbNw, "field 'rvMovieTv'", RecyclerView.class);
        // Clickable views are looked up untyped first so one view can both be cast into the field
        // and be kept for removing its listener.
        View retryButton = Utils.findRequiredView(view, R.id.dEuD, "field 'btnRetry' and method 'onClick'");
        target.btnRetry = Utils.castView(retryButton, R.id.dEuD, "field 'btnRetry'", Button.class);
        this.viewRetry = retryButton;
        // The debouncing listener drops a click that arrives before the previous debounced click
        // has been handled, so a double tap reaches onClick once. All five buttons share the
        // target's single onClick, which must tell them apart by the view it receives.
        retryButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override  // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.lyProgress = Utils.findRequiredViewAsType(view, R.id.dBzz, "field 'lyProgress'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.dcGl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.adContainer = Utils.findRequiredViewAsType(view, R.id.dAVJ, "field \'adContainer\'", LinearLayout.class);
        target.fl_header_con = Utils.findRequiredViewAsType(view, R.id.depa, "field \'fl_header_con\'", FrameLayout.class);
        target.tv_bar_title = Utils.findRequiredViewAsType(view, R.id.dLDR, "field \'tv_bar_title\'", TextView.class);
        target.tv_sort = Utils.findRequiredViewAsType(view, R.id.dLgF, "field \'tv_sort\'", TextView.class);
        target.tv_genres = Utils.findRequiredViewAsType(view, R.id.dgFe, "field \'tv_genres\'", TextView.class);
        target.tv_release = Utils.findRequiredViewAsType(view, R.id.dGSM, "field \'tv_release\'", TextView.class);
        target.tv_country = Utils.findRequiredViewAsType(view, R.id.dLAn, "field \'tv_country\'", TextView.class);
        target.iv_sort = Utils.findRequiredViewAsType(view, R.id.dkcA, "field \'iv_sort\'", ImageView.class);
        target.iv_genres = Utils.findRequiredViewAsType(view, R.id.dcnS, "field \'iv_genres\'", ImageView.class);
        target.iv_release = Utils.findRequiredViewAsType(view, R.id.dGZq, "field \'iv_release\'", ImageView.class);
        target.iv_country = Utils.findRequiredViewAsType(view, R.id.diWk, "field \'iv_country\'", ImageView.class);
        View backButton = Utils.findRequiredView(view, R.id.dCgb, "field \'iv_back\' and method \'onClick\'");
        target.iv_back = Utils.castView(backButton, R.id.dCgb, "field \'iv_back\'", ImageView.class);
        this.viewBack = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override  // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View searchButton = Utils.findRequiredView(view, R.id.diFN, "field \'iv_search\' and method \'onClick\'");
        // The search, collected and share icons are cast to DrawableImageView, so the layout must
        // use that class for these ids.
        target.iv_search = Utils.castView(searchButton, R.id.diFN, "field \'iv_search\'", DrawableImageView.class);
        this.viewSearch = searchButton;
        searchButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override  // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View collectedButton = Utils.findRequiredView(view, R.id.dhny, "field \'iv_top_collected\' and method \'onClick\'");
        target.iv_top_collected = Utils.castView(collectedButton, R.id.dhny, "field \'iv_top_collected\'", DrawableImageView.class);
        this.viewTopCollected = collectedButton;
        collectedButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override  // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View shareButton = Utils.findRequiredView(view, R.id.dGyw, "field \'iv_top_share\' and method \'onClick\'");
        target.iv_top_share = Utils.castView(shareButton, R.id.dGyw, "field \'iv_top_share\'", DrawableImageView.class);
        this.viewTopShare = shareButton;
        shareButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override  // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The filter row containers are bound last; each lookup is independent, so their order
        // does not matter.
        target.ll_sort = Utils.findRequiredViewAsType(view, R.id.dinh, "field \'ll_sort\'", LinearLayout.class);
        target.ll_genres = Utils.findRequiredViewAsType(view, R.id.daRO, "field \'ll_genres\'", LinearLayout.class);
        target.ll_release = Utils.findRequiredViewAsType(view, R.id.dIoB, "field \'ll_release\'", LinearLayout.class);
        target.ll_country = Utils.findRequiredViewAsType(view, R.id.dlNg, "field \'ll_country\'", LinearLayout.class);
        target.ll_filter = Utils.findRequiredViewAsType(view, R.id.dkTw, "field \'ll_filter\'", LinearLayout.class);
        target.mAppbarLayout = Utils.findRequiredViewAsType(view, R.id.dKmQ, "field \'mAppbarLayout\'", AppBarLayout.class);
    }
}
