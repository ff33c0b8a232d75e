/*
 * Static access point for the app's server calls. The class initializer creates one NetApi
 * instance, subscribes to RxBus so that a FavoriteChangeEvent updates favoritePlayList on the main
 * thread, and fills the shared common map with app, device, screen and login values. Each request
 * method sends common along with its own fields and enqueues the Retrofit call with the caller's
 * ICallback, which then receives the response. Values in common are read once, when the class is
 * first loaded, so a later login or preference change shows up only if other code updates the
 * public map.
 */
package com.norritra.ani.data;

import android.os.Build;
import android.text.TextUtils;

import com.norritra.ani.base.App;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.data.bean.NoticeListBean;
import com.norritra.ani.data.bean.Song;
import com.norritra.ani.data.bean.PushUserInfoResponse;
import com.norritra.ani.data.bean.PlayList;
import com.norritra.ani.data.event.ICallback;
import com.norritra.ani.data.event.FavoriteChangeEvent;
import com.norritra.ani.util.TextFormatter;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.RxBus;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.PrefsUtil;
import com.norritra.ani.util.ShareUtils;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.AppInfoUtil;
import com.norritra.ani.util.StringDecoder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Interface to data repository.
 */
public class DataSource {

    /**
     * One Retrofit proxy, built in the static block and shared by every request method here.
     */
    private static NetApi sNetApi;

    public static PlayList playList = new PlayList();
    /**
     * Must be assigned elsewhere before any FavoriteChangeEvent is posted, because the bus handler
     * below calls addSong and removeSong on it without a null check.
     */
    public static PlayList favoritePlayList;
    /**
     * Holds the RxBus subscription made in the static block for as long as the class is loaded.
     */
    private static CompositeSubscription mSubscriptions = new CompositeSubscription();
    public static boolean playBackground = true;
    public static Map<String, String> common;

    static {
        sNetApi = NetApi.Creator.getNetApi();
        // Events are observed on the main thread, so playlist changes happen there; any bus object
        // that isn't a FavoriteChangeEvent passes through without effect.
        mSubscriptions.add(RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                        object -> {
                            if (object instanceof FavoriteChangeEvent) {
                                Song song = ((FavoriteChangeEvent) object).song;
                                // The song's current favorite flag picks the action: true adds it
                                // to favoritePlayList, false removes it.
                                if (song.favorite) {
                                    favoritePlayList.addSong(song);
                                } else {
                                    favoritePlayList.removeSong(song);
                                }
                            }
                        })
                .subscribe(RxBus.defaultSubscriber()));
        // parameters sent with every request
        common = new HashMap<>();
        // Keys come from StringDecoder; the values set in this run are the version code, OS
        // release, version name, channel, screen size, density and device model of this install.
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + AppInfoUtil.getVersionCode(App.getContext()));
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtil.getVersionName(App.getContext()));
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtil.getChannel(App.getContext()));
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getScreenSize(App.getContext()));
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getDensity(AppContext.get()));
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtil.getDeviceModel());
        // A stored value is sent if present; when the preference is missing or empty, the current
        // time in milliseconds at class load is sent instead.
        String times = (String) PrefsUtil.get(App.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(times)) {
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), times);
        } else {
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + System.currentTimeMillis());
        }

        // Both saved strings default to "", so their entries are always present in common, just
        // empty when never stored.
        String savedValue = PrefUtils.getString(App.getInstance(), EncodedStrings.encodedText52, "");
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), savedValue);
        String otherSavedValue = PrefUtils.getString(App.getContext(), EncodedStrings.encodedText25, "");
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), otherSavedValue);
        // The tablet flag is sent as "1" or "0"; width and height follow as decimal strings.
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.isTablet() ? "1" : "0");
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ScreenUtil.getScreenWidth());
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ScreenUtil.getScreenHeight());
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "404");
        // Login state is checked only here, at class load: "1" if logged in, otherwise "0".
        if (AccountManager.getInstance().isLoggedIn()) {
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "1");
        } else {
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "0");
        }
    }

    /**
     * Reads a stored boolean flag and returns false when it has never been saved.
     */
    public static boolean isNormalMode() {
        return PrefUtils.getBoolean(App.getContext(), EncodedStrings.encodedText22, false);
    }

    /**
     * 得到公告内容
     */
    public static void onGetNoticeList(String lastTimestamp, ICallback<NoticeListBean> callback) {
        // Sends lastTimestamp as the last_timestamp form field plus every entry of common; the
        // callback receives the result asynchronously.
        sNetApi.getNoticeList(lastTimestamp, common).enqueue(callback);
    }

    /**
     * Builds a multipart upload: name, height, weight, country and flag are always sent as text
     * parts, oc only when non-empty, and a file part only when path is non-empty. path must not be
     * null, since isEmpty is called on it directly.
     */
    public static void pushUserInfo(String name, String height, String weight, String country, String path, int flag, String oc, ICallback<PushUserInfoResponse> callback) {
        // Taken before the body is built, so the reported duration covers building, queueing and
        // the server round trip up to the endTime the callback passes.
        final long startTime = System.currentTimeMillis();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, name));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, height));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, weight));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, country));
        if (!TextUtils.isEmpty(oc)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, oc));
        }

        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, String.valueOf(flag)));

        MultipartBody.Part photoPart = null;
        if (!path.isEmpty()) {

            File file = new File(path);
            // OkHttp reads the file when the request is written, not here, so a missing or
            // unreadable file shows up as a failure of the enqueued call.
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), file);

            photoPart = MultipartBody.Part.createFormData(StringDecoder.decode(new byte[]{}, new byte[]{}), file.getName(), photoRequestBody);
        }
        // photoPart may be null; Retrofit adds no part for a null @Part value.
        Call<PushUserInfoResponse> call = sNetApi.pushUserInfo(map, photoPart, common);

        //此处做一个重载方法，只为记录此接口后台响应的时间
        callback.setListener((ICallback.OnGetResponseTime) endTime -> {
            // Converts milliseconds to seconds, e.g. a start of 10000 and an end of 12500 give
            // 2.5; the listener is set before enqueue so it is in place when the response arrives.
            Double time = (endTime - startTime) / 1000.0;
            String desc = TextFormatter.format(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
            // Reports the request URL, its form parameters and the formatted time.
            EventReporter.reportRequestTime(call.request().url().toString(), ShareUtils.getFormBodyParams(call), desc);
        });
        call.enqueue(callback);
    }
}
