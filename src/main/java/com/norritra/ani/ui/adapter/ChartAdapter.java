/*
 * Binds a list of Movies20Bean entries into a RecyclerView with one row layout, where each row
 * shows rate, title, order number, a stars line and a cover image. setDatas fills the backing
 * list, getItemCount reports its size, onCreateViewHolder inflates rows into ChartViewHolder, and
 * onBindViewHolder hands each row to setHolder_SearHolder. The fromType given to the constructor
 * decides, on tap, which report runs and which source code goes to Navigator.openDetail. chartName
 * and chartId are sent with either report. setDatas does not notify the adapter, so the caller
 * must trigger a refresh after it.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.MovieListResponse;
import com.norritra.ani.ui.activity.LimitedScheduleActivity;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.PrefsUtil;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表软件适配器
 */
public class ChartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list. setDatas copies entries into it instead of keeping the caller's
     * list, so later changes to the caller's list only show after another setDatas call.
     */
    private List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    private final int screenWidth;
    private String chartName;
    /**
     * Only 0 selects the chart branch in the click handler; any other value takes the
     * limited-schedule branch.
     */
    private int fromType;
    private String chartId;

    /********************
     * 方法
     ********************/

    public ChartAdapter(Activity context,int fromType,String chartName, String chartId) {
        this.context = context;
        this.fromType = fromType;
        this.chartId = chartId;
        this.chartName = chartName;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /********************
     * 数据方法
     ********************/

    private void setHolder_SearHolder(ChartViewHolder holder, final int i) {

        // i is the position RecyclerView passes to onBindViewHolder, so it is within datas while
        // the list and the item count agree.
        final MovieListResponse.DataBeanX.DataBean.Movies20Bean bean = datas.get(i);
        holder.rateText.setText(bean.getRate());
        holder.titleText.setText(bean.getTitle());
        // Concatenating with an empty string turns the order value into a String before setText
        // receives it.
        holder.orderText.setText( bean.getOrder()+"");
        holder.starsText.setText(StringDecoder.getInstance().getString(611)+" : "+bean.getStars());
        ImageLoader.load(context,holder.coverImage,bean.getCover(), R.drawable.x19items_bottom);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (fromType == 0) {//排行榜
                    // Falls back to 0 when the preference was never stored; the value becomes the
                    // last argument of the chart report.
                    Integer ygType = (Integer) PrefsUtil.get(AppContext.get(), EncodedStrings.encodedText85, 0);
                    EventReporter.reportChartItemClick(bean.getId(), bean.getTitle(), 43, 1, chartName, chartId, ygType);
                }else {//限时放送
                    // Tab id and name are read from static fields of LimitedScheduleActivity, so
                    // the report carries whatever that screen last stored there.
                    EventReporter.reportChartAction("3", LimitedScheduleActivity.tabId,LimitedScheduleActivity.tabName,chartId, chartName, bean.getId());
                }
                // Passes source code 16 for the chart and 15 otherwise, following the same
                // fromType split as the reports above.
                Navigator.openDetail(context,bean.getId(),"", "",
                        fromType == 0 ? 16 : 15, 0, bean.getTitle(), 4, "", "", false);

            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Only ChartViewHolder rows are bound, which are the only holders onCreateViewHolder
        // returns.
        if (viewHolder instanceof ChartViewHolder) {
            setHolder_SearHolder((ChartViewHolder) viewHolder, i);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The inflater is created on first use and then reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View v = inflater.inflate(R.layout.t10final_louisiana, viewGroup, false);
        return new ChartViewHolder(v);
    }

    /********************
     * 数据方法
     ********************/

    public void setDatas(List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }


    /********************
     * 内部类
     ********************/

    private class ChartViewHolder extends RecyclerView.ViewHolder {
        //封面
        ImageView coverImage, badgeImage;
        //文字
        TextView titleText,rateText,starsText,orderText;

        public ChartViewHolder(View v) {
            super(v);
            orderText = (TextView) v.findViewById(R.id.daQm);
            coverImage = (ImageView) v.findViewById(R.id.dAfL);
            badgeImage = (ImageView) v.findViewById(R.id.dfKt);

            titleText = (TextView) v.findViewById(R.id.dJxn);
            starsText = (TextView) v.findViewById(R.id.dloS);
            rateText = (TextView) v.findViewById(R.id.dAOg);
        }
    }

}
