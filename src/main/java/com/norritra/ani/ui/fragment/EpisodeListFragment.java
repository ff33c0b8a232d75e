/*
 * Shows one season's episodes with per-episode download actions, plus a horizontal season picker,
 * inside VideoPlayerActivity. newInstance packs the movie id, detail bean, season, source and
 * schedule flag into arguments. onActivityCreated reads them back and calls initView, which
 * borrows the activity's download adapter, fills it through loadMflxEps and builds the season bar
 * in showPop. Picking a season reloads the episode rows and posts a SeasonChangeEvent on RxBus.
 * Download status and progress arrive as EventBus Message events and are matched to rows by each
 * episode's itemBean.yid, so loadMflxEps must have run before those events can change anything.
 */
package com.norritra.ani.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseFragment;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.core.common.ThreadUtil;
import com.norritra.ani.data.bean.EpisodeBean;
import com.norritra.ani.data.bean.MovieDetailBean;
import com.norritra.ani.data.event.SeasonChangeEvent;
import com.norritra.ani.dservice.mservice.DownloadEvent;
import com.norritra.ani.dservice.mservice.VideoRecordManager;
import com.norritra.ani.mvc.model.DownloadItemBean;
import com.norritra.ani.ui.activity.VideoPlayerActivity;
import com.norritra.ani.ui.activity.SubscriptionActivity;
import com.norritra.ani.ui.adapter.EpisodeDownloadAdapter;
import com.norritra.ani.ui.adapter.EpisodeAdapter;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.PrefsUtil;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EpisodeListFragment extends BaseFragment {
    /**
     * Bundle keys written by newInstance and read by onActivityCreated; both sides use these same
     * static fields, so the keys always match.
     */
    public static String TTDETAILBEAN = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static String SEASON_Data = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String MOVID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String ISSCHEDULE = StringDecoder.decode(new byte[]{}, new byte[]{});
    @BindView(R.id.dDMJ)
    RecyclerView rcyv;
    @BindView(R.id.dfQP)
    RecyclerView h_rcyv;
    /**
     * Supplies data.ssn_list (season names in picker order), data.eps_dict (season name to its
     * episodes), and the cover and title passed to each download.
     */
    public MovieDetailBean ttDetailBean;
    /**
     * The episode most recently passed to goDownload.
     */
    public EpisodeBean currentDownBean;
    @BindView(R.id.dEsI)
    TextView tv_download_all;
    @BindView(R.id.dkQP)
    TextView tv_manage_task;
    @BindView(R.id.disM)
    TextView tv_title;
    /**
     * Episodes of the season on screen. The same list is handed to madapter, so index i here is
     * row i in the adapter, and the update methods below rely on that for notifyItemChanged.
     */
    private List<EpisodeBean> mPageDataList;
    private String season_data;
    private String movid;
    @BindView(R.id.dIRk)
    ImageView iv_close;
    public String seasonname;
    @BindView(R.id.dkIv)
    LinearLayout control_progress_bar;
    @BindView(R.id.dEuD)
    Button btn_retry;
    private boolean isSchedule;
    private int mSource;
    /**
     * One entry per season for h_rcyv. showPop appends to it, and upData clears it before
     * rebuilding.
     */
    List<EpisodeBean> numList = new ArrayList<>();
    private EpisodeAdapter numAdapter;
    /**
     * Owned by the host VideoPlayerActivity (its mAdapter) and not created here.
     */
    private EpisodeDownloadAdapter madapter;


    /**
     * Chooses a download quota by membership tier, reading the running count from PrefsUtil
     * (default 0). Premium members have no count check. Pro members must be logged in and may have
     * up to 9 in progress. Plus and all other users may have up to 2. Example: a Plus member with
     * a count of 3 fails 3 < 3 and is sent to SubscriptionActivity with 10 instead of downloading.
     */
    private void goDownload(final EpisodeBean episodeBean) {
        // Returns before any activity cast or launch when the fragment is detached.
        if (getActivity() == null) {
            return;
        }
        currentDownBean = episodeBean;
        int downloadingCount = (int) PrefsUtil.get(getContext(), EncodedStrings.KEY_DOWNLOAD_COUNT, 0);

        if (AccountManager.getInstance().isPremiumMember()) {
            VideoRecordManager.getInstance().download(getContext(), movid, season_data + "", "" + episodeBean.id, ttDetailBean.data.cover, ttDetailBean.data.title, season_data, episodeBean.title, VideoPlayerActivity.selectPlayingServerType);
        } else if (AccountManager.getInstance().isProMember()) {
            // A logged-out Pro member gets the host activity's login dialog instead of a download.
            if (UserSession.isLoggedIn()) {
                if (downloadingCount < 10) {
                    VideoRecordManager.getInstance().download(getContext(), movid, season_data, "" + episodeBean.id, ttDetailBean.data.cover, ttDetailBean.data.title, season_data, episodeBean.title, VideoPlayerActivity.selectPlayingServerType);
                } else {
                    SubscriptionActivity.startActivity(getActivity(), 10);
                }
            } else {
                ((VideoPlayerActivity) getActivity()).showLoginDialog("7");
            }

        } else if (AccountManager.getInstance().isPlusMember()) {
            if (downloadingCount < 3) {
                VideoRecordManager.getInstance().download(getContext(), movid, season_data, "" + episodeBean.id, ttDetailBean.data.cover, ttDetailBean.data.title, season_data, episodeBean.title, VideoPlayerActivity.selectPlayingServerType);
            } else {
                SubscriptionActivity.startActivity(getActivity(), 10);
            }
        } else {
            if (downloadingCount < 3) {
                VideoRecordManager.getInstance().download(getContext(), movid, season_data, "" + episodeBean.id, ttDetailBean.data.cover, ttDetailBean.data.title, season_data, episodeBean.title, VideoPlayerActivity.selectPlayingServerType);
            } else {
                SubscriptionActivity.startActivity(getActivity(), 10);
            }
        }
    }


    /**
     * The try covers the whole setup, so an exception stops the remaining steps and leaves the
     * view as it was. If the activity has no adapter, nothing is loaded at all.
     */
    private void initView() {
        try {
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().onBackPressed();
                }
            });
            // The cast assumes the host is VideoPlayerActivity; if it is not, the catch below
            // absorbs the ClassCastException.
            madapter = ((VideoPlayerActivity) getActivity()).mAdapter;

            if (madapter != null) {

                if (ttDetailBean != null) {
                    h_rcyv.setVisibility(View.VISIBLE);
                }
                // With zero or one season there is nothing to pick. Example: an ssn_list of size 1
                // hides the bar.
                if (ttDetailBean.data.ssn_list == null || ttDetailBean.data.ssn_list.size() < 2) {
                    h_rcyv.setVisibility(View.GONE);
                }

                rcyv.setLayoutManager(new LinearLayoutManager(getActivity()));
                // A row's download button starts the download, reports the click with the row
                // position, the season's episode count and a stored extra value, then redraws
                // every row so its new state shows.
                madapter.setOnMoreClick(new EpisodeDownloadAdapter.MoreClickListener() {
                    @Override
                    public void onMoreClick(final EpisodeBean episodeBean, int postion) {
                        goDownload(episodeBean);
                        EventReporter.reportEpisodeDownloadClick(movid, ttDetailBean.data.title, mSource, 50, episodeBean.id + "", episodeBean.title, 4, 2, seasonname, postion, mPageDataList.size(), (int) PrefsUtil.get(AppContext.getContext(), EncodedStrings.KEY_EVENT_EXTRA, 0));
                        madapter.notifyDataSetChanged();
                    }
                });

                rcyv.setAdapter(madapter);

                loadMflxEps(season_data);
                showPop();
            }
        } catch (Exception e) {
            // setup failures leave the view as it is
        }
    }

    /**
     * Loads season s from eps_dict and gives every episode a fresh DownloadItemBean. Its yid joins
     * the episode id and movid with decoded separators, and the event handlers later compare yid +
     * "1" or yid + "2" against DownloadEvent.movieId. Because the item beans are replaced on each
     * call, download state held on the previous beans is dropped whenever a season is reloaded.
     */
    private void loadMflxEps(String s) {
        seasonname = s;
        control_progress_bar.setVisibility(View.VISIBLE);
        mPageDataList = ttDetailBean.data.eps_dict.get(s);
        control_progress_bar.setVisibility(View.GONE);
        for (int i = 0; i < mPageDataList.size(); i++) {
            EpisodeBean p = mPageDataList.get(i);
            DownloadItemBean itemBean = new DownloadItemBean();
            itemBean.yid = p.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + movid + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
            p.itemBean = itemBean;
        }
        madapter.setDatas(mPageDataList, season_data);

        // Schedule mode opens at the newest episode. Example: 12 episodes scroll to position 11.
        if (isSchedule) {
            rcyv.scrollToPosition(mPageDataList.size() - 1);
        }
        madapter.notifyDataSetChanged();
    }

    /**
     * The season is stored with putSerializable but read back with getString. A String is
     * Serializable, so the same value comes back.
     */
    public static EpisodeListFragment newInstance(String movid, MovieDetailBean ttDetailBean, String season_data, int mSource, boolean isSchedule) {
        Bundle args = new Bundle();
        EpisodeListFragment fragment = new EpisodeListFragment();
        args.putSerializable(TTDETAILBEAN, ttDetailBean);
        args.putSerializable(SEASON_Data, season_data);
        args.putString(MOVID, movid);
        args.putInt(SOURCE, mSource);
        args.putBoolean(ISSCHEDULE, isSchedule);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the season bar with one EpisodeBean per season name. Only the entry equal to
     * season_data is marked isPlaying, and the bar scrolls to it. Example: for ssn_list [A, B, C]
     * and season B, index becomes 1. If no name matches, index stays 0. This also creates
     * numAdapter, which upData depends on.
     */
    private void showPop() {


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        h_rcyv.setLayoutManager(manager);

        numAdapter = new EpisodeAdapter(getActivity(), mSource + "");

        h_rcyv.setAdapter(numAdapter);

        int index = 0;
        for (int a = 0; a < ttDetailBean.data.ssn_list.size(); a++) {
            String xnu = ttDetailBean.data.ssn_list.get(a);
            EpisodeBean cacheItem = new EpisodeBean();
            cacheItem.num = xnu;
            if (TextUtils.equals(xnu, season_data)) {
                cacheItem.isPlaying = true;
                index = a;
            } else {
                cacheItem.isPlaying = false;
            }
            numList.add(cacheItem);
        }
        numAdapter.setDatas(numList);
        numAdapter.notifyDataSetChanged();
        h_rcyv.scrollToPosition(index);

        numAdapter.setLister(new EpisodeAdapter.EpisodeSelectListener() {
            @Override
            public void onEpisodeSelected(String seasonid) {
                // Other listeners learn of the season change before this fragment reloads its own
                // rows.
                RxBus.getInstance().post(new SeasonChangeEvent(seasonid));
                loadMflxEps(seasonid);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i15decreases_tint;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void setViewText() {
        // Labels come from StringDecoder's table by index.
        tv_download_all.setText(StringDecoder.getInstance().getText(146));
        tv_title.setText(StringDecoder.getInstance().getText(733));
        tv_manage_task.setText(StringDecoder.getInstance().getText(530) + " " + StringDecoder.getInstance().getText(670));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard avoids registering twice, which EventBus rejects with an exception, when
        // onActivityCreated runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ttDetailBean = (MovieDetailBean) getArguments().getSerializable(TTDETAILBEAN);
        season_data = getArguments().getString(SEASON_Data);
        movid = getArguments().getString(MOVID);
        isSchedule = getArguments().getBoolean(ISSCHEDULE, false);
        mSource = getArguments().getInt(SOURCE, 0);
        // initView touches the host activity, so it runs only while the fragment is attached.
        if (isAdded()) {
            initView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Message event) {
        if (!AppContext.isActivityAlive(getActivity())) {
            return;
        }
        if (event == null) {
            return;
        }
        if (event.arg1 == 1002) {
            switch (event.what) {
                case 5:
                    upDataUi((DownloadEvent) event.obj);
                    break;
                case 6:
                    upDataUi((DownloadEvent) event.obj);
                    break;
                case 7:
                    upDataUi((DownloadEvent) event.obj);
                    break;

                case 16:
                    upDateProgress((DownloadEvent) event.obj);
                    break;
                case 17:
                    upDataUi((DownloadEvent) event.obj);
                    break;
                case 18:
                    upDataUi2((DownloadEvent) event.obj);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Runs on the UI thread. It finds the first row whose yid plus "1" or "2" equals
     * event.movieId, sets download type 3 and the event's status, and redraws only that row with
     * the "tag" payload. Later matches are not visited.
     */
    private void upDataUi(final DownloadEvent event) {

        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (event == null || mPageDataList == null || mPageDataList.size() <= 0) {
                    return;
                }
                for (int i = 0; i < mPageDataList.size(); i++) {
                    DownloadItemBean itemBean = mPageDataList.get(i).itemBean;
                    if (!(TextUtils.equals(itemBean.yid + "1", event.movieId) || TextUtils.equals(itemBean.yid + "2", event.movieId))) {
                        continue;
                    }

                    itemBean.setDownType(3);
                    itemBean.setDownStatus(event.status);
                    madapter.notifyItemChanged(i, "tag");
                    break;
                }
            }
        });
    }

    /**
     * Same matching as upDataUi, but it redraws the whole list instead of one row.
     */
    private void upDataUi2(final DownloadEvent event) {

        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (event == null || mPageDataList == null || mPageDataList.size() <= 0) {
                    return;

                }
                for (int i = 0; i < mPageDataList.size(); i++) {
                    DownloadItemBean itemBean = mPageDataList.get(i).itemBean;
                    if (!(TextUtils.equals(itemBean.yid + "1", event.movieId) || TextUtils.equals(itemBean.yid + "2", event.movieId))) {
                        continue;
                    }

                    itemBean.setDownType(3);
                    itemBean.setDownStatus(event.status);
                    madapter.notifyDataSetChanged();
                    break;
                }
            }
        });
    }

    /**
     * Applies total size and progress to the first matching row and forces its status to 2.
     */
    private void upDateProgress(final DownloadEvent event) {

        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (event == null || mPageDataList == null || mPageDataList.size() <= 0) {
                    return;
                }

                for (int i = 0; i < mPageDataList.size(); i++) {
                    DownloadItemBean itemBean = mPageDataList.get(i).itemBean;
                    // Rows already at status 300 are skipped, so a late progress event cannot move
                    // them back to status 2.
                    if (!(TextUtils.equals(itemBean.yid + "1", event.movieId) || TextUtils.equals(itemBean.yid + "2", event.movieId)) || itemBean.getDownStatus() == 300) {
                        continue;
                    }

                    itemBean.setDownType(3);
                    itemBean.setTotalSize(event.totalSize);
                    itemBean.setProgress(event.progress);
                    itemBean.setDownStatus(2);

                    madapter.notifyItemChanged(i, "tag");
                    break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Swaps in a new detail bean and season and rebuilds the season bar the same way showPop does,
     * clearing numList first so entries do not pile up. The episode rows are not reloaded here.
     * Requires showPop to have run, since numAdapter is created there.
     */
    public void upData(MovieDetailBean ttDetailBean, String season_data) {
        this.ttDetailBean = ttDetailBean;
        this.season_data = season_data;
        numList.clear();
        int index = 0;
        for (int a = 0; a < this.ttDetailBean.data.ssn_list.size(); a++) {
            String xnu = this.ttDetailBean.data.ssn_list.get(a);
            EpisodeBean cacheItem = new EpisodeBean();
            cacheItem.num = xnu;
            if (TextUtils.equals(xnu, this.season_data)) {
                cacheItem.isPlaying = true;
                index = a;
            } else {
                cacheItem.isPlaying = false;
            }
            numList.add(cacheItem);
        }
        numAdapter.setDatas(numList);
        numAdapter.notifyDataSetChanged();
        h_rcyv.scrollToPosition(index);
    }
}
