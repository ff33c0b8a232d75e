/*
 * Shows a home tab's shortcut tags as text tags, one for each DataBeanS. A tap first reports a
 * content-click event that carries the tab name and the tag's value and name. It then opens
 * FragmentHostActivity titled with the tag name, for that tag's value. setDatas copies the list
 * without notifying, so the caller refreshes the adapter.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.ui.activity.FragmentHostActivity;
import com.norritra.ani.util.EventReporter;

import java.util.ArrayList;
import java.util.List;

/** The shortcut tags at the top of a home tab; a tag opens its list. */
public class SmallTagAdapter extends RecyclerView.Adapter<SmallTagAdapter.TagHolder> {

    private final Activity context;
    private final int adapterType;
    private final String tabName;
    /**
     * The adapter's own copy; setDatas replaces its contents, and a null argument empties it.
     */
    private final List<MovieListResponse.DataBeanS> datas = new ArrayList<>();

    public SmallTagAdapter(Activity context, int adapterType, String tabName) {
        this.context = context;
        this.adapterType = adapterType;
        this.tabName = tabName;
    }

    public void setDatas(List<MovieListResponse.DataBeanS> datas) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    @NonNull
    @Override
    public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagHolder(LayoutInflater.from(context).inflate(R.layout.item_text_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagHolder holder, int position) {
        final MovieListResponse.DataBeanS tag = datas.get(position);
        holder.textView.setText(tag.getName());
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reporting happens before navigation, using the tab name given to the constructor
                // along with the tag's value and name.
                EventReporter.reportContentClick(tabName, "5", tag.getVal(), tag.getName(), "", "", "", "");
                // The two-argument overload opens the tag's list; the topic adapters open topics
                // through a different overload.
                FragmentHostActivity.startActivity(context, tag.getName(), tag.getVal());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class TagHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        TagHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_text);
        }
    }
}
