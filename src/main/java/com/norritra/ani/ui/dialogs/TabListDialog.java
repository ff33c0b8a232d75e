/*
 * Reuses the shared CommonDialog layout as a plain list. bindViews hides the message and the
 * confirm button, shows the list, and fills it with a FlexAdapter over the tab beans given to the
 * constructor. A tap reports only the row's index to the TabSelectListener.
 */
package com.norritra.ani.ui.dialogs;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.ListQuery;
import com.norritra.ani.ui.adapter.FlexAdapter;
import com.norritra.ani.ui.adapter.ItemClickCallback;

import java.util.List;

/** Lists all tabs of the featured page; picking one selects it. */
public class TabListDialog extends CommonDialog {

    private final List<ListQuery.DataBean.FlexBean> tabs;
    private final TabSelectListener listener;

    public TabListDialog(Context context, List<ListQuery.DataBean.FlexBean> tabs, TabSelectListener listener) {
        super(context);
        this.tabs = tabs;
        this.listener = listener;
    }

    @Override
    protected void bindViews() {
        titleView.setText(R.string.dialog_tabs_title);
        messageView.setVisibility(View.GONE);
        confirmView.setVisibility(View.GONE);
        cancelView.setText(R.string.dialog_close);
        listView.setVisibility(View.VISIBLE);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        FlexAdapter adapter = new FlexAdapter(mContext, tabs);
        // Only the position is passed on, and nothing here dismisses the dialog, so the listener
        // decides whether it closes.
        adapter.setListener(new ItemClickCallback<ListQuery.DataBean.FlexBean>() {
            @Override
            public void onItemClick(int position, ListQuery.DataBean.FlexBean item, View view) {
                // A null listener is allowed, and taps then do nothing.
                if (listener != null) {
                    listener.onTabSelected(position);
                }
            }
        });
        listView.setAdapter(adapter);
    }

    public interface TabSelectListener {
        void onTabSelected(int index);
    }
}
