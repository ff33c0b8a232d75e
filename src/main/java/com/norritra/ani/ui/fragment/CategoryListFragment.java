/*
 * Shows a paged, pull-to-refresh list of search results for one tab, fetched by posting the tab's
 * URL path and query params. onActivityCreated reads the arguments built by newInstance and calls
 * initView to wire the refresh layout, adapter and remove-event subscription. It loads at once
 * when the force flag is set; otherwise lazyLoad starts the first load. Each request goes through
 * loadData, whose callback turns results into grouped ListItem rows via setDataNotify, and page
 * holds the page number shared by refresh, load-more and retry. EventBus string messages and RxBus
 * remove events can scroll, refresh or trim the list, and onDestroyView ends both subscriptions.
 */
package com.norritra.ani.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseFragment;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.data.bean.ListResponse;
import com.norritra.ani.data.bean.ListItem;
import com.norritra.ani.data.bean.ListQuery;
import com.norritra.ani.data.bean.SearchResponse.SearchMovieDetailBean2;
import com.norritra.ani.data.event.RemoveItemEvent;
import com.norritra.ani.ui.adapter.FilterListAdapter;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.http.json.JsonParser;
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

public class CategoryListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Created in toSubscribeEvents and unsubscribed in onDestroyView, so initView must have run
     * before the view is destroyed.
     */
    private Subscription rxBusSubscription;

    @BindView(R.id.dkTw)
    LinearLayout ll_filter;
    @BindView(R.id.dcGl)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dDMJ)
    RecyclerView rcyv;
    @BindView(R.id.dBzz)
    View ly_progress;
    @BindView(R.id.dEuD)
    Button btnRetry;
    @BindView(R.id.dcJV)
    View ly_no_data;
    /**
     * Read from the arguments so loading starts as soon as the view is ready; loadData clears it
     * again.
     */
    private boolean forceLoad;
    /**
     * Set by the first loadData so lazyLoad does not start a second initial load; nothing here
     * resets it.
     */
    private boolean load = false;
    /**
     * Becomes true in onActivityCreated; until then lazyLoad does nothing.
     */
    private boolean viewCreated = false;
    private String urlPath;
    private String tabName;
    /**
     * 1-based number of the page to request; refresh and retry reset it to 1, and load-more
     * increments it before loading.
     */
    private int page = 1;
    private int page_size = 30;
    private FilterListAdapter mVerAdapter;
    /**
     * Rows handed to the adapter: type 7 groups of results plus a type 2 row. Success on page 1
     * clears it.
     */
    private List<ListItem> dataList;
    private ArrayList<ListQuery.Params> mParams;

    /**
     * Ends the load-more animation. A false result also sets no-more-data, so the footer stops
     * offering load-more. The null check covers callbacks that arrive after unbind has cleared the
     * view fields.
     */
    private void finishLoadMore(boolean result) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!result) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    protected void setViewText() {

    }

    /**
     * Subscribes to remove events first, creates dataList before it goes to the adapter, and
     * registers this fragment as both the refresh and the load-more listener. The filter bar is
     * always hidden here.
     */
    private void initView() {
        toSubscribeEvents();
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        rcyv.setLayoutManager(new LinearLayoutManager(getContext()));
        mVerAdapter = new FilterListAdapter(getActivity(), "1", tabName);
        mVerAdapter.setDatas(dataList);
        rcyv.setAdapter(mVerAdapter);

        ll_filter.setVisibility(View.GONE);
    }

    /**
     * Posts one page request for urlPath with mParams, page and page_size. sendEvent is true for
     * the first, forced and retry loads and false for pull-to-refresh and load-more, so only the
     * former report a result code with the elapsed milliseconds.
     */
    private void loadData(boolean sendEvent) {
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        long startTime = System.currentTimeMillis();
        NorritraApi.postPagedListParams(urlPath, mParams, page, page_size, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String msg) {
                long interval = System.currentTimeMillis() - startTime;
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // Clearing only on page 1 makes a refresh replace the list while later pages
                // append to it.
                if (page == 1) {
                    dataList.clear();
                }
                ListResponse bean = JsonParser.fromJson(msg, ListResponse.class);
                // A body that does not parse, or has no data, reports code 3 and returns without
                // touching the adapter.
                if (bean == null || bean.data == null) {
                    if (sendEvent) {
                        EventReporter.reportListLoadResult("3", "", tabName, interval + "");
                    }
                    return;
                } else {
                    if (sendEvent) {
                        EventReporter.reportListLoadResult("1", "", tabName, interval + "");
                    }
                }
                List<SearchMovieDetailBean2> ainfo = bean.data.ainfo;
                // A missing or empty result list means the pages have run out, so the second
                // finishLoadMore call sets no-more-data.
                if (ainfo != null && ainfo.size() > 0) {
                    ly_no_data.setVisibility(View.GONE);
                    setDataNotify(bean.data.ainfo);
                } else {
                    finishLoadMore(false);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (sendEvent) {
                    long interval = System.currentTimeMillis() - startTime;
                    // Error code -2 is reported under its own result code; other failures also
                    // pass along the server message.
                    if (errorCode == -2) {
                        EventReporter.reportListLoadResult("2", "", tabName, interval + "");
                    } else {
                        EventReporter.reportListLoadResult("4", message, tabName, interval + "");
                    }
                }
                // Null checks because the views may have been unbound before the failure arrives.
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
                if (ly_progress != null) {
                    ly_progress.setVisibility(View.GONE);
                }
                System.out.println();
            }
        });
    }

    /**
     * Puts the URL path, force-load flag, tab name and serializable query params into the
     * arguments Bundle, which onActivityCreated reads back.
     */
    public static CategoryListFragment newInstance(String url, boolean isNow, String tabName, ArrayList<ListQuery.Params> mParams) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isNow);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), mParams);
        CategoryListFragment fragment = new CategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Turns one page of results into rows. On page 1, six or more results give three rows: a type
     * 7 group of the first 6, a type 2 row, and a type 7 group of the rest. For example, 20
     * results give groups of 6 and 14, and exactly 6 results leave the third group empty. Fewer
     * than 6 results give one group followed by a type 2 row.
     */
    private void setDataNotify(List<SearchMovieDetailBean2> data) {
        if (data != null) {
            //第一页：前6条之后插入一个 type 2 条目
            if (page == 1) {
                if (data.size() >= 6) {
                    ListItem item1 = new ListItem();
                    item1.type = 7;
                    item1.SearchData = new ArrayList<>();
                    item1.SearchData.addAll(data.subList(0, 6));
                    dataList.add(item1);

                    ListItem item3 = new ListItem();
                    item3.type = 2;
                    dataList.add(item3);

                    ListItem item2 = new ListItem();
                    item2.type = 7;
                    item2.SearchData = new ArrayList<>();
                    item2.SearchData.addAll(data.subList(6, data.size()));
                    dataList.add(item2);
                } else {

                    ListItem item1 = new ListItem();
                    item1.type = 7;
                    item1.SearchData = new ArrayList<SearchMovieDetailBean2>();
                    item1.SearchData.addAll(data);
                    dataList.add(item1);

                    ListItem item3 = new ListItem();
                    item3.type = 2;
                    dataList.add(item3);
                }

            } else {
                //后续页：已有三组时追加到第三组，否则新建一组
                if (dataList.size() == 3) {
                    dataList.get(2).SearchData.addAll(data);
                } else {
                    ListItem item1 = new ListItem();
                    item1.type = 7;
                    item1.SearchData = new ArrayList<SearchMovieDetailBean2>();
                    item1.SearchData.addAll(data);
                    dataList.add(item1);
                }
            }
        }
        // Refreshes the whole list, since a page may add rows or grow an existing group.
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the RxBus subscription from initView and the EventBus registration from
        // onActivityCreated.
        rxBusSubscription.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.n14checked_duration;
    }

    @Override
    protected void lazyLoad() {
        // Starts the first load only when the view exists and nothing has loaded yet, so repeated
        // calls do nothing.
        if (viewCreated && !load) {
            loadData(true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts from page 1 without reporting; on success the list is cleared and rebuilt.
        page = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page before loading, so the request asks for the new page number.
        page++;
        loadData(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard keeps a repeated onActivityCreated from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            urlPath = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mParams = (ArrayList<ListQuery.Params>) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Set before initView and the optional forced load, so lazyLoad can proceed from here on.
        viewCreated = true;
        initView();
        if (forceLoad) {
            loadData(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscribe
    public void onEvent(String msg) {
        // Acts only when both this fragment and its parent are visible to the user, so hidden tabs
        // ignore the message.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            // 刷新UI
            if (TextUtils.equals(msg, EncodedStrings.encodedText66)) {
                if (rcyv != null) {
                    rcyv.scrollToPosition(0);
                    // autoRefresh ends in onRefresh, which reloads page 1.
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }

    @OnClick({R.id.dEuD})
    public void retryClick() {
        // Restarts from page 1 and reports the result the same way the first load does.
        page = 1;
        loadData(true);
    }

    /**
     * 订阅移除条目的事件
     */
    public void toSubscribeEvents() {
        // Events are handled on the main thread. A RemoveItemEvent drops the row at its position
        // only when that index is below the list size.
        rxBusSubscription = RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o != null) {
                            if (o instanceof RemoveItemEvent) {
                                RemoveItemEvent event = (RemoveItemEvent) o;
                                if (dataList != null && dataList.size() > event.position) {
                                    dataList.remove(event.position);
                                }
                            }
                        }
                    }
                })
                .subscribe(RxBus.mainThread());
    }
}
