/*
 * Wraps the Facebook SDK login so a caller can start a login for the public_profile permission. On
 * success, the returned access token is used for a Graph "me" request, and its result is passed to
 * an optional listener. Results only arrive if the host activity forwards its activity results to
 * the CallbackManager given to the constructor. Each logIn call registers the callback on the
 * shared LoginManager again.
 */
package com.norritra.ani.util;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONObject;

public class FacebookLogin {



    /**
     * Logs out through the shared LoginManager singleton, so it needs no instance or activity.
     */
    public static void logOut2() {
        LoginManager.getInstance().logOut();
    }
    private Activity activity;
    private CallbackManager callbackManager;

    private FacebookLoginListener listener;

    public FacebookLogin(Activity activity, CallbackManager callbackManager) {
        this.activity = activity;
        this.callbackManager = callbackManager;
    }

    public void logIn() {
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
        // The callback is registered right after the login request is sent. This works because the
        // outcome comes back later through the CallbackManager, not during this call.
        registerLoginCallback(callbackManager);
    }


    public void registerLoginCallback(CallbackManager callbackManager) {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The profile request runs asynchronously. Its outcome goes to onProfileError when
                // the GraphResponse carries an error, and to onProfileSuccess otherwise.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        (object, response) -> {
                            if (response.getError() != null) {
                                // handle errors
                                if (listener != null)
                                    listener.onProfileError(object, response);
                            } else {
                                if (listener != null)
                                    listener.onProfileSuccess(object, response);
                            }
                        });
                request.executeAsync();
            }

            // A cancelled login is dropped silently, and the listener gets no call.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                if (listener != null)
                    listener.onLoginError(exception);
            }
        });
    }

    /**
     * Every callback checks for null, so any result that arrives before a listener is set is
     * discarded.
     */
    public void setListener(FacebookLoginListener listener) {
        this.listener = listener;
    }

    public interface FacebookLoginListener {
        void onProfileSuccess(JSONObject object, GraphResponse response);
        void onProfileError(JSONObject object, GraphResponse response);
        void onLoginError(FacebookException e);
    }

}
