package com.norritra.ani.ui.activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import com.android.player.VideoPlayer;
import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.data.bean.EpisodeBean;
import com.norritra.ani.data.event.MovieLockEvent;
import com.norritra.ani.data.event.EpisodeListEvent;
import com.norritra.ani.data.event.SeasonChangeEvent;
import com.norritra.ani.ui.dialogs.UnlockVideoDialog;
import com.norritra.ani.ui.dialogs.GuideLoginDialog;
import com.norritra.ani.ui.popwindow.SharePopup;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.DurationFormatter;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.ShareUtils;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.ActivityUtil;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.util.chromecast.ChromecastUtil;
import com.norritra.ani.view.ClickSpan;
import com.norritra.ani.view.videogesture.VideoGestureLayout;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import io.reactivex.disposables.Disposable;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class VideoPlayerActivity extends BaseActivity implements Player.Listener, SeekBar.OnSeekBarChangeListener
        , View.OnClickListener, VideoGestureLayout.VideoGestureListener, VideoGestureLayout.VideoLockGestureListener {
    @BindView(R.id.dCac)
    SeekBar progressSeekBar;
    @BindView(R.id.dGPg)
    SeekBar progressSeekBarLand;
    @BindView(R.id.diem)
    TextView progressCurrentTime;
    @BindView(R.id.dCKE)
    VideoGestureLayout ly_VG;

    @BindView(R.id.diBq)
    FrameLayout fl_eps_info;
    @BindView(R.id.dJhL)
    RelativeLayout rl_control;
    private boolean isClickEspToChromecast;
    private CastSession mCastSession;

    //==========弹窗相关内容==========
    private SharePopup settingsPopup;
    private Context context = this;
    private boolean isLockMovie;
    private String lockTvId;

    private AudioManager mAudioManager;
    private int maxVolume = 0, oldVolume = 0;
    private String season_id;
    private String movie_id;
    private String mtitle;
    private String clickShareUnlockType;
    private boolean isClickHome;
    private VideoPlayer player;
    String title = "";
    private String nowPlayingUrl;
    protected Disposable progressUpdateReactor;
    private boolean isiVideoAdShowing = true;
    private boolean isSeekBarTo = false;

    @BindView(R.id.dErE)
    DrawableImageView startOrStop;
    @BindView(R.id.dkzZ)
    DrawableImageView startOrStopLand;
    @BindView(R.id.dlqE)
    DrawableImageView adj_player_state;

    private UnlockVideoDialog unLockVideoDialog;
    private GuideLoginDialog guideDetailLoginDialog;
    @BindView(R.id.dkfw)
    DrawableImageView iv_pip;

    @BindView(R.id.dlvW)
    DrawableImageView adj_player_retreat_quickly;
    @BindView(R.id.dfLh)
    DrawableImageView adj_player_fast_forward;
    @BindView(R.id.ddCS)
    DrawableImageView iv_stop_show;
    @BindView(R.id.dcox)
    DrawableImageView iv_screen_da;
    @BindView(R.id.dFyG)
    DrawableImageView iv_first_in_play;
    @BindView(R.id.dbsI)
    DrawableImageView iv_movie_subtitle;
    @BindView(R.id.dLdH)
    DrawableImageView iv_movie_more;
    @BindView(R.id.dCNr)
    DrawableImageView iv_vipPlayer_bg;
    @BindView(R.id.ddNM)
    DrawableImageView ivScreenLock;

    @BindView(R.id.dDIq)
    TextView tv_playing_speed;
    @BindView(R.id.dewA)
    TextView tv_episodes;
    @BindView(R.id.dIHR)
    TextView tv_episodes_main;
    @BindView(R.id.dayj)
    DrawableImageView ib_tv;
    @BindView(R.id.ddGT)
    DrawableImageView ib_share;

    @BindView(R.id.dDmV)
    TextView tv_remind_click2;


    @BindView(R.id.dhOX)
    View ic_remind_server2;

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

    private String movieTVSeasonBean4;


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
        s2.setSpan(new ClickSpan(AppContext.get(), "", new ClickSpan.onClockRestore() {
            @Override
            public void clockRestore() {
                startP_And_D();
                EventReporter.reportRemindClick(1, 8);
                ic_remind_server2.setVisibility(View.GONE);
            }
        }), s.indexOf(StringDecoder.getInstance().getString(803)), s.indexOf(StringDecoder.getInstance().getString(803)) + StringDecoder.getInstance().getString(803).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_remind_click2.setMovementMethod(LinkMovementMethod.getInstance());
        tv_remind_click2.setHighlightColor(getResources().getColor(R.color.aAu));
        tv_remind_click2.setText(s2);
        tv_remind_click2.setText(s);
    }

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

    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        double a = ly_VG.getHeight() * 0.5 / (double) maxVolume;
        float diff = (e1.getY() - e2.getY()) / (float) a;
        int finalVolume = (int) (diff + oldVolume);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, finalVolume, AudioManager.FLAG_SHOW_UI);
    }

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
                UnlockActivity.startActivity(context, 6);
            }

            @Override
            public void onShare() {

                ShareUtils.loadShareText(VideoPlayerActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}), movie_id, title, new ShareUtils.ShareTextCallback() {
                    @Override
                    public void onShareText(String shareUrl, String contentUrl) {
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

    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable().Y2(AndroidSchedulers.mainThread()).g1(new Action1<Object>() {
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
        }).H4(RxBus.defaultSubscriber());
    }

    public void visibleSystemUi() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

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
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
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
    public void onSeekProcessed() {
        Player.Listener.super.onSeekProcessed();
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Deprecated
    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.Listener.super.onTracksChanged(trackGroups, trackSelections);
    }

    @Override
    public void onTracksInfoChanged(TracksInfo tracksInfo) {
        Player.Listener.super.onTracksInfoChanged(tracksInfo);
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

    public class HomeKeyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                if (TextUtils.equals(intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    isClickHome = true;
                    enterPicInPic("2");
                }
            }

        }
    }

    private interface ListCallback {
        void onList(List<String> list);
    }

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

    private class MovieData {
        private String coverUrl;
        private String label;
        private int episodeIndex;
        private int count;
    }
}
