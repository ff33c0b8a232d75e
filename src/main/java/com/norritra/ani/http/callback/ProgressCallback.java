/*
 * Response callback that also receives progress updates: an integer and two strings.
 */
package com.norritra.ani.http.callback;

public interface ProgressCallback extends ResponseCallback {
    void onProgress(int i, String str, String str2);
}
