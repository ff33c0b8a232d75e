/*
 * Binds search results into cards sized so that three fit across the screen. Each card shows a
 * cover, title, rating, and episode or status labels. How a card is filled depends on m_type_2.
 * "1" shows an episode block with sub, dub, finished and age labels and a favourite mark read from
 * FavoriteManager; any other value shows a single episode or date line. Tapping a card reports a
 * click that carries the static filter fields, then opens a detail page or the player depending on
 * the type. The more button opens a popup that toggles the favourite or shares the item. Favourite
 * keys are built as the item id plus a decoded suffix plus "3" in binding, in the popup and in
 * saveFav.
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
import com.norritra.ani.data.bean.SavedMovie;
import com.norritra.ani.data.bean.SearchResponse;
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
import com.norritra.ani.util.ToastUtils;
import com.norritra.ani.dservice.mservice.FavoriteManager;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SearchResponse.SearchMovieDetailBean2> datas = new ArrayList<>();
    private Activity context;
    /**
     * Read once in the constructor; every holder uses it to work out the card width.
     */
    private final int screenWidth;
    private LayoutInflater inflater;
    private ItemClickListener lister;
    private String listID;
    private String tabName;
    private String word;

    public SearchAdapter(Activity context, String tabName) {
        this.context = context;
        this.tabName = tabName;
        this.screenWidth = ScreenUtil.getScreenWidth(this.context);
    }

    public interface ItemClickListener {
        void onItemClick(SearchResponse.SearchMovieDetailBean2 item);
    }

    public void setWord(String word) {
        this.word = word;
    }

    public SearchAdapter(Activity c, String tab, String listId) {
        this.context = c;
        this.tabName = tab;
        this.listID = listId;
        this.screenWidth = ScreenUtil.getScreenWidth(c);
    }

    public void setItemClickListener(ItemClickListener lis) {
        this.lister = lis;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this.context);
        }
        View view = inflater.inflate(R.layout.n3slider_insanely, viewGroup, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SearchViewHolder) {
            SearchViewHolder myHolder = (SearchViewHolder) viewHolder;
            setHolder_SearHolder(myHolder, i);
        }
    }


   private class SearchViewHolder extends RecyclerView.ViewHolder {
      TextView rateText;
      TextView titleText;
      TextView epsText;
      TextView qualityBadge;
      ImageView coverImage;
      TextView episodeText;
      TextView subLabel;
      TextView ageLabel;
      TextView statusText;
      ImageView moreButton;

      LinearLayout footerLayout;
      RelativeLayout episodeLayout;

      RelativeLayout coverLayout;
      View rootView;

      LinearLayout infoLayout;
      DrawableImageView posterView;

      /**
       * Each holder fixes its card size, its poster drawable and its default label texts once;
       * binding then changes only content and visibility.
       */
      public SearchViewHolder(View itemView) {
         super(itemView);
         rootView = itemView;
         episodeText = itemView.findViewById(R.id.dISw);
         statusText = itemView.findViewById(R.id.dgCC);
         subLabel = itemView.findViewById(R.id.dcHa);
         ageLabel = itemView.findViewById(R.id.dgEM);

         episodeLayout = itemView.findViewById(R.id.dcBA);
         coverLayout = itemView.findViewById(R.id.dBPu);

         coverImage = itemView.findViewById(R.id.dljG);
         rateText = itemView.findViewById(R.id.dHch);
         epsText = itemView.findViewById(R.id.dHus);

         titleText = itemView.findViewById(R.id.disM);
         infoLayout = itemView.findViewById(R.id.dhPM);
         qualityBadge = itemView.findViewById(R.id.dgkr);
         footerLayout = itemView.findViewById(R.id.dAAx);
         moreButton = itemView.findViewById(R.id.dhQC);
         posterView = itemView.findViewById(R.id.dkYJ);
         // The poster drawable is set once here; binding only shows or hides this view as the
         // favourite mark.
         posterView.setMyImageDrawable(246);

         // three columns per row
         int itemWidth = (screenWidth - 64) / 3;
         // The card width is the screen width minus 64 px, divided by three. The cover height
         // keeps a 182:268 ratio. For a 1080 px screen: (1080 - 64) / 3 = 338 wide, and 338 * 268
         // / 182 = 497 high after integer division.
         ViewGroup.LayoutParams params = coverLayout.getLayoutParams();
         params.width = itemWidth;
         params.height = itemWidth * 268 / 182;
         coverLayout.setLayoutParams(params);

         // The info block gets the cover's width so its text wraps under the cover, while its
         // height follows the content.
         ViewGroup.LayoutParams params_info = infoLayout.getLayoutParams();
         params_info.width = itemWidth;
         params_info.height = ViewGroup.LayoutParams.WRAP_CONTENT;
         infoLayout.setLayoutParams(params_info);

         // These are default texts. statusText is overwritten on bind whenever a status string is
         // built.
         subLabel.setText(StringDecoder.getInstance().getString(804));
         statusText.setText(StringDecoder.getInstance().getString(796));
      }
   }

   private void setHolder_SearHolder(SearchViewHolder holder, final int position) {
      final SearchResponse.SearchMovieDetailBean2 item = datas.get(position);
      holder.rateText.setText(item.rate);
      holder.titleText.setText(item.title);

      // Loads the cover through the application context rather than the activity.
      ImageLoader.load(AppContext.getContext(), holder.coverImage, item.cover, R.drawable.x19items_bottom);

      if (TextUtils.equals(item.quality, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
         holder.qualityBadge.setVisibility(View.VISIBLE);
      } else {
         holder.qualityBadge.setVisibility(View.GONE);
      }

      // Cards with m_type_2 "1" use the episode block; every other value falls to the single-line
      // branch below.
      if (TextUtils.equals(item.m_type_2, "1")) {
         holder.episodeLayout.setVisibility(View.VISIBLE);
         holder.epsText.setVisibility(View.GONE);

         // When new_flag is "1", the episode gets a fixed prefix and the highlight colour;
         // otherwise it shows plain in the normal colour.
         if (TextUtils.equals(item.new_flag, "1")) {
            holder.episodeText.setText(StringDecoder.getInstance().getString(444) + " " + item.ep);
            holder.episodeText.setTextColor(AppContext.getColor(R.color.acI));
         } else {
            holder.episodeText.setText(item.ep);
            holder.episodeText.setTextColor(AppContext.getColor(R.color.afj));
         }

         if (TextUtils.equals(item.sub, "1")) {
            holder.subLabel.setVisibility(View.VISIBLE);
         } else {
            holder.subLabel.setVisibility(View.GONE);
         }

         // The status is built from parts: dub "1" adds one string, and finished "0" or "1"
         // appends a further string with no separator. For example, dub "1" with finished "1"
         // gives the two strings joined together. If none of these apply, the label is made
         // INVISIBLE, so it still keeps its space in the layout.
         String desp = "";
         if (TextUtils.equals(item.dub, "1")) {
            desp = StringDecoder.getInstance().getString(796);
         }
         if (!TextUtils.isEmpty(item.finished) && TextUtils.equals(item.finished, "0")) {
            if (!TextUtils.isEmpty(desp)) {
               desp = desp + "" + StringDecoder.getInstance().getString(1395);
            } else {
               desp = StringDecoder.getInstance().getString(1395);
            }
         } else if (!TextUtils.isEmpty(item.finished) && TextUtils.equals(item.finished, "1")) {
            if (!TextUtils.isEmpty(desp)) {
               desp = desp + "" + StringDecoder.getInstance().getString(1392);
            } else {
               desp = StringDecoder.getInstance().getString(1392);
            }
         }
         if (TextUtils.isEmpty(desp)) {
            holder.statusText.setVisibility(View.INVISIBLE);
         } else {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(desp);
         }

         if (TextUtils.equals(item.age, "1")) {
            holder.ageLabel.setVisibility(View.VISIBLE);
         } else {
            holder.ageLabel.setVisibility(View.GONE);
         }

         // favorite mark
         if (FavoriteManager.getInstance().isFavorite(item.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3")) {
            // The key is built the same way as SavedMovie.movieId in saveFav, so an item saved
            // there shows the mark on its next bind.
            holder.posterView.setVisibility(View.VISIBLE);
         } else {
            holder.posterView.setVisibility(View.GONE);
         }

      } else {
         // In this branch any non-empty new_flag makes the text bold with the prefix, unlike the
         // "1" check above. When data_type is 1, the text is then replaced by pub_date and shown,
         // and the colour and typeface chosen here still apply. Otherwise the line is hidden when
         // ss_eps is empty.
         holder.episodeLayout.setVisibility(View.GONE);
         if (TextUtils.isEmpty(item.new_flag)) {
            holder.epsText.setTextColor(context.getResources().getColor(R.color.aDL));
            holder.epsText.setText(item.ss_eps);
            holder.epsText.setTypeface(Typeface.DEFAULT);
         } else {
            holder.epsText.setTextColor(context.getResources().getColor(R.color.acI));
            holder.epsText.setText(StringDecoder.getInstance().getString(444) + "" + item.ss_eps);
            holder.epsText.setTypeface(Typeface.DEFAULT_BOLD);
         }


         if (item.data_type == 1) {
            holder.epsText.setVisibility(View.VISIBLE);
            holder.epsText.setText(item.pub_date);
         } else {
            if (TextUtils.isEmpty(item.ss_eps)) {
               holder.epsText.setVisibility(View.GONE);
            } else {
               holder.epsText.setVisibility(View.VISIBLE);
            }
         }
      }

      // Clicks that ClickGuard marks as too fast are dropped before anything else runs. The
      // listener is told first, then a report and possibly a navigation follow the first m_type_2
      // branch that matches. If no branch matches, nothing is reported.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (ClickGuard.isFastClick()) return;
            if (lister != null) {
               lister.onItemClick(item);
            }
            if (TextUtils.equals(item.m_type_2, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
               EventReporter.reportContentClickWithFilters(tabName, "6", item.id, item.title, "1", "", "", "", ORDERBY, GENRES, RELEASE, COUNTRY, TYPE);
            } else if (TextUtils.equals(item.m_type_2, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
               EventReporter.reportContentClickWithFilters(tabName, "6", item.id, item.title, "2", "", "", "", ORDERBY, GENRES, RELEASE, COUNTRY, TYPE);
               Navigator.openDetail(context, item.id, "", "", 1, 2, item.title, 3, "", "", false);
            } else if (TextUtils.equals(item.m_type_2, "1")) {
               EventReporter.reportContentClickWithFilters(tabName, "6", item.id, item.title, "20", "", "", "", ORDERBY, GENRES, RELEASE, COUNTRY, TYPE);
               Navigator.openPlayer(context, item.id, "", "", 1, 1, item.title, 5, "", "", false);
            }
         }
      });

      // The popup is anchored to the whole card and is given the poster view so it can update the
      // favourite mark directly.
      holder.moreButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            showPop(holder.rootView, holder.posterView, item);
         }
      });

   }

    public void setDatas(List<SearchResponse.SearchMovieDetailBean2> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    /**
     * These filter values are shared by every instance and are not assigned in this class.
     * Whatever they hold when a card is tapped is sent with its report.
     */
    public static String G2;
    public static String GENRES;
    public static String ORDERBY;
    public static String COUNTRY;
    public static String TYPE;
    public static String RELEASE;

    /**
     * Opens the popup under the card. If less than 600 px lie between the card's top and the
     * screen bottom, after taking off the status bar, the popup is moved up 250 px. For example,
     * screen 2340, status bar 80, card top 1800: 2340 - 80 - 1800 = 460 < 600, so yOff is -250.
     * The add or remove label depends on the favourite state at the moment the popup opens.
     */
    private void showPop(View v, DrawableImageView favIcon,
                         final SearchResponse.SearchMovieDetailBean2 bean) {
        int height = ScreenUtil.getScreenHeight(this.context);
        int statusHeight = ScreenUtil.getStatusBarHeight(this.context);
        int[] ints = new int[2];
        v.getLocationOnScreen(ints);
        int xOff = 0;
        int yOff = 0;
        if (height - statusHeight - ints[1] < 600) {
            // too close to the bottom: show the popup above
            yOff = -250;
        }
        View callPopView = LayoutInflater.from(this.context).inflate(R.layout.s12activity_rest,
                null);
        final PopupWindow popup = new DropDownPopup(xOff, yOff, callPopView,
                v).getWindow();
        final TextView addText = (TextView) callPopView.findViewById(R.id.dFoU);
        TextView shareText = (TextView) callPopView.findViewById(R.id.dAjT);

        final boolean isFav = FavoriteManager.getInstance().contains(
                bean.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3");
        if (isFav) {
            addText.setText(StringDecoder.getInstance().getString(1402));
        } else {
            addText.setText(StringDecoder.getInstance().getString(1400));
        }
        shareText.setText(StringDecoder.getInstance().getString(1433));
        addText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isFav was captured when the popup opened and picks event code "32" or
                        // "31". After saving, the card's mark is updated at once instead of
                        // waiting for a rebind, then the popup closes.
                        EventReporter.reportContentClick("", "23", bean.id, bean.title, isFav ? "32" : "31", "", "", "");
                        saveFav(0, bean);
                        if (FavoriteManager.getInstance().contains(bean.id)) {
                            favIcon.setVisibility(View.VISIBLE);
                        } else {
                            favIcon.setVisibility(View.GONE);
                        }
                        popup.dismiss();
                    }
                }
        );
        shareText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the share with action code "0", then shares and closes the
                        // popup.
                        EventReporter.reportContentClick("", "23", bean.id, bean.title, "0", "", "", "");
                        goShare(0, bean);
                        popup.dismiss();
                    }
                }
        );
    }

    /**
     * Builds a SavedMovie with videofrom 3, so its movieId ends in "3" and matches the key used in
     * binding and showPop. It saves through FavoriteManager, then checks whether the id is
     * present. If it is, two boolean prefs are set to true, an RxBus event is posted and one toast
     * is shown; if not, a different toast is shown. Any exception ends the method without a toast.
     */
    private void saveFav(int position, SearchResponse.SearchMovieDetailBean2 bean) {
        try {
            SavedMovie movieInfo = new SavedMovie();
            movieInfo.videofrom = 3;
            movieInfo.movieId = bean.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + movieInfo.videofrom;
            movieInfo.postUrl = bean.cover;
            movieInfo.title = bean.title;
            movieInfo.sub = bean.sub;
            movieInfo.dub = bean.dub;
            movieInfo.quality = bean.quality;
            movieInfo.age = bean.age;
            movieInfo.finished = bean.finished;
            movieInfo.ep = bean.ep;
            FavoriteManager.getInstance().save(movieInfo, false, false);
            boolean contain = FavoriteManager.getInstance().contains(movieInfo.movieId);
            if (contain) {
                PrefUtils.putBooleanPref(
                        AppContext.getContext(),
                        EncodedStrings.encodedText23,
                        true
                );
                PrefUtils.putBooleanPref(
                        AppContext.getContext(),
                        EncodedStrings.encodedText24,
                        true
                );
                RxBus.get().post(EncodedStrings.encodedText34);
                ToastUtils.show(StringDecoder.getInstance().getString(762), contain);
            } else {
                ToastUtils.show(StringDecoder.getInstance().getString(1403), contain);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shares the item's id and title with source type 3, the same value used as videofrom for
     * favourites.
     */
    private void goShare(int position, SearchResponse.SearchMovieDetailBean2 bean) {
        ShareUtils.shareLink(context, StringDecoder.decode(new byte[]{}, new byte[]{}), bean.id,
                bean.title, 3);
    }

}
