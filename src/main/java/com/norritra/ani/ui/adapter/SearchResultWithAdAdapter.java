/*
 * Shows search results as a three-column grid of movie cells with cover, rating, title, a quality
 * label, and a tag for items whose data_type is 1. setDatas copies non-null result lists without
 * refreshing the view. onBindViewHolder fills a MovieViewHolder from the result at its position.
 * For an AdViewHolder, it asks AdManager to show a banner in the holder's container instead.
 * Tapping a movie opens its detail page unless its data_type is 1.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.core.manager.ad.AdManager;
import com.norritra.ani.data.bean.SearchResponse;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class SearchResultWithAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private LayoutInflater inflater;
    private List<SearchResponse.SearchMovieDetailBean2> datas = new ArrayList<>();

    private final int screenWidth;

    private String word;

    public SearchResultWithAdAdapter(Activity context){
        this.context = context;
        this.screenWidth = ScreenUtil.getScreenWidth(context);

        initAd();
    }

    private void initAd(){
    }

    private class MovieViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout container;
        ImageView cover;
        TextView rate;
        TextView title;

        TextView qualityLabel;
        LinearLayout newTag;

        LinearLayout detailRow;

        public MovieViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dBPu);
            cover = itemView.findViewById(R.id.dljG);
            rate = itemView.findViewById(R.id.dHch);
            title = itemView.findViewById(R.id.disM);
            qualityLabel = itemView.findViewById(R.id.dgkr);
            detailRow = itemView.findViewById(R.id.dhPM);
            newTag = itemView.findViewById(R.id.dAAx);

            // A third of the screen width after 64px of spacing, at a 182:268 ratio: 338 by 497
            // pixels on a 1080px screen.
            int w = (screenWidth - 64) / 3;
            ViewGroup.LayoutParams containerParams = container.getLayoutParams();
            containerParams.width = w;
            containerParams.height = w*268/182;
            container.setLayoutParams(containerParams);

            // The detail row below the cover takes the same width as the cell, while its height
            // follows its content.
            ViewGroup.LayoutParams detailParams = detailRow.getLayoutParams();
            detailParams.width = w;
            detailParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            detailRow.setLayoutParams(detailParams);

        }
    }

    private class AdViewHolder extends RecyclerView.ViewHolder{


        LinearLayout adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.dhvy);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null){
            inflater = LayoutInflater.from(context);
        }
        View view;
        view = inflater.inflate(R.layout.n3slider_insanely,parent,false);
        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each holder type is checked separately and bound by its own method.
        if (holder instanceof MovieViewHolder){
            setHolder_SearHolder((MovieViewHolder) holder,position);
        }

        if (holder instanceof AdViewHolder){
            setHolder_SearAdHolder((AdViewHolder) holder,position);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    private void setHolder_SearHolder(MovieViewHolder holder, int position){
        SearchResponse.SearchMovieDetailBean2 data = datas.get(position);

        holder.rate.setText(data.rate);
        holder.title.setText(data.title);
        ImageLoader.load(AppContext.getContext(), holder.cover, data.cover, R.drawable.y4linear_relation);

        // The label shows only when quality equals the decoded constant. TextUtils.equals does not
        // throw when quality is null.
        if (TextUtils.equals(data.quality, StringDecoder.decode(new byte[]{}, new byte[]{}))){
            holder.qualityLabel.setVisibility(View.VISIBLE);
        }else {
            holder.qualityLabel.setVisibility(View.GONE);
        }

        // The tag here and the click check below both test data_type 1, so tagged items are shown
        // but ignore taps.
        if (data.data_type == 1){
            holder.newTag.setVisibility(View.VISIBLE);
        }else {
            holder.newTag.setVisibility(View.GONE);
        }



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.data_type != 1){
                    // m_type_2 must not be null here, since equals is called on it. A match opens
                    // the detail page with arguments 2 and 3; anything else uses 1 and 2.
                    if (data.m_type_2.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                        Navigator.openDetail(context,data.id,"", "",
                                4, 2, data.title, 3,
                                "", "", false);
                    }else {
                        Navigator.openDetail(context,data.id,"", "",
                                4, 1, data.title, 2,
                                "", "", false);
                    }

                }
            }
        });


    }

    private void setHolder_SearAdHolder(AdViewHolder holder, int position){

        // Show the ad in the holder's container
        showAD(holder.adContainer);
    }

    /**
     * A null list is ignored and keeps the current results; after a change the caller must notify
     * the adapter.
     */
    public void setDatas(List<SearchResponse.SearchMovieDetailBean2> datas) {
        if (datas != null){
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Passes the container and the activity to AdManager's banner call; the close callback does
     * nothing.
     */
    private void showAD(LinearLayout mAdFrame){
        AdManager.getInstance().showBanner(mAdFrame, new AdManager.AdListener() {
            @Override
            public void onAdClosed() {
            }
        },context);
    }
}
