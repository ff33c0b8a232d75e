/*
 * Shows one card per topic section of a home tab, built from the section's first DataBean: its
 * name as the title, its description as the subtitle, and its cover. A section with no entries
 * still gets a card, showing the section name, an empty subtitle and the placeholder image, and
 * that card does nothing when tapped. Tapping a filled card opens FragmentHostActivity for that
 * topic. setDatas copies the list but does not notify, so the caller must refresh the adapter.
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
import com.norritra.ani.ui.activity.FragmentHostActivity;
import com.norritra.ani.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** The topic sections of a home tab, each with its first entry's cover, name and description. */
public class NewTopicAdapter extends RecyclerView.Adapter<NewTopicAdapter.TopicHolder> {

    private final Activity context;
    private final String tabName;
    /**
     * The adapter's own copy of the sections; setDatas clears it and refills it from the caller's
     * list.
     */
    private final List<MovieListResponse.DataBeanX> datas = new ArrayList<>();

    public NewTopicAdapter(Activity context, String tabName) {
        this.context = context;
        this.tabName = tabName;
    }

    public void setDatas(List<MovieListResponse.DataBeanX> datas) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    @NonNull
    @Override
    public TopicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicHolder(LayoutInflater.from(context).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopicHolder holder, int position) {
        MovieListResponse.DataBeanX section = datas.get(position);
        // A recycled holder keeps its earlier text, image and click listener, so the empty case
        // resets all of them, including removing the listener.
        if (section.getData() == null || section.getData().isEmpty()) {
            holder.titleText.setText(section.getName());
            holder.descText.setText("");
            holder.coverImage.setImageResource(R.drawable.dialog_placeholder);
            holder.itemView.setOnClickListener(null);
            return;
        }
        // Only the first entry of a section is shown, and any later entries are ignored here.
        final MovieListResponse.DataBeanX.DataBean topic = section.getData().get(0);
        holder.titleText.setText(topic.getName());
        holder.descText.setText(topic.getDesc());
        ImageLoader.load(context, holder.coverImage, topic.getCover(), R.drawable.dialog_placeholder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the topic's new_conf_value with the same fixed arguments that
                // TopicAdapter uses, so both adapters open a topic the same way.
                FragmentHostActivity.startActivity(context, topic.getNew_conf_value(), "", 1, "7");
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class TopicHolder extends RecyclerView.ViewHolder {
        final ImageView coverImage;
        final TextView titleText;
        final TextView descText;

        TopicHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.item_cover);
            titleText = itemView.findViewById(R.id.item_title);
            descText = itemView.findViewById(R.id.item_subtitle);
        }
    }
}
