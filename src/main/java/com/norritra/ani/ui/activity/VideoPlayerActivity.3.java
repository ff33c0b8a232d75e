package com.norritra.ani.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.BindView;
import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.core.manager.ad.AdManager;
import com.norritra.ani.core.net.ApiClient;
import com.norritra.ani.http.callback.FileCallback;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.data.bean.EpisodeBean;
import com.norritra.ani.data.bean.EpisodeSection;
import com.norritra.ani.data.bean.MovieDetailInfo;
import com.norritra.ani.data.bean.MovieSubtitleInfo;
import com.norritra.ani.dservice.mservice.FavoriteManager;
import com.norritra.ani.mvc.model.EpisodeItemBean;
import com.norritra.ani.ui.adapter.DetailListAdapter;
import com.norritra.ani.ui.adapter.EpisodeListAdapter;
import com.norritra.ani.ui.dialogs.PlayUrlDialog;
import com.norritra.ani.ui.fragment.DetailEpisodesDataFragment;
import com.norritra.ani.ui.popwindow.DropDownPopup;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.ArchiveUtils;
import com.norritra.ani.util.StoragePaths;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.PrefsUtil;
import com.norritra.ani.util.ShareUtils;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.view.videogesture.VideoGestureView;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoPlayerActivity extends BaseActivity implements Player.Listener, SeekBar.OnSeekBarChangeListener, OnClickListener, VideoGestureView.VideoGestureListener, VideoGestureView.VideoLockGestureListener {
    private String MOVIE_SUBTITLE;
    private DetailListAdapter detailAdapter;
    @BindView(R.id.dkIv)
    ProgressBar control_progress_bar;
    @BindView(R.id.dckP)
    LinearLayout control_progress_bar2;
    private long currentTime;
    DetailEpisodesDataFragment detailEpisodesDataFragment;
    @BindView(R.id.ddnn)
    ImageView ib_save_favorite;
    @BindView(R.id.dayj)
    DrawableImageView ib_tv;
    @BindView(R.id.dlpJ)
    View ic_remind_server;
    private boolean isClickChromeCast;
    private boolean isPIPMode;
    @BindView(R.id.ddNM)
    DrawableImageView ivScreenLock;
    DrawableImageView iv_d_save;
    @BindView(R.id.dFyG)
    DrawableImageView iv_first_in_play;
    @BindView(R.id.dgwn)
    DrawableImageView iv_subscribe;
    @BindView(R.id.dCNr)
    DrawableImageView iv_vipPlayer_bg;
    private int localParsingmSource;
    LinearLayout ly_movie_info;
    public EpisodeListAdapter mAdapter;
    private CastContext mCastContext;
    private CastStateListener mCastStateListener;
    @BindView(R.id.dgRE)
    MediaRouteButton mMediaRouteButton;
    private SessionManager mSessionManager;
    private int mSource;
    @BindView(R.id.dIoj)
    MediaRouteButton media_route_cover_button;
    private String movieTVSeasonBean4;
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private String movie_id;
    private String mtitle;
    private String nowPlayingUrl;
    private int playUrlType;
    @BindView(R.id.dJhL)
    RelativeLayout rl_control;
    private String subtitlePath;
    TextView tv_movie_info1;
    @BindView(R.id.ddFo)
    TextView tv_play_chromecast;
    @BindView(R.id.dbJu)
    TextView tv_subscribe;
    @BindView(R.id.dBhI)
    TextView tv_subtitle;
    TextView tv_title;
    public boolean unLockDown;
    @BindView(R.id.dhLU)
    View view_chromecast_cover;
    @BindView(R.id.dJVx)
    View view_progress_bar;
    private Context context = this;

    private boolean mScheudle = false;

    String seasonname = "";
    String title = "";
    private String floatStatus = "1";
    private long is_local = 0;
    private List<EpisodeSection> mDTypeList = new ArrayList<>();
    private String chromecastCDNOrToUrl = "";

    private void getSubtitleData(final MovieSubtitleInfo.MovieSubittleInfoBean2 movieMyflixerSubittleInfoBean2, final boolean z, String MOVIE_SUBTITLE_TIME) {
        subtitlePath = StoragePaths.getDownloadFolderPath() + File.separator + movieMyflixerSubittleInfoBean2.t_name;
        if (!isInsideFolder(StoragePaths.getDownloadFolderPath(), subtitlePath)) {
            if (control_progress_bar2 != null)
                control_progress_bar2.setVisibility(View.GONE);
            return;
        }
        MOVIE_SUBTITLE = MOVIE_SUBTITLE_TIME + movieMyflixerSubittleInfoBean2.lang;
        if (new File(StoragePaths.getDownloadFolderPath()
                + File.separator + movieMyflixerSubittleInfoBean2.t_name).exists()) {
            currentTime = PrefUtils.getLongPref(
                    getApplicationContext(), MOVIE_SUBTITLE, 0)
                    + PrefUtils.getLongPref(getApplicationContext(),
                    MOVIE_SUBTITLE + StringDecoder.decodeString(new byte[]{},new byte[]{}), 0);
            setSubtitle(z);
            return;
        }
        ApiClient.fetchWithCallbackA(movieMyflixerSubittleInfoBean2.sub,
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

    private static boolean isInsideFolder(String folder, String path) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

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
                    UpgradeVipActivity.startActivity(this,10);
                }
            } else {
                showLoginDialog("7");
            }
        } else if (AccountManager.getInstance().isUpgradeRequired()) {
            if (REAL_CHOOSE_QUALITY < 3) {
                addDTask();
            } else {
                UpgradeVipActivity.startActivity(this,10);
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

    private void goFeedBack(PageType mType) {
        String ep_id = movieTVSeriesMyflixerDetailEPSBeanNew3 == null ? "0" : movieTVSeriesMyflixerDetailEPSBeanNew3.id + "";
        sendPoint(60);
        Intent intent = new Intent(context, PageActivity.class);
        intent.putExtra(PageActivity.BUNDLE_KEY_PAGE, mType.getValue());
        intent.putExtra(StringDecoder.decodeString(new byte[]{},new byte[]{}), movie_id+"_"+ep_id);
        context.startActivity(intent);
    }

    private void goShare(int position) {
        sendPoint(position);
        ShareUtils.shareLink(VideoPlayerActivity.this, StringDecoder.decodeString(new byte[]{},new byte[]{}), movie_id, title, 3);
    }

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

    private void gotoChromecast(final boolean isCanFinish) {
        if (AccountManager.getInstance().isUnrestricted()) {
            loadRemoteMedia(isCanFinish);
        } else if (AccountManager.getInstance().isLoginRequired()) {
            if (UserSession.isLoggedIn()) {
                int REAL_CHOOSE_QUALITY = (int) PrefsUtil.getPref(AppContext.getContext(), EncodedStrings.encodedText83, 0);
                if (REAL_CHOOSE_QUALITY < 10) {
                    loadRemoteMedia(isCanFinish);
                } else {
                    UpgradeVipActivity.startActivity(this,22);
                }
            } else {
                showLoginDialog("8");
            }
        } else if (AccountManager.getInstance().isUpgradeRequired()) {
            int REAL_CHOOSE_QUALITY = (int) PrefsUtil.getPref(AppContext.getContext(), EncodedStrings.encodedText83, 0);
            if (REAL_CHOOSE_QUALITY < 3) {
                loadRemoteMedia(isCanFinish);
            } else {
                UpgradeVipActivity.startActivity(this,22);
            }
        } else if (AccountManager.getInstance().isUnlockRequired()) {
            if (isClickChromeCast) {
                loadRemoteMedia(isCanFinish);
            } else {
                showLockDialog("3");
            }
        }
    }

    private void gotoDLAN() {
        View contentView = LayoutInflater.from(this).
                inflate(R.layout.c1directed_setting, null);

        PopupWindow popupWindow = new DropDownPopup(-160, contentView, ib_tv).getWindow();
        TextView tv_h265_video = contentView.findViewById(R.id.delS);
        tv_h265_video.setText(StringDecoder.getInstance().getString(977));
        tv_h265_video.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.sendMixedEventZ(movie_id, title, mSource, 73, "", "",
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
                EventReporter.sendMixedEventZ(movie_id, title, mSource, 74, "", "",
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
                EventReporter.sendMixedEventZ(movie_id, title, mSource, 78, "", "",
                        1, 0, "", (int) PrefsUtil.getPref(AppContext.getContext(), EncodedStrings.encodedText85, 0));

                String titleUrl = is_local == 1 ? chromecastCDNOrToUrl : nowPlayingUrl;
                new PlayUrlDialog(VideoPlayerActivity.this,
                        titleUrl, movie_id,title, mSource).show();
                popupWindow.dismiss();
            }
        });
    }

    private void hideControl() {
        if (isPIPMode) {
            tv_subtitle.setVisibility(View.GONE);
            ivScreenLock.setVisibility(View.GONE);
            rl_control.setVisibility(View.GONE);
        }
    }

    private void initAd() {
        AdManager.getInstance().registerListener(adlistener1, this);
    }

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
                        EventReporter.sendMixedEventZ(movie_id, title, mSource, 14, "", "",
                                1, 0, "", (int) PrefsUtil.getPref(AppContext.getContext(), EncodedStrings.encodedText85, 0));
                    }
                });

                if (tv_play_chromecast != null) {
                    tv_play_chromecast.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventReporter.sendMixedEventZ(movie_id, title, mSource, 72, "", "",
                                    1, 0, "", (int) PrefsUtil.getPref(AppContext.getContext(), EncodedStrings.encodedText85, 0));
                            gotoChromecast(false);
                        }
                    });
                }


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
                            UpgradeVipActivity.startActivity(VideoPlayerActivity.this,22);
                        }
                    });
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void initData(MovieDetailInfo data) {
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

    private void initDetailDataFragment(MovieDetailInfo MovieDetailDataInfo) {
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
                EpisodeItemBean item2 = new EpisodeItemBean();
                item2.yid = item1.id+StringDecoder.decodeString(new byte[]{},new byte[]{}) + movie_id + StringDecoder.decodeString(new byte[]{},new byte[]{}) +
                        StringDecoder.decodeString(new byte[]{},new byte[]{});
                item1.itemBean = item2;
            }

            if (mAdapter == null) {
                mAdapter = new EpisodeListAdapter(context, MovieDetailDataInfo, movie_id,  movieTVSeasonBean4, mScheudle);
            }

            loadMflxEps(eps, movieTVSeasonBean4, movieTVSeasonBean4, true);

            EpisodeSection detailTypeBean = new EpisodeSection();
            detailTypeBean.mtype = 101;
            mDTypeList.add(detailTypeBean);
            EpisodeSection detailTypeBean4 = new EpisodeSection();
            detailTypeBean4.epsList = eps;
            detailTypeBean4.mtype = 1;
            mDTypeList.add(detailTypeBean4);


            List<MovieDetailInfo.RelatedMovie> related = MovieDetailDataInfo.list;
            if (related != null  && related.size() > 0){
                for (MovieDetailInfo.RelatedMovie moviesnew : related) {
                    EpisodeSection detailTypeBean2 = new EpisodeSection();
                    detailTypeBean2.zData = moviesnew;
                    detailTypeBean2.mtype = 2;
                    mDTypeList.add(detailTypeBean2);
                }
            }

            if (detailEpisodesDataFragment == null) {
                detailEpisodesDataFragment = DetailEpisodesDataFragment.newInstance(movie_id, MovieDetailDataInfo, movieTVSeasonBean4,
                        mSource, mScheudle);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.diBq, detailEpisodesDataFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }

            detailAdapter.setClickLister(new DetailListAdapter.EpisodeClickListener() {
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
                mAdapter.setOnItemClickListener(new EpisodeListAdapter.ItemClickListener() {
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
}
