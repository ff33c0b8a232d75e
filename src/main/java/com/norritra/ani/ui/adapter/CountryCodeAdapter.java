/*
 * Shows one text row per country and hands the tapped country's field list to an optional
 * listener. setDatas replaces the rows but does not notify, so the list only redraws after the
 * caller's own notify call. Each row's text is the country's fields joined by two spaces, and a
 * tap returns that same list unchanged.
 */
package com.norritra.ani.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;

import java.util.ArrayList;
import java.util.List;

/** Rows of countries for the dial-code picker; each row is the server's list of fields for one country. */
public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.CodeHolder> {

    private final Context context;
    private final List<List<String>> datas = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public CountryCodeAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument clears every row.
     */
    public void setDatas(List<List<String>> datas) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public CodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_tag, parent, false);
        // Inflating against the parent gives the view layout params, so its height can be read
        // here; the height is kept and the width is forced to match the list.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().height));
        return new CodeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CodeHolder holder, int position) {
        final List<String> country = datas.get(position);
        // Example: fields ["Chile", "+56"] show as "Chile  +56".
        holder.textView.setText(TextUtils.join("  ", country));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While no listener is set, taps do nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(country);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class CodeHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        CodeHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_text);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(List<String> country);
    }
}
