/*
 * Binds search result entries into poster cards in a RecyclerView: cover, rating and title, plus
 * either movie-style badges (episode, subtitle, dub, finished, age, favorite) or a single series
 * episode line, depending on the item's m_type_2 value. setDatas fills the backing list,
 * onCreateViewHolder builds a SearHolder sized for three posters per row, and onBindViewHolder
 * passes each row to setHolder_SearHolder. A card tap reports an analytics event built from the
 * static filter fields and the constructor's tab name and list id, then may open a detail or
 * player screen. The more button opens a popup whose favorite and share actions go through saveFav
 * and goShare, with favorite state read from the FavoriteManager singleton.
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.util.ToastUtils;
import com.norritra.ani.data.bean.SavedMovie;
import com.norritra.ani.data.bean.SearchResponse;
import com.norritra.ani.dservice.mservice.FavoriteManager;
import com.norritra.ani.ui.popwindow.DropDownPopup;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.ClickGuard;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.ShareUtils;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read once in the constructor. SearHolder uses it to size every poster, so it must be set
     * before any holder is created.
     */
    private final int screenWidth;
    /**
     * Created lazily on the first onCreateViewHolder call from the activity, then reused for every
     * later row.
     */
    private LayoutInflater inflater;
    /**
     * Owned by the adapter. setDatas copies element references into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private List<SearchResponse.SearchMovieDetailBean2> datas = new ArrayList<>();
    /**
     * Optional. It is null-checked before each use, so leaving it unset only skips the callback.
     */
    private ItemClickListener listener;

    /**
     * Filter values used when reporting card clicks. Being static, they are shared by every
     * adapter instance and read at click time, not bind time.
     */
    public static String ORDERBY;
    public static String GENRES;
    public static String RELEASE;

    public static String COUNTRY;
    public static String TYPE;
    private Activity context;
    private String tabName;
    /**
     * Chooses the reporting path on click: with an empty value, content-click events are sent only
     * when ORDERBY is set; otherwise filter-result events carry this id.
     */
    private String listID;
    public static String FILTER_EXTRA;

    public SearchResultAdapter(Activity context, String sourceName, String recommendId) {
        this.context = context;
        tabName = sourceName;
        listID = recommendId;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /**
     * Returns the default type, so every row uses the single SearHolder layout created below.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // Passing the parent with attachToRoot false gives the row layout params from the parent
        // while leaving attachment to RecyclerView.
        View view = inflater.inflate(R.layout.n3slider_insanely, parent, false);
        SearHolder holder = new SearHolder(view);
        return holder;
    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearHolder) {
            setHolder_SearHolder((SearHolder) holder, position);
        }
    }

    /**
     * A null argument is ignored and the old rows stay. No notify call is made here, so the caller
     * must notify the adapter after replacing the data.
     */
    public void setDatas(List<SearchResponse.SearchMovieDetailBean2> items) {
        if (items != null) {
            datas.clear();
            datas.addAll(items);
        }
    }

    /**
     * Shares the item's id and title with source number 3, the same source number used in the
     * favorite keys.
     */
    private void goShare(int position, final SearchResponse.SearchMovieDetailBean2 item) {
        String shareArg = StringDecoder.decode(new byte[]{}, new byte[]{});
        //电影的id
        String movieId = item.id;
        //电影名称
        String movieName = item.title;
        ShareUtils.shareLink( context, shareArg, movieId, movieName, 3);
    }

    private void showPop(final View view, final DrawableImageView collectImagev, final SearchResponse.SearchMovieDetailBean2 item){

        // Measures the space left below the anchor card to decide whether the popup must be lifted
        // above its default drop-down position.
        int height = ScreenUtil.getScreenHeight(context);
        int statusBarHeight = ScreenUtil.getStatusBarHeight(context);
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        int viewTop = locations[1];
        int disH = height - statusBarHeight - viewTop;
        int yOffset = 0;
        int MIN_LIMIT_HEIGHT = 600;
        // Example: screen height 2000, status bar 60, card top 1500 gives disH 440, under 600, so
        // the popup is shifted up 250 px. A card top of 800 gives 1140, and the offset stays 0.
        if (disH < MIN_LIMIT_HEIGHT) {
            yOffset = -250;
        }

        View popView = LayoutInflater.from(context)
            .inflate(R.layout.s12activity_rest, null);
        // Anchors the popup to the card with no horizontal offset and the computed vertical
        // offset.
        final PopupWindow popupWindow = new DropDownPopup(0, yOffset, popView, view).getWindow();

        //收藏
        final TextView collect = (TextView) popView.findViewById(R.id.dFoU);
        //分享
        TextView share = (TextView) popView.findViewById(R.id.dAjT);

        // Captured once when the popup opens. It picks the favorite label and the event value
        // below, so both reflect the state before any change made from this popup.
        final boolean isFav = FavoriteManager.getInstance().contains(item.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3");
        if (isFav) {
            collect.setText(StringDecoder.instance().getText(1402));
        } else {
            collect.setText(StringDecoder.instance().getText(1400));
        }
        share.setText(StringDecoder.instance().getText(1433));

        //点击收藏
        collect.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Sends 32 when the item was a favorite when the popup opened and 31 when it was
                // not.
                EventReporter.reportContentClick("", "23", item.id, item.title, isFav ? "32" : "31", "", "", "");
                // After saving, membership is read again rather than inferred, so the card's
                // favorite icon follows whatever FavoriteManager now holds.
                saveFav(0, item);
                //收藏状态改变
                if (FavoriteManager.getInstance().contains( item.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3")) {
                    //收藏效果
                    collectImagev.setVisibility(View.VISIBLE);
                } else {
                    collectImagev.setVisibility(View.GONE);
                }
                // Dismissing inside each handler closes the popup once an action has run.
                popupWindow.dismiss();
            }
        });

        //点击分享
        share.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                EventReporter.reportContentClick("", "23", item.id, item.title, "0", "", "", "");
                goShare(0, item);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * The position argument does not affect the result. The entity key is built the same way as
     * every contains lookup in this class (item id, decoded string, source 3), and it must stay
     * that way or stored favorites will not be found.
     */
    private void saveFav(int position, final SearchResponse.SearchMovieDetailBean2 item) {
        try {
            SavedMovie entity = new SavedMovie();
            entity.videofrom = 3;
            entity.movieId = item.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + entity.videofrom;
            entity.postUrl = item.cover;
            entity.title = item.title;
            entity.sub = item.sub;
            entity.dub = item.dub;
            entity.quality = item.quality;
            entity.age = item.age;
            entity.finished = item.finished;
            entity.ep = item.ep;

            FavoriteManager.getInstance().save( entity, false, false);

            // The outcome is checked against the store instead of being assumed. On success two
            // preference flags are set and a bus event is published before the toast.
            boolean isFav = FavoriteManager.getInstance().contains( entity.movieId);
            if (isFav) {
                PrefUtils.putBooleanPref(AppContext.get(), EncodedStrings.encodedText23, true);
                PrefUtils.putBooleanPref(AppContext.get(), EncodedStrings.encodedText24, true);
                RxBus.getDefault().publish(EncodedStrings.encodedText34);
                ToastUtils.show(StringDecoder.instance().getText(762), isFav);
            } else {
                ToastUtils.show(StringDecoder.instance().getText(1403), isFav);
            }

        } catch (Exception e) {

        }
    }

    private void setHolder_SearHolder(final SearHolder holder, final int position) {
        // Every visibility below is set in both branches because views are recycled, and a stale
        // state from an earlier row would otherwise remain.
        final SearchResponse.SearchMovieDetailBean2 item = datas.get(position);

        holder.rateText.setText(item.rate);
        holder.titleText.setText(item.title);

        ImageLoader.load(AppContext.get(), holder.coverImage, item.cover, R.drawable.x19items_bottom);

        // TextUtils.equals also counts two nulls as equal, so a null quality is compared without
        // throwing.
        if (TextUtils.equals(item.quality, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            holder.qualityText.setVisibility(View.VISIBLE);
        } else {
            holder.qualityText.setVisibility(View.GONE);
        }

        // Movie-style rows show the info layout with badges; every other m_type_2 value goes to
        // the series branch, which hides it.
        if (TextUtils.equals(item.m_type_2, "1")) {
            holder.movieInfoLayout.setVisibility(View.VISIBLE);

            // Only the exact value 1 marks a new episode here, adding a prefix text and a
            // highlight color.
            if (TextUtils.equals(item.new_flag, "1")) {
                holder.movieEpText.setText(StringDecoder.instance().getText(444) + " " + item.ep);
                holder.movieEpText.setTextColor(AppContext.getColor(R.color.acI));

            } else {
                holder.movieEpText.setText(item.ep);
                holder.movieEpText.setTextColor(AppContext.getColor(R.color.afj));
            }

            if (TextUtils.equals(item.sub, "1")) {
                holder.subText.setVisibility(View.VISIBLE);
            } else {
                holder.subText.setVisibility(View.GONE);
            }
            // Builds the tag by concatenating parts with no separator. Example: dub 1 and finished
            // 0 give text 796 followed by text 1395; dub 0 and finished 1 give text 1392 alone.
            String textSubDub = "";

            if (TextUtils.equals(item.dub, "1")) {
                textSubDub = StringDecoder.instance().getText(796);
            }
            if (!TextUtils.isEmpty(item.finished) && TextUtils.equals(item.finished, "0")) {
                if (TextUtils.isEmpty(textSubDub)) {
                    textSubDub = StringDecoder.instance().getText(1395);
                } else {
                    textSubDub += "" + StringDecoder.instance().getText(1395);
                }
            } else if (!TextUtils.isEmpty(item.finished) && TextUtils.equals(item.finished, "1")) {
                if (TextUtils.isEmpty(textSubDub)) {
                    textSubDub = StringDecoder.instance().getText(1392);
                } else {
                    textSubDub += "" + StringDecoder.instance().getText(1392);
                }
            }

            // INVISIBLE keeps the tag's space, so card heights stay equal whether or not a tag is
            // shown.
            if (TextUtils.isEmpty(textSubDub)) {
                holder.tagText.setVisibility(View.INVISIBLE);
            } else {
                holder.tagText.setVisibility(View.VISIBLE);
                holder.tagText.setText(textSubDub);
            }

            // Recomputed on every bind, so a favorite change made through the popup also shows
            // after the row is recycled.
            boolean isFav = FavoriteManager.getInstance().contains( item.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3");
            if (isFav) {
                //收藏效果
                holder.favIcon.setVisibility(View.VISIBLE);
            } else {
                holder.favIcon.setVisibility(View.GONE);
            }

            if (TextUtils.equals(item.age, "1")) {
                holder.ageText.setVisibility(View.VISIBLE);
            } else {
                holder.ageText.setVisibility(View.GONE);
            }

        } else {
            //ss_eps
            holder.movieInfoLayout.setVisibility(View.GONE);
            // Unlike the movie branch, any non-empty new_flag counts as new here, which switches
            // to a highlight color, a prefix and a bold typeface.
            if (TextUtils.isEmpty(item.new_flag)) {
                holder.seriesEpText.setTextColor(context.getResources()
                    .getColor(R.color.aDL));
                holder.seriesEpText.setText(item.ss_eps);
                holder.seriesEpText.setTypeface(Typeface.DEFAULT);
            } else {
                holder.seriesEpText.setTextColor(context.getResources()
                    .getColor(R.color.acI));
                holder.seriesEpText.setText(StringDecoder.instance().getText(444) + "" + item.ss_eps);
                holder.seriesEpText.setTypeface(Typeface.DEFAULT_BOLD);
            }

            // For data_type 1 the publish date replaces the episode text and is always shown, even
            // when ss_eps is empty.
            if (item.data_type == 1) {
                holder.seriesEpText.setVisibility(View.VISIBLE);
                holder.seriesEpText.setText(item.pub_date);
            } else if (TextUtils.isEmpty(item.ss_eps)) {
                holder.seriesEpText.setVisibility(View.GONE);
            } else {
                holder.seriesEpText.setVisibility(View.VISIBLE);
            }
        }


        // The item is captured at bind time, so the handler acts on the row's data as it was when
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // A rapid repeat tap returns before the listener, reporting or navigation, so none
                // of them run twice.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // The external callback runs before reporting and before any screen is opened.
                if (listener != null) {
                    listener.onItemClick(item);
                }

                // The branches are tried in order and only the first match runs. This first branch
                // reports but opens no screen.
                if (TextUtils.equals(item.m_type_2,
                    StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The event type and value differ by branch: 1 here, 2 and 20 below for
                    // content clicks, and 3 or 4 as the trailing code for filter-result clicks.
                    if (TextUtils.isEmpty(listID)) {
                        if (!TextUtils.isEmpty(ORDERBY)) {
                            EventReporter.reportContentClickWithFilters(tabName,
                                "6", item.id, item.title, "1", "", "", "",
                                ORDERBY, GENRES, RELEASE, COUNTRY, TYPE
                            );
                        }
                    } else {
                        EventReporter.reportFilterResultClick("8",
                            listID, 1, item.id,
                            item.title, "1", ORDERBY, GENRES, RELEASE, COUNTRY, "",
                            "3", tabName);
                    }




                } else if (TextUtils.equals(item.m_type_2,
                    StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.isEmpty(listID)) {
                        if (!TextUtils.isEmpty(ORDERBY)) {
                            EventReporter.reportContentClickWithFilters(tabName,
                                "6", item.id, item.title, "2", "", "", "",
                                ORDERBY, GENRES, RELEASE, COUNTRY, TYPE);
                        }
                    } else {
                        EventReporter.reportFilterResultClick("8",
                            listID, 1, item.id,
                            item.title, "2", ORDERBY, GENRES, RELEASE, COUNTRY, "",
                            "4", tabName);
                    }

                    // Opens the detail screen for this id after reporting, so the event is sent
                    // even if navigation fails.
                    Navigator.openDetail(context, item.id, "", "", 1,
                        2, item.title, 3, "", "",
                        false);
                } else if (TextUtils.equals(item.m_type_2, "1")) {
                    if (TextUtils.isEmpty(listID)) {
                        if (!TextUtils.isEmpty(ORDERBY)) {
                            EventReporter.reportContentClickWithFilters(tabName,
                                "6",
                                item.id, item.title, "20", "", "", "",
                                ORDERBY, GENRES, RELEASE, COUNTRY, TYPE);
                        }
                    } else {
                        EventReporter.reportFilterResultClick("9",
                            listID, 1, item.id,
                            item.title, "4", ORDERBY, GENRES, RELEASE, COUNTRY, "",
                            "4", tabName);
                    }

                    // Rows with m_type_2 1 go straight to the player instead of the detail screen.
                    Navigator.openPlayer(context, item.id, "", "", 1,
                        1, item.title, 5, "", "",
                        false);
                }
            }
        });

        // The popup is anchored to the whole card, and the favorite icon is passed in so the popup
        // can update it directly.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showPop(holder.rootView, holder.favIcon, item);
            }
        });
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called on each card tap that passes the fast-click guard, before any reporting or
     * navigation.
     */
    public interface ItemClickListener {

        void onItemClick(SearchResponse.SearchMovieDetailBean2 item);
    }

    /**
     * A non-static inner class, so it can read screenWidth while sizing each new row.
     */
    private class SearHolder extends RecyclerView.ViewHolder {
        TextView movieEpText;
        TextView tagText;
        TextView subText;
        TextView ageText;
        RelativeLayout movieInfoLayout;
        RelativeLayout posterLayout;
        ImageView coverImage;
        TextView rateText;
        TextView seriesEpText;
        TextView titleText;
        LinearLayout infoLayout;
        TextView qualityText;
        LinearLayout extraLayout;

        ImageView moreButton;
        DrawableImageView favIcon;
        View rootView;

        public SearHolder(View view) {
            super(view);
            rootView = view;
            movieEpText = view.findViewById(R.id.dISw);
            tagText = view.findViewById(R.id.dgCC);
            subText = view.findViewById(R.id.dcHa);
            ageText = view.findViewById(R.id.dgEM);
            movieInfoLayout = view.findViewById(R.id.dcBA);

            posterLayout = view.findViewById(R.id.dBPu);
            coverImage = view.findViewById(R.id.dljG);
            rateText = view.findViewById(R.id.dHch);
            seriesEpText = view.findViewById(R.id.dHus);
            titleText = view.findViewById(R.id.disM);

            infoLayout = view.findViewById(R.id.dhPM);
            qualityText = view.findViewById(R.id.dgkr);
            extraLayout = view.findViewById(R.id.dAAx);

            moreButton = view.findViewById(R.id.dhQC);
            favIcon = view.findViewById(R.id.dkYJ);
            favIcon.setMyImageDrawable(246);

            // three posters per row, 112:160 aspect ratio
            int all_padding = 76;
            int videoWidth = 3;
            // Integer math with a 1080-pixel screen: (1080 - 76) / 3 = 334 wide, and 334 * 160 /
            // 112 = 477 tall.
            int w1 = (screenWidth - all_padding) / videoWidth;
            int h1 = w1 * 160 / 112;
            ViewGroup.LayoutParams layoutParams1 = posterLayout.getLayoutParams();
            layoutParams1.width = (screenWidth - all_padding) / videoWidth;
            layoutParams1.height = h1;
            posterLayout.setLayoutParams(layoutParams1);

            // The info column gets the poster's width so the text under each poster lines up with
            // it.
            ViewGroup.LayoutParams layoutParams2 = infoLayout.getLayoutParams();
            layoutParams2.width = (screenWidth - all_padding) / videoWidth;
            infoLayout.setLayoutParams(layoutParams2);

            // Fixed labels are set once per holder, and binding only toggles their visibility.
            // tagText is overwritten in binding whenever a tag is built.
            subText.setText(StringDecoder.instance().getText(804));
            tagText.setText(StringDecoder.instance().getText(796));
        }
    }
}
