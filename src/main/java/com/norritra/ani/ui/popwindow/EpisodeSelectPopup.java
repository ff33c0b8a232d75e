/*
 * Shows a full-screen episode picker: a centered popup lists one group of episodes in a
 * five-column grid, with an optional footer that opens a drop-down of group keys. Picking a key
 * calls onClosed, retitles the grid and reloads it with that key's list from the map given to
 * showEpisodes. That list flags the entry matching the stored watch history. The selected key is
 * shared state: it is set from history or to the last key, changed by the drop-down, and passed
 * back with each episode click. showEpisodes must run before any key is picked, since it sets the
 * map and the adapter.
 */
package com.norritra.ani.ui.popwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.EpisodeBean;
import com.norritra.ani.data.bean.VideoHistory;
import com.norritra.ani.dservice.mservice.VideoRecordManager;
import com.norritra.ani.ui.adapter.EpisodeAdapter;
import com.norritra.ani.ui.adapter.FilterAdapter2;
import com.norritra.ani.util.ListViewUtil;

import java.util.List;
import java.util.Map;

public class EpisodeSelectPopup   {
    private View contentView;
    private Context context;
    private RecyclerView recyclerView;
    private TextView titleView;
    private LinearLayout footerLayout;
    private String selectedEpisode;
    private EpisodeAdapter adapter;
    /**
     * Used to look up this title's watch history and handed to the episode adapter.
     */
    private final String animeId;
    private  Map<String,List<EpisodeBean>> episodeMap;
    public EpisodeSelectPopup(Context context, String pid) {
        this.context = context;
        this.animeId =   pid;
        //创建contentview内容
        contentView = LayoutInflater.from(context).inflate(R.layout.d13buffering_truncation, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.dDMJ);
        footerLayout =  (LinearLayout)contentView.findViewById(R.id.daWQ);
        titleView = (TextView)contentView.findViewById(R.id.dBFh );

    }


     /**
      * Only the first episode whose id, turned into a string, equals the history's listId is
      * flagged as playing. Flags already set on other entries are left as they are.
      */
     private void updateSelection(String key, String title) {
        titleView.setText(title);
        //同时对列表数据重新加载,局部变更
        List<EpisodeBean> episodeBeans = episodeMap.get(key);
         VideoHistory unique = VideoRecordManager.getInstance().findHistory(animeId);
         //找到符合的数据
         if (unique != null) {
             for (  EpisodeBean episodeBean: episodeBeans) {
                 if (TextUtils.equals(episodeBean.id +"",unique.listId) ){
                     episodeBean.isPlaying = true;
                     break;
                 }
             }
         }
         adapter.setDatas(episodeBeans);
        adapter.notifyDataSetChanged();

    }

    /**
     * DropDownPopup shows the key list at once below the anchor; the footer passes width 0, so no
     * offset is applied. On a tap, the listener hears onClosed first, then the chosen key becomes
     * both the selection and the grid title, and the drop-down closes.
     */
    private void showFilterPopup(int width, final View anchorView, final List<String> list , final OnEpisodeSelectListener listener) {
        View myConView = LayoutInflater.from(context).inflate(R.layout.o22progress_filter, null);
        PopupWindow window = new DropDownPopup(width, myConView, anchorView).getWindow();
        ListView myLvFilter = (ListView) myConView.findViewById(R.id.dHLO);
        FilterAdapter2 myAdapter = new FilterAdapter2(context);
        myLvFilter.setAdapter(myAdapter);
        myAdapter.setDatas(list);
        myLvFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentView, View v, int position, long id) {
                listener.onClosed();
                selectedEpisode  = list.get(position);
                updateSelection(selectedEpisode,selectedEpisode );
                 window.dismiss();

            }
        });

        //动态调用ListView的高度
        ListViewUtil.setListViewHeight(myLvFilter);
    }



    /**
     * episodeBeans is the list shown first. The keys of episodeData must match the filter strings,
     * because later picks look lists up by those keys.
     */
    public   void showEpisodes( final String title,final List<String> filters, final   Map<String, List<EpisodeBean>> episodeData ,List<EpisodeBean> episodeBeans, final OnEpisodeSelectListener listener ) {
        this.episodeMap = episodeData;
        //选中最新的集数
        //默认选中最新的
        VideoHistory unique = VideoRecordManager.getInstance().findHistory(animeId);
        // With a history eps_cnts value, the selection is the filter key equal to it; if no key
        // matches, selectedEpisode keeps its previous value. Without usable history, the last key
        // is chosen, e.g. filters ["1-50", "51-100"] selects "51-100".
        if (filters != null && unique != null && !TextUtils.isEmpty(unique.eps_cnts)) {
             for (  String key : filters ){
                 if (TextUtils.equals(key,unique.eps_cnts)){
                     selectedEpisode= key;
                     break;
                 }
             }
        }else if (filters != null && !filters.isEmpty()) {
            selectedEpisode= filters.get(filters.size()-1);
        }
        // With fewer than two keys there is nothing to switch between, so the footer is hidden;
        // nothing here makes it visible again.
        if (filters == null || filters.size() < 2) {
            footerLayout.setVisibility(View.GONE);
        }
        // CenterPopup shows the content immediately with no anchor, so the grid is filled after
        // the window is already on screen.
        final PopupWindow window = new CenterPopup(contentView,null).getWindow();
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(layoutManager);
        titleView.setText(title);
        adapter = new EpisodeAdapter(context, animeId);
        adapter.setOnItemClick(new EpisodeAdapter.OnEpisodeClickListener() {
            @Override
            public void onItemClick(EpisodeBean episodeBean, int position) {
                // Uses the adapter's current list, so after a key change the caller receives the
                // list for that key rather than episodeBeans.
                List<EpisodeBean> datas = adapter.getDatas();
                 listener.onEpisodeSelected(selectedEpisode, datas, episodeBean, position);
            }
        });
        adapter.setDatas(episodeBeans);
        recyclerView.setAdapter(adapter);
        // A tap on the content view itself, outside any child that handles clicks, closes the
        // popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup(0, footerLayout, filters, listener);
            }
        });
    }


    /**
     * onClosed fires when a key is picked in the drop-down, before the grid reloads.
     */
    public interface OnEpisodeSelectListener {
        void onEpisodeSelected(String key,List<EpisodeBean> episodes,EpisodeBean episodeBean,int position);
        void onClosed();
    }

}
