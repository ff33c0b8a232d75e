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
import com.norritra.ani.data.bean.SavedMovie;
import com.norritra.ani.data.bean.SearchResultBean;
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
import com.norritra.ani.common.toast.ToastUtil;
import com.norritra.ani.dservice.mservice.FavoriteManager;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SearchResultBean.SearchMovieDetailBean2> datas = new ArrayList<>();
    private Activity context;
    private final int screenWidth;
    private LayoutInflater inflater;
    private SearchMovieAdapter.ItemClickListener lister;
    private String listID;
    private String tabName;

    public SearchAdapter(Activity c, String tab, String listId) {
        this.context = c;
        this.tabName = tab;
        this.listID = listId;
        this.screenWidth = ScreenUtil.getScreenWidth(c);
    }

    public void setItemClickLister(SearchMovieAdapter.ItemClickListener lis) {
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
        return new SearchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SearchHolder) {
            SearchHolder myHolder = (SearchHolder) viewHolder;
            setHolder_SearHolder(myHolder, i);
        }
    }

    private class SearchHolder extends RecyclerView.ViewHolder {
        ImageView coverImage, moreButton;
        TextView titleText, rateText, qualityBadge, newEpisodeText, subBadge, countText, ageBadge,
                statusText;
        LinearLayout infoLayout, actionLayout;
        RelativeLayout coverLayout;
        DrawableImageView favBadge;
        RelativeLayout bottomLayout;
        View itemRoot;

        public SearchHolder(View v) {
            super(v);
            itemRoot = v;
            newEpisodeText = (TextView) v.findViewById(R.id.dISw);
            statusText = (TextView) v.findViewById(R.id.dgCC);
            subBadge = (TextView) v.findViewById(R.id.dcHa);
            ageBadge = (TextView) v.findViewById(R.id.dgEM);
            bottomLayout = (RelativeLayout) v.findViewById(R.id.dcBA);
            coverLayout = (RelativeLayout) v.findViewById(R.id.dBPu);
            coverImage = (ImageView) v.findViewById(R.id.dljG);
            rateText = (TextView) v.findViewById(R.id.dHch);
            countText = (TextView) v.findViewById(R.id.dHus);
            titleText = (TextView) v.findViewById(R.id.disM);
            infoLayout = (LinearLayout) v.findViewById(R.id.dhPM);
            qualityBadge = (TextView) v.findViewById(R.id.dgkr);
            actionLayout = (LinearLayout) v.findViewById(R.id.dAAx);
            moreButton = (ImageView) v.findViewById(R.id.dhQC);
            favBadge = (DrawableImageView) v.findViewById(R.id.dkYJ);
            favBadge.setMyImageDrawable(246);
            // three covers per row, 112:160 aspect
            int height = (screenWidth - 76) / 3 * 160 / 112;
            ViewGroup.LayoutParams lp = coverLayout.getLayoutParams();
            lp.width = (screenWidth - 76) / 3;
            lp.height = height;
            coverLayout.setLayoutParams(lp);
            ViewGroup.LayoutParams lp2 = infoLayout.getLayoutParams();
            lp2.width = (screenWidth - 76) / 3;
            infoLayout.setLayoutParams(lp2);
            subBadge.setText(StringDecoder.getInstance().getString(804));
            statusText.setText(StringDecoder.getInstance().getString(796));
        }
    }

    private void setHolder_SearHolder(SearchHolder hisHolder, int i) {
        SearchResultBean.SearchMovieDetailBean2 bean = datas.get(i);
        hisHolder.rateText.setText(bean.rate);
        hisHolder.titleText.setText(bean.title);
        ImageLoader.load(
                AppContext.getContext(),
                hisHolder.coverImage,
                bean.cover,
                R.drawable.x19items_bottom
        );
        if (TextUtils.equals(bean.quality, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            hisHolder.qualityBadge.setVisibility(View.VISIBLE);
        } else {
            hisHolder.qualityBadge.setVisibility(View.GONE);
        }
        hisHolder.bottomLayout.setVisibility(View.VISIBLE);
        if (TextUtils.equals(bean.new_flag, "1")) {
            hisHolder.newEpisodeText.setText(
                    StringDecoder.getInstance().getString(444) + " " + bean.ep
            );
            hisHolder.newEpisodeText.setTextColor(AppContext.getColor(R.color.acI));
        } else {
            hisHolder.newEpisodeText.setText(bean.ep);
            hisHolder.newEpisodeText.setTextColor(AppContext.getColor(R.color.afj));
        }
        if (TextUtils.equals(bean.sub, "1")) {
            hisHolder.subBadge.setVisibility(View.VISIBLE);
        } else {
            hisHolder.subBadge.setVisibility(View.GONE);
        }
        String mState = "";
        if (TextUtils.equals(bean.dub, "1")) {
            mState = StringDecoder.getInstance().getString(796);
        } else {
            mState += "";
        }
        if (!TextUtils.isEmpty(bean.finished) && TextUtils.equals(bean.finished,
                "0")) {
            if (TextUtils.isEmpty(mState)) {
                mState = StringDecoder.getInstance().getString(1395);
            } else {
                mState += "" + StringDecoder.getInstance().getString(1395);
            }
        } else if (!TextUtils.isEmpty(bean.finished) && TextUtils.equals(bean.finished,
                "1")) {
            if (TextUtils.isEmpty(mState)) {
                mState = StringDecoder.getInstance().getString(1392);
            } else {
                mState += "" + StringDecoder.getInstance().getString(1392);
            }
        }
        if (TextUtils.isEmpty(mState)) {
            hisHolder.statusText.setVisibility(View.INVISIBLE);
        } else {
            hisHolder.statusText.setVisibility(View.VISIBLE);
            hisHolder.statusText.setText(mState);
        }
        if (FavoriteManager.getInstance().contains(bean.id)) {
            hisHolder.favBadge.setVisibility(View.VISIBLE);
        } else {
            hisHolder.favBadge.setVisibility(View.GONE);
        }
        if (TextUtils.equals(bean.age, "1")) {
            hisHolder.ageBadge.setVisibility(View.VISIBLE);
        } else {
            hisHolder.ageBadge.setVisibility(View.GONE);
        }
        hisHolder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.isFastClick()) return;
                        if (lister != null) {
                            lister.onItemClick(bean);
                        }
                        Navigator.openDetail(context, bean.id, "", "", 1, 1, bean.title,
                                5, "", "", false);
                    }
                }
        );
        hisHolder.moreButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPop(
                                hisHolder.itemRoot,
                                hisHolder.favBadge,
                                bean
                        );
                    }
                }
        );
    }

    public void setDatas(List<SearchResultBean.SearchMovieDetailBean2> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    public static String G2;
    public static String GENRES;
    public static String ORDERBY;
    public static String COUNTRY;
    public static String TYPE;
    public static String RELEASE;

    private void showPop(View v, DrawableImageView favIcon,
                         final SearchResultBean.SearchMovieDetailBean2 bean) {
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
                        EventReporter.sendStringEvent8("", "23", bean.id, bean.title, isFav ? "32" : "31", "", "", "");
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
                        EventReporter.sendStringEvent8("", "23", bean.id, bean.title, "0", "", "", "");
                        goShare(0, bean);
                        popup.dismiss();
                    }
                }
        );
    }

    private void saveFav(int position, SearchResultBean.SearchMovieDetailBean2 bean) {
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
                ToastUtil.show(StringDecoder.getInstance().getString(762), contain);
            } else {
                ToastUtil.show(StringDecoder.getInstance().getString(1403), contain);
            }
        } catch (Exception e) {
        }
    }

    private void goShare(int position, SearchResultBean.SearchMovieDetailBean2 bean) {
        ShareUtils.shareLink(context, StringDecoder.decode(new byte[]{}, new byte[]{}), bean.id,
                bean.title, 3);
    }

}
