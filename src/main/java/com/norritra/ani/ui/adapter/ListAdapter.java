/*
 * Shows a title's downloads as cards with cover, title, progress and an edit-mode checkbox. The
 * adapter keeps the caller's list itself rather than a copy, so deletions made through
 * sendDeleteFileInfo also shrink the caller's list. Outside edit mode a tap opens the player. In
 * edit mode a tap flips the item's isSelect flag and tells the listener, which is also told after
 * each deletion. setEditType does not redraw, so the caller notifies to show or hide the
 * checkboxes.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.VideoDownload;
import com.norritra.ani.dservice.mservice.MovieDownloadManager;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.Navigator;

import java.io.File;
import java.util.List;

/** The downloaded episodes of one title; in edit mode rows are ticked for deletion instead of played. */
public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ItemHolder> {

    private final Activity context;
    /**
     * Shared with the caller, and null counts as empty for getItemCount.
     */
    private List<VideoDownload> datas;
    private boolean editType;
    private OnItemClickListener itemClickListener;

    public ListAdapter(Activity context) {
        this.context = context;
    }

    public void setDatas(List<VideoDownload> datas) {
        this.datas = datas;
    }

    public void setEditType(boolean editType) {
        this.editType = editType;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Steps run in order: stop the download for this tvId, delete its file, drop the row, redraw,
     * and then tell the listener.
     */
    public void sendDeleteFileInfo(VideoDownload download) {
        MovieDownloadManager.getInstance().stop(download.getTvId());
        // local_address takes precedence when it is set; otherwise path is used, and when both are
        // empty no file is touched.
        String path = TextUtils.isEmpty(download.local_address) ? download.path : download.local_address;
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                // The result of delete is ignored, and the row is removed either way.
                file.delete();
            }
        }
        if (datas != null) {
            // List.remove(Object) drops the first element equal to the given download.
            datas.remove(download);
        }
        notifyDataSetChanged();
        if (itemClickListener != null) {
            itemClickListener.onSelectionChanged();
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final VideoDownload download = datas.get(position);
        holder.titleText.setText(download.getTitle());
        // Status 8 leaves the progress text blank; any other status shows the progress with a
        // percent sign, for example "42%".
        holder.subtitleText.setText(download.getDownStatus() == 8 ? "" : download.getProgress() + "%");
        ImageLoader.load(context, holder.coverImage, download.downPosterUrl, R.drawable.dialog_placeholder);
        holder.checkBox.setVisibility(editType ? View.VISIBLE : View.GONE);
        // The checkbox is set from isSelect on every bind, so a recycled row cannot keep another
        // item's tick.
        holder.checkBox.setChecked(download.isSelect);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editType) {
                    download.isSelect = !download.isSelect;
                    // Redraws the whole list, then lets the listener react to the new selection.
                    notifyDataSetChanged();
                    if (itemClickListener != null) {
                        itemClickListener.onSelectionChanged();
                    }
                } else {
                    // Opens the player with the download's list id, list title and tvId.
                    Navigator.openPlayer(context, download.getList_id(), download.listTitle, download.getTvId(), 4, 2, download.getTitle(), 3, "", "", false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final ImageView coverImage;
        final TextView titleText;
        final TextView subtitleText;

        ItemHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.item_check);
            coverImage = itemView.findViewById(R.id.item_cover);
            titleText = itemView.findViewById(R.id.item_title);
            subtitleText = itemView.findViewById(R.id.item_subtitle);
        }
    }

    public interface OnItemClickListener {
        void onSelectionChanged();
    }
}
