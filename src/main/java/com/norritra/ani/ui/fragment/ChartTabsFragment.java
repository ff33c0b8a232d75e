/*
 * Shows a tabbed chart screen: a TabLayout tied to a ViewPager whose pages are UpdatesListFragment
 * instances, one for each sub entry passed in. newInstance packs ids, flags and preloaded lists
 * into the arguments, and onActivityCreated reads them back. The tabs are then built at once when
 * forceLoad is set, or later by lazyLoad once the view exists. initTabView sets load so the tabs
 * are built at most once. It and the page listener keep subId and chartName pointing at the
 * visible tab, so show and page-change events carry the current sub.
 */
package com.norritra.ani.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseFragment;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.data.bean.ChannelResponse2;
import com.norritra.ani.ui.activity.LimitedScheduleActivity;
import com.norritra.ani.ui.adapter.TabPagerAdapter;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.StringDecoder;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ChartTabsFragment extends BaseFragment {
    @BindView(R.id.dfIi)
    TabLayout mTabLayout;
    @BindView(R.id.dgjN)
    ViewPager mViewPager;
    /**
     * Parallel to titles: index i in both lists describes tab i, and both are filled together in
     * initTabView before the adapter is created.
     */
    ArrayList<Fragment> frags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    @BindView(R.id.dBiX)
    FrameLayout fl_loading;
    @BindView(R.id.dBzz)
    LinearLayout ly_progress;
    @BindView(R.id.dEuD)
    Button btn_retry;
    @BindView(R.id.dkuj)
    TextView tv_see_all_top;
    @BindView(R.id.dHPJ)
    ImageView iv_tr;
    @BindView(R.id.ddgg)
    ImageView iv_close_tab;
    private String channelId;
    private String subId;

    private String source;
    private String tabName;
    private String chartName;
    /**
     * When true, onActivityCreated builds the tabs without waiting for lazyLoad; initTabView
     * resets it to false.
     */
    private boolean forceLoad;

    /**
     * Set by initTabView; lazyLoad checks it so the tabs are not added a second time.
     */
    private boolean load = false;
    /**
     * Set in onActivityCreated so lazyLoad does not touch the bound views or read the arguments
     * before they are ready.
     */
    private boolean viewCreated = false;
    /**
     * Preloaded list handed only to the tab whose sid equals subId; the other tabs get null.
     */
    private ArrayList<MovieListResponse.DataBeanX.DataBean.Movies20Bean> mListData;
    /**
     * One entry per tab; when null or empty, initTabView builds no tabs and leaves the pager
     * without an adapter.
     */
    private ArrayList<ChannelResponse2.ConfBean.SubBean> mSubData;

    /**
     * Both lists travel as Serializable, so callers must pass ArrayLists; each key here must match
     * the key read back in onActivityCreated.
     */
    public static ChartTabsFragment newInstance(String source, String tabName, String channelId, String subId, boolean forceLoad,
                                                ArrayList<MovieListResponse.DataBeanX.DataBean.Movies20Bean> listData,
                                                ArrayList<ChannelResponse2.ConfBean.SubBean> subData) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), subId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), listData);
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), subData);

        ChartTabsFragment fragment = new ChartTabsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initTabView() {
        load = true;
        forceLoad = false;
        fl_loading.setVisibility(View.GONE);

        // Defaults to 0, so when no sub entry matches subId the first tab is shown.
        int showPos = 0;
        if (mSubData != null && mSubData.size() > 0) {
            for (int i = 0; i < mSubData.size(); i++) {
                titles.add(mSubData.get(i).getTitle());

                // The tab matching the requested sub id gets the preloaded list and is shown first
                if (TextUtils.equals(subId, mSubData.get(i).getSid())) {
                    frags.add(UpdatesListFragment.newInstance(mSubData.get(i).getTitle(), channelId, mSubData.get(i).getSid(), true, mListData, 1));
                    showPos = i;
                } else {
                    // The fourth argument is true only for index 0. With subs A, B, C and subId
                    // equal to B's sid, B gets mListData and showPos becomes 1, while A and C get
                    // no list.
                    frags.add(UpdatesListFragment.newInstance(mSubData.get(i).getTitle(), channelId, mSubData.get(i).getSid(), i == 0, null, 1));
                }
            }

            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), frags, titles);
            // setupWithViewPager below then fills the tab strip from the adapter's titles, which
            // are the same list.
            for (int i = 0; i < titles.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
            }
            mViewPager.setAdapter(tabPagerAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
            // A limit equal to the tab count keeps every page's fragment alive, so switching tabs
            // does not recreate their lists.
            mViewPager.setOffscreenPageLimit(mSubData.size());
            // When subId matched nothing, it is replaced here by the first tab's sid, so the show
            // event always names a real sub.
            chartName = mSubData.get(showPos).getTitle();
            subId = mSubData.get(showPos).getSid();
            // The page is selected before the listener is added, so the initial tab fires no
            // page-change report.
            mViewPager.setCurrentItem(showPos);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Each selection moves subId and chartName to the new tab and reports it,
                    // using the tab id and name held statically by LimitedScheduleActivity.
                    if (mSubData != null && mSubData.size() >= position) {
                        subId = mSubData.get(position).getSid();
                        chartName = mSubData.get(position).getTitle();

                        EventReporter.reportChartAction("2", LimitedScheduleActivity.tabId, LimitedScheduleActivity.tabName, subId, chartName, "");
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        tv_see_all_top.setVisibility(View.GONE);
        iv_close_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        // Report when the activity's id matches this channel; report anyway if it can't be checked
        try {
            if (TextUtils.equals(((LimitedScheduleActivity) getActivity()).getId1(), channelId)) {
                pointShowSh();
            }
        } catch (Exception e) {
            pointShowSh();
        }
    }

    /**
     * Reports a show event with the current fields; initTabView calls it at most once per build.
     */
    private void pointShowSh() {
        EventReporter.reportChartShow(source, channelId, tabName, subId, chartName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a19feller_forecasts;
    }

    /**
     * Builds the tabs only after onActivityCreated has run and only if they are not built yet, so
     * either order of the two calls ends with one build.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            initTabView();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set before the forceLoad check so that a later lazyLoad can still build the tabs when
        // forceLoad is false.
        viewCreated = true;
        if (getArguments() != null) {
            channelId = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            subId = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            source = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unchecked casts: they rely on newInstance having stored ArrayLists under these keys.
            mListData = (ArrayList<MovieListResponse.DataBeanX.DataBean.Movies20Bean>) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mSubData = (ArrayList<ChannelResponse2.ConfBean.SubBean>) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (forceLoad) {
            initTabView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setViewText() {
        // The label comes from StringDecoder's indexed string table.
        tv_see_all_top.setText(StringDecoder.getInstance().getString(238));
    }
}
