/*
 * Shows movie cards in a RecyclerView in one of two modes. The setDatas overloads that take an
 * isnew flag cut a flat movie list into rows of up to three in mDatas. Each row is bound through
 * MovieHolder, whose left, middle and right slots are filled by dealWithView1, dealWithView2 and
 * dealWithView3. The six-argument setDatas turns listMode on instead, and from then on the item
 * count, holder creation and binding use the flat datas list with one MovieViewHolder per movie.
 * Both modes report taps through EventReporter and open a detail screen or VideoListActivity. The
 * more button calls showPop, whose actions add or remove a favourite through saveFav or share
 * through goShare.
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
import com.norritra.ani.data.bean.SavedMovie;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.dservice.mservice.FavoriteManager;
import com.norritra.ani.ui.activity.VideoListActivity;
import com.norritra.ani.ui.popwindow.DropDownPopup;
import com.norritra.ani.ui.widget.DrawableImageView;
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
import com.norritra.ani.util.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 3列网格显示影片的RecyclerView适配器。
 * 同一行可显示3个电影条目。
 */
public class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created from context the first time onCreateViewHolder runs, then reused for every later
     * holder.
     */
    private LayoutInflater inflater;
    /**
     * Used for resources and colours, for inflating the popup, and as the launch context passed to
     * VideoListActivity and Navigator.
     */
    private Activity context;
    /**
     * Grid rows. Each inner list holds up to three movies in display order. setDatas(list, isnew)
     * appends to it, and only the seven-argument setDatas clears it.
     */
    private List<List<MovieListResponse.DataBeanX.DataBean.Movies20Bean>> mDatas = new ArrayList<>();
    /**
     * This field and the three after it (tilte, mlistId, videoType, itemType, scename) are written
     * by either data setter and stay null until one runs. They are passed unchanged into click
     * reports and VideoListActivity launches. itemType also decides whether list cards show the
     * subscribe row, which happens when it equals "6".
     */
    private String mlistId;
    private String videoType;
    private String scename;
    private String tilte;
    private String itemType;
    /**
     * Set once by the constructor and passed to every click report and list launch.
     */
    private String tabName;
    /**
     * Read once in the constructor. Every holder created later sizes its cards from this value.
     */
    private final int screenWidth;
    // one movie per row once the list form of setDatas is used, three per row otherwise
    private boolean listMode;
    /**
     * Flat movie list for list mode, one movie per adapter position. The six-argument setDatas
     * refills it by copying elements from the caller's list into this adapter-owned list.
     */
    private List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();

    /**
     * Switches the adapter to list mode; nothing shown in this class switches it back. Stores the
     * label fields and replaces the flat list. A null or empty input leaves the list empty. The
     * adapter is not notified here.
     */
    public void setDatas(List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> data, String tilte, String mlistId, String videoType, String itemType, String scename) {
        // Set first because getItemCount, getItemViewType and onCreateViewHolder all branch on
        // this flag.
        this.listMode = true;
        this.tilte=tilte;
        this.mlistId=mlistId;
        this.videoType=videoType;
        this.scename=scename;
        this.itemType=itemType;
        // Cleared before adding, so repeated calls replace the list rather than append to it.
        this.datas.clear();
        if (data != null && data.size() > 0) {
            this.datas.addAll(data);
        }

    }

    /**
     * Keeps the activity and tab name. Data arrives later through one of the setDatas overloads.
     */
    public MovieAdapter(Activity context, String tabName) {
        this.context = context;
        this.tabName = tabName;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /**
     * Fills the left slot of a grid row. An id of "-100" marks the placeholder that setDatas
     * appends, which is drawn as a "more" tile. Other movies branch on open_type: "1" gives a
     * collection card with a count label that opens a list, and anything else gives a movie card
     * with rating, episode state, flags and a more button. Taps go to itemView, so the whole row
     * uses this listener except where a child view handles the tap itself.
     */
    private void dealWithView1(MovieHolder holder, MovieListResponse.DataBeanX.DataBean.Movies20Bean movie, int position) {
        // 处理"更多"占位符条目
        if (TextUtils.equals(movie.getId(), "-100")) {
            holder.newFlagLayout.setVisibility(View.GONE);
            holder.titleText.setText("");
            holder.rateText.setVisibility(View.GONE);
            holder.rateBox.setVisibility(View.GONE);
            holder.countText.setVisibility(View.GONE);
            holder.dubLayout.setVisibility(View.GONE);
            // Holders are recycled, so each branch sets its own scale type. The icon is centred
            // without cropping, while real covers use CENTER_CROP below.
            holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.coverImage.setBackgroundColor(context.getResources().getColor(R.color.aEe));
            holder.coverImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.d2innately_article));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When ClickGuard.isFastClick returns true the tap is dropped, so a quick
                    // double tap does not start two screens.
                    if (ClickGuard.isFastClick())
                        return;
                    VideoListActivity.startMyActivity(context, mlistId, tilte, videoType, itemType, "1", tabName);
                }
            });
        } else {
            holder.titleText.setText(movie.getTitle());
            holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Loads the cover with the application context and shows x19items_bottom until the
            // image arrives.
            ImageLoader.load(AppContext.getContext(), holder.coverImage, movie.getCover(), R.drawable.x19items_bottom);
            // 质量标签
            if (TextUtils.equals(movie.getQuality(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                holder.qualityBadge.setVisibility(View.VISIBLE);
            } else {
                holder.qualityBadge.setVisibility(View.GONE);
            }
            // For collections the rating is replaced by a count label. For example, a cnts of 12
            // becomes "12 " followed by the decoded word. Tapping opens VideoListActivity with the
            // movie's own id as the list id and mode "7".
            if (TextUtils.equals(movie.getOpen_type(), "1")) {
                // 显示数量标签
                holder.rateText.setVisibility(View.GONE);
                holder.countText.setVisibility(View.VISIBLE);
                holder.countText.setTextColor(context.getResources().getColor(R.color.aDL));
                holder.countText.setBackground(context.getResources().getDrawable(R.drawable.i8surety_referable));
                holder.countText.setText(movie.getCnts() + " " + StringDecoder.getInstance().getString(740));
                holder.countText.setTypeface(Typeface.DEFAULT);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collection taps are reported with "5", single movie taps below with
                        // "20". The other report arguments come from the adapter's label fields.
                        EventReporter.reportContentClick(tabName, "6", movie.getId(), movie.getTitle(), "5", scename, mlistId, tilte);
                        VideoListActivity.startMyActivity(context, movie.getId() + "", movie.getTitle(), StringDecoder.decode(new byte[]{}, new byte[]{}), itemType, "7", false, tabName);
                    }
                });
            } else {
                // 普通评分展示
                holder.rateText.setVisibility(View.VISIBLE);
                holder.countText.setVisibility(View.GONE);
                holder.rateBox.setVisibility(View.VISIBLE);
                holder.dubLayout.setVisibility(View.VISIBLE);
                // An empty rate hides the rating box. A one-character rate such as "8" is
                // rewritten to "8.0" inside the bean itself, so later binds of the same bean see
                // three characters and skip this step. The text is still set when the box is
                // hidden.
                if (TextUtils.isEmpty(movie.getRate())) {
                    holder.rateBox.setVisibility(View.GONE);
                } else if (movie.getRate().length() == 1) {
                    movie.setRate(movie.getRate() + ".0");
                }
                holder.rateText.setText(movie.getRate());
                holder.newFlagLayout.setVisibility(View.VISIBLE);
                // A new_flag of "1" puts a decoded word and a space before ep_state and uses
                // colour acI. Any other value shows ep_state alone in afj.
                if (TextUtils.equals(movie.getNew_flag(), "1")) {
                    holder.epStateText.setText(StringDecoder.getInstance().getString(444) + " " + movie.getEp_state());
                    holder.epStateText.setTextColor(AppContext.getColor(R.color.acI));
                } else {
                    holder.epStateText.setText(movie.getEp_state());
                    holder.epStateText.setTextColor(AppContext.getColor(R.color.afj));
                }
                if (TextUtils.equals(movie.getSub(), "1")) {
                    holder.subText.setVisibility(View.VISIBLE);
                } else {
                    holder.subText.setVisibility(View.GONE);
                }
                // Builds the bottom tag. Dub "1" contributes one decoded word. A finished value of
                // "0" or "1" appends one of two other words with no separator, because adding ""
                // inserts nothing. For example, dub "1" with finished "1" gives the dub word
                // immediately followed by the second word. Any other finished value adds nothing.
                String bottomShowString = "";
                if (TextUtils.equals(movie.getDub(), "1")) {
                    bottomShowString = StringDecoder.getInstance().getString(796);
                }
                if (!TextUtils.isEmpty(movie.finished) && TextUtils.equals(movie.finished, "0")) {
                    if (TextUtils.isEmpty(bottomShowString)) {
                        bottomShowString = StringDecoder.getInstance().getString(1395);
                    } else {
                        bottomShowString = bottomShowString + "" + StringDecoder.getInstance().getString(1395);
                    }
                } else if (!TextUtils.isEmpty(movie.finished) && TextUtils.equals(movie.finished, "1")) {
                    if (TextUtils.isEmpty(bottomShowString)) {
                        bottomShowString = StringDecoder.getInstance().getString(1392);
                    } else {
                        bottomShowString = bottomShowString + "" + StringDecoder.getInstance().getString(1392);
                    }
                }
                // INVISIBLE rather than GONE keeps the tag's space in the layout, so the card
                // keeps its height when there is no tag.
                if (TextUtils.isEmpty(bottomShowString)) {
                    holder.statusText.setVisibility(View.INVISIBLE);
                } else {
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.statusText.setText(bottomShowString);
                }

                // The favourite key is the id, then the decoded suffix, then "3". This is the same
                // shape saveFav builds with videofrom 3, so the heart reflects entries saved from
                // this adapter's popup.
                if (FavoriteManager.getInstance().isFavorite(movie.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3")) {
                    holder.favIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.favIcon.setVisibility(View.GONE);
                }
                if (TextUtils.equals(movie.getAge_flag(), "1")) {
                    holder.ageText.setVisibility(View.VISIBLE);
                } else {
                    holder.ageText.setVisibility(View.GONE);
                }

                // Single movies report "20" and open through Navigator.openMovie with fixed source
                // and position arguments.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.isFastClick())
                            return;
                        EventReporter.reportContentClick(tabName, "6", movie.getId(), movie.getTitle(), "20", scename, mlistId, tilte);
                        Navigator.openMovie(context, movie.getId() + "", "", "", 9, 1, movie.getTitle(), 5, "", "", false);
                    }
                });

                // The popup is anchored to this slot's infoPanel. It receives favIcon so it can
                // show or hide the heart after a favourite toggle.
                holder.moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPop(holder.infoPanel, holder.favIcon, movie);
                    }
                });
            }
        }

        // Every bind hides the label and bottom bar in all three branches, even though the holder
        // constructor gives the label text.
        holder.labelText.setVisibility(View.GONE);
        holder.bottomBar1.setVisibility(View.GONE);
    }

    /**
     * Same rules as dealWithView1 for the middle slot, using the views ending in 2, with
     * qualityTag as the quality badge. Taps are bound to coverImage2 rather than itemView, because
     * itemView already carries the left slot's listener.
     */
    private void dealWithView2(MovieHolder holder, MovieListResponse.DataBeanX.DataBean.Movies20Bean movie) {
        // 处理"更多"占位符条目
        if (TextUtils.equals(movie.getId(), "-100")) {
            holder.newFlagLayout2.setVisibility(View.GONE);
            holder.titleText2.setText("");
            holder.rateText2.setVisibility(View.GONE);
            holder.rateBox2.setVisibility(View.GONE);
            holder.countText2.setVisibility(View.GONE);
            holder.dubLayout2.setVisibility(View.GONE);
            holder.coverImage2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.coverImage2.setBackgroundColor(context.getResources().getColor(R.color.aEe));
            holder.coverImage2.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.d2innately_article));
            holder.coverImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick())
                        return;
                    VideoListActivity.startMyActivity(context, mlistId, tilte, videoType, itemType, "1", tabName);
                }
            });
        } else {
            holder.titleText2.setText(movie.getTitle());
            holder.coverImage2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(AppContext.getContext(), holder.coverImage2, movie.getCover(), R.drawable.x19items_bottom);
            // 质量标签
            if (TextUtils.equals(movie.getQuality(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                holder.qualityTag.setVisibility(View.VISIBLE);
            } else {
                holder.qualityTag.setVisibility(View.GONE);
            }
            if (TextUtils.equals(movie.getOpen_type(), "1")) {
                // 显示数量标签
                holder.rateText2.setVisibility(View.GONE);
                holder.countText2.setVisibility(View.VISIBLE);
                holder.countText2.setTextColor(context.getResources().getColor(R.color.aDL));
                holder.countText2.setBackground(context.getResources().getDrawable(R.drawable.i8surety_referable));
                holder.countText2.setText(movie.getCnts() + " " + StringDecoder.getInstance().getString(740));
                holder.countText2.setTypeface(Typeface.DEFAULT);
                holder.coverImage2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventReporter.reportContentClick(tabName, "6", movie.getId(), movie.getTitle(), "5", scename, mlistId, tilte);
                        VideoListActivity.startMyActivity(context, movie.getId() + "", movie.getTitle(), StringDecoder.decode(new byte[]{}, new byte[]{}), itemType, "7", false, tabName);
                    }
                });
            } else {
                // 普通评分展示
                holder.rateText2.setVisibility(View.VISIBLE);
                holder.countText2.setVisibility(View.GONE);
                holder.rateBox2.setVisibility(View.VISIBLE);
                holder.dubLayout2.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(movie.getRate())) {
                    holder.rateBox2.setVisibility(View.GONE);
                } else if (movie.getRate().length() == 1) {
                    movie.setRate(movie.getRate() + ".0");
                }
                holder.rateText2.setText(movie.getRate());
                holder.newFlagLayout2.setVisibility(View.VISIBLE);
                if (TextUtils.equals(movie.getNew_flag(), "1")) {
                    holder.epStateText2.setText(StringDecoder.getInstance().getString(444) + " " + movie.getEp_state());
                    holder.epStateText2.setTextColor(AppContext.getColor(R.color.acI));
                } else {
                    holder.epStateText2.setText(movie.getEp_state());
                    holder.epStateText2.setTextColor(AppContext.getColor(R.color.afj));
                }
                if (TextUtils.equals(movie.getSub(), "1")) {
                    holder.subText2.setVisibility(View.VISIBLE);
                } else {
                    holder.subText2.setVisibility(View.GONE);
                }
                String bottomShowString = "";
                if (TextUtils.equals(movie.getDub(), "1")) {
                    bottomShowString = StringDecoder.getInstance().getString(796);
                }
                if (!TextUtils.isEmpty(movie.finished) && TextUtils.equals(movie.finished, "0")) {
                    if (TextUtils.isEmpty(bottomShowString)) {
                        bottomShowString = StringDecoder.getInstance().getString(1395);
                    } else {
                        bottomShowString = bottomShowString + "" + StringDecoder.getInstance().getString(1395);
                    }
                } else if (!TextUtils.isEmpty(movie.finished) && TextUtils.equals(movie.finished, "1")) {
                    if (TextUtils.isEmpty(bottomShowString)) {
                        bottomShowString = StringDecoder.getInstance().getString(1392);
                    } else {
                        bottomShowString = bottomShowString + "" + StringDecoder.getInstance().getString(1392);
                    }
                }
                if (TextUtils.isEmpty(bottomShowString)) {
                    holder.statusText2.setVisibility(View.INVISIBLE);
                } else {
                    holder.statusText2.setVisibility(View.VISIBLE);
                    holder.statusText2.setText(bottomShowString);
                }

                if (FavoriteManager.getInstance().isFavorite(movie.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3")) {
                    holder.favIcon2.setVisibility(View.VISIBLE);
                } else {
                    holder.favIcon2.setVisibility(View.GONE);
                }
                if (TextUtils.equals(movie.getAge_flag(), "1")) {
                    holder.ageText2.setVisibility(View.VISIBLE);
                } else {
                    holder.ageText2.setVisibility(View.GONE);
                }
                holder.coverImage2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.isFastClick())
                            return;
                        EventReporter.reportContentClick(tabName, "6", movie.getId(), movie.getTitle(), "20", scename, mlistId, tilte);
                        Navigator.openMovie(context, movie.getId() + "", "", "", 9, 1, movie.getTitle(), 5, "", "", false);
                    }
                });
                holder.moreButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPop(holder.infoPanel2, holder.favIcon2, movie);
                    }
                });
            }
        }
        holder.labelText2.setVisibility(View.GONE);
        holder.bottomBar2.setVisibility(View.GONE);
    }

    /**
     * Same rules as dealWithView1 for the right slot, using the views ending in 3, with extraText
     * as the quality badge. Taps are bound to coverImage3 for the same reason as in dealWithView2.
     */
    private void dealWithView3(MovieHolder holder, MovieListResponse.DataBeanX.DataBean.Movies20Bean movie) {
        // 处理"更多"占位符条目
        if (TextUtils.equals(movie.getId(), "-100")) {
            holder.newFlagLayout3.setVisibility(View.GONE);
            holder.titleText3.setText("");
            holder.rateText3.setVisibility(View.GONE);
            holder.rateBox3.setVisibility(View.GONE);
            holder.countText3.setVisibility(View.GONE);
            holder.dubLayout3.setVisibility(View.GONE);
            holder.coverImage3.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.coverImage3.setBackgroundColor(context.getResources().getColor(R.color.aEe));
            holder.coverImage3.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.d2innately_article));
            holder.coverImage3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick())
                        return;
                    VideoListActivity.startMyActivity(context, mlistId, tilte, videoType, itemType, "1", tabName);
                }
            });
        } else {
            holder.titleText3.setText(movie.getTitle());
            holder.coverImage3.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(AppContext.getContext(), holder.coverImage3, movie.getCover(), R.drawable.x19items_bottom);
            // 质量标签
            if (TextUtils.equals(movie.getQuality(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                holder.extraText.setVisibility(View.VISIBLE);
            } else {
                holder.extraText.setVisibility(View.GONE);
            }
            if (TextUtils.equals(movie.getOpen_type(), "1")) {
                // 显示数量标签
                holder.rateText3.setVisibility(View.GONE);
                holder.countText3.setVisibility(View.VISIBLE);
                holder.countText3.setTextColor(context.getResources().getColor(R.color.aDL));
                holder.countText3.setBackground(context.getResources().getDrawable(R.drawable.i8surety_referable));
                holder.countText3.setText(movie.getCnts() + " " + StringDecoder.getInstance().getString(740));
                holder.countText3.setTypeface(Typeface.DEFAULT);
                holder.coverImage3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventReporter.reportContentClick(tabName, "6", movie.getId(), movie.getTitle(), "5", scename, mlistId, tilte);
                        VideoListActivity.startMyActivity(context, movie.getId() + "", movie.getTitle(), StringDecoder.decode(new byte[]{}, new byte[]{}), itemType, "7", false, tabName);
                    }
                });
            } else {
                // 普通评分展示
                holder.rateText3.setVisibility(View.VISIBLE);
                holder.countText3.setVisibility(View.GONE);
                holder.rateBox3.setVisibility(View.VISIBLE);
                holder.dubLayout3.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(movie.getRate())) {
                    holder.rateBox3.setVisibility(View.GONE);
                } else if (movie.getRate().length() == 1) {
                    movie.setRate(movie.getRate() + ".0");
                }
                holder.rateText3.setText(movie.getRate());
                holder.newFlagLayout3.setVisibility(View.VISIBLE);
                if (TextUtils.equals(movie.getNew_flag(), "1")) {
                    holder.epStateText3.setText(StringDecoder.getInstance().getString(444) + " " + movie.getEp_state());
                    holder.epStateText3.setTextColor(AppContext.getColor(R.color.acI));
                } else {
                    holder.epStateText3.setText(movie.getEp_state());
                    holder.epStateText3.setTextColor(AppContext.getColor(R.color.afj));
                }
                if (TextUtils.equals(movie.getSub(), "1")) {
                    holder.subText3.setVisibility(View.VISIBLE);
                } else {
                    holder.subText3.setVisibility(View.GONE);
                }
                String bottomShowString = "";
                if (TextUtils.equals(movie.getDub(), "1")) {
                    bottomShowString = StringDecoder.getInstance().getString(796);
                }
                if (!TextUtils.isEmpty(movie.finished) && TextUtils.equals(movie.finished, "0")) {
                    if (TextUtils.isEmpty(bottomShowString)) {
                        bottomShowString = StringDecoder.getInstance().getString(1395);
                    } else {
                        bottomShowString = bottomShowString + "" + StringDecoder.getInstance().getString(1395);
                    }
                } else if (!TextUtils.isEmpty(movie.finished) && TextUtils.equals(movie.finished, "1")) {
                    if (TextUtils.isEmpty(bottomShowString)) {
                        bottomShowString = StringDecoder.getInstance().getString(1392);
                    } else {
                        bottomShowString = bottomShowString + "" + StringDecoder.getInstance().getString(1392);
                    }
                }
                if (TextUtils.isEmpty(bottomShowString)) {
                    holder.statusText3.setVisibility(View.INVISIBLE);
                } else {
                    holder.statusText3.setVisibility(View.VISIBLE);
                    holder.statusText3.setText(bottomShowString);
                }

                if (FavoriteManager.getInstance().isFavorite(movie.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3")) {
                    holder.favIcon3.setVisibility(View.VISIBLE);
                } else {
                    holder.favIcon3.setVisibility(View.GONE);
                }
                if (TextUtils.equals(movie.getAge_flag(), "1")) {
                    holder.ageText3.setVisibility(View.VISIBLE);
                } else {
                    holder.ageText3.setVisibility(View.GONE);
                }
                holder.coverImage3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.isFastClick())
                            return;
                        EventReporter.reportContentClick(tabName, "6", movie.getId(), movie.getTitle(), "20", scename, mlistId, tilte);
                        Navigator.openMovie(context, movie.getId() + "", "", "", 9, 1, movie.getTitle(), 5, "", "", false);
                    }
                });
                holder.moreButton3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPop(holder.infoPanel3, holder.favIcon3, movie);
                    }
                });
            }
        }
        holder.labelText3.setVisibility(View.GONE);
        holder.bottomBar3.setVisibility(View.GONE);
    }

    /**
     * In list mode the view type is the movie id parsed as an int, or 0 for an empty id. Ids must
     * then be numeric strings, because Integer.parseInt throws on anything else. Each distinct id
     * becomes its own view type, so RecyclerView recycles a holder only between positions with the
     * same id. Grid mode uses the default type.
     */
    @Override
    public int getItemViewType(int position) {
        if (listMode && datas.size() > 0) {
            return TextUtils.isEmpty(datas.get(position).getId()) ? 0 : Integer.parseInt(datas.get(position).getId());
        }
        return super.getItemViewType(position);
    }

    /**
     * Picks the binding overload from the holder's class. onCreateViewHolder decides that class
     * from listMode.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieHolder) {
            setHolder_SearHolder((MovieHolder) holder, position);
        } else if (holder instanceof MovieViewHolder) {
            setHolder_SearHolder((MovieViewHolder) holder, position);
        }
    }

    /**
     * Hides all three slots first and then shows only those that have a movie. This way a short
     * last row, or a recycled holder that used to show three movies, leaves its unused slots
     * hidden. For example, seven movies give rows of 3, 3 and 1, and the last row shows only
     * infoPanel.
     */
    private void setHolder_SearHolder(MovieHolder holder, int position) {
        List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> mo = mDatas.get(position);
        holder.infoPanel.setVisibility(View.GONE);
        holder.infoPanel2.setVisibility(View.GONE);
        holder.infoPanel3.setVisibility(View.GONE);
        // Indexes above 2 are ignored. setDatas never builds a row longer than three.
        for (int i = 0; i < mo.size(); i++) {
            if (i == 0) {
                holder.infoPanel.setVisibility(View.VISIBLE);
                dealWithView1(holder, mo.get(0), position);
            } else if (i == 1) {
                holder.infoPanel2.setVisibility(View.VISIBLE);
                dealWithView2(holder, mo.get(1));
            } else if (i == 2) {
                holder.infoPanel3.setVisibility(View.VISIBLE);
                dealWithView3(holder, mo.get(2));
            }
        }
    }

    /**
     * List mode counts single movies; grid mode counts rows of up to three.
     */
    @Override
    public int getItemCount() {
        if (listMode) {
            return datas.size();
        }
        return mDatas.size();
    }

    /**
     * The layout depends only on listMode. viewType is not consulted, so every holder type id gets
     * the same layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        if (listMode) {
            View view = inflater.inflate(R.layout.q10badge_bounces, parent, false);
            return new MovieViewHolder(view);
        }
        View contentView = inflater.inflate(R.layout.j10access_noblemen, parent, false);
        return new MovieHolder(contentView);
    }

    /**
     * RecyclerView的ViewHolder，包含每个影片条目的所有视图引用。
     */
    private class MovieHolder extends RecyclerView.ViewHolder {
        /**
         * Fields without a suffix belong to the left slot, and those ending in 2 or 3 to the
         * middle and right slots. The quality badges are named qualityBadge, qualityTag and
         * extraText in that order.
         */
        ImageView coverImage;
        RelativeLayout coverContainer;
        TextView titleText;
        TextView qualityBadge;
        TextView rateText;
        TextView labelText;
        TextView countText;
        TextView subText;
        TextView statusText;
        LinearLayout rateBox;
        TextView epStateText;
        RelativeLayout newFlagLayout;
        RelativeLayout dubLayout;
        DrawableImageView favIcon;
        ImageView moreButton;
        /**
         * Each infoPanel is the container for one slot. setHolder_SearHolder toggles it to show or
         * hide that whole slot, and it also anchors that slot's popup.
         */
        LinearLayout infoPanel;
        ImageView bottomBar1;
        TextView ageText;


        ImageView coverImage2;
        RelativeLayout coverContainer2;
        TextView titleText2;
        TextView qualityTag;
        TextView rateText2;
        TextView labelText2;
        TextView countText2;
        TextView subText2;
        TextView statusText2;
        LinearLayout rateBox2;
        TextView epStateText2;
        RelativeLayout newFlagLayout2;
        RelativeLayout dubLayout2;
        DrawableImageView favIcon2;
        ImageView moreButton2;
        LinearLayout infoPanel2;
        ImageView bottomBar2;
        TextView ageText2;


        ImageView coverImage3;
        RelativeLayout coverContainer3;
        TextView titleText3;
        TextView extraText;
        TextView rateText3;
        TextView labelText3;
        TextView countText3;
        TextView subText3;
        TextView statusText3;
        LinearLayout rateBox3;
        TextView epStateText3;
        RelativeLayout newFlagLayout3;
        RelativeLayout dubLayout3;
        DrawableImageView favIcon3;
        ImageView moreButton3;
        LinearLayout infoPanel3;
        ImageView bottomBar3;
        TextView ageText3;



        /**
         * Looks up every view once, presets the label, sub and status texts, and gives all three
         * slots the same cover and panel size based on screenWidth.
         */
        public MovieHolder(View itemView) {
            super(itemView);
            coverContainer = itemView.findViewById(R.id.dBPu);
            coverImage = itemView.findViewById(R.id.dljG);
            rateText = itemView.findViewById(R.id.dHch);
            countText = itemView.findViewById(R.id.dHus);
            titleText = itemView.findViewById(R.id.disM);
            infoPanel = itemView.findViewById(R.id.dhPM);
            rateBox = itemView.findViewById(R.id.dAAx);
            labelText = itemView.findViewById(R.id.dbJu);
            qualityBadge = itemView.findViewById(R.id.dgkr);
            qualityTag = itemView.findViewById(R.id.dEqK);
            extraText = itemView.findViewById(R.id.djuU);
            labelText.setText(StringDecoder.getInstance().getString(471));
            bottomBar1 = itemView.findViewById(R.id.dAob);
            epStateText = itemView.findViewById(R.id.dISw);
            statusText = itemView.findViewById(R.id.dgCC);
            subText = itemView.findViewById(R.id.dcHa);
            ageText = itemView.findViewById(R.id.dgEM);
            newFlagLayout = itemView.findViewById(R.id.dcBA);
            dubLayout = itemView.findViewById(R.id.dftX);
            moreButton = itemView.findViewById(R.id.dhQC);
            favIcon = itemView.findViewById(R.id.dbiC);
            // Width is (screenWidth - 180) / 3, and height keeps a 112:160 ratio, both in integer
            // arithmetic. For a screen width of 1080 this gives 900 / 3 = 300 wide and 300 * 160 /
            // 112 = 428 high, with the fraction dropped.
            int viewWidth = (screenWidth - 180) / 3;
            ViewGroup.LayoutParams reqLp = coverContainer.getLayoutParams();
            reqLp.width = viewWidth;
            int viewHeight = (reqLp.width * 160) / 112;
            reqLp.height = viewHeight;
            coverContainer.setLayoutParams(reqLp);

            reqLp = infoPanel.getLayoutParams();
            reqLp.width = viewWidth;
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the panel fills the row's height at
            // the computed width.
            reqLp.height = -1;
            infoPanel.setLayoutParams(reqLp);

            // 布局2（中列）
            coverContainer2 = itemView.findViewById(R.id.djFQ);
            coverImage2 = itemView.findViewById(R.id.dixF);
            rateText2 = itemView.findViewById(R.id.dJuN);
            countText2 = itemView.findViewById(R.id.dazC);
            titleText2 = itemView.findViewById(R.id.dKZl);
            infoPanel2 = itemView.findViewById(R.id.dCTb);
            rateBox2 = itemView.findViewById(R.id.deiV);
            labelText2 = itemView.findViewById(R.id.dGKM);
            labelText2.setText(StringDecoder.getInstance().getString(471));
            bottomBar2 = itemView.findViewById(R.id.dJCV);
            epStateText2 = itemView.findViewById(R.id.djIG);
            statusText2 = itemView.findViewById(R.id.dBEt);
            subText2 = itemView.findViewById(R.id.dcix);
            ageText2 = itemView.findViewById(R.id.dGNn);
            newFlagLayout2 = itemView.findViewById(R.id.dccF);
            dubLayout2 = itemView.findViewById(R.id.dbDJ);
            moreButton2 = itemView.findViewById(R.id.dCJI);
            favIcon2 = itemView.findViewById(R.id.dbgd);
            // The left slot's width and height are reused, so all three covers come out the same
            // size.
            reqLp = coverContainer2.getLayoutParams();
            reqLp.width = viewWidth;
            reqLp.height = viewHeight;
            coverContainer2.setLayoutParams(reqLp);


            reqLp = infoPanel2.getLayoutParams();
            reqLp.width = viewWidth;
            reqLp.height = -1;
            infoPanel2.setLayoutParams(reqLp);

            // 布局3（右列）
            coverContainer3 = itemView.findViewById(R.id.dDek);
            coverImage3 = itemView.findViewById(R.id.dgWs);
            rateText3 = itemView.findViewById(R.id.dJtj);
            countText3 = itemView.findViewById(R.id.dHOR);
            titleText3 = itemView.findViewById(R.id.dKYE);
            infoPanel3 = itemView.findViewById(R.id.dCTK);
            rateBox3 = itemView.findViewById(R.id.dHdY);
            labelText3 = itemView.findViewById(R.id.dGlF);
            labelText3.setText(StringDecoder.getInstance().getString(471));
            bottomBar3 = itemView.findViewById(R.id.dBAm);
            epStateText3 = itemView.findViewById(R.id.djjW);
            statusText3 = itemView.findViewById(R.id.dgbo);
            subText3 = itemView.findViewById(R.id.dcIL);
            ageText3 = itemView.findViewById(R.id.dGoH);
            newFlagLayout3 = itemView.findViewById(R.id.dcCr);
            dubLayout3 = itemView.findViewById(R.id.dbeY);
            moreButton3 = itemView.findViewById(R.id.dCJt);
            favIcon3 = itemView.findViewById(R.id.dbgv);
            reqLp = coverContainer3.getLayoutParams();
            reqLp.width = viewWidth;
            reqLp.height = viewHeight;
            coverContainer3.setLayoutParams(reqLp);

            reqLp = infoPanel3.getLayoutParams();
            reqLp.width = viewWidth;
            reqLp.height = -1;
            infoPanel3.setLayoutParams(reqLp);

            // These texts are only defaults. Binding overwrites the status text whenever a tag is
            // built, and toggles the sub text's visibility.
            subText.setText(StringDecoder.getInstance().getString(804));
            statusText.setText(StringDecoder.getInstance().getString(796));
            subText2.setText(StringDecoder.getInstance().getString(804));
            statusText2.setText(StringDecoder.getInstance().getString(796));
            subText3.setText(StringDecoder.getInstance().getString(804));
            statusText3.setText(StringDecoder.getInstance().getString(796));
            // All three hearts get the same drawable here. Binding only changes their visibility.
            favIcon.setMyImageDrawable(246);
            favIcon2.setMyImageDrawable(246);
            favIcon3.setMyImageDrawable(246);
        }
    }

    /**
     * Holder for list mode, one movie per item. Its layout uses the same view ids as the grid
     * layout's left slot, plus dkYJ for the favourite badge.
     */
    private class MovieViewHolder extends RecyclerView.ViewHolder {

        public MovieViewHolder(@NonNull View itemView) {
            super(itemView);
            itemRoot = itemView;
            epStateText = itemView.findViewById(R.id.dISw);
            tagText = itemView.findViewById(R.id.dgCC);
            subText = itemView.findViewById(R.id.dcHa);
            moreButton = itemView.findViewById(R.id.dhQC);

            ageBadge = itemView.findViewById(R.id.dgEM);

            ratingContainer = itemView.findViewById(R.id.dcBA);
            cardLayout = itemView.findViewById(R.id.dBPu);
            coverImage = itemView.findViewById(R.id.dljG);
            rateText = itemView.findViewById(R.id.dHch);

            titleText = itemView.findViewById(R.id.disM);

            typeText = itemView.findViewById(R.id.dHus);
            infoLayout = itemView.findViewById(R.id.dhPM);
            rateLayout = itemView.findViewById(R.id.dAAx);
            subscribeText = itemView.findViewById(R.id.dbJu);
            qualityBadge = itemView.findViewById(R.id.dgkr);
            subscribeText.setText(StringDecoder.getDecoder().getString(471));
            subscribeIcon = itemView.findViewById(R.id.dAob);
            favoriteBadge=itemView.findViewById(R.id.dkYJ);
            favoriteBadge.setMyImageDrawable(246);

            // three cards per row, cover keeps a 112:160 ratio
            int calcHeight = (screenWidth - 76) / 3 * 160 / 112;
            ViewGroup.LayoutParams layoutParams = cardLayout.getLayoutParams();
            layoutParams.width = (screenWidth - 76) / 3;
            layoutParams.height = calcHeight;
            cardLayout.setLayoutParams(layoutParams);


            // Only the width is changed. The info layout keeps the height given by its inflated
            // layout.
            ViewGroup.LayoutParams infoLayoutParams = infoLayout.getLayoutParams();
            infoLayoutParams.width = (screenWidth - 76) / 3;
            infoLayout.setLayoutParams(infoLayoutParams);
            subText.setText(StringDecoder.getDecoder().getString(804));

        }

        View itemRoot;
        ImageView coverImage;
        TextView titleText;
        ImageView moreButton;
        TextView typeText;
        TextView rateText;
        RelativeLayout ratingContainer;
        TextView subText;
        TextView tagText;
        TextView epStateText;

        LinearLayout rateLayout;
        LinearLayout infoLayout;
        DrawableImageView favoriteBadge;
        TextView subscribeText;
        TextView qualityBadge;
        ImageView subscribeIcon;
        TextView ageBadge;


        RelativeLayout cardLayout;
    }

    /**
     * Binds one movie in list mode. It sets the cover, title and quality badge first, then
     * branches on open_type as grid mode does. It binds the more button in both branches, and
     * finally shows the subscribe row only when itemType is "6".
     */
    private void setHolder_SearHolder(final MovieViewHolder holder, int position) {
        MovieListResponse.DataBeanX.DataBean.Movies20Bean info = datas.get(position);
        holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.titleText.setText(info.getTitle());
        ImageLoader.loadImage(AppContext.getContext(), holder.coverImage, info.getCover(), R.drawable.x19items_bottom);
        if (TextUtils.equals(info.getQuality(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            holder.qualityBadge.setVisibility(View.VISIBLE);
        } else {
            holder.qualityBadge.setVisibility(View.GONE);
        }


        // For a collection the rating is hidden and typeText is styled as a count, for example "12
        // " plus a decoded word. Tapping reports "5" and opens VideoListActivity in mode "7" with
        // the movie id as the list id.
        if(TextUtils.equals(info.getOpen_type(),"1")){
            holder.rateText.setVisibility(View.GONE);
            holder.typeText.setTextColor(context.getResources().getColor(R.color.aDL));
            holder.typeText.setBackground(context.getResources().getDrawable(R.drawable.i8surety_referable));
            holder.typeText.setText(info.getCnts() + " "+ StringDecoder.getDecoder().getString(740));
            holder.typeText.setTypeface(Typeface.DEFAULT);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                EventReporter.reportContentClick(tabName,"6",info.getId(),info.getTitle(),"5",scename,mlistId,tilte);

                    VideoListActivity.startMyActivity(context,""+info.getId(),info.getTitle(), StringDecoder.decode(new byte[]{}, new byte[]{}),itemType,"7",false,tabName);

            }
             });

        }else{
            holder.rateText.setVisibility(View.VISIBLE);
            holder.rateLayout.setVisibility(View.VISIBLE);
            // Same rate handling as in grid mode. An empty rate hides rateLayout, and a
            // one-character rate such as "7" is saved back to the bean as "7.0".
            if (TextUtils.isEmpty(info.getRate())){
                holder.rateLayout.setVisibility(View.GONE);
            }else{
                if(info.getRate().length()==1){
                    info.setRate(info.getRate()+".0");
                }
            }
            holder.rateText.setText(info.getRate());
            holder.ratingContainer.setVisibility(View.VISIBLE);



            if (TextUtils.equals(info.getNew_flag(),"1")){
                holder.epStateText.setText(StringDecoder.getDecoder().getString(444)+" "+info.getEp_state());
                holder.epStateText.setTextColor(AppContext.getColor(R.color.acI));
            }else{
                holder.epStateText.setText(info.getEp_state());
                holder.epStateText.setTextColor(AppContext.getColor(R.color.afj));
            }

            if (TextUtils.equals(info.getSub(), "1")) {
                holder.subText.setVisibility(View.VISIBLE);
            } else {
                holder.subText.setVisibility(View.GONE);
            }


            // Built exactly as the grid's bottom string: the dub word, then at most one word for
            // finished "0" or "1", joined with no separator. An empty result makes tagText
            // INVISIBLE, which keeps its space.
            String tag="";
            if(TextUtils.equals(info.getDub(), "1")){
                tag=StringDecoder.getDecoder().getString(796);
            }



            if(!TextUtils.isEmpty(info.finished)&&TextUtils.equals(info.finished, "0")){
                if(TextUtils.isEmpty(tag)){
                    tag=StringDecoder.getDecoder().getString(1395);
                }else{
                    tag=tag+""+StringDecoder.getDecoder().getString(1395);
                }
            }else if(!TextUtils.isEmpty(info.finished)&&TextUtils.equals(info.finished, "1")){
                if(TextUtils.isEmpty(tag)){
                    tag=StringDecoder.getDecoder().getString(1392);
                }else{
                    tag=tag+""+StringDecoder.getDecoder().getString(1392);
                }
            }

            if (TextUtils.isEmpty(tag)) {
                holder.tagText.setVisibility(View.INVISIBLE);
            } else {
                holder.tagText.setVisibility(View.VISIBLE);
                holder.tagText.setText(tag);
            }
            // Badge visibility here comes from FavoriteManager.contains called with the bare movie
            // id.
            if(FavoriteManager.getInstance().contains(info.getId())){
                holder.favoriteBadge.setVisibility(View.VISIBLE);
            }else{
                holder.favoriteBadge.setVisibility(View.GONE);
            }

            if (TextUtils.equals(info.getAge_flag(), "1")) {
                holder.ageBadge.setVisibility(View.VISIBLE);
            } else {
                holder.ageBadge.setVisibility(View.GONE);
            }

            // Movie taps are guarded against rapid repeats, reported with "20", and open through
            // Navigator.openDetail with fixed source and position arguments.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    EventReporter.reportContentClick(tabName,"6",info.getId(),info.getTitle(),"20",scename,mlistId,tilte);
                    Navigator.openDetail(context,""+info.getId(),"","",9,1,info.getTitle(),5,"","",false);

                }
            });
        }




        // Bound in both open_type branches. The popup anchors on the whole card and updates
        // favoriteBadge after a toggle.
        holder. moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    showPop(holder.itemRoot,holder.favoriteBadge,info);

            }
        });


        // Only itemType "6" shows the subscribe text and icon. setSubscribeType renders the
        // current state, and each guarded tap runs saveTrailer, which renders again. Other item
        // types hide both views, so a recycled holder does not keep them.
        if (TextUtils.equals(itemType, "6")){
            holder.subscribeText.setVisibility(View.VISIBLE);
            holder.subscribeIcon.setVisibility(View.VISIBLE);
            setSubscribeType(info, holder.subscribeText,  holder.subscribeIcon);
            holder.subscribeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    saveTrailer(info,holder.subscribeText,  holder.subscribeIcon);
                }
            });
        }else{
            holder.subscribeText.setVisibility(View.GONE);
            holder.subscribeIcon.setVisibility(View.GONE);
        }





    }



    /**
     * The selected state of subscribeText mirrors FavoriteManager.isSubscribed for the bare id.
     * Text and colour switch between two decoded strings, using aFY when subscribed and adG
     * otherwise.
     */
    private void setSubscribeType(MovieListResponse.DataBeanX.DataBean.Movies20Bean info, TextView subscribeText,  ImageView subscribeIcon) {
        boolean sta =
               FavoriteManager.getInstance().isSubscribed(info.getId());
        subscribeText.setSelected(sta);
        if (sta) {
            subscribeText.setText(StringDecoder.getDecoder().getString(471));
            subscribeText.setTextColor(AppContext.getColor(R.color.aFY));
        } else {
            subscribeText.setText(StringDecoder.getDecoder().getString(292));
            subscribeText.setTextColor(AppContext.getColor(R.color.adG));
        }
    }

    /**
     * Builds a SavedMovie with videofrom 0 and the bare id, passes it to
     * FavoriteManager.subscribe, then reads isSubscribed back to learn which way the state went. A
     * subscribed result reports action 12, sets a preference flag to true and posts an RxBus
     * event. Any other result reports 13. Any exception is swallowed, and the row is then not
     * re-rendered.
     */
    private void saveTrailer(MovieListResponse.DataBeanX.DataBean.Movies20Bean info, TextView subscribeText,  ImageView subscribeIcon) {
        try {
            SavedMovie item = new SavedMovie();
            item.videofrom=0;
            item.movieId  = info.getId();
            item.postUrl = info.getCover();
            item.title = info.getTitle();
            FavoriteManager.getInstance().subscribe(item);
            boolean isAdd =                 FavoriteManager.getInstance().isSubscribed(item.movieId);
            if (isAdd){
                EventReporter.reportContentAction(12,info.getId(),"","","",3,"","","","");
                // This flag is only ever written true in this class and is never cleared here.
                PrefUtils.putBooleanPref(AppContext.getContext(), EncodedStrings.encodedText23, true);
                RxBus.getDefault().post(EncodedStrings.encodedText34);
            }else{
                EventReporter.reportContentAction(13,info.getId(),"","","",3,"","","","");
            }
            setSubscribeType(info, subscribeText, subscribeIcon);


        } catch (Exception ignored) {

        }
    }




    /**
     * 分享影片。
     */
    private void goShare(int index, MovieListResponse.DataBeanX.DataBean.Movies20Bean itemBean) {
        // Passes the decoded prefix, the movie id, the title and 3 to ShareUtils.shareLink. index
        // is not read.
        String encodedPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ShareUtils.shareLink(context, encodedPrefix, itemBean.getId(), itemBean.getTitle(), 3);
    }

    /**
     * 触发收藏/取消收藏操作。
     */
    private void saveFav(int index, MovieListResponse.DataBeanX.DataBean.Movies20Bean itemBean) {
        // The key is the id, then the decoded suffix, then videofrom. With videofrom 3, id "123"
        // becomes "123" + suffix + "3". The grid hearts and showPop check this same shape. Display
        // fields are copied into the bean before it is passed to addFavorite.
        try {
            SavedMovie movie = new SavedMovie();
            movie.videofrom = 3;
            String domainSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String movieId = itemBean.getId() + domainSuffix + movie.videofrom;
            movie.movieId = movieId;

            movie.postUrl = itemBean.getCover();
            movie.title = itemBean.getTitle();
            movie.sub = itemBean.getSub();
            movie.dub = itemBean.getDub();
            movie.quality = itemBean.getQuality();
            movie.age = itemBean.getAge_flag();
            movie.finished = itemBean.finished;
            movie.ep = itemBean.getEp_state();

            // The result is read back through isFavorite rather than assumed, so the toast and
            // flags follow the state FavoriteManager actually ends in. When it reports a
            // favourite, two preference flags are set, an RxBus refresh event is posted and one
            // toast is shown. Otherwise a different toast is shown. Exceptions are swallowed with
            // no toast.
            FavoriteManager.getInstance().addFavorite(movie, false, false);
            boolean isFav = FavoriteManager.getInstance().isFavorite(movie.movieId);
            if (isFav) {
                PrefUtils.putBooleanPref(AppContext.getContext(), EncodedStrings.favoriteAddedKey, true);
                PrefUtils.putBooleanPref(AppContext.getContext(), EncodedStrings.favoriteChangedKey, true);
                RxBus.getInstance().post(EncodedStrings.favoriteRefreshEvent);
                ToastUtils.show(StringDecoder.getInstance().getString(762), isFav);
            } else {
                ToastUtils.show(StringDecoder.getInstance().getString(1403), isFav);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Appends rows to mDatas without clearing it. When isnew is true, there are more than four
     * movies and the last id is not already "-100", a placeholder is added to the caller's own
     * list. Five movies become six, which makes two full rows. Seven become eight, which makes
     * rows of 3, 3 and 2 with the placeholder in the middle slot. A null or empty list changes
     * nothing.
     */
    public void setDatas(final List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> datas, boolean isnew) {
        if (datas != null && datas.size() > 0) {
            // Checking the last id stops a second placeholder from being added when the same list
            // object comes in again.
            if(isnew && datas.size()>4 && !TextUtils.equals(datas.get(datas.size()-1).getId(),"-100")){
                // 在末尾添加"更多"占位符
                MovieListResponse.DataBeanX.DataBean.Movies20Bean moreBean = new MovieListResponse.DataBeanX.DataBean.Movies20Bean();
                moreBean.setId("-100");
                datas.add(moreBean);
            }
            List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> datas1=null;
            // A new row starts at every index divisible by 3. Index 0 always starts the first row,
            // so datas1 is set before the first add.
            for(int i=0;i<datas.size();i++){
                if(i%3==0){
                    datas1=new ArrayList<>();
                    mDatas.add(datas1);
                }
                datas1.add(datas.get(i));
            }
        }

    }

    /**
     * Clears the rows, stores the label fields, and then builds rows through the two-argument
     * overload. listMode is left as it is, so after the six-argument setter has run, counts and
     * holders keep coming from datas.
     */
    public void setDatas(final List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> datas,
                         boolean isnew, String tilte,String mlistId,String videoType,String itemType,String scename) {
        this.mDatas.clear();
        this.tilte=tilte;
        this.mlistId=mlistId;
        this.videoType=videoType;
        this.scename= scename ;
        this.itemType= itemType;
        setDatas(datas,isnew);
    }

    /**
     * Works out a vertical offset from the anchor's screen position, inflates the popup through
     * DropDownPopup, and wires two actions: toggle favourite and share.
     */
    private void showPop(View anchor, DrawableImageView dImage, MovieListResponse.DataBeanX.DataBean.Movies20Bean item) {

        // 锚点距屏幕底部不足600像素时，弹窗向上偏移
        int popupOffsetHCust = 0;
        int sh = ScreenUtil.getScreenHeight(context);
        int sth = ScreenUtil.getStatusBarHeight(context);
        int[] locAnchorPos = new int[2];
        anchor.getLocationOnScreen(locAnchorPos);
        // Space left below the anchor's top edge is the screen height, minus the status bar, minus
        // the anchor's y position. For example, 2000 - 60 - 1500 = 440, which is under 600, so the
        // offset becomes -250. An anchor at y 400 leaves 1540, and the offset stays 0.
        int bottomY = sh - sth - locAnchorPos[1];
        if(bottomY < 600) {
            popupOffsetHCust = -250;
        }

        final View contentView2 = LayoutInflater.from(context).inflate(R.layout.s12activity_rest, null);
        final PopupWindow mPopupWindow = new DropDownPopup(0, popupOffsetHCust, contentView2, anchor).getWindow();

        TextView addFav = contentView2.findViewById(R.id.dFoU);
        TextView goOther = contentView2.findViewById(R.id.dAjT);
        // The favourite state is read when the popup opens. It picks the first label and, later,
        // the "32" or "31" report value, even after a toggle.
        boolean isf = FavoriteManager.getInstance().isFavorite(item.getId() + StringDecoder.decode(new byte[]{}, new byte[]{})+"3");
        if (isf) {
            addFav.setText(StringDecoder.getInstance().getString(1402));
        } else {
            addFav.setText(StringDecoder.getInstance().getString(1400));
        }
        goOther.setText(StringDecoder.getInstance().getString(1433));
        addFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportContentClick("", "23", item.getId(), item.getTitle(),  isf?"32":"31","","","");
                saveFav(0, item);
                // The state is queried again after saveFav instead of flipping isf, so the heart
                // matches what FavoriteManager holds, even when saveFav swallowed an exception.
                if (FavoriteManager.getInstance().isFavorite(item.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3")) {
                    dImage.setVisibility(View.VISIBLE);
                } else {
                    dImage.setVisibility(View.GONE);
                }
                mPopupWindow.dismiss();
            }
        });
        goOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share taps report "24" with an empty tab and scene, call goShare and close the
                // popup.
                EventReporter.reportContentClick("", "24", item.getId(), item.getTitle(),  "0","","","");
                goShare(0, item);
                mPopupWindow.dismiss();
            }
        });
    }


}
