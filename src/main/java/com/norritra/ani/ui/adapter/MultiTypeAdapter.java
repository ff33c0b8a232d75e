/*
 * Renders a mixed feed of ListItem rows in a RecyclerView, giving each row its own layout, view
 * holder and click behaviour. getItemViewType picks a numeric type from the row's explicit type or
 * from its data_type and display_type strings. onCreateViewHolder inflates the layout for that
 * type and sizes it, and onBindViewHolder dispatches on the holder class to a setHolder_ method
 * that feeds nested adapters, images and click handlers. Most clicks first report through
 * EventReporter and then open a screen through Navigator, VideoListActivity or another activity.
 * Rows live in the shared datas list, which setDatas replaces and the removal handlers shrink in
 * place. Ad containers registered through showAD collect in viewList, so startADRefresh and
 * destroyAd can toggle auto-refresh on them.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norritra.ani.R;
import com.norritra.ani.base.App;
import com.norritra.ani.core.manager.ad.AdManager;
import com.norritra.ani.util.ToastUtils;
import com.norritra.ani.data.bean.ChannelResponse;
import com.norritra.ani.data.bean.ListItem;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.data.bean.SavedMovie;
import com.norritra.ani.data.event.RemoveItemEvent;
import com.norritra.ani.data.event.RemoveItemEvent2;
import com.norritra.ani.dservice.mservice.FavoriteManager;
import com.norritra.ani.ui.activity.ListActivity;
import com.norritra.ani.ui.activity.LimitedScheduleActivity;
import com.norritra.ani.ui.activity.HomeActivity;
import com.norritra.ani.ui.activity.SubscriptionActivity;
import com.norritra.ani.ui.activity.VideoListActivity;
import com.norritra.ani.ui.activity.SectionActivity;
import com.norritra.ani.ui.activity.FragmentHostActivity;
import com.norritra.ani.ui.popwindow.DropDownPopup;
import com.norritra.ani.ui.widget.SupperViewPager;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.ui.widget.CustomViewPager;
import com.norritra.ani.ui.widget.coverflow.CoverFlowView;
import com.norritra.ani.ui.widget.sivin.BannerView;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.AppInfoUtil;
import com.norritra.ani.util.ClickGuard;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.OverlayUtil;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.ShareUtils;
import com.norritra.ani.util.StoragePaths;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.view.card.TopicCardPagerAdapter;
import com.norritra.ani.view.TextSwitchView;
import com.norritra.ani.view.CardSnapHelper;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The view holders are inner, non-static classes that read context, tabName, screenWidth,
 * mAdapterType and mTabColor from this adapter when they are constructed, so those fields must be
 * set before the first onCreateViewHolder call.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as an Activity, not a plain Context, because the channel ticker's click handler calls
     * isFinishing and checks for HomeActivity, and many launch helpers receive it directly.
     */
    private Activity context;
    /**
     * The backing list behind getItemCount. setDatas copies references into it rather than
     * adopting the caller's list, so the in-place removals done by the title and ad-overlay
     * handlers change this list and not the caller's.
     */
    private List<ListItem> datas = new ArrayList<>();
    /**
     * Screen width in pixels, read once in the constructor. Holders derive sizes from it with
     * integer division, so margins written as screenWidth / 1000 * k grow in steps: 1080 gives 1 *
     * k, while 720 gives 0.
     */
    private final int screenWidth;
    /**
     * Set through setOnMoreClick. While it is null, a tap on a grid row's "more" area still sends
     * its reports but does not switch that row into the loading state.
     */
    private com.norritra.ani.ui.adapter.MultiTypeAdapter.MoreClickListener mOnMoreClickListener;
    /**
     * A value of 0 makes the reports and detail screens use source 3, and any other value makes
     * them use 4. It is also passed on to BannerAdapter, SmallTagAdapter and ChartAdapter.
     */
    private int mAdapterType;
    /**
     * Stays -1 when the four-argument constructor is used. Any other value makes TitleHolder hide
     * its version text, and this is checked when the holder is created, not when it is bound.
     */
    private int mTabColor = -1;

    /**
     * Created lazily from context on the first onCreateViewHolder call and reused for every later
     * inflation.
     */
    private LayoutInflater inflater;

    /**
     * Receives the grid row's ListItem and the adapter position captured when the row was bound,
     * not its position at the time of the tap.
     */
    public interface MoreClickListener {
        void onClick(ListItem listItem, int position);
    }

    private int adLocation;

    /**
     * Label of the tab that owns this list. It is passed to every analytics call and to the child
     * adapters and screens opened from here.
     */
    private String tabName;

    /**
     * Holds the container most recently passed to showAD, replaced on each call.
     */
    public RelativeLayout adView;
    /**
     * Ad containers registered by showAD, each at most once. startADRefresh and destroyAd walk
     * this list and act on any MaxAdView stored as a container's tag.
     */
    private List<RelativeLayout> viewList = new ArrayList<>();

    /**
     * Leaves mTabColor at -1, so title rows created by this adapter keep their version text
     * visible.
     */
    public MultiTypeAdapter(
            Activity context,
            int adapterType,
            String tabName,
            int adLocation
    ) {
        this.context = context;
        this.tabName = tabName;
        mAdapterType = adapterType;
        screenWidth = ScreenUtil.getScreenWidth(context);
        initAd();
        this.adLocation = adLocation;
    }

    /**
     * Same as the other constructor, but also stores a tab colour; any value other than -1 hides
     * the version text in title rows.
     */
    public MultiTypeAdapter(Activity context, int mAdapterType, String tabName, int mTabColor, int adLocation) {
        this.context = context;
        this.tabName = tabName;
        this.mTabColor = mTabColor;
        this.mAdapterType = mAdapterType;
        screenWidth = ScreenUtil.getScreenWidth(context);
        initAd();
        this.adLocation = adLocation;
    }


    private void initAd() {

    }


    /**
     * Resolves a row's view type in two stages. A non-zero explicit type wins; otherwise data_type
     * is mapped to a type, and display_type is consulted where data_type alone does not decide.
     * Example: type 0, data_type "5", display_type "2" gives 7; data_type "3" with display_type
     * "1" gives 6; data_type "3" with a null display_type falls through to the default.
     */
    @Override
    public int getItemViewType(int position) {

        // With an empty list there is no row to read, so the default type is returned instead.
        if (datas.size() > 0) {
            // Types -4, -3, 2, 3, 4, 9, 10, 11 and 12 handled by onCreateViewHolder can only
            // arrive through this explicit field, because the data_type mapping below never
            // produces them.
            if (datas.get(position).type != 0) {
                return datas.get(position).type;
            } else {
                ListItem ld = datas.get(position);
                // For data_type "5", display_type "2" selects type 7 and every other display_type,
                // including null, selects 8.
                if ("5".equals(ld.data_type)) {
                    if ("2".equals(ld.display_type)) {
                        return 7;
                    } else {
                        return 8;
                    }
                } else if ("7".equals(ld.data_type) || "10".equals(ld.data_type)) {
                    return 13;
                } else if ("8".equals(ld.data_type)) {
                    return 15;
                } else if ("9".equals(ld.data_type)) {
                    return 16;
                } else if ("11".equals(ld.data_type)) {
                    return 17;
                } else if ("100".equals(ld.data_type)) {
                    return 100;
                } else if ("101".equals(ld.data_type)) {
                    return 101;
                } else if ("102".equals(ld.data_type)) {
                    return 102;
                } else if ("103".equals(ld.data_type)) {
                    return 103;
                } else if ("104".equals(ld.data_type)) {
                    return 104;
                } else {
                    // An unrecognised data_type falls back on display_type: "2" gives the
                    // horizontal feature row and "1" gives the three-column grid. Anything else
                    // drops out of the branch to the default.
                    if ("2".equals(ld.display_type)) {
                        return 5;
                    } else if ("1".equals(ld.display_type)) {
                        return 6;
                    }
                }
            }

        }

        // RecyclerView.Adapter's default is 0, which has no case in onCreateViewHolder and so ends
        // up as the empty placeholder holder.
        return super.getItemViewType(position);
    }

    /**
     * Dispatches on the holder's class rather than on the view type, so every view type that
     * builds the same holder class shares one binder. The two setHolder_SearHolder overloads are
     * chosen by the cast, not at runtime. A placeholder holder matches no branch and is left as it
     * is.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeatureHolder) {
            setHolder_SearHolder((FeatureHolder) holder, position);
        } else if (holder instanceof FeatureHolder2) {
            setHolder_SearHolder2((FeatureHolder2) holder, position);
        } else if (holder instanceof GridHolder) {
            setHolder_SearHolder((GridHolder) holder, position);
        } else if (holder instanceof ChartHolder) {
            setHolder_SearHolder_Chart((ChartHolder) holder, position);
        } else if (holder instanceof TitleHolder) {
            setHolder_SearTitleHolder((TitleHolder) holder, position);
        } else if (holder instanceof AdHolder) {
            setHolder_SearAdHolder((AdHolder) holder, position);
        } else if (holder instanceof BannerHolder) {
            setHolder_SearBannerHolder((BannerHolder) holder, position);
        } else if (holder instanceof CoverFlowHolder) {
            setHolder_SearCoverFlowBannerHolder((CoverFlowHolder) holder, position);
        } else if (holder instanceof RemoveAdHolder) {
            setHolder_RemoveADHolder((RemoveAdHolder) holder, position);
        } else if (holder instanceof NewTopicHolder) {
            setHolder_NewTopicHolder((NewTopicHolder) holder, position);
        } else if (holder instanceof SmallTagHolder) {
            setHolder_SmallTagHolder((SmallTagHolder) holder, position);
        } else if (holder instanceof ViewPagerCardHolder) {
            setHolder_ViewPageCard((ViewPagerCardHolder) holder, position);
        } else if (holder instanceof BigCardHolder) {
            setHolder_BigCard((BigCardHolder) holder, position);
        } else if (holder instanceof NewFiveHolder) {
            setHolder_NewFive_SearHolder((NewFiveHolder) holder, position);
        } else if (holder instanceof LongCardHolder) {
            setHolder_LongDataHolder((LongCardHolder) holder, position);
        } else if (holder instanceof AdContainerHolder) {
            setHolder_SearHolderLongFeedAD((AdContainerHolder) holder, position);
        } else if (holder instanceof TopicHolder) {
            setHolder_TopicHolder((TopicHolder) holder, position);
        } else if (holder instanceof TopicHolder2) {
            setHolder_TopicHolder2((TopicHolder2) holder, position);
        }
    }

    /**
     * Each full-span case casts the inflated view's layout params to
     * StaggeredGridLayoutManager.LayoutParams. Inflating against the parent takes those params
     * from the RecyclerView's layout manager, so the RecyclerView must use a
     * StaggeredGridLayoutManager or the cast throws ClassCastException. Full span makes the row
     * cross every column.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (null == inflater) {
            inflater = LayoutInflater.from(context);
        }
        switch (viewType) {
            // Cover-flow carousel row, stretched across all columns.
            case -4: {
                View view1 = inflater.inflate(R.layout.g20strewed_initial, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams1 = (StaggeredGridLayoutManager.LayoutParams) view1.getLayoutParams();
                layoutParams1.setFullSpan(true);
                view1.setLayoutParams(layoutParams1);
                return new CoverFlowHolder(view1);
            }
            // Types -3 and 3 inflate the same title layout and both produce a TitleHolder.
            case -3: {
                View view = inflater.inflate(R.layout.e3merged_aspect, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                layoutParams.setFullSpan(true);
                view.setLayoutParams(layoutParams);
                return new TitleHolder(view, 0);
            }
            // Ad slot row. Binding only makes its container visible.
            case 2:
                View view2 = inflater.inflate(R.layout.g11shewed_scoundrel, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) view2.getLayoutParams();
                layoutParams2.setFullSpan(true);
                view2.setLayoutParams(layoutParams2);
                return new AdHolder(view2);
            case 3:
                View view3 = inflater.inflate(R.layout.e3merged_aspect, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams3 = (StaggeredGridLayoutManager.LayoutParams) view3.getLayoutParams();
                layoutParams3.setFullSpan(true);
                view3.setLayoutParams(layoutParams3);
                return new TitleHolder(view3, 1);
            case 4:
                View view4 = inflater.inflate(R.layout.x8glared_inlaid, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams4 = (StaggeredGridLayoutManager.LayoutParams) view4.getLayoutParams();
                layoutParams4.setFullSpan(true);
                view4.setLayoutParams(layoutParams4);
                return new BannerHolder(view4);
            // Types 5 and 6 share one layout: 5 becomes a horizontal snapping movie row and 6
            // becomes a three-column grid with more and footer controls.
            case 5:
                View view56 = inflater.inflate(R.layout.o17ignored_maggot, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams56 = (StaggeredGridLayoutManager.LayoutParams) view56.getLayoutParams();
                layoutParams56.setFullSpan(true);
                view56.setLayoutParams(layoutParams56);
                return new FeatureHolder(view56);
            case 6:
                View view5 = inflater.inflate(R.layout.o17ignored_maggot, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams5 = (StaggeredGridLayoutManager.LayoutParams) view5.getLayoutParams();
                layoutParams5.setFullSpan(true);
                view5.setLayoutParams(layoutParams5);
                return new GridHolder(view5);
            // Unlike the other cases, types 100 and 101 do not request full span, so each card
            // takes a single staggered column. Their holders size themselves to (screenWidth - 48)
            // / 2.
            case 100:
                View view100 = inflater.inflate(R.layout.c1stream_counter, parent, false);
                return new LongCardHolder(view100);
            case 101:
                View view101 = inflater.inflate(R.layout.d25refreshing_loop, parent, false);
                return new AdContainerHolder(view101);
            case 102:
                View view102 = inflater.inflate(R.layout.o17ignored_maggot, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams102 = (StaggeredGridLayoutManager.LayoutParams) view102.getLayoutParams();
                layoutParams102.setFullSpan(true);
                view102.setLayoutParams(layoutParams102);
                return new TopicHolder(view102);
            case 103:
                View view103 = inflater.inflate(R.layout.o17ignored_maggot, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams103 = (StaggeredGridLayoutManager.LayoutParams) view103.getLayoutParams();
                layoutParams103.setFullSpan(true);
                view103.setLayoutParams(layoutParams103);
                return new FeatureHolder2(view103);
            case 104:
                View view104 = inflater.inflate(R.layout.o17ignored_maggot, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams104 = (StaggeredGridLayoutManager.LayoutParams) view104.getLayoutParams();
                layoutParams104.setFullSpan(true);
                view104.setLayoutParams(layoutParams104);
                return new TopicHolder2(view104);
            // Channel ticker row, which shows rotating channel texts and the app version.
            case 9: {
                View view88 = inflater.inflate(R.layout.m3trace_mask, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams88 = (StaggeredGridLayoutManager.LayoutParams) view88.getLayoutParams();
                layoutParams88.setFullSpan(true);
                view88.setLayoutParams(layoutParams88);
                return new RemoveAdHolder(view88);
            }
            case 10: {
                View view = inflater.inflate(R.layout.o17ignored_maggot, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                layoutParams.setFullSpan(true);
                view.setLayoutParams(layoutParams);
                return new NewTopicHolder(view);
            }
            case 11: {
                View view = inflater.inflate(R.layout.o17ignored_maggot, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                layoutParams.setFullSpan(true);
                view.setLayoutParams(layoutParams);
                return new SmallTagHolder(view);
            }
            case 12:
                View view12 = inflater.inflate(R.layout.s13stop_noblemen, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams12 = (StaggeredGridLayoutManager.LayoutParams) view12.getLayoutParams();
                layoutParams12.setFullSpan(true);
                view12.setLayoutParams(layoutParams12);
                return new ViewPagerCardHolder(view12);
            case 13:
                View view13 = inflater.inflate(R.layout.c23view_background, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams13 = (StaggeredGridLayoutManager.LayoutParams) view13.getLayoutParams();
                layoutParams13.setFullSpan(true);
                view13.setLayoutParams(layoutParams13);
                return new BigCardHolder(view13);
            case 15: {
                View view = inflater.inflate(R.layout.o17ignored_maggot, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                layoutParams.setFullSpan(true);
                view.setLayoutParams(layoutParams);
                return new ChartHolder(view);
            }
            case 16: {
                View view = inflater.inflate(R.layout.u6progress_link, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                layoutParams.setFullSpan(true);
                view.setLayoutParams(layoutParams);
                return new NewFiveHolder(view);
            }
        }
        // Every view type without a case above, including 0 and the values 7, 8 and 17 that
        // getItemViewType can return, gets a bare View wrapped in an anonymous holder.
        // onBindViewHolder then finds no matching branch for it.
        return new RecyclerView.ViewHolder(new View(context)) {};
    }

    /**
     * Installs an overlay through OverlayUtil whose click empties the ad container, drops the
     * holder's row from datas, refreshes the list and then posts RemoveItemEvent. Type 1, the
     * value showAD passes, redraws the whole list, while type 2 animates the removal. Example for
     * type 2: holder at position 4 with 10 rows; the row is removed, leaving 9, then
     * notifyItemRemoved(4) and notifyItemRangeChanged(4, 5) follow.
     */
    private void showNativeAdRemoveView(Context context, final RelativeLayout adContainerView, final int type, final RecyclerView.ViewHolder holder) {
        OverlayUtil.attach(context, adContainerView, type, new OnClickListener() {
            public void onClick(View v) {
                adContainerView.removeAllViews();
                datas.remove(holder.getLayoutPosition());
                if (type == 1) {
                    notifyDataSetChanged();
                } else if (type == 2) {
                    notifyItemRemoved(holder.getLayoutPosition());
                    notifyItemRangeChanged(holder.getLayoutPosition(), datas.size() - holder.getLayoutPosition());
                }

                // 广播出去
                RxBus.getInstance().post(new RemoveItemEvent(holder.getLayoutPosition()));

                EventReporter.reportPopupButtonClick(2, 7);
            }
        });

    }

    private void setHolder_SearHolderLongFeedAD(AdContainerHolder holder, final int position) {
    }


    /**
     * Binds the three-column grid row. It installs a fresh GridLayoutManager on each bind and
     * resets the arrow, progress bar and more text first, because a recycled holder may still show
     * the loading state left by an earlier tap. Both click listeners capture the item and position
     * as they are at bind time.
     */
    private void setHolder_SearHolder(GridHolder holder, final int position) {
        final ListItem item = datas.get(position);
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The header holding the "more" control appears only when moreflag is exactly "1"; null or
        // any other value hides it.
        if (TextUtils.equals(item.moreflag, "1")) {
            holder.headerLayout.setVisibility(View.VISIBLE);
        } else {
            holder.headerLayout.setVisibility(View.GONE);
        }
        holder.arrowImage.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);
        holder.moreText.setText(StringDecoder.getInstance().getText(347));
        holder.moreLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // ClickGuard.isFastClick debounces repeated taps so one gesture does not fire the
                // report or load-more callback twice.
                if (ClickGuard.isFastClick()) return;

                // Chooses the report's category code ("2", "1" or "3") by comparing videoType with
                // decoded values. If none matches, this click report is skipped but the action
                // report below is still sent.
                if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportContentClick(tabName, "8", "", "", "2", item.secname, item.mlist_id, item.secdisplayname);
                } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportContentClick(tabName, "8", "", "", "1", item.secname, item.mlist_id, item.secdisplayname);
                } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportContentClick(tabName, "8", "", "", "3", item.secname, item.mlist_id, item.secdisplayname);
                }
                // Action code 15 marks a tap on "more"; the source argument is 3 when mAdapterType
                // is 0 and 4 otherwise.
                EventReporter.reportContentAction(15, item.mlist_id,"", "", "", mAdapterType == 0 ? 3 : 4,item.secname, item.secdisplayname, "", "");

                // The loading state is shown before the callback runs, and the next bind of this
                // row puts the arrow and more text back.
                if (mOnMoreClickListener != null) {
                    holder.arrowImage.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.moreText.setText(AppContext.getString(R.string.loadings));
                    mOnMoreClickListener.onClick(item, position);
                }
            }
        });
        // The footer opens the full list screen for this section's mlist_id, after the same
        // category report with action code "7" and an action report with code 10.
        holder.footerText.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (ClickGuard.isFastClick()) return;

                if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportContentClick(tabName, "7", "", "", "2", item.secname, item.mlist_id, item.secdisplayname);
                } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportContentClick(tabName, "7", "", "", "1", item.secname, item.mlist_id, item.secdisplayname);
                } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportContentClick(tabName, "7", "", "", "3", item.secname, item.mlist_id, item.secdisplayname);
                }
                EventReporter.reportContentAction(10, "", "", "", "", mAdapterType == 0 ? 3 : 4,item.secname, item.secdisplayname, "", "");
                VideoListActivity.startMyActivity(context, item.mlist_id, item.secdisplayname, item.videoType, item.data_type, "1", tabName);
            }
        });
        // This local shadows the datas field and is used only to test featureData. A null or empty
        // featureData returns before the grid adapter is fed.
        List datas = this.datas.get(position).featureData;
        if (datas == null || datas.size() <= 0) return;
        holder.gridAdapter.setDatas(this.datas.get(position).featureData, item.secdisplayname, item.mlist_id, item.videoType, item.data_type, item.secname);
        holder.gridAdapter.notifyDataSetChanged();
    }

    /**
     * Installs a new horizontal LinearLayoutManager on each bind. The snap helper that pairs with
     * it was attached when ChartHolder was created.
     */
    private void setHolder_SearHolder_Chart(com.norritra.ani.ui.adapter.MultiTypeAdapter.ChartHolder holder, int position) {
        final ListItem item = datas.get(position);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.adapter.setDatas(item.featureChartsData);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * The boolean tells MovieGridAdapter whether the section has a non-empty moreTitle. The
     * section fields that follow it are passed along for that adapter's own clicks and reports.
     */
    private void setHolder_SearHolder(FeatureHolder holder, final int position) {
        final ListItem item = datas.get(position);
        holder.featureAdapter.setDatas(item.featureData, !TextUtils.isEmpty(item.moreTitle), item.secdisplayname, item.mlist_id, item.videoType, item.data_type, item.secname);
        holder.featureAdapter.notifyDataSetChanged();
    }

    /**
     * Same as the FeatureHolder binder, but it feeds the MovieAdapter that FeatureHolder2 builds.
     */
    private void setHolder_SearHolder2(FeatureHolder2 holder, final int position) {
        final ListItem item = datas.get(position);
        holder.featureAdapter.setDatas(item.featureData, !TextUtils.isEmpty(item.moreTitle), item.secdisplayname, item.mlist_id, item.videoType, item.data_type, item.secname);
        holder.featureAdapter.notifyDataSetChanged();
    }


    /**
     * Binds a section title. The action text is shown only when moreTitle is present, and the
     * underlined removal text only when data_type is "4". The listeners capture the bind-time
     * position, which the removal handler uses as an index into datas.
     */
    private void setHolder_SearTitleHolder(TitleHolder holder, final int position) {
        final ListItem item = datas.get(position);
        holder.titleText.setText(item.secdisplayname);
        if (TextUtils.isEmpty(item.moreTitle)) {
            holder.actionText.setVisibility(View.GONE);
        } else {
            holder.actionText.setText(item.moreTitle);
            holder.actionText.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(item.data_type, "4")) {
            holder.originalPriceText.setVisibility(View.VISIBLE);
        } else {
            holder.originalPriceText.setVisibility(View.GONE);
        }
        // Worked example with 10 rows and position 3: the first range update covers 7 rows, the
        // first remove leaves 9, the second range update covers 6 and the second remove leaves 8.
        // Afterwards it posts RemoveItemEvent2 with the same position and stores a true preference
        // flag under EncodedStrings.encodedText63.
        holder.originalPriceText.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;

                // removes this row and the row after it
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, datas.size() - position);
                datas.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, datas.size() - position);
                datas.remove(position);
                RxBus.getInstance().post(new RemoveItemEvent2(position));
                PrefUtils.putBooleanPref(context, EncodedStrings.encodedText63, true);
            }
        });
        // Two phases: a click report chosen by videoType, then navigation chosen by open_mode. An
        // empty moreTitle returns before either phase, matching the hidden action text.
        holder.moreLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;

                if (TextUtils.isEmpty(item.moreTitle)) {
                    return;
                } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{})) || TextUtils.equals(item.videoType, "")) {
                    EventReporter.reportContentClick(tabName, "7", "", "", "2", item.secname, item.mlist_id, item.secdisplayname);
                } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportContentClick(tabName, "7", "", "", "1", item.secname, item.mlist_id, item.secdisplayname);
                } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportContentClick(tabName, "7", "", "", "3", item.secname, item.mlist_id, item.secdisplayname);
                } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportContentClick(tabName, "7", "", "", "20", item.secname, item.mlist_id, item.secdisplayname);
                }
                // open_mode is tested before videoType, so modes "9", "10" and "11" open their
                // screens whatever the videoType. Mode "100" and one decoded videoType value open
                // nothing, and every other row goes to VideoListActivity with source "1".
                if (TextUtils.equals(item.open_mode, "9")) {
                    LimitedScheduleActivity.startActivity(context, "1", null, null);
                } else if (TextUtils.equals(item.open_mode, "10")) {
                    ListActivity.startMyActivity(context, 1, tabName, item.mlist_id);
                } else if (TextUtils.equals(item.open_mode, "11")) {
                    ListActivity.startMyActivity(context, 2, tabName, item.mlist_id);
                } else if (TextUtils.equals(item.open_mode, "100")) {
                    return;
                } else if (TextUtils.equals(item.videoType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return;
                } else {
                    VideoListActivity.startMyActivity(context, item.mlist_id, item.secdisplayname, item.videoType,item.data_type, "1", tabName);
                }
            }
        });
    }

    /**
     * Binding only makes the ad container visible; nothing in this binder puts an ad into it.
     */
    private void setHolder_SearAdHolder(AdHolder holder, final int position) {
        holder.adContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new BannerAdapter on every bind and resets the counter to "1" of bannerData.size(),
     * so bannerData must be non-null. The item-change listener shows the zero-based page as
     * one-based: page 2 is shown as "3".
     */
    private void setHolder_SearBannerHolder(BannerHolder holder, final int position) {
        final ListItem item = datas.get(position);
        BannerAdapter adapter = new BannerAdapter(context, item.bannerData , item.data_type, item.secname, item.secdisplayname, mAdapterType, tabName);
        holder.bannerView.setBannerAdapter(adapter);
        holder.pageCountText.setText("" + item.bannerData.size());
        holder.pageIndexText.setText("1");
        holder.bannerView.setOnBannerItemChangeListener(new BannerView.OnBannerItemChangeListener() {
            @Override
            public void onItemChange(int position) {
                holder.pageIndexText.setText("" + (position + 1));
            }
        });
        holder.bannerView.start();
    }

    /**
     * The visible-image count depends on the number of banners: 5 or more gives 2, 3 or 4 gives 1,
     * and 2 or fewer leaves the view's current setting unchanged. Example: 4 banners gives 1.
     * refresh is called after setAdapter so the view lays out the new items.
     */
    private void setHolder_SearCoverFlowBannerHolder(CoverFlowHolder holder, int position) {
        final ListItem item = datas.get(position);
        if (item.bannerData.size() >= 5) {
            holder.coverFlow.setVisibleImage(2);
        } else if (item.bannerData.size() > 2) {
            holder.coverFlow.setVisibleImage(1);
        }
        CoverFlowAdapter bannerAdapter = new CoverFlowAdapter(context, item.bannerData);
        holder.coverFlow.setAdapter(bannerAdapter);
        holder.coverFlow.refresh();
        // The listener's position is the index of the tapped cover in bannerData, not the row
        // position. The tapped entry's new_conf_type picks the target: 3 fragment host, 4 app
        // store, 6 and 7 detail pages in modes 1 and 2, 8, 9 and 12 list screens of different
        // kinds, 10 an external link, 11 the player. Type 5 and unknown types open nothing.
        holder.coverFlow.setOnTopViewClickListener(new CoverFlowView.OnTopViewClickListener() {
            @Override
            public void onTopViewClick(int position, View v) {
                MovieListResponse.DataBeanX.DataBean data = item.bannerData.get(position);

                int type = data.getNew_conf_type();
                // videoFrom is read only by types 6 and 7; type 11 passes the fixed source 5
                // instead.
                int videoFrom = 3;
                if (mAdapterType == 0) {
                    videoFrom = 3;
                } else {
                    videoFrom = 4;
                }

                // The report is sent before the type switch, so every tap is reported, including
                // types that open nothing.
                EventReporter.reportContentClick(tabName, "4", data.getNew_conf_value(), data.getNew_conf_name(), "",item.secname, data.getNew_conf_value(), item.secdisplayname);
                if (type == 3) {
                    FragmentHostActivity.startActivity(context, data.getNew_conf_value(), "", 1, "7");
                } else if (type == 4) {
                    AppInfoUtil.openAppStore(context);
                } else if (type == 5) {
                    // nothing to open for this type
                } else if (type == 6) {
                    Navigator.openDetail(context, data.getNew_conf_value(), data.getT_sid(), data.getT_eid(), 9, 1, data.getNew_conf_name(), videoFrom, "", "", false);
                } else if (type == 7) {
                    Navigator.openDetail(context, data.getNew_conf_value(), data.getT_sid(), data.getT_eid(), 9, 2, data.getNew_conf_name(), videoFrom, "", "", false);
                } else if (type == 8) {
                    VideoListActivity.startMyActivity(context, data.getNew_conf_value(), data.getNew_conf_name(), VideoListActivity.VIDEO_MOVIE,item.data_type, "3" , tabName);
                } else if (type == 9) {
                    VideoListActivity.startMyActivity(context, data.getNew_conf_value(), data.getNew_conf_name(), VideoListActivity.VIDEO_TV,item.data_type, "3" , tabName);
                }else if (type == 10) {
                    // new_conf_value is parsed as a URI and offered to any app that can view it;
                    // startActivity throws ActivityNotFoundException when no app handles it.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(data.getNew_conf_value()));
                    context.startActivity(intent);
                } else if (type == 11) {
                    Navigator.openPlayer(context,  data.getNew_conf_value(), data.getT_sid(), data.getT_eid(), 9,1,data.getNew_conf_name(),5,"", "", false);
                }else if (type == 12) {
                    VideoListActivity.startMyActivity(context,  data.getNew_conf_value(), data.getNew_conf_name(), VideoListActivity.Z_MOVIE,item.data_type, "3" , tabName);
                }
            }
        });
    }

    /**
     * Drives the channel ticker from the static StoragePaths.dataBeans list, which must be
     * non-null for the loop. The first channel's colour seeds the ticker. A colour that
     * Color.parseColor rejects, or a null one, falls back to R.color.afj. An empty list skips the
     * seed colour and starts the ticker with no texts.
     */
    private void setHolder_RemoveADHolder(RemoveAdHolder holder, int position) {

        final List<ChannelResponse.DataBean2>  channels  = StoragePaths.dataBeans;

        final List<String> list = new ArrayList<>();
        for (ChannelResponse.DataBean2 channel : channels) {
            list.add(channel.getText());
        }
        if (channels.size() > 0) {
            try {
                holder.tabView.setFirstShowColor(Color.parseColor(channels.get(0).getColor()));
            } catch (Exception e) {
                holder.tabView.setFirstShowColor(context.getResources().getColor(R.color.afj));
            }
        }
        holder.tabView.startWithList(list);
        // A channel whose type is "-100" opens the subscription screen, but only while context is
        // a live HomeActivity. Any other channel opens its val through ScreenUtil.openLink. Any
        // exception in this block, including one from openLink, falls back to opening the
        // subscription screen without the HomeActivity check.
        holder.tabView.setOnItemClickListener(new TextSwitchView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                try {
                    String type = channels.get(position).getType();
                    if (TextUtils.equals(type, "-100")) {
                        EventReporter.reportTabButtonClick(tabName, "11");
                        EventReporter.reportSubscriptionEntry(16, 3);
                        if (null != context && !context.isFinishing()) {
                            if (context instanceof HomeActivity) {
                                SubscriptionActivity.startActivity(context, 1);
                            }
                        }
                    } else {
                        ScreenUtil.openLink(context, channels.get(position).getVal());
                    }
                } catch (Exception ex) {
                    SubscriptionActivity.startActivity(context, 1);
                }

            }
        });

        // Recolours each text as the ticker switches to it. An empty colour leaves the current
        // text colour, and a colour that fails to parse falls back to R.color.afj.
        holder.tabView.setOnItemChangeClickListener(new TextSwitchView.OnItemChangeClickListener() {
            @Override
            public void onItem(int position, TextView textView) {
                try {
                    String color = channels.get(position).getColor();
                    if (!(TextUtils.isEmpty(color))) {
                        textView.setTextColor(Color.parseColor(color));
                    }
                } catch (Exception ex) {
                    textView.setTextColor(context.getResources().getColor(R.color.afj));
                }
            }
        });
    }

    /**
     * A LinearLayoutManager is created on each bind with its default vertical orientation, so
     * topics stack downwards.
     */
    private void setHolder_NewTopicHolder(NewTopicHolder holder, int position) {
        final ListItem item = datas.get(position);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.topicAdapter.setDatas(item.newTopicData);
        holder.topicAdapter.notifyDataSetChanged();
    }

    /**
     * Horizontal strip of small tags. The layout manager is replaced on every bind, and tagAdapter
     * was created by SmallTagHolder with mAdapterType and tabName.
     */
    private void setHolder_SmallTagHolder(SmallTagHolder holder, int position) {
        final ListItem item = datas.get(position);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.tagAdapter.setDatas(item.smallTagsData);
        holder.tagAdapter.notifyDataSetChanged();

    }

    /**
     * Passes the row's bannerData, together with tabName, to the horizontal TopicAdapter that
     * TopicHolder created.
     */
    private void setHolder_TopicHolder(TopicHolder holder, int position) {
        List<MovieListResponse.DataBeanX.DataBean> bannerData = datas.get(position).bannerData;
        holder.adapter.setDatas(bannerData, tabName);
    }

    private void setHolder_TopicHolder2(TopicHolder2 holder, int position) {
        List<MovieListResponse.DataBeanX.DataBean> bannerData = datas.get(position).bannerData;
        holder.adapter.setDatas(bannerData, tabName);
        holder.adapter.notifyDataSetChanged();
    }

    private Player.Listener Player_lister, Player_lister2;
    private StyledPlayerView player_view;
    private String url_2;
    private String url_1;

    /**
     * Needs a non-empty newTopicData whose entries each have at least one data item, because the
     * caption reads get(0).getData().get(0). onPageSelected uses a modulo so pager positions
     * beyond the list size map back onto it: with 3 topics, page 7 shows topic 7 % 3 = 1.
     */
    private void setHolder_ViewPageCard(ViewPagerCardHolder holder, int position) {
        final ListItem item = datas.get(position);
        holder.pagerAdapter.setImgUrlsAndBindViewPager(holder.viewPager, item.newTopicData, 3);
        holder.viewPager.setAdapter(holder.pagerAdapter);
        holder.titleText.setText(item.newTopicData.get(0).getData().get(0).getName());
        holder.descText.setText(item.newTopicData.get(0).getData().get(0).getDesc());
        holder.viewPager.addPageChangeListener(new CustomViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int realPos = position % item.newTopicData.size();
                holder.titleText.setText(item.newTopicData.get(realPos).getData().get(0).getName());
                holder.descText.setText(item.newTopicData.get(realPos).getData().get(0).getDesc());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Needs at least five entries in bannerData, since indexes 0 to 4 are read without a check;
     * fewer throws IndexOutOfBoundsException while binding. The first image gets a different
     * placeholder drawable from the other four. Each image's click goes to
     * NewFiveHolder.handleItemClick with its matching entry.
     */
    private void setHolder_NewFive_SearHolder(NewFiveHolder holder, final int position) {
        final List<MovieListResponse.DataBeanX.DataBean> shortTVs = datas.get(position).bannerData;
        ImageLoader.load(context,
                holder.image1, shortTVs.get(0).getCover(), R.drawable.x19items_bottom);
        ImageLoader.load(context,
                holder.image2, shortTVs.get(1).getCover(), R.drawable.r15items_timestamp);
        ImageLoader.load(context,
                holder.image3, shortTVs.get(2).getCover(), R.drawable.r15items_timestamp);
        ImageLoader.load(context,
                holder.image4, shortTVs.get(3).getCover(), R.drawable.r15items_timestamp);
        ImageLoader.load(context,
                holder.image5, shortTVs.get(4).getCover(), R.drawable.r15items_timestamp);
        holder.title1.setText(shortTVs.get(0).getTitle());
        holder.title2.setText(shortTVs.get(1).getTitle());
        holder.title3.setText(shortTVs.get(2).getTitle());
        holder.title4.setText(shortTVs.get(3).getTitle());
        holder.title5.setText(shortTVs.get(4).getTitle());

        holder.image1.setOnClickListener(v -> holder.handleItemClick(shortTVs.get(0)));

        holder.image2.setOnClickListener(v -> holder.handleItemClick(shortTVs.get(1)));

        holder.image3.setOnClickListener(v -> holder.handleItemClick(shortTVs.get(2)));

        holder.image4.setOnClickListener(v -> holder.handleItemClick(shortTVs.get(3)));

        holder.image5.setOnClickListener(v -> holder.handleItemClick(shortTVs.get(4)));
    }

    /**
     * Builds a SavedMovie key from item.id, a decoded separator and videofrom 3. Concatenation
     * turns the 3 into "3", which is the key format that showPop and the long-card binder use.
     * After saving, the key is read back and the result picks the toast; a favourite also sets two
     * preference flags and posts an RxBus event. Any exception is swallowed, so a failure shows no
     * toast.
     */
    private void saveFav(int position, ListItem item) {

        try {
            SavedMovie movie = new SavedMovie();
            movie.videofrom = 3;
            movie.movieId = item.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + movie.videofrom;
            movie.postUrl = item.cover;
            movie.title = item.title;
            movie.sub = item.sub;
            movie.dub = item.dub;
            movie.quality = item.quality;
            movie.age = item.age;
            movie.finished = item.finished;
            movie.ep = item.ep;

            FavoriteManager.getInstance().save(movie, false, false);

            boolean isF = FavoriteManager.getInstance().isFavorite(movie.movieId);
            if (isF) {
                PrefUtils.putBooleanPref(AppContext.getContext(), EncodedStrings.encodedText23, true);
                PrefUtils.putBooleanPref(AppContext.getContext(), EncodedStrings.encodedText24, true);
                RxBus.getInstance().post(EncodedStrings.encodedText34);
                ToastUtils.show(StringDecoder.getInstance().getText(762), isF);
            } else {
                ToastUtils.show(StringDecoder.getInstance().getText(1403), isF);
            }

        } catch (Exception e) {

        }

    }

    /**
     * Shares the item's id and title through ShareUtils, with 3 as the last argument and a decoded
     * string as the second.
     */
    private void goShare(int position, ListItem item) {

        ShareUtils.shareLink(context, StringDecoder.decode(new byte[]{}, new byte[]{}), item.id, item.title, 3);
    }

    /**
     * Opens the favourite and share popup under v, measuring the space left below v's top edge on
     * screen. Example: screen 2000 px, status bar 60 px, view top at 1500 gives 440 px of space.
     * That is under 600, so the popup is shifted 250 px up. The favourite label reflects the state
     * before the tap; after saveFav the mark image is set from a fresh isFavorite check.
     */
    private void showPop(View v, final DrawableImageView markImage, final ListItem item) {
        int screenHeight = ScreenUtil.getScreenHeight(context);
        int statusBarHeight = ScreenUtil.getStatusBarHeight(context);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int x = location[0];
        int y = 0;
        int space = screenHeight - statusBarHeight - location[1];
        if (space < 600) {
            y = -250;
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.s12activity_rest, null);
        final PopupWindow popupWindow = new DropDownPopup(0, y, inflate, v).getWindow();
        TextView favText = inflate.findViewById(R.id.dFoU);
        TextView shareText = inflate.findViewById(R.id.dAjT);

        final boolean faved = FavoriteManager.getInstance().isFavorite(item.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3");
        if (faved) {
            favText.setText(StringDecoder.getInstance().getText(1402));
        } else {
            favText.setText(StringDecoder.getInstance().getText(1400));
        }
        shareText.setText(StringDecoder.getInstance().getText(1433));
        favText.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // The report sends "32" when the item was already a favourite before this tap and
                // "31" otherwise, using the state captured when the popup opened.
                EventReporter.reportContentClick(tabName, "23", item.id, item.title, faved ? "32" : "31", "", "", "");
                saveFav(0, item);
                if (FavoriteManager.getInstance().isFavorite(item.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3")) {
                    markImage.setVisibility(View.VISIBLE);
                } else {
                    markImage.setVisibility(View.GONE);
                }
                popupWindow.dismiss();
            }
        });
        shareText.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                EventReporter.reportContentClick(tabName, "24", item.id, item.title, "0", "", "", "");
                goShare(0, item);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Binds a long card in one of two layouts chosen by m_type_2. Any value other than "1" or "2"
     * shows an episode line and hides the badge block. "1" or "2" shows the badge block with
     * episode, subtitle, dub and finished labels, the favourite mark and the age tag.
     */
    private void setHolder_LongDataHolder(LongCardHolder holder, final int position) {
        final ListItem item = datas.get(position);
        holder.rateText.setText(item.rate);
        holder.titleText.setText(item.title);
        ImageLoader.loadCover(AppContext.getContext(), holder.coverImage, item.cover, R.drawable.x19items_bottom);
        if (TextUtils.equals(item.quality, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            holder.newBadge.setVisibility(View.VISIBLE);
        } else {
            holder.newBadge.setVisibility(View.GONE);
        }

        if (!TextUtils.equals(item.m_type_2,"1") &&  !TextUtils.equals(item.m_type_2,"2")) {
            holder.favBadgeLayout.setVisibility(View.GONE);
            // An empty new_flag gives plain ss_eps in R.color.aDL. Any non-empty new_flag prefixes
            // text 444 and uses bold R.color.acI. The display_type2 check below then may overwrite
            // the text with pub_date but keeps this colour and typeface.
            if (TextUtils.isEmpty(item.new_flag)) {
                holder.epsText.setTextColor(context.getResources().getColor(R.color.aDL));
                holder.epsText.setText(item.ss_eps);
                holder.epsText.setTypeface(Typeface.DEFAULT);
            } else {
                holder.epsText.setTextColor(context.getResources().getColor(R.color.acI));
                holder.epsText.setText(StringDecoder.getInstance().getText(444) + "" + item.ss_eps);
                holder.epsText.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // When display_type2 is 1, pub_date replaces the episode text and is forced visible.
            // Otherwise the line hides when ss_eps is empty.
            if (item.display_type2 == 1) {
                holder.epsText.setVisibility(View.VISIBLE);
                holder.epsText.setText(item.pub_date);
            } else {
                if (TextUtils.isEmpty(item.ss_eps)) {
                    holder.epsText.setVisibility(View.GONE);

                } else {
                    holder.epsText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.favBadgeLayout.setVisibility(View.VISIBLE);
            // This branch tests new_flag for exactly "1", while the episode-line branch above
            // tests only for non-empty, so a value such as "2" gets the prefix there but not here.
            if (TextUtils.equals(item.new_flag, "1")) {
                holder.epText.setText(StringDecoder.getInstance().getText(444) + " " + item.ep);
                holder.epText.setTextColor(AppContext.getColor(R.color.acI));
            } else {
                holder.epText.setText(item.ep);
                holder.epText.setTextColor(AppContext.getColor(R.color.afj));
            }

            if (TextUtils.equals(item.sub, "1")) {
                holder.subText.setVisibility(View.VISIBLE);
            } else {
                holder.subText.setVisibility(View.GONE);
            }
            // Builds the combined dub and finished label. Example: dub "1" and finished "0" joins
            // text 796 and text 1395; dub "0" and finished "1" gives text 1392 alone; no match
            // leaves it empty. Empty makes dubText INVISIBLE, which keeps its space in the layout.
            String dub = "";
            if (TextUtils.equals(item.dub, "1")) {
                dub = StringDecoder.getInstance().getText(796);
            }
            if (!(TextUtils.isEmpty(item.finished)) && TextUtils.equals(item.finished, "0")) {
                if (TextUtils.isEmpty(dub)) {
                    dub = StringDecoder.getInstance().getText(1395);
                } else {
                    dub = dub + "" + StringDecoder.getInstance().getText(1395);
                }
            } else if (!TextUtils.isEmpty(item.finished) && TextUtils.equals(item.finished, "1")) {
                if (TextUtils.isEmpty(dub)) {
                    dub = StringDecoder.getInstance().getText(1392);
                } else {
                    dub = dub + "" + StringDecoder.getInstance().getText(1392);
                }
            }

            if (TextUtils.isEmpty(dub)) {
                holder.dubText.setVisibility(View.INVISIBLE);
            } else {
                holder.dubText.setVisibility(View.VISIBLE);
                holder.dubText.setText(dub);
            }
            // Uses the same id, decoded separator and "3" key that saveFav stores, so the mark
            // matches the popup's favourite state.
            if (FavoriteManager.getInstance().isFavorite(item.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3")) {
                holder.markImage.setVisibility(View.VISIBLE);
            } else {
                holder.markImage.setVisibility(View.GONE);
            }
            if (TextUtils.equals(item.age, "1")) {
                holder.ageText.setVisibility(View.VISIBLE);
            } else {
                holder.ageText.setVisibility(View.GONE);
            }
        }
        // Compares m_type_2 with two decoded values before the plain "1" and "2" check, so a
        // decoded match decides the report code first. Codes "1" and "2" open the player with mode
        // 1 and source 5.
        holder.itemView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick())
                    return;
                if (TextUtils.equals(item.m_type_2, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportContentClick(tabName, "6", item.id, item.title, "15", "","","");
                }  else if (TextUtils.equals(item.m_type_2, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportContentClick(tabName, "6", item.id, item.title, "16", "","","");
                    Navigator.openDetail(context, item.id, "", "", 1, 2, item.title, 3, "", "", false);
                }else if (TextUtils.equals(item.m_type_2, "1") ||  TextUtils.equals(item.m_type_2, "2")) {
                    EventReporter.reportContentClick(tabName, "6", item.id, item.title, "21", "","","");
                    Navigator.openPlayer(context, item.id, "", "", 1, 1, item.title, 5, "", "", false);
                }
            }
        });
        // The popup is anchored to the card's root view and receives markImage, so toggling the
        // favourite there updates this card's mark at once.
        holder.moreButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showPop(holder.rootView, holder.markImage, item);
            }
        });
    }

    /**
     * The subtitle joins total, a space and text 124. Tapping the cover reports with code "6" and
     * opens the section's list screen with source "6".
     */
    private void setHolder_BigCard(BigCardHolder holder, int position) {
        final ListItem item = datas.get(position);
        holder.titleText.setText(item.secdisplayname);
        holder.subtitleText.setText(item.total + " " + StringDecoder.getInstance().getText(124));
        ImageLoader.load(context, holder.coverImage, item.cover, R.drawable.r15items_timestamp);
        holder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportContentClick(tabName, "6", "", "", "6", item.secname, item.mlist_id, item.secdisplayname);
                VideoListActivity.startMyActivity(context, item.mlist_id, item.secdisplayname, item.videoType,item.data_type,"6", tabName);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Clears first and then copies, so a null argument throws NullPointerException and leaves the
     * adapter empty. No notify call is made; the caller must refresh the RecyclerView after
     * replacing the data.
     */
    public void setDatas(List<ListItem> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
    }

    /**
     * Stops auto-refresh on every registered container whose tag is a MaxAdView. Other tags and
     * null tags are skipped. Containers stay in viewList, so startADRefresh can resume them later.
     */
    public void destroyAd() {
        for (int i = 0; i < viewList.size(); i++) {
            RelativeLayout lay = viewList.get(i);
            Object tag = lay.getTag();
            if (tag != null) {
                if (tag instanceof MaxAdView) {
                    ((MaxAdView) tag).stopAutoRefresh();
                }
            }
        }
    }


    /**
     * Holder for the channel ticker row. Its constructor sets a fixed drawable on the image and
     * fills the footer with the app's version name.
     */
    private class RemoveAdHolder extends RecyclerView.ViewHolder {

        DrawableImageView adImage;
        LinearLayout contentLayout;
        TextSwitchView tabView;

        TextView footerText;

        public RemoveAdHolder(View itemView) {
            super(itemView);
            adImage = itemView.findViewById(R.id.dJng);
            adImage.setMyImageDrawable(185);
            contentLayout = itemView.findViewById(R.id.dJeX);
            tabView = itemView.findViewById(R.id.dDin);
            footerText = itemView.findViewById(R.id.daid);
            footerText.setText(AppInfoUtil.getVersionName(App.getInstance()));
        }
    }

    /**
     * Horizontal movie row with a CardSnapHelper attached. The left margin is screenWidth / 1000 *
     * 10: 1080 px gives 10 px, and any width under 1000 px gives 0.
     */
    private class FeatureHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        MovieGridAdapter featureAdapter;

        public FeatureHolder(View convertView) {
            super(convertView);
            recyclerView = convertView.findViewById(R.id.dDMJ);
            featureAdapter = new MovieGridAdapter(context, tabName);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            int margin = screenWidth / 1000 * 10;
            layoutParams.setMargins(margin, 0, 0, 0);
            recyclerView.setLayoutParams(layoutParams);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(featureAdapter);
            CardSnapHelper snapHelper = new CardSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
        }
    }

    /**
     * Same construction as FeatureHolder, except the row is fed by MovieAdapter instead of
     * MovieGridAdapter.
     */
    private class FeatureHolder2 extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        MovieAdapter featureAdapter;

        public FeatureHolder2(View convertView) {
            super(convertView);
            recyclerView = convertView.findViewById(R.id.dDMJ);
            featureAdapter = new MovieAdapter(context, tabName);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            int margin = screenWidth / 1000 * 10;
            layoutParams.setMargins(margin, 0, 0, 0);
            recyclerView.setLayoutParams(layoutParams);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(featureAdapter);
            CardSnapHelper snapHelper = new CardSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
        }
    }

    /**
     * The banner fills the screen width at a 2:1 ratio, for example 1080 by 540. Point indicators
     * are hidden, because the page index and count texts show the position instead.
     */
    private class BannerHolder extends RecyclerView.ViewHolder {
        BannerView bannerView;
        TextView pageIndexText;
        TextView pageCountText;

        public BannerHolder(View convertView) {
            super(convertView);
            bannerView = (BannerView) convertView.findViewById(R.id.dbBb);
            pageIndexText = convertView.findViewById(R.id.dFYC);
            pageCountText = convertView.findViewById(R.id.dgeN);
            bannerView.setPointStatus(View.GONE);
            ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = screenWidth / 2;
            bannerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * The cover is full width at a 2:1 ratio. The content block's margin is 25 per full 1000 px
     * with four times that on top: 1080 px gives 25 px sides and 100 px top.
     */
    private class BigCardHolder extends RecyclerView.ViewHolder {
        RelativeLayout contentLayout;
        ImageView coverImage;
        TextView titleText, subtitleText;

        public BigCardHolder(View itemView) {
            super(itemView);

            contentLayout = (RelativeLayout) itemView.findViewById(R.id.diEh);

            coverImage = (ImageView) itemView.findViewById(R.id.dEpg);
            titleText = (TextView) itemView.findViewById(R.id.disM);
            subtitleText = (TextView) itemView.findViewById(R.id.dcQh);
            ViewGroup.LayoutParams coverLayoutParams = coverImage.getLayoutParams();
            coverLayoutParams.width = screenWidth;
            coverLayoutParams.height = screenWidth / 2;
            coverImage.setLayoutParams(coverLayoutParams);
            ViewGroup.MarginLayoutParams contentLayoutParams = (ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams();
            int margin = screenWidth / 1000 * 25;
            contentLayoutParams.setMargins(margin, 4 * margin, margin, 0);
            contentLayout.setLayoutParams(contentLayoutParams);
        }
    }

    /**
     * All five cards share the width screenWidth / 2 - 70. Card 1 is 5/4 as tall as it is wide,
     * and cards 2 to 5 are half as tall as wide. Example at 1080 px: width 470, heights 587 and
     * 235. Dots 1 to 3 are width / 12 (39) and dot 4 is width / 6 (78).
     */
    private class NewFiveHolder extends RecyclerView.ViewHolder {
        LinearLayout root;
        ImageView image1, image2, image3, image4, image5;
        TextView title1, title2, title3, title4, title5;
        CardView card1, card2, card3, card4, card5;
        View dot1, dot2, dot3, dot4;

        public NewFiveHolder(View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.dbcw);
            image1 = (ImageView) itemView.findViewById(R.id.dBKp);
            image2 = (ImageView) itemView.findViewById(R.id.deea);
            image3 = (ImageView) itemView.findViewById(R.id.dkJn);
            image4 = (ImageView) itemView.findViewById(R.id.dkhK);
            image5 = (ImageView) itemView.findViewById(R.id.dJsq);
            title1 = (TextView) itemView.findViewById(R.id.dgzV);
            title2 = (TextView) itemView.findViewById(R.id.dIic);
            title3 = (TextView) itemView.findViewById(R.id.dIHt);
            title4 = (TextView) itemView.findViewById(R.id.dgul);
            title5 = (TextView) itemView.findViewById(R.id.dbFc);
            card1 = (CardView) itemView.findViewById(R.id.dbUl);
            card2 = (CardView) itemView.findViewById(R.id.dbws);
            card3 = (CardView) itemView.findViewById(R.id.djLZ);
            card4 = (CardView) itemView.findViewById(R.id.dbxo);
            card5 = (CardView) itemView.findViewById(R.id.djnR);
            dot1 = itemView.findViewById(R.id.dcUY);
            dot2 = itemView.findViewById(R.id.dbRW);
            dot3 = itemView.findViewById(R.id.dcVR);
            dot4 = itemView.findViewById(R.id.dcVo);
            int padding = 70;
            int width = screenWidth / 2 - padding;
            int height = width * 5 / 4;
            ViewGroup.LayoutParams cardParam1 = card1.getLayoutParams();
            cardParam1.width = width;
            cardParam1.height = height;
            card1.setLayoutParams(cardParam1);
            int cardParamHeight = width / 2;
            ViewGroup.LayoutParams cardParam2 = card2.getLayoutParams();
            cardParam2.width = width;
            cardParam2.height = cardParamHeight;
            card2.setLayoutParams(cardParam2);
            ViewGroup.LayoutParams cardParam3 = card3.getLayoutParams();
            cardParam3.width = width;
            cardParam3.height = cardParamHeight;
            card3.setLayoutParams(cardParam3);
            ViewGroup.LayoutParams cardParam4 = card4.getLayoutParams();
            cardParam4.width = width;
            cardParam4.height = cardParamHeight;
            card4.setLayoutParams(cardParam4);
            ViewGroup.LayoutParams cardParam5 = card5.getLayoutParams();
            cardParam5.width = width;
            cardParam5.height = cardParamHeight;
            card5.setLayoutParams(cardParam5);
            int dot = width / 12;
            ViewGroup.LayoutParams dotParam1 = dot1.getLayoutParams();
            dotParam1.width = dot;
            dotParam1.height = dot;
            dot1.setLayoutParams(dotParam1);
            ViewGroup.LayoutParams dotParam2 = dot2.getLayoutParams();
            dotParam2.width = dot;
            dotParam2.height = dot;
            dot2.setLayoutParams(dotParam2);
            ViewGroup.LayoutParams dotParam3 = dot3.getLayoutParams();
            dotParam3.width = dot;
            dotParam3.height = dot;
            dot3.setLayoutParams(dotParam3);
            ViewGroup.LayoutParams dotParam4 = dot4.getLayoutParams();
            int dot4Size = width / 6;
            dotParam4.width = dot4Size;
            dotParam4.height = dot4Size;
            dot4.setLayoutParams(dotParam4);
            ViewGroup.MarginLayoutParams rootParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
            int margin = screenWidth / 1000 * 25;
            rootParams.setMargins(margin, 4 * margin, margin, 0);
            root.setLayoutParams(rootParams);
        }

        /**
         * Every branch reads getParams().get(0), so an entry that is null or has no params is
         * ignored up front. A null getType throws NullPointerException at the String switch, and
         * unknown types do nothing. Types "5", "6" and "8" open SectionActivity with the item's
         * api and params; "3" and "4" open a list screen with a decoded kind; "2" opens a detail
         * page.
         */
        public void handleItemClick(MovieListResponse.DataBeanX.DataBean item) {
            if (item == null || item.getParams() == null || item.getParams().size() <= 0) return;
            switch (item.getType()) {
                case "2":
                    EventReporter.reportContentClick(tabName, "14", item.getParams().get(0).getVal1(), item.getTitle(), "2", "", "", "");
                    Navigator.openDetail(context, item.getParams().get(0).getVal1(), "", "", 9, 2, item.getTitle(), 4, "", "", false);
                    break;
                case "1":
                    EventReporter.reportContentClick(tabName, "14", item.getParams().get(0).getVal1(), item.getTitle(), "1", "", "", "");
                    break;
                case "5":
                case "6":
                case "8": {
                    EventReporter.reportContentClick(tabName, "14", "", "", "12", item.getTitle(), item.getParams().get(0).getVal1(), item.getTitle());
                    SectionActivity.startActivity(context, item.getType(), item.getTitle(), item.getApi(), item.getParams());
                }
                break;
                case "3":
                    EventReporter.reportContentClick(tabName, "14", "", "", "11", item.getTitle(), item.getParams().get(0).getVal1(), item.getTitle());
                    VideoListActivity.startMyActivity(context, item.getParams().get(0).getVal1(), item.getTitle(), StringDecoder.decode(new byte[]{}, new byte[]{}), "1", "1", tabName);
                    break;
                case "4":
                    EventReporter.reportContentClick(tabName, "14", "", "", "11", item.getTitle(), item.getParams().get(0).getVal1(), item.getTitle());
                    VideoListActivity.startMyActivity(context, item.getParams().get(0).getVal1(), item.getTitle(), StringDecoder.decode(new byte[]{}, new byte[]{}), "1", "1", tabName);
                    break;
                case "7":
                    EventReporter.reportContentClick(tabName, "14", item.getParams().get(0).getVal1(), item.getTitle(), "3", "", "", "");
                    break;
            }
        }
    }

    /**
     * No layout manager is set here; setHolder_NewTopicHolder installs one on each bind.
     */
    private class NewTopicHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        NewTopicAdapter topicAdapter;

        public NewTopicHolder(View convertView) {
            super(convertView);
            recyclerView = convertView.findViewById(R.id.dDMJ);
            topicAdapter = new NewTopicAdapter(context, tabName);
            recyclerView.setAdapter(topicAdapter);
        }
    }

    /**
     * The container's left margin is 20 per full 1000 px of screen width, for example 20 px at
     * 1080. The layout manager is added at bind time.
     */
    private class SmallTagHolder extends RecyclerView.ViewHolder {
        LinearLayout containerLayout;
        RecyclerView recyclerView;
        SmallTagAdapter tagAdapter;

        public SmallTagHolder(View convertView) {
            super(convertView);
            containerLayout = convertView.findViewById(R.id.diEh);
            recyclerView = convertView.findViewById(R.id.dDMJ);
            tagAdapter = new SmallTagAdapter(context, mAdapterType, tabName);
            recyclerView.setAdapter(tagAdapter);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) containerLayout.getLayoutParams();
            int margin = screenWidth / 1000 * 20;
            layoutParams.setMargins(margin, 0, 0, 0);
            containerLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * The pager container is full width and screenWidth / 10 * 9 tall: 1080 gives 972. The pager
     * adapter is attached to the pager during bind, not here.
     */
    private class ViewPagerCardHolder extends RecyclerView.ViewHolder {
        RelativeLayout containerLayout;
        SupperViewPager viewPager;
        TextView titleText, descText;
        TopicCardPagerAdapter pagerAdapter;

        public ViewPagerCardHolder(View convertView) {
            super(convertView);
            containerLayout = convertView.findViewById(R.id.dlEx);
            viewPager = convertView.findViewById(R.id.dcAu);
            titleText = convertView.findViewById(R.id.dhKL);
            descText = convertView.findViewById(R.id.divg);
            pagerAdapter = new TopicCardPagerAdapter(context, tabName);
            ViewGroup.LayoutParams layoutParams = containerLayout.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = screenWidth / 10 * 9;
            containerLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Holder for section titles. Labels come from StringDecoder, and the version text hides when
     * mTabColor was set.
     */
    private class TitleHolder extends RecyclerView.ViewHolder {
        TextView titleText, actionText;
        RelativeLayout moreLayout;
        TextView originalPriceText;

        TextView versionText;

        public TitleHolder(View convertView, int mode) {
            super(convertView);
            titleText = convertView.findViewById(R.id.disM);
            moreLayout = convertView.findViewById(R.id.daRA);
            originalPriceText = convertView.findViewById(R.id.dbsg);
            versionText = convertView.findViewById(R.id.daid);
            originalPriceText.setText(StringDecoder.getInstance().getText(194));
            actionText = convertView.findViewById(R.id.dcdP);
            actionText.setVisibility(View.VISIBLE);
            actionText.setText(StringDecoder.getInstance().getText(238));
            versionText.setText(AppInfoUtil.getVersionName(App.getInstance()));
            if(mTabColor != -1){
                versionText.setVisibility(View.GONE);
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) moreLayout.getLayoutParams();
            int margin = screenWidth / 1000;
            moreLayout.setLayoutParams(layoutParams);
            // Paint.setFlags replaces every paint flag with the underline flag, which clears
            // anti-aliasing, so the next line turns anti-aliasing back on.
            originalPriceText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            originalPriceText.getPaint().setAntiAlias(true);
        }
    }

    private class AdHolder extends RecyclerView.ViewHolder {
        RelativeLayout adContainer;

        public AdHolder(View v) {
            super(v);
            adContainer = v.findViewById(R.id.dhvy);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) adContainer.getLayoutParams();
            int margin = screenWidth / 1000;
            adContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * The container is (screenWidth - 48) / 2 wide with wrap-content height: 1080 gives 516,
     * matching the long-card width.
     */
    private class AdContainerHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;

        public AdContainerHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dhvy);
            int width = (screenWidth - 48) / 2;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            container.setLayoutParams(layoutParams);

        }


    }

    /**
     * The cover keeps a 112:160 ratio at (screenWidth - 48) / 2 wide: 1080 gives 516 by 737, and
     * the info block takes the same width. dubText's preset label is overwritten by the badge
     * branch of the binder.
     */
    private class LongCardHolder extends RecyclerView.ViewHolder {
        View rootView;
        RelativeLayout coverContainer;
        ImageView coverImage;
        TextView rateText;
        TextView epsText;
        TextView titleText;
        TextView newBadge;

        LinearLayout tagLayout;
        ImageView moreButton;

        LinearLayout infoLayout;
        TextView epText;
        TextView dubText;
        TextView subText;
        TextView ageText;
        RelativeLayout favBadgeLayout;
        DrawableImageView markImage;

        public LongCardHolder(View itemView) {
            super(itemView);

            rootView = itemView;
            coverContainer = (RelativeLayout) itemView.findViewById(R.id.dBPu);
            coverImage = (ImageView) itemView.findViewById(R.id.dljG);
            rateText = (TextView) itemView.findViewById(R.id.dHch);
            epsText = (TextView) itemView.findViewById(R.id.dHus);
            titleText = (TextView) itemView.findViewById(R.id.disM);
            newBadge = (TextView) itemView.findViewById(R.id.dgkr);
            tagLayout = (LinearLayout) itemView.findViewById(R.id.dAAx);
            moreButton = (ImageView) itemView.findViewById(R.id.dhQC);

            infoLayout = (LinearLayout) itemView.findViewById(R.id.dhPM);
            epText = (TextView) itemView.findViewById(R.id.dISw);
            dubText = (TextView) itemView.findViewById(R.id.dgCC);
            subText = (TextView) itemView.findViewById(R.id.dcHa);
            ageText = (TextView) itemView.findViewById(R.id.dgEM);
            favBadgeLayout = itemView.findViewById(R.id.dcBA);
            markImage = itemView.findViewById(R.id.dkYJ);
            markImage.setMyImageDrawable(246);
            int width = (screenWidth - 48) / 2;

            ViewGroup.LayoutParams layoutParams1 = coverContainer.getLayoutParams();
            layoutParams1.width = width;
            layoutParams1.height = width * 160 / 112;
            coverContainer.setLayoutParams(layoutParams1);

            ViewGroup.LayoutParams layoutParams2 = infoLayout.getLayoutParams();
            layoutParams2.width = width;
            infoLayout.setLayoutParams(layoutParams2);

            subText.setText(StringDecoder.getInstance().getText(804));
            dubText.setText(StringDecoder.getInstance().getText(796));
        }
    }

    /**
     * Width -1 is MATCH_PARENT. The height is (screenWidth - 180) / 2 * 375 / 250: 1080 gives 450,
     * then 675.
     */
    private class CoverFlowHolder extends RecyclerView.ViewHolder {
        CoverFlowView coverFlow;

        public CoverFlowHolder(View convertView) {
            super(convertView);
            coverFlow = (CoverFlowView) convertView.findViewById(R.id.dJvb);
            int height = (screenWidth - 180) / 2 * 375 / 250;
            ViewGroup.LayoutParams layoutParams = coverFlow.getLayoutParams();
            layoutParams.width = -1;
            layoutParams.height = height;
            coverFlow.setLayoutParams(layoutParams);
        }
    }

    /**
     * The recycler gets equal side margins of 25 per full 1000 px. Its three-column
     * GridLayoutManager is set at bind time, not here.
     */
    private class GridHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        LinearLayout headerLayout;
        RelativeLayout moreLayout;
        TextView moreText;
        TextView footerText;
        ProgressBar progressBar;
        ImageView arrowImage;
        FeatureGridAdapter gridAdapter;

        public GridHolder(View convertView) {

            super(convertView);
            recyclerView = (RecyclerView) convertView.findViewById(R.id.dDMJ);
            headerLayout = (LinearLayout) convertView.findViewById(R.id.dKlp);
            moreLayout = (RelativeLayout) convertView.findViewById(R.id.dGHV);
            moreText = (TextView) convertView.findViewById(R.id.dfxv);
            footerText = (TextView) convertView.findViewById(R.id.dJag);
            progressBar = (ProgressBar) convertView.findViewById(R.id.dDSL);
            arrowImage = (ImageView) convertView.findViewById(R.id.dhQC);
            gridAdapter = new FeatureGridAdapter(context, tabName);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            int margin = screenWidth / 1000 * 25;
            layoutParams.setMargins(margin, 0, margin, 0);
            recyclerView.setLayoutParams(layoutParams);
            recyclerView.setAdapter(gridAdapter);

            moreText.setText(StringDecoder.getInstance().getText(347));
            footerText.setText(StringDecoder.getInstance().getText(443));
        }
    }

    /**
     * A CardSnapHelper is attached before any layout manager exists; the horizontal one comes from
     * setHolder_SearHolder_Chart.
     */
    private class ChartHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        ChartAdapter adapter;

        public ChartHolder(View convertView) {
            super(convertView);
            recyclerView = (RecyclerView) convertView.findViewById(R.id.dDMJ);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            int margin = screenWidth / 1000 * 25;
            layoutParams.setMargins(margin, 0, margin, 0);
            recyclerView.setLayoutParams(layoutParams);
            adapter = new ChartAdapter(context, mAdapterType, tabName, "");
            recyclerView.setAdapter(adapter);
            CardSnapHelper snapHelper = new CardSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
        }
    }

    /**
     * Horizontal topic strip with side margins of 25 per full 1000 px. Unlike the other nested
     * rows, its layout manager is fixed here rather than replaced on each bind.
     */
    private class TopicHolder extends RecyclerView.ViewHolder{
        RecyclerView recyclerView;
        TopicAdapter adapter;

        public TopicHolder(View convertView) {
            super(convertView);
            recyclerView = (RecyclerView) convertView.findViewById(R.id.dDMJ);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            int margin = screenWidth / 1000 * 25;
            layoutParams.setMargins(margin, 0, margin, 0);
            recyclerView.setLayoutParams(layoutParams);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            adapter = new TopicAdapter(context);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * Same margins and horizontal layout as TopicHolder, filled by CategoryListAdapter.
     */
    private class TopicHolder2 extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        CategoryListAdapter adapter;

        public TopicHolder2(View convertView) {
            super(convertView);
            recyclerView = (RecyclerView) convertView.findViewById(R.id.dDMJ);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            int margin = screenWidth / 1000 * 25;
            layoutParams.setMargins(margin, 0, margin, 0);
            recyclerView.setLayoutParams(layoutParams);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            adapter = new CategoryListAdapter(context);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off the loading state that "more" taps in
     * grid rows show.
     */
    public void setOnMoreClick(MoreClickListener listener) {
        this.mOnMoreClickListener = listener;
    }

    /**
     * Registers the container so refresh can later be paused or resumed, then asks AdManager to
     * show an ad in it. If the ad asks to be removed, onRemove adds the removal overlay with type
     * 1, so a tap on the overlay removes the row and redraws the whole list.
     */
    public void showAD(final RelativeLayout adContainerView, final RecyclerView.ViewHolder holder) {
        if (viewList == null) return;
        adView = adContainerView;
        if (!viewList.contains(adContainerView)) {
            viewList.add(adContainerView);
        }
        AdManager.getInstance().showAd(adContainerView, new AdManager.AdListener() {
            @Override
            public void onRemove() {
                showNativeAdRemoveView(context, adContainerView, 1, holder);
            }

        }, context);
    }

    /**
     * Counterpart of destroyAd: resumes auto-refresh on every registered container whose tag is a
     * MaxAdView.
     */
    public void startADRefresh() {
        for (int i = 0; i < viewList.size(); i++) {
            RelativeLayout lay = viewList.get(i);
            Object tag = lay.getTag();
            if (tag != null) {
                if (tag instanceof MaxAdView) {
                    ((MaxAdView) tag).startAutoRefresh();
                }
            }
        }
    }
}
