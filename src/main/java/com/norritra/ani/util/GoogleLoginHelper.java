/*
 * Wraps Google Sign-In for one activity: the client is built with the default sign-in options plus
 * email, signIn launches its intent for a result, and the caller passes the returned Intent to
 * getSignInAccount from onActivityResult.
 */
package com.norritra.ani.util;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

public class GoogleLoginHelper {
    private final Activity activity;
    private final GoogleSignInClient client;

    private GoogleLoginHelper(Activity activity) {
        this.activity = activity;
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        client = GoogleSignIn.getClient(activity, options);
    }

    public static GoogleLoginHelper create(Activity activity) {
        return new GoogleLoginHelper(activity);
    }

    public void signIn(int requestCode) {
        activity.startActivityForResult(client.getSignInIntent(), requestCode);
    }

    public void startSignIn(int requestCode) {
        signIn(requestCode);
    }

    public boolean isSignedIn() {
        // Reads the last signed-in account cached on the device, so no result intent or network
        // call is involved.
        return GoogleSignIn.getLastSignedInAccount(activity) != null;
    }

    public void signOut() {
        client.signOut();
    }

    public GoogleSignInAccount getSignInAccount(Intent data) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; that case is
            // logged and reported as null.
            return GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
        } catch (ApiException e) {
            e.printStackTrace();
            return null;
        }
    }

    public GoogleSignInAccount getAccount(Intent data) {
        return getSignInAccount(data);
    }
}
