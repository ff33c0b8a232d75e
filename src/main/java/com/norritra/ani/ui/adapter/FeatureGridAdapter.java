/*
 * Binds a home section's movies into cards showing cover, title and episode state. setDatas
 * replaces the movies and stores the section context (title, list id and section name), which each
 * click report carries. setDatas does not notify, so the caller has to refresh the view. A card
 * tap is dropped when ClickGuard flags it as fast. Otherwise the tap is reported with the section
 * context and then opens the detail page for the movie's id.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.util.ClickGuard;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.Navigator;

import java.util.ArrayList;
import java.util.List;

/** The titles of a home section shown as cards; a card opens the title's detail page. */
public class FeatureGridAdapter extends RecyclerView.Adapter<FeatureGridAdapter.CardHolder> {

    private final Activity context;
    private final String tabName;
    private final List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    /**
     * These fields are null until setDatas runs, and they then go into every click report for this
     * section.
     */
    private String title;
    private String mlistId;
    private String videoType;
    private String dataType;
    private String secname;

    public FeatureGridAdapter(Activity context, String tabName) {
        this.context = context;
        this.tabName = tabName;
    }

    public void setDatas(List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> datas, String title, String mlistId,
                         String videoType, String dataType, String secname) {
        // The list is copied and a null argument leaves it empty, while the context fields are
        // overwritten even when the list is null.
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        this.title = title;
        this.mlistId = mlistId;
        this.videoType = videoType;
        this.dataType = dataType;
        this.secname = secname;
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        final MovieListResponse.DataBeanX.DataBean.Movies20Bean movie = datas.get(position);
        holder.titleText.setText(movie.getTitle());
        holder.subtitleText.setText(movie.getEp_state());
        // The placeholder shows in place of the cover until the image loads.
        ImageLoader.load(context, holder.coverImage, movie.getCover(), R.drawable.dialog_placeholder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap flagged as fast returns before any report or navigation.
                if (ClickGuard.isFastClick()) return;
                // Passes mlistId and the section title so the event is tied to the section as well
                // as to the movie.
                EventReporter.reportContentClick(tabName, "6", movie.getId(), movie.getTitle(), "5", secname, mlistId, title);
                // Adding "" turns the id into a String whatever its type; the two empty strings
                // take the places where BannerAdapter passes an entry's sid and eid.
                Navigator.openDetail(context, movie.getId() + "", "", "", 9, 1, movie.getTitle(), 5, "", "", false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final ImageView coverImage;
        final TextView titleText;
        final TextView subtitleText;

        CardHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.item_cover);
            titleText = itemView.findViewById(R.id.item_title);
            subtitleText = itemView.findViewById(R.id.item_subtitle);
        }
    }
}
