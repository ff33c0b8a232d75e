/*
 * Shows a paged, filterable list of titles fetched with NorritraApi.getFilterList, with five rows
 * of filter options in the list header. The first load runs from onViewCreated when the forceLoad
 * argument is true, or else from lazyLoad. Option clicks and the retry button reload page 1, and
 * SmartRefreshLayout's load-more footer appends the next page. Each successful response refills
 * the option adapters (setSelectData) and turns the returned titles into ListItem blocks in
 * dataList (setDataNotify), which FilterListAdapter renders. The option rows exist twice, in the
 * list header and in a floating copy inside ll_filter_new, and both copies share the same five
 * adapters. The fields type, year, season, lang_type, order_by and page are the request state that
 * every path changes before it calls loadData.
 */
package com.norritra.ani.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.data.bean.ListItem;
import com.norritra.ani.data.bean.FilterOption;
import com.norritra.ani.data.bean.MovieSearchResponse;
import com.norritra.ani.data.bean.SearchResponse;
import com.norritra.ani.ui.adapter.FilterListAdapter;
import com.norritra.ani.ui.adapter.FilterOptionAdapter;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.http.json.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnLoadMoreListener so that smartRefreshLayout's footer calls onLoadMore when the user
 * reaches the end of the list.
 */
public class FilterBrowseFragment extends BaseFragment implements OnLoadMoreListener {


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
    @BindView(R.id.dhue)
    TextView tv_f_show;
    @BindView(R.id.dhSS)
    View tv_f_show_v;
    @BindView(R.id.djfl)
    RelativeLayout ll_filter_new;

    private View mHeaderView;


    private FilterListAdapter mVerAdapter;

    private MovieSearchResponse.MovieSearchData alldata;
    private List<ListItem> dataList;

    /**
     * Set true by loadData when any request starts, and nothing here resets it, so lazyLoad can
     * start at most one load.
     */
    private boolean load = false;

    private boolean viewCreated = false;

    /**
     * Read from the arguments in onViewCreated, where true starts a load at once instead of
     * waiting for lazyLoad; loadData clears it.
     */
    private boolean forceLoad = true;
    private String source;

    /**
     * 1-based page sent to the API; on page 1 a response replaces dataList instead of adding to
     * it.
     */
    private int page = 1;
    private int page_size = 30;


    /**
     * Option rows inside mHeaderView, which scroll away with the list as its header.
     */
    RecyclerView rv_type, rv_gender, rv_release, rv_country, rv_popular;
    /**
     * The same five rows in the second inflated copy, which the ll_filter_new click pins above the
     * list.
     */
    RecyclerView rv_type_f, rv_gender_f, rv_release_f, rv_country_f, rv_popular_f;
    private View mHeaderViewFilter;
    private FilterOptionAdapter typeAdapter, yearAdapter, seasonAdapter, languageAdapter, orderAdapter;


    /**
     * Titles of the currently selected options, filled by setSelectData and joined into tv_f_show
     * once the header has scrolled away.
     */
    String cType, cCity, cGenre, cPub, cOrder;

    /**
     * True only while a finger is down or moving on the list, so onScrolled can tell user scrolls
     * from calls such as scrollToPosition.
     */
    boolean isRecyclerScroll = false;

    @Override
    protected int getLayoutId() {
        return R.layout.t14costume_more;
    }

    // Stop loading sign
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }


    /**
     * Ends the footer's loading state; hasMore false marks the list as having no more data, and
     * true reopens load-more after an earlier false.
     */
    private void finishLoadMore(boolean hasMore) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (hasMore) {
                smartRefreshLayout.setNoMoreData(false);
            } else {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    protected void setViewText() {

    }


    private void initView() {
        // The same layout is inflated twice: this copy becomes the adapter header and the next one
        // is added to ll_filter_new on demand.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.q11token_durations, null);
        mHeaderViewFilter = LayoutInflater.from(getActivity()).inflate(R.layout.q11token_durations, null);
        mHeaderViewFilter.setVisibility(View.VISIBLE);
        rv_type = mHeaderView.findViewById(R.id.dGhg);
        rv_gender = mHeaderView.findViewById(R.id.dgIi);
        rv_release = mHeaderView.findViewById(R.id.djMm);
        rv_country = mHeaderView.findViewById(R.id.dbAr);
        rv_popular = mHeaderView.findViewById(R.id.dimf);

        rv_type_f = mHeaderViewFilter.findViewById(R.id.dGhg);
        rv_gender_f = mHeaderViewFilter.findViewById(R.id.dgIi);
        rv_release_f = mHeaderViewFilter.findViewById(R.id.djMm);
        rv_country_f = mHeaderViewFilter.findViewById(R.id.dbAr);
        rv_popular_f = mHeaderViewFilter.findViewById(R.id.dimf);

        dataList = new ArrayList<>();
        // Pull-to-refresh is turned off here; the layout is used only for its load-more footer.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(manager);
        // The adapter gets the value of type at this moment, which is the default "100" before any
        // option is clicked.
        mVerAdapter = new FilterListAdapter(getActivity(), type, "", "");

        mVerAdapter.setItemClickListener(new FilterListAdapter.ItemClickListener() {
            @Override
            public void onSearchItemClick(SearchResponse.SearchMovieDetailBean2 data) {


                // Reports the tapped title together with the full current filter state, so the
                // report matches the request that produced the list.
                EventReporter.reportFilterBrowseClick("1", data.id, 3, data.title, order_by, type, year,
                        season, lang_type);
            }

            @Override
            public void onMovieItemClick(MovieListResponse.DataBeanX.DataBean.Movies20Bean data) {

            }
        });
        // The adapter receives the dataList instance itself, so later adds and clears in
        // setDataNotify and onSuccess change what it shows.
        mVerAdapter.setDatas(dataList);
        mVerAdapter.setHeaderView(mHeaderView);
        rcyv.setAdapter(mVerAdapter);


        typeAdapter = new FilterOptionAdapter(getContext());
        yearAdapter = new FilterOptionAdapter(getContext());
        seasonAdapter = new FilterOptionAdapter(getContext());
        languageAdapter = new FilterOptionAdapter(getContext());
        orderAdapter = new FilterOptionAdapter(getContext());

        rv_gender.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        rv_release.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        rv_country.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        rv_popular.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        rv_type.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        rv_type_f.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_gender_f.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_release_f.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_country_f.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_popular_f.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));


        // Each adapter instance serves both the header row and the floating row, so data and
        // selection show the same in both copies.
        rv_type.setAdapter(typeAdapter);
        rv_gender.setAdapter(yearAdapter);
        rv_release.setAdapter(seasonAdapter);
        rv_country.setAdapter(languageAdapter);
        rv_popular.setAdapter(orderAdapter);

        rv_type_f.setAdapter(typeAdapter);
        rv_gender_f.setAdapter(yearAdapter);
        rv_release_f.setAdapter(seasonAdapter);
        rv_country_f.setAdapter(languageAdapter);
        rv_popular_f.setAdapter(orderAdapter);


        typeAdapter.setItemClickListener(new FilterOptionAdapter.OptionClickListener() {
            @Override
            public void onOptionClick(FilterOption data) {
                // Every option listener follows the same order: store the option id in its filter
                // field, go back to page 1, reload with scroll to top, then report.
                type = data.id;
                page = 1;
                loadData(true, false);

                EventReporter.reportFilterBrowseClick("1", "", 12, "", order_by, type, year,
                        season, lang_type);
            }

        });

        yearAdapter.setItemClickListener(new FilterOptionAdapter.OptionClickListener() {
            @Override
            public void onOptionClick(FilterOption data) {
                year = data.id;
                page = 1;
                loadData(true, false);

                EventReporter.reportFilterBrowseClick("1", "", 12, "", order_by, type, year,
                        season, lang_type);

            }

        });

        seasonAdapter.setItemClickListener(new FilterOptionAdapter.OptionClickListener() {
            @Override
            public void onOptionClick(FilterOption data) {

                season = data.id;
                page = 1;
                loadData(true, false);

                EventReporter.reportFilterBrowseClick("1", "", 12, "", order_by, type, year,
                        season, lang_type);

            }

        });


        languageAdapter.setItemClickListener(new FilterOptionAdapter.OptionClickListener() {
            @Override
            public void onOptionClick(FilterOption data) {

                lang_type = data.id;
                page = 1;
                loadData(true, false);


                EventReporter.reportFilterBrowseClick("1", "", 12, "", order_by, type, year,
                        season, lang_type);

            }

        });

        orderAdapter.setItemClickListener(new FilterOptionAdapter.OptionClickListener() {
            @Override
            public void onOptionClick(FilterOption data) {
                page = 1;
                order_by = data.id;
                loadData(true, false);


                EventReporter.reportFilterBrowseClick("1", "", 12, "", order_by, type, year,
                        season, lang_type);

            }

        });

        // Returns false so the touch still reaches the RecyclerView and scrolling works as usual.
        rcyv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    isRecyclerScroll = true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    isRecyclerScroll = false;
                }
                return false;
            }
        });

        rcyv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition(); // 判断第一个可见

                    // Once position 0 has scrolled out of view, the summary of the selected
                    // filters is shown; in the else branch it is hidden again.
                    if (firstVisibleItemPosition >= 1) {
                        tv_f_show.setText(cType + "" + cGenre + "" + cPub + "" + cCity + "" + cOrder);
                        tv_f_show.setVisibility(View.VISIBLE);
                        tv_f_show_v.setVisibility(View.VISIBLE);
                    } else {
                        tv_f_show.setVisibility(View.GONE);
                        tv_f_show_v.setVisibility(View.GONE);
                    }


                    // The floating filter copy is removed only on scrolls the user drives, so the
                    // scroll to top after a filter reload leaves it open.
                    if (isRecyclerScroll) {
                        ll_filter_new.removeView(mHeaderViewFilter);
                    }


                }


            }
        });

        ll_filter_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing first keeps the view from being added twice: a view that already has a
                // parent cannot be added to another ViewGroup.
                ll_filter_new.removeView(mHeaderViewFilter);
                ll_filter_new.addView(mHeaderViewFilter);
                tv_f_show.setVisibility(View.GONE);
                tv_f_show_v.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Get data
     *
     * @param scrollToTop Whether to scroll the list back to the top once data arrives
     */
    private void loadData(final boolean scrollToTop, final boolean isRefresh) {
        final long requestTime = System.currentTimeMillis();
        // Marks that a load has started, which stops lazyLoad from starting another, and clears
        // forceLoad.
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);

        // The request always sends all five filter values plus page_size and the current page.
        NorritraApi.getFilterList(type, year, season, lang_type, order_by, page_size, page, new ResponseCallback() {
            @Override
            public void onFailure(int code, String message) {
                // These views are null-checked because unbind nulls them, and the callback may
                // arrive after the view is gone.
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
                if (ly_progress != null) {
                    ly_progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(int code, String message) {
                if (mHeaderView != null) {
                    mHeaderView.setVisibility(View.VISIBLE);

                }
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                // Load-more is reopened first; the empty-result branch below reverses this with
                // finishLoadMore(false).
                finishLoadMore(true);

                // A page-1 response clears the list before parsing, so a new filter or a retry
                // replaces the old results.
                if (page == 1) {
                    dataList.clear();
                }
                MovieSearchResponse movieListResponse = JsonParser.fromJson(message, MovieSearchResponse.class);
                if (movieListResponse != null && movieListResponse.data != null) {
                    alldata = movieListResponse.data;
                    // The option rows are refreshed from every response that has data, including
                    // an empty page.
                    setSelectData();
                    if (movieListResponse.data != null && movieListResponse.data.list != null && movieListResponse.data.list.size() > 0) {
                        ly_no_data.setVisibility(View.GONE);
                        setDataNotify(movieListResponse.data.list);
                        // Only filter clicks and retry pass scrollToTop as true; load-more keeps
                        // the scroll position.
                        if (scrollToTop) {
                            rcyv.scrollToPosition(0);
                        }
                        return;
                    }
                    // An empty page 1 shows the no-data view, while an empty later page only ends
                    // paging and keeps the items already loaded.
                    if (page == 1) {
                        ly_no_data.setVisibility(View.VISIBLE);
                    } else {
                        ly_no_data.setVisibility(View.GONE);
                    }
                    finishLoadMore(false);
                    // A null argument adds no items but still makes setDataNotify refresh all
                    // adapters.
                    setDataNotify(null);
                }

            }
        });

    }

    /**
     * Packs source and forceLoad into the arguments that onViewCreated reads back.
     */
    public static FilterBrowseFragment newInstance(boolean forceLoad, String source) {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        FilterBrowseFragment fragment = new FilterBrowseFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Wraps a page of titles in type-9 ListItem blocks and adds them to dataList, then refreshes
     * the list adapter and all five option adapters.
     */
    private void setDataNotify(List<SearchResponse.SearchMovieDetailBean2> datas) {
        if (datas != null) {


            if (page == 1) {
                // On page 1 a type-2 item is inserted after the first 9 titles: with 30 titles the
                // list becomes a block of 9, the type-2 item, then a block of 21; with 5 titles it
                // becomes a block of 5 followed by the type-2 item.
                if (datas.size() >= 9) {
                    ListItem temp = new ListItem();
                    temp.type = 9;
                    temp.SearchData = new ArrayList<>();
                    temp.SearchData.addAll(datas.subList(0, 9));
                    dataList.add(temp);

                    ListItem task = new ListItem();
                    task.type = 2;
                    dataList.add(task);

                    ListItem temp2 = new ListItem();
                    temp2.type = 9;
                    temp2.SearchData = new ArrayList<>();
                    // With exactly 9 titles, subList(9, 9) is empty, so this second block holds no
                    // titles.
                    temp2.SearchData.addAll(datas.subList(9, datas.size()));
                    dataList.add(temp2);
                } else {
                    ListItem temp = new ListItem();
                    temp.type = 9;
                    temp.SearchData = new ArrayList<>();
                    temp.SearchData.addAll(datas);
                    dataList.add(temp);

                    ListItem task = new ListItem();
                    task.type = 2;
                    dataList.add(task);
                }


            } else {

                // Later pages add one block holding the whole page after what is already loaded.
                ListItem temp = new ListItem();
                temp.type = 9;
                temp.SearchData = new ArrayList<>();
                temp.SearchData.addAll(datas);


                dataList.add(temp);
            }
        }
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();

        orderAdapter.notifyDataSetChanged();
        typeAdapter.notifyDataSetChanged();
        yearAdapter.notifyDataSetChanged();
        seasonAdapter.notifyDataSetChanged();
        languageAdapter.notifyDataSetChanged();


    }


    /**
     * For each of the five option lists, the first option whose id equals the current filter value
     * gets isselect set and its title saved; the titles go into cType, cCity, cOrder, cPub and
     * cGenre for type, year, season, lang_type and order_by in that order.
     */
    private void setSelectData() {

        MovieSearchResponse.FilterData fdata = alldata.filter;

        for (FilterOption temp : fdata.type) {
            if (temp.id.equals(type)) {
                cType = temp.title;
                temp.isselect = true;
                break;
            }
        }

        for (FilterOption temp : fdata.year) {
            if (temp.id.equals(year)) {
                cCity = temp.title;
                temp.isselect = true;
                break;
            }
        }


        for (FilterOption temp : fdata.season) {
            if (temp.id.equals(season)) {
                temp.isselect = true;
                cOrder = temp.title;
                break;
            }
        }
        for (FilterOption temp : fdata.lang_type) {
            if (temp.id.equals(lang_type)) {
                temp.isselect = true;
                cPub = temp.title;
                break;
            }
        }


        for (FilterOption temp : fdata.order_by) {
            if (temp.id.equals(order_by)) {
                temp.isselect = true;
                cGenre = temp.title;
                break;
            }
        }

        // The option lists from the response replace the adapters' data; setDataNotify then calls
        // notifyDataSetChanged on them.
        typeAdapter.setDatas(fdata.type);
        yearAdapter.setDatas(fdata.year);
        seasonAdapter.setDatas(fdata.season);
        languageAdapter.setDatas(fdata.lang_type);
        orderAdapter.setDatas(fdata.order_by);

    }

    @Override
    protected void lazyLoad() {
        // Loads only after initView has run (viewCreated) and only if no load has started yet; the
        // show report is sent every time.
        if (viewCreated && !load) {
            loadData(false, true);
        }
        EventReporter.reportFilterBrowseShow("1");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so a recreated view registers again
        // without a duplicate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String event) {
        //导航页选中当前fragment
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(event, EncodedStrings.eventScrollTop)) {//回到顶部
            if (rcyv != null) {
                rcyv.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page moves forward before the request, so onSuccess sees page above 1 and adds to
        // the list instead of replacing it.
        page++;
        loadData(false, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            source = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // viewCreated must be set before any lazyLoad can load, because the views that loadData
        // uses exist only from here.
        viewCreated = true;
        initView();
        if (forceLoad) {
            loadData(false, true);
        }

    }

    @OnClick({R.id.dEuD})
    public void retryClick() {
        // Retry restarts from page 1 whatever page failed, so the list is rebuilt from the start.
        page = 1;
        loadData(true, true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This can be called before initView creates mVerAdapter, hence the null checks; becoming
        // visible restarts the ad refresh, and becoming hidden destroys the ad.
        if (isVisibleToUser) {
            if (mVerAdapter!=null && mVerAdapter.adView!=null){
                mVerAdapter.startADRefresh();
            }
        } else {
            if (mVerAdapter!=null){
                mVerAdapter.destroyAd();
            }

        }
    }

    /**
     * Starting filter values sent with the first request; setSelectData marks the options whose
     * ids match them.
     */
    private String type = "100";
    private String year = "100";
    private String season = "100";
    private String lang_type = "3";
    private String order_by = "1";
}
