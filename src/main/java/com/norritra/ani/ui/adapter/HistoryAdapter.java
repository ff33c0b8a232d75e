/*
 * Shows a ranked list of movies. Each row has a cover, two titles, a length line, a rank number
 * with a badge, and a nested horizontal list driven by its own MoreItemsAdapter. setDatas copies
 * the given movies in. Binding derives the rank from the position and hands the movie's sub-list,
 * id and title to the row's child adapter. Tapping a row tells HistoryListener the title and then
 * opens VideoListActivity for the movie id.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.MovieListBean.MovieItem;
import com.norritra.ani.ui.activity.VideoListActivity;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MovieItem> datas = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    /**
     * Each child adapter receives this listener when its holder is created. Set it before the list
     * builds rows, because holders created earlier keep the value they were given.
     */
    private HistoryListener lister;

    public HistoryAdapter(Activity c) {
        this.context = c;
    }

    public void setItemClickListener(HistoryListener lis) {
        this.lister = lis;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this.context);
        }
        View view = inflater.inflate(R.layout.y23listen_bawled, viewGroup, false);
        return new HistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof HistoryHolder) {
            HistoryHolder myHolder = (HistoryHolder) viewHolder;
            setHolder_HistoryHolder(myHolder, i);
        }
    }

    /**
     * Each holder creates its own horizontal layout manager and MoreItemsAdapter once; later binds
     * only swap the child data.
     */
    private class HistoryHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView titleText, jtitleText, rankText;
        DrawableImageView rankBadge;
        RecyclerView childList;
        RelativeLayout headerLayout;
        TextView lengthText;

        MoreItemsAdapter childAdapter;

        public HistoryHolder(View v) {
            super(v);
            childList = (RecyclerView) v.findViewById(R.id.dDMJ);
            headerLayout = (RelativeLayout) v.findViewById(R.id.dipw);
            coverImage = (ImageView) v.findViewById(R.id.dclM);
            titleText = (TextView) v.findViewById(R.id.dGJG);
            rankBadge = (DrawableImageView) v.findViewById(R.id.deoK);
            rankText = (TextView) v.findViewById(R.id.ddlF);
            lengthText = (TextView) v.findViewById(R.id.dCUg);
            jtitleText = (TextView) v.findViewById(R.id.dEXI);

            // Nested scrolling is turned off so the inner horizontal list does not take part in
            // the outer list's nested scrolling.
            childList.setNestedScrollingEnabled(false);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            childList.setLayoutManager(manager);
            childAdapter = new MoreItemsAdapter(context);
            childAdapter.setItemClickListener(lister);
            childList.setAdapter(childAdapter);
        }
    }

    /**
     * The rank text is position plus one. Positions 0, 1 and 2 each get their own badge drawable,
     * positions 3 to 98 share one, and from position 99 on both the badge and the number are
     * hidden. For example, position 5 shows "6" with the shared badge, and position 99 shows
     * neither. Both views are made visible first so a recycled row that had them hidden shows them
     * again.
     */
    private void setHolder_HistoryHolder(HistoryHolder hisHolder, int i) {
        MovieItem item = datas.get(i);
        hisHolder.rankBadge.setVisibility(View.VISIBLE);
        hisHolder.rankText.setVisibility(View.VISIBLE);
        hisHolder.rankText.setText("" + (i + 1));
        if (i == 0) {
            hisHolder.rankBadge.setMyImageDrawable(244);
        } else if (i == 1) {
            hisHolder.rankBadge.setMyImageDrawable(241);
        } else if (i == 2) {
            hisHolder.rankBadge.setMyImageDrawable(243);
        } else if (i < 99) {
            hisHolder.rankBadge.setMyImageDrawable(240);
        } else {
            hisHolder.rankBadge.setVisibility(View.GONE);
            hisHolder.rankText.setVisibility(View.GONE);
        }
        ImageLoader.load(
                this.context,
                hisHolder.coverImage,
                item.cover,
                R.drawable.x19items_bottom
        );
        hisHolder.titleText.setText(item.title);
        hisHolder.jtitleText.setText(item.j_title);
        hisHolder.lengthText.setText(item.len + " " + StringDecoder.getInstance().getString(1435));
        // The child list is replaced and refreshed on every bind, because the holder may last have
        // shown another movie's list.
        hisHolder.childAdapter.setDatas(item.list, item.id, item.title);
        hisHolder.childAdapter.notifyDataSetChanged();
        hisHolder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is optional; the activity is opened either way.
                        if (lister != null) {
                            lister.onTitleClick(item.title);
                        }
                        VideoListActivity.startMyActivity(context, item.id, item.title, StringDecoder.decode(new byte[]{}, new byte[]{}), "1", "22", StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );

    }

    /**
     * A null argument leaves the current list unchanged. Otherwise the items are copied into the
     * adapter's own list, and the caller still has to notify the RecyclerView.
     */
    public void setDatas(List<MovieItem> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    /**
     * onTitleClick is called here when a row is tapped; the whole listener is also handed to every
     * MoreItemsAdapter.
     */
    public interface HistoryListener {
        public void onItemClick(MovieItem item);

        public void onTitleClick(String title);
    }
}
