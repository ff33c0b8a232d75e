/*
 * Plays one episode of a series in an ExoPlayer-backed VideoPlayer and surrounds it with episode
 * lists, server switching, downloads, subtitles, gestures, picture-in-picture, Cast and
 * external-device output, ads and event reports. onCreate builds the views and calls loadDetail,
 * whose result flows through initData, initDetailDataFragment and loadMflxEps to loadData.
 * loadData either plays a finished download or calls getCdnToken, whose getMovieInfo reply picks a
 * URL in ParsingControl and reaches initPlayer and initExoPlayer. Once the player reports
 * STATE_READY, a 500 ms loop calls triggerProgressUpdate, which drives the seek bars, subtitle
 * timing and the ad schedule in startVideoAd. The current episode is held in
 * movieTVSeriesMyflixerDetailEPSBeanNew3, its id and stream URL in mdatabean, and the chosen
 * server in the static selectPlayingServerType; releasePlayer runs before each new player is
 * built, through initPlayer or closeLink.
 */
package com.norritra.ani.ui.activity;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Rational;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import com.android.player.PlayerHelper;
import com.android.player.VideoPlayer;
import com.norritra.ani.R;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.core.manager.ad.AdListenerRegistry;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.data.bean.EpisodeBean;
import com.norritra.ani.data.bean.SubtitleInfoBean;
import com.norritra.ani.data.bean.MovieDetailBean;
import com.norritra.ani.data.bean.SectionBean;
import com.norritra.ani.data.bean.MovieSourceBean;
import com.norritra.ani.ui.adapter.EpisodeDownloadAdapter;
import com.norritra.ani.ui.dialogs.UnlockVideoDialog;
import com.norritra.ani.ui.dialogs.GuideLoginDialog;
import com.norritra.ani.ui.dialogs.MovieSubtitleDialog;
import com.norritra.ani.ui.fragment.EpisodeListFragment;
import com.norritra.ani.ui.fragment.MovieDetailFragment;
import com.norritra.ani.ui.popwindow.SharePopup;
import com.norritra.ani.ui.widget.TypeTextView;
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
import com.norritra.ani.base.App;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.core.manager.ad.AdManager;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.data.bean.EpisodeSection;
import com.norritra.ani.data.bean.VideoHistory;
import com.norritra.ani.dservice.mservice.VideoRecordManager;
import com.norritra.ani.ui.dialogs.ErrorDialog;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.ScreenUtil;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.common.images.WebImage;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import com.avery.subtitle.DefaultSubtitleEngine;
import com.avery.subtitle.SubtitleEngine;
import com.avery.subtitle.model.Subtitle;
import java.util.concurrent.TimeUnit;
import com.norritra.ani.http.callback.FileCallback;
import com.norritra.ani.dservice.mservice.FavoriteManager;
import com.norritra.ani.mvc.model.DownloadItemBean;
import com.norritra.ani.ui.adapter.EpisodeSectionAdapter;
import com.norritra.ani.ui.dialogs.PlayUrlDialog;
import com.norritra.ani.ui.popwindow.DropDownPopup;
import com.norritra.ani.util.ArchiveUtils;
import com.norritra.ani.util.StoragePaths;
import com.norritra.ani.util.ShareUtils;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.Navigator;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import java.io.File;
import java.io.IOException;
import java.util.Map;
import com.android.player.Config;
import com.android.player.PlayerType;
import com.norritra.ani.data.bean.VideoDownload;
import com.norritra.ani.data.db.LiteOrmHelper;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.util.MimeTypes;
import com.litesuits.orm.db.assit.QueryBuilder;
import java.util.Collections;
import com.norritra.ani.util.ToastUtils;
import com.norritra.ani.data.bean.SavedMovie;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.chromecast.ExpandedControlsActivity;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import java.util.Comparator;
import com.norritra.ani.core.manager.ad.AdRewardChecker;
import com.norritra.ani.util.TimeUtil;
import com.google.android.exoplayer2.PlaybackParameters;
import java.text.DecimalFormat;
import java.util.Set;
import com.norritra.ani.ui.dialogs.DownloadDialog;
import com.norritra.ani.ui.dialogs.ConfirmDialog3;
import com.norritra.ani.ui.dialogs.NoResourceDialog;
import com.norritra.ani.ui.popwindow.CenterPopup;
import com.norritra.ani.util.AppExitUtil;
import com.norritra.ani.util.MainHandler;
import com.norritra.ani.util.OverlayUtil;
import com.norritra.ani.util.SessionManager2;
import com.norritra.ani.util.DurationFormatter;
import com.norritra.ani.view.SrtView.SubtitleView;
import com.norritra.ani.ui.popwindow.EpisodeSelectPopup;
import com.norritra.ani.util.ClickGuard;
import com.norritra.ani.util.ActivityUtil;
import com.google.android.exoplayer2.PlaybackException;
import com.norritra.ani.data.event.MovieLockEvent;
import com.norritra.ani.data.event.EpisodeListEvent;
import com.norritra.ani.data.event.SeasonChangeEvent;
import com.norritra.ani.util.chromecast.ChromecastUtil;
import com.norritra.ani.view.RestoreSpan;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as its own player, seek-bar, click and gesture listener. The lock toggle in onClick swaps
 * ly_VG between the normal gesture listener and the lock listener, so only one set of gesture
 * callbacks is active at a time.
 */
public class VideoPlayerActivity extends BaseActivity implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener,
        VideoGestureLayout.VideoGestureListener, VideoGestureLayout.VideoLockGestureListener{


    protected static final int PROGRESS_LOOP_INTERVAL = 500;

    /**
     * Static, so it outlives a single instance. 1 selects the ost6 URL and any other value the
     * dub6 URL, and getMovieInfo treats 0 as not yet chosen. clickService persists the value under
     * encodedText85, and getMovieInfo re-reads that preference before each source request, so the
     * stored choice wins over what loadData assigns here.
     */
    public static int selectPlayingServerType = 0;
    /**
     * Gesture surface over the player; initView registers this activity as its gesture listener,
     * and locking the screen replaces that with the lock listener.
     */
    @BindView(R.id.dCKE)
    VideoGestureLayout ly_VG;

    /**
     * Overlay shared by the brightness and horizontal-seek gestures; each gesture sets its own
     * icon, progress and text before calling show.
     */
    @BindView(R.id.daCY)
    BrightnessOverlay gestureOverlay;
 //点击类型，1具体暂停的，0具体播放
    public EpisodeDownloadAdapter mAdapter;

    /**
     * 播放器
     */
    private com.android.player.VideoPlayer player;
    /**
     * Intent extra that loadData only checks for emptiness when the activity was opened from
     * picture-in-picture; in that case the loading spinner is hidden instead of shown and the
     * value is preset as the last reported URL.
     */
    private String pipPlayUrl;

    /**
     * Absolute path of the extracted subtitle file, set by getSubtitleData and read by
     * setSubtitle. The shift applied to its cues, in milliseconds, is held in the field
     * currentTime just below, which is a subtitle offset and not a playback position.
     */
    private String subtitlePath;
    //字幕处理
    private long currentTime;

    private boolean playWhenReady;

    /**
     * oldVolume is captured in onDown at the start of each gesture and onVolumeGesture adds the
     * drag to it, so each move is measured from where the finger went down rather than
     * accumulated.
     */
    private int maxVolume = 0, oldVolume = 0;
    /**
     * oldProgress is the content position in ms at onDown; onFF_REWGesture computes newProgress
     * from it on every move.
     */
    private long newProgress = 0, oldProgress = 0;
    /**
     * Window brightness in 0..1 used as the base of the brightness gesture. The window value can
     * be -1, meaning the system default, which onDown replaces with the helper's 0..255 reading
     * divided by 255.
     */
    private float brightness = 1.0F;

    //标记是否使用默认的加载
    private boolean isFirstShow = true;
    /**
     * Intent flag passed to the episode adapter and fragment; when no watch_id is given,
     * loadMflxEps starts the second-to-last episode of the list instead of the history episode or
     * the first one.
     */
    private boolean isSchedule = false;

    // 播放速度
    private float mPlaySpeed = 1.0f;
 //锁屏状态
    private boolean isPlayAndD = false;
    String nowSeason;
    String seasonname = "";
    /**
     * Up to two episodes after the current one, filled by setNext2PlayerData; get2Player resolves
     * their URLs so loadRemoteMedia can queue them after the current item on the Cast receiver.
     */
    private List<EpisodeBean> next2Player = new ArrayList<>();
 // 播放速度

    boolean isShowAlreadyText = false;
    /**
     * Show title from the detail response; used as the Cast title and in most event reports.
     */
    String title = "";
    /**
     * Sent with reportPlay. initData sets it from showFirstAD, which returns "1" when the
     * remove-ads countdown overlay is shown and "2" in every other case.
     */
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
    /**
     * Spinner for subtitle work only; the subtitle button shows it, and getSubtitleData,
     * loadSubTitleInfo, initData and subtitleSetting hide it when they finish or fail.
     */
    @BindView(R.id.dckP)
    LinearLayout control_progress_bar2;
    /**
     * Label of the current server; clicking it alternates between the two servers in onClick, and
     * getMovieInfo shows it only when both URLs exist.
     */
    @BindView(R.id.dfDh)
    TextView tv_play_type;
    @BindView(R.id.diem)
    TextView progressCurrentTime;
    /**
     * Main loading spinner over the player; closeLink and buffering show it, while STATE_READY,
     * errors and a missing source hide it.
     */
    @BindView(R.id.dkIv)
    ProgressBar control_progress_bar;
    /**
     * mWindow and mLayoutParams are cached in initView; the brightness gesture writes
     * screenBrightness into these params and pushes them back with setAttributes.
     */
    private Window mWindow;
    private WindowManager.LayoutParams mLayoutParams;

    /**
     * Container of the ten-second back and forward buttons; onConfigurationChanged shows it only
     * in landscape.
     */
    @BindView(R.id.dhJq)
    View progress_adjustment;

    /**
     * Seek bar visible only in picture-in-picture; triggerProgressUpdate keeps it in step with the
     * two main seek bars.
     */
    @BindView(R.id.dKJG)
    SeekBar progressSeekBarPip;

    /**
     * Shown to non-VIP users one minute after switching to landscape and stopped when the screen
     * returns to portrait.
     */
    @BindView(R.id.dgmG)
    MarqueeTextView marqueeView;

    @BindView(R.id.dHQl)
    TextView tv_float_txt;

    @BindView(R.id.dhuJ)
    TextView tv_float_timer;

    @BindView(R.id.dEyY)
    ImageView iv_float_back;

    /**
     * Typewriter text started by showAlreadyText and hidden three seconds after the typing ends.
     */
    @BindView(R.id.dlEZ)
    TypeTextView tv_already_down;

    @BindView(R.id.deaX)
    TextView tv_float_remove;

    @BindView(R.id.dEeU)
    ImageView next_player;
    /**
     * Countdown overlay from showFirstAD; whether it is still visible when the countdown ends
     * decides if the rewarded video runs.
     */
    @BindView(R.id.diav)
    RelativeLayout layout_new_remove;

    @BindView(R.id.dKYE)
    TextView tv_title2;

    @BindView(R.id.ddbk)
    TextView tv_now_time;

    @BindView(R.id.dgXP)
    TextView tv_up_time;

    /**
     * Portrait progress bar; its layout params are cached in initView and restored on return to
     * portrait, while landscape uses view_progress_bar_multi_line.
     */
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
    /**
     * Portrait seek bar; besides seeking it is the position source for saveHistoryTime, so its
     * progress in ms, with max set to the duration by triggerProgressUpdate, is what reaches the
     * history record.
     */
    @BindView(R.id.dCac)
    SeekBar progressSeekBar;

    /**
     * Landscape reminder shown by showRemoveView and hidden eight seconds later by goneTime.
     */
    @BindView(R.id.dlpJ)
    View ic_remind_server;

    @BindView(R.id.dKez)
    ImageView iv_remind_server_close;


    @BindView(R.id.dKMv)
    TextView tv_remind_desc;
    @BindView(R.id.dJNg)
    TextView tv_remind_click;

    /**
     * Second reminder, shown by showPlayWhileownloadingPOP and hidden after ten seconds; the
     * clickable span set up in setViewText starts play-and-download from it.
     */
    @BindView(R.id.dhOX)
    View ic_remind_server2;

    @BindView(R.id.dDmV)
    TextView tv_remind_click2;
    @BindView(R.id.dhDO)
    ImageView iv_remind_server_close2;

    /**
     * Hosts the EpisodeListFragment; fl_detail_info hosts the detail fragment, and
     * fl_container_board is the first layer onBackPressed closes.
     */
    @BindView(R.id.diBq)
    FrameLayout fl_eps_info;
    @BindView(R.id.dfFj)
    FrameLayout fl_detail_info;
    @BindView(R.id.djmr)
    FrameLayout fl_container_board;

    /**
     * List for detailAdapter, which shows headerView above the sections in mDTypeList.
     */
    @BindView(R.id.dAHd)
    RecyclerView rl_recy;

    @BindView(R.id.dbBo)
    LinearLayout ly_button;
    @BindView(R.id.digq)
    LinearLayout ly_button_land;

    /**
     * Header row that opens the detail fragment; initView finds it inside headerView instead of
     * binding it.
     */
    private View ly_click_detail;

    /**
     * Clicking this cover calls onBackPressed, which closes the top-most panel.
     */
    @BindView(R.id.dEwt)
    View view_cover;
    @BindView(R.id.dlHK)
    ImageView tv_prem;
    /**
     * These views belong to headerView, inflated in initView, so they are looked up there rather
     * than bound from the activity layout.
     */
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
    /**
     * Row with the two server tabs; getMovieInfo shows it only when both ost6 and dub6 are
     * present, and playing a downloaded file hides it.
     */
    private LinearLayout ly_server_all;
    private TextView tv_server1;
    private TextView tv_server2;
    private TextView tv_prem_title2;
    private TextView tv_prem_title3;

    /**
     * Battery icon; setPowerType picks one of five drawables from the charge level.
     */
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
    /**
     * Rebuilt in subtitleSetting when no dialog is showing, and set to null by loadData so each
     * episode gets a fresh dialog.
     */
    MovieSubtitleDialog movieSubtitleDialog;
    @BindView(R.id.dBhI)
    TextView tv_subtitle;
    @BindView(R.id.dCcj)
    LinearLayout ly_sub_cc;

    @BindView(R.id.ddCS)
    DrawableImageView iv_stop_show;
    /**
     * Last stream URL reported by movieLinkShare; the same URL is not reported twice. loadData
     * presets it to the local path or pipPlayUrl, which keeps that URL from being reported.
     */
    private String upLoadMovieUrl = "";
    /**
     * Cleared by initPlayer and set by movieLinkShare at the next STATE_READY, so subtitle info is
     * fetched once per prepared stream.
     */
    private boolean setCC = false;
//缓冲次数

    private boolean isSetHistory = false;

    @BindView(R.id.dEcX)
    LinearLayout ly_power_view;

    @BindView(R.id.dJRg)
    LinearLayout ly_screen_da;

    //==========弹窗相关内容==========
    private SharePopup settingsPopup;
 // 正在播放的地址

    private MovieDetailFragment detailFragment;
    private EpisodeDownloadAdapter listAdapter;
    EpisodeListFragment detailEpisodesDataFragment;
    /**
     * Kept after showLoginDialog creates it; the reward callback resumes a logged-in non-VIP user
     * only while this is still null, and startVideoAd pauses while it is showing.
     */
    private GuideLoginDialog guideDetailLoginDialog;
//时间戳
    private Handler controllerTimerHandler;
    private AudioManager mAudioManager;
    /**
     * Handle of the 500 ms progress loop; null or disposed means the loop is stopped, which
     * isProgressLoopRunning checks on every tick.
     */
    protected Disposable progressUpdateReactor;

    /**
     * Last seek-bar position in ms stored by saveHistoryTime, zero included; logged-out users
     * resume from it, and loadRemoteMedia uses it when no player exists.
     */
    private int tempPlayProgress = 0;
    /**
     * Positions in whole seconds at which startVideoAd already fired an ad. The loop ticks twice a
     * second, so without this the same second could trigger twice; setNext_player clears it for
     * the new episode.
     */
    private HashMap<Long, Long> startVideoAdtime = new HashMap<>();
 //总长度

    private boolean isFirstShowVideo = false;
    /**
     * Intent flag for a relaunch from picture-in-picture; it silences reportPlay and keeps
     * loadDetail and loadMflxEps off their first-show paths.
     */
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


    // 锁屏状态
    boolean isScreenLockStatus;

    @BindView(R.id.dCNr)
    DrawableImageView iv_vipPlayer_bg;

    AudioFocusManager audioFocusManager;

    /*** 两次激励广告之间的最小间隔 ***/
    int rewardedAdIntervalMs = (Integer) PrefsUtil.get(AppContext.get(), EncodedStrings.KEY_AD_SHOW_INTERVAL, 0);

    /**
     * Rewarded-ad callbacks. The field isiVideoAdShowing, despite its name, is set to false just
     * before a rewarded ad is shown and back to true here and in onVideoPlayStart; while false,
     * onResume does not resume and STATE_READY pauses playback again.
     */
    MaxRewardedAdListener rewardedAdListener = new MaxRewardedAdListener(){
        @Override
        public void onUserRewarded(@NonNull MaxAd maxAd, @NonNull MaxReward maxReward) {

            // showTime feeds the minimum-interval check in showAdRewarded and startVideoAd.
            showTime = System.currentTimeMillis();
            isiVideoAdShowing = true;
            // A user-initiated pause (click_playing_Type 1) is kept. Otherwise playback resumes,
            // except that a logged-in non-VIP user is not resumed once a login dialog has been
            // created.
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
            // adShowing is a shared static flag; clearing it and unregistering this activity ends
            // the current ad round.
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
 // 是否画中画小窗模式播放
    boolean mVideoCached = false;

    /**
     * Summary of what is playing: label is the episode id, coverUrl the stream URL (empty when
     * there is no label), episodeIndex the server type and count the parse source. initPlayer
     * fills it; next-episode, subtitles, error retry and reports read it.
     */
    private MovieData mdatabean = new MovieData();
//是否缓存
    private int mPercent = 0;

    /**
     * Used only on the play-and-download path: playWithCache starts a local proxy and onProxyReady
     * hands over the proxied URL, which is then set and prepared. mVideoCached above marks that
     * path, and mPercent holds the cache percentage that triggerProgressUpdate shows as secondary
     * progress.
     */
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
    /**
     * One-retry flag: onPlayerError sets it on the first decoder-related failure and rebuilds the
     * player, and initExoPlayer then builds its renderers with the reversed H.264 decoder order;
     * loadData clears it for each new episode.
     */
    boolean isFirstDecoderFailed = false;
    // 每隔一秒统计一次下载量并显示
    TransferListener transferListener = new TransferListener() {

        // lastTime opens a sampling window in ms; bytesCount sums the bytes received within that
        // window.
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
            // The first callback only opens the window. After that, once more than 1000 ms have
            // passed, the window total is shown and a new window starts; for example 1,200,000
            // bytes counted over 1,050 ms displays formatBytes(1200000).
            bytesCount += i;
            long nowTime = new Date().getTime();
            if (0 == lastTime) {
                lastTime = nowTime;
                bytesCount = 0;
            } else {
                if (nowTime - lastTime > 1000) {
                    final long bytesPerSecond = bytesCount;
                    // Views must be changed on the main thread; the total is copied to a final
                    // local so the runnable keeps it after bytesCount is reset below.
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

    /**
     * STATE_READY_time is set at each READY and zeroed at each BUFFERING; STATE_BUFFERING_time is
     * the start of the latest buffering and zeroed at READY. Their difference separates a real lag
     * from a brief rebuffer and measures how long buffering lasted.
     */
    private long STATE_READY_time = 0L;
    private long STATE_BUFFERING_time = 0L;
    private long STATE_BUFFERING_time2 = 0L;
 //STATE_BUFFERING的时间戳
    private boolean isBUffeRing = false;
    /**
     * Count of mid-play lags; STATE_READY resets it when it shows the long-buffering reminder.
     */
    private long BUFFERING_NUM = 0L;

    /**
     * Set to 1 by onStop when stopped in picture-in-picture, so leaving picture-in-picture
     * afterwards neither relaunches the player nor shows an ad.
     */
    private int clickPipType = 0;
    String cc_lang = AppInfoUtil.getLanguage();

    /*** 是否显示CC字幕 ***/
    boolean cc_switch = true;
    /**
     * Parsed cues of the loaded subtitle file, copied in the engine's prepared callback; the
     * subtitle dialog lists them.
     */
    private List<Subtitle> mSubtitles = new ArrayList<>();
    /**
     * 1 once subtitle info arrives, 2 after a specific 404 reply while the dialog was requested.
     */
    private int subtitleIsHave = 0;
//是否是画中画模式跳进来

    private DefaultSubtitleEngine mSubtitleEngine = new DefaultSubtitleEngine();

   /**
    * Auto-hide task scheduled by controllerTimer five seconds after the last interaction; it hides
    * the lock icon and control bar and moves subtitles back down.
    */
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
    /*** 正在播放的解析方案 ***/
    private int localParsingmSource;
    private int page_load;
    private String currentPlayTTID;
    /**
     * 1 when the activity starts and 2 after the retry button; passed to the link-share and error
     * reports.
     */
    private int process;

    private boolean loadSubtitleStatus = false;
 //分享解锁类型
    private String lockTvId;
    private int trynum = 3;
    /**
     * System time at onCreate; the first STATE_READY turns it into the ms that passed until
     * playback first became ready.
     */
    private long waiting_len;
    /**
     * Request start time in ms from getCdnToken; getMovieInfo's success handler turns it into the
     * seconds the request took.
     */
    private long link_len = 0L;

    private int movie_type;
    /**
     * Detail response with title, cover, season list ssn_list, eps_dict of episodes per season
     * key, related list and play lock. Several readers catch exceptions for the time before it has
     * arrived.
     */
    private MovieDetailBean movieTVHomeBean;
    private SubtitleInfoBean SubittleInfoBean;
    /**
     * Preference key prefix built from the video id and subtitle language; the key plus a suffix
     * is written with the default shift from the subtitle metadata, and the bare key with the
     * user's own shift when the dialog closes.
     */
    private String MOVIE_SUBTITLE;
    private String movie_id, for_movielist_id;
    /**
     * movieTVSeasonBean4 is the key of the current season in eps_dict, chosen in loadDetail and
     * changed by season events, the fragment and the episode popup.
     */
    private String season_id, watch_id, movieTVSeasonBean4;
    private MovieDetailBean movieTVSeriesMyflixerDetailBean;
    /**
     * Current episode. getMovieInfo drops replies whose id no longer matches it, so a late reply
     * for an episode the user already left is discarded.
     */
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private String[] split;
    /**
     * 10 once ParsingControl picks a server URL and 0 after retry; together with
     * localParsingmSource it decides which subtitle offset pair applies.
     */
    private int playUrlType;
//拖动到指定位置的时候 设为2

    private int if_success = 3;
    private boolean localParsingIsOpen = true;
    /**
     * Request code for the subscription screen opened by startP_And_D; onActivityResult retries
     * play-and-download under it if the user has become VIP.
     */
    private int P_AND_D_CODE = 456;
//当前字幕的偏移时间

    private long showTime;
    private long stayTime;
    /**
     * openTime is set in onResume; sendTimePoint reports the seconds since then as stayTime.
     */
    private long openTime;

    /**
     * While true, onPause and onStop skip pausing, so playback continues into picture-in-picture.
     */
    private boolean isClickPip = false;


    /**
     * Set by HomeKeyReceiver for the matching close-dialogs reason; it keeps playback running into
     * picture-in-picture, allows a relaunch when that window is expanded, and makes a later back
     * press go to the home screen.
     */
    private boolean isClickHome = false;
    /**
     * Becomes true when the Cast unlock returns through onActivityResult with type "3", which lets
     * gotoChromecast cast in the unlock-required mode.
     */
    private boolean isClickChromeCast;


    /**
     * One-shot request: the next showChromeCastColView starts casting and clears it. Episode and
     * server changes set it so a connected receiver follows the new stream.
     */
    private boolean isClickEspToChromecast = false;
    private HomeKeyReceiver mHomeKeyReceiver;
    private boolean shareDialogFlag;
    private boolean shareStatus;

    /**
     * Flags set by reportPlay when a related entry has one of two fixed titles; sent with the play
     * report.
     */
    private int m_featured;
    private int m_s;
    private String mtitle, mfmunctionName, mUseragent, msig, martist;
//当前是否开启第三方解析
    private MovieSourceBean movieShareBean;
    private long mUnxtime;
    /**
     * click_playing_Type is 1 after the user pauses and 0 after the user plays; while 1, onResume,
     * the reward callback and the subtitle dialog's play do not restart playback. mSource comes
     * from the intent and goes into reports.
     */
    private int click_playing_Type, mSource;
    /**
     * True from a server switch or a playback error until the next STATE_READY; while true,
     * buffering is not counted as lag.
     */
    private boolean clickServiceType = false;
 //播放url数据位置

    private String ori_type = "1";
    /**
     * Which unlock the lock dialog was opened for: "1" the show lock, "2" a download, "3" Cast;
     * onActivityResult reads it to apply the matching result.
     */
    private String clickShareUnlockType;

    private BrightnessHelper mBrightnessHelper;
    @BindView(R.id.dgRE)
    MediaRouteButton mMediaRouteButton;
    @BindView(R.id.dIoj)
    MediaRouteButton media_route_cover_button;
    /**
     * The Cast objects stay null when Play services are not available; chromecastResume and
     * chromecastPause then do nothing.
     */
    private CastContext mCastContext;
 // 是否脱机离线缓存

    private CastSession mCastSession;
    private CastStateListener mCastStateListener;
    private SessionManager mSessionManager;
    /**
     * Mirrors onPictureInPictureModeChanged; while true, controls and subtitles stay hidden, ads
     * are skipped and onStop finishes the activity.
     */
    private boolean isPIPMode;
    /**
     * 1 for network playback and 2 while a downloaded file plays; with 2, getMovieInfo only
     * collects the remote URL and labels and does not start network playback.
     */
    private int page_type;
    private PictureInPictureParams.Builder mPictureInPictureParamsBuilder;

    private String subtitle_language;
    /**
     * URL last handed to initPlayer; Cast, the device popup and the share report use it whenever a
     * network stream is playing.
     */
    private String nowPlayingUrl;
    private View headerView;
    /**
     * Set by setLockTvStatus for non-VIP users; while true, startVideoAd stops playback at
     * lockTime seconds and shows the lock dialog.
     */
    private boolean isLockMovie;
    private UnlockVideoDialog unLockVideoDialog;

    /**
     * Set when the download unlock returns, letting goDownload add tasks beyond the free limit in
     * the unlock-required mode.
     */
    public boolean unLockDown;
    /**
     * The activity itself, kept as a Context for dialogs, preferences and adapters.
     */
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
    /**
     * Set to 2 once the user releases a seek bar.
     */
    private int play_type = 1;
    /**
     * Portrait params are read from the layout in initView; the landscape ones are built there
     * with the same height, full width and bottom alignment, so rotation only swaps objects.
     */
    private RelativeLayout.LayoutParams rlParamsPor_view_progress_bar;
    private RelativeLayout.LayoutParams rlParamsLand_view_progress_bar;
    private RelativeLayout.LayoutParams rlParamsPor_view_progress_bar_multi_line;
    private RelativeLayout.LayoutParams rlParamsLand_view_progress_bar_multi_line;

    /**
     * Portrait params of the player container captured in initView; onConfigurationChanged puts
     * them back on return to portrait after landscape replaced them with match-parent params.
     */
    private RelativeLayout.LayoutParams rl_playerview_container_layoutParams;


    /**
     * The close button of the landscape container banner appears only once the banner has both
     * loaded and been asked to show; showContainerBanner checks the same pair, so whichever event
     * comes second reveals it.
     */
    MaxAdViewAdListener containerBannerListener = new MaxAdViewAdListener() {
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

    /**
     * The two halves of that condition; closeContainerBanner resets both.
     */
    private boolean banner3Loaded = false;
    private boolean banner3Showed = false;

    /**
     * A loaded header banner goes straight into ll_ad_view inside headerView.
     */
    MaxAdViewAdListener headerBannerListener = new MaxAdViewAdListener() {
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

    /**
     * Only records that a native ad is ready; showAD2 consumes the flag, so each load is shown at
     * most once.
     */
    MaxAdViewAdListener nativeAdListener = new MaxAdViewAdListener() {
        @Override
        public void onAdLoaded(@NonNull MaxAd maxAd) {

            nativeAdLoaded = true;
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

    boolean nativeAdLoaded = false;

    // 长按倍速前的播放速度，松开后恢复
    private float speedBeforeLongPress = 1.0f;
    /**
     * True from loadData until the first STATE_READY; it gates first-load timing and keeps the
     * initial buffering out of the lag count.
     */
    private boolean isFirstPlayer = true;
    /**
     * Set by every seek path and cleared at the next STATE_READY, so buffering caused by a seek
     * counts neither as lag nor as long buffering.
     */
    private boolean isSeekBarTo = false;
//播放到的缓存百分比
    private long total_len = 0;
    /**
     * Reported by sendTimePoint. cache_len holds initPlayer's start time in ms until the first
     * READY turns it into seconds; total_len just above holds the duration in seconds, 0 meaning
     * nothing is prepared.
     */
    private long m123_len = 0;
    private long flixer_len = 0;
    private long server_len = 0;
    private long cache_len = 0L;
    /**
     * Label of the chosen server, set by setServerLink and the server toggle; sent in reports.
     */
    private String currentServerName = "0";
    private long is_back = 0;
//缓冲时长
    private long is_local = 0;


    /**
     * ms when the first buffering began, turned into seconds until READY and reset to -1 after
     * sendTimePoint reports it. is_local just above is 1 for a downloaded file and 2 for network
     * playback and decides which URL Cast and the device popup use.
     */
    private long firsttime = -1;
    private long firsttime2 = -1;
//是否本地播放
    private long lagtimes = 0;
    /**
     * lagtimes counts lags on sources 1 and 5 and lagtimes_server those on source 8; sendTimePoint
     * resets both after reporting.
     */
    private long lagtimes_server = 0;

    /**
     * 1 when playback started from the beginning and 2 when it resumed from saved progress; set by
     * setHistoryProgress.
     */
    private int if_first = 0;

    /**
     * Seconds shown by showFirstAD's countdown, decremented on each tick.
     */
    int countDownTime = 5;

    /**
     * Sections for detailAdapter in a fixed order: index 0 the header (type 101), index 1 the
     * episode list (type 1), then one entry per related title (type 2). setEpsItemClick relies on
     * index 1 being the episode list.
     */
    private List<EpisodeSection> mDTypeList = new ArrayList<>();

    /**
     * Whether playback was running when audio focus was lost, so regaining focus only resumes a
     * player that had been playing.
     */
    boolean audioFocusChangeBeforePlayerState = false;
    private SessionManagerListener<CastSession> mSessionManagerListener = new VideoPlayerActivity.CastSessionListener();
// esp切换投屏

    private String chromecastCDNOrToUrl = "";
    /**
     * Tracks whether the no-resource dialog is on screen.
     */
    private boolean isShowNoResourceDialog = false;

    /**
     * Adapter of rl_recy, created in initView; initDetailDataFragment gives it the sections and
     * the click listener.
     */
    private EpisodeSectionAdapter detailAdapter;




    /**
     * Writes a history entry for this show and episode with videofrom 3. Any exception, such as
     * the details not being loaded yet, ends it without writing.
     */
    private void AddHistoryData(String epsCnt, String serverId,String episodeTitle) {
        try {
            VideoHistory historyBean = new VideoHistory();
            historyBean.movieId = movie_id;
            historyBean.postUrl = movieTVHomeBean.data.cover;
            historyBean.title = movieTVHomeBean.data.title;
            historyBean.videofrom = 3;
            historyBean.listId = serverId;
            historyBean.eps_cnts = epsCnt;
            historyBean.eName = episodeTitle;
            VideoRecordManager.getInstance().saveHistory(historyBean,true,false);
        }catch (Exception e){

        }
    }




    /**
     * Picks the stream URL for the chosen server and starts the player. Type 1 takes ost6 and any
     * other type dub6; an empty choice falls back to ost6 and then dub6, so type 2 with an empty
     * dub6 plays ost6. Without a source only the retry button appears.
     */
    private void ParsingControl(String term,MovieSourceBean bean,int type){
        String urlToPlay = "";
        String type_text = "";
        MovieSourceBean transferData = bean;



        if(transferData!=null&&transferData.data!=null){//获取到对应源后才执行

            if(selectPlayingServerType == 1){
                urlToPlay = transferData.data.ost6;
                type_text = StringDecoder.getInstance().decode(804);
            }else{
                urlToPlay = transferData.data.dub6;
                type_text = StringDecoder.getInstance().decode(796);
            }

            if (TextUtils.isEmpty(urlToPlay)) {
                if (!TextUtils.isEmpty(bean.data.ost6)) {
                    urlToPlay = bean.data.ost6;
                } else {
                    urlToPlay = bean.data.dub6;
                }

            }

            // Highlights the tab whose label equals type_text; false skips saving history because
            // initPlayer saves it anyway.
            setServerLink(type_text,false);


            // 10 and 8 mark network server playback; reports, lag counting and the subtitle offset
            // choice read them.
            playUrlType = 10;
            localParsingmSource = 8;

            initPlayer(urlToPlay, term, type);

        }else{
            control_progress_bar.setVisibility(View.GONE);
            tv_progress_message.setVisibility(View.GONE);
            btn_retry.setVisibility(View.VISIBLE);
        }




    }

    /**
     * Queues a download of the current episode for the current server; nothing happens until both
     * the details and an episode are known.
     */
    private void addDTask() {
        if (null != movieTVHomeBean && null != movieTVSeriesMyflixerDetailEPSBeanNew3) {
                VideoRecordManager.getInstance().addDownloadItem(this, movie_id,
                        movieTVSeasonBean4,
                        movieTVSeriesMyflixerDetailEPSBeanNew3.id + "",
                        movieTVHomeBean.data.cover,
                        mtitle,
                        movieTVSeasonBean4,movieTVSeriesMyflixerDetailEPSBeanNew3.title,selectPlayingServerType);
        }
    }



    /**
     * Detaches the Cast listeners (called from onStop) and clears mCastSession, so
     * chromecastResume, which only acts while mCastSession is null, attaches them again on the
     * next onResume without doubling them.
     */
    private void chromecastPause() {
        if (mCastContext == null || mSessionManager == null) {
            return;
        }

        mCastContext.removeCastStateListener(mCastStateListener);
        mSessionManager.removeSessionManagerListener(mSessionManagerListener, CastSession.class);
        mCastSession = null;
    }

    private void chromecastResume() {
        // mCastContext is assigned together with mSessionManager in initChromecast, so this one
        // non-null check covers both.
        if (mCastSession == null && mSessionManager != null) {
            mCastSession = mSessionManager.getCurrentCastSession();
            mCastContext.addCastStateListener(mCastStateListener);
            mSessionManager.addSessionManagerListener(mSessionManagerListener, CastSession.class);
        }
    }

    /**
     * Switches to the given server: updates the label, persists the choice, then releases the
     * player and requests the episode source again so getMovieInfo replays with the new type. The
     * reload needs the adapter and a loaded source; without them only the label and the stored
     * preference change.
     */
    private void clickService(String item,int service_Type){
        selectPlayingServerType = service_Type;

        if(selectPlayingServerType == 1){
            tv_play_type.setText(StringDecoder.getInstance().decode(804));
            // Server 1 also reveals ly_sub_cc; server 2 leaves its visibility as it was.
            ly_sub_cc.setVisibility(View.VISIBLE);
        }
        else{
            tv_play_type.setText(StringDecoder.getInstance().decode(796));
        }

        PrefsUtil.putInt(VideoPlayerActivity.this, EncodedStrings.encodedText85,VideoPlayerActivity.selectPlayingServerType);

        if (null != mAdapter && null != movieShareBean && null != movieShareBean.data) {
            // clickServiceType keeps the rebuffer of the switch out of the lag count, and
            // isClickEspToChromecast makes a connected Cast receiver follow the new stream.
            clickServiceType = true;
            tv_progress_message2.setVisibility(View.INVISIBLE);
            setServerLink(item,true);
            EventReporter.reportPlayerControlClick(movie_id,title,mSource,30,movieTVSeriesMyflixerDetailEPSBeanNew3!=null?movieTVSeriesMyflixerDetailEPSBeanNew3.id+"":"",mtitle,4,0 ,"service6", (Integer) PrefsUtil.getValue(AppContext.getContext(), EncodedStrings.encodedText85, 0));
            closeLink();
            localParsingIsOpen = true;
            isClickEspToChromecast = true;

            getCdnToken(movieTVSeriesMyflixerDetailEPSBeanNew3.id + "");
        }
    }

    private void closeAd() {
        ll_ad_view.removeAllViews();
    }

    /**
     * Releases the player and shows the loading state. Resetting total_len to 0 disables the
     * subtitle button and the dialog's cue list until the next STATE_READY.
     */
    private void closeLink() {
        releasePlayer();
        localParsingIsOpen = false;
        btn_retry.setVisibility(View.GONE);
        player_mask.setVisibility(View.VISIBLE);
        tv_subtitle.setText("");
        tv_subtitle.setVisibility(View.GONE);
        control_progress_bar.setVisibility(View.VISIBLE);
        tv_progress_message.setText(StringDecoder.getInstance().decode(516));
        total_len = 0;
    }

    /**
     * Removes the native ad shown over the paused player and hides its close button.
     */
    private void closeNativeAd() {
        ll_ad_stop_view.removeAllViews();
        iv_native_close.setVisibility(View.INVISIBLE);
    }

    /**
     * Removes the landscape banner and resets both banner flags, so the next banner interval
     * starts over.
     */
    private void closeContainerBanner() {
        ll_adcontainer.removeAllViews();
        iv_banner_close.setVisibility(View.GONE);
        banner3Loaded = false;
        banner3Showed = false;
    }


    /**
     * Restarts the five-second auto-hide. The first call creates the handler; later calls remove
     * the pending task first, so each interaction pushes the deadline out instead of stacking
     * tasks.
     */
    private void controllerTimer() {
        if (controllerTimerHandler == null) {
            controllerTimerHandler = new Handler();
            controllerTimerHandler.postDelayed(rn, 5000);

        } else {
            controllerTimerHandler.removeCallbacks(rn);
            controllerTimerHandler.postDelayed(rn,5000);

        }

    }



    /**
     * Called from onDestroy; after the ad managers drop their listeners and ads, the fields are
     * nulled so no ad callback refers to this activity any more.
     */
    private void releaseAdListeners() {
        AdManager.getInstance().removeListeners();
        AdManager.getInstance().destroyAds();
        AdListenerRegistry.getInstance().unregister(this);
        headerBannerListener = null;
        nativeAdListener = null;
        containerBannerListener = null;
        rewardedAdListener = null;
    }

    /**
     * Enters picture-in-picture at 16:9 and returns whether it did. It refuses when a player
     * exists but has no duration yet, saves history first, needs API 26 and the system feature,
     * and returns false on any exception. str is reported as the trigger: "1" for the button, "2"
     * for the home key.
     */
    private boolean enterPicInPic(String str) {
        try {
            if(null!=player&&player.getDuration()<=0){
                return false;
            }

            saveHistoryTime();

            PackageManager packageManager = getPackageManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                EventReporter.reportPictureInPicture(str);
                if (mPictureInPictureParamsBuilder == null) {
                    mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
                }
                mPictureInPictureParamsBuilder.setAspectRatio(new Rational(16, 9));
                enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Resolves stream URLs of the queued next episodes and passes the list to callback; with no
     * next episode the callback gets an empty list at once.
     */
    private void get2Player(final ListCallback callback) {
        List<String> url2Player = new ArrayList<>();
        if (next2Player.size() > 0) {
            getCastCDNUrl2(next2Player.get(0).id + "", url2Player, 1, callback);
        } else {
            callback.onList(url2Player);
        }
    }

    /**
     * Fetches one next-episode source per call and recurses until number reaches 2. With two
     * queued episodes, number 1 fetches index 0, then number 2 fetches index 1 and the callback
     * gets both URLs in queue order; a failure delivers whatever was collected so far.
     */
    private void getCastCDNUrl2(String videoId, final List<String> url2Player, final int number, final ListCallback callback) {
        NorritraApi.getEpisodeSource(videoId, System.currentTimeMillis() / 1000 + "", new ResponseCallback() {
            @Override
            public void onSuccess(int code, String string) {
                MovieSourceBean transferBean = JsonParser.fromJson(string, MovieSourceBean.class);

                String urlToPlay = "";

                // Server 1 prefers ost6 and other servers dub6; if that leaves the URL empty, dub6
                // and then ost6 are tried.
                if(transferBean != null && transferBean.data!=null && !TextUtils.isEmpty(transferBean.data.ost6) && selectPlayingServerType == 1){
                    urlToPlay = transferBean.data.ost6;
                }else if(transferBean != null && transferBean.data!=null &&!TextUtils.isEmpty(transferBean.data.dub6)){
                    urlToPlay = transferBean.data.dub6;
                }

                if (TextUtils.isEmpty(urlToPlay)) {
                    if (transferBean != null && transferBean.data!=null && !TextUtils.isEmpty(transferBean.data.dub6)) {
                        urlToPlay = transferBean.data.dub6;
                    } else {
                        urlToPlay = transferBean.data.ost6;
                    }
                }
                url2Player.add(urlToPlay);
                if (number == 2) {
                    callback.onList(url2Player);
                } else {
                    if (number < 2 && next2Player.size() > number) {
                        getCastCDNUrl2(next2Player.get(number).id + "", url2Player, number + 1, callback);
                    } else {
                        callback.onList(url2Player);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onList(url2Player);
            }
        });
    }

    /**
     * Marks the request start for link_len and sends the request time in Unix seconds.
     */
    private void getCdnToken(String videoId) {
        link_len = new Date().getTime();

        AppInfoUtil.init(App.getInstance());
        mUnxtime =System.currentTimeMillis() / 1000;
        getMovieInfo(videoId, mUnxtime + "");
    }

    /**
     * Builds Cast metadata for one queue item: the show title, season plus episode title as
     * subtitle, the cover as image, and a buffered stream at cdnUrl.
     */
    private MediaInfo getMediaInfo(EpisodeBean episodeBean, String cdnUrl) {
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        movieMetadata.putString(MediaMetadata.KEY_TITLE, title);

        if (movieTVSeasonBean4!=null && episodeBean!=null){
            movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, movieTVSeasonBean4+" "+episodeBean.title);
        }


        if (null != movieTVHomeBean && null != movieTVHomeBean.data && !TextUtils.isEmpty(movieTVHomeBean.data.cover)) {
            movieMetadata.addImage(new WebImage(Uri.parse(movieTVHomeBean.data.cover)));
        }
        String video_type = StringDecoder.decodeBytes(new byte[]{}, new byte[]{});

        MediaInfo videoInfo = new MediaInfo.Builder(cdnUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(video_type)
                .setMetadata(movieMetadata).build();
        return videoInfo;
    }

    /**
     * Requests the source of videoId and lays out the server tabs from the reply; for network
     * playback it also chooses the server and starts it through ParsingControl. The persisted
     * server choice is re-read first, so a choice made in clickService applies here.
     */
    private void getMovieInfo(final String videoId, String  requestTime) {
        selectPlayingServerType = (Integer) PrefsUtil.getValue(this, EncodedStrings.encodedText85, 0);

        NorritraApi.getEpisodeSource(videoId, requestTime, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String string) {

                // Turns the start timestamp into seconds taken; started at 1,000,000 ms and
                // answered at 1,002,500 ms gives 2 with integer division.
                link_len = (new Date().getTime()-link_len)/1000;
                // The user may have switched episodes while this request was in flight; a reply
                // for an older id is dropped.
                if (!TextUtils.equals(videoId, movieTVSeriesMyflixerDetailEPSBeanNew3.id + "")) {
                    return;
                }
                movieShareBean = JsonParser.fromJson(string, MovieSourceBean.class);

                // While a downloaded file plays, the remote URL is still collected for Cast and
                // the device popup; ost6 wins over dub6 here, and a found URL brings up the
                // normal, non-Cast view.
                if(null!=movieShareBean && null!=movieShareBean.data && is_local == 1){
                    if(null!=movieShareBean && null!=movieShareBean.data && !TextUtils.isEmpty(movieShareBean.data.ost6)){
                        chromecastCDNOrToUrl = movieShareBean.data.ost6;
                    }else if(null!=movieShareBean && null!=movieShareBean.data &&!TextUtils.isEmpty(movieShareBean.data.dub6)){
                        chromecastCDNOrToUrl = movieShareBean.data.dub6;
                    }
                    if (!TextUtils.isEmpty(chromecastCDNOrToUrl))
                        showColView(1);
                }


                // Both tabs are hidden and then shown again with their labels; tabs whose URL is
                // empty are hidden once more by matching label text.
                tv_server1.setVisibility(View.GONE);
                tv_server2.setVisibility(View.GONE);


                if(null!=movieShareBean && null!=movieShareBean.data){
                    tv_server1.setText(StringDecoder.getInstance().decode(804));
                    tv_server1.setVisibility(View.VISIBLE);
                    tv_server2.setText(StringDecoder.getInstance().decode(796));
                    tv_server2.setVisibility(View.VISIBLE);

                    if(TextUtils.isEmpty(movieShareBean.data.ost6)){
                        setServiceIsShow(StringDecoder.getInstance().decode(804));
                    }

                    if(TextUtils.isEmpty(movieShareBean.data.dub6)){
                        setServiceIsShow(StringDecoder.getInstance().decode(796));
                    }

                    if(!TextUtils.isEmpty(movieShareBean.data.dub6) && !TextUtils.isEmpty(movieShareBean.data.ost6)){
                        tv_play_type.setVisibility(View.VISIBLE);
                    }else{
                        tv_play_type.setVisibility(View.GONE);
                    }




                    // Only network playback chooses a server. A stored 0 becomes 2 when dub6
                    // exists and 1 otherwise; a stored 1 without ost6 becomes 2; a stored 2
                    // without dub6 becomes 1. For example a stored 1 with only dub6 present ends
                    // as 2 and the label shows that server.
                    if(page_type != 2 ){
                        if(selectPlayingServerType == 0){//0为默认
                            if(null!=movieShareBean && null!=movieShareBean.data && !TextUtils.isEmpty(movieShareBean.data.dub6)){
                                selectPlayingServerType = 2;
                            }else{
                                selectPlayingServerType = 1;
                            }
                        }else if(selectPlayingServerType == 1){//1为ost6
                            if(null!=movieShareBean && null!=movieShareBean.data &&TextUtils.isEmpty(movieShareBean.data.ost6)){
                                selectPlayingServerType = 2;
                            }
                        }else{
                            if(null!=movieShareBean && null!=movieShareBean.data &&TextUtils.isEmpty(movieShareBean.data.dub6)){
                                selectPlayingServerType = 1;
                            }
                        }


                        if(null!=movieShareBean && null!=movieShareBean.data){
                            if(!TextUtils.isEmpty(movieShareBean.data.ost6) && !TextUtils.isEmpty(movieShareBean.data.dub6)){
                                ly_server_all.setVisibility(View.VISIBLE);
                            }else{
                                ly_server_all.setVisibility(View.GONE);
                            }
                        }else{
                            ly_server_all.setVisibility(View.GONE);
                        }

                        if(selectPlayingServerType == 1) {
                            tv_play_type.setText(StringDecoder.getInstance().decode(804));
                        }else{
                            tv_play_type.setText(StringDecoder.getInstance().decode(796));
                        }


                        // Neither URL exists, so nothing can play: show retry and one of two
                        // dialogs, report status 2 or 3, and return before the lock status and the
                        // success report.
                        if(TextUtils.isEmpty(movieShareBean.data.ost6) && TextUtils.isEmpty(movieShareBean.data.dub6)){
                            control_progress_bar.setVisibility(View.GONE);
                            tv_progress_message.setVisibility(View.GONE);
                            btn_retry.setVisibility(View.VISIBLE);

                            // k5 is in seconds: within an hour before and ten minutes after now, the source counts as not ready yet
                            long cdnTime = System.currentTimeMillis()-movieShareBean.data.k5*1000L;
                            long cdnTime1 = System.currentTimeMillis()+10*60*1000;

                            if (cdnTime <=  60*60*1000 && movieShareBean.data.k5*1000L <= cdnTime1 ){
                                showNoResourceDialog();
                                reportPlay(2);
                            }else{
                                new ErrorDialog(context).show();
                                reportPlay(3);
                            }
                            return;
                        }

                        // Starts playback with the chosen type, which initPlayer stores as
                        // mdatabean.episodeIndex.
                        ParsingControl(videoId,movieShareBean,selectPlayingServerType);
                    }


                    // Runs for downloaded and network playback alike, so the lock check and
                    // success report also cover local files.
                    setLockTvStatus(videoId);
                    reportPlay(1);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

                // Status 0 marks a failed source request; the UI falls back to the retry button.
                reportPlay(0);


                control_progress_bar.setVisibility(View.GONE);
                tv_progress_message.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }
        });
    }

    private int getMyWindowHeight() {
        return ScreenUtil.getScreenHeight(this);
    }

    private int getMyWindowWidth() {
        return ScreenUtil.getScreenWidth(this);
    }

    /**
     * Ticks every 500 ms on the main thread; the filter drops ticks once stopProgressLoop has
     * disposed the handle, and each remaining tick runs triggerProgressUpdate.
     */
    private Disposable getProgressReactor() {
        return Observable.interval(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(@NonNull Long aLong) throws Exception {
                        return VideoPlayerActivity.this.isProgressLoopRunning();
                    }
                }).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        VideoPlayerActivity.this.triggerProgressUpdate();
                    }
                });
    }

    /**
     * Gets a subtitle file for one language and starts it. An already extracted file is reused
     * with the stored user shift plus default shift; otherwise the archive is downloaded and
     * extracted and a default shift derived from the metadata. z opens the subtitle dialog once
     * ready.
     */
    private void getSubtitleData(final SubtitleInfoBean.MovieSubittleInfoBean2 movieMyflixerSubittleInfoBean2, final boolean z, String MOVIE_SUBTITLE_TIME) {
        subtitlePath = StoragePaths.getDownloadFolderPath() + File.separator + movieMyflixerSubittleInfoBean2.t_name;
        // t_name must resolve inside the download folder; a name such as ../x.srt resolves
        // elsewhere, and the method stops and hides the subtitle spinner.
        if (!isInsideFolder(StoragePaths.getDownloadFolderPath(), subtitlePath)) {
            if (control_progress_bar2 != null)
                control_progress_bar2.setVisibility(View.GONE);
            return;
        }
        // Callers pass the video id as MOVIE_SUBTITLE_TIME, so shifts are stored per video and
        // language.
        MOVIE_SUBTITLE = MOVIE_SUBTITLE_TIME + movieMyflixerSubittleInfoBean2.lang;
        if (new File(StoragePaths.getDownloadFolderPath()
                + File.separator + movieMyflixerSubittleInfoBean2.t_name).exists()) {
            // Sum of the two stored shifts; for example 1000 and -1500 give -500 ms.
            currentTime = PrefUtils.getLongPref(
                    getApplicationContext(), MOVIE_SUBTITLE, 0)
                    + PrefUtils.getLongPref(getApplicationContext(),
                    MOVIE_SUBTITLE + StringDecoder.decodeString(new byte[]{},new byte[]{}), 0);
            setSubtitle(z);
            return;
        }
        NorritraApi.fetchWithCallbackA(movieMyflixerSubittleInfoBean2.sub,
                StoragePaths.getDownloadFolderPath()
                        + File.separator + movieMyflixerSubittleInfoBean2.t_name + StringDecoder.decodeString(new byte[]{},new byte[]{}),
                new FileCallback() {
                    @Override
                    public void onDownloaded(File file) {
                        try {
                            ArchiveUtils.extract(file.getAbsolutePath(), StoragePaths.getDownloadFolderPath(), true);
                            double REAL_PLAY_SKIP = 0.0;
                            // the source decides whether the mflx or the m123 subtitle offsets apply
                            boolean isMyflxiTitle = localParsingmSource == 5 ||
                                    (localParsingmSource == 1 && (
                                            playUrlType == 7 || playUrlType == 8));

                            // Forward values win over delay values and only positive numbers
                            // count. For example m123_forward 0 and m123_delay 1.5 give
                            // REAL_PLAY_SKIP -1.5, so currentTime becomes -1500 ms.
                            if (!isMyflxiTitle) {
                                if (movieMyflixerSubittleInfoBean2.m123_forward > 0) {
                                    REAL_PLAY_SKIP = movieMyflixerSubittleInfoBean2.m123_forward;
                                } else {
                                    if (movieMyflixerSubittleInfoBean2.m123_delay > 0) {
                                        REAL_PLAY_SKIP = -movieMyflixerSubittleInfoBean2.m123_delay;
                                    }
                                }
                            } else {
                                if (movieMyflixerSubittleInfoBean2.mflx_forward > 0) {
                                    REAL_PLAY_SKIP = movieMyflixerSubittleInfoBean2.mflx_forward;
                                } else {
                                    if (movieMyflixerSubittleInfoBean2.mflx_delay > 0) {
                                        REAL_PLAY_SKIP = -movieMyflixerSubittleInfoBean2.mflx_delay;
                                    }
                                }
                            }

                            // Seconds to milliseconds; only the default shift is written here, so
                            // a fresh download starts without the user's own shift.
                            currentTime = (long) (REAL_PLAY_SKIP * 1000);
                            PrefUtils.putLongPref(getApplicationContext(), MOVIE_SUBTITLE + StringDecoder.decodeString(new byte[]{},new byte[]{}),
                                    currentTime);
                            setSubtitle(z);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        if (control_progress_bar2 != null)
                            control_progress_bar2.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Compares canonical paths, so ".." and links are resolved first. Appending the separator to
     * the base keeps a sibling such as /data/dl2/x from matching the folder /data/dl; an
     * IOException counts as outside.
     */
    private static boolean isInsideFolder(String folder, String path) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Adds a download of the current episode when the account mode allows it. The counter under
     * encodedText82 is compared with 10 in the login-required mode and with 3 in the upgrade and
     * unlock modes; below it the task is added, otherwise the user sees the subscription page,
     * login dialog "7" or lock dialog "2". If no mode matches, nothing happens.
     */
    private void goDownload(int position) {
        sendPoint(position);

        int REAL_CHOOSE_QUALITY = (int) PrefsUtil.getPref(context, EncodedStrings.encodedText82, 0);
        if (AccountManager.getInstance().isUnrestricted()) {
            addDTask();
        } else if (AccountManager.getInstance().isLoginRequired()) {
            if (UserSession.isLoggedIn()) {
                if (REAL_CHOOSE_QUALITY < 10) {
                    addDTask();
                } else {
                    SubscriptionActivity.startActivity(this,10);
                }
            } else {
                showLoginDialog("7");
            }
        } else if (AccountManager.getInstance().isUpgradeRequired()) {
            if (REAL_CHOOSE_QUALITY < 3) {
                addDTask();
            } else {
                SubscriptionActivity.startActivity(this,10);
            }
        } else if (AccountManager.getInstance().isUnlockRequired()) {
            if (REAL_CHOOSE_QUALITY < 3) {
                addDTask();
            } else {
                if (unLockDown) {
                    addDTask();
                } else {
                    showLockDialog("2");
                }
            }
        }

    }

    /**
     * Opens the page of the given type with "movieId_episodeId" as extra; the episode part is "0"
     * when no episode is selected.
     */
    private void goFeedBack(PageType mType) {
        String ep_id = movieTVSeriesMyflixerDetailEPSBeanNew3 == null ? "0" : movieTVSeriesMyflixerDetailEPSBeanNew3.id + "";
        sendPoint(60);
        Intent intent = new Intent(context, PageActivity.class);
        intent.putExtra(PageActivity.BUNDLE_KEY_PAGE, mType.getValue());
        intent.putExtra(StringDecoder.decodeString(new byte[]{},new byte[]{}), movie_id+"_"+ep_id);
        context.startActivity(intent);
    }

    /**
     * Reports the given action code, then opens the share flow for this show.
     */
    private void goShare(int position) {
        sendPoint(position);
        ShareUtils.shareLink(VideoPlayerActivity.this, StringDecoder.decodeString(new byte[]{},new byte[]{}), movie_id, title, 3);
    }

    /**
     * Hides the landscape reminder eight seconds later if it is still visible then.
     */
    private void goneTime() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ic_remind_server.getVisibility() == View.VISIBLE) {
                    ic_remind_server.setVisibility(View.GONE);
                }
            }
        }, 8000);
    }

    /**
     * Starts casting when the account mode allows it, comparing the counter under encodedText83
     * with 10 or 3 as goDownload does; the unlock-required mode needs isClickChromeCast from a
     * completed Cast unlock. Blocked users get subscription page 22, login dialog "8" or lock
     * dialog "3".
     */
    private void gotoChromecast(final boolean isCanFinish) {
        if (AccountManager.getInstance().isUnrestricted()) {
            loadRemoteMedia(isCanFinish);
        } else if (AccountManager.getInstance().isLoginRequired()) {
            if (UserSession.isLoggedIn()) {
                int REAL_CHOOSE_QUALITY = (int) PrefsUtil.getPref(AppContext.getContext(), EncodedStrings.encodedText83, 0);
                if (REAL_CHOOSE_QUALITY < 10) {
                    loadRemoteMedia(isCanFinish);
                } else {
                    SubscriptionActivity.startActivity(this,22);
                }
            } else {
                showLoginDialog("8");
            }
        } else if (AccountManager.getInstance().isUpgradeRequired()) {
            int REAL_CHOOSE_QUALITY = (int) PrefsUtil.getPref(AppContext.getContext(), EncodedStrings.encodedText83, 0);
            if (REAL_CHOOSE_QUALITY < 3) {
                loadRemoteMedia(isCanFinish);
            } else {
                SubscriptionActivity.startActivity(this,22);
            }
        } else if (AccountManager.getInstance().isUnlockRequired()) {
            if (isClickChromeCast) {
                loadRemoteMedia(isCanFinish);
            } else {
                showLockDialog("3");
            }
        }
    }

    /**
     * Drop-down under ib_tv with three outputs: two call openDevice with mode 0 or 1 and the third
     * shows the URL dialog. Each uses the remote URL while a downloaded file plays and the current
     * stream URL otherwise, then dismisses the popup.
     */
    private void gotoDLAN() {
        View contentView = LayoutInflater.from(this).
                inflate(R.layout.c1directed_setting, null);

        PopupWindow popupWindow = new DropDownPopup(-160, contentView, ib_tv).getWindow();
        TextView tv_h265_video = contentView.findViewById(R.id.delS);
        tv_h265_video.setText(StringDecoder.getInstance().getString(977));
        tv_h265_video.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportPlayerControlClick(movie_id, title, mSource, 73, "", "",
                        1, 0, "", (int) PrefsUtil.getPref(AppContext.getContext(), EncodedStrings.encodedText85, 0));
                Navigator.openDevice(VideoPlayerActivity.this,
                        is_local == 1 ? chromecastCDNOrToUrl : nowPlayingUrl,title,movie_id, 0);
                popupWindow.dismiss();
            }
        });
        TextView tv_mp4 = contentView.findViewById(R.id.dCmU);
        tv_mp4.setText(StringDecoder.getInstance().getString(991));
        tv_mp4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportPlayerControlClick(movie_id, title, mSource, 74, "", "",
                        1, 0, "", (int) PrefsUtil.getPref(AppContext.getContext(), EncodedStrings.encodedText85, 0));
                Navigator.openDevice(VideoPlayerActivity.this,
                        is_local == 1 ? chromecastCDNOrToUrl : nowPlayingUrl,title,movie_id, 1);
                popupWindow.dismiss();
            }
        });
        TextView tv_external = contentView.findViewById(R.id.dGiS);
        tv_external.setText(StringDecoder.getInstance().getString(1077));
        tv_external.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportPlayerControlClick(movie_id, title, mSource, 78, "", "",
                        1, 0, "", (int) PrefsUtil.getPref(AppContext.getContext(), EncodedStrings.encodedText85, 0));

                String titleUrl = is_local == 1 ? chromecastCDNOrToUrl : nowPlayingUrl;
                new PlayUrlDialog(VideoPlayerActivity.this,
                        titleUrl, movie_id,title, mSource).show();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Runs on every progress tick but only acts in picture-in-picture, keeping the small window
     * free of controls and subtitles.
     */
    private void hideControl() {
        if (isPIPMode) {
            tv_subtitle.setVisibility(View.GONE);
            ivScreenLock.setVisibility(View.GONE);
            rl_control.setVisibility(View.GONE);
        }
    }

    /**
     * Registers the header banner listener, whose load callback places the banner in the list
     * header.
     */
    private void initAd() {
        AdManager.getInstance().registerListener(headerBannerListener, this);
    }

    /**
     * Sets up Cast only when Play services report SUCCESS; otherwise the Cast fields stay null.
     * The state listener only ever shows the route button. An exception during setup leaves Cast
     * partly or wholly unset.
     */
    private void initChromecast() {
        try {
            int status = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this);
            if (status == ConnectionResult.SUCCESS) {
                CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mMediaRouteButton);
                CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), media_route_cover_button);
                mCastContext = CastContext.getSharedInstance(this);
                mSessionManager = mCastContext.getSessionManager();
                mCastStateListener = new CastStateListener() {
                    @Override
                    public void onCastStateChanged(int i) {
                        if (i != CastState.NO_DEVICES_AVAILABLE) {
                            mMediaRouteButton.setVisibility(View.VISIBLE);
                        }
                    }
                };

                mMediaRouteButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventReporter.reportPlayerControlClick(movie_id, title, mSource, 14, "", "",
                                1, 0, "", (int) PrefsUtil.getPref(AppContext.getContext(), EncodedStrings.encodedText85, 0));
                    }
                });

                if (tv_play_chromecast != null) {
                    tv_play_chromecast.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventReporter.reportPlayerControlClick(movie_id, title, mSource, 72, "", "",
                                    1, 0, "", (int) PrefsUtil.getPref(AppContext.getContext(), EncodedStrings.encodedText85, 0));
                            gotoChromecast(false);
                        }
                    });
                }


                // Already connected to a receiver: hide the local progress bar and the VIP
                // background.
                if (mSessionManager.getCurrentCastSession() != null &&
                        mSessionManager.getCurrentCastSession().isConnected() &&
                        view_progress_bar != null) {
                    view_progress_bar.setVisibility(View.GONE);
                    iv_vipPlayer_bg.setVisibility(View.GONE);
                }

                if (view_chromecast_cover != null) {
                    view_chromecast_cover.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SubscriptionActivity.startActivity(VideoPlayerActivity.this,22);
                        }
                    });
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Fills the header from the detail response and continues to the episode lists. The first-play
     * hint and the first ad exclude each other: until the hint has been dismissed once,
     * showFirstAD is not called and floatStatus stays "1".
     */
    private void initData(MovieDetailBean data) {
        if (!PrefUtils.getBooleanPref(AppContext.getContext(), EncodedStrings.encodedText94, false)) {
            iv_first_in_play.setVisibility(View.VISIBLE);
        } else {
            floatStatus = showFirstAD();
        }
        if (TextUtils.isEmpty(mtitle)) {
            mtitle = data.data.title;
        }
        ly_movie_info.setVisibility(View.VISIBLE);
        title = data.data.title;
        tv_title.setText(title);

        String movieMegaInfo = data.data.ep + "/" + data.data.pub_date + "/" +
        data.data.genres + "/" + data.data.z_type;
        if (TextUtils.isEmpty(movieMegaInfo)) {
            tv_movie_info1.setVisibility(View.GONE);
        }
        tv_movie_info1.setText(movieMegaInfo);

        // The favorite and subscription keys are built the same way as the keys saveFav and
        // saveSub write, ending in the videofrom code.
        boolean isfavorite = FavoriteManager.getInstance().
                isFavorite(movie_id + StringDecoder.decodeString(new byte[]{},new byte[]{}) + "3");
        ib_save_favorite.setSelected(isfavorite);
        if (isfavorite) {
            iv_d_save.setMyImageDrawable(155);
        } else {
            iv_d_save.setMyImageDrawable(119);
        }
        control_progress_bar2.setVisibility(View.GONE);

        boolean isRegister = FavoriteManager.getInstance().isSubscribed(movie_id + StringDecoder.decodeString(new byte[]{},new byte[]{}) + "3");
        if (isRegister) {
            tv_subscribe.setText(StringDecoder.getInstance().getString(735));
            iv_subscribe.setMyImageDrawable(18);
        } else {
            tv_subscribe.setText(StringDecoder.getInstance().getString(735));
            iv_subscribe.setMyImageDrawable(125);
        }

        initDetailDataFragment(data);
    }

    /**
     * Builds the episode lists and sections of the current season and starts playback through
     * loadMflxEps. It returns early when eps_dict is missing or empty. Each episode gets a
     * DownloadItemBean keyed by episode and movie id before the adapters see it.
     */
    private void initDetailDataFragment(MovieDetailBean MovieDetailDataInfo) {
        if (MovieDetailDataInfo != null &&
                MovieDetailDataInfo.data != null &&
                MovieDetailDataInfo.data.eps_dict != null) {
            Map<String, List<EpisodeBean>> eps_dict = MovieDetailDataInfo.data.eps_dict;
            if (eps_dict.size() < 1) {
                return;
            }
            List<EpisodeBean> eps = eps_dict.get(movieTVSeasonBean4);
            control_progress_bar.setVisibility(View.GONE);

            for(int i=0; i<eps.size(); i++) {
                EpisodeBean item1 = eps.get(i);
                DownloadItemBean item2 = new DownloadItemBean();
                item2.yid = item1.id+StringDecoder.decodeString(new byte[]{},new byte[]{}) + movie_id + StringDecoder.decodeString(new byte[]{},new byte[]{}) +
                        StringDecoder.decodeString(new byte[]{},new byte[]{});
                item1.itemBean = item2;
            }

            // Created only once; later calls keep the existing adapter.
            if (mAdapter == null) {
                mAdapter = new EpisodeDownloadAdapter(context, MovieDetailDataInfo, movie_id,  movieTVSeasonBean4, isSchedule);
            }

            // firstSeason true makes loadMflxEps choose an episode and start it.
            loadMflxEps(eps, movieTVSeasonBean4, movieTVSeasonBean4, true);

            EpisodeSection detailTypeBean = new EpisodeSection();
            detailTypeBean.mtype = 101;
            mDTypeList.add(detailTypeBean);
            EpisodeSection detailTypeBean4 = new EpisodeSection();
            detailTypeBean4.epsList = eps;
            detailTypeBean4.mtype = 1;
            mDTypeList.add(detailTypeBean4);


            List<SectionBean.SectionItem> related = MovieDetailDataInfo.list;
            if (related != null  && related.size() > 0){
                for (SectionBean.SectionItem moviesnew : related) {
                    EpisodeSection detailTypeBean2 = new EpisodeSection();
                    detailTypeBean2.zData = moviesnew;
                    detailTypeBean2.mtype = 2;
                    mDTypeList.add(detailTypeBean2);
                }
            }

            // The fragment is added once; later season changes reach it through upData in
            // setEpsItemClick.
            if (detailEpisodesDataFragment == null) {
                detailEpisodesDataFragment = EpisodeListFragment.newInstance(movie_id, MovieDetailDataInfo, movieTVSeasonBean4,
                        mSource, isSchedule);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.diBq, detailEpisodesDataFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }

            detailAdapter.setClickLister(new EpisodeSectionAdapter.EpisodeClickListener() {
                @Override
                public void onEpisodesSelected(int position, List<EpisodeBean> epsList) {
                    sendPoint(10);
                    setEpsItemClick(position, MovieDetailDataInfo, epsList);
                }

                @Override
                public void onAction(int position) {
                    sendPoint(position);
                }
            });

            detailAdapter.setDatas(mDTypeList, MovieDetailDataInfo.data.ep);
            detailAdapter.notifyDataSetChanged();

            try {
                // The season may have been changed inside the fragment, so it is read back before
                // the click is handled.
                mAdapter.setOnItemClickListener(new EpisodeDownloadAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        sendPoint(126);
                        if (detailEpisodesDataFragment != null) {
                            movieTVSeasonBean4 = detailEpisodesDataFragment.seasonname;
                        }
                        setEpsItemClick(position, MovieDetailDataInfo, mAdapter.getDatas());
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Builds a new player for url. On the play-and-download path a matching download record
     * decides whether playback goes through the local cache proxy; type 6 records and lookup
     * errors play directly. After a first decoder failure another decoder order is used, and the
     * stored speed is reapplied at the end because every episode gets a new player.
     */
    private void initExoPlayer(String url) {
        DefaultRenderersFactory renderersFactory;
        Config cc = new Config("");
        try{
            if (isPlayAndD) {
                // The record key is built from the episode id and the movie id.
                ArrayList<VideoDownload> downloads = LiteOrmHelper.getInstance().query(QueryBuilder.create(VideoDownload.class).whereIn("", movieTVSeriesMyflixerDetailEPSBeanNew3.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (downloads != null && downloads.size() > 0) {
                    VideoDownload download = downloads.get(0);
                    if (download.type != 6) {
                        mVideoCached = true;
                        // Without a saved path the task name is rebuilt from show title, season
                        // and episode plus the server name; with a path its last two segments are
                        // used, for example /x/ShowA/Ep1.mp4 gives ShowA/Ep1.mp4.
                        if (TextUtils.isEmpty(download.path)) {
                            String server_name;
                            if (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                server_name = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                server_name = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            String m_key = mtitle + "/" + movieTVSeasonBean4 + " - " + movieTVSeriesMyflixerDetailEPSBeanNew3.title;
                            m_key = FavoriteManager.getInstance().getTaskName(m_key);
                            String title = server_name.toUpperCase();
                            FavoriteManager.getInstance().setCurrentTask(m_key + "_" + title, 1);
                        } else {
                            String[] pathArray = download.path.split("/");
                            String m_key = pathArray[pathArray.length - 2];
                            String book_name = pathArray[pathArray.length - 1];
                            m_key = m_key + "/" + book_name;
                            FavoriteManager.getInstance().setCurrentTask(m_key, 2);
                        }
                    } else {
                        mVideoCached = false;
                    }
                } else {
                    mVideoCached = false;
                }
                cc.setCacheEnabled(mVideoCached);
            } else {
                cc.setCacheEnabled(false);
            }
        }catch (Exception e){
            mVideoCached = false;
            cc.setCacheEnabled(false);
        }


        if (isFirstDecoderFailed) {
            // After a decoder failure, try the H.264 decoders in reverse order
            renderersFactory = new DefaultRenderersFactory(context.getApplicationContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
                    .setMediaCodecSelector(new MediaCodecSelector() {
                        // Only the H.264 list is reversed; other MIME types keep the default
                        // decoder order.
                        @Override
                        public List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
                            List<MediaCodecInfo> decoderInfos = MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
                            if (MimeTypes.VIDEO_H264.equals(mimeType)) {
                                List<MediaCodecInfo> list = new ArrayList<>(decoderInfos);
                                Collections.reverse(list);
                                decoderInfos = list;
                            }
                            return decoderInfos;
                        }
                    });
        } else {
            // Normal case: let the renderer fall back to another decoder when one fails to
            // initialise.
            renderersFactory = new DefaultRenderersFactory(context.getApplicationContext()).setEnableDecoderFallback(true);
        }
        // The transfer listener feeds the speed text, and mUseragent comes from the detail
        // response.
        player = new VideoPlayer(this, PlayerType.EXO_PLAYER, cc, transferListener, mUseragent, renderersFactory);
        // While the first-play hint is visible the player waits; tapping the hint calls
        // onVideoPlayStart.
        if (iv_first_in_play != null && iv_first_in_play.getVisibility() == View.VISIBLE) {
            player.getExoPlayer().setPlayWhenReady(false);
        } else {
            player.getExoPlayer().setPlayWhenReady(true);
        }

        // Scales to the view width; the container height comes from the layout.
        player_view.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        player_view.setPlayer(player.getExoPlayer());
        player.addListener(this);
        if (isPlayAndD) {
            // With the proxy the source is set later in onProxyReady; otherwise the URL is set and
            // prepared right here.
            if (mVideoCached) {
                player.setOnLocalProxyCacheListener(mOnLocalProxyCacheListener);
                player.playWithCache(url);
            } else {
                try {
                    Uri uri = Uri.parse(url);
                    player.setDataSource(this, uri);
                    player.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            mVideoCached = false;
            try {
                Uri uri = Uri.parse(url);
                player.setDataSource(this, uri);
                player.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // setPlaySpeed needs a non-null player, so it can only run after construction.
        setPlaySpeed(mPlaySpeed);
    }

    /**
     * Starts loading the native ad shown over a paused landscape player.
     */
    private void initNativeAd() {
        AdManager.getInstance().loadNativeAd(nativeAdListener, this);
    }

    /**
     * Replaces the current player with one for url. History is saved before releasing so the old
     * position is kept. label (the episode id) and source (the server type) go into mdatabean; an
     * empty url leaves no player and the loading state stays.
     */
    private void initPlayer(String url, String label, int source) {

        saveHistoryTime();
        // A finishing activity gets no new player; the existing one is left for onDestroy to
        // release.
        if (isFinishing()) {
            return;
        }
        releasePlayer();

        tv_progress_message.setText(StringDecoder.getInstance().getString(342));

        iv_stop_show.setVisibility(View.GONE);


        Date date = new Date();
        cache_len = date.getTime();

        // 3 means not yet ready; the first STATE_READY of this player sets it to 1 and converts
        // cache_len.
        if_success = 3;

        if (isFinishing()) {
            return;
        }

        mdatabean.label = label;

        // Without a label nothing identifies the episode, so no URL is recorded and the share
        // report and next-episode step skip it.
        if (TextUtils.isEmpty(label)) {
            mdatabean.coverUrl = "";
            mdatabean.count = 0;
        } else {
            mdatabean.coverUrl = url;
            mdatabean.count = this.localParsingmSource;
        }

        mdatabean.episodeIndex = source;
        this.nowPlayingUrl = url;
        // Lets the next STATE_READY fetch subtitle info again for this stream.
        setCC = false;

        if (!TextUtils.isEmpty(url)) {
            initExoPlayer(url);
        }
    }

    /**
     * Registers the rewarded listener and starts loading, so an ad can be ready when startVideoAd
     * or showFirstAD asks.
     */
    private void initRewarded() {
        AdListenerRegistry.getInstance().setRewardedListener(rewardedAdListener, this);
        AdListenerRegistry.getInstance().loadRewardedAd(this);
    }


    /**
     * Inflates the list header, binds its views and every click target, caches layout params for
     * rotation and reads audio and brightness state. It runs before loadDetail, whose callbacks
     * write into these views.
     */
    private void initView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.j23eggnog_wisest, null);
        DrawableImageView static_l_name = headerView.findViewById(R.id.dEDN);
        DrawableImageView iv_weixing_qq = headerView.findViewById(R.id.dirI);
        DrawableImageView static_l_no_ad = headerView.findViewById(R.id.diRw);
        tv_movie_info1 = headerView.findViewById(R.id.dfAB);

        static_l_name.setMyImageDrawable(15);
        iv_weixing_qq.setMyImageDrawable(34);
        static_l_no_ad.setMyImageDrawable(16);
        tv_title = headerView.findViewById(R.id.disM);

        iv_feedback = headerView.findViewById(R.id.dHDB);
        iv_d_save = headerView.findViewById(R.id.dbjg);
        iv_d_share = headerView.findViewById(R.id.deeF);
        iv_m_dload = headerView.findViewById(R.id.dbzt);
        iv_feedback.setMyImageDrawable(46);
        iv_d_share.setMyImageDrawable(76);
        iv_m_dload.setMyImageDrawable(116);

        ly_movie_info = headerView.findViewById(R.id.djKf);
        ll_ad_view = headerView.findViewById(R.id.dhvy);
        ly_click_detail = headerView.findViewById(R.id.dftk);
        iv_no_ad = headerView.findViewById(R.id.dHqq);
        iv_no_ad.setMyImageDrawable(175);
        ly_ad_top = headerView.findViewById(R.id.djrC);

        tv_go_rm_ad = headerView.findViewById(R.id.dGQR);
        tv_prem_title2 = headerView.findViewById(R.id.dBuZ);
        tv_prem_title3 = headerView.findViewById(R.id.dBUS);
        tv_price_only = headerView.findViewById(R.id.dCpZ);
        tv_more_info = headerView.findViewById(R.id.deZK);
        setPrice(StoragePaths.lastSource);

        tv_server1 = headerView.findViewById(R.id.dAwe);
        tv_server2 = headerView.findViewById(R.id.dAvc);
        ly_server_all = headerView.findViewById(R.id.dfZU);
        TextView tv_about = headerView.findViewById(R.id.dhao);
        tv_about.setText(StringDecoder.getInstance().getString(480));
        tv_float_txt.setText(StringDecoder.getInstance().getString(773));
        tv_float_remove.setText(StringDecoder.getInstance().getString(550));
        tv_prem_title2.setText(StringDecoder.getInstance().getString(779));
        tv_prem_title3.setText(StringDecoder.getInstance().getString(780));
        tv_go_rm_ad.setText(StringDecoder.getInstance().getString(785));

        // VIP hides the ad entries and shows the VIP background; for other users the ad entries
        // follow isAdEnabled.
        if (AccountManager.getInstance().isVip()) {
            ly_ad_top.setVisibility(View.GONE);
            iv_vipPlayer_bg.setVisibility(View.VISIBLE);
            iv_no_ad.setVisibility(View.GONE);
        } else {
            iv_vipPlayer_bg.setVisibility(View.GONE);
            if (AccountManager.getInstance().isAdEnabled()) {
                ly_ad_top.setVisibility(View.VISIBLE);
                iv_no_ad.setVisibility(View.VISIBLE);
            } else {
                ly_ad_top.setVisibility(View.GONE);
                iv_no_ad.setVisibility(View.GONE);
            }
        }

        progressSeekBar.setOnSeekBarChangeListener(this);
        progressSeekBarLand.setOnSeekBarChangeListener(this);
        progressSeekBarPip.setOnSeekBarChangeListener(this);


        ly_screen_da.setVisibility(View.VISIBLE);
        ly_button.setVisibility(View.VISIBLE);
        ly_screen_da.setOnClickListener(this);
        iv_d_save.setOnClickListener(this);
        iv_feedback.setOnClickListener(this);
        iv_d_share.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_back2.setOnClickListener(this);
        ly_button.setOnClickListener(this);
        ly_button_land.setOnClickListener(this);
        btn_retry.setOnClickListener(this);
        ib_save_favorite.setOnClickListener(this);
        ib_rl_share.setOnClickListener(this);
        iv_banner_close.setOnClickListener(this);
        iv_native_close.setOnClickListener(this);
        ivScreenLock.setOnClickListener(this);
        ib_rl.setOnClickListener(this);
        tv_server1.setOnClickListener(this);
        tv_server2.setOnClickListener(this);
        iv_m_dload.setOnClickListener(this);
        iv_pip.setOnClickListener(this);

        iv_remove_ad.setOnClickListener(this);

        ly_click_detail.setOnClickListener(this);
        tv_x_speed.setOnClickListener(this);

        iv_stop_show.setOnClickListener(this);
        iv_movie_subtitle.setOnClickListener(this);
        iv_movie_more.setOnClickListener(this);

        tv_episodes.setOnClickListener(this);
        ly_sub_submit.setOnClickListener(this);
        iv_no_ad.setOnClickListener(this);

        view_cover.setOnClickListener(this);

        next_player.setOnClickListener(this);
        ly_ad_top.setOnClickListener(this);


        tv_play_type.setOnClickListener(this);
        adj_player_fast_forward.setOnClickListener(this);
        adj_player_state.setOnClickListener(this);
        adj_player_retreat_quickly.setOnClickListener(this);
        tv_more_info.setOnClickListener(this);
        iv_first_in_play.setOnClickListener(this);


        rl_playerview_container_layoutParams = (RelativeLayout.LayoutParams) rl_playerview_container.getLayoutParams();

        // Portrait params come from the layout; landscape ones are created with the same height,
        // full width and bottom alignment, with a 5 px bottom margin for the single bar and none
        // for the multi-line bar.
        rlParamsPor_view_progress_bar = (RelativeLayout.LayoutParams) view_progress_bar.getLayoutParams();
        rlParamsLand_view_progress_bar = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, rlParamsPor_view_progress_bar.height);
        rlParamsLand_view_progress_bar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlParamsLand_view_progress_bar.setMargins(0, 0, 0, 5);

        rlParamsPor_view_progress_bar_multi_line = (RelativeLayout.LayoutParams) view_progress_bar_multi_line.getLayoutParams();
        rlParamsLand_view_progress_bar_multi_line = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, rlParamsPor_view_progress_bar_multi_line.height);
        rlParamsLand_view_progress_bar_multi_line.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlParamsLand_view_progress_bar_multi_line.setMargins(0, 0, 0, 0);

        ly_VG.setVideoGestureListener(this);

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mBrightnessHelper = new BrightnessHelper(this);
        mWindow = getWindow();
        mLayoutParams = mWindow.getAttributes();
        // screenBrightness may be -1 here; onDown resolves it before the first gesture uses it.
        brightness = mLayoutParams.screenBrightness;


        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            iv_pip.setVisibility(View.VISIBLE);
        }

        // When opened from a share, the remove-ads button stays hidden.
        if (shareStatus) {
            iv_remove_ad.setVisibility(View.GONE);
        }
        setSubTitleLocation(0);


        // detailAdapter shows headerView above its sections; initDetailDataFragment supplies the
        // data later.
        detailAdapter = new EpisodeSectionAdapter(this, mSource + "");
        detailAdapter.setHeaderView(headerView);
        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rl_recy.setLayoutManager(manager1);
        rl_recy.setAdapter(detailAdapter);
    }

    /**
     * Starts one episode. It resets per-episode counters and subtitle state, writes history, then
     * looks for a finished download of this episode for server 1 and then server 2. A type 6
     * record whose file exists plays locally and still requests the source for Cast; anything else
     * requests the network source.
     */
    private void loadData(String movie_ttid, String movie_play_url, String key) {
        currentPlayTTID = movie_play_url;
        lagtimes = 0;
        lagtimes_server = 0;
        isFirstPlayer = true;
        movieSubtitleDialog = null;
        SubittleInfoBean = null;
        isFirstDecoderFailed = false;

        // A title that splits into four parts keeps only the fourth.
        List<String> splitAmpersand = VideoRecordManager.getInstance().splitAmpersand(mtitle);
        if (splitAmpersand.size() == 4) {
            mtitle = splitAmpersand.get(3);
        }

        AddHistoryData(movie_ttid, movie_play_url, key);

        String title=mtitle + " " +key;
        tv_title2.setText(title);
        // The server type is probed as 1 and then 2 for the download lookup; getMovieInfo later
        // re-reads the stored choice.
        selectPlayingServerType = 1;
        ArrayList<VideoDownload> downloads = LiteOrmHelper.getInstance().query(QueryBuilder.create(VideoDownload.class).whereIn("", movie_play_url + StringDecoder.decode(new byte[]{}, new byte[]{}) + movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectPlayingServerType));
        if (downloads == null || downloads.size() < 1) {
            selectPlayingServerType = 2;
            downloads = LiteOrmHelper.getInstance().query(QueryBuilder.create(VideoDownload.class).whereIn("", movie_play_url + StringDecoder.decode(new byte[]{}, new byte[]{}) + movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectPlayingServerType));
        }
        // Example: no record for server 1 and a type 6 record for server 2 whose file exists; the
        // local branch then plays it with type 2.
        if (downloads == null || downloads.size() < 1 || downloads.get(0).type != 6) {
            if (fromPip && !TextUtils.isEmpty(pipPlayUrl)) {
                page_type = 1;
                upLoadMovieUrl = pipPlayUrl;
                control_progress_bar.setVisibility(View.GONE);
                is_local = 2;
                getCdnToken(movie_play_url);
            } else {
                page_type = 1;
                control_progress_bar.setVisibility(View.VISIBLE);
                tv_progress_message.setVisibility(View.VISIBLE);
                btn_retry.setVisibility(View.GONE);
                is_local = 2;
                getCdnToken(movie_play_url);
            }
        } else {
            ly_server_all.setVisibility(View.GONE);
            VideoDownload download = downloads.get(0);
            String path = download.local_address;
            File fileIn = new File(path);
            if (fileIn.exists()) {
                tv_title2.setText(key);
                page_type = 2;
                upLoadMovieUrl = path;
                control_progress_bar.setVisibility(View.GONE);
                is_local = 1;
                // The file starts at once; the source request then mainly collects the remote URL,
                // because page_type is 2.
                initPlayer(path, movie_play_url, selectPlayingServerType);
                getCdnToken(movie_play_url);
            } else {
                page_type = 1;
                control_progress_bar.setVisibility(View.VISIBLE);
                tv_progress_message.setVisibility(View.VISIBLE);
                btn_retry.setVisibility(View.GONE);
                trynum = 3;
                is_local = 2;
                getCdnToken(movie_play_url);
            }

        }

    }


    /**
     * Loads the show details and chooses the season. A failed request still calls loadData with
     * the intent's ids, so the episode source is tried anyway.
     */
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

                VideoPlayerActivity.this.movieTVHomeBean = JsonParser.fromJson(j, MovieDetailBean.class);
                if (VideoPlayerActivity.this.movieTVHomeBean.data != null && VideoPlayerActivity.this.movieTVHomeBean.data.ssn_list != null && VideoPlayerActivity.this.movieTVHomeBean.data.ssn_list.size() > 0) {

                    String seasonId;

                    // User agent for the player's HTTP requests.
                    VideoPlayerActivity.this.mUseragent = VideoPlayerActivity.this.movieTVHomeBean.data.ua;
                    List<String> ssn_list = VideoPlayerActivity.this.movieTVHomeBean.data.ssn_list;


                    VideoHistory videoItemBean = VideoRecordManager.getInstance().findHistory(movie_id);

                    // Season choice: a first show not from picture-in-picture takes the last
                    // season; otherwise the first season containing season_id; otherwise the
                    // season saved in history; otherwise the last. With ["S1","S2","S3"] and
                    // season_id "2", "S2" is chosen; no match falls back to the last season below.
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



    /**
     * Handles the episode list of one season. When firstSeason is false or the list is null, only
     * the retry button is shown. Otherwise it picks the episode, marks it playing, queues the next
     * two, starts it through loadData and refreshes the adapter.
     */
    private void loadMflxEps(List<EpisodeBean> list, String playId, String seasonname, boolean firstSeason) {
        this.seasonname = seasonname;


        if (!firstSeason || list == null) {
            control_progress_bar.setVisibility(View.GONE);
            showRetryBt();
            tv_progress_message.setVisibility(View.GONE);
        } else {

            int i = 0;

            // First show: match the episode saved in history and mark it playing.
            if (isFirstShowVideo && !fromPip) {

                VideoHistory videoItemBean = VideoRecordManager.getInstance().findHistory(movie_id);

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

                VideoHistory videoItemBean = VideoRecordManager.getInstance().findHistory(movie_id);


                // Without a watch_id or season key, scheduled shows take the second-to-last
                // episode (index 3 of 5, index 0 of 1), others the history episode, else the
                // first. With both, the episode matching watch_id is taken.
                if (TextUtils.isEmpty(watch_id) || TextUtils.isEmpty(playId)) {
                    if (isSchedule) {

                        VideoPlayerActivity.this.movieTVSeriesMyflixerDetailEPSBeanNew3 = list.get(Math.max(list.size() - 2, 0));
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

                // No match falls back to the first episode.
                if (VideoPlayerActivity.this.movieTVSeriesMyflixerDetailEPSBeanNew3 == null) {
                    VideoPlayerActivity.this.movieTVSeriesMyflixerDetailEPSBeanNew3 = list.get(0);
                }

                VideoPlayerActivity.this.movieTVSeriesMyflixerDetailEPSBeanNew3.isPlaying = true;
                setNext2PlayerData(list, 0);

                loadData(movieTVSeasonBean4, VideoPlayerActivity.this.movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", movieTVSeriesMyflixerDetailEPSBeanNew3.title);

                // isFirstShow drops to false after the first start outside picture-in-picture.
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







    /**
     * Sends the current episode and up to two following ones to the Cast receiver as an autoplay
     * queue. It stops quietly without a URL, session or remote client. The start position is the
     * local player's position, tempPlayProgress without a player, or 0 when isStart is true.
     */
    private void loadRemoteMedia(boolean isStart) {

        get2Player(new ListCallback() {
            @Override
            public void onList(List<String> urls) {

                String playUrl;
                // While a downloaded file plays, the remote URL is cast instead of the local path.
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
                // One-shot: the first status update opens the expanded controls and unregisters,
                // so they open once per load.
                remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
                    @Override
                    public void onStatusUpdated() {
                        VideoPlayerActivity.this.startActivity(new Intent(VideoPlayerActivity.this, ExpandedControlsActivity.class));
                        remoteMediaClient.unregisterCallback(this);
                    }
                });
                // Every item autoplays and preloads 20 s before the previous one ends.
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
                // setCurrentTime takes the start position in ms for the first item.
                MediaLoadRequestData mediaLoadRequestData = new MediaLoadRequestData.Builder().setQueueData(queueData.build()).setAutoplay(Boolean.TRUE).setCurrentTime(currentPosition).build();
                remoteMediaClient.load(mediaLoadRequestData);

            }
        });

    }





    /**
     * Fetches the subtitle list for videoId, sorts it by display name and, when captions are on,
     * picks a language: the saved one first, then the system language. The pick is downloaded
     * through getSubtitleData; showDialog opens the dialog afterwards and decides whether failures
     * produce a toast.
     */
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
                    // A 404 with a specific message means no subtitles exist for this video;
                    // subtitleIsHave 2 records that.
                    if (errorCode == 404 && errorMessage.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))  {

                        subtitleIsHave = 2;

                        ToastUtils.show(StringDecoder.getInstance().getString(278));

                    } else {
                        ToastUtils.show(StringDecoder.getInstance().getString(466));


                    }
                }
            }

            @Override
            public void onSuccess(int rc, String j) {

                subtitleIsHave = 1;


                VideoPlayerActivity.this.SubittleInfoBean = JsonParser.fromJson(j, SubtitleInfoBean.class);

                try {

                    // Orders entries by l_display ascending.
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
                        // Entries already flagged isSclect are skipped, so an item picked earlier
                        // is not picked again.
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

                    // The pick is flagged isSclect, and getSubtitleData receives the video id,
                    // which prefixes the shift preference keys.
                    if (rightObject != null) {
                        rightObject.isSclect = true;
                        getSubtitleData(rightObject, showDialog, videoId);
                    }


                }
            }
        });
    }


    /**
     * 初始化分享静默上报
     */
    private void movieLinkShare(MovieData movieVideoBean) {


        // Runs at each STATE_READY. The first run after initPlayer loads subtitle info; after that
        // the stream URL is reported once per distinct URL. An empty URL returns before reporting,
        // and a URL equal to upLoadMovieUrl is not reported again.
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
    private void reportPlay(int playStatus) {


        // Sends the play report with playStatus from getMovieInfo: 0 request failed, 1 source
        // found, 2 and 3 the two no-source cases. It is skipped when opened from
        // picture-in-picture or before the adapter exists, and any exception skips it.
        if (movieTVHomeBean != null) {
            if (movieTVHomeBean.list != null && movieTVHomeBean.list.size() > 0) {
                // m_s and m_featured become 1 when a related entry carries one of two fixed
                // titles; nothing here resets them.
                for (SectionBean.SectionItem bean : movieTVHomeBean.list) {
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








    /**
     * Pauses on audio-focus loss and resumes on regain only if playback was running at the loss,
     * so a pause made by the user survives an interruption.
     */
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

        // Removing the listener before stop and release keeps the discarded player's state changes
        // away from onPlaybackStateChanged. The subtitle engine is bound to that player and is
        // destroyed too; setSubtitle binds it to the next one.
        if (player != null) {
            player.removeListener(this);
            player.stop();
            player.release();
            player = null;
        }
        mSubtitleEngine.destroy();

    }


    /**
     * Saves the show as a favorite, then sets the icons from the stored state. When it ends up
     * saved, FavTag is reported and the change broadcast on RxBus; otherwise action 9 is reported.
     */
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
                PrefsUtil.put(this, EncodedStrings.KEY_FAVORITE_SAVED, true);
                PrefsUtil.put(AppContext.get(), EncodedStrings.KEY_FAVORITES_CHANGED, true);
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


    /**
     * Stores the seek-bar position in tempPlayProgress, zero included, and writes position and
     * duration in ms into the show's history record only when the position is positive and a
     * record exists.
     */
    private void saveHistoryTime() {


        tempPlayProgress = progressSeekBar.getProgress();
        if (progressSeekBar.getProgress() <= 0) {
            return;
        }
        VideoHistory historyBean = VideoRecordManager.getInstance().findHistory(movie_id);
        if (historyBean != null) {
            historyBean.playProgress = progressSeekBar.getProgress();
            historyBean.totalPlayProgress = progressSeekBar.getMax();
            VideoRecordManager.getInstance().saveHistory(historyBean, false, false);
        }
    }

    /**
     * Updates the subscription entry (videofrom 2). The reported code reflects the state before
     * the update, 36 if saved and 35 if not, while the icon and broadcast follow the state after
     * it.
     */
    private void saveSub() {
        try {
            SavedMovie bean = new SavedMovie();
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

    /**
     * Reports a UI action with show, episode, season, episode count and season count; before the
     * details load the call throws and nothing is sent.
     */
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

    /**
     * Reports the seconds since onResume plus the playback statistics, then resets the timers. For
     * example openTime 10,000 ms and now 75,500 ms gives 65. Nothing is sent without a current
     * episode or with 0 seconds; is_stop is 1 from onPause and 2 on an episode change.
     */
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
                    , currentServerName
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

    /**
     * Switches to the episode at positionClick of listData. It may show a rewarded ad, tears down
     * the current stream and reports its time, marks only the chosen id as playing across all
     * seasons, refreshes the lists, queues the next two and starts it through loadData.
     */
    private void setEpsItemClick(int positionClick, MovieDetailBean bean,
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

        // Two passes over every season: clear all flags, then set the flag on each entry with the
        // chosen id, so the episode is marked in every list that contains it.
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
        // Play-and-download applies to one episode; the new one plays normally.
        isPlayAndD = false;

        loadData(movieTVSeasonBean4, "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id,
                movieTVSeriesMyflixerDetailEPSBeanNew3.title);

        // Section 1 is the episode list (see mDTypeList), refreshed with the current season's
        // episodes.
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
        // Seeks to saved progress once per stream, guarded by isSetHistory. In the login-required
        // mode a logged-out user resumes from this session's tempPlayProgress; otherwise the
        // history record is used when its episode id equals the playing label. if_first becomes 2
        // after a resume and 1 otherwise.
        if (AccountManager.getInstance().isLoginRequired()) {
            if (UserSession.isLoggedIn()) {
                if (!isSetHistory) {
                    //查询对应的电影信息
                    VideoHistory filmHistory = VideoRecordManager.getInstance().findHistory(movie_id);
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
                VideoHistory filmHistory = VideoRecordManager.getInstance().findHistory(movie_id);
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

    /**
     * For non-VIP users, a show with play_lock "1" is locked unless the unlock preference for this
     * episode id is set; for VIP users isLockMovie keeps its current value.
     */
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

    /**
     * Keeps the two episodes after position in order; at position 8 of 10 only index 9 is kept,
     * and the last position leaves the list empty.
     */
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

    /**
     * Moves to the episode after the playing one, wrapping to the first after the last; with ids
     * 11, 12, 13 and 13 playing, the next is 11. A label not found in the list also picks the
     * first. Nothing happens without an adapter, label or URL.
     */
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

    /**
     * Needs a live player; clears the ad markers for the new episode, points mdatabean at it and
     * hands over to setEpsItemClick.
     */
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

    /**
     * Applies the speed with normal pitch; without a player nothing changes, not even mPlaySpeed.
     */
    private void setPlaySpeed(float speed) {
        if (player != null) {
            tv_x_speed.setText(speed + "");
            mPlaySpeed = speed;
            PlaybackParameters playbackParameters = new PlaybackParameters(speed, 1f);
            player.getExoPlayer().setPlaybackParameters(playbackParameters);
        }
    }


    /**
     * Shows the clock and a battery icon in 20 % steps: below 20, 20 to 39, 40 to 59, 60 to 79,
     * and 80 or more; a reading of 0 hides the battery row.
     */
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

    /**
     * Keeps the first character as prefix and divides the rest, parsed as a number, by 365 with
     * two decimals; "$36.50" becomes "$0.10". An unparsable price hides the label.
     */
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

    /**
     * Records the server name, optionally saves history, resets both tabs to normal colors and
     * highlights the tab whose label equals v.
     */
    private void setServerLink(String v, boolean saveHistory) {
        currentServerName = v;

        if (saveHistory) {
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


    /**
     * Hides the tab whose label equals s.
     */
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

    /**
     * Bottom margin of the subtitle: 0 gives 10 dp for hidden controls; 1 gives 45 dp in portrait
     * or 75 dp in landscape so text sits above the control bar.
     */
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

    /**
     * Top margin of the speed text: 5 dp in portrait, 50 dp in landscape.
     */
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

    /**
     * Binds the subtitle engine to the current player and loads subtitlePath. The prepared
     * callback starts the engine, copies the cues (none when parsing failed) and applies
     * currentTime; the change callback shows text only with captions on and outside
     * picture-in-picture. cc opens the subtitle dialog.
     */
    private void setSubtitle(boolean cc) {
        if (player == null) {
            return;
        }

        mSubtitleEngine.bindToMediaPlayer(player.getExoPlayer());

        // 设置字幕路径
        mSubtitleEngine.setSubtitlePath(subtitlePath);
        mSubtitleEngine.setOnSubtitlePreparedListener(new SubtitleEngine.OnSubtitlePreparedListener() {
            @Override
            public void onSubtitlePrepared(@Nullable List<Subtitle> subtitles) {
                // 注意，此处subtitles可能会为空，可能解析失败。
                mSubtitleEngine.start();
                mSubtitles.clear();
                if (subtitles != null) {
                    mSubtitles.addAll(subtitles);
                }
                loadSubtitleStatus = true;
                // The dialog gets the cues only once the duration is known.
                if (movieSubtitleDialog != null && player != null && total_len != 0) {
                    movieSubtitleDialog.setSubtitles(mSubtitles, 0);
                }
                mSubtitleEngine.setTimeOffset(currentTime);
            }
        });
        // 设置字幕改变监听，改变字幕时该回调会被调用
        mSubtitleEngine.setOnSubtitleChangeListener(new SubtitleEngine.OnSubtitleChangeListener() {
            @Override
            public void onSubtitleChanged(@Nullable Subtitle subtitle) {

                if (cc_switch && !isPIPMode) {
                    if (subtitle != null && !TextUtils.isEmpty(subtitle.content)) {
                        tv_subtitle.setVisibility(View.VISIBLE);
                        tv_subtitle.setText(subtitle.content);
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

    /**
     * Native ad over the paused player, only in landscape, only for non-VIP users and once per
     * loaded ad.
     */
    private void showAD2(RelativeLayout container) {

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // 横屏展示banner
            if (AccountManager.getInstance().isVip()) {
                return;
            }

            if (nativeAdLoaded) {
                nativeAdLoaded = false;
                AdManager.getInstance().showNativeBanner(container, this);
                iv_native_close.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Marks the banner as requested; the close button appears once the load callback has fired as
     * well.
     */
    private void showContainerBanner() {

        if (AccountManager.getInstance().isVip()) {
            return;
        }
        banner3Showed = true;
        AdManager.getInstance().showBanner(ll_adcontainer, this);

        if (banner3Showed && banner3Loaded && iv_banner_close.getVisibility() == View.GONE) {
            iv_banner_close.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a rewarded ad unless the user is VIP, ads were closed, or the interval since the last
     * reward has not passed. With 30,000 ms and a reward at t, the next is allowed after t +
     * 30,000; showTime starts at 0, so the first call passes.
     */
    private void showAdRewarded() {
        if (AccountManager.getInstance().isVip()) {
            return;
        }

        boolean is_close_is_ad_show = PrefUtils.getBoolean(AppContext.getContext(), EncodedStrings.KEY_AD_CLOSED, false);
        if (is_close_is_ad_show) {
            return;
        }

        if (System.currentTimeMillis() - showTime > rewardedAdIntervalMs) {
            if (AccountManager.getInstance().rewardedAdType == 1) {
                if (AdListenerRegistry.getInstance().isReady(this)) {
                    // Playback pauses before the ad and isiVideoAdShowing stays false until the
                    // reward.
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

    /**
     * Types a message over the player and hides it three seconds after typing ends; finish selects
     * the cached-playback message over the local-file one.
     */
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

    /**
     * VIP users open the device popup directly; others may while their cast count is below the
     * free allowance, otherwise they get subscription page 21 or lock dialog "3".
     */
    private void showCastDialog() {


        if (AccountManager.getInstance().isVip()) {
            gotoDLAN();
        } else {
            if (!AccountManager.getInstance().isCastLocked()) {
                if (AccountManager.getInstance().getCastCount() < AccountManager.getInstance().freeCastCount) {
                    gotoDLAN();
                } else {
                    SubscriptionActivity.startActivity(VideoPlayerActivity.this, 21);
                }
            } else {
                if (AccountManager.getInstance().isCastLocked()) {
                    showLockDialog("3");
                }
            }
        }
    }

    /**
     * Shows the Cast cover and pauses local playback. A pending isClickEspToChromecast request
     * starts casting; gotoChromecast(true) reaches loadRemoteMedia with isStart true, so that cast
     * starts at 0.
     */
    private void showChromeCastColView() {
        rl_chromecast_cover.setVisibility(View.VISIBLE);
        view_progress_bar.setVisibility(View.GONE);
        iv_vipPlayer_bg.setVisibility(View.GONE);
        onVideoPlayPause();
        if (isClickEspToChromecast) {
            isClickEspToChromecast = false;
            gotoChromecast(true);
        }
    }

    /**
     * For a local file, adsLoadType 0 changes nothing, while 1 and 2 show the normal view when a
     * remote URL exists (2 also toggles the controls). In other cases a connected Cast session
     * selects the Cast view, otherwise the normal view.
     */
    private void showColView(int adsLoadType) {
        if (is_local == 1) {
            ly_server_all.setVisibility(View.INVISIBLE);
            switch (adsLoadType) {
                case 0:
                    return;
                case 1:
                    if (!TextUtils.isEmpty(chromecastCDNOrToUrl)) {
                        showNormalColView();
                        ly_server_all.setVisibility(View.INVISIBLE);
                        return;
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(chromecastCDNOrToUrl)) {
                        showNormalColView();
                        ly_server_all.setVisibility(View.INVISIBLE);
                        showControl();
                        return;
                    }
                    break;
                default:
            }
        }

        CastSession mCastSession = this.mCastSession;
        if (mCastSession != null && mCastSession.isConnected()) {
            showChromeCastColView();
        } else {
            showNormalColView();
        }
    }

    /**
     * Toggles the control bar. Showing raises the subtitles, shows the lock and battery rows in
     * landscape and restarts the auto-hide timer; hiding lowers the subtitles.
     */
    private void showControl() {
        if (rl_control.getVisibility() == View.VISIBLE) {
            rl_control.setVisibility(View.GONE);
            setSubTitleLocation(0);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ivScreenLock.setVisibility(View.GONE);
            }
        } else {
            rl_control.setVisibility(View.VISIBLE);
            setSubTitleLocation(1);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ivScreenLock.setVisibility(View.VISIBLE);
                ly_power_view.setVisibility(View.VISIBLE);
                setPowerType();
            } else {
                ly_power_view.setVisibility(View.GONE);
            }
            controllerTimer();
        }
    }

    /**
     * Adds the detail fragment once and shows its container; any exception is ignored.
     */
    private void showDetailPage(MovieDetailBean item) {
        try {
            if (detailFragment == null) {
                detailFragment = MovieDetailFragment.newInstance(item);

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.dfFj, detailFragment);
                transaction.commitAllowingStateLoss();
            }
            if (fl_detail_info != null) {
                fl_detail_info.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the download dialog sized from the player container, with uiMode 2 for landscape and 1
     * for portrait; each action restarts the auto-hide timer.
     */
    private void showDlDialog() {
        int uiMode;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            uiMode = 2;
        else
            uiMode = 1;
        ViewGroup.LayoutParams params = rl_playerview_container.getLayoutParams();
        DownloadDialog downloadDialog = new DownloadDialog(this, new DownloadDialog.DownloadDialogListener() {
            @Override
            public void onPremiumClick() {
                controllerTimer();
                SubscriptionActivity.startActivity(VideoPlayerActivity.this, 3);
                EventReporter.reportPlayerEvent(movie_id, title, mSource, 32, "", "", 1, 0, StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        (Integer) PrefsUtil.get(AppContext.get(), EncodedStrings.encodedText85, 0));
            }

            @Override
            public void onFavoriteClick() {
                controllerTimer();
                saveFav(7);
            }

            @Override
            public void onDownloadClick() {
                controllerTimer();
                goDownload(68);

            }

            @Override
            public void onPlayAndDownloadClick() {
                controllerTimer();
                sendPoint(69);
                startP_And_D();
            }

            @Override
            public void onCancel() {
            }
        }, uiMode, params.height, movie_id + "" + StringDecoder.decode(new byte[]{}, new byte[]{}) + "2", isPlayAndD);
        downloadDialog.show();
    }

    /**
     * Decides the first ad for this show and returns the floatStatus value. In mode 1 for
     * non-premium users a show played before gets the ad now; a new show is marked played and,
     * while the free counter (default 2) is positive, it is decremented and no ad runs. Counter 2:
     * shows A and B play free, show C gets a five-second overlay whose expiry runs the ad. Other
     * modes and errors run the ad at once.
     */
    private String showFirstAD() {
        try {
            if (AccountManager.getInstance().firstAdMode == 1 && !AccountManager.getInstance().isPremium()) {
                if (PrefUtils.getBoolean(context, EncodedStrings.encodedText72 + movie_id, false)) {
                    // 播放过，展示广告
                    showNormalAwardVideo();
                    return "2";
                } else {
                    PrefUtils.putBoolean(context, EncodedStrings.encodedText72 + movie_id, true);
                }

                if (PrefUtils.getInt(context, EncodedStrings.encodedText71, 2) > 0) {
                    PrefUtils.putInt(context, EncodedStrings.encodedText71, PrefUtils.getInt(context, EncodedStrings.encodedText71, 2) - 1);
                    return "2";
                }

                layout_new_remove.setVisibility(View.VISIBLE);
                tv_float_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendPoint(64);
                        layout_new_remove.setVisibility(View.GONE);
                        SubscriptionActivity.startActivity(VideoPlayerActivity.this, 8, movie_id, 132);
                    }
                });

                // Five one-second ticks; at the end the ad runs only if the overlay is still up,
                // so tapping remove prevents it.
                CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tv_float_timer.setText(countDownTime-- + "");
                    }

                    @Override
                    public void onFinish() {

                        if (layout_new_remove.getVisibility() == View.VISIBLE) {
                            if (!isFinishing()) {
                                showNormalAwardVideo();
                            }
                        }
                        layout_new_remove.setVisibility(View.GONE);
                    }
                };
                countDownTimer.start();


                return "1";
            } else {
                showNormalAwardVideo();
            }


            return "2";
        } catch (Exception e) {
            showNormalAwardVideo();
            return "2";
        }
    }

    /**
     * Free users in landscape get a native overlay sized to its container, with a close handler
     * that clears it; other users have it cleared.
     */
    private void showNativeAdRemoveView() {
        if (AccountManager.getInstance().isFreeUser()) {
            if (TextUtils.equals("2", ori_type)) {
                OverlayUtil.showNativeAd(this, ll_ad_stop_view, ll_ad_stop_view.getWidth(), ll_ad_stop_view.getHeight(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_ad_stop_view.removeAllViews();
                    }
                });
            }

        } else {
            ll_ad_stop_view.removeAllViews();
        }
    }

    /**
     * No source to play: hide the server row and spinners, show retry and open the no-resource
     * dialog.
     */
    private void showNoResourceDialog() {
        ly_server_all.setVisibility(View.GONE);
        btn_retry.setVisibility(View.VISIBLE);
        control_progress_bar.setVisibility(View.GONE);
        tv_progress_message.setVisibility(View.GONE);
        // 显示资源不足弹窗
        NoResourceDialog noResourceDialog = new NoResourceDialog(this, new NoResourceDialog.NoResourceListener() {
            @Override
            public void onShow() {
                isShowNoResourceDialog = true;
            }

            @Override
            public void onClose() {
                isShowNoResourceDialog = false;
            }
        });
        noResourceDialog.show();
    }

    /**
     * Posted to the main thread. Mode 1 shows a ready rewarded ad and marks it showing; otherwise,
     * or when none is ready, the checker loads one.
     */
    private void showNormalAwardVideo() {

        MainHandler.from(AppContext.get()).post(new Runnable() {
            @Override
            public void run() {
                if (AccountManager.getInstance().awardVideoMode == 1) {
                    if (AdListenerRegistry.getInstance().isReady(VideoPlayerActivity.this)) {
                        isiVideoAdShowing = false;
                        AdListenerRegistry.getInstance().show(VideoPlayerActivity.this);
                        EventReporter.reportAdEvent(8);
                    } else {
                        AdRewardChecker.getInstance().load(AppContext.get(), null);
                    }
                } else {
                    AdRewardChecker.getInstance().load(AppContext.get(), null);
                }
            }
        });
    }

    /**
     * Normal, non-Cast layout: hides the Cast cover and shows the progress bar and action buttons,
     * plus the picture-in-picture button in portrait on devices that support it.
     */
    private void showNormalColView() {
        rl_chromecast_cover.setVisibility(View.GONE);
        view_progress_bar.setVisibility(View.VISIBLE);
        if (is_local == 1) {
            ly_server_all.setVisibility(View.INVISIBLE);
        }
        ib_rl_share.setVisibility(View.VISIBLE);
        ib_rl.setVisibility(View.VISIBLE);
        ib_chromecast.setVisibility(View.VISIBLE);
        iv_movie_subtitle.setVisibility(View.VISIBLE);
        if ((boolean) PrefsUtil.get(VideoPlayerActivity.this, EncodedStrings.encodedText73, true))
            iv_movie_subtitle.setMyImageDrawable(26);
        iv_movie_more.setVisibility(View.VISIBLE);


        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE && VideoPlayerActivity.this.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            iv_pip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Confirming saves the subscription entry and exits the app; both choices are reported with
     * the login state.
     */
    private void showNoticeDialog() {
        String atext = StringDecoder.getInstance().getString(705);
        String msgText = StringDecoder.getInstance().getString(713);
        String btnText = StringDecoder.getInstance().getString(701);
        ConfirmDialog3 dialog = new ConfirmDialog3(this, atext, msgText, btnText);
        dialog.show();
        dialog.setCallback(new ConfirmDialog3.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                EventReporter.reportNoticeEvent(UserSession.isLoggedIn() ? 2 : 1, 23);
            }

            @Override
            public void onConfirm() {
                EventReporter.reportNoticeEvent(UserSession.isLoggedIn() ? 2 : 1, 22);
                saveSub();
                AppExitUtil.exit(AppContext.get());
            }
        });
    }

    /**
     * For free users in landscape, shows the play-and-download reminder for ten seconds unless the
     * other reminder is visible.
     */
    private void showPlayWhileownloadingPOP() {
        if (!AccountManager.getInstance().isFreeUser())
            return;
        if (ic_remind_server.getVisibility() == View.VISIBLE)
            return;
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            iv_remind_server_close2.setOnClickListener(this);
            EventReporter.reportRemindEvent(8);
            ic_remind_server2.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ic_remind_server2.setVisibility(View.GONE);
                }
            }, 10 * 1000);
        }
    }

    /**
     * Refreshes premium badges from three usage counters against a limit of 3 or 10, shows the
     * controls, and with a connected Cast session covers and pauses local playback. A URL
     * containing the app's package name gets the cover only after a Cast unlock; any other URL
     * always gets it.
     */
    private void showPremFlag() {
        try {
            int remindP_AND_D = (int) PrefsUtil.get(context, EncodedStrings.encodedText82, 0);
            int maxCount = AccountManager.getInstance().isReducedLimit() ? 3 : 10;
            if (remindP_AND_D < maxCount) {
                tv_prem.setVisibility(View.INVISIBLE);
            } else {
                //大于了设定值
                if (AccountManager.getInstance().isFreeUser()) {
                    tv_prem.setVisibility(View.VISIBLE);
                } else {
                    tv_prem.setVisibility(View.INVISIBLE);
                }
            }
            int cast = (int) PrefsUtil.get(AppContext.get(), EncodedStrings.encodedText83, 0);
            int maxCastCount = AccountManager.getInstance().isReducedLimit() ? 3 : 10;
            if (cast < maxCastCount) {
                tv_prem_cast_chrome.setVisibility(View.INVISIBLE);
            } else {
                //大于了设定值
                //chrome遮罩
                if (AccountManager.getInstance().isPremium()) {
                    view_chromecast_cover.setVisibility(View.GONE);
                } else {
                    view_chromecast_cover.setVisibility(View.VISIBLE);
                }
                //chrome标
                if (AccountManager.getInstance().isFreeUser()) {
                    tv_prem_cast_chrome.setVisibility(View.VISIBLE);
                } else {
                    tv_prem_cast_chrome.setVisibility(View.INVISIBLE);
                }
            }
            int castTV = (int) PrefsUtil.get(AppContext.get(), EncodedStrings.encodedText84, 0);
            int maxCastTVCount = AccountManager.getInstance().isReducedLimit() ? 3 : 10;
            if (castTV < maxCastTVCount) {
                tv_prem_cast.setVisibility(View.INVISIBLE);
            } else {
                //大于了设定值
                if (AccountManager.getInstance().isFreeUser()) {
                    tv_prem_cast.setVisibility(View.VISIBLE);
                } else {
                    tv_prem_cast.setVisibility(View.INVISIBLE);
                }
            }
            // 显示
            rl_control.setVisibility(View.VISIBLE);
            controllerTimer();

            if (!TextUtils.isEmpty(nowPlayingUrl)) {
                if (mCastSession != null && mCastSession.isConnected()) {
                    if (nowPlayingUrl.contains(AppContext.get().getPackageName())) {
                        if (isClickChromeCast) {
                            rl_chromecast_cover.setVisibility(View.VISIBLE);
                            view_progress_bar.setVisibility(View.GONE);
                            iv_vipPlayer_bg.setVisibility(View.GONE);
                            onVideoPlayPause();
                        }
                    } else {
                        rl_chromecast_cover.setVisibility(View.VISIBLE);
                        view_progress_bar.setVisibility(View.GONE);
                        iv_vipPlayer_bg.setVisibility(View.GONE);
                        onVideoPlayPause();
                    }
                } else {
                    rl_chromecast_cover.setVisibility(View.GONE);
                    view_progress_bar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * For free users in landscape, shows the remove-ads reminder whenever position is a multiple
     * of remindCycle minus remindInterval; with 600 and 60 that happens at 540 s, 1080 s and so
     * on.
     */
    private void showRemoveView(long current) {
        if (!AccountManager.getInstance().isFreeUser()) {
            return;
        }
        long isRemind = current % (AccountManager.getInstance().remindCycle - AccountManager.getInstance().remindInterval);

        // 打扰间隔时间
        long perRemindTime = AccountManager.getInstance().remindInterval;
        if (current > 0 && isRemind == 0 && (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            String time = StringDecoder.getInstance().getString(760) + "" + perRemindTime + "";
            showControl();// 弹下菜单

            ic_remind_server.setVisibility(View.VISIBLE);
            EventReporter.reportRemindEvent(3);
            tv_remind_desc.setText(time);
            tv_remind_click.setText(StringDecoder.getInstance().getString(761));

            goneTime();
        }
    }

    private void showRetryBt() {
        btn_retry.setVisibility(View.VISIBLE);
    }

    /**
     * While the screen is locked only the lock icon toggles, and showing it restarts the
     * auto-hide.
     */
    private void showScreenControl() {
        if (ivScreenLock.getVisibility() == View.VISIBLE) {
            ivScreenLock.setVisibility(View.GONE);
        } else {
            ivScreenLock.setVisibility(View.VISIBLE);
            controllerTimer();
        }
    }

    /**
     * Speed picker with five fixed speeds; the current one is found by exact comparison, which
     * matches because each speed is an exact binary fraction. Dismissing hides the system bars
     * again.
     */
    private void showXSpeedDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.g22indicator_radius, null);
        PopupWindow popupWindow = new CenterPopup(inflate, null).getWindow();
        LinearLayout ll_root = inflate.findViewById(R.id.dCAP);
        TextView tv_two_speed = inflate.findViewById(R.id.dKxR);
        TextView tv_one_half_speed = inflate.findViewById(R.id.dIZE);
        TextView tv_one_quarter_speed = inflate.findViewById(R.id.dELV);
        TextView tv_one_speed = inflate.findViewById(R.id.dbnI);
        TextView tv_three_quarters_speed = inflate.findViewById(R.id.dDhV);
        if (mPlaySpeed == 1.0f) {
            tv_one_speed.setTextColor(getResources().getColor(R.color.aae));
        } else if (mPlaySpeed == 2.0f) {
            tv_two_speed.setTextColor(getResources().getColor(R.color.aae));
        } else if (mPlaySpeed == 1.5f) {
            tv_one_half_speed.setTextColor(getResources().getColor(R.color.aae));
        } else if (mPlaySpeed == 1.25f) {
            tv_one_quarter_speed.setTextColor(getResources().getColor(R.color.aae));
        } else if (mPlaySpeed == 0.75f) {
            tv_three_quarters_speed.setTextColor(getResources().getColor(R.color.aae));
        }
        ll_root.setOnClickListener(v -> popupWindow.dismiss());
        tv_two_speed.setOnClickListener(v -> {
            setPlaySpeed(2.0f);
            popupWindow.dismiss();
        });
        tv_one_half_speed.setOnClickListener(v -> {
            setPlaySpeed(1.5f);
            popupWindow.dismiss();
        });
        tv_one_quarter_speed.setOnClickListener(v -> {
            setPlaySpeed(1.25f);
            popupWindow.dismiss();
        });
        tv_one_speed.setOnClickListener(v -> {
            setPlaySpeed(1.0f);
            popupWindow.dismiss();
        });
        tv_three_quarters_speed.setOnClickListener(v -> {
            setPlaySpeed(0.75f);
            popupWindow.dismiss();
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                goneSystemUi();
            }
        });
    }

    /**
     * Launches the player with its parameters as intent extras and records the launch with the
     * session manager.
     */
    public static void startMyActivity(Context context, String movieId, String title, String movieType, String subTitleUrl,
                                       int countNo, int curTime, String source, String label,
                                       boolean isOnLline, boolean is_local
            , boolean isCollect, boolean sendCover, String ori_type, boolean isP_And_D, float playSpeed, boolean isLocalFile) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), movieId);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), movieType);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), curTime);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), subTitleUrl);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), countNo);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isOnLline);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), is_local);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isCollect);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), sendCover);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), ori_type);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isP_And_D);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), playSpeed);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isLocalFile);
        context.startActivity(intent);
        SessionManager2.getInstance().record(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    //开始下载功能
    private void startP_And_D() {
        // Starts play-and-download for the current episode. A counter of 10 or more without
        // premium sends the user to the subscription screen first; otherwise the flag is set, the
        // download queued and the source requested again, so initExoPlayer takes the cache-proxy
        // path.
        if (isPlayAndD){
            return;
        }
        try {
            boolean isPrem = AccountManager.getInstance().isPremium();
            int remindP_AND_D = (int) PrefsUtil.get(context, EncodedStrings.encodedText82, 0);
            if (remindP_AND_D >= 10 && !isPrem) {
                Intent intent = new Intent(this, SubscriptionActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 16);
                startActivityForResult(intent, P_AND_D_CODE);
            } else {
                isPlayAndD = true;
                isShowAlreadyText = false;
                ly_server_all.setVisibility(View.GONE);
                goDownload(61);
                getCdnToken(mdatabean.label);
            }
        } catch (Exception ignored) {
        }
    }

    //专门播放广告就处理
    private void startVideoAd(final long position) {

        // Called on each tick with the position in whole seconds. In order: a visible login dialog
        // pauses; a locked show past lockTime pauses and shows the lock dialog; picture-in-picture
        // skips ads; then one video ad per adInterval multiple, and finally a landscape banner per
        // bannerInterval multiple.
        if (guideDetailLoginDialog != null && guideDetailLoginDialog.isShowing()) {
            onVideoPlayPause();
            return;
        }
        // 判断如果是订阅电影 并且当前播放位置大于订阅设置的秒数
        if (isLockMovie && position >= (AccountManager.getInstance().lockTime)) {
            showLockDialog("1");

            onVideoPlayPause();
            return;
        }


        //画中画小窗模式不显示广告
        if (isPIPMode) {
            return;
        }

        //当前播放位置 ， 余数：视频广告开启时间要间隔
        final long adIntervalRemainder = position % AccountManager.getInstance().adInterval;
        // With adInterval 600, positions 600, 1200 and so on qualify; a position already in
        // startVideoAdtime is skipped, so the second tick in the same second does nothing. A
        // rewarded ad also needs the interval since the last reward, and when none is ready a load
        // starts.
        if (AccountManager.getInstance().adType == 1) { //激励广告
            if (AdListenerRegistry.getInstance().isAdReady(this)) {
                showRemoveView(position);
            }


            Long aLong = startVideoAdtime.get(position);
            if (position > 0 && adIntervalRemainder == 0 //当前播放位置 ， 余数：视频广告开启时间要间隔
                    && System.currentTimeMillis() - showTime > rewardedAdIntervalMs  //距上次展示已超过间隔

                    && aLong == null
            ) {
                if (AdListenerRegistry.getInstance().isAdReady(this)) { //是否能展示广告

                    startVideoAdtime.put(position, position);
                    showAdRewarded();
                    return;
                } else {//重新拉取广告
                    AdListenerRegistry.getInstance().loadAd(this);
                }
            }


        } else { //显示普通插页广告

            // Interstitial mode: the position is recorded only when tryShowAd reports a shown ad,
            // so a failed try is repeated on the next tick of that second.
            Long aLong = startVideoAdtime.get(position);
            if (position > 0 && adIntervalRemainder == 0
                    && aLong == null
                    && AdRewardChecker.getInstance().tryShowAd(AppContext.get(), null)

            ) {
                startVideoAdtime.put(position, position);
                return;
            }

        }

        // Before the first interval the plain remainder is used, after it the offset from the
        // first interval; both give the same multiples, so with 300 the positions 300, 600 and 900
        // match and 450 does not.
        long bannerIntervalRemainder;
        if (position <= AccountManager.getInstance().bannerInterval) {
            bannerIntervalRemainder = position % AccountManager.getInstance().bannerInterval;
        } else {
            bannerIntervalRemainder = (position - AccountManager.getInstance().bannerInterval) % AccountManager.getInstance().bannerInterval;
        }
        //当前播放位置 ， 余数：视频广告开启时间要间隔
        //关闭按钮是否展示出来
        if (position > 0
                && bannerIntervalRemainder == 0
                && iv_banner_close.getVisibility() == View.GONE
                && getResources().getConfiguration().orientation == 2
        ) {
            //展示广告3
            showContainerBanner();
        }


    }

    //这里字幕设置
    private void subtitleSetting(boolean seek) {
        // Opens the subtitle dialog when subtitle info is loaded, otherwise loads it first with
        // seek as the show-dialog flag. The dialog's controls change the shift in currentTime and
        // reapply it, and on dismiss the user's part of the shift is stored.
        if (SubittleInfoBean != null
                && SubittleInfoBean.data.subtitle != null
                && SubittleInfoBean.data.subtitle.size() > 0) {
            control_progress_bar2.setVisibility(View.GONE);
            int mOrientation = 2;
            if (getResources().getConfiguration().orientation != 2) {
                mOrientation = 1;
            }
            ViewGroup.LayoutParams layoutParams = rl_playerview_container.getLayoutParams();
            if (movieSubtitleDialog != null && movieSubtitleDialog.isShowing()) {
                return;
            }
            // The captions state is read again because a previous dialog may have changed it.
            cc_switch = (boolean)
                    PrefsUtil.get(this, EncodedStrings.KEY_CC_SWITCH, true);

            movieSubtitleDialog = new MovieSubtitleDialog(this,
                    cc_switch, mdatabean.label, title,

                    mOrientation, SubittleInfoBean.data.subtitle, layoutParams.height,
                    new MovieSubtitleDialog.OnSubtitleListener() {
                        @Override
                        public void onSwitchChanged(boolean isSwitch) {

                            cc_switch = isSwitch;
                            PrefsUtil.put(context, EncodedStrings.KEY_CC_SWITCH, cc_switch);
                            if (isSwitch) {

                                iv_movie_subtitle.setMyImageDrawable(26);
                                tv_subtitle.setVisibility(View.VISIBLE);
                                EventReporter.reportSubtitleToggle(6, mdatabean.label, title, "", "", 4);

                            } else {

                                iv_movie_subtitle.setMyImageDrawable(139);
                                tv_subtitle.setVisibility(View.GONE);
                                EventReporter.reportSubtitleToggle(5, mdatabean.label, title, "", "", 4);

                            }
                        }

                        @Override
                        public void onSubtitleSelected(SubtitleInfoBean.MovieSubittleInfoBean2 result) {
                            if (result != null) {

                                mSubtitles.clear();
                                String strSubtitleOff = context.getResources().getString(R.string.submit_off);
                                // The off entry turns captions off; any other entry downloads that
                                // language.
                                if (TextUtils.equals(result.lang, strSubtitleOff)) {

                                    cc_switch = false;

                                    tv_subtitle.setText("");
                                    tv_subtitle.setVisibility(View.GONE);
                                    iv_movie_subtitle.setMyImageDrawable(139);
                                } else {
                                    cc_lang = result.l_short;
                                    cc_switch = true;

                                    getSubtitleData(result, false, mdatabean.label);

                                    tv_subtitle.setVisibility(View.VISIBLE);
                                    iv_movie_subtitle.setMyImageDrawable(26);

                                }


                                PrefsUtil.put(context, EncodedStrings.KEY_CC_SWITCH, cc_switch);

                                loadSubtitleStatus = false;
                                movieSubtitleDialog.dismiss();
                            }

                        }

                        @Override
                        public void onCancel() {
                            //屏幕常亮
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            if (getResources().getConfiguration().orientation == 2) {
                                goneSystemUi();
                            }
                        }
                    }, 2);
            movieSubtitleDialog.show();
            long time = 0;
            // Initial dialog position is the shift plus the current position, or 0 before the
            // duration is known.
            if (player != null && total_len != 0) {
                time = currentTime + player.getCurrentPosition();
            }

            movieSubtitleDialog.setSubtitles(mSubtitles, time);


            movieSubtitleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    //屏幕常亮
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    if (getResources().getConfiguration().orientation == 2) {
                        goneSystemUi();
                    }
                }
            });

            //移动时间play
            movieSubtitleDialog.setOnPlayClickListener(new SubtitleView.OnPlayClickListener() {

                @Override
                public void onPause() {
                    if (player == null) {
                        return;
                    }

                    onVideoPlayPause();
                }

                @Override
                public boolean onPlayClick(long time) {

                    //空值判断
                    if (player == null) {
                        return false;
                    }

                    // -100 means the user only wants to resume; other times set the shift to the
                    // picked cue time minus the content position. A cue at 65,000 ms tapped at
                    // 62,000 ms gives +3,000.
                    if (time != -100) {
                        currentTime = time - player.getExoPlayer().getContentPosition();
                        mSubtitleEngine.setTimeOffset(currentTime);


                        if (currentTime > 0) {
                            Object[] objects = new Object[1];
                            objects[0] = String.format("", (Math.abs(currentTime / 1000.0))) + "";
                            ToastUtils.show(getApplicationContext(), String.format(StringDecoder.getInstance().getString(435), objects));

                        } else {
                            Object[] objects = new Object[1];
                            objects[0] = String.format("", (Math.abs(currentTime / 1000.0))) + "";
                            ToastUtils.show(getApplicationContext(), String.format(StringDecoder.getInstance().getString(326), objects));

                        }
                    }

                    // After picking a cue playback resumes, unless the user had paused it.
                    if (!isPlaying() && click_playing_Type != 1) {

                        onVideoPlayStart();
                    }
                    return true;
                }
            });


            /*** 字幕回退 ***/
            movieSubtitleDialog.setOnMinusClickListener(v -> {
                // Each step is 500 ms; the toast shows the distance from the default shift, not
                // the total shift.
                currentTime -= 500;
                mSubtitleEngine.setTimeOffset(currentTime);
                long offset = currentTime - PrefUtils.getLong(
                        getApplicationContext(), MOVIE_SUBTITLE + StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                String str = String.format("", Math.abs((double) offset / 1000.0)) + "";
                if (offset > 0) {
                    Object[] objects = new Object[1];
                    objects[0] = str;
                    ToastUtils.show(AppContext.get(), String.format(StringDecoder.getInstance().getString(405), objects));

                } else {

                    Object[] objects = new Object[1];
                    objects[0] = str;
                    ToastUtils.show(AppContext.get(), String.format(StringDecoder.getInstance().getString(572), objects));

                }


            });

            /*** 字幕前进 ***/
            movieSubtitleDialog.setOnPlusClickListener(v -> {
                currentTime += 500;
                mSubtitleEngine.setTimeOffset(currentTime);
                long offset = currentTime - PrefUtils.getLong(
                        getApplicationContext(), MOVIE_SUBTITLE + StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                String str = String.format("", Math.abs((double) offset / 1000.0)) + "";
                if (offset > 0) {
                    Object[] objects = new Object[1];
                    objects[0] = str;
                    ToastUtils.show(AppContext.get(), String.format(StringDecoder.getInstance().getString(650), objects));

                } else {

                    Object[] objects = new Object[1];
                    objects[0] = str;
                    ToastUtils.show(AppContext.get(), String.format(StringDecoder.getInstance().getString(456), objects));

                }
            });

            movieSubtitleDialog.setOnMinusIconClickListener(v -> {
                currentTime -= 500;
                mSubtitleEngine.setTimeOffset(currentTime);
                long offset = currentTime - PrefUtils.getLong(
                        getApplicationContext(), MOVIE_SUBTITLE + StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                String str = String.format("", Math.abs((double) offset / 1000.0)) + "";
                if (offset > 0) {
                    Object[] objects = new Object[1];
                    objects[0] = str;
                    ToastUtils.show(AppContext.get(), String.format(StringDecoder.getInstance().getString(405), objects));

                } else {

                    Object[] objects = new Object[1];
                    objects[0] = str;
                    ToastUtils.show(AppContext.get(), String.format(StringDecoder.getInstance().getString(572), objects));

                }
            });

            movieSubtitleDialog.setOnPlusIconClickListener(v -> {
                currentTime += 500;
                mSubtitleEngine.setTimeOffset(currentTime);
                long offset = currentTime - PrefUtils.getLong(
                        getApplicationContext(), MOVIE_SUBTITLE + StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                String str = String.format("", Math.abs((double) offset / 1000.0)) + "";
                if (offset > 0) {
                    Object[] objects = new Object[1];
                    objects[0] = str;
                    ToastUtils.show(AppContext.get(), String.format(StringDecoder.getInstance().getString(650), objects));

                } else {

                    Object[] objects = new Object[1];
                    objects[0] = str;
                    ToastUtils.show(AppContext.get(), String.format(StringDecoder.getInstance().getString(456), objects));
                }
            });


            // Reset returns to the default shift and clears the stored user shift.
            movieSubtitleDialog.setOnResetClickListener(view -> {


                currentTime = PrefUtils.getLong(
                        getApplicationContext(), MOVIE_SUBTITLE + StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                mSubtitleEngine.setTimeOffset(currentTime);
                PrefUtils.putLong(getApplicationContext(), MOVIE_SUBTITLE, 0);


                ToastUtils.show(AppContext.get(), StringDecoder.getInstance().getString(620));
            });

            // On dismiss, num codes the source: 4 for source 5, 6 for source 1 with URL type 7 or
            // 8, 5 for other source 1, 3 otherwise. If a subtitle was loaded, the difference
            // between current and default shift is reported by sign and stored as the user shift;
            // default -1500 and current -500 store +1000.
            movieSubtitleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                    int num = 5;
                    if (localParsingmSource == 5) {
                        num = 4;
                    } else if (localParsingmSource == 1) {
                        if (playUrlType == 7 || playUrlType == 8) {
                            num = 6;
                        }
                    } else {
                        num = 3;
                    }

                    if (loadSubtitleStatus) {
                        //进行设置
                        long subtitleDisplayTime = currentTime - PrefUtils.getLong(getApplicationContext(),
                                MOVIE_SUBTITLE + StringDecoder.decode(new byte[]{}, new byte[]{}), 0);


                        String str = String.format("", Math.abs((double) subtitleDisplayTime / 1000.0));


                        if (subtitleDisplayTime == 0) {
                            EventReporter.reportSubtitleDelayChange(title, 4, mdatabean.label, str, "3", num + "", cc_lang);

                        } else if (subtitleDisplayTime > 0) {
                            EventReporter.reportSubtitleDelayChange(title, 4, mdatabean.label, str, "1", num + "", cc_lang);

                        } else {
                            EventReporter.reportSubtitleDelayChange(title, 4, mdatabean.label, str, "2", num + "",cc_lang);

                        }

                        PrefUtils.putLong(getApplicationContext(), MOVIE_SUBTITLE, subtitleDisplayTime);

                    }

                }
            });

            // Feedback uses the same source code and opens the subtitle page.
            movieSubtitleDialog.setOnFeedbackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = 5;
                    if (localParsingmSource == 5) {
                        num = 4;
                    } else if (localParsingmSource == 1) {
                        if (playUrlType == 7 || playUrlType == 8) {
                            num = 6;
                        }
                    } else {
                        num = 3;
                    }
                    Navigator.openSubtitlePage(context, title, movie_id, num, cc_lang);
                    movieSubtitleDialog.dismiss();
                }
            });

            return;
        }

        // No subtitle info yet: fetch it; on success getSubtitleData and setSubtitle receive the
        // same flag, which then opens the dialog.
        if (mdatabean != null) {
            if (!TextUtils.isEmpty(mdatabean.label)) {
                loadSubTitleInfo(seek, mdatabean.label);
            }

        }
    }

    /**
     * Runs every 500 ms while the loop is active; the local currentTime here is the content
     * position, not the subtitle shift field. Each tick sets all three seek bars to the duration
     * as max, the position as progress and the cached or buffered share as secondary progress;
     * 3,600,000 ms at 25 % gives 900,000.
     */
    private void triggerProgressUpdate() {
        if (player != null) {
            if (movieSubtitleDialog != null) {
                // The dialog follows the shifted time: the field currentTime plus the player
                // position.
                movieSubtitleDialog.updateProgress(player.getCurrentPosition() + currentTime);
            }

            int bufferPercent = this.player.getExoPlayer().getBufferedPercentage();
            long currentTime = this.player.getExoPlayer().getContentPosition();
            long duration = this.player.getDuration();
            long mCurrentTimeInSeconds = currentTime / 1000;

            String positionText = DurationFormatter.formatDuration(mCurrentTimeInSeconds);
            progressCurrentTime.setText(positionText);
            progressCurrentTimeLand.setText(positionText);
            progressSeekBar.setMax((int) duration);
            progressSeekBarLand.setMax((int) duration);
            progressSeekBarPip.setMax((int) duration);
            //当前进度
            progressSeekBar.setProgress((int) currentTime);
            progressSeekBarLand.setProgress((int) currentTime);
            progressSeekBarPip.setProgress((int) currentTime);
            if (mVideoCached) {
                progressSeekBar.setSecondaryProgress((int) (mPercent * duration / 100));
                progressSeekBarLand.setSecondaryProgress((int) (mPercent * duration / 100));
                progressSeekBarPip.setSecondaryProgress((int) (mPercent * duration / 100));
            } else {
                progressSeekBar.setSecondaryProgress((int) (bufferPercent * duration / 100));
                progressSeekBarLand.setSecondaryProgress((int) (bufferPercent * duration / 100));
                progressSeekBarPip.setSecondaryProgress((int) (bufferPercent * duration / 100));
            }

            //触发隐藏
            hideControl();

            //添加更新字幕
            if (mSubtitleEngine != null && player != null)
                mSubtitleEngine.onTimeUpdate(isPlaying(), player.getCurrentPosition());

            // Ad timing works in whole seconds; at normal speed two ticks usually fall into one
            // second, which startVideoAdtime accounts for.
            startVideoAd(mCurrentTimeInSeconds);

        }
    }


    /**
     * Sticky immersive full screen; used in landscape and whenever a dialog closes over the
     * landscape player.
     */
    public void goneSystemUi() {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // 黏性沉浸模式
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                | View.SYSTEM_UI_FLAG_FULLSCREEN); // 全屏的flag
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * Loads the landscape container banner; containerBannerListener records the load.
     */
    public void initBannerAd() {
        AdManager.getInstance().loadBanner(containerBannerListener, this);
    }


    /**
     * False whenever no player exists.
     */
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public boolean isProgressLoopRunning() {
        return progressUpdateReactor != null && !progressUpdateReactor.isDisposed();
    }
 //标题

    @Override
    public void onClick(View v) {
        // Single click handler for every registered view; any exception is swallowed, so a click
        // whose data is missing does nothing.
        try {

            switch (v.getId()) {
                case R.id.dilZ:
                    closeNativeAd();
                    showNativeAdRemoveView();
                    break;
                case R.id.ddnn:
                case R.id.dbjg:
                    saveFav(7);
                    break;
                case R.id.dbsI:
                    controllerTimer();
                    setSubTitleLocation(0);
                    sendPoint(11);
                    // The subtitle button only acts once a stream is prepared.
                    if (total_len != 0) {
                        control_progress_bar2.setVisibility(View.VISIBLE);
                        subtitleSetting(true);
                    }
                    break;
                case R.id.dEwt://点击整个页面，隐藏详情
                    onBackPressed();
                    break;
                case R.id.dIDN:
                    iv_banner_close.setVisibility(View.GONE);
                    closeContainerBanner();
                    break;

                // Locked: only toggle the lock icon. Unlocked: a second tap within 500 ms toggles
                // playback, a single tap toggles the controls.
                case R.id.view_player_touch:

                    if (isScreenLockStatus) { //isScreenLockStatus 锁屏标识
                        showScreenControl();
                    } else {
                        if(ClickGuard.isDoubleClick(500)){
                            if (isPlaying()) {
                                onVideoPlayPause();
                            } else {
                                onVideoPlayStart();
                            }
                        }else {
                            showControl();
                        }

                    }

                    break;
                case R.id.dCgb:
                    sendPoint(1);
                    onBackPressed();
                    break;
                case R.id.dlKf:
                    sendPoint(1);
                    onBackPressed();
                    break;
                case R.id.deeF:
                    goShare(52);
                    break;
                case R.id.dbQu:
                    controllerTimer();
                    goShare(8);
                    break;
                // Retry reloads the current episode, or the whole detail when no episode is chosen
                // yet.
                case R.id.dEuD:
                    btn_retry.setVisibility(View.GONE);
                    playUrlType = 0;
                    process = 2;
                    if (movieTVSeriesMyflixerDetailEPSBeanNew3 != null) {
                        loadData(movieTVSeasonBean4, movieTVSeriesMyflixerDetailEPSBeanNew3.id + "",
                                movieTVSeriesMyflixerDetailEPSBeanNew3.title);
                    } else {
                        isFirstShowVideo = false;
                        loadDetail();
                    }
                    break;
                case R.id.iv_remind_close:
                    ic_remind_server.setVisibility(View.GONE);
                    tv_remind_click.getText().toString();
                    EventReporter.reportRemind(2, 8);
                    break;

                case R.id.dhDO:
                    ic_remind_server2.setVisibility(View.GONE);
                    break;
                case R.id.dJNg:
                    tv_remind_click.getText().toString();
                    SubscriptionActivity.startActivity(context, 5);
                    EventReporter.reportRemind(1, 3);
                    break;
                case R.id.djKv:
                    controllerTimer();
                    showCastDialog();
                    break;
                // Dismisses the first-play hint for good and starts playback.
                case R.id.dFyG:
                    iv_first_in_play.setVisibility(View.GONE);
                    onVideoPlayStart();
                    PrefUtils.putBoolean(AppContext.getContext(), EncodedStrings.encodedText94, true);
                    break;
                case R.id.dHDB:
                    goFeedBack(PageType.FEEDBACK);
                    break;
                case R.id.digq:
                case R.id.dbBo:
                case R.id.dlqE:
                    // Pausing marks a user pause and may show a native ad; playing clears that
                    // mark and removes the ad.
                    if (player != null) {
                        if (isPlaying()) {
                            click_playing_Type = 1;
                            sendPoint(2);
                            onVideoPlayPause();
                            showAD2(ll_ad_stop_view);
                        } else {
                            click_playing_Type = 0;
                            sendPoint(3);
                            onVideoPlayStart();
                            closeNativeAd();
                        }
                    }
                    break;
                case R.id.ddCS:
                    if (player != null) {
                        click_playing_Type = 0;
                        sendPoint(3);
                        onVideoPlayStart();
                        closeNativeAd();
                    }
                    break;

                case R.id.dAwe:
                    clickService(tv_server1.getText().toString(), 1);
                    break;
                case R.id.dAvc:
                    clickService(tv_server2.getText().toString(), 2);
                    break;
                case R.id.dfDh:
                    // Alternates 1 and 2. currentServerName and the server request below follow the new value.
                    selectPlayingServerType = selectPlayingServerType == 1 ? 2 : 1;


                    if (selectPlayingServerType == 1) {
                        currentServerName = StringDecoder.getInstance().getString(804);
                    } else {
                        currentServerName = StringDecoder.getInstance().getString(796);
                    }

                    clickService(currentServerName, selectPlayingServerType);
                    break;

                // Jumps ten seconds back or forward and reports which.
                case R.id.dlvW: //-10
                    progressAdjustment(2, -10);
                    EventReporter.reportPlayerAction(movie_id, title,
                            mSource, 70, movieTVSeriesMyflixerDetailEPSBeanNew3 != null ? movieTVSeriesMyflixerDetailEPSBeanNew3.id + "" : "", "", 4,
                            0, "", (Integer) PrefsUtil.get(AppContext.getContext(), EncodedStrings.encodedText85, 0));
                    break;
                case R.id.dfLh: //+10
                    progressAdjustment(1, 10);
                    EventReporter.reportPlayerAction(movie_id, title,
                            mSource, 71, movieTVSeriesMyflixerDetailEPSBeanNew3 != null ? movieTVSeriesMyflixerDetailEPSBeanNew3.id + "" : "", "", 4,
                            0, "", (Integer) PrefsUtil.get(AppContext.getContext(), EncodedStrings.encodedText85, 0));
                    break;
                case R.id.dcLM:
                    showXSpeedDialog();
                    break;
                // Locking hides the controls and swaps the gesture listener for the lock listener,
                // so only single taps reach onSingleLockTapGesture; unlocking restores both.
                case R.id.ddNM:
                    controllerTimer();
                    if (isScreenLockStatus) {
                        isScreenLockStatus = false;
                        ivScreenLock.setMyImageDrawable(113);
                        rl_control.setVisibility(View.VISIBLE);
                        setSubTitleLocation(1);
                        ly_VG.setVideoGestureListener(this);
                        ly_VG.setVideoLockGestureListener(null);
                    } else {
                        isScreenLockStatus = true;
                        ivScreenLock.setMyImageDrawable(107);
                        rl_control.setVisibility(View.GONE);
                        setSubTitleLocation(0);
                        ly_VG.setVideoGestureListener(null);
                        ly_VG.setVideoLockGestureListener(this);
                    }
                    break;
                // Opens the episode picker for the season shown in the fragment; a pick switches
                // season and episode before setEpsItemClick runs.
                case R.id.dewA:
                    if (mAdapter != null) {
                        sendPoint(33);
                        sendTimePoint(2);
                        rl_control.setVisibility(View.GONE);
                        setSubTitleLocation(0);
                        if (detailEpisodesDataFragment != null) {
                            nowSeason = detailEpisodesDataFragment.seasonname;
                        } else {
                            nowSeason = movieTVSeasonBean4;
                        }
                        new EpisodeSelectPopup(this, movie_id)
                                .showEpisodes(nowSeason, movieTVHomeBean.data.ssn_list, movieTVHomeBean.data.eps_dict, mAdapter.getDatas(),
                                        new EpisodeSelectPopup.OnEpisodeSelectListener() {
                                            @Override
                                            public void onEpisodeSelected(String seasonValue, List<EpisodeBean> data, EpisodeBean item, int position) {
                                                movieTVSeasonBean4 = seasonValue;
                                                movieTVSeriesMyflixerDetailEPSBeanNew3 = item;
                                                closeLink();
                                                sendPoint(34);
                                                isPlayAndD = false;
                                                setNext2PlayerData(data, position);
                                                setEpsItemClick(position, movieTVHomeBean, data);
                                            }

                                            @Override
                                            public void onClosed() {
                                                sendPoint(37);
                                            }
                                        });
                    }
                    break;
                case R.id.dEeU:
                    setNextOnePlayer(mdatabean);
                    break;
                case R.id.dftk:
                    if (movieTVHomeBean != null) {
                        showDetailPage(movieTVHomeBean);
                    }
                    break;
                // Marks the button as the trigger so onPause and onStop keep playing, then enters
                // picture-in-picture with reason "1".
                case R.id.dkfw:
                    if (!isPIPMode) {
                        isClickPip = true;
                    }
                    controllerTimer();
                    EventReporter.reportPlayerAction(movie_id, title,
                            mSource, 31, movieTVSeriesMyflixerDetailEPSBeanNew3 != null ? movieTVSeriesMyflixerDetailEPSBeanNew3.id + "" : "", "", 4,
                            0, "", (Integer) PrefsUtil.get(AppContext.getContext(), EncodedStrings.encodedText85, 0));
                    enterPicInPic("1");
                    break;

                case R.id.dHqq:
                    sendPoint(65);
                    SubscriptionActivity.startActivity(context, 13);
                    break;
                case R.id.dbzt:
                    controllerTimer();
                    sendPoint(67);
                    showDlDialog();
                    break;
                case R.id.deZK:
                    sendPoint(45);
                    showEpsPage();
                    break;
                case R.id.djrC:
                case R.id.dFgn:
                    SubscriptionActivity.startActivity(this, 3);
                    EventReporter.reportPlayerAction(movie_id, title,
                            mSource, 32, movieTVSeriesMyflixerDetailEPSBeanNew3 != null ? movieTVSeriesMyflixerDetailEPSBeanNew3.id + "" : "", mtitle, 4,
                            0, currentServerName, (Integer) PrefsUtil.get(AppContext.getContext(), EncodedStrings.encodedText85, 0));
                    break;
                // Forces landscape and saves the position before the configuration changes.
                case R.id.dJRg:
                    sendPoint(5);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    saveHistoryTime();
                    break;
                // Saves the subscription entry if allowed, otherwise shows the notice dialog.
                case R.id.dAYV:
                    if (AppExitUtil.canSaveSub(this))
                        saveSub();
                    else
                        showNoticeDialog();
                    break;
            }
        } catch (Exception e) {

        }

    }

    /**
     * 256 is the unlock result: "1" unlocks the show, "2" starts the pending download (the
     * fragment's item first, else the current episode), "3" casts; the unlock dialog then closes.
     * 132 runs the rewarded video, and P_AND_D_CODE retries play-and-download if the user is now
     * VIP.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 256) {
            //分享解锁|解析广告解锁
            if (TextUtils.equals(clickShareUnlockType, "1")) {
                isLockMovie = false;
                PrefUtils.putBoolean(this, EncodedStrings.encodedText68 + lockTvId, true);
            } else if (TextUtils.equals(clickShareUnlockType, "2")) {
                unLockDown = true; //广告解锁
                if (detailEpisodesDataFragment != null && detailEpisodesDataFragment.currentDownBean != null
                        && movieTVSeasonBean4 != null && detailEpisodesDataFragment.ttDetailBean != null) {
                    VideoRecordManager.getInstance().startDownload(AppContext.getContext(), movie_id, movieTVSeasonBean4
                            , detailEpisodesDataFragment.currentDownBean.id + "",
                            detailEpisodesDataFragment.ttDetailBean.data.cover,
                            detailEpisodesDataFragment.ttDetailBean.data.title, movieTVSeasonBean4,
                            detailEpisodesDataFragment.currentDownBean.title, selectPlayingServerType);
                    return;
                }
                if (movieTVHomeBean == null || movieTVSeriesMyflixerDetailEPSBeanNew3 == null) {
                    return;
                }
                VideoRecordManager.getInstance().startDownload(this, movie_id, movieTVSeasonBean4
                        , movieTVSeriesMyflixerDetailEPSBeanNew3.id + "",
                        movieTVHomeBean.data.cover,
                        mtitle, movieTVSeasonBean4, movieTVSeriesMyflixerDetailEPSBeanNew3.title, selectPlayingServerType);

            } else if (TextUtils.equals(clickShareUnlockType, "3")) {
                isClickChromeCast = true;
                chromecastResume();
                loadRemoteMedia(false);
            }

            if ((unLockVideoDialog != null) && unLockVideoDialog.isShowing()) {
                unLockVideoDialog.dismiss();
            }
        } else if (requestCode == 132) { //解锁广告完成回调
            showNormalAwardVideo();
        } else if (requestCode == P_AND_D_CODE) {
            if (AccountManager.getInstance().isVip()) {
                startP_And_D();
            }
        }
    }


    /**
     * Closes the top-most layer first: board, detail panel, episode panel, first-play hint.
     * Landscape returns to portrait; only in portrait does back leave, going home when the exit
     * came through the home key.
     */
    @Override
    public void onBackPressed() {


        if (fl_container_board.getVisibility() == View.VISIBLE) {
            fl_container_board.setVisibility(View.GONE);
            view_cover.setVisibility(View.GONE);
            return;
        }
        if (fl_detail_info != null && fl_detail_info.getVisibility() == View.VISIBLE) {
            fl_detail_info.setVisibility(View.GONE);
        } else if (fl_eps_info != null && fl_eps_info.getVisibility() == View.VISIBLE) {
            fl_eps_info.setVisibility(View.GONE);
        } else if (iv_first_in_play != null && iv_first_in_play.getVisibility() == View.VISIBLE) {
            iv_first_in_play.setVisibility(View.GONE);
            PrefUtils.putBoolean(AppContext.getContext(), EncodedStrings.encodedText94, true);
        } else {
            if ((getResources().getConfiguration().orientation) == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                saveHistoryTime();
            } else {
                super.onBackPressed();

                SessionManager2.getInstance().post(StringDecoder.decode(new byte[]{(byte) 102, (byte) 35, (byte) 111, (byte) 40, (byte) 98}, new byte[]{(byte) 5, (byte) 64}));

                if (isClickHome) {
                    Navigator.goHome(this);
                    isClickHome = false;
                    return;
                }
            }
        }
    }


    /**
     * Vertical drag over the layout height is added to the starting brightness and clamped to
     * 0..1; dragging up 250 px on a 1000 px layout from 0.40 gives 0.65, shown as 65 %.
     */
    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float percent = (e1.getY() - e2.getY()) / ly_VG.getHeight() + brightness;
        if (percent < 0) {
            percent = 0;
        } else if (percent > 1.0f) {
            percent = 1.0f;
        }
        mLayoutParams.screenBrightness = percent;
        mWindow.setAttributes(mLayoutParams);
        int tempProgress = (int) (percent * 100);
        gestureOverlay.setProgress(tempProgress);
        gestureOverlay.setTvProgress(tempProgress + "%");
        gestureOverlay.setMyImageDrawable(122);
        gestureOverlay.show();

    }


    /**
     * Rearranges the layout for the new orientation; ori_type becomes "2" and the portrait branch
     * sets "1". Landscape goes full screen with the multi-line bar, banner area and larger
     * subtitles; portrait restores the cached params and system bars and closes the landscape ads.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {


        super.onConfigurationChanged(newConfig);
        try {
            ori_type = "2";
            if ((newConfig.orientation) == Configuration.ORIENTATION_LANDSCAPE) {
                //底部设置
                ivScreenLock.setVisibility(View.VISIBLE);
                tv_title2.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.GONE);
                ly_screen_da.setVisibility(View.GONE);
                iv_back.setVisibility(View.GONE);
                iv_back2.setVisibility(View.VISIBLE);
                tv_x_speed.setVisibility(View.VISIBLE);
                tv_episodes.setVisibility(View.VISIBLE);
                next_player.setVisibility(View.VISIBLE);
                iv_pip.setVisibility(View.GONE);
                // The VIP state is checked when the delay fires one minute later, not now.
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (!AccountManager.getInstance().isVip()) {
                                    marqueeView.setVisibility(View.VISIBLE);
                                    marqueeView.setContent(AccountManager.getInstance().marqueeText);

                                }

                            }
                        }, 1 * 60 * 1000);

                //视频控制
                RelativeLayout.LayoutParams rl_playerview_container_layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                rl_playerview_container.setLayoutParams(rl_playerview_container_layoutParams);
                //进度条设置
                view_progress_bar.setVisibility(View.GONE);
                view_progress_bar_multi_line.setVisibility(View.VISIBLE);
                //set seekbar postion
                view_progress_bar_multi_line.setLayoutParams(rlParamsLand_view_progress_bar_multi_line);

                setSubTitleLocation(1);
                setSubTitleLocation2();
                progress_adjustment.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = rl_banner_all.getLayoutParams();
                // The banner area takes half the screen width.
                layoutParams.width = getMyWindowWidth() / 2;
                rl_banner_all.setLayoutParams(layoutParams);
                rl_banner_all.setVisibility(View.VISIBLE);
                tv_subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                //hide system ui
                goneSystemUi();
                //hide control ui
                hideControl();
                //控制亮度和声音
                ly_power_view.setVisibility(View.VISIBLE);
                setPowerType();

            } else {
                TransparentActivity.start(context);
                ly_power_view.setVisibility(View.GONE);
                //假如支持小窗模式，显示画中画按钮
                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                    iv_pip.setVisibility(View.VISIBLE);
                }

                ori_type = "1";
                ivScreenLock.setVisibility(View.GONE);
                tv_x_speed.setVisibility(View.GONE);
                tv_episodes.setVisibility(View.GONE);
                next_player.setVisibility(View.GONE);
                marqueeView.setVisibility(View.GONE);
                marqueeView.stopRoll();
                isScreenLockStatus = false;
                ivScreenLock.setMyImageDrawable(113);
                //底部设置
                tv_title2.setVisibility(View.GONE);
                view_line.setVisibility(View.VISIBLE);
                ly_screen_da.setVisibility(View.VISIBLE);
                iv_back.setVisibility(View.VISIBLE);
                iv_back2.setVisibility(View.INVISIBLE);

                //Params restore
                rl_playerview_container.setLayoutParams(rl_playerview_container_layoutParams);
                //进度条设置
                view_progress_bar_multi_line.setVisibility(View.GONE);
                view_progress_bar.setVisibility(View.VISIBLE);
                view_progress_bar.setLayoutParams(rlParamsPor_view_progress_bar);
                //字幕恢复
                setSubTitleLocation(1);
                setSubTitleLocation2();
                //横屏中进度控制
                progress_adjustment.setVisibility(View.GONE);
                visibleSystemUi();
                //关闭响应广告
                closeContainerBanner();
                //关闭广告视图
                rl_banner_all.setVisibility(View.GONE);
                tv_subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                closeNativeAd();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Views are set up before loadDetail, whose callbacks fill them, and Cast is set up last. The
     * stored ad interval is in seconds and becomes ms below.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        SessionManager2.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
        Intent intent = getIntent();

        movie_id = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        watch_id = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        season_id = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSource = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        movie_type = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        mtitle = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for_movielist_id = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

        pipPlayUrl = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

        martist = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

        isFirstShowVideo = intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        shareStatus = intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        shareDialogFlag = intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        fromPip = intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        isPlayAndD = intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        isSchedule = intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        mPlaySpeed = intent.getFloatExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        initView();
        process = 1;
        AccountManager.getInstance().isInPlayer = true;
        loadDetail();
        initAd();
        initNativeAd();
        initBannerAd();
        initRewarded();

        // 间隔时间：秒转毫秒，未设置时默认30秒
        if (rewardedAdIntervalMs == 0) {

            // 0 means unset and becomes 30,000 ms; a stored 45 becomes 45,000 ms.
            rewardedAdIntervalMs = 30 * 1000;
        } else {
            rewardedAdIntervalMs = rewardedAdIntervalMs * 1000;
        }


        // A home-key press is detected through the close-system-dialogs broadcast.
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        mHomeKeyReceiver = new HomeKeyReceiver();
        registerReceiver(mHomeKeyReceiver, filter);

        waiting_len = System.currentTimeMillis();

        showControl();
        regAudioFocusListener();

        initChromecast();
    }

    /**
     * Reattaches Cast listeners, clears the lock for premium users, starts the time counter and
     * resumes unless the user paused or a rewarded ad is up; then refreshes the badges and Cast
     * cover.
     */
    @Override
    protected void onResume() {
        super.onResume();

        chromecastResume();

        if (AccountManager.getInstance().isPremium()) {
            isLockMovie = false;
        }

        openTime = new Date().getTime();
        if (click_playing_Type != 1 && isiVideoAdShowing) {
            onVideoPlayStart();
        }
        showPremFlag();
    }

    /**
     * Leaving through home or the picture-in-picture button keeps playing; every pause reports
     * time with is_stop 1.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!isClickHome && !isClickPip) {
            onVideoPlayPause();
        }
        sendTimePoint(1);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Detaches Cast listeners. Being stopped while in picture-in-picture finishes the activity;
     * clickPipType 1 keeps the mode-change handler from relaunching or showing an ad, and
     * isSetHistory is reset.
     */
    @Override
    protected void onStop() {
        super.onStop();
        chromecastPause();
        if (!isClickHome && !isClickPip) {
            onVideoPlayPause();
        }
        if (isPIPMode) {
            isSetHistory = false;
            clickPipType = 1;
            finish();
        }

        saveHistoryTime();
    }


	/**
	 * History is saved first while the seek bar still holds the position; then the loop stops, the
	 * player and subtitle engine are released, and the receiver, audio focus and ad listeners are
	 * dropped.
	 */
	@Override
    protected void onDestroy() {
        saveHistoryTime();
        super.onDestroy();
        mSubtitleEngine.destroy();

        stopProgressLoop();
        releasePlayer();

        mSubtitleEngine.destroy();
        AdListenerRegistry.enabled = false;


        if (mHomeKeyReceiver != null) {
            unregisterReceiver(mHomeKeyReceiver);
        }
        if (audioFocusManager != null) {
            audioFocusManager.abandonFocus();
        }
        releaseAdListeners();
    }

    /**
     * While locked, back is consumed and only reveals the lock icon so the user can unlock.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (isScreenLockStatus) {
                    if (ivScreenLock != null) {
                        ivScreenLock.setVisibility(View.VISIBLE);

                    }
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Double tap toggles playback; a pause here counts as a user pause.
     */
    @Override
    public void onDoubleTapGesture(MotionEvent event) {
        if (isPlaying()) {
            click_playing_Type = 1;
            onVideoPlayPause();
        } else {
            onVideoPlayStart();
        }
    }

    /**
     * Snapshots position, volume and brightness as a gesture starts, because the move handlers
     * work relative to them.
     */
    @Override
    public void onDown(MotionEvent event) {
        if (player != null) {
            oldProgress = player.getExoPlayer().getContentPosition();
        }
        oldVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        brightness = mLayoutParams.screenBrightness;
        if (brightness == -1.0f) {
            brightness = mBrightnessHelper.getBrightness() / 255.0f;
        }
    }

    /**
     * Seek gesture ended: restart the auto-hide and save the new position.
     */
    @Override
    public void onEndFF_REW(MotionEvent event) {
        controllerTimer();
        isSeekBarTo = true;
        saveHistoryTime();
    }

    /**
     * Restores the speed saved when the long press began.
     */
    @Override
    public void onEndLongPress(MotionEvent event) {
        tv_playing_speed.setVisibility(View.GONE);
        setPlaySpeed(speedBeforeLongPress);
    }

    // 横向滑动快进/快退
    @Override
    public void onFF_REWGesture(MotionEvent event, MotionEvent event1, float distanceX, float distanceY) {
        // Horizontal drag seeks 500 ms per pixel from the position at onDown, clamped to 0 and the
        // duration; from 60,000 ms a 40 px drag right targets 80,000. Moves within ±5 px keep the
        // previous target.
        isSeekBarTo = true;
        float deltaX = event1.getX() - event.getX();
        if (deltaX > 5.0f) {
            gestureOverlay.setMyImageDrawable(120);
            newProgress = (long) (oldProgress + deltaX * 500.0f);
            if (player != null && newProgress > player.getDuration()) {
                newProgress = player.getDuration();
            }
        } else if (deltaX < -5.0f) {
            gestureOverlay.setMyImageDrawable(105);
            newProgress = (long) (oldProgress + deltaX * 500.0f);
            if (newProgress < 0) {
                newProgress = 0;
            }
        }
        if (player != null) {
            isSeekBarTo = true;
            progressSeekBar.setProgress((int) newProgress);
            progressSeekBarLand.setProgress((int) newProgress);
            player.seekTo(newProgress);
            String time = DurationFormatter.formatDuration(newProgress / 1000);
            progressCurrentTime.setText(time);
            if (TextUtils.equals("1", ori_type)) {
                gestureOverlay.setTvProgress(time + "/" + end_time.getText());
            } else if (TextUtils.equals("2", ori_type)) {
                gestureOverlay.setTvProgress(time + "/" + end_time_land.getText());
            }
            gestureOverlay.setProgressVisibility(View.GONE);
            gestureOverlay.show();
        }
    }

    // 长按3倍速播放
    @Override
    public void onLongPress(MotionEvent event) {
        // Plays at 3x while pressed and remembers the previous speed for onEndLongPress.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            tv_playing_speed.setTextSize(15.0f);
        } else {
            tv_playing_speed.setTextSize(10.0f);
        }
        tv_playing_speed.setVisibility(View.VISIBLE);
        speedBeforeLongPress = mPlaySpeed;
        setPlaySpeed(3.0f);
    }

    /**
     * Entering shows the small-window seek bar and removes the native ad. Leaving without a stop
     * in between (clickPipType 0) relaunches the player from the current activity when home
     * started the mode, and posts an ad attempt.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, configuration);
        if (isInPictureInPictureMode) {
            progressSeekBarPip.setVisibility(View.VISIBLE);
            closeNativeAd();
            isPIPMode = true;
        } else {
            isPIPMode = false;
            progressSeekBarPip.setVisibility(View.GONE);
            if (clickPipType == 0) {
                Activity activity = App.currentActivity;
                if (activity != null && isClickHome) {
                    startMyActivity(activity, movie_id, season_id, watch_id, title, movie_type, mSource, martist,
                            for_movielist_id, true, shareStatus, shareDialogFlag, true, nowPlayingUrl, isPlayAndD,
                            mPlaySpeed, false);
                }
                MainHandler.get(App.getInstance()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (AdManager.getInstance().showAd(App.getInstance(), null)) {
                            EventReporter.reportAdShow(8);
                        }
                    }
                });
            }
            isClickPip = false;
            isClickHome = false;
        }
    }

    /**
     * Drives the loading UI, lag statistics and first-frame handling from player states;
     * STATE_ENDED moves on to the next episode.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING: {
                // Premium users see the spinner without the text.
                if (AccountManager.getInstance().isPremium()) {
                    tv_progress_message.setVisibility(View.GONE);
                } else {
                    tv_progress_message.setVisibility(View.VISIBLE);
                }
                isBUffeRing = true;
                control_progress_bar.setVisibility(View.VISIBLE);
                tv_progress_message2.setVisibility(View.VISIBLE);
                btn_retry.setVisibility(View.GONE);
                if (isFirstPlayer) {
                    firsttime = System.currentTimeMillis();
                    firsttime2 = System.currentTimeMillis();
                }
                STATE_BUFFERING_time = System.currentTimeMillis();
                // 播放中途出现的缓冲才算卡顿
                boolean isLag = STATE_BUFFERING_time - STATE_READY_time > 500;
                // A lag is buffering more than 500 ms after the last READY, outside the first
                // load, seeks and server switches; READY at 10,000 ms and buffering at 11,000
                // counts, at 10,300 it does not.
                if (!isSeekBarTo && !isFirstPlayer && isLag && !clickServiceType) {
                    STATE_BUFFERING_time2 = System.currentTimeMillis();
                    if (localParsingmSource == 1 || localParsingmSource == 5) {
                        lagtimes++;
                    } else if (localParsingmSource == 8) {
                        lagtimes_server++;
                    }
                }
                if (!isSeekBarTo && !isFirstPlayer && isLag && !clickServiceType
                        && STATE_BUFFERING_time - STATE_READY_time > 500) {
                    BUFFERING_NUM++;
                }
                STATE_READY_time = 0;
                break;
            }
            case Player.STATE_READY: {
                isBUffeRing = false;
                iv_vipPlayer_bg.setVisibility(View.GONE);
                STATE_READY_time = System.currentTimeMillis();
                STATE_BUFFERING_time2 = 0;
                if (clickServiceType) {
                    clickServiceType = false;
                }
                // With an aspect ratio above 2.0, buffering longer than 10 s or a third lag shows
                // the play-and-download reminder and resets the lag count.
                boolean longBuffering = STATE_READY_time - STATE_BUFFERING_time > 10000;
                if (ScreenUtil.getAspectRatio() > 2.0f && STATE_BUFFERING_time > 0 && !isSeekBarTo
                        && (longBuffering || BUFFERING_NUM >= 3)) {
                    BUFFERING_NUM = 0;
                    showPlayWhileownloadingPOP();
                }
                STATE_BUFFERING_time = 0;
                player_mask.setVisibility(View.GONE);
                control_progress_bar.setVisibility(View.GONE);
                tv_progress_message.setVisibility(View.GONE);
                tv_progress_message2.setVisibility(View.INVISIBLE);
                btn_retry.setVisibility(View.GONE);
                // Starts the progress loop; startProgressLoop disposes any previous loop first.
                startProgressLoop();
                // First READY after loadData: turn the timing fields from timestamps into
                // durations.
                if (isFirstPlayer) {
                    isFirstPlayer = false;
                    waiting_len = System.currentTimeMillis() - waiting_len;
                    firsttime = (System.currentTimeMillis() - firsttime) / 1000;
                    firsttime2 = System.currentTimeMillis() - firsttime2;
                }
                if (player != null) {
                    long duration = player.getDuration();
                    player.getExoPlayer().getContentPosition();
                    long durationSeconds = duration / 1000;
                    String time = DurationFormatter.formatDuration(durationSeconds);
                    end_time.setText(time);
                    end_time_land.setText(time);
                    // Resume seeking happens once per stream because setHistoryProgress guards
                    // itself with isSetHistory.
                    setHistoryProgress(mdatabean);
                    if (!isFirstShowVideo) {
                        isFirstShowVideo = true;
                    }
                    // Once per player: seconds from initPlayer to the first READY.
                    if (if_success == 3) {
                        if_success = 1;
                        cache_len = (new Date().getTime() - cache_len) / 1000;
                    }
                    // A non-zero total_len enables the subtitle button and the dialog's cue list.
                    total_len = durationSeconds;
                    // A player that became ready in the background or during a rewarded ad is
                    // paused again.
                    if (!AppContext.isForeground(this) || !isiVideoAdShowing) {
                        onVideoPlayPause();
                    }
                    // The typewriter message appears once per play-and-download start, for cached
                    // playback or a local file.
                    if (AppContext.isForeground(this) && !isShowAlreadyText && isPlaying()) {
                        if (mVideoCached) {
                            showAlreadyText(true);
                        } else if (is_local == 1) {
                            showAlreadyText(false);
                        }
                    }
                }
                if (isSeekBarTo) {
                    isSeekBarTo = false;
                }
                // Local file: no change here; network: Cast or normal view depending on the
                // session.
                showColView(0);
                rl_control.setVisibility(View.VISIBLE);
                controllerTimer();
                // Loads subtitles on the first READY of the stream and reports its URL.
                movieLinkShare(mdatabean);
                break;
            }
            // At the end the next episode starts, wrapping to the first after the last.
            case Player.STATE_ENDED:
                stopProgressLoop();
                setNextOnePlayer(mdatabean);
                break;
            default:
                break;
        }
    }

    /**
     * The first error whose message matches one of two decoder texts rebuilds the player once with
     * isFirstDecoderFailed set, which changes decoder selection; later errors are reported and
     * show the retry button.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        String message = error.getCause() != null ? error.getCause().getMessage() : error.getMessage();
        // 首次解码失败时重新初始化播放器
        if (!isFirstDecoderFailed && !TextUtils.isEmpty(message)
                && (message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || message.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
            isFirstDecoderFailed = true;
            if (mdatabean != null && !TextUtils.isEmpty(mdatabean.label)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initPlayer(mdatabean.coverUrl, mdatabean.label, VideoPlayerActivity.selectPlayingServerType);
                    }
                });
            }
            return;
        }
        // Keeps buffering after a later retry out of the lag count.
        clickServiceType = true;
        EventReporter.reportPlayError(movie_id, "" + page_type, "6", message, "" + localParsingmSource, "", 6,
                StringDecoder.decode(new byte[]{}, new byte[]{}), mdatabean.label, process, page_load,
                mdatabean.coverUrl, selectPlayingServerType);
        control_progress_bar.setVisibility(View.GONE);
        tv_progress_message.setVisibility(View.GONE);
        showRetryBt();
    }

    /**
     * Only user drags update the time labels; the seek itself happens on release.
     */
    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser) {
            String time = DurationFormatter.formatDuration(progress / 1000);
            progressCurrentTime.setText(time);
            progressCurrentTimeLand.setText(time);
            controllerTimer();
        }
    }

    @Override
    public void onSingleLockTapGesture(MotionEvent event) {
        showScreenControl();
    }

    @Override
    public void onSingleTapGesture(MotionEvent event) {
        if (isScreenLockStatus) {
            showScreenControl();
        } else {
            showControl();
        }
    }

    /**
     * Seeks the player and the subtitle dialog to the released position, then saves it.
     */
    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        play_type = 2;
        isSeekBarTo = true;
        if (player != null) {
            player.seekTo(bar.getProgress());
        }
        if (movieSubtitleDialog != null) {
            movieSubtitleDialog.seekTo(bar.getProgress());
        }
        saveHistoryTime();
        controllerTimer();
    }

    /**
     * Pauses, stops the loop and shows the paused icons; history is saved even when no player
     * exists.
     */
    public void onVideoPlayPause() {
        if (player != null) {
            ActivityUtil.onPlayPause(this);
            stopProgressLoop();
            iv_stop_show.setVisibility(View.VISIBLE);
            player.pause();
            startOrStop.setMyImageDrawable(115);
            startOrStopLand.setMyImageDrawable(115);
            adj_player_state.setImageDrawable(null);
        }
        saveHistoryTime();
    }

    /**
     * Disposes any running loop before starting a new one, so ticks never double up.
     */
    protected void startProgressLoop() {
        if (progressUpdateReactor != null) {
            progressUpdateReactor.dispose();
        }
        progressUpdateReactor = getProgressReactor();
    }

    protected void stopProgressLoop() {
        if (progressUpdateReactor != null) {
            progressUpdateReactor.dispose();
        }
        progressUpdateReactor = null;
    }


    /**
     * Sets drawables and texts and makes part of the reminder clickable: the span covers the first
     * occurrence of string 803 in the formatted text, and tapping it starts play-and-download.
     */
    @Override
    protected void setViewText() {

        iv_screen_da.setMyImageDrawable(82);
        iv_first_in_play.setMyImageDrawable(157);
        ib_tv.setMyImageDrawable(172);
        adj_player_retreat_quickly.setMyImageDrawable(133);
        adj_player_fast_forward.setMyImageDrawable(123);
        adj_player_state.setMyImageDrawable(114);
        iv_movie_subtitle.setMyImageDrawable(139);
        iv_stop_show.setMyImageDrawable(137);
        iv_movie_more.setMyImageDrawable(21);
        iv_pip.setMyImageDrawable(37);
        ib_share.setMyImageDrawable(67);
        iv_vipPlayer_bg.setMyImageDrawable(81);
        ivScreenLock.setMyImageDrawable(113);
        startOrStop.setMyImageDrawable(114);
        startOrStopLand.setMyImageDrawable(114);

        tv_episodes.setText(StringDecoder.getInstance().getString(733));
        tv_episodes_main.setText(StringDecoder.getInstance().getString(733));
        tv_playing_speed.setText(StringDecoder.getInstance().getString(844));

        String s = String.format(StringDecoder.getInstance().getString(801), StringDecoder.getInstance().getString(803));
        final SpannableString s2 = new SpannableString(s);
        s2.setSpan(new RestoreSpan(AppContext.get(), "", new RestoreSpan.onClockRestore() {
            @Override
            public void clockRestore() {
                startP_And_D();
                EventReporter.reportRemindClick(1, 8);
                ic_remind_server2.setVisibility(View.GONE);
            }
        }), s.indexOf(StringDecoder.getInstance().getString(803)), s.indexOf(StringDecoder.getInstance().getString(803)) + StringDecoder.getInstance().getString(803).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_remind_click2.setMovementMethod(LinkMovementMethod.getInstance());
        tv_remind_click2.setHighlightColor(getResources().getColor(R.color.aAu));
        tv_remind_click2.setText(s);
        tv_remind_click2.setText(s2);
    }

    /**
     * Starts the progress loop and, when a player exists, playback with play icons. The loop can
     * start without a player; its ticks then do nothing because triggerProgressUpdate checks for
     * null.
     */
    public void onVideoPlayStart() {
        ActivityUtil.onPlayStart(this);
        startProgressLoop();
        isiVideoAdShowing = true;
        if(AccountManager.getInstance().adSwitch == 1){
            if (isiVideoAdShowing) {
                if (player != null) {
                    iv_stop_show.setVisibility(View.GONE);
                    player.start();
                    startOrStop.setMyImageDrawable(114);
                    startOrStopLand.setMyImageDrawable(114);
                    adj_player_state.setMyImageDrawable(114);
                }
            } else {
                showAdRewarded();
                //播放正常视频
                if (player != null) {
                    iv_stop_show.setVisibility(View.GONE);
                    player.start();
                    startOrStop.setMyImageDrawable(114);
                    startOrStopLand.setMyImageDrawable(114);
                    adj_player_state.setMyImageDrawable(114);
                }
            }
        }else{
            if (player != null) {
                iv_stop_show.setVisibility(View.GONE);
                player.start();
                startOrStop.setMyImageDrawable(114);
                startOrStopLand.setMyImageDrawable(114);
                adj_player_state.setMyImageDrawable(114);
            }
        }

    }

    /**
     * Dragging up raises the volume one step per half-height divided by maxVolume pixels; with a
     * 1,000 px layout and 15 steps that is about 33 px per step, so 100 px up adds 3.
     */
    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        double a = ly_VG.getHeight() * 0.5 / (double) maxVolume;
        float diff = (e1.getY() - e2.getY()) / (float) a;
        int finalVolume = (int) (diff + oldVolume);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, finalVolume, AudioManager.FLAG_SHOW_UI);
    }

    /**
     * i 1 moves forward clamped to the duration, i 2 moves by time (negative) clamped to 0; time
     * is in seconds. From 5,000 ms, -10 gives -5,000, clamped to 0. The controls hide 1.5 s later.
     */
    public void progressAdjustment(int i, int time) {
        isSeekBarTo = true;
        long cur_pro = player != null ? player.getExoPlayer().getContentPosition() : 0;
        long tar_pro = 0;
        switch (i) {
            case 1:
                tar_pro = cur_pro + (time * 1000);
                if (player != null && tar_pro > player.getDuration()) {
                    tar_pro = player.getDuration();
                }
                break;
            case 2:
                tar_pro = cur_pro + (time * 1000);
                if (tar_pro < 0) {
                    tar_pro = 0;
                }
                break;
        }
        if (player != null) {
            progressSeekBar.setProgress((int) tar_pro);
            progressSeekBarLand.setProgress((int) tar_pro);
            player.seekTo(tar_pro);
            String time_str = DurationFormatter.formatDuration(tar_pro / 1000);
            progressCurrentTime.setText(time_str);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rl_control != null && rl_control.getVisibility() == View.VISIBLE) {
                    rl_control.setVisibility(View.GONE);
                    setSubTitleLocation(0);
                }
                if (ivScreenLock.getVisibility() == View.VISIBLE) {
                    ivScreenLock.setVisibility(View.GONE);
                }
            }
        }, 1500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.q24solemnly_rects;
    }

    public void showEpsPage() {
        try {
            if (fl_eps_info != null) {
                fl_eps_info.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    private void showServiceV() {
    }

    /**
     * Shows the unlock dialog for type unless it or the share popup is already up. Unlock opens
     * the subscription page except for type "3"; share fetches share texts and then builds the
     * share popup; cancelling is reported.
     */
    public void showLockDialog(String type) {
        clickShareUnlockType = type;
        if (unLockVideoDialog != null && unLockVideoDialog.isShowing()) {
            return;
        }
        if (settingsPopup != null && settingsPopup.isShowing()) {
            return;
        }
        unLockVideoDialog = new UnlockVideoDialog(this, type, mtitle, movie_id, new UnlockVideoDialog.UnlockDialogListener() {
            @Override
            public void onUnlock() {
                if (TextUtils.equals(type, "3")) {
                    return;
                }
                SubscriptionActivity.startActivity(context, 6);
            }

            @Override
            public void onShare() {

                ShareUtils.fetchShareTexts(VideoPlayerActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}), movie_id, title, new ShareUtils.ShareTextCallback() {
                    @Override
                    public void onTextReady(String shareUrl, String contentUrl) {
                        settingsPopup = new SharePopup(VideoPlayerActivity.this, shareUrl, contentUrl);
                    }
                });
            }
        }, this.getResources().getConfiguration().orientation);
        unLockVideoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                EventReporter.reportUnlock(type, movie_id, title, "3");
            }
        });
        unLockVideoDialog.show();
    }

    /**
     * Login types "2" and "3" show only when the guide is enabled, the user is logged out and
     * loginGuidePending is set, which this clears. Types map to entry codes: "3" to "11", "7" to
     * "15", "8" to "16", others "10". Playback pauses while shown and resumes on dismissal.
     */
    public void showLoginDialog(final String loginType) {
        //类型 2、3 的登录引导只展示一次
        if (TextUtils.equals(loginType, "3") || TextUtils.equals(loginType, "2")) {
            if (AccountManager.getInstance().isLoginGuideEnabled() && !UserSession.isLoggedIn()) {
                if (AccountManager.getInstance().loginGuidePending) {
                    AccountManager.getInstance().loginGuidePending = false;
                } else {
                    return;
                }
            } else {
                return;
            }
        }

        guideDetailLoginDialog = new GuideLoginDialog(this, loginType, new GuideLoginDialog.Listener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onLogin() {
                String type = TextUtils.equals(loginType, "3") ? "11" : (TextUtils.equals(loginType, "7") ? "15" : (TextUtils.equals(loginType, "8") ? "16" : "10"));
                Navigator.startLogin(VideoPlayerActivity.this, type, 108);
            }
        });
        guideDetailLoginDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                VideoPlayerActivity.this.onVideoPlayStart();
            }
        });
        guideDetailLoginDialog.show();
        onVideoPlayPause();
    }

    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Listens on the app bus: a season change updates the current season, an episode list goes to
     * loadMflxEps, and a lock event unlocks the current episode.
     */
    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof SeasonChangeEvent) {
                    SeasonChangeEvent event = (SeasonChangeEvent) o;
                    movieTVSeasonBean4 = event.bean;
                    sendPoint(12);
                } else if (o instanceof EpisodeListEvent) {
                    EpisodeListEvent po = (EpisodeListEvent) o;
                    List<EpisodeBean> bean = po.bean;

                    loadMflxEps(bean, po.season_id, po.season_id, po.status);
                } else if (o instanceof MovieLockEvent) {
                    isLockMovie = false;
                    PrefUtils.putBooleanPref(context, EncodedStrings.encodedText68 + lockTvId, true);
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }

    /**
     * Restores normal system bars for portrait.
     */
    public void visibleSystemUi() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * This and the following Player.Listener overrides only delegate to the interface defaults.
     */
    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public void onCues(List<Cue> cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        Player.Listener.super.onAvailableCommandsChanged(availableCommands);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Deprecated
    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onMediaMetadataChanged(com.google.android.exoplayer2.MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPlaylistMetadataChanged(com.google.android.exoplayer2.MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }

    @Deprecated
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Deprecated
    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Deprecated
    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Deprecated
    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    /**
     * Holder for what initPlayer last started; see the mdatabean field.
     */
    private class MovieData {
        private String coverUrl;
        private String label;
        private int episodeIndex;
        private int count;
    }


    // 系统对话框关闭的广播，原因匹配时进入画中画
    public class HomeKeyReceiver extends BroadcastReceiver {

        /**
         * For the close-dialogs broadcast with the matching reason, marks a home exit so onPause
         * and onStop skip pausing, then enters picture-in-picture with reason "2".
         */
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

    /**
     * Receives the resolved next-episode URLs once per get2Player call.
     */
    private interface ListCallback {
        void onList(List<String> url2Player);
    }

    /**
     * Cast session events: an ended session returns to the local view and resumes; a failed start
     * is reported; a new session forces portrait, records the session and starts casting.
     */
    private class CastSessionListener implements SessionManagerListener<CastSession> {
        @Override
        public void onSessionEnded(CastSession session, int error) {
            isClickEspToChromecast = false;
            showColView(1);
            onVideoPlayStart();
        }

        @Override
        public void onSessionStartFailed(@NonNull CastSession session, int error) {
            EventReporter.reportCast("1", movie_id, title, "2", "2", "2", "", error + "", nowPlayingUrl, "", "");
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                saveHistoryTime();
            }
            EventReporter.reportCast("1", movie_id, title, "2", "2", "1", "", "1", nowPlayingUrl, "", "");
            mCastSession = session;
            gotoChromecast(false);
            ChromecastUtil.start(VideoPlayerActivity.this);
        }

        @Override
        public void onSessionStarting(@NonNull CastSession session) {

        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
        }

        @Override
        public void onSessionResuming(@NonNull CastSession session, @NonNull String sessionId) {

        }

        @Override
        public void onSessionResumeFailed(@NonNull CastSession session, int error) {

        }

        @Override
        public void onSessionSuspended(@NonNull CastSession session, int reason) {

        }

        @Override
        public void onSessionEnding(@NonNull CastSession session) {
        }


    }
}
