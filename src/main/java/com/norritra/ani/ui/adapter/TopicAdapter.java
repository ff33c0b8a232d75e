/*
 * Shows the topics of one home section as cards, each two thirds of the screen width, with the
 * topic's title and cover. Unlike the other list adapters here, setDatas notifies the RecyclerView
 * itself, so callers need no extra refresh. Tapping a card opens FragmentHostActivity with the
 * topic's new_conf_value, the same way NewTopicAdapter opens a topic.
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

/** The topics of a home section in a horizontal row; a topic opens its page. */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicHolder> {

    private final Activity context;
    private final List<MovieListResponse.DataBeanX.DataBean> datas = new ArrayList<>();
    /**
     * Set together with the data in setDatas, and null until the first call.
     */
    private String tabName;

    public TopicAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Replaces the topics and the tab name together and then redraws; a null list empties the row.
     */
    public void setDatas(List<MovieListResponse.DataBeanX.DataBean> datas, String tabName) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        this.tabName = tabName;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TopicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card, parent, false);
        // The width comes from the screen, not from the parent: a 1080px-wide screen gives 720px
        // cards. These params replace the ones the inflate call produced from the parent.
        view.setLayoutParams(new RecyclerView.LayoutParams(context.getResources().getDisplayMetrics().widthPixels * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TopicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicHolder holder, int position) {
        final MovieListResponse.DataBeanX.DataBean topic = datas.get(position);
        holder.titleText.setText(topic.getTitle());
        ImageLoader.load(context, holder.coverImage, topic.getCover(), R.drawable.dialog_placeholder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        TopicHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.item_cover);
            titleText = itemView.findViewById(R.id.item_title);
        }
    }
}
