/*
 * Binds a page of filtered movie results to grid cells and opens a movie's detail page when a cell
 * is tapped. The owning screen passes the results and the active filter values through setDatas.
 * RecyclerView then calls onCreateViewHolder and onBindViewHolder, and setHolder_SearHolder maps
 * each bean's rate, VIP, flag, quality, type and title fields onto the views cached in
 * FilteredViewHolder. The filter fields are read again only when a cell is tapped, to fill the
 * click report, so a report carries whatever the latest non-null setDatas stored.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.ui.dialogs.VipDialog;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class FilteredListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private LayoutInflater inflater;
    private List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList();
    /**
     * Filter values stored by setDatas and passed unchanged to the click report; they stay null
     * until setDatas runs with a non-null list.
     */
    String orderby;
    String genres;
    String release;
    String country;
    String word;
    String tabName;
    String listType;
    String source;
    private String videoType;
    private String itemType;
    private String movielistID;

    /**
     * res is kept as the tab name that every click report carries.
     */
    public FilteredListAdapter(Activity ct, String res) {
        this.context = ct;
        this.tabName = res;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is built from the activity on first use and reused for every later cell.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }
        // Every position inflates this same layout; passing false for attachToRoot leaves
        // attaching the cell to RecyclerView.
        View view = this.inflater.inflate(R.layout.z14execution_default, parent, false);
        return new FilteredViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns FilteredViewHolder, so this check matches every
        // holder created here.
        if (holder instanceof FilteredViewHolder) {
            setHolder_SearHolder((FilteredViewHolder) holder, position);
        }
    }

    private void setHolder_SearHolder(final FilteredViewHolder holder, final int position) {
        // position indexes datas directly, which holds because getItemCount reports datas.size().
        final MovieListResponse.DataBeanX.DataBean.Movies20Bean item = this.datas.get(position);
        // Visibility values are the View constants: 0 shows the view, 4 hides it but keeps its
        // space, and 8 removes it from layout.
        if (TextUtils.isEmpty(item.getRate())) {
            holder.rateText.setVisibility(4);
        } else {
            holder.rateText.setVisibility(0);
        }
        // A one-character rate gets a decimal appended, so "8" becomes "8.0". The change is
        // written back into the bean, so a later bind sees three characters and does not append
        // again. A null or longer rate such as "7.5" is left as it is.
        if (item.getRate() != null && item.getRate().length() == 1) {
            item.setRate(item.getRate() + ".0");
        }
        if (item.getVp() == 1) {
            holder.vipIcon.setVisibility(0);
        } else {
            holder.vipIcon.setVisibility(8);
        }
        // Flags "1" and "2" each select their own drawable; any other value, including null,
        // removes the icon.
        if (TextUtils.equals(item.getFlag(), "1")) {
            holder.flagIcon.setVisibility(0);
            holder.flagIcon.setMyImageDrawable(10);
        } else if (TextUtils.equals(item.getFlag(), "2")) {
            holder.flagIcon.setVisibility(0);
            holder.flagIcon.setMyImageDrawable(57);
        } else {
            holder.flagIcon.setVisibility(8);
        }
        // The quality badge shows only when the quality text exactly equals the string returned by
        // StringDecoder.decode.
        if (TextUtils.equals(item.getQuality(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            holder.qualityBadge.setVisibility(0);
        } else {
            holder.qualityBadge.setVisibility(8);
        }
        // Types "1" and "2" use the episode overlay, where each sub, dub and age badge shows only
        // for the value "1". Every other type removes the overlay and uses the status line
        // instead.
        if (TextUtils.equals(item.getM_type_2(), "1") || TextUtils.equals(item.getM_type_2(), "2")) {
            holder.rootLayout.setVisibility(0);
            holder.epStateText.setText(item.getEp_state());
            if (TextUtils.equals(item.getSub(), "1")) {
                holder.subBadge.setVisibility(0);
            } else {
                holder.subBadge.setVisibility(8);
            }
            if (TextUtils.equals(item.getDub(), "1")) {
                holder.dubBadge.setVisibility(0);
            } else {
                holder.dubBadge.setVisibility(8);
            }
            if (TextUtils.equals(item.getAge_flag(), "1")) {
                holder.ageBadge.setVisibility(0);
            } else {
                holder.ageBadge.setVisibility(8);
            }
        } else {
            holder.rootLayout.setVisibility(8);
            // Types containing the decoded string show an episode count. It is plain when new_flag
            // is empty; otherwise it is bold, uses the highlight colour and is prefixed with
            // resource string 444. All other types show the publication date on a background
            // drawable.
            if (item.getM_type_2().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (TextUtils.isEmpty(item.getNew_flag())) {
                    holder.statusText.setTextColor(this.context.getResources().getColor(R.color.aDL));
                    holder.statusText.setText(item.getSs_eps());
                    holder.statusText.setTypeface(Typeface.DEFAULT);
                } else {
                    holder.statusText.setTextColor(this.context.getResources().getColor(R.color.acI));
                    holder.statusText.setText(StringDecoder.getInstance().getString(444) + "" + item.getSs_eps());
                    holder.statusText.setTypeface(Typeface.DEFAULT_BOLD);
                }
            } else {
                holder.statusText.setTextColor(this.context.getResources().getColor(R.color.aDL));
                holder.statusText.setBackground(this.context.getResources().getDrawable(R.drawable.i8surety_referable));
                holder.statusText.setText(item.getPub_date());
                holder.statusText.setTypeface(Typeface.DEFAULT);
            }
        }
        // The rate badge follows the rate text: it is invisible but keeps its space when the rate
        // is null or empty.
        if (TextUtils.isEmpty(item.getRate())) {
            holder.rateBadge.setVisibility(4);
        } else {
            holder.rateBadge.setVisibility(0);
        }
        holder.rateText.setText(item.getRate());
        holder.titleText.setText(item.getTitle());
        // The second title is shown with a prefix string only when present; otherwise the line is
        // removed from layout.
        if (!TextUtils.isEmpty(item.title_2)) {
            holder.subtitleText.setText(StringDecoder.getInstance().getString(1398) + item.title_2);
            holder.subtitleText.setVisibility(0);
        } else {
            holder.subtitleText.setVisibility(8);
        }
        holder.dateText.setText(item.getPub_date());
        // The cover loads through the application context, and the drawable passed last is the
        // image loader's placeholder.
        ImageLoader.loadImage(AppContext.getContext(), holder.coverImage, item.getCover(), R.drawable.x19items_bottom);
        // A new listener is set on every bind, replacing the previous item's, so a recycled cell
        // always acts on the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A VIP item tapped by a non-VIP account only opens the VIP dialog, whose
                // callbacks are empty. No report is sent and no page opens.
                if (item.getVp() == 1 && !AccountManager.getInstance().isVip()) {
                    new VipDialog(FilteredListAdapter.this.context, new VipDialog.VipDialogListener() {
                        @Override
                        public void onConfirm() {
                        }

                        @Override
                        public void onCancel() {
                        }
                    }, 32).show();
                } else if (!com.norritra.ani.util.ClickGuard.isFastClick()) {
                    // Once past the fast-click guard, the tap is reported with the filter values
                    // last stored by setDatas. Then the detail page opens for the item's id.
                    EventReporter.reportFilterResultClick(FilteredListAdapter.this.source, FilteredListAdapter.this.movielistID, 1, item.getId(), item.getTitle(), "4", FilteredListAdapter.this.orderby, FilteredListAdapter.this.genres, FilteredListAdapter.this.release, FilteredListAdapter.this.country, FilteredListAdapter.this.word, FilteredListAdapter.this.listType, FilteredListAdapter.this.tabName);
                    Navigator.openMovieDetail(FilteredListAdapter.this.context, item.getId(), "", "", 10, 1, item.getTitle(), 5, "", "", false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.datas.size();
    }

    /**
     * Looks up each child view once per inflated cell, so binding repeats no lookups. The sub and
     * dub labels and the VIP drawable are the same for every item, so they are set here and not on
     * each bind.
     */
    private class FilteredViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        TextView ageBadge;
        TextView dateText;
        TextView dubBadge;
        TextView epStateText;
        DrawableImageView flagIcon;
        TextView qualityBadge;
        ImageView rateBadge;
        TextView rateText;
        TextView statusText;
        TextView subBadge;
        TextView subtitleText;
        TextView titleText;
        DrawableImageView vipIcon;
        ImageView coverImage;
        RelativeLayout itemLayout;

        public FilteredViewHolder(View itemView) {
            super(itemView);
            this.rootLayout = (RelativeLayout) itemView.findViewById(R.id.dcBA);
            this.ageBadge = (TextView) itemView.findViewById(R.id.dgEM);
            this.epStateText = (TextView) itemView.findViewById(R.id.dISw);
            this.dubBadge = (TextView) itemView.findViewById(R.id.dgCC);
            this.subBadge = (TextView) itemView.findViewById(R.id.dcHa);
            this.itemLayout = (RelativeLayout) itemView.findViewById(R.id.diqQ);
            this.coverImage = (ImageView) itemView.findViewById(R.id.dEpg);
            this.rateBadge = (ImageView) itemView.findViewById(R.id.dfcR);
            this.flagIcon = (DrawableImageView) itemView.findViewById(R.id.djbB);
            this.titleText = (TextView) itemView.findViewById(R.id.dDGO);
            this.qualityBadge = (TextView) itemView.findViewById(R.id.dgkr);
            this.rateText = (TextView) itemView.findViewById(R.id.dCTA);
            this.statusText = (TextView) itemView.findViewById(R.id.dHus);
            this.vipIcon = (DrawableImageView) itemView.findViewById(R.id.demI);
            this.subtitleText = (TextView) itemView.findViewById(R.id.dkJc);
            this.dateText = (TextView) itemView.findViewById(R.id.ddEc);
            this.subBadge.setText(StringDecoder.getInstance().getString(804));
            this.dubBadge.setText(StringDecoder.getInstance().getString(796));
            this.vipIcon.setMyImageDrawable(109);
        }
    }

    /**
     * A null list is ignored and leaves both the data and the filters untouched. Otherwise the
     * filters are replaced and the items are copied into the adapter's own list. Nothing is
     * signalled here, so the caller must notify the adapter for the list to redraw.
     */
    public void setDatas(List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> datas, String videoType, String itemType, String movielistID, String orderby1, String genres1, String release1, String country1, String word, String listType, String source) {
        if (datas != null) {
            this.orderby = orderby1;
            this.genres = genres1;
            this.release = release1;
            this.country = country1;
            this.word = word;
            this.videoType = videoType;
            this.itemType = itemType;
            this.listType = listType;
            this.movielistID = movielistID;
            this.source = source;
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }
}
