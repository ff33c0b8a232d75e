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
import com.norritra.ani.common.toast.ToastHelper;
import com.norritra.ani.data.bean.MovieBean;
import com.norritra.ani.data.bean.SearchResultBean;
import com.norritra.ani.dservice.mservice.FavoriteManager;
import com.norritra.ani.ui.popwindow.PopupBuilder;
import com.norritra.ani.ui.widget.MarkImageView;
import com.norritra.ani.util.ClickUtils;
import com.norritra.ani.util.Constants;
import com.norritra.ani.util.ImageUtils;
import com.norritra.ani.util.LangManager;
import com.norritra.ani.util.MessageCenter;
import com.norritra.ani.util.PageRouter;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.ReportUtils;
import com.norritra.ani.util.ResUtils;
import com.norritra.ani.util.ScreenUtils;
import com.norritra.ani.util.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   private Activity context;
   private String word;
   private final int screenWidth;
   private String tabName;
   private List<SearchResultBean.SearchMovieDetailBean2> datas = new ArrayList<>();
   private ItemClickListener lister;
   private LayoutInflater inflater;

   public SearchAdapter(Activity context, String tabName) {
      this.context = context;
      this.tabName = tabName;
      this.screenWidth = ScreenUtils.getScreenWidth(this.context);
   }

   public static String ORDERBY;
   public static String GENRES;
   public static String RELEASE;
   public static String COUNTRY;
   public static String TYPE;

   public interface ItemClickListener {
      void onItemClick(SearchResultBean.SearchMovieDetailBean2 item);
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
      MarkImageView posterView;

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
         posterView.setMyImageDrawable(246);

         // three columns per row
         int itemWidth = (screenWidth - 64) / 3;
         ViewGroup.LayoutParams params = coverLayout.getLayoutParams();
         params.width = itemWidth;
         params.height = itemWidth * 268 / 182;
         coverLayout.setLayoutParams(params);

         ViewGroup.LayoutParams params_info = infoLayout.getLayoutParams();
         params_info.width = itemWidth;
         params_info.height = ViewGroup.LayoutParams.WRAP_CONTENT;
         infoLayout.setLayoutParams(params_info);

         subLabel.setText(LangManager.getInstance().getString(804));
         statusText.setText(LangManager.getInstance().getString(796));
      }
   }

   private void setHolder_SearHolder(SearchViewHolder holder, final int position) {
      final SearchResultBean.SearchMovieDetailBean2 item = datas.get(position);
      holder.rateText.setText(item.rate);
      holder.titleText.setText(item.title);

      ImageUtils.load(ResUtils.getContext(), holder.coverImage, item.cover, R.drawable.x19items_bottom);

      if (TextUtils.equals(item.quality, LangManager.decode(new byte[]{}, new byte[]{}))) {
         holder.qualityBadge.setVisibility(View.VISIBLE);
      } else {
         holder.qualityBadge.setVisibility(View.GONE);
      }

      if (TextUtils.equals(item.m_type_2, "1")) {
         holder.episodeLayout.setVisibility(View.VISIBLE);

         if (TextUtils.equals(item.new_flag, "1")) {
            holder.episodeText.setText(LangManager.getInstance().getString(444) + " " + item.ep);
            holder.episodeText.setTextColor(ResUtils.getColor(R.color.acI));
         } else {
            holder.episodeText.setText(item.ep);
            holder.episodeText.setTextColor(ResUtils.getColor(R.color.afj));
         }

         if (TextUtils.equals(item.sub, "1")) {
            holder.subLabel.setVisibility(View.VISIBLE);
         } else {
            holder.subLabel.setVisibility(View.GONE);
         }

         String desp = "";
         if (TextUtils.equals(item.dub, "1")) {
            desp = LangManager.getInstance().getString(796);
         }
         if (!TextUtils.isEmpty(item.finished) && TextUtils.equals(item.finished, "0")) {
            if (!TextUtils.isEmpty(desp)) {
               desp = desp + "" + LangManager.getInstance().getString(1395);
            } else {
               desp = LangManager.getInstance().getString(1395);
            }
         } else if (!TextUtils.isEmpty(item.finished) && TextUtils.equals(item.finished, "1")) {
            if (!TextUtils.isEmpty(desp)) {
               desp = desp + "" + LangManager.getInstance().getString(1392);
            } else {
               desp = LangManager.getInstance().getString(1392);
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
         if (FavoriteManager.getInstance().isFavorite(item.id)) {
            holder.posterView.setVisibility(View.VISIBLE);
         } else {
            holder.posterView.setVisibility(View.GONE);
         }

      } else {
         holder.episodeLayout.setVisibility(View.GONE);
         if (TextUtils.isEmpty(item.new_flag)) {
            holder.epsText.setTextColor(context.getResources().getColor(R.color.aDL));
            holder.epsText.setText(item.ss_eps);
            holder.epsText.setTypeface(Typeface.DEFAULT);
         } else {
            holder.epsText.setTextColor(context.getResources().getColor(R.color.acI));
            holder.epsText.setText(LangManager.getInstance().getString(444) + "" + item.ss_eps);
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

      holder.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (ClickUtils.isFastClick()) return;
            if (lister != null) {
               lister.onItemClick(item);
            }
            if (TextUtils.equals(item.m_type_2, LangManager.decode(new byte[]{}, new byte[]{}))) {
               ReportUtils.reportFilterClick(tabName, "6", item.id, item.title, "1", "", "", "", ORDERBY, GENRES, RELEASE, COUNTRY, TYPE);
            } else if (TextUtils.equals(item.m_type_2, LangManager.decode(new byte[]{}, new byte[]{}))) {
               ReportUtils.reportFilterClick(tabName, "6", item.id, item.title, "2", "", "", "", ORDERBY, GENRES, RELEASE, COUNTRY, TYPE);
               PageRouter.openDetail(context, item.id, "", "", 1, 2, item.title, 3, "", "", false);
            } else if (TextUtils.equals(item.m_type_2, "1")) {
               ReportUtils.reportFilterClick(tabName, "6", item.id, item.title, "20", "", "", "", ORDERBY, GENRES, RELEASE, COUNTRY, TYPE);
               PageRouter.openPlayer(context, item.id, "", "", 1, 1, item.title, 5, "", "", false);
            }
         }
      });

      holder.moreButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            showPop(holder.rootView, holder.posterView, item);
         }
      });

   }

   @Override
   public int getItemCount() {
      return datas.size();
   }

   @Override
   public int getItemViewType(int position) {
      return super.getItemViewType(position);
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof SearchViewHolder) {
         setHolder_SearHolder((SearchViewHolder) holder, position);
      }
   }


   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      if (inflater == null) {
         inflater = LayoutInflater.from(context);
      }
      View convertView = inflater.inflate(R.layout.n3slider_insanely, parent, false);
      RecyclerView.ViewHolder holder = new SearchViewHolder(convertView);
      return holder;
   }


   public void setDatas(List<SearchResultBean.SearchMovieDetailBean2> datas) {
      if (datas != null) {
         this.datas.clear();
         this.datas.addAll(datas);
      }
   }

   public void setItemClickLister(ItemClickListener lister) {
      this.lister = lister;
   }


   public void setWord(String word) {
      this.word = word;
   }

   private void goShare(int seasionId, SearchResultBean.SearchMovieDetailBean2 item) {
      ShareUtils.share(context, LangManager.decode(new byte[]{}, new byte[]{}), item.id, item.title, 3);
   }

   private void saveFav(int seasionId, SearchResultBean.SearchMovieDetailBean2 item) {

      try {
         MovieBean movieBean = new MovieBean();
         movieBean.videofrom = 3;
         movieBean.movieId = item.id + LangManager.decode(new byte[]{}, new byte[]{}) + movieBean.videofrom;
         movieBean.postUrl = item.cover;
         movieBean.title = item.title;
         movieBean.sub = item.sub;
         movieBean.dub = item.dub;
         movieBean.quality = item.quality;
         movieBean.age = item.age;
         movieBean.finished = item.finished;
         movieBean.ep = item.ep;

         FavoriteManager.getInstance().updateFavorite(movieBean, false, false);
         boolean suc = FavoriteManager.getInstance().isFavorite(movieBean.movieId);
         if (suc) {
            PrefUtils.putBoolean(ResUtils.getContext(), Constants.FAV_CHANGED, true);
            PrefUtils.putBoolean(ResUtils.getContext(), Constants.FAV_LIST_CHANGED, true);
            MessageCenter.getInstance().post(Constants.EVENT_FAV_REFRESH);
            ToastHelper.show(LangManager.getInstance().getString(762), suc);
         } else {
            ToastHelper.show(LangManager.getInstance().getString(1403), suc);
         }

      } catch (Exception e) {
         // ignored
      }
   }

   private void showPop(View anchor, MarkImageView imageView, SearchResultBean.SearchMovieDetailBean2 item) {

      // get the height of screen
      int screenHeight = ScreenUtils.getScreenHeight(context);
      int statusBar = ScreenUtils.getStatusBarHeight(context);

      // position of the anchor on screen
      int[] location = new int[2];
      anchor.getLocationOnScreen(location);
      int x = location[0];
      int deltaY = 0;
      if ((screenHeight - statusBar - location[1]) < 600) {
         deltaY = -250;
      }

      View view = LayoutInflater.from(context).inflate(R.layout.s12activity_rest, null);
      PopupWindow popW = new PopupBuilder(0, deltaY, view, anchor).build();
      TextView tvLike = view.findViewById(R.id.dFoU);
      TextView tvShare = view.findViewById(R.id.dAjT);
      boolean saved = FavoriteManager.getInstance().isFavorite(item.id + LangManager.decode(new byte[]{}, new byte[]{}) + "3");
      if (saved) {
         tvLike.setText(LangManager.getInstance().getString(1402));
      } else {
         tvLike.setText(LangManager.getInstance().getString(1400));
      }
      tvShare.setText(LangManager.getInstance().getString(1433));

      tvLike.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            ReportUtils.reportClick("", "23", item.id, item.title, saved ? "32" : "31", "", "", "");
            saveFav(0, item);
            if (FavoriteManager.getInstance().isFavorite(item.id)) {
               imageView.setVisibility(View.VISIBLE);
            } else {
               imageView.setVisibility(View.GONE);
            }
            popW.dismiss();
         }
      });

      tvShare.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            ReportUtils.reportClick("", "24", item.id, item.title, "0", "", "", "");
            goShare(0, item);
            popW.dismiss();
         }
      });
   }

}
