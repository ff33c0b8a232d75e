/*
 * Hosts one page chosen by an int in the intent. onCreate turns BUNDLE_KEY_PAGE into a PageType
 * and places the matching fragment in g_container. PageType has one constant and the switch has a
 * default branch, so every value ends at FeedbackFragment.
 */
package com.norritra.ani.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.ui.fragment.FeedbackFragment;

// Hosts a single page chosen by BUNDLE_KEY_PAGE (PageType value); the page reads its own extras from this intent.
public class PageActivity extends BaseActivity {
    /**
     * Public so that other screens can choose the page. SettingsActivity does this with
     * PageType.FEEDBACK.getValue().
     */
    public static final String BUNDLE_KEY_PAGE = "bundle_key_page";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.daZZ).setOnClickListener(v -> finish());
        findViewById(R.id.g_rv).setVisibility(android.view.View.GONE);
        // The fragment is placed only on a fresh start. A recreated activity keeps the fragment
        // the manager restores.
        if (savedInstanceState == null) {
            // A missing extra defaults to FEEDBACK's code, and PageType.valueOf falls back to
            // FEEDBACK for unknown ints. So the switch always gets a non-null constant.
            switch (PageType.valueOf(getIntent().getIntExtra(BUNDLE_KEY_PAGE, PageType.FEEDBACK.getValue()))) {
                case FEEDBACK:
                default:
                    setFragment(new FeedbackFragment(), R.id.g_container);
                    break;
            }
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
        ((TextView) findViewById(R.id.disM)).setText(R.string.g_feedback);
    }
}
