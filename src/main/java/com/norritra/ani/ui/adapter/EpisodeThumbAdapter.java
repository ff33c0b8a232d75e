/*
 * Lists episodes as text tags and highlights the one whose isPlaying flag is set. The flags live
 * on the EpisodeBean objects, which setDatas copies by reference, so any other holder of those
 * beans sees the change. A tap clears every flag, sets the tapped one and redraws. It then passes
 * the position and the whole list to the EpisodeSectionAdapter listener. setDatas does not notify.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.EpisodeBean;

import java.util.ArrayList;
import java.util.List;

/** The row of episodes on the detail page; the one playing is marked, picking one plays it. */
public class EpisodeThumbAdapter extends RecyclerView.Adapter<EpisodeThumbAdapter.ThumbHolder> {

    private final Activity context;
    private final String source;
    private final List<EpisodeBean> datas = new ArrayList<>();
    private EpisodeSectionAdapter.EpisodeClickListener clickListener;

    public EpisodeThumbAdapter(Activity context, String source) {
        this.context = context;
        this.source = source;
    }

    public void setDatas(List<EpisodeBean> datas) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    public void setClickLister(EpisodeSectionAdapter.EpisodeClickListener listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public ThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThumbHolder(LayoutInflater.from(context).inflate(R.layout.item_text_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbHolder holder, final int position) {
        EpisodeBean bean = datas.get(position);
        // Falls back to the title when eps_num is null or empty; for example, eps_num "" with
        // title "Special" shows "Special".
        holder.textView.setText(TextUtils.isEmpty(bean.eps_num) ? bean.title : bean.eps_num);
        // The playing row gets the selected state and white text on red; every other row gets grey
        // text on dark grey.
        holder.textView.setSelected(bean.isPlaying);
        holder.textView.setTextColor(bean.isPlaying ? 0xFFFFFFFF : 0xFFAAAAAA);
        holder.textView.setBackgroundColor(bean.isPlaying ? 0xFFE53935 : 0xFF3A3A40);
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting one leaves exactly one episode marked after a
                // tap, even if the incoming data marked several.
                for (EpisodeBean b : datas) {
                    b.isPlaying = false;
                }
                datas.get(position).isPlaying = true;
                // A full refresh is needed because the previously playing row may be anywhere in
                // the list.
                notifyDataSetChanged();
                if (clickListener != null) {
                    // The listener receives the list after the flags have already moved.
                    clickListener.onEpisodesSelected(position, datas);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ThumbHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ThumbHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_text);
        }
    }
}
