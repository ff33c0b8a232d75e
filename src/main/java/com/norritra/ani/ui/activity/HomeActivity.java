/*
 * Hosts the app's main tabbed screen. During onCreate it also starts most app-wide services: cast,
 * attribution trackers, billing, ads, push topics, broadcast receivers and the download service. A
 * HomeViewPager shows one of two page sets chosen by DataSource.isNormalMode(): four fragments in
 * normal mode and two in the other, and the bottom-bar click handlers, initTabPos and synSelect
 * map between views and page indexes for whichever set is active. Attribution from Firebase
 * dynamic links, Facebook deferred links and Kochava goes into one preference key only while that
 * key is empty, and each write posts a DeepLinkEvent that subscribeEvents turns into
 * loadBusinessMode, whose reply can change feature flags and recreate the activity. Billing setup
 * queries prices and purchases before calling getShareData, so the share, update and upgrade
 * dialogs see the current subscription state, while static fields carry state across recreate()
 * and out to other screens.
 */
package com.norritra.ani.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.player.config.PlayerConfig;
import com.norritra.ani.R;
import com.norritra.ani.base.App;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.http.callback.ConfigConstants;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.core.manager.ad.AdListenerRegistry;
import com.norritra.ani.core.manager.ad.AdManager;
import com.norritra.ani.core.manager.ad.AdRewardChecker;
import com.norritra.ani.billing.BillingManager;
import com.norritra.ani.billing.LaunchManager;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.core.common.ThreadUtil;
import com.norritra.ani.data.AppRepository;
import com.norritra.ani.data.DataSource;
import com.norritra.ani.data.bean.AdConfigBean;
import com.norritra.ani.data.bean.BusinessModeBean;
import com.norritra.ani.data.bean.DownloadItem;
import com.norritra.ani.data.bean.VideoDownload;
import com.norritra.ani.data.bean.InviteResponse;
import com.norritra.ani.data.bean.ConcernItem;
import com.norritra.ani.data.bean.NoticeListBean;
import com.norritra.ani.data.bean.NotificationItem;
import com.norritra.ani.data.bean.PlayInfoBean;
import com.norritra.ani.data.bean.RedPointBean;
import com.norritra.ani.data.bean.VideoHistory;
import com.norritra.ani.data.db.LiteOrmHelper;
import com.norritra.ani.data.event.CountEvent;
import com.norritra.ani.data.event.DeepLinkEvent;
import com.norritra.ani.data.event.FeaturedPageShowEvent;
import com.norritra.ani.data.event.ICallback;
import com.norritra.ani.data.event.SubscriptionChangedEvent;
import com.norritra.ani.data.event.UpdateEvent;
import com.norritra.ani.dservice.mservice.DownloadService;
import com.norritra.ani.dservice.mservice.FavoriteManager;
import com.norritra.ani.dservice.mservice.VideoRecordManager;
import com.norritra.ani.receiver.HomeRedPointReceiver;
import com.norritra.ani.receiver.NetworkChangeReceiver;
import com.norritra.ani.receiver.StringConstants;
import com.norritra.ani.ui.adapter.MainPagerAdapter;
import com.norritra.ani.ui.dialogs.CodeGiftDialog;
import com.norritra.ani.ui.dialogs.DeepLinkDialog;
import com.norritra.ani.ui.dialogs.DownloadingDialog;
import com.norritra.ani.ui.dialogs.Jackpot777Dialog;
import com.norritra.ani.ui.dialogs.NoticeDialog;
import com.norritra.ani.ui.dialogs.UpdateDialog;
import com.norritra.ani.ui.dialogs.UpgradeDialog;
import com.norritra.ani.ui.fragment.CategoryFragment;
import com.norritra.ani.ui.fragment.FeaturedFragment;
import com.norritra.ani.ui.fragment.MyMusicFragment;
import com.norritra.ani.ui.fragment.RemoveAdFragment;
import com.norritra.ani.ui.fragment.SubscriptionFragment;
import com.norritra.ani.ui.fragment.TrailerFragment;
import com.norritra.ani.ui.notifications.NotificationHelper;
import com.norritra.ani.ui.search.SearchFragment;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.ui.widget.HomeViewPager;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.AppExitUtil;
import com.norritra.ani.util.AppInfoUtil;
import com.norritra.ani.util.ClickGuard;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.MainHandler;
import com.norritra.ani.util.MovieBeanConverter;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.PrefsUtil;
import com.norritra.ani.util.PushActionHandler;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.ShareUtils;
import com.norritra.ani.util.StoragePaths;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.util.TextFormatter;
import com.norritra.ani.util.TimeUtil;
import com.norritra.ani.util.ToastUtils;
import com.norritra.ani.util.chromecast.CastHelper;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hdl.m3u8.utils.SPUtils;
import com.kochava.tracker.events.Events;
import com.litesuits.orm.db.DataBase;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomeActivity extends BaseActivity {
    /**
     * 当前选中的fragment索引
     */
    public static int currentIndex = 0;
    /**
     * Set true in onResume and false in onPause, so other code can tell whether this screen is in
     * front.
     */
    public static boolean isForeground;
    /**
     * Filled from head_link.link_3 of the ad config response in loadAdConfig; it keeps its old
     * value when the response has no such link.
     */
    public static String type_video;
    /**
     * Static so it survives recreate(): HomeWatcherReceiver sets it and then recreates, and the
     * new instance's onResume clears it and shows the jackpot dialog.
     */
    private static boolean show777 = false;
    /**
     * Type passed to the jackpot dialog; HomeWatcherReceiver only acts on the refresh broadcast
     * while this is still 0.
     */
    private static int showtype = 0;
    /**
     * Intent action read by initNavigation and used as the key into navigationMap.
     */
    String action;
    @BindView(R.id.dJRb)
    DrawableImageView action_br;
    @BindView(R.id.dkOZ)
    ImageView action_home_examine1;
    @BindView(R.id.dkpb)
    ImageView action_home_examine2;
    @BindView(R.id.djkT)
    ImageView action_home_movie;
    @BindView(R.id.dhYe)
    DrawableImageView action_remove;
    @BindView(R.id.dAai)
    ImageView action_setting;
    @BindView(R.id.dIsa)
    DrawableImageView action_tv;
    /**
     * Play Billing client built and connected in initGooglePay; its callbacks use this field, so
     * it must be assigned before startConnection.
     */
    com.android.billingclient.api.BillingClient billingClient;
    @BindView(R.id.dEuD)
    Button btn_retry;
    /**
     * Id and name of the history item last opened from the record banner, kept for the click
     * report sent afterwards.
     */
    String cId;
    String cName;
    /**
     * Facebook callback manager created in onCreate; onActivityResult forwards every result to it,
     * so it must exist before any result arrives.
     */
    private CallbackManager callbackManager;
    private FeaturedFragment featuredFragment;
    private CategoryFragment categoryFragment;
    /**
     * Holds the latest Kochava polling timer so its onTick can cancel it once attribution values
     * appear.
     */
    private CountDownTimer countDownTimer;
    /**
     * Code gift dialog kept so onCodeGiftClick can tell whether one is already showing.
     */
    CodeGiftDialog dialog;
    /**
     * Play info taken from the launching intent; navigateplaying opens the player only when it is
     * non-null.
     */
    PlayInfoBean extras;
    @BindView(R.id.dIbt)
    FrameLayout fl_notice;

    @BindView(R.id.dDzF)
    RelativeLayout fl_record;
    /**
     * Update dialog created by getShareData; purchase and subscription events later refresh it
     * through this reference.
     */
    private UpdateDialog guideNewAppDialog;
    /**
     * 观察home键按钮
     */
    private HomeWatcherReceiver homeWatcherReceiver;
    @BindView(R.id.dhEL)
    ImageView ivMine;
    @BindView(R.id.deiz)
    DrawableImageView iv_code_gift;
    @BindView(R.id.dfCM)
    ImageView iv_icon_adtime;

    @BindView(R.id.dHNP)
    DrawableImageView iv_icon_message;

    @BindView(R.id.dBrX)
    ImageView iv_icon_setting;
    @BindView(R.id.dcRz)
    LinearLayout iv_movie_screen;

    @BindView(R.id.dbzw)
    DrawableImageView iv_movie_tv_history;

    @BindView(R.id.dlIu)
    DrawableImageView iv_share;
    @BindView(R.id.dJfk)
    View ll_botton_view;
    @BindView(R.id.dfER)
    LinearLayout ll_examine;
    @BindView(R.id.dInv)
    LinearLayout ll_home_examine1;
    @BindView(R.id.dImv)
    LinearLayout ll_home_examine2;
    @BindView(R.id.dKLJ)
    RelativeLayout ll_me;
    @BindView(R.id.deSx)
    LinearLayout ll_normal;
    /**
     * True between onServiceConnected and onServiceDisconnected of the download service binding.
     */
    private boolean mBound;
    /**
     * Shared cast context; it stays null when Play services are unavailable, and chromecastPause
     * and chromecastResume check for that.
     */
    private CastContext mCastContext;
    /**
     * Current cast session, updated by CastSessionListener and filled lazily in chromecastResume.
     */
    private CastSession mCastSession;
    /**
     * Shows or hides rl_home_cast by cast state; added in chromecastResume and removed in
     * chromecastPause.
     */
    private CastStateListener mCastStateListener;

    @BindView(R.id.dDAX)
    LinearLayout mIvIconTask;
    @BindView(R.id.dith)
    RelativeLayout mLlSetting;
    @BindView(R.id.dgRE)
    MediaRouteButton mMediaRouteButton;
    /**
     * Time of the last back press that showed the exit toast; exitOnDoubleBack compares against
     * it.
     */
    private long lastBackPressTime;

    @BindView(R.id.dJzD)
    RelativeLayout mRlRight;
    @BindView(R.id.dHxe)
    RelativeLayout mRlTv;
    /**
     * Download service obtained from the binder in onServiceConnected.
     */
    private DownloadService mService;
    @BindView(R.id.dgjN)
    public HomeViewPager mViewPager;
    @BindView(R.id.dihC)
    DrawableImageView me_2;
    /**
     * 个人信息页
     */
    private MyMusicFragment myMusicFragment;
    private NetworkChangeReceiver netWorkReceiver;
    /**
     * Pages of the normal layout in tab order; the page-change listener indexes it to pass the
     * selected fragment to setToolbarBg.
     */
    private List<Fragment> pages;
    HomeRedPointReceiver receiver;
    private RemoveAdFragment removeADFragment;
    private SubscriptionFragment removeADFragment2;
    @BindView(R.id.dHmt)
    RelativeLayout rl_br;
    @BindView(R.id.dCLH)
    RelativeLayout rl_home_cast;
    @BindView(R.id.dCsk)
    RelativeLayout rl_home_movie;
    /**
     * Custom broadcast action that HomeWatcherReceiver listens for; initReceiver registers it.
     */
    public static String Refresh_UI = StringDecoder.decode(new byte[]{}, new byte[]{});

    @BindView(R.id.dfRc)
    public TextView title;

    /**
     * Not bound by annotation; initToolbar looks it up and must run before any tab setup touches
     * it.
     */
    public Toolbar toolbar;
    @BindView(R.id.debV)
    TextView tvMeDownedNew;
    @BindView(R.id.dHSz)
    TextView tv_br;
    @BindView(R.id.ddmp)
    TextView tv_filter;
    @BindView(R.id.dgBn)
    TextView tv_home_examine1;
    @BindView(R.id.dBgP)
    TextView tv_home_examine2;
    @BindView(R.id.dfqW)
    TextView tv_home_movie;

    @BindView(R.id.dBCe)
    TextView tv_main_search;
    @BindView(R.id.diHq)
    TextView tv_message_size;

    @BindView(R.id.dEGh)
    TextView tv_mine;
    @BindView(R.id.dKft)
    LinearLayout tv_movie_gosearch;

    @BindView(R.id.daSn)
    TextView tv_record_go;
    @BindView(R.id.dFVj)
    TextView tv_record_txt;

    @BindView(R.id.dGhE)
    TextView tv_remove;
    @BindView(R.id.dKmC)
    TextView tv_setting;
    @BindView(R.id.dJht)
    TextView tv_tv;
    /**
     * Play type from the launching intent, passed with extras to the player.
     */
    int type;
    @BindView(R.id.dhLU)
    View view_chromecast_cover;
    private String TAG = HomeActivity.class.getSimpleName();
    /**
     * Set when settings are opened from the setting icon and cleared again in onResume.
     */
    private boolean isClickSetting = false;
    /**
     * Page index of the last bottom-bar click; onAction compares it with the next click to detect
     * a repeat tap on the same tab.
     */
    private int currentId = 0;
    private boolean feedbackIsShow = false;
    /**
     * Ever-growing counter that changeSearchTags uses to rotate the search hint.
     */
    private int tagIndex = 0;
    /**
     * Subscription status sent with the share data request: "0" by default, "1" for premium
     * without a stored product purchase, "2" for premium with one.
     */
    private String u_status = "0";
    /**
     * Product id sent with the share data request and later passed to the update dialog.
     */
    private String u_product = "";
    /**
     * Read once when the activity is constructed; region tag reports send 1 when notifications are
     * enabled and 2 otherwise.
     */
    private boolean notificationEnabled = AppExitUtil.isNotificationEnabled(AppContext.getContext());
    private boolean isPlaying = false;
    /**
     * Source marker for goSearchMovie: a search report is skipped when it equals 6, and every
     * search resets it to 1.
     */
    private int quickSearchSource = 1;
    /**
     * Maps intent actions to the navigation runnables below; initNavigation fills it and
     * runPendingNavigation looks up the current action.
     */
    Map<String, Runnable> navigationMap = new HashMap<>();
    /**
     * Opens the player for the play info from the intent; it does nothing when extras is null.
     */
    Runnable navigateplaying = new Runnable() {
        @Override
        public void run() {
            if (extras != null) {
                Navigator.openPlayer(HomeActivity.this, extras, type, -2, false, 114, 1, null);
            }
        }
    };
    /**
     * Opens the message box screen.
     */
    Runnable navigatemsgBox = new Runnable() {
        @Override
        public void run() {
            Navigator.openMessageBox(HomeActivity.this);
        }
    };
    /**
     * Switches to whichever page holds a MyMusicFragment, searching by type so it does not depend
     * on that page's index.
     */
    Runnable navigateDing = new Runnable() {
        @Override
        public void run() {
            if (pages == null || pages.size() <= 0) {
                return;
            }
            for (int i = 0; i < pages.size(); i++) {
                if (pages.get(i) instanceof MyMusicFragment) {
                    mViewPager.setCurrentItem(i, false);
                    return;
                }
            }
        }
    };
    /**
     * Resolution that loadBusinessMode compares server tab resolutions against; a tab counts as
     * matched when its resolution equals this string.
     */
    private String targetResolution = "";
    /**
     * Newest movie and TV history entries chosen by showHistoryRecord; recordFlag records which
     * one the banner shows (1 for movie, 2 for TV).
     */
    ConcernItem movieHistoryBean = null;
    VideoHistory tvHistoryBean = null;
    int recordFlag = 0;
    /**
     * Source code sent with every movie switch report from loadBusinessMode.
     */
    private int movie_switch_source = 1;
    /**
     * Binding for DownloadService: on connect it stores the service and then tries to move it into
     * foreground mode.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            DownloadService.LocalBinder localBinder = (DownloadService.LocalBinder) iBinder;
            HomeActivity.this.mService = localBinder.getService();
            HomeActivity.this.mBound = true;
            HomeActivity.this.bringServiceToForeground();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            HomeActivity.this.mBound = false;
        }
    };
    /**
     * One listener instance, so chromecastPause removes the same object that chromecastResume
     * added.
     */
    private final SessionManagerListener<CastSession> mSessionManagerListener = new CastSessionListener();
    /**
     * Gate for showInterstitialAD; no interstitial is shown while it is false.
     */
    private boolean isInItAd = false;

    /**
     * Binds the download service with flag 64, which is Context.BIND_IMPORTANT; the connection
     * callbacks finish the setup.
     */
    private void bindWithService() {
        bindService(new Intent(this, DownloadService.class), this.connection, 64);
    }

    /**
     * Starts the download service as a foreground service and switches it to foreground mode, but
     * only when the bound service reports that foreground mode has not started yet, so repeat
     * connects do not restart it.
     */
    private void bringServiceToForeground() {
        DownloadService service = this.mService;
        if (service != null && !service.isForegroundStarted()) {
            Intent intent = new Intent(this, DownloadService.class);
            intent.setAction("FOREGROUND_SERVICE");
            ContextCompat.startForegroundService(this, intent);
            this.mService.startForegroundMode();
        }
    }

    /**
     * Removes the cast state and session listeners while paused; it does nothing when cast was
     * never set up.
     */
    private void chromecastPause() {
        CastContext castContext = this.mCastContext;
        if (castContext != null) {
            castContext.removeCastStateListener(this.mCastStateListener);
            this.mCastContext.getSessionManager().removeSessionManagerListener(this.mSessionManagerListener, CastSession.class);
        }
    }

    /**
     * Re-adds the cast listeners and fills mCastSession from the session manager if none is known.
     * It then checks the stored cast count against a limit of 3 when the cast limit is reduced and
     * 10 otherwise: with a count of 4 and the reduced limit, the cover is hidden for premium users
     * and shown for everyone else; below the limit the cover is left as it is.
     */
    private void chromecastResume() {
        if (this.mCastContext != null) {
            this.mCastContext.addCastStateListener(this.mCastStateListener);
            this.mCastContext.getSessionManager().addSessionManagerListener(this.mSessionManagerListener, CastSession.class);
            if (this.mCastSession == null) {
                this.mCastSession = CastContext.getSharedInstance((Context) this).getSessionManager().getCurrentCastSession();
            }
        }
        if (((Integer) PrefsUtil.get(AppContext.getContext(), EncodedStrings.KEY_CAST_COUNT, 0)).intValue() >= (AccountManager.getInstance().isCastLimitReduced() ? 3 : 10)) {
            if (AccountManager.getInstance().isPremium()) {
                this.view_chromecast_cover.setVisibility(8);
            } else {
                this.view_chromecast_cover.setVisibility(0);
            }
        }
    }

    /**
     * Stores and reports the server's region tag (or reports "0" when it is empty), then
     * subscribes to a push topic made of a decoded prefix plus the tag with '-' turned into '_',
     * so "en-US" becomes "en_US". Any exception, such as missing data, is swallowed.
     */
    private void dealWithFCMSub(InviteResponse inviteResponse) {
        try {
            if (!TextUtils.isEmpty(inviteResponse.getData().getRegion_tag())) {
                PrefUtils.putString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), inviteResponse.getData().getRegion_tag());
                EventReporter.reportRegionTag(inviteResponse.getData().getRegion_tag(), this.notificationEnabled ? 1 : 2);
            } else {
                EventReporter.reportRegionTag("0", this.notificationEnabled ? 1 : 2);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(inviteResponse.getData().getRegion_tag() == null ? "" : inviteResponse.getData().getRegion_tag().replace("-", "_"));
            subscribeToTopic(sb.toString());
        } catch (Exception unused) {
        }
    }

    /**
     * Fetches the ad config and copies its values into AccountManager and preferences for other
     * screens to read later; on failure the inter-screen ad interval is stored as 0.
     */
    private void loadAdConfig() {
        NorritraApi.requestAdConfig(new ResponseCallback() {
            @Override
            public void onSuccess(int i, String str) {
                AdConfigBean.DataBean dataBean = ((AdConfigBean) JsonParser.fromJson(str, AdConfigBean.class)).data;
                if (dataBean != null) {
                    // Only the exact value 1 turns brand ads on, while for cmdbtn any non-zero
                    // value turns the button on.
                    if (dataBean.brand_ad == 1) {
                        AccountManager.getInstance().setBrandAd(true);
                    } else {
                        AccountManager.getInstance().setBrandAd(false);
                    }
                    if (dataBean.cmdbtn == 0) {
                        AccountManager.getInstance().setCmdButton(false);
                    } else {
                        AccountManager.getInstance().setCmdButton(true);
                    }
                    AccountManager.getInstance().xcdAvailable = dataBean.xcd_availble;
                    AccountManager.getInstance().playlistReg = dataBean.playlist_reg;
                    AccountManager.getInstance().bannerAdSecs = dataBean.banner_ad_secs;
                    AccountManager.getInstance().mReward = dataBean.mreward;
                    AccountManager.getInstance().mBannerSecs = dataBean.mbanner_secs;
                    AccountManager.getInstance().myd = dataBean.myd;
                    AccountManager.getInstance().adPlaySec = dataBean.ad_play_sec;
                    AccountManager.getInstance().lineSwitchSec = dataBean.line_sw_sec;
                    AccountManager.getInstance().playLockTimeLimit = dataBean.play_lock_tlimit;
                    AccountManager.getInstance().c1Config = dataBean.c1;
                    AccountManager.getInstance().tel1 = dataBean.tel1;
                    // The s1 list is stored and app info refreshed only for a non-empty list, so
                    // an empty reply keeps the previously stored list.
                    if (dataBean.s1 != null && dataBean.s1.size() > 0) {
                        SPUtils.putStringList(HomeActivity.this, EncodedStrings.KEY_S1_LIST, dataBean.s1);
                        AppInfoUtil.refresh(HomeActivity.this);
                    }
                    if (dataBean.whale_regular != null) {
                        AccountManager.getInstance().setWhaleRegular(dataBean.whale_regular);
                    }
                    PrefsUtil.put(HomeActivity.this, EncodedStrings.KEY_INTER_SCREEN_AD_SECS, dataBean.inter_screen_ad_secs);
                    if (!(dataBean.head_link == null || dataBean.head_link.link_3 == null)) {
                        HomeActivity.type_video = dataBean.head_link.link_3;
                    }
                    PlayerConfig.preload = dataBean.preload;
                }
            }

            @Override
            public void onFailure(int i, String str) {
                PrefsUtil.put(HomeActivity.this, EncodedStrings.KEY_INTER_SCREEN_AD_SECS, 0);
            }
        });
    }

    /**
     * Reloads business mode after a subscription is found; in normal mode it does nothing.
     */
    private void getDLInfo() {
        if (!DataSource.isNormalMode()) {
            loadBusinessMode();
        }
    }

    /**
     * Maps the two bottom-bar views of the second layout to pages 1 and 0; any other view returns
     * the passed default.
     */
    private int getExamineId(View view, int i) {
        int id = view.getId();
        if (id == R.id.dImv) {
            i = 1;
        } else if (id == R.id.dInv) {
            i = 0;
        }
        return i;
    }

    /**
     * Collects attribution from three places. First, a saved invite link shows its dialog once for
     * a purchaser who is not premium, and the flag is cleared before showing so the dialog cannot
     * repeat. Facebook is then fully initialized, and if an attribution link is already stored the
     * method returns, so the Firebase dynamic link and the Facebook deferred link are only fetched
     * while no attribution exists.
     */
    private void getGoogleAndFBDeepLinkData() {
        String savedLink = PrefUtils.getString(this, EncodedStrings.KEY_INVITE_LINK, "");
        if (!TextUtils.isEmpty(savedLink) && savedLink.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && UserSession.hasPurchase() && !AccountManager.getInstance().isPremium() && PrefUtils.getBoolean(App.getContext(), EncodedStrings.KEY_SHOW_SAVED_LINK_DIALOG, true)) {
            PrefUtils.putBoolean(App.getContext(), EncodedStrings.KEY_SHOW_SAVED_LINK_DIALOG, false);
            new DeepLinkDialog(this, ConfigConstants.DEEPLINK_TYPE_SAVED, "").show();
        }
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        if (!TextUtils.isEmpty((String) PrefsUtil.get(this, EncodedStrings.KEY_ATTRIBUTION_LINK, ""))) {
            return;
        }
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
            @Override
            public void onSuccess(PendingDynamicLinkData linkData) {
                Uri uri;
                if (linkData != null) {
                    uri = linkData.getLink();
                } else {
                    uri = null;
                }
                // From the dynamic link: the first parameter goes to the session, the second is an
                // invite link that is stored and shown in a dialog only when it passes the
                // contains checks, and the third is a type that, when it is "2", lets a link that
                // fails the last check be stored without a dialog.
                if (uri != null) {
                    String queryParameter = uri.getQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    UserSession.a(queryParameter);
                    String queryParameter2 = uri.getQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String queryParameter3 = uri.getQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!TextUtils.isEmpty(queryParameter2) && !queryParameter2.trim().contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && (queryParameter2.trim().contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || queryParameter2.trim().contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || queryParameter2.trim().contains(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                        if (!queryParameter2.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            PrefUtils.putString(HomeActivity.this, EncodedStrings.KEY_INVITE_LINK, queryParameter2);
                            new DeepLinkDialog(HomeActivity.this, ConfigConstants.DEEPLINK_TYPE_LINK, queryParameter3).show();
                        } else if (TextUtils.equals(queryParameter3, "2")) {
                            PrefUtils.putString(HomeActivity.this, EncodedStrings.KEY_INVITE_LINK, queryParameter2);
                        }
                    }
                    PrefsUtil.put(HomeActivity.this, EncodedStrings.KEY_FROM_DYNAMIC_LINK, Boolean.TRUE);
                    // The attribution link is written only while empty, so whichever source
                    // answers first keeps it; the DeepLinkEvent then triggers loadBusinessMode
                    // through subscribeEvents.
                    if (TextUtils.isEmpty((String) PrefsUtil.get(HomeActivity.this, EncodedStrings.KEY_ATTRIBUTION_LINK, ""))) {
                        PrefsUtil.put(HomeActivity.this, EncodedStrings.KEY_ATTRIBUTION_LINK, uri.toString());
                        RxBus.getInstance().post(new DeepLinkEvent());
                    }
                    EventReporter.reportDeepLink(queryParameter3, queryParameter2, TextUtils.isEmpty(queryParameter) ? "0" : "1");
                }
            }
        }).addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exc) {
            }
        });
        // Facebook deferred deep link: stored only when no attribution exists yet, then the deep
        // link dialog is offered and business mode reloaded through the event.
        AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
            @Override
            public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                Uri uri;
                if (appLinkData != null && (uri = appLinkData.getTargetUri()) != null && TextUtils.isEmpty((String) PrefsUtil.get(HomeActivity.this, EncodedStrings.KEY_ATTRIBUTION_LINK, ""))) {
                    PrefsUtil.put(HomeActivity.this, EncodedStrings.KEY_ATTRIBUTION_LINK, uri.toString());
                    HomeActivity.this.showDeepLinkDialog();
                    RxBus.getInstance().post(new DeepLinkEvent());
                }
            }
        });
    }

    /**
     * Polls Kochava's raw install attribution every 3 seconds for 30 seconds (about ten ticks)
     * while no attribution link is stored. The first tick that finds either value stores
     * "primary,secondary" (for example "abc," when only the first exists), posts a DeepLinkEvent
     * and cancels the timer.
     */
    private void getKochavaAgain() {
        if (TextUtils.isEmpty((String) PrefsUtil.get(this, EncodedStrings.KEY_ATTRIBUTION_LINK, ""))) {
            CountDownTimer timer = new CountDownTimer(30000L, 3000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        JSONObject object = com.kochava.tracker.Tracker.getInstance().getInstallAttribution().getRaw();
                        String primaryValue = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String secondaryValue = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(secondaryValue) || !TextUtils.isEmpty(primaryValue)) {
                            PrefsUtil.put(HomeActivity.this, EncodedStrings.KEY_ATTRIBUTION_LINK, primaryValue + "," + secondaryValue);
                            RxBus.getInstance().post(new DeepLinkEvent());
                            HomeActivity.this.countDownTimer.cancel();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            this.countDownTimer = timer;
            timer.start();
        }
    }

    /**
     * Asks for notices newer than the stored push time, defaulting to the current time in seconds,
     * so a first run only gets notices from now on.
     */
    private void getMessageData() {
        try {
            DataSource.onGetNoticeList(String.valueOf(PrefUtils.getLong(this, EncodedStrings.KEY_NOTICE_PUSH_TIME, ScreenUtil.getCurrentTimeMillis() / 1000L)), new ICallback<NoticeListBean>() {
                @Override
                public void onFailure(Call<NoticeListBean> call, Throwable th) {
                    super.onFailure(call, th);
                }

                @Override
                public void onResponse(Call<NoticeListBean> call, Response<NoticeListBean> response) {
                    super.onResponse(call, response);
                    NoticeListBean noticeList = response.body();
                    // The push time of the first returned notice becomes the next request's lower
                    // bound.
                    if (noticeList != null && noticeList.getData() != null && noticeList.getData().size() > 0) {
                        PrefUtils.putLong(HomeActivity.this.getApplicationContext(), EncodedStrings.KEY_NOTICE_PUSH_TIME, ((NoticeListBean.DataBean) noticeList.getData().get(0)).getPush_time());
                        List<NoticeListBean.DataBean> data = noticeList.getData();
                        List<NoticeListBean.DataBean> arrayList = new ArrayList<>();
                        for (NoticeListBean.DataBean dataBean : data) {
                            // Hidden and silent notices are dropped; only the rest count toward
                            // the badge posted in CountEvent and get saved on the io scheduler.
                            if (!TextUtils.equals(dataBean.getFlag(), StringConstants.FLAG_HIDDEN) && !TextUtils.equals(dataBean.getFlag(), StringConstants.FLAG_SILENT)) {
                                arrayList.add(dataBean);
                            }
                        }
                        if (arrayList.size() > 0) {
                            RxBus.getInstance().post(new CountEvent(arrayList.size()));
                            AppRepository.getInstance().insertNotices(arrayList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                        }
                    }
                }
            });
        } catch (Exception unused) {
        }
    }

    /**
     * Maps the four bottom-bar views of the normal layout to page indexes 0 to 3, matching the
     * order of pages in initNormalPage. Tapping the mine tab also hides its red dot; an unknown
     * view returns the passed default.
     */
    private int getNormalId(View view, int i) {
        int id = view.getId();
        if (id == R.id.dHmt) {
            i = 1;
        } else if (id == R.id.dHxe) {
            i = 0;
        } else if (id == R.id.dKLJ) {
            i = 2;
            this.tvMeDownedNew.setVisibility(8);
        } else if (id == R.id.dfAY) {
            i = 3;
        }
        return i;
    }

    /**
     * Copies known push keys from intent extras into a NotificationItem. Each key is handled in
     * its own try, so one failing value does not stop the others, and keys that are absent leave
     * their fields unset.
     */
    private NotificationItem getPushBean(Bundle bundle) {
        NotificationItem notificationItem = new NotificationItem();
        for (String str : bundle.keySet()) {
            if (str != null) {
                try {
                    if (str.equals(StringConstants.KEY_FLAG)) {
                        notificationItem.setFlag(bundle.getString(StringConstants.KEY_FLAG));
                    }
                    if (str.equals(StringConstants.KEY_PID)) {
                        notificationItem.setPid(bundle.getString(StringConstants.KEY_PID));
                    }
                    if (str.equals(StringConstants.KEY_SID)) {
                        notificationItem.setSid(bundle.getString(StringConstants.KEY_SID));
                    }
                    if (str.equals(StringConstants.KEY_SONGNAME)) {
                        notificationItem.setSongname(bundle.getString(StringConstants.KEY_SONGNAME));
                    }
                    if (str.equals(StringConstants.KEY_TYPE)) {
                        // The type is read with getInt, so a value stored as another type yields
                        // Bundle's default of 0.
                        notificationItem.setType(bundle.getInt(StringConstants.KEY_TYPE));
                    }
                    if (str.equals(StringConstants.KEY_PUSH_TYPE)) {
                        notificationItem.setPush_type(bundle.getString(StringConstants.KEY_PUSH_TYPE));
                    }
                    if (str.equals(StringConstants.KEY_WORD)) {
                        notificationItem.setWord(bundle.getString(StringConstants.KEY_WORD));
                    }
                    if (str.equals(StringConstants.KEY_URL)) {
                        notificationItem.setUrl(bundle.getString(StringConstants.KEY_URL));
                    }
                    if (str.equals(StringConstants.KEY_MID)) {
                        notificationItem.setMid(bundle.getString(StringConstants.KEY_MID));
                    }
                    if (str.equals(StringConstants.KEY_MNAME)) {
                        notificationItem.setMname(bundle.getString(StringConstants.KEY_MNAME));
                    }
                    if (str.equals(StringConstants.KEY_TT_ID)) {
                        notificationItem.setTTid(bundle.getString(StringConstants.KEY_TT_ID));
                    }
                    if (str.equals(StringConstants.KEY_TT_EPS)) {
                        notificationItem.setTTeps(bundle.getString(StringConstants.KEY_TT_EPS));
                    }
                    if (str.equals(StringConstants.KEY_TT_NAME)) {
                        notificationItem.setTTname(bundle.getString(StringConstants.KEY_TT_NAME));
                    }
                    if (str.equals(StringConstants.KEY_JOB_ID)) {
                        notificationItem.setJobid(bundle.getString(StringConstants.KEY_JOB_ID));
                    }
                    if (str.equals(StringConstants.KEY_TEXT)) {
                        notificationItem.setText(bundle.getString(StringConstants.KEY_TEXT));
                    }
                    if (str.equals(StringConstants.KEY_ID)) {
                        notificationItem.setId(bundle.getString(StringConstants.KEY_ID));
                    }
                    if (str.equals(StringConstants.KEY_TITLE)) {
                        notificationItem.setTitle(bundle.getString(StringConstants.KEY_TITLE));
                    }
                } catch (Exception unused) {
                }
            }
        }
        return notificationItem;
    }

    /**
     * Runs only in normal mode. For premium users it works out u_status and u_product, falling
     * back to the latest Play purchase's first SKU with status "1" when no product id (or "0") is
     * known. Non-premium users keep the defaults "0" and "". It then requests share data.
     */
    private void getShareData() {
        if (DataSource.isNormalMode()) {
            Purchase latestPurchase = BillingManager.getInstance().getLatestPurchase();
            if (AccountManager.getInstance().isPremium()) {
                if (UserSession.hasPurchase()) {
                    this.u_status = "2";
                } else {
                    this.u_status = "1";
                }
                if (TextUtils.equals(this.u_status, "2")) {
                    this.u_product = UserSession.getProduct().pid;
                }
                if ((TextUtils.isEmpty(this.u_product) || TextUtils.equals(this.u_product, "0")) && latestPurchase != null) {
                    this.u_status = "1";
                    this.u_product = (String) latestPurchase.getSkus().get(0);
                }
            }
            NorritraApi.requestShareData(this.u_product, this.u_status, "", new ResponseCallback() {
                @Override
                public void onSuccess(int i, String str) {
                    InviteResponse inviteResponse = (InviteResponse) JsonParser.fromJson(str, InviteResponse.class);
                    if (inviteResponse.getData() != null) {
                        // The load2 image URL is saved and loaded into a throwaway ImageView,
                        // which only warms the image cache for later use.
                        if (!TextUtils.isEmpty(inviteResponse.getData().getLoad2())) {
                            PrefUtils.putString(HomeActivity.this, EncodedStrings.KEY_LOAD2, inviteResponse.getData().getLoad2());
                            ImageLoader.load(HomeActivity.this, new ImageView(HomeActivity.this), inviteResponse.getData().getLoad2());
                        }
                        PrefUtils.putInt(HomeActivity.this, EncodedStrings.KEY_LOAD1, inviteResponse.getData().getLoad1());
                        InviteResponse.DataBean.GdNstllBean gd_nstll = inviteResponse.getData().getGd_nstll();
                        // An active gd_nstll entry takes priority and shows the update dialog
                        // (kept in guideNewAppDialog for later updates); only when it is absent or
                        // has status 0 is an active upgrade shown instead.
                        if (gd_nstll == null || gd_nstll.getStatus() == 0) {
                            InviteResponse.DataBean.GdNstllBean upgrade = inviteResponse.getData().getUpgrade();
                            if (upgrade != null && upgrade.getStatus() != 0) {
                                new UpgradeDialog(HomeActivity.this, upgrade, 2).show();
                            }
                        } else {
                            StoragePaths.flagEnabled = true;
                            HomeActivity homeActivity = HomeActivity.this;
                            homeActivity.guideNewAppDialog = new UpdateDialog(homeActivity, homeActivity.u_status, HomeActivity.this.u_product, gd_nstll);
                            HomeActivity.this.guideNewAppDialog.show();
                        }
                        HomeActivity.this.dealWithFCMSub(inviteResponse);
                    }
                }

                @Override
                public void onFailure(int i, String str) {
                }
            });
        }
    }

    /**
     * Logs the Base64 SHA digest of each signing certificate (getPackageInfo flag 64 is
     * GET_SIGNATURES) on a background thread; failures are only printed.
     */
    public static void logKeyHash(final Activity activity) {
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    for (Signature signature : activity.getPackageManager().getPackageInfo(AppContext.getPackageName(), 64).signatures) {
                        MessageDigest instance = MessageDigest.getInstance("SHA");
                        instance.update(signature.toByteArray());
                        Log.e("KeyHash:", Base64.encodeToString(instance.digest(), 0));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
    }

    /**
     * Back press outside normal mode: a press more than 2000 ms after the last toast shows the
     * toast and restarts the window. For example, a toast at 10000 ms and a press at 11500 ms
     * (1500 ms apart) exits. The exit flag preference is set to false on every press.
     */
    private void exitOnDoubleBack() {
        PrefsUtil.put(App.getInstance(), EncodedStrings.KEY_EXIT_FLAG, Boolean.FALSE);
        if (System.currentTimeMillis() - this.lastBackPressTime > 2000) {
            ToastUtils.show(this, getString(R.string.double_click_exit));
            this.lastBackPressTime = System.currentTimeMillis();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Marks the session as coming from a dynamic link when the intent data contains "page.link";
     * it is also called for each new intent.
     */
    private void handleIntent(Intent intent) {
        Uri data;
        if (intent != null && (data = intent.getData()) != null && data.toString().contains("page.link")) {
            PrefsUtil.put(this, EncodedStrings.KEY_FROM_DYNAMIC_LINK, Boolean.TRUE);
        }
    }

    /**
     * Starts ad SDKs only for non-premium users; the ad managers are initialized and preloaded in
     * the SDK callback because they depend on the SDK being ready.
     */
    private void initAD() {
        if (!AccountManager.getInstance().isPremium()) {
            AppLovinPrivacySettings.setIsAgeRestrictedUser(false, this);
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
                    AdListenerRegistry.getInstance().init(null, HomeActivity.this);
                    AdListenerRegistry.getInstance().preload(HomeActivity.this);
                    AdRewardChecker.getInstance().init(HomeActivity.this);
                    AdManager.getInstance().init(HomeActivity.this);
                    AdManager.getInstance().preload(HomeActivity.this);
                }
            });
        }
    }

    /**
     * Runs download bookkeeping off the main thread because it reads the database; outside normal
     * mode nothing happens.
     */
    private void initAllDownload() {
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                if (DataSource.isNormalMode()) {
                    VideoRecordManager.getInstance().resetDownloadTypes();
                    VideoRecordManager.getInstance().refreshList();
                    HomeActivity.this.sendAllMStart();
                }
            }
        });
    }

    /**
     * Sets up casting only when Play services report success (0). The cast button area is hidden
     * when the state is 1 (no devices available) and shown for any other state. A tap on the cover
     * view opens the subscription screen with source 22, but only once featuredFragment exists.
     * Exceptions during setup leave cast off, with mCastContext null.
     */
    private void initChromecast() {
        try {
            if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this) == 0) {
                CastButtonFactory.setUpMediaRouteButton(this, this.mMediaRouteButton);
                this.mCastContext = CastContext.getSharedInstance((Context) this);
                this.mCastStateListener = new CastStateListener() {
                    @Override
                    public void onCastStateChanged(int i) {
                        if (i != 1) {
                            HomeActivity.this.rl_home_cast.setVisibility(0);
                        } else {
                            HomeActivity.this.rl_home_cast.setVisibility(8);
                        }
                    }
                };
                if (this.view_chromecast_cover != null) {
                    this.view_chromecast_cover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (HomeActivity.this.featuredFragment != null) {
                                EventReporter.reportHomeClick(HomeActivity.this.featuredFragment.getTabFragmentPageName(), "17");
                                SubscriptionActivity.startActivity(HomeActivity.this, 22);
                            }
                        }
                    });
                }
                this.mMediaRouteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (HomeActivity.this.featuredFragment != null) {
                            EventReporter.reportHomeClick(HomeActivity.this.featuredFragment.getTabFragmentPageName(), "17");
                        }
                    }
                });
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Builds the two-page layout: a trailer page and a search page. Fragments the manager still
     * holds (for example ones restored after a recreate) are removed first, except the cast mini
     * controller, so the new adapter creates its own pages. The offscreen limit equals the page
     * count, which keeps both pages alive, and the screen opens on page 1 when tab1Resolution
     * equals AccountManager's target resolution.
     */
    private void initExaminePage() {
        this.ll_normal.setVisibility(8);
        this.ll_examine.setVisibility(0);
        this.toolbar.setVisibility(8);
        List<Fragment> list = new ArrayList<>();
        list.add(TrailerFragment.newInstance(true, AppContext.getString(R.string.Trailer)));
        list.add(new SearchFragment());
        this.action_home_examine1.setImageResource(R.drawable.h12group_timestamp);
        this.action_home_examine2.setImageResource(R.drawable.a22sickened_update);
        this.tv_home_examine1.setTextColor(ContextCompat.getColor(this, R.color.afj));
        this.tv_home_examine1.setText(AppContext.getString(R.string.Trailer));
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (!TextUtils.equals(fragment.getClass().getSimpleName(), MiniControllerFragment.class.getSimpleName())) {
                    beginTransaction.remove(fragment);
                }
            }
            beginTransaction.commit();
        }
        this.mViewPager.setOffscreenPageLimit(list.size());
        this.mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), list));
        this.title.setVisibility(0);
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                HomeActivity.this.iv_icon_setting.setVisibility(8);
                HomeActivity.this.tv_movie_gosearch.setVisibility(8);
                HomeActivity.this.iv_movie_screen.setVisibility(8);
                HomeActivity.currentIndex = i;
                HomeActivity.this.synSelect(i);
                HomeActivity.this.initTabPos(i);
            }
        });
        initTabPos(0);
        if (TextUtils.equals(AccountManager.getInstance().tab1Resolution, AccountManager.getInstance().targetResolution)) {
            this.mViewPager.setCurrentItem(1);
        }
    }

    /**
     * Highlights the selected tab of the two-page layout after resetting every tab; indexes other
     * than 0 and 1 change nothing.
     */
    private void initExamineSelect(int i) {
        if (i != 0) {
            if (i == 1) {
                resetNormalUi();
                this.action_home_examine2.setImageResource(R.drawable.z17concern_back);
                this.tv_home_examine2.setTextColor(ContextCompat.getColor(this, R.color.afj));
                return;
            }
            return;
        }
        resetNormalUi();
        this.action_home_examine1.setImageResource(R.drawable.h12group_timestamp);
        this.tv_home_examine1.setTextColor(ContextCompat.getColor(this, R.color.afj));
    }

    /**
     * Toolbar state for the two-page layout; only the title text depends on the index.
     */
    private void initExamineTabPos(int i) {
        this.ivMine.setImageResource(R.drawable.v21sportive_hauled);
        this.tv_home_examine2.setText(AppContext.getString(R.string.MSearch));
        this.title.setVisibility(0);
        this.mRlRight.setVisibility(8);
        this.mIvIconTask.setVisibility(8);
        this.ivMine.setVisibility(0);
        if (i == 0) {
            this.title.setText(AppContext.getString(R.string.Trailer));
        } else if (i == 1) {
            this.title.setText(AppContext.getString(R.string.text_audio));
        }
    }

    /**
     * Stores the FCM token when the task succeeds, then subscribes to topics for the topic tag
     * without '#', the device language, the formatted install date and "404_" plus the version
     * name (for example "404_1.2.0"). Outside normal mode the region tag is reported as "0" here,
     * because getShareData, which normally reports it, only runs in normal mode.
     */
    private void initFCMTopic() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (task.isSuccessful()) {
                    PrefUtils.putString(AppContext.getContext(), EncodedStrings.KEY_FCM_TOKEN, task.getResult());
                }
            }
        });
        String language = Locale.getDefault().getLanguage();
        subscribeToTopic(ScreenUtil.getTopicTag() != null ? ScreenUtil.getTopicTag().replace("#", "") : "");
        subscribeToTopic(language);
        subscribeToTopic(TimeUtil.formatDate(ScreenUtil.getInstallTime() * 1000L));
        subscribeToTopic("404_" + ScreenUtil.getVersionName(AppContext.getContext()));
        if (!DataSource.isNormalMode()) {
            EventReporter.reportRegionTag("0", this.notificationEnabled ? 1 : 2);
        }
    }

    /**
     * Connects Play Billing. On response code 0 (OK) it shows in-app messages, queries the prices
     * of two subscription SKUs into StoragePaths, then queries owned subscriptions. A disconnect
     * goes straight to getShareData, so share data is still requested without a purchase state.
     */
    private void initGooglePay() {
        PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, List<Purchase> list) {
            }
        };
        this.billingClient = com.android.billingclient.api.BillingClient.newBuilder(this).setListener(purchasesListener).enablePendingPurchases().build();
        this.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                HomeActivity.this.getShareData();
            }

            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult setupResult) {
                String str = HomeActivity.this.TAG;
                Log.d(str, "onBillingSetupFinished: " + setupResult.getResponseCode());
                if (setupResult.getResponseCode() == 0) {
                    HomeActivity.this.billingClient.showInAppMessages(HomeActivity.this, InAppMessageParams.newBuilder().addAllInAppMessageCategoriesToShow().build(), new com.android.billingclient.api.InAppMessageResponseListener() {
                        @Override
                        public void onInAppMessageResponse(@NonNull InAppMessageResult messageResult) {
                        }
                    });
                    List<String> arrayList = new ArrayList<>();
                    arrayList.add(ConfigConstants.SKU_LEVEL_THREE);
                    arrayList.add(ConfigConstants.SKU_LEVEL_ONE);
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(arrayList).setType("subs");
                    HomeActivity.this.billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(com.android.billingclient.api.BillingResult skuResult, List<SkuDetails> list) {
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    SkuDetails details = list.get(i);
                                    if (details != null) {
                                        if (TextUtils.equals(details.getSku(), ConfigConstants.SKU_LEVEL_THREE)) {
                                            StoragePaths.lastSource = details.getPrice();
                                        }
                                        if (TextUtils.equals(details.getSku(), ConfigConstants.SKU_LEVEL_ONE)) {
                                            StoragePaths.lastQuery = details.getPrice();
                                        }
                                    }
                                }
                            }
                            HomeActivity.this.billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(@NonNull com.android.billingclient.api.BillingResult purchasesResult, @NonNull final List<Purchase> purchases) {
                                    // Purchase handling moves to the main thread before touching
                                    // account state and dialogs. With purchases, the account is
                                    // marked subscribed, business mode is reloaded and
                                    // subscribeType follows the first SKU of each purchase; the
                                    // last matching purchase wins. getShareData runs last so it
                                    // sees the updated state.
                                    ThreadUtil.runOnMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            BillingManager.savePurchases(purchases);
                                            LaunchManager.getInstance().fetchConfig(HomeActivity.this, purchases.size() > 0, true, null);
                                            if (purchases.size() > 0) {
                                                AccountManager.getInstance().setSubscribed(true);
                                                HomeActivity.this.getDLInfo();
                                                for (int i = 0; i < purchases.size(); i++) {
                                                    String str = (String) ((Purchase) purchases.get(i)).getSkus().get(0);
                                                    if (TextUtils.equals(str, ConfigConstants.SKU_LEVEL_ONE)) {
                                                        AccountManager.getInstance().subscribeType = "1";
                                                    } else if (TextUtils.equals(str, ConfigConstants.SKU_LEVEL_THREE)) {
                                                        AccountManager.getInstance().subscribeType = "3";
                                                    } else if (TextUtils.equals(str, ConfigConstants.SKU_LEVEL_TWO)) {
                                                        AccountManager.getInstance().subscribeType = "2";
                                                    }
                                                }
                                            } else {
                                                AccountManager.getInstance().setSubscribed(false);
                                            }
                                            HomeActivity.this.getShareData();
                                        }
                                    });
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Reports a home entry when the intent came from source 7, then builds the page set for the
     * current mode.
     */
    private void initHomepages() {
        if (getIntent().getIntExtra(EncodedStrings.EXTRA_FROM, 1) == 7) {
            EventReporter.reportHomeEntry(2, 5);
        }
        if (isExamine()) {
            initExaminePage();
        } else {
            initNormalPage();
        }
    }

    /**
     * Starts Kochava and asks for install attribution. When no link is stored and the decoded flag
     * field is not "false", any values found are stored as "primary,secondary"; when both are
     * empty, polling starts. Polling is also started once more after setup. A one-time retention
     * event is sent when 43200 to 172800 seconds (12 to 48 hours) have passed since install, and
     * the preference flag stops it from being sent again.
     */
    private void initKochava() {
        try {
            com.kochava.tracker.Tracker.getInstance().startWithAppGuid(getApplicationContext(), ConfigConstants.KOCHAVA_APP_GUID);
            final com.kochava.tracker.attribution.InstallAttributionApi installAttribution = com.kochava.tracker.Tracker.getInstance().getInstallAttribution();
            com.kochava.tracker.Tracker.getInstance().retrieveInstallAttribution(result -> {
                JSONObject object = installAttribution.getRaw();
                if (TextUtils.isEmpty((String) PrefsUtil.get(this, EncodedStrings.KEY_ATTRIBUTION_LINK, "")) && !TextUtils.equals("false", object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    String primaryValue = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String secondaryValue = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (TextUtils.isEmpty(secondaryValue) && TextUtils.isEmpty(primaryValue)) {
                        getKochavaAgain();
                    } else {
                        PrefsUtil.put(this, EncodedStrings.KEY_ATTRIBUTION_LINK, primaryValue + "," + secondaryValue);
                        RxBus.getInstance().post(new DeepLinkEvent());
                    }
                }
            });
        } catch (Exception unused) {
            System.currentTimeMillis();
        }
        getKochavaAgain();
        if (!((Boolean) PrefsUtil.get(App.getInstance(), EncodedStrings.KEY_RETENTION_EVENT_SENT, Boolean.FALSE)).booleanValue()) {
            long elapsedSeconds = System.currentTimeMillis() / 1000L - ScreenUtil.getInstallTime();
            if (elapsedSeconds > 43200L && elapsedSeconds < 172800L) {
                try {
                    Events.getInstance().send(StringDecoder.decode(new byte[]{}, new byte[]{}) + "404");
                } catch (Exception unused2) {
                }
                PrefsUtil.put(App.getInstance(), EncodedStrings.KEY_RETENTION_EVENT_SENT, Boolean.TRUE);
            }
        }
    }

    /**
     * Reads the action, play info and type from the intent, registers the three navigation
     * runnables (put replaces earlier entries, so repeated calls keep three keys) and runs the one
     * matching the action. Notification source 1007 cancels the notification, whose id must parse
     * as an int, opens its video and returns before the generic push handling; other intents with
     * extras go to PushActionHandler.
     */
    private void initNavigation(Intent intent) {
        this.action = intent.getAction();
        this.extras = (PlayInfoBean) intent.getSerializableExtra(EncodedStrings.EXTRA_PLAY_INFO);
        this.type = intent.getIntExtra(EncodedStrings.EXTRA_PLAY_TYPE, 0);
        this.navigationMap.put(EncodedStrings.ACTION_PLAYING, this.navigateplaying);
        this.navigationMap.put(EncodedStrings.ACTION_MSG_BOX, this.navigatemsgBox);
        this.navigationMap.put(EncodedStrings.ACTION_DING, this.navigateDing);
        runPendingNavigation();
        if (intent.getIntExtra(EncodedStrings.EXTRA_NOTIFY_SOURCE, -1) == 1007) {
            NotificationItem notificationItem = (NotificationItem) intent.getSerializableExtra(EncodedStrings.EXTRA_PUSH_BEAN);
            NotificationHelper.getInstance(this).cancelNotificationById(Integer.parseInt(notificationItem.getFb_Id()));
            EventReporter.reportNotificationClick("", "", notificationItem.getTitle() + notificationItem.getTTname());
            Navigator.openNotificationVideo(this, notificationItem.getMid(), notificationItem.getTTeps(), notificationItem.getEid(), 8, 4, notificationItem.getTTname(), 4, "", "", false);
            return;
        }
        Bundle extras2 = intent.getExtras();
        if (extras2 != null) {
            PushActionHandler.handlePushPayload(this, getPushBean(extras2));
        }
    }

    /**
     * Builds the four-page normal layout in the order featured, category, MyMusic, subscription.
     * getNormalId, initNormalSelect, initNormalTabPos, onBackPressed (page 0) and the red-dot
     * logic (page 2) all rely on this order. Fragment fields are reused when already set, old
     * fragments except the cast mini controller are removed, and every page stays alive because
     * the offscreen limit equals the page count.
     */
    private void initNormalPage() {
        this.me_2.setMyImageDrawable(66);
        this.action_remove.setMyImageDrawable(1);
        this.action_tv.setMyImageDrawable(32);
        this.action_br.setMyImageDrawable(242);
        this.iv_movie_tv_history.setMyImageDrawable(111);
        this.ll_normal.setVisibility(0);
        this.ll_examine.setVisibility(8);
        getMessageData();
        this.pages = new ArrayList<>();
        this.iv_movie_tv_history.setVisibility(0);
        // The stored movie switch is pushed into AccountManager before any page is created.
        boolean booleanValue = ((Boolean) PrefsUtil.get(this, EncodedStrings.KEY_MOVIE_SWITCH, Boolean.FALSE)).booleanValue();
        AccountManager.getInstance().setMovieSwitch(booleanValue);
        if (this.featuredFragment == null) {
            this.featuredFragment = FeaturedFragment.newInstance(true);
        }
        this.pages.add(this.featuredFragment);
        if (this.categoryFragment == null) {
            this.categoryFragment = CategoryFragment.newInstance(7);
        }
        this.pages.add(this.categoryFragment);
        if (this.myMusicFragment == null) {
            this.myMusicFragment = new MyMusicFragment();
        }
        this.pages.add(this.myMusicFragment);
        if (this.removeADFragment2 == null) {
            this.removeADFragment2 = SubscriptionFragment.newInstance(false, 7, "");
        }
        this.pages.add(this.removeADFragment2);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (!TextUtils.equals(fragment.getClass().getSimpleName(), MiniControllerFragment.class.getSimpleName())) {
                    beginTransaction.remove(fragment);
                }
            }
            beginTransaction.commit();
        }
        this.mViewPager.setOffscreenPageLimit(this.pages.size());
        this.mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), this.pages));
        this.title.setVisibility(0);
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            // Each page change hides the setting, search and filter views, records the static
            // currentIndex, recolors the tabs and applies that page's toolbar layout.
            @Override
            public void onPageSelected(int i) {
                HomeActivity.this.iv_icon_setting.setVisibility(8);
                HomeActivity.this.tv_movie_gosearch.setVisibility(8);
                HomeActivity.this.iv_movie_screen.setVisibility(8);
                HomeActivity.currentIndex = i;
                HomeActivity.this.synSelect(i);
                HomeActivity.this.initTabPos(i);
                HomeActivity homeActivity = HomeActivity.this;
                homeActivity.setToolbarBg((Fragment) homeActivity.pages.get(i));
            }
        });
        initTabPos(0);
    }

    /**
     * Resets all tab icons and colors, then highlights the tab for the index: 0 TV, 1 br, 2 mine,
     * 3 remove. Other values change nothing.
     */
    private void initNormalSelect(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        resetNormalUi();
                        this.action_remove.setMyImageDrawable(54);
                        this.tv_remove.setTextColor(ContextCompat.getColor(this, R.color.afj));
                        return;
                    }
                    return;
                }
                resetNormalUi();
                this.me_2.setMyImageDrawable(93);
                this.tv_mine.setTextColor(ContextCompat.getColor(this, R.color.afj));
                return;
            }
            resetNormalUi();
            this.action_br.setMyImageDrawable(250);
            this.tv_br.setTextColor(ContextCompat.getColor(this, R.color.afj));
            return;
        }
        resetNormalUi();
        this.action_tv.setMyImageDrawable(32);
        this.tv_tv.setTextColor(ContextCompat.getColor(this, R.color.afj));
    }

    /**
     * Starts from a hidden notice frame, mine icon and gift icon with the toolbar visible, then
     * adjusts for the page. Pages 0 and 1 get the same search-bar layout, page 2 hides the toolbar
     * and shows the notice frame, and page 3 shows the toolbar and may show the code gift.
     */
    private void initNormalTabPos(int i) {
        this.fl_notice.setVisibility(8);
        this.ivMine.setVisibility(8);
        this.toolbar.setVisibility(0);
        this.iv_code_gift.setVisibility(8);
        if (i == 0) {
            this.iv_movie_tv_history.setVisibility(0);
            this.title.setVisibility(8);
            this.title.setText(AppContext.getString(R.string.app_name));
            this.ivMine.setVisibility(8);
            this.mIvIconTask.setVisibility(8);
            this.mRlRight.setVisibility(0);
            this.tv_movie_gosearch.setVisibility(0);
        } else if (i == 1) {
            this.iv_movie_tv_history.setVisibility(0);
            this.title.setVisibility(8);
            this.title.setText(AppContext.getString(R.string.app_name));
            this.ivMine.setVisibility(8);
            this.mIvIconTask.setVisibility(8);
            this.mRlRight.setVisibility(0);
            this.tv_movie_gosearch.setVisibility(0);
        } else if (i == 2) {
            this.fl_notice.setVisibility(0);
            this.tvMeDownedNew.setVisibility(8);
            this.iv_movie_tv_history.setVisibility(8);
            this.title.setText(StringDecoder.getInstance().getText(539));
            this.title.setVisibility(0);
            this.mRlRight.setVisibility(8);
            this.mIvIconTask.setVisibility(8);
            this.ivMine.setVisibility(0);
            this.iv_icon_setting.setVisibility(8);
            this.toolbar.setVisibility(8);
        } else if (i == 3) {
            showCodeGift();
            this.fl_notice.setVisibility(8);
            this.tvMeDownedNew.setVisibility(8);
            this.iv_movie_tv_history.setVisibility(8);
            this.title.setText("");
            this.title.setVisibility(0);
            this.mRlRight.setVisibility(8);
            this.mIvIconTask.setVisibility(8);
            this.ivMine.setVisibility(8);
            this.iv_icon_setting.setVisibility(8);
            this.toolbar.setVisibility(0);
        }
    }

    /**
     * Registers the home-key watcher for the system dialog close action and the Refresh_UI action,
     * plus a network receiver for screen on/off and connectivity changes. Both are unregistered in
     * onDestroy.
     */
    private void initReceiver() {
        this.homeWatcherReceiver = new HomeWatcherReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        filter.addAction(Refresh_UI);
        registerReceiver(this.homeWatcherReceiver, filter);
        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction("android.intent.action.SCREEN_OFF");
        networkFilter.addAction("android.intent.action.SCREEN_ON");
        networkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(this.netWorkReceiver = new NetworkChangeReceiver(), networkFilter);
    }

    /**
     * Registers the red point receiver for its own action; unregRedPointReceiver undoes this in
     * onDestroy.
     */
    private void initRedPointReceiver() {
        this.receiver = new HomeRedPointReceiver();
        IntentFilter filter = new IntentFilter(HomeRedPointReceiver.redPointAction);
        registerReceiver(this.receiver, filter);
    }

    /**
     * Picks the toolbar layout for the index according to the current mode.
     */
    private void initTabPos(int i) {
        if (isExamine()) {
            initExamineTabPos(i);
        } else {
            initNormalTabPos(i);
        }
    }

    /**
     * Finds and installs the toolbar and hides the title and task icon. It runs before
     * initHomepages, whose tab setup changes the toolbar's visibility.
     */
    private void initToolbar() {
        this.toolbar = (Toolbar) findViewById(R.id.dbIQ);
        setSupportActionBar(this.toolbar);
        this.title.setText(AppContext.getString(R.string.app_name));
        this.title.setVisibility(8);
        this.mIvIconTask.setVisibility(8);
    }

    /**
     * True whenever DataSource is not in normal mode; this decides which page set, tab mapping and
     * back behavior apply.
     */
    private boolean isExamine() {
        return !DataSource.isNormalMode();
    }

    /**
     * Outside normal mode, sends the stored attribution link ("0" when none) and applies the
     * server's tab config.
     */
    private void loadBusinessMode() {
        if (DataSource.isNormalMode()) {
            return;
        }
        NorritraApi.requestBusinessMode((String) PrefsUtil.get(this, EncodedStrings.KEY_ATTRIBUTION_LINK, "0"), new ResponseCallback() {
            @Override
            public void onSuccess(int i, String str) {
                BusinessModeBean businessMode = (BusinessModeBean) JsonParser.fromJson(str, BusinessModeBean.class);
                // Only a status of 200 with data is applied; any other reply, or a failure, leaves
                // every stored flag unchanged.
                if (businessMode != null && businessMode.getStatus() == 200 && businessMode.getData() != null && businessMode != null && businessMode.getData() != null) {
                    if (businessMode.getData() != null) {
                        PrefsUtil.put(HomeActivity.this, EncodedStrings.KEY_PRIZE_VIDEO_TIME, businessMode.getData().prize_video_time);
                    }
                    AccountManager.getInstance().searchUnion = businessMode.getData().search_union;
                    BusinessModeBean.DataBean.Tab7Bean tab7 = businessMode.getData().getTab7();
                    boolean shouldRecreate = false;
                    if (tab7 != null) {
                        if (businessMode.getData().getTab7().resolution.equals(HomeActivity.this.targetResolution)) {
                            AccountManager.getInstance().setTab7Enabled(true);
                        } else {
                            AccountManager.getInstance().setTab7Enabled(false);
                        }
                    }
                    if (businessMode.getData().getTab5() != null) {
                        int tab5Matched = businessMode.getData().getTab5().resolution.equals(HomeActivity.this.targetResolution) ? 1 : 0;
                        // The tab5 and tab9 "tt" match results are stored as 1 or 0, and only
                        // written when they differ from the stored value.
                        if (tab5Matched != ((Integer) PrefsUtil.get(HomeActivity.this, EncodedStrings.KEY_TAB5_MATCHED, 0)).intValue()) {
                            PrefsUtil.put(HomeActivity.this, EncodedStrings.KEY_TAB5_MATCHED, tab5Matched);
                        }
                    }
                    if (businessMode.getData().getTab9() != null) {
                        AccountManager.getInstance().setTab9(businessMode.getData().getTab9());
                    }
                    if (businessMode.getData().getTab9() != null) {
                        boolean equals = businessMode.getData().getTab9().resolution.equals(HomeActivity.this.targetResolution);
                        AccountManager.getInstance().tab9Resolution = businessMode.getData().getTab9().resolution;
                        boolean equals2 = businessMode.getData().getTab9().resolution_tmp.equals(HomeActivity.this.targetResolution);
                        int ttMatched = businessMode.getData().getTab9().resolution_tmp_tt.equals(HomeActivity.this.targetResolution) ? 1 : 0;
                        // While the movie switch is off, it turns on only when both tab9
                        // resolutions match and records are disabled, and every decision is
                        // reported. Once on, it turns off again only when resolution_tmp stops
                        // matching.
                        if (!((Boolean) PrefsUtil.get(HomeActivity.this, EncodedStrings.KEY_MOVIE_SWITCH, Boolean.FALSE)).booleanValue()) {
                            if (equals && equals2 && !AccountManager.getInstance().isRecordEnabled()) {
                                EventReporter.reportMovieSwitch(1, 2, HomeActivity.this.movie_switch_source);
                                AccountManager.getInstance().setMovieSwitch(true);
                                PrefsUtil.put(HomeActivity.this, EncodedStrings.KEY_MOVIE_SWITCH, Boolean.TRUE);
                            } else {
                                EventReporter.reportMovieSwitch(2, 2, HomeActivity.this.movie_switch_source);
                                AccountManager.getInstance().setMovieSwitch(false);
                                PrefsUtil.put(HomeActivity.this, EncodedStrings.KEY_MOVIE_SWITCH, Boolean.FALSE);
                            }
                        } else if (!equals2) {
                            AccountManager.getInstance().setMovieSwitch(false);
                            PrefsUtil.put(HomeActivity.this, EncodedStrings.KEY_MOVIE_SWITCH, Boolean.FALSE);
                        }
                        if (ttMatched != ((Integer) PrefsUtil.get(HomeActivity.this, EncodedStrings.KEY_TAB9_TT_MATCHED, 0)).intValue()) {
                            PrefsUtil.put(HomeActivity.this, EncodedStrings.KEY_TAB9_TT_MATCHED, ttMatched);
                        }
                    }
                    // The first entry of tab1's list is used, so the list must not be empty. The
                    // match is decided only until it first succeeds: a match stores state "1",
                    // sets the matched flag for good and recreates the activity so the pages are
                    // rebuilt; a miss stores state "3", reports the server message, and is checked
                    // again on the next call.
                    if (businessMode.getData().getTab1() != null && businessMode.getData().getTab1().getData() != null) {
                        AccountManager.getInstance().tab1Resolution = businessMode.getData().getTab1().getData().get(0).getResolution();
                        AccountManager.getInstance().tab1Sword = businessMode.getData().getTab1().getData().get(0).getSword();
                        if (!PrefUtils.getBoolean(HomeActivity.this, EncodedStrings.KEY_TAB1_MATCHED, false)) {
                            boolean equals3 = businessMode.getData().getTab1().getData().get(0).getResolution().equals(HomeActivity.this.targetResolution);
                            String resolution = businessMode.getData().getTab1().getData().get(0).getResolution();
                            PrefUtils.putString(HomeActivity.this, EncodedStrings.KEY_TAB1_RESOLUTION, resolution);
                            if (equals3) {
                                EventReporter.reportMovieSwitch(1, 1, HomeActivity.this.movie_switch_source);
                                PrefUtils.putBoolean(HomeActivity.this, EncodedStrings.KEY_TAB1_MATCHED, true);
                                PrefUtils.putString(HomeActivity.this, EncodedStrings.KEY_TAB1_STATE, "1");
                                shouldRecreate = true;
                            } else {
                                PrefUtils.putString(HomeActivity.this, EncodedStrings.KEY_TAB1_STATE, "3");
                                EventReporter.reportMovieSwitchFail(2, 1, HomeActivity.this.movie_switch_source, businessMode.getData().getTab1().getMsg());
                            }
                        }
                    }
                    if (shouldRecreate) {
                        HomeActivity.this.recreate();
                    }
                }
            }

            @Override
            public void onFailure(int i, String str) {
            }
        });
    }

    /**
     * Runs the navigation runnable registered for the current intent action; null or unknown
     * actions do nothing.
     */
    private void runPendingNavigation() {
        Runnable runnable = this.navigationMap.get(this.action);
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Releases the ad managers and marks ads as released so other code can see they must be set up
     * again.
     */
    private void releaseAdSources() {
        AdRewardChecker.getInstance().release();
        AdManager.getInstance().release();
        AccountManager.getInstance().adReleased = true;
    }

    /**
     * Returns every tab of both layouts to its unselected icon and gray text before one tab is
     * highlighted.
     */
    private void resetNormalUi() {
        this.action_home_examine1.setImageResource(R.drawable.b4between_delete);
        this.action_home_examine2.setImageResource(R.drawable.a22sickened_update);
        this.action_tv.setMyImageDrawable(80);
        this.action_br.setMyImageDrawable(242);
        this.me_2.setMyImageDrawable(66);
        this.action_remove.setMyImageDrawable(1);
        this.tv_setting.setTextColor(ContextCompat.getColor(this, R.color.aar));
        this.tv_remove.setTextColor(ContextCompat.getColor(this, R.color.aar));
        this.tv_mine.setTextColor(ContextCompat.getColor(this, R.color.aar));
        this.tv_setting.setTextColor(ContextCompat.getColor(this, R.color.aar));
        this.tv_tv.setTextColor(ContextCompat.getColor(this, R.color.aar));
        this.tv_br.setTextColor(ContextCompat.getColor(this, R.color.aar));
        this.tv_home_movie.setTextColor(ContextCompat.getColor(this, R.color.aar));
        this.tv_home_examine1.setTextColor(ContextCompat.getColor(this, R.color.aar));
        this.tv_home_examine2.setTextColor(ContextCompat.getColor(this, R.color.aar));
    }

    /**
     * Shows the jackpot dialog; confirming shares the app with the given type.
     */
    private synchronized void showJackpot777Dialog(final int type) {
        new Jackpot777Dialog(this, new Jackpot777Dialog.Listener() {
            @Override
            public void onConfirm() {
                ShareUtils.shareApp(HomeActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}), type, 3, "");
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onClose() {
            }
        }).show();
    }

    /**
     * Runs only in normal mode and while the shown flag is unset. It takes a cover image URL from
     * the stored attribution link, either as a query parameter or, failing that, as the second '&'
     * segment ("a&b" gives "b"), and preloads it with a callback that receives two more
     * parameters.
     */
    private void showDeepLinkDialog() {
        if (!DataSource.isNormalMode() || PrefUtils.getBoolean(this, EncodedStrings.KEY_DEEPLINK_DIALOG_SHOWN, false)) {
            return;
        }
        String str = (String) PrefsUtil.get(this, EncodedStrings.KEY_ATTRIBUTION_LINK, "");
        if (!TextUtils.isEmpty(str)) {
            Uri parse = Uri.parse(str);
            String queryParameter = parse.getQueryParameter("");
            if (TextUtils.isEmpty(queryParameter)) {
                String[] split = str.split("&");
                if (split.length > 1) {
                    queryParameter = split[1];
                }
            }
            if (!TextUtils.isEmpty(queryParameter)) {
                String queryParameter1 = parse.getQueryParameter("");
                String queryParameter2 = parse.getQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ImageLoader.preload(this, queryParameter, new CoverLoadCallback(this, queryParameter1, queryParameter2));
            }
        }
    }

    /**
     * Shows the exit dialog, passing whether downloads are pending. Exiting clears the exit flag
     * and calls the base back handling directly, which skips this class's override and so cannot
     * loop back into the dialog.
     */
    private void showDownloadingDialog(boolean z) {
        DownloadingDialog downloadingDialog = new DownloadingDialog(this, z);
        downloadingDialog.setOnActionListener(new DownloadingDialog.OnActionListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onExit() {
                PrefsUtil.put(App.getInstance(), EncodedStrings.KEY_EXIT_FLAG, Boolean.FALSE);
                HomeActivity.super.onBackPressed();
            }
        });
        if (!downloadingDialog.isShowing()) {
            downloadingDialog.show();
        }
    }

    /**
     * When records are enabled and the decoded format text is non-empty, finds the newest movie
     * and TV history entries and shows a banner for the more recent one. If only one list has
     * entries, that one wins. If both do and the movie's date is before the TV date, the TV entry
     * is shown with recordFlag 2, otherwise the movie with flag 1. Any exception leaves the banner
     * hidden.
     */
    private void showHistoryRecord() {
        if (AccountManager.getInstance().isRecordEnabled()) {
            String format = StringDecoder.getInstance().getText(703);
            if (!TextUtils.isEmpty(format)) {
                try {
                    ArrayList<ConcernItem> movieHistory = FavoriteManager.getInstance().getHistory();
                    ArrayList<VideoHistory> history = VideoRecordManager.getInstance().getHistory();
                    MovieBeanConverter.sortHistoryByDateDesc(movieHistory);
                    MovieBeanConverter.sortSimpleHistoryByDateDesc(history);
                    if (movieHistory.size() > 0 || history.size() > 0) {
                        if (movieHistory.size() > 0) {
                            this.movieHistoryBean = movieHistory.get(0);
                        }
                        if (history.size() > 0) {
                            this.tvHistoryBean = history.get(0);
                        }
                        if (this.movieHistoryBean == null && this.tvHistoryBean != null) {
                            this.recordFlag = 2;
                            this.tv_record_txt.setText(TextFormatter.format(format, this.tvHistoryBean.title, TimeUtil.formatProgress(this.tvHistoryBean.playProgress)));
                        } else if (this.tvHistoryBean == null && this.movieHistoryBean != null) {
                            this.recordFlag = 1;
                            this.tv_record_txt.setText(TextFormatter.format(format, this.movieHistoryBean.title, TimeUtil.formatProgress(this.movieHistoryBean.playProgress)));
                        } else if (this.movieHistoryBean.savedate.before(this.tvHistoryBean.savedate)) {
                            this.recordFlag = 2;
                            this.tv_record_txt.setText(TextFormatter.format(format, this.tvHistoryBean.title, TimeUtil.formatProgress(this.tvHistoryBean.playProgress)));
                        } else {
                            this.recordFlag = 1;
                            this.tv_record_txt.setText(TextFormatter.format(format, this.movieHistoryBean.title, TimeUtil.formatProgress(this.movieHistoryBean.playProgress)));
                        }
                        // Tapping "go" opens the entry chosen above using recordFlag, reports it
                        // and hides the banner; tapping the text only reports and hides it.
                        this.tv_record_go.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EventReporter.reportRecordClick(19, 3);
                                int flag = HomeActivity.this.recordFlag;
                                if (flag == 1) {
                                    HomeActivity homeActivity = HomeActivity.this;
                                    ConcernItem movieBean = homeActivity.movieHistoryBean;
                                    homeActivity.cName = movieBean.title;
                                    homeActivity.cId = movieBean.movieId;
                                    Navigator.openMovie(HomeActivity.this, homeActivity.cId, "", "", 5, movieBean.videofrom, movieBean.title, 4, "", "", false);
                                } else if (flag == 2) {
                                    HomeActivity homeActivity2 = HomeActivity.this;
                                    VideoHistory tvBean = homeActivity2.tvHistoryBean;
                                    String str = tvBean.title;
                                    homeActivity2.cName = str;
                                    homeActivity2.cId = tvBean.movieId;
                                    Navigator.openTvPlayer(HomeActivity.this, homeActivity2.cId, "", "", 5, tvBean.videofrom, str, 4, "", "", false);
                                }
                                if (HomeActivity.this.featuredFragment != null) {
                                    String tabFragmentPageName = HomeActivity.this.featuredFragment.getTabFragmentPageName();
                                    HomeActivity homeActivity3 = HomeActivity.this;
                                    EventReporter.reportHomeClickDetail(tabFragmentPageName, "9", homeActivity3.cId, homeActivity3.cName, "", "", "", "");
                                }
                                HomeActivity.this.fl_record.setVisibility(8);
                            }
                        });
                        this.tv_record_txt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (HomeActivity.this.featuredFragment != null) {
                                    EventReporter.reportHomeClick(HomeActivity.this.featuredFragment.getTabFragmentPageName(), "10");
                                }
                                EventReporter.reportRecordClick(20, 3);
                                HomeActivity.this.fl_record.setVisibility(8);
                            }
                        });
                        this.fl_record.setVisibility(0);
                    }
                } catch (Exception unused) {
                }
            }
        }
    }

    /**
     * Shows a preloaded interstitial only when isInItAd is set; a successful show is reported and
     * clears the pending flag.
     */
    private void showInterstitialAD() {
        if (this.isInItAd) {
            if (AdRewardChecker.getInstance().show(this, null)) {
                EventReporter.reportInterstitialShown(1);
                AccountManager.getInstance().interstitialPending = false;
            }
        }
    }

    /**
     * Outside normal mode, shows the notice dialog while SHOW_NOTICE is unset. In normal mode,
     * initializes Umeng once, setting its flag first so later launches skip it.
     */
    private void showNoticeDialog() {
        if (isExamine()) {
            if (!PrefUtils.getBoolean(this, "SHOW_NOTICE", false)) {
                new NoticeDialog(this).show();
            }
        } else if (!PrefUtils.getBoolean(this, EncodedStrings.KEY_UMENG_INITED, false)) {
            PrefUtils.putBoolean(this, EncodedStrings.KEY_UMENG_INITED, true);
            UMConfigure.init(this, 1, null);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        }
    }

    /**
     * Subscribes to one FCM topic; a failed task reports its exception message, and a thrown
     * exception is swallowed so one bad topic does not stop the others.
     */
    private void subscribeToTopic(String str) {
        try {
            FirebaseMessaging.getInstance().subscribeToTopic(str).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (!task.isSuccessful()) {
                        EventReporter.reportTopicError(task.getException().getMessage());
                    }
                }
            });
        } catch (Exception unused) {
            System.out.println();
        }
    }

    /**
     * Recolors tabs for the index according to the current mode.
     */
    private void synSelect(int i) {
        if (isExamine()) {
            initExamineSelect(i);
        } else {
            initNormalSelect(i);
        }
    }

    /**
     * Unregisters the red point receiver only if it was registered.
     */
    private void unregRedPointReceiver() {
        HomeRedPointReceiver homeRedPointReceiver = this.receiver;
        if (homeRedPointReceiver != null) {
            unregisterReceiver(homeRedPointReceiver);
        }
    }

    /**
     * Rebuilds the search hint list from fixed items, then search history, then hot tags, removing
     * duplicates while keeping first-seen order: items [a, b] and history [b, c] give [a, b, c].
     */
    private void updateSearchData() {
        StoragePaths.names.clear();
        StoragePaths.names.addAll(StoragePaths.items);
        List<String> historyTags = SPUtils.getStringList(this, EncodedStrings.KEY_SEARCH_HISTORY);
        List<String> hotTags = SPUtils.getStringList(this, EncodedStrings.KEY_SEARCH_HOT);
        if (historyTags.size() > 0) {
            StoragePaths.names.addAll(historyTags);
        }
        if (hotTags.size() > 0) {
            StoragePaths.names.addAll(hotTags);
        }
        StoragePaths.names = (List) StoragePaths.names.stream().distinct().collect(Collectors.toList());
    }

    /**
     * Shows the next search hint and advances the counter. The modulo keeps the index in range
     * once the counter passes the list size: 5 hints and a counter of 7 give hint 2. With an empty
     * list the text stays unchanged but the counter still advances.
     */
    public void changeSearchTags() {
        List<String> list = StoragePaths.names;
        if (list != null && list.size() > 0) {
            if (this.tagIndex < StoragePaths.names.size()) {
                this.tv_main_search.setText(StoragePaths.names.get(this.tagIndex));
            } else {
                TextView textView = this.tv_main_search;
                List<String> list2 = StoragePaths.names;
                textView.setText(list2.get(this.tagIndex % list2.size()));
            }
        }
        this.tagIndex++;
    }

    /**
     * Lets the cast framework handle volume keys first and falls back to normal dispatch when it
     * does not, or when the cast context cannot be obtained.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        try {
            return CastContext.getSharedInstance((Context) this).onDispatchVolumeKeyEventBeforeJellyBean(keyEvent) || super.dispatchKeyEvent(keyEvent);
        } catch (Exception unused) {
            return super.dispatchKeyEvent(keyEvent);
        }
    }

    /**
     * Applies AutoSize's global density conversion each time resources are fetched, unless
     * AccountManager disables it, so layouts keep the scaled density.
     */
    @Override
    public Resources getResources() {
        if (!AccountManager.getInstance().disableAutoSize) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        }
        return super.getResources();
    }

    /**
     * Opens search with source 13 when the current adapter page is a FeaturedFragment, 5 for other
     * pages and 0 without a MainPagerAdapter, and passes the hint text as the query. The search
     * report uses source 5 from the featured tab and 3 elsewhere, and is skipped when
     * quickSearchSource is 6; the marker then resets to 1.
     */
    @OnClick({2131362650})
    public void goSearchMovie() {
        int i;
        int currentItem = this.mViewPager.getCurrentItem();
        PagerAdapter adapter = this.mViewPager.getAdapter();
        Navigator.openSearch(this, adapter != null && (adapter instanceof MainPagerAdapter) ? ((MainPagerAdapter) adapter).getItem(currentItem) instanceof FeaturedFragment ? 13 : 5 : 0, this.tv_main_search.getText().toString());
        if (currentIndex != 0 || this.featuredFragment == null) {
            i = 3;
        } else {
            EventReporter.reportHomeClick(this.featuredFragment.getTabFragmentPageName(), "1");
            i = 5;
        }
        if (this.quickSearchSource != 6) {
            EventReporter.reportSearch(2, "", "", "", "", i);
        }
        this.quickSearchSource = 1;
    }

    public boolean isPlaying() {
        return this.isPlaying;
    }

    /**
     * Bottom-bar tab click: maps the view to a page for the current mode and switches without
     * animation only when that page exists. A repeat tap on the current tab, as judged by
     * ClickGuard, posts a reselect event, and currentId is updated afterwards so the next click
     * compares against this one.
     */
    @OnClick({2131362628, 2131363164, 2131362236, 2131362514, 2131362502, 2131362556, 2131362554, 2131362943})
    public void onAction(View view) {
        int i;
        if (isExamine()) {
            i = getExamineId(view, 0);
        } else {
            i = getNormalId(view, 0);
        }
        ViewPager viewPager = this.mViewPager;
        if (viewPager != null && viewPager.getAdapter() != null && this.mViewPager.getAdapter().getCount() > i) {
            this.mViewPager.setCurrentItem(i, false);
        }
        if (ClickGuard.isRepeatClick() && this.currentId == i) {
            EventBus.getDefault().post(EncodedStrings.EVENT_TAB_RECLICK);
        }
        this.currentId = i;
    }

    /**
     * Request code 101 broadcasts a result event before the base handling; every result also goes
     * to the Facebook callback manager.
     */
    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        if (i == 101) {
            RxBus.dispatch(ConfigConstants.EVENT_ACTIVITY_RESULT);
        }
        super.onActivityResult(i, i2, intent);
        this.callbackManager.onActivityResult(i, i2, intent);
    }

    /**
     * In normal mode back first returns to page 0; on page 0 it opens the exit dialog and tells it
     * whether either the movie or the video manager has downloads pending. In the other mode a
     * double press exits.
     */
    @Override
    public void onBackPressed() {
        if (DataSource.isNormalMode()) {
            int currentItem = this.mViewPager.getCurrentItem();
            if (currentItem == 0) {
                boolean movieDownloading = FavoriteManager.getInstance().hasPendingDownload();
                boolean hasPendingDownload = VideoRecordManager.getInstance().hasPendingDownload();
                if (movieDownloading || hasPendingDownload) {
                    showDownloadingDialog(true);
                } else {
                    showDownloadingDialog(false);
                }
            } else {
                this.mViewPager.setCurrentItem(0);
            }
        } else {
            exitOnDoubleBack();
        }
    }

    /**
     * Handles the toolbar and side icons. The setting icon reports 2 for purchasers and 1
     * otherwise, the message icon also clears both badges, the history icon reports by the current
     * tab (0 or 3), and the mine icon opens subscription in the two-page layout and settings in
     * normal mode.
     */
    @OnClick({2131363070, 2131362176, 2131362814, 2131362345, 2131362475, 2131362797})
    public void onClickListener(View view) {
        int i;
        switch (view.getId()) {
            case R.id.dBrX:
                if (UserSession.hasPurchase()) {
                    i = 2;
                } else {
                    i = 1;
                }
                EventReporter.reportUserClick(i, 19);
                this.isClickSetting = true;
                Navigator.openSettings(this);
                return;
            case R.id.dEuD:
                showProgressDialog(0);
                this.btn_retry.setVisibility(8);
                return;
            case R.id.dHNP:
                EventReporter.reportUserClick(!UserSession.hasPurchase() ? 1 : 2, 21);
                Navigator.openMessageBox(this);
                this.tv_message_size.setVisibility(8);
                this.tvMeDownedNew.setVisibility(8);
                return;
            case R.id.dbzw:
                int i2 = currentIndex;
                if (i2 == 0) {
                    EventReporter.reportRecordClick(21, 1);
                    if (this.featuredFragment != null) {
                        EventReporter.reportHomeClick(this.featuredFragment.getTabFragmentPageName(), "3");
                    }
                } else if (i2 == 3) {
                    EventReporter.reportRecordClick(21, 2);
                }
                HistoryActivity.startActivity(this);
                return;
            case R.id.dcRz:
                if (featuredFragment != null) {
                    ListActivity.startMyActivity(this, featuredFragment.getTabFragmentPage());
                    return;
                }
                return;
            case R.id.dhEL:
                if (isExamine()) {
                    SubscriptionActivity.startActivity(this, 1);
                    return;
                }
                EventReporter.reportMineClick(1, 1, 1);
                Navigator.openSettings(this);
                return;
            default:
                return;
        }
    }

    /**
     * Opens the code gift dialog unless one is already showing, so repeated taps do not stack
     * dialogs.
     */
    @OnClick({2131362913})
    public void onCodeGiftClick() {
        Dialog dialog2 = this.dialog;
        if (dialog2 == null || !dialog2.isShowing()) {
            this.dialog = new CodeGiftDialog(this);
            this.dialog.show();
        }
    }

    /**
     * Order matters here. Window features can only be requested before content is added, so this
     * runs first. The toolbar is set up before the pages that change its visibility, cast before
     * onResume uses it, and billing early so the purchase state feeds getShareData.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        getWindow().requestFeature(1);
        // Makes the status bar transparent and lets the layout extend under it: translucent flag
        // off, layout-stable plus fullscreen UI flags, system bar backgrounds drawn, color 0.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(67108864);
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
        }
        super.onCreate(bundle);
        initChromecast();
        initKochava();
        App.mainActivity = this;
        AdListenerRegistry.loaded = false;
        AdRewardChecker.enabled = true;
        App.mainStarted = true;
        initGooglePay();
        handleIntent(getIntent());
        PrefsUtil.put(AppContext.getContext(), EncodedStrings.KEY_HOME_OPENED, Boolean.TRUE);
        App.cache.put(EncodedStrings.KEY_APP_STARTED, Boolean.TRUE);
        this.callbackManager = CallbackManager.Factory.create();
        initToolbar();
        initHomepages();
        initRedPointReceiver();
        loadAdConfig();
        getGoogleAndFBDeepLinkData();
        initReceiver();
        initAllDownload();
        initAD();
        initNavigation(getIntent());
        initFCMTopic();
        showHistoryRecord();
        showNoticeDialog();
        logKeyHash(this);
        showDeepLinkDialog();
        AppInfoUtil.refresh(this);
    }

    /**
     * Ad sources are released before the base teardown, then the three receivers registered in
     * onCreate are unregistered.
     */
    @Override
    protected void onDestroy() {
        releaseAdSources();
        super.onDestroy();
        unregRedPointReceiver();
        if (this.netWorkReceiver != null) {
            unregisterReceiver(this.netWorkReceiver);
        }
        if (this.homeWatcherReceiver != null) {
            unregisterReceiver(this.homeWatcherReceiver);
        }
    }

    /**
     * The share icon shares the app and reports it, adding a home-click report when the featured
     * tab is active.
     */
    @OnClick({2131363294})
    public void onMainClick(View view) {
        if (view.getId() == R.id.dlIu) {
            if (currentIndex == 0 && this.featuredFragment != null) {
                EventReporter.reportHomeClick(this.featuredFragment.getTabFragmentPageName(), "2");
            }
            ShareUtils.shareSong(this, StringDecoder.decode(new byte[]{}, new byte[]{}), "", 3, "");
            EventReporter.reportShare("1");
        }
    }

    /**
     * Handles a new launch intent while this activity is reused: it marks dynamic links, switches
     * to the requested tab when that index is non-zero and below the pager's child count, then
     * runs navigation for the intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        if (intent != null) {
            int intExtra = intent.getIntExtra(EncodedStrings.EXTRA_TAB_INDEX, 0);
            if (intExtra < this.mViewPager.getChildCount() && intExtra != 0) {
                this.mViewPager.setCurrentItem(intExtra, false);
            }
        }
        initNavigation(intent);
    }

    @Override
    protected void onPause() {
        chromecastPause();
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * On every resume it restores cast listeners, nudges the first page when it is current,
     * schedules the record banner to hide, shows the jackpot dialog if one was set up before a
     * recreate, refreshes the rotating search hint and tries an interstitial.
     */
    @Override
    protected void onResume() {
        chromecastResume();
        isForeground = true;
        super.onResume();
        if (this.isClickSetting) {
            this.isClickSetting = false;
        }
        ViewPager viewPager = this.mViewPager;
        if (viewPager != null && viewPager.getCurrentItem() == 0) {
            RxBus.getInstance().post(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        postDelayRecord();
        if (show777) {
            show777 = false;
            showJackpot777Dialog(showtype);
        }
        updateSearchData();
        changeSearchTags();
        showInterstitialAD();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Broadcasts the task view event for whichever component handles it.
     */
    @OnClick({2131362809})
    public void onViewTask() {
        RxBus.dispatch(ConfigConstants.EVENT_VIEW_TASK);
    }

    /**
     * Moves to page 1, the category fragment in normal mode, once the featured fragment exists.
     */
    public void openMovieOrTv(int i) {
        if (this.featuredFragment != null) {
            this.mViewPager.setCurrentItem(1);
        }
    }

    /**
     * Hides the history record banner 10 seconds after each call if it is still showing.
     */
    public void postDelayRecord() {
        MainHandler.get(this).postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout relativeLayout = HomeActivity.this.fl_record;
                if (relativeLayout != null && relativeLayout.getVisibility() != 8) {
                    HomeActivity.this.fl_record.setVisibility(8);
                }
            }
        }, 10000L);
    }

    /**
     * Called on a background thread from initAllDownload; it scans both download tables for a type
     * 3 entry with a status other than 8.
     */
    public void sendAllMStart() {
        DataBase helper = LiteOrmHelper.getInstance();
        ArrayList<DownloadItem> query = helper.query(DownloadItem.class);
        ArrayList<VideoDownload> query2 = helper.query(VideoDownload.class);
        // Restart the download service when an unfinished type-3 download exists
        boolean hasUnfinished = false;
        Iterator<DownloadItem> it = query.iterator();
        while (it.hasNext()) {
            DownloadItem next = it.next();
            if (next.type == 3 && next.downStatus != 8) {
                hasUnfinished = true;
                break;
            }
        }
        Iterator<VideoDownload> it2 = query2.iterator();
        while (it2.hasNext()) {
            VideoDownload next2 = it2.next();
            if (next2.type == 3 && next2.downStatus != 8) {
                hasUnfinished = true;
                break;
            }
        }
        // Starts the service as a foreground service on API 26 and later, where background starts
        // are restricted, then binds so onServiceConnected can confirm foreground mode.
        if (hasUnfinished) {
            Intent intent = new Intent(this, DownloadService.class);
            intent.setAction("ALL_START");
            intent.putExtra("myDloadType", "ALL_STOP");
            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
            bindWithService();
        }
    }

    /**
     * Sets tab labels and icons from decoded resources; the search hint depends on whether the
     * tab9 "tt" resolution matched.
     */
    @Override
    protected void setViewText() {
        this.iv_code_gift.setMyImageDrawable(270);
        this.iv_icon_message.setMyImageDrawable(125);
        this.iv_share.setMyImageDrawable(30);
        this.tv_setting.setText(StringDecoder.getInstance().getText(718));
        this.tv_mine.setText(StringDecoder.getInstance().getText(539));
        this.tv_tv.setText(StringDecoder.getInstance().getText(802));
        this.tv_br.setText(StringDecoder.getInstance().getText(1419));
        this.tv_filter.setText(StringDecoder.getInstance().getText(252));
        if (((Integer) PrefsUtil.get(this, EncodedStrings.KEY_TAB9_TT_MATCHED, 0)).intValue() == 1) {
            this.tv_home_movie.setText(StringDecoder.getInstance().getText(764));
            this.tv_main_search.setText(StringDecoder.getInstance().getText(1341));
        } else {
            this.tv_main_search.setText(StringDecoder.getInstance().getText(195));
            this.tv_home_movie.setText(StringDecoder.getInstance().getText(764));
        }
        this.tv_record_go.setHint(StringDecoder.getInstance().getText(702));
    }

    /**
     * The gift icon shows only while a stored code exists whose part after "##" is an expiry time
     * in seconds later than now: with an expiry of 500 and a current time of 400 it shows, at 600
     * it hides. A malformed value leaves the visibility unchanged.
     */
    public void showCodeGift() {
        try {
            String codeGift = PrefUtils.getString(App.getContext(), EncodedStrings.KEY_CODE_GIFT, "");
            if (TextUtils.isEmpty(codeGift)) {
                this.iv_code_gift.setVisibility(8);
            } else if (Long.parseLong(codeGift.split("##")[1]) > System.currentTimeMillis() / 1000) {
                this.iv_code_gift.setVisibility(0);
            } else {
                this.iv_code_gift.setVisibility(8);
            }
        } catch (Exception unused) {
        }
    }

    private void setToolbarBg(Fragment fragment) {
    }

    /**
     * Receiver registered in initReceiver for the system dialog close action and Refresh_UI.
     */
    public class HomeWatcherReceiver extends BroadcastReceiver {
        private final String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        private final String expectedValue = StringDecoder.decode(new byte[]{}, new byte[]{});

        public HomeWatcherReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String extraValue = intent.getStringExtra(this.extraKey);
                TextUtils.equals(this.expectedValue, extraValue);
            } else if (TextUtils.equals(HomeActivity.Refresh_UI, action) && HomeActivity.showtype == 0) {
                HomeActivity.showtype = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                HomeActivity.show777 = true;
                HomeActivity.this.recreate();
            }
        }
    }

    /**
     * Keeps mCastSession in step with the cast framework and refreshes the options menu when
     * sessions start, resume or end.
     */
    private class CastSessionListener implements SessionManagerListener<CastSession> {
        private CastSessionListener() {
        }

        @Override
        public void onSessionStarting(CastSession castSession) {
        }

        /**
         * A new session is reported, stored and handed to CastHelper.
         */
        @Override
        public void onSessionStarted(CastSession castSession, String str) {
            EventReporter.reportCast("1", "", "", "2", "2", "1", "", "1", "", "", "");
            HomeActivity.this.mCastSession = castSession;
            HomeActivity.this.invalidateOptionsMenu();
            CastHelper.onSessionStarted(HomeActivity.this);
        }

        @Override
        public void onSessionStartFailed(CastSession castSession, int i) {
        }

        @Override
        public void onSessionEnding(CastSession castSession) {
        }

        @Override
        public void onSessionEnded(CastSession castSession, int i) {
            // The field is cleared only if the ending session is the one stored, so an unrelated
            // session's end leaves the current one alone.
            if (castSession == HomeActivity.this.mCastSession) {
                HomeActivity.this.mCastSession = null;
            }
            HomeActivity.this.invalidateOptionsMenu();
        }

        @Override
        public void onSessionResuming(CastSession castSession, String str) {
        }

        @Override
        public void onSessionResumed(CastSession castSession, boolean z) {
            HomeActivity.this.mCastSession = castSession;
            HomeActivity.this.invalidateOptionsMenu();
        }

        @Override
        public void onSessionResumeFailed(CastSession castSession, int i) {
        }

        @Override
        public void onSessionSuspended(CastSession castSession, int i) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k6voice_notify;
    }

    /**
     * Returns no page name for this screen.
     */
    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Handles bus events on the main thread. UpdateEvent is ignored, and the others are checked in
     * a fixed order, so an object matching an earlier check never reaches a later one.
     */
    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object obj) {
                if (!(obj instanceof UpdateEvent)) {
                    // A positive notice count shows the badge number and the mine red dot and
                    // forwards the count to MyMusicFragment; zero or less changes nothing.
                    if (obj instanceof CountEvent) {
                        int count = ((CountEvent) obj).mCount;
                        if (count > 0) {
                            HomeActivity.this.tv_message_size.setVisibility(0);
                            HomeActivity.this.tv_message_size.setText("" + count);
                            HomeActivity.this.tvMeDownedNew.setVisibility(0);
                            if (HomeActivity.this.myMusicFragment != null) {
                                HomeActivity.this.myMusicFragment.setMessageVis(count);
                            }
                        }
                    } else if (obj.equals(EncodedStrings.EVENT_ME_RED_POINT)) {
                        // The mine red dot is shown unless page 2, the mine page, is current,
                        // where it is hidden instead.
                        if (HomeActivity.this.mViewPager == null || HomeActivity.this.mViewPager.getCurrentItem() != 2) {
                            HomeActivity.this.tvMeDownedNew.setVisibility(0);
                        } else {
                            HomeActivity.this.tvMeDownedNew.setVisibility(8);
                        }
                    } else if (obj instanceof RedPointBean) {
                        if (((RedPointBean) obj).isHasPoint()) {
                            if (HomeActivity.this.mViewPager == null || HomeActivity.this.mViewPager.getCurrentItem() != 2) {
                                HomeActivity.this.tvMeDownedNew.setVisibility(0);
                            } else {
                                HomeActivity.this.tvMeDownedNew.setVisibility(8);
                            }
                        }
                    } else if (obj instanceof FeaturedPageShowEvent) {
                        HomeActivity.this.changeSearchTags();
                    } else if (obj instanceof DeepLinkEvent) {
                        HomeActivity.this.loadBusinessMode();
                    } else if (obj.equals(ConfigConstants.EVENT_SHOW_INTERSTITIAL)) {
                        HomeActivity.this.showInterstitialAD();
                    } else if (obj.equals(ConfigConstants.EVENT_PURCHASE_SUCCESS) || obj.equals(ConfigConstants.EVENT_PURCHASE_RESTORED)) {
                        if (HomeActivity.this.guideNewAppDialog != null) {
                            HomeActivity.this.guideNewAppDialog.hideSignButton();
                            HomeActivity.this.guideNewAppDialog.updateData("2", UserSession.getProduct().pn);
                        }
                    } else if ((obj instanceof SubscriptionChangedEvent) && HomeActivity.this.guideNewAppDialog != null && ((SubscriptionChangedEvent) obj).flag == 1) {
                        Purchase latestPurchase = BillingManager.getInstance().getLatestPurchase();
                        if (latestPurchase != null) {
                            HomeActivity.this.u_product = (String) latestPurchase.getProducts().get(0);
                        }
                        HomeActivity.this.guideNewAppDialog.updateData("2", HomeActivity.this.u_product);
                    }
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
    }
}
