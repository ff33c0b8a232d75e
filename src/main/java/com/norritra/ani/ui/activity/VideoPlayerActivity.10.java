package com.norritra.ani.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.Nullable;

import butterknife.BindView;
import com.android.player.VideoPlayer;
import com.norritra.ani.R;
import com.norritra.ani.base.App;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.core.manager.ad.AdListenerRegistry;
import com.norritra.ani.core.manager.ad.AdManager;
import com.norritra.ani.ui.dialogs.SubtitleDialog;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.DurationFormatter;
import com.norritra.ani.util.AudioFocusManager;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.PrefsUtil;
import com.norritra.ani.util.ActivityUtil;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.MainHandler;
import com.norritra.ani.util.SessionManager2;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.view.videogesture.BrightnessOverlay;
import com.norritra.ani.view.videogesture.VideoGestures;
import com.norritra.ani.view.videogesture.BrightnessHelper;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import java.util.Date;

public class VideoPlayerActivity extends BaseActivity implements Player.Listener,
        SeekBar.OnSeekBarChangeListener, View.OnClickListener,
        VideoGestures.VideoGestureListener, 
        VideoGestures.VideoLockGestureListener {


    @BindView(R.id.daCY)
    BrightnessOverlay scl;
    @BindView(R.id.dlqE)
    DrawableImageView adj_player_state;
    @BindView(R.id.dCac)
    SeekBar progressSeekBar;
    @BindView(R.id.dgUE)
    TextView end_time;
    @BindView(R.id.dDIq)
    TextView tv_playing_speed;
    @BindView(R.id.diem)
    TextView progressCurrentTime;

    @BindView(R.id.dkIv)
    ProgressBar control_progress_bar;

    @BindView(R.id.djaz)
    TextView tv_progress_message;
    @BindView(R.id.dAul)
    TextView tv_progress_message2;
    @BindView(R.id.dErE)
    DrawableImageView startOrStop;

    @BindView(R.id.dkzV)
    TextView end_time_land;
    @BindView(R.id.dGPg)
    SeekBar progressSeekBarLand;
    @BindView(R.id.dkzZ)
    DrawableImageView startOrStopLand;
    @BindView(R.id.dgAs)
    TextView progressCurrentTimeLand;
    @BindView(R.id.dJhL)
    RelativeLayout rl_control;
    @BindView(R.id.dEuD)
    Button btn_retry;
    @BindView(R.id.dBRa)
    View player_mask;
    @BindView(R.id.dCNr)
    DrawableImageView iv_vipPlayer_bg;

    @BindView(R.id.ddCS)
    DrawableImageView iv_stop_show;

    @BindView(R.id.ddNM)
    DrawableImageView ivScreenLock;

    @BindView(R.id.dKJG)
    SeekBar progressSeekBarPip;

    SubtitleDialog movieSubtitleDialog;

    AudioFocusManager audioFocusManager;

    private String movie_id;
    private int mSource;
    private int movie_type;
    private String season_id;
    private String watch_id;
    private String mtitle;
    private String for_movielist_id;

    private String pipPlayUrl;
    private String martist;
    private MovieData mdatabean = new MovieData();
    private AudioManager mAudioManager;
    private WindowManager.LayoutParams mLayoutParams;
    private String ori_type = "1";
    private int oldVolume = 0;
    private long newProgress = 0;
    private long oldProgress = 0;
    private float brightness = 1.0f;
    private boolean mScheudle = false;

    private float mPlaySpeed = 1.0f;

    // 长按倍速前的播放速度，松开后恢复
    private float x3clickSP = 1.0f;

    private boolean isPlayAndD = false;

    public static int selectPlayingServerType;

    boolean isShowAlreadyText = false;

    String title = "";

    private boolean clickServiceType = false;
    private VideoPlayer player;
    private BrightnessHelper mBrightnessHelper;

    private HomeKeyReceiver mHomeKeyReceiver;

    
    private int page_load;
    private int page_type;
    private int process;
    private int localParsingmSource;

    private int click_playing_Type;

    boolean mVideoCached = false;

    boolean isFirstDecoderFailed = false;

    private String nowPlayingUrl;

    private long total_len = 0;
    private long waiting_len;
    private long STATE_READY_time = 0;//STATE_READY的时间戳
    private long STATE_BUFFERING_time = 0;//STATE_BUFFERING的时间戳
    private long STATE_BUFFERING_time2 = 0; //STATE_BUFFERING的时间戳
    private boolean isBUffeRing = false;//是否正在缓冲


    private long BUFFERING_NUM = 0;//缓冲次数

    private boolean isSetHistory = false;


    private boolean isClickHome = false;

    private boolean isClickPip = false;

    private boolean isLockMovie;

    private boolean isPIPMode;

    private int clickPipType = 0;


    private boolean isFirstShowVideo = false;
    private boolean fromPip = false;//是否是画中画模式跳进来

    private com.avery.subtitle.b mSubtitleEngine = new com.avery.subtitle.b();

    // 监听Home键，按下时进入画中画
    public class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                    && TextUtils.equals(intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                VideoPlayerActivity.this.isClickHome = true;
                VideoPlayerActivity.this.enterPicInPic("2");
            }
        }
    }

    private class MovieData {
        private String label;
        private String coverUrl;
        private int episodeIndex;
        private int count;

    }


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

        mScheudle = intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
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
        if (jiange_data == 0) {

            jiange_data = 30 * 1000;
        } else {
            jiange_data = jiange_data * 1000;
        }


        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        mHomeKeyReceiver = new HomeKeyReceiver();
        registerReceiver(mHomeKeyReceiver, filter);

        waiting_len = System.currentTimeMillis();

        showControl();
        regAudioFocusListener();

        initChromecast();
    }


    private long openTime;
    int jiange_data = (Integer) PrefsUtil.get(AppContext.getContext(), EncodedStrings.PLAY_INTERVAL, 0);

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


    private long firsttime = -1;
    private long firsttime2 = -1;
    private boolean isFirstPlayer = true;
    private boolean isSeekBarTo = false;

    private int play_type = 1;//拖动到指定位置的时候 设为2

    private int if_success = 3;
    private long cache_len = 0;//缓冲时长
    private long is_local = 0;//是否本地播放
    private long lagtimes = 0;
    private long lagtimes_server = 0;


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
        descryAdLister();
    }


    // 锁屏状态
    boolean isScreenLockStatus;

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

    @Override
    public void onDoubleTapGesture(MotionEvent event) {
        if (isPlaying()) {
            click_playing_Type = 1;
            onVideoPlayPause();
        } else {
            onVideoPlayStart();
        }
    }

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

    @Override
    public void onEndFF_REW(MotionEvent event) {
        controllerTimer();
        isSeekBarTo = true;
        saveHistoryTime();
    }

    @Override
    public void onEndLongPress(MotionEvent event) {
        tv_playing_speed.setVisibility(View.GONE);
        setPlaySpeed(x3clickSP);
    }

    // 横向滑动快进/快退
    @Override
    public void onFF_REWGesture(MotionEvent event, MotionEvent event1, float distanceX, float distanceY) {
        isSeekBarTo = true;
        float deltaX = event1.getX() - event.getX();
        if (deltaX > 5.0f) {
            scl.setMyImageDrawable(120);
            newProgress = (long) (oldProgress + deltaX * 500.0f);
            if (player != null && newProgress > player.getDuration()) {
                newProgress = player.getDuration();
            }
        } else if (deltaX < -5.0f) {
            scl.setMyImageDrawable(105);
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
                scl.setTvProgress(time + "/" + end_time.getText());
            } else if (TextUtils.equals("2", ori_type)) {
                scl.setTvProgress(time + "/" + end_time_land.getText());
            }
            scl.setProgressVisibility(View.GONE);
            scl.show();
        }
    }

    // 长按3倍速播放
    @Override
    public void onLongPress(MotionEvent event) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            tv_playing_speed.setTextSize(15.0f);
        } else {
            tv_playing_speed.setTextSize(10.0f);
        }
        tv_playing_speed.setVisibility(View.VISIBLE);
        x3clickSP = mPlaySpeed;
        setPlaySpeed(3.0f);
    }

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

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING: {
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
                startProgressLoop();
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
                    setHistoryProgress(mdatabean);
                    if (!isFirstShowVideo) {
                        isFirstShowVideo = true;
                    }
                    if (if_success == 3) {
                        if_success = 1;
                        cache_len = (new Date().getTime() - cache_len) / 1000;
                    }
                    total_len = durationSeconds;
                    if (!AppContext.isForeground(this) || !isiVideoAdShowing) {
                        onVideoPlayPause();
                    }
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
                showColView(0);
                rl_control.setVisibility(View.VISIBLE);
                controllerTimer();
                movieLinkShare(mdatabean);
                break;
            }
            case Player.STATE_ENDED:
                stopProgressLoop();
                setNextOnePlayer(mdatabean);
                break;
            default:
                break;
        }
    }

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
        clickServiceType = true;
        EventReporter.reportPlayError(movie_id, "" + page_type, "6", message, "" + localParsingmSource, "", 6,
                StringDecoder.decode(new byte[]{}, new byte[]{}), mdatabean.label, process, page_load,
                mdatabean.coverUrl, selectPlayingServerType);
        control_progress_bar.setVisibility(View.GONE);
        tv_progress_message.setVisibility(View.GONE);
        showRetryBt();
    }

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


    boolean shareDialogFlag;
    boolean shareStatus;


    private boolean isiVideoAdShowing = true;

}
