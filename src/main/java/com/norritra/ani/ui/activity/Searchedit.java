/*
 * Runs a keyword search and shows the results page by page. Pressing the keyboard's search action
 * or the search button calls startSearch, which fixes the keyword and resets to page 1. Scrolling
 * to the bottom of the list calls search again for the next page. The fields word, page and
 * results are shared by these calls and the network callback. The callback appends each page,
 * moves page forward, and updates the result count shown in the title.
 */
package com.norritra.ani.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.data.bean.ListResponse;
import com.norritra.ani.data.bean.SearchResponse;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.ui.adapter.SearchResultAdapter;
import com.norritra.ani.ui.widget.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

// Search screen (Navigator.openSearch): keyword search, paged results.
public class Searchedit extends BaseActivity {
    private static final String EXTRA_SOURCE = "search_source";
    private static final String EXTRA_HINT = "search_hint";

    SearchEditText et_search;
    TextView tv_search_txt;
    TextView tv_cancel;
    RecyclerView rvMovieTv;
    Button btnRetry;
    LinearLayout lyProgress;
    SmartRefreshLayout smartRefreshLayout;
    ImageView im_back;
    ImageView iv_search;
    TextView tv_search_title;

    /**
     * Results gathered across all pages so far. The adapter is given this list after each
     * response.
     */
    private final List<SearchResponse.SearchMovieDetailBean2> results = new ArrayList<>();
    private SearchResultAdapter adapter;
    private String word;
    /**
     * The next page to request. When it is 1, the next response replaces the list instead of
     * adding to it.
     */
    private int page = 1;

    public static void startActivity(Context context, int source, String hint) {
        Intent intent = new Intent(context, Searchedit.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_HINT, hint);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String hint = getIntent().getStringExtra(EXTRA_HINT);
        if (!TextUtils.isEmpty(hint)) {
            et_search.setHint(hint);
        }
        rvMovieTv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the source extra as a string, which is "0" when the extra is missing.
        adapter = new SearchResultAdapter(this, "Search", String.valueOf(getIntent().getIntExtra(EXTRA_SOURCE, 0)));
        rvMovieTv.setAdapter(adapter);
        // Pull-to-refresh is turned off. Only load-more is used, and it asks for the page after
        // the last one loaded.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> search(false));
        // Only IME_ACTION_SEARCH is handled here. Returning false for other actions leaves them to
        // the widget's default handling.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch();
                return true;
            }
            return false;
        });
    }

    private void startSearch() {
        // When the box is empty, the hint is used instead, so a search can run on the hint text
        // the caller passed in. For example, an empty box with hint "x" searches for "x". If both
        // the box and the hint are blank, nothing happens.
        String text = et_search.getText() == null ? "" : et_search.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            CharSequence hint = et_search.getHint();
            text = hint == null ? "" : hint.toString().trim();
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        word = text;
        page = 1;
        // Clears any earlier no-more-data state so that load-more works again for the new keyword.
        smartRefreshLayout.setNoMoreData(false);
        search(true);
    }

    private void search(boolean first) {
        // A load-more before any search has no keyword. finishLoadMore stops the loading spinner
        // so it does not stay on screen.
        if (TextUtils.isEmpty(word)) {
            smartRefreshLayout.finishLoadMore();
            return;
        }
        // The keyword is copied here so the callback can tell whether the user has searched for
        // something else since this request was sent.
        final String keyword = word;
        btnRetry.setVisibility(View.GONE);
        if (first) {
            lyProgress.setVisibility(View.VISIBLE);
        }
        NorritraApi.searchTitles(keyword, page, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String body) {
                // Drops a reply that belongs to an older keyword, so a slow reply cannot mix into
                // the new results. It also skips the update once the screen is finishing.
                if (isFinishing() || !TextUtils.equals(keyword, word)) {
                    return;
                }
                lyProgress.setVisibility(View.GONE);
                ListResponse response = JsonParser.fromJson(body, ListResponse.class);
                List<SearchResponse.SearchMovieDetailBean2> items = response == null || response.data == null ? null : response.data.ainfo;
                // Page 1 replaces the list. If the first page comes back empty, results are
                // cleared and the title shows a count of 0.
                if (page == 1) {
                    results.clear();
                }
                if (items != null && !items.isEmpty()) {
                    results.addAll(items);
                    // page moves forward only when items arrive. For example, after pages 1 and 2
                    // both return items, page is 3, and the next load-more asks for page 3.
                    page++;
                    smartRefreshLayout.finishLoadMore();
                } else {
                    // An empty reply, or a body that could not be parsed, stops paging until
                    // startSearch resets it.
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                adapter.setDatas(results);
                adapter.notifyDataSetChanged();
                tv_search_title.setText(getString(R.string.g_search_results, keyword, results.size()));
            }

            @Override
            public void onFailure(int code, String message) {
                if (isFinishing()) {
                    return;
                }
                lyProgress.setVisibility(View.GONE);
                // finishLoadMore(false) marks the load as failed. page is not changed, so the next
                // load-more asks for the same page again.
                smartRefreshLayout.finishLoadMore(false);
                // The retry button appears only when nothing is listed yet. If results are already
                // shown, a failure only stops the spinner.
                if (results.isEmpty()) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dAZD) {
            finish();
        } else if (id == R.id.dCmv) {
            startSearch();
        } else if (id == R.id.dEuD) {
            // Retry starts again from page 1 with the current word and shows the progress view.
            page = 1;
            search(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g_activity_search;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
    }
}
