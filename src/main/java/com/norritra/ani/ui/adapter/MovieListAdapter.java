/*
 * Flattens a list of DisplayItem groups into one RecyclerView list. A group of type 0 becomes a
 * head row, and every other group adds its DownloadItem entries in order. Head rows are a TextView
 * built in code. Download rows use the shared card layout with a cover, a title and a progress
 * text. Callers fill rows with setDatas and then refresh the adapter themselves, and later call
 * upItemData when a single download changes. Taps on either kind of row go to the
 * OnMoreClickListener, and download rows that carry a movie id also start BatchEditListActivity.
 */
package com.norritra.ani.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.DisplayItem;
import com.norritra.ani.data.bean.DownloadItem;
import com.norritra.ani.data.bean.ListItem;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.ui.activity.BatchEditListActivity;
import com.norritra.ani.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloads page: a head row (type 0, tapping it reloads), then the rows of the type 1 items' downloads —
 * the running download first, then the finished titles, which open their episode list.
 */
public class MovieListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_DOWNLOAD = 1;
    /**
     * Compared with getDownStatus() in onBindViewHolder; a row at this status shows no progress
     * text even when it has no movie id.
     */
    private static final int STATUS_DONE = 8;

    private final Context context;
    /**
     * Mixed list: DisplayItem entries are head rows and DownloadItem entries are download rows,
     * and getItemViewType tells them apart by class alone.
     */
    private final List<Object> rows = new ArrayList<>();
    private OnMoreClickListener onMoreClickListener;
    private boolean isOnResume;

    public MovieListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rebuilds rows without notifying the RecyclerView, so the caller must refresh afterwards. A
     * null list leaves the adapter empty, and a non-head group with null dlData adds no rows.
     * Example: [head, type 1 group with 3 downloads] gives 4 rows.
     */
    public void setDatas(List<DisplayItem> datas) {
        rows.clear();
        if (datas == null) return;
        for (DisplayItem item : datas) {
            if (item.type == TYPE_HEAD) {
                rows.add(item);
            } else if (item.dlData != null) {
                rows.addAll(item.dlData);
            }
        }
    }

    /**
     * Finds the row with List.indexOf, which compares by equals. A match redraws only that row; an
     * item not in rows redraws the whole list.
     */
    public void upItemData(DownloadItem item) {
        int index = rows.indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index);
        } else {
            notifyDataSetChanged();
        }
    }

    public void setisonResume(boolean isOnResume) {
        this.isOnResume = isOnResume;
    }

    public void setOnMoreClick(OnMoreClickListener listener) {
        this.onMoreClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof DisplayItem ? TYPE_HEAD : TYPE_DOWNLOAD;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            TextView head = new TextView(context);
            // 12dp of padding on every side, converted with the screen density; at density 2.0
            // this is 24px.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            head.setPadding(padding, padding, padding, padding);
            head.setGravity(Gravity.CENTER_VERTICAL);
            head.setTextColor(0xFFFFFFFF);
            head.setTextSize(17);
            head.setText(R.string.downloads_title);
            head.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeadHolder(head);
        }
        return new DownloadHolder(LayoutInflater.from(context).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadHolder) {
            // A head tap only forwards to onMoreClick; the listener stays null until
            // setOnMoreClick is called.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMoreClickListener != null) {
                        onMoreClickListener.onMoreClick();
                    }
                }
            });
            return;
        }
        // Every row that is not a DisplayItem came from some group's dlData in setDatas, so it is
        // a DownloadItem.
        final DownloadItem item = (DownloadItem) rows.get(position);
        DownloadHolder downloadHolder = (DownloadHolder) holder;
        downloadHolder.titleText.setText(item.title);
        // the running download (no movie id) shows its progress; finished titles show none
        downloadHolder.statusText.setText(TextUtils.isEmpty(item.movie_id) && item.getDownStatus() != STATUS_DONE
                ? item.getProgress() + "%" : "");
        ImageLoader.load(context, downloadHolder.coverImage, item.downPosterUrl, R.drawable.dialog_placeholder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows with a movie id open the edit list. The listener is told in either
                // case, with a null ListItem and the position captured when the row was bound.
                if (!TextUtils.isEmpty(item.movie_id)) {
                    BatchEditListActivity.startMyActivity(context, item.movie_id, item.title, 0);
                }
                if (onMoreClickListener != null) {
                    onMoreClickListener.onClick(null, position);
                }
            }
        });
    }

    private static class HeadHolder extends RecyclerView.ViewHolder {
        HeadHolder(View itemView) {
            super(itemView);
        }
    }

    private static class DownloadHolder extends RecyclerView.ViewHolder {
        final ImageView coverImage;
        final TextView titleText;
        final TextView statusText;

        DownloadHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.item_cover);
            titleText = itemView.findViewById(R.id.item_title);
            statusText = itemView.findViewById(R.id.item_subtitle);
        }
    }

    /**
     * onMoreClick comes from the head row and onClick from download rows.
     */
    public interface OnMoreClickListener {
        void onMoreClick();

        void onClick(ListItem listItem, int position);
    }

    public interface ItemClickListener {
        void onItemClick(MovieListResponse.DataBeanX.DataBean.Movies20Bean item);
    }
}
