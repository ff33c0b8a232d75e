/*
 * Shows a paginated, filterable result list fetched through NorritraApi.getFilterList, with five
 * filter dimensions (sort, genre, release, country, type) chosen from a popup anchored under a
 * filter bar. onActivityCreated reads the arguments packed by newInstance and builds the views in
 * initView. It loads at once only when forceLoad is set; otherwise lazyLoad starts the first load
 * once the view exists. Each request sends the current filter fields and page. A successful
 * response both refills the five FilterAdapters through setSelectData and appends result rows
 * through setDataNotify. Refresh, retry and filter picks reset page to 1, load-more increments it,
 * and a failed request rolls that increment back.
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
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.data.bean.ListResponse;
import com.norritra.ani.data.bean.ListItem;
import com.norritra.ani.data.bean.FilterOption;
import com.norritra.ani.data.bean.SearchResponse;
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

public class FilteredListFragment extends BaseFragment implements
        OnRefreshListener, OnLoadMoreListener {
    /**
     * Created in toSubscribeEvents, which initView calls; onDestroyView unsubscribes it without a
     * null check, so initView must have run before the view is destroyed.
     */
    private Subscription rxBusSubscription;

    @BindView(R.id.dLgF)
    TextView tv_sort;

    @BindView(R.id.dgFe)
    TextView tv_genres;

    @BindView(R.id.dGSM)
    TextView tv_release;

    @BindView(R.id.dLAn)
    TextView tv_country;

    @BindView(R.id.dDZt)
    TextView tv_type;

    @BindView(R.id.dkcA)
    ImageView iv_sort;

    @BindView(R.id.dcnS)
    ImageView iv_genres;

    @BindView(R.id.dGZq)
    ImageView iv_release;

    @BindView(R.id.diWk)
    ImageView iv_country;

    @BindView(R.id.diOT)
    ImageView iv_type;

    @BindView(R.id.dDMJ)
    RecyclerView rcyv;

    @BindView(R.id.dcGl)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dBzz)
    View ly_progress;

    @BindView(R.id.dEuD)
    Button btnRetry;

    @BindView(R.id.dkTw)
    LinearLayout ll_filter;

    @BindView(R.id.dcJV)
    View ly_no_data;

    /**
     * One adapter per filter dimension. setSelectData replaces their option lists after every
     * successful load, and an option click writes its id into the matching filter field and
     * reloads page 1.
     */
    private FilterAdapter mAdapterCountry,yearAdapter,genreAdapter;
    private FilterAdapter orderAdapter,typeAdapter;
    /**
     * Popup that hosts mHeaderViewFilter. It is created only when null, is dismissed by loadData
     * before each request, and restores the bar's labels and arrows through resetTvIv when it
     * closes.
     */
    AnchorPopup instance;
    private View mHeaderViewFilter;
    /**
     * rv_filter_one shows single-column lists (type, sort) and rv_filter_three shows a
     * three-column grid (genre, release, country); each bar click shows one of them and hides the
     * other.
     */
    RecyclerView rv_filter_one,rv_filter_three;
    private FilterListAdapter mVerAdapter;
    /**
     * Rows shared by reference with mVerAdapter. A successful page-1 response clears it, and each
     * later page appends one row.
     */
    private List<ListItem> dataList;

    /**
     * Read from the arguments; initView maps 1 or 3 to type "1", 2 to "2", and any other value to
     * "100".
     */
    private int mpageType;
    private String tabName;
    private String listID;
    /**
     * When true, onActivityCreated loads immediately instead of waiting for lazyLoad; loadData
     * clears it.
     */
    private boolean forceLoad;

    /**
     * Data of the last successful response; setSelectData reads its filter lists.
     */
    private ListResponse.MovieOrTVScreenBean1 alldata;
    /**
     * Set by the first loadData call and not set back to false in this class, so lazyLoad triggers
     * at most one initial load.
     */
    private boolean load=false;
    /**
     * Set in onActivityCreated after the arguments are read, so a lazyLoad call before then does
     * nothing.
     */
    private boolean viewCreated=false;
    /**
     * Current filter ids, sent with each request and matched against the option ids in the
     * response. "100" is the starting value for type, country, release and genre, and it is also
     * the id for which setSelectData shows the default label text instead of the option title.
     */
    private String type = "100";
    private String countryId = "100";
    private String orderby = "1";
    private String pubdate = "100";
    private String genre = "100";
    /**
     * page is 1-based and is sent together with a page size of 30.
     */
    private int page=1;
    private int page_size=30;

    @BindView(R.id.dinh)
    LinearLayout ll_sort;

    @BindView(R.id.daRO)
    LinearLayout ll_genres;

    @BindView(R.id.dIoB)
    LinearLayout ll_release;

    @BindView(R.id.dlNg)
    LinearLayout ll_country;

    @BindView(R.id.dBLE)
    LinearLayout ll_type;

    /**
     * Packs the page type, the force-load flag and the initial genre into the arguments that
     * onActivityCreated reads back.
     */
    public static FilteredListFragment newInstance(int pageType,boolean forceLoad,String genre){
        Bundle bundle=new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}),pageType);
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),forceLoad);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),genre);
        FilteredListFragment fragment=new FilteredListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds tabName and listID. initView passes them to FilterListAdapter, and loadData uses
     * tabName as the label for its load reports.
     */
    public static FilteredListFragment newInstance(int pageType,String tabName,String listID,String genre,boolean forceLoad) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), pageType);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), listID);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), genre);
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        FilteredListFragment fragment = new FilteredListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Fetches the page held in page with the current filters. The first flag scrolls the list to
     * the top after a non-empty result; the second enables EventReporter timing reports, which are
     * sent only when tabName is non-empty.
     */
    private void loadData(final boolean type,boolean reportLoadTime) {
        final long start = System.currentTimeMillis();
        load=true;
        forceLoad=false;
        // Copies the current filters into static fields on SearchResultAdapter before the request
        // goes out.
        SearchResultAdapter.ORDERBY = orderby;
        SearchResultAdapter.COUNTRY = countryId;
        SearchResultAdapter.RELEASE = pubdate;
        SearchResultAdapter.GENRES = genre;
        SearchResultAdapter.TYPE = this.type;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);

        // Closes an open filter popup as soon as a choice starts a new request.
        if (instance!=null){
            instance.dismiss();
        }
         NorritraApi.getFilterList(orderby,
                 this.type,
                 genre,
                 pubdate,
                 page,
                 page_size,
                 countryId,
                 0, new ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String jsonStr) {

                        // Milliseconds elapsed since loadData started, reported as the load time.
                        long end = System.currentTimeMillis() - start;

                        ly_progress.setVisibility(View.GONE);
                        finishRefresh();
                        // Re-enables load-more on each successful response; an empty page turns it
                        // off again below.
                        finishLoadMore(true);

                        // The list is cleared only once a page-1 response arrives, so the old rows
                        // stay visible while the request is in flight.
                        if (page == 1) {
                            dataList.clear();
                        }

                        ListResponse searchDatabean = JsonParser.fromJson(jsonStr,
                                ListResponse.class);
                        // When parsing yields nothing or no data, only a "3" report is sent; rows
                        // and filter lists are left as they are.
                        if (null != searchDatabean && null != searchDatabean.data) {

                            if (reportLoadTime && !TextUtils.isEmpty(tabName)) {
                                EventReporter.reportListLoadResult("1", "", tabName, end + "");
                            }
                            // alldata must be assigned before setSelectData, which reads
                            // alldata.filter.
                            alldata = searchDatabean.data;
                            setSelectData();
                            List<SearchResponse.SearchMovieDetailBean2> minfo = searchDatabean.data.minfo;
                            // Example: page 1 with no items shows the no-data view, while page 3
                            // with no items hides it and keeps the rows loaded so far; in both
                            // cases load-more is switched off.
                            if (null != minfo && minfo.size() > 0) {
                                ly_no_data.setVisibility(View.GONE);
                                setDataNotify(searchDatabean.data.minfo);
                                if (type) {
                                    rcyv.scrollToPosition(0);
                                }
                            } else {
                                if (page == 1) {
                                    ly_no_data.setVisibility(View.VISIBLE);
                                } else {
                                    ly_no_data.setVisibility(View.GONE);
                                }
                                finishLoadMore(false);
                                // Null adds no rows but still notifies every adapter, so the
                                // filter options just set by setSelectData appear.
                                setDataNotify(null);
                            }
                        } else {
                            if (reportLoadTime && !TextUtils.isEmpty(tabName)) {
                                EventReporter.reportListLoadResult("3", "", tabName, end + "");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String str) {
                        if (reportLoadTime && !TextUtils.isEmpty(tabName)) {
                            long end = System.currentTimeMillis() - start;
                            // Failure code -2 is reported as "2"; any other code is reported as
                            // "4" together with the failure message.
                            if (code == -2) {
                                EventReporter.reportListLoadResult("2", "", tabName, end + "");
                            } else {
                                EventReporter.reportListLoadResult("4", str, tabName, end + "");
                            }
                        }

                        if (null != btnRetry) {
                            btnRetry.setVisibility(View.VISIBLE);
                        }
                        if (null != ly_progress) {
                            ly_progress.setVisibility(View.GONE);
                        }
                        // Undoes the increment made by onLoadMore so the failed page is requested
                        // again. For example, if page 3 fails, page drops to 2 and the next
                        // load-more asks for 3 again; page 1 stays 1.
                        if (page > 1) {
                            page--;
                        }
                        finishRefresh();
                        // Load-more stays enabled after a failure so the user can try again by
                        // scrolling.
                        finishLoadMore(true);
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.n14checked_duration;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {
        // Loads only once the view exists and no load has started, so repeated visibility
        // callbacks do not refetch.
        if (viewCreated&&!load){
            loadData(false,true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard keeps the fragment from registering with EventBus twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments()!=null){
            mpageType=getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A genre argument replaces the "100" default only when it is non-empty.
            if (!TextUtils.isEmpty(getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{})))){
                genre=getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            tabName=getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            listID=getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            forceLoad=getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        viewCreated=true;

        // initView must run before loadData, because it creates dataList, the adapters and the
        // popup that the load callback uses.
        initView();
        if (forceLoad){
            loadData(false,true);
        }

    }

    public void toSubscribeEvents() {
        // Listens on RxBus on the main thread and removes the row at the event's position from
        // dataList; positions at or beyond the list size are ignored.
        rxBusSubscription = RxBus
                .getInstance()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (null != o) {
                            if (o instanceof RemoveItemEvent) {
                                RemoveItemEvent event = (RemoveItemEvent) o;

                                if (null != dataList
                                        && dataList.size() > event.position) {
                                    dataList.remove(event.position);

                                }
                            }

                        }
                    }
                }).subscribe(RxBus.defaultSubscriber());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscribe
    public void onEvent(String action) {
        // Reacts only when both this fragment and its parent report that they are visible, so only
        // the tab on screen handles the action.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            //\--------------------------------------回到顶部-----------------------------------------------
            if (TextUtils.equals(action, EncodedStrings.ACTION_SCROLL_TOP)) {
                if (null != rcyv) {
                    rcyv.scrollToPosition(0);
                    // autoRefresh makes SmartRefreshLayout call onRefresh, which reloads page 1.
                    smartRefreshLayout.autoRefresh();
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the popup so the next initView builds a new one anchored to the new view's filter
        // bar.
        rxBusSubscription.unsubscribe();
        EventBus.getDefault().unregister(this);
        instance = null;
    }

    /**
     * Subscribes to RxBus, sets up the list and the five filter adapters, creates the popup, and
     * wires each bar item and option click. It derives type from mpageType, so anything that
     * depends on the initial type has to run after it.
     */
    private void initView(){
        toSubscribeEvents();

        // The type selector is shown only while genre is still "100" after the arguments are
        // applied.
        if (TextUtils.equals(genre, "100")) {
            ll_type.setVisibility(View.VISIBLE);
        }

        // Inflates the popup content that holds the two filter RecyclerViews.
        mHeaderViewFilter = LayoutInflater.from(getActivity()).inflate(
                R.layout.j6collins_offscreen, null);
        rv_filter_one= mHeaderViewFilter.findViewById(R.id.dCGH);
        rv_filter_three=mHeaderViewFilter.findViewById(R.id.dHEu);

        tv_sort.setText(StringDecoder.getInstance().getText(406));
        tv_genres.setText(StringDecoder.getInstance().getText(432));
        tv_release.setText(StringDecoder.getInstance().getText(576));
        tv_country.setText(StringDecoder.getInstance().getText(678));
        tv_type.setText(StringDecoder.getInstance().getText(768));

        // Example: pageType 3 gives type "1", 2 gives "2", and 0 gives "100".
        if (mpageType == 1 || mpageType == 3) {
            type = "1";
        } else if (mpageType == 2) {
            type = "2";
        } else {
            type = "100";
        }


        dataList=new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getActivity());
        rcyv.setLayoutManager(linearLayoutManager);

        // The adapter receives the type value as it stands here, along with tabName and listID.
        mVerAdapter = new FilterListAdapter(getActivity(), type, tabName,listID);
        mVerAdapter.setDatas(dataList);
        rcyv.setAdapter(mVerAdapter);

        //\-----------------------筛选-----------------------------------
        mAdapterCountry = new FilterAdapter(getContext());
       orderAdapter=new FilterAdapter(getContext());
        typeAdapter=new FilterAdapter(getContext());
       yearAdapter=new FilterAdapter(getContext());
       genreAdapter=new FilterAdapter(getContext());

        rv_filter_one.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        rv_filter_three.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // Builds the popup only when none exists; onDestroyView nulls it so a new view gets a
        // fresh one.
        if (instance==null) {
            instance = new AnchorPopup(mHeaderViewFilter, ll_filter);
            instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    resetTvIv();

                }
            });
        }


        // Each bar item highlights its own label and arrow, puts its adapter into the matching
        // RecyclerView and opens the popup; resetTvIv removes the highlight when the popup is
        // dismissed.
        ll_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_type.setTextColor(getResources().getColor(R.color.aFf));
                iv_type.setImageDrawable(AppCompatResources.getDrawable(
                        AppContext.getContext(), R.drawable.s1token_hauled));

                rv_filter_one.setVisibility(View.VISIBLE);
                rv_filter_three.setVisibility(View.GONE);
                rv_filter_one.setAdapter(typeAdapter);
                if (instance!=null){
                    instance.show();
                }

            }
        });


        ll_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sort.setTextColor(getResources().getColor(R.color.aFf));
                iv_sort.setImageDrawable(AppCompatResources.getDrawable(
                        AppContext.getContext(), R.drawable.s1token_hauled));

                rv_filter_one.setVisibility(View.VISIBLE);
                rv_filter_three.setVisibility(View.GONE);
                rv_filter_one.setAdapter(orderAdapter);
                if (instance!=null){
                    instance.show();
                }

            }
        });

        ll_genres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_genres.setTextColor(getResources().getColor(R.color.aFf));
                iv_genres.setImageDrawable(AppCompatResources.getDrawable(
                        AppContext.getContext(), R.drawable.s1token_hauled));
                rv_filter_three.setAdapter(genreAdapter);

                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_one.setVisibility(View.GONE);
                if (instance!=null){
                    instance.show();
                }
            }
        });

        ll_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_release.setTextColor(getResources().getColor(R.color.aFf));
                iv_release.setImageDrawable(AppCompatResources.getDrawable(
                        AppContext.getContext(), R.drawable.s1token_hauled));
                rv_filter_three.setAdapter(yearAdapter);

                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_one.setVisibility(View.GONE);
                if (instance!=null){
                    instance.show();
                }

            }
        });

        ll_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_country.setTextColor(getResources().getColor(R.color.aFf));
                iv_country.setImageDrawable(AppCompatResources.getDrawable(
                        AppContext.getContext(), R.drawable.s1token_hauled));

                rv_filter_three.setAdapter(mAdapterCountry);

                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_one.setVisibility(View.GONE);
                if (instance!=null){
                    instance.show();
                }

            }
        });

        // A tap on the popup content itself, outside the option rows, hides both lists.
        mHeaderViewFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_filter_one.setVisibility(View.GONE);
                rv_filter_three.setVisibility(View.GONE);
            }
        });

        // Each option click stores the chosen id in its own field, resets page to 1 and reloads
        // with scroll-to-top and no reporting. The other filter fields keep their values, so the
        // filters combine.
        mAdapterCountry
                .setItemClickListener(new FilterAdapter.ItemClickListener() {

                    @Override
                    public void onItemClick(FilterOption bean) {
                        page = 1;
                        countryId = bean.id;

                        loadData(true,false);
                    }

                });
        typeAdapter.setItemClickListener(new FilterAdapter.ItemClickListener() {
            @Override
            public void onItemClick(FilterOption bean) {
               type=bean.id;
               page=1;
               loadData(true,false);
            }
        });

        orderAdapter.setItemClickListener(new FilterAdapter.ItemClickListener() {
            @Override
            public void onItemClick(FilterOption bean) {
                orderby = bean.id;
                page = 1;
                loadData(true,false);
            }


        });
        yearAdapter
                .setItemClickListener(new FilterAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(FilterOption bean) {
                        pubdate = bean.id;
                        page = 1;
                        loadData(true,false);
                    }
                });
        genreAdapter
                .setItemClickListener(new FilterAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(FilterOption bean) {
                        genre = bean.id;
                        page = 1;
                        loadData(true,false);
                    }
                });

        ll_filter.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the load-more footer animation; true allows further loads, and false marks that no
     * more data exists.
     */
    private void finishLoadMore(boolean isMoreData) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (isMoreData) {
                smartRefreshLayout.setNoMoreData(false);
            } else {
                smartRefreshLayout.setNoMoreData(true);
            }
        }

    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Restores all five arrows and label colours, whichever filter was opened.
     */
    private void resetTvIv() {
        iv_sort.setImageDrawable(AppCompatResources.getDrawable(
                AppContext.getContext(), R.drawable.f7paths_noblemen));
        iv_genres.setImageDrawable(AppCompatResources.getDrawable(
                AppContext.getContext(), R.drawable.f7paths_noblemen));
        iv_release.setImageDrawable(AppCompatResources.getDrawable(
                AppContext.getContext(), R.drawable.f7paths_noblemen));
        iv_country.setImageDrawable(AppCompatResources.getDrawable(
                AppContext.getContext(), R.drawable.f7paths_noblemen));
        iv_type.setImageDrawable(AppCompatResources.getDrawable(
                AppContext.getContext(), R.drawable.f7paths_noblemen));
        tv_sort.setTextColor(getResources().getColor(R.color.ahW));
        tv_genres.setTextColor(getResources().getColor(R.color.ahW));
        tv_release.setTextColor(getResources().getColor(R.color.ahW));
        tv_country.setTextColor(getResources().getColor(R.color.ahW));
        tv_type.setTextColor(getResources().getColor(R.color.ahW));
    }

    /**
     * Turns one page of results into rows. Page 1 with at least nine items gives [type 7 with
     * items 0–8, a type 2 row, type 7 with the rest]; with exactly nine, the last row's list is
     * empty. Page 1 with fewer than nine items gives [type 7 with all items, type 2]. Each later
     * page adds a single type 7 row. Null adds nothing but still notifies the adapters.
     */
    private void setDataNotify(List<SearchResponse.SearchMovieDetailBean2> infos2) {
        // 将资源数据添加进来
        if (null != infos2) {

            if (page == 1) {

                // first page: results are split around a type 2 row after the first nine
                if (infos2.size() >= 9) {

                    ListItem item = new ListItem();
                    item.type = 7;
                    item.SearchData = new ArrayList<SearchResponse.SearchMovieDetailBean2>();
                    item.SearchData.addAll(infos2.subList(0, 9));
                    dataList.add(item);

                    ListItem recommendedTag = new ListItem();
                    recommendedTag.type=2;
                    dataList.add(recommendedTag);

                    ListItem item2 = new ListItem();
                    item2.type = 7;
                    item2.SearchData = new ArrayList<SearchResponse.SearchMovieDetailBean2>();
                    item2.SearchData.addAll(infos2.subList(9, infos2.size()));
                    dataList.add(item2);


                } else {
                    ListItem item = new ListItem();
                    item.type = 7;
                    item.SearchData = new ArrayList<SearchResponse.SearchMovieDetailBean2>();
                    item.SearchData.addAll(infos2);
                    dataList.add(item);

                    ListItem recommendedTag = new ListItem();
                    recommendedTag.type=2;
                    dataList.add(recommendedTag);
                }

            } else{
                ListItem item = new ListItem();
                item.type = 7;
                item.SearchData = new ArrayList<SearchResponse.SearchMovieDetailBean2>();
                item.SearchData.addAll(infos2);
                dataList.add(item);
            }

        }
        // Notifying the five filter adapters here makes the option lists replaced by setSelectData
        // visible.
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
        mAdapterCountry.notifyDataSetChanged();
        orderAdapter.notifyDataSetChanged();
        yearAdapter.notifyDataSetChanged();
        genreAdapter.notifyDataSetChanged();
        typeAdapter.notifyDataSetChanged();
    }

    /**
     * For each dimension, marks the first option whose id equals the current field as selected and
     * updates that bar label; ids of "100" get the default text, and sort always shows the option
     * title. If no option matches, that label is left unchanged. The lists come from a freshly
     * parsed response each time, so earlier selection flags do not carry over before the lists are
     * handed to the adapters.
     */
    private void setSelectData() {
        ListResponse.MovieOrTVScreenBean2 screen = alldata.filter;
        for (FilterOption bean : screen.country) {
            if (bean.id.equals(countryId)) {
                if (TextUtils.equals(bean.id, "100")) {
                    tv_country.setText(StringDecoder.getInstance().getText(678));
                } else {
                    tv_country.setText(bean.title);
                }
                bean.isselect = true;
                break;
            }
        }

        for (FilterOption bean : screen.type) {
            if (bean.id.equals(type)) {
                if (TextUtils.equals(bean.id, "100")) {
                    tv_type.setText(StringDecoder.getInstance().getText(768));
                } else {
                    tv_type.setText(bean.title);
                }
                bean.isselect = true;
                break;
            }
        }

        for (FilterOption bean : screen.orderby) {
            if (bean.id.equals(orderby)) {
                bean.isselect = true;
                tv_sort.setText(bean.title);
                break;
            }
        }
        for (FilterOption bean : screen.pub) {
            if (bean.id.equals(pubdate)) {
                bean.isselect = true;
                if (TextUtils.equals(bean.id, "100")) {
                    tv_release.setText(StringDecoder.getInstance().getText(576));
                } else {
                    tv_release.setText(bean.title);
                }
                break;
            }
        }
        for (FilterOption bean : screen.genre) {
            if (bean.id.equals(genre)) {
                bean.isselect = true;
                if (TextUtils.equals(bean.id, "100")) {
                    tv_genres.setText(StringDecoder.getInstance().getText(432));
                } else {
                    tv_genres.setText(bean.title);
                }
                break;
            }
        }
        mAdapterCountry.setDatas(screen.country);
        orderAdapter.setDatas(screen.orderby);
        yearAdapter.setDatas(screen.pub);
        genreAdapter.setDatas(screen.genre);
        typeAdapter.setDatas(screen.type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        loadData(false,false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before the request; onFailure steps it back if the load fails.
        page+=1;
        loadData(false,false);
    }

    @OnClick(R.id.dEuD)
    public void retryClick(){
        page=1;
        loadData(true,true);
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
}
