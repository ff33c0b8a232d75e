/*
 * Fills movie poster cards in a RecyclerView with a rating or episode line, badges and an optional
 * subscribe button, each card sized to a third of the screen width. The caller builds the adapter
 * with tab and source labels, then passes entries and list context through setDatas.
 * onCreateViewHolder inflates one card layout, and onBindViewHolder hands each card to bindHolder.
 * bindHolder fills the views and sets click handlers that report an event through EventReporter
 * and then, by videoType and itemType, open a video list, a movie page, a player or a VIP dialog.
 * Subscription state lives in FavoriteManager and is read back to refresh the subscribe label.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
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
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.data.bean.SavedMovie;
import com.norritra.ani.dservice.mservice.FavoriteManager;
import com.norritra.ani.ui.activity.VideoListActivity;
import com.norritra.ani.ui.dialogs.VipDialog;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.ClickGuard;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class MovieListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list; setDatas swaps its contents and never the reference, so it is
     * never null.
     */
    private List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> datas;
    private Activity context;
    /**
     * videoType, itemType, word, listType and movielistID are set only by setDatas. Click handlers
     * read them when the tap happens, so a later setDatas changes what cards bound earlier will
     * do.
     */
    private String videoType;
    private LayoutInflater inflater;
    private String itemType;
    /**
     * Read once at construction; every view holder derives its card width from it.
     */
    private final int screenWidth;
    private String tabName;
    private String source;
    private String word;
    private String listType;
    private String movielistID;

    public MovieListAdapter2(Activity context,String tabName, String source) {
        datas = new ArrayList<>();
        this.context = context;
        this.tabName = tabName;
        this.source = source;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }
    /**
     * Adds the entry to FavoriteManager's subscriptions, reports the result and refreshes the
     * subscribe label. Any exception is caught and dropped.
     */
    private void saveTrailer(MovieListResponse.DataBeanX.DataBean.Movies20Bean bean, TextView subscribeText, ImageView subscribeIcon) {
        //添加预告记录
        try {
            SavedMovie item = new SavedMovie();
            item.videofrom = 0;
            item.movieId = bean.getId();
            item.postUrl = bean.getCover();
            item.title = bean.getTitle();

            FavoriteManager.getInstance().addSubscription(item);

            // Subscription is re-read after the add to choose the outcome; only a subscribed entry
            // sets the preference flag and posts the bus event.
            if(FavoriteManager.getInstance().isSubscribed(item.movieId)) {
                sendPointClick(bean, 4);
                PrefUtils.putBooleanPref(AppContext.getContext(), EncodedStrings.subscribePrefKey,true);
                RxBus.getInstance().post(EncodedStrings.subscribeEvent);
            }else {
                sendPointClick(bean, 5);
            }

            // Runs after the add, so the label shows the new state; if an exception is thrown
            // above, this is skipped and the label keeps its old text.
            setSubscribeType(bean, subscribeText,subscribeIcon);
        } catch (Exception ignored) {

        }
    }

    /**
     * Picks the selected state, label text and color from FavoriteManager's current subscription
     * state for this movie id.
     */
    private void setSubscribeType(MovieListResponse.DataBeanX.DataBean.Movies20Bean movie, TextView subscribeText, ImageView subscribeIcon) {
        if (FavoriteManager.getInstance().isSubscribed(movie.getId())) {
            subscribeText.setSelected(true);
            subscribeText.setText(StringDecoder.getDecoder().decode(471));
            subscribeText.setTextColor(AppContext.getColor(R.color.aFY));
        } else {
            subscribeText.setSelected(false);
            subscribeText.setText(StringDecoder.getDecoder().decode(292));
            subscribeText.setTextColor(AppContext.getColor(R.color.adG));
        }
    }
    /**
     * Sends a list event with the current movielistID and listType and the entry's id and title.
     */
    private void sendPointClick(MovieListResponse.DataBeanX.DataBean.Movies20Bean item, int clickType) {
        EventReporter.sendListEvent("1", movielistID, 5, item.getId(), item.getTitle(), "1", listType, 0);
    }
    /**
     * A null list is ignored and leaves both the entries and the context fields as they were. It
     * does not notify the RecyclerView, so the caller must trigger the refresh.
     */
    public void setDatas(List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> datas, String videoType, String itemType, String movielistID, String listType, String word) {
        if (datas != null) {
            this.videoType = videoType;
            this.itemType = itemType;
            this.word = word;
            this.listType = listType;
            this.movielistID = movielistID;
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }
    /**
     * Binds one card. Every badge and text set below is set in both branches where it can change,
     * so a recycled card picks up this entry's values.
     */
    private void bindHolder(final MovieViewHolder holder, final int position){
        final MovieListResponse.DataBeanX.DataBean.Movies20Bean movie = datas.get(position);

        holder.rateText.setVisibility(View.VISIBLE);
        holder.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An empty rate hides the rating row. A one-character rate is padded in the bean itself,
        // so "8" becomes "8.0" and stays so for later binds.
        if (TextUtils.isEmpty(movie.getRate())) {
            holder.rateLayout.setVisibility(View.GONE);
        } else if (movie.getRate().length() == 1) {
            movie.setRate(movie.getRate() + ".0");
        }
        // m_type_2 of "1" shows the episode state with sub and dub badges; any other value shows
        // the episode count line instead.
        if (TextUtils.equals(movie.getM_type_2(), "1")) {
            holder.epStateLayout.setVisibility(View.VISIBLE);
            holder.epStateText.setText(movie.getEp_state());
            if (TextUtils.equals(movie.getSub(), "1")) {
                holder.subBadge.setVisibility(View.VISIBLE);
            } else {
                holder.subBadge.setVisibility(View.GONE);
            }

            if (TextUtils.equals(movie.getDub(), "1")) {
                holder.dubBadge.setVisibility(View.VISIBLE);
            } else {
                holder.dubBadge.setVisibility(View.GONE);
            }

            // The age badge shows only for an entry with vp not 1 and age_flag "1"; vp 1 with
            // age_flag "1" hides it.
            if (movie.getVp() == 1 || !TextUtils.equals(movie.getAge_flag(), "1")) {
                holder.ageBadge.setVisibility(View.GONE);
            } else {
                holder.ageBadge.setVisibility(View.VISIBLE);
            }

        } else {
            holder.epStateLayout.setVisibility(View.GONE);
            // An empty new_flag gives plain text in the normal color. Otherwise a decoded prefix
            // is put before ss_eps, in another color and bold.
            if (TextUtils.isEmpty(movie.getNew_flag())) {
                holder.episodeText.setTextColor(context.getResources().getColor(R.color.aDL));
                holder.episodeText.setText(movie.getSs_eps());
                holder.episodeText.setTypeface(Typeface.DEFAULT);
            } else {
                holder.episodeText.setTextColor(context.getResources().getColor(R.color.acI));
                holder.episodeText.setText(StringDecoder.getDecoder().decode(444) + "" + movie.getSs_eps());
                holder.episodeText.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // When ss_eps is set, the rating row is hidden, so the episode count takes its place.
            if (TextUtils.isEmpty(movie.getSs_eps())) {
                holder.episodeText.setVisibility(View.GONE);
            } else {
                holder.rateLayout.setVisibility(View.GONE);
                holder.episodeText.setVisibility(View.VISIBLE);
            }
        }

        //vip标签展示
        if (movie.getVp() == 1) {
            holder.vipImage.setVisibility(View.VISIBLE);
        } else {
            holder.vipImage.setVisibility(View.GONE);
        }



        holder.rateText.setText(movie.getRate());
        holder.titleText.setText(movie.getTitle());

        ImageLoader.load(AppContext.getContext(), holder.posterImage, movie.getCover(), R.drawable.y4linear_relation);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap is dropped when ClickGuard.isFastClick returns true.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // The branch is chosen by comparing videoType with decoded values, tested in this
                // order; each branch reports the tap with its own category code before it
                // navigates.
                if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), videoType)) {
                    EventReporter.sendTabListEvent(source, movielistID, 1, movie.getId(), movie.getTitle(), "1", listType, word, tabName, movie.getVp() == 1 ? 1 : 2);
                    // Item types 1, 4 and 7 open nothing here
                    if (!TextUtils.equals(itemType, "1") && !TextUtils.equals(itemType, "4") && !TextUtils.equals(itemType, "7")) {
                        if (TextUtils.equals(itemType, "2")) {
                            VideoListActivity.startMyActivity(context, movie.getId() + "", movie.getTitle(), videoType, itemType, "", "");
                        } else if (TextUtils.equals(itemType, "6")) {
                            Navigator.openMovie(context, movie.getId() + "", movie.getTitle());
                        }
                    }
                } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), videoType)) {
                    EventReporter.sendTabListEvent(source, movielistID, 1, movie.getId(), movie.getTitle(), "2", listType, word, tabName, movie.getVp() == 1 ? 1 : 2);
                    if (TextUtils.equals(itemType, "1")) {
                        // Two m_type values lead to openPlayer with different argument sets; an
                        // entry matching neither opens nothing.
                        if (TextUtils.equals(movie.getM_type(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            Navigator.openPlayer(context, movie.getId() + "", "", "", 10, 2, movie.getTitle(), 3, "", movielistID, false);
                        } else if (TextUtils.equals(movie.getM_type(), "")) {
                            Navigator.openPlayer(context, movie.getId() + "", "", "", 10, 1, movie.getTitle(), 2, "", movielistID, false);
                        }
                    } else if (TextUtils.equals(itemType, "2")) {
                        VideoListActivity.startMyActivity(context, movie.getId() + "", movie.getTitle(), videoType, itemType, "", "");
                    }
                } else if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), videoType)) {
                    // A VIP entry opened by a non-VIP account shows the dialog instead of playing;
                    // confirm and cancel report action codes 9 and 10.
                    if (movie.getVp() == 1 && !AccountManager.getInstance().isVip()) {
                        new VipDialog(context, new VipDialog.VipDialogListener() {
                            @Override
                            public void onConfirm() {
                                EventReporter.sendTabListEvent(source, movielistID, 9, movie.getId(), movie.getTitle(), "4", listType, word, tabName, 1);
                            }

                            @Override
                            public void onCancel() {
                                EventReporter.sendTabListEvent(source, movielistID, 10, movie.getId(), movie.getTitle(), "4", listType, word, tabName, 1);
                            }
                        }, 32).show();
                    } else {
                        EventReporter.sendTabListEvent(source, movielistID, 1, movie.getId(), movie.getTitle(), "4", listType, word, tabName, movie.getVp() == 1 ? 1 : 2);
                        // Only this path uses openPlayerDirect, passing the id as it is, with no
                        // string concatenation.
                        Navigator.openPlayerDirect(context, movie.getId(), "", "", 10, 1, movie.getTitle(), 5, "", "", false);
                    }
                }
            }
        });
        // Only itemType "6" shows subscribe controls. The listener is set again on every bind, so
        // it always refers to the entry now bound.
        if (TextUtils.equals(itemType,"6")) {
            holder.subscribeText.setVisibility(View.VISIBLE);
            holder.subscribeIcon.setVisibility(View.VISIBLE);
            setSubscribeType(movie, holder.subscribeText, holder.subscribeIcon);
            holder.subscribeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveTrailer(movie, holder.subscribeText,holder.subscribeIcon);
                }
            });
        } else {
            holder.subscribeIcon.setVisibility(View.GONE);
            holder.subscribeText.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The entry's id is parsed as the view type, so "123" gives 123 and an empty id gives 0.
        // The layout inflated is the same for every type.
        if (datas.size() > 0) {
            return TextUtils.isEmpty(datas.get(position).getId()) ? 0 : Integer.parseInt(datas.get(position).getId());
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder returns only MovieViewHolder, so each card is bound here.
        if (holder instanceof MovieViewHolder){
            bindHolder((MovieViewHolder) holder , position);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is made on the first create call and reused for later cards.
        if (inflater == null){
            inflater = LayoutInflater.from(context);
        }
        // attachToRoot is false; the RecyclerView adds the view itself.
        View root = inflater.inflate(R.layout.q16final_been,parent,false);
        return new MovieViewHolder(root);
    }


    /**
     * Looks up the card's views once and sizes the poster and info areas from screenWidth, so
     * binding only sets content.
     */
    private class MovieViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout epStateLayout;
        TextView epStateText;
        RelativeLayout posterLayout;
        ImageView posterImage;
        TextView dubBadge;
        TextView subBadge;
        TextView ageBadge;
        TextView episodeText;
        TextView rateText;
        TextView titleText;
        LinearLayout infoLayout;
        LinearLayout rateLayout;
        DrawableImageView vipImage;
        TextView subscribeText;
        ImageView subscribeIcon;
        public MovieViewHolder(View itemView) {
            super(itemView);
            epStateText = (TextView) itemView.findViewById(R.id.dISw);
            dubBadge = (TextView) itemView.findViewById(R.id.dgCC);
            subBadge = (TextView) itemView.findViewById(R.id.dcHa);
            ageBadge = (TextView) itemView.findViewById(R.id.dgEM);
            epStateLayout = (RelativeLayout) itemView.findViewById(R.id.dcBA);
            posterLayout = itemView.findViewById(R.id.dBPu);
            posterImage = (ImageView) itemView.findViewById(R.id.dljG);
            episodeText = (TextView) itemView.findViewById(R.id.dHus);
            rateText = (TextView) itemView.findViewById(R.id.dHch);
            titleText = (TextView) itemView.findViewById(R.id.disM);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.dhPM);
            rateLayout = (LinearLayout) itemView.findViewById(R.id.dAAx);
            subscribeText = (TextView) itemView.findViewById(R.id.dbJu);
            vipImage = (DrawableImageView) itemView.findViewById(R.id.demI);


            // This text is replaced on bind by setSubscribeType whenever the subscribe controls
            // are shown.
            subscribeText.setText(StringDecoder.getDecoder().decode(471));
            subscribeIcon = itemView.findViewById(R.id.dAob);
            vipImage.setMyImageDrawable(109);
            // Three posters per row
            int boxWidth = (screenWidth - 64) / 3;
            ViewGroup.LayoutParams layoutParams = posterLayout.getLayoutParams();
            layoutParams.width = boxWidth;
            // Height keeps a 182:268 ratio to width: 338 * 268 / 182 = 497 after integer division.
            layoutParams.height = boxWidth * 268 / 182;
            posterLayout.setLayoutParams(layoutParams);
            // The info area gets the poster's width so the title lines up under it, and its height
            // wraps its content.
            ViewGroup.LayoutParams infoParams = infoLayout.getLayoutParams();
            infoParams.width = boxWidth;
            infoParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoLayout.setLayoutParams(infoParams);
            subBadge.setText(StringDecoder.getDecoder().decode(804));
            dubBadge.setText(StringDecoder.getDecoder().decode(796));
        }
    }

}
