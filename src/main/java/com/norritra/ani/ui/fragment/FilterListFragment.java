/*
 * Shows a paged, pull-to-refresh list of titles narrowed by four dropdown filters (type, sort,
 * genre, release date) that share one popup. initView builds the list adapter, the four
 * FilterAdapter instances and the AnchorPopup; picking an option stores its id, resets page to 1
 * and calls loadData. On success, loadData stores the response, marks the current options through
 * setSelectData and appends rows through setDataNotify. The fields page, dataList and the four
 * filter ids are shared by every callback. onActivityCreated must run initView before any
 * loadData, because loadData uses the adapters, views and popup that initView creates.
 */
package com.norritra.ani.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseFragment;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.data.bean.ListResponse;
import com.norritra.ani.data.bean.ListResponse.MovieOrTVScreenBean2;
import com.norritra.ani.data.bean.ListItem;
import com.norritra.ani.data.bean.FilterOption;
import com.norritra.ani.data.bean.SearchResponse.SearchMovieDetailBean2;
import com.norritra.ani.data.event.RemoveItemEvent;
import com.norritra.ani.ui.adapter.FilterAdapter;
import com.norritra.ani.ui.adapter.FilterListAdapter;
import com.norritra.ani.ui.adapter.SearchResultAdapter;
import com.norritra.ani.ui.popwindow.AnchorPopup;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.AppContext;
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

public class FilterListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Created in toSubscribeEvents and released in onDestroyView.
     */
    private Subscription rxBusSubscription;
    @BindView(R.id.dcGl)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dDMJ)
    RecyclerView rcyv;
    private String listID;
    private FilterListAdapter mVerAdapter;
    /**
     * Rows shown by mVerAdapter; a page-1 response clears it, later pages append to it, and
     * RemoveItemEvent removes entries from it by index.
     */
    private List<ListItem> dataList;
    /**
     * Set on the first loadData call, even if that request later fails, so lazyLoad starts no
     * second automatic load.
     */
    private boolean load = false;
    /**
     * Checked by lazyLoad, so no request starts before onActivityCreated has run initView.
     */
    private boolean viewCreated = false;  //是否创建
    @BindView(R.id.dBzz)
    View ly_progress;
    @BindView(R.id.dcJV)
    View ly_no_data;
    @BindView(R.id.dEuD)
    Button btnRetry;
    /**
     * The four filter ids sent with each request; setSelectData compares them with the option ids
     * in each response to find the selected options.
     */
    private String typeId = "100";
    private String orderby = "1";
    private String pubdate = "100";
    private String genre = "100";
    private String tabName;
    /**
     * One-based page number; onLoadMore raises it before the request and onFailure lowers it
     * again.
     */
    private int page = 1;
    private int page_size = 30;
    private int mpageType;
    @BindView(R.id.dlNg)
    LinearLayout ll_country;
    @BindView(R.id.dIoB)
    LinearLayout ll_release;
    @BindView(R.id.daRO)
    LinearLayout ll_genres;
    @BindView(R.id.dinh)
    LinearLayout ll_sort;
    @BindView(R.id.dkTw)
    LinearLayout ll_filter;
    @BindView(R.id.dBLE)
    LinearLayout ll_type;
    @BindView(R.id.diWk)
    ImageView iv_country;
    @BindView(R.id.dGZq)
    ImageView iv_release;
    @BindView(R.id.dcnS)
    ImageView iv_genres;
    @BindView(R.id.dkcA)
    ImageView iv_sort;
    @BindView(R.id.diOT)
    ImageView iv_type;

    @BindView(R.id.dgFe)
    TextView tv_genres;
    @BindView(R.id.dLAn)
    TextView tv_country;  //目前不做更新
    @BindView(R.id.dGSM)
    TextView tv_release;
    @BindView(R.id.dDZt)
    TextView tv_type;
    @BindView(R.id.dLgF)
    TextView tv_sort;
    /**
     * Both lists live inside mHeaderViewFilter, the popup content: rv_filter_one is a vertical
     * list used for sort, and rv_filter_three is a three-column grid used for type, genre and
     * release.
     */
    RecyclerView rv_filter_one,rv_filter_three;
    /**
     * Anchored to ll_filter; cleared in onDestroyView so the next initView builds a new popup
     * around the newly inflated header view.
     */
    AnchorPopup instance;
    private FilterAdapter typeAdapter, releaseAdapter, genreAdapter;
    private FilterAdapter sortAdapter;
    /**
     * Data from the latest successful response; setSelectData reads its filter options.
     */
    private ListResponse.MovieOrTVScreenBean1 alldata;
    private View mHeaderViewFilter;
    /**
     * Read from the arguments; when true, onActivityCreated loads at once instead of waiting for
     * lazyLoad, and loadData clears it.
     */
    private boolean forceLoad;
    @Override
    protected int getLayoutId() {
        return R.layout.n14checked_duration;
    }

    @Override
    protected void setViewText() {

    }

    /**
     * Runs once per view from onActivityCreated, after the views are bound; it subscribes to RxBus
     * first.
     */
    private void initView() {
        toSubscribeEvents();
        // The country filter stays hidden, but resetTvIv still resets its label and arrow.
        ll_country.setVisibility(View.GONE);
        ll_type.setVisibility(View.VISIBLE);
        // Inflated without a parent because it becomes the popup's content, not part of this
        // layout.
        mHeaderViewFilter = LayoutInflater.from(getActivity()).inflate(R.layout.j6collins_offscreen, null);
        rv_filter_one = mHeaderViewFilter.findViewById(R.id.dCGH);
        rv_filter_three = mHeaderViewFilter.findViewById(R.id.dHEu);
        // The same StringDecoder indexes are shown again by setSelectData when the type, genre or
        // release option with id "100" is selected.
        tv_sort.setText(StringDecoder.getInstance().getText(406));
        tv_genres.setText(StringDecoder.getInstance().getText(432));
        tv_release.setText(StringDecoder.getInstance().getText(576));
        tv_type.setText(StringDecoder.getInstance().getText(430));
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        //竖向item管理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(linearLayoutManager);
        mVerAdapter = new FilterListAdapter(getActivity(),typeId,tabName,listID);
        // setDataNotify hands dataList to the adapter again before each notify.
        mVerAdapter.setDatas(dataList);
        rcyv.setAdapter(mVerAdapter);
        sortAdapter = new FilterAdapter(getContext());
        genreAdapter = new FilterAdapter(getContext());
        releaseAdapter = new FilterAdapter(getContext());
        typeAdapter = new FilterAdapter(getContext());
        rv_filter_one.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL, false));
        rv_filter_three.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Builds the popup only if the field is null, so one popup serves all four headers.
        if (instance == null){
            instance = new AnchorPopup(mHeaderViewFilter,ll_filter);
            //串联popupwindow,关闭时
            instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    resetTvIv();
                }
            });
        }
        //分类
        ll_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_type.setTextColor(getResources().getColor(R.color.aFf));
                iv_type.setImageDrawable(AppCompatResources.getDrawable(AppContext.getContext(), R.drawable.s1token_hauled));
                rv_filter_one.setVisibility(View.GONE);
                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_three.setAdapter(typeAdapter);
                if (instance != null) {
                    instance.show();
                }
            }
        });
        //排序
        ll_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sort.setTextColor(getResources().getColor(R.color.aFf));
                iv_sort.setImageDrawable(AppCompatResources.getDrawable(AppContext.getContext(), R.drawable.s1token_hauled));
                rv_filter_one.setVisibility(View.VISIBLE);
                rv_filter_three.setVisibility(View.GONE);

                rv_filter_one.setAdapter(sortAdapter);
                if (instance != null){
                    instance.show();
                }
            }
        });
        //类型
        ll_genres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_genres.setTextColor(getResources().getColor(R.color.aFf));
                iv_genres.setImageDrawable(AppCompatResources.getDrawable(AppContext.getContext(), R.drawable.s1token_hauled));
                rv_filter_three.setAdapter(genreAdapter);

                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_one.setVisibility(View.GONE);
                if (instance != null){
                    instance.show();
                }
            }
        });
        ll_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_release.setTextColor(getResources().getColor(R.color.aFf));
                iv_release.setImageDrawable(AppCompatResources.getDrawable(AppContext.getContext(), R.drawable.s1token_hauled));

                rv_filter_three.setAdapter(releaseAdapter);
                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_one.setVisibility(View.GONE);
                if (instance != null){
                    instance.show();
                }
            }
        });

        // Tapping the popup content outside the lists hides both lists but leaves the popup open.
        mHeaderViewFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_filter_one.setVisibility(View.GONE);
                rv_filter_three.setVisibility(View.GONE);
            }
        });
        // Every option listener stores the id and resets page to 1, so the response replaces the
        // list; loadData then scrolls to the top without reporting.
        typeAdapter.setItemClickListener(new FilterAdapter.ItemClickListener() {
            @Override
            public void onItemClick(FilterOption info) {
                typeId = info.id;
                page = 1;
                loadData(true,false);
            }
        });
        sortAdapter.setItemClickListener(new FilterAdapter.ItemClickListener() {
            @Override
            public void onItemClick(FilterOption info) {
                orderby = info.id;
                page = 1;
                loadData(true,false);
            }
        });
        releaseAdapter.setItemClickListener(new FilterAdapter.ItemClickListener() {
            @Override
            public void onItemClick(FilterOption info) {
                pubdate = info.id;
                page = 1;
                loadData(true,false);
            }
        });
        genreAdapter.setItemClickListener(new FilterAdapter.ItemClickListener() {
            @Override
            public void onItemClick(FilterOption info) {
                genre = info.id;
                page = 1;
                loadData(true,false);
            }
        });
        //直接显示筛选
        ll_filter.setVisibility(View.VISIBLE);
    }

    /**
     * Sends one filtered page request; scrollToTop scrolls to the first row after a non-empty
     * result, and reportEvent sends a timing report only when tabName is non-empty.
     */
    private void loadData(boolean scrollToTop, final boolean reportEvent) {
        final long startTime = System.currentTimeMillis();
        // load is set before the request, so even a failed first load stops lazyLoad from trying
        // again.
        load = true;
        forceLoad = false;
        // Copies the current filter choice into SearchResultAdapter's static fields, so code that
        // reads them sees the same selection.
        SearchResultAdapter.ORDERBY = this.orderby;
        SearchResultAdapter.RELEASE = this.pubdate;
        SearchResultAdapter.GENRES = this.genre;
        SearchResultAdapter.TYPE = typeId;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // Dismissing here also fires resetTvIv through the dismiss listener.
        if (instance != null){
            instance.dismiss();
        }
        NorritraApi.requestFilterList(orderby, genre, pubdate, page, page_size, typeId, new ResponseCallback() {
            @Override
            public void onSuccess(int status, String res) {
                long duration = System.currentTimeMillis() - startTime;
                ly_progress.setVisibility(View.GONE);
                // finishLoadMore(true) turns load-more back on first; the empty-result branch
                // below may turn it off again.
                finishRefresh();
                finishLoadMore(true);
                // Cleared before parsing, so any page-1 response replaces the old rows instead of
                // adding to them.
                if (page == 1) dataList.clear();
                ListResponse result = JsonParser.fromJson(res, ListResponse.class);
                // An unparseable response or a missing data field ends here after report code "3";
                // no rows are added.
                if (result == null || result.data == null) {
                    if (reportEvent && !TextUtils.isEmpty(tabName)) {
                        EventReporter.reportListLoadResult("3", "", tabName, duration + "");
                    }
                    return;
                }
                if (reportEvent && !TextUtils.isEmpty(tabName)) {
                    EventReporter.reportListLoadResult("1", "", tabName, duration+"");
                }
                // setSelectData runs before setDataNotify, so the filter adapters already hold the
                // new options when setDataNotify notifies them.
                alldata = result.data;
                setSelectData();
                List<SearchMovieDetailBean2> list = result.data.ainfo;
                if (list!=null && list.size()>0) {
                    ly_no_data.setVisibility(View.GONE);
                    setDataNotify(result.data.ainfo);
                    if (scrollToTop)
                        rcyv.scrollToPosition(0);
                } else {
                    // An empty page 1 shows the no-data view; an empty later page keeps the rows
                    // and sets no-more-data. Example: page 3 returns no items, so rows stay,
                    // load-more stops, and page stays 3. setDataNotify(null) adds no rows and only
                    // re-notifies the adapters.
                    if (page == 1)
                        ly_no_data.setVisibility(View.VISIBLE);
                    else ly_no_data.setVisibility(View.GONE);
                    finishLoadMore(false);
                    setDataNotify(null);
                }

            }

            @Override
            public void onFailure(int status, String err) {
                if (reportEvent && !TextUtils.isEmpty(tabName)) {
                    long duration = System.currentTimeMillis() - startTime;
                    // Report code "2" is used for status -2; any other failure status is reported
                    // as "4" with the error text.
                    if (status == -2) {
                        EventReporter.reportListLoadResult("2", "", tabName, duration+"");
                    } else {
                        EventReporter.reportListLoadResult("4", err, tabName, duration+"");
                    }
                }
                if (btnRetry != null) btnRetry.setVisibility(View.VISIBLE);
                if (ly_progress != null) ly_progress.setVisibility(View.GONE);
                // Rolls back the increment from onLoadMore: if page 2 fails, page returns to 1 and
                // the next load-more asks for page 2 again. Page 1 is never lowered.
                if (page > 1) page--;
                finishRefresh();
                finishLoadMore(true);
            }
        });
    }

    /**
     * Restores all five headers, including the hidden country one, to the unselected arrow and
     * label color.
     */
    private void resetTvIv() {
        iv_sort.setImageDrawable(AppCompatResources.getDrawable(AppContext.getContext(), R.drawable.f7paths_noblemen));
        iv_genres.setImageDrawable(AppCompatResources.getDrawable(AppContext.getContext(), R.drawable.f7paths_noblemen));
        iv_release.setImageDrawable(AppCompatResources.getDrawable(AppContext.getContext(), R.drawable.f7paths_noblemen));
        iv_country.setImageDrawable(AppCompatResources.getDrawable(AppContext.getContext(), R.drawable.f7paths_noblemen));
        iv_type.setImageDrawable(AppCompatResources.getDrawable(AppContext.getContext(), R.drawable.f7paths_noblemen));
        tv_sort.setTextColor(getResources().getColor(R.color.ahW));
        tv_genres.setTextColor(getResources().getColor(R.color.ahW));
        tv_release.setTextColor(getResources().getColor(R.color.ahW));
        tv_country.setTextColor(getResources().getColor(R.color.ahW));
        tv_type.setTextColor(getResources().getColor(R.color.ahW));
    }

    private void finishRefresh() {
        if (smartRefreshLayout!=null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * k true turns load-more back on after a page arrives; k false sets no-more-data, so load-more
     * fires no more until it is turned back on.
     */
    private void finishLoadMore(boolean k){
        if (smartRefreshLayout!=null) {
            smartRefreshLayout.finishLoadMore();
            if (k) smartRefreshLayout.setNoMoreData(false);  //恢复没有更多数据的原始状态
            else smartRefreshLayout.setNoMoreData(true); //设置之后，不会再触发加载事件

        }
    }

    /**
     * Packs listID, tabName and rr into the argument bundle that onActivityCreated reads.
     */
    public static FilterListFragment newInstance(String listID, String tabName, boolean rr) {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), listID);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), rr);
        FilterListFragment ht = new FilterListFragment();
        ht.setArguments(args);
        return ht;
    }


    /**
     * On page 1 with at least 9 results, adds three rows: a type-7 row with the first 9 items, a
     * type-2 row, and a type-7 row with the rest. For example, 30 results give rows of 9 and 21
     * items with the type-2 row between them. Fewer than 9 give one type-7 row followed by the
     * type-2 row. A later page adds a single type-7 row with all its items. A null argument adds
     * no rows.
     */
    private void setDataNotify(List<SearchMovieDetailBean2> result) {
        if (result != null) {
            if (page==1) {
                if (result.size()>=9) {
                    ListItem item = new ListItem();
                    item.type = 7;
                    item.SearchData = new ArrayList<SearchMovieDetailBean2>();
                    item.SearchData.addAll(result.subList(0,9));
                    dataList.add(item);

                    ListItem itemAD = new ListItem();
                    itemAD.type = 2;
                    dataList.add(itemAD);

                    ListItem item99 = new ListItem();
                    item99.type = 7;
                    item99.SearchData = new ArrayList<SearchMovieDetailBean2>();
                    item99.SearchData.addAll(result.subList(9,result.size()));
                    dataList.add(item99);
                } else {
                    ListItem item = new ListItem();
                    item.type = 7;
                    item.SearchData = new ArrayList<SearchMovieDetailBean2>();
                    item.SearchData.addAll(result);
                    dataList.add(item);

                    ListItem itemAD = new ListItem();
                    itemAD.type = 2;
                    dataList.add(itemAD);
                }
            } else {
                ListItem item = new ListItem();
                item.type = 7;
                item.SearchData = new ArrayList<SearchMovieDetailBean2>();
                item.SearchData.addAll(result);
                dataList.add(item);
            }
        }
        // The filter adapters are notified too, since setSelectData may have changed their data
        // and isselect flags.
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
        sortAdapter.notifyDataSetChanged();
        releaseAdapter.notifyDataSetChanged();
        genreAdapter.notifyDataSetChanged();
        typeAdapter.notifyDataSetChanged();
    }


    /**
     * For each of the four option lists, finds the first option whose id equals the current
     * selection, sets its isselect flag and updates the header label. If no option matches, the
     * label is left as it was. The lists are then handed to the matching adapters.
     */
    private void setSelectData() {
        MovieOrTVScreenBean2 data = alldata.filter;
        for (FilterOption info: data.g2) {
            if (info.id.equals(typeId)) {
                //直接修改title
                if (TextUtils.equals(info.id, "100")) {
                    tv_type.setText(StringDecoder.getInstance().getText(430));
                } else {
                    tv_type.setText(info.title);
                }
                info.isselect = true;
                break;
            }
        }
        for (FilterOption info: data.orderby) {
            if (info.id.equals(orderby)) {
                info.isselect = true;
                tv_sort.setText(info.title);
                break;
            }
        }
        for (FilterOption info: data.pub) {
            if (info.id.equals(pubdate)) {
                info.isselect = true;
                if (TextUtils.equals(info.id, "100")) {
                    tv_release.setText(StringDecoder.getInstance().getText(576));
                } else {
                    tv_release.setText(info.title);
                }
                break;
            }
        }
        for (FilterOption info: data.genre) {
            if (info.id.equals(genre)) {
                info.isselect = true;
                if (TextUtils.equals(info.id, "100")) {
                    tv_genres.setText(StringDecoder.getInstance().getText(432));
                } else {
                    tv_genres.setText(info.title);
                }
                break;
            }
        }
        sortAdapter.setDatas(data.orderby);
        releaseAdapter.setDatas(data.pub);
        genreAdapter.setDatas(data.genre);
        typeAdapter.setDatas(data.g2);
    }


    /**
     * Retry starts over from page 1 and scrolls to the top; it is the only reload that reports,
     * apart from the first load.
     */
    @OnClick(R.id.dEuD)
    public void retryClick() {
        page = 1;
        loadData(true,true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Checks first so that a recreated view does not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            listID = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Set before initView, so lazyLoad can load once this method returns.
        viewCreated = true;
        initView();
        // With forceLoad set the first page loads at once; otherwise the first load waits for
        // lazyLoad.
        if (forceLoad) {
            loadData(false,true);
        }
    }

    @Override
    protected void lazyLoad() {
        // Loads only once the view is set up and no load has started yet.
        if (viewCreated && !load) {
            loadData(false,true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the RxBus and EventBus subscriptions tied to this view and drops the popup built
        // for it.
        rxBusSubscription.unsubscribe();
        EventBus.getDefault().unregister(this);
        instance = null;
    }

    @Subscribe
    public void onEvent(String event) {
        // Acts only when both this fragment and its parent fragment report as visible and the
        // event equals scrollTopEvent; autoRefresh then leads to onRefresh, which reloads page 1.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(event, EncodedStrings.scrollTopEvent)) {
            if (rcyv != null) {
                rcyv.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request; onFailure undoes it if the request fails.
        page ++;
        loadData(false,false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1 and replaces the rows, with no scroll and no report.
        page = 1;
        loadData(false,false);
    }

    // rxbus 监听
    public void toSubscribeEvents() {
        // Events arrive on the main thread; a RemoveItemEvent, received while this fragment is
        // visible, removes the dataList row at its position when that index is in range.
        rxBusSubscription = RxBus.getDefault().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o != null && getUserVisibleHint()) {
                    if (o instanceof RemoveItemEvent) {
                        RemoveItemEvent event = (RemoveItemEvent) o;
                        if (dataList != null && dataList.size() > event.position) {
                            dataList.remove(event.position);
                        }
                    }
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }

    /**
     * Packs only forceLoad and tabName, so listID stays null for fragments made here.
     */
    public static FilterListFragment newInstance(boolean forceLoad, String tabName) {
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        FilterListFragment ht = new FilterListFragment();
        ht.setArguments(args);
        return ht;
    }


}
