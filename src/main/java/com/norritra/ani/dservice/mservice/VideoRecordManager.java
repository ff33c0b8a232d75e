/*
 * Manages the download queue for video episodes and holds helpers for the favourites and
 * watch-history tables, all backed by LiteOrm. New requests enter through addItem,
 * enqueueDownloads or insertNewItems and are stored with type 1. The main-thread handler then
 * picks the first type-1 record and, if the idle flag and pendingCount allow it, marks it type 2.
 * It then resolves a play source through NorritraApi, validates that URL, and either hands the
 * item to MovieDownloadManager or marks it failed with type 5. A failure lowers pendingCount and
 * posts the start message again, so the queue moves on to the next waiting record.
 */
package com.norritra.ani.dservice.mservice;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norritra.ani.R;
import com.norritra.ani.base.App;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.core.manager.ad.AdListenerRegistry;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.core.common.ThreadUtil;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.data.bean.DownloadItem;
import com.norritra.ani.data.bean.ListResponse2;
import com.norritra.ani.data.bean.MovieSourceBean;
import com.norritra.ani.data.bean.SavedMovie;
import com.norritra.ani.data.bean.VideoDownload;
import com.norritra.ani.data.bean.VideoHistory;
import com.norritra.ani.data.db.LiteOrmHelper;
import com.norritra.ani.ui.activity.SubscriptionActivity;
import com.norritra.ani.ui.popwindow.CenterPopup;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.AppInfoUtil;
import com.norritra.ani.util.DownloadNotifier;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.ListSplitter;
import com.norritra.ani.util.MainHandler;
import com.norritra.ani.util.MovieBeanConverter;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.PrefsUtil;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.StoragePaths;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.util.TextFormatter;
import com.norritra.ani.util.ToastUtils;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoRecordManager {

    /**
     * Application context; only handler case 1 reads it, and only to return early when it is null.
     */
    private Context context = AppContext.getContext();

    /**
     * Database handle taken once in the constructor; addItem uses it, while most other methods
     * fetch LiteOrmHelper.getInstance() again.
     */
    private LiteOrm liteOrm;

    private static VideoRecordManager instance;

    /**
     * Upper bound checked in startDownload: a start is allowed only while pendingCount is at most
     * this value.
     */
    private final int maxConcurrent = 1;
    /**
     * Starts at 1, so one start raises it to 2 and blocks further starts until markFailed lowers
     * it or refreshList resets it to 1.
     */
    public int pendingCount = 1;

    /**
     * Bound to the main looper, so every queue message runs on the UI thread in the order it was
     * sent; dispatchMessage is overridden directly, so handleMessage is never reached.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {

            switch (msg.what) {

                case 0:// 开始

                    // Message 0 scans every stored record and starts only the first one whose type
                    // is 1; startDownload may still refuse it if idle is false or pendingCount is
                    // too high.
                    LiteOrm dbWorker = LiteOrmHelper.getInstance();
                    ArrayList<VideoDownload> downloadItems = dbWorker.query(VideoDownload.class);

                    for (int i = 0; i < downloadItems.size(); i++) {

                        VideoDownload video = downloadItems.get(i);

                        if (video.type == 1) {
                            VideoRecordManager.this.startDownload(video);
                            break;
                        }
                    }
                    break;

                case 1:

                    if (context == null) {
                        return;
                    }
                    String tvId = (String) msg.obj;

                    break;

                case 2:// 加入队列

                    // Message 2, sent by queueDownload, starts the given item through markActive,
                    // which skips the idle and pendingCount checks.
                    VideoDownload item = (VideoDownload) msg.obj;
                    VideoRecordManager.this.markActive(item);
                    break;


            }
        }
    };

    public VideoRecordManager() {
        liteOrm = LiteOrmHelper.getInstance();
    }

    /**
     * Set false when startDownload claims the single slot; markFailed, a successful URL check,
     * queueDownload and resetDownloadTypes set it back to true.
     */
    private boolean idle = true;


    /**
     * Asks the server for play sources keyed by the first segment of the item's tvId, which
     * enqueueDownloads and addDownloadItem build with the source URL at the front.
     */
    private void requestPlayUrl(final VideoDownload item, String subKey) {


        NorritraApi.requestPlaySource(parseHeadPart(item.getTvId()), "" + subKey, new ResponseCallback() {
            @Override
            public void onFailure(int statusCode, String error_msg) {


                // A failed source request marks the item failed with the reason "no_REG", which
                // also advances the queue.
                VideoRecordManager.this.markFailed(item, "no_REG");


                System.out.println();


            }

            @Override
            public void onSuccess(int statusCode, String content) {


                MovieSourceBean data = JsonParser.fromJson(content, MovieSourceBean.class);

                // Spare3 chooses the track: 1 accepts only ost6, 2 accepts only dub6, and any
                // other value tries ost6 first and falls back to dub6. For example, spare3 0 with
                // an empty ost6 and a non-empty dub6 plays dub6.
                if (item.getSpare3() == 1) {
                    if (!TextUtils.isEmpty(data.data.ost6)) {
                        // Every accepted source sets playingType 6, so the later log calls report
                        // 2 as their playing-type value.
                        item.playingType = 6;
                        item.isPlayNowUrlType = 5;

                        VideoRecordManager.this.startPlay(data.data.ost6, item);
                    } else {
                        VideoRecordManager.this.markFailed(item, "");
                    }
                } else if (item.getSpare3() == 2) {
                    if (!TextUtils.isEmpty(data.data.dub6)) {
                        item.playingType = 6;
                        item.isPlayNowUrlType = 5;

                        VideoRecordManager.this.startPlay(data.data.dub6, item);
                    } else {
                        VideoRecordManager.this.markFailed(item, "");
                    }
                } else {
                    if (!TextUtils.isEmpty(data.data.ost6)) {
                        item.playingType = 6;
                        item.isPlayNowUrlType = 5;

                        VideoRecordManager.this.startPlay(data.data.ost6, item);
                    } else if (!TextUtils.isEmpty(data.data.dub6)) {
                        item.playingType = 6;
                        item.isPlayNowUrlType = 5;

                        VideoRecordManager.this.startPlay(data.data.dub6, item);
                    } else {
                        VideoRecordManager.this.markFailed(item, "");
                    }
                }

                System.out.println();
            }
        });


    }

    /**
     * Posts the bare tvId on the default EventBus so listeners can refresh that one entry.
     */
    private void postUpdate(String tvId) {
        org.greenrobot.eventbus.EventBus.getDefault().post(tvId);
    }

    /**
     * Handles a failed resolution: it logs the error, stores the record as type 5 with the
     * message, frees the slot and starts the next waiting item.
     */
    private void markFailed(VideoDownload item, String error_msg) {
        idle = true;

        // list_id has the form ListId, separator, ListTitle, so the second part gives the title
        // that is sent with the log event.
        String movie4 = VideoRecordManager.getInstance().parseSecondPart(item.getList_id());
        String episodename = item.title;

        EventReporter.logDownload(item.getList_id(), item.listTitle, "", "1",
                error_msg, item.playingType == 1 ? 1 : 2, 12,
                item.getTvId(), item.title, movie4, episodename);

        LiteOrm dbWorker = LiteOrmHelper.getInstance();

        ArrayList<VideoDownload> downloadItems = dbWorker.query(VideoDownload.class);

        // Only the first stored record whose tvId equals the item's tvId is updated; the loop
        // stops after it.
        for (int i = 0; i < downloadItems.size(); i++) {

            VideoDownload video = downloadItems.get(i);

            if (video != null && video.getTvId() != null) {
                if (video.getTvId().equals(item.getTvId())) {

                    video.type = 5;
                    video.error_Analytical_Info = error_msg;
                    dbWorker.update(video, ConflictAlgorithm.Replace);
                    break;
                }

            }

        }
        // Undoes the increment made in startDownload, so that the message 0 sent next can start
        // another record.
        pendingCount--;
        Message msg = new Message();
        msg.what = 0;
        handler.sendMessage(msg);

        postUpdate(item.getTvId());
    }

    //获取免费次数弹窗
    private void showPremiumPopup(final Context context) {

        int usercount = (int) PrefsUtil.get(context, EncodedStrings.KEY_FREE_DOWNLOAD_COUNT, 0);

        // Premium users return before the counter is read or written, so their downloads are never
        // counted.
        if (AccountManager.getInstance().isPremium()) {
            return;
        }

        // Users without a download limit still have the counter incremented, but no popup is
        // built.
        if (!AccountManager.getInstance().isDownloadLimited()) {

            PrefsUtil.put(context, EncodedStrings.KEY_FREE_DOWNLOAD_COUNT, usercount + 1);
            return;

        }

        int max_limit = 2;

        // The allowance is 2, or 9 when extra free downloads apply. The popup appears while the
        // counter is at most the allowance: with a limit of 2 and a stored count of 1, it reads "1
        // time" and the counter becomes 2.
        if (AccountManager.getInstance().hasExtraFreeDownloads()) {
            max_limit = 9;
        }

        // Once the counter is past the limit, nothing is shown and the counter stops growing,
        // because the only increment on this path is inside this block.
        if (usercount <= max_limit) {
            View popView = LayoutInflater.from(context).inflate(R.layout.b19length_user, null);
            final CenterPopup center = new CenterPopup(popView, null);
            final PopupWindow popupWindow = center.getWindow();

            TextView mtitle = (TextView) popView.findViewById(R.id.disM);
            TextView maccounttitle = (TextView) popView.findViewById(R.id.dhAy);
            LinearLayout vipUp = (LinearLayout) popView.findViewById(R.id.dIGY);
            TextView vipUpTitle = (TextView) popView.findViewById(R.id.dBNn);
            TextView nextTime = (TextView) popView.findViewById(R.id.deFD);
            // Paint flag 8 is Paint.UNDERLINE_TEXT_FLAG, so the "next time" label is drawn
            // underlined.
            nextTime.getPaint().setFlags(8);

            // Picks the singular word only when exactly one download remains; 2 remaining gives "2
            // times".
            String lastcout = (max_limit - usercount) == 1 ? (max_limit - usercount) + " time" : (max_limit - usercount) + " times";


            mtitle.setText(String.format(StringDecoder.getInstance().getText(791), lastcout));
            maccounttitle.setText(StringDecoder.getInstance().getText(792));
            vipUpTitle.setText(AppContext.getString(R.string.Get_Premium));
            vipUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventReporter.logPopupClick(5, 5);

                    SubscriptionActivity.startActivity(context, 15);

                    popupWindow.dismiss();

                }
            });
            popView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventReporter.logPopupClick(6, 5);

                    popupWindow.dismiss();
                }
            });

            nextTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();

                    EventReporter.logPopupClick(2, 5);
                }
            });

            PrefsUtil.put(context, EncodedStrings.KEY_FREE_DOWNLOAD_COUNT, usercount + 1);
            EventReporter.logPopupShow(5);


        }

    }

    /**
     * Checks the resolved URL before downloading. A failure goes to markFailed with the server's
     * message. Success frees the idle flag, stores the URL as downUrl, logs success, saves the
     * record, posts a notification and starts the file download.
     */
    private void startPlay(final String url, final VideoDownload item) {


        NorritraApi.checkUrl(url, new ResponseCallback() {
            @Override
            public void onFailure(int statusCode, String error_msg) {

                VideoRecordManager.this.markFailed(item, error_msg);

            }

            @Override
            public void onSuccess(int statusCode, String content) {

                // idle is released here, but pendingCount stays raised, so the next start waits
                // until refreshList resets the counter or a failure lowers it.
                idle = true;
                item.downUrl = url;

                String movie4 = VideoRecordManager.getInstance().parseSecondPart(item.getList_id());
                String episodename = item.title;

                // Both branches perform the same logging, saving and notification; they differ
                // only in the condition tested on the URL.
                if (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                    EventReporter.logDownload(item.getList_id(), item.listTitle, "", "1",
                            "success", item.playingType == 1 ? 1 : 2, 12,
                            item.getTvId(), item.title, movie4, episodename);

                    LiteOrm dbWorker = LiteOrmHelper.getInstance();
                    dbWorker.update(item, ConflictAlgorithm.Replace);
                    DownloadNotifier.getInstance(AppContext.getContext()).notifyDownload(AppContext.getContext(), item.title, item.getTvId(), "", url);

                } else {

                    EventReporter.logDownload(item.getList_id(), item.listTitle, "", "1",
                            "success", item.playingType == 1 ? 1 : 2, 12,
                            item.getTvId(), item.title, movie4, episodename);

                    LiteOrm dbWorker = LiteOrmHelper.getInstance();
                    dbWorker.update(item, ConflictAlgorithm.Replace);
                    DownloadNotifier.getInstance(AppContext.getContext()).notifyDownload(AppContext.getContext(), item.title, item.getTvId(), "", url);

                }
                // The record is saved with downUrl before MovieDownloadManager receives it, so the
                // stored entry already carries the URL when the download begins.
                MovieDownloadManager.getInstance().start(item);

            }
        });


    }


    /**
     * Gated start used by handler message 0: it claims the idle flag, checks the pendingCount
     * bound, asks for a play URL, then stores the record as type 2 and announces the change.
     */
    private void startDownload(VideoDownload v) {
        if (v != null && v.getTvId() != null) {

            if (idle == true) {

                idle = false;
                // With maxConcurrent 1, this passes only when pendingCount is 1. For example,
                // after a refreshList the counter goes from 1 to 2, and the next attempt returns
                // here because 2 is greater than 1.
                if (pendingCount <= maxConcurrent) {
                    pendingCount++;
                    prepareDownload(v);

                } else {
                    // Returns the flag to idle so that a later message 0 can try again; the record
                    // keeps type 1.
                    idle = true;
                    return;
                }

                // Type 2 is written after the request is issued, so a record marked active has
                // already had its URL requested.
                v.type = 2;
                LiteOrm dbWorker = LiteOrmHelper.getInstance();
                dbWorker.update(v, ConflictAlgorithm.Replace);

                postUpdate(v.getTvId());

            }
        }
    }

    /**
     * Ungated start used by handler message 2: it requests the URL and marks the record type 2
     * without touching idle or pendingCount.
     */
    private void markActive(VideoDownload v) {
        if (v != null && v.getTvId() != null) {

            prepareDownload(v);

            v.type = 2;
            LiteOrm dbWorker = LiteOrmHelper.getInstance();
            dbWorker.update(v, ConflictAlgorithm.Replace);

            postUpdate(v.getTvId());
        }
    }


    /**
     * The URL request gets the current Unix time in seconds as its sub key; requestPlayUrl passes
     * it to the server as a string.
     */
    private void prepareDownload(VideoDownload v) {
        AppInfoUtil.getAppHeadType(App.getInstance());
        requestUrl(v, "" + System.currentTimeMillis() / 1000);


    }

    /**
     * Lazily creates the shared manager, with a second null check inside the class lock so that
     * two callers cannot both construct it.
     */
    public static VideoRecordManager getInstance() {
        if (instance == null) {
            synchronized (VideoRecordManager.class) {
                if (instance == null) {
                    instance = new VideoRecordManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each pattern captures, as group 1, the shortest run of 30 to 1000 characters that sits
     * between the labelled quality entry's "u":" and the next quote.
     */
    private String picasa720Pattern = "\"Picasaweb 720p\",\"u\":\"(.{30,1000}?)\"",
            picasa360Pattern = "\"Picasaweb 360p\",\"u\":\"(.{30,1000}?)\"",
            picasa1080Pattern = "\"Picasaweb 1080p\",\"u\":\"(.{30,1000}?)\"";


    private HashMap<String, String> extraTags;

    private void requestUrl(final VideoDownload video, String subKey) {


        requestPlayUrl(video, subKey);


    }

    /**
     * Runs the pattern over the text and returns group 1 of the last match, because each find
     * overwrites finalUrl. An empty or null pattern, or no match, returns "".
     */
    public String regexFirstGroup(String patternStr, String original) {

        String finalUrl = "";

        if (patternStr == null || patternStr.isEmpty()) {
            return finalUrl;

        }
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(original);
        // 查找字符串中是否有匹配正则表达式的字符/字符串

        String matchedStr = "";
        while (matcher.find()) {

            MatchResult matchResult = matcher.toMatchResult();
            matchedStr = matchResult.group(1);
            finalUrl = matchedStr;
            System.out.println();
        }

        return finalUrl;

    }

    /**
     * Drops the final three characters; for example, "abcdef" becomes "abc". A null or empty input
     * gives "".
     */
    public String stripLastThree(String input) {

        if (TextUtils.isEmpty(input)) {

            return "";
        }

        return input.substring(0, input.length() - 3);
    }

    /**
     * Fetches a page with Jsoup and returns its HTML. Only the exact string "POST" sends the form
     * map; any other method is a GET without the map. maxBodySize(0) removes the body size cap,
     * and the timeout is 10000 ms.
     */
    public String fetchHtml(String mothed, String url, HashMap<String, String> pa) throws IOException {
        return (mothed.equals("POST")
                ? org.jsoup.Jsoup.connect(url)
                        .data(pa)
                        .maxBodySize(0)
                        .timeout(10000).post()
                : org.jsoup.Jsoup.connect(url)
                        .maxBodySize(0)
                        .timeout(10000).get()).html();
    }

    /**
     * Returns true as soon as any stored download record has type 3; an empty or null table gives
     * false.
     */
    public boolean hasPendingDownload() {
        LiteOrm dbWorker = LiteOrmHelper.getInstance();
        ArrayList<VideoDownload> downloadItems = dbWorker.query(VideoDownload.class);
        if (downloadItems == null || downloadItems.size() <= 0) {
            return false;
        }
        for (int i = 0; i < downloadItems.size(); i++) {
            VideoDownload video = downloadItems.get(i);
            if (video.type == 3 && video.type != 6) {
                return true;
            }
        }
        return false;
    }

    /**
     * A movie counts as a favourite when at least one SavedMovie row matches it in the mid column.
     */
    public boolean isFavorite(String movie) {
        LiteOrm dbWorker = LiteOrmHelper.getInstance();
        ArrayList<SavedMovie> favList = dbWorker.query(QueryBuilder.create(SavedMovie.class).whereIn("mid", movie));
        return favList != null && favList.size() > 0;
    }

    /**
     * Adds the movie when it is absent and removes its first stored row when it is present.
     */
    public void toggleFavorite(SavedMovie favorite) {

        LiteOrm dbWorker = LiteOrmHelper.getInstance();
        System.out.println();
        if (!isFavorite(favorite.movieId)) {
            favorite.savedate = new Date();
            // The new favourite is placed at index 0 of the full stored list, and the whole list
            // is written back with Replace, so existing rows are rewritten along with it.
            ArrayList<SavedMovie> favList = dbWorker.query(SavedMovie.class);
            if (favList.isEmpty()) {
                favList = new ArrayList<>();
            }

            // 倒序插入
            favList.add(0, favorite);
            dbWorker.insert(favList, ConflictAlgorithm.Replace);
            ToastUtils.show(StringDecoder.getInstance().getText(68));
        } else {
            // Only the first matching row is deleted; any further rows for the same mid remain.
            ArrayList<SavedMovie> favList = dbWorker.query(QueryBuilder.create(SavedMovie.class).whereIn("mid", favorite.movieId));
            int favIndex = 0;
            dbWorker.delete(favList.get(favIndex));
        }
    }

    /**
     * Saves one history entry. needCheckDate false stamps the current time, while true keeps the
     * caller's savedate. The entry inherits the stored progress when its own progress is zero, and
     * the table is held near 1000 rows.
     */
    public void saveHistory(VideoHistory history, boolean isUpdateApi, boolean needCheckDate) {
        LiteOrm dbWorker = LiteOrmHelper.getInstance();
        if (!needCheckDate) {
            history.savedate = new Date();
        }

        VideoHistory historyOld = findHistory(history.movieId);
        if (historyOld != null) {
            // Keeps the stored progress when the same list is saved again with progress 0, so a
            // save without progress does not reset the resume point.
            if (history.listId.equals(historyOld.listId) && history.playProgress == 0) {
                history.playProgress = historyOld.playProgress;
            }
        }

        // limit 1000 history size
        ArrayList<VideoHistory> historyList = getHistory();
        // At 1000 or more rows, the list is sorted newest first and the last row, the oldest, is
        // deleted before the insert.
        if (historyList.size() >= 1000) {
            MovieBeanConverter.sortSimpleHistoryByDateDesc(historyList);
            dbWorker.delete(historyList.get(historyList.size() - 1));
        }

        // Replace lets the new row overwrite an existing row with the same key instead of failing.
        dbWorker.insert(history, ConflictAlgorithm.Replace);

        // 单点提交
        if (isUpdateApi && UserSession.isLoggedIn()) {
            // Sends the movie id to the server only for logged-in users when isUpdateApi is true;
            // both callbacks are empty, so the result is ignored.
            NorritraApi.addHistory(history.getMovieId(), new ResponseCallback() {
                @Override
                public void onSuccess(int statusCode, String content) {
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                }
            });
        }

    }

    /**
     * Turns server history items into local entries marked videofrom 2 and saves each one without
     * a server call, keeping the server's time.
     */
    public void saveHistoryList(List<ListResponse2.DataBean.Tab1Bean> videoList) {
        if (videoList != null) {
            for (ListResponse2.DataBean.Tab1Bean video : videoList) {
                VideoHistory vHistory = new VideoHistory();
                vHistory.movieId = video.getId();
                vHistory.postUrl = video.getCover();
                vHistory.title = video.getTitle();
                vHistory.rate = video.getRate();
                vHistory.videofrom = 2;
                // uptime is in seconds, and Date takes milliseconds, hence the factor of 1000; for
                // example, 90 becomes Date(90000).
                Date saveTime = new Date(video.getUptime() * 1000);
                vHistory.savedate = saveTime;

                saveHistory(vHistory, false, true);
            }
        }
    }


    /**
     * Joins the two strings with the same separator used to build list_id and tvId values.
     */
    public String joinWithSeparator(String text, String link) {

        return text + StringDecoder.decode(new byte[]{}, new byte[]{}) + link;


    }

    /**
     * Resets pendingCount to 1 and posts message 0, which reopens the single slot and tries the
     * first waiting record.
     */
    public void refreshList() {

        pendingCount = 1;

        Message msg = new Message();
        msg.what = 0;
        handler.sendMessage(msg);
    }

    /**
     * Requeues an existing record as type 1 and starts it through message 2, bypassing the
     * pendingCount gate.
     */
    public void queueDownload(Context context, VideoDownload dh) {


        dh.type = 1;
        // Clears the idle flag before the start so that a later message 0 is not blocked by a flag
        // left false.
        idle = true;
        LiteOrm dbWorker = LiteOrmHelper.getInstance();
        dbWorker.update(dh, ConflictAlgorithm.Replace);

        Message msg = new Message();
        msg.what = 2;
        msg.obj = dh;
        handler.sendMessage(msg);
    }

    /**
     * Moves every type-2 record back to type 1 in one batch update, so that interrupted downloads
     * are picked up again by message 0.
     */
    public void resetDownloadTypes() {

        idle = true;
        LiteOrm dbWorker = LiteOrmHelper.getInstance();
        ArrayList<VideoDownload> downloadItems = dbWorker.query(VideoDownload.class);

        for (int i = 0; i < downloadItems.size(); i++) {

            VideoDownload video = downloadItems.get(i);

            if (video.type == 2) {
                video.type = 1;
            }

        }
        dbWorker.update(downloadItems, ConflictAlgorithm.Replace);
    }

    /**
     * Adds one episode per URL. url and list_id_title are read at the same index, so list_id_title
     * must have at least as many entries as url. Each pass registers a DownloadItem with
     * MovieDownloadManager and builds a VideoDownload. All the VideoDownloads are then passed
     * together to insertNewItems.
     */
    public void enqueueDownloads(final Context context, String ListId, String ListTitle, List<String> url, String downPosterUrl, String movie_name, String episodeName, List<String> list_id_title) {

        // The ad is posted to the main thread and shown only when the context is an Activity.
        if (AccountManager.getInstance().shouldShowDownloadAd()) {
            MainHandler.get(context).post(new Runnable() {
                @Override
                public void run() {
                    if (context instanceof Activity) {
                        AdListenerRegistry.getInstance().showAd((Activity) context);
                    }
                }
            });

        }

        if (url != null && url.size() > 0) {

            List<VideoDownload> mTotal_movie_Lists = new ArrayList<VideoDownload>();
            for (int i = 0; i < url.size(); i++) {

                String m3u8Url = url.get(i);

                String episodeNamelast = list_id_title.get(i);
                movie_name = Pattern.compile("").matcher(movie_name).replaceAll("");

                String myfilePath = StoragePaths.getAppFilesDir(context) + "/" + movie_name;

                // The DownloadItem shares its movie id form, ListId plus separator plus ListTitle,
                // with the VideoDownload's list_id, which links the two records.
                DownloadItem mhd = new DownloadItem();
                mhd.setMovie_id(ListId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ListTitle);
                mhd.videofrom = 2;
                mhd.downPosterUrl = downPosterUrl;
                mhd.setFileName(movie_name);
                mhd.setTitle(movie_name);
                mhd.type = 6;
                mhd.setDownStatus(8);
                mhd.setAddress(myfilePath);
                MovieDownloadManager.getInstance().addDownload(mhd, context);


                VideoDownload dh = new VideoDownload();
                // The tvId begins with the source URL, so parseHeadPart can recover it later in
                // requestPlayUrl; unlike addDownloadItem, no track id is appended.
                dh.setTvId(m3u8Url + StringDecoder.decode(new byte[]{}, new byte[]{}) + ListId + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                dh.setList_id(ListId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ListTitle);
                dh.videofrom = 2;
                dh.downPosterUrl = downPosterUrl;
                dh.setVideoType("");
                dh.setFileName(episodeName + " - " + episodeNamelast);
                dh.setTitle(episodeName + " - " + episodeNamelast);
                dh.listTitle = movie_name;
                dh.setSpare1(System.currentTimeMillis());
                mTotal_movie_Lists.add(dh);
            }

            // Deduplication, the type assignment and the toast all happen in insertNewItems.
            insertNewItems(mTotal_movie_Lists, context);

        }

    }

    /**
     * Splits the input into new records and stored duplicates by tvId. New records are inserted as
     * type 1; stored type-0 matches move to type 1. The database work runs in the background, and
     * a toast reports how many items were added and how many were duplicates.
     */
    public void insertNewItems(List<VideoDownload> customlist, Context context) {

        int duplicateCount = 0;
        int newCount = 0;

        if (customlist != null && customlist.size() >= 1) {

            final List<VideoDownload> newRecords = new ArrayList<VideoDownload>();
            final List<VideoDownload> updateRecords = new ArrayList<VideoDownload>();

            final LiteOrm dbWorker = LiteOrmHelper.getInstance();

            ArrayList<VideoDownload> downloadItems = dbWorker.query(VideoDownload.class);
            if (downloadItems != null && downloadItems.size() > 0) {
                for (int i = 0; i < customlist.size(); i++) {

                    VideoDownload vi = customlist.get(i);

                    // foundDuplicate stays true only when no stored record has the same tvId, so
                    // true means the item is new.
                    boolean foundDuplicate = true;

                    // every stored copy with the same id is checked, not just the first
                    for (int j = 0; j < downloadItems.size(); j++) {
                        VideoDownload video = downloadItems.get(j);

                        if (vi != null && vi.getTvId() != null) {
                            if (video != null && video.getTvId() != null) {
                                if (video.getTvId().equals(vi.getTvId())) {

                                    // A stored match of type 0 is revived as type 1; a match of
                                    // any other type is left unchanged and only counted as a
                                    // duplicate.
                                    if (video.type == 0) {
                                        video.type = 1;
                                        updateRecords.add(video);
                                    }

                                    foundDuplicate = false;
                                }
                            }

                        }

                    }

                    if (foundDuplicate) {
                        newCount++;
                        vi.type = 1;
                        newRecords.add(vi);
                    }

                }

            } else {

                for (int i = 0; i < customlist.size(); i++) {

                    VideoDownload vi = customlist.get(i);
                    vi.type = 1;
                    newRecords.add(vi);

                }
                newCount = newRecords.size();
            }
            // Duplicates are whatever was not new: with 3 input items and 1 already stored,
            // newCount is 2 and duplicateCount is 1.
            duplicateCount = customlist.size() - newCount;

            if (newRecords.size() > 0) {
                ThreadUtil.runInBackground(new Runnable() {
                    @Override
                    public void run() {

                        // Each background write is followed by a list-changed event and
                        // refreshList, so the queue starts only after the rows exist.
                        dbWorker.insert(newRecords);

                        RxBus.getInstance().post(EncodedStrings.EVENT_DOWNLOAD_LIST_CHANGED);
                        VideoRecordManager.this.refreshList();
                    }
                });

            }

            if (updateRecords.size() > 0) {

                ThreadUtil.runInBackground(new Runnable() {
                    @Override
                    public void run() {

                        dbWorker.update(updateRecords);
                        RxBus.getInstance().post(EncodedStrings.EVENT_DOWNLOAD_LIST_CHANGED);
                        VideoRecordManager.this.refreshList();

                    }
                });
            }

            // The message is built before the background writes finish, from counts that are
            // already final.
            final String tips = TextFormatter.format(StringDecoder.getInstance().getText(323), newCount, duplicateCount);

            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(AppContext.getContext(), tips);

                }
            });

        }

    }

    /**
     * Queues a single episode. It shows the optional ad, registers a DownloadItem, builds a
     * VideoDownload whose tvId ends with the track id, and returns addItem's result.
     */
    public boolean addDownloadItem(final Context context, String ListId, String ListTitle, String url, String downPosterUrl, String movie_name, String episodeName, String list_id_title, int id) {

        if (AccountManager.getInstance().shouldShowDownloadAd()) {
            MainHandler.get(context).post(new Runnable() {
                @Override
                public void run() {
                    if (context instanceof Activity) {
                        AdListenerRegistry.getInstance().showAd((Activity) context);
                    }
                }
            });

        }


        movie_name = Pattern.compile("").matcher(movie_name).replaceAll("");


        String myfilePath = StoragePaths.getAppFilesDir(context) + "/" + movie_name;

        DownloadItem mhd = new DownloadItem();
        mhd.setMovie_id(ListId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ListTitle);
        mhd.videofrom = 2;
        mhd.downPosterUrl = downPosterUrl;
        mhd.setFileName(movie_name + " " + episodeName);
        mhd.setTitle(movie_name + " " + episodeName);
        mhd.type = 6;
        mhd.setDownStatus(8);
        mhd.setAddress(myfilePath);
        MovieDownloadManager.getInstance().addDownload(mhd, context);


        VideoDownload dh = new VideoDownload();
        // Appending id keeps the tvIds of the ost and dub versions of one episode different, so
        // both can be queued.
        dh.setTvId(url + StringDecoder.decode(new byte[]{}, new byte[]{}) + ListId + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
        dh.setList_id(ListId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ListTitle);
        dh.videofrom = 2;
        dh.downPosterUrl = downPosterUrl;
        dh.setVideoType("");
        // Spare3 carries the track id to requestPlayUrl, where 1 selects ost6 and 2 selects dub6.
        dh.setSpare3(id);
        dh.setFileName(episodeName + " - " + list_id_title);
        dh.setTitle(episodeName + " - " + list_id_title);
        dh.listTitle = movie_name;


        return getInstance().addItem(dh, context);
    }

    /**
     * Same as addDownloadItem, with the arguments passed through unchanged.
     */
    public boolean download(Context context, String ListId, String ListTitle, String url, String downPosterUrl, String movie_name, String episodeName, String list_id_title, int id) {
        return addDownloadItem(context, ListId, ListTitle, url, downPosterUrl, movie_name, episodeName, list_id_title, id);
    }

    /**
     * Overload with the same arguments as download; it also only delegates to addDownloadItem.
     */
    public boolean startDownload(Context context, String ListId, String ListTitle, String url, String downPosterUrl, String movie_name, String episodeName, String list_id_title, int id) {
        return addDownloadItem(context, ListId, ListTitle, url, downPosterUrl, movie_name, episodeName, list_id_title, id);
    }

    /**
     * Stores one request and returns whether it was accepted. A null or empty tvId returns false
     * with no side effects.
     */
    public boolean addItem(VideoDownload ed, Context context) {

        if (ed != null && ed.getTvId() != null && ed.getTvId().length() >= 1) {
            ed.setSpare1(System.currentTimeMillis());
            Pattern pattern = Pattern.compile("");

            ed.setTitle(pattern.matcher(ed.getTitle()).replaceAll(""));
            ed.listTitle = pattern.matcher(ed.listTitle).replaceAll("");
            ed.setFileName(pattern.matcher(ed.getFileName()).replaceAll(""));


            String movie4 = VideoRecordManager.getInstance().parseSecondPart(ed.getList_id());
            String episodename = ed.title;

            EventReporter.logDownload(ed.getList_id(), ed.listTitle, "", "1",
                    "", 1, 12,
                    ed.getTvId(), ed.title, movie4, episodename);
            // A record is a duplicate only when both tvId and videofrom match, so the same tvId
            // from another source is still added.
            ArrayList<VideoDownload> downloadItems = liteOrm.query(VideoDownload.class);

            if (downloadItems != null && downloadItems.size() > 0) {
                for (int i = 0; i < downloadItems.size(); i++) {

                    VideoDownload video = downloadItems.get(i);

                    if (video != null && video.getTvId() != null) {
                        if (video.getTvId().equals(ed.getTvId())) {
                            if (video.videofrom == ed.videofrom) {

                                // A stored type-0 duplicate is revived as type 1 and reported as
                                // added, but refreshList is not called here, so it waits for the
                                // next start message.
                                if (video.type == 0) {
                                    video.type = 1;
                                    liteOrm.update(video, ConflictAlgorithm.Replace);

                                    ToastUtils.show(AppContext.getContext(), StringDecoder.getInstance().getText(126));

                                    RxBus.getInstance().post(EncodedStrings.EVENT_DOWNLOAD_LIST_CHANGED);


                                    return true;
                                } else {
                                    // Any other duplicate shows the "already added" style text 70
                                    // and returns false.
                                    ToastUtils.show(AppContext.getContext(), StringDecoder.getInstance().getText(70));

                                    return false;
                                }
                            }
                        }
                    }

                }
            }

            // New records enter as type 1 and are written with Replace.
            ed.type = 1;
            liteOrm.insert(ed, ConflictAlgorithm.Replace);
            ToastUtils.show(AppContext.getContext(), StringDecoder.getInstance().getText(126));

            // Starting the queue right after the insert lets message 0 find the new row.
            refreshList();

            PrefUtils.putBooleanPref(context, EncodedStrings.KEY_HAS_DOWNLOAD_TASK, true);

            RxBus.getInstance().post(EncodedStrings.EVENT_DOWNLOAD_LIST_CHANGED);
            // The free-download counter and popup are handled only for newly inserted records, not
            // for revived duplicates.
            showPremiumPopup(context);


            return true;

        } else {
            return false;
        }

    }

    /**
     * Deletes the records locally, then, for logged-in users when isUpdataApi is true, sends their
     * movie ids to the server and ignores the reply.
     */
    public void deleteHistory(List<VideoHistory> records, boolean isUpdataApi) {
        LiteOrm dbWorker = LiteOrmHelper.getInstance();
        dbWorker.delete(records);

        if (isUpdataApi && UserSession.isLoggedIn() && records != null) {
            List<String> recordIdList = new ArrayList<>();
            for (VideoHistory r : records) {
                recordIdList.add(r.getMovieId());
            }
            // The ids go to the server as Arrays.toString text, bracketed and comma-space
            // separated, for example "[a, b]".
            String record_ids = Arrays.toString(ListSplitter.toArray(recordIdList));
            NorritraApi.deleteHistory(record_ids, "0", new ResponseCallback() {
                @Override
                public void onSuccess(int statusCode, String content) {
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                }
            });
        }
    }

    /**
     * Runs a whereIn query on VideoDownload for the key; findItemsByKeyAlt builds the same query.
     */
    public List<VideoDownload> findItemsByKey(String key) {

        LiteOrm dbWorker = LiteOrmHelper.getInstance();
        return dbWorker.query(QueryBuilder.create(VideoDownload.class).whereIn("", key));
    }

    public List<VideoDownload> findItemsByKeyAlt(String key) {

        LiteOrm dbWorker = LiteOrmHelper.getInstance();
        return dbWorker.query(QueryBuilder.create(VideoDownload.class).whereIn("", key));
    }

    /**
     * Returns every SavedMovie row in the order the query yields them.
     */
    public ArrayList<SavedMovie> getFavorites() {
        LiteOrm dbWorker = LiteOrmHelper.getInstance();
        return dbWorker.query(SavedMovie.class);
    }

    /**
     * Splits on "&&": "a&&b" gives [a, b], "a" gives [a], and an empty or null input gives an
     * empty list. Trailing empty pieces are dropped, so "a&&" gives [a].
     */
    public List<String> splitAmpersand(String raw) {

        List<String> result = new ArrayList<>();

        if (TextUtils.isEmpty(raw)) {
            return result;
        }

        if (!raw.contains("&&")) {
            result.add(raw);
            return result;
        }
        String[] items = raw.split("&&");

        if (items.length > 0) {
            result.addAll(Arrays.asList(items));
        }

        return result;
    }

    /**
     * Returns the text before the first separator only when splitting yields at least two parts;
     * otherwise it returns the whole input. String.split treats the separator as a regular
     * expression.
     */
    public String parseFirstPart(String input) {
        if (TextUtils.isEmpty(input)) {

            return "";
        }

        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return parts.length > 1 ? parts[0] : input;
    }

    /**
     * Returns the first split part whenever there is one, which for a tvId is the source URL; it
     * falls back to the whole input only when the split yields nothing.
     */
    public String parseHeadPart(String input) {
        if (TextUtils.isEmpty(input)) {

            return "";
        }

        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return parts.length > 0 ? parts[0] : input;
    }

    /**
     * Returns the second split part, which for a list_id is the ListTitle, or the whole input when
     * there is no second part.
     */
    public String parseSecondPart(String input) {

        if (TextUtils.isEmpty(input)) {

            return "";
        }

        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return parts.length > 1 ? parts[1] : input;
    }

    /**
     * 查看观看记录
     *
     * @return histories
     */
    public ArrayList<VideoHistory> getHistory() {

        LiteOrm dbWorker = LiteOrmHelper.getInstance();
        ArrayList<VideoHistory> histories = dbWorker.query(VideoHistory.class);
        return histories;
    }

    /**
     * check is video has played
     *
     * @param movie
     * @return VideoHistory
     */
    public VideoHistory findHistory(String movie) {

        LiteOrm dbWorker = LiteOrmHelper.getInstance();
        // Matches on the mid column and returns only the first row, or null when no row exists.
        ArrayList<VideoHistory> vhList = dbWorker.query(QueryBuilder.create(VideoHistory.class).whereIn("mid", movie));
        VideoHistory vh = null;
        if (vhList != null && vhList.size() > 0) {
            vh = vhList.get(0);
        }
        return vh;
    }
}
