/*
 * Shows the user's play history as poster cells with watch progress and switches between opening
 * an entry and a multi-select mode. setSelectType sets the mode, and setClickCallBack registers a
 * listener that hears about every tap. In select mode a tap toggles the entry's isSelect flag
 * inside the live list that getDatas returns, so the owner reads the selection from there. Outside
 * select mode a tap opens the history detail page for the entry's movie.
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
import com.norritra.ani.data.bean.VideoHistory;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.StringDecoder;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class PlayHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VideoHistory> datas = new ArrayList();
    private Activity context;
    private LayoutInflater inflater;
    private ItemSelectListener callback;
    /**
     * Select-mode flag, read at bind time to show the select area and at tap time to choose
     * between toggling and opening.
     */
    private boolean isSelectType;
    /**
     * Screen width read once at construction; every holder uses it to size its poster.
     */
    private final int screenWidth;

    public PlayHistoryAdapter(Activity ct) {
        this.context = ct;
        this.screenWidth = com.norritra.ani.util.ScreenUtil.getScreenWidth(ct);
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the default, so every cell has the same view type.
        return super.getItemViewType(position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }
        // Every position inflates this same layout; attachToRoot is false so RecyclerView attaches
        // it.
        View view = this.inflater.inflate(R.layout.t9skip_step, parent, false);
        RecyclerView.ViewHolder vhViewholder = new HistoryViewHolder(view);
        return vhViewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HistoryViewHolder) {
            setHolder_SearHolder((HistoryViewHolder) holder, position);
        }
    }

    private void setHolder_SearHolder(HistoryViewHolder viewHolder, final int position) {
        final VideoHistory info = this.datas.get(position);
        viewHolder.rateText.setText(info.rate);
        viewHolder.titleText.setText(info.title);
        ImageLoader.loadImage(AppContext.getContext(), viewHolder.coverImage, info.postUrl, R.drawable.y4linear_relation);
        // A percent formatter is built on each bind with at most two fraction digits, so 1 of 3
        // played gives 0.3333, shown as 33.33%, with the symbol placed by the default locale.
        NumberFormat percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMaximumFractionDigits(2);
        // A zero total skips the division and shows a fixed 0.01%. The float cast keeps the ratio
        // fractional, because int division would turn 30 of 120 into 0 rather than 25%.
        String progressText = info.totalPlayProgress != 0 ? StringDecoder.getInstance().getString(743) + " " + percentFormat.format((float) info.playProgress / info.totalPlayProgress) : StringDecoder.getInstance().getString(743) + " 0.01%";
        try {
            // For videofrom 2 with both names present, a season and episode line goes above the
            // progress. The episode name keeps only the text before its first colon, so "A:B"
            // becomes "A". Any exception in this block is swallowed and the plain progress text is
            // kept.
            if (info.videofrom == 2 && !TextUtils.isEmpty(info.sName) && !TextUtils.isEmpty(info.eName)) {
                String sName = info.sName.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                String eName = info.eName.split(":")[0].replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                if (!TextUtils.isEmpty(sName) && sName.length() == 2) {
                    sName = sName.replace("", "");
                }
                if (!TextUtils.isEmpty(eName) && eName.length() == 2) {
                    eName = eName.replace("", "");
                }
                progressText = sName + " " + eName + "\n" + progressText;
            }
        } catch (Exception e2) {
        }
        viewHolder.progressText.setText(progressText);
        // The divider is removed on every bind.
        viewHolder.divider.setVisibility(8);
        // The select area shows only in select mode, but the icon always follows isSelect, so a
        // toggled entry keeps its mark if the mode is switched on again.
        if (this.isSelectType) {
            viewHolder.selectLayout.setVisibility(0);
        } else {
            viewHolder.selectLayout.setVisibility(8);
        }
        if (info.isSelect) {
            viewHolder.selectIcon.setMyImageDrawable(129);
        } else {
            viewHolder.selectIcon.setMyImageDrawable(167);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In select mode a tap flips isSelect and rebinds only this row, using the
                // position captured at bind time.
                if (PlayHistoryAdapter.this.isSelectType) {
                    info.isSelect = !info.isSelect;
                    PlayHistoryAdapter.this.notifyItemChanged(position);
                } else if (info.videofrom == 2) {
                    Navigator.openHistoryDetail(PlayHistoryAdapter.this.context, info.movieId, "", "", 6, info.videofrom, info.title, 3, "", "", false);
                } else {
                    Navigator.openHistoryDetail(PlayHistoryAdapter.this.context, info.movieId, "", "", 6, info.videofrom, info.title, 2, "", "", false);
                }
                // The listener hears every tap in both modes and receives the current mode.
                if (PlayHistoryAdapter.this.callback != null) {
                    PlayHistoryAdapter.this.callback.onSelectChanged(PlayHistoryAdapter.this.isSelectType);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.datas.size();
    }

    /**
     * Gives the poster and the info block the same computed width at creation, so all cells share
     * one size.
     */
    private class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView progressText;
        ImageView coverImage;
        TextView rateText;
        TextView titleText;
        View divider;
        LinearLayout infoLayout;
        RelativeLayout posterLayout;
        RelativeLayout selectLayout;
        DrawableImageView selectIcon;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            this.posterLayout = (RelativeLayout) itemView.findViewById(R.id.dBPu);
            this.progressText = (TextView) itemView.findViewById(R.id.dHus);
            this.coverImage = (ImageView) itemView.findViewById(R.id.dljG);
            this.rateText = (TextView) itemView.findViewById(R.id.dHch);
            this.titleText = (TextView) itemView.findViewById(R.id.disM);
            this.divider = itemView.findViewById(R.id.dAAx);
            this.infoLayout = (LinearLayout) itemView.findViewById(R.id.dhPM);
            this.selectLayout = (RelativeLayout) itemView.findViewById(R.id.ddHB);
            this.selectIcon = (DrawableImageView) itemView.findViewById(R.id.ddyg);
            // Three posters per row with a 182:268 aspect ratio
            int itemW = (PlayHistoryAdapter.this.screenWidth - 64) / 3;
            // With a 1080-pixel screen, (1080 - 64) / 3 is 338 after int division, and the height
            // is 338 * 268 / 182 = 497, rounded down.
            ViewGroup.LayoutParams layoutParams = this.posterLayout.getLayoutParams();
            layoutParams.width = itemW;
            layoutParams.height = (itemW * 268) / 182;
            this.posterLayout.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams2 = this.infoLayout.getLayoutParams();
            layoutParams2.width = itemW;
            // -2 is WRAP_CONTENT, so the info block grows to fit its text within the poster's
            // width.
            layoutParams2.height = -2;
            this.infoLayout.setLayoutParams(layoutParams2);
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so callers see the isSelect flags directly and
     * any change they make affects the rows.
     */
    public List<VideoHistory> getDatas() {
        return this.datas;
    }

    /**
     * Copies the given list, which must not be null; the caller must then notify the adapter.
     */
    public void setDatas(List<VideoHistory> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
    }

    /**
     * Called after each tap with whether select mode is on.
     */
    public interface ItemSelectListener {
        void onSelectChanged(boolean isSelectType);
    }

    public void setClickCallBack(ItemSelectListener clickCallBack) {
        this.callback = clickCallBack;
    }

    /**
     * Only stores the mode; rows that are already bound change only after the adapter is notified.
     */
    public void setSelectType(boolean isSelect) {
        this.isSelectType = isSelect;
    }
}
