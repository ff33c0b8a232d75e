package com.norritra.ani.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import com.android.player.VideoPlayer;
import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.core.ad.config.AccountManager;
import com.norritra.ani.core.ad.manager.AdListenerRegistry;
import com.norritra.ani.core.ad.manager.AdManager;
import com.norritra.ani.core.ad.manager.AdRewardChecker;
import com.norritra.ani.data.bean.MovieSubtitleInfoBean;
import com.norritra.ani.ui.dialogs.GuideLoginDialog;
import com.norritra.ani.ui.dialogs.MovieSubtitleDialog;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.DurationFormatter;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.PrefsUtil;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.ToastUtils;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.AppInfoUtil;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.view.SrtView.SubtitleView;
import com.norritra.ani.view.videogesture.VideoGestureView;
import com.google.android.exoplayer2.Player;

import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoPlayerActivity extends BaseActivity
        implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener,
        VideoGestureView.VideoGestureListener, VideoGestureView.VideoLockGestureListener {
    private String MOVIE_SUBTITLE;
    private Context context = this;
    @BindView(R.id.progress_current_time)
    TextView progressCurrentTime;
    @BindView(R.id.progress_seek_bar)
    SeekBar progressSeekBar;
    @BindView(R.id.progress_current_time_land)
    TextView progressCurrentTimeLand;
    @BindView(R.id.progress_seek_bar_land)
    SeekBar progressSeekBarLand;
    @BindView(R.id.progress_seek_bar_pip)
    SeekBar progressSeekBarPip;
    MovieSubtitleDialog movieSubtitleDialog;
    private MovieSubtitleInfoBean SubittleInfoBean;
    @BindView(R.id.iv_movie_subtitle)
    DrawableImageView iv_movie_subtitle;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.control_progress_bar2)
    LinearLayout control_progress_bar2;
    @BindView(R.id.iv_banner_close)
    ImageView iv_banner_close;
    @BindView(R.id.rl_playerview_container)
    RelativeLayout rl_playerview_container;
    private MovieData mdatabean = new MovieData();
    String title = "";
    private String movie_id;
    private int click_playing_Type;
    private VideoPlayer player;
    protected Disposable progressUpdateReactor;
    private GuideLoginDialog guideDetailLoginDialog;
    private boolean isLockMovie;
    private boolean isPIPMode; // 是否画中画小窗模式播放
    boolean mVideoCached = false;//是否缓存
    private int mPercent = 0;//播放到的缓存百分比
    private long total_len = 0;
    /*** 正在播放的解析方案 ***/
    private int localParsingmSource;
    private int playUrlType;
    //字幕处理
    private long currentTime;//当前字幕的偏移时间

    private long showTime;

    private boolean loadSubtitleStatus = false;

    private HashMap<Long, Long> startVideoAdtime = new HashMap<>();

    /*** 两次激励广告之间的最小间隔 ***/
    int jiange_data = (Integer) PrefsUtil.get(AppContext.get(), EncodedStrings.KEY_AD_SHOW_INTERVAL, 0);
    String cc_lang = AppInfoUtil.getLanguage();

    /*** 是否显示CC字幕 ***/
    boolean cc_switch = true;
    private List<com.avery.subtitle.i.c> mSubtitles = new ArrayList<>();
    private com.avery.subtitle.b mSubtitleEngine = new com.avery.subtitle.b();

    //专门播放广告就处理
    private void startVideoAd(final long position) {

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
        final long yushu = position % AccountManager.getInstance().adInterval;
        if (AccountManager.getInstance().adType == 1) { //激励广告
            if (AdListenerRegistry.getInstance().isAdReady(this)) {
                showRemoveView(position);
            }


            Long aLong = startVideoAdtime.get(position);
            if (position > 0 && yushu == 0 //当前播放位置 ， 余数：视频广告开启时间要间隔
                    && System.currentTimeMillis() - showTime > jiange_data  //距上次展示已超过间隔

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

            Long aLong = startVideoAdtime.get(position);
            if (position > 0 && yushu == 0
                    && aLong == null
                    && AdRewardChecker.getInstance().tryShowAd(AppContext.get(), null)

            ) {
                startVideoAdtime.put(position, position);
                return;
            }

        }

        long yushu2;
        if (position <= AccountManager.getInstance().bannerInterval) {
            yushu2 = position % AccountManager.getInstance().bannerInterval;
        } else {
            yushu2 = (position - AccountManager.getInstance().bannerInterval) % AccountManager.getInstance().bannerInterval;
        }
        //当前播放位置 ， 余数：视频广告开启时间要间隔
        //关闭按钮是否展示出来
        if (position > 0
                && yushu2 == 0
                && iv_banner_close.getVisibility() == View.GONE
                && getResources().getConfiguration().orientation == 2
        ) {
            //展示广告3
            showAD3();
        }


    }

    //这里字幕设置
    private void subtitleSetting(boolean seek) {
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
                                EventReporter.sendIntStringEvent7(6, mdatabean.label, title, "", "", 4);

                            } else {

                                iv_movie_subtitle.setMyImageDrawable(139);
                                tv_subtitle.setVisibility(View.GONE);
                                EventReporter.sendIntStringEvent7(5, mdatabean.label, title, "", "", 4);

                            }
                        }

                        @Override
                        public void onSubtitleSelected(MovieSubtitleInfoBean.MovieSubittleInfoBean2 result) {
                            if (result != null) {

                                mSubtitles.clear();
                                String strSubtitleOff = context.getResources().getString(R.string.submit_off);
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

                    if (time != -100) {
                        currentTime = time - player.getExoPlayer().getContentPosition();
                        mSubtitleEngine.u(currentTime);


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

                    if (!isPlaying() && click_playing_Type != 1) {

                        onVideoPlayStart();
                    }
                    return true;
                }
            });


            /*** 字幕回退 ***/
            movieSubtitleDialog.setOnMinusClickListener(v -> {
                currentTime -= 500;
                mSubtitleEngine.u(currentTime);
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
                mSubtitleEngine.u(currentTime);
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
                mSubtitleEngine.u(currentTime);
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
                mSubtitleEngine.u(currentTime);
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


            movieSubtitleDialog.setOnResetClickListener(view -> {


                currentTime = PrefUtils.getLong(
                        getApplicationContext(), MOVIE_SUBTITLE + StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                mSubtitleEngine.u(currentTime);
                PrefUtils.putLong(getApplicationContext(), MOVIE_SUBTITLE, 0);


                ToastUtils.show(AppContext.get(), StringDecoder.getInstance().getString(620));
            });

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
                            EventReporter.sendMixedEvent7(title, 4, mdatabean.label, str, "3", num + "", cc_lang);

                        } else if (subtitleDisplayTime > 0) {
                            EventReporter.sendMixedEvent7(title, 4, mdatabean.label, str, "1", num + "", cc_lang);

                        } else {
                            EventReporter.sendMixedEvent7(title, 4, mdatabean.label, str, "2", num + "",cc_lang);

                        }

                        PrefUtils.putLong(getApplicationContext(), MOVIE_SUBTITLE, subtitleDisplayTime);

                    }

                }
            });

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

        if (mdatabean != null) {
            if (!TextUtils.isEmpty(mdatabean.label)) {
                loadSubTitleInfo(seek, mdatabean.label);
            }

        }
    }

    private void triggerProgressUpdate() {
        if (player != null) {
            if (movieSubtitleDialog != null) {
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
                mSubtitleEngine.v(isPlaying(), player.getCurrentPosition());

            startVideoAd(mCurrentTimeInSeconds);

        }
    }


    public void goneSystemUi() {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // 黏性沉浸模式
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                | View.SYSTEM_UI_FLAG_FULLSCREEN); // 全屏的flag
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    public void initBannerAd() {
        AdManager.getInstance().loadBanner(adlistener3, this);
    }


    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public boolean isProgressLoopRunning() {
        return progressUpdateReactor != null && !progressUpdateReactor.isDisposed();
    }


    private class MovieData {
        private String label;

        private int episodeIndex;
        private String coverUrl;
        private int count;

    }
}
