package com.norritra.ani.ui.activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.player.Config;
import com.android.player.PlayerType;
import com.android.player.VideoPlayer;
import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.core.ads.units.AdListenerRegistry;
import com.norritra.ani.core.ads.units.AdManager;
import com.norritra.ani.core.ads.vip.AccountManager;
import com.norritra.ani.data.bean.DownloadInfoBean;
import com.norritra.ani.data.bean.EpisodeBean;
import com.norritra.ani.data.db.LiteOrmHelper;
import com.norritra.ani.dservice.mservice.FavoriteManager;
import com.norritra.ani.dservice.mservice.VideoRecordManager;
import com.norritra.ani.ui.adapter.DetailAdapter;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.StoragePaths;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.view.videogesture.BrightnessHelper;
import com.norritra.ani.view.videogesture.VideoGestureLayout;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class VideoPlayerActivity extends BaseActivity implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureLayout.VideoGestureListener, VideoGestureLayout.VideoLockGestureListener {

    @BindView(R.id.dCgb)
    ImageView iv_back;

    @BindView(R.id.dlKf)
    ImageView iv_back2;

    @BindView(R.id.dEwt)
    View view_cover;

    @BindView(R.id.dCKE)
    VideoGestureLayout ly_VG;
    DrawableImageView iv_d_share;
    DrawableImageView iv_m_dload;
    TextView tv_movie_info1;

    DrawableImageView iv_feedback;
    DrawableImageView iv_d_save;
    @BindView(R.id.djKv)
    RelativeLayout ib_rl;

    @BindView(R.id.dbQu)
    RelativeLayout ib_rl_share;

    @BindView(R.id.dKJG)
    SeekBar progressSeekBarPip;

    @BindView(R.id.dGPg)
    SeekBar progressSeekBarLand;
    @BindView(R.id.ddNM)
    DrawableImageView ivScreenLock;

    @BindView(R.id.dLdH)
    DrawableImageView iv_movie_more;

    @BindView(R.id.deaX)
    TextView tv_float_remove;

    @BindView(R.id.dHQl)
    TextView tv_float_txt;

    @BindView(R.id.dfDh)
    TextView tv_play_type;

    @BindView(R.id.ddCS)
    DrawableImageView iv_stop_show;

    @BindView(R.id.dcLM)
    TextView tv_x_speed;

    @BindView(R.id.dkfw)
    DrawableImageView iv_pip;

    @BindView(R.id.dEeU)
    ImageView next_player;

    @BindView(R.id.ddnn)
    ImageView ib_save_favorite;

    @BindView(R.id.dBvq)
    StyledPlayerView player_view;

    @BindView(R.id.dJVx)
    View view_progress_bar;

    @BindView(R.id.dfuI)
    View view_progress_bar_multi_line;
    LinearLayout ly_movie_info;
    LinearLayout ll_ad_view;

    @BindView(R.id.dbBo)
    LinearLayout ly_button;

    @BindView(R.id.digq)
    LinearLayout ly_button_land;

    TextView tv_go_rm_ad;
    LinearLayout ly_ad_top;

    private View ly_click_detail;
    private LinearLayout ly_server_all;
    private TextView tv_prem_title2;
    private TextView tv_prem_title3;
    private TextView tv_server1;
    private TextView tv_server2;

    @BindView(R.id.dewA)
    TextView tv_episodes;

    private AudioManager mAudioManager;
    private BrightnessHelper mBrightnessHelper;
    private Window mWindow;
    private WindowManager.LayoutParams mLayoutParams;
    @BindView(R.id.djaz)
    TextView tv_progress_message;

    @BindView(R.id.dCac)
    SeekBar progressSeekBar;

    @BindView(R.id.dJau)
    RelativeLayout rl_playerview_container;
    private RelativeLayout.LayoutParams rl_playerview_container_layoutParams;
    private RelativeLayout.LayoutParams rlParamsPor_view_progress_bar;
    private RelativeLayout.LayoutParams rlParamsLand_view_progress_bar;
    private RelativeLayout.LayoutParams rlParamsPor_view_progress_bar_multi_line;
    private RelativeLayout.LayoutParams rlParamsLand_view_progress_bar_multi_line;
    private VideoPlayer player;
    private Context context =this;
    TextView tv_price_only;
    TextView tv_more_info;

    @BindView(R.id.dAHd)
    RecyclerView rl_recy;

    TextView tv_title;

    @BindView(R.id.dCNr)
    DrawableImageView iv_vipPlayer_bg;

    private DetailAdapter detailAdapter;
    private View headerView;
    @BindView(R.id.dIDN)
    ImageView iv_banner_close;
    @BindView(R.id.dFgn)
    ImageView iv_remove_ad;
    @BindView(R.id.dilZ)
    ImageView iv_native_close;
    @BindView(R.id.dlvW)
    DrawableImageView adj_player_retreat_quickly;
    @BindView(R.id.dfLh)
    DrawableImageView adj_player_fast_forward;
    @BindView(R.id.dlqE)
    DrawableImageView adj_player_state;
    @BindView(R.id.dJRg)
    LinearLayout ly_screen_da;

    @BindView(R.id.dEuD)
    Button btn_retry;

    @BindView(R.id.dFyG)
    DrawableImageView iv_first_in_play;

    DrawableImageView iv_no_ad;
    @BindView(R.id.dbsI)
    DrawableImageView iv_movie_subtitle;
    @BindView(R.id.dAYV)
    LinearLayout ly_sub_submit;

    private String mUseragent;

    private String nowPlayingUrl;
    private String movie_id;
    private String mtitle;
    private String movieTVSeasonBean4;
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private int mSource;
    private int localParsingmSource;
    private boolean shareStatus;
    private MovieData mdatabean = new MovieData();
    private float mPlaySpeed = 1.0F;
    private boolean isPlayAndD = false;
    boolean mVideoCached = false;
    boolean isFirstDecoderFailed = false;
    private boolean setCC = false;
    private int if_success = 3;
    private long cache_len = 0L;

    private void initExoPlayer(String url) {
        DefaultRenderersFactory renderersFactory;
        Config cc = new Config("");
        try{
            if (isPlayAndD) {
                ArrayList<DownloadInfoBean> downloads = LiteOrmHelper.getInstance().query(QueryBuilder.create(DownloadInfoBean.class).whereIn("", movieTVSeriesMyflixerDetailEPSBeanNew3.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (downloads != null && downloads.size() > 0) {
                    DownloadInfoBean download = downloads.get(0);
                    if (download.type != 6) {
                        mVideoCached = true;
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
            renderersFactory = new DefaultRenderersFactory(context.getApplicationContext()).setEnableDecoderFallback(true);
        }
        player = new VideoPlayer(this, PlayerType.EXO_PLAYER, cc, transferlister, mUseragent, renderersFactory);
        if (iv_first_in_play != null && iv_first_in_play.getVisibility() == View.VISIBLE) {
            player.getExoPlayer().setPlayWhenReady(false);
        } else {
            player.getExoPlayer().setPlayWhenReady(true);
        }

        player_view.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        player_view.setPlayer(player.getExoPlayer());
        player.addListener(this);
        if (isPlayAndD) {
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
        setPlaySpeed(mPlaySpeed);
    }

    private void initNativeAd() {
        AdManager.getInstance().loadNativeAd(adlistener2, this);
    }

    private void initPlayer(String url, String label, int source) {

        saveHistoryTime();
        if (isFinishing()) {
            return;
        }
        releasePlayer();

        tv_progress_message.setText(StringDecoder.getInstance().getString(342));

        iv_stop_show.setVisibility(View.GONE);


        Date date = new Date();
        cache_len = date.getTime();

        if_success = 3;

        if (isFinishing()) {
            return;
        }

        mdatabean.label = label;

        if (TextUtils.isEmpty(label)) {
            mdatabean.coverUrl = "";
            mdatabean.count = 0;
        } else {
            mdatabean.coverUrl = url;
            mdatabean.count = this.localParsingmSource;
        }

        mdatabean.episodeIndex = source;
        this.nowPlayingUrl = url;
        setCC = false;

        if (!TextUtils.isEmpty(url)) {
            initExoPlayer(url);
        }
    }

    private void initRewarded() {
        AdListenerRegistry.getInstance().setRewardedListener(adlistener4, this);
        AdListenerRegistry.getInstance().loadRewardedAd(this);
    }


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
        brightness = mLayoutParams.screenBrightness;


        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            iv_pip.setVisibility(View.VISIBLE);
        }

        if (shareStatus) {
            iv_remove_ad.setVisibility(View.GONE);
        }
        setSubTitleLocation(0);


        detailAdapter = new DetailAdapter(this, mSource + "");
        detailAdapter.setHeaderView(headerView);
        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rl_recy.setLayoutManager(manager1);
        rl_recy.setAdapter(detailAdapter);
    }


    private int page_type;

    private void loadData(String movie_ttid, String movie_play_url, String key) {
        currentPlayTTID = movie_play_url;
        lagtimes = 0;
        lagtimes_server = 0;
        isFirstPlayer = true;
        movieSubtitleDialog = null;
        SubittleInfoBean = null;
        isFirstDecoderFailed = false;

        List<String> splitAmpersand = VideoRecordManager.getInstance().splitAmpersand(mtitle);
        if (splitAmpersand.size() == 4) {
            mtitle = splitAmpersand.get(3);
        }

        AddHistoryData(movie_ttid, movie_play_url, key);

        String title=mtitle + " " +key;
        tv_title2.setText(title);
        selectPlayingServerType = 1;
        ArrayList<DownloadInfoBean> downloads = LiteOrmHelper.getInstance().query(QueryBuilder.create(DownloadInfoBean.class).whereIn("", movie_play_url + StringDecoder.decode(new byte[]{}, new byte[]{}) + movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectPlayingServerType));
        if (downloads == null || downloads.size() < 1) {
            selectPlayingServerType = 2;
            downloads = LiteOrmHelper.getInstance().query(QueryBuilder.create(DownloadInfoBean.class).whereIn("", movie_play_url + StringDecoder.decode(new byte[]{}, new byte[]{}) + movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectPlayingServerType));
        }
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
            DownloadInfoBean download = downloads.get(0);
            String path = download.local_address;
            File fileIn = new File(path);
            if (fileIn.exists()) {
                tv_title2.setText(key);
                page_type = 2;
                upLoadMovieUrl = path;
                control_progress_bar.setVisibility(View.GONE);
                is_local = 1;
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
}
