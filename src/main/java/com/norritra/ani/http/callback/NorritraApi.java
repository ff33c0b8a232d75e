/*
 * Builds and sends the app's HTTP requests, one static method per server call, and hands each
 * reply to the caller's ResponseCallback or FileCallback. Most methods read the saved base URL
 * from HttpHelper, append a numbered path, add named parameters in a fixed order and POST through
 * HttpHelper.post; a few go to the backup or info URL, take a caller-supplied URL, or fetch a
 * string on a background thread. Some methods attach the current user's token, uid or fid from
 * UserSession, account data from AccountManager, or flags read from preferences. The methods near
 * the end take descriptive parameter names and only forward to the numbered-path methods above
 * them, so both sets always send identical requests.
 */
package com.norritra.ani.http.callback;

import android.text.TextUtils;

import com.norritra.ani.base.App;
import com.norritra.ani.data.bean.ListQuery;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.core.common.ThreadUtil;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.NetworkUtils;
import com.norritra.ani.util.PrefUtils;
import com.norritra.ani.util.PrefsUtil;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.ShareUtils;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.Map;

import org.xutils.http.RequestParams;

/**
 * Holds no fields, so calls share no state here. Each request gets its own RequestParams, and the
 * session, account and preference values are read at the moment of the call rather than cached.
 */
public class NorritraApi {
    /**
     * POSTs five strings to /323/ in the order given. syncPurchases and querySubscription both
     * forward here unchanged, so the order of their arguments is the order sent.
     */
    public static void verifyPurchases(String firstText, String secondText, String thirdText, String fourthText, String fifthText, ResponseCallback callback) {
        // The base URL is looked up on every call rather than kept in a field, so a newly saved
        // base URL takes effect on the very next request from any method that reads it.
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/323/");
        // Each parameter name comes from StringDecoder.decode at call time, and parameters are
        // added in call order. Swapping two lines changes which value goes under which name only
        // if the decoded names differ, so keep the order unless the server side is known.
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), fifthText);
        // The third argument to post is a decoded string here. postWithParamList and
        // postPagedWithParamList instead pass their path as that argument, so changing one style
        // doesn't change the other.
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Adds secondNumber before firstNumber, the reverse of the argument order. A caller passing
     * (a, b) therefore sends b first and a second to /375/.
     */
    public static void postIntPair375(int firstNumber, int secondNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/375/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends one string, sId, to /28/ as the only parameter.
     */
    public static void postStringPath28(String sId, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/28/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), sId);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * POSTs to /372/ with no parameters of its own. The callback receives whatever HttpHelper.post
     * reports for that path.
     */
    public static void getPath372(ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        HttpHelper.post(new RequestParams(BASE_URL + "/372/"), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the two numbers to /220/ in argument order. The two-int getUpdateList overload
     * forwards (page, pageSize) here, so firstNumber is the page and secondNumber the page size
     * for that caller.
     */
    public static void getUpdateSections(int firstNumber, int secondNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/220/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * POSTs to /371/ with no parameters of its own.
     */
    public static void getPath371(ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        HttpHelper.post(new RequestParams(BASE_URL + "/371/"), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a request to a caller-chosen path rather than a fixed number. Sent in order:
     * firstNumber, the constant EncodedStrings.encodedText2, secondNumber, each extra key/value
     * pair, text, and the fixed integer 3. requestTabData forwards (path, params, page, pageSize,
     * text) here, so page is sent first and pageSize after the constant.
     */
    public static void postWithParamList(String path, ArrayList<ListQuery.Params> extraParams, int firstNumber, int secondNumber, String text, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        // path is appended to the base URL as given, with no slash added, so the caller must
        // supply it in the same form as the fixed paths such as "/220/".
        RequestParams requestParams = new RequestParams(BASE_URL + path);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), EncodedStrings.encodedText2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        // A null or empty list skips the loop, and the request still carries its fixed fields.
        // With two extras, [(k1,v1),(k2,v2)], they are added as k1 then k2 between secondNumber
        // and text.
        if (extraParams != null && extraParams.size() > 0) {
            for (ListQuery.Params param : extraParams) {
                // Extra keys come straight from the list and are not decoded. A key that matches
                // one of the fixed names is added alongside it, since the code does no check for
                // duplicates.
                requestParams.addParameter(param.getKey1(), param.getVal1());
            }
        }
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
        // Passes the path itself as the third argument to post, where most methods pass a decoded
        // string.
        HttpHelper.post(requestParams, callback, path);
    }

    /**
     * Sends firstText, the fixed integer 6, then secondText to /271/. requestPlaySource forwards
     * (episodeId, text), so the episode id goes first and text last.
     */
    public static void getEpisodeSource(String firstText, String secondText, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/271/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same request shape as postPagedListParams: the two numbers, then the extra pairs, to a
     * caller-chosen path. The two differ only in the third argument to post, which here is the
     * path.
     */
    public static void postPagedWithParamList(String path, ArrayList<ListQuery.Params> extraParams, int firstNumber, int secondNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + path);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        // A null or empty list sends only the two numbers. Otherwise each pair is added in list
        // order after secondNumber.
        if (extraParams != null && extraParams.size() > 0) {
            for (ListQuery.Params param : extraParams) {
                requestParams.addParameter(param.getKey1(), param.getVal1());
            }
        }
        HttpHelper.post(requestParams, callback, path);
    }

    /**
     * POSTs to /292/ with no parameters of its own.
     */
    public static void getPath292(ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        HttpHelper.post(new RequestParams(BASE_URL + "/292/"), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the two strings and then a uid value to /144/. The uid is the session user's uid only
     * when UserSession reports a login and getUser() returns a user. A login with no user object
     * falls back to "0", and so does no login at all.
     */
    public static void postWithOptionalUid144(String firstText, String secondText, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/144/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        // The getUser() null check inside the logged-in branch keeps a session that reports a
        // login but holds no user from throwing; both outcomes send "0".
        if (UserSession.isLoggedIn()) {
            requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUser() != null ? UserSession.getUser().uid : "0");
        } else {
            requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "0");
        }
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends one string to /293/.
     */
    public static void postString293(String text, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/293/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * POSTs to /158/ with no parameters of its own.
     */
    public static void getPath158(ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        HttpHelper.post(new RequestParams(BASE_URL + "/158/"), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends both strings and then both numbers to /366/, strings first. postMixed374 takes the
     * same arguments but sends the numbers first.
     */
    public static void postMixed366(String firstText, String secondText, int firstNumber, int secondNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/366/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends text, then the two numbers, to /177/. getSpecialList and getSchedule use the same
     * shape for /179/ and /266/.
     */
    public static void getTrending(String text, int firstNumber, int secondNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/177/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends one string to /270/. getMovieDetail and loadTvEpisodes both forward here, so a movie
     * id and a TV id produce the same request.
     */
    public static void getTitleDetail(String text, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/270/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends text and the two numbers, in that order, to /179/.
     */
    public static void getSpecialList(String text, int firstNumber, int secondNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/179/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends one string to /290/. sendEmailCode forwards the email address here unchanged.
     */
    public static void requestEmailCode(String text, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/290/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fixed-page form of the /297/ request. It sends the literals 1 and 30 in the two number slots
     * that getRankingPage fills from its arguments, so it is the same as getRankingPage(firstText,
     * secondText, 1, 30) provided the decoded names in those slots match.
     */
    public static void getRanking(String firstText, String secondText, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/297/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 30);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends both strings and then both numbers to /297/. The four-argument getUpdateList overload
     * forwards (category, subCategory, page, pageSize) here.
     */
    public static void getRankingPage(String firstText, String secondText, int firstNumber, int secondNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/297/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the same parameters as postPagedWithParamList to a caller-chosen path. The third
     * argument to post is a decoded string rather than the path, so the two are not
     * interchangeable at that argument.
     */
    public static void postPagedListParams(String path, ArrayList<ListQuery.Params> extraParams, int firstNumber, int secondNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + path);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        // A null or empty list sends just the two numbers. Otherwise pairs follow in list order.
        if (extraParams != null && extraParams.size() > 0) {
            for (ListQuery.Params param : extraParams) {
                requestParams.addParameter(param.getKey1(), param.getVal1());
            }
        }
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends nine values to /156/ in this order: firstText, secondText, thirdText, fourthText,
     * firstNumber, fifthText, secondNumber, the constant EncodedStrings.encodedText3 and
     * thirdNumber. The nine-argument getFilterList passes (orderby, type, genre, pubdate, page,
     * pageSize, country, number), so country is sent between page and pageSize.
     */
    public static void getCountryFilterList(String firstText, String secondText, String thirdText, String fourthText, int firstNumber, int secondNumber, String fifthText, int thirdNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/156/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), fifthText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), EncodedStrings.encodedText3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdNumber);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * POSTs to /192/ with no parameters of its own.
     */
    public static void getPath192(ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        HttpHelper.post(new RequestParams(BASE_URL + "/192/"), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends text and then a uid value to /202/, using the same fallback as postWithOptionalUid144.
     * The session uid is sent only when logged in with a non-null user, and "0" otherwise.
     */
    public static void postWithOptionalUid202(String text, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/202/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        if (UserSession.isLoggedIn()) {
            requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUser() != null ? UserSession.getUser().uid : "0");
        } else {
            requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "0");
        }
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends each map entry as a parameter to /datapoint/ under the backup URL, and dispatches with
     * HttpHelper.get2 rather than post. Keys and values go through unchanged, in the map's
     * iteration order.
     */
    public static void postDataPoint(Map<String, String> eventParams, ResponseCallback callback) {
        // Any exception raised while building or dispatching is caught and dropped, and the
        // callback is not called for it. A null map, for example, throws inside the loop and
        // nothing is sent.
        try {
            String backupUrl = HttpHelper.getSavedBackupUrl();
            RequestParams requestParams = new RequestParams(backupUrl + "/datapoint/");
            for (Map.Entry<String, String> entry : eventParams.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                requestParams.addParameter(key, value);
            }
            HttpHelper.get2(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
        }
    }

    /**
     * Sends one string to /318/.
     */
    public static void postString318(String text, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/318/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends text and then number to /334/. sendPhoneCode forwards (phone, number) here unchanged.
     */
    public static void requestPhoneCode(String text, int number, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/334/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the fixed integer 404 and then text to /117/. requestBusinessMode forwards its link as
     * text.
     */
    public static void getBusinessMode(String text, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/117/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 404);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends text and the two numbers to /289/, in argument order.
     */
    public static void postStringIntPair289(String text, int firstNumber, int secondNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/289/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends text, number, the constant EncodedStrings.encodedText3 and the fixed integer 3 to
     * /148/.
     */
    public static void postStringInt148(String text, int number, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/148/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), EncodedStrings.encodedText3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends text, number and then the fixed integers 30, 3 and 0 to /205/. Only the first two
     * values vary between calls.
     */
    public static void searchTitles(String text, int number, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/205/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 30);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Uses url exactly as passed, with no base URL prefix and no parameters, and dispatches with
     * get2 as postDataPoint does.
     */
    public static void getWithUrl(String url, ResponseCallback callback) {
        HttpHelper.get2(new RequestParams(url), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends seven values to /267/ with both numbers right after firstText: firstText, firstNumber,
     * secondNumber, secondText, thirdText, fourthText, fifthText. The eight-argument getFilterList
     * passes pageSize as firstNumber and page as secondNumber, so for that caller the page size
     * goes before the page.
     */
    public static void getSeasonFilterList(String firstText, String secondText, String thirdText, String fourthText, String fifthText, int firstNumber, int secondNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/267/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), fifthText);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the two numbers, text and thirdNumber to /269/. loadMoreTvShows forwards (page,
     * pageSize, listId, filterNo) in that order, and every other playlist-page method here uses
     * the same shape with its own path.
     */
    public static void getTvShowPlaylistPage(int firstNumber, int secondNumber, String text, int thirdNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/269/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdNumber);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the session token first, then both strings, to /313/. deleteHistory forwards (ids,
     * text), so the token always precedes the ids.
     */
    public static void deleteWatchHistory(String firstText, String secondText, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/313/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getToken());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Playlist-page request to /190/. loadMoreFeatureMovies and loadMorePrimaryListMovies both
     * forward here, so they send the same request.
     */
    public static void getFeaturedMoviePlaylistPage(int firstNumber, int secondNumber, String text, int thirdNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/190/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdNumber);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the session token and then text to /311/. addHistory forwards a movie id as text.
     */
    public static void addWatchHistory(String text, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/311/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getToken());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends text and the two numbers to /188/, in argument order.
     */
    public static void postStringIntPair188(String text, int firstNumber, int secondNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/188/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends both strings to /322/. checkSubscription and restoreSubscription both forward (uid,
     * purchases) here, so they send the same request.
     */
    public static void verifySavedPurchases(String firstText, String secondText, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/322/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Playlist-page request to /191/. loadMoreMovies forwards here.
     */
    public static void getMoviePlaylistPage(int firstNumber, int secondNumber, String text, int thirdNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/191/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdNumber);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends seven values to /268/ in this order: firstText, secondText, thirdText, firstNumber,
     * fourthText, secondNumber, the constant EncodedStrings.encodedText3. getScreenList and
     * requestFilterList both pass (orderby, genre, pubdate, page, pageSize, typeId), so typeId
     * goes between page and pageSize.
     */
    public static void getScreenFilterList(String firstText, String secondText, String thirdText, int firstNumber, int secondNumber, String fourthText, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/268/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), EncodedStrings.encodedText3);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Playlist-page request to /217/. loadMoreUntypedMovies and loadMoreDefault both forward here.
     */
    public static void getUntypedPlaylistPage(int firstNumber, int secondNumber, String text, int thirdNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/217/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdNumber);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends firstText, secondText, firstNumber, the constant EncodedStrings.encodedText2,
     * secondNumber and then the fixed integers 1 and 2 to /265/. getHomeList forwards (mid, ids,
     * page, pageSize), so page goes before the constant and pageSize after it.
     */
    public static void getHomeSections(String firstText, String secondText, int firstNumber, int secondNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/265/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), EncodedStrings.encodedText2);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Playlist-page request to /189/. loadMoreStars forwards here.
     */
    public static void getStarPlaylistPage(int firstNumber, int secondNumber, String text, int thirdNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/189/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdNumber);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends both strings and then the fixed integers 30, 1 and 2 to /264/. No caller argument
     * controls paging here.
     */
    public static void getFeaturedHome(String firstText, String secondText, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/264/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 30);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Playlist-page request to /216/. getPlaylistMore forwards here.
     */
    public static void getPlaylistPage(int firstNumber, int secondNumber, String text, int thirdNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/216/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdNumber);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends text and the two numbers to /266/.
     */
    public static void getSchedule(String text, int firstNumber, int secondNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/266/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends text and the two numbers to /218/, in argument order.
     */
    public static void postStringIntPair218(String text, int firstNumber, int secondNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/218/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fetches url with HttpHelper.fetchFromDefaultUrl on a background thread, so the blocking call
     * stays off the caller's thread. A null or empty result becomes onFailure(-1, decoded
     * message), and any other text becomes onSuccess(0, result). checkUrl forwards here.
     */
    public static void fetchAsyncString(final String url, final ResponseCallback callback) {
        ThreadUtil.runInBackground(new Runnable() {
            public void run() {
                // result is final so the inner Runnable can capture it and deliver it on the other
                // thread.
                final String result = HttpHelper.fetchFromDefaultUrl(url);
                // fetched in the background, the result is delivered on the main thread
                ThreadUtil.runOnUiThread(new Runnable() {
                    public void run() {
                        if (TextUtils.isEmpty(result)) {
                            callback.onFailure(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            callback.onSuccess(0, result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends only the session token to /300/. getUserConfig posts to the same path with the token
     * and one more string.
     */
    public static void postUidPath300(ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/300/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getToken());
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same fetch and same success and failure split as fetchAsyncString, but the callback runs on
     * the background thread. A caller that updates views from it must switch to the UI thread
     * itself.
     */
    public static void fetchAsyncStringSimple(final String url, final ResponseCallback callback) {
        ThreadUtil.runInBackground(new Runnable() {
            public void run() {
                String result = HttpHelper.fetchFromDefaultUrl(url);
                // TextUtils.isEmpty treats both null and "" as failure, so a fetch that returns an
                // empty body reports -1 rather than success.
                if (TextUtils.isEmpty(result)) {
                    callback.onFailure(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    callback.onSuccess(0, result);
                }
            }
        });
    }

    /**
     * Sends the session token and then text to /300/, the same path as postUidPath300.
     */
    public static void getUserConfig(String text, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/300/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getToken());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends eight values to /5/ in this order: firstNumber, firstText, thirdText, fourthText,
     * secondNumber, secondText, the AccountManager account id, and a preference string read under
     * EncodedStrings.encodedText52. submitFeedback and postFeedback pass (type, mid, subSource,
     * ccLang, advice, email), so advice and email are sent right after mid and ccLang comes after
     * subSource.
     */
    public static void postFeedbackWithSubtitle(int firstNumber, String firstText, int secondNumber, String secondText, String thirdText, String fourthText, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/5/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountManager.getInstance().accountId);
        // A missing preference is sent as "" rather than omitted, so this parameter is always
        // present in the request.
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), PrefUtils.getString(App.getContext(), EncodedStrings.encodedText52, ""));
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends text and then the session token to /309/, so the token comes second, unlike the other
     * token calls where it comes first.
     */
    public static void postStringUid309(String text, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/309/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getToken());
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shorter form of the /5/ request: number and the three strings in argument order, followed by
     * the same account id and preference string as postFeedbackWithSubtitle.
     */
    public static void postBasicFeedback(int number, String firstText, String secondText, String thirdText, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/5/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountManager.getInstance().accountId);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), PrefUtils.getString(App.getContext(), EncodedStrings.encodedText52, ""));
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the session token followed by the five strings to /310/, six values in all.
     */
    public static void postSixStrings310(String firstText, String secondText, String thirdText, String fourthText, String fifthText, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/310/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getToken());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), fifthText);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * POSTs to /333/ with no parameters of its own.
     */
    public static void getPath333(ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        HttpHelper.post(new RequestParams(BASE_URL + "/333/"), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends a single fixed parameter to /78/. getShareInfoByType and getShareAndUpgradeInfo post
     * to the same path with two and three caller strings.
     */
    public static void getShareInfo(ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/78/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the session token and then both strings to /314/. postUidStringPair315 has the same
     * shape for /315/.
     */
    public static void postUidStringPair314(String firstText, String secondText, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/314/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getToken());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends both strings to /78/.
     */
    public static void getShareInfoByType(String firstText, String secondText, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/78/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the session token and then both strings to /315/.
     */
    public static void postUidStringPair315(String firstText, String secondText, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/315/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getToken());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the three strings to /78/ in argument order. requestShareData forwards (product,
     * status, text) here.
     */
    public static void getShareAndUpgradeInfo(String firstText, String secondText, String thirdText, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/78/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdText);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the request from url with no base prefix and passes it, the save path and the file
     * callback to HttpHelper.downloadFile. fetchWithCallbackA forwards here.
     */
    public static void downloadFile(String url, String savePath, FileCallback callback) {
        HttpHelper.downloadFile(new RequestParams(url), savePath, callback);
    }

    /**
     * Sends the three strings to /324/, in argument order.
     */
    public static void postThreeStrings324(String firstText, String secondText, String thirdText, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/324/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdText);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends text and the session user's fid to /282/. UserSession.getUser() is dereferenced with
     * no null check, so this must only be called while a user object exists; otherwise it throws
     * before any request is made.
     */
    public static void postStringFid282(String text, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/282/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUser().fid);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends firstNumber, firstText, secondText, secondNumber and thirdText to /286/. loginByEmail
     * and verifyEmailSignUp both forward here, so an email login and a sign-up check send the same
     * request.
     */
    public static void postAccountLogin(int firstNumber, String firstText, String secondText, int secondNumber, String thirdText, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/286/");

        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdText);

        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends text and the user's fid to /283/. Like postStringFid282, it needs
     * UserSession.getUser() to be non-null.
     */
    public static void postStringFid283(String text, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/283/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUser().fid);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts to /286/, the same path as the email and phone logins. It adds secondText before
     * firstText, then thirdText, secondNumber and the last three strings. thirdPartyLogin forwards
     * (type, firstText, secondText, thirdText, loginType, id, photo, name) unchanged.
     */
    public static void postThirdPartyLogin(int firstNumber, String firstText, String secondText, String thirdText, int secondNumber, String fourthText, String fifthText, String sixthText, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/286/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{},  new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{},  new byte[]{}), secondText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{},  new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{},  new byte[]{}), thirdText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{},  new byte[]{}), secondNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{},  new byte[]{}), fourthText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{},  new byte[]{}), fifthText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{},  new byte[]{}), sixthText);
        // Two stored booleans are sent as 1 or 0. This one is read through PrefsUtil.get with a
        // Boolean.FALSE default, and the next one through PrefUtils.getBoolean with false. Both
        // default to 0 when nothing is stored.
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ((Boolean) PrefsUtil.get(App.getContext(), EncodedStrings.encodedText40, Boolean.FALSE)).booleanValue() ? 1 : 0);
        requestParams.addParameter(StringDecoder.decode(new byte[]{},  new byte[]{}), PrefUtils.getBoolean(App.getContext(), EncodedStrings.encodedText22, false) ? 1 : 0);

        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends text and the user's fid to /284/. It needs UserSession.getUser() to be non-null, like
     * the other fid calls.
     */
    public static void postStringFid284(String text, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/284/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getUser().fid);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same parameters, order and path as postAccountLogin. loginByPhone forwards here, so phone
     * and email logins differ only in the values passed.
     */
    public static void postPhoneLogin(int firstNumber, String firstText, String secondText, int secondNumber, String thirdText, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/286/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdText);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * POSTs to /331/ with no parameters of its own. getCountryCodes forwards here.
     */
    public static void fetchCountryCodes(ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        HttpHelper.post(new RequestParams(BASE_URL + "/331/"), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends one string to /285/. fetchUserInfo and requestUserInfo both forward a uid here.
     */
    public static void getUserProfile(String text, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/285/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends only the fixed integer 404 to /84/. requestAdConfig forwards here.
     */
    public static void getAdConfig(ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/84/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{},  new byte[]{}), 404);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * POSTs to /194/ with no parameters of its own.
     */
    public static void getPath194(ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        HttpHelper.post(new RequestParams(BASE_URL + "/194/"), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Uses the saved info URL instead of the base URL. It sends the app version code as a string,
     * channel, device model, system version, device id, a "1"/"0" root flag, network interface
     * names, HttpHelper.apiVersion, the caller's text and the package name, in that order.
     */
    public static void postAppInfo87(String text, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedInfoUrl();
        RequestParams requestParams = new RequestParams(BASE_URL + "/87/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{},  new byte[]{}), ScreenUtil.getVersionCode() + "");
        requestParams.addParameter(StringDecoder.decode(new byte[]{},  new byte[]{}), ShareUtils.getChannel());
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getDeviceModel());
        requestParams.addParameter(StringDecoder.decode(new byte[]{},  new byte[]{}), ScreenUtil.getSystemVersion());
        requestParams.addParameter(StringDecoder.decode(new byte[]{},  new byte[]{}), ScreenUtil.getDeviceId(App.getContext()));
        // The root check is reduced to the strings "1" and "0" rather than a boolean parameter.
        requestParams.addParameter(StringDecoder.decode(new byte[]{},  new byte[]{}), ScreenUtil.isRooted() ? "1" : "0");
        requestParams.addParameter(StringDecoder.decode(new byte[]{},  new byte[]{}), NetworkUtils.getInterfaceNames());
        requestParams.addParameter(StringDecoder.decode(new byte[]{},  new byte[]{}), HttpHelper.apiVersion);
        requestParams.addParameter(StringDecoder.decode(new byte[]{},  new byte[]{}), text);
        requestParams.addParameter(StringDecoder.decode(new byte[]{},  new byte[]{}), App.getInstance().getPackageName() + "");
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{},  new byte[]{}));
    }

    /**
     * Sends firstText, the fixed integer 6, secondText and thirdText to /151/. getEpisodeSource
     * uses the same fixed 6 in the same second slot.
     */
    public static void postThreeStrings151(String firstText, String secondText, String thirdText, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/151/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdText);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the URL from a decoded prefix plus path, not from any saved URL, so changes to the
     * saved base URL don't affect it. path is appended as given, with no separator added.
     */
    public static void getWithPrefix(String path, ResponseCallback callback) {
        String BASE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
        BASE_URL = BASE_URL + path;
        HttpHelper.post(new RequestParams(BASE_URL), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the four strings and then the fixed strings "1", "2" and "1" to /321/. The fixed
     * values are strings, not integers. uploadPurchase forwards (uid, firstText, secondText,
     * thirdText) here.
     */
    public static void verifyPurchaseReceipt(String firstText, String secondText, String thirdText, String fourthText, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/321/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{},  new byte[]{}), thirdText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{},  new byte[]{}), "1");
        requestParams.addParameter(StringDecoder.decode(new byte[]{},  new byte[]{}), "2");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "1");
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends one string to /115/. postStringPair115 posts two strings to the same path.
     */
    public static void postString115(String text, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/115/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * POSTs to /182/ with no parameters of its own.
     */
    public static void getInviteProgress(ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        HttpHelper.post(new RequestParams(BASE_URL + "/182/"), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends both strings to /115/.
     */
    public static void postStringPair115(String firstText, String secondText, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/115/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends both strings to /163/. getSubtitleInfo forwards (episodeId, text) here.
     */
    public static void getEpisodeSubtitles(String firstText, String secondText, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/163/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends only the session token to /312/.
     */
    public static void postUidPath312(ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/312/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getToken());
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends both numbers first and then the five strings to /373/, so the numbers, which come last
     * among the arguments, are sent first.
     */
    public static void postSevenFields373(String firstText, String secondText, String thirdText, String fourthText, String fifthText, int firstNumber, int secondNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/373/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), fifthText);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * POSTs to /7/ with no parameters of its own.
     */
    public static void getPath7(ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        HttpHelper.post(new RequestParams(BASE_URL + "/7/"), callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends both numbers before both strings to /374/, the reverse of postMixed366's order for the
     * same argument list.
     */
    public static void postMixed374(String firstText, String secondText, int firstNumber, int secondNumber, ResponseCallback callback) {
        String BASE_URL = HttpHelper.getSavedBaseUrl();

        RequestParams requestParams = new RequestParams(BASE_URL + "/374/");
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), firstText);
        requestParams.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), secondText);
        HttpHelper.post(requestParams, callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to postAccountLogin unchanged, so it posts to /286/.
     */
    public static void loginByEmail(int type, String account, String password, int flag, String code, ResponseCallback callback) {
        postAccountLogin(type, account, password, flag, code, callback);
    }

    /**
     * Forwards to postPhoneLogin, which posts to /286/ with the same parameter order as
     * postAccountLogin.
     */
    public static void loginByPhone(int type, String phone, String password, int flag, String code, ResponseCallback callback) {
        postPhoneLogin(type, phone, password, flag, code, callback);
    }

    /**
     * Same forward as loginByEmail. A sign-up check and an email login send the same request.
     */
    public static void verifyEmailSignUp(int type, String email, String password, int flag, String code, ResponseCallback callback) {
        postAccountLogin(type, email, password, flag, code, callback);
    }

    /**
     * Forwards all eight values unchanged to postThirdPartyLogin, which adds the two preference
     * flags.
     */
    public static void thirdPartyLogin(int type, String firstText, String secondText, String thirdText, int loginType, String id, String photo, String name, ResponseCallback callback) {
        postThirdPartyLogin(type, firstText, secondText, thirdText, loginType, id, photo, name, callback);
    }

    /**
     * Forwards the uid to getUserProfile, which posts it to /285/.
     */
    public static void fetchUserInfo(String uid, ResponseCallback callback) {
        getUserProfile(uid, callback);
    }

    /**
     * Identical to fetchUserInfo; both reach getUserProfile.
     */
    public static void requestUserInfo(String uid, ResponseCallback callback) {
        getUserProfile(uid, callback);
    }

    /**
     * Forwards to requestEmailCode, which posts to /290/.
     */
    public static void sendEmailCode(String email, ResponseCallback callback) {
        requestEmailCode(email, callback);
    }

    /**
     * Forwards to requestPhoneCode, which posts to /334/.
     */
    public static void sendPhoneCode(String phone, int number, ResponseCallback callback) {
        requestPhoneCode(phone, number, callback);
    }

    /**
     * Forwards to fetchCountryCodes, which posts to /331/.
     */
    public static void getCountryCodes(ResponseCallback callback) {
        fetchCountryCodes(callback);
    }

    /**
     * Forwards to verifyPurchaseReceipt, which appends the fixed "1", "2", "1" after the four
     * strings.
     */
    public static void uploadPurchase(String uid, String firstText, String secondText, String thirdText, ResponseCallback callback) {
        verifyPurchaseReceipt(uid, firstText, secondText, thirdText, callback);
    }

    /**
     * Forwards to verifySavedPurchases, which posts to /322/. restoreSubscription does the same.
     */
    public static void checkSubscription(String uid, String purchases, ResponseCallback callback) {
        verifySavedPurchases(uid, purchases, callback);
    }

    /**
     * Identical to checkSubscription.
     */
    public static void restoreSubscription(String uid, String purchases, ResponseCallback callback) {
        verifySavedPurchases(uid, purchases, callback);
    }

    /**
     * Forwards the five strings to verifyPurchases, which posts to /323/. querySubscription does
     * the same.
     */
    public static void syncPurchases(String uid, String purchases, String text, String firstFlag, String secondFlag, ResponseCallback callback) {
        verifyPurchases(uid, purchases, text, firstFlag, secondFlag, callback);
    }

    /**
     * Identical to syncPurchases.
     */
    public static void querySubscription(String uid, String purchases, String text, String firstFlag, String secondFlag, ResponseCallback callback) {
        verifyPurchases(uid, purchases, text, firstFlag, secondFlag, callback);
    }

    /**
     * Forwards to getAdConfig, which posts to /84/.
     */
    public static void requestAdConfig(ResponseCallback callback) {
        getAdConfig(callback);
    }

    /**
     * Forwards link to getBusinessMode, which sends it after the fixed 404.
     */
    public static void requestBusinessMode(String link, ResponseCallback callback) {
        getBusinessMode(link, callback);
    }

    /**
     * Forwards to getShareAndUpgradeInfo, which posts the three strings to /78/.
     */
    public static void requestShareData(String product, String status, String text, ResponseCallback callback) {
        getShareAndUpgradeInfo(product, status, text, callback);
    }

    /**
     * Forwards to getHomeSections. page and pageSize end up on either side of the encodedText2
     * constant.
     */
    public static void getHomeList(String mid, String ids, int page, int pageSize, ResponseCallback callback) {
        getHomeSections(mid, ids, page, pageSize, callback);
    }

    /**
     * Forwards to getScreenFilterList. requestFilterList sends the same request.
     */
    public static void getScreenList(String orderby, String genre, String pubdate, int page, int pageSize, String typeId, ResponseCallback callback) {
        getScreenFilterList(orderby, genre, pubdate, page, pageSize, typeId, callback);
    }

    /**
     * Identical to getScreenList.
     */
    public static void requestFilterList(String orderby, String genre, String pubdate, int page, int pageSize, String typeId, ResponseCallback callback) {
        getScreenFilterList(orderby, genre, pubdate, page, pageSize, typeId, callback);
    }

    /**
     * Nine-argument overload that goes to /156/ through getCountryFilterList. The eight-argument
     * overload below goes to /267/ instead, so the choice of overload picks the path.
     */
    public static void getFilterList(String orderby, String type, String genre, String pubdate, int page, int pageSize, String country, int number, ResponseCallback callback) {
        getCountryFilterList(orderby, type, genre, pubdate, page, pageSize, country, number, callback);
    }

    /**
     * Eight-argument overload that goes to /267/ through getSeasonFilterList. pageSize is passed
     * as that method's firstNumber and page as its secondNumber.
     */
    public static void getFilterList(String type, String year, String season, String langType, String orderBy, int pageSize, int page, ResponseCallback callback) {
        getSeasonFilterList(type, year, season, langType, orderBy, pageSize, page, callback);
    }

    /**
     * Two-int overload that goes to /220/ through getUpdateSections. The four-argument overload
     * below goes to /297/ instead.
     */
    public static void getUpdateList(int page, int pageSize, ResponseCallback callback) {
        getUpdateSections(page, pageSize, callback);
    }

    /**
     * Forwards to getRankingPage, so this getUpdateList overload posts to /297/, not /220/.
     */
    public static void getUpdateList(String category, String subCategory, int page, int pageSize, ResponseCallback callback) {
        getRankingPage(category, subCategory, page, pageSize, callback);
    }

    /**
     * Forwards to getStarPlaylistPage (/189/).
     */
    public static void loadMoreStars(int page, int pageSize, String listId, int filterNo, ResponseCallback callback) {
        getStarPlaylistPage(page, pageSize, listId, filterNo, callback);
    }

    /**
     * Forwards to getFeaturedMoviePlaylistPage (/190/), the same target as
     * loadMorePrimaryListMovies.
     */
    public static void loadMoreFeatureMovies(int page, int pageSize, String listId, int filterNo, ResponseCallback callback) {
        getFeaturedMoviePlaylistPage(page, pageSize, listId, filterNo, callback);
    }

    /**
     * Same target as loadMoreFeatureMovies.
     */
    public static void loadMorePrimaryListMovies(int page, int pageSize, String listId, int filterNo, ResponseCallback callback) {
        getFeaturedMoviePlaylistPage(page, pageSize, listId, filterNo, callback);
    }

    /**
     * Forwards to getMoviePlaylistPage (/191/).
     */
    public static void loadMoreMovies(int page, int pageSize, String listId, int filterNo, ResponseCallback callback) {
        getMoviePlaylistPage(page, pageSize, listId, filterNo, callback);
    }

    /**
     * Forwards to getPlaylistPage (/216/).
     */
    public static void getPlaylistMore(int page, int pageSize, String listId, int filterNo, ResponseCallback callback) {
        getPlaylistPage(page, pageSize, listId, filterNo, callback);
    }

    /**
     * Forwards to getUntypedPlaylistPage (/217/), the same target as loadMoreDefault.
     */
    public static void loadMoreUntypedMovies(int page, int pageSize, String listId, int filterNo, ResponseCallback callback) {
        getUntypedPlaylistPage(page, pageSize, listId, filterNo, callback);
    }

    /**
     * Same target as loadMoreUntypedMovies.
     */
    public static void loadMoreDefault(int page, int pageSize, String listId, int filterNo, ResponseCallback callback) {
        getUntypedPlaylistPage(page, pageSize, listId, filterNo, callback);
    }

    /**
     * Forwards to getTvShowPlaylistPage (/269/).
     */
    public static void loadMoreTvShows(int page, int pageSize, String listId, int filterNo, ResponseCallback callback) {
        getTvShowPlaylistPage(page, pageSize, listId, filterNo, callback);
    }

    /**
     * Forwards to postWithParamList, which adds the fixed encodedText2 and 3 around the caller's
     * values and passes path to post as its third argument.
     */
    public static void requestTabData(String path, ArrayList<ListQuery.Params> params, int page, int pageSize, String text, ResponseCallback callback) {
        postWithParamList(path, params, page, pageSize, text, callback);
    }

    /**
     * Forwards to getTitleDetail (/270/), the same target as loadTvEpisodes.
     */
    public static void getMovieDetail(String movieId, ResponseCallback callback) {
        getTitleDetail(movieId, callback);
    }

    /**
     * Same target as getMovieDetail.
     */
    public static void loadTvEpisodes(String movieId, ResponseCallback callback) {
        getTitleDetail(movieId, callback);
    }

    /**
     * Forwards to getEpisodeSubtitles (/163/).
     */
    public static void getSubtitleInfo(String episodeId, String text, ResponseCallback callback) {
        getEpisodeSubtitles(episodeId, text, callback);
    }

    /**
     * Forwards to getEpisodeSource, which inserts the fixed 6 between the episode id and text.
     */
    public static void requestPlaySource(String episodeId, String text, ResponseCallback callback) {
        getEpisodeSource(episodeId, text, callback);
    }

    /**
     * Forwards to addWatchHistory, which puts the session token in front of the movie id.
     */
    public static void addHistory(String movieId, ResponseCallback callback) {
        addWatchHistory(movieId, callback);
    }

    /**
     * Forwards to deleteWatchHistory, which puts the session token in front of ids and text.
     */
    public static void deleteHistory(String ids, String text, ResponseCallback callback) {
        deleteWatchHistory(ids, text, callback);
    }

    /**
     * Forwards to postFeedbackWithSubtitle, which reorders the strings so advice and email follow
     * mid. postFeedback sends the same request.
     */
    public static void submitFeedback(int type, String mid, int subSource, String ccLang, String advice, String email, ResponseCallback callback) {
        postFeedbackWithSubtitle(type, mid, subSource, ccLang, advice, email, callback);
    }

    /**
     * Identical to submitFeedback.
     */
    public static void postFeedback(int type, String mid, int subSource, String ccLang, String advice, String email, ResponseCallback callback) {
        postFeedbackWithSubtitle(type, mid, subSource, ccLang, advice, email, callback);
    }

    /**
     * Forwards to fetchAsyncString, so the callback runs on the UI thread, with -1 for an empty or
     * null result and 0 otherwise.
     */
    public static void checkUrl(String url, ResponseCallback callback) {
        fetchAsyncString(url, callback);
    }

    /**
     * Forwards to downloadFile, so url is used exactly as given.
     */
    public static void fetchWithCallbackA(String url, String savePath, FileCallback callback) {
        downloadFile(url, savePath, callback);
    }
}
