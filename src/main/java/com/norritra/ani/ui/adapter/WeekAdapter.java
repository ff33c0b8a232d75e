/*
 * Lists broadcast-schedule entries in a RecyclerView, with a time, a title, an episode label and a
 * poster per row. setDatas replaces the list and stores a list id that is sent with every click
 * report. Binding picks alternating backgrounds, type-based tag styling and a zero-padded hour.
 * Each entry's numeric id is used as its view type. Row taps always report first, and then open
 * the detail screen unless the entry's type is "3".
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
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
import com.norritra.ani.data.bean.ScheduleResponse;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 放送时间表适配器
 */
public class WeekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is cleared on every setDatas call, so null or empty input leaves it empty.
     */
    private List<ScheduleResponse.ScheduleItem> datas = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    private final int screenWidth;
    /**
     * Set by setDatas and passed unchanged into each row-click report.
     */
    private String mlistId;
    private  String tabName;

    /********************
     * 方法
     ********************/

    public WeekAdapter(Activity context,String tabName) {
        this.context = context;
        this.tabName = tabName;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /********************
     * 数据方法
     ********************/

    private void setHolder_SearHolder(WeekViewHolder holder, final int i) {

        final ScheduleResponse.ScheduleItem item = datas.get(i);


        // Even and odd order values get different background drawables, so neighboring rows
        // alternate when orders are consecutive.
        if (item.getOrder() % 2 == 0) {
            holder.posterLayout.setBackgroundResource(R.drawable.s0eggnog_error);
        } else {
            holder.posterLayout.setBackgroundResource(R.drawable.c17sublimer_long);

        }
        // Types "1" and "2" show the tag block with different backgrounds and episode-text colors.
        // Any other type hides the block and keeps whatever color the holder last had.
        if (TextUtils.equals(item.getType(), "1")) {
            holder.typeLayout.setVisibility(View.VISIBLE);
            holder.typeLayout.setBackgroundResource(R.drawable.q12consent_unnerved);
            holder.epsText.setTextColor(context.getResources().getColor(R.color.aaV));
        }else if (TextUtils.equals(item.getType(), "2")){
            holder.epsText.setTextColor(context.getResources().getColor(R.color.afj));
            holder.typeLayout.setVisibility(View.VISIBLE);
            holder.typeLayout.setBackgroundResource(R.drawable.v7supported_hangman);
        }else {
            holder.typeLayout.setVisibility(View.GONE);
        }
        // A one-digit hour gets a leading zero, so "9:30" becomes "09:30" while "10:30" stays as
        // it is. Times without exactly one colon are not changed. The padded value is written back
        // into the item, so later binds find it already padded.
        if(!TextUtils.isEmpty(item.getTime())){//补零
            String[] strs = item.getTime().split(":");
            if(strs.length == 2){
                String hour = strs[0];
                if(hour.length() == 1){
                    hour = 0+hour;
                    String minute = strs[1];
                    item.setTime(hour+":"+minute);
                }
            }
        }
        holder.timeText.setText(item.getTime());
        holder.titleText.setText(item.getTitle());
        holder.epsText.setText(item.getEps());


        ImageLoader.load(context, holder.posterImage, item.getCover(),
                R.drawable.x19items_bottom);
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report is sent before the type check, so taps on entries that cannot be
                // opened are still reported.
                EventReporter.reportContentClick(tabName, "16", item.getId(),
                        item.getTitle(), "20", "",mlistId , "");


                // Type "3" entries are not opened.
                if(TextUtils.equals(item.getType(),"3")){//暂时不可看
                    return;
                }

                // Same codes as the episode cards, plus the extra trailing flag openDetailEx
                // accepts.
                Navigator.openDetailEx(context,"" + item.getId(),"", "",
                        9, 1, item.getTitle(), 5, "", "", false,true);

            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    //以id作为viewType
    @Override
    public int getItemViewType(int position) {
        // The view type is the entry's id parsed as an int, or 0 when the id is empty; for
        // example, id "123" gives type 123. RecyclerView only reuses a holder between entries of
        // the same type, so distinct ids do not share holders. An id that is not numeric makes
        // parseInt throw.
        if (datas.size() > 0) {
            return TextUtils.isEmpty(datas.get(position).getId()) ? 0 : Integer.parseInt(datas.get(position).getId());
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WeekViewHolder) {
            setHolder_SearHolder((WeekViewHolder) viewHolder, i);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // The same layout is inflated for every view type; the type only affects which holders are
        // reused.
        View v = inflater.inflate(R.layout.u21nicholas_week, viewGroup, false);
        return new WeekViewHolder(v);
    }

    /********************
     * 数据方法
     ********************/

    public void setDatas(List<ScheduleResponse.ScheduleItem> datas,String mlistId) {
        // Stored before the list changes, so a null or empty list still updates the id used in
        // reports.
        this.mlistId = mlistId;
        this.datas.clear();
        if (datas != null && datas.size() > 0) {
            this.datas.addAll(datas);
        }

    }


    /********************
     * 内部类
     ********************/

    private class WeekViewHolder extends RecyclerView.ViewHolder {
        private  DrawableImageView posterView;
        private LinearLayout itemLayout;
        private RelativeLayout posterLayout;
        private  LinearLayout typeLayout;
        private  ImageView posterImage;
        // 时间，标题，标签
        private  TextView timeText,titleText,epsText;

        public WeekViewHolder(View v) {
            super(v);
            posterView = (DrawableImageView)v. findViewById(R.id.dEDN);
            // Sets the drawable once when the holder is created; binding never changes this view.
            posterView.setMyImageDrawable(115);
            itemLayout = (LinearLayout)v. findViewById(R.id.dhPM);
            posterLayout = (RelativeLayout)v. findViewById(R.id.dHvX);
            typeLayout = (LinearLayout)v. findViewById(R.id.dhAX);
            posterImage = (ImageView)v. findViewById(R.id.dEpg);
            timeText = (TextView)v.findViewById(R.id.ddEc);
            epsText = (TextView)v.findViewById(R.id.dGCP);
            titleText = (TextView)v. findViewById(R.id.disM);

            //设定一下尺寸 先确定好宽度 7分

            int imageWidth = (screenWidth-100)/7;
            ViewGroup.LayoutParams params = posterImage.getLayoutParams();
            params.width = imageWidth;
            params.height = imageWidth*268/182;

            posterImage.setLayoutParams(params);

            ViewGroup.LayoutParams posterParams = posterLayout.getLayoutParams();
            posterParams.height = params.height;
            // -1 is MATCH_PARENT, so the poster container spans the row while its height follows
            // the image.
            posterParams.width = -1;
            posterLayout.setLayoutParams(posterParams);
        }
    }

}
