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
import com.norritra.ani.common.toast.ToastUtil;
import com.norritra.ani.data.bean.SavedMovie;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.data.bean.SubscriptionItem;
import com.norritra.ani.dservice.mservice.FavoriteManager;
import com.norritra.ani.ui.activity.MovieListActivity;
import com.norritra.ani.ui.popwindow.DropDownPopup;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.ClickGuard;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.ShareUtils;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    private final int screenWidth;
    private String tabName = "";
    private String tilte;
    private String mlistId;
    private String videoType;
    private String scename;
    private String itemType;

    public void setDatas(List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> data, String tilte, String mlistId, String videoType, String itemType, String scename) {
        this.tilte=tilte;
        this.mlistId=mlistId;
        this.videoType=videoType;
        this.scename=scename;
        this.itemType=itemType;
        this.datas.clear();
        if (data != null && data.size() > 0) {
            this.datas.addAll(data);
        }

    }


    @Override
    public int getItemViewType(int position) {
        if (datas.size() > 0) {
            return TextUtils.isEmpty(datas.get(position).getId()) ? 0 : Integer.parseInt(datas.get(position).getId());
        }
        return super.getItemViewType(position);
    }


    public MovieAdapter(Activity context, String tabName) {
        this.context = context;
        this.tabName = tabName;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieViewHolder) {
            setHolder_SearHolder((MovieViewHolder) holder, position);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup group, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.q10badge_bounces, group, false);
        return new MovieViewHolder(view);
    }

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
                EventReporter.sendStringEvent8(tabName,"6",info.getId(),info.getTitle(),"5",scename,mlistId,tilte);

                    MovieListActivity.startMyActivity(context,""+info.getId(),info.getTitle(), StringDecoder.decode(new byte[]{}, new byte[]{}),itemType,"7",false,tabName);

            }
             });

        }else{
            holder.rateText.setVisibility(View.VISIBLE);
            holder.rateLayout.setVisibility(View.VISIBLE);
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

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    EventReporter.sendStringEvent8(tabName,"6",info.getId(),info.getTitle(),"20",scename,mlistId,tilte);
                    Navigator.openDetail(context,""+info.getId(),"","",9,1,info.getTitle(),5,"","",false);

                }
            });
        }




        holder. moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    showPop(holder.itemRoot,holder.favoriteBadge,info);

            }
        });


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



    private void saveFav(int pos,MovieListResponse.DataBeanX.DataBean.Movies20Bean info) {
        try {
            SavedMovie item = new SavedMovie();
            item.videofrom=3;
            item.movieId = info.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.videofrom;
            item.postUrl = info.getCover();
            item.title = info.getTitle();
            item.sub = info.getSub();
            item.dub = info.getDub();
            item.quality = info.getQuality();
            item.age = info.getAge_flag();
            item.finished = info.finished;
            item.ep = info.getEp_state();

            FavoriteManager.getInstance().save(item,false,false);
           boolean flag= FavoriteManager.getInstance().contains(item.movieId);
            if(flag){
                PrefUtils.putBooleanPref(AppContext.getContext(),  EncodedStrings.encodedText23, true);
                PrefUtils.putBooleanPref(AppContext.getContext(), EncodedStrings.encodedText24, true);
                RxBus.getDefault().post(EncodedStrings.encodedText34);
                ToastUtil.show(StringDecoder.getDecoder().getString(762), flag);
            }else{
                ToastUtil.show(StringDecoder.getDecoder().getString(1403), flag);
            }

        } catch (Exception ignored) {

        }
    }
    private void goShare(int pos,MovieListResponse.DataBeanX.DataBean.Movies20Bean info) {
        ShareUtils.shareLink(context, StringDecoder.decode(new byte[]{}, new byte[]{}), info.getId(), info.getTitle(), 3);
    }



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

    private void saveTrailer(MovieListResponse.DataBeanX.DataBean.Movies20Bean info, TextView subscribeText,  ImageView subscribeIcon) {
        try {
            SubscriptionItem item = new SubscriptionItem();
            item.videofrom=0;
            item.movieId  = info.getId();
            item.postUrl = info.getCover();
            item.title = info.getTitle();
            FavoriteManager.getInstance().subscribe(item);
            boolean isAdd =                 FavoriteManager.getInstance().isSubscribed(item.movieId);
            if (isAdd){
                EventReporter.sendIntStringEvent10(12,info.getId(),"","","",3,"","","","");
                PrefUtils.putBooleanPref(AppContext.getContext(), EncodedStrings.encodedText23, true);
                RxBus.getDefault().post(EncodedStrings.encodedText34);
            }else{
                EventReporter.sendIntStringEvent10(13,info.getId(),"","","",3,"","","","");
            }
            setSubscribeType(info, subscribeText, subscribeIcon);


        } catch (Exception ignored) {

        }
    }




    private void showPop(View itemRoot, DrawableImageView faveTView,MovieListResponse.DataBeanX.DataBean.Movies20Bean info) {

        int height = ScreenUtil.getScreenHeight(context);
        int statusBarHeight= ScreenUtil.getStatusBarHeight(context);
        int[] location = new int[2];
        itemRoot.getLocationOnScreen(location);
        int locX=location[0];
        int locY=location[1];

        int offsetY=0;
        int bX=height-statusBarHeight-locY;

        // too close to the bottom: show the popup above the item
        if(bX<600){
            offsetY=-250;
        }

        View popView =
                LayoutInflater.from(context).inflate(R.layout.s12activity_rest, null);
        PopupWindow window = new DropDownPopup(0,offsetY, popView, itemRoot).getWindow();
        TextView save =
                (TextView) popView.findViewById(R.id.dFoU);
        TextView share =
                (TextView) popView.findViewById(R.id.dAjT);
        boolean favorited = FavoriteManager.getInstance().contains( info.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3");
        if(favorited){
            save.setText(StringDecoder.getDecoder().getString(1402));
        }else{
            save.setText(StringDecoder.getDecoder().getString(1400));
        }
        share.setText(StringDecoder.getDecoder().getString(1433));
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.sendStringEvent8("","23",info.getId(),info.getTitle(),favorited?"32":"31","","","");
                saveFav(0,info);
                if(FavoriteManager.getInstance().contains(info.getId())){
                    faveTView.setVisibility(View.VISIBLE);
                }else{
                    faveTView.setVisibility(View.GONE);
                }
                window.dismiss();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.sendStringEvent8("","24",info.getId(),info.getTitle(),"0","","","");
                goShare(0,info);
                window.dismiss();
            }
        });
    }




}
