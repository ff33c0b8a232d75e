/*
 * Opens a screen that wraps one FilteredListFragment. Callers start it through startMyActivity,
 * which puts a page type and an optional tab name and list id into the intent. onCreate reads
 * these back, hides the layout's own list view, and chooses a fragment factory by whether a list
 * id was given. The fragment then goes into the g_container view.
 */
package com.norritra.ani.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.ui.fragment.FilteredListFragment;

// Filter screen (Home filter icon, category tags, list rows): hosts FilteredListFragment for a page type.
public class ListActivity extends BaseActivity {
    /**
     * Intent keys shared by startMyActivity and onCreate. Both sides must use the same string, or
     * the value reads back as its default.
     */
    private static final String EXTRA_PAGE_TYPE = "list_page_type";
    private static final String EXTRA_TAB_NAME = "list_tab_name";
    private static final String EXTRA_LIST_ID = "list_id";

    public static void startMyActivity(Activity activity, int pageType) {
        // The short form passes null for both the tab name and the list id, so onCreate takes the
        // no-list-id branch.
        startMyActivity(activity, pageType, null, null);
    }

    public static void startMyActivity(Activity activity, int pageType, String tabName, String listId) {
        Intent intent = new Intent(activity, ListActivity.class);
        intent.putExtra(EXTRA_PAGE_TYPE, pageType);
        intent.putExtra(EXTRA_TAB_NAME, tabName);
        intent.putExtra(EXTRA_LIST_ID, listId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.daZZ).setOnClickListener(v -> finish());
        // The layout's own list is hidden so that only the fragment placed in g_container shows
        // content.
        findViewById(R.id.g_rv).setVisibility(android.view.View.GONE);
        // A missing page type reads as 0.
        int pageType = getIntent().getIntExtra(EXTRA_PAGE_TYPE, 0);
        String tabName = getIntent().getStringExtra(EXTRA_TAB_NAME);
        String listId = getIntent().getStringExtra(EXTRA_LIST_ID);
        FilteredListFragment fragment;
        // TextUtils.isEmpty counts both null and "" as empty, so an empty list id gets the same
        // fragment as a missing one. Otherwise the tab name and list id are passed on to the
        // fragment.
        if (TextUtils.isEmpty(listId)) {
            fragment = FilteredListFragment.newInstance(pageType, true, "");
        } else {
            fragment = FilteredListFragment.newInstance(pageType, tabName, listId, "", true);
        }
        setFragment(fragment, R.id.g_container);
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
        ((TextView) findViewById(R.id.disM)).setText(R.string.g_filter);
    }
}
