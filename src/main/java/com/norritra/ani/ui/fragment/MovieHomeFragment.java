/*
 * Shows a two-column staggered, pull-to-refresh feed of home sections, built either from a
 * response passed in through the fragment arguments or from paged network requests. loadData picks
 * one of three sources: the cached MovieListResponse, the home list (seeded with movie ids from
 * watch history), or a screen-list request paged by rPage once the last home response's page count
 * equals its total. dealWithData and dealWithData2 turn responses into ListItem rows appended to
 * dataList, and setDataNotify hands that list to MultiTypeAdapter. Refresh, retry and load-more
 * reset or advance the page counters before calling loadData, and EventBus and RxBus events can
 * trigger a refresh or change the list.
 */
package com.norritra.ani.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norritra.ani.R;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.data.bean.ListResponse;
import com.norritra.ani.data.bean.ListItem;
import com.norritra.ani.data.bean.VideoHistory;
import com.norritra.ani.data.bean.DetailResponse;
import com.norritra.ani.data.bean.SearchResponse;
import com.norritra.ani.data.event.AdEvent;
import com.norritra.ani.dservice.mservice.VideoRecordManager;
import com.norritra.ani.base.BaseFragment;
import com.norritra.ani.ui.adapter.MultiTypeAdapter;
import com.norritra.ani.ui.widget.CustomRecyclerView;
import com.norritra.ani.util.MovieBeanConverter;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.ShareUtils;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.ListSplitter;
import com.norritra.ani.util.StringDecoder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as its own refresh, load-more and adapter "more" click listener, so every callback below
 * runs on this instance.
 */
public class MovieHomeFragment extends BaseFragment implements OnRefreshListener,
        OnLoadMoreListener, MultiTypeAdapter.MoreClickListener {
    /**
     * Created in toSubscribeEvents, called from initview, and released in onDestroyView.
     */
    private Subscription rxBusSubscription;

    @BindView(R.id.dcGl)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dDMJ)
    CustomRecyclerView rcyv;
    @BindView(R.id.dBzz)
    View ly_progress;
    @BindView(R.id.dBQv)
    ImageView iv_bg_pro;
    @BindView(R.id.dEuD)
    Button btnRetry;
    /**
     * Home-list page. When it is 1, a successful load clears dataList and dealWithData adds header
     * rows. A failed load-more steps it back.
     */
    private int page = 1; // 加载第几页
    private int pagesize = 30; // 每页条目数量
    /**
     * Screen-list page. Only dealWithData2 advances it, after a success, and refresh and retry
     * reset it to 1.
     */
    private int rPage = 1; // 加载第几页
    private int rPageSize = 30; // 每页条目数量
    private String tabName;
    /**
     * When true, onActivityCreated loads at once instead of waiting for lazyLoad. loadData clears
     * it.
     */
    private boolean forceLoad;//是否强制加载数据
    /**
     * The same list instance is handed to the adapter on each notify. Rows accumulate across pages
     * until a page-1 home load clears it.
     */
    private List<ListItem> dataList;
    private MultiTypeAdapter radioAdapter;
    /**
     * When non-null, loadData renders it with no request. Refresh, load-more and the String event
     * set it to null so later loads go to the network.
     */
    private MovieListResponse mMovieHomeBean;
    /**
     * load is set on the first loadData so lazyLoad never loads twice. viewCreated keeps lazyLoad
     * idle until onActivityCreated has run.
     */
    private boolean load = false, viewCreated = false;
    Unbinder unBind;
    /**
     * The first title row built after a page-1 reset gets type -3. Every later title gets type 3.
     */
    private boolean firstTitle = true;//第一个标题

    /**
     * Copied from each home response, with -1 meaning no response yet. When both are equal and not
     * -1, loadData switches to the screen-list request.
     */
    private int mPagecnt = -1;
    private int mTotal = -1;

    /**
     * Argument keys come from StringDecoder calls identical to those in onActivityCreated. Both
     * places must produce the same keys or the values are read back as defaults.
     */
    public static MovieHomeFragment newInstance(boolean forceLoad, MovieListResponse radioHome, String str) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), radioHome);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        MovieHomeFragment fragment = new MovieHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setViewText() {

    }

    /**
     * The Unbinder is kept in unBind. The matching view fields are filled by
     * MovieHomeFragment_ViewBinding.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.j2service_time, container, false);
        unBind = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The isRegistered check matters because EventBus throws when the same subscriber registers
     * twice, and this runs again for each new view while onDestroyView unregisters.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        viewCreated = true;
        // Arguments are read before initview because the adapter is built with tabName.
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mMovieHomeBean = (MovieListResponse) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        iv_bg_pro.setVisibility(View.VISIBLE);
        initview();
        if (forceLoad)
            loadData();
    }

    /**
     * Acts only when this fragment and its parent both report a visible hint and the string equals
     * EncodedStrings.encodedText66.
     */
    @Subscribe
    public void onEvent(String s) {
        if (getParentFragment().getUserVisibleHint()&&getUserVisibleHint()
                &&TextUtils.equals(s, EncodedStrings.encodedText66))
            if (rcyv != null) {
                mMovieHomeBean = null;//清空之前的首页缓存
                rcyv.scrollToPosition(0);
                // autoRefresh reaches onRefresh through the listener set in initview, which resets
                // the paging and reloads.
                smartRefreshLayout.autoRefresh();
            }
    }

    /**
     * Must run before any load, since loadData and the callbacks use dataList and radioAdapter.
     */
    private void initview() {
        toSubscribeEvents();
        dataList = new ArrayList<>();

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);//关闭嵌套滚动
        // Keeps up to 300 off-screen rows bound so scrolling back does not rebind them. The
        // fragment also gets its own pool rather than a shared one.
        rcyv.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        rcyv.setRecycledViewPool(recycledViewPool);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcyv.setLayoutManager(staggeredGridLayoutManager);

        //适配器
        radioAdapter = new MultiTypeAdapter(mActivity, 0, tabName, 2);
        radioAdapter.setOnMoreClick(this);
        rcyv.setAdapter(radioAdapter);
    }

    /**
     * Clears forceLoad and marks the fragment loaded. It then renders the cached response, or
     * shows the progress view and requests data, with every callback hiding the progress views and
     * ending the refresh and load-more animations.
     */
    private void loadData() {
        load = true;
        forceLoad = false;
        if (mMovieHomeBean != null) {
            iv_bg_pro.setVisibility(View.GONE);
            dealWithData(mMovieHomeBean);
        } else {
            ly_progress.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.GONE);

            // For example, a response with pagecnt 5 and total 5 sends the next load to
            // getScreenList with rPage. With pagecnt 2 and total 5 it stays on getHomeList with
            // page.
            if (mPagecnt == mTotal && mPagecnt != -1) {
                NorritraApi.getScreenList("1", "100", "100", rPage,
                        rPageSize, "100", new ResponseCallback() {
                            @Override
                            public void onFailure(int code, String msg) {
                                ly_progress.setVisibility(View.GONE);
                                iv_bg_pro.setVisibility(View.GONE);
                                finishRefresh();
                                finishLoadMore(true);
                                // The retry button appears only when the first page fails. Later
                                // pages fail silently.
                                if (btnRetry != null && page == 1)
                                    btnRetry.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onSuccess(int code, String msg) {
                                ly_progress.setVisibility(View.GONE);
                                iv_bg_pro.setVisibility(View.GONE);
                                finishRefresh();
                                finishLoadMore(true);
                                ListResponse hotList = JsonParser.fromJson(msg,
                                        ListResponse.class);

                                // Rows are added only when the parsed response and its nested list
                                // are all present.
                                if (hotList != null && hotList.data != null && hotList.data.ainfo != null)
                                    dealWithData2(hotList.data.ainfo);
                            }

                        });
            } else {
                // Only history entries with more than 60 000 ms of progress count. mid is the
                // first such id. ids joins them with commas, and an id equal to the last history
                // entry's id is added without a trailing comma. For history A at 90 s, B at 30 s
                // and C at 120 s this gives mid "A" and ids "A,C".
                ArrayList<VideoHistory> list =
                        VideoRecordManager.getInstance().getHistory();
                String mid = "", ids = "";
                for (VideoHistory item : list) {
                    if (item.playProgress > 60 * 1000) {
                        if (TextUtils.isEmpty(mid)) {
                            mid = item.movieId;
                            ids = item.movieId + ",";
                        } else {
                            if (TextUtils.equals(item.movieId, list.get(list.size() - 1).movieId))
                                ids = ids + item.movieId;
                            else
                                ids = ids + item.movieId + ",";
                        }
                    }
                }
                NorritraApi.getHomeList(mid, ids, page, pagesize,
                        new ResponseCallback() {
                            @Override
                            public void onFailure(int code, String msg) {
                                ly_progress.setVisibility(View.GONE);
                                iv_bg_pro.setVisibility(View.GONE);
                                finishRefresh();
                                finishLoadMore(true);
                                if (btnRetry != null && page == 1)
                                    btnRetry.setVisibility(View.VISIBLE);
                                // Undoes the increment made by onLoadMore so the next load-more
                                // asks for the same page again.
                                if (page > 1)
                                    page--;
                            }

                            @Override
                            public void onSuccess(int code, String msg) {
                                ly_progress.setVisibility(View.GONE);
                                iv_bg_pro.setVisibility(View.GONE);
                                finishRefresh();
                                finishLoadMore(true);
                                if (page == 1) {
                                    // Clearing happens only on success, so a failed refresh keeps
                                    // the old rows on screen.
                                    dataList.clear();
                                }
                                MovieListResponse mvServiceList = JsonParser.fromJson(msg, MovieListResponse.class);
                                // An empty or unparsed response marks no more data, which stops
                                // further load-more.
                                if (mvServiceList != null && mvServiceList.getData() != null && mvServiceList.getData().size() > 0) {
                                    dealWithData(mvServiceList);
                                } else
                                    finishLoadMore(false);
                            }
                        });
            }
        }
    }

    /**
     * Records paging values. On page 1 it adds a type 11 shortcut row (when shortcuts exist) and a
     * type 9 row, then walks the sections in order, appending title, content and type 2 rows
     * before notifying the adapter.
     */
    private void dealWithData(MovieListResponse mvServiceList) {
        mPagecnt = mvServiceList.getPagecnt();
        mTotal = mvServiceList.getTotal();
        if (page == 1) {
            firstTitle = true;
            if (mvServiceList.getShortcut() != null && mvServiceList.getShortcut().size() > 0) {
                ListItem listItem = new ListItem();
                listItem.type = 11;
                listItem.smallTagsData = mvServiceList.getShortcut();
                dataList.add(listItem);
            }
            ListItem listItemBar = new ListItem();
            listItemBar.type = 9;
            dataList.add(listItemBar);
        }

        //添加数据
        for (int i = 0; i < mvServiceList.getData().size(); i++) {

            // Sections whose secname equals the decoded string become a single top row. Under 3
            // items it is type 4 with the raw list. For 3–4 items it is type -4 with split(…, 1),
            // and for 5 or more it is type -4 with split(…, 2).
            if (TextUtils.equals(mvServiceList.getData().get(i).getSecname(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ListItem listItem = new ListItem();
                if (mvServiceList.getData().get(i).getData().size() < 3) {
                    listItem.type = 4;
                    listItem.bannerData = mvServiceList.getData().get(i).getData();
                } else {
                    listItem.type = -4;
                    if (mvServiceList.getData().get(i).getData().size() < 5)
                        listItem.bannerData = ListSplitter.split(mvServiceList.getData().get(i).getData(), 1);
                    else
                        listItem.bannerData = ListSplitter.split(mvServiceList.getData().get(i).getData(), 2);
                }
                listItem.data_type = mvServiceList.getData().get(i).getData_type();
                listItem.videoType = mvServiceList.getData().get(i).getInfo_type();
                listItem.secname = mvServiceList.getData().get(i).getSecname();
                listItem.secdisplayname = mvServiceList.getData().get(i).getName();
                // Inserted at index 0, ahead of rows from earlier pages. Several such sections
                // therefore end up in reverse order.
                dataList.add(0, listItem);
            } else {

                // When the encodedText63 preference is true, data_type "4" sections are dropped.
                // The continue also skips the type 2 row check below for that index.
                if (PrefUtils.getBoolean(mActivity, EncodedStrings.encodedText63, false) && TextUtils.equals(mvServiceList.getData().get(i).getData_type(), "4")) {
                    continue;
                }

                // Only these data_type values produce rows. Other sections add nothing but still
                // reach the type 2 check.
                if (TextUtils.equals("1", mvServiceList.getData().get(i).getData_type())
                        || TextUtils.equals("2", mvServiceList.getData().get(i).getData_type())
                        || TextUtils.equals("3", mvServiceList.getData().get(i).getData_type())
                        || TextUtils.equals("4", mvServiceList.getData().get(i).getData_type())
                        || TextUtils.equals("5", mvServiceList.getData().get(i).getData_type())
                        || TextUtils.equals("6", mvServiceList.getData().get(i).getData_type())
                        || TextUtils.equals("7", mvServiceList.getData().get(i).getData_type())
                        || TextUtils.equals("8", mvServiceList.getData().get(i).getData_type())
                        || TextUtils.equals("9", mvServiceList.getData().get(i).getData_type())
                        || TextUtils.equals("10", mvServiceList.getData().get(i).getData_type())
                        || TextUtils.equals("102", mvServiceList.getData().get(i).getData_type())
                        || TextUtils.equals("103", mvServiceList.getData().get(i).getData_type())
                        || TextUtils.equals("104", mvServiceList.getData().get(i).getData_type())
                ) {
                    //添加data数据
                    ListItem listItem;
                    // Types 7, 9, 10 and 104 get a content row with no title row before it.
                    if (!TextUtils.equals("7", mvServiceList.getData().get(i).getData_type()) && !TextUtils.equals("9", mvServiceList.getData().get(i).getData_type())
                            && !TextUtils.equals("10", mvServiceList.getData().get(i).getData_type()) && !TextUtils.equals("104", mvServiceList.getData().get(i).getData_type())) {
                        //添加title
                        listItem = new ListItem();
                        listItem.mlist_id = mvServiceList.getData().get(i).getPlaylist_key();
                        // firstTitle is reset only on page 1. For example, titles on page 2 are
                        // type 3 unless page 1 produced none.
                        if (firstTitle) {
                            firstTitle = false;
                            listItem.type = -3;
                        } else
                            listItem.type = 3;
                        listItem.videoType = mvServiceList.getData().get(i).getInfo_type();
                        listItem.data_type = mvServiceList.getData().get(i).getData_type();
                        listItem.secdisplayname = mvServiceList.getData().get(i).getName();
                        listItem.secname = mvServiceList.getData().get(i).getSecname();
                        listItem.open_mode = mvServiceList.getData().get(i).getOpen_mode();
                        if (TextUtils.equals("1", mvServiceList.getData().get(i).getSeeall()))//有更多
                            listItem.moreTitle = mvServiceList.getData().get(i).getSeeall_value();
                        dataList.add(listItem);
                    }

                    listItem = new ListItem();
                    listItem.type = 0;
                    listItem.total = mvServiceList.getData().get(i).getTotal();
                    listItem.cover = mvServiceList.getData().get(i).getCover();
                    listItem.open_mode = mvServiceList.getData().get(i).getOpen_mode();
                    listItem.mlist_id = mvServiceList.getData().get(i).getPlaylist_key();
                    listItem.secdisplayname = mvServiceList.getData().get(i).getName();
                    listItem.secname = mvServiceList.getData().get(i).getSecname();
                    listItem.videoType = mvServiceList.getData().get(i).getInfo_type();
                    if (TextUtils.equals("1", mvServiceList.getData().get(i).getSeeall()))//有更多
                        listItem.moreTitle = mvServiceList.getData().get(i).getSeeall_value();
                    listItem.display_type = mvServiceList.getData().get(i).getDisplay_type();
                    listItem.data_type = mvServiceList.getData().get(i).getData_type();
                    // featureData comes from the first item's A20 list, and its size becomes
                    // filter_no, which onClick sends to getPlaylistMore. Chart data is used only
                    // when the section's item list is null or empty.
                    if (mvServiceList.getData().get(i).getData() != null && mvServiceList.getData().get(i).getData().size() > 0) {
                        if (mvServiceList.getData().get(i).getData().get(0).getA20() != null && mvServiceList.getData().get(i).getData().get(0).getA20().size() > 0) {
                            listItem.featureData = mvServiceList.getData().get(i).getData().get(0).getA20();
                            listItem.filter_no = listItem.featureData.size();
                        }
                    } else if (mvServiceList.getData().get(i).getData_charts() != null && mvServiceList.getData().get(i).getData_charts().size() > 0) {
                        listItem.featureChartsData = mvServiceList.getData().get(i).getData_charts();
                    }
                    // For types 5, 9, 102 and 104 the whole item list becomes bannerData, and
                    // filter_no is overwritten with its size.
                    if (TextUtils.equals(mvServiceList.getData().get(i).getData_type(), "5") || TextUtils.equals(mvServiceList.getData().get(i).getData_type(), "9") || TextUtils.equals(mvServiceList.getData().get(i).getData_type(), "102") || TextUtils.equals(mvServiceList.getData().get(i).getData_type(), "104")) {
                        List<MovieListResponse.DataBeanX.DataBean> list = mvServiceList.getData().get(i).getData();
                        listItem.bannerData = list;
                        if (list != null)
                            listItem.filter_no = list.size();
                    }

                    // onClick sets this to "0" once nothing more is returned.
                    listItem.moreflag = mvServiceList.getData().get(i).getMoreflag();//0不更多

                    dataList.add(listItem);
                }

                // On page 1 one type 2 row follows the second section, or follows the only section
                // when there is one. With 4 sections it comes right after the rows of section
                // index 1.
                if (page == 1) {
                    if (mvServiceList.getData().size() >= 2 && i == 1) {
                        ListItem listItemAd = new ListItem();
                        listItemAd.type = 2;
                        dataList.add(listItemAd);
                    } else if (mvServiceList.getData().size() < 2 && i == mvServiceList.getData().size() - 1) {//只有一个不足两个，添加到最后一个
                        ListItem listItemAd = new ListItem();
                        listItemAd.type = 2;
                        dataList.add(listItemAd);
                    }
                }
            }
        }

        if (page == 1)
            ShareUtils.loadCountNotice(getContext());

        setDataNotify();

    }

    /**
     * Converts the screen-list results into rows. On the first screen page it adds a type 3 title
     * row first, then mixes data_type "101" rows into the results before appending them all and
     * advancing rPage.
     */
    private void dealWithData2(List<SearchResponse.SearchMovieDetailBean2> list) {
        ArrayList<ListItem> arrList = MovieBeanConverter.toSearchItems(list);
        // temp is the same list object as arrList, so the inserts below change the converted list
        // itself.
        List<ListItem> temp = arrList;
        if (rPage == 1) {
            ListItem listItem22 = new ListItem();
            listItem22.open_mode = "100";
            listItem22.type = 3;
            listItem22.secdisplayname = StringDecoder.getInstance().getText(734);
            dataList.add(listItem22);

        }

        // len is taken before any insert, so it counts only converted results.
        int len = temp.size();
        // On the first screen page with more than 5 results, one "101" row goes in at index 4.
        if (rPage == 1 && len > 5) {
            ListItem listItemAd = new ListItem();
            listItemAd.data_type = "101";
            temp.add(4, listItemAd);
        }
        // 每隔10条插入一条 data_type 为 101 的条目
        for (int i = 0; i <= len; i++) {
            if (i % 10 == 0) {
                if (i != 0) {
                    ListItem listItemAd = new ListItem();
                    listItemAd.data_type = "101";
                    temp.add(i, listItemAd);
                }
            }
        }

        dataList.addAll(temp);

        setDataNotify();

        // rPage advances only after a successful response.
        rPage++;
    }

    /**
     * false also marks no more data on the refresh layout, which stops further load-more triggers.
     */
    private void finishLoadMore(boolean flag) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!flag)
                smartRefreshLayout.setNoMoreData(true);
        }
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null)
            smartRefreshLayout.finishRefresh();
    }

    /**
     * Passes the whole dataList to the adapter and scrolls the list by one pixel before the full
     * data-set notify.
     */
    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        rcyv.scrollBy(0, 1);
        radioAdapter.notifyDataSetChanged();
    }

    /**
     * Loads only once, and only after onActivityCreated has set up the views.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated) {
            if (!load)
                loadData();
        }
    }

    /**
     * Resetting mPagecnt and mTotal to -1 sends the reload back to the home-list request from page
     * 1.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mMovieHomeBean = null;//清空之前的首页缓存
        page = 1;
        rPage = 1;
        mPagecnt = -1;
        mTotal = -1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mMovieHomeBean = null;//清空之前的首页缓存
        // page is raised even when loadData takes the screen-list branch, which pages by rPage
        // instead.
        page++;
        loadData();
    }

    /**
     * Fetches more entries for one row with a page size of 9. On success it advances item.page. An
     * empty result sets moreflag to "0". Otherwise the entries are appended, and moreflag becomes
     * "0" once featureData reaches the reported total. For a total of 20 with 11 entries held,
     * adding 9 reaches 20. Failure only rebinds the row.
     */
    @Override
    public void onClick(ListItem item, int position) {
        NorritraApi.getPlaylistMore(item.page, 9,
                item.mlist_id, item.filter_no, new ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String msg) {
                        DetailResponse fudeBean = JsonParser.fromJson(msg, DetailResponse.class);
                        if (fudeBean != null && fudeBean.getData() != null) {
                            item.page++;
                            List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> feats = fudeBean.getData().getAinfo();
                            if (feats.size() == 0) {
                                item.moreflag = "0";
                                radioAdapter.notifyItemChanged(position);
                            } else {
                                item.featureData.addAll(feats);
                                if (fudeBean.getData().getTotal() == item.featureData.size())
                                    item.moreflag = "0";
                                radioAdapter.notifyItemChanged(position);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (radioAdapter != null)
                            radioAdapter.notifyItemChanged(position);
                    }
                });
    }


    /**
     * Same resets as onRefresh, but mMovieHomeBean is kept, so a cached response is rendered again
     * instead of requested.
     */
    @OnClick({R.id.dEuD})
    public void retryClick() {
        page = 1;
        rPage = 1;
        mPagecnt = -1;
        mTotal = -1;
        loadData();
    }

    /**
     * Releases the RxBus subscription and the EventBus registration. onActivityCreated
     * re-registers for the next view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rxBusSubscription.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events are handled on the main thread and only while this fragment reports a visible hint. A
     * String equal to the decoded value refreshes the whole adapter. An AdEvent with adLocation 2
     * removes the dataList row at its position when that index is in range.
     */
    public void toSubscribeEvents() {
        rxBusSubscription = RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1() {
                    @Override
                    public void call(Object obj) {
                        if (obj == null) return;
                        if (getUserVisibleHint()) {
                            if (TextUtils.equals(obj.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                if (radioAdapter != null) radioAdapter.notifyDataSetChanged();
                            } else if (obj instanceof AdEvent) {
                                AdEvent adEvent = (AdEvent) obj;
                                if (adEvent.adLocation != 2) return;
                                if (dataList != null && dataList.size() > adEvent.position) {
                                    dataList.remove(adEvent.position);
                                }
                            }
                        }
                    }
                }).subscribe(RxBus.errorAction());
    }
}
