package com.norritra.ani.ui.activity;

import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.android.player.PlayerHelper;
import com.android.player.VideoPlayer;
import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.core.manager.ads.AdListenerRegistry;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.data.bean.EpisodeBean;
import com.norritra.ani.data.bean.SubtitleInfoBean;
import com.norritra.ani.data.bean.MovieTVHomeBean;
import com.norritra.ani.data.bean.MovieSourceBean;
import com.norritra.ani.data.bean.MovieTVSeriesDetailBean;
import com.norritra.ani.ui.adapter.PlayerAdapter;
import com.norritra.ani.ui.adapter.PlayerListAdapter;
import com.norritra.ani.ui.dialogs.UnlockVideoDialog;
import com.norritra.ani.ui.dialogs.GuideLoginDialog;
import com.norritra.ani.ui.dialogs.MovieSubtitleDialog;
import com.norritra.ani.ui.fragment.DetailEpisodesDataFragment;
import com.norritra.ani.ui.fragment.PlayerDetailFragment;
import com.norritra.ani.ui.popwindow.SharePopup;
import com.norritra.ani.ui.widget.StateTextView;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.AudioFocusManager;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.PrefsUtil;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.AppInfoUtil;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.view.MarqueeTextView;
import com.norritra.ani.view.videogesture.BrightnessOverlay;
import com.norritra.ani.view.videogesture.VideoGestureLayout;
import com.norritra.ani.view.videogesture.BrightnessHelper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class VideoPlayerActivity extends BaseActivity implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener,
        VideoGestureLayout.VideoGestureListener, VideoGestureLayout.VideoLockGestureListener{

    private class MovieData {
        private String title;
        private String url;
        private int type;
        private int position;
    }

    protected static final int PROGRESS_LOOP_INTERVAL = 500;

    public static int selectPlayingServerType = 0;
    @BindView(R.id.dCKE)
    VideoGestureLayout ly_VG;

    @BindView(R.id.daCY)
    BrightnessOverlay scl;

    public PlayerAdapter mAdapter;
    private VideoPlayer player;
    private String pipPlayUrl;

    private String subtitlePath;
    private long currentTime;

    private boolean playWhenReady;

    private int maxVolume = 0, oldVolume = 0;
    private long newProgress = 0, oldProgress = 0;
    private float brightness = 1f;
    private boolean isFirstShow = true;
    private boolean mScheudle = false;

    // 播放速度
    private float mPlaySpeed = 1.0f;
    private boolean isPlayAndD = false;
    String nowSeason;
    String seasonname = "";
    private List<EpisodeBean> next2Player = new ArrayList<>();
    boolean isShowAlreadyText = false;
    String title = "";
    private String floatStatus = "1";

    @BindView(R.id.dgUE)
    TextView end_time;
    @BindView(R.id.dkzV)
    TextView end_time_land;
    @BindView(R.id.dlKf)
    ImageView iv_back2;
    @BindView(R.id.dlvW)
    DrawableImageView adj_player_retreat_quickly;
    @BindView(R.id.dlqE)
    DrawableImageView adj_player_state;
    @BindView(R.id.dfLh)
    DrawableImageView adj_player_fast_forward;
    @BindView(R.id.dIDN)
    ImageView iv_banner_close;
    @BindView(R.id.dckP)
    LinearLayout control_progress_bar2;
    @BindView(R.id.dfDh)
    TextView tv_play_type;
    @BindView(R.id.diem)
    TextView progressCurrentTime;
    @BindView(R.id.dkIv)
    ProgressBar control_progress_bar;
    private Window mWindow;
    private WindowManager.LayoutParams mLayoutParams;

    @BindView(R.id.dhJq)
    View progress_adjustment;

    @BindView(R.id.dKJG)
    SeekBar progressSeekBarPip;

    @BindView(R.id.dgmG)
    MarqueeTextView tv_paomadeng;

    @BindView(R.id.dHQl)
    TextView tv_float_txt;

    @BindView(R.id.dhuJ)
    TextView tv_float_timer;

    @BindView(R.id.dEyY)
    ImageView iv_float_back;

    @BindView(R.id.dlEZ)
    StateTextView tv_already_down;

    @BindView(R.id.deaX)
    TextView tv_float_remove;

    @BindView(R.id.dEeU)
    ImageView next_player;
    @BindView(R.id.diav)
    RelativeLayout layout_new_remove;

    @BindView(R.id.dKYE)
    TextView tv_title2;

    @BindView(R.id.ddbk)
    TextView tv_now_time;

    @BindView(R.id.dgXP)
    TextView tv_up_time;

    @BindView(R.id.dJVx)
    View view_progress_bar;

    @BindView(R.id.dfuI)
    View view_progress_bar_multi_line;

    @BindView(R.id.dLdH)
    DrawableImageView iv_movie_more;
    @BindView(R.id.ddnn)
    ImageView ib_save_favorite;
    @BindView(R.id.ddGT)
    DrawableImageView ib_share;
    @BindView(R.id.dayj)
    DrawableImageView ib_tv;

    @BindView(R.id.dkzZ)
    DrawableImageView startOrStopLand;
    @BindView(R.id.dErE)
    DrawableImageView startOrStop;

    @BindView(R.id.dFyG)
    DrawableImageView iv_first_in_play;
    @BindView(R.id.dgAs)
    TextView progressCurrentTimeLand;
    @BindView(R.id.dGPg)
    SeekBar progressSeekBarLand;

    @BindView(R.id.dKeD)
    View view_line;

    @BindView(R.id.dcox)
    DrawableImageView iv_screen_da;
    @BindView(R.id.dCac)
    SeekBar progressSeekBar;

    @BindView(R.id.dlpJ)
    View ic_remind_server;

    @BindView(R.id.dKez)
    ImageView iv_remind_server_close;


    @BindView(R.id.dKMv)
    TextView tv_remind_desc;
    @BindView(R.id.dJNg)
    TextView tv_remind_click;

    @BindView(R.id.dhOX)
    View ic_remind_server2;

    @BindView(R.id.dDmV)
    TextView tv_remind_click2;
    @BindView(R.id.dhDO)
    ImageView iv_remind_server_close2;

    @BindView(R.id.diBq)
    FrameLayout fl_eps_info;
    @BindView(R.id.dfFj)
    FrameLayout fl_detail_info;
    @BindView(R.id.djmr)
    FrameLayout fl_container_board;

    @BindView(R.id.dAHd)
    RecyclerView rl_recy;

    @BindView(R.id.dbBo)
    LinearLayout ly_button;
    @BindView(R.id.digq)
    LinearLayout ly_button_land;

    private View ly_click_detail;

    @BindView(R.id.dEwt)
    View view_cover;
    @BindView(R.id.dlHK)
    ImageView tv_prem;
    LinearLayout ly_movie_info;
    TextView tv_more_info, tv_go_rm_ad, tv_movie_info1, tv_price_only;
    TextView tv_title;
    LinearLayout ll_ad_view;
    LinearLayout ly_ad_top;
    DrawableImageView iv_d_save;
    DrawableImageView iv_d_share;
    DrawableImageView iv_feedback;
    DrawableImageView iv_m_dload;
    DrawableImageView iv_no_ad;
    private LinearLayout ly_server_all;
    private TextView tv_server1;
    private TextView tv_server2;
    private TextView tv_prem_title2;
    private TextView tv_prem_title3;

    @BindView(R.id.dbfg)
    DrawableImageView iv_power;
    @BindView(R.id.dcLM)
    TextView tv_x_speed;
    @BindView(R.id.dDIq)
    TextView tv_playing_speed;
    @BindView(R.id.djaz)
    TextView tv_progress_message;
    @BindView(R.id.dlxA)
    TextView tv_resolution_land;
    @BindView(R.id.djWE)
    ImageView tv_prem_cast_chrome;

    @BindView(R.id.dAYV)
    LinearLayout ly_sub_submit;
    @BindView(R.id.dbsI)
    DrawableImageView iv_movie_subtitle;
    @BindView(R.id.dGRf)
    ImageView iv_movie_subtitle_line;
    MovieSubtitleDialog movieSubtitleDialog;
    @BindView(R.id.dBhI)
    TextView tv_subtitle;
    @BindView(R.id.dCcj)
    LinearLayout ly_sub_cc;

    @BindView(R.id.ddCS)
    DrawableImageView iv_stop_show;
    private String upLoadMovieUrl = "";
    private boolean setCC = false;
    private boolean isSetHistory = false;

    @BindView(R.id.dEcX)
    LinearLayout ly_power_view;

    @BindView(R.id.dJRg)
    LinearLayout ly_screen_da;

    private SharePopup settingsPopup;
    private PlayerDetailFragment detailFragment;
    private PlayerListAdapter listAdapter;
    DetailEpisodesDataFragment detailEpisodesDataFragment;
    private GuideLoginDialog guideDetailLoginDialog;
    private Handler controllerTimerHandler;
    private AudioManager mAudioManager;
    protected io.reactivex.disposables.b progressUpdateReactor;

    private int tempPlayProgress = 0;
    private HashMap<Long, Long> startVideoAdtime = new HashMap<>();
    private boolean isFirstShowVideo = false;
    private boolean fromPip = false;

    // 视频广告 是否显示中
    private boolean isiVideoAdShowing = true;

    @BindView(R.id.dIHR)
    TextView tv_episodes_main;
    @BindView(R.id.dgwn)
    DrawableImageView iv_subscribe;
    @BindView(R.id.dbJu)
    TextView tv_subscribe;
    @BindView(R.id.ddNM)
    DrawableImageView ivScreenLock;
    boolean isScreenLockStatus;

    @BindView(R.id.dCNr)
    DrawableImageView iv_vipPlayer_bg;

    AudioFocusManager audioFocusManager;

    int jiange_data = (Integer) PrefsUtil.get(AppContext.getContext(), EncodedStrings.intervalKey, 0);

    MaxRewardedAdListener adlistener4 = new MaxRewardedAdListener(){
        @Override
        public void onUserRewarded(@NonNull MaxAd maxAd, @NonNull MaxReward maxReward) {

            showTime = System.currentTimeMillis();
            isiVideoAdShowing = true;
            if(click_playing_Type == 1){
            }else{
                if(isiVideoAdShowing){
                    if(AccountManager.getInstance().isLoggedIn()){
                        if(UserSession.isVip()){
                            onVideoPlayStart();
                        }else{
                            if(guideDetailLoginDialog == null){
                                onVideoPlayStart();
                            }
                        }
                    }else{
                        onVideoPlayStart();
                    }
                }
            }
        }

        @Override
        public void onAdLoaded(@NonNull MaxAd maxAd) {
        }

        @Override
        public void onAdDisplayed(@NonNull MaxAd maxAd) {
        }

        @Override
        public void onAdHidden(@NonNull MaxAd maxAd) {
            AdListenerRegistry.adShowing = false;
            AdListenerRegistry.getInstance().unregister(VideoPlayerActivity.this);
        }

        @Override
        public void onAdLoadFailed(@NonNull String s, @NonNull MaxError maxError) {
        }

        @Override
        public void onRewardedVideoStarted(@NonNull MaxAd maxAd) {

        }

        @Override
        public void onAdDisplayFailed(@NonNull MaxAd maxAd, @NonNull MaxError maxError) {
        }

        @Override
        public void onAdClicked(@NonNull MaxAd maxAd) {
        }

        @Override
        public void onRewardedVideoCompleted(@NonNull MaxAd maxAd){

        }
    };
    boolean mVideoCached = false;

    private MovieData mdatabean = new MovieData();
    private int mPercent = 0;

    private PlayerHelper.ProxyCacheListener mOnLocalProxyCacheListener = new PlayerHelper.ProxyCacheListener() {
        @Override
        public void onProxyReady(PlayerHelper playerHelper, String url) {
            // 本地代理服务已经初始化成功，获取到影片缓存的url
            try {
                Uri uri = Uri.parse(url);
                VideoPlayer player = VideoPlayerActivity.this.player;
                player.setSource(context, uri);
                player.prepare();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onCacheComplete(PlayerHelper playerHelper) {
            // 已经缓存完成
            mPercent = 100;
        }

        @Override
        public void onCacheProgress(PlayerHelper playerHelper, int percentsAvailable, long totalLength) {
            mPercent = percentsAvailable;
        }

        @Override
        public void onCacheSpeed(PlayerHelper playerHelper, float speed) {

        }

        @Override
        public void onCacheFailed(PlayerHelper playerHelper, String cachePath) {

        }
    };
    boolean isFirstDecoderFailed = false;
    // 每隔一秒统计一次下载量并显示
    TransferListener transferlister = new TransferListener() {

        private long lastTime = 0;

        private long bytesCount = 0;

        @Override
        public void onTransferInitializing(DataSource dataSource, DataSpec dataSpec, boolean b) {
        }

        @Override
        public void onTransferStart(DataSource dataSource, DataSpec dataSpec, boolean b) {
        }

        @Override
        public void onBytesTransferred(DataSource dataSource, DataSpec dataSpec, boolean b, int i) {
            bytesCount += i;
            long nowTime = new Date().getTime();
            if (0 == lastTime) {
                lastTime = nowTime;
                bytesCount = 0;
            } else {
                if (nowTime - lastTime > 1000) {
                    final long bytesPerSecond = bytesCount;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String speed = AppContext.formatBytes(bytesPerSecond) + "";
                            tv_progress_message2.setText(speed);
                        }
                    });
                    lastTime = nowTime;
                    bytesCount = 0;
                }
            }
        }

        @Override
        public void onTransferEnd(DataSource dataSource, DataSpec dataSpec, boolean b) {
        }

    };

    private long STATE_READY_time = 0L;
    private long STATE_BUFFERING_time = 0L;
    private long STATE_BUFFERING_time2 = 0L;
    private boolean isBUffeRing = false;
    private long BUFFERING_NUM = 0L;

    private int clickPipType = 0;
    String cc_lang = AppInfoUtil.getLanguage();
    boolean cc_switch = true;
    private List<com.avery.subtitle.i.c> mSubtitles = new ArrayList<>();
    private int subtitleIsHave = 0;
    private com.avery.subtitle.b mSubtitleEngine = new com.avery.subtitle.b();

   Runnable rn = new Runnable() {
        @Override
        public void run() {
            if(ivScreenLock != null && ivScreenLock.getVisibility() == View.VISIBLE){
                ivScreenLock.setVisibility(View.GONE);
            }
            if (rl_control != null && rl_control.getVisibility() == View.VISIBLE) {
                // 隐藏控制视图
                rl_control.setVisibility(View.GONE);
                setSubTitleLocation(0);
            }
        }
    };


    // 系统对话框关闭的广播，原因匹配时进入画中画
    public class HomeKeyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (TextUtils.equals(reason, StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                    isClickHome = true;
                    enterPicInPic("2");
                }
            }
        }
    }


    private int localParsingmSource;
    private int page_load;
    private String currentPlayTTID;
    private int process;
    private boolean loadSubtitleStatus;
    private String lockTvId;
    private int trynum = 3;
    private long waiting_len;
    private long link_len = 0L;

    private int movie_type;
    private MovieTVHomeBean movieTVHomeBean;
    private SubtitleInfoBean SubittleInfoBean;
    private String MOVIE_SUBTITLE;
    private String movie_id, for_movielist_id;
    private String season_id, watch_id, movieTVSeasonBean4;
    private MovieTVSeriesDetailBean movieTVSeriesMyflixerDetailBean;
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private String[] split;
    private int playUrlType;
    private int if_success = 3;
    private boolean localParsingIsOpen = true;
    private int P_AND_D_CODE = 456;

    private long showTime;
    private long stayTime;
    private long openTime;
    private boolean isClickPip;
    private boolean isClickHome;
    private boolean isClickChromeCast;
    private boolean isClickEspToChromecast;
    private HomeKeyReceiver mHomeKeyReceiver;
    private boolean shareDialogFlag;
    private boolean shareStatus;

    private int m_featured;
    private int m_s;
    private String mtitle, mfmunctionName, mUseragent, msig, martist;
    private MovieSourceBean movieShareBean;
    private long mUnxtime;
    private int click_playing_Type, mSource;
    private boolean clickServiceType = false;
    private String ori_type = "1";
    private String clickShareUnlockType;

    private BrightnessHelper mBrightnessHelper;
    @BindView(R.id.dgRE)
    MediaRouteButton mMediaRouteButton;
    @BindView(R.id.dIoj)
    MediaRouteButton media_route_cover_button;
    private CastContext mCastContext;
    private CastSession mCastSession;
    private CastStateListener mCastStateListener;
    private SessionManager mSessionManager;
    private boolean isPIPMode;
    private int page_type;
    private PictureInPictureParams.Builder mPictureInPictureParamsBuilder;

    private String subtitle_language;
    private String nowPlayingUrl;
    private View headerView;
    private boolean isLockMovie;
    private UnlockVideoDialog unLockVideoDialog;
    public boolean unLockDown;
    private Context context = this;
    @BindView(R.id.dEuD)
    Button btn_retry;
    @BindView(R.id.dBvq)
    StyledPlayerView player_view;
    @BindView(R.id.ddFo)
    TextView tv_play_chromecast;

    @BindView(R.id.derN)
    RelativeLayout ib_chromecast;
    @BindView(R.id.dCgb)
    ImageView iv_back;
    @BindView(R.id.deTi)
    ImageView tv_prem_cast;
    @BindView(R.id.dBRa)
    View player_mask;
    @BindView(R.id.dbQu)
    RelativeLayout ib_rl_share;
    @BindView(R.id.dltP)
    LinearLayout rl_native_all;
    @BindView(R.id.dhje)
    RelativeLayout rl_banner_all;
    @BindView(R.id.djKv)
    RelativeLayout ib_rl;
    @BindView(R.id.dAul)
    TextView tv_progress_message2;
    @BindView(R.id.dIBR)
    LinearLayout ll_adcontainer;
    @BindView(R.id.dilZ)
    ImageView iv_native_close;
    @BindView(R.id.dKTt)
    RelativeLayout ll_ad_stop_view;

    @BindView(R.id.dFgn)
    ImageView iv_remove_ad;
    @BindView(R.id.dJhL)
    RelativeLayout rl_control;

    @BindView(R.id.dhLU)
    View view_chromecast_cover;
    @BindView(R.id.dbFW)
    RelativeLayout rl_chromecast_cover;
    @BindView(R.id.dJau)
    RelativeLayout rl_playerview_container;

    @BindView(R.id.dkfw)
    DrawableImageView iv_pip;

    @BindView(R.id.dewA)
    TextView tv_episodes;
    private int play_type = 1;
    private RelativeLayout.LayoutParams rlParamsPor_view_progress_bar;
    private RelativeLayout.LayoutParams rlParamsLand_view_progress_bar;
    private RelativeLayout.LayoutParams rlParamsPor_view_progress_bar_multi_line;
    private RelativeLayout.LayoutParams rlParamsLand_view_progress_bar_multi_line;

    private RelativeLayout.LayoutParams rl_playerview_container_layoutParams;


    MaxAdViewAdListener adlistener3 = new MaxAdViewAdListener() {
        @Override
        public void onAdExpanded(@NonNull MaxAd maxAd) {

        }
        @Override
        public void onAdLoaded(@NonNull MaxAd maxAd) {
            banner3Loaded = true;
            if(banner3Showed && banner3Loaded){
                if(iv_banner_close.getVisibility() == View.GONE){
                    iv_banner_close.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onAdDisplayed(@NonNull MaxAd maxAd) {

        }

        @Override
        public void onAdHidden(@NonNull MaxAd maxAd) {

        }

        @Override
        public void onAdClicked(@NonNull MaxAd maxAd) {

        }

        @Override
        public void onAdLoadFailed(@NonNull String s, @NonNull MaxError maxError) {
        }

        @Override
        public void onAdDisplayFailed(@NonNull MaxAd maxAd, @NonNull MaxError maxError) {
        }
        @Override
        public void onAdCollapsed(@NonNull MaxAd maxAd) {

        }
    };

    private boolean banner3Loaded = false;
    private boolean banner3Showed = false;

    MaxAdViewAdListener adlistener1 = new MaxAdViewAdListener() {
        @Override
        public void onAdLoaded(@NonNull MaxAd maxAd) {
            showAD(ll_ad_view);
        }

        @Override
        public void onAdExpanded(@NonNull MaxAd maxAd) {

        }

        @Override
        public void onAdDisplayed(@NonNull MaxAd maxAd) {

        }

        @Override
        public void onAdHidden(@NonNull MaxAd maxAd) {

        }

        @Override
        public void onAdClicked(@NonNull MaxAd maxAd) {

        }

        @Override
        public void onAdDisplayFailed(@NonNull MaxAd maxAd, @NonNull MaxError maxError) {

        }

        @Override
        public void onAdLoadFailed(@NonNull String s, @NonNull MaxError maxError) {
        }

        @Override
        public void onAdCollapsed(@NonNull MaxAd maxAd) {
        }
    };

    MaxAdViewAdListener adlistener2 = new MaxAdViewAdListener() {
        @Override
        public void onAdLoaded(@NonNull MaxAd maxAd) {

            isOkBannnerNative = true;
        }

        @Override
        public void onAdExpanded(@NonNull MaxAd maxAd) {
        }

        @Override
        public void onAdHidden(@NonNull MaxAd maxAd) {

        }

        @Override
        public void onAdCollapsed(@NonNull MaxAd maxAd) {

        }

        @Override
        public void onAdDisplayFailed(@NonNull MaxAd maxAd, @NonNull MaxError maxError) {

        }

        @Override
        public void onAdDisplayed(@NonNull MaxAd maxAd) {

        }

        @Override
        public void onAdLoadFailed(@NonNull String s, @NonNull MaxError maxError) {
            maxError.getWaterfall();
            maxError.getAdLoadFailureInfo();
        }

        @Override
        public void onAdClicked(@NonNull MaxAd maxAd) {

        }

    };

    boolean isOkBannnerNative = false;

    private float x3clickSP = 1;
    private boolean isFirstPlayer = true;
    private boolean isSeekBarTo = false;
    private long total_len = 0;
}
