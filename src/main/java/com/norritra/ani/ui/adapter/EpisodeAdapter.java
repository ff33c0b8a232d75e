package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.EpisodeItem;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EpisodeItem> datas = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    private final int screenWidth;
    private String source = "";


    public void setDatas(List<EpisodeItem> data) {
        if(data!=null){
            this.datas.clear();
            this.datas.addAll(data);
        }
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    public EpisodeAdapter(Activity context, String source) {
        this.context = context;
        this.source = source;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EpisodeViewHolder) {
            setHolder_EPSolder((EpisodeViewHolder) holder, position);
        }
    }

    private class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public EpisodeViewHolder(@NonNull View itemView) {
            super(itemView);
            episodeLayout = itemView.findViewById(R.id.dACO);
            numberText = itemView.findViewById(R.id.ddYo);
            firstMarker = itemView.findViewById(R.id.dBwO);

        }

        LinearLayout episodeLayout;
        TextView numberText;
        View firstMarker;
    }

    private void setHolder_EPSolder(final EpisodeViewHolder holder, int position) {
        if (position == 0) {
            holder.firstMarker.setVisibility(View.VISIBLE);
        }else{
            holder.firstMarker.setVisibility(View.GONE);

        }
        final EpisodeItem info = datas.get(position);

        holder.numberText.setText(info.num);

        holder.episodeLayout.setBackground(AppContext.getDrawable(R.drawable.l0border_rects));
        holder.numberText.setTextColor(AppContext.getColor(R.color.afh));



        if(info.isPlaying){
            holder.episodeLayout.setBackground(AppContext.getDrawable( R.drawable.f12windings_default));
            holder.numberText.setTextColor(AppContext.getColor(R.color.agE));
        }
        holder.episodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(EpisodeItem d:datas){
                    d.isPlaying=false;
                }
                info.isPlaying=true;
                EpisodeAdapter.this.notifyDataSetChanged();
                if(mlister!=null){
                    mlister.onEpisodeSelected(info.num);
                }
            }
        });

    }


    @Override
    @NonNull

    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup p, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View v = inflater.inflate(R.layout.s5group_maximum, p, false);


        return new EpisodeViewHolder(v);

    }

    public interface EpisodeSelectListener{
        void onEpisodeSelected(String num);
    }
    private EpisodeSelectListener mlister;
    public void setLister(EpisodeSelectListener lister){
        mlister=lister;
    }

}
