/*
 * Serves a fixed list of fragments to a ViewPager, each with an optional tab title.
 * FragmentStatePagerAdapter can destroy pages that move out of range and restore their saved state
 * later. BEHAVIOR_SET_USER_VISIBLE_HINT keeps the setUserVisibleHint callbacks as the signal of
 * which page is visible.
 */
package com.norritra.ani.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be null or shorter than the fragment list, and missing titles become empty
        // strings; with 3 fragments and 2 titles, the third tab is blank.
        return titles != null && position < titles.size() ? titles.get(position) : "";
    }
}
