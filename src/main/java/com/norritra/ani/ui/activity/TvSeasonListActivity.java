/*
 * Shows one TV title's episodes, grouped by season. startMyActivity packs the id, title, search
 * type and search word into intent extras, and onCreate reads them back. It then sets up the views
 * and asks NorritraApi for the episode data. On success the response is parsed into
 * movieTVHomeBean, the last ssn_list entry becomes movieTVSeasonBean4, and that season's episodes
 * from eps_dict fill the adapter; on failure a retry button repeats the request. The season
 * drop-down and the episode taps both read movieTVHomeBean and movieTVSeasonBean4, so they depend
 * on a load having succeeded.
 */
package com.norritra.ani.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.data.bean.MovieDetailBean;
import com.norritra.ani.data.bean.EpisodeBean;
import com.norritra.ani.ui.adapter.EpisodeAdapter;
import com.norritra.ani.ui.adapter.FilterAdapter2;
import com.norritra.ani.ui.popwindow.DropDownPopup;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.util.ListViewUtil;

import java.util.List;
import java.util.Map;

public class TvSeasonListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.daWQ)
    LinearLayout ly_season_select;
    @BindView(R.id.djYc)
    View ly_all;
    @BindView(R.id.dBFh)
    TextView tv_Season_now;
    @BindView(R.id.dDMJ)
    RecyclerView episodeRecycler;
    @BindView(R.id.dfRc)
    TextView toolbar_title;
    @BindView(R.id.dCgb)
    ImageView iv_back;
    private Context context = this;

    private String m_id;
    private String movieTVSeasonBean4;
    private MovieDetailBean movieTVHomeBean;
    private EpisodeAdapter madapter;
    private String mword;
    private int search_type;
    private String mtitle;

    @BindView(R.id.dkIv)
    LinearLayout control_progress_bar;
    @BindView(R.id.dEuD)
    Button btn_retry;
    private MovieDetailBean movieHomeBean2;

    /**
     * The four extra keys come from StringDecoder and have to match the keys onCreate uses to read
     * each value back.
     */
    public static void startMyActivity(Context context, String id, String title, int search_type, String word) {
        Intent intent = new Intent(context, TvSeasonListActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), search_type);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), word);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.e15strewed_head;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_id = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mtitle = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing search type falls back to 0, and that value is then passed on in every report
        // sent through setPoint.
        search_type = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        mword = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // initview has to run before loadDetail, because the network callbacks write into madapter
        // and the bound views that initview sets up.
        initview();
        loadDetail();
    }


    private void initview() {
        toolbar_title.setText(mtitle);
        ly_season_select.setOnClickListener(this);
        // Both rows start hidden, and only the season selector is shown again, once a response
        // lists at least one season; until then its click handler, which reads ssn_list, cannot be
        // reached.
        ly_season_select.setVisibility(View.GONE);
        ly_all.setVisibility(View.GONE);
        episodeRecycler.setFocusableInTouchMode(false);
        episodeRecycler.setFocusable(false);
        episodeRecycler.setHasFixedSize(true);
        episodeRecycler.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen rows, so scrolling back through a long season reuses the
        // bound views instead of rebinding them.
        episodeRecycler.setItemViewCacheSize(300);
        episodeRecycler.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        episodeRecycler.setLayoutManager(new LinearLayoutManager(context));
        madapter = new EpisodeAdapter(context);
        madapter.setOnMoreClick(new EpisodeAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(EpisodeBean objectBean, int position) {
                // Passes the show id, the current season and the tapped episode's id (turned into
                // a String by concatenation) to the player, together with fixed arguments.
                Navigator.openPlayer(context, m_id, movieTVSeasonBean4, objectBean.id + "", 4, 2, mtitle, 3, "", "", false);
                finish();
                // Type 2 marks an episode pick, and the adapter position is 0-based, so tapping
                // the third row of a 10-episode season reports episode 3 of 10.
                setPoint(2, movieTVSeasonBean4, movieTVHomeBean.data.ssn_list.size(), position + 1, madapter.getDatas().size());
            }
        });
        episodeRecycler.setAdapter(madapter);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });
    }


    private void loadDetail() {
        // Shows the spinner and hides retry so that a repeated attempt starts from a clean state.
        control_progress_bar.setVisibility(View.VISIBLE);
        btn_retry.setVisibility(View.GONE);
        NorritraApi.loadTvEpisodes(m_id, new ResponseCallback() {
            @Override
            public void onSuccess(int tag, String response) {
                control_progress_bar.setVisibility(View.GONE);
                movieTVHomeBean = JsonParser.fromJson(response, MovieDetailBean.class);
                if (movieTVHomeBean.data != null) {
                    if (movieTVHomeBean.data != null) {
                        UserSession.saveUser(movieTVHomeBean.data.logout);
                    }
                }

                if (movieTVHomeBean.data != null) {
                    if (movieTVHomeBean.data.ssn_list != null) {
                        if (movieTVHomeBean.data.ssn_list.size() > 0) {
                            ly_season_select.setVisibility(View.VISIBLE);
                            // Show the latest season by default
                            movieTVSeasonBean4 = movieTVHomeBean.data.ssn_list.get(movieTVHomeBean.data.ssn_list.size() - 1);
                            // The season name doubles as the key into eps_dict, so ssn_list
                            // entries and map keys must agree; for example, with three seasons,
                            // index 2 is selected and its list is shown.
                            loadMflxEps(movieTVSeasonBean4, movieTVHomeBean.data.eps_dict);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                control_progress_bar.setVisibility(View.GONE);
                // On failure only the retry button is offered, and the list keeps whatever it last
                // displayed.
                btn_retry.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows the season name and hands the adapter that season's list, which is null if eps_dict
     * has no entry for it.
     */
    private void loadMflxEps(String season, Map<String, List<EpisodeBean>> episodes) {
        tv_Season_now.setText(season);
        madapter.setDatas(episodes.get(season));
        madapter.notifyDataSetChanged();
    }

    /**
     * Adds the search word, search type and show id captured from the intent, so every report
     * carries where the user came from.
     */
    private void setPoint(int type, String season_select, int season_total, int eps_select, int eps_total) {
        EventReporter.reportSeasonEpisodeSelect(type, season_select, season_total, eps_select, eps_total, mword, search_type, m_id);
    }

    /**
     * Fills the drop-down from the same ssn_list used for the default season, so a row index
     * equals the list index.
     */
    private void showPop(int type, View view) {
        final View popView = LayoutInflater.from(this)
                .inflate(R.layout.o22progress_filter,
                        null);
        final DropDownPopup dropdown = new DropDownPopup(type, popView, view);
        final PopupWindow popupWindow = dropdown.getWindow();
        ListView listView = (ListView) popView.findViewById(R.id.dHLO);
        FilterAdapter2 adapter = new FilterAdapter2(this);
        listView.setAdapter(adapter);
        adapter.setDatas(movieTVHomeBean.data.ssn_list);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                movieTVSeasonBean4 = movieTVHomeBean.data.ssn_list.get(position);
                loadMflxEps(movieTVSeasonBean4, movieTVHomeBean.data.eps_dict);

                popupWindow.dismiss();
                // Type 1 marks a season change, and the episode fields are 0 because no episode
                // has been chosen yet.
                setPoint(1, movieTVSeasonBean4, movieTVHomeBean.data.ssn_list.size(), 0, 0);
            }
        });

        ListViewUtil.adjustHeight(listView);
    }


    @Override
    public void onClick(View v) {
        // Only ly_season_select registers this listener, so every click that reaches here opens
        // the season drop-down.
        showPop(0, ly_season_select);
    }
}
