package com.norritra.ani.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.data.bean.EpisodeBean;
import com.norritra.ani.data.bean.MovieDetailBean;

import java.util.ArrayList;
import java.util.List;

public class PlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<EpisodeBean> datas = new ArrayList<>();
    private ItemClickListener listener;

    public PlayerAdapter(Context context, MovieDetailBean bean, String movieId, String season, boolean isSchedule) {
        this.context = context;
        if (bean != null && bean.data != null && bean.data.eps_dict != null && bean.data.eps_dict.get(season) != null) {
            datas = bean.data.eps_dict.get(season);
        }
    }

    public List<EpisodeBean> getDatas() {
        return datas;
    }

    public int getCount() {
        return datas.size();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EpisodeBean bean = datas.get(position);
        TextView textView = (TextView) holder.itemView;
        textView.setText(bean.eps_num);
        textView.setTextColor(bean.isPlaying ? Color.WHITE : Color.GRAY);
        textView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
