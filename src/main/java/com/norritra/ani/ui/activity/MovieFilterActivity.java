/*
 * Shows a filtered list of titles under a top bar with back, search and share actions. onCreate
 * reads the bar title, page type and genre from the intent and places a FilteredListFragment in
 * the depa container. setViewText puts the stored title in the bar. onClick routes taps by view
 * id: one closes the screen, one opens the search screen, and one shares the app.
 */
package com.norritra.ani.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.ui.fragment.FilteredListFragment;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.ShareUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// Movie/TV filter page as an activity: the country/genre/release/sort filters and list of FilteredListFragment under a top bar.
public class MovieFilterActivity extends BaseActivity {
    /**
     * Intent keys read in onCreate. A caller must use these same strings to pass the title, page
     * type and genre.
     */
    private static final String EXTRA_PAGE_TYPE = "filter_page_type";
    private static final String EXTRA_TITLE = "filter_title";
    private static final String EXTRA_GENRE = "filter_genre";

    RecyclerView rvMovieTv;
    Button btnRetry;
    LinearLayout lyProgress;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout adContainer;
    FrameLayout fl_header_con;
    TextView tv_bar_title;
    ImageView iv_back;
    DrawableImageView iv_search;
    DrawableImageView iv_top_collected;
    DrawableImageView iv_top_share;
    TextView tv_sort;
    TextView tv_genres;
    TextView tv_release;
    TextView tv_country;
    ImageView iv_sort;
    ImageView iv_genres;
    ImageView iv_release;
    ImageView iv_country;
    LinearLayout ll_sort;
    LinearLayout ll_genres;
    LinearLayout ll_release;
    LinearLayout ll_country;
    LinearLayout ll_filter;
    AppBarLayout mAppbarLayout;

    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is read on every create, whether or not there is saved state, because
        // setViewText needs it.
        title = getIntent().getStringExtra(EXTRA_TITLE);
        // After a recreation, the fragment manager brings back the fragment it already held. So a
        // new fragment is built only on a fresh start.
        if (savedInstanceState == null) {
            // A missing genre becomes "", so the fragment always gets a non-null string. A missing
            // page type reads as 0.
            String genre = getIntent().getStringExtra(EXTRA_GENRE);
            setFragment(FilteredListFragment.newInstance(getIntent().getIntExtra(EXTRA_PAGE_TYPE, 0), true, genre == null ? "" : genre), R.id.depa);
        }
    }

    /**
     * Matches on view id. Any id not listed here does nothing.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dCgb) {
            finish();
        } else if (id == R.id.diFN) {
            // Opens the search screen with source 11 and an empty hint, so Searchedit keeps the
            // hint from its layout.
            Searchedit.startActivity(this, 11, "");
        } else if (id == R.id.dGyw) {
            ShareUtils.shareApp(this, "", 0, 3, "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g_activity_movie_filter;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
        // The bar shows no title when the intent carried none, because title is then null.
        tv_bar_title.setText(title);
    }
}
