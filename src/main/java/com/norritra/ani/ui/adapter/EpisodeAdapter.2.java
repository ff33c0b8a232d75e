package com.norritra.ani.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.EpisodeBean;
import com.norritra.ani.data.bean.DownloadItem;
import com.norritra.ani.dservice.mservice.VideoRecordManager;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EpisodeBean> datas;
    private Context context;
    private LayoutInflater inflater;
    private OnEpisodeClickListener listener;
    private final int screenWidth;
    private final String movieId;
    public interface OnEpisodeClickListener{
        void onItemClick(EpisodeBean bean, int position);
    }
    public EpisodeAdapter(Context context,String movieId) {
        datas = new ArrayList<>();
        this.context = context;
        this.movieId = movieId;
        screenWidth = ScreenUtil.getScreenWidth(context);

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    private DownloadItem findDownloadStatus(String key) {
        List<DownloadItem> downloadItems = VideoRecordManager.getInstance().findItemsByKeyAlt(key);
        if (downloadItems != null && downloadItems.size() > 0) {
            return downloadItems.get(0);
        }
        return null;
    }
    public List<EpisodeBean> getDatas() {
        return datas;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EpisodeHolder){
            bindHolder((EpisodeHolder) holder, position);
        }
    }
    private void bindHolder(final EpisodeHolder holder, final int position){
        final EpisodeBean bean = datas.get(position);
        holder.episodeNumText.setText(bean.eps_num+"");
        if (bean.isPlaying) {
            holder.rootView.setBackgroundResource(R.drawable.t11language_timestamp);
            holder.episodeNumText.setTextColor(context.getResources().getColor(R.color.afj));
        }else {
            holder.rootView.setBackgroundResource(R.drawable.d8bakers_relation);
            holder.episodeNumText.setTextColor(context.getResources().getColor(R.color.afj));
        }

        // Show the marker only when the episode's download has status 8
        DownloadItem downloadItem = findDownloadStatus(bean.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + movieId + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (downloadItem != null) {
            if (downloadItem.getDownStatus() == 8) {
                holder.downloadIcon.setVisibility(View.VISIBLE);
            } else {
                holder.downloadIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.downloadIcon.setVisibility(View.INVISIBLE);
        }


        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).isPlaying = false;
                }
                bean.isPlaying = true;

                if (listener != null) {
                    listener.onItemClick(bean, position);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null){
            context = parent.getContext();
        }
        if (inflater == null){
            inflater = LayoutInflater.from(context);
        }
        View root = inflater.inflate(R.layout.d15view_line,parent,false);
        return new EpisodeHolder(root);
    }

    public void setDatas(List<EpisodeBean> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }
    private class EpisodeHolder extends RecyclerView.ViewHolder{
        View rootView;
        DrawableImageView posterImage;
        DrawableImageView iconImage;
        TextView episodeNumText;
        View downloadIcon;

        public EpisodeHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            posterImage =  (DrawableImageView)itemView.findViewById(R.id.deCq);
            iconImage =  (DrawableImageView)itemView.findViewById(R.id.dght);
            episodeNumText =  (TextView)itemView.findViewById(R.id.dczM);
            downloadIcon = itemView.findViewById(R.id.dkUq);
            posterImage.setMyImageDrawable(74);
            iconImage.setMyImageDrawable(149);
        }

    }
    public void setOnItemClick(OnEpisodeClickListener listener){
        this.listener = listener;
    }



}
