/*
 * Shows a paged list of ChartAdapter rows inside a SmartRefreshLayout. The rows come either from a
 * list passed in the arguments or from NorritraApi.getUpdateList. onActivityCreated reads the
 * arguments and builds the adapter, then loads at once if forceLoad is true; otherwise lazyLoad
 * starts the first load once viewCreated is set. Refresh and retry reset page to 1 and load-more
 * increments it. Each successful response appends to dataList, which is cleared only when a page-1
 * response succeeds.
 */
package com.norritra.ani.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseFragment;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.data.bean.ChannelResponse2;
import com.norritra.ani.ui.adapter.ChartAdapter;
import com.norritra.ani.util.StringDecoder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页影片列表，支持下拉刷新与加载更多
 */
public class UpdatesListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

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
     * List passed in through the arguments. While it is non-null, loadData shows it instead of
     * calling the network. Refresh, load-more and retry set it to null first so that those loads
     * go to the server.
     */
    private ArrayList<MovieListResponse.DataBeanX.DataBean.Movies20Bean> mListData;

    private ChartAdapter mVerAdapter;

    /**
     * Rows shown by the adapter. It is created in initView, so loadData must not run before
     * onActivityCreated.
     */
    private List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> dataList;
    /**
     * One-based page number sent to getUpdateList. A failed request rolls it back: if page 3 fails
     * it returns to 2, and the next load-more asks for 3 again.
     */
    private int page = 1;
    private boolean forceLoad;

    private String category, subCategory, chartName;

    private int fromType;
    private int page_size = 30;

    @Override
    protected int getLayoutId() {
        return R.layout.g23updates_table;
    }

    @Override
        protected void setViewText() {

    }

    /**
     * The adapter receives fromType, chartName and subCategory when it is built, so this must run
     * after the arguments are read.
     */
    private void initView() {
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(layoutManager);
        mVerAdapter = new ChartAdapter(getActivity(), fromType, chartName, subCategory);
        rcyv.setAdapter(mVerAdapter);
    }

    /**
     * 传递要请求的数据
     */
    public static UpdatesListFragment newInstance(String category, String subCategory, String chartName,
                                                  boolean lazyLoad,
                                                  ArrayList<MovieListResponse.DataBeanX.DataBean.Movies20Bean> listData, int fromType) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), lazyLoad);
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), listData);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), chartName);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), subCategory);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), fromType);
        UpdatesListFragment fragment = new UpdatesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // viewCreated is set in onActivityCreated and load in loadData. This starts at most one
        // initial load, and only after the list is set up.
        if (viewCreated && !load) {
            loadData();
        }
    }

    /**
     * load is never reset, so any later load comes only from refresh, load-more or retry.
     */
    private boolean load = false;
    private boolean viewCreated = false;

    private void loadData() {
        // load is set before the early return, so showing a list passed in the arguments also
        // counts as the initial load.
        load = true;
        forceLoad = false;
        if (mListData != null) {
            dealWithData(mListData);
            return;
        }
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);

        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Only a page after the first is rolled back; page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // btnRetry is checked because unbind sets the binding fields to null.
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                // dataList is cleared only after a page-1 response succeeds, so a failed refresh
                // keeps the rows already shown.
                if (page == 1) {
                    dataList.clear();
                }
                finishRefresh();
                // hasMore is passed as true, so this fragment never puts the layout into the
                // no-more-data state.
                finishLoadMore(true);
                ly_progress.setVisibility(View.GONE);

                ChannelResponse2 response = JsonParser.fromJson(content, ChannelResponse2.class);
                // An unparsable or empty response stops here after the spinners have been closed,
                // and no rows are added.
                if (response == null || response.getData() == null || response.getData().size() <= 0) {
                    return;
                }
                dataList.addAll(response.getData());
                mVerAdapter.setDatas(dataList);
                mVerAdapter.notifyDataSetChanged();

            }
        };

        NorritraApi.getUpdateList(category, subCategory, page, page_size, callback);

    }


    /**
     * Appends the passed-in rows without clearing dataList first.
     */
    private void dealWithData(ArrayList<MovieListResponse.DataBeanX.DataBean.Movies20Bean> results) {
        dataList.addAll(results);
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
    }

    private void finishLoadMore(boolean hasMore) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!hasMore) {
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before the arguments are read, so any lazyLoad call from here on may start the first
        // load.
        viewCreated = true;
        if (getArguments() != null) {
            // The unchecked cast relies on the list having been stored as a serializable ArrayList
            // of Movies20Bean.
            mListData = (ArrayList<MovieListResponse.DataBeanX.DataBean.Movies20Bean>) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            category = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            subCategory = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            chartName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fromType = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initView();
        if (forceLoad) {
            loadData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh starts from page 1 and drops the passed-in list so that the server is queried.
        mListData = null;
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mListData = null;
        // The page is raised before the request. onFailure lowers it again if the request fails.
        page++;
        loadData();
    }

    @OnClick(R.id.dEuD)
    public void retryClick() {
        mListData = null;
        page = 1;
        loadData();
    }
}
