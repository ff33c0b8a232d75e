/*
 * Builds the "Me" screen from four menu entries that each open an activity, an unread badge, and a
 * tabbed two-page pager. setMessageVis may be called before the view exists: it stores the count,
 * and onViewCreated applies the count once the badge view is found. Tapping the message entry
 * clears the badge before the notice screen starts.
 */
package com.norritra.ani.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norritra.ani.R;
import com.norritra.ani.base.BaseFragment;
import com.norritra.ani.ui.activity.HistoryActivity;
import com.norritra.ani.ui.activity.NoticeActivity;
import com.norritra.ani.ui.activity.SettingsActivity;
import com.norritra.ani.ui.activity.SubscriptionActivity;

// Home tab 2 ("Me"): message box (with unread count), history, my subscription, settings; downloads and followed titles below.
public class MyMusicFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv_msg_count;
    /**
     * Last count passed to setMessageVis, kept so that a badge created later can show it.
     */
    private int messageCount;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_msg_count = view.findViewById(R.id.g_tv_msg_count);
        view.findViewById(R.id.g_ll_message).setOnClickListener(this);
        view.findViewById(R.id.g_tv_history).setOnClickListener(this);
        view.findViewById(R.id.g_tv_subscription).setOnClickListener(this);
        view.findViewById(R.id.g_tv_settings).setOnClickListener(this);
        ViewPager pager = view.findViewById(R.id.g_pager);
        // New page instances are built on every onViewCreated, but FragmentPagerAdapter calls
        // getItem only for a position that has no fragment in the child FragmentManager yet, so
        // the existing pages are reused after the view is recreated.
        final Fragment[] pages = {new TrendingFragment(), ConcernListFragment.newInstance("")};
        final String[] titles = {getString(R.string.g_downloads), getString(R.string.g_following)};
        // BEHAVIOR_SET_USER_VISIBLE_HINT makes the pager tell the child pages which one is shown
        // through setUserVisibleHint.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) view.findViewById(R.id.g_tabs)).setupWithViewPager(pager);
        setMessageVis(messageCount);
    }

    public void setMessageVis(int count) {
        messageCount = count;
        // Before onViewCreated, the count is only stored.
        if (tv_msg_count == null) {
            return;
        }
        if (count > 0) {
            // Counts above 99 are capped, so 150 shows "99+" and 7 shows "7"; zero or a negative
            // count hides the badge.
            tv_msg_count.setText(count > 99 ? "99+" : String.valueOf(count));
            tv_msg_count.setVisibility(View.VISIBLE);
        } else {
            tv_msg_count.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.g_ll_message) {
            // Clears the badge locally; nothing here reports the messages as read.
            setMessageVis(0);
            startActivity(new Intent(mActivity, NoticeActivity.class));
        } else if (id == R.id.g_tv_history) {
            HistoryActivity.startActivity(mActivity);
        } else if (id == R.id.g_tv_subscription) {
            SubscriptionActivity.startMySubscription(mActivity, 0);
        } else if (id == R.id.g_tv_settings) {
            SettingsActivity.startActivity(mActivity);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g_fragment_me;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void setViewText() {
        View view = getView();
        // Does nothing before the view exists; otherwise it resets the four menu labels from
        // string resources, so they follow the current configuration.
        if (view != null) {
            ((TextView) view.findViewById(R.id.g_tv_message)).setText(R.string.g_messages);
            ((TextView) view.findViewById(R.id.g_tv_history)).setText(R.string.g_history);
            ((TextView) view.findViewById(R.id.g_tv_subscription)).setText(R.string.g_subscription);
            ((TextView) view.findViewById(R.id.g_tv_settings)).setText(R.string.g_settings);
        }
    }
}
