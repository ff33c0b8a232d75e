/*
 * Shows a vertical list of categories, each row with a cover, name, length line and up to three
 * preview cards of its movies. setDatas copies the caller's list into the adapter's own list,
 * stores the tab name and refreshes the whole list. Each holder sizes its card to the screen once,
 * and setHolder_SearHolder fills the row for its position. Tapping a preview card opens the player
 * for that movie; tapping elsewhere on the row reports a click event with the tab name and opens
 * the video list for the category.
 */
package com.norritra.ani.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.MovieListBean;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.ui.activity.VideoListActivity;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<MovieListResponse.DataBeanX.DataBean> datas = new ArrayList<>();
    /**
     * Pixel width of the screen, read once in the constructor and used by every holder to size its
     * card.
     */
    private final int screenWidth;
    private CategoryCallbacks.CategoryClickCallback lister;
    /**
     * Tab label sent with each row-click event; it is set in setDatas, so it stays null until that
     * is called.
     */
    private String tabName;

    public CategoryListAdapter(Context context){
        this.context = context;
        this.screenWidth = ScreenUtil.getScreenWidth(context);
    }

    private class CategoryViewHolder extends RecyclerView.ViewHolder{
        CardView container;
        CardView firstCard, secondCard, thirdCard;

        View divider;

        ImageView cover;
        TextView name;
        TextView length;

        DrawableImageView firstCover;
        DrawableImageView secondCover;
        DrawableImageView thirdCover;


        public CategoryViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dCTb);
            firstCard = itemView.findViewById(R.id.dIaX);
            secondCard = itemView.findViewById(R.id.diYR);
            thirdCard = itemView.findViewById(R.id.diZk);
            divider = itemView.findViewById(R.id.dkPa);
            cover = itemView.findViewById(R.id.dEuJ);
            name = itemView.findViewById(R.id.disM);
            length = itemView.findViewById(R.id.dBay);


            firstCover = itemView.findViewById(R.id.dixF);
            secondCover = itemView.findViewById(R.id.dgWs);
            thirdCover = itemView.findViewById(R.id.dApV);

            // Card width is the screen width less 31dp, truncated to whole pixels. For example, if
            // 31dp converts to 93px, a 1080px screen gives a 987px card. This runs once per
            // holder, not on each bind.
            int w = (int) (screenWidth - ScreenUtil.dpToPx(context, 31.0F));
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = w;
            container.setLayoutParams(params);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The constructor normally sets the context; falling back to the parent's context keeps
        // inflation working if it is null.
        if (context == null){
            context = parent.getContext();
        }
        // Created on the first call and reused for every later holder.
        if (inflater == null){
            inflater = LayoutInflater.from(context);
        }
        View view = null;
        view = inflater.inflate(R.layout.d2paused_right,parent,false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryViewHolder){
            setHolder_SearHolder((CategoryViewHolder) holder,position);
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

    private void setHolder_SearHolder(CategoryViewHolder holder, int position){
        MovieListResponse.DataBeanX.DataBean data = datas.get(position);

        // Hides the separator on the first row only. It is set visible again for other positions
        // because holders are recycled.
        if (position == 0){
            holder.divider.setVisibility(View.GONE);
        }else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        ImageLoader.loadWithRadius(context,holder.cover,data.cover4,0);
        holder.name.setText(data.getName());
        holder.length.setText(data.len + " " + StringDecoder.getInstance().getString(1435));

        // All three cards are hidden first so a recycled holder never keeps cards from a longer
        // list; each item below turns one back on.
        holder.firstCard.setVisibility(View.GONE);
        holder.secondCard.setVisibility(View.GONE);
        holder.thirdCard.setVisibility(View.GONE);

        if (data.list != null && data.list.size() > 0){
            // Index 0 fills the first card, index 1 the second, and every later index the third.
            // With five movies, the third card ends up showing index 4, whose cover and listener
            // overwrite those set for indexes 2 and 3.
            for (int i = 0; i < data.list.size(); i++) {
                MovieListBean.MovieItem b = data.list.get(i);

                if (i == 0){
                    //第一个
                    holder.firstCard.setVisibility(View.VISIBLE);
                    ImageLoader.load(context,holder.firstCover,b.cover,R.drawable.x19items_bottom);
                    holder.firstCard.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.openPlayer(context,b.id,"", "",
                                    25, 1, b.title, 5,
                                    "", "", false);
                        }
                    });
                } else if (i == 1) {
                    holder.secondCard.setVisibility(View.VISIBLE);
                    ImageLoader.load(context,holder.secondCover,b.cover,R.drawable.x19items_bottom);
                    holder.secondCard.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.openPlayer(context,b.id,"", "",
                                    25, 1, b.title, 5,
                                    "", "", false);
                        }
                    });
                } else {
                    holder.thirdCard.setVisibility(View.VISIBLE);
                    ImageLoader.load(context,holder.thirdCover,b.cover,R.drawable.x19items_bottom);
                    holder.thirdCard.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.openPlayer(context,b.id,"", "",
                                    25, 1, b.title, 5,
                                    "", "", false);
                        }
                    });
                }

            }


        }

        // Replaced on every bind and capturing this row's category, so the reported event and the
        // opened list match the bound data.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportContentClick(tabName,"25",data.getId(),data.getName(),"13",data.getName(),data.getId(),data.getName());

                VideoListActivity.startMyActivity(context, 	data.getId(),
                        data.getName(), StringDecoder.decode(new byte[]{}, new byte[]{}), "1",
                        "25", "zoro_Search");
            }
        });
    }


    /**
     * Returns the adapter's own list, not a copy; changing it does not refresh the view unless the
     * caller notifies the adapter.
     */
    public List<MovieListResponse.DataBeanX.DataBean> getDatas() {
        return datas;
    }

    /**
     * A null list keeps the current rows but still updates the tab name and redraws. Otherwise the
     * rows are replaced by the given list's elements.
     */
    public void setDatas(List<MovieListResponse.DataBeanX.DataBean> datas, String tabName) {
        if (datas != null){
            this.datas.clear();
            this.datas.addAll(datas);
        }
        this.tabName = tabName;
        notifyDataSetChanged();
    }

    public void setOnItemClick(CategoryCallbacks.CategoryClickCallback lister){
        this.lister = lister;
    }
}
