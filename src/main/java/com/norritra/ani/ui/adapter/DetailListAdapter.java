package com.norritra.ani.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.EpisodeBean;
import com.norritra.ani.data.bean.EpisodeSection;

import java.util.ArrayList;
import java.util.List;

public class DetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = -1;

    private final Context context;
    private final List<EpisodeSection> datas = new ArrayList<>();
    private String ep;
    private View headerView;
    private EpisodeClickListener clickLister;

    public DetailListAdapter(Context context, String source) {
        this.context = context;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setDatas(List<EpisodeSection> list, String ep) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        this.ep = ep;
    }

    public void setClickLister(EpisodeClickListener clickLister) {
        this.clickLister = clickLister;
    }

    private int offset() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < offset()) {
            return TYPE_HEADER;
        }
        return datas.get(position - offset()).mtype;
    }

    @Override
    public int getItemCount() {
        return datas.size() + offset();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            if (headerView.getParent() != null) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            view = headerView;
        } else if (viewType == 1) {
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            view = recyclerView;
        } else {
            TextView textView = new TextView(context);
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(pad, pad, pad, pad);
            textView.setTextColor(Color.WHITE);
            view = textView;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            return;
        }
        EpisodeSection section = datas.get(position - offset());
        if (type == 1) {
            final List<EpisodeBean> eps = section.epsList == null ? new ArrayList<>() : section.epsList;
            ((RecyclerView) holder.itemView).setAdapter(new EpisodeNumAdapter(eps));
        } else if (type == 2) {
            ((TextView) holder.itemView).setText(section.zData == null ? "" : section.zData.title);
        } else {
            ((TextView) holder.itemView).setText(ep == null ? context.getString(R.string.player_episodes)
                    : context.getString(R.string.player_episodes) + " " + ep);
        }
    }

    private class EpisodeNumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<EpisodeBean> eps;

        EpisodeNumAdapter(List<EpisodeBean> eps) {
            this.eps = eps;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(context);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(pad, pad, pad, pad);
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EpisodeBean bean = eps.get(position);
            TextView textView = (TextView) holder.itemView;
            textView.setText(bean.eps_num);
            textView.setTextColor(bean.isPlaying ? Color.WHITE : Color.GRAY);
            textView.setOnClickListener(v -> {
                if (clickLister != null) {
                    clickLister.onEpisodesSelected(holder.getAdapterPosition(), eps);
                }
            });
        }

        @Override
        public int getItemCount() {
            return eps.size();
        }
    }

    public interface EpisodeClickListener {
        void onEpisodesSelected(int position, List<EpisodeBean> epsList);

        void onAction(int position);
    }
}
