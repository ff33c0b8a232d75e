/*
 * Shows a paged, two-column staggered list of update entries fetched with
 * NorritraApi.getUpdateList, with pull-to-refresh and load-more both driving one shared page
 * counter. A first load starts either in onActivityCreated when the forceLoad argument is set, or
 * later from lazyLoad once the view exists and nothing has loaded yet. Every path goes through
 * loadData, whose callback rebuilds dataList and hands it to the adapter. EventBus strings trigger
 * a scroll-to-top refresh while the tab is visible, and RxBus AdEvents remove entries from
 * dataList; visibility changes start or tear down the adapter's ad view.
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
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.data.bean.ListItem;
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

public class UpdatesFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Created in initView through toSubscribeEvents and unsubscribed in onDestroyView, so initView
     * has to run before the view is destroyed.
     */
    private Subscription rxBusSubscription;

    @BindView(R.id.dbNw)
    RecyclerView rcyv;

    @BindView(R.id.dEuD)
    Button btnRetry;

    private MultiTypeAdapter mVerAdapter;
    /**
     * Shared by the load callback and the RxBus handler; it is cleared only when a page-1 request
     * succeeds, so later pages append to it.
     */
    private List<ListItem> dataList;
    private boolean forceLoad;

    @BindView(R.id.dcGl)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.dhoO)
    TextView tvProgress;
    @BindView(R.id.dBzz)
    LinearLayout ly_progress;
    private String tabName;
    /**
     * Page requested by the next loadData call, starting at 1: refresh and retry reset it to 1 and
     * load-more increments it first. If page 3 fails it rolls back to 2, so the next load-more
     * asks for 3 again.
     */
    private int page = 1;
    private int page_size = 30;

    /**
     * Set by every loadData call, so lazyLoad starts a load only if none has run yet.
     */
    private boolean load = false;
    /**
     * Set in onActivityCreated once the bound views exist; lazyLoad waits for it because loadData
     * touches those views.
     */
    private boolean viewCreated = false;

    /**
     * The two arguments are read back in onActivityCreated.
     */
    public static UpdatesFragment newInstance(boolean forceLoad, String tabName){
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);

        UpdatesFragment fragment = new UpdatesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && !load){
            loadData(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g23updates_table;
    }

    @Override
    protected void setViewText() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The guard is needed because EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // initView must come before loadData, which uses dataList and mVerAdapter.
        initView();
        if (forceLoad){
            loadData(true);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rxBusSubscription.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String message) {
        // Reacts only when this fragment and its parent are both marked visible and the message
        // equals REFRESH_EVENT; the null check skips the event once the views are unbound.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(message, EncodedStrings.REFRESH_EVENT)){
            //通知刷新
            if (rcyv != null){
                rcyv.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    private void initView() {
        toSubscribeEvents();
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // Gives view type 101 room for five recycled views in a pool owned by this list alone.
        pool.setMaxRecycledViews(101, 5);
        rcyv.setRecycledViewPool(pool);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcyv.setLayoutManager(manager);
        mVerAdapter = new MultiTypeAdapter(getActivity(), 0, tabName, 3);
        rcyv.setAdapter(mVerAdapter);
    }

    /**
     * Passing false also marks the end of the data, so the layout stops offering load-more.
     */
    private void finishLoadMore(boolean isLoad){
        if (smartRefreshLayout != null){
            smartRefreshLayout.finishLoadMore();
            if (!isLoad){
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefresh(){
        if (smartRefreshLayout != null){
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * isFirst only decides whether the load time is reported; refresh and load-more pass false.
     */
    private void loadData(final boolean isFirst) {
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // The elapsed milliseconds from here to the callback go into each report.
        final long startTime = System.currentTimeMillis();
        NorritraApi.getUpdateList(page, page_size, new ResponseCallback() {

            @Override
            public void onSuccess(int code, String msg) {
                long endClickTime = System.currentTimeMillis();
                // Page 1 replaces the list; any other page appends.
                if (page == 1){
                    dataList.clear();
                }
                finishRefresh();
                // true here only ends the load-more spinner; an empty response later passes false.
                finishLoadMore(true);
                ly_progress.setVisibility(View.GONE);
                MovieListResponse classifyResponse = JsonParser.fromJson(msg, MovieListResponse.class);
                // A null parse, missing data or an empty array is treated as the end of the list.
                if (classifyResponse != null && classifyResponse.getData() != null && classifyResponse.getData().size() > 0){
                    if (isFirst && !TextUtils.isEmpty(tabName)){
                        EventReporter.reportTabLoad("1", "", tabName, (endClickTime - startTime) + "");
                    }
                    // entries marked top_coll "1" are grouped into one header item
                    ListItem bannerItem = new ListItem();
                    bannerItem.type = 12;
                    bannerItem.newTopicData = new ArrayList<>();
                    // Example: a first page of 10 entries where entries 0 and 1 have top_coll "1".
                    // Entries 2 to 6 become single items, the type-2 item follows index 6, then
                    // entries 7 to 9 follow, and the banner is put first: 10 items in all.
                    for (int i = 0; i < classifyResponse.getData().size(); i++) {
                        MovieListResponse.DataBeanX classifyBean = classifyResponse.getData().get(i);
                        ListItem listItem = new ListItem();
                        if (TextUtils.equals(classifyBean.getTop_coll(), "1")){
                            bannerItem.newTopicData.add(classifyBean);
                        } else{
                            listItem.type = 10;
                            listItem.newTopicData = new ArrayList<>();
                            listItem.newTopicData.add(classifyBean);
                            dataList.add(listItem);
                        }
                        // on the first page an extra item of type 2 follows the seventh entry
                        if (page == 1 && classifyResponse.getData().size() >= 7 && i == 6) {
                            ListItem adItem = new ListItem();
                            adItem.type = 2;
                            dataList.add(adItem);
                        }
                    }
                    // The header is inserted at the front only for page 1; top_coll entries on
                    // later pages are collected but not added.
                    if (bannerItem.newTopicData.size() > 0 && page == 1){
                        dataList.add(0, bannerItem);
                    }
                    // The whole set is reported as changed, since page 1 rebuilds it from scratch.
                    mVerAdapter.setDatas(dataList);
                    mVerAdapter.notifyDataSetChanged();
                } else{
                    finishLoadMore(false);
                    if (isFirst && !TextUtils.isEmpty(tabName)){
                        EventReporter.reportTabLoad("3", "", tabName, (endClickTime - startTime) + "");
                    }
                }
            }

            @Override
            public void onFailure(int code, String reason) {
                long endClickTime = System.currentTimeMillis();
                if (isFirst && !TextUtils.isEmpty(tabName)){
                    // On a first load the report code depends on whether the failure code is -2;
                    // only the other failures carry the reason text.
                    if (code == -2){
                        EventReporter.reportTabLoad("2", "", tabName, (endClickTime - startTime) + "");
                    } else{
                        EventReporter.reportTabLoad("4", reason, tabName, (endClickTime - startTime)+ "");
                    }
                }
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (btnRetry != null){
                    btnRetry.setVisibility(View.VISIBLE);
                }
                // Undoes the increment from onLoadMore so the failed page is asked for again; page
                // 1 stays as it is.
                if (page > 1){
                    page--;
                }
            }
        });
    }


    @OnClick(R.id.dEuD)public void retryClick() {
        page = 1;
        loadData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so loadData fetches the next page.
        page++;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The ad refresh restarts only if the adapter already holds an ad view; hiding the tab
            // destroys the ad.
            if (mVerAdapter != null && mVerAdapter.adView != null){
                mVerAdapter.startADRefresh();
            }
        } else {
            if (mVerAdapter != null){
                mVerAdapter.destroyAd();
            }
        }
    }

    public void toSubscribeEvents() {
        rxBusSubscription = RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object event) {
                // Only AdEvents with location 3 are handled; they remove the entry at the event's
                // position when that index exists in dataList.
                if (event != null && getUserVisibleHint() && event instanceof AdEvent) {
                    AdEvent adEvent = (AdEvent) event;
                    if (adEvent.adLocation != 3){
                        return;
                    }
                    if (dataList != null && dataList.size() > adEvent.position){
                        dataList.remove(adEvent.position);
                    }
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }
}
