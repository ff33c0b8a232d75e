/*
 * Shows a row of movie covers followed by one trailing "more" button that leads to the full list
 * for a category. setDatas copies the items and stores the category id and title that the button
 * uses. Each bound position is either a movie or that extra last slot. A movie tap notifies the
 * optional listener and then opens the player; a button tap notifies it with the title and then
 * opens the video list.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.MovieListBean;
import com.norritra.ani.ui.activity.VideoListActivity;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class MoreItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private LayoutInflater inflater;
    private List<MovieListBean.MovieItem> mDatas = new ArrayList<>();
    private final int screenWidth;
    private String t_id;
    private String t_title;
    /**
     * Optional listener told about taps before navigation starts; it may be null.
     */
    private HistoryAdapter.HistoryListener lister;

    public MoreItemsAdapter(Activity context){
        this.context = context;
        this.screenWidth = ScreenUtil.getScreenWidth(context);
    }

    private class MoreViewHolder extends RecyclerView.ViewHolder{
        ImageView cover;
        LinearLayout contentRow;
        LinearLayout moreButton;



        public MoreViewHolder(View itemView) {
            super(itemView);
            contentRow = itemView.findViewById(R.id.dhPM);
            cover = itemView.findViewById(R.id.dljG);
            moreButton = itemView.findViewById(R.id.difu);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null){
            inflater = LayoutInflater.from(context);
        }
        View view;
        view = inflater.inflate(R.layout.d19merged_action,parent,false);
        return new MoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MoreViewHolder){
            setHolder_SearHolder((MoreViewHolder) holder,position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The extra button slot is added only when there are items, so an empty list shows
        // nothing. For example, 4 items give a count of 5: positions 0 to 3 are movies and 4 is
        // the button.
        if (mDatas.size() > 0){
            return mDatas.size() + 1;
        }
        return mDatas.size();
    }

    private void setHolder_SearHolder(MoreViewHolder holder, int position){
        // The position equal to the item count is the extra slot from getItemCount. Both branches
        // set both visibilities because holders are recycled between movie and button slots.
        if (position == mDatas.size()){
            //更多
            holder.contentRow.setVisibility(View.GONE);
            holder.moreButton.setVisibility(View.VISIBLE);

            holder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lister != null){
                        lister.onTitleClick(t_title);
                    }
                    // Opens the full list using the id and title given to setDatas.
                    VideoListActivity.startMyActivity(context, 	t_id,
                            t_title, StringDecoder.decode(new byte[]{}, new byte[]{}), "1",
                            "22", StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }else {
            //普通数据
            holder.contentRow.setVisibility(View.VISIBLE);
            holder.moreButton.setVisibility(View.GONE);

            // Position is below mDatas.size() in this branch, so the lookup is in range.
            MovieListBean.MovieItem item = mDatas.get(position);

            ImageLoader.load(context, holder.cover, item.cover, R.drawable.x19items_bottom);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lister != null){
                        lister.onItemClick(item);
                    }
                    Navigator.openPlayer(context,item.id,"", "",
                            1, 1, item.title, 5,
                            "", "", false);
                }
            });
        }
    }

    /**
     * datas must not be null, because addAll would throw. This method does not notify the adapter,
     * so the caller must refresh the view afterwards.
     */
    public void setDatas(List<MovieListBean.MovieItem> datas, String t_id,String t_title) {
        this.mDatas.clear();
        this.mDatas.addAll(datas);
        this.t_id = t_id;
        this.t_title = t_title;
    }

    public void setItemClickListener(HistoryAdapter.HistoryListener lister){
        this.lister = lister;
    }
}
