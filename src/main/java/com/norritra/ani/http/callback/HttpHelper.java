/*
 * Sends the app's HTTP traffic through the xUtils client and one blocking HttpURLConnection probe.
 * A plain GET (get2) and a POST (post) each start by checking the network: when it is down, the
 * callback's onFailure gets code -2 and no request is made. Otherwise each sets a 10 second
 * connect timeout, sends the request asynchronously, and reports the elapsed time to EventReporter
 * through logRequestDuration. Failures go to ProgressCallback.onProgress when the callback is that
 * subtype, and to onFailure otherwise. Only post appends the shared device and session parameters
 * from addCommonParams.
 */
package com.norritra.ani.http.callback;

import android.os.Build;
import android.text.TextUtils;

import com.norritra.ani.base.App;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.http.common.NetworkChecker;
import com.norritra.ani.http.common.UrlConstants;
import com.norritra.ani.data.bean.BaseResponse;
import com.norritra.ani.data.bean.RequestLog;
import com.norritra.ani.data.bean.ResourceInfo;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.AppInfoUtil;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.PrefsUtil;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.StringDecoder;
import com.norritra.ani.util.TextFormatter;
import com.libsign.libsign.SU;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpHelper {

    public static String apiVersion = "7";

    /**
     * Sets the save path on the caller's params before the asynchronous GET, so the same params
     * object carries that path afterwards. Only success and error reach the FileCallback: on
     * cancel the callback hears nothing, and progress is not forwarded.
     */
    public static void downloadFile(RequestParams params, String savePath, final FileCallback callback) {
        params.setSaveFilePath(savePath);
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                callback.onDownloaded(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The caller gets only the exception's string form, not the throwable.
                callback.onFailed(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }
        });
    }

    /**
     * Reads the preference under EncodedStrings.encodedText103. When the key is unset it falls
     * back to ConfigConstants.encodedConstUI, the same value getDefaultBaseUrl returns.
     */
    public static String getSavedBaseUrl() {
        return PrefUtils.getString(App.getInstance(),
                EncodedStrings.encodedText103, ConfigConstants.encodedConstUI);
    }



    public static String getDefaultBaseUrl() {
        return ConfigConstants.encodedConstUI;
    }

    //获取 Content-Length,单位：字节（B）,无法获取时返回 -1
    private static long getContentLength(HttpURLConnection conn) {
        // A null connection gives -1, the same result as a missing or unparsable header.
        if (conn == null) return -1;
        String length = conn.getHeaderField("Content-Length");
        long nLength = -1;
        // The null test is already covered by TextUtils.isEmpty. For example, "1024" gives 1024,
        // while "abc" throws NumberFormatException, which is caught and leaves -1.
        if (length != null && !TextUtils.isEmpty(length)) {
            try {
                nLength = Long.parseLong(length);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return nLength;
    }

    /**
     * Joins only the string parameters as key=value pairs separated by "&", with values appended
     * as-is and no URL encoding. For example, [(a,1),(b,x)] gives "a=1&b=x", and an empty list
     * gives "". The result is used only for reporting and logging, not to build the request.
     */
    private static String buildQueryString(RequestParams params) {
        StringBuffer sb = new StringBuffer();
        List<KeyValue> list = params.getStringParams();
        for (int i = 0; i < list.size(); i++) {
            KeyValue kv = list.get(i);
            // Adds the separator before every entry except the first, so there is no leading or
            // trailing "&".
            if (i != 0) sb.append("&");
            sb.append(kv.key + "=" + kv.getValueStr());
        }
        return sb.toString();
    }


    /**
     * Same lookup pattern as getSavedBaseUrl, with key encodedText104 and default encodedConstUJ.
     */
    public static String getSavedBackupUrl() {
        return PrefUtils.getString(App.getInstance(), EncodedStrings.encodedText104,
                ConfigConstants.encodedConstUJ);
    }

    /**
     * Unlike the other URL getters, this one never consults preferences.
     */
    public static String getSavedInfoUrl() {
        return ConfigConstants.encodedConstUK;
    }

    // 追加公共请求参数
    private static RequestParams addCommonParams(RequestParams requestParams) {
        // Adds the shared parameters to the caller's object in place and returns that same
        // instance. Each parameter name comes from StringDecoder.decode.
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), SU.ig());

        // 时间戳，单位为秒
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() / 1000);
        // Integer division turns milliseconds into whole seconds, e.g. 1700000000999 becomes
        // 1700000000.
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The API level is sent as a string, while the version code on a later line is passed as
        // returned.
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtil.getApiLevel(App.getContext()) + "");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtil.getVersionName(App.getContext()));
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtil.getVersionCode(App.getContext()));
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getScreenSize(AppContext.current()));
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtil.getOsType());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 404);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getDeviceNumber() + "");
        // Integer division by 1000 drops the remainder, e.g. 1234567 becomes 1234.
        long mills = (ScreenUtil.getBootTime() / 1000);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), mills);
        // Sent even when the stored value is missing, in which case it is an empty string.
        String sessionId = PrefUtils.getString(App.getContext(), EncodedStrings.encodedText25, "");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
        String aliSt = (String) PrefsUtil.get(App.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Falls back to the current time in milliseconds as a string, unlike the seconds timestamp
        // above. For example, 1700000000123 is sent as "1700000000123".
        if (!TextUtils.isEmpty(aliSt)) {
            requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), aliSt);
        } else {
            requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() + "");
        }
        String session = PrefUtils.getString(App.getInstance(), EncodedStrings.encodedText52, "");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), session);
        // The proxy state is encoded as the string "1" or "0".
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.isProxyEnabled() ? "1" : "0");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getIdfa());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getMacAddress());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getWifiSsid(App.getContext()));
        // The purchase state is sent as the integer 1 or 0.
        if (AccountManager.getInstance().hasPurchased()) {
            requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } else {
            requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }

        return requestParams;
    }

    /**
     * Captures the URL and query string before sending so both callbacks can report them. No
     * common parameters are added, so only the caller's own parameters go out.
     */
    public static void get2(RequestParams params, final ResponseCallback callback, final String otherC) {
        final String url = getRequestUrl(params);
        final String paramsStr = buildQueryString(params);

        final long startTime = System.currentTimeMillis();

        params.setConnectTimeout(10000);

        // This runs after the strings are captured but before any request. The offline case reuses
        // -2, the same code onError uses for transport failures.
        if (!NetworkChecker.isNetworkAvailable()) {
            callback.onFailure(-2, StringDecoder.getInstance().getText(334));
            return;
        }

        x.http().request(HttpMethod.GET, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The duration is reported before the body is checked, so empty responses are
                // timed too.
                long endTime = System.currentTimeMillis();
                logRequestDuration(startTime, endTime, url, paramsStr);
                try {
                    // The body is not parsed here. Any non-empty text goes to onSuccess with a
                    // fixed 200, and an empty or null body goes to onFailure with code 0.
                    if (TextUtils.isEmpty(result)) {
                        callback.onFailure(0, "no_result");
                    } else {
                        callback.onSuccess(200, result);
                    }
                } catch (Exception e) {


                    // The try wraps only the callback calls, so reaching this point means the
                    // caller's own handler threw. The error then returns to the same callback with
                    // code -1, plus the raw body when the callback is a ProgressCallback.
                    if (callback instanceof com.norritra.ani.http.callback.ProgressCallback) {
                        ((com.norritra.ani.http.callback.ProgressCallback) callback).onProgress(-1, e.toString() + "", result);
                    } else {
                        callback.onFailure(-1, e.toString() + "");
                    }
                    // Copies the URL, query string, raw body, error text and both times in
                    // milliseconds into a RequestLog, then serializes it with JsonParser.
                    RequestLog requestLog = new RequestLog();
                    requestLog.url = url;
                    requestLog.requestParam = paramsStr;
                    requestLog.result = result;
                    requestLog.errorMsg = e.toString();
                    requestLog.startTime = "" + startTime;
                    requestLog.endTime = "" + System.currentTimeMillis();
                    JsonParser.toJson(requestLog);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures use code -2 with a "net error:" prefix. A ProgressCallback
                // receives "exp" in place of a body.
                if (callback instanceof com.norritra.ani.http.callback.ProgressCallback) {
                    ((com.norritra.ani.http.callback.ProgressCallback) callback).onProgress(-2, "net error:" + ex.toString(), "exp");
                } else {
                    callback.onFailure(-2, "net error:" + ex.toString());
                }
                // Here the duration is reported after the callback runs, the reverse of onSuccess.
                long endTime = System.currentTimeMillis();
                logRequestDuration(startTime, endTime, url, paramsStr);
            }

            // Cancellation is not forwarded, so the caller gets no callback at all.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private static String getRequestUrl(RequestParams params) {
        return params.getUri();
    }

    /**
     * Common parameters are added first, so the reported URL and query string include them. The
     * caller's params are changed even when the offline check then stops the request.
     */
    public static void post(RequestParams params, final ResponseCallback callback, final String otherC) {
        RequestParams requestParams = addCommonParams(params);
        final String url = getRequestUrl(requestParams);
        final String paramsStr = buildQueryString(requestParams);

        final long startTime = System.currentTimeMillis();

        requestParams.setConnectTimeout(10000);

        if (!NetworkChecker.isNetworkAvailable()) {
            callback.onFailure(-2, StringDecoder.getInstance().getText(334));
            return;
        }

        x.http().request(HttpMethod.POST, requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                long endTime = System.currentTimeMillis();
                logRequestDuration(startTime, endTime, url, paramsStr);
                try {
                    // A status of 200 passes the raw JSON to onSuccess. Any other status, e.g.
                    // 401, goes out with the server's msg. If parsing throws, or returns null so
                    // that reading status throws NullPointerException, control moves to the catch
                    // with code -1.
                    BaseResponse baseResponse = JsonParser.fromJson(result, BaseResponse.class);
                    if (baseResponse.status == 200) {
                        callback.onSuccess(baseResponse.status, result);
                    } else {
                        if (callback instanceof com.norritra.ani.http.callback.ProgressCallback) {
                            ((com.norritra.ani.http.callback.ProgressCallback) callback).onProgress(baseResponse.status, baseResponse.msg, result);
                        } else {
                            callback.onFailure(baseResponse.status, baseResponse.msg);
                        }
                    }
                } catch (Exception e) {
                    // Reached by parse failures and by exceptions thrown from the caller's
                    // handlers. Either way the callback gets -1 and the exception text.
                    if (callback instanceof com.norritra.ani.http.callback.ProgressCallback) {
                        ((com.norritra.ani.http.callback.ProgressCallback) callback).onProgress(-1, e.toString() + "", result);
                    } else {
                        callback.onFailure(-1, e.toString() + "");
                    }
                    RequestLog requestLog = new RequestLog();
                    requestLog.url = url;
                    requestLog.requestParam = paramsStr;
                    requestLog.result = result;
                    requestLog.errorMsg = e.toString();
                    requestLog.startTime = "" + startTime;
                    requestLog.endTime = "" + System.currentTimeMillis();
                    JsonParser.toJson(requestLog);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Same error routing and timing order as in get2.
                if (callback instanceof com.norritra.ani.http.callback.ProgressCallback) {
                    ((com.norritra.ani.http.callback.ProgressCallback) callback).onProgress(-2, "net error:" + ex.toString(), "exp");
                } else {
                    callback.onFailure(-2, "net error:" + ex.toString());
                }
                long endTime = System.currentTimeMillis();
                logRequestDuration(startTime, endTime, url, paramsStr);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Blocks the calling thread for up to about 5 s to connect plus 5 s to read. It returns a JSON
     * string holding the resource's Content-Length, or an empty string.
     */
    public static String fetchFromDefaultUrl(String requestUrl) {
        return fetchUrlBody(UrlConstants.defaultBaseUrl, requestUrl);
    }

    // 请求 requestUrl，成功时返回包含 Content-Length 的 JSON，否则返回空串
    private static String fetchUrlBody(String baseUrl, String requestUrl) {
        // Declared outside the try so the finally block can disconnect it on every path.
        HttpURLConnection conn = null;
        try {
            URL url = new URL(new URL(baseUrl), requestUrl);
            //设置连接参数

            conn = (HttpURLConnection) url.openConnection();
            // Requesting identity encoding keeps the server from compressing the body, so any
            // Content-Length header describes the uncompressed size.
            conn.setRequestProperty("Accept-Encoding", "identity");
            //禁用缓存机制
            conn.setUseCaches(false);
            //设置自动redirect
            conn.setInstanceFollowRedirects(true);
            //设置读取数据超时时间
            conn.setReadTimeout(5000);
            //设置连接超时时间
            conn.setConnectTimeout(5000);
            //获取响应状态信息
            int response = conn.getResponseCode();
            // The body is never read; only the header is used. A missing header still gives JSON
            // with contentLength -1, and any non-200 code, e.g. 404, gives "".
            if (response == HttpURLConnection.HTTP_OK) {
                ResourceInfo info = new ResourceInfo();
                info.contentLength = getContentLength(conn);
                return JsonParser.toJson(info);
            }
            return "";
        } catch (Exception e) {
            // Bad URLs, timeouts and I/O errors all collapse into the same empty result as a
            // non-200 response.
            e.printStackTrace();
            return "";
        } finally {
            // Runs after either return above, so the connection is released on success, on a
            // non-200 code and on an exception alike.
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Turns the millisecond difference into seconds as a double, e.g. 1500 ms gives 1.5, and
     * formats it with TextFormatter. Callers pass the request URL as reqCode.
     */
    private static void logRequestDuration(long startTime, long endTime, String reqCode, String paramsStr) {
        long diff = endTime - startTime;
        double res = diff / 1000.0;
        EventReporter.reportRequestTime(reqCode, paramsStr, TextFormatter.format("", res));
    }
}
