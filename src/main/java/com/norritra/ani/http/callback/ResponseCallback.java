/*
 * HTTP outcome callback with an integer and a string; ConfigFetchCallback parses the success
 * string as JSON.
 */
package com.norritra.ani.http.callback;

public interface ResponseCallback {
    void onFailure(int i, String str);

    void onSuccess(int i, String str);
}
