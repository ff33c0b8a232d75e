/*
 * Shows a paged, two-column list of entries fetched from a URL passed in the fragment's arguments,
 * with pull-to-refresh, load-more and a retry button. onActivityCreated reads the arguments and
 * builds the views and adapter, then loads page 1 at once only when forceLoad is set; otherwise
 * lazyLoad starts the first load once the view exists. loadData posts the current page and, on
 * success, rebuilds or extends dataList before handing the whole list to the adapter. A string
 * event from EventBus can scroll to the top and refresh, and an AdEvent from RxBus can remove an
 * item from dataList.
 */
package com.norritra.ani.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseFragment;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.data.bean.ListItem;
import com.norritra.ani.data.bean.ListQuery;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.data.event.AdEvent;
import com.norritra.ani.ui.adapter.MultiTypeAdapter;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.RxBus;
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

public class TabListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Set in toSubscribeEvents and held so onDestroyView can end the RxBus subscription.
     */
    private Subscription rxBusSubscription;
    /**
     * 1-based page index sent with each request; onRefresh and retryClick reset it to 1,
     * onLoadMore increments it before loading, and onDestroyView resets it.
     */
    private int page = 1;
    private int page_size = 30;

    private MultiTypeAdapter mVerAdapter;

    /**
     * Items gathered across pages; created in initView and cleared only when a page-1 response
     * arrives, so later pages append to it.
     */
    private List<ListItem> dataList;

    @BindView(R.id.dbNw)
    RecyclerView rcyv;
    @BindView(R.id.dEuD)
    Button btnRetry;
    @BindView(R.id.dcGl)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dhoO)
    TextView tvProgress;
    @BindView(R.id.dBzz)
    LinearLayout ly_progress;


    /**
     * Set by loadData so lazyLoad fetches only once per view; onDestroyView clears it so a
     * recreated view loads again.
     */
    private boolean load = false;

    private ArrayList<ListQuery.Params> mParams;

    private boolean forceLoad;

    /**
     * Set in onActivityCreated and never reset, so lazyLoad cannot run loadData before the views
     * and tabUrl exist.
     */
    private boolean viewCreated = false;

    private String tabUrl, tabName;

    /**
     * Stores the three values under keys from StringDecoder, and onActivityCreated reads them back
     * with the same keys; with no list stored, mParams is read back as null.
     */
    public static TabListFragment newInstance(String link, boolean forceLoad, String tabName) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), link);
        TabListFragment fragment = new TabListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the three-argument factory, plus the serializable parameter list that loadData sends
     * with each request.
     */
    public static TabListFragment newInstance(String link, boolean forceLoad, String tabName, ArrayList<ListQuery.Params> mParams) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), link);
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), mParams);
        TabListFragment fragment = new TabListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g23updates_table;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData(true);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // onActivityCreated from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabUrl = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mParams = (ArrayList<ListQuery.Params>) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // initView must run before loadData, which uses dataList, the adapter and the bound views.
        initView();
        // Without forceLoad the first fetch waits for lazyLoad.
        if (forceLoad)
            loadData(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting load and page lets the next view start again from page 1.
        rxBusSubscription.unsubscribe();
        load = false;
        page = 1;
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        toSubscribeEvents();
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // Two columns laid out vertically in a staggered grid.
        rcyv.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        mVerAdapter = new MultiTypeAdapter(getActivity(), 0, tabName, 1);
        rcyv.setAdapter(mVerAdapter);
    }

    private void loadData(final boolean report) {
        load = true;
        // Cleared so a forced load happens only once per onActivityCreated.
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // Start time for the duration sent with each load report.
        final long startTime = System.currentTimeMillis();
        NorritraApi.postPagedWithParamList(tabUrl, mParams, page, page_size,new ResponseCallback() {
            @Override
            public void onSuccess(int code, String response) {
                long duration = System.currentTimeMillis() - startTime;
                // Page 1 means a first load, refresh or retry, so old items are dropped; for later
                // pages new items are appended.
                if (page == 1) {
                    dataList.clear();
                }
                finishRefresh();
                // Marks load-more as finished with more data possible; the empty branch below
                // calls it again with false to stop further load-more.
                finishLoadMore(true);
                ly_progress.setVisibility(View.GONE);
                MovieListResponse movieListResponse = JsonParser.fromJson(response, MovieListResponse.class);
                if (movieListResponse != null && movieListResponse.getData() != null && movieListResponse.getData().size() > 0) {
                    if (report && !TextUtils.isEmpty(tabName)) {
                        EventReporter.reportListLoadResult("1", "", tabName, duration + "");
                    }
                    // 取出置顶数据
                    ListItem headItem = new ListItem();
                    // Entries whose top_coll equals "1" are gathered into this one type-12 item;
                    // every other entry becomes its own type-10 item holding just that entry.
                    headItem.type = 12;
                    headItem.newTopicData = new ArrayList<>();

                    for (int i = 0; i < movieListResponse.getData().size(); i++) {
                        MovieListResponse.DataBeanX movieList = movieListResponse.getData().get(i);
                        ListItem listItem = new ListItem();
                        if (TextUtils.equals(movieList.getTop_coll(), "1")) {
                            headItem.newTopicData.add(movieList);
                        } else {
                            listItem.type = 10;
                            listItem.newTopicData = new ArrayList<>();
                            listItem.newTopicData.add(movieList);
                            dataList.add(listItem);
                        }

                        // On page 1 with at least seven entries, an advertisement item is appended
                        // after the seventh entry (i == 6). With 30 entries and none pinned it
                        // lands at index 7; if entries 0 and 1 are pinned it lands at index 5 and
                        // then moves to 6 when the head item is inserted.
                        if (page == 1 && movieListResponse.getData().size() >= 7 && i == 6) {
                            ListItem advertisement = new ListItem();
                            advertisement.type = 2;
                            dataList.add(advertisement);
                        }

                    }
                    // The head item is inserted only on page 1, so pinned entries from later pages
                    // are gathered but not shown.
                    if (headItem.newTopicData.size() > 0 && page == 1) {
                        dataList.add(0, headItem);
                    }
                    mVerAdapter.setDatas(dataList);
                    mVerAdapter.notifyDataSetChanged();

                } else {
                    // A null, data-less or empty response sets the no-more-data flag, which stops
                    // further load-more calls.
                    finishLoadMore(false);
                    if (report && !TextUtils.isEmpty(tabName)) {
                        EventReporter.reportListLoadResult("3", "", tabName, duration + "");
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (report && !TextUtils.isEmpty(tabName)) {
                    long duration = System.currentTimeMillis() - startTime;
                    // Code -2 is reported as "2" without a message; any other failure is reported
                    // as "4" with the message.
                    if (code == -2) {
                        EventReporter.reportListLoadResult("2", "", tabName, duration + "");
                    } else {
                        EventReporter.reportListLoadResult("4", message, tabName, duration + "");
                    }
                }
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // unbind sets btnRetry to null, so a response arriving after the view is gone may
                // find it cleared.
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Subscribe
    public void onEvent(String event) {
        // Acts only when this fragment and its parent both report as visible and the event equals
        // EVENT_TAB_REFRESH; autoRefresh leads to onRefresh, which resets the page to 1.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(event, EncodedStrings.EVENT_TAB_REFRESH)) {
            if (rcyv != null) {
                rcyv.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so loadData asks for the next page.
        page++;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData(false);
    }

    @OnClick(R.id.dEuD)
    public void retryClick() {
        page = 1;
        loadData(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mVerAdapter != null && mVerAdapter.adView != null) {
                mVerAdapter.startADRefresh();
            }
        } else {
            if (mVerAdapter != null) {
                mVerAdapter.destroyAd();
            }
        }
    }

    public void toSubscribeEvents() {
        // Events are handled on the main thread; only an AdEvent with adLocation 1, while this
        // fragment is visible, removes the item at its position from dataList, and positions past
        // the end are ignored.
        rxBusSubscription = RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event != null) {
                            if (getUserVisibleHint() && event instanceof AdEvent) {
                                AdEvent adEvent = (AdEvent) event;
                                if (adEvent.adLocation != 1) {
                                    return;
                                }
                                if (dataList != null && dataList.size() > adEvent.position) {
                                    dataList.remove(adEvent.position);
                                }
                            }
                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }

    /**
     * Passing false also sets the no-more-data flag; the null check covers a layout already
     * cleared by unbind.
     */
    private void finishLoadMore(boolean hasMoreData) {
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishLoadMore();
            if (!hasMoreData)
                smartRefreshLayout.setNoMoreData(true);
        }
    }

    private void finishRefresh() {
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishRefresh();
        }
    }

}
