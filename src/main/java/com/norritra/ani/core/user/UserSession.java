/*
 * Saves the logged-in user as JSON in preferences and caches it in a static field, copying email
 * and logtype onto the singleton instance. getUser loads the user lazily on first access, and
 * saveUser and logout update both the cache and preferences so later reads agree. Login checks
 * require a non-empty uid, and membership checks read pid, val and fid from the cached user. A
 * separate preference holds the uid from the login response for getToken. A boolean sync flag is
 * set by enableSync and reset on logout.
 */
package com.norritra.ani.core.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.norritra.ani.data.bean.LoginResponse;
import com.norritra.ani.mvc.model.UserInfo;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.EncodedStrings;
import com.norritra.ani.util.PrefsUtil;

public class UserSession {
    private static final String KEY_USER = "user_session_info";
    private static final String KEY_SYNC = "user_session_sync";
    private static final UserSession INSTANCE = new UserSession();
    private static UserInfo user;

    public String email;
    public String logtype;

    public static UserSession getInstance() {
        // Loads the stored user first so email and logtype on the returned instance are filled in.
        getUser();
        return INSTANCE;
    }

    public static UserInfo getUser() {
        // Reloads only while nothing is cached, so while no user is stored every call reads
        // preferences again.
        if (user == null) {
            String json = (String) PrefsUtil.get(AppContext.getContext(), KEY_USER, "");
            if (!TextUtils.isEmpty(json)) {
                setUser(new Gson().fromJson(json, UserInfo.class));
            }
        }
        // callers read its fields without a check: no account gives an empty one
        return user != null ? user : new UserInfo();
    }

    public static UserInfo getUserInfo() {
        return getUser();
    }

    public static UserInfo getInfo() {
        return getUser();
    }

    public static UserInfo getProduct() {
        return getUser();
    }

    private static void setUser(UserInfo info) {
        user = info;
        INSTANCE.email = info == null ? null : info.email;
        INSTANCE.logtype = info == null ? null : info.logtype;
    }

    public static boolean isLoggedIn() {
        // getUser never returns null, so the result depends only on whether uid is empty.
        return getUser() != null && !TextUtils.isEmpty(getUser().uid);
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static String getToken() {
        return (String) PrefsUtil.get(AppContext.getContext(), EncodedStrings.items, "");
    }

    public static void saveSession(LoginResponse response, UserInfo info) {
        saveUser(response, info);
    }

    public static void saveUserInfo(LoginResponse response, UserInfo info) {
        saveUser(response, info);
    }

    public static void saveUser(LoginResponse response, UserInfo info) {
        if (response != null && response.data != null) {
            // The response uid goes to a separate key that getToken reads. A null response or null
            // data leaves the previous value in place.
            PrefsUtil.put(AppContext.getContext(), EncodedStrings.items, response.data.uid);
        }
        setUser(info);
        // A null info stores an empty string, which getUser treats as no saved user.
        PrefsUtil.put(AppContext.getContext(), KEY_USER, info == null ? "" : new Gson().toJson(info));
    }

    public static void saveUser(int logout) {
        // Only the value 1 logs out; any other value does nothing.
        if (logout == 1) {
            logout(true);
        }
    }

    public static void setLoggedOut(boolean loggedOut) {
        if (loggedOut) {
            logout(true);
        }
    }

    public static void logout(boolean clearToken) {
        setUser(null);
        PrefsUtil.put(AppContext.getContext(), KEY_USER, "");
        // When clearToken is false the token key is kept, so getToken can still return the old uid
        // after the user has been cleared.
        if (clearToken) {
            PrefsUtil.put(AppContext.getContext(), EncodedStrings.items, "");
        }
        clearSync();
    }

    public static boolean hasPurchase() {
        // isLoggedIn runs first and loads the cached user, and the direct reads of the user field
        // below rely on that. A pid that is empty or "0" means no purchase.
        return isLoggedIn() && !TextUtils.isEmpty(user.pid) && !TextUtils.equals(user.pid, "0");
    }

    public static boolean isVip() {
        return isLoggedIn() && user.val == 1;
    }

    public static boolean isPaid() {
        return isVip();
    }

    public static boolean isSubscribed() {
        return isVip();
    }

    public static boolean hasAccountSubscription() {
        return hasPurchase();
    }

    public static boolean isFamilyMember() {
        return isLoggedIn() && !TextUtils.isEmpty(user.fid) && !TextUtils.equals(user.fid, "0");
    }

    public static void a(String referrer) {
        // An empty or null referrer is ignored, so an earlier stored referrer is not overwritten.
        if (!TextUtils.isEmpty(referrer)) {
            PrefsUtil.put(AppContext.getContext(), EncodedStrings.KEY_REFERRER, referrer);
        }
    }

    public static void enableSync() {
        PrefsUtil.put(AppContext.getContext(), KEY_SYNC, true);
    }

    public static void markSyncPending() {
        enableSync();
    }

    public static void clearSync() {
        PrefsUtil.put(AppContext.getContext(), KEY_SYNC, false);
    }

    public static void clearSyncData() {
        clearSync();
    }
}
