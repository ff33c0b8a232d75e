/*
 * Shows a titled page of tabs, with one TabListFragment per server path. The tab titles and paths
 * arrive in the intent as two matching string lists. onCreate builds the fragments, gives them to
 * a pager adapter, and links the tab strip to the pager. setViewText sets the toolbar title from
 * the intent, and onClick closes the screen.
 */
package com.norritra.ani.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.ui.adapter.TabPagerAdapter;
import com.norritra.ani.ui.fragment.TabListFragment;

import java.util.ArrayList;

// A titled page of server-path tabs (one TabListFragment per path).
public class TabbedPageActivity extends BaseActivity {
    private static final String EXTRA_TITLE = "tabbed_title";
    private static final String EXTRA_TAB_TITLES = "tabbed_tab_titles";
    private static final String EXTRA_TAB_PATHS = "tabbed_tab_paths";

    LinearLayout ly_all;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    TextView toolbar_title;
    LinearLayout banner_container;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> titles = getIntent().getStringArrayListExtra(EXTRA_TAB_TITLES);
        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_TAB_PATHS);
        // If either list is missing, no tabs are built and the page stays empty.
        if (titles == null || paths == null) {
            return;
        }
        ArrayList<Fragment> frags = new ArrayList<>();
        // The loop runs over paths, so titles needs at least as many entries as paths. Otherwise
        // titles.get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < paths.size(); i++) {
            // Only the first tab gets true for the boolean argument.
            frags.add(TabListFragment.newInstance(paths.get(i), i == 0, titles.get(i)));
        }
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), frags, titles));
        // setupWithViewPager builds the tab strip from the pager's adapter and keeps the selected
        // tab in step with the current page.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Every click routed here closes the screen, whatever view was tapped.
     */
    public void onClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g_activity_tabbed;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
        toolbar_title.setText(getIntent().getStringExtra(EXTRA_TITLE));
    }
}
