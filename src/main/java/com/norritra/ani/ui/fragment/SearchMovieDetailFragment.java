/*
 * Shows search results for one keyword taken from the arguments and loads more pages as the list
 * nears its end. onCreateView sets up the list and starts the first request; the scroll listener
 * and each response then share page, hasMore and loading, and results keeps growing across pages.
 * An empty page or an unreadable body ends paging, and the empty label is shown whenever no result
 * has arrived.
 */
package com.norritra.ani.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.ListResponse;
import com.norritra.ani.data.bean.SearchResponse;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.ui.adapter.SearchResultAdapter;

import java.util.ArrayList;
import java.util.List;

// Title results for one keyword (tab of SearchTabsFragment), paged while scrolling.
public class SearchMovieDetailFragment extends Fragment {
    private static final String ARG_SOURCE = "search_source";
    private static final String ARG_WORD = "search_word";
    private static final String ARG_TYPE = "search_type";

    /**
     * Belongs to the fragment rather than its view, so a recreated view shows the results already
     * loaded and continues from the stored page.
     */
    private final List<SearchResponse.SearchMovieDetailBean2> results = new ArrayList<>();
    private SearchResultAdapter adapter;
    private SearchMovieFragment searchMovieFragment;
    private View progress;
    private View tv_empty;
    private String word;
    private int page = 1;
    private boolean loading;
    private boolean hasMore = true;

    public static SearchMovieDetailFragment newInstance(String source, String word, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_SOURCE, source);
        bundle.putString(ARG_WORD, word);
        bundle.putInt(ARG_TYPE, type);
        SearchMovieDetailFragment fragment = new SearchMovieDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setFragment(SearchMovieFragment fragment) {
        this.searchMovieFragment = fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the shared list layout and hides the parent container of the daZZ view.
        View view = inflater.inflate(R.layout.g_activity_list, container, false);
        ((View) view.findViewById(R.id.daZZ).getParent()).setVisibility(View.GONE);
        progress = view.findViewById(R.id.g_progress);
        tv_empty = view.findViewById(R.id.g_tv_empty);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        word = args.getString(ARG_WORD);
        RecyclerView rv = view.findViewById(R.id.g_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        adapter = new SearchResultAdapter(requireActivity(), "Search", args.getString(ARG_SOURCE));
        // Skips handing an empty list to a fresh adapter; the first response sets the data
        // instead.
        if (!results.isEmpty()) {
            adapter.setDatas(results);
        }
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads ahead when scrolling down with the last visible row within two of the end;
                // with 20 items, a last visible index of 18 is enough.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    loadData();
                }
            }
        });
        // Runs on every view creation, and the guards in loadData keep it from repeating a search
        // that is finished or still running.
        loadData();
        return view;
    }

    private void loadData() {
        // A null or empty keyword never starts a request.
        if (loading || !hasMore || TextUtils.isEmpty(word)) {
            return;
        }
        loading = true;
        if (page == 1) {
            progress.setVisibility(View.VISIBLE);
        }
        NorritraApi.searchTitles(word, page, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String body) {
                loading = false;
                if (!isAdded()) {
                    return;
                }
                progress.setVisibility(View.GONE);
                ListResponse response = JsonParser.fromJson(body, ListResponse.class);
                // Results sit in data.ainfo, and a null anywhere along that path counts as an
                // empty page.
                List<SearchResponse.SearchMovieDetailBean2> items = response == null || response.data == null ? null : response.data.ainfo;
                if (items == null || items.isEmpty()) {
                    // Nothing resets hasMore, so an empty page ends paging for this fragment.
                    hasMore = false;
                } else {
                    results.addAll(items);
                    // page advances only on a non-empty page, so the next request asks for the
                    // following one.
                    page++;
                    adapter.setDatas(results);
                    adapter.notifyDataSetChanged();
                }
                // The empty label shows only while no result has arrived, so it stays hidden when
                // later pages come back empty.
                tv_empty.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int code, String message) {
                loading = false;
                if (!isAdded()) {
                    return;
                }
                progress.setVisibility(View.GONE);
                // A failure keeps hasMore and page unchanged, so the next scroll near the end
                // repeats the same request.
                tv_empty.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
