/*
 * Hosts the home screen's tabbed pager. It fetches the tab layout from the server, builds one
 * child fragment per tab, and then decides whether to show a cover card dialog or a rating prompt.
 * Loading starts at once in onActivityCreated when the forceLoad argument is true; otherwise it
 * starts once through lazyLoad, and the load flag stops it from running twice. After a failure the
 * retry button runs loadData again. On success the raw body is parsed twice, into pageData and
 * into the tab list, and pageData must be set before initTabView because the featured tab receives
 * it.
 */
package com.norritra.ani.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norritra.ani.R;
import com.norritra.ani.base.App;
import com.norritra.ani.base.BaseFragment;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.data.bean.ListQuery;
import com.norritra.ani.data.bean.VideoHistory;
import com.norritra.ani.data.bean.BigCardBean;
import com.norritra.ani.data.event.FeaturedPageShowEvent;
import com.norritra.ani.dservice.mservice.VideoRecordManager;
import com.norritra.ani.dservice.mservice.FavoriteManager;
import com.norritra.ani.ui.activity.SplashActivity;
import com.norritra.ani.ui.activity.HomeActivity;
import com.norritra.ani.ui.adapter.TabPagerAdapter;
import com.norritra.ani.ui.dialogs.CoverDialog;
import com.norritra.ani.ui.dialogs.TabListDialog;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.StoragePaths;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.ShareUtils;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.TimeUtil;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.StringDecoder;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class FeaturedFragment extends BaseFragment {
    @BindView(R.id.dfIi)
    TabLayout mTabLayout;
    @BindView(R.id.dgjN)
    ViewPager mViewPager;
    @BindView(R.id.dBiX)
    FrameLayout fl_loading;
    @BindView(R.id.dBzz)
    LinearLayout ly_progress;
    @BindView(R.id.dEuD)
    Button btn_retry;
    @BindView(R.id.dhCD)
    DrawableImageView iv_show_all_tab;
    @BindView(R.id.dBQv)
    ImageView iv_bg_pro;

    /**
     * Read from the arguments. When true, loading starts in onActivityCreated without waiting for
     * lazyLoad, and loadData clears it once the load begins.
     */
    private boolean forceLoad;
    /**
     * Child pages and tab titles, filled by initTabView and handed together to TabPagerAdapter.
     */
    private ArrayList<Fragment> frags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Tab descriptions from the server. The first is marked selected when the tabs are built, and
     * dealPageSelect keeps exactly one selected as pages change.
     */
    private List<ListQuery.DataBean.FlexBean> flexBeanList;
    /**
     * Movie list for the featured tab. dealWithPageData sets it only when the response flag is "3"
     * or "5", and showPlayGuide scans it too.
     */
    MovieListResponse pageData;
    /**
     * Card picked by showPlayGuide for the cover dialog and read again inside the image-load
     * callback.
     */
    BigCardBean finalBigCardBean;

    /**
     * Server dp_type and flag codes, compared as strings. SCHEDULE builds a TrailerFragment and is
     * also the code sent with the show-all-tabs click.
     */
    private static final String SCHEDULE = "12";
    private static final String ALLMOVIEPAGE = "1";
    private static final String FEATUREFRAGMENTPAGE = "3";
    private static final String COLLECTIONSPAGE = "5";
    private static final String STARTPAGE = "6";
    private static final String TRAILERPAGE = "7";
    private static final String COMMONPAGE = "8";
    private static final String COMMONPAGE_F = "9";
    private static final String COMMONPAGE_C = "10";
    private static final String COMMONPAGE_TV = "11";
    private TabListDialog tabDialog;

    /**
     * Code sent with each show report. It starts at 4 and becomes the selected tab's numeric id,
     * or the raw position when no tab list is loaded.
     */
    private int flag = 4;

    /**
     * Set by loadData so that lazyLoad starts at most one load; retries call loadData directly.
     */
    private boolean load = false;
    /**
     * Keeps lazyLoad from loading until onActivityCreated has run.
     */
    private boolean viewCreated = false;

    /**
     * Sent with the featured load reports. Both start at 2, and showPlayGuide switches them to 1
     * when pageData holds an item of data type "103" (like_list) or "104" (like_mlist). Nothing
     * sets them back to 2.
     */
    private int like_list = 2;
    private int like_mlist = 2;
    /**
     * Milliseconds from SplashActivity.startAPTime to the moment showPlayGuide runs.
     */
    private long showApTime;

    /**
     * Stores the force-load switch under the decoded key that onActivityCreated reads back.
     */
    public static FeaturedFragment newInstance(boolean z) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
        FeaturedFragment featuredFragment = new FeaturedFragment();
        featuredFragment.setArguments(bundle);
        return featuredFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.u7glared_cross;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.viewCreated = true;

        // getArguments() is null unless the fragment was created through newInstance, so the
        // fragment must be built there.
        this.forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.iv_bg_pro.setVisibility(View.VISIBLE);
        if (this.forceLoad) {
            initView();
            loadData();
        }

    }

    @Override
    protected void lazyLoad() {
        // Runs the first load once the view is ready. Once loadData has set load, later calls do
        // nothing, including after a forced load.
        if (viewCreated && !load) {
            initView();
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 初始化首页tabs
     */
    private void initTabView(List<ListQuery.DataBean.FlexBean> data) {
        // Null or empty data leaves the pager without an adapter and flexBeanList unset.
        if (null != data && data.size() > 0) {
            this.flexBeanList = data;
            // Marks the first tab selected, matching the pager's starting page 0.
            this.flexBeanList.get(0).setSelect(true);
            for (int i = 0; i < data.size(); i++) {
                this.titles.add(data.get(i).getTitle());
                // Each dp_type picks the child fragment class. The expression i == 0 passes true
                // only to the first page, and each page gets a "zoro_"-prefixed title.
                switch (data.get(i).getDp_type()) {
                    case COMMONPAGE_C:
                        frags.add(TabListFragment.newInstance(data.get(i).getApi(), i == 0, "zoro_" + data.get(i).getTitle()));
                        break;
                    case FEATUREFRAGMENTPAGE:
                        // Receives pageData as dealWithPageData set it just before this call; it
                        // is null unless some response flag was "3" or "5".
                        frags.add(MovieHomeFragment.newInstance(i == 0, this.pageData, "zoro_" + data.get(i).getTitle()));
                        break;
                    case ALLMOVIEPAGE:
                        frags.add(FilterListFragment.newInstance(i == 0, "zoro_" + data.get(i).getTitle()));
                        break;
                    case COLLECTIONSPAGE:
                        frags.add(UpdatesFragment.newInstance(i == 0, "zoro_" + data.get(i).getTitle()));
                        break;
                    case SCHEDULE:
                        frags.add(TrailerFragment.newInstance(i == 0, "zoro_" + data.get(i).getTitle()));
                        break;
                    case COMMONPAGE_TV:
                        frags.add(TabContentFragment.newInstance(data.get(i).getApi(), i == 0, "zoro_" + data.get(i).getTitle(),
                                data.get(i).getParams(), data.get(i).getBgcolor()));
                        break;
                    case COMMONPAGE:
                        //相同样式的页面，通过接口划分
                        frags.add(CategoryListFragment.newInstance(data.get(i).getApi(), i == 0, "zoro_" + data.get(i).getTitle(), data.get(i).getParams()));
                        break;
                    case COMMONPAGE_F:
                        frags.add(TabContentFragment.newInstance(data.get(i).getApi(), i == 0, "zoro_" + data.get(i).getTitle(),
                                data.get(i).getParams(), data.get(i).getBgcolor()));
                    default:
                        break;
                }

            }

            TabPagerAdapter mAdapter = new TabPagerAdapter(getChildFragmentManager(), frags, titles);

            for (int i = 0; i < titles.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
            }

            mViewPager.setAdapter(mAdapter);

            // Links the tabs and the pager so that a tab tap changes the page and a swipe moves
            // the tab indicator.
            mTabLayout.setupWithViewPager(mViewPager);

            // Keeps every tab's fragment alive off screen. With 6 tabs the limit is 6, so no page
            // is destroyed while swiping.
            mViewPager.setOffscreenPageLimit(data.size());

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    //打点
                    if (null != flexBeanList && flexBeanList.size() > 0) {
                        // Marks the new tab selected, then uses its id as the report code.
                        // Integer.parseInt throws NumberFormatException if the id is not a decimal
                        // integer.
                        dealPageSelect(position);
                        flag = Integer.parseInt(flexBeanList.get(position).getId());
                    } else {
                        flag = position;
                    }
                    // Reports the show with the new flag, then tells RxBus listeners that a
                    // featured page became visible.
                    pointShowSh();
                    RxBus.getInstance().post(new FeaturedPageShowEvent());

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }
    }

    /**
     * 处理page是否被选中逻辑
     *
     * @param position
     */
    private void dealPageSelect(int position) {
        // Clears every flag before setting one, so exactly one bean is selected; position must be
        // within the list.
        for (int i = 0; i < flexBeanList.size(); i++) {
            flexBeanList.get(i).setSelect(false);
        }
        flexBeanList.get(position).setSelect(true);
    }

    private void initView() {
        // Retry hides itself, brings back the progress view and reruns the whole request.
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_retry.setVisibility(View.GONE);
                ly_progress.setVisibility(View.VISIBLE);
                loadData();
            }
        });

        iv_show_all_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click with the current tab's page name and the SCHEDULE code.
                EventReporter.reportTabButtonClick(getTabFragmentPageName(), SCHEDULE);
                // Picking a tab closes the dialog and moves the pager to that index, which fires
                // onPageSelected when the index differs from the current page.
                tabDialog = new TabListDialog(getActivity(), flexBeanList, new TabListDialog.TabSelectListener() {
                    @Override
                    public void onTabSelected(int index) {
                        tabDialog.dismiss();
                        mViewPager.setCurrentItem(index);
                    }
                });
                tabDialog.show();
            }
        });

    }

    private void loadData() {
        // load is set first so that lazyLoad cannot start a second request while this one runs;
        // forceLoad is spent here.
        load = true;
        forceLoad = false;
        fl_loading.setVisibility(View.VISIBLE);
        ly_progress.setVisibility(View.VISIBLE);
        // Start time for the spend value sent with every load report.
        long startTime = System.currentTimeMillis();
        ArrayList<VideoHistory> hisList = VideoRecordManager.getInstance().getHistory();
        String findId = "";
        String findIds = "";
        // Collects the ids of movies whose playProgress is above 60 * 1000 (60 s in milliseconds).
        // findId is the first such id and findIds joins all of them with commas; an id equal to
        // the last history entry's id gets no trailing comma. Example: history A 90 s, B 30 s, C
        // 120 s skips B and gives findId "A" and findIds "A,C".
        for (VideoHistory his : hisList) {
            if (his.playProgress > 60 * 1000) {
                if (TextUtils.isEmpty(findId)) {
                    findId = his.movieId;
                    findIds = his.movieId + ",";
                } else if (TextUtils.equals(his.movieId, hisList.get(hisList.size() - 1).movieId)) {
                    findIds += his.movieId;
                } else {
                    findIds += his.movieId + ",";
                }
            }
        }
        NorritraApi.getFeaturedHome(findId, findIds, new ResponseCallback() {
            @Override
            public void onFailure(int code, String errorMsg) {
                long endTime = System.currentTimeMillis();
                long spend = endTime - startTime;
                // A code of -2 is reported as result "2", and any other failure as "4".
                if (code == -2) {
                    EventReporter.reportListLoadResult(
                            "2",
                            errorMsg,
                            "zoro_Featured",
                            spend + "");
                } else {
                    EventReporter.reportListLoadResult(
                            "4",
                            errorMsg,
                            "zoro_Featured",
                            spend + ""
                    );
                }
                // Keeps the loading layer up but swaps the spinner for the retry button, and hides
                // the background placeholder.
                fl_loading.setVisibility(View.VISIBLE);
                ly_progress.setVisibility(View.GONE);
                iv_bg_pro.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, String content) {
                iv_bg_pro.setVisibility(View.GONE);
                long endTime = System.currentTimeMillis();
                long spend = endTime - startTime;

                // A body that does not parse, or that has no data, is reported as result "3". It
                // offers retry while the loading layer stays visible.
                ListQuery listQuery = JsonParser.parse(content, ListQuery.class);
                if (listQuery == null || listQuery.getData() == null) {
                    EventReporter.reportListLoadResult(
                            "3",
                            "",
                            "zoro_Featured",
                            spend + ""
                    );
                    ly_progress.setVisibility(View.GONE);
                    btn_retry.setVisibility(View.VISIBLE);
                    return;
                }
                fl_loading.setVisibility(View.GONE);
                // pageData must be filled before initTabView, because the featured tab takes it
                // when it is built.
                dealWithPageData(content, listQuery.getData().getFlag());

                initTabView(listQuery.getData().getFlex());
                // Runs after the tabs exist and uses the same spend value.
                showPlayGuide(listQuery.getData().getGi_lst(), spend);


            }
        });
    }

    /**
     * 根据接口返回的内容，拆分出我们需要的数据；
     * 首页tabs
     *
     * @param data
     */
    private void dealWithPageData(String data, String flag) {
        // Parses the whole body again to reach a nested string through two decoded keys. pageData
        // changes only when flag is "3" or "5"; for any other flag it keeps its previous value.
        JSONObject jsonObjectData = JSON.parseObject(data);
        String movie = jsonObjectData.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.equals(flag, FEATUREFRAGMENTPAGE) || TextUtils.equals(flag, COLLECTIONSPAGE)) {
            this.pageData = JsonParser.parse(movie, MovieListResponse.class);
        }
    }

    /**
     * 根据gi_lst展示推荐弹框
     *
     * @param giList
     */
    private void showPlayGuide(List<BigCardBean> giList, long spend) {

        //统计列表中是否存在类型103、104
        if (null != pageData && null != pageData.getData() && pageData.getData().size() > 0) {
            for (MovieListResponse.DataBeanX x : pageData.getData()) {
                if (TextUtils.equals(x.getData_type(), "103")) {
                    like_list = 1;
                }
                if (TextUtils.equals(x.getData_type(), "104")) {
                    like_mlist = 1;
                }
            }
        }
        // The same showApTime goes into every report below.
        showApTime = System.currentTimeMillis() - SplashActivity.startAPTime;

        //判断，是否是第一次使用，如果第一次使用，跳过展示
        if (PrefUtils.getIntPref(getContext(), EncodedStrings.encodedText106, 0) == 0) {
            EventReporter.reportFeaturedLoadResult(
                    "1",
                    "",
                    "zoro_Featured",
                    spend + "",
                    "2",
                    showApTime, 2, like_list, like_mlist);
            PrefUtils.putIntPref(getContext(), EncodedStrings.encodedText106, 1);
            return;
        }
        //如果不是第一次使用,判断时间
        boolean timeRes = TimeUtil.needsRefresh();
        if (timeRes) {
            //获取最终的展示内容
            if (null != giList && giList.size() > 0) {
                // Takes the first card whose id + eps + eid key is not yet in FavoriteManager. If
                // every card is there, finalBigCardBean keeps its earlier value, which is null on
                // the first pass.
                for (BigCardBean cardBean : giList) {
                    String saveKey = cardBean.getId() + cardBean.getEps() + cardBean.getEid();
                    //判断这个key是否已经在收藏里面
                    boolean contains = FavoriteManager.getInstance().contains(saveKey);
                    if (contains) {
                        continue;
                    }
                    //如果没有在收藏里面，则保存为这条，跳出循环
                    finalBigCardBean = cardBean;
                    break;
                }
            }

            if (finalBigCardBean != null) {
                //如果接口没有返回图片地址，则跳过弹框逻辑
                if (TextUtils.isEmpty(finalBigCardBean.getCover())) {
                    //这里添加弹出评分弹框逻辑
                    boolean rateRes = ShowRate();
                    EventReporter.reportFeaturedLoadResult(
                            "1",
                            "",
                            "zoro_Featured",
                            spend + "",
                            "2",
                            showApTime, rateRes ? 1 : 2, like_list, like_mlist);
                    return;
                }
                //1，下载背景图
                if (getActivity() == null || getActivity().isFinishing()) {
                    EventReporter.reportFeaturedLoadResult(
                            "1",
                            "",
                            "zoro_Featured",
                            spend + "",
                            "2",
                            showApTime, 2, like_list, like_mlist);
                    return;
                }
                ImageLoader.load(getActivity(),
                        finalBigCardBean.getCover(), new ImageLoader.ImageLoadCallback() {
                            @Override
                            public void onLoadSuccess(Bitmap bitmap) {
                                //标志位开启时不弹出
                                if (StoragePaths.flagEnabled) {
                                    EventReporter.reportFeaturedLoadResult(
                                            "1",
                                            "",
                                            "zoro_Featured",
                                            spend + "",
                                            "2",
                                            showApTime, 2, like_list, like_mlist);
                                    return;
                                }
                                //保存展示时间
                                PrefUtils.putStringPref(App.getAppContext(),
                                        EncodedStrings.encodedText96, TimeUtil.formatTime(System.currentTimeMillis()));
                                // Copied into locals for the dialog callbacks below.
                                String id = finalBigCardBean.getId();
                                String eps = finalBigCardBean.getEps();
                                String eid = finalBigCardBean.getEid();
                                String name = finalBigCardBean.getTitle();
                                String fid = finalBigCardBean.getId() + finalBigCardBean.getEps() + finalBigCardBean.getEid();
                                finalBigCardBean.setFid(fid);
                                FavoriteManager.getInstance().save(finalBigCardBean);
                                CoverDialog coverDialog = new CoverDialog(getActivity(), bitmap, finalBigCardBean);
                                coverDialog.setDialogListener(new CoverDialog.DialogListener() {
                                    @Override
                                    public void onPlay() {
                                        // Opens the detail screen for the card's id, eps and eid,
                                        // passing the fixed arguments shown.
                                        Navigator.openDetail(getActivity(),
                                                id,
                                                eps,
                                                eid,
                                                18,
                                                2, "", 5, "", "", false);
                                    }

                                    @Override
                                    public void onSkip() {
                                        //用户选择skip
                                        String hash = StringDecoder.decode(new byte[]{}, new byte[]{});
                                        // Skipping reports a content click under a decoded hash,
                                        // together with the card's id and title.
                                        EventReporter.reportContentClickWithFilters(hash, "19", id, name, "10", "", "", "", "", "", "", "", "1");
                                    }
                                });
                                // The fifth argument is "1" only on this path, where the dialog is
                                // shown; every other report sends "2".
                                EventReporter.reportFeaturedLoadResult(
                                        "1",
                                        "",
                                        "zoro_Featured",
                                        spend + "",
                                        "1",
                                        showApTime, 2, like_list, like_mlist);
                                coverDialog.show();
                            }

                            @Override
                            public void onLoadFailed() {
                                //加载失败
                                EventReporter.reportFeaturedLoadResult(
                                        "1",
                                        "",
                                        "zoro_Featured",
                                        spend + "",
                                        "2",
                                        showApTime, 2, like_list, like_mlist);
                            }
                        });

            } else {
                // No card was picked, so the rating prompt is tried instead.
                boolean rateRes = ShowRate();
                EventReporter.reportFeaturedLoadResult(
                        "1",
                        "",
                        "zoro_Featured",
                        spend + "",
                        "2",
                        showApTime, 2, like_list, like_mlist);
            }
        } else {
            boolean rateRes = ShowRate();
            EventReporter.reportFeaturedLoadResult(
                    "1",
                    "",
                    "zoro_Featured",
                    spend + "",
                    "2",
                    showApTime, 2, like_list, like_mlist);
        }

    }

    /**
     * Returns true only when at least two history entries are more than half watched and
     * ShareUtils.showRatingDialogIfNeeded returns true. A history with fewer than two entries
     * returns false at once.
     */
    private boolean ShowRate() {
        boolean rateRes = false;
        //评价逻辑，任意的主界面，观看率超过一半的条目有2个则弹出评价
        ArrayList<VideoHistory> hisList = VideoRecordManager.getInstance().getHistory();
        if (null != hisList && hisList.size() >= 2) {
            int count = 0;
            for (VideoHistory record : hisList) {
                // Stops scanning once two qualifying entries are found.
                if (count >= 2) {
                    break;
                }
                long totalDuration = record.totalPlayProgress;
                int currentPosition = record.playProgress;
                double percentage;
                // Entries whose total is zero or negative are skipped. For example, 600 of 1000
                // gives 0.6 and counts, while 500 of 1000 gives 0.5 and does not.
                if (totalDuration > 0) {
                    percentage = (float) currentPosition / totalDuration;
                    if (percentage > 0.5) {
                        count++;
                    }
                }
            }
            //符合条件，弹出评价
            if (count >= 2) {
                rateRes = ShareUtils.showRatingDialogIfNeeded(getActivity());
            }
        }
        return rateRes;
    }

    @Override
    protected void setViewText() {
        iv_show_all_tab.setMyImageDrawable(25);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it reports a show with the current flag. The host
        // must be a HomeActivity, or the cast throws ClassCastException.
        if (isVisibleToUser) {
            pointShowSh();
            //修改搜索框提示内容
            if (getActivity() != null) {
                ((HomeActivity) getActivity()).changeSearchTags();
            }
        }
    }

    /**
     * 获取当前fragment当前tab的name
     *
     * @return
     */
    public String getTabFragmentPageName() {
        // Returns "zoro_" plus the current tab's title. It returns "" before the tabs load, or if
        // the lookup throws, such as when the current item has no matching bean.
        try {
            if (null != mViewPager && null != flexBeanList && flexBeanList.size() > 0) {
                return "zoro_" + flexBeanList.get(mViewPager.getCurrentItem()).getTitle();
            }
        } catch (Exception e) {
            return "";
        }

        return "";
    }

    public int getTabFragmentPage() {
        // Returns 0 while the pager is not bound.
        if (null != mViewPager) {
            return mViewPager.getCurrentItem();
        }
        return 0;
    }

    public void startOpenPage(int page) {
        // Does nothing while the pager is not bound; otherwise it switches the page.
        if (null != mViewPager) {
            mViewPager.setCurrentItem(page);
        }
    }

    private void pointShowSh() {
        // Sends a show event with the current flag code.
        EventReporter.reportFeaturedShow(1, "show", flag);
    }
}
