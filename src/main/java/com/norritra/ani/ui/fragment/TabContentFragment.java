/*
 * Shows one tab of a paged, two-column staggered list fetched from a server endpoint, whose URL,
 * request parameters, tab name and background colour come from the arguments Bundle built by
 * newInstance. onActivityCreated reads those arguments, wires the refresh layout, recycler view
 * and MultiTypeAdapter, and loads page 1 at once when forceLoad is set; otherwise lazyLoad starts
 * the first load. loadData posts the request, and dealWithData turns each response section into
 * header, content, banner and ad rows in the shared dataList, which setDataNotify hands to the
 * adapter. Pull-to-refresh resets page to 1, load-more advances it, and per-row "more" clicks
 * fetch extra items into that single row. EventBus and RxBus subscriptions made during setup are
 * released in onDestroyView.
 */
package com.norritra.ani.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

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
import com.norritra.ani.data.bean.ListItem;
import com.norritra.ani.data.bean.ListQuery;
import com.norritra.ani.data.bean.DetailResponse;
import com.norritra.ani.data.event.RemoveItemEvent2;
import com.norritra.ani.data.event.AdEvent;
import com.norritra.ani.base.BaseFragment;
import com.norritra.ani.ui.adapter.MultiTypeAdapter;
import com.norritra.ani.ui.widget.CustomRecyclerView;
import com.norritra.ani.util.MovieBeanConverter;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.PrefUtils;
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

public class TabContentFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, MultiTypeAdapter.MoreClickListener {
    /**
     * Subscription created in toSubscribeEvents (via initview) and unsubscribed in onDestroyView.
     */
    private Subscription rxBusSubscription;

    public static final String TAG = "";
    @BindView(R.id.dHWv)
    RelativeLayout rootView;
    @BindView(R.id.dcGl)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dDMJ)
    CustomRecyclerView recyclerView;
    @BindView(R.id.dBzz)
    View ly_progress;
    @BindView(R.id.dEuD)
    Button btnRetry;

    /**
     * Binding handle returned by ButterKnife in onCreateView.
     */
    Unbinder unBind;
    private String tabUrl;
    private String tabName;
    private String mBgColor;
    /**
     * Extra request parameters passed unchanged with every list request.
     */
    private ArrayList<ListQuery.Params> mParams;
    /**
     * 1-based page number; a successful page 1 rebuilds the list from scratch, while higher pages
     * append to it.
     */
    private int page = 1;
    private int pagesize = 30;
    /**
     * Rows rendered by the adapter; created in initview, cleared on a successful page 1, appended
     * on later pages, and also edited by RxBus events.
     */
    private List<ListItem> dataList;
    /**
     * Set as soon as any request starts, so lazyLoad never starts a second initial load.
     */
    private boolean load = false;
    /**
     * True once onActivityCreated has read the arguments, so lazyLoad cannot load before the
     * adapter and URL exist.
     */
    private boolean viewCreated = false;

    private MultiTypeAdapter radioAdapter;
    /**
     * When true, page 1 loads directly in onActivityCreated instead of waiting for lazyLoad; each
     * loadData call clears it.
     */
    private boolean forceLoad;
    /**
     * The first section header after a page-1 load gets type -3 and every later header gets type
     * 3; it is reset only on page 1, so headers on later pages are always type 3.
     */
    private boolean firstTitle = true;
    private boolean isFirstShow = true;

    /**
     * Stores all five values in the arguments Bundle; the keys used here must match the ones read
     * back in onActivityCreated, and params goes in with putSerializable and is cast back to
     * ArrayList on reading.
     */
    public static TabContentFragment newInstance(String url, boolean forceLoad, String tabName, ArrayList<ListQuery.Params> params, String bgColor) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), bgColor);
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        TabContentFragment fragment = new TabContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.x23share_conspired, container, false);
        // Fills the @BindView fields and the retry click handler; those fields are null before
        // this call.
        unBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setViewText() {

    }

    /**
     * Loads page 1 only after onActivityCreated has run and only if no load has started; for
     * example, after a forceLoad load in onActivityCreated, load is already true and this does
     * nothing.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard prevents a duplicate registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        // Arguments must be read before initview, because the background colour and tab name are
        // fed to the adapter there.
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabUrl = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mBgColor = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mParams = (ArrayList<ListQuery.Params>) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initview();
        if (forceLoad) {
            loadData(true);
        }
    }

    /**
     * Subscribes to RxBus, applies the tab background, creates the empty dataList and adapter, and
     * routes refresh and load-more callbacks back to this fragment.
     */
    private void initview() {
        toSubscribeEvents();
        // Color.parseColor throws on a string it cannot parse, so any non-empty mBgColor must be a
        // valid colour string such as "#RRGGBB".
        if (!TextUtils.isEmpty(mBgColor))
            rootView.setBackgroundColor(Color.parseColor(mBgColor));
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // The recycler takes no focus and does no nested scrolling, leaving pull gestures to
        // SmartRefreshLayout.
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Keeps up to 300 off-screen item views cached so that scrolling back does not rebind
        // them.
        recyclerView.setItemViewCacheSize(300);
        // A private pool keeps at most 5 recycled views of view type 101.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(101, 5);
        recyclerView.setRecycledViewPool(recycledViewPool);

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter gets -1 as its colour when no background was supplied, otherwise the same
        // parsed colour as the root view.
        radioAdapter = new MultiTypeAdapter(mActivity, 0, tabName, TextUtils.isEmpty(mBgColor) ? -1 : Color.parseColor(mBgColor), 5);
        radioAdapter.setOnMoreClick(this);
        recyclerView.setAdapter(radioAdapter);
    }


    /**
     * Requests page `page` of tabUrl with mParams and pagesize, showing the progress view and
     * hiding retry meanwhile; when reportEvent is true the outcome goes to EventReporter as "1"
     * (rows), "3" (empty), "2" (status -2) or "4" (other failure, with the body). Refresh and
     * load-more pass false.
     */
    private void loadData(final boolean reportEvent) {
        // Both flags are cleared up front, so neither lazyLoad nor onActivityCreated starts
        // another initial load while this one runs.
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // startTime measures the round trip in milliseconds; timestamp is seconds since the epoch,
        // sent as a string.
        final long startTime = System.currentTimeMillis();
        final long timestamp = System.currentTimeMillis() / 1000;
        NorritraApi.postWithParamList(tabUrl, mParams, page, pagesize, timestamp + "", new ResponseCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // For example, a start at 1000 ms and a callback at 1350 ms report "350".
                long ping = System.currentTimeMillis() - startTime;
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                // Ends any load-more spinner without marking the end of data; the empty branch
                // below calls it again with false to do that.
                finishLoadMore(true);
                // The list is cleared only on a successful response, so a failed refresh keeps the
                // old rows.
                if (page == 1) {
                    dataList.clear();
                }
                MovieListResponse data = JsonParser.fromJson(response, MovieListResponse.class);
                // A null parse result, null data or an empty section list all count as empty, and
                // no rows are added or published.
                if (data == null || data.getData() == null || data.getData().size() <= 0) {
                    finishLoadMore(false);
                    if (reportEvent) {
                        EventReporter.reportListLoadResult("3", "", tabName, ping + "");
                    }
                } else {
                    if (reportEvent) {
                        EventReporter.reportListLoadResult("1", "", tabName, ping + "");
                    }
                    dealWithData(data);
                }
            }

            @Override
            public void onFailure(int statusCode, String response) {
                if (reportEvent) {
                    long ping = System.currentTimeMillis() - startTime;

                    // Status -2 is reported as "2"; any other failure is reported as "4" along
                    // with the response text.
                    if (statusCode == -2) {
                        EventReporter.reportListLoadResult("2", "", tabName, ping + "");
                    } else {
                        EventReporter.reportListLoadResult("4", response, tabName, ping + "");

                    }
                }
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (btnRetry != null)
                    btnRetry.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Appends adapter rows for one response page to dataList and then publishes it; on page 1, a
     * shortcut row (type 11) comes first when the response has shortcuts.
     */
    private void dealWithData(MovieListResponse data) {
        if (page == 1) {
            firstTitle = true;
            if (data.getShortcut() != null && data.getShortcut().size() > 0) {
                ListItem listItem = new ListItem();
                listItem.type = 11;
                listItem.smallTagsData = data.getShortcut();
                dataList.add(listItem);
            }
        }
        for (int i = 0; i < data.getData().size(); i++) {
            MovieListResponse.DataBeanX item = data.getData().get(i);
            // A section whose secname matches this key becomes a banner row (type 4) inserted at
            // index 0, above the shortcut row and any earlier rows, even on later pages.
            if (TextUtils.equals(item.getSecname(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ListItem listItem = new ListItem();
                listItem.type = 4;
                listItem.videoType = item.getInfo_type();
                listItem.data_type = item.getData_type();
                listItem.secname = item.getSecname();
                listItem.secdisplayname = item.getName();
                listItem.bannerData = item.getData();
                dataList.add(0, listItem);
                continue;
            } else if (PrefUtils.getBoolean(mActivity, EncodedStrings.filterTypeFourKey, false) && TextUtils.equals(item.getData_type(), "4")) {
                continue;
            }
            // Only data_type "1" through "11" produce rows; any other value, such as "12" or null,
            // adds nothing but still reaches the ad check.
            if (TextUtils.equals("1", item.getData_type()) || TextUtils.equals("2", item.getData_type()) || TextUtils.equals("3", item.getData_type())
                    || TextUtils.equals("4", item.getData_type()) || TextUtils.equals("5", item.getData_type())
                    || TextUtils.equals("6", item.getData_type()) || TextUtils.equals("7", item.getData_type())
                    || TextUtils.equals("8", item.getData_type()) || TextUtils.equals("9", item.getData_type())
                    || TextUtils.equals("10", item.getData_type()) || TextUtils.equals("11", item.getData_type())) {
                // Types 7, 9, 10 and 11 get no header; "1" to "6" and "8" get a header row placed
                // before their content row.
                if (!TextUtils.equals("7", item.getData_type()) && !TextUtils.equals("9", item.getData_type()) && !TextUtils.equals("10", item.getData_type()) &&
                        !TextUtils.equals("11", item.getData_type())) {
                    ListItem titleItem = new ListItem();
                    if (firstTitle) {
                        firstTitle = false;
                        titleItem.type = -3;
                    } else {
                        titleItem.type = 3;
                    }
                    titleItem.mlist_id = item.getPlaylist_key();
                    titleItem.videoType = item.getInfo_type();
                    titleItem.data_type = item.getData_type();
                    titleItem.secdisplayname = item.getName();
                    titleItem.secname = item.getSecname();
                    titleItem.open_mode = item.getOpen_mode();
                    // moreTitle is filled only when seeall is "1".
                    if (TextUtils.equals("1", item.getSeeall())) {
                        titleItem.moreTitle = item.getSeeall_value();
                    }
                    dataList.add(titleItem);
                }
                ListItem listItem = new ListItem();
                listItem.type = 0;
                listItem.total = item.getTotal();
                listItem.cover = item.getCover();
                listItem.link1 = item.getLink1();
                listItem.link2 = item.getLink2();
                listItem.subtitle = item.getSubtitle();
                listItem.open_mode = item.getOpen_mode();
                listItem.mlist_id = item.getPlaylist_key();
                listItem.secdisplayname = item.getName();
                listItem.secname = item.getSecname();
                listItem.videoType = item.getInfo_type();
                if (TextUtils.equals("1", item.getSeeall())) {
                    listItem.moreTitle = item.getSeeall_value();
                }
                listItem.display_type = item.getDisplay_type();
                listItem.data_type = item.getData_type();

                // featureData comes from the first inner entry's tvshow_info, or else its
                // movies_20, and filter_no holds its count; that count is later sent with
                // more-click requests.
                if (item.getData() != null && item.getData().size() > 0) {
                    if (item.getData().get(0).getTvshow_info() != null && item.getData().get(0).getTvshow_info().size() > 0) {
                        listItem.featureData = item.getData().get(0).getTvshow_info();
                        listItem.filter_no = listItem.featureData.size();
                    } else if (item.getData().get(0).getMovies_20() != null && item.getData().get(0).getMovies_20().size() > 0) {
                        listItem.featureData = item.getData().get(0).getMovies_20();
                        listItem.filter_no = listItem.featureData.size();
                    }
                } else if (item.getData_charts() != null && item.getData_charts().size() > 0) {
                    listItem.featureChartsData = item.getData_charts();
                }

                // For types 5, 9 and 11 the whole inner list also becomes bannerData, and
                // filter_no is overwritten with its size; for example, 3 inner entries whose first
                // has 20 shows give filter_no 20 and then 3.
                if (TextUtils.equals(item.getData_type(), "5") || TextUtils.equals(item.getData_type(), "9") || TextUtils.equals(item.getData_type(), "11")) {
                    listItem.bannerData = item.getData();
                    if (listItem.bannerData != null) {
                        listItem.filter_no = listItem.bannerData.size();
                    }
                }
                listItem.moreflag = item.getMoreflag();
                dataList.add(listItem);
            }
            // One ad row (type 2) per page-1 load: with two or more sections it follows section
            // index 1's rows, and with a single section it follows that section's rows.
            if (page == 1) {
                if (data.getData().size() >= 2 && i == 1) {
                    ListItem adItem = new ListItem();
                    adItem.type = 2;
                    dataList.add(adItem);
                } else if (data.getData().size() < 2 && data.getData().size() - 1 == i) {
                    ListItem adItem = new ListItem();
                    adItem.type = 2;
                    dataList.add(adItem);
                }
            }
        }
        setDataNotify();
    }

    /**
     * Hands the whole dataList to the adapter, scrolls by one pixel, and redraws every row; it
     * runs after each successful non-empty page.
     */
    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        recyclerView.scrollBy(0, 1);
        radioAdapter.notifyDataSetChanged();
        isFirstShow = false;
    }

    /**
     * Pull-to-refresh goes back to page 1, so a successful response clears and rebuilds the list;
     * no event is reported.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData(false);
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * page advances before the request, so the response is appended after the existing rows
     * instead of replacing them.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData(false);
    }

    /**
     * Pairs with the registrations made in onActivityCreated and initview.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rxBusSubscription.unsubscribe();

        EventBus.getDefault().unregister(this);
    }


    /**
     * status false marks the end of data, which stops SmartRefreshLayout from offering further
     * load-more.
     */
    private void finishLoadMore(boolean status) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!status) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Retry starts again from page 1 with reporting enabled.
     */
    @OnClick(R.id.dEuD)
    public void retryClick() {
        page = 1;
        loadData(true);
    }

    /**
     * Fetches the next batch for one row's "more" control; the first branch whose videoType (and,
     * in the second, mlist_id) matches wins. Each success advances item.page and sets moreflag "0"
     * when a batch is empty or the accumulated size equals the server total; a failure just
     * redraws the row.
     */
    @Override
    public void onClick(final ListItem item, final int position) {
        if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // This branch converts star entries and appends them to bannerData rather than
            // featureData.
            NorritraApi.loadMoreStars(item.page, 9, item.mlist_id, item.filter_no, new ResponseCallback() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    DetailResponse data = JsonParser.fromJson(response, DetailResponse.class);
                    // An unparsable or empty response returns without advancing item.page or
                    // redrawing the row.
                    if (data == null || data.getData() == null) {
                        return;
                    }
                    item.page++;
                    List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> movies20Beans = data.getData().getStars_info();
                    if (movies20Beans.size() == 0) {
                        item.moreflag = "0";
                        radioAdapter.notifyItemChanged(position);
                        return;
                    }
                    item.bannerData.addAll(MovieBeanConverter.toDataBeans(movies20Beans));
                    // For example, a total of 20 with 11 items held plus 9 new ones gives 20, so
                    // the row's more control is turned off.
                    if (data.getData().getTotal() == item.bannerData.size()) {
                        item.moreflag = "0";
                    }
                    radioAdapter.notifyItemChanged(position);
                }

                @Override
                public void onFailure(int statusCode, String response) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });

        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{})) && TextUtils.equals(item.mlist_id, "1")) {
            // Applies only when mlist_id is "1" as well; the request size is 9, as in the other
            // typed branches.
            NorritraApi.loadMorePrimaryListMovies(item.page, 9, item.mlist_id, item.filter_no, new ResponseCallback() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    DetailResponse data = JsonParser.fromJson(response, DetailResponse.class);
                    if (data == null || data.getData() == null) {
                        return;
                    }
                    item.page++;
                    List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> movies20Beans = data.getData().getMovies_info();
                    if (movies20Beans.size() == 0) {
                        item.moreflag = "0";
                        radioAdapter.notifyItemChanged(position);
                        return;
                    }
                    item.featureData.addAll(movies20Beans);
                    if (data.getData().getTotal() == item.featureData.size()) {
                        item.moreflag = "0";
                    }
                    radioAdapter.notifyItemChanged(position);
                }

                @Override
                public void onFailure(int statusCode, String response) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });

        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            NorritraApi.loadMoreMovies(item.page, 9, item.mlist_id, item.filter_no, new ResponseCallback() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    DetailResponse data = JsonParser.fromJson(response, DetailResponse.class);
                    if (data == null || data.getData() == null) {
                        return;
                    }
                    item.page++;
                    List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> movies20Beans = data.getData().getMovies_info();
                    if (movies20Beans.size() == 0) {
                        item.moreflag = "0";
                        radioAdapter.notifyItemChanged(position);
                        return;
                    }
                    item.featureData.addAll(movies20Beans);
                    if (data.getData().getTotal() == item.featureData.size()) {
                        item.moreflag = "0";
                    }
                    radioAdapter.notifyItemChanged(position);
                }

                @Override
                public void onFailure(int statusCode, String response) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });

        } else if (TextUtils.equals(item.videoType, "")) {
            // Rows with an empty videoType request 4 items per batch instead of 9.
            NorritraApi.loadMoreUntypedMovies(item.page, 4, item.mlist_id, item.filter_no, new ResponseCallback() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    DetailResponse data = JsonParser.fromJson(response, DetailResponse.class);
                    if (data == null || data.getData() == null) {
                        return;
                    }

                    item.page++;
                    List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> movies20Beans = data.getData().getMovies_info();
                    if (movies20Beans.size() == 0) {
                        item.moreflag = "0";
                        radioAdapter.notifyItemChanged(position);
                        return;
                    }

                    item.featureData.addAll(movies20Beans);
                    if (data.getData().getTotal() == item.featureData.size()) {
                        item.moreflag = "0";
                    }
                    radioAdapter.notifyItemChanged(position);
                }

                @Override
                public void onFailure(int statusCode, String response) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });

        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // TV show batches are read from tvshow_info instead of movies_info.
            NorritraApi.loadMoreTvShows(item.page, 9, item.mlist_id, item.filter_no, new ResponseCallback() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    DetailResponse data = JsonParser.fromJson(response, DetailResponse.class);
                    if (data == null || data.getData() == null) {
                        return;
                    }
                    item.page++;
                    List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> movies20Beans = data.getData().getTvshow_info();
                    if (movies20Beans.size() == 0) {
                        item.moreflag = "0";
                        radioAdapter.notifyItemChanged(position);
                        return;
                    }
                    item.featureData.addAll(movies20Beans);
                    if (data.getData().getTotal() == item.featureData.size()) {
                        item.moreflag = "0";
                    }
                    radioAdapter.notifyItemChanged(position);
                }

                @Override
                public void onFailure(int statusCode, String response) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        }
    }

    /**
     * Restarts the adapter's ads when the tab becomes visible and an ad view exists, and destroys
     * them when it is hidden; the null checks cover calls that arrive before initview has created
     * the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (radioAdapter != null && radioAdapter.adView != null) {
                radioAdapter.startADRefresh();
            }
        } else {
            if (radioAdapter != null) {
                radioAdapter.destroyAd();
            }
        }
    }

    /**
     * Acts only when both this tab and its parent fragment are visible: the scroll-to-top message
     * jumps to row 0 and starts an automatic refresh, which reaches onRefresh and reloads page 1.
     */
    @Subscribe
    public void onEvent(String msg) {
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(msg, EncodedStrings.scrollTopRefreshEvent)) {
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                    smartRefreshLayout.autoRefresh();
                }
            }
        }

    }

    /**
     * Events are handled on the main thread and ignored while this tab is not visible; the stream
     * starts when it is subscribed with RxBus's default subscriber.
     */
    public void toSubscribeEvents() {
        rxBusSubscription = RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(final Object event) {
                if (event != null && getUserVisibleHint()) {
                    if (event instanceof RemoveItemEvent2) {
                        RemoveItemEvent2 event1 = (RemoveItemEvent2) event;
                        // Removes two consecutive rows: the second remove takes the row that
                        // shifted into the same index.
                        if (dataList != null && dataList.size() > event1.position) {
                            dataList.remove(event1.position);
                            dataList.remove(event1.position);
                        }
                    } else if (TextUtils.equals(event.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        if (radioAdapter != null) {
                            radioAdapter.notifyDataSetChanged();
                        }

                    } else if (event instanceof AdEvent) {
                        // AdEvents for other locations are ignored; 5 is also the last argument
                        // this fragment passes to the adapter's constructor.
                        if (((AdEvent) event).adLocation != 5) {
                            return;
                        }
                        if (dataList != null && dataList.size() > ((AdEvent) event).position) {
                            dataList.remove(((AdEvent) event).position);
                        }
                    }
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }
}
