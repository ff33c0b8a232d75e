/*
 * Grid adapter for the search screen that always shows six fixed groups. Each cell's position
 * doubles as the group type. Binding a cell queries LiteOrm for the GroupBean rows of that type
 * and shows their count. It also picks a label and icon by position and opens
 * GroupAccountsActivity for that type on click. No list is cached, so each bind reflects the
 * database at that moment.
 */
package com.norritra.ani.ui.search;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.SearchResponse;
import com.norritra.ani.data.db.LiteOrmHelper;
import com.norritra.ani.util.DensityUtil;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.AppContext;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class SearchGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SearchResponse.AccountItem> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private String vreg;
    private Activity context;

    public SearchGroupAdapter(Activity context ) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);

    }

    /**
     * Sizes its container once at creation so two cells, minus a 6dp gap, fill the screen width.
     */
    private class GroupHolder extends RecyclerView.ViewHolder {
           ImageView icon;
           TextView label;
            TextView count;
            LinearLayout container;
        public GroupHolder(View itemView) {
            super(itemView);
            icon=itemView.findViewById(R.id.dEpg);
            label=itemView.findViewById(R.id.disM);
            count=itemView.findViewById(R.id.dKCX);
            container=itemView.findViewById(R.id.dBPu);

            // For a 1080px screen where 6dp converts to 18px, each cell is (1080 - 18) / 2 = 531px
            // wide.
            int gridWidth = (ScreenUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 6f)) / 2;
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = gridWidth;
            container.setLayoutParams(layoutParams);
        }
    }

    private final int screenWidth;

    /**
     * Despite its name, viewType here receives the adapter position, 0 to 5, which serves both as
     * the database type key and as the switch selector.
     */
    private void setHolder_SearHolder(final GroupHolder holder, final int viewType) {
        holder.count.setTextColor(AppContext.getColor(R.color.aHJ));
        // Converts the int to a string because the type column stores text, so position 2 queries
        // rows with type "2".
        List<GroupBean> groupBeans = getGroupData(viewType + "");
        // Both branches show the same count text and differ only in color, which marks whether the
        // group has any entries.
        if(groupBeans.size()>0){
            holder.count.setText("Accounts "+groupBeans.size());
            holder.count.setTextColor(AppContext.getColor(R.color.aeR));
        }else{
            holder.count.setText("Accounts "+groupBeans.size());
            holder.count.setTextColor(AppContext.getColor(R.color.aHJ));
        }
        // Positions outside 0 to 5 match no case and keep whatever icon and label the recycled
        // holder already had.
        switch (viewType){
            case 0:
            {
                holder.icon.setImageDrawable(AppContext.getDrawable(R.drawable.f10left_rigged));
                holder.label.setText("Application");
            }
                break;
            case 1:
            {
                holder.icon.setImageDrawable(AppContext.getDrawable(R.drawable.b15corrals_task));
                holder.label.setText("Bank Card");
            }
            break;
            case 2:
            {
                holder.icon.setImageDrawable(AppContext.getDrawable(R.drawable.p4logout_keys));
                holder.label.setText("E-mail");
            }
            break;
            case 3:
            {
                holder.icon.setImageDrawable(AppContext.getDrawable(R.drawable.b7shewed_backward));
                holder.label.setText("Game");
            }
            break;
            case 4:
            {
                holder.icon.setImageDrawable(AppContext.getDrawable(R.drawable.g12callback_inactive));
                holder.label.setText("Website");
            }break;
            case 5:
            {
                holder.icon.setImageDrawable(AppContext.getDrawable(R.drawable.m24priest_inhale));
                holder.label.setText("Other");
            }break;
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same type number used for the count query, so the opened list matches
                // the group tapped.
                GroupAccountsActivity.startMyActivity(context,viewType);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is a GroupHolder, so the check only guards the cast.
        if (holder instanceof GroupHolder) {
            setHolder_SearHolder((GroupHolder) holder, position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created lazily on the first holder and then reused for every later inflation.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View v = inflater.inflate(R.layout.t17active_bottom, parent, false);
        return new GroupHolder(v);
    }


    public void setDatas(List<SearchResponse.AccountItem> items,String vreg) {
        if (items != null) {
            datas.clear();
            datas.addAll(items);
        }
        this.vreg=vreg;
    }


    @Override
    public int getItemCount() {
        // Fixed at the six groups handled by the switch in setHolder_SearHolder.
        return 6;
    }


    /**
     * Runs a synchronous query on each call, and onBindViewHolder calls it for every bind, on the
     * thread that binds.
     */
    public List<GroupBean> getGroupData( String type){

        return LiteOrmHelper.getInstance().query(QueryBuilder.create(GroupBean.class).whereIn("GroupBean_ID",type));
    }

}
