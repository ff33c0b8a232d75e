package com.norritra.ani.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.android.player.VideoPlayer;
import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.core.util.JsonParser;
import com.norritra.ani.core.util.ToastUtil;
import com.norritra.ani.data.bean.SavedMovie;
import com.norritra.ani.data.bean.HistoryBean;
import com.norritra.ani.data.bean.EpisodeBean;
import com.norritra.ani.data.bean.SubtitleInfoBean;
import com.norritra.ani.data.bean.MovieTVHomeBean;
import com.norritra.ani.dservice.mservice.FavoriteManager;
import com.norritra.ani.dservice.mservice.VideoRecordManager;
import com.norritra.ani.ui.adapter.EpisodeAdapter;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.AppInfoUtil;
import com.norritra.ani.util.AudioFocusManager;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.PrefsUtil;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.SpUtil;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.util.chromecast.ExpandedControlsActivity;
import com.norritra.ani.view.videogesture.VideoGestureHelper;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoPlayerActivity extends BaseActivity implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureHelper.VideoGestureListener,VideoGestureHelper.VideoLockGestureListener {

    @BindView(R.id.control_progress_bar)
    ProgressBar control_progress_bar;
    @BindView(R.id.control_progress_bar2)
    LinearLayout control_progress_bar2;

    @BindView(R.id.btn_retry)
    Button btn_retry;

    @BindView(R.id.progressSeekBar)
    SeekBar progressSeekBar;
    public static int selectPlayingServerType = 0;

    private VideoPlayer player;

    @BindView(R.id.ib_save_favorite)
    ImageView ib_save_favorite;
    DrawableImageView iv_d_save;
    @BindView(R.id.iv_movie_subtitle)
    DrawableImageView iv_movie_subtitle;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    AudioFocusManager audioFocusManager;

 private SubtitleInfoBean SubittleInfoBean;


    private CastSession mCastSession;



public EpisodeAdapter mAdapter;


private int mSource;

@BindView(R.id.tv_progress_message)
TextView tv_progress_message;

private int page_type;
private int page_load;

private String movie_id;

private int localParsingmSource;

private int process;

private String nowPlayingUrl;

private String subtitle_language;



    private String mtitle;


    private String mUseragent;

 private MovieTVHomeBean movieTVHomeBean;

    private String movieTVSeasonBean4;



 private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;



    private String season_id;
    private String watch_id;


    private int m_s;
    private int m_featured;

    //标记是否使用默认的加载
    private boolean isFirstShow = true;



    private boolean mScheudle = false;

    String seasonname = "";


    private List<EpisodeBean> next2Player = new ArrayList<>();



 private String floatStatus = "1";

    private boolean setCC = false;
    private int tempPlayProgress = 0;


    private boolean isFirstShowVideo = false;

    private boolean fromPip = false;

    boolean cc_switch = true;

    private int subtitleIsHave = 0;

    private com.avery.subtitle.b mSubtitleEngine = new com.avery.subtitle.b();

    private long is_local = 0;

    boolean audioFocusChangeBeforePlayerState = false;


    private String chromecastCDNOrToUrl = "";


    private interface ListCallback {
        void onList(List<String> urls);
    }

    private class MovieData {
        private String label;
        private String coverUrl;
        private int type;
        private int position;
    }


    private void loadDetail() {

        control_progress_bar.setVisibility(View.VISIBLE);
        btn_retry.setVisibility(View.GONE);
        NorritraApi.getMovieDetail(movie_id, new ResponseCallback() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {

                control_progress_bar.setVisibility(View.GONE);
                showRetryBt();
                tv_progress_message.setVisibility(View.GONE);
                loadData(season_id, watch_id, mtitle);
            }

            @Override
            public void onSuccess(int rc, String j) {

                VideoPlayerActivity.this.movieTVHomeBean = JsonParser.fromJson(j, MovieTVHomeBean.class);
                if (VideoPlayerActivity.this.movieTVHomeBean.data != null && VideoPlayerActivity.this.movieTVHomeBean.data.ssn_list != null && VideoPlayerActivity.this.movieTVHomeBean.data.ssn_list.size() > 0) {

                    String seasonId;

                    VideoPlayerActivity.this.mUseragent = VideoPlayerActivity.this.movieTVHomeBean.data.ua;
                    List<String> ssn_list = VideoPlayerActivity.this.movieTVHomeBean.data.ssn_list;


                    HistoryBean videoItemBean = VideoRecordManager.getInstance().findHistory(movie_id);

                    if (isFirstShowVideo && !fromPip) {
                        seasonId = ssn_list.get(ssn_list.size() - 1);
                        VideoPlayerActivity.this.movieTVSeasonBean4 = seasonId;


                    } else if (!TextUtils.isEmpty(watch_id) && !TextUtils.isEmpty(season_id)) {
                        for (String item : ssn_list) {
                            if (item.contains(season_id)) {
                                VideoPlayerActivity.this.movieTVSeasonBean4 = item;

                                break;

                            }
                        }

                    } else if (videoItemBean != null && !TextUtils.isEmpty(videoItemBean.eps_cnts)) {

                        for (String item : ssn_list) {
                            if (TextUtils.equals(item, videoItemBean.eps_cnts)) {
                                VideoPlayerActivity.this.movieTVSeasonBean4 = item;


                                break;
                            }
                        }

                    } else {

                        seasonId = ssn_list.get(ssn_list.size() - 1);

                        VideoPlayerActivity.this.movieTVSeasonBean4 = seasonId;


                    }


                    if (VideoPlayerActivity.this.movieTVSeasonBean4 == null) {
                        seasonId = ssn_list.get(ssn_list.size() - 1);

                        VideoPlayerActivity.this.movieTVSeasonBean4 = seasonId;

                    }


                    {
                        initData(VideoPlayerActivity.this.movieTVHomeBean);

                    }

                }
            }
        });


    }



    private void loadMflxEps(List<EpisodeBean> list, String playId, String seasonname, boolean firstSeason) {
        this.seasonname = seasonname;


        if (!firstSeason || list == null) {
            control_progress_bar.setVisibility(View.GONE);
            showRetryBt();
            tv_progress_message.setVisibility(View.GONE);
        } else {

            int i = 0;

            if (isFirstShowVideo && !fromPip) {

                HistoryBean videoItemBean = VideoRecordManager.getInstance().findHistory(movie_id);

                while (true) {
                    if (i >= list.size()) {
                        break;
                    } else if (TextUtils.equals(list.get(i).id + "", videoItemBean.listId)) {
                        this.movieTVSeriesMyflixerDetailEPSBeanNew3 = list.get(i);
                        list.get(i).isPlaying = true;
                        break;
                    } else {
                        i++;
                    }
                }

            } else {

                HistoryBean videoItemBean = VideoRecordManager.getInstance().findHistory(movie_id);


                if (TextUtils.isEmpty(watch_id) || TextUtils.isEmpty(playId)) {
                    if (mScheudle) {

                        VideoPlayerActivity.this.movieTVSeriesMyflixerDetailEPSBeanNew3 = list.get(list.size() - 2);
                    } else if (videoItemBean != null && !TextUtils.isEmpty(videoItemBean.listId)) {


                        while (true) {
                            if (i >= list.size()) {
                                break;
                            }
                            if (TextUtils.equals(list.get(i).id + "", videoItemBean.listId)) {
                                VideoPlayerActivity.this.movieTVSeriesMyflixerDetailEPSBeanNew3 = list.get(i);
                                list.get(i).isPlaying = true;

                                break;
                            }
                            i++;
                        }
                    } else {
                        VideoPlayerActivity.this.movieTVSeriesMyflixerDetailEPSBeanNew3 = list.get(0);
                    }
                } else {
                    while (true) {
                        if (i >= list.size()) {
                            break;
                        }
                        if (TextUtils.equals(list.get(i).id + "", watch_id)) {
                            VideoPlayerActivity.this.movieTVSeriesMyflixerDetailEPSBeanNew3 = list.get(i);
                            list.get(i).isPlaying = true;
                            break;
                        }
                        i++;
                    }

                }

                if (VideoPlayerActivity.this.movieTVSeriesMyflixerDetailEPSBeanNew3 == null) {
                    VideoPlayerActivity.this.movieTVSeriesMyflixerDetailEPSBeanNew3 = list.get(0);
                }

                VideoPlayerActivity.this.movieTVSeriesMyflixerDetailEPSBeanNew3.isPlaying = true;
                setNext2PlayerData(list, 0);

                loadData(movieTVSeasonBean4, VideoPlayerActivity.this.movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", movieTVSeriesMyflixerDetailEPSBeanNew3.title);

                if (isFirstShow && !fromPip) {
                    isFirstShow = false;
                }
            }

            RecyclerView.Adapter adapter = VideoPlayerActivity.this.mAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }







    private void loadRemoteMedia(boolean isStart) {

        get2Player(new ListCallback() {
            @Override
            public void onList(List<String> urls) {

                String playUrl;
                if (VideoPlayerActivity.this.is_local == 1) {
                    playUrl = chromecastCDNOrToUrl;
                } else {
                    playUrl = nowPlayingUrl;
                }
                if (TextUtils.isEmpty(playUrl)) {
                    return;
                }
                if (VideoPlayerActivity.this.mCastSession == null) {
                    return;
                }
                final RemoteMediaClient remoteMediaClient = VideoPlayerActivity.this.mCastSession.getRemoteMediaClient();
                if (remoteMediaClient == null) {
                    return;
                }

                long startTime = player == null ? tempPlayProgress : player.getCurrentPosition();
                if (isStart) {
                    startTime = 0L;
                }
                long currentPosition = startTime;
                remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
                    @Override
                    public void onStatusUpdated() {
                        VideoPlayerActivity.this.startActivity(new Intent(VideoPlayerActivity.this, ExpandedControlsActivity.class));
                        remoteMediaClient.unregisterCallback(this);
                    }
                });
                MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(getMediaInfo(movieTVSeriesMyflixerDetailEPSBeanNew3, playUrl)).setAutoplay(true).setPreloadTime(20).build();
                MediaQueueData.Builder queueData = new MediaQueueData.Builder();
                ArrayList<MediaQueueItem> items = new ArrayList<MediaQueueItem>();
                items.add(mediaQueueItem);

                if (urls != null && urls.size() > 0) {
                    for (int i = 0; i < urls.size(); i++) {

                        String item = urls.get(i);
                        if (!TextUtils.isEmpty(item)) {
                            items.add(new MediaQueueItem.Builder(getMediaInfo(VideoPlayerActivity.this.next2Player.get(i), item)).setAutoplay(true).setPreloadTime(20).build());
                        }
                    }
                }

                queueData.setItems(items);
                MediaLoadRequestData mediaLoadRequestData = new MediaLoadRequestData.Builder().setQueueData(queueData.build()).setAutoplay(Boolean.TRUE).setCurrentTime(currentPosition).build();
                remoteMediaClient.load(mediaLoadRequestData);

            }
        });

    }





    private void loadSubTitleInfo(final boolean showDialog, String videoId) {

        cc_switch = (boolean) PrefsUtil.get(this, EncodedStrings.KEY_CC_SWITCH, true);
        subtitle_language = (String) PrefsUtil.get(this, EncodedStrings.KEY_SUBTITLE_LANGUAGE, "");


        NorritraApi.getSubtitleInfo(videoId, "3", new ResponseCallback() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {

                control_progress_bar2.setVisibility(View.GONE);
                tv_subtitle.setVisibility(View.GONE);
                iv_movie_subtitle.setMyImageDrawable(71);
                if (showDialog) {
                    if (errorCode == 404 && errorMessage.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))  {

                        subtitleIsHave = 2;

                        ToastUtil.show(StringDecoder.getInstance().getString(278));

                    } else {
                        ToastUtil.show(StringDecoder.getInstance().getString(466));


                    }
                }
            }

            @Override
            public void onSuccess(int rc, String j) {

                subtitleIsHave = 1;


                VideoPlayerActivity.this.SubittleInfoBean = JsonParser.fromJson(j, SubtitleInfoBean.class);

                try {

                    class SubtitleComparator implements Comparator<SubtitleInfoBean.MovieSubittleInfoBean2> {
                        @Override
                        public int compare(SubtitleInfoBean.MovieSubittleInfoBean2 s1, SubtitleInfoBean.MovieSubittleInfoBean2 s2) {
                            if (s1.l_display.compareTo(s2.l_display) > 0) {
                                return 1;
                            }
                            return -1;
                        }


                    }
                    Collections.sort(VideoPlayerActivity.this.SubittleInfoBean.data.subtitle, new SubtitleComparator());
                } catch (Exception e1) {

                }
                if (cc_switch) {

                    //选择默认的语言字幕
                    String sysLanguage = AppInfoUtil.getLanguage();

                    SubtitleInfoBean.MovieSubittleInfoBean2 rightObject = null;


                    //如果有自己设定字幕就使用自己设定的字幕
                    for (SubtitleInfoBean.MovieSubittleInfoBean2 item : VideoPlayerActivity.this.SubittleInfoBean.data.subtitle) {
                        if (!item.isSclect) {
                            if (!TextUtils.isEmpty(subtitle_language) && TextUtils.equals(subtitle_language, item.l_display)) {
                                rightObject = item;
                                break;
                            }
                        }

                    }
                    if (rightObject == null) {

                        //如果在默认的语言顺序中找到一个语言包，就使用语言包
                        for (SubtitleInfoBean.MovieSubittleInfoBean2 item : VideoPlayerActivity.this.SubittleInfoBean.data.subtitle) {
                            if (!item.isSclect) {

                                if (item.l_short != null && item.l_short.equals(sysLanguage)) {
                                    rightObject = item;
                                    break;
                                }
                                if (item.l_short != null && item.l_short.equals(AppInfoUtil.getLanguage())) {
                                    rightObject = item;

                                } else {
                                    if (control_progress_bar2 != null) {
                                        control_progress_bar2.setVisibility(View.GONE);
                                    }
                                }


                            }
                        }

                    }

                    if (rightObject != null) {
                        rightObject.isSclect = true;
                        getSubtitleData(rightObject, showDialog, videoId);
                    }


                }
            }
        });
    }


    private String upLoadMovieUrl = "";


    /**
     * 初始化分享静默上报
     */
    private void movieLinkShare(MovieData movieVideoBean) {


        if (!setCC) {
            loadSubTitleInfo(false, movieVideoBean.label);
            setCC = true;
        }



        if (TextUtils.isEmpty(movieVideoBean.coverUrl)) {
            return;
        }





        //防止重复上报
        if (upLoadMovieUrl != null) {

            if (upLoadMovieUrl.equals(movieVideoBean.coverUrl)) {

                return;
            }

        }


        String server = StringDecoder.decode(new byte[]{}, new byte[]{});
        upLoadMovieUrl = movieVideoBean.coverUrl;
        EventReporter.reportLinkShare(movie_id, "" + page_type, "6", StringDecoder.decode(new byte[]{}, new byte[]{}), "" + localParsingmSource, "", 0, server, movieVideoBean.label, process, page_load, movieVideoBean.coverUrl, selectPlayingServerType);


    }


    //播放上报
    private void ponitSh(int playStatus) {


        if (movieTVHomeBean != null) {
            if (movieTVHomeBean.list != null && movieTVHomeBean.list.size() > 0) {
                for (MovieTVHomeBean.ListItem bean : movieTVHomeBean.list) {
                    if (TextUtils.equals(bean.title, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        m_s = 1;
                    }

                    if (TextUtils.equals(bean.title, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        m_featured = 1;
                    }

                }

            }
        }

        try {

            if (!fromPip) {
                if (mAdapter != null) {
                    EventReporter.reportPlay(mSource, movie_id, movieTVHomeBean.data.title, movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", movieTVSeriesMyflixerDetailEPSBeanNew3.title, 5, mAdapter.getDatas().size(),movieTVHomeBean.data.ssn_list.size(), 2, "2", "", "", floatStatus, playStatus, (Integer) PrefsUtil.get(AppContext.get(), EncodedStrings.KEY_PLAY_REPORT_VALUE, 0), m_s, m_featured);

                }
            }


        } catch (Exception e) {
        }


    }








    private void  regAudioFocusListener()
    {

        if (audioFocusManager == null) {
            audioFocusManager = new AudioFocusManager(this);
        }

        audioFocusManager.setAudioFocusListener(new AudioFocusManager.AudioFocusListener() {
            @Override
            public void pause() {
                audioFocusChangeBeforePlayerState =isPlaying();
                if (audioFocusChangeBeforePlayerState) {
                    onVideoPlayPause();

                }
            }

            @Override
            public void play() {
                if (audioFocusChangeBeforePlayerState) {

                    onVideoPlayStart();

                }
            }
        });

    }





    /**
     * 释放播放器资源
     */
    private void releasePlayer() {

        if (player != null) {
            player.removeListener(this);
            player.stop();
            player.release();
            player = null;
        }
        mSubtitleEngine.destroy();

    }


    private void saveFav(int FavTag) {

        try {
            SavedMovie savedMovie = new SavedMovie();

            savedMovie.videofrom = 3;
            savedMovie.movieId = movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + savedMovie.videofrom;
            savedMovie.postUrl = movieTVHomeBean.data.cover;
            savedMovie.title = movieTVHomeBean.data.title;
            FavoriteManager.getInstance().saveFavorite(savedMovie, true, false);
            boolean isFav = FavoriteManager.getInstance().isFavorite(savedMovie.movieId);
            if (isFav) {
                sendPoint(FavTag);
                SpUtil.put(this, EncodedStrings.KEY_FAVORITE_SAVED, true);
                SpUtil.put(AppContext.get(), EncodedStrings.KEY_FAVORITES_CHANGED, true);
                RxBus.getDefault().post(EncodedStrings.EVENT_FAVORITE_CHANGED);
            } else {
                sendPoint(9);
            }
            ib_save_favorite.setSelected(isFav);
            if (isFav) {
                iv_d_save.setMyImageDrawable(155);
            } else {
                iv_d_save.setMyImageDrawable(119);
            }
        } catch (Exception e) {
        }
    }


    private void saveHistoryTime() {


        tempPlayProgress = progressSeekBar.getProgress();
        if (progressSeekBar.getProgress() <= 0) {
            return;
        }
        HistoryBean historyBean = VideoRecordManager.getInstance().findHistory(movie_id);
        if (historyBean != null) {
            historyBean.playProgress = progressSeekBar.getProgress();
            historyBean.totalPlayProgress = progressSeekBar.getMax();
            VideoRecordManager.getInstance().saveHistory(historyBean, false, false);
        }
    }



}
