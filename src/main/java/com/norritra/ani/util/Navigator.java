/*
 * Static entry points that build Intents for the app's screens and launch them. Most go through
 * start, which adds NEW_TASK only when the context is not an Activity; openApp and openTab set
 * that flag themselves, startLogin with a request code uses startActivityForResult, and some
 * delegate to the target activity's own starter. The many player-style methods funnel into
 * openDetail and openDetailEx, which build the VideoPlayerActivity intent in playerIntent. Login
 * and sign-up screens receive the caller's source string under KEY, and the home helpers combine
 * CLEAR_TOP and SINGLE_TOP so an existing HomeActivity is reused.
 */
package com.norritra.ani.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.norritra.ani.data.bean.PlayInfoBean;
import com.norritra.ani.mvc.activity.LoginActivity;
import com.norritra.ani.mvc.activity.SignUpActivity;
import com.norritra.ani.mvc.activity.SignUpVerifyActivity;
import com.norritra.ani.ui.activity.CancelReasonActivity;
import com.norritra.ani.ui.activity.FragmentHostActivity;
import com.norritra.ani.ui.activity.HomeActivity;
import com.norritra.ani.ui.activity.NoticeActivity;
import com.norritra.ani.ui.activity.Searchedit;
import com.norritra.ani.ui.activity.SettingsActivity;
import com.norritra.ani.ui.activity.VideoPlayerActivity;

public class Navigator {
    // the screens read their extras under this hidden key
    private static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Starting an activity from a non-Activity context, such as the application or a service,
     * fails without NEW_TASK, so the flag is added only then; an Activity context keeps the new
     * screen in its own task.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Creates the explicit VideoPlayerActivity intent used by every openDetail-family call; it
     * adds no launch flags, so start alone decides whether NEW_TASK is set.
     */
    private static Intent playerIntent(Context context, String movieId, String seasonId, String watchId, int source,
                                       int movieType, String title, int videoFrom, String playUrl, String listId,
                                       boolean firstShow, boolean schedule) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(KEY, watchId);
        intent.putExtra(KEY, seasonId);
        intent.putExtra(KEY, source);
        intent.putExtra(KEY, movieType);
        intent.putExtra(KEY, videoFrom);
        intent.putExtra(KEY, title);
        intent.putExtra(KEY, listId);
        intent.putExtra(KEY, playUrl);
        intent.putExtra(KEY, firstShow);
        intent.putExtra(KEY, schedule);
        // the extras share one key, so the title id goes in last
        intent.putExtra(KEY, movieId);
        return intent;
    }

    /**
     * The fullest player entry point; it differs from openDetail only by exposing the schedule
     * flag.
     */
    public static void openDetailEx(Context context, String movieId, String seasonId, String watchId, int source,
                                    int movieType, String title, int videoFrom, String playUrl, String listId,
                                    boolean firstShow, boolean schedule) {
        start(context, playerIntent(context, movieId, seasonId, watchId, source, movieType, title, videoFrom,
                playUrl, listId, firstShow, schedule));
    }

    /**
     * Passes schedule as false; the same-signature wrappers below forward here unchanged, so
     * editing this method changes all of them.
     */
    public static void openDetail(Context context, String movieId, String seasonId, String watchId, int source,
                                  int movieType, String title, int videoFrom, String playUrl, String listId,
                                  boolean firstShow) {
        openDetailEx(context, movieId, seasonId, watchId, source, movieType, title, videoFrom, playUrl, listId,
                firstShow, false);
    }

    /**
     * Forwards every argument unchanged to openDetail, like the other wrappers with this parameter
     * list that follow.
     */
    public static void openPlayer(Context context, String movieId, String seasonId, String watchId, int source,
                                  int movieType, String title, int videoFrom, String playUrl, String listId,
                                  boolean firstShow) {
        openDetail(context, movieId, seasonId, watchId, source, movieType, title, videoFrom, playUrl, listId, firstShow);
    }

    public static void openMovie(Context context, String movieId, String seasonId, String watchId, int source,
                                 int movieType, String title, int videoFrom, String playUrl, String listId,
                                 boolean firstShow) {
        openDetail(context, movieId, seasonId, watchId, source, movieType, title, videoFrom, playUrl, listId, firstShow);
    }

    /**
     * Short form that supplies defaults: empty strings for season, watch, play URL and list ids,
     * source 0, movieType 1, videoFrom 0 and firstShow false.
     */
    public static void openMovie(Context context, String movieId, String title) {
        openDetail(context, movieId, "", "", 0, 1, title, 0, "", "", false);
    }

    public static void openMovieDetail(Context context, String movieId, String seasonId, String watchId, int source,
                                       int movieType, String title, int videoFrom, String playUrl, String listId,
                                       boolean firstShow) {
        openDetail(context, movieId, seasonId, watchId, source, movieType, title, videoFrom, playUrl, listId, firstShow);
    }

    public static void openVideoDetail(Context context, String movieId, String seasonId, String watchId, int source,
                                       int movieType, String title, int videoFrom, String playUrl, String listId,
                                       boolean firstShow) {
        openDetail(context, movieId, seasonId, watchId, source, movieType, title, videoFrom, playUrl, listId, firstShow);
    }

    public static void openVideoPlayer(Context context, String movieId, String seasonId, String watchId, int source,
                                       int movieType, String title, int videoFrom, String playUrl, String listId,
                                       boolean firstShow) {
        openDetail(context, movieId, seasonId, watchId, source, movieType, title, videoFrom, playUrl, listId, firstShow);
    }

    public static void openPlayerDirect(Context context, String movieId, String seasonId, String watchId, int source,
                                        int movieType, String title, int videoFrom, String playUrl, String listId,
                                        boolean firstShow) {
        openDetail(context, movieId, seasonId, watchId, source, movieType, title, videoFrom, playUrl, listId, firstShow);
    }

    public static void openHistoryDetail(Context context, String movieId, String seasonId, String watchId, int source,
                                         int movieType, String title, int videoFrom, String playUrl, String listId,
                                         boolean firstShow) {
        openDetail(context, movieId, seasonId, watchId, source, movieType, title, videoFrom, playUrl, listId, firstShow);
    }

    public static void openTvPlayer(Context context, String movieId, String seasonId, String watchId, int source,
                                    int movieType, String title, int videoFrom, String playUrl, String listId,
                                    boolean firstShow) {
        openDetail(context, movieId, seasonId, watchId, source, movieType, title, videoFrom, playUrl, listId, firstShow);
    }

    public static void openNotificationVideo(Context context, String movieId, String seasonId, String watchId,
                                             int source, int movieType, String title, int videoFrom, String playUrl,
                                             String listId, boolean firstShow) {
        openDetail(context, movieId, seasonId, watchId, source, movieType, title, videoFrom, playUrl, listId, firstShow);
    }

    public static void openShow(Context context, String movieId, String seasonId, String watchId, int source,
                                int movieType, String title, int videoFrom, String playUrl, String listId,
                                boolean firstShow) {
        openDetail(context, movieId, seasonId, watchId, source, movieType, title, videoFrom, playUrl, listId, firstShow);
    }

    /**
     * Also opens VideoPlayerActivity through openDetail; playUrl is passed along like every other
     * argument.
     */
    public static void openUrl(Context context, String movieId, String seasonId, String watchId, int source,
                               int movieType, String title, int videoFrom, String playUrl, String listId,
                               boolean firstShow) {
        openDetail(context, movieId, seasonId, watchId, source, movieType, title, videoFrom, playUrl, listId, firstShow);
    }

    /**
     * Builds a separate player intent whose extras, info and type, use EncodedStrings constants
     * rather than KEY.
     */
    public static void openPlayer(Context context, PlayInfoBean info, int type, int position, boolean firstShow,
                                  int source, int movieType, String playUrl) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        // REORDER_TO_FRONT brings an existing VideoPlayerActivity in the task to the front and
        // delivers this intent to it instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra(EncodedStrings.EXTRA_PLAY_INFO, info);
        intent.putExtra(EncodedStrings.EXTRA_PLAY_TYPE, type);
        start(context, intent);
    }

    public static void openDevice(Context context, String url, String title, String movieId, int format) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A null URL leaves the data unset instead of calling Uri.parse on null.
        intent.setDataAndType(url == null ? null : Uri.parse(url), "video/*");
        intent.putExtra(Intent.EXTRA_TITLE, title);
        try {
            start(context, intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void openSubtitlePage(Context context, String title, String movieId, int source, String language) {
        FragmentHostActivity.startActivity(context, title);
    }

    public static void openMessageBox(Context context) {
        start(context, new Intent(context, NoticeActivity.class));
    }

    /**
     * Takes an Activity rather than any Context and delegates to SettingsActivity's own starter.
     */
    public static void openSettings(Activity activity) {
        SettingsActivity.startActivity(activity);
    }

    public static void openSearch(Context context, int source) {
        // Without a hint the search screen receives an empty string.
        Searchedit.startActivity(context, source, "");
    }

    public static void openSearch(Context context, int source, String hint) {
        Searchedit.startActivity(context, source, hint);
    }

    public static void toLogin(Context context, String source) {
        Intent intent = new Intent(context, LoginActivity.class);
        // The caller's source string travels under KEY, the same key the sign-up and verify
        // screens receive it under.
        intent.putExtra(KEY, source);
        start(context, intent);
    }

    public static void startLogin(Context context, String source) {
        toLogin(context, source);
    }

    /**
     * Calls startActivityForResult directly instead of start, so the login result comes back to
     * this activity's onActivityResult with the given request code.
     */
    public static void startLogin(Activity activity, String source, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(KEY, source);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * openScreen and openPage are further aliases of toLogin and open LoginActivity as well.
     */
    public static void openScreen(Context context, String source) {
        toLogin(context, source);
    }

    public static void openScreenWithArg(Context context, String source, String account) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Adds the account under LoginActivity's own key alongside the source, so the login screen
        // receives both.
        intent.putExtra(LoginActivity.EMAIL_ACCOUNT, account);
        intent.putExtra(KEY, source);
        start(context, intent);
    }

    public static void openPage(Context context, String source) {
        toLogin(context, source);
    }

    public static void openSignUp(Context context, String source) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra(KEY, source);
        start(context, intent);
    }

    public static void toSignUpVerify(Context context, String account, String password, String source) {
        Intent intent = new Intent(context, SignUpVerifyActivity.class);
        // Account and password go under SignUpVerifyActivity's constants; the source still uses
        // KEY.
        intent.putExtra(SignUpVerifyActivity.EMAIL_PASSWARD, password);
        intent.putExtra(SignUpVerifyActivity.EMAIL_ACCOUNT, account);
        intent.putExtra(KEY, source);
        start(context, intent);
    }

    public static void openCancelScreen(Context context, int source) {
        // Both cancel helpers call the same CancelReasonActivity starter with the source.
        CancelReasonActivity.startActivity(context, source);
    }

    public static void startCancelSubscription(Context context, int source) {
        CancelReasonActivity.startActivity(context, source);
    }

    public static void goHome(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes every activity above an existing HomeActivity and
        // hands this intent to that instance's onNewIntent rather than creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent);
    }

    public static void openApp(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // Sets NEW_TASK itself and calls startActivity directly, so it works from any context
        // without going through start.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void openTab(Context context, int tab) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With SINGLE_TOP, an already running HomeActivity gets the tab index through onNewIntent
        // rather than onCreate.
        intent.putExtra(EncodedStrings.EXTRA_TAB_INDEX, tab);
        context.startActivity(intent);
    }

    public static void showPrimaryScreen(Context context) {
        openApp(context);
    }

    public static void showSecondaryScreen(Context context) {
        openMessageBox(context);
    }

    /**
     * Forwards a launch's extras and data URI to HomeActivity; null extras are skipped and a null
     * data URI leaves the data empty.
     */
    public static void startWithIntentData(Context context, Bundle extras, Uri data) {
        Intent intent = new Intent(context, HomeActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.setData(data);
        // Only CLEAR_TOP is set here, unlike goHome, so SINGLE_TOP's reuse of the existing
        // instance is not requested.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        start(context, intent);
    }
}
