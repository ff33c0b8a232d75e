/*
 * Shows tag entries as colored text labels and opens a screen chosen by each entry's type when it
 * is tapped, then reports the tap through EventReporter. setDatas stamps every entry with its list
 * index as its order, and binding parses that order to pick a color from a fixed eight-color
 * palette, so colors cycle down the list. setDatas does not notify the adapter, so the caller must
 * refresh it after supplying data. Every row is inflated from the same layout whatever list type
 * is passed in.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.base.App;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.ui.activity.ListActivity;
import com.norritra.ani.ui.activity.SpecialListActivity;
import com.norritra.ani.ui.activity.VideoListActivity;
import com.norritra.ani.util.ClickGuard;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.Navigator;

import java.util.ArrayList;
import java.util.List;

public class CategoryTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Activity context;
    private List<MovieListResponse.DataBeanS> datas = new ArrayList<>();
    /**
     * Filled in the constructor. The order of the adds is the color sequence that getTxtColor
     * walks through by position.
     */
    List<Integer> mColorList = new ArrayList<>();
    private String tabName;
    private int mAdapterType;
    /**
     * list_type is stored in mAdapterType, but onCreateViewHolder switches on it with only a
     * default branch. Any value therefore gives the same row layout.
     */
    public CategoryTagAdapter(Activity context, int list_type, String page_name) {
        mColorList.add(App.g().getResources().getColor(R.color.acL));
        mColorList.add(App.g().getResources().getColor(R.color.aHn));
        mColorList.add(App.g().getResources().getColor(R.color.aAG));
        mColorList.add(App.g().getResources().getColor(R.color.aHT));
        mColorList.add(App.g().getResources().getColor(R.color.aAx));
        mColorList.add(App.g().getResources().getColor(R.color.aAo));
        mColorList.add(App.g().getResources().getColor(R.color.aCK));
        mColorList.add(App.g().getResources().getColor(R.color.agu));

        this.context = context;
        this.tabName = page_name;
        this.mAdapterType = list_type;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once from the activity on first use and reused for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view;
        switch (mAdapterType) {
            default:
                view = inflater.inflate(R.layout.g0betrayed_indent, parent, false);
                return new CategoryTagHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryTagHolder) {
            setHolder_SearHolder((CategoryTagHolder) holder, position);
        }
    }

    // Colors repeat cyclically once the position exceeds the palette size
    public int getTxtColor(int position){
        // With the eight palette colors, position 10 gives 10 % 8 = 2, the third color. Position 7
        // takes the direct lookup and gets the eighth color.
        if (position >= mColorList.size()){
            return mColorList.get(position % mColorList.size());
        }
        return mColorList.get(position);
    }
    private void setHolder_SearHolder(CategoryTagHolder holder, int position) {

        MovieListResponse.DataBeanS item = datas.get(position);

        holder.nameText.setText(item.getName());
        // The order string was written by setDatas as the item's index, so parsing it yields the
        // list position. That position picks the color.
        holder.nameText.setTextColor(getTxtColor(Integer.parseInt(item.getOrder())));
        // A new listener is attached on every bind, so it always captures the item currently shown
        // in this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickGuard flags as too fast returns here, so no screen opens and no
                // event is reported.
                if (ClickGuard.isFastClick()) return;
                // style is the extra code sent to EventReporter. Only types 5, 6, 7 and 10 set a
                // non-empty code, and an unknown type opens nothing but is still reported with an
                // empty style.
                String style;
                switch (item.getType()) {
                    case "3":
                        VideoListActivity.startMyActivity(context, item.getVal(), item.getName(), VideoListActivity.VIDEO_MOVIE, "1", "1", tabName);
                        style = "";
                        break;
                    case "4":
                        VideoListActivity.startMyActivity(context, item.getVal(), item.getName(), VideoListActivity.VIDEO_TV, "1", "1", tabName);
                        style = "";
                        break;
                    case "5":
                        ListActivity.startMyActivity(context, 1, tabName, "5");
                        style = "18";
                        break;
                    case "6":
                        ListActivity.startMyActivity(context, 2, tabName, "6");
                        style = "19";
                        break;
                    case "7":
                        ListActivity.startMyActivity(context, 4, tabName, "7");
                        style = "17";
                        break;
                    case "2":
                        Navigator.openVideoDetail(context, item.getVal(), "", "", 9, 2, item.getName(), 3, "","", false);
                        style = "";
                        break;
                    case "8":
                        Navigator.openVideoPlayer(context, item.getVal(), "", "", 9, 1, item.getName(), 5, "","", false);
                        style = "";
                        break;
                    case "9":
                        VideoListActivity.startMyActivity(context, item.getVal(), item.getName(), VideoListActivity.Z_MOVIE, "1", "1", tabName);
                        style = "";
                        break;
                    case "10":
                        SpecialListActivity.startMyActivity(context, tabName, "-1");
                        style = "20";
                        break;
                    default:
                        style = "";
                        break;
                }
                // Runs after navigation for every type that got past the click guard, including
                // the default case.
                EventReporter.reportEvent(tabName, "5", "","", style, item.getName(), item.getVal(), item.getName());
            }
        });
    }



    /**
     * Clearing first means a null or empty list leaves the adapter empty. The loop overwrites the
     * order of the caller's own objects with their index, for example "0", "1", "2".
     */
    public void setDatas(List<MovieListResponse.DataBeanS> list) {
        datas.clear();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setOrder(i+"");
            }
            datas.addAll(list);
        }
    }

    /**
     * Holds the single label view, which binding fills with the name and the palette color.
     */
    private class CategoryTagHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        public CategoryTagHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.dJwr);
        }
    }
}
