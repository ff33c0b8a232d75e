/*
 * Lists playback records from VideoRecordManager in a three-column grid and lets the user toggle
 * an edit mode, select entries and delete them. The list is reloaded on every onResume and after
 * each delete, so it reflects changes made on other screens. setEditing changes the editing flag,
 * the adapter's select mode, the edit label and the Delete button's visibility together, which
 * keeps them in step.
 */
package com.norritra.ani.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.data.bean.VideoHistory;
import com.norritra.ani.dservice.mservice.VideoRecordManager;
import com.norritra.ani.ui.adapter.PlayHistoryAdapter;
import com.norritra.ani.util.MovieBeanConverter;

import java.util.ArrayList;
import java.util.List;

// Watch history (Home history icon): local records, newest first; edit mode deletes the selected ones.
public class HistoryActivity extends BaseActivity implements View.OnClickListener {
    private PlayHistoryAdapter adapter;
    private TextView tv_edit;
    private TextView tv_delete;
    private TextView tv_empty;
    /**
     * True while select mode is shown; only setEditing writes it.
     */
    private boolean editing;

    /**
     * Launcher with no extras.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, HistoryActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_edit = findViewById(R.id.g_tv_edit);
        tv_delete = findViewById(R.id.g_tv_delete);
        tv_empty = findViewById(R.id.g_tv_empty);
        RecyclerView rv = findViewById(R.id.g_rv);
        // the adapter sizes three posters per row
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PlayHistoryAdapter(this);
        rv.setAdapter(adapter);
        // daZZ is the back control: onClick finishes the activity for it.
        findViewById(R.id.daZZ).setOnClickListener(this);
        tv_edit.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the grid each time the screen comes back
        // to the front.
        loadData();
    }

    private void loadData() {
        ArrayList<VideoHistory> history = VideoRecordManager.getInstance().getHistory();
        MovieBeanConverter.sortSimpleHistoryByDateDesc(history);
        adapter.setDatas(history);
        adapter.notifyDataSetChanged();
        // With an empty list the empty label shows, Edit hides, and edit mode is left. Otherwise a
        // Delete button could stay visible with nothing to select.
        tv_empty.setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
        tv_edit.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        if (history.isEmpty()) {
            setEditing(false);
        }
    }

    /**
     * One mode is applied to the flag, the adapter, the edit label (system Cancel while editing)
     * and Delete's visibility. The full notify makes every cell pick up the new select type.
     */
    private void setEditing(boolean edit) {
        editing = edit;
        adapter.setSelectType(edit);
        adapter.notifyDataSetChanged();
        tv_edit.setText(edit ? getString(android.R.string.cancel) : getString(R.string.g_edit));
        tv_delete.setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.daZZ) {
            finish();
        } else if (id == R.id.g_tv_edit) {
            setEditing(!editing);
        } else if (id == R.id.g_tv_delete) {
            // Collects the entries whose isSelect flag is set. With none selected, nothing is
            // deleted, but edit mode still ends.
            List<VideoHistory> selected = new ArrayList<>();
            for (VideoHistory history : adapter.getDatas()) {
                if (history.isSelect) {
                    selected.add(history);
                }
            }
            if (!selected.isEmpty()) {
                VideoRecordManager.getInstance().deleteHistory(selected, true);
            }
            setEditing(false);
            // Reloads so the grid, the empty label and Edit's visibility reflect the removal.
            loadData();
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
        ((TextView) findViewById(R.id.disM)).setText(R.string.g_history);
    }
}
