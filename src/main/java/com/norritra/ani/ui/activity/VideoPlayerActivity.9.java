package com.norritra.ani.ui.activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.core.app.user.AccountManager;
import com.norritra.ani.data.bean.EpisodeBean;
import com.norritra.ani.data.bean.MovieDetailBean;
import com.norritra.ani.dservice.mservice.VideoRecordManager;
import com.norritra.ani.ui.adapter.EpisodeAdapter;
import com.norritra.ani.ui.dialogs.UnlockVideoDialog;
import com.norritra.ani.ui.fragment.DetailEpisodesFragment;
import com.norritra.ani.ui.popwindow.EpisodeSelectPopup;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.AppExitUtil;
import com.norritra.ani.util.ClickGuard;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.PrefsUtil;
import com.norritra.ani.util.SessionManager2;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.view.MarqueeTextView;
import com.norritra.ani.view.videogesture.BrightnessOverlay;
import com.norritra.ani.view.videogesture.VideoGestureLayout;
import com.google.android.exoplayer2.Player;
import java.util.List;

/**
 * Full-screen player screen. It listens to player events, seek bar changes, clicks and the
 * gestures of the gesture layout. While the screen is locked, the gesture layout routes touches to
 * the lock gesture listener instead of the normal one.
 */
public class VideoPlayerActivity extends BaseActivity implements Player.Listener, SeekBar.OnSeekBarChangeListener,
        View.OnClickListener, VideoGestureLayout.VideoGestureListener, VideoGestureLayout.VideoLockGestureListener {

    /**
     * Static, so the chosen server is shared by every instance of this screen. It starts at 0, and
     * the first server switch moves it to 1. After that it only alternates between 1 and 2.
     */
    public static int selectPlayingServerType = 0;
    private Context context = this;
    private MovieData mdatabean = new MovieData();
    private String movie_id;
    private String movieTVSeasonBean4;
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private String clickShareUnlockType; //分享解锁类型
    private String lockTvId; //分享视屏解锁
    private String mtitle;
    /**
     * Reset to 0 when the user taps retry.
     */
    private int playUrlType; //播放url数据位置

    /**
     * "1" after a portrait or other non-landscape configuration change, "2" after a landscape one.
     */
    private String ori_type = "1";

    private int process;
    private MovieDetailBean movieTVHomeBean;

    boolean isScreenLockStatus; //锁屏状态
    private boolean isPlayAndD = false;
    String seasonname = "", title = "";

    /**
     * 0x1c8 is 456. A result with this request code resumes the step only for VIP accounts.
     */
    private int P_AND_D_CODE = 0x1c8;
    private long total_len = 0; //总长度

    private boolean isFirstShowVideo = false;
    private String lname = "0";

    private int mSource;
    private WindowManager.LayoutParams mLayoutParams;
    /**
     * Starting level for each brightness swipe, in the window's 0 to 1 range. The gesture adds to
     * this value but never writes it back.
     */
    private float brightness = 1.0F;

    private boolean isClickChromeCast;
    private boolean isLockMovie;
    private boolean isPIPMode;

    DetailEpisodesFragment detailEpisodesDataFragment;
    String nowSeason;

    private TextView tv_server1;
    private TextView tv_server2;

    @BindView(R.id.videoGestureLayout)
    VideoGestureLayout ly_VG;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ivScreenLock)
    DrawableImageView ivScreenLock;

    @BindView(R.id.iv_back2)
    ImageView iv_back2; //横屏下返回键
    @BindView(R.id.iv_pip)
    DrawableImageView iv_pip;  //画中画
    @BindView(R.id.next_player)
    ImageView next_player;

    @BindView(R.id.tv_paomadeng)
    MarqueeTextView tv_paomadeng;

    @BindView(R.id.tv_episodes)
    TextView tv_episodes;   //剧集列表
    @BindView(R.id.tv_x_speed)
    TextView tv_x_speed;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    @BindView(R.id.rl_control)
    RelativeLayout rl_control;
    @BindView(R.id.view_cover)
    View view_cover;

    @BindView(R.id.btn_retry)
    Button btn_retry;

    @BindView(R.id.ic_remind_server)
    View ic_remind_server;
    @BindView(R.id.ic_remind_server2)
    View ic_remind_server2;
    @BindView(R.id.tv_remind_click)
    TextView tv_remind_click;

    private RelativeLayout.LayoutParams rlParamsLand_view_progress_bar_multi_line;
    private RelativeLayout.LayoutParams rlParamsPor_view_progress_bar;

    /**
     * 横屏进度控制（除开拉动进度条）
     */
    @BindView(R.id.progress_adjustment)
    View progress_adjustment;

    @BindView(R.id.control_progress_bar2)
    LinearLayout control_progress_bar2;

    /**
     * 播放器
     */
    private com.android.player.VideoPlayer player;

    @BindView(R.id.fl_container_board)
    FrameLayout fl_container_board;
    @BindView(R.id.fl_detail_info)
    FrameLayout fl_detail_info;
    @BindView(R.id.fl_eps_info)
    FrameLayout fl_eps_info;

    /**
     * Set to true when an ad unlock result arrives for request code 256.
     */
    public boolean unLockDown;

    @BindView(R.id.ly_screen_da)
    LinearLayout ly_screen_da;

    @BindView(R.id.iv_first_in_play)
    DrawableImageView iv_first_in_play;



    private Window mWindow;
    private UnlockVideoDialog unLockVideoDialog;

    @BindView(R.id.brightnessOverlay)
    BrightnessOverlay scl;


    /**
     * Set to 1 when the play buttons pause playback and to 0 when they or the resume button start
     * it.
     */
    private int click_playing_Type; //点击类型，1具体暂停的，0具体播放
    public EpisodeAdapter mAdapter;

    private RelativeLayout.LayoutParams rl_playerview_container_layoutParams;

    @BindView(R.id.rl_playerview_container)
    RelativeLayout rl_playerview_container;


    @BindView(R.id.ly_power_view)
    LinearLayout ly_power_view;

    @BindView(R.id.view_line)
    View view_line;

    private boolean isClickPip;
    private boolean isClickHome;

    @BindView(R.id.view_progress_bar)
    View view_progress_bar;

    @BindView(R.id.view_progress_bar_multi_line)
    View view_progress_bar_multi_line;

    @BindView(R.id.ll_ad_stop_view)
    RelativeLayout ll_ad_stop_view;


    @BindView(R.id.rl_banner_all)
    RelativeLayout rl_banner_all;

    @BindView(R.id.iv_banner_close)
    ImageView iv_banner_close;

    @BindView(R.id.tv_title2)
    TextView tv_title2; //标题

    @Override
    public void onClick(View v) {
        // Any exception from a click handler is dropped, so the rest of that case does not run.
        try {

            switch (v.getId()) {
                case R.id.iv_native_ad_close:
                    closeNativeAd();
                    showNativeAdRemoveView();
                    break;
                case R.id.ll_fav:
                    saveFav(7);
                    break;
                case R.id.iv_subtitle_setting:
                    controllerTimer();
                    setSubTitleLocation(0);
                    sendPoint(11);
                    // The subtitle panel opens only once a total length is known. While it is 0,
                    // the tap only moves the subtitles and sends the point.
                    if (total_len != 0) {
                        control_progress_bar2.setVisibility(View.VISIBLE);
                        subtitleSetting(true);
                    }
                    break;
                case R.id.view_cover://点击整个页面，隐藏详情
                    onBackPressed();
                    break;
                case R.id.iv_banner_close:
                    iv_banner_close.setVisibility(View.GONE);
                    closeNativeAd3();
                    break;

                case R.id.view_player_touch:

                    // While locked, a tap only brings back the lock control. It never changes
                    // playback.
                    if (isScreenLockStatus) { //isScreenLockStatus 锁屏标识
                        showScreenControl();
                    } else {
                        // With a 500 ms window, a tap that counts as a double click toggles play
                        // and pause. Any other tap only shows the controls.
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
                case R.id.iv_back:
                    sendPoint(1);
                    onBackPressed();
                    break;
                case R.id.iv_back2:
                    sendPoint(1);
                    onBackPressed();
                    break;
                case R.id.ll_share:
                    goShare(52);
                    break;
                case R.id.iv_share:
                    controllerTimer();
                    goShare(8);
                    break;
                case R.id.btn_retry:
                    btn_retry.setVisibility(View.GONE);
                    // Retry starts again from the first play URL position with process 2.
                    playUrlType = 0;
                    process = 2;
                    // With an episode selected, only that episode is reloaded. Otherwise the whole
                    // detail is fetched again, and the first-show flag is cleared.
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

                case R.id.iv_remind_close2:
                    ic_remind_server2.setVisibility(View.GONE);
                    break;
                case R.id.tv_remind_click:
                    tv_remind_click.getText().toString();
                    ContainerActivity.startActivity(context, 5);
                    EventReporter.reportRemind(1, 3);
                    break;
                case R.id.iv_cast:
                    controllerTimer();
                    showCastDialog();
                    break;
                // Dismissing the first-play hint here and in onBackPressed writes the same
                // preference flag.
                case R.id.iv_first_in_play:
                    iv_first_in_play.setVisibility(View.GONE);
                    onVideoPlayStart();
                    PrefUtils.putBoolean(AppContext.getContext(), EncodedStrings.encodedText94, true);
                    break;
                case R.id.iv_feedback:
                    goFeedBack(FeedbackType.FEEDBACK);
                    break;
                case R.id.iv_play2:
                case R.id.iv_play:
                case R.id.iv_play3:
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
                case R.id.iv_resume:
                    if (player != null) {
                        click_playing_Type = 0;
                        sendPoint(3);
                        onVideoPlayStart();
                        closeNativeAd();
                    }
                    break;

                case R.id.ll_server1:
                    clickService(tv_server1.getText().toString(), 1);
                    break;
                case R.id.ll_server2:
                    clickService(tv_server2.getText().toString(), 2);
                    break;
                case R.id.tv_switch_server:
                    // Alternates 1 and 2. lname and the server request below follow the new value.
                    selectPlayingServerType = selectPlayingServerType == 1 ? 2 : 1;


                    if (selectPlayingServerType == 1) {
                        lname = StringDecoder.getInstance().getString(804);
                    } else {
                        lname = StringDecoder.getInstance().getString(796);
                    }

                    clickService(lname, selectPlayingServerType);
                    break;

                case R.id.iv_rewind: //-10
                    progressAdjustment(2, -10);
                    EventReporter.reportPlayerAction(movie_id, title,
                            mSource, 70, movieTVSeriesMyflixerDetailEPSBeanNew3 != null ? movieTVSeriesMyflixerDetailEPSBeanNew3.id + "" : "", "", 4,
                            0, "", (Integer) PrefsUtil.get(AppContext.getContext(), EncodedStrings.encodedText85, 0));
                    break;
                case R.id.iv_forward: //+10
                    progressAdjustment(1, 10);
                    EventReporter.reportPlayerAction(movie_id, title,
                            mSource, 71, movieTVSeriesMyflixerDetailEPSBeanNew3 != null ? movieTVSeriesMyflixerDetailEPSBeanNew3.id + "" : "", "", 4,
                            0, "", (Integer) PrefsUtil.get(AppContext.getContext(), EncodedStrings.encodedText85, 0));
                    break;
                case R.id.tv_x_speed:
                    showXSpeedDialog();
                    break;
                // Locking and unlocking swap which listener the gesture layout has, so only one of
                // them is set at a time.
                case R.id.ivScreenLock:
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
                case R.id.tv_episodes:
                    if (mAdapter != null) {
                        sendPoint(33);
                        sendTimePoint(2);
                        rl_control.setVisibility(View.GONE);
                        setSubTitleLocation(0);
                        // The popup opens on the season currently shown in the episodes fragment,
                        // if one exists. Otherwise it uses the season of the playing episode.
                        if (detailEpisodesDataFragment != null) {
                            nowSeason = detailEpisodesDataFragment.seasonname;
                        } else {
                            nowSeason = movieTVSeasonBean4;
                        }
                        new EpisodeSelectPopup(this, movie_id)
                                .show(nowSeason, movieTVHomeBean.data.ssn_list, movieTVHomeBean.data.eps_dict, mAdapter.getDatas(),
                                        new EpisodeSelectPopup.OnEpisodeSelectListener() {
                                            @Override
                                            public void onEpisodeSelected(String seasonValue, List<EpisodeBean> data, EpisodeBean item, int position) {
                                                // The chosen season and episode are stored before
                                                // the old link is closed and the new episode is set
                                                // up.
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
                case R.id.next_player:
                    setNextOnePlayer(mdatabean);
                    break;
                case R.id.ll_detail:
                    if (movieTVHomeBean != null) {
                        showDetailPage(movieTVHomeBean);
                    }
                    break;
                case R.id.iv_pip:
                    // Marks a user-started PiP only when not already in PiP mode.
                    if (!isPIPMode) {
                        isClickPip = true;
                    }
                    controllerTimer();
                    EventReporter.reportPlayerAction(movie_id, title,
                            mSource, 31, movieTVSeriesMyflixerDetailEPSBeanNew3 != null ? movieTVSeriesMyflixerDetailEPSBeanNew3.id + "" : "", "", 4,
                            0, "", (Integer) PrefsUtil.get(AppContext.getContext(), EncodedStrings.encodedText85, 0));
                    enterPicInPic("1");
                    break;

                case R.id.ll_open_page13:
                    sendPoint(65);
                    ContainerActivity.startActivity(context, 13);
                    break;
                case R.id.ll_camera:
                    controllerTimer();
                    sendPoint(67);
                    showDlDialog();
                    break;
                case R.id.ll_episodes:
                    sendPoint(45);
                    showEpsPage();
                    break;
                case R.id.iv_open_page3:
                case R.id.ll_open_page3:
                    ContainerActivity.startActivity(this, 3);
                    EventReporter.reportPlayerAction(movie_id, title,
                            mSource, 32, movieTVSeriesMyflixerDetailEPSBeanNew3 != null ? movieTVSeriesMyflixerDetailEPSBeanNew3.id + "" : "", mtitle, 4,
                            0, lname, (Integer) PrefsUtil.get(AppContext.getContext(), EncodedStrings.encodedText85, 0));
                    break;
                case R.id.ly_screen_da:
                    sendPoint(5);
                    // Only requests landscape. The landscape layout itself is applied in
                    // onConfigurationChanged.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    saveHistoryTime();
                    break;
                case R.id.ll_subscribe:
                    if (AppExitUtil.canSaveSub(this))
                        saveSub();
                    else
                        showNoticeDialog();
                    break;
            }
        } catch (Exception e) {

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 256 handles the three unlock types. "1" unlocks sharing, "2" unlocks a download
        // by ad, and "3" resumes casting.
        if (requestCode == 256) {
            //分享解锁|解析广告解锁
            if (TextUtils.equals(clickShareUnlockType, "1")) {
                isLockMovie = false;
                // The key includes lockTvId, so the unlock is remembered per id.
                PrefUtils.putBoolean(this, EncodedStrings.encodedText68 + lockTvId, true);
            } else if (TextUtils.equals(clickShareUnlockType, "2")) {
                unLockDown = true; //广告解锁
                // Prefers the episode chosen in the episodes fragment. If that data is incomplete,
                // it falls back to the playing episode. When either download path returns early,
                // the unlock dialog below is not dismissed.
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
            // The VIP state is checked again when the result arrives, so a non-VIP return does
            // nothing.
            if (AccountManager.getInstance().isVip()) {
                startP_And_D();
            }
        }
    }


    @Override
    public void onBackPressed() {


        // Back closes one layer at a time: the board overlay, then the detail panel, then the
        // episode panel, then the first-play hint. In landscape it rotates to portrait. Only after
        // all that does it leave the screen.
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
            // Back in landscape never leaves the screen. It only returns to portrait and saves the
            // watch position.
            if ((getResources().getConfiguration().orientation) == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                saveHistoryTime();
            } else {
                super.onBackPressed();

                SessionManager2.getInstance().post(StringDecoder.decode(new byte[]{(byte) 102, (byte) 35, (byte) 111, (byte) 40, (byte) 98}, new byte[]{(byte) 5, (byte) 64}));

                // After leaving, a pending home request opens the home screen once, and the flag
                // is cleared.
                if (isClickHome) {
                    Navigator.goHome(this);
                    isClickHome = false;
                    return;
                }
            }
        }
    }


    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The vertical drag is taken as a fraction of the layout height and added to the starting
        // level. Upward drags are positive. For example, with a 1000 px height, a 250 px upward
        // drag from 0.5 gives 0.75. A 600 px downward drag from 0.5 gives -0.1, which is clamped
        // to 0.
        float percent = (e1.getY() - e2.getY()) / ly_VG.getHeight() + brightness;
        if (percent < 0) {
            percent = 0;
        } else if (percent > 1.0f) {
            percent = 1.0f;
        }
        mLayoutParams.screenBrightness = percent;
        mWindow.setAttributes(mLayoutParams);
        // Truncates to a whole percent, so 0.755 shows as 75%.
        int tempProgress = (int) (percent * 100);
        scl.setProgress(tempProgress);
        scl.setTvProgress(tempProgress + "%");
        scl.setMyImageDrawable(122);
        scl.show();

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {


        super.onConfigurationChanged(newConfig);
        // A failure part-way through leaves the layout partly switched, and nothing is logged.
        try {
            // Set before the branch. The non-landscape branch sets it back to "1".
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
                // Fires 1 * 60 * 1000 = 60000 ms, one minute, after entering landscape. VIP status
                // is checked when it runs, not at rotation time.
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (!AccountManager.getInstance().isVip()) {
                                    tv_paomadeng.setVisibility(View.VISIBLE);
                                    tv_paomadeng.setContent(AccountManager.getInstance().marqueeText);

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

                // Called in both orientations. The lock state and orientation decide where the
                // subtitles go.
                setSubTitleLocation(1);
                setSubTitleLocation2();
                progress_adjustment.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = rl_banner_all.getLayoutParams();
                // The banner takes half the window width. For example, a 2400 px wide window gives
                // a 1200 px banner.
                layoutParams.width = getMyWindowWidth() / 2;
                rl_banner_all.setLayoutParams(layoutParams);
                rl_banner_all.setVisibility(View.VISIBLE);
                // Subtitles are 22 sp in landscape and 12 sp otherwise.
                tv_subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                //hide system ui
                goneSystemUi();
                //hide control ui
                hideControl();
                //控制亮度和声音
                ly_power_view.setVisibility(View.VISIBLE);
                setPowerType();

            } else {
                // This runs on every change to a non-landscape configuration.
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
                tv_paomadeng.setVisibility(View.GONE);
                tv_paomadeng.stopRoll();
                // Leaving landscape always clears the lock state and resets the lock icon.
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
                closeNativeAd3();
                //关闭广告视图
                rl_banner_all.setVisibility(View.GONE);
                tv_subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                closeNativeAd();
            }
        } catch (Exception e) {
        }
    }

}
