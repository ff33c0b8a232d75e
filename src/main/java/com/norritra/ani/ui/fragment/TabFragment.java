/*
 * Shows one tab of a feed as a two-column staggered grid that pages through server results.
 * Arguments packed by newInstance are read back in onActivityCreated. That method then builds the
 * list in initview and loads page 1 at once when the load flag is set; otherwise lazyLoad starts
 * the first load. loadData requests the current page, and dealWithData turns each returned section
 * into adapter rows in the shared dataList, which setDataNotify hands to the adapter.
 * Pull-to-refresh resets page to 1, load-more increments it, and a failed load rolls it back.
 * Tapping a section's "more" control fetches further entries into that row in place.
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
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.callback.NorritraApi;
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
import com.norritra.ani.util.ShareUtils;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.util.ListSplitter;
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

public class TabFragment extends BaseFragment  implements OnRefreshListener, OnLoadMoreListener, MultiTypeAdapter.MoreClickListener {
    /**
     * RxBus subscription opened by toSubscribeEvents during initview and cancelled in
     * onDestroyView.
     */
    private Subscription rxBusSubscription;
    private String tabName;
    public static final String TAG = "";
    private String tabUrl;
    @BindView(R.id.dDMJ)
    CustomRecyclerView rcyv;
    @BindView(R.id.dBzz)
    View ly_progress;
    @BindView(R.id.dEuD)
    Button btnRetry;
    @BindView(R.id.dcGl)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unBind;
    /**
     * Page number for the next request. A value of 1 rebuilds the list from scratch and higher
     * values append to it. It is changed by onLoadMore, onRefresh, retryClick and the failure path
     * of loadData.
     */
    private int page = 1;
    private int pagesize = 30;
    /**
     * Set as soon as any load starts, so lazyLoad never issues a second initial load.
     */
    private boolean load = false;
    /**
     * Optional colour string for Color.parseColor. When it is null or empty, the background stays
     * as it is and the adapter gets -1 instead of a colour.
     */
    private String mBgColor;
    @BindView(R.id.dHWv)
    RelativeLayout rootView;
    /**
     * Extra query parameters, passed unchanged to every tab request.
     */
    private ArrayList<ListQuery.Params> mParams;

    private MultiTypeAdapter radioAdapter;
    /**
     * Rows behind the adapter. setDataNotify hands this same instance to the adapter, and
     * dealWithData and the RxBus handler change it in place.
     */
    private List<ListItem> dataList;
    /**
     * True once onActivityCreated has run. lazyLoad checks it because the views, tabUrl and
     * dataList are not ready before then.
     */
    private boolean viewCreated = false;
    /**
     * Argument flag that asks for an immediate load in onActivityCreated; loadData clears it
     * again.
     */
    private boolean forceLoad;
    /**
     * While true, the next title row built is type -3 rather than 3. It is reset at the start of
     * each page-1 parse.
     */
    private boolean firstTitle = true;

    @Override
    public void setViewText() {

    }

    /**
     * Needs the ButterKnife-bound views and the values read from the arguments (mBgColor,
     * tabName), so it runs after both are ready. It also subscribes to RxBus before anything else
     * is set up.
     */
    private void initview() {
        toSubscribeEvents();
        if (!TextUtils.isEmpty(mBgColor)) {
            rootView.setBackgroundColor(Color.parseColor(mBgColor));
        }
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(TabFragment.this);
        smartRefreshLayout.setOnLoadMoreListener(TabFragment.this);
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        // Up to 300 off-screen item views are kept without rebinding, and the list gets its own
        // view pool instead of a shared one.
        rcyv.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        rcyv.setRecycledViewPool(pool);
        // Two columns, laid out vertically in a staggered grid.
        rcyv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter receives the tab name, the parsed background colour or -1, and the constant
        // 5, the same value the AdEvent handler below matches against adLocation.
        radioAdapter = new MultiTypeAdapter(mActivity,0,tabName, TextUtils.isEmpty(mBgColor) ? -1 : Color.parseColor(mBgColor),5);
        radioAdapter.setOnMoreClick(this);
        rcyv.setAdapter(radioAdapter);
    }

    /**
     * Requests the current page and, when report is true, sends a result code to EventReporter
     * with the elapsed milliseconds. The codes are "1" for data received, "3" for an empty or
     * unparsable response, "2" for a failure with state -2, and "4" for any other failure, which
     * also carries its error text. Only the first load and retry pass report as true; refresh and
     * load-more pass false.
     */
    private void loadData(final boolean report) {
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // start measures the elapsed milliseconds for the report. currentTime is the request
        // timestamp in whole seconds, so for example 12345678 ms becomes 12345.
        final long start = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis() / 1000;
        NorritraApi.requestTabData(tabUrl, mParams, page, pagesize, "" + currentTime, new ResponseCallback() {
            @Override
            public void onSuccess(int state, String result) {
                long spend = System.currentTimeMillis() - start;
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                // Load-more is first ended with more data assumed. An empty result below calls
                // finishLoadMore(false), which switches the footer to its no-more-data state.
                finishLoadMore(true);
                // On page 1 the old rows are dropped before parsing, so a refresh replaces the
                // list while later pages append to it.
                if (page == 1) {
                    dataList.clear();
                }
                MovieListResponse response = JsonParser.fromJson(result, MovieListResponse.class);
                if (null != response && response.getData() != null && response.getData().size() > 0) {
                    if (report) {
                        EventReporter.reportTabLoad("1", "", tabName, "" + spend);
                    }
                    dealWithData(response);
                } else {
                    finishLoadMore(false);
                    if (report) {
                        EventReporter.reportTabLoad("3", "", tabName, "" + spend);
                    }
                }
            }

            @Override
            public void onFailure(int state, String errorInfo) {
                if (report) {
                    long spend = System.currentTimeMillis() - start;
                    if (state == -2) {
                        EventReporter.reportTabLoad("2", "", tabName, "" + spend);
                    } else {
                        EventReporter.reportTabLoad("4", errorInfo, tabName, "" + spend);
                    }
                }
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (null != btnRetry) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
                // A failed load-more rolls the counter back, so the next attempt asks for the same
                // page again. For example, if page 3 fails, page returns to 2 and the next
                // onLoadMore requests 3 again. Page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Retry always restarts from page 1 and reports its result, discarding any paging done so far.
     */
    @OnClick(R.id.dEuD)
    public void retryClick() {
        page = 1;
        loadData(true);
    }

    /**
     * Packs the five arguments into the fragment's Bundle. onActivityCreated reads them back with
     * the same decode calls as keys, so both sides must change together. params is stored as a
     * Serializable.
     */
    public static TabFragment newInstance(String url, boolean load, String name, ArrayList<ListQuery.Params> params, String bgColor) {
        final Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), load);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), bgColor);
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        TabFragment fragment = new TabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binds the annotated fields to views in the inflated layout, and the returned
        // Unbinder is kept in unBind.
        View contentView = inflater.inflate(R.layout.x23share_conspired, container, false);
        unBind = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The isRegistered check keeps a re-created view from registering the same fragment a
        // second time, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabUrl = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mBgColor = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mParams = (ArrayList<ListQuery.Params>) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initview();

        // With the load flag off, the first request waits for lazyLoad.
        if (forceLoad) {
            loadData(true);
        }
    }

    @Override
    protected void lazyLoad() {
        // Loads only after the view exists and only if no load has started yet. For example, after
        // onActivityCreated with the flag off, the first lazyLoad loads page 1 and every later
        // call does nothing.
        if (viewCreated && !load) {
            loadData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the RxBus subscription and the EventBus registration taken when the view was
        // set up, so events stop reaching views that are gone.
        rxBusSubscription.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Turns the response into rows in dataList and then pushes them to the adapter. The row types
     * are 11 for shortcut tags, 4 or -4 for a banner, -3 or 3 for a section title, 0 for section
     * content and 2 for a spacer. A section whose secname equals the decoded marker string becomes
     * a banner. Other sections are kept only for data_type "1" to "11".
     */
    private void dealWithData(MovieListResponse result) {
        if (page == 1) {
            firstTitle = true;
            // Shortcut tags are added only on page 1, as the first row and before any sections.
            if (result.getShortcut() != null && result.getShortcut().size() > 0) {
                ListItem tagsItem = new ListItem();
                tagsItem.type = 11;
                tagsItem.smallTagsData = result.getShortcut();
                dataList.add(tagsItem);
            }
        }

        for (int i = 0; i < result.getData().size(); i++) {
            MovieListResponse.DataBeanX dataBeanX = result.getData().get(i);
            if (TextUtils.equals(dataBeanX.getSecname(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ListItem bannerItem = new ListItem();
                // With fewer than 3 entries the banner is type 4 and keeps the list as it is. With
                // 3 or more it is type -4 and the list goes through ListSplitter.split, with
                // argument 1 for 3 or 4 entries and 2 for 5 or more. For example, 4 entries use
                // split(..., 1) and 6 use split(..., 2).
                if (dataBeanX.getData().size() < 3) {
                    bannerItem.type = 4;
                    bannerItem.bannerData = dataBeanX.getData();
                } else {
                    bannerItem.type = -4;
                    if (dataBeanX.getData().size() < 5) {
                        bannerItem.bannerData = ListSplitter.split(dataBeanX.getData(), 1);
                    } else {
                        bannerItem.bannerData = ListSplitter.split(dataBeanX.getData(), 2);
                    }
                }
                bannerItem.data_type = dataBeanX.getData_type();
                bannerItem.videoType = dataBeanX.getInfo_type();
                bannerItem.secname = dataBeanX.getSecname();
                bannerItem.secdisplayname = dataBeanX.getName();
                // Banner rows are inserted at index 0, ahead of the shortcut tags and any rows
                // already added. With two banner sections in one page, the later one ends up on
                // top.
                dataList.add(0, bannerItem);
            } else {
                // When the HIDE_TYPE_FOUR preference is on, a data_type "4" section is skipped
                // completely, including the page-1 spacer check for its index.
                if (PrefUtils.getBoolean(mActivity, EncodedStrings.HIDE_TYPE_FOUR,false) && TextUtils.equals(dataBeanX.getData_type(), "4")) {
                    continue;
                }
                if (TextUtils.equals("1", dataBeanX.getData_type()) || TextUtils.equals("2", dataBeanX.getData_type())
                    || TextUtils.equals("3", dataBeanX.getData_type()) || TextUtils.equals("4", dataBeanX.getData_type())
                    || TextUtils.equals("5", dataBeanX.getData_type()) || TextUtils.equals("6", dataBeanX.getData_type())
                    || TextUtils.equals("7", dataBeanX.getData_type()) || TextUtils.equals("8", dataBeanX.getData_type())
                    || TextUtils.equals("9", dataBeanX.getData_type()) || TextUtils.equals("10", dataBeanX.getData_type())
                    || TextUtils.equals("11", dataBeanX.getData_type())) {
                    // Types 7, 9, 10 and 11 get a content row with no title row above it.
                    if (!TextUtils.equals("7", dataBeanX.getData_type()) && !TextUtils.equals("9", dataBeanX.getData_type())
                        && !TextUtils.equals("10", dataBeanX.getData_type()) && !TextUtils.equals("11", dataBeanX.getData_type())) {
                        ListItem titleItem = new ListItem();
                        // Only the first title built after a page-1 reset is type -3. Every later
                        // title is type 3, including titles on later pages, until the next page-1
                        // load.
                        if (firstTitle) {
                            firstTitle = false;
                            titleItem.type = -3;
                        } else {
                            titleItem.type = 3;
                        }
                        titleItem.mlist_id = dataBeanX.getPlaylist_key();
                        titleItem.videoType = dataBeanX.getInfo_type();
                        titleItem.data_type = dataBeanX.getData_type();
                        titleItem.secdisplayname = dataBeanX.getName();
                        titleItem.secname = dataBeanX.getSecname();
                        titleItem.open_mode = dataBeanX.getOpen_mode();
                        // The "see all" label is copied only when seeall is "1".
                        if (TextUtils.equals("1", dataBeanX.getSeeall())) {
                            titleItem.moreTitle = dataBeanX.getSeeall_value();
                        }
                        dataList.add(titleItem);
                    }

                    ListItem item = new ListItem();
                    item.type = 0;
                    item.total = dataBeanX.getTotal();
                    item.cover = dataBeanX.getCover();
                    item.link1 = dataBeanX.getLink1();
                    item.link2 = dataBeanX.getLink2();
                    item.subtitle = dataBeanX.getSubtitle();
                    item.open_mode = dataBeanX.getOpen_mode();
                    item.mlist_id = dataBeanX.getPlaylist_key();
                    item.secdisplayname = dataBeanX.getName();
                    item.secname = dataBeanX.getSecname();
                    item.videoType = dataBeanX.getInfo_type();
                    if (TextUtils.equals("1", dataBeanX.getSeeall())) {
                        item.moreTitle = dataBeanX.getSeeall_value();
                    }
                    item.display_type = dataBeanX.getDisplay_type();
                    item.data_type = dataBeanX.getData_type();
                    // Feature entries come from the A20 list of the first data entry. Chart data
                    // is used only when the section has no data entries at all. filter_no records
                    // how many entries the row holds and is sent along with the more requests in
                    // onClick.
                    if (dataBeanX.getData() != null && dataBeanX.getData().size() > 0) {
                        if (dataBeanX.getData().get(0).getA20() != null && dataBeanX.getData().get(0).getA20().size() > 0) {
                            item.featureData = dataBeanX.getData().get(0).getA20();
                            item.filter_no = item.featureData.size();
                        }
                    } else if (dataBeanX.getData_charts() != null && dataBeanX.getData_charts().size() > 0) {
                        item.featureChartsData = dataBeanX.getData_charts();
                    }

                    // For data_type 5, 9 and 11 the raw data list becomes the banner data and
                    // filter_no is overwritten with its size, so 8 entries give filter_no 8.
                    if (TextUtils.equals(dataBeanX.getData_type(), "5") || TextUtils.equals(dataBeanX.getData_type(), "9") || TextUtils.equals(dataBeanX.getData_type(), "11")) {
                        item.bannerData = dataBeanX.getData();
                        if (item.bannerData != null) {
                            item.filter_no = item.bannerData.size();
                        }
                    }
                    item.moreflag = dataBeanX.getMoreflag();
                    dataList.add(item);
                }
                // on the first page, a spacer item follows the second section (or the only one)
                if (page == 1) {
                    // With a single section, i == 0 is also the last index, so the spacer follows
                    // it. Banner sections never reach this check, so a banner at index 1 gets no
                    // spacer.
                    if (result.getData().size() >= 2 && i == 1) {
                        ListItem spaceItem = new ListItem();
                        spaceItem.type = 2;
                        dataList.add(spaceItem);
                    } else if (result.getData().size() < 2 && result.getData().size() - 1 == i) {
                        ListItem spaceItem = new ListItem();
                        spaceItem.type = 2;
                        dataList.add(spaceItem);
                    }
                }
            }
        }
        // loadCountNotice runs once per page-1 load, after all sections are parsed.
        if (page == 1) {
            ShareUtils.loadCountNotice(getContext());
        }
        setDataNotify();
        return;
    }

    /**
     * Hands the whole dataList to the adapter and redraws every row, even when a page was only
     * appended.
     */
    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        rcyv.scrollBy(0, 1);
        radioAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, and loadData's failure path undoes this.
        page++;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts from page 1 and, like load-more, sends no report.
        page = 1;
        loadData(false);
    }

    private void finishRefresh() {
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Passing haveMore as false also switches the layout into its no-more-data state.
     */
    private void finishLoadMore(boolean haveMore) {
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishLoadMore();
            if (!haveMore) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    @Subscribe
    public void onEvent(String event) {
        // Acts only when both this tab and its parent fragment are marked visible, so only the tab
        // on screen scrolls to the top. autoRefresh then leads to onRefresh and a page-1 reload.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(event, EncodedStrings.EVENT_REFRESH_TAB)) {
                if (rcyv != null) {
                    rcyv.scrollToPosition(0);
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }

    /**
     * Fetches the next chunk for the row whose "more" control was tapped. The endpoint is chosen
     * by videoType, with branches tested in order and only the first match running. On a parsed
     * response each branch increments item.page. It sets moreflag to "0" when the returned list is
     * empty or the row's list reaches the server total, then redraws only that position; a failure
     * just redraws it.
     */
    @Override
    public void onClick(final ListItem item, final int position) {
        // Star results are converted and appended to bannerData, not featureData.
        if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            NorritraApi.loadMoreStars(item.page, 9, item.mlist_id, item.filter_no, new ResponseCallback() {
                @Override
                public void onSuccess(int state, String result) {
                    DetailResponse response = JsonParser.fromJson(result, DetailResponse.class);
                    if (null != response && null != response.getData()) {
                        item.page += 1;
                        List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> list = response.getData().getStars_info();
                        if (list.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.bannerData.addAll(MovieBeanConverter.toDataBeans(list));
                        // For example, with total 18, nine entries held plus nine appended give
                        // 18, so moreflag becomes "0" and the row stops offering more.
                        if (response.getData().getTotal() == item.bannerData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailure(int state, String errorInfo) {
                    if(radioAdapter != null)
                        radioAdapter.notifyItemChanged(position);
                }
            });
        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{})) && TextUtils.equals(item.mlist_id, "1")) {
            NorritraApi.loadMoreFeatureMovies(item.page, 9, item.mlist_id, item.filter_no, new ResponseCallback() {
                @Override
                public void onSuccess(int state, String result) {
                    DetailResponse response = JsonParser.fromJson(result, DetailResponse.class);
                    if (null != response && null != response.getData()) {
                        item.page += 1;
                        List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> list = response.getData().getMovies_info();
                        if (list.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.featureData.addAll(list);
                        if (response.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailure(int state, String errorInfo) {
                    if(radioAdapter != null)
                        radioAdapter.notifyItemChanged(position);
                }
            });
        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            NorritraApi.loadMoreMovies(item.page, 9, item.mlist_id, item.filter_no, new ResponseCallback() {
                @Override
                public void onSuccess(int state, String result) {
                    DetailResponse response = JsonParser.fromJson(result, DetailResponse.class);
                    if (null != response && null != response.getData()) {
                        item.page += 1;
                        List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> list = response.getData().getMovies_info();
                        if (list.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.featureData.addAll(list);
                        if (response.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailure(int state, String errorInfo) {
                    if(radioAdapter != null)
                        radioAdapter.notifyItemChanged(position);
                }
            });
        } else if (TextUtils.equals(item.videoType, "")) {
            NorritraApi.loadMoreDefault(item.page, 4, item.mlist_id, item.filter_no, new ResponseCallback() {
                @Override
                public void onSuccess(int state, String result) {
                    DetailResponse response = JsonParser.fromJson(result, DetailResponse.class);
                    if (null != response && null != response.getData()) {
                        item.page += 1;
                        List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> list = response.getData().getMovies_info();
                        if (list.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.featureData.addAll(list);
                        if (response.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailure(int state, String errorInfo) {
                    if(radioAdapter != null)
                        radioAdapter.notifyItemChanged(position);
                }
            });
        } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            NorritraApi.loadMoreTvShows(item.page, 9, item.mlist_id, item.filter_no, new ResponseCallback() {
                @Override
                public void onSuccess(int state, String result) {
                    DetailResponse response = JsonParser.fromJson(result, DetailResponse.class);
                    if (null != response && null != response.getData()) {
                        item.page += 1;
                        List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> list = response.getData().getTvshow_info();
                        if (list.size() == 0) {
                            item.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        item.featureData.addAll(list);
                        if (response.getData().getTotal() == item.featureData.size()) {
                            item.moreflag = "0";
                        }
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailure(int state, String errorInfo) {
                    if(radioAdapter != null)
                        radioAdapter.notifyItemChanged(position);
                }
            });
        }
    }

    /**
     * Handles RxBus events on the main thread, and only while this tab is marked visible. A
     * RemoveItemEvent2 removes rows at its position. An event whose text equals the decoded marker
     * string redraws the list. An AdEvent removes the row at its position only when its adLocation
     * is 5 and is ignored otherwise.
     */
    public void toSubscribeEvents() {
        rxBusSubscription = RxBus.getDefault()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object rxBusEvent) {
                        if(null != rxBusEvent && getUserVisibleHint()) {
                            if(rxBusEvent instanceof RemoveItemEvent2) {
                                RemoveItemEvent2 removeItemEvent = (RemoveItemEvent2) rxBusEvent;
                                if(dataList != null && dataList.size() > removeItemEvent.position) {
                                    dataList.remove(removeItemEvent.position);
                                    dataList.remove(removeItemEvent.position);
                                }
                            } else if(TextUtils.equals(rxBusEvent.toString(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                if(null != radioAdapter) {
                                    radioAdapter.notifyDataSetChanged();
                                }
                            } else if(rxBusEvent instanceof AdEvent) {
                                AdEvent removeEvent = (AdEvent) rxBusEvent;
                                if(removeEvent.adLocation != 5) {
                                    return;
                                }
                                // Positions at or past the end of the list are ignored.
                                if(dataList != null && dataList.size() > removeEvent.position) {
                                    dataList.remove(removeEvent.position);
                                }
                            }
                        }
                    }
                })
                .subscribe(RxBus.getDefaultSubscriber());
    }
}
