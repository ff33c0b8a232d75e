/*
 * Shows episode-style cards in a RecyclerView, one layout per card, with poster, title, update
 * state, sub/dub/finished/age labels and a favorite overlay. Each card also has a popup menu for
 * adding a favorite and sharing. setDatas fills the list and stores a title that, on tap, chooses
 * the action code sent to the listener set through setLister. Favorite state is looked up through
 * FavoriteManager with a key built as id, decoded value and "3". saveFav writes a record under
 * that same key, and setHolder_EPSolder and showPop read it back, so all of these places must
 * build the key the same way.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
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
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.data.bean.SavedMovie;
import com.norritra.ani.dservice.mservice.FavoriteManager;
import com.norritra.ani.util.ToastUtils;
import com.norritra.ani.ui.popwindow.DropDownPopup;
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
import com.norritra.ani.util.ShareUtils;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class EpisodeAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list; setDatas replaces its contents, and a null argument leaves the
     * old contents in place.
     */
    private List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    private final int screenWidth;
    private String source;
    private String mtitle;
    /**
     * May be null. The row click only sends an action code when a listener has been set.
     */
    private EpisodeSectionAdapter.EpisodeClickListener mLister;

    /********************
     * 方法
     ********************/

    public EpisodeAdapter2(Activity context, String source) {
        this.context = context;
        this.source = source;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    private void goShare(final int i, MovieListResponse.DataBeanX.DataBean.Movies20Bean item) {

        final String value = StringDecoder.decode(new byte[]{}, new byte[]{});

        // Passes the decoded value with the item's id and title, using kind 3, the same video
        // source number saveFav stores.
        ShareUtils.shareLink(context, value, item.getId(), item.getTitle(), 3);

    }

    /**
     * Builds a SavedMovie from the item with videofrom 3. The movieId key must match the one the
     * bind and popup code pass to isFavorite, or the overlay and menu label will not reflect what
     * was saved.
     */
    private void saveFav(final int i, MovieListResponse.DataBeanX.DataBean.Movies20Bean item) {
        try {
            SavedMovie movie = new SavedMovie();
            movie.videofrom = 3;
            movie.movieId = item.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + movie.videofrom;
            movie.postUrl = (item.getCover());
            movie.title = (item.getTitle());
            movie.sub = (item.getSub());
            movie.dub = (item.getDub());
            movie.quality = (item.getQuality());
            movie.age = (item.getAge_flag());
            movie.finished = (item.finished);
            movie.ep = (item.getEp_state());


            FavoriteManager.getInstance().save(movie, false, false);

            // Reads the favorite state back after saving, so the two flags, the bus event and the
            // toast follow what FavoriteManager now reports rather than what was requested.
            boolean flag = FavoriteManager.getInstance().isFavorite(movie.movieId);
            if (flag) {
                PrefUtils.putBooleanPref(AppContext.get(), EncodedStrings.encodedText23, true);
                PrefUtils.putBooleanPref(AppContext.get(), EncodedStrings.encodedText24, true);
                // 发送收藏更新的消息
                RxBus.getDefault().post(EncodedStrings.encodedText34);
                ToastUtils.showToast(StringDecoder.getInstance().getString(762), flag);
            } else {
                ToastUtils.showToast(StringDecoder.getInstance().getString(1403), flag);
            }


        } catch (Exception e) {

        }
    }


    /********************
     * 数据方法
     ********************/

    private void setHolder_EPSolder(final EpisodeViewHolder holder, final int i) {

        final MovieListResponse.DataBeanX.DataBean.Movies20Bean item = datas.get(i);
        holder.titleText.setText(item.getTitle());
        holder.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Loads with the application context instead of the activity, and falls back to the same
        // placeholder drawable used by the other adapters.
        ImageLoader.loadFit(AppContext.get(), holder.posterImage, item.getCover(), R.drawable.x19items_bottom);
        //新片直接用更新
        if (TextUtils.equals(item.getNew_flag(), "1")) {
            holder.epStateText.setText(StringDecoder.getInstance().getString(444)+" " +
                    item.getEp_state());
            holder.epStateText.setTextColor(AppContext.getColor(R.color.acI));
        } else {
            holder.epStateText.setText(item.getEp_state());
            holder.epStateText.setTextColor(AppContext.getColor(R.color.afj));
        }
        //sub标签
        if (TextUtils.equals(item.getSub(), "1")) {
            holder.subBadge.setVisibility(View.VISIBLE);
        } else {
            holder.subBadge.setVisibility(View.GONE);
        }

        //dub标签 + 连载动画+结束
        String value = TextUtils.equals(item.getDub(), "1") ? StringDecoder.getInstance().getString(796) : "";

        if (!TextUtils.isEmpty(item.finished) && TextUtils.equals(item.finished,
                "0")) {
            if (TextUtils.isEmpty(value)) {
                value = StringDecoder.getInstance().getString(1395);
            } else {
                value += "" + StringDecoder.getInstance().getString(1395);
            }
        } else if (!TextUtils.isEmpty(item.finished) && TextUtils.equals(item.finished,
                "1")) {
            if (TextUtils.isEmpty(value)) {
                value = StringDecoder.getInstance().getString(1392);
            } else {
                value += "" + StringDecoder.getInstance().getString(1392);
            }
        }

        // INVISIBLE keeps the line's space when there is no status text, so cards with and without
        // labels stay the same height.
        if (TextUtils.isEmpty(value)) {
            holder.statusText.setVisibility(View.INVISIBLE);
        } else {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(value);
        }

        //18标签
        if (TextUtils.equals(item.getAge_flag(), "1")) {
            holder.ageBadge.setVisibility(View.VISIBLE);
        } else {
            holder.ageBadge.setVisibility(View.GONE);
        }


        //收藏 根据覆盖层判断
        if(FavoriteManager.getInstance().isFavorite(item.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3")){
            holder.coverView.setVisibility(View.VISIBLE);
        }else{
            holder.coverView.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickGuard counts as too fast are dropped before any report or
                // navigation.
                if (ClickGuard.isFast()) {
                    return;
                }
                //埋点
                if (mLister != null) {
                    // The action code is chosen from the title stored by setDatas: the first match
                    // sends 19, the second sends 58, and anything else sends 21.
                    if (TextUtils.equals(mtitle, StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                        mLister.onAction(19);
                    } else if (TextUtils.equals(mtitle, StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                        mLister.onAction(58);
                    } else {
                        mLister.onAction(21);
                    }
                }
                // Opens the detail screen with source code 9 and position type 5; this runs
                // whether or not a listener is set.
                Navigator.openDetail(context, item.getId() + "","", "",
                        9, 1, item.getTitle(), 5, "", "", false);

            }
        });

        // Both views are hidden on every bind, so no recycled row shows them.
        holder.newLabel.setVisibility(View.GONE);
        holder.iconImage.setVisibility(View.GONE);
        //第一个显示标记
        if(i == 0){
            holder.firstMark.setVisibility(View.VISIBLE);
        }else{
            holder.firstMark.setVisibility(View.GONE);
        }

        holder.popMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored on the whole card, and it gets this card's overlay so it
                // can update it after a favorite change.
                showPop(holder.rootView, holder.coverView,item);
            }
        });
    }

    //展示弹窗
    private void showPop(View v, final DrawableImageView cover, final MovieListResponse.DataBeanX.DataBean.Movies20Bean movie) {
        int screenHeight = ScreenUtil.getScreenHeight(context);
        int statusBarHeight = ScreenUtil.getStatusBarHeight(context);
        int[] location = new int[2];
        v.getLocationOnScreen(location);

        int offsetX = 0;
        // ySpace is the distance from the card's top edge to the screen bottom, minus the status
        // bar. With less than 600 pixels, the popup is lifted by 250. For example, a 2000 screen
        // with a 60 status bar and the card top at 1500 gives 440, so offsetY becomes -250.
        int ySpace = screenHeight - statusBarHeight - location[1];
        int offsetY;
        if (ySpace < 600) {
            offsetY = -250;
        } else {
            offsetY = 0;
        }
        // Inflated without a parent, because the view belongs to the popup window rather than to
        // the list.
        View view = LayoutInflater.from(context).inflate(R.layout.s12activity_rest, null);
        DropDownPopup popup = new DropDownPopup(offsetX, offsetY,
                view, v);
        final PopupWindow popupWindow = popup.getWindow();


        TextView favText = view.findViewById(R.id.dFoU);
        TextView shareText = view.findViewById(R.id.dAjT);


        // Captured once when the popup opens. It picks the menu label and, in the click report,
        // "32" when the item was already a favorite or "31" when it was not.
        final boolean isFav = FavoriteManager.getInstance().isFavorite(movie.getId()+StringDecoder.decode(
                new byte[]{}, new byte[]{})
                + "3");
        if(isFav){
            favText.setText(StringDecoder.getInstance().getString(1402));
        }else{
            favText.setText(StringDecoder.getInstance().getString(1400));
        }
        shareText.setText(StringDecoder.getInstance().getString(1433));

        //收藏按钮，直接收藏 并更新ui

        favText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vv) {
                EventReporter.reportContentClick("", "23", movie.getId(),
                        movie.getTitle(),isFav ? "32" : "31",
                        "","" , "");
                // After saving, the overlay is reset from a fresh isFavorite lookup rather than
                // from isFav, so it shows the stored result.
                saveFav(0, movie);

                if(FavoriteManager.getInstance().isFavorite(movie.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3")){
                    cover.setVisibility(View.VISIBLE);
                }else{
                    cover.setVisibility(View.GONE);
                }
                popupWindow.dismiss();
            }
        });
        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vv) {
                // Share clicks report type "24" with value "0", separate from the favorite report
                // type "23".
                EventReporter.reportContentClick("", "24", movie.getId(),
                        movie.getTitle(), "0",
                        "", "", "");
                goShare(0, movie);
                popupWindow.dismiss();
            }
        });

    }



    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Returns the default type, so every card shares one view type and holders can be reused for
     * any position.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof EpisodeViewHolder) {
            setHolder_EPSolder((EpisodeViewHolder) viewHolder, i);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // Every card uses this layout, matching the single view type.
        View v = inflater.inflate(R.layout.k24updates_retry, viewGroup, false);
        return new EpisodeViewHolder(v);
    }

    /********************
     * 数据方法
     ********************/

    public void setDatas(List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> datas, String mtitle) {
        // The title is updated even when datas is null, while the list itself keeps its old
        // entries in that case.
        this.mtitle = mtitle;
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    public void setLister(EpisodeSectionAdapter.EpisodeClickListener lister) {
        this.mLister = lister;
    }


    /********************
     * 内部类
     ********************/

    private class EpisodeViewHolder extends RecyclerView.ViewHolder {

        ImageView posterImage,iconImage,popMenuButton;
        TextView titleText,countText, newLabel,epStateText, statusText, subBadge, ageBadge;
        LinearLayout badgeLayout;
        View firstMark,rootView;
        RelativeLayout posterLayout;
        DrawableImageView coverView;


        public EpisodeViewHolder(View v) {
            super(v);

            // rootView is the inflated card itself, used as the popup anchor.
            rootView = v;
            posterLayout=v.findViewById(R.id.dBPu);
            posterImage = (ImageView) v.findViewById(R.id.dljG);
            countText = (TextView) v.findViewById(R.id.dHus);
            titleText = (TextView) v.findViewById(R.id.disM);
            badgeLayout = (LinearLayout) v.findViewById(R.id.dhPM);
            newLabel = (TextView) v.findViewById(R.id.dbJu);
            // The label is set once per holder; binding only toggles its visibility.
            newLabel.setText(StringDecoder.getInstance().getString(471));
            iconImage = (ImageView) v.findViewById(R.id.dAob);
            epStateText = (TextView) v.findViewById(R.id.dISw);
            statusText = (TextView) v.findViewById(R.id.dgCC);
            subBadge = (TextView) v.findViewById(R.id.dcHa);
            ageBadge = (TextView) v.findViewById(R.id.dgEM);
            firstMark = v.findViewById(R.id.dBwO);
            popMenuButton = v.findViewById(R.id.dhQC);
            coverView = v.findViewById(R.id.dkYJ);
            // Sets the overlay drawable once when the holder is created; binding only changes its
            // visibility.
            coverView.setMyImageDrawable(246);

            // Splits the screen width into three columns after removing 180 pixels. On a 1080-wide
            // screen this gives 300, and the poster height is then 300 × 268 / 182 = 441 after
            // integer division.
            int itemWidth = (screenWidth - 60 * 3) / 3;
            ViewGroup.LayoutParams posterParams = posterLayout.getLayoutParams();
            posterParams.width = itemWidth;
            posterParams.height = itemWidth * 268 / 182;
            posterLayout.setLayoutParams(posterParams);

            ViewGroup.LayoutParams badgeParams = badgeLayout.getLayoutParams();
            badgeParams.width = itemWidth;
            // -2 is WRAP_CONTENT, so the label row keeps the column width but takes the height of
            // its content.
            badgeParams.height = -2;
            badgeLayout.setLayoutParams(badgeParams);

            subBadge.setText(StringDecoder.getInstance().getString(804));
            // This is only the initial text, because setHolder_EPSolder replaces the status text
            // on every bind that has labels.
            statusText.setText(StringDecoder.getInstance().getString(796));
        }


    }

}
