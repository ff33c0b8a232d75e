/*
 * Builds the vertical list of episode sections, where each section row hosts its own horizontal
 * RecyclerView with an inner adapter. Sections of type 1 show episode thumbnails with a count
 * label and scroll to the playing episode. Sections of type 2 show a titled group with an optional
 * more link that opens a video list. Each row's type comes from the section's mtype, with the
 * header and footer views, when set, taking the first and last position. The EpisodeClickListener
 * from setClickLister is handed to the inner adapters during binding, so it must be set before
 * rows bind; setDatas does not notify the adapter.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.EpisodeBean;
import com.norritra.ani.data.bean.EpisodeSection;
import com.norritra.ani.data.bean.SectionBean;
import com.norritra.ani.ui.activity.VideoListActivity;
import com.norritra.ani.ui.activity.VideoPlayerActivity;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class EpisodeSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EpisodeSection> datas = new ArrayList<>();
    private EpisodeClickListener mlister;
    private Activity context;
    private String source;
    private View mHeaderView;
    private View mFooterView;
    private LayoutInflater inflater;
    /**
     * Both values are kept apart from the section types 1 and 2 so that onCreateViewHolder can
     * tell all four cases apart.
     */
    public static final int TYPE_HEADER = 101;
    public static final int TYPE_FOOTER = 111;
    private String mepsNum;
    private final int screenWidth;

    public EpisodeSectionAdapter(Activity context, String source) {
        this.context = context;
        this.source = source;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /**
     * onEpisodesSelected is not called here; the listener is passed on to the inner adapters.
     * onAction receives numeric action codes from the row clicks in this adapter.
     */
    public interface EpisodeClickListener {
        void onEpisodesSelected(int position, List<EpisodeBean> data);
        void onAction(int action);
    }


    public View getFooterView() {
        return mFooterView;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in a fixed order: a header claims position 0 first, then a footer claims the
        // last position, and only then is the section's own mtype used. getItemCount counts
        // sections only, so a header or footer takes that section's slot.
        if (position == 0 && mHeaderView != null) {
            return TYPE_HEADER;
        } else if (position == getItemCount() - 1 && mFooterView != null) {
            return TYPE_FOOTER;
        }else if (datas.size() > 0) {
            return datas.get(position).mtype;
        } else {
            return super.getItemViewType(position);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EpisodeSectionHolder) {
            setHolder_EPSolder((EpisodeSectionHolder) holder, position);
        }else if (holder instanceof MoreSectionHolder) {
            setHolder_EPSMoreHolder((MoreSectionHolder) holder, position);
        }
    }

    /**
     * Binds a type 1 section: its episode list goes into the holder's inner thumbnail adapter,
     * which was created once with the holder.
     */
    private void setHolder_EPSolder(EpisodeSectionHolder holder, int position) {
        final List<EpisodeBean> epList = datas.get(position).epsList;

        EpisodeThumbAdapter adapter = holder.thumbAdapter;
        adapter.setDatas(epList);
        // A full refresh is needed because a recycled holder may have been showing a different
        // section's episodes.
        adapter.notifyDataSetChanged();

        // Every type 1 section shows the same mepsNum, the value last passed to setDatas.
        holder.countText.setText(mepsNum);

        // Scroll to the episode that is currently playing
        for (int i = 0; i < epList.size(); i++){
            EpisodeBean bean = epList.get(i);
            // Only the first episode marked as playing is scrolled to. If none is playing, the
            // inner list keeps its current scroll.
            if (bean.isPlaying){
                holder.episodeList.scrollToPosition(i);
                break;
            }
        }

        // With no listener set, the inner adapter keeps whatever listener it had before.
        if (mlister != null) {
            adapter.setClickLister(mlister);
        }
        // A tap on the row reports action 125 and then opens the episode page, but only when the
        // host is a VideoPlayerActivity. In any other activity only the action is reported.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlister != null) {
                    mlister.onAction(125);
                }
                if (context instanceof VideoPlayerActivity) {
                    ((VideoPlayerActivity) context).showEpsPage();
                }
            }
        });
    }

    /**
     * Binds a type 2 section from the section's zData item rather than from epsList.
     */
    private void setHolder_EPSMoreHolder(MoreSectionHolder holder, int position) {
        SectionBean.SectionItem sectionItem = datas.get(position).zData;
        String see = sectionItem.see;

        // TextUtils.equals is null-safe, so a null see value hides the more button and icon like
        // any value other than "1".
        if (TextUtils.equals(see, "1")) {
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.moreIcon.setVisibility(View.VISIBLE);
            holder.moreButton.setText(StringDecoder.getInstance().getString(238));
        } else {
            holder.moreButton.setVisibility(View.GONE);
            holder.moreIcon.setVisibility(View.GONE);
        }
        holder.titleView.setText(sectionItem.title);


        EpisodeAdapter2 adapter = holder.episodeAdapter;
        // The section title is passed along with its episodes.
        adapter.setDatas(sectionItem.list, sectionItem.title);
        if (mlister != null) {
            adapter.setLister(mlister);
        }
        adapter.notifyDataSetChanged();

        // The see flag is checked again at tap time, so tapping a section whose more button is
        // hidden does nothing.
        holder.moreContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(sectionItem.see, "1")) {
                    if (mlister != null) {
                        mlister.onAction(20);
                    }
                    // Opens the video list for this section's id and title, after reporting action
                    // 20 when a listener is set.
                    VideoListActivity.startMyActivity(context, sectionItem.id, sectionItem.title, StringDecoder.decode(new byte[]{}, new byte[]{}), "1", "22", StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }




    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view;
        // Header and footer reuse the views supplied to setHeaderView and setFooterView instead of
        // inflating. Types 1 and 2 match the section mtype values.
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderHolder(mHeaderView);
            case TYPE_FOOTER:
                return new FooterHolder(mFooterView);
            case 1:
                view = inflater.inflate(R.layout.l6content_underline, parent, false);
                return new EpisodeSectionHolder(view);
            case 2:
                view = inflater.inflate(R.layout.z9known_color, parent, false);
                return new MoreSectionHolder(view);
            default:
                return null;
        }
    }

    /**
     * The horizontal layout manager and the inner adapter are set up once here, so binding only
     * swaps the data.
     */
    private class EpisodeSectionHolder extends RecyclerView.ViewHolder {
        DrawableImageView thumbView;
        TextView countText;
        TextView moreText;
        LinearLayout container;
        RecyclerView episodeList;
        EpisodeThumbAdapter thumbAdapter;
        public EpisodeSectionHolder(View view) {
            super(view);
            thumbView = (DrawableImageView) view.findViewById(R.id.dEDN);
            thumbView.setMyImageDrawable(94);
            container = (LinearLayout) view.findViewById(R.id.dHuJ);
            countText = (TextView) view.findViewById(R.id.dJiS);

            episodeList = (RecyclerView) view.findViewById(R.id.deNX);
            moreText = (TextView) view.findViewById(R.id.dgaO);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            episodeList.setLayoutManager(linearLayoutManager);
            thumbAdapter = new EpisodeThumbAdapter(context, source);
            episodeList.setAdapter(thumbAdapter);

            moreText.setText(StringDecoder.getInstance().getString(733));
        }
    }

    /**
     * Uses some of the same view ids as EpisodeSectionHolder, but looks them up inside its own
     * layout and feeds an EpisodeAdapter2 instead.
     */
    private class MoreSectionHolder extends RecyclerView.ViewHolder {
        EpisodeAdapter2 episodeAdapter;
        LinearLayout moreContainer;
        TextView moreButton;
        TextView titleView;
        DrawableImageView moreIcon;
        RecyclerView episodeList;
        public MoreSectionHolder(View view) {
            super(view);

            moreContainer = (LinearLayout) view.findViewById(R.id.dHuJ);
            moreButton = (TextView) view.findViewById(R.id.dJiS);
            titleView = (TextView) view.findViewById(R.id.disM);
            moreIcon = (DrawableImageView) view.findViewById(R.id.dgra);
            episodeList = (RecyclerView) view.findViewById(R.id.deNX);

            moreIcon.setMyImageDrawable(94);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            episodeList.setLayoutManager(linearLayoutManager);
            episodeAdapter = new EpisodeAdapter2(context, source);
            episodeList.setAdapter(episodeAdapter);
        }
    }
    /**
     * Wraps the externally supplied header view without any binding.
     */
    private class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    private class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    /**
     * Announces an insertion at the last index using the current section count.
     */
    public void setFooterView(View footerView){
        this.mFooterView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }
    /**
     * The removal is announced while the footer is still set, and only then is the field cleared.
     */
    public void removeFooterView(){
        if (mFooterView != null) {
            notifyItemRemoved(getItemCount() - 1);
            mFooterView = null;
        }
    }

    public void setHeaderView(View headerView){
        this.mHeaderView = headerView;
        notifyItemInserted(0);
    }


    /**
     * A null list keeps the previous sections but still replaces the count label. No notify is
     * sent, so the caller must refresh.
     */
    public void setDatas(List<EpisodeSection> datas, String epsNum) {
        this.mepsNum = epsNum;
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    public void setClickLister(EpisodeClickListener mlister) {
        this.mlister = mlister;
    }
}
