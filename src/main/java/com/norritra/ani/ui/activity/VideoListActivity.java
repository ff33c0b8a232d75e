/*
 * Shows the titles of one list in pages of PAGE_SIZE, loaded as the user scrolls. onCreate reads
 * the list id, title, types and star flag, sets up the list, and calls loadData for page 1. A
 * scroll listener calls loadData again near the bottom of the list. loadData is guarded by the
 * loading and hasMore flags and picks either the stars endpoint or the playlist endpoint. Its
 * callback adds items to movies, moves page forward, and decides whether more pages remain.
 */
package com.norritra.ani.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.data.bean.DetailResponse;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.ui.adapter.MovieGridAdapter;

import java.util.ArrayList;
import java.util.List;

// Titles of one playlist / topic / "more" row / star, paged from the server.
public class VideoListActivity extends BaseActivity {
    public static final String VIDEO_MOVIE = "1";
    public static final String VIDEO_TV = "2";
    public static final String Z_MOVIE = "3";
    private static final String EXTRA_LIST_ID = "video_list_id";
    private static final String EXTRA_TITLE = "video_list_title";
    private static final String EXTRA_VIDEO_TYPE = "video_list_type";
    private static final String EXTRA_ITEM_TYPE = "video_list_item_type";
    private static final String EXTRA_SOURCE = "video_list_source";
    private static final String EXTRA_TAB_NAME = "video_list_tab";
    private static final String EXTRA_STAR = "video_list_star";
    /**
     * Number of items asked for in each request. A reply with fewer items than this ends paging.
     */
    private static final int PAGE_SIZE = 30;

    /**
     * All pages loaded so far, in order. The adapter is given this list after each page.
     */
    private final List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> movies = new ArrayList<>();
    private MovieGridAdapter adapter;
    private View progress;
    private TextView tv_empty;
    private String listId;
    private String title;
    private String videoType;
    private String itemType;
    private boolean star;
    private int page = 1;
    /**
     * loading blocks a second request while one is still running. hasMore becomes false once the
     * server signals the end, and then no further loads happen.
     */
    private boolean loading;
    private boolean hasMore = true;

    /**
     * When started from a context that is not an activity, buildIntent adds
     * FLAG_ACTIVITY_NEW_TASK. This overload never sets star, so it reads as false.
     */
    public static void startMyActivity(Context context, String listId, String title, String videoType, String itemType, String source, String tabName) {
        context.startActivity(buildIntent(context, listId, title, videoType, itemType, source, tabName));
    }

    /**
     * Like the other overload, but it also sets the star flag, which makes loadData use the stars
     * endpoint.
     */
    public static void startMyActivity(Activity context, String listId, String title, String videoType, String itemType, String source, boolean star, String tabName) {
        Intent intent = buildIntent(context, listId, title, videoType, itemType, source, tabName);
        intent.putExtra(EXTRA_STAR, star);
        context.startActivity(intent);
    }

    private static Intent buildIntent(Context context, String listId, String title, String videoType, String itemType, String source, String tabName) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra(EXTRA_LIST_ID, listId);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_VIDEO_TYPE, videoType);
        intent.putExtra(EXTRA_ITEM_TYPE, itemType);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_TAB_NAME, tabName);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // activity. Without it, startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so title and the other fields are set before any
        // base-class setup runs.
        Intent intent = getIntent();
        listId = intent.getStringExtra(EXTRA_LIST_ID);
        title = intent.getStringExtra(EXTRA_TITLE);
        videoType = intent.getStringExtra(EXTRA_VIDEO_TYPE);
        itemType = intent.getStringExtra(EXTRA_ITEM_TYPE);
        star = intent.getBooleanExtra(EXTRA_STAR, false);
        super.onCreate(savedInstanceState);
        progress = findViewById(R.id.g_progress);
        tv_empty = findViewById(R.id.g_tv_empty);
        findViewById(R.id.daZZ).setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.g_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        adapter = new MovieGridAdapter(this, intent.getStringExtra(EXTRA_TAB_NAME));
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls start a load, and only once the last visible row is one of
                // the last two. For example, with 30 items, reaching position 28 asks for the next
                // page. Repeated scroll events do no harm, because loadData returns at once while
                // a load is running.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    loadData();
                }
            }
        });
        loadData();
    }

    private void loadData() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        // The full progress view appears only for the first page. Later pages load without it.
        if (page == 1) {
            progress.setVisibility(View.VISIBLE);
        }
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(int code, String body) {
                // loading is cleared first so that later scrolls can request again.
                loading = false;
                progress.setVisibility(View.GONE);
                DetailResponse response = JsonParser.fromJson(body, DetailResponse.class);
                List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> items = null;
                if (response != null && response.getData() != null) {
                    items = response.getData().getAinfo();
                }
                // An empty reply, or one that could not be parsed, ends paging and leaves page
                // unchanged.
                if (items == null || items.isEmpty()) {
                    hasMore = false;
                } else {
                    page++;
                    movies.addAll(items);
                    // More pages remain only if this page was full and the server's total is
                    // larger than the number held. For example, with a total of 65: after page 1
                    // there are 30 movies, and after page 2 there are 60. Both pages were full and
                    // under 65, so page 3 is requested. It returns 5 items, so hasMore becomes
                    // false.
                    hasMore = items.size() >= PAGE_SIZE && response.getData().getTotal() > movies.size();
                    adapter.setDatas(movies, false, title, listId, videoType, itemType, title);
                    adapter.notifyDataSetChanged();
                }
                // The empty view shows only when nothing has loaded at all.
                tv_empty.setVisibility(movies.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure keeps both hasMore and page, so a later scroll asks for the same page
                // again.
                loading = false;
                progress.setVisibility(View.GONE);
                tv_empty.setVisibility(movies.isEmpty() ? View.VISIBLE : View.GONE);
            }
        };
        // The star flag picks the stars endpoint. Otherwise the playlist endpoint is used. Both
        // get the same page, size and list id.
        if (star) {
            NorritraApi.loadMoreStars(page, PAGE_SIZE, listId, 0, callback);
        } else {
            NorritraApi.getPlaylistMore(page, PAGE_SIZE, listId, 0, callback);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g_activity_list;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
        ((TextView) findViewById(R.id.disM)).setText(title);
    }
}
