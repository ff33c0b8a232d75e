/*
 * Loads one category feed page by page and shows it as a four-column tag grid above a vertical
 * list, both inside one NestedScrollView. lazyLoad starts the first request, scrolling down to the
 * bottom asks for the next page, and the retry button restarts at page 1. These three triggers and
 * the request callback share page, hasMore and loading; tags are replaced only from page 1, while
 * the rows of every section on each page are appended in order.
 */
package com.norritra.ani.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseFragment;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.ui.adapter.CategoryListAdapter;
import com.norritra.ani.ui.adapter.CategoryTagAdapter;

import java.util.ArrayList;
import java.util.List;

// Home tab 1: genre/category tags (MovieListResponse.shortcut) above the category rows (data[].data).
public class CategoryFragment extends BaseFragment {
    private static final String ARG_TYPE = "category_type";
    private static final String TAB_NAME = "Category";
    private static final int PAGE_SIZE = 30;

    /**
     * Both lists are handed to the adapters once and then changed in place, so every change needs
     * a notifyDataSetChanged.
     */
    private final List<MovieListResponse.DataBeanS> tags = new ArrayList<>();
    private final List<MovieListResponse.DataBeanX.DataBean> rows = new ArrayList<>();
    private CategoryTagAdapter tagAdapter;
    private CategoryListAdapter listAdapter;
    private View progress;
    private View btnRetry;
    private int type;
    private int page = 1;
    /**
     * Set after the first successful response, even one that fails to parse, so lazyLoad does not
     * refetch when the tab is shown again.
     */
    private boolean loaded;
    /**
     * Blocks a second request while one is in flight, because the scroll listener fires repeatedly
     * near the bottom.
     */
    private boolean loading;
    private boolean hasMore = true;

    public static CategoryFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, type);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        type = getArguments() != null ? getArguments().getInt(ARG_TYPE) : 0;
        progress = view.findViewById(R.id.g_progress);
        btnRetry = view.findViewById(R.id.dEuD);
        btnRetry.setOnClickListener(v -> {
            // Resets paging so a retry after a failed or empty first page starts over; the old
            // rows stay until the new page 1 arrives and clears them.
            page = 1;
            hasMore = true;
            loadData();
        });
        RecyclerView rvTags = view.findViewById(R.id.g_rv_tags);
        rvTags.setLayoutManager(new GridLayoutManager(getContext(), 4));
        tagAdapter = new CategoryTagAdapter(mActivity, 1, TAB_NAME);
        tagAdapter.setDatas(tags);
        rvTags.setAdapter(tagAdapter);
        RecyclerView rv = view.findViewById(R.id.g_rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new CategoryListAdapter(mActivity);
        listAdapter.setDatas(rows, TAB_NAME);
        rv.setAdapter(listAdapter);
        NestedScrollView scrollView = view.findViewById(R.id.g_scroll);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            // y > oldY means the user is scrolling down, and canScrollVertically(1) being false
            // means the bottom is reached. Paging is driven by the outer scroll view, not by the
            // RecyclerViews.
            if (y > oldY && !v.canScrollVertically(1)) {
                loadData();
            }
        });
    }

    private void loadData() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        btnRetry.setVisibility(View.GONE);
        // Only the first page shows the full progress view; later pages load without it.
        if (page == 1) {
            progress.setVisibility(View.VISIBLE);
        }
        NorritraApi.getHomeList(String.valueOf(type), "", page, PAGE_SIZE, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String body) {
                loading = false;
                loaded = true;
                // loading is cleared before this check, so a detached fragment can still load
                // again once it is back.
                if (!isAdded()) {
                    return;
                }
                progress.setVisibility(View.GONE);
                MovieListResponse response = JsonParser.fromJson(body, MovieListResponse.class);
                // An unreadable body stops paging, and on page 1 it also shows the retry button,
                // whose handler sets hasMore again.
                if (response == null) {
                    hasMore = false;
                    if (page == 1) {
                        btnRetry.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                if (page == 1) {
                    tags.clear();
                    rows.clear();
                    if (response.getShortcut() != null) {
                        tags.addAll(response.getShortcut());
                    }
                    tagAdapter.setDatas(tags);
                    tagAdapter.notifyDataSetChanged();
                }
                int added = 0;
                if (response.getData() != null) {
                    for (MovieListResponse.DataBeanX section : response.getData()) {
                        if (section.getData() != null) {
                            rows.addAll(section.getData());
                            added += section.getData().size();
                        }
                    }
                }
                // Example: with pagecnt 3 and 30 rows on page 1, hasMore is true and page becomes
                // 2; after page 3, 3 < 3 is false and paging stops. A page with no rows stops
                // paging early.
                hasMore = added > 0 && page < response.getPagecnt();
                page++;
                listAdapter.setDatas(rows, TAB_NAME);
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String message) {
                loading = false;
                if (!isAdded()) {
                    return;
                }
                progress.setVisibility(View.GONE);
                // A failed later page is silent, and because page is not advanced, the next scroll
                // to the bottom asks for the same page again.
                if (page == 1) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g_fragment_category;
    }

    @Override
    protected void lazyLoad() {
        // A failure leaves loaded false, so the next lazyLoad tries again.
        if (!loaded) {
            loadData();
        }
    }

    @Override
    protected void setViewText() {
    }
}
