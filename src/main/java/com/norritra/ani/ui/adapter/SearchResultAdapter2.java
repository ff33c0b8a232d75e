/*
 * Shows a three-column grid of followed titles with cover, rating, title and a watch-progress
 * line, and supports a selection mode. setDatas copies the items and setSelectType switches the
 * mode; neither refreshes the view. In normal mode a tap opens the detail page or the player,
 * depending on the item's videofrom value. In selection mode a tap flips the item's isSelect flag
 * and redraws that cell. In both modes the optional SelectChangeCallback then receives the current
 * mode.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.ConcernItem;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.StringDecoder;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private LayoutInflater inflater;
    private List<ConcernItem> datas = new ArrayList<>();
    private final int screenWidth;
    /**
     * When true, cells show the select box and taps toggle selection instead of navigating.
     */
    private boolean isSelectType;
    private SelectChangeCallback callback;

    public SearchResultAdapter2(Activity context){
        this.context = context;
        this.screenWidth = ScreenUtil.getScreenWidth(context);
    }

    private class ResultViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout container;

        ImageView cover;
        TextView rate;
        TextView title;
        TextView progressText;

        DrawableImageView statusBadge;
        RelativeLayout selectBox;

        public ResultViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dBPu);
            cover = itemView.findViewById(R.id.dljG);
            rate = itemView.findViewById(R.id.dHch);
            title = itemView.findViewById(R.id.disM);

            selectBox = itemView.findViewById(R.id.ddHB);
            statusBadge = itemView.findViewById(R.id.ddyg);
            progressText = itemView.findViewById(R.id.dHus);

            // Cells are a third of the screen width after 64px of spacing, with a 182:268 ratio.
            // On a 1080px screen, w = 1016 / 3 = 338 and height = 338 * 268 / 182 = 497, both
            // truncated by integer division.
            int w = (screenWidth - 64) / 3;
            ViewGroup.LayoutParams containerParams = container.getLayoutParams();
            containerParams.width = w;
            containerParams.height = w*268/182;
            container.setLayoutParams(containerParams);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null){
            inflater = LayoutInflater.from(context);
        }
        View view;
        view = inflater.inflate(R.layout.t9skip_step,parent,false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ResultViewHolder){
            setHolder_SearHolder((ResultViewHolder) holder,position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private void setHolder_SearHolder(ResultViewHolder holder, int position){
        ConcernItem data = datas.get(position);
        holder.rate.setText(data.rate);
        holder.title.setText(data.title);
        ImageLoader.load(AppContext.getContext(), holder.cover, data.postUrl, R.drawable.y4linear_relation);


        String progress;
        // The percent format multiplies by 100 and keeps at most two decimals; for example, 30 of
        // 120 gives 0.25, shown as 25%.
        NumberFormat numberInstance = NumberFormat.getPercentInstance();
        numberInstance.setMaximumFractionDigits(2);
        // A zero total skips the division and shows a fixed 0.01% instead.
        if (data.totalPlayProgress != 0){
            progress = StringDecoder.getInstance().getString(743) + " " + numberInstance.format(((float)data.playProgress / (float)data.totalPlayProgress ));
        }else {
            progress = StringDecoder.getInstance().getString(743) + " " + "0.01%";
        }

        // Prefix season and episode names when both are available
        try {
            // Only items whose videofrom is 2 and that have both a season and an episode name get
            // the extra line. The episode name keeps only the part before its first colon.
            if (data.videofrom == 2 && !TextUtils.isEmpty(data.sName) && !TextUtils.isEmpty(data.eName)){
                String sName = data.sName.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                String eName = data.eName.split(":")[0].replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

                if (!TextUtils.isEmpty(sName) && sName.length() == 2 ){
                    sName = sName.replace("", "");
                }
                if (!TextUtils.isEmpty(eName) && eName.length() == 2 ){
                    eName = eName.replace("", "");
                }
                // Puts the season and episode names on a line above the progress. Any exception in
                // this block is swallowed and leaves only the progress text.
                progress = sName + " " + eName + "\n" + progress;
            }
        }catch (Exception ignored){}


        holder.progressText.setText(progress);

        // Set on every bind in both states because holders are recycled.
        if (isSelectType){
            holder.selectBox.setVisibility(View.VISIBLE);
        }else {
            holder.selectBox.setVisibility(View.GONE);
        }
        // The badge shows one of two drawables, chosen by the item's isSelect flag.
        if (data.isSelect){
            holder.statusBadge.setMyImageDrawable(129);
        }else {
            holder.statusBadge.setMyImageDrawable(167);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectType){
                    // Toggles the flag on the item object itself, so the list from getDatas
                    // reflects the new selection.
                    data.isSelect = !data.isSelect;
                    notifyItemChanged(position);
                }else {
                    // videofrom 2 opens the detail page and 3 opens the player, while 0 does
                    // nothing. Any other value opens the detail page with a different final
                    // argument. Listing default before case 0 does not change which case matches.
                    switch (data.videofrom){
                        case 2:
                            Navigator.openDetail(context,data.movieId,"","",
                                    6,data.videofrom,data.title,3,
                                    "","",false);


                            break;
                        case 3:
                            Navigator.openPlayer(context,data.movieId,"","",
                                    6,data.videofrom,data.title,5,
                                    "","",false);

                            break;
                        default:
                            Navigator.openDetail(context,data.movieId,"","",
                                    6,data.videofrom,data.title,2,
                                    "","",false);


                            break;

                        case 0:
                            break;

                    }
                }

                // Runs after both branches and reports the current mode, not the item's new
                // selection state.
                if (callback != null){
                    callback.onSelectChanged(isSelectType);
                }
            }
        });
    }


    public List<ConcernItem> getDatas() {
        return datas;
    }

    public void setDatas(List<ConcernItem> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
    }

    /**
     * Does not redraw; the caller must notify the adapter before select boxes appear or hide.
     */
    public void setSelectType(boolean selectType) {
        this.isSelectType = selectType;
    }

    public void setClickCallBack(SelectChangeCallback callback){
        this.callback = callback;
    }

    public interface SelectChangeCallback{

        void onSelectChanged(boolean selectType);

    }
}
