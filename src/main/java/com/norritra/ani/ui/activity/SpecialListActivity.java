/*
 * Shows the titles of one special list using a single request. The tab name and id are read from
 * the intent before super.onCreate. loadData then fetches page 1 with a size of PAGE_SIZE and
 * gives the data to the adapter along with the tab name and id. An empty view appears when no
 * items are shown after the load, or when the call fails.
 */
package com.norritra.ani.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.data.bean.TopicResponse;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.ui.adapter.TopicListAdapter;

// Special list (category tag type 10): the titles of a special/topic id ("-1" = the default one).
public class SpecialListActivity extends BaseActivity {
    private static final String EXTRA_TAB_NAME = "special_tab_name";
    private static final String EXTRA_ID = "special_id";
    /**
     * Only page 1 is requested, with this size. No further pages are fetched.
     */
    private static final int PAGE_SIZE = 100;

    private TopicListAdapter adapter;
    private View progress;
    private TextView tv_empty;
    private String tabName;
    private String specialId;

    public static void startMyActivity(Activity activity, String tabName, String id) {
        Intent intent = new Intent(activity, SpecialListActivity.class);
        intent.putExtra(EXTRA_TAB_NAME, tabName);
        intent.putExtra(EXTRA_ID, id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // These are set before super.onCreate, so they are already in place before any base-class
        // setup runs. setViewText uses tabName for the title.
        tabName = getIntent().getStringExtra(EXTRA_TAB_NAME);
        specialId = getIntent().getStringExtra(EXTRA_ID);
        super.onCreate(savedInstanceState);
        progress = findViewById(R.id.g_progress);
        tv_empty = findViewById(R.id.g_tv_empty);
        findViewById(R.id.daZZ).setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.g_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TopicListAdapter(this);
        rv.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        // The progress view stays visible until either callback hides it.
        progress.setVisibility(View.VISIBLE);
        NorritraApi.getSpecialList(specialId, 1, PAGE_SIZE, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String body) {
                // Skips all view updates once the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                progress.setVisibility(View.GONE);
                TopicResponse response = JsonParser.fromJson(body, TopicResponse.class);
                // A null response, or one that could not be parsed, leaves the adapter's data
                // unchanged. The empty view then depends on the current item count.
                if (response != null && response.data != null) {
                    adapter.setDatas(response.data, tabName, specialId);
                }
                // The empty view follows the adapter's item count, so it also shows when the
                // server returns an empty list.
                tv_empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int code, String message) {
                if (isFinishing()) {
                    return;
                }
                progress.setVisibility(View.GONE);
                // A failure always shows the empty view. The screen loads only once, so there is
                // no earlier data to keep.
                tv_empty.setVisibility(View.VISIBLE);
            }
        });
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
        ((TextView) findViewById(R.id.disM)).setText(tabName);
    }
}
