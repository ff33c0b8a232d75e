package com.norritra.ani.util;

/**
 * Holds one shared string constant that callers use as a lookup key.
 */
public interface Cinit {
    String key_maxDownloadTask = "key_max_download_task";
}
