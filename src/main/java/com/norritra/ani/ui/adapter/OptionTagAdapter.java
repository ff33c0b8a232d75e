/*
 * Base adapter for a row of text tags backed by FilterOption values, where each option's isselect
 * flag marks the chosen one. Binding gives a selected tag white text on red and an unselected tag
 * grey text on dark grey. A tap clears every flag, sets the tapped option's flag, redraws all
 * tags, and then hands the option to the subclass through onOptionSelected.
 */
package com.norritra.ani.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.FilterOption;

import java.util.ArrayList;
import java.util.List;

/** A row of filter options of which one is selected; picking one selects it and reports it. */
abstract class OptionTagAdapter extends RecyclerView.Adapter<OptionTagAdapter.TagHolder> {

    protected final Context context;
    /**
     * The list is copied, but the FilterOption objects are the caller's own, so flag changes made
     * here are visible to the caller.
     */
    private final List<FilterOption> datas = new ArrayList<>();

    OptionTagAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<FilterOption> datas) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    /**
     * Runs after the flags are updated and a redraw is requested, so the subclass sees the new
     * selection.
     */
    protected abstract void onOptionSelected(FilterOption option);

    @NonNull
    @Override
    public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagHolder(LayoutInflater.from(context).inflate(R.layout.item_text_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagHolder holder, int position) {
        final FilterOption option = datas.get(position);
        holder.textView.setText(option.title);
        holder.textView.setSelected(option.isselect);
        holder.textView.setTextColor(option.isselect ? 0xFFFFFFFF : 0xFFAAAAAA);
        holder.textView.setBackgroundColor(option.isselect ? 0xFFE53935 : 0xFF3A3A40);
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first leaves exactly the tapped option selected, even if the
                // supplied list had several options marked.
                for (FilterOption o : datas) {
                    o.isselect = false;
                }
                option.isselect = true;
                // A full redraw is needed because the position of the previously selected tag is
                // not tracked.
                notifyDataSetChanged();
                onOptionSelected(option);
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
