/*
 * Receives Firebase data messages and turns them into local notifications, choosing one of three
 * paths from a type value read out of the message data under a decoded key. Types "1", "2" and "9"
 * build a continue-watching notice from the newest playback record. Types "3" and "4" show a movie
 * or TT notice, preferring a payload cached in preferences over the message's own extras. Types
 * "5", "6" and "10" match a pushed episode list against collected, subscribed and recently watched
 * titles. The two list-based paths read storage on the RxJava io scheduler and hand the result to
 * the main thread, where NotificationHelper displays it. Preference keys recording what was shown
 * last are the only state shared between pushes.
 */
package com.norritra.ani.service;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.norritra.ani.base.App;
import com.norritra.ani.data.bean.SavedMovie;
import com.norritra.ani.data.bean.ConcernItem;
import com.norritra.ani.data.bean.NotificationItem;
import com.norritra.ani.data.bean.PushEpisode;
import com.norritra.ani.dservice.mservice.VideoRecordManager;
import com.norritra.ani.dservice.mservice.FavoriteManager;
import com.norritra.ani.receiver.StringConstants;
import com.norritra.ani.ui.notifications.NotificationHelper;
import com.norritra.ani.util.MovieBeanConverter;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.StringDecoder;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NotificationMessagingService extends FirebaseMessagingService {
    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    /**
     * Token refreshes are only passed to the superclass; nothing here stores or sends the new
     * token.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // Any exception from reading or dispatching the message is swallowed here, so a malformed
        // message shows nothing and does not stop the service.
        try {
            // The type is compared as a string; any unmatched value, including null when the key
            // is absent, falls through every branch and shows nothing.
            String type = remoteMessage.getData().get(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (TextUtils.equals(type, "1") || TextUtils.equals(type, "2") || TextUtils.equals(type, "9")) {
                notifyContinueWatching(remoteMessage);
            } else if (TextUtils.equals(type, "3") || TextUtils.equals(type, "4")) {
                showTypedNotification(type,remoteMessage);
            } else if (TextUtils.equals(type, "5") || TextUtils.equals(type, "6") || TextUtils.equals(type, "10")) {
                notifyRecommendations(type,remoteMessage);
            }

        } catch (Exception e) {


        }
    }

    /**
     * Type "3" uses the movie preference keys and a string fetched by a fixed index, and every
     * other type uses the TT keys and a second index; the fetched string is passed to
     * showNotification as its third argument.
     */
    public static void showTypedNotification(String type, RemoteMessage remoteMessage) {
        if (TextUtils.equals(type, "3")) {
            String lastShowEp = PrefUtils.getStringPref(App.getContext(), EncodedStrings.KEY_LAST_MOVIE_PUSH, "");
            String msg = PrefUtils.getStringPref(App.getContext(), EncodedStrings.KEY_MOVIE_PUSH, "");
            // The cached payload is used only when it is non-empty and differs from the last one
            // shown. Example: stored "B", last "A" gives last = "B" and shows B; the next push
            // with no new payload sees "B" equal to "B" and falls back to the message extras.
            if (TextUtils.isEmpty(msg) || TextUtils.equals(lastShowEp, msg)) {
                Intent intent = remoteMessage.toIntent();
                NotificationItem notificationModel = NotificationHelper.getInstance(App.getContext()).parseBundle(intent.getExtras());
                // The Firebase id is taken from the movie id parsed out of the extras.
                notificationModel.setFb_Id(notificationModel.getMid());
                NotificationHelper.getInstance(App.getContext()).showNotification(notificationModel, type, StringDecoder.getInstance().getString(1378));
            } else {
                // The payload is recorded as shown before it is parsed, so a later push treats it
                // as used even if building the item below fails.
                PrefUtils.putStringPref(App.getContext(), EncodedStrings.KEY_LAST_MOVIE_PUSH, msg);
                // The payload is split on a decoded separator and read as id, name and image URL
                // at positions 0, 1 and 2; a payload with fewer parts throws here, which
                // onMessageReceived catches when it is the caller.
                String[] data = msg.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty id skips the notification, although the payload is already marked as
                // shown.
                if (!TextUtils.isEmpty(data[0])) {
                    NotificationItem notificationModel = new NotificationItem();
                    notificationModel.setCtype("1");
                    notificationModel.setMid(data[0]);
                    notificationModel.setFb_Id(data[0]);
                    notificationModel.setMname(data[1]);
                    notificationModel.setUrl(data[2]);
                    notificationModel.setFlag(StringConstants.FLAG_MOVIE);
                    NotificationHelper.getInstance(App.getContext()).showNotification(notificationModel, type, StringDecoder.getInstance().getString(1378));
                }
            }
        } else {
            String lastShowEp = PrefUtils.getStringPref(App.getContext(), EncodedStrings.KEY_LAST_TT_PUSH, "");
            String msg = PrefUtils.getStringPref(App.getContext(), EncodedStrings.KEY_TT_PUSH, "");
            if (TextUtils.isEmpty(msg) || TextUtils.equals(lastShowEp, msg)) {
                Intent intent = remoteMessage.toIntent();
                NotificationItem notificationModel = NotificationHelper.getInstance(App.getContext()).parseBundle(intent.getExtras());
                // On the TT path the Firebase id comes from the TT id instead of the movie id.
                notificationModel.setFb_Id(notificationModel.getTTid());
                NotificationHelper.getInstance(App.getContext()).showNotification(notificationModel, type, StringDecoder.getInstance().getString(1373));

            } else {
                PrefUtils.putStringPref(App.getContext(), EncodedStrings.KEY_LAST_TT_PUSH, msg);
                String[] data = msg.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(data[0])) {
                    NotificationItem notificationModel = new NotificationItem();
                    notificationModel.setCtype("2");
                    notificationModel.setTTid(data[0]);
                    notificationModel.setFb_Id(data[0]);
                    notificationModel.setTTname(data[1]);
                    notificationModel.setUrl(data[2]);

                    notificationModel.setFlag(StringConstants.FLAG_TT);
                    //通知
                    NotificationHelper.getInstance(App.getContext()).showNotification(notificationModel, type, StringDecoder.getInstance().getString(1373));
                }
            }

        }
    }

    /**
     * Only the newest history entry is considered; the background step emits null when nothing
     * qualifies, so the main-thread subscriber shows nothing.
     */
    public static void notifyContinueWatching(RemoteMessage remoteMessage) {
        Observable.create(new Observable.OnSubscribe<NotificationItem>() {
            @Override
            public void call(Subscriber<? super NotificationItem> subscriber) {
                NotificationItem notificationModel = null;
                try {
                    ArrayList<ConcernItem> list = new ArrayList<>();

                    ArrayList<ConcernItem> records = MovieBeanConverter.toHistoryList(VideoRecordManager.getInstance().getHistory());
                    if (records != null && records.size() > 0) {
                        list.addAll(records);
                    }
                    if (list.size() > 0) {
                        MovieBeanConverter.sortHistoryByDateDesc(list);
                        //最近播放的第一集观看进度小于90%
                        ConcernItem concernItem = list.get(0);
                        // Progress is cast to float so the ratio is fractional: 45000 of 60000
                        // gives 0.75 and qualifies, while 54000 of 60000 gives 0.9 and does not.
                        // With a zero total and non-negative progress the result is infinity or
                        // NaN, and neither passes.
                        boolean isUnderNinetyPercent = ((float) concernItem.playProgress) / concernItem.totalPlayProgress < 0.9;
                        if (isUnderNinetyPercent) {
                            String lastMId = PrefUtils.getStringPref(App.getContext(), EncodedStrings.KEY_LAST_CONTINUE_MID, "");
                            // Shows alternate per movie: when the stored id matches, it is cleared
                            // and nothing is shown, so the next push for the same movie shows it
                            // again. Pushes for one movie M therefore go show, skip, show.
                            if (TextUtils.equals(lastMId, list.get(0).movieId)) {
                                //上次显示过了 则不再显示
                                PrefUtils.putStringPref(App.getContext(), EncodedStrings.KEY_LAST_CONTINUE_MID, "");
                            } else {
                                //显示继续播放通知
                                Map<String, String> data = remoteMessage.getData();
                                //更新已经显示的movie id
                                PrefUtils.putStringPref(App.getContext(), EncodedStrings.KEY_LAST_CONTINUE_MID, list.get(0).movieId);
                                //通知栏显示继续播放
                                notificationModel = new NotificationItem();
                                // The item carries the movie id as both Firebase id and movie id,
                                // the episode name and count from the record, and a title read
                                // from the message data under a decoded key.
                                notificationModel.setCtype("4");
                                notificationModel.setFb_Id(concernItem.movieId);
                                notificationModel.setTTname(concernItem.getTitle());
                                notificationModel.setUrl(concernItem.postUrl);
                                notificationModel.setMid(concernItem.movieId);
                                notificationModel.setFlag(StringConstants.FLAG_TT);
                                notificationModel.setTTeps(concernItem.eName);
                                notificationModel.setEid(concernItem.eps_cnts);
                                notificationModel.setTitle(data.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                        }
                    }
                } catch (Exception e) {

                }
                // Emits exactly once and then completes; a storage failure caught above leads to a
                // null emission instead of an error.
                subscriber.onNext(notificationModel);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<NotificationItem>() {
            @Override
            public void call(NotificationItem notificationModel) {
                // Null means no qualifying record, or the alternation skipped this push.
                if (notificationModel != null) {
                    NotificationHelper.getInstance(App.getContext()).showNotificationWithImage(notificationModel);
                }
            }
        });
    }

    /**
     * Collects candidate items keyed by movie id from collected, subscribed and recent watch
     * lists, then keeps only those whose id appears in the pushed episode list, overwriting their
     * episode fields with the pushed values.
     */
    public static void notifyRecommendations(String type, RemoteMessage remoteMessage) {
        Observable.create(new Observable.OnSubscribe<List<NotificationItem>>() {
            @Override
            public void call(Subscriber<? super List<NotificationItem>> subscriber) {
                List<PushEpisode> episodes = null;
                try {
                    // The episodes arrive as a JSON array string under a decoded key; a parse
                    // failure leaves the list null, which produces an empty result further down.
                    episodes = JSON.parseArray(remoteMessage.getData().get(StringDecoder.decode(new byte[]{}, new byte[]{})), PushEpisode.class);
                } catch (final Exception e) {
                }
                List<NotificationItem> dataList = new ArrayList<>();

                //过滤掉重复的资源
                HashMap<String, NotificationItem> filterMap = new HashMap<>();

                ArrayList<SavedMovie> collectedList = FavoriteManager.getInstance().getCollectedList();
                if (collectedList != null) {
                    for (SavedMovie list : collectedList) {
                        // The cap is checked before each put, so the map can reach 201 entries: at
                        // size 200 the check passes and one more is added. Replacing an existing
                        // id does not grow the map.
                        if (filterMap.size() > 200) {
                            break;
                        }
                        NotificationItem item = new NotificationItem();
                        item.setCtype("5");
                        item.setFb_Id(list.movieId);
                        item.setTTname(list.getTitle());
                        item.setUrl(list.postUrl);
                        item.setMid(list.movieId);
                        // listId is turned into a string by concatenation.
                        item.setTTid(list.listId + "");
                        item.setEid(list.eps_cnts);
                        item.setFlag(StringConstants.FLAG_TT);
                        item.setTitle(remoteMessage.getData().get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        filterMap.put(list.movieId, item);
                    }
                }

                ArrayList<SavedMovie> subscribeList = FavoriteManager.getInstance().getSubscribeList();
                if (subscribeList != null) {
                    for (SavedMovie list : subscribeList) {
                        if (filterMap.size() > 200) {
                            break;
                        }
                        NotificationItem item = new NotificationItem();
                        item.setCtype("5");
                        item.setFb_Id(list.movieId);
                        item.setTTname(list.getTitle());
                        item.setUrl(list.postUrl);
                        item.setMid(list.movieId);
                        item.setTTid(list.listId + "");
                        item.setFlag(StringConstants.FLAG_TT);
                        item.setEid(list.eps_cnts);
                        item.setTitle(remoteMessage.getData().get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        filterMap.put(list.movieId, item);
                    }
                }
                ArrayList<ConcernItem> list = new ArrayList<>();
                // Concern entries and playback history are merged and sorted newest first, so the
                // newest entries are considered before the cap stops the loop.
                ArrayList<ConcernItem> favoriteList = FavoriteManager.getInstance().getConcernList();
                ArrayList<ConcernItem> records = MovieBeanConverter.toHistoryList(VideoRecordManager.getInstance().getHistory());
                if (favoriteList != null) {
                    list.addAll(favoriteList);
                }
                if (records != null) {
                    list.addAll(records);
                }
                if (list.size() > 0) {
                    MovieBeanConverter.sortHistoryByDateDesc(list);
                    for (ConcernItem concernItem : list) {
                        if (filterMap.size() > 200) {
                            break;
                        }
                        NotificationItem item = new NotificationItem();

                        //最近21天看了1分钟以上的
                        if (concernItem.playProgress > 60 * 1000 && System.currentTimeMillis() - concernItem.savedate.getTime() < 1000 * 60 * 60 * 24 * 21) {
                            item.setCtype("5");
                            item.setFb_Id(concernItem.movieId);
                            item.setTTname(concernItem.getTitle());
                            item.setUrl(concernItem.postUrl);
                            item.setMid(concernItem.movieId);
                            item.setTTid(concernItem.listId + "");
                            item.setFlag(StringConstants.FLAG_TT);
                            item.setTTeps(concernItem.eps_cnts);
                            item.setEid(concernItem.eps_cnts);
                            item.setTitle(remoteMessage.getData().get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            filterMap.put(concernItem.movieId, item);
                        }


                    }
                }

                // A pushed id finds its candidate by movie id and then also overwrites the
                // candidate's TT id; a repeated id in the push adds the same item again, carrying
                // the last episode's data.
                if (episodes != null && episodes.size() > 0) {
                    for (PushEpisode episode : episodes) {
                        NotificationItem item = filterMap.get(episode.getId());
                        if (item != null) {
                            item.setTTeps(episode.getEps());
                            item.setTTid(episode.getId());
                            item.setEid(episode.getEid());
                            remoteMessage.getData();
                            dataList.add(item);
                        }
                    }
                }
                // Emits a single list, which may be empty.
                subscriber.onNext(dataList);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<NotificationItem>>() {
            @Override
            public void call(List<NotificationItem> dataList) {
                //显示通知
                if (dataList.size() > 0) {
                    for (NotificationItem notificationModel : dataList) {
                        // Every item is shown with the push type and its own title taken from the
                        // message data.
                        NotificationHelper.getInstance(App.getContext()).showNotification(notificationModel, type, notificationModel.getTitle());
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }
}
