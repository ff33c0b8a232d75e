/*
 * Shows a list of EpisodeBean items in a RecyclerView in one of two layouts, fixed at
 * construction: a numbered episode cell with a download marker, or a season-number cell with a
 * first-row marker. The constructor that runs sets seasonMode, and onCreateViewHolder inflates by
 * that flag, while onBindViewHolder dispatches on the holder's class. Both bind paths share the
 * isPlaying flags on the beans in datas. A click clears every flag, marks the tapped bean,
 * refreshes the whole list and notifies the registered listeners. setDatas fills datas but does
 * not refresh the view.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.VideoDownload;
import com.norritra.ani.data.bean.EpisodeBean;
import com.norritra.ani.dservice.mservice.VideoRecordManager;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list. setDatas copies references into it rather than keeping the
     * caller's list, and getDatas hands out this same instance, so edits made through it change
     * what the adapter shows.
     */
    private List<EpisodeBean> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private final int screenWidth;
    private String source = "";
    // season numbers when built with an Activity and a source, episodes of a season otherwise
    private final boolean seasonMode;
    private OnEpisodeClickListener listener;
    private OnMoreClickListener moreClickListener;
    /**
     * Part of the download lookup key in bindHolder; it stays empty when the one-argument
     * constructor or the Activity constructor is used.
     */
    private String movieId = "";

    public interface OnEpisodeClickListener{
        void onItemClick(EpisodeBean bean, int position);
    }

    public interface OnMoreClickListener {
        void onMoreClick(EpisodeBean bean, int position);
    }

    /**
     * Passes on a Context-typed argument, so overload resolution picks the Context constructor and
     * the adapter is in episode mode even when the caller supplies an Activity.
     */
    public EpisodeAdapter(Context context) {
        this(context, "");
    }

    public EpisodeAdapter(Context context,String movieId) {
        this.context = context;
        this.movieId = movieId;
        this.seasonMode = false;
        screenWidth = ScreenUtil.getScreenWidth(context);

    }

    /**
     * Returns the first record VideoRecordManager finds for the key, or null when the result is
     * null or empty; any further matches are ignored.
     */
    private VideoDownload findDownloadStatus(String key) {
        List<VideoDownload> downloadItems = VideoRecordManager.getInstance().findItemsByKeyAlt(key);
        if (downloadItems != null && downloadItems.size() > 0) {
            return downloadItems.get(0);
        }
        return null;
    }

    public List<EpisodeBean> getDatas() {
        return datas;
    }


    /**
     * A null argument leaves the current items untouched. No notify call is made here, so the
     * caller must refresh the view after replacing data.
     */
    public void setDatas(List<EpisodeBean> data) {
        if(data!=null){
            this.datas.clear();
            this.datas.addAll(data);
        }
    }


    /**
     * Every position reports the default type, so the holder kind comes from seasonMode in
     * onCreateViewHolder, not from viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * Chosen over the Context constructor whenever the first argument's static type is Activity,
     * which switches the adapter to season mode.
     */
    public EpisodeAdapter(Activity context, String source) {
        this.context = context;
        this.source = source;
        this.seasonMode = true;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class always matches the layout that onCreateViewHolder picked for the
        // current mode, so only one branch is ever taken per adapter.
        if (holder instanceof EpisodeViewHolder) {
            setHolder_EPSolder((EpisodeViewHolder) holder, position);
        } else if (holder instanceof EpisodeHolder){
            bindHolder((EpisodeHolder) holder, position);
        }
    }

    private void bindHolder(final EpisodeHolder holder, final int position){
        final EpisodeBean bean = datas.get(position);
        // String concatenation makes sure the text overload of setText is used, whatever type
        // eps_num has.
        holder.episodeNumText.setText(bean.eps_num+"");
        // Both branches set the same text colour, so only the background marks the playing
        // episode. Both are set on every bind because holders are recycled.
        if (bean.isPlaying) {
            holder.rootView.setBackgroundResource(R.drawable.t11language_timestamp);
            holder.episodeNumText.setTextColor(context.getResources().getColor(R.color.afj));
        }else {
            holder.rootView.setBackgroundResource(R.drawable.d8bakers_relation);
            holder.episodeNumText.setTextColor(context.getResources().getColor(R.color.afj));
        }

        // Show the marker only when the episode's download has status 8
        VideoDownload downloadItem = findDownloadStatus(bean.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + movieId + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The key joins bean.id, movieId and StringDecoder output, and only the first matching
        // record's status counts. INVISIBLE keeps the icon's space, so the cell layout does not
        // shift between states.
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
                // Clears every bean first so that at most one item ends up playing. The flags live
                // on the beans themselves, so they survive setDatas calls that pass the same
                // objects.
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).isPlaying = false;
                }
                bean.isPlaying = true;

                // Both listeners fire, the item listener first, each with the position captured
                // when this cell was bound.
                if (listener != null) {
                    listener.onItemClick(bean, position);
                }
                if (moreClickListener != null) {
                    moreClickListener.onMoreClick(bean, position);
                }
                // Redraws every row so that the previously playing cell loses its highlight.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Holder for episode mode. Its two image views get their drawables once here, rather than on
     * each bind.
     */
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

    public void setOnMoreClick(OnMoreClickListener listener) {
        this.moreClickListener = listener;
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
        // The marker shows only on the first row. The else branch is needed because a recycled
        // holder may have shown row 0 before.
        if (position == 0) {
            holder.firstMarker.setVisibility(View.VISIBLE);
        }else{
            holder.firstMarker.setVisibility(View.GONE);

        }
        final EpisodeBean info = datas.get(position);

        holder.numberText.setText(info.num);

        // The default look is reset on every bind and then replaced if the item is playing, so
        // recycled cells never keep a stale highlight.
        holder.episodeLayout.setBackground(AppContext.getDrawable(R.drawable.l0border_rects));
        holder.numberText.setTextColor(AppContext.getColor(R.color.afh));



        if(info.isPlaying){
            holder.episodeLayout.setBackground(AppContext.getDrawable( R.drawable.f12windings_default));
            holder.numberText.setTextColor(AppContext.getColor(R.color.agE));
        }
        holder.episodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike bindHolder, this path refreshes the list before notifying mlister, and
                // passes on only the season number string.
                for(EpisodeBean d:datas){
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
        // context is taken from the parent only if the constructor received null. The inflater is
        // created once and then reused.
        if (context == null){
            context = p.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // The layout depends only on seasonMode, which is set by whichever constructor ran.
        if (!seasonMode) {
            View root = inflater.inflate(R.layout.d15view_line,p,false);
            return new EpisodeHolder(root);
        }
        View v = inflater.inflate(R.layout.s5group_maximum, p, false);


        return new EpisodeViewHolder(v);

    }

    /**
     * Callback for season mode only. It is separate from OnEpisodeClickListener and
     * OnMoreClickListener, which only the episode-mode click fires.
     */
    public interface EpisodeSelectListener{
        void onEpisodeSelected(String num);
    }
    private EpisodeSelectListener mlister;
    public void setLister(EpisodeSelectListener lister){
        mlister=lister;
    }

}
