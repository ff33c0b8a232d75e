package com.norritra.ani.ui.activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.core.ads.config.AccountManager;
import com.norritra.ani.core.ads.video.AdListenerRegistry;
import com.norritra.ani.core.ads.video.AdRewardChecker;
import com.norritra.ani.core.session.UserSession;
import com.norritra.ani.data.bean.MovieDetailBean;
import com.norritra.ani.ui.dialogs.DownloadDialog;
import com.norritra.ani.ui.dialogs.ConfirmDialog3;
import com.norritra.ani.ui.dialogs.NoResourceDialog;
import com.norritra.ani.ui.fragment.MovieDetailFragment;
import com.norritra.ani.ui.popwindow.CenterPopup;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.AppExitUtil;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.MainHandler;
import com.norritra.ani.util.OverlayUtil;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.PrefsUtil;
import com.norritra.ani.util.SessionManager2;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.view.videogesture.VideoGestureLayout;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.framework.CastSession;

public class VideoPlayerActivity extends BaseActivity
        implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureLayout.VideoGestureListener, VideoGestureLayout.VideoLockGestureListener {

    private boolean isPlayAndD = false; // 是否脱机离线缓存

    private CastSession mCastSession;
    private int P_AND_D_CODE = 456;
    private boolean isiVideoAdShowing = true;
    @BindView(R.id.dLdH)
    DrawableImageView iv_movie_more;
    @BindView(R.id.dbsI)
    DrawableImageView iv_movie_subtitle;
    @BindView(R.id.dkfw)
    DrawableImageView iv_pip;
    @BindView(R.id.dEcX)
    LinearLayout ly_power_view;
    @BindView(R.id.dCNr)
    DrawableImageView iv_vipPlayer_bg;
    @BindView(R.id.dJVx)
    View view_progress_bar;
    @BindView(R.id.diav)
    RelativeLayout layout_new_remove;
    @BindView(R.id.deaX)
    TextView tv_float_remove;
    @BindView(R.id.dhuJ)
    TextView tv_float_timer;
    @BindView(R.id.dhOX)
    View ic_remind_server2;
    @BindView(R.id.dhDO)
    ImageView iv_remind_server_close2;
    @BindView(R.id.dlpJ)
    View ic_remind_server;
    @BindView(R.id.dKMv)
    TextView tv_remind_desc;
    @BindView(R.id.dJNg)
    TextView tv_remind_click;
    @BindView(R.id.dlHK)
    ImageView tv_prem;
    @BindView(R.id.deTi)
    ImageView tv_prem_cast;
    @BindView(R.id.derN)
    RelativeLayout ib_chromecast;
    @BindView(R.id.dbQu)
    RelativeLayout ib_rl_share;
    @BindView(R.id.djKv)
    RelativeLayout ib_rl;
    @BindView(R.id.djWE)
    ImageView tv_prem_cast_chrome;
    @BindView(R.id.dhLU)
    View view_chromecast_cover;
    @BindView(R.id.dbFW)
    RelativeLayout rl_chromecast_cover;
    @BindView(R.id.dEuD)
    Button btn_retry;
    @BindView(R.id.dKTt)
    RelativeLayout ll_ad_stop_view;
    @BindView(R.id.dJhL)
    RelativeLayout rl_control;
    @BindView(R.id.dkIv)
    ProgressBar control_progress_bar;
    @BindView(R.id.dfFj)
    FrameLayout fl_detail_info;
    @BindView(R.id.dJau)
    RelativeLayout rl_playerview_container;
    @BindView(R.id.ddNM)
    DrawableImageView ivScreenLock;
    @BindView(R.id.djaz)
    TextView tv_progress_message;
    private LinearLayout ly_server_all;

    private boolean isClickChromeCast;// 点击了投屏
    private boolean isClickEspToChromecast;// esp切换投屏

    private String chromecastCDNOrToUrl = "";
    private String nowPlayingUrl; // 正在播放的地址

    private MovieDetailFragment detailFragment;

    private String movie_id;

    private MovieData mdatabean = new MovieData();
    private String ori_type = "1";

    private int mSource;
    private float mPlaySpeed = 1.0f; // 播放速度

    boolean isShowAlreadyText = false;
    String title = "";

    int countDownTime = 5;
    private Context context = this;
    private long is_local = 0;
    private boolean isShowNoResourceDialog = false;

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
                com.norritra.ani.ui.activity.PremiumActivity.startActivity(VideoPlayerActivity.this, 3);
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
                        PremiumActivity.startActivity(VideoPlayerActivity.this, 8, movie_id, 132);
                    }
                });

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

    private void showScreenControl() {
        if (ivScreenLock.getVisibility() == View.VISIBLE) {
            ivScreenLock.setVisibility(View.GONE);
        } else {
            ivScreenLock.setVisibility(View.VISIBLE);
            controllerTimer();
        }
    }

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
        if (isPlayAndD){
            return;
        }
        try {
            boolean isPrem = AccountManager.getInstance().isPremium();
            int remindP_AND_D = (int) PrefsUtil.get(context, EncodedStrings.encodedText82, 0);
            if (remindP_AND_D >= 10 && !isPrem) {
                Intent intent = new Intent(this, PremiumActivity.class);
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
}
