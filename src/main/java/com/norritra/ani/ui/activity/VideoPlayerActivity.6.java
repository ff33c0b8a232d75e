package com.norritra.ani.ui.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.Nullable;

import butterknife.BindView;
import com.android.player.VideoPlayer;
import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.core.ads.config.AccountManager;
import com.norritra.ani.core.ads.display.AdListenerRegistry;
import com.norritra.ani.core.ads.display.AdManager;
import com.norritra.ani.core.ads.display.AdRewardChecker;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.data.bean.FavoriteEntry;
import com.norritra.ani.data.bean.PlayHistory;
import com.norritra.ani.data.bean.EpisodeBean;
import com.norritra.ani.data.bean.EpisodeSection;
import com.norritra.ani.data.bean.MovieHomeBean;
import com.norritra.ani.dservice.mservice.FavoriteManager;
import com.norritra.ani.dservice.mservice.VideoRecordManager;
import com.norritra.ani.ui.adapter.EpisodeAdapter;
import com.norritra.ani.ui.adapter.EpisodeTypeAdapter;
import com.norritra.ani.ui.dialogs.SubtitleDialog;
import com.norritra.ani.ui.fragment.EpisodesFragment;
import com.norritra.ani.ui.widget.TypeTextView;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.PrefsUtil;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.TimeUtil;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.view.videogesture.VideoGestureView;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 我们以继承Activity的方式来实现视频的播放，并实现视频手势滑动的接口
 */
public class VideoPlayerActivity extends BaseActivity implements Player.Listener,
        SeekBar.OnSeekBarChangeListener, View.OnClickListener,
        VideoGestureView.VideoGestureListener, VideoGestureView.VideoLockGestureListener {

    public static int selectPlayingServerType;

    @BindView(R.id.dbFW)
    RelativeLayout rl_chromecast_cover;


    private MovieData mdatabean = new MovieData();
    private String movie_id;
    private long openTime;
    private long stayTime;
    private int mSource;
    private long currentTime;

    private boolean isClickEspToChromecast;
    private boolean isLockMovie;
    private boolean isPIPMode;

    private VideoPlayer player;

    @BindView(R.id.dlEZ)
    TypeTextView tv_already_down;
    @BindView(R.id.dcLM)
    TextView tv_x_speed;


    @BindView(R.id.djaz)
    TextView tv_progress_message;


    private TextView tv_server1, tv_server2;



    EpisodesFragment detailEpisodesDataFragment;
    SubtitleDialog movieSubtitleDialog;

    @BindView(R.id.dbfg)
    DrawableImageView iv_power;

    @BindView(R.id.dIDN)
    ImageView iv_banner_close;

    @BindView(R.id.dilZ)
    ImageView iv_native_close;

    @BindView(R.id.ddbk)
    TextView tv_now_time;



    TextView tv_price_only;

    @BindView(R.id.dEcX)
    LinearLayout ly_power_view;

    @BindView(R.id.dgwn)
    DrawableImageView iv_subscribe;
    @BindView(R.id.dbJu)
    TextView tv_subscribe;



    @BindView(R.id.dAul)
    TextView tv_progress_message2;



    private long showTime;

    private String ori_type = "1";
    private float mPlaySpeed = 1.0F;
    private boolean isPlayAndD = false;

    private List<EpisodeBean> next2Player = new ArrayList<>();

    private EpisodeTypeAdapter detailAdapter;

    public EpisodeAdapter mAdapter;

    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;

    String seasonname = "";
    boolean isShowAlreadyText = false;

    @BindView(R.id.dIBR)
    LinearLayout ll_adcontainer;

    String title = "";
    private long total_len = 0;
    private long link_len = 0;
    private long m123_len = 0;
    private long flixer_len = 0;
    private long server_len = 0;
    private long cache_len = 0;
    private String lname = "0";
    private long is_local = 0;
    private boolean isSetHistory = false;
    private int tempPlayProgress = 0;
    private HashMap<Long, Long> startVideoAdtime = new HashMap<>();
    int jiange_data = (int) PrefsUtil.get(AppContext.getContext(), EncodedStrings.KEY_AD_INTERVAL, 0);
    private boolean isiVideoAdShowing = true;
    private boolean banner3Loaded = false;
    private boolean banner3Showed = false;
    boolean isOkBannnerNative = false;
    @BindView(R.id.dBhI)
    TextView tv_subtitle;
    private String subtitlePath;
    private boolean loadSubtitleStatus; //字幕是否加载完成


    boolean cc_switch = true;

    private List<com.avery.subtitle.i.c> mSubtitles = new ArrayList<>();
    private com.avery.subtitle.b mSubtitleEngine = new com.avery.subtitle.b();

    private boolean isSeekBarTo = false;
    private int if_success = 3;
    private int if_first = 0;
    private long firsttime = -1;
    private long firsttime2 = -1;
    private long lagtimes = 0;
    private long lagtimes_server = 0;
    private String movieTVSeasonBean4;
    private MovieHomeBean movieTVHomeBean;
    private String lockTvId;


    private String mtitle;
    private List<EpisodeSection> mDTypeList = new ArrayList<>();

    private String chromecastCDNOrToUrl = "";


    private class MovieData {
        private int episodeIndex;
        private int count;
        private String label;
        private String coverUrl;
    }

    private void saveSub() {
        try {
            FavoriteEntry bean = new FavoriteEntry();
            bean.videofrom = 2;
            bean.movieId = movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.videofrom;
            bean.postUrl = movieTVHomeBean.data.cover;
            bean.title = movieTVHomeBean.data.title;

            boolean b = FavoriteManager.getInstance().isFavorite(bean.movieId);
            if (b) {
                sendPoint(36);
            } else {
                sendPoint(35);
            }

            FavoriteManager.getInstance().updateFavorite(bean, true, false);
            boolean isSubscribe = FavoriteManager.getInstance().isFavorite(bean.movieId);
            if (isSubscribe) {
                tv_subscribe.setText(StringDecoder.getInstance().getString(735));
                iv_subscribe.setMyImageDrawable(18);
                PrefUtils.putBoolean(this, EncodedStrings.KEY_SUBSCRIBED, true);
                RxBus.getInstance().post(EncodedStrings.EVENT_SUBSCRIBE_CHANGED);
            } else {
                tv_subscribe.setText(StringDecoder.getInstance().getString(735));
                iv_subscribe.setMyImageDrawable(125);
            }
        } catch (Exception e) {
        }
    }

    private void sendPoint(int eventFavoriteAction) {
        try {
            int favorite_number = 0;
            if (null != mAdapter) {
                favorite_number = mAdapter.getCount();
            }
            EventReporter.sendFavoritePoint(movie_id,
                    movieTVHomeBean.data.title,
                    mSource,
                    eventFavoriteAction,
                    null != movieTVSeriesMyflixerDetailEPSBeanNew3 ? movieTVSeriesMyflixerDetailEPSBeanNew3.id + "" : "",
                    mtitle,
                    4,
                    2,
                    seasonname,
                    favorite_number,
                    movieTVHomeBean.data.ssn_list.size(), ori_type,
                    (Integer) PrefsUtil.get(AppContext.getContext(), EncodedStrings.KEY_POINT_EXTRA, 0));
        } catch (Exception e) {
        }
    }

    private void sendTimePoint(long is_stop) {

        stayTime = 0;

        stayTime = (System.currentTimeMillis() - openTime) / 1000;
        if (stayTime < 0) {
            stayTime = Math.abs(stayTime);
        }

        if (stayTime < 0) {
            stayTime = Math.abs(stayTime);
        }

        if (movieTVSeriesMyflixerDetailEPSBeanNew3 != null && stayTime != 0) {

            EventReporter.sendPlayTimePoint(movie_id, title, movieTVSeriesMyflixerDetailEPSBeanNew3.id + "",
                    movieTVSeriesMyflixerDetailEPSBeanNew3.title, 4,
                    stayTime
                    , if_success
                    , total_len
                    , link_len
                    , m123_len
                    , flixer_len
                    , server_len
                    , cache_len
                    , lname
                    , is_stop
                    , is_local
                    , mSource + ""
                    , firsttime
                    , lagtimes
                    , lagtimes_server
                    , if_first
                    , firsttime);
            firsttime = -1;
            firsttime2 = -1;
            openTime = 0;
            lagtimes = 0;
            lagtimes_server = 0;
        }

    }

    private void setEpsItemClick(int positionClick, MovieHomeBean bean,
                                 List<EpisodeBean> listData) {
        showAdRewarded();

        isClickEspToChromecast = true;

        chromecastCDNOrToUrl = "";
        rl_chromecast_cover.setVisibility(View.GONE);

        closeLink();

        sendTimePoint(2);


        movieTVSeriesMyflixerDetailEPSBeanNew3 = listData.get(positionClick);
        movieTVSeriesMyflixerDetailEPSBeanNew3.isPlaying = true;
        Set<String> movieKey3 = bean.data.eps_dict.keySet();

        for (String key : movieKey3) {
            List<EpisodeBean> myFlixerDetailEPSBeanNews = bean.data.eps_dict.get(key);
            for (int i = 0; i < myFlixerDetailEPSBeanNews.size(); i++) {
                myFlixerDetailEPSBeanNews.get(i).isPlaying = false;
            }
        }

        for (String key : movieKey3) {
            List<EpisodeBean> myFlixerDetailEPSBeanNews = bean.data.eps_dict.get(key);
            for (int i = 0; i < myFlixerDetailEPSBeanNews.size(); i++) {
                if (TextUtils.equals("" + myFlixerDetailEPSBeanNews.get(i).id, "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id)) {
                    myFlixerDetailEPSBeanNews.get(i).isPlaying = true;
                }
            }
        }


        if (detailEpisodesDataFragment != null) {
            detailEpisodesDataFragment.upData(bean, movieTVSeasonBean4);
        }

        mAdapter.notifyDataSetChanged();
        setNext2PlayerData(listData, positionClick);
        isPlayAndD = false;

        loadData(movieTVSeasonBean4, "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id,
                movieTVSeriesMyflixerDetailEPSBeanNew3.title);

        if (mDTypeList != null && mDTypeList.size() >= 1) {
            mDTypeList.get(1).epsList = bean.data.eps_dict.get(movieTVSeasonBean4);
            detailAdapter.setDatas(mDTypeList, bean.data.ep);
            detailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 是否开启历史播放
     */
    private void setHistoryProgress(MovieData episodeData) {
        if (AccountManager.getInstance().isLoginRequired()) {
            if (UserSession.isLoggedIn()) {
                if (!isSetHistory) {
                    //查询对应的电影信息
                    PlayHistory filmHistory = VideoRecordManager.getInstance().findHistory(movie_id);
                    if (filmHistory != null && filmHistory.listId.equals(episodeData.label)) {
                        //历史记录中有播放进度
                        int playProgress = filmHistory.playProgress;
                        if (playProgress > 0) {
                            if (player != null) {
                                isSeekBarTo = true;
                                player.seekTo(playProgress);
                            }
                            if_first = 2;
                        } else {
                            if_first = 1;
                        }
                    } else {
                        if_first = 1;
                    }
                    isSetHistory = true;
                }
            } else {
                //未登录
                if (!isSetHistory) {
                    if (tempPlayProgress > 0) {
                        if (player != null) {
                            isSeekBarTo = true;
                            player.seekTo(tempPlayProgress);
                        }
                        if_first = 2;
                    } else {
                        if_first = 1;
                    }
                    isSetHistory = true;
                }
            }
        } else {
            if (!isSetHistory) {
                //查询对应的电影信息
                PlayHistory filmHistory = VideoRecordManager.getInstance().findHistory(movie_id);
                if (filmHistory != null && filmHistory.listId.equals(episodeData.label)) {
                    //历史记录中有播放进度
                    int playProgress = filmHistory.playProgress;
                    if (playProgress > 0) {
                        if (player != null) {
                            isSeekBarTo = true;
                            player.seekTo(playProgress);
                        }
                        if_first = 2;
                    } else {
                        if_first = 1;
                    }
                } else {
                    if_first = 1;
                }
                isSetHistory = true;
            }
        }
    }

    private void setLockTvStatus(String tvId) {
        lockTvId = tvId;
        if (!AccountManager.getInstance().isVip()) {
            //不是永久VIP
            if (TextUtils.equals(movieTVHomeBean.data.play_lock, "1")) {
                boolean isUnLock = PrefUtils.getBoolean(VideoPlayerActivity.this,
                        EncodedStrings.KEY_TV_UNLOCK + tvId, false);
                if (!isUnLock) {
                    isLockMovie = true;
                } else {
                    isLockMovie = false;
                }
            } else {
                isLockMovie = false;
            }
        }
    }

    private void setNext2PlayerData(List<EpisodeBean> listData, int position) {
        next2Player.clear();
        for (int i = 0; i < listData.size(); i++) {
            if (i == position + 1) {
                next2Player.add(listData.get(i));
            } else if (i == position + 2) {
                next2Player.add(listData.get(i));
            }
        }
    }

    private void setNextOnePlayer(MovieData episodeData) {
        if (null == mAdapter) {
            return;
        }
        if (TextUtils.isEmpty(episodeData.label) || TextUtils.isEmpty(episodeData.coverUrl)) {
            return;
        }
        List<EpisodeBean> datas = mAdapter.getDatas();
        int position = 0;
        for (int i = 0; i < datas.size(); i++) {
            EpisodeBean episode = datas.get(i);
            if (episodeData.label.equals(episode.id + "")) {
                if (i == datas.size() - 1) {
                    position = 0;
                } else {
                    position = i + 1;
                }
                break;
            }
        }

        for (int j = 0; j < datas.size(); j++) {
            datas.get(j).isPlaying = false;
        }
        mAdapter.getDatas().get(position).isPlaying = true;
        mAdapter.notifyDataSetChanged();
        setNext_player(position);
    }

    private void setNext_player(int position) {
        if (null == mAdapter) {
            return;
        }
        if (player != null) {
            startVideoAdtime.clear();
            List<EpisodeBean> datas = mAdapter.getDatas();
            String episodeId = "" + datas.get(position).id;
            movieTVSeriesMyflixerDetailEPSBeanNew3 = datas.get(position);
            player.stop();
            mdatabean.label = episodeId;
            mdatabean.coverUrl = "";
            mdatabean.episodeIndex = selectPlayingServerType;
            setNext2PlayerData(datas, position);
            isPlayAndD = false;
            setEpsItemClick(position, movieTVHomeBean, datas);
        }
    }

    private void setPlaySpeed(float speed) {
        if (player != null) {
            tv_x_speed.setText(speed + "");
            mPlaySpeed = speed;
            PlaybackParameters playbackParameters = new PlaybackParameters(speed, 1f);
            player.getExoPlayer().setPlaybackParameters(playbackParameters);
        }
    }


    private void setPowerType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int percent = ScreenUtil.getBatteryLevel(VideoPlayerActivity.this);
            tv_now_time.setText(TimeUtil.formatTime(System.currentTimeMillis()));
            if (percent == 0) {
                ly_power_view.setVisibility(View.GONE);
            } else if (percent > 0 && percent < 20) {
                iv_power.setMyImageDrawable(58);
            } else if (percent >= 20 && percent < 40) {
                iv_power.setMyImageDrawable(19);
            } else if (percent >= 40 && percent < 60) {
                iv_power.setMyImageDrawable(160);
            } else if (percent >= 60 && percent < 80) {
                iv_power.setMyImageDrawable(5);
            } else if (percent >= 80) {
                iv_power.setMyImageDrawable(95);
            }
        } else {
            ly_power_view.setVisibility(View.GONE);
        }
    }

    private void setPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            tv_price_only.setVisibility(View.GONE);
            return;
        }
        try {
            String g = price.substring(0, 1);
            String m = price.substring(1, price.length());
            float mm = Float.valueOf(m) / (float) 365;
            DecimalFormat myformat = new DecimalFormat("##0.00");
            String result = myformat.format(mm);
            tv_price_only.setText(String.format(StringDecoder.getInstance().getString(783),
                    g + result));
        } catch (Exception e) {
            tv_price_only.setVisibility(View.GONE);
        }
    }

    private void setServerLink(String v, boolean sssd) {
        lname = v;

        if (sssd) {
            saveHistoryTime();
        }

        tv_progress_message.setVisibility(View.VISIBLE);
        tv_progress_message.setText(StringDecoder.getInstance().getString(516));

        tv_server1.setTextColor(getResources().getColor(R.color.afj));
        tv_server2.setTextColor(getResources().getColor(R.color.afj));
        tv_server1.setBackgroundColor(getResources().getColor(R.color.agp));
        tv_server2.setBackgroundColor(getResources().getColor(R.color.agp));
        String server1 = tv_server1.getText().toString();
        String server2 = tv_server2.getText().toString();
        if (v.equals(server1)) {
            tv_server1.setTextColor(getResources().getColor(R.color.aaV));
            tv_server1.setBackgroundColor(getResources().getColor(R.color.afj));
        }
        if (v.equals(server2)) {
            tv_server2.setTextColor(getResources().getColor(R.color.aaV));
            tv_server2.setBackgroundColor(getResources().getColor(R.color.afj));
        }
    }


    private void setServiceIsShow(String s) {
        String server1 = tv_server1.getText().toString();
        String server2 = tv_server2.getText().toString();
        if (s.equals(server1)) {
            tv_server1.setVisibility(View.GONE);
        }
        if (s.equals(server2)) {
            tv_server2.setVisibility(View.GONE);
        }
    }

    private void setSubTitleLocation(int type) {

        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)
                tv_subtitle.getLayoutParams();
        if (type == 0) {
            marginParams.setMargins(0, 0, 0, AppContext.dp2px(this, 10));
        } else if (type == 1) {
            if (TextUtils.equals("1", ori_type)) {
                marginParams.setMargins(0, 0, 0, AppContext.dp2px(this, 45));
            } else if (TextUtils.equals("2", ori_type)) {
                marginParams.setMargins(0, 0, 0, AppContext.dp2px(this, 75));
            }
        }

        tv_subtitle.setLayoutParams(marginParams);
    }

    private void setSubTitleLocation2() {

        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)
                tv_progress_message2.getLayoutParams();

        if (TextUtils.equals("1", ori_type)) {
            marginParams.setMargins(0, AppContext.dp2px(this, 5), 0, 0);
        } else if (TextUtils.equals("2", ori_type)) {
            marginParams.setMargins(0, AppContext.dp2px(this, 50), 0, 0);
        }

        tv_progress_message2.setLayoutParams(marginParams);
    }

    private void setSubtitle(boolean cc) {


        mSubtitleEngine.b(player.getExoPlayer());

        // 设置字幕路径
        mSubtitleEngine.setSubtitlePath(subtitlePath);
        mSubtitleEngine.setOnSubtitlePreparedListener(new com.avery.subtitle.c.b() {
            @Override
            public void a(@Nullable List<com.avery.subtitle.i.c> subtitles) {
                // 注意，此处subtitles可能会为空，可能解析失败。
                mSubtitleEngine.start();
                mSubtitles.clear();
                if (subtitles != null) {
                    mSubtitles.addAll(subtitles);
                }
                loadSubtitleStatus = true;
                if (movieSubtitleDialog != null && player != null && total_len != 0) {
                    movieSubtitleDialog.setSubtitles(mSubtitles, 0);
                }
                mSubtitleEngine.u(currentTime);
            }
        });
        // 设置字幕改变监听，改变字幕时该回调会被调用
        mSubtitleEngine.setOnSubtitleChangeListener(new com.avery.subtitle.c.a() {
            @Override
            public void c(@Nullable com.avery.subtitle.i.c subtitle) {

                if (cc_switch && !isPIPMode) {
                    if (subtitle != null && !TextUtils.isEmpty(subtitle.f)) {
                        tv_subtitle.setVisibility(View.VISIBLE);
                        tv_subtitle.setText(subtitle.f);
                    } else {
                        tv_subtitle.setVisibility(View.GONE);
                        tv_subtitle.setText("");
                    }
                } else {
                    tv_subtitle.setVisibility(View.GONE);
                }
            }
        });

        if (cc) {
            subtitleSetting(true);
        }

    }

    private void showAD(LinearLayout container) {
        AdManager.getInstance().showBanner(container, this);
    }

    private void showAD2(RelativeLayout container) {

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // 横屏展示banner
            if (AccountManager.getInstance().isVip()) {
                return;
            }

            if (isOkBannnerNative) {
                isOkBannnerNative = false;
                AdManager.getInstance().showNativeBanner(container, this);
                iv_native_close.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showAD3() {

        if (AccountManager.getInstance().isVip()) {
            return;
        }
        banner3Showed = true;
        AdManager.getInstance().showBanner(ll_adcontainer, this);

        if (banner3Showed && banner3Loaded && iv_banner_close.getVisibility() == View.GONE) {
            iv_banner_close.setVisibility(View.VISIBLE);
        }
    }

    private void showAdRewarded() {
        if (AccountManager.getInstance().isVip()) {
            return;
        }

        boolean is_close_is_ad_show = PrefUtils.getBoolean(AppContext.getContext(), EncodedStrings.KEY_AD_CLOSED, false);
        if (is_close_is_ad_show) {
            return;
        }

        if (System.currentTimeMillis() - showTime > jiange_data) {
            if (AccountManager.getInstance().rewardedAdType == 1) {
                if (AdListenerRegistry.getInstance().isReady(this)) {
                    isiVideoAdShowing = false;
                    onVideoPlayPause();
                    AdListenerRegistry.getInstance().show(this);
                    EventReporter.sendAdPoint(8);
                } else {
                    AdListenerRegistry.getInstance().load(this);
                }
            } else {
                AdRewardChecker.getInstance().showAd(AppContext.getContext(), null);
            }
        }
    }

    private void showAlreadyText(boolean finish) {
        isShowAlreadyText = true;
        tv_already_down.setVisibility(View.VISIBLE);
        if (finish) {
            tv_already_down.start(StringDecoder.getInstance().getString(772));
        } else {
            tv_already_down.start(StringDecoder.getInstance().getString(191));
        }
        tv_already_down.setOnTypeViewListener(new TypeTextView.OnTypeViewListener() {
            @Override
            public void onTypeFinished() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tv_already_down != null) {
                            tv_already_down.setVisibility(View.GONE);
                        }
                    }
                }, 3000);
            }
        });
    }

    private void showCastDialog() {


        if (AccountManager.getInstance().isVip()) {
            gotoDLAN();
        } else {
            if (!AccountManager.getInstance().isCastLocked()) {
                if (AccountManager.getInstance().getCastCount() < AccountManager.getInstance().freeCastCount) {
                    gotoDLAN();
                } else {
                    UpgradeActivity.startActivity(VideoPlayerActivity.this, 21);
                }
            } else {
                if (AccountManager.getInstance().isCastLocked()) {
                    showLockDialog("3");
                }
            }
        }
    }

}
