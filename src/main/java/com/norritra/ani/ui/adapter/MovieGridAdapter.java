/*
 * Shows a list of movies as a RecyclerView grid in which each adapter item is one row of up to
 * three cards. A caller passes a flat list to setDatas, which may append a "-100" marker entry and
 * then splits the list into sublists of three; onBindViewHolder hands each sublist to
 * setHolder_SearHolder, which fills the columns through dealWithView1, dealWithView2 and
 * dealWithView3. Card sizes are computed once per holder from the screen width captured in the
 * constructor. Ordinary cards report a click and open a detail or list screen, and their more
 * button opens a popup whose actions toggle the favorite through saveFav or share through goShare.
 * The strings tilte, mlistId, videoType, itemType and scename are stored by the seven-argument
 * setDatas and read later by click listeners.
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
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.util.ToastUtils;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.data.bean.SavedMovie;
import com.norritra.ani.dservice.mservice.FavoriteManager;
import com.norritra.ani.ui.activity.VideoListActivity;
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

public class MovieGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One entry per grid row; each inner list holds one to three beans in display order, filled by
     * setDatas, so the adapter position is a row index and not a movie index.
     */
    private List<List<MovieListResponse.DataBeanX.DataBean.Movies20Bean>> mDatas;
    /**
     * Used to inflate layouts, resolve colors and drawables, and as the starting context for every
     * screen opened from a card or popup.
     */
    private Activity context;
    /**
     * Created lazily on the first onCreateViewHolder call and reused for every later row.
     */
    private LayoutInflater inflater;
    /**
     * Read once in the constructor, so every holder sizes its cards from this value even if the
     * screen width changes later.
     */
    private final int screenWidth;
    /**
     * Passed unchanged into every reported click and into the list screens opened from cards.
     */
    private String tabName;

    /**
     * These five strings are set only by the seven-argument setDatas and stay null until then;
     * click listeners read them when the tap happens, so they describe the most recent data set
     * and not the one in place when the row was bound.
     */
    private String tilte;
    private String mlistId;
    private String videoType;
    private String scename;
    private String itemType;

    /**
     * Captures the screen width here so that each MovieViewHolder can compute card sizes without
     * querying the screen again.
     */
    public MovieGridAdapter(Activity context, String tabName) {
        mDatas = new ArrayList<>();
        this.context = context;
        this.tabName = tabName;
        this.screenWidth = ScreenUtil.getScreenWidth(this.context);
    }

    /**
     * Counts rows, not movies: seven movies plus a marker give eight entries and therefore three
     * rows.
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Falls back to the default, so every row uses the same view type and the single layout
     * inflated in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Since every holder is created as a MovieViewHolder, this check always passes for holders
        // made by this adapter.
        if (holder instanceof MovieViewHolder) {
            setHolder_SearHolder((MovieViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The inflater is built on first use from the Activity and kept in the field for later
        // rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView without adding it, which the RecyclerView does itself.
        View view = inflater.inflate(R.layout.j10access_noblemen, parent, false);

        return new MovieViewHolder(view);
    }

    /**
     * Appends rows to mDatas without clearing it, so calling this twice stacks both lists; the
     * seven-argument overload clears first. A null or empty list leaves mDatas unchanged. The
     * passed list itself may be changed by adding the marker, and no change notification is sent
     * here, so the caller has to refresh the RecyclerView.
     */
    public void setDatas(List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> datas, boolean isHide) {
        if (datas != null && datas.size() > 0) {
            //1.先判断是否要添加空位
            if (isHide && datas.size() > 4 && !TextUtils.equals(datas.get(datas.size() - 1).getId(), "-100")) {
                // Reached only when isHide is true, more than four movies came in and the last one
                // is not already the "-100" marker, so calling again with the same list adds no
                // second marker. Example: five movies become six entries, which form two full
                // rows; four movies get no marker.
                MovieListResponse.DataBeanX.DataBean.Movies20Bean movies20Bean = new MovieListResponse.DataBeanX.DataBean.Movies20Bean();
                movies20Bean.setId("-100");
                datas.add(movies20Bean);
            }

            //2.重组数据
            List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> newDatas = null;
            // Starts a new row at indices 0, 3, 6 and so on. Example: eight entries give rows of
            // indices 0–2, 3–5 and 6–7, so the last row holds two beans.
            for (int i = 0; i < datas.size(); i++) {
                if (i % 3 == 0) {
                    newDatas = new ArrayList<>();
                    mDatas.add(newDatas);

                }
                // newDatas is never null here because index 0 always opens the first row before
                // any add.
                newDatas.add(datas.get(i));

            }
        }


    }

    /**
     * Replaces all rows: clears mDatas, stores the list-level strings used later by click
     * listeners and reporting, then groups the new movies through the two-argument setDatas.
     */
    public void setDatas(List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> datas, boolean isHide, String tilte, String mlistId, String videoType, String itemType, String scename) {
        mDatas.clear();
        this.tilte = tilte;
        this.mlistId = mlistId;
        this.videoType = videoType;
        this.scename = scename;
        this.itemType = itemType;
        setDatas(datas, isHide);
    }

    /**
     * 设置数据
     */
    private void setHolder_SearHolder(MovieViewHolder holder, int position) {
        // Fetches the row's sublist of one to three beans built by setDatas.
        List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> list = mDatas.get(position);

        // All three columns are hidden first because holders are recycled; a short last row then
        // shows only the columns it fills, and a leftover column from an earlier full row stays
        // hidden.
        holder.column1.setVisibility(View.GONE);
        holder.column2.setVisibility(View.GONE);
        holder.column3.setVisibility(View.GONE);

        // Each index shows its column and binds it; a sublist never holds more than three entries,
        // so the else-if chain covers every case.
        for (int i = 0; i < list.size(); i++) {

            if (i == 0) {
                holder.column1.setVisibility(View.VISIBLE);
                MovieListResponse.DataBeanX.DataBean.Movies20Bean bean = list.get(0);
                dealWithView1(holder, bean);
            } else if (i == 1) {
                holder.column2.setVisibility(View.VISIBLE);
                MovieListResponse.DataBeanX.DataBean.Movies20Bean bean = list.get(1);
                dealWithView2(holder, bean);
            } else if (i == 2) {
                holder.column3.setVisibility(View.VISIBLE);
                MovieListResponse.DataBeanX.DataBean.Movies20Bean bean = list.get(2);
                dealWithView3(holder, bean);
            }


        }
    }

    /**
     * Holds the view references for the three cards of one row; fields ending in 1, 2 and 3 belong
     * to the first, second and third column, and each dealWithView method reads only its own set.
     */
    private class MovieViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout cardContainer1;
        ImageView cover1;
        TextView rate1, count1;
        TextView title1;
        LinearLayout column1;
        LinearLayout rateLayout1;

        TextView label1;
        ImageView overlay1;
        TextView epState1, status1;
        TextView subLabel1, ageBadge1;
        DrawableImageView favButton1;
        RelativeLayout rateBox1, ratingFrame1;
        TextView quality1;
        ImageView moreButton1;


        RelativeLayout cardContainer2;
        ImageView cover2;
        TextView rate2, count2;
        TextView title2;
        LinearLayout column2;
        LinearLayout rateLayout2;

        TextView label2;
        ImageView overlay2;
        TextView epState2, status2;
        TextView subLabel2, ageBadge2;
        DrawableImageView favButton2;
        RelativeLayout rateBox2, ratingFrame2;
        TextView quality2;
        ImageView moreButton2;


        RelativeLayout cardContainer3;
        ImageView cover3;
        TextView rate3, count3;
        TextView title3;
        LinearLayout column3;
        LinearLayout rateLayout3;

        TextView label3;
        ImageView overlay3;
        TextView epState3, status3;
        TextView subLabel3, ageBadge3;

        DrawableImageView favButton3;
        RelativeLayout rateBox3, ratingFrame3;
        TextView quality3;
        ImageView moreButton3;


        /**
         * Looks up every view once per holder, sets the fixed texts, and sizes the three cards and
         * columns so that later binds only change content and visibility.
         */
        public MovieViewHolder(View itemView) {
            super(itemView);

            //第一列
            cardContainer1 = (RelativeLayout) itemView.findViewById(R.id.dBPu);
            cover1 = (ImageView) itemView.findViewById(R.id.dljG);
            rate1 = (TextView) itemView.findViewById(R.id.dHch);
            count1 = (TextView) itemView.findViewById(R.id.dHus);
            title1 = (TextView) itemView.findViewById(R.id.disM);
            column1 = (LinearLayout) itemView.findViewById(R.id.dhPM);
            rateLayout1 = (LinearLayout) itemView.findViewById(R.id.dAAx);
            label1 = (TextView) itemView.findViewById(R.id.dbJu);
            quality1 = (TextView) itemView.findViewById(R.id.dgkr);
            quality2 = (TextView) itemView.findViewById(R.id.dEqK);
            quality3 = (TextView) itemView.findViewById(R.id.djuU);
            // The label and the subLabel and status texts are set once here; the bind methods only
            // change their visibility, and the status text is replaced during binding when typeEp
            // is not empty.
            label1.setText(StringDecoder.getInstance().getString(471));
            overlay1 = (ImageView) itemView.findViewById(R.id.dAob);
            epState1 = (TextView) itemView.findViewById(R.id.dISw);
            status1 = (TextView) itemView.findViewById(R.id.dgCC);
            subLabel1 = (TextView) itemView.findViewById(R.id.dcHa);
            ageBadge1 = (TextView) itemView.findViewById(R.id.dgEM);
            rateBox1 = (RelativeLayout) itemView.findViewById(R.id.dcBA);
            ratingFrame1 = (RelativeLayout) itemView.findViewById(R.id.dftX);
            favButton1 = (DrawableImageView) itemView.findViewById(R.id.dbiC);
            moreButton1 = (ImageView) itemView.findViewById(R.id.dhQC);

            //动态改变宽高
            int width = (screenWidth - 180) / 3;
            // Three cards share the screen width minus 180, and the card height keeps a 112:160
            // ratio with integer division. Example: a width of 1080 gives (1080 − 180) / 3 = 300
            // for each card and 300 × 160 / 112 = 428 for its height.
            ViewGroup.LayoutParams cardLayoutParams = cardContainer1.getLayoutParams();
            cardLayoutParams.width = width;
            int height = width * 160 / 112;
            cardLayoutParams.height = height;
            cardContainer1.setLayoutParams(cardLayoutParams);
            ViewGroup.LayoutParams layoutParams = column1.getLayoutParams();
            layoutParams.width = width;
            // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so the column fills the row height
            // while its width matches the card width.
            layoutParams.height = -1;
            column1.setLayoutParams(layoutParams);

            //第二列
            cardContainer2 = (RelativeLayout) itemView.findViewById(R.id.djFQ);
            cover2 = (ImageView) itemView.findViewById(R.id.dixF);
            rate2 = (TextView) itemView.findViewById(R.id.dJuN);
            count2 = (TextView) itemView.findViewById(R.id.dazC);
            title2 = (TextView) itemView.findViewById(R.id.dKZl);
            column2 = (LinearLayout) itemView.findViewById(R.id.dCTb);
            rateLayout2 = (LinearLayout) itemView.findViewById(R.id.deiV);

            label2 = (TextView) itemView.findViewById(R.id.dGKM);
            label2.setText(StringDecoder.getInstance().getString(471));
            overlay2 = (ImageView) itemView.findViewById(R.id.dJCV);
            epState2 = (TextView) itemView.findViewById(R.id.djIG);
            status2 = (TextView) itemView.findViewById(R.id.dBEt);
            subLabel2 = (TextView) itemView.findViewById(R.id.dcix);
            ageBadge2 = (TextView) itemView.findViewById(R.id.dGNn);
            rateBox2 = (RelativeLayout) itemView.findViewById(R.id.dccF);
            ratingFrame2 = (RelativeLayout) itemView.findViewById(R.id.dbDJ);
            favButton2 = (DrawableImageView) itemView.findViewById(R.id.dbgd);
            moreButton2 = (ImageView) itemView.findViewById(R.id.dCJI);

            //动态改变宽高
            ViewGroup.LayoutParams cardLayoutParams2 = cardContainer2.getLayoutParams();
            // The second and third cards reuse the width and height computed for the first, so all
            // three columns stay the same size.
            cardLayoutParams2.width = width;
            cardLayoutParams2.height = height;
            cardContainer2.setLayoutParams(cardLayoutParams2);
            ViewGroup.LayoutParams layoutParams2 = column2.getLayoutParams();
            layoutParams2.width = width;
            layoutParams2.height = -1;
            column2.setLayoutParams(layoutParams2);

            //第三列
            cardContainer3 = (RelativeLayout) itemView.findViewById(R.id.dDek);
            cover3 = (ImageView) itemView.findViewById(R.id.dgWs);
            rate3 = (TextView) itemView.findViewById(R.id.dJtj);
            count3 = (TextView) itemView.findViewById(R.id.dHOR);
            title3 = (TextView) itemView.findViewById(R.id.dKYE);
            column3 = (LinearLayout) itemView.findViewById(R.id.dCTK);
            rateLayout3 = (LinearLayout) itemView.findViewById(R.id.dHdY);

            label3 = (TextView) itemView.findViewById(R.id.dGlF);
            label3.setText(StringDecoder.getInstance().getString(471));
            overlay3 = (ImageView) itemView.findViewById(R.id.dBAm);
            epState3 = (TextView) itemView.findViewById(R.id.djjW);
            status3 = (TextView) itemView.findViewById(R.id.dgbo);
            subLabel3 = (TextView) itemView.findViewById(R.id.dcIL);
            ageBadge3 = (TextView) itemView.findViewById(R.id.dGoH);
            rateBox3 = (RelativeLayout) itemView.findViewById(R.id.dcCr);
            ratingFrame3 = (RelativeLayout) itemView.findViewById(R.id.dbeY);
            favButton3 = (DrawableImageView) itemView.findViewById(R.id.dbgv);
            moreButton3 = (ImageView) itemView.findViewById(R.id.dCJt);

            //动态改变宽高
            ViewGroup.LayoutParams cardLayoutParams3 = cardContainer3.getLayoutParams();
            // Same sizing as the first two columns; changing the formula above changes all three.
            cardLayoutParams3.width = width;
            cardLayoutParams3.height = height;
            cardContainer3.setLayoutParams(cardLayoutParams3);
            ViewGroup.LayoutParams layoutParams3 = column3.getLayoutParams();
            layoutParams3.width = width;
            layoutParams3.height = -1;
            column3.setLayoutParams(layoutParams3);

            // These texts are the same for every bind; dealWithView decides per movie whether
            // subLabel and status are shown, and status can get a different text there.
            subLabel1.setText(StringDecoder.getInstance().getString(804));
            status1.setText(StringDecoder.getInstance().getString(796));
            subLabel2.setText(StringDecoder.getInstance().getString(804));
            status2.setText(StringDecoder.getInstance().getString(796));
            subLabel3.setText(StringDecoder.getInstance().getString(804));
            status3.setText(StringDecoder.getInstance().getString(796));

            // All three favorite markers get the same drawable once; each bind only decides
            // whether the marker is shown.
            favButton1.setMyImageDrawable(246);
            favButton2.setMyImageDrawable(246);
            favButton3.setMyImageDrawable(246);

        }
    }


    /**
     * 处理view1
     */
    private void dealWithView1(MovieViewHolder holder, final MovieListResponse.DataBeanX.DataBean.Movies20Bean dataBean) {
        // A bean with id "-100" is the marker added by setDatas, so this card hides the rating and
        // count views, clears the title and shows a fixed image instead of a cover.
        if (TextUtils.equals(dataBean.getId(), "-100")) {
            holder.rateBox1.setVisibility(View.GONE);
            holder.title1.setText("");
            holder.rate1.setVisibility(View.GONE);
            holder.rateLayout1.setVisibility(View.GONE);
            holder.count1.setVisibility(View.GONE);
            holder.ratingFrame1.setVisibility(View.GONE);

            // CENTER_INSIDE keeps the marker image at its own size on the tinted background, while
            // real covers below use CENTER_CROP to fill the card.
            holder.cover1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.cover1.setBackgroundColor(context.getResources().getColor(R.color.aEe));
            holder.cover1.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.d2innately_article));
            //设置点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickGuard.isFastClick()) return;
                    // Opens the list screen for the whole set using the stored mlistId, tilte,
                    // videoType and itemType rather than any movie's data; a fast repeated tap is
                    // dropped by ClickGuard first.
                    VideoListActivity.startMyActivity(context, mlistId, tilte, videoType, itemType, "1", tabName);
                }
            });
        } else {
            
            // Real movie card: the title and cover are always set, and the remaining views depend
            // on open_type.
            holder.title1.setText(dataBean.getTitle());

            holder.cover1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cover loads with the application context and shows the given drawable as a
            // placeholder.
            ImageLoader.loadImage(AppContext.getContext(), holder.cover1, dataBean.getCover(), R.drawable.x19items_bottom);

            // The quality badge is shown only when getQuality equals the string that
            // StringDecoder.decode returns for these arguments; any other value hides it.
            if (TextUtils.equals(dataBean.getQuality(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                holder.quality1.setVisibility(View.VISIBLE);
            } else {
                holder.quality1.setVisibility(View.GONE);
            }

            // With open_type "1" the card shows a count badge instead of a rating, and a tap
            // reports the click with code "5" and opens the list screen for this movie's id and
            // title.
            if (TextUtils.equals(dataBean.getOpen_type(), "1")) {
                holder.rate1.setVisibility(View.GONE);
                holder.count1.setVisibility(View.VISIBLE);
                holder.count1.setTextColor(context.getResources().getColor(R.color.aDL));
                holder.count1.setBackground(context.getResources().getDrawable(R.drawable.i8surety_referable));
                // The count text is the bean's cnts value, a space, and string 740 from
                // StringDecoder.
                holder.count1.setText(dataBean.getCnts() + " " + StringDecoder.getInstance().getString(740));
                holder.count1.setTypeface(Typeface.DEFAULT);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventReporter.reportClick(tabName, "6", dataBean.getId(), dataBean.getTitle(), "5", scename, mlistId, tilte);

                        VideoListActivity.startMyActivity(context, dataBean.getId() + "", dataBean.getTitle(), StringDecoder.decode(new byte[]{}, new byte[]{}), itemType, "7", false, tabName);
                    }
                });
            } else {
                // Any open_type other than "1" shows the rating block, episode state, sub, dub and
                // finished status, the favorite marker and the age badge, and wires the card tap
                // and the more button.
                holder.rate1.setVisibility(View.VISIBLE);
                holder.count1.setVisibility(View.GONE);
                holder.rateLayout1.setVisibility(View.VISIBLE);
                holder.ratingFrame1.setVisibility(View.VISIBLE);
                // An empty rate hides the whole rating layout while rate1 keeps its visible state
                // and gets the empty text.
                if (TextUtils.isEmpty(dataBean.getRate())) {
                    holder.rateLayout1.setVisibility(View.GONE);
                } else {
                    // A one-character rate gets ".0", e.g. "8" becomes "8.0"; the bean itself is
                    // updated, so a later bind sees three characters and does not append again.
                    if (dataBean.getRate().length() == 1)
                        dataBean.setRate(dataBean.getRate() + ".0");
                }
                holder.rate1.setText(dataBean.getRate());
                holder.rateBox1.setVisibility(View.VISIBLE);


                // With new_flag "1" the episode state gets string 444 and a space as a prefix and
                // color acI; otherwise it is shown as is in color afj.
                if (TextUtils.equals(dataBean.getNew_flag(), "1")) {
                    holder.epState1.setText(StringDecoder.getInstance().getString(444) + " " + dataBean.getEp_state());
                    holder.epState1.setTextColor(AppContext.getColor(R.color.acI));
                } else {
                    holder.epState1.setText(dataBean.getEp_state());
                    holder.epState1.setTextColor(AppContext.getColor(R.color.afj));
                }

                if (TextUtils.equals(dataBean.getSub(), "1")) {
                    holder.subLabel1.setVisibility(View.VISIBLE);

                } else {
                    holder.subLabel1.setVisibility(View.GONE);
                }

                // typeEp joins the dub text with a finished text. Example: dub "1" and finished
                // "0" give string 796 followed directly by string 1395; dub "0" and finished "1"
                // give only string 1392; a finished value other than "0" or "1" adds nothing.
                String typeEp = "";
                if (TextUtils.equals(dataBean.getDub(), "1")) {
                    typeEp = StringDecoder.getInstance().getString(796);
                }

                if (!TextUtils.isEmpty(dataBean.finished)) {
                    if (TextUtils.equals(dataBean.finished, "0")) {
                        if (TextUtils.isEmpty(typeEp)) {
                            typeEp = StringDecoder.getInstance().getString(1395);
                        } else {
                            typeEp = typeEp + "" + StringDecoder.getInstance().getString(1395);
                        }

                    } else if (TextUtils.equals(dataBean.finished, "1")) {
                        if (TextUtils.isEmpty(typeEp)) {
                            typeEp = StringDecoder.getInstance().getString(1392);
                        } else {
                            typeEp = typeEp + "" + StringDecoder.getInstance().getString(1392);
                        }
                    }

                }
                // INVISIBLE keeps the status view's space in the layout when there is no text, so
                // cards in the row keep the same height.
                if (TextUtils.isEmpty(typeEp)) {
                    holder.status1.setVisibility(View.INVISIBLE);
                } else {
                    holder.status1.setVisibility(View.VISIBLE);
                    holder.status1.setText(typeEp);
                }

                // The favorite key is the id, the decoded string and "3", built the same way as
                // SavedMovie.movieId in saveFav and the checks in showPop; all of these must
                // change together or the marker will no longer match stored favorites.
                if (FavoriteManager.getInstance().isFavorite(dataBean.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3")) {
                    holder.favButton1.setVisibility(View.VISIBLE);
                } else {
                    holder.favButton1.setVisibility(View.GONE);
                }

                if (TextUtils.equals(dataBean.getAge_flag(), "1")) {
                    holder.ageBadge1.setVisibility(View.VISIBLE);
                } else {
                    holder.ageBadge1.setVisibility(View.GONE);
                }
                // Drops fast repeated taps, reports the click with code "20", then opens the
                // detail screen for this movie id and title.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickGuard.isFastClick()) return;
                        EventReporter.reportClick(tabName, "6", dataBean.getId(), dataBean.getTitle(), "20", scename, mlistId, tilte);
                        Navigator.openDetail(context, dataBean.getId() + "", "", "", 9, 1, dataBean.getTitle(), 5, "", "", false);
                    }
                });
                // The popup is anchored to this card's column and receives its favorite marker so
                // that a toggle from the popup can show or hide the marker at once.
                holder.moreButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPop(holder.column1, holder.favButton1 ,dataBean);
                    }
                });
            }
        }

        // Runs after either branch, so label and overlay are hidden for every card regardless of
        // what was set in the holder constructor.
        holder.label1.setVisibility(View.GONE);
        holder.overlay1.setVisibility(View.GONE);
    }

    /**
     * 处理view2
     */
    private void dealWithView2(MovieViewHolder holder,final MovieListResponse.DataBeanX.DataBean.Movies20Bean dataBean) {
        // Same marker handling as dealWithView1, but this column's taps are attached to cover2
        // instead of the row's itemView.
        if (TextUtils.equals(dataBean.getId(), "-100")) {
            holder.rateBox2.setVisibility(View.GONE);
            holder.title2.setText("");
            holder.rate2.setVisibility(View.GONE);
            holder.rateLayout2.setVisibility(View.GONE);
            holder.count2.setVisibility(View.GONE);
            holder.ratingFrame2.setVisibility(View.GONE);
            holder.cover2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.cover2.setBackgroundColor(context.getResources().getColor(R.color.aEe));
            holder.cover2.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.d2innately_article));
            //设置点击事件
            holder.cover2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickGuard.isFastClick())
                        return;
                    // Uses the stored list-level strings, so the marker opens the same list screen
                    // wherever it appears in the row.
                    VideoListActivity.startMyActivity(context, mlistId, tilte, videoType, itemType, "1", tabName);
                }
            });
        } else {
            // Real movie card for the second column; the logic mirrors dealWithView1 with the
            // views ending in 2.
            holder.title2.setText(dataBean.getTitle());

            holder.cover2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(AppContext.getContext(), holder.cover2, dataBean.getCover(), R.drawable.x19items_bottom);

            if (TextUtils.equals(dataBean.getQuality(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                holder.quality2.setVisibility(View.VISIBLE);
            } else {
                holder.quality2.setVisibility(View.GONE);
            }

            // open_type "1" swaps the rating for a count badge and sends taps on cover2 to the
            // list screen for this movie.
            if (TextUtils.equals(dataBean.getOpen_type(), "1")) {
                holder.rate2.setVisibility(View.GONE);
                holder.count2.setVisibility(View.VISIBLE);
                holder.count2.setTextColor(context.getResources().getColor(R.color.aDL));
                holder.count2.setBackground(context.getResources().getDrawable(R.drawable.i8surety_referable));
                holder.count2.setText(dataBean.getCnts() + " " + StringDecoder.getInstance().getString(740));
                holder.count2.setTypeface(Typeface.DEFAULT);
                // This listener replaces any listener set on cover2 by an earlier bind of the same
                // holder, since a view keeps only one click listener.
                holder.cover2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventReporter.reportClick(tabName, "6", dataBean.getId(), dataBean.getTitle(), "5", scename, mlistId, tilte);

                        VideoListActivity.startMyActivity(context, dataBean.getId() + "", dataBean.getTitle(), StringDecoder.decode(new byte[]{}, new byte[]{}), itemType, "7", false, tabName);
                    }
                });
            } else {
                holder.rate2.setVisibility(View.VISIBLE);
                holder.count2.setVisibility(View.GONE);
                holder.rateLayout2.setVisibility(View.VISIBLE);
                holder.ratingFrame2.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(dataBean.getRate())) {
                    holder.rateLayout2.setVisibility(View.GONE);
                } else {
                    // Writes the padded rate back into the bean, as in the first column, so the
                    // padding is applied only once per bean.
                    if (dataBean.getRate().length() == 1)
                        dataBean.setRate(dataBean.getRate() + ".0");
                }
                holder.rate2.setText(dataBean.getRate());
                holder.rateBox2.setVisibility(View.VISIBLE);


                if (TextUtils.equals(dataBean.getNew_flag(), "1")) {
                    holder.epState2.setText(StringDecoder.getInstance().getString(444) + " " + dataBean.getEp_state());
                    holder.epState2.setTextColor(AppContext.getColor(R.color.acI));
                } else {
                    holder.epState2.setText(dataBean.getEp_state());
                    holder.epState2.setTextColor(AppContext.getColor(R.color.afj));
                }

                if (TextUtils.equals(dataBean.getSub(), "1")) {
                    holder.subLabel2.setVisibility(View.VISIBLE);

                } else {
                    holder.subLabel2.setVisibility(View.GONE);
                }

                // Builds the dub and finished text the same way as the first column; an empty
                // result hides status2 but keeps its space.
                String typeEp = "";
                if (TextUtils.equals(dataBean.getDub(), "1")) {
                    typeEp = StringDecoder.getInstance().getString(796);
                }

                if (!TextUtils.isEmpty(dataBean.finished)) {
                    if (TextUtils.equals(dataBean.finished, "0")) {
                        if (TextUtils.isEmpty(typeEp)) {
                            typeEp = StringDecoder.getInstance().getString(1395);
                        } else {
                            typeEp = typeEp + "" + StringDecoder.getInstance().getString(1395);
                        }

                    } else if (TextUtils.equals(dataBean.finished, "1")) {
                        if (TextUtils.isEmpty(typeEp)) {
                            typeEp = StringDecoder.getInstance().getString(1392);
                        } else {
                            typeEp = typeEp + "" + StringDecoder.getInstance().getString(1392);
                        }
                    }

                }
                if (TextUtils.isEmpty(typeEp)) {
                    holder.status2.setVisibility(View.INVISIBLE);
                } else {
                    holder.status2.setVisibility(View.VISIBLE);
                    holder.status2.setText(typeEp);
                }

                // Uses the same favorite key format as saveFav, so the marker reflects the stored
                // favorite state at bind time.
                if (FavoriteManager.getInstance().isFavorite(dataBean.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3")) {
                    holder.favButton2.setVisibility(View.VISIBLE);
                } else {
                    holder.favButton2.setVisibility(View.GONE);
                }

                if (TextUtils.equals(dataBean.getAge_flag(), "1")) {
                    holder.ageBadge2.setVisibility(View.VISIBLE);
                } else {
                    holder.ageBadge2.setVisibility(View.GONE);
                }
                // Fast repeated taps are dropped before the click is reported with code "20" and
                // the detail screen opens.
                holder.cover2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickGuard.isFastClick())
                            return;
                        EventReporter.reportClick(tabName, "6", dataBean.getId(), dataBean.getTitle(), "20", scename, mlistId, tilte);
                        Navigator.openDetail(context, dataBean.getId() + "", "", "", 9, 1, dataBean.getTitle(), 5, "", "", false);
                    }
                });
                // Anchors the popup to column2 and hands over favButton2 so the popup can update
                // this marker.
                holder.moreButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPop(holder.column2, holder.favButton2 ,dataBean);
                    }
                });
            }
        }
        // Label and overlay are hidden for both the marker and real cards in this column.
        holder.label2.setVisibility(View.GONE);
        holder.overlay2.setVisibility(View.GONE);

    }

    /**
     * 处理view3
     */
    private void dealWithView3(MovieViewHolder holder,final MovieListResponse.DataBeanX.DataBean.Movies20Bean dataBean) {
        // Marker handling for the third column; as in the second, taps go to cover3 rather than
        // itemView.
        if (TextUtils.equals(dataBean.getId(), "-100")) {
            holder.rateBox3.setVisibility(View.GONE);
            holder.title3.setText("");
            holder.rate3.setVisibility(View.GONE);
            holder.rateLayout3.setVisibility(View.GONE);
            holder.count3.setVisibility(View.GONE);
            holder.ratingFrame3.setVisibility(View.GONE);
            holder.cover3.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.cover3.setBackgroundColor(context.getResources().getColor(R.color.aEe));
            holder.cover3.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.d2innately_article));
            //设置点击事件
            holder.cover3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickGuard.isFastClick())
                        return;
                    // Opens the list screen with the adapter-level values set by the
                    // seven-argument setDatas.
                    VideoListActivity.startMyActivity(context, mlistId, tilte, videoType, itemType, "1", tabName);
                }
            });
        } else {
            holder.title3.setText(dataBean.getTitle());

            holder.cover3.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(AppContext.getContext(), holder.cover3, dataBean.getCover(), R.drawable.x19items_bottom);

            if (TextUtils.equals(dataBean.getQuality(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                holder.quality3.setVisibility(View.VISIBLE);
            } else {
                holder.quality3.setVisibility(View.GONE);
            }

            // open_type "1" branch for the third column, showing cnts with string 740 instead of a
            // rating.
            if (TextUtils.equals(dataBean.getOpen_type(), "1")) {
                holder.rate3.setVisibility(View.GONE);
                holder.count3.setVisibility(View.VISIBLE);
                holder.count3.setTextColor(context.getResources().getColor(R.color.aDL));
                holder.count3.setBackground(context.getResources().getDrawable(R.drawable.i8surety_referable));
                holder.count3.setText(dataBean.getCnts() + " " + StringDecoder.getInstance().getString(740));
                holder.count3.setTypeface(Typeface.DEFAULT);
                // Reports the click with code "5" before opening the list screen for this movie's
                // id and title.
                holder.cover3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventReporter.reportClick(tabName, "6", dataBean.getId(), dataBean.getTitle(), "5", scename, mlistId, tilte);

                        VideoListActivity.startMyActivity(context, dataBean.getId() + "", dataBean.getTitle(), StringDecoder.decode(new byte[]{}, new byte[]{}), itemType, "7", false, tabName);
                    }
                });
            } else {
                holder.rate3.setVisibility(View.VISIBLE);
                holder.count3.setVisibility(View.GONE);
                holder.rateLayout3.setVisibility(View.VISIBLE);
                holder.ratingFrame3.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(dataBean.getRate())) {
                    holder.rateLayout3.setVisibility(View.GONE);
                } else {
                    // Same one-character padding as the other columns, stored back into the bean.
                    if (dataBean.getRate().length() == 1)
                        dataBean.setRate(dataBean.getRate() + ".0");
                }
                holder.rate3.setText(dataBean.getRate());
                holder.rateBox3.setVisibility(View.VISIBLE);

                if (TextUtils.equals(dataBean.getNew_flag(), "1")) {
                    holder.epState3.setText(StringDecoder.getInstance().getString(444) + " " + dataBean.getEp_state());
                    holder.epState3.setTextColor(AppContext.getColor(R.color.acI));
                } else {
                    holder.epState3.setText(dataBean.getEp_state());
                    holder.epState3.setTextColor(AppContext.getColor(R.color.afj));
                }

                if (TextUtils.equals(dataBean.getSub(), "1")) {
                    holder.subLabel3.setVisibility(View.VISIBLE);

                } else {
                    holder.subLabel3.setVisibility(View.GONE);
                }

                // Combines the dub text and the finished text into the status label exactly as in
                // the other two columns.
                String typeEp = "";
                if (TextUtils.equals(dataBean.getDub(), "1")) {
                    typeEp = StringDecoder.getInstance().getString(796);
                }

                if (!TextUtils.isEmpty(dataBean.finished)) {
                    if (TextUtils.equals(dataBean.finished, "0")) {
                        if (TextUtils.isEmpty(typeEp)) {
                            typeEp = StringDecoder.getInstance().getString(1395);
                        } else {
                            typeEp = typeEp + "" + StringDecoder.getInstance().getString(1395);
                        }

                    } else if (TextUtils.equals(dataBean.finished, "1")) {
                        if (TextUtils.isEmpty(typeEp)) {
                            typeEp = StringDecoder.getInstance().getString(1392);
                        } else {
                            typeEp = typeEp + "" + StringDecoder.getInstance().getString(1392);
                        }
                    }

                }
                if (TextUtils.isEmpty(typeEp)) {
                    holder.status3.setVisibility(View.INVISIBLE);
                } else {
                    holder.status3.setVisibility(View.VISIBLE);
                    holder.status3.setText(typeEp);
                }

                // The marker is visible only when FavoriteManager already holds the key built from
                // this id and "3".
                if (FavoriteManager.getInstance().isFavorite(dataBean.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3")) {
                    holder.favButton3.setVisibility(View.VISIBLE);
                } else {
                    holder.favButton3.setVisibility(View.GONE);
                }

                if (TextUtils.equals(dataBean.getAge_flag(), "1")) {
                    holder.ageBadge3.setVisibility(View.VISIBLE);
                } else {
                    holder.ageBadge3.setVisibility(View.GONE);
                }
                // Reports with code "20" and opens the detail screen, skipping taps that
                // ClickGuard flags as too fast.
                holder.cover3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickGuard.isFastClick())
                            return;
                        EventReporter.reportClick(tabName, "6", dataBean.getId(), dataBean.getTitle(), "20", scename, mlistId, tilte);

                        Navigator.openDetail(context, dataBean.getId() + "", "", "", 9, 1, dataBean.getTitle(), 5, "", "", false);
                    }
                });

                // Anchors the popup to column3 and passes favButton3 so a favorite toggle updates
                // the marker right away.
                holder.moreButton3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPop(holder.column3, holder.favButton3 ,dataBean);
                    }
                });

            }
        }

        // Hides label and overlay on every bind of the third column.
        holder.label3.setVisibility(View.GONE);
        holder.overlay3.setVisibility(View.GONE);
    }



    /**
     * Shares a link for this movie by passing its id, title and the constant 3 to ShareUtils.
     */
    private void goShare(int type , MovieListResponse.DataBeanX.DataBean.Movies20Bean dataBean){
        ShareUtils.shareLink(context,StringDecoder.decode(new byte[]{}, new byte[]{}),dataBean.getId(),dataBean.getTitle(),3);

    }


    /**
     * Builds a SavedMovie from the bean and toggles it in FavoriteManager, then reads the stored
     * state back to choose which toast to show. Any exception during this is caught and dropped,
     * so a failure leaves no toast and no preference change.
     */
    private void saveFav(int type, MovieListResponse.DataBeanX.DataBean.Movies20Bean dataBean) {
        try {
            SavedMovie savedMovie = new SavedMovie();
            savedMovie.videofrom = 3;
            // The key joins the id, the decoded string and videofrom 3, matching the isFavorite
            // checks in the bind methods and showPop; for id "42" it is "42", the decoded string
            // and "3".
            savedMovie.movieId = dataBean.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + savedMovie.videofrom;
            savedMovie.postUrl = dataBean.getCover();
            savedMovie.title = dataBean.getTitle();
            savedMovie.sub = dataBean.getSub();
            savedMovie.dub = dataBean.getDub();
            savedMovie.quality = dataBean.getQuality();
            savedMovie.age = dataBean.getAge_flag();
            savedMovie.finished = dataBean.finished;
            savedMovie.ep = dataBean.getEp_state();

            // Because this call toggles, the same tap adds a movie that is missing and removes one
            // that is present; the following isFavorite call tells which happened.
            FavoriteManager.getInstance().toggleFavorite(savedMovie, false, false);
            boolean isFav = FavoriteManager.getInstance().isFavorite(savedMovie.movieId);
            if (isFav) {
                // Only an add sets both preference flags and posts an RxBus event; a removal only
                // shows its toast.
                PrefUtils.putBooleanPref(AppContext.getContext(), EncodedStrings.encodedText23, true);
                PrefUtils.putBooleanPref(AppContext.getContext(), EncodedStrings.encodedText24, true);
                RxBus.getInstance().post(EncodedStrings.encodedText34);

                ToastUtils.show(StringDecoder.getInstance().getString(762), isFav);
            } else {
                ToastUtils.show(StringDecoder.getInstance().getString(1403), isFav);
            }
        } catch (Exception e) {
        }
    }



    /**
     * 显示弹窗的地方
     * @param column linanearlayout
     * @param favButton
     * @param dataBean
     */
    private void showPop(View column, DrawableImageView favButton , MovieListResponse.DataBeanX.DataBean.Movies20Bean dataBean){
//判断是上还是下偏移
        int screenDimensWithNav = ScreenUtil.getScreenHeight(context);
        // Chooses whether the popup drops below the column or is shifted up, based on how much
        // room is left under the column's top edge.
        int navigationBarHeight = ScreenUtil.getNavigationBarHeight(context);

        int[] viewPos = new int[2];
        // getLocationOnScreen fills viewPos with the column's screen x and y, and only the y is
        // used.
        column.getLocationOnScreen(viewPos); // 左上角 Y = viewPos[1]
        int viewBottomY = viewPos[1];

        int offset = 0;
        // Less than 600 of room above the navigation bar shifts the popup up by 250. Example: a
        // height of 2340, a bar of 130 and a top y of 1700 leave 510, so the offset becomes -250;
        // at a top y of 1500 the room is 710 and the offset stays 0.
        if (screenDimensWithNav - navigationBarHeight - viewBottomY < 600)
            offset = -250;

        // Inflated with no parent because the view becomes the popup's content rather than part of
        // the row.
        View contentView = LayoutInflater.from(context).inflate(R.layout.s12activity_rest, null);
        // The popup is built with an x offset of 0, the computed y offset, its content and the
        // column as anchor; its PopupWindow is then taken so the click handlers can dismiss it.
        DropDownPopup dropDownPopup = new DropDownPopup(0, offset, contentView, column);

        PopupWindow p = dropDownPopup.getWindow();
        TextView tv1 =  contentView.findViewById(R.id.dFoU);
        TextView tv2 =  contentView.findViewById(R.id.dAjT);
        // The favorite state read here sets the first action's text and is captured for the
        // reported code, so the report shows the state as it was when the popup opened, even after
        // the toggle.
        boolean isFavorite = FavoriteManager.getInstance().isFavorite( dataBean.getId()+StringDecoder.decode(new byte[]{}, new byte[]{}) +"3");

        if(isFavorite){
            tv1.setText(StringDecoder.getInstance().getString(1402));
        } else {
            tv1.setText(StringDecoder.getInstance().getString(1400));
        }
        tv2.setText(StringDecoder.getInstance().getString(1433));

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports code "32" when the movie was a favorite and "31" when it was not, then
                // toggles through saveFav.
                EventReporter.reportClick(tabName, "23",dataBean.getId(),dataBean.getTitle(), isFavorite?"32":"31",  scename,mlistId,tilte);

                saveFav(0,dataBean);

                // Re-reads the state after saveFav so the card's marker matches the new favorite
                // state without rebinding the row.
                if (FavoriteManager.getInstance().isFavorite(dataBean.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3")) {
                    favButton.setVisibility(View.VISIBLE);
                } else {
                    favButton.setVisibility(View.GONE);
                }

                p.dismiss();//关闭弹窗
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the share action with code "24" before building the share link.
                EventReporter.reportClick(tabName, "24",dataBean.getId(),dataBean.getTitle(), "0",  scename,mlistId,tilte);

                goShare(0,dataBean);
                p.dismiss();//关闭弹窗
            }
        });


    }

}
