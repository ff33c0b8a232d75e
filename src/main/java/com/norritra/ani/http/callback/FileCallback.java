/*
 * Reports a download outcome: a failure message or the downloaded file.
 */
package com.norritra.ani.http.callback;

import java.io.File;

public interface FileCallback {
    void onFailed(String str);

    void onDownloaded(File file);
}
