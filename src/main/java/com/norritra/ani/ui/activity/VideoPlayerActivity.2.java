package com.norritra.ani.ui.activity;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Rational;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import com.android.player.VideoPlayer;
import com.norritra.ani.R;
import com.norritra.ani.base.App;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.core.ads.manager.AdListenerRegistry;
import com.norritra.ani.core.ads.manager.AdManager;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.core.json.JsonParser;
import com.norritra.ani.data.bean.EpisodeBean;
import com.norritra.ani.data.bean.EpisodeSection;
import com.norritra.ani.data.bean.HistoryBean;
import com.norritra.ani.data.bean.MovieDetailBean;
import com.norritra.ani.data.bean.MovieSourceBean;
import com.norritra.ani.dservice.mservice.MediaServiceManager;
import com.norritra.ani.ui.adapter.PlayerAdapter;
import com.norritra.ani.ui.dialogs.ErrorDialog;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.AppInfoUtil;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.PrefsUtil;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.view.videogesture.GestureView;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.common.images.WebImage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.w;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoPlayerActivity extends BaseActivity implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, GestureView.VideoGestureListener, GestureView.VideoLockGestureListener {
    private Context context = this;


    private String mtitle;

    public static int selectPlayingServerType;


    private String movie_id;
    String title = "";


    private MovieDetailBean movieTVHomeBean;
    private String movieTVSeasonBean4;
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private boolean localParsingIsOpen = true;//当前是否开启第三方解析
    private MovieSourceBean movieShareBean;

    private boolean clickServiceType = false;


    private VideoPlayer player;
    private int playUrlType;
    private int localParsingmSource;
    private int mSource;
    private long mUnxtime;//时间戳
    private Handler controllerTimerHandler;
    @BindView(R.id.dkIv)
    ProgressBar control_progress_bar;
    @BindView(R.id.djaz)
    TextView tv_progress_message;
    @BindView(R.id.dAul)
    TextView tv_progress_message2;
    @BindView(R.id.dBRa)
    View player_mask;
    @BindView(R.id.dfDh)
    TextView tv_play_type;
    @BindView(R.id.dBhI)
    TextView tv_subtitle;
    @BindView(R.id.dEuD)
    Button btn_retry;

    @BindView(R.id.dIBR)
    LinearLayout ll_adcontainer;
    @BindView(R.id.dIDN)
    ImageView iv_banner_close;
    @BindView(R.id.dilZ)
    ImageView iv_native_close;

    LinearLayout ll_ad_view;
    @BindView(R.id.dKTt)
    RelativeLayout ll_ad_stop_view;

    @BindView(R.id.dCcj)
    LinearLayout ly_sub_cc;


    private LinearLayout ly_server_all;
    private TextView tv_server1;
    private TextView tv_server2;

    private List<EpisodeBean> next2Player = new ArrayList<>();


    private boolean banner3Loaded = false;
    private boolean banner3Showed = false;

    private long link_len = 0;
    private long total_len = 0;
    private long m123_len = 0;
    private long flixer_len = 0;
    private long server_len = 0;
    private long cache_len = 0;
    private String lname = "0";
    private long is_back = 0;
    private long is_local = 0;


    private long firsttime = -1;
    private long firsttime2 = -1;
    private long lagtimes = 0;
    private long lagtimes_server = 0;


    private int page_type;

    private int if_first = 0;

    int countDownTime = 5;

    private List<EpisodeSection> mDTypeList = new ArrayList<>();

    boolean audioFocusChangeBeforePlayerState = false;


    public PlayerAdapter mAdapter;


    private CastContext mCastContext;//chromecast
    private CastSession mCastSession;
    private SessionManager mSessionManager;
    private CastStateListener mCastStateListener;
    private SessionManagerListener<CastSession> mSessionManagerListener = new VideoPlayerActivity.CastSessionListener();

    private String chromecastCDNOrToUrl = "";
    private boolean isShowNoResourceDialog = false;


    private PictureInPictureParams.Builder mPictureInPictureParamsBuilder;


    private boolean isClickEspToChromecast = false;




    private void AddHistoryData(String epsCnt, String serverId,String episodeTitle) {
        try {
            HistoryBean historyBean = new HistoryBean();
            historyBean.movieId = movie_id;
            historyBean.postUrl = movieTVHomeBean.data.cover;
            historyBean.title = movieTVHomeBean.data.title;
            historyBean.videofrom = 3;
            historyBean.listId = serverId;
            historyBean.eps_cnts = epsCnt;
            historyBean.eName = episodeTitle;
            MediaServiceManager.getInstance().saveHistory(historyBean,true,false);
        }catch (Exception e){

        }
    }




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

            setServerLink(type_text,false);


            playUrlType = 10;
            localParsingmSource = 8;

            initPlayer(urlToPlay, term, type);

        }else{
            control_progress_bar.setVisibility(View.GONE);
            tv_progress_message.setVisibility(View.GONE);
            btn_retry.setVisibility(View.VISIBLE);
        }




    }

    private void addDTask() {
        if (null != movieTVHomeBean && null != movieTVSeriesMyflixerDetailEPSBeanNew3) {
                MediaServiceManager.getInstance().addDownloadItem(this, movie_id,
                        movieTVSeasonBean4,
                        movieTVSeriesMyflixerDetailEPSBeanNew3.id + "",
                        movieTVHomeBean.data.cover,
                        mtitle,
                        movieTVSeasonBean4,movieTVSeriesMyflixerDetailEPSBeanNew3.title,selectPlayingServerType);
        }
    }



    private void chromecastPause() {
        if (mCastContext == null || mSessionManager == null) {
            return;
        }

        mCastContext.removeCastStateListener(mCastStateListener);
        mSessionManager.removeSessionManagerListener(mSessionManagerListener, CastSession.class);
        mCastSession = null;
    }

    private void chromecastResume() {
        if (mCastSession == null && mSessionManager != null) {
            mCastSession = mSessionManager.getCurrentCastSession();
            mCastContext.addCastStateListener(mCastStateListener);
            mSessionManager.addSessionManagerListener(mSessionManagerListener, CastSession.class);
        }
    }

    private void clickService(String item,int service_Type){
        selectPlayingServerType = service_Type;

        if(selectPlayingServerType == 1){
            tv_play_type.setText(StringDecoder.getInstance().decode(804));
            ly_sub_cc.setVisibility(View.VISIBLE);
        }
        else{
            tv_play_type.setText(StringDecoder.getInstance().decode(796));
        }

        PrefsUtil.putInt(VideoPlayerActivity.this, EncodedStrings.encodedText85,VideoPlayerActivity.selectPlayingServerType);

        if (null != mAdapter && null != movieShareBean && null != movieShareBean.data) {
            clickServiceType = true;
            tv_progress_message2.setVisibility(View.INVISIBLE);
            setServerLink(item,true);
            EventReporter.sendMixedEventZ(movie_id,title,mSource,30,movieTVSeriesMyflixerDetailEPSBeanNew3!=null?movieTVSeriesMyflixerDetailEPSBeanNew3.id+"":"",mtitle,4,0 ,"service6", (Integer) PrefsUtil.getValue(AppContext.getContext(), EncodedStrings.encodedText85, 0));
            closeLink();
            localParsingIsOpen = true;
            isClickEspToChromecast = true;

            getCdnToken(movieTVSeriesMyflixerDetailEPSBeanNew3.id + "");
        }
    }

    private void closeAd() {
        ll_ad_view.removeAllViews();
    }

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

    private void closeNativeAd() {
        ll_ad_stop_view.removeAllViews();
        iv_native_close.setVisibility(View.INVISIBLE);
    }

    private void closeNativeAd3() {
        ll_adcontainer.removeAllViews();
        iv_banner_close.setVisibility(View.GONE);
        banner3Loaded = false;
        banner3Showed = false;
    }


    private void controllerTimer() {
        if (controllerTimerHandler == null) {
            controllerTimerHandler = new Handler();
            controllerTimerHandler.postDelayed(rn, 5000);

        } else {
            controllerTimerHandler.removeCallbacks(rn);
            controllerTimerHandler.postDelayed(rn,5000);

        }

    }



    private void descryAdLister() {
        AdManager.getInstance().removeListeners();
        AdManager.getInstance().destroyAds();
        AdListenerRegistry.getInstance().unregister(this);
        adlistener1 = null;
        adlistener2 = null;
        adlistener3 = null;
        adlistener4 = null;
    }

    private boolean enterPicInPic(String str) {
        try {
            boolean  VideoisReady = true;
            if(null!=player&&player.getDuration()<=0){
                VideoisReady = false;
            }
            if(!VideoisReady){
                return false;
            }

            saveHistoryTime();

            PackageManager packageManager = getPackageManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                EventReporter.sendSingleStringC(str);
                if (mPictureInPictureParamsBuilder == null) {
                    mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
                }
                Rational pictureInPictureRation = new Rational(16, 9);
                mPictureInPictureParamsBuilder.setAspectRatio(pictureInPictureRation);
                enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    private void get2Player(final ListCallback callback) {
        List<String> url2Player = new ArrayList<>();
        if (next2Player.size() > 0) {
            getCastCDNUrl2(next2Player.get(0).id + "", url2Player, 1, callback);
        } else {
            callback.onList(url2Player);
        }
    }

    private interface ListCallback {
        void onList(List<String> url2Player);
    }

    private void getCastCDNUrl2(String videoId, final List<String> url2Player, final int number, final ListCallback callback) {
        NorritraApi.postTwoStrings271(videoId, System.currentTimeMillis() / 1000 + "", new ResponseCallback() {
            @Override
            public void onSuccess(int code, String string) {
                MovieSourceBean transferBean = JsonParser.fromJson(string, MovieSourceBean.class);

                String urlToPlay = "";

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

    private void getCdnToken(String videoId) {
        link_len = new Date().getTime();

        AppInfoUtil.init(App.getInstance());
        mUnxtime =System.currentTimeMillis() / 1000;
        getMovieInfo(videoId, mUnxtime + "");
    }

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

    private void getMovieInfo(final String videoId, String  clapi) {
        selectPlayingServerType = (Integer) PrefsUtil.getValue(this, EncodedStrings.encodedText85, 0);

        NorritraApi.postTwoStrings271(videoId, clapi, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String string) {

                link_len = (new Date().getTime()-link_len)/1000;
                if (!TextUtils.equals(videoId, movieTVSeriesMyflixerDetailEPSBeanNew3.id + "")) {
                    return;
                }
                movieShareBean = JsonParser.fromJson(string, MovieSourceBean.class);

                if(null!=movieShareBean && null!=movieShareBean.data && is_local == 1){
                    if(null!=movieShareBean && null!=movieShareBean.data && !TextUtils.isEmpty(movieShareBean.data.ost6)){
                        chromecastCDNOrToUrl = movieShareBean.data.ost6;
                    }else if(null!=movieShareBean && null!=movieShareBean.data &&!TextUtils.isEmpty(movieShareBean.data.dub6)){
                        chromecastCDNOrToUrl = movieShareBean.data.dub6;
                    }
                    if (!TextUtils.isEmpty(chromecastCDNOrToUrl))
                        showColView(1);
                }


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


                        if(TextUtils.isEmpty(movieShareBean.data.ost6) && TextUtils.isEmpty(movieShareBean.data.dub6)){
                            control_progress_bar.setVisibility(View.GONE);
                            tv_progress_message.setVisibility(View.GONE);
                            btn_retry.setVisibility(View.VISIBLE);

                            // k5 is in seconds: within an hour before and ten minutes after now, the source counts as not ready yet
                            long cdnTime = System.currentTimeMillis()-movieShareBean.data.k5*1000L;
                            long cdnTime1 = System.currentTimeMillis()+10*60*1000;

                            if (cdnTime <=  60*60*1000 && movieShareBean.data.k5*1000L <= cdnTime1 ){
                                showNoResourceDialog();
                                ponitSh(2);
                            }else{
                                new ErrorDialog(context).show();
                                ponitSh(3);
                            }
                            return;
                        }

                        ParsingControl(videoId,movieShareBean,selectPlayingServerType);
                    }


                    setLockTvStatus(videoId);
                    ponitSh(1);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

                ponitSh(0);


                control_progress_bar.setVisibility(View.GONE);
                tv_progress_message.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }
        });
    }

    private int getMyWindowHeight() {
        int height = ScreenUtil.getScreenHeight(this);
        return height;
    }

    private int getMyWindowWidth() {
        int width = ScreenUtil.getScreenWidth(this);
        return width;
    }

    private Disposable getProgressReactor() {
        return w.I2(500, TimeUnit.MILLISECONDS)
                .A3(AndroidSchedulers.mainThread())
                .J1(new Predicate<Long>() {
                    @Override
                    public boolean test(@NonNull Long aLong) throws Exception {
                        return VideoPlayerActivity.this.isProgressLoopRunning();
                    }
                }).d5(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        VideoPlayerActivity.this.triggerProgressUpdate();
                    }
                });
    }



}
